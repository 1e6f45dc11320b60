/*
 * Gson model of one video record that binds each constructor property to its JSON key through
 * @SerializedName, with the key strings kept in the companion object so Kotlin property names can
 * change without changing the wire format. It extends WownetRetrofitData and takes its vodType
 * type from there.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

data class WownetVideoData(
    @SerializedName(ID) val id: Long,
    @SerializedName(FILE_NAME) val fileName: String,
    @SerializedName(STREAM_URL) val mobileStreamUrl: String,
    @SerializedName(IS_ENABLED) val isEnabled: Boolean,
    @SerializedName(RECORD_END_DATE) val recordEndDate: String,
    @SerializedName(RECORD_START_DATE) val recordStartDate: String,
    @SerializedName(VOD_TYPE) val vodType: WownetRetrofitData.VodType,
    @SerializedName(CREATED_AT) val createdAt: String,
    @SerializedName(UPDATED_AT) val updatedAt: String,
    @SerializedName(TIME_STAMP) val timeStamp: String,
) : WownetRetrofitData() {

    /**
     * Annotation arguments accept only compile-time constants, hence const val. Editing a string
     * changes the JSON key Gson reads and writes; for example, STREAM_URL maps the JSON key
     * mobileStreamUrl onto mobileStreamUrl.
     */
    companion object {
        private const val ID = "id"
        private const val FILE_NAME = "fileName"
        private const val STREAM_URL = "mobileStreamUrl"
        private const val IS_ENABLED = "isEnabled"
        private const val RECORD_END_DATE = "recordEndDate"
        private const val RECORD_START_DATE = "recordStartDate"
        private const val VOD_TYPE = "vodType"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        private const val TIME_STAMP = "timeStamp"
    }


}
