/*
 * Keeps VOD playback running outside the activity, as a service that is both bound and started.
 * onBind copies the playlist and start index from the intent, prepares the shared ExoManager,
 * builds notification data and, for a nonzero schedule id, logs a chat manager in. The companion
 * helpers send started intents whose action names a StandOutAction. onStartCommand reacts to these
 * by attaching the player to, or detaching it from, the floating VodWindow created in onCreate.
 * The static isStartService flag is set on unbind and cleared by onCreate, onRebind and an onBind
 * with valid extras.
 */
package kr.co.braterex.twice.ui.vod.service

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kr.co.braterex.twice.R
import kr.co.braterex.twice.open.TwiceLogin
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.player.ExoManager
import kr.co.braterex.twice.ui.player.VodChatManager
import kr.co.braterex.twice.ui.vod.TwiceVodActivity
import kr.co.braterex.twice.ui.vod.TwiceVodViewData
import kr.co.braterex.twice.ui.window.NotificationData
import kr.co.braterex.twice.ui.window.StandOutAction
import kr.co.braterex.twice.util.twiceFlagTask
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.VodServiceEvent

@AndroidEntryPoint
class VodService : Hilt_VodService() {
    @Inject
    lateinit var exoManager: ExoManager

    @Inject
    override lateinit var rxEventBus: RxEventBus

    lateinit var notificationData: NotificationData

    private val binder: TwiceVodServiceBinder = TwiceVodServiceBinder()
    private var currentPosition = 0
    private val vodList: MutableList<TwiceVodViewData> = mutableListOf()
    private val disposable = CompositeDisposable()
    private var chatManager: VodChatManager? = null

    companion object {

        private var isStartService: Boolean = false
        fun isStartService(): Boolean = isStartService

        fun background(context: Context) {
            val intent = Intent(context, VodService::class.java).setAction(StandOutAction.BACKGROUND.name)
            context.startService(intent)
        }

        fun backgroundAudio(context: Context) {
            val intent = Intent(context, VodService::class.java).setAction(StandOutAction.AUDIO.name)
            context.startService(intent)
        }

        /**
         * Starts the service with SHOW, then launches the home screen so the floating window is
         * shown over the launcher.
         */
        fun showWindow(context: Context) {
            val intent = Intent(context, VodService::class.java).setAction(StandOutAction.SHOW.name)
            context.startService(intent)
            val homeIntent = Intent()
            homeIntent.action = Intent.ACTION_MAIN
            homeIntent.addCategory(Intent.CATEGORY_HOME)
            context.startActivity(homeIntent)
        }

        fun backToActivity(context: Context) {
            val intent = Intent(context, VodService::class.java).setAction(StandOutAction.BACK_TO_ACTIVITY.name)
            context.startService(intent)
        }

        fun closeWindow(context: Context) {
            val intent = Intent(context, VodService::class.java).setAction(StandOutAction.CLOSE.name)
            context.startService(intent)
        }
    }

    override fun notificationData(): NotificationData = notificationData

    /**
     * Uses the same extra keys that onBind reads, so the intent carries the current list and
     * chapter to TwiceVodActivity.
     */
    override fun getVideoIntent(): Intent {
        return Intent(this, TwiceVodActivity::class.java).apply {
            putExtra("TWICE_VOD_LIST_INFO", TwiceVideoInfo.TwiceVodListInfo(vodList))
            putExtra("currentChapter", currentPosition)
        }
    }

    override fun onCreate() {
        super.onCreate()
        window = VodWindow(this)
        isStartService = false
    }

    /**
     * position must index vodList, or the lookup throws. Playback is prepared again from that
     * entry's url.
     */
    fun changePosition(position: Int) {
        currentPosition = position

        exoManager.readyExoPlayer(this, vodList[currentPosition].url, true)
    }

    override fun onBind(intent: Intent?): IBinder? {
        if (intent != null) {
            val info = intent.getParcelableExtra<TwiceVideoInfo.TwiceVodListInfo>("TWICE_VOD_LIST_INFO")
            // The position comes from the "currentChapter" extra, the key getVideoIntent writes too.
            currentPosition = intent.getIntExtra("currentChapter", 0)
            if (info is TwiceVideoInfo.TwiceVodListInfo) {
                vodList.clear()
                vodList.addAll(info.vodListInfo)
                // currentPosition must be a valid index into the new list, or this lookup throws
                // before the notification and chat are set up.
                exoManager.readyExoPlayer(this@VodService, info.vodListInfo[currentPosition].url, true)

                notificationData = NotificationData(info.vodListInfo[currentPosition].title, "방송이 실행중 입니다.", R.drawable.exo_notification_small_icon)

                // A chat manager is created only when scheduleId is nonzero. It logs in with the
                // shared disposable, which onDestroy clears.
                if (info.scheduleId != 0L) {
                    chatManager = VodChatManager(this@VodService, rxEventBus, info.scheduleId.toString()).also { cManager ->
                        cManager.login(TwiceLogin.token, disposable)
                    }
                }
                isStartService = false
            } else
                rxEventBus.post(VodServiceEvent.IntentDataWrong)

        } else
            rxEventBus.post(VodServiceEvent.IntentDataEmpty)

        // The binder is returned even when the extras were missing or of the wrong type; those
        // cases are reported only through the event bus.
        return binder
    }

    inner class TwiceVodServiceBinder : Binder() {
        fun getService(): VodService = this@VodService
    }

    override fun onUnbind(intent: Intent?): Boolean {
        isStartService = true
        // Returning true makes the system call onRebind, rather than onBind, when a client binds
        // again.
        return true
    }

    override fun onRebind(intent: Intent?) {
        isStartService = false
        super.onRebind(intent)
    }

    override fun startService(service: Intent?): ComponentName? {
        return super.startService(service)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        intent?.let {
            // A missing or unknown action maps to NONE instead of throwing, so the when below
            // ignores it.
            val action = try {
                StandOutAction.valueOf(it.action ?: "")
            } catch (e: IllegalArgumentException) {
                StandOutAction.NONE
            }
            when (action) {
                // The cast holds because onCreate always assigns a VodWindow to window.
                StandOutAction.SHOW -> (window as VodWindow).setPlayer(exoManager.player)
                StandOutAction.CLOSE -> {
                    (window as VodWindow).removePlayer()
                }
                else -> {
                }
            }
        }
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        // Teardown logs out the chat, releases the player and clears the chat subscriptions before
        // the base class finishes destruction.
        chatManager?.logout()
        exoManager.release()
        disposable.clear()
        super.onDestroy()
    }

    override fun startActivity() {
        startActivity(
                Intent(this, TwiceVodActivity::class.java).apply {
                    this.addFlags(twiceFlagTask)
                }
        )
    }

    val exoPlayer get() = exoManager
}
