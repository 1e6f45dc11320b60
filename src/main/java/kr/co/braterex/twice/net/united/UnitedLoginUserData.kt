/*
 * Holds the current-user record returned by the me call, mapped by Gson from the keys in the
 * companion constants. Gson fills it by reflection without a usable constructor, so a missing key
 * leaves a non-null String property null or a number at zero instead of failing. Timestamps stay
 * unparsed strings.
 */
package kr.co.braterex.twice.net.united

import com.google.gson.annotations.SerializedName

data class UnitedLoginUserData(
    @SerializedName(ID)
    val id: Long,
    @SerializedName(IS_ENABLED)
    val isEnabled: Boolean,
    @SerializedName(USERNAME)
    val username: String,
    @SerializedName(NICKNAME)
    val nickname: String,
    @SerializedName(ROLE)
    val role: String,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String,
    @SerializedName(TIME_STAMP)
    val timeStamp: Long
): UnitedRetrofitData() {
    companion object {
        private const val ID = "id"
        private const val IS_ENABLED = "isEnabled"
        private const val USERNAME = "username"
        private const val NICKNAME = "nickname"
        private const val ROLE = "role"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        private const val TIME_STAMP = "timeStamp"
    }
}
