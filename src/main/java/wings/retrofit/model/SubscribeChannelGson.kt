package wings.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * MESSAGE, CHANNEL and RESULT hold the JSON keys of the same names.
 */
data class SubscribeChannelGson(
    @SerializedName(MESSAGE) val message: String,
    @SerializedName(CHANNEL) val channel: String,
    @SerializedName(RESULT) val result: String
){

    companion object{
        private const val MESSAGE = "MESSAGE"
        private const val CHANNEL = "CHANNEL"
        private const val RESULT = "RESULT"
    }
}
