/*
 * Describes one partner record as Gson reads it from JSON. Each constructor property is bound to a
 * JSON key through @SerializedName, and the record belongs to the sealed UnitedRetrofitData
 * family.
 */
package kr.co.braterex.twice.net.united

import com.google.gson.annotations.SerializedName

/**
 * The timestamps stay raw strings, so no date format is checked at parse time. A key missing from
 * the JSON leaves its property null when Gson builds the object, despite the non-null Kotlin type.
 */
data class UnitedPartnerInquiryData(
    @SerializedName(ID)
    val id: Int,
    @SerializedName(UNIQUE_ID)
    val uniqueId: String,
    @SerializedName(DISPLAY_NAME)
    val displayName: String,
    @SerializedName(SERVICE_NAME)
    val serviceName: String,
    @SerializedName(NOTICE)
    val notice: String,
    @SerializedName(TOP_BANNER)
    val topBanner: String,
    @SerializedName(BOTTOM_BANNER)
    val bottomBanner: String,
    @SerializedName(SKIN_COLOR)
    val skinColor: String,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String
) : UnitedRetrofitData() {
    companion object {
        private const val ID = "id"
        private const val UNIQUE_ID = "uniqueId"
        private const val DISPLAY_NAME = "displayName"
        private const val SERVICE_NAME = "serviceName"
        private const val NOTICE = "notice"
        private const val TOP_BANNER = "topBanner"
        private const val BOTTOM_BANNER = "bottomBanner"
        private const val SKIN_COLOR = "skinColor"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
    }
}
