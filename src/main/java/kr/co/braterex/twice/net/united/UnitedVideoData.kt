/*
 * Holds one video record read from JSON through Gson, with each property bound to its key by the
 * private constants in the companion object. It extends UnitedRetrofitData and uses that type's
 * nested VodType for the vodType field. Dates and the timestamp stay as raw strings and are not
 * parsed here.
 */
package kr.co.braterex.twice.net.united

import com.google.gson.annotations.SerializedName

data class UnitedVideoData(
    @SerializedName(ID) val id: Long,
    @SerializedName(TITLE) val title: String,
    @SerializedName(NICKNAME) val nickname: String,
    @SerializedName(FILE_NAME) val fileName: String,
    @SerializedName(STREAM_URL) val mobileStreamUrl: String,
    @SerializedName(IS_ENABLED) val isEnabled: Boolean,
    @SerializedName(RECORD_END_DATE) val recordEndDate: String,
    @SerializedName(RECORD_START_DATE) val recordStartDate: String,
    @SerializedName(VOD_TYPE) val vodType: UnitedRetrofitData.VodType,
    @SerializedName(CREATED_AT) val createdAt: String,
    @SerializedName(UPDATED_AT) val updatedAt: String,
    @SerializedName(TIME_STAMP) val timeStamp: String
) : UnitedRetrofitData() {
    /**
     * The keys are compile-time constants so the annotations can use them, and changing a value
     * changes which JSON key the field reads.
     */
    companion object {
        private const val ID = "id"
        private const val TITLE = "title"
        private const val NICKNAME = "nickname"
        private const val FILE_NAME = "fileName"
        private const val STREAM_URL = "mobileStreamUrl"
        private const val IS_ENABLED = "isEnabled"
        private const val RECORD_END_DATE = "recordEndDate"
        private const val RECORD_START_DATE = "recordStartDate"
        private const val VOD_TYPE = "vodType"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        /**
         * This key is all lowercase, unlike the timeStamp property it feeds.
         */
        private const val TIME_STAMP = "timestamp"
    }
}
