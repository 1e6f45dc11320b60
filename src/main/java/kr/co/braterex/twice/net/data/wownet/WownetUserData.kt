/*
 * Models a user read by Gson, with the "tokens" key mapped to the token property as a nested
 * WownetTokenData, plus ban and chat-blocking flags. Like the schedule model, it extends
 * WownetRetrofitData and keeps its key names in the companion object.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

data class WownetUserData(
    @SerializedName(USERNAME)
    val username: String,

    @SerializedName(NICKNAME)
    val nickname: String,

    @SerializedName(TOKENS)
    val token: WownetTokenData,

    @SerializedName(ROLE)
    val role: Role,

    @SerializedName(IS_BAN)
    val isBan: Boolean,

    @SerializedName(IS_BLOCKING_CHAT)
    val isBlockingChat: Boolean
) : WownetRetrofitData() {
    companion object {
        private const val USERNAME = "username"
        private const val NICKNAME = "nickname"
        private const val TOKENS = "tokens"
        private const val ROLE = "role"
        private const val IS_BAN = "isBan"
        private const val IS_BLOCKING_CHAT = "isBlockingChat"
    }
}
