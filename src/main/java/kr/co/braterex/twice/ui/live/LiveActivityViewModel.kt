package kr.co.braterex.twice.ui.live

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.exoplayer2.SimpleExoPlayer

import io.reactivex.subjects.PublishSubject

import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.dialog.AnnounceDialogFragment
import kr.co.braterex.twice.ui.live.chat.emoji.EmojiAdapterData
import kr.co.braterex.twice.util.currentTimestamp
import kr.co.braterex.twice.util.TwicePreferences

class LiveActivityViewModel : ViewModel() {
    var scheduleId = 0L
        private set

    val player = MutableLiveData<SimpleExoPlayer>()              //생성된 player
    //홈 키 입력을 받기 위한 라이브데이터
    val homeKeyListener = MutableLiveData<Boolean>()
    //플레이어 종료 확인하는 라이브데이터
    val playerClose = MutableLiveData<Boolean>()
    //라이브 방송 종료 인식
    val liveStreamingStatus = MutableLiveData<Boolean>()
    //PIP 진입 여부
    val isPip = ObservableBoolean(false)
    //메시지 전송 이벤트
    val sendMessageEvent = PublishSubject.create<String>()
    //이모지 전송 이벤트
    val sendEmojiEvent = PublishSubject.create<EmojiAdapterData>()
    //키보드 노출 여부
    val isKeyboardShowing = MutableLiveData<Boolean>()

    val isChatVisible = MutableLiveData(true)

    private var isInitPlayer = true

    val macroData = MutableLiveData<List<String>>()


    //최초 1회만 스케줄 ID, 공지 팝업, 매크로 데이터를 설정
    fun insertVideoIntent(activity : AppCompatActivity, info : TwiceVideoInfo.TwiceLiveInfo) {
        // The flag is cleared before any work, so later calls never reset the schedule ID, popups
        // or macro data.
        if (isInitPlayer) {
            isInitPlayer = false
            // A chat key that is not numeric becomes 0 instead of throwing.
            scheduleId = info.schedule.chatKey.toLongOrNull() ?: 0
            // Notices are shown oldest first by createdAt, so when several dialogs stack, the
            // newest ends up on top.
            if (info.popupData.isNotEmpty()) info.popupData.sortedBy { it.createdAt }.forEach {
                val loadAnnounceVisibility = TwicePreferences.loadAnnounceVisibility(activity, it.id)
                val currentTimestamp = currentTimestamp()
                //-1이면 다시 보지 않기로 설정된 공지
                if (loadAnnounceVisibility != -1L && currentTimestamp > loadAnnounceVisibility)
                    AnnounceDialogFragment(it).show(activity.supportFragmentManager, "twiceAnnounceDialog")
            }
            // postValue is used, so observers receive the macro list asynchronously on the main
            // thread.
            macroData.postValue(info.macroData)
        }
    }
}
