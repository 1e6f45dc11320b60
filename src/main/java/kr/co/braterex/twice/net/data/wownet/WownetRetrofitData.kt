/*
 * Sealed base for the wownet Gson models, holding the string-backed enums they share. Each enum
 * constant passes the same companion string to two places. One is @SerializedName, which Gson uses
 * to read and write the JSON text; the other is value, which code can read directly, so the two
 * always match.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

sealed class WownetRetrofitData {
    enum class Role(val value: String) {
        @SerializedName(ROLE_ADMIN)
        ADMIN(ROLE_ADMIN),
        @SerializedName(ROLE_USER)
        USER(ROLE_USER),
        @SerializedName(ROLE_STREAMER)
        STREAMER(ROLE_STREAMER),
        @SerializedName(ROLE_MANAGER)
        MANAGER(ROLE_MANAGER),
        @SerializedName(ROLE_HELPER)
        HELPER(ROLE_HELPER),
        @SerializedName(ROLE_PARTNER)
        PARTNER(ROLE_PARTNER);
    }

    /**
     * Reuses the ROLE_ strings, so Group.ADMIN and Role.ADMIN both match the JSON text ADMIN while
     * staying distinct types.
     */
    enum class Group(val value: String) {
        @SerializedName(ROLE_ADMIN)
        ADMIN(ROLE_ADMIN),
        @SerializedName(ROLE_MANAGER)
        MANAGER(ROLE_MANAGER),
        @SerializedName(ROLE_USER)
        USER(ROLE_USER);
    }

    enum class VodType(val value: String) {
        @SerializedName(VOD_NORMAL)
        NORMAL(VOD_NORMAL),
        @SerializedName(VOD_LONG)
        LONG(VOD_LONG),
        @SerializedName(VOD_STOCK)
        STOCK(VOD_STOCK);
    }

    enum class BanType(val value: String) {
        @SerializedName(BAN_LIVE)
        LIVE(BAN_LIVE),
        @SerializedName(BAN_CHAT)
        CHAT(BAN_CHAT);
    }

    enum class MemberType(val value: String) {
        @SerializedName(MEMBER_ALL)
        ALL(MEMBER_ALL),
        @SerializedName(MEMBER_FREE)
        FREE(MEMBER_FREE),
        @SerializedName(MEMBER_PAID)
        PAID(MEMBER_PAID);
    }

    /**
     * ScheduleStatus and StreamingType accept the identical strings WAITING, START and END. Each
     * is backed by its own companion constants, so either set can change without touching the
     * other.
     */
    enum class ScheduleStatus(val value: String) {
        @SerializedName(SCHEDULE_WAITING)
        WAITING(SCHEDULE_WAITING),
        @SerializedName(SCHEDULE_START)
        START(SCHEDULE_START),
        @SerializedName(SCHEDULE_END)
        END(SCHEDULE_END);
    }

    enum class StreamingType(val value: String) {
        @SerializedName(STREAMING_WAITING)
        WAITING(STREAMING_WAITING),
        @SerializedName(STREAMING_START)
        START(STREAMING_START),
        @SerializedName(STREAMING_END)
        END(STREAMING_END);
    }

    companion object {
        private const val ROLE_ADMIN = "ADMIN"
        private const val ROLE_USER = "USER"
        private const val ROLE_STREAMER = "STREAMER"
        private const val ROLE_MANAGER = "MANAGER"
        private const val ROLE_HELPER = "HELPER"
        private const val ROLE_PARTNER = "PARTNER"
        private const val STREAMING_WAITING = "WAITING"
        private const val STREAMING_START = "START"
        private const val STREAMING_END = "END"
        private const val VOD_NORMAL = "NORMAL"
        private const val VOD_LONG = "LONG"
        private const val VOD_STOCK = "STOCK"

        private const val SCHEDULE_WAITING = "WAITING"
        private const val SCHEDULE_START = "START"
        private const val SCHEDULE_END = "END"

        private const val BAN_LIVE = "LIVE"
        private const val BAN_CHAT = "CHAT"

        private const val MEMBER_ALL = "ALL"
        private const val MEMBER_FREE = "FREE"
        private const val MEMBER_PAID = "PAID"
    }
}
