/*
 * Gson model of the logged-in account. Parsing reads the nested "partner" object into a
 * WownetPartnerData. It also turns the "role" and "group" strings into the Role and Group enums
 * nested in the WownetRetrofitData supertype.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

data class WownetLoginUserData(
    @SerializedName(ID)
    val id: Long,
    @SerializedName(USERNAME)
    val username: String,
    @SerializedName(NICKNAME)
    val nickname: String,
    @SerializedName(PARTNER)
    val partner: WownetPartnerData,
    @SerializedName(ROLE)
    val role: Role,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String,
    @SerializedName(TIME_STAMP)
    val timeStamp: Long,
    @SerializedName(GROUP)
    val group: Group
) : WownetRetrofitData() {
    companion object {
        private const val ID = "id"
        private const val USERNAME = "username"
        private const val NICKNAME = "nickname"
        private const val PARTNER = "partner"
        private const val ROLE = "role"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        private const val TIME_STAMP = "timeStamp"
        private const val GROUP = "group"
    }
}
