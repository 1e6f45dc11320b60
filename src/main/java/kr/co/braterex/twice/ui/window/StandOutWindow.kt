/*
 * A base service that runs a floating window over other apps and drives it through start intents.
 * onStartCommand turns the intent action into a StandOutAction and calls the matching private
 * step. SHOW adds the window to the window manager and puts the service in the foreground with a
 * notification. AUDIO posts only that notification, and UPDATE_VIEW re-applies the window's own
 * layout params. CLOSE and BACK_TO_ACTIVITY remove the window and leave the foreground, and
 * BACK_TO_ACTIVITY also calls startActivity. Subclasses must assign window before any of these
 * run, and they supply the notification content and the video intent through WindowImpl.
 */
package kr.co.braterex.twice.ui.window

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.WindowManager
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import kr.co.braterex.twice.ui.window.ui.Window
import kr.co.braterex.twice.util.TwiceNotification
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.twiceFlagTask

abstract class StandOutWindow : Service(), WindowImpl {

    companion object {
        const val PENDING_NOTIFICATION = "PENDING_NOTIFICATION"
    }

    /**
     * Reading this before a subclass assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var window: Window

    /** The app's event bus, injected into the service before its window is made. */
    abstract val rxEventBus: RxEventBus

    /**
     * The lookup is lazy because field initializers run before the service has a base context, so
     * getSystemService could not be called then.
     */
    private val windowManager by lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    private val notificationManager by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A null intent does nothing; every path returns START_NOT_STICKY, so the system does not
        // recreate the service after killing it.
        intent ?: return START_NOT_STICKY

        // valueOf throws IllegalArgumentException for an unknown name, and a missing action
        // becomes "", which also throws, so both become NONE; BACKGROUND, FINISH and NONE reach
        // the empty branch.
        val action = try {
            StandOutAction.valueOf(intent.action ?: "")
        } catch (e: IllegalArgumentException) {
            StandOutAction.NONE
        }

        when (action) {
            StandOutAction.SHOW -> show()
            StandOutAction.AUDIO -> showNotification()
            StandOutAction.BACK_TO_ACTIVITY -> backToActivity()
            StandOutAction.UPDATE_VIEW -> updateWindow()
            StandOutAction.CLOSE -> close()
            else -> {}
        }

        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    abstract fun startActivity()

    @Synchronized
    private fun show() {
        val params = window.layoutParams
        // Failures such as adding a view that is already attached are printed, and the
        // notification is still shown.
        try {
            // Attach the floating view to the window manager
            windowManager.addView(window, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showNotification()
    }

    @Synchronized
    private fun showNotification() {
        val notificationData = notificationData()

        // FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 123 and replaces its
        // extras with this intent's.
        val pendingIntent = PendingIntent.getActivity(this, 123, getVideoIntent().apply {
            addFlags(twiceFlagTask)
        }, PendingIntent.FLAG_UPDATE_CURRENT)

        val mediaDescriptionAdapter = object : PlayerNotificationManager.MediaDescriptionAdapter {
            override fun createCurrentContentIntent(player: Player): PendingIntent? = pendingIntent

            override fun getCurrentContentText(player: Player) = notificationData.content

            override fun getCurrentContentTitle(player: Player) = notificationData.title

            override fun getCurrentLargeIcon(
                player: Player,
                callback: PlayerNotificationManager.BitmapCallback
            ): Bitmap? {
                return null
            }

            override fun getCurrentSubText(player: Player): String? = null
        }
        val playerNotificationManager =
            PlayerNotificationManager(this@StandOutWindow, "", 0, mediaDescriptionAdapter)

        val notification = TwiceNotification.makeNotification(
            this,
            notificationData.title,
            notificationData.content,
            pendingIntent,
            notificationData.appIcon
        ).apply {
            // ONLY_ALERT_ONCE keeps a repost under the same id from sounding again.
            flags = flags or Notification.FLAG_ONLY_ALERT_ONCE or Notification.FLAG_AUTO_CANCEL
        }
        // The same id, 123, is used on every call, so a second SHOW or an AUDIO replaces the
        // existing notification rather than adding another.
        startForeground(123, notification)
    }

    @Synchronized
    private fun backToActivity() {
        try {
            // removeView throws when the window is not attached; the error is printed and the
            // method carries on.
            windowManager.removeView(window)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Passing true also removes the foreground notification.
        stopForeground(true)
        startActivity()
    }

    @Synchronized
    private fun updateWindow() {
        try {
            // This re-applies the window's current params object, so changes made to it in place
            // take effect; only IllegalArgumentException, which is thrown for a view that is not
            // attached, is caught.
            windowManager.updateViewLayout(window, window.layoutParams)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    @Synchronized
    private fun close() {
        try {
            windowManager.removeView(window)
        } catch (e: Exception) {
            // do nothing
        }
        // The service itself is not stopped here; it only leaves the foreground.
        stopForeground(true)
    }

    /**
     * Applies the given params to the attached window; the window manager stores them on the view,
     * so later UPDATE_VIEW calls reuse them.
     */
    fun updateViewLayout(paramsOut: StandOutLayoutParams) {
        try {
            windowManager.updateViewLayout(window, paramsOut)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
