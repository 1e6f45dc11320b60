/*
 * Holds a notification's fields and turns them into a NotificationCompat.Builder on the given
 * channel.
 */
package wings.notification.data

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/**
 * A plain notification: title, text and icons, opening pendingIntent when tapped.
 */
class WingsNormalData(
    val title: String,
    val text: String,
    val channelId: String,
    val smallIcon: Int,
    val pendingIntent: PendingIntent?,
    val largeIcon: Bitmap?
) : WingsData() {

    /**
     * Each call returns a new builder. setAutoCancel(true) removes the notification once it is
     * tapped, and a null pendingIntent or largeIcon goes to the builder as it is.
     */
    override fun build(context: Context): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(smallIcon)
            .setContentIntent(pendingIntent)
            .setLargeIcon(largeIcon)
            .setAutoCancel(true)
    }
}
