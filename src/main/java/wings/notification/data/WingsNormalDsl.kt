package wings.notification.data

import android.app.PendingIntent
import android.graphics.Bitmap

/**
 * Receiver of the Wings.wingsData block; build() takes the values set so far, but for the large
 * icon, which is read when a notification is built: one set later (a download) still reaches it.
 */
class WingsNormalDsl(
    private val title: String,
    private val text: String,
    private val channelId: String,
    private val smallIcon: Int
) {
    var pendingIntent: PendingIntent? = null
    var largeIcon: Bitmap? = null

    fun build(): WingsNormalData = WingsNormalData(title, text, channelId, smallIcon, pendingIntent) { largeIcon }
}
