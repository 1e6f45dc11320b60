/*
 * Models one ban word entry that Gson deserializes, with an on/off flag and raw string timestamps.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

data class UnitedBanWordData(


    @SerializedName(ID)
    val id: Int,
    @SerializedName(WORD)
    val word: String,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String,
    @SerializedName(ENABLED)
    val enabled : Boolean,

)
{
    companion object {
        private const val ID = "id"
        private const val WORD = "word"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"
        /**
         * The JSON key is isEnabled while the property is enabled, so this constant must keep the
         * isEnabled spelling for Gson to fill the flag.
         */
        private const val ENABLED = "isEnabled"

    }
}
