package wings.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * RESULT1 to RESULT3 hold the JSON keys MESSAGE, CHANNEL and RESULT, not three result fields.
 */
data class SubscribeChannelGson(
    @SerializedName(RESULT1) val message: String,
    @SerializedName(RESULT2) val channel: String,
    @SerializedName(RESULT3) val result: String
){

    companion object{
        private const val RESULT1 = "MESSAGE"
        private const val RESULT2 = "CHANNEL"
        private const val RESULT3 = "RESULT"
    }
}
