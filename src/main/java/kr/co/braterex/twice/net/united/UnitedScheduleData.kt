/*
 * Describes one scheduled broadcast as Gson reads it. Constructor properties bind to JSON keys,
 * while memberType and scheduleStatus parse into enums declared in UnitedRetrofitData. The
 * companion object holds the key strings, and only those named in the constructor annotations take
 * part in parsing.
 */
package kr.co.braterex.twice.net.united

import com.google.gson.annotations.SerializedName

data class UnitedScheduleData(
    @SerializedName(ID)
    val id: Long,
    @SerializedName(STREAMING_URL)
    val streamUrl: String,
    @SerializedName(MOBILE_STREAMING_URL)
    val mobileStreamingUrl: String,
    @SerializedName(TITLE)
    val title: String,
    @SerializedName(MEMBER_TYPE)
    val memberType: MemberType,
    @SerializedName(CHATTING_URL)
    val chattingUrl: String,
    @SerializedName(KEY)
    val key: String,
    @SerializedName(IS_ENABLED)
    val isEnabled: Boolean,
    @SerializedName(IS_RECORDED)
    val isRecorded: Boolean,
    @SerializedName(SCHEDULE_STATUS)
    val scheduleStatus: ScheduleStatus
) : UnitedRetrofitData() {
    companion object {
        private const val ID = "id"
        private const val STREAMING_URL = "streamingUrl"
        private const val MOBILE_STREAMING_URL = "mobileStreamingUrl"
        private const val TITLE = "title"
        private const val MEMBER_TYPE = "memberType"
        private const val CHATTING_URL = "chattingUrl"
        private const val KEY = "key"
        private const val IS_ENABLED = "isEnabled"
        private const val IS_RECORDED = "isRecorded"
        private const val SCHEDULE_STATUS = "scheduleStatus"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"

        private const val SCHEDULE_START = "scheduleStart"
        private const val SCHEDULE_END = "scheduleEnd"
        private const val SCHEDULE_START_DATE = "scheduleStartDate"
        private const val SCHEDULE_END_DATE = "scheduleEndDate"

        private const val STREAMING_STATUS = "streamingStatus"
        private const val STREAM_KEY = "streamKey"
        private const val SERVER = "server"
        private const val TIME_STAMP = "timeStamp"

        private const val USER = "user"

        private const val STREAMING_START = "streamingStart"
        private const val STREAMING_END = "streamingEnd"
        private const val STREAMING_START_DATE = "streamingStartDate"
        private const val STREAMING_END_DATE = "streamingEndDate"
        private const val START_DATE = "startDate"
        private const val END_DATE = "endDate"
    }
}
