/*
 * Gson model of a user record: the user's names, role and enabled flag, a nested Partner, and
 * creation, update and timestamp values kept as raw JSON fields.
 */
package co.kr.bririmex.stockinfoline.etc.net.model

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, so a no-argument constructor exists. The dates stay unparsed
 * strings.
 */
data class User(
    @SerializedName("createdAt")
    val createdAt: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("partner")
    val partner: Partner = Partner(),
    @SerializedName("role")
    val role: String = "",
    @SerializedName("timeStamp")
    val timeStamp: Int = 0,
    @SerializedName("updatedAt")
    val updatedAt: String = "",
    @SerializedName("username")
    val username: String = ""
)
