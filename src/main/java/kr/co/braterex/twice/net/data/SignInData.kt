/*
 * Holds the three token strings that Gson reads from a sign-in JSON response, each property bound
 * to its key through a private companion constant.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class SignInData(
    @SerializedName(ACCESS)
    val accessToken: String,
    @SerializedName(REFRESH)
    val refreshToken: String,
    @SerializedName(CHATTING)
    val chattingToken: String
){
    companion object {
        private const val ACCESS = "accessToken"
        private const val REFRESH = "refreshToken"
        private const val CHATTING = "chattingToken"
    }
}
