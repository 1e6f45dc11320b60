/*
 * Builds and posts app notifications. wingsData runs a caller's DSL block over WingsNormalDsl to
 * produce normal notification data. send takes a fresh id from shared preferences, makes sure
 * default channels exist on Oreo and later, then posts the builder that the data produces.
 * sendForJava chains asynchronous Glide loads for an optional profile image and an optional big
 * picture before calling send, so it can return before anything is posted.
 */
package wings.notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kr.co.braterex.wings.R
import wings.notification.data.WingsBigPictureDsl
import wings.notification.data.WingsBigTextDsl
import wings.notification.data.WingsData
import wings.notification.data.WingsNormalData
import wings.notification.data.WingsNormalDsl

object Wings {

    /**
     * 스마트푸시 알림을 위한 builder.
     */
    @JvmOverloads
    fun wingsData(title: String, text: String, channelId: String = Options.DEFAULT_CHANNEL_ID, smallIcon: Int = R.drawable.ic_message_white_24dp, buildRoosterNormal:(WingsNormalDsl.()->Unit) = {}): WingsNormalData {
        // The required fields are set in the constructor, and the block then runs on the DSL, so
        // it can change them or add optional fields before build.
        val dsl = WingsNormalDsl(title, text, channelId, smallIcon)
        buildRoosterNormal(dsl)
        return dsl.build()
    }

    /**
     * 데이터를 기반으로 노티피케이션
     */
    fun send(context: Context, data: WingsData) {
        // The id is taken first, so every call advances the stored counter even if posting later
        // fails.
        val notificationId = getNotificationId(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Default channels are created only when hasChannelList reports false.
            WingsChannel.hasChannelList(context).takeIf { !it }?.let { _ ->
                WingsChannel.createDefaultChannels(context)
            }
        }

        val notificationBuilder = data.build(context)
        // Because each call uses a new id, every post shows as a separate notification instead of
        // replacing the previous one.
        NotificationManagerCompat.from(context).notify(notificationId, notificationBuilder.build())
    }

    private fun getNotificationId(context: Context): Int {
        val sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_name), Context.MODE_PRIVATE)
        // The counter defaults to 0, so the first id is 1; for example, a stored 5 yields id 6 and
        // stores 6.
        var notificationId = sharedPreferences.getInt(KEY_NOTIFICATION_ID, 0)
        // apply writes in the background; the incremented value is returned without waiting for
        // the write.
        sharedPreferences.edit().putInt(KEY_NOTIFICATION_ID, ++notificationId).apply()
        return notificationId
    }

    fun sendForJava(
        context: Context,
        appName: String,
        message: String,
        pendingIntent: PendingIntent,
        profileUrl: String?,
        bigPictureUrl: String?
    ) {
        // With a picture URL, sending waits for the bitmap and happens inside onResourceReady; a
        // picture that fails to load leaves the big-text notification. Otherwise a big-text
        // notification carrying the message is sent at once.
        fun post(profile: Bitmap?) {
            val data = wingsData(appName, message) {
                this.pendingIntent = pendingIntent
                largeIcon = profile
            }

            if (!bigPictureUrl.isNullOrBlank()) {
                Glide.with(context)
                    .asBitmap()
                    .load(bigPictureUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val dsl = WingsBigPictureDsl(data, resource)
                            send(context, dsl.build())
                        }
                        override fun onLoadFailed(errorDrawable: Drawable?) = send(context, WingsBigTextDsl(data, message).build())
                        // Clearing the target triggers no send.
                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                    })
            } else {
                val dsl = WingsBigTextDsl(data, message)
                send(context, dsl.build())
            }
        }

        // The profile image, when given, is loaded first, so the notification carries it; one that
        // fails to load leaves it out.
        if (!profileUrl.isNullOrBlank()) {
            Glide.with(context)
                .asBitmap()
                .load(profileUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = post(resource)
                    override fun onLoadFailed(errorDrawable: Drawable?) = post(null)
                    // Clearing the target triggers no send, and post is not called.
                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                })
        } else {
            post(null)
        }
    }

    object Options {
        /**
         * DEFAULT_CHANNEL_ID is the channel wingsData uses when the caller passes none.
         */
        const val DEFAULT_CHANNEL_NAME = "스마트푸시"
        const val DEFAULT_CHANNEL_ID = "smartpush_default"
        const val DEFAULT_CHANNEL_DESC = ""
    }

    /**
     * Shared-preferences key holding the last notification id issued.
     */
    private const val KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID"
}
