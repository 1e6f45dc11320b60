/*
 * Holds the tokens returned for a user, which Gson reads from the keys named in the companion
 * object. Only refreshToken is nullable, and refreshTokenOrEmpty gives callers a non-null value
 * for it.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

data class WownetTokenData(
    @SerializedName(ACCESS_TOKEN)
    val accessToken: String,

    @SerializedName(CHATTING_TOKEN)
    val chattingToken: String,

    @SerializedName(CREATED_AT)
    val createdAt: String,

    @SerializedName(REFRESH_TOKEN)
    val refreshToken: String?,

    @SerializedName(WMS_AUTH_TOKEN)
    val wmsAuthToken: String,

    @SerializedName(VOD_WMS_AUTH_TOKEN)
    val vodWmsAuthToken: String
) {
    /**
     * Turns a null, empty or whitespace-only refresh token into an empty string, so callers get ""
     * rather than null.
     */
    val refreshTokenOrEmpty: String
        get() = if (refreshToken.isNullOrBlank()) {
            ""
        } else {
            // The isNullOrBlank contract smart-casts refreshToken to non-null here, so it is
            // returned unchanged: "abc" stays "abc", while " " was already turned into "" above.
            refreshToken
        }

    companion object {
        private const val ACCESS_TOKEN = "accessToken"
        private const val CHATTING_TOKEN = "chattingToken"
        private const val CREATED_AT = "createdAt"
        private const val REFRESH_TOKEN = "refreshToken"
        private const val WMS_AUTH_TOKEN = "wmsAuthToken"
        private const val VOD_WMS_AUTH_TOKEN = "vodWmsAuthToken"
    }
}
