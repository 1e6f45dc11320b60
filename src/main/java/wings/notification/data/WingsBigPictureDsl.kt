/*
 * Wraps a WingsNormalData so that build(context) returns that data's usual builder, now carrying a
 * BigPictureStyle that shows the given bitmap.
 */
package wings.notification.data

import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/**
 * The normal notification, expanded to show picture.
 */
class WingsBigPictureDsl(private val data: WingsNormalData, private val picture: Bitmap) {

    fun build(): WingsData = object : WingsData() {
        override fun build(context: Context): NotificationCompat.Builder =
            data.build(context).setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture))
    }
}
