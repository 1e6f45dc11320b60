/*
 * Models one video record that Gson deserializes: a file name and play URL, an enabled flag and
 * type string, a numeric timestamp, and recording start and end flags, each paired with a date
 * string. The nested Status enum gives the START and END states both a Gson wire name and a value
 * string, taken from the same constants.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class Video(

    @SerializedName(ID)
    val id: Int,
    @SerializedName(FILE_NAME)
    val fileName: String,
    @SerializedName(PLAY_URL)
    val playUrl: String,
    @SerializedName(ENABLED)
    val enabled : Boolean,
    @SerializedName(VIDEO_TYPE)
    val videoType : String,
    @SerializedName(TIME_STAMP)
    val timeStamp : Long,
    @SerializedName(RECORD_START)
    val recordStart : Boolean,
    @SerializedName(RECORD_START_DATE)
    val recordStartDate : String,
    @SerializedName(RECORD_END)
    val recordEnd : Boolean,
    @SerializedName(RECORD_END_DATE)
    val recordEndDate : String,
    @SerializedName(CREATED_AT)
    val createdAt : String,
    @SerializedName(UPDATED_AT)
    val updatedAt : String
)
{

    enum class Status(val value: String){
        @SerializedName(STATUS_START)
        START(STATUS_START),
        @SerializedName(STATUS_END)
        END(STATUS_END)
    }

    companion object {
        private const val ID = "id"
        private const val FILE_NAME = "fileName"
        private const val PLAY_URL = "playUrl"
        private const val ENABLED = "enabled"
        private const val VIDEO_TYPE = "videoType"
        private const val TIME_STAMP = "timeStamp"
        private const val RECORD_START = "recordStart"
        private const val RECORD_START_DATE = "recordStartDate"
        private const val RECORD_END = "recordEnd"
        private const val RECORD_END_DATE = "recordEndDate"
        private const val SCHEDULE = "schedule"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        /**
         * The enum annotations and the value fields both use these strings, so editing one changes
         * both the JSON form and value.
         */
        private const val STATUS_START = "START"
        private const val STATUS_END = "END"

    }
}
