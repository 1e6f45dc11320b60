/*
 * Holds the token payloads under one sealed parent, so a when over TwiceRefreshTokenData must
 * handle both Wownet and Kiwoom. Wownet has five token and timestamp fields; Kiwoom has only the
 * access and chatting tokens. Gson does not choose a subclass from a sealed parent by itself, so
 * deserialization has to target Wownet or Kiwoom directly, or use an adapter that picks one.
 */
package kr.co.braterex.twice.net.data.account

import com.google.gson.annotations.SerializedName

sealed class TwiceRefreshTokenData {
    data class Wownet(
        @SerializedName(ACCESS_TOKEN)
        val accessToken: String,
        @SerializedName(CHATTING_TOKEN)
        val chattingToken: String,
        @SerializedName(CREATED_AT)
        val createdAt: String,
        @SerializedName(REFRESH_TOKEN)
        val refreshToken: String,
        @SerializedName(WMS_AUTH_TOKEN)
        val wmsAuthToken: String
    ) : TwiceRefreshTokenData() {
        companion object {
            private const val ACCESS_TOKEN = "accessToken"
            private const val CHATTING_TOKEN = "chattingToken"
            private const val CREATED_AT = "createdAt"
            private const val REFRESH_TOKEN = "refreshToken"
            private const val WMS_AUTH_TOKEN = "wmsAuthToken"
        }
    }

    /**
     * ACCESS and CHATTING hold the same JSON keys as Wownet's ACCESS_TOKEN and CHATTING_TOKEN.
     * Each subclass needs its own companion because those constants are private.
     */
    data class Kiwoom(
        @SerializedName(ACCESS)
        val accessToken: String,
        @SerializedName(CHATTING)
        val chattingToken: String,
    ) : TwiceRefreshTokenData() {
        companion object {
            private const val ACCESS = "accessToken"
            private const val CHATTING = "chattingToken"
        }
    }
}
