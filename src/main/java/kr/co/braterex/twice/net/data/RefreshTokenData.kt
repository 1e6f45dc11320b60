/*
 * Gson-mapped reply carrying two tokens, with the accessToken and chattingToken keys bound to
 * properties through private constants.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class RefreshTokenData(
    @SerializedName(ACCESS) val accessToken: String,
    @SerializedName(CHATTING) val chattingToken: String
) {
    companion object {
        private const val ACCESS = "accessToken"
        private const val CHATTING = "chattingToken"
    }
}
