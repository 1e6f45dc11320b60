/*
 * Gson model that maps a user payload's nickname, partner id, tokens and username onto Kotlin
 * properties.
 */
package co.kr.bririmex.stockinfoline.etc.net.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so JSON keys that are absent keep these values.
 */
data class TwiceUserData(
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("partnerId")
    val partnerId: Int = 0,
    @SerializedName("tokens")
    val tokens: Tokens = Tokens(),
    @SerializedName("username")
    val username: String = ""
)
