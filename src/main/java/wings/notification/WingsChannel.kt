/*
 * Registers Android notification channels and channel groups from plain data classes, and reads
 * back a registered channel's importance or checks whether a channel exists. ChannelData and
 * GroupData hold the settings; createChannels turns each ChannelData into a NotificationChannel
 * and registers the whole batch in one system call. createChannelsWithGroups registers groups
 * before channels so that each channel's groupId can find its group. Importance converts in both
 * directions between its own values and the NotificationManager importance constants. The id
 * "smartpush_default" is the default for the channel-related calls and the id of the default
 * channel.
 */
package wings.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.annotation.RequiresApi

@Suppress("MemberVisibilityCanBePrivate")
object WingsChannel {

    /**
     * Registers only ChannelData.defaultChannel, which has HIGH importance and no group.
     */
    fun createDefaultChannels(context: Context) {
        createChannels(context, listOf(
            ChannelData.defaultChannel
        ))
    }

    /**
     * 알림 채널 생성
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannels(
        context: Context,
        channelDataList: List<ChannelData>
    ) {
        // Builds one channel per entry, in list order.
        val channelList = channelDataList.map { data ->
            NotificationChannel(
                data.id,
                data.name,
                data.importance.importance
            ).apply {
                description = data.desc

                // An empty groupId, the ChannelData default, leaves the channel without a group.
                if (data.groupId.isNotEmpty()) {
                    group = data.groupId
                }

                lockscreenVisibility = data.lockScreenVisibility

                enableLights(data.enableLights)
                lightColor = data.lightColor

                enableVibration(data.enableVibration)

                // Badges are turned on for every channel, because ChannelData has no field that
                // controls them.
                setShowBadge(true)
            }
        }

        // The system call is skipped when the input list is empty.
        if (channelList.isNotEmpty()) {
            getNotificationManager(context).createNotificationChannels(channelList)
        }
    }

    /**
     * 알림 채널/그룹 생성
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannelsWithGroups(
        context: Context,
        channelDataList: List<ChannelData>,
        groupDataList: List<GroupData>
    ) {
        // Groups are registered before createChannels runs, so a channel whose groupId names one
        // of these groups finds it already present.
        val groupList = groupDataList.map { NotificationChannelGroup(it.id, it.name) }
        getNotificationManager(context).createNotificationChannelGroups(groupList)

        createChannels(context, channelDataList)
    }

    data class ChannelData(
        val id: String,
        val name: String,
        val desc: String,
        val importance: Importance = Importance.HIGH,
        val groupId: String = ""
    ) {
        /**
         * These are body properties, not constructor parameters, so equals, hashCode, copy and
         * toString ignore them; set them on the instance after it is built.
         */
        var enableLights = true
        var lightColor = Color.RED
        var enableVibration = true
        var lockScreenVisibility = Notification.VISIBILITY_PUBLIC


        companion object {
            /**
             * The getter builds a new instance on each read, so changing one copy's lights or
             * vibration does not affect later reads.
             */
            val defaultChannel get() = ChannelData(
                id = "smartpush_default",
                name = "스마트푸시",
                desc = "",
            )
        }


    }

    data class GroupData(
        val id: String,
        val name: String
    )

    /**
     * [NotificationManager] Importance
     */
    enum class Importance {
        HIGH,
        DEFAULT,
        LOW,
        MIN,
        UNKNOWN;

        /**
         * UNKNOWN maps to IMPORTANCE_DEFAULT, so the mapping does not round-trip:
         * getEnum(UNKNOWN.importance) returns DEFAULT.
         */
        val importance
            get() = when (this) {
                HIGH -> NotificationManager.IMPORTANCE_HIGH
                DEFAULT -> NotificationManager.IMPORTANCE_DEFAULT
                LOW -> NotificationManager.IMPORTANCE_LOW
                MIN -> NotificationManager.IMPORTANCE_MIN
                else -> NotificationManager.IMPORTANCE_DEFAULT
            }

        companion object {
            /**
             * Any value other than these four, such as IMPORTANCE_NONE or IMPORTANCE_MAX, becomes
             * UNKNOWN.
             */
            fun getEnum(importance: Int) = when (importance) {
                NotificationManager.IMPORTANCE_MIN -> MIN
                NotificationManager.IMPORTANCE_LOW -> LOW
                NotificationManager.IMPORTANCE_DEFAULT -> DEFAULT
                NotificationManager.IMPORTANCE_HIGH -> HIGH
                else -> UNKNOWN
            }
        }
    }


    /**
     * 알림 중요도 반환
     *
     * @param channelId 채널 아이디
     *
     * @return [Importance]
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun getNotificationImportance(
        context: Context,
        channelId: String = "smartpush_default"
    ): Importance {
        // getNotificationChannel returns null for an unknown or deleted channel id, which yields
        // UNKNOWN.
        val notificationChannel = getNotificationManager(context).getNotificationChannel(channelId)
            ?: return Importance.UNKNOWN
        // The value comes from the system, so it reflects any change the user makes in settings; a
        // channel lowered to IMPORTANCE_LOW returns LOW.
        return Importance.getEnum(notificationChannel.importance)
    }


    /**
     * 설정 > 어플 > 알림 설정
     */
    fun openNotificationOption(
        context: Context,
        channelId: String = "smartpush_default"
    ) {
        // The action and extra keys are given as raw strings that match the
        // android.provider.Settings names.
        val intent = Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        intent.putExtra("android.provider.extra.CHANNEL_ID", channelId)
        context.startActivity(intent)
    }


    /**
     * Compares the id against every channel that this app has registered.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun hasChannelList(
        context: Context,
        id: String = "smartpush_default"
    ): Boolean = getNotificationManager(context).notificationChannels.any { it.id == id }


    /**
     * Casts the result of getSystemService directly, with no null check.
     */
    private fun getNotificationManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
