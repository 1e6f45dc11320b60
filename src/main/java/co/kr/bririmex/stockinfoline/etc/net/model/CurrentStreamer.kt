/*
 * Gson model of a streamer account. Every parameter has a default, so Kotlin generates a
 * no-argument constructor that Gson can use, and keys missing from the JSON keep these defaults
 * instead of becoming null.
 */
package co.kr.bririmex.stockinfoline.etc.net.model

import com.google.gson.annotations.SerializedName

data class CurrentStreamer(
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
