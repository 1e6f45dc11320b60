/*
 * Carries a word with its id, an enabled flag and creation and update times, filled by Gson from
 * the keys in the companion; the times stay raw strings.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class BanWordData(
    @SerializedName(ID)
    val id: Int,
    @SerializedName(WORD)
    val word: String,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String,
    @SerializedName(ENABLED)
    val enabled: Boolean,
) {
    companion object {
        private const val ID = "id"
        private const val WORD = "word"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        private const val ENABLED = "enabled"
    }
}
