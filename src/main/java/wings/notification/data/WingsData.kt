package wings.notification.data

import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * A notification ready to post: Wings.send builds it and hands the result to the manager.
 */
abstract class WingsData {
    abstract fun build(context: Context): NotificationCompat.Builder
}
