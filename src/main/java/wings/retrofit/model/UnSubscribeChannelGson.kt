/*
 * Gson fills three read-only fields from a JSON object, taking the key strings from the companion
 * constants.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Same keys as SubscribeChannelGson: MESSAGE, CHANNEL and RESULT.
 */
data class UnSubscribeChannelGson(
    @SerializedName(MESSAGE) val message: String,
    @SerializedName(CHANNEL) val channel: String,
    @SerializedName(RESULT) val result: String
){

    /**
     * Private, so only these annotations use them.
     */
    companion object{
        private const val MESSAGE = "MESSAGE"
        private const val CHANNEL = "CHANNEL"
        private const val RESULT = "RESULT"
    }
}
