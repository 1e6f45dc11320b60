/*
 * Holds state for the VOD player screen as LiveData, plus the video playlist and a replay clock
 * for chat. setVodData must fill vodData before getCurrentVodItem or getCurrentChatData, because
 * both index it at currentVideoPosition. startVodChat runs an Rx timer that writes a millisecond
 * offset into currentPosition on the main thread. seekVodChat overwrites that offset, and
 * stopVodChat cancels every running timer. getCurrentChatData takes an offset and keeps only the
 * chatDataList messages inside the current video's time window that come before that offset.
 */
package kr.co.braterex.twice.ui.vod

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.exoplayer2.SimpleExoPlayer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.player.chat.ChatAdapterData

class TwiceVodActivityViewModel : ViewModel() {

    val player  = MutableLiveData<SimpleExoPlayer>()
    val homeKeyListener = MutableLiveData<Boolean>()
    val playerClose = MutableLiveData<Boolean>()
    val currentPosition = MutableLiveData<Long>(0L)
    val chatState = MutableLiveData<VodChatState>(VodChatState.NotInit)
    var playerPosition = 0L

    private val vodChatUi = MutableLiveData<Boolean>(false)
    fun isVodChatUi() = vodChatUi

    val scrollState = MutableLiveData<Int>(0)
    val scrollKeyboardStatus = MutableLiveData<Boolean>(false)
    val scrollPosition = MutableLiveData<Int>(0)
    val scrolldY = MutableLiveData<Int>(0)

    var chatDataList: ArrayList<ChatAdapterData> = arrayListOf()

    private val lockState = MutableLiveData<Boolean>(false)
    fun isLockState() = lockState
    val isRadioState = MutableLiveData<Boolean>(false)
    val speed = MutableLiveData<Float>(1f)

    private val pip = ObservableBoolean(false)
    fun isPip() = pip

    val vodData = mutableListOf<TwiceVodViewData>()
    var currentVideoPosition : Int = 0
        get() {
            // If the index is past the end, it reads as 0. With an empty vodData the value is
            // still 0, so callers that index the list need it filled first.
            if ( field >= vodData.size ) {
                field = 0
            }
            return field
        }
        set(value) {
            // The setter accepts a value equal to size, and the getter then reads it as 0. For
            // example, with 3 items, set(3) stores 3 and reads back as 0, while set(4) or set(-1)
            // stores 0.
            if (value <= vodData.size && value >=0 ) {
                field = value
            } else {
                field = 0
            }
        }

    private var scheduleId = 0L
    private var startTimestamp = 0L

    fun getCurrentVodItem() : TwiceVodViewData {
        return vodData[currentVideoPosition]
    }

    fun getVodInstance() = TwiceVideoInfo.TwiceVodListInfo(vodData)

    fun setVodData(vodData: List<TwiceVodViewData>, scheduleId: Long) {
        // Clears and refills the same list object instead of replacing it; currentVideoPosition is
        // not reset and relies on the getter's bound check.
        this.vodData.clear()
        this.vodData.addAll(vodData)
        this.scheduleId = scheduleId
    }

    fun isSingleVod() : Boolean {
        return vodData.size == 1
    }

    fun setStartTimestamp(timestamp: Long) {
        this.startTimestamp = timestamp
    }

    fun getCurrentChatData(position: Long) : ArrayList<ChatAdapterData>{
        // Example: with startTimestamp 1000, endTimestamp 5000 and position 2000, only messages
        // with timestamps 1000 to 2999 are kept.
        val _chatList = chatDataList
            .filter { vodData[currentVideoPosition].startTimestamp <= it.timestamp }
            .filter { vodData[currentVideoPosition].endTimestamp > it.timestamp }
            .filter { it.timestamp < (vodData[currentVideoPosition].startTimestamp+position) }
        return ArrayList(_chatList)
    }

    private val vodChatDisposable = CompositeDisposable()

    private fun getVodChatObservable(position: Long = 0L): Disposable {
        // The period is 1000/speed ms, and speed is read only when the timer starts. At speed 2,
        // ticks come every 500 ms, and tick n writes n*1000 + position, so each tick still
        // advances one second of video time.
        return Observable.interval(0L, (1000f/(speed.value ?: 1f)).toLong(), TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                currentPosition.value = (it * 1000) + position
            }
    }

    fun startVodChat(position: Long) {
        // Each call adds one more timer, so call stopVodChat first or two timers will both write
        // currentPosition.
        vodChatDisposable.add ( getVodChatObservable(position) )
    }

    fun seekVodChat(position: Long) {
        currentPosition.value = position
    }

    fun stopVodChat() {
        // clear() disposes the timers but leaves the composite usable for a later startVodChat.
        vodChatDisposable.clear()
    }

    fun isNewPlayer(): Boolean {
        // This is true only after setVodData was given a nonzero scheduleId.
        return scheduleId != 0L
    }
}
