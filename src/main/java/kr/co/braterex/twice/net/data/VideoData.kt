/*
 * Describes one video record read from JSON with Gson. Each property is bound to its JSON key
 * through @SerializedName and a private constant, so a Kotlin property can be renamed without
 * changing the key it reads. The nested schedule object becomes ScheduleData, while createdAt and
 * updatedAt stay as the raw strings sent.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class VideoData(
    @SerializedName(ID)
    val id: Int,
    @SerializedName(FILE_NAME)
    val fileName: String,
    @SerializedName(PLAY_URL)
    val playUrl: String,
    @SerializedName(SCHEDULE)
    val schedule: ScheduleData,
    @SerializedName(ENABLED)
    val enabled: Boolean,
    @SerializedName(VIDEO_TYPE)
    val videoType: String,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String
) {
    /**
     * These must be const vals, because annotation arguments have to be compile-time constants.
     */
    companion object {
        private const val ID = "id"
        private const val FILE_NAME = "fileName"
        private const val PLAY_URL = "playUrl"
        private const val SCHEDULE = "schedule"
        private const val ENABLED = "enabled"
        private const val VIDEO_TYPE = "videoType"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
    }
}
