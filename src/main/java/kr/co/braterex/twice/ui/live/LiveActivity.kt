/*
 * Runs a full-screen live playback screen whose player and chat session come from LiveService over
 * a service binding, and ends with a TwicePlayerState code as the activity result. Events from
 * RxEventBus drive it: controller events lock the screen, flip orientation, open the floating
 * window or finish. Service events end the screen on launch-data, login, session or connection
 * failures, toast chat send errors and pass the stream URL to the bound player. Resuming binds to
 * the service and stops any started copy, leaving by the home key calls
 * LiveService.backgroundAudio and may unbind, and destroy unbinds and stops it.
 */
package kr.co.braterex.twice.ui.live

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.TwiceActivityLiveBinding
import kr.co.braterex.twice.open.TwicePlayerState
import kr.co.braterex.twice.open.VideoStarter
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.live.service.LiveService
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.AndroidLifecycleDisposable
import kr.co.braterex.twice.util.rx.addTo
import kr.co.braterex.twice.util.rx.applySchedulers
import kr.co.braterex.twice.util.rx.event.ActivityEvent
import kr.co.braterex.twice.util.rx.event.LiveControllerEvent
import kr.co.braterex.twice.util.rx.event.LiveServiceEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus

/**
 * Live screen: the player, the chat tab and the chat, over a LiveService that owns the player and
 * the chat session. It ends with a TwicePlayerState code as its result.
 */
@AndroidEntryPoint
class LiveActivity : Hilt_LiveActivity() {
    private lateinit var binding: TwiceActivityLiveBinding
    /**
     * The ViewModel outlives configuration changes such as the orientation change requested below,
     * so flags like isPip and isKeyboardShowing are kept across them.
     */
    private val viewModel: LiveActivityViewModel by viewModels()
    private val disposable = AndroidLifecycleDisposable(this)
    /**
     * Injection is done by the time super.onCreate returns, so initRxEvent can use this.
     */
    @Inject lateinit var rxEventBus: RxEventBus
    /**
     * Set only in onServiceConnected and cleared only in onServiceDisconnected. Uses elsewhere go
     * through ?. or a null check, so events that arrive while nothing is connected do nothing.
     */
    private var service: LiveService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flags are set before super.onCreate and setContentView, so the first layout already
        // runs full screen with the display kept on.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.twice_activity_live)

        // The live info extra is required: if it is missing, !! throws and the screen never opens.
        val data = intent.getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>(TwiceVideoInfo.TWICE_LIVE_INFO)!!
        viewModel.insertVideoIntent(this, data)

        initView()
        initRxEvent()
    }

    override fun onResume() {
        super.onResume()
        // As on the VOD screen: the player that went to the background with the home key comes
        // back under this screen's binding.
        createService()
        // Binding comes before stopping because a service that is both started and bound is not
        // destroyed by stopService while the binding holds it. The player therefore survives and
        // reconnects through serviceConnection.
        stopService()
    }

    override fun onUserLeaveHint() {
        // onUserLeaveHint runs when the user chooses to leave, as with the home key; it does not
        // run on finish or on the back key.
        viewModel.homeKeyListener.postValue(true)
        startService()
        // The guard in unbindService reads LiveService.isStartService() after startService has
        // run, so that call decides whether the connection is dropped.
        unbindService()
        // Clears the pip flag that DoPipEvent sets.
        if (viewModel.isPip.get()) {
            viewModel.isPip.set(false)
        }
        super.onUserLeaveHint()
    }

    override fun onDestroy() {
        viewModel.playerClose.postValue(true)

        unbindService()
        // The service is stopped whether or not the guarded unbind above went through.
        stopService()
        super.onDestroy()
    }

    private fun initView() {
        viewModel.isChatVisible.observe(this, {
            // Null counts as hidden: only an explicit true shows the three chat views.
            val visibility = if (it == true) View.VISIBLE else View.GONE
            binding.chatTopLayout.visibility = visibility
            binding.chatViewFrameLayout.visibility = visibility
            binding.chatViewFrame.visibility = visibility
        })

        binding.liveLockedButton.setOnClickListener {
            // Unlocking removes the overlay's listener and hides the overlay and its button.
            // DoLockEvent sets all three back.
            binding.liveLockedView.setOnClickListener(null)
            binding.liveLockedView.visibility = View.GONE
            binding.liveLockedButton.visibility = View.GONE
        }

        // The keyboard takes the bottom of the visible frame; a gap over 15% of the screen counts
        // as the keyboard being shown.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)
            val screenHeight = binding.root.rootView.height
            // For a 2000 px root whose visible frame ends at 1500, the 500 px gap is over the 300
            // px line, so the keyboard counts as shown. A 100 px gap stays under the line.
            val isShowing = screenHeight - rect.bottom > screenHeight * 0.15
            // The value is written only on change, because this listener fires on every layout
            // pass and each write would notify observers.
            if (viewModel.isKeyboardShowing.value != isShowing) {
                viewModel.isKeyboardShowing.value = isShowing
            }
        }
    }

    private fun initRxEvent() {
        // Each subscription is added to disposable through addTo.
        rxEventBus.setEvent(LiveControllerEvent::class.java)
            .compose(applySchedulers())
            .subscribe({
                when (it) {
                    is LiveControllerEvent.DoReduceEvent -> {
                        finishLivePlayer(TwicePlayerState.PLAYER_FINISH)
                    }
                    is LiveControllerEvent.DoPipEvent -> {
                        viewModel.isPip.set(true)
                        LiveService.showWindow(this)
                    }
                    is LiveControllerEvent.DoLockEvent -> {
                        // An empty click listener makes the overlay clickable, so taps on it are
                        // consumed instead of reaching the views below.
                        binding.liveLockedView.setOnClickListener(View.OnClickListener { })
                        binding.liveLockedView.visibility = View.VISIBLE
                        binding.liveLockedButton.visibility = View.VISIBLE
                    }
                    is LiveControllerEvent.ChangeRotation -> {
                        // Flips the saved mode. With portrait saved (true), change is false, so
                        // sensor landscape is requested and false is saved; the next event turns
                        // it back.
                        val change = !TwicePreferences.loadIsPortraitMode(this)
                        this.requestedOrientation = if (change) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        TwicePreferences.saveIsPortraitMode(this, change)
                    }
                    else -> {
                        // The radio view is switched by the player fragment itself.
                    }
                }
            }).addTo(disposable)

        rxEventBus.setEvent(ActivityEvent::class.java)
            .compose(applySchedulers())
            .subscribe({
                when (it) {
                    is ActivityEvent.AlertDialog -> {
                        // The positive button starts the intent carried by the event; the negative
                        // one only closes the dialog.
                        AlertDialog.Builder(this)
                            .setTitle(it.title)
                            .setMessage(it.message)
                            .setPositiveButton("확인") { _, _ ->
                                this.startActivity(it.intent) }
                            .setNegativeButton("취소") { _, _ -> }
                            .show()
                    }
                }
            }).addTo(disposable)

        rxEventBus.setEvent(LiveServiceEvent::class.java)
            .compose(applySchedulers())
            .subscribe({
                when (it) {
                    is LiveServiceEvent.IntentDataEmpty -> {
                        // Missing or wrong launch data reported by the service ends the screen
                        // with ERROR and a fixed message in the result.
                        finishLivePlayerWithError("Intent Data is empty")
                    }
                    is LiveServiceEvent.IntentDataWrong -> {
                        finishLivePlayerWithError("Intent Data is wrong")
                    }
                    is LiveServiceEvent.ChatLogin -> {
                        // The progress view is hidden only on a successful chat login.
                        binding.liveProgress.visibility = View.GONE
                    }
                    is LiveServiceEvent.ChatLoginJwtUidFail -> {
                        // Each of the four chat login failures ends with ERROR and the event's
                        // code as the message, so the caller tells them apart only by that code.
                        finishLivePlayerWithError(it.code)
                    }
                    is LiveServiceEvent.ChatLoginJwtFail -> {
                        finishLivePlayerWithError(it.code)
                    }
                    is LiveServiceEvent.ChatLoginAnonymousUidFail -> {
                        finishLivePlayerWithError(it.code)
                    }
                    is LiveServiceEvent.ChatLoginAnonymousFail -> {
                        finishLivePlayerWithError(it.code)
                    }
                    is LiveServiceEvent.SendChatNeedLogin -> {
                        finishLivePlayer(TwicePlayerState.REQUIRE_LOGIN)
                    }
                    is LiveServiceEvent.SendChatBanWord -> {
                        // Ban-word and send failures only show a toast, and the screen stays open.
                        Toast.makeText(this, "금지어가 포함된 채팅은 보낼 수 없습니다.", Toast.LENGTH_SHORT).show()
                    }
                    is LiveServiceEvent.SendChatFail -> {
                        Toast.makeText(this, "채팅 전송에 실패했습니다.", Toast.LENGTH_SHORT).show()
                    }
                    is LiveServiceEvent.Kick -> {
                        // Kick, duplicate device, disconnect, room change and expiry each end the
                        // screen with its own TwicePlayerState.
                        finishLivePlayer(TwicePlayerState.KICK)
                    }
                    is LiveServiceEvent.DuplicateDevice -> {
                        finishLivePlayer(TwicePlayerState.DUPLICATE_DEVICE)
                    }
                    is LiveServiceEvent.Disconnect -> {
                        finishLivePlayer(TwicePlayerState.DISCONNECTED)
                    }
                    is LiveServiceEvent.ChatRoomChange -> {
                        finishLivePlayer(TwicePlayerState.CHAT_ROOM_CHANGE)
                    }
                    is LiveServiceEvent.SessionExpired -> {
                        finishLivePlayer(TwicePlayerState.EXPIRED)
                    }
                    is LiveServiceEvent.StreamingStatus -> {
                        viewModel.liveStreamingStatus.value = it.isStart
                    }
                    is LiveServiceEvent.StreamingUrl -> {
                        // The URL is dropped if no service is connected when the event arrives;
                        // otherwise the connected service's player is readied with it.
                        service?.run { exoPlayer.readyExoPlayer(this@LiveActivity, it.url, true) }
                    }
                    else -> {
                        // ChatAllData and SendChatSuccess go to the chat fragment.
                    }
                }
            }, {
            }).addTo(disposable)

        viewModel.sendMessageEvent
            .subscribe({
                // Messages and emoji sent while nothing is connected are dropped, since both
                // service and chatManager may be null.
                service?.chatManager?.sendMessage(it)
            }, {
            }).addTo(disposable)

        viewModel.sendEmojiEvent
            .subscribe({
                service?.chatManager?.sendEmoji(it)
            }, {
            }).addTo(disposable)
    }

    private fun finishLivePlayer(state: TwicePlayerState) {
        // No result intent is set here, so the caller gets only the state code.
        setResult(state.value)
        finish()
    }

    private fun finishLivePlayerWithError(errorMessage: String) {
        val intent = Intent()
        // The error text goes in the result intent under VideoStarter.TWICE_LIVE_RESULT_ERROR, and
        // the result code is ERROR.
        intent.putExtra(VideoStarter.TWICE_LIVE_RESULT_ERROR, errorMessage)
        setResult(TwicePlayerState.ERROR.value, intent)
        finish()
    }

    private fun createService() {
        val intent = Intent(this, LiveService::class.java)
        // getIntent() is spelled out because the local named intent shadows the activity's intent
        // property. The service gets the same live info the activity was started with.
        intent.putExtra(TwiceVideoInfo.TWICE_LIVE_INFO, getIntent().getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>(TwiceVideoInfo.TWICE_LIVE_INFO))
        // BIND_AUTO_CREATE creates the service if it is not running. The reference arrives later
        // in onServiceConnected, not when this call returns.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun unbindService() {
        // Skips unbinding when no service is held or when LiveService reports itself started. The
        // call inside resolves to Context.unbindService(ServiceConnection), not to this private
        // overload.
        if (service != null && !LiveService.isStartService()) {
            unbindService(serviceConnection)
        }
    }

    private fun startService() {
        LiveService.backgroundAudio(this)
    }

    private fun stopService() {
        // Closes the floating window before stopping the started service. A binding still held
        // keeps the service alive.
        LiveService.closeWindow(this)
        stopService(Intent(this, LiveService::class.java))
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, binder: IBinder) {
            // Only LiveService's binder is accepted; any other binder leaves service null.
            if (binder is LiveService.TwiceLiveServiceBinder) {
                this@LiveActivity.service = binder.getService()
                // Hands the service's ExoPlayer to the ViewModel through postValue; the !! follows
                // the assignment just above.
                viewModel.player.postValue(service!!.exoPlayer.player)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Called when the connection is lost, for example when the service's process dies; a
            // normal unbind does not call it.
            this@LiveActivity.service = null
        }
    }
}
