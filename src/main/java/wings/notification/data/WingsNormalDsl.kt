package wings.notification.data

import android.app.PendingIntent
import android.graphics.Bitmap

/**
 * Receiver of the Wings.wingsData block; build() takes the values set so far.
 */
class WingsNormalDsl(
    private val title: String,
    private val text: String,
    private val channelId: String,
    private val smallIcon: Int
) {
    var pendingIntent: PendingIntent? = null
    var largeIcon: Bitmap? = null

    /**
     * Takes a snapshot of the current values; calling build() again makes a new, independent
     * WingsNormalData.
     */
    fun build(): WingsNormalData = WingsNormalData(title, text, channelId, smallIcon, pendingIntent, largeIcon)
}
