/*
 * Describes one broadcast schedule as Gson reads it from JSON, mapping each camelCase JSON key to
 * a property through @SerializedName. Nested Server records and their Category enum, plus the
 * Status enum, are filled in the same pass, and every key string lives in private companion
 * constants. Dates stay raw strings, and ports are strings too, so any parsing or number
 * conversion falls to the caller.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

/**
 * Properties that hold lists, such as the server list, are read from JSON arrays; the StreamerData
 * and Video element types are converted by their own annotations.
 */
data class ScheduleData(
    @SerializedName(ID) val id: Long,
    @SerializedName(TITLE) val title: String,
    @SerializedName(START_DATE) val startDate: String,
    @SerializedName(END_DATE) val endDate: String,
    @SerializedName(STREAMING_START_DATE) val streamingStartDate: String,
    @SerializedName(STREAMING_END_DATE) val streamingEndDate: String,
    @SerializedName(STREAMER) val streamer: StreamerData,
    @SerializedName(STREAMING_STATUS) val streamingStatus: Status,
    @SerializedName(MEMBER_TYPE) val memberType: String,
    @SerializedName(CREATED_AT) val createdAt: String,
    @SerializedName(UPDATED_AT) val updatedAt: String,
    @SerializedName(PLAYER_VERSION) val playerVersion: String,
    @SerializedName(SERVER) val server: List<Server>,
    @SerializedName(VIDEO) val video: List<Video>,
    @SerializedName(MIDDLE_SERVER_IP) val middleServerIp: String,
    @SerializedName(MIDDLE_SERVER_PORT) val middleServerPort: String,
    @SerializedName(CALL_DOMAIN) val callDomain: String,
    @SerializedName(ENABLED) val enabled: Boolean,
    @SerializedName(TIME_STAMP) val timeStamp: Long,
    @SerializedName(STREAMING_START) val streamingStart: Boolean,
    @SerializedName(STREAMING_END) val streamingEnd: Boolean,
    @SerializedName(KEY) val key: String
) {
    enum class Status(val value: String) {
        @SerializedName(STATUS_START) START(STATUS_START),

        @SerializedName(STATUS_PENDING) PENDING(STATUS_PENDING),

        @SerializedName(STATUS_END) END(STATUS_END),

        @SerializedName(STATUS_WAITING) WAITING(STATUS_WAITING)
    }

    /**
     * Reuses the outer companion's ID, ENABLED, CREATED_AT and UPDATED_AT keys, so renaming one of
     * those constants changes both classes' JSON mapping.
     */
    data class Server(
        @SerializedName(ID) val id: Int,
        @SerializedName(NAME) val name: String,
        @SerializedName(SERVER_IP) val serverIp: String,
        @SerializedName(SERVER_PORT) val serverPort: String,
        @SerializedName(SERVER_CATEGORY) val serverCategory: Category,
        @SerializedName(ENABLED) val enabled: Boolean,
        @SerializedName(CREATED_AT) val createdAt: String,
        @SerializedName(UPDATED_AT) val updatedAt: String
    ) {
        /**
         * Matching is on the exact string, so "MOBILE_LIVE" in JSON becomes MOBILE here.
         */
        enum class Category(val value: String) {
            @SerializedName(CATEGORY_LIVE) LIVE(CATEGORY_LIVE),

            @SerializedName(CATEGORY_VIDEO) VIDEO(CATEGORY_VIDEO),

            @SerializedName(CATEGORY_WOWZA) WOWZA(CATEGORY_WOWZA),

            @SerializedName(CATEGORY_CHAT) CHAT(CATEGORY_CHAT),

            @SerializedName(CATEGORY_MOBILE) MOBILE(CATEGORY_MOBILE)
        }

        companion object {
            private const val NAME = "name"
            /**
             * The JSON key is "serverUrl", but its content lands in the serverIp property.
             */
            private const val SERVER_IP = "serverUrl"
            private const val SERVER_PORT = "serverPort"
            private const val SERVER_CATEGORY = "serverCategory"

            private const val CATEGORY_LIVE = "LIVE"
            private const val CATEGORY_VIDEO = "VIDEO"
            private const val CATEGORY_WOWZA = "WOWZA"
            private const val CATEGORY_CHAT = "CHAT"
            /**
             * This is the only category whose wire string differs from its constant's name.
             */
            private const val CATEGORY_MOBILE = "MOBILE_LIVE"
        }
    }

    companion object {
        private const val STATUS_START = "START"
        private const val STATUS_PENDING = "PENDING"
        private const val STATUS_END = "END"
        private const val STATUS_WAITING = "WAITING"

        private const val ID = "id"
        private const val TITLE = "title"
        private const val START_DATE = "startDate"
        private const val END_DATE = "endDate"
        private const val STREAMING_START_DATE = "streamingStartDate"
        private const val STREAMING_END_DATE = "streamingEndDate"
        private const val STREAMER = "streamer"
        private const val STREAMING_STATUS = "streamingStatus"
        private const val MEMBER_TYPE = "memberType"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        private const val PLAYER_VERSION = "playerVersion"
        /**
         * The JSON uses the plural keys "servers" and "videos", while the constant names are
         * singular.
         */
        private const val SERVER = "servers"
        private const val VIDEO = "videos"
        private const val MIDDLE_SERVER_IP = "middleServerIp"
        private const val MIDDLE_SERVER_PORT = "middleServerPort"
        private const val CALL_DOMAIN = "callDomain"
        private const val ENABLED = "enabled"
        private const val TIME_STAMP = "timeStamp"
        private const val STREAMING_START = "streamingStart"
        private const val STREAMING_END = "streamingEnd"
        private const val KEY = "key"
    }
}
