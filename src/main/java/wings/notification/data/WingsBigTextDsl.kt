package wings.notification.data

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * The normal notification, expanded to show the whole text.
 */
class WingsBigTextDsl(private val data: WingsNormalData, private val text: String) {

    fun build(): WingsData = object : WingsData() {
        override fun build(context: Context): NotificationCompat.Builder =
            data.build(context).setStyle(NotificationCompat.BigTextStyle().bigText(text))
    }
}
