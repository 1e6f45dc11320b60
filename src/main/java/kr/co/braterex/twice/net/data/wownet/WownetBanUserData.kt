/*
 * Gson model of a single ban record, tied to a schedule by scheduleId. It extends
 * WownetRetrofitData, which lets it name BanType without qualification. Its private companion
 * constants supply the JSON key for each property.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

data class WownetBanUserData(
    @SerializedName(ID)
    val id: Int,
    @SerializedName(SCHEDULE_ID)
    val scheduleId: Long,
    @SerializedName(USERNAME)
    val username: String,
    @SerializedName(NICKNAME)
    val nickname: String,
    @SerializedName(BAN_TYPE)
    val banType: BanType,
    @SerializedName(IS_ENABLED)
    val isEnabled: Boolean,
    @SerializedName(REMOVE_DATE)
    val removeDate: String,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String
) : WownetRetrofitData() {
    companion object {
        private const val ID = "id"
        private const val SCHEDULE_ID = "scheduleId"
        private const val USERNAME = "username"
        private const val NICKNAME = "nickname"
        private const val BAN_TYPE = "banType"
        private const val IS_ENABLED = "isEnabled"
        private const val REMOVE_DATE = "removeDate"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
    }
}
