/*
 * Builds the app's notifications and, on Android O and later, the high-importance channel they
 * post to. Both public builders pick a builder without a channel below O; on newer versions they
 * register the channel first. They then set the same title, text, tap intent and icon. The media
 * variant also adds one action that relaunches LiveActivity in a fresh task and shows it in
 * MediaStyle's compact view. getChannel returns the registered channel and creates it when it is
 * absent.
 */
package kr.co.braterex.twice.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import kr.co.braterex.twice.R
import kr.co.braterex.twice.ui.live.LiveActivity

object TwiceNotification {
    private const val TITLE = "방송 플레이어"
    private const val CONTENT = "방송이 실행 중 입니다."
    private const val CHANNEL_NAME = "방송 알림 채널"
    /**
     * The system stores the channel under this ID, so changing it leaves the old channel
     * registered and creates a separate one.
     */
    private const val CHANNEL_ID = "TWICE_CHANNEL"




    /**
     * Title and content default to the constants above, and the ticker joins them as "title:
     * content". Tapping fires pendingIntent and auto-cancel then removes the notification, while
     * ongoing keeps the user from swiping it away.
     */
    @Suppress("DEPRECATION")
    fun makeNotification(
        context: Context,
        title: String = TITLE,
        content: String = CONTENT,
        pendingIntent: PendingIntent,
        smallIcon: Int
    ): Notification {
        val nb: NotificationCompat.Builder =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                NotificationCompat.Builder(context)
            } else {
                        // This runs on every call on O and later. Registering the same ID again
                        // does not create a second channel, so the builder can rely on CHANNEL_ID
                        // existing.
                        makeChannel(context)
                NotificationCompat.Builder(context, CHANNEL_ID)
            }

            nb.setTicker(title + ": " + content)
            nb.setContentTitle(title)
            nb.setContentText(content)
            nb.setContentIntent(pendingIntent)
            // Priority and defaults only take effect below O; on O and later the channel's high
            // importance decides instead.
            nb.setPriority(NotificationCompat.PRIORITY_HIGH)
            nb.setDefaults(NotificationCompat.DEFAULT_ALL)
            nb.setSmallIcon(smallIcon)
            nb.setAutoCancel(true)
            nb.setOngoing(true)

        return nb.build()

    }

    @Suppress("DEPRECATION")
    fun makeMediaNotification(
        context: Context,
        title: String = TITLE,
        content: String = CONTENT,
        pendingIntent: PendingIntent,
        smallIcon: Int
    ): Notification {
        val nb: Notification.Builder =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Notification.Builder(context)
            } else {
                        makeChannel(context)
                Notification.Builder(context, CHANNEL_ID)
            }

            // These setters are deprecated from O, where the channel importance applies instead,
            // so they are set only on older versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                nb.setPriority(Notification.PRIORITY_HIGH)
                nb.setDefaults(Notification.DEFAULT_ALL)
            }
            nb.setTicker(title + ": " + content)
            nb.setContentTitle(title)
            nb.setContentText(content)
            nb.setContentIntent(pendingIntent)
            nb.setSmallIcon(smallIcon)
            nb.setAutoCancel(true)
            nb.setOngoing(true)

            val intentPlayOrPause = Intent(context, LiveActivity::class.java)
            // 새 태스크로 액티비티 실행 (기존 태스크 정리)
            intentPlayOrPause.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls share one PendingIntent
            // and refresh its intent rather than adding new ones.
            val pIntentPlayOrPause = PendingIntent.getActivity(
                context,
                0,
                intentPlayOrPause,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            nb.addAction(
                Notification.Action.Builder(
                    R.drawable.common_google_signin_btn_icon_light,
                    "1",
                    pIntentPlayOrPause
                ).build()
            )

            // Compact view lists the one action added here, index 0.
            nb.setStyle(
                Notification.MediaStyle()
                    .setShowActionsInCompactView(0)
            )

            return nb.build()

    }







    /**
     * Below M the constructor that takes an int resource is used; from M on the resource is first
     * wrapped in an Icon.
     */
    @Suppress("DEPRECATION")
    private fun actionBuilder(context: Context, icon: Int, title: String, pendingIntent: PendingIntent): Notification.Action.Builder {
        val actionBuilder: Notification.Action.Builder
        actionBuilder = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Notification.Action.Builder(icon, title, pendingIntent)
        } else {
            val iconIcon = Icon.createWithResource(context, icon)
            Notification.Action.Builder(iconIcon, title, pendingIntent)
        }
        return actionBuilder
    }


    /**
     * Registers CHANNEL_ID with high importance and an empty description, then returns the local
     * object that was passed to the manager.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun makeChannel(context: Context): NotificationChannel {
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel =
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
        channel.description = ""
        manager.createNotificationChannel(channel)
        return channel
    }





    /**
     * Looks up the registered channel and falls back to makeChannel when the manager returns null,
     * such as before any notification has been posted.
     */
    fun getChannel(context: Context): NotificationChannel {
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var channel = manager.getNotificationChannel(CHANNEL_ID)
        channel = channel ?: makeChannel(context)

        // 설정 값 변경
        channel.enableLights(true)
        channel.enableVibration(true)

        return channel
    }
}
