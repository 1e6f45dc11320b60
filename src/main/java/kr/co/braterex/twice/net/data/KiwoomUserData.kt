/*
 * Bundles several status strings, two account flags, an id, a nickname and a nested SignInData
 * under tokens, all read by Gson from the companion's keys.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class KiwoomUserData (
    @SerializedName(ELW)
    val elw: String,
    @SerializedName(EXCHANGE)
    val foreignExchange: String,
    @SerializedName(FUTURES)
    val foreignFutures: String,
    @SerializedName(FREE_MEMBER)
    val freeMember: Boolean,
    @SerializedName(OPTIONS)
    val futuresOptions: String,
    @SerializedName(ID)
    val id: String,
    @SerializedName(LIVE_APPLY)
    val liveApply: Boolean,
    @SerializedName(NICK_NAME)
    val nickname: String,
    @SerializedName(TOKENS)
    val tokens: SignInData
) {
    companion object {
        private const val ELW = "elw"
        /**
         * Constant names and keys differ here: EXCHANGE holds foreignExchange, FUTURES holds
         * foreignFutures and OPTIONS holds futuresOptions, so change the string to change the key.
         */
        private const val EXCHANGE = "foreignExchange"
        private const val FREE_MEMBER = "freeMember"
        private const val FUTURES = "foreignFutures"
        private const val ID = "id"
        private const val LIVE_APPLY = "liveApply"
        private const val NICK_NAME = "nickname"
        private const val OPTIONS = "futuresOptions"
        private const val TOKENS = "tokens"
    }
}
