/*
 * Holds the result of the check and sign-in calls, which Gson fills by matching the JSON keys
 * named in the companion constants to the constructor properties, with the tokens object parsed
 * into a nested WownetTokenData.
 */
package kr.co.braterex.twice.net.united

import com.google.gson.annotations.SerializedName
import kr.co.braterex.twice.net.data.wownet.WownetTokenData

data class UnitedCheckData(@SerializedName(PARTNER_ID)
                           val partnerId: Int,
                           @SerializedName(USERNAME)
                           val username: String,
                           @SerializedName(NICKNAME)
                           val nickname: String,
                           @SerializedName(TOKENS)
                           val token: WownetTokenData
                           ): UnitedRetrofitData() {
    /**
     * These must be const so the annotations can use them as compile-time values.
     */
    companion object {
        private const val PARTNER_ID = "partnerId"
        private const val USERNAME = "username"
        private const val NICKNAME = "nickname"
        private const val TOKENS = "tokens"
    }
}
