/*
 * Runs live playback and chat behind a bound service that also drives a floating window. A bind
 * whose intent carries live info prepares the stream, fills in the notification text and logs into
 * the chat; the returned binder hands clients the service itself. Start intents from the companion
 * helpers carry StandOutAction names, and onStartCommand moves the player into or out of the
 * window. onDestroy logs out of the chat, releases the player and clears subscriptions, in that
 * order.
 */
package kr.co.braterex.twice.ui.live.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kr.co.braterex.twice.R
import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.live.LiveActivity
import kr.co.braterex.twice.ui.player.ChatManager
import kr.co.braterex.twice.ui.player.ExoManager
import kr.co.braterex.twice.ui.window.NotificationData
import kr.co.braterex.twice.ui.window.StandOutAction
import kr.co.braterex.twice.util.twiceFlagTask
import kr.co.braterex.twice.util.rx.event.LiveServiceEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus

/**
 * Holds the live player and the chat session for the live screen and its floating window.
 */
@AndroidEntryPoint
class LiveService : Hilt_LiveService() {
    @Inject
    lateinit var token: Token

    @Inject
    override lateinit var rxEventBus: RxEventBus

    @Inject
    lateinit var exoManager: ExoManager

    /**
     * Set only by a bind that carries live info; reading it before that throws, because it is
     * lateinit.
     */
    lateinit var notificationData: NotificationData

    private val binder: TwiceLiveServiceBinder = TwiceLiveServiceBinder()
    /**
     * Kept from the last good bind so that getVideoIntent reopens the activity on the same
     * broadcast; null if no bind has carried it.
     */
    private var liveInfo: TwiceVideoInfo.TwiceLiveInfo? = null
    /**
     * Collects the chat login's subscriptions until onDestroy clears them.
     */
    private val disposable = CompositeDisposable()
    internal var chatManager: ChatManager? = null

    companion object {

        /**
         * True only while all clients are unbound, from onUnbind until onRebind or a new bind.
         */
        private var isStartService: Boolean = false
        fun isStartService(): Boolean = isStartService

        fun backgroundAudio(context: Context) {
            val intent = Intent(context, LiveService::class.java).setAction(StandOutAction.AUDIO.name)
            context.startService(intent)
        }

        /**
         * Asks the service to show the window, then starts the home screen through ACTION_MAIN
         * with CATEGORY_HOME, which sends the app's activity to the background.
         */
        fun showWindow(context: Context) {
            val intent = Intent(context, LiveService::class.java).setAction(StandOutAction.SHOW.name)
            context.startService(intent)
            val homeIntent = Intent()
            homeIntent.action = Intent.ACTION_MAIN
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            context.startActivity(homeIntent)
        }

        fun backToActivity(context: Context) {
            val intent = Intent(context, LiveService::class.java).setAction(StandOutAction.BACK_TO_ACTIVITY.name)
            context.startService(intent)
        }

        fun closeWindow(context: Context) {
            val intent = Intent(context, LiveService::class.java).setAction(StandOutAction.CLOSE.name)
            context.startService(intent)
        }
    }

    override fun notificationData(): NotificationData = notificationData

    override fun getVideoIntent(): Intent {
        return Intent(this, LiveActivity::class.java).apply {
            putExtra(TwiceVideoInfo.TWICE_LIVE_INFO, liveInfo)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The window is created after super.onCreate, so injection has already run; onStartCommand
        // later casts it back to LiveWindow.
        window = LiveWindow(this)
        isStartService = false
    }

    override fun onBind(intent: Intent?): IBinder? {
        if (intent != null) {
            val info = intent.getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>(TwiceVideoInfo.TWICE_LIVE_INFO)
            // The type check also rejects a missing extra, since null is not a TwiceLiveInfo; that
            // case posts IntentDataWrong.
            if (info is TwiceVideoInfo.TwiceLiveInfo) {
                liveInfo = info
                exoManager.readyExoPlayer(this@LiveService, info.schedule.streamingUrl, true)

                notificationData = NotificationData(info.schedule.title, "방송이 실행중 입니다.", R.drawable.exo_notification_small_icon)

                // Logs in at once with the injected token and the user from the extra, adding its
                // subscriptions to disposable.
                chatManager = ChatManager(this@LiveService, rxEventBus, info.schedule.chatKey, info.banWord).also { cManager ->
                    cManager.login(token, info.user, disposable)
                }
                isStartService = false
            } else
                rxEventBus.post(LiveServiceEvent.IntentDataWrong)

        } else
            rxEventBus.post(LiveServiceEvent.IntentDataEmpty)

        // The binder is returned even when the intent was bad, so the client still connects; the
        // event bus carries the reason.
        return binder
    }

    inner class TwiceLiveServiceBinder : Binder() {
        fun getService(): LiveService = this@LiveService
    }

    override fun onUnbind(intent: Intent?): Boolean {
        isStartService = true
        // true asks for onRebind, not onBind, on the next bind, so the player and the chat are not
        // set up a second time.
        return true
    }

    override fun onRebind(intent: Intent?) {
        isStartService = false
        super.onRebind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        intent?.let {
            // A missing or unknown action name makes valueOf throw, and that maps to NONE.
            val action = try {
                StandOutAction.valueOf(it.action ?: "")
            } catch (e: IllegalArgumentException) {
                StandOutAction.NONE
            }
            when (action) {
                // SHOW hands the manager's player to the window and CLOSE takes it off. AUDIO,
                // BACK_TO_ACTIVITY and NONE do nothing here beyond the base onStartCommand.
                StandOutAction.SHOW -> (window as LiveWindow).setPlayer(exoManager.player)
                StandOutAction.CLOSE -> {
                    (window as LiveWindow).removePlayer()
                }
                else -> {
                }
            }
        }
        // With START_NOT_STICKY, a service killed by the system is not restarted on its own.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        // chatManager is null when no bind ever carried live info, and ?. then skips the logout.
        chatManager?.logout()
        exoManager.release()
        disposable.clear()
        super.onDestroy()
    }

    override fun startActivity() {
        startActivity(
                getVideoIntent().apply {
                    // The intent carries liveInfo from getVideoIntent plus the twiceFlagTask
                    // flags.
                    this.addFlags(twiceFlagTask)
                }
        )
    }

    /**
     * Returns the ExoManager itself; callers reach the player through it.
     */
    val exoPlayer get() = exoManager
}
