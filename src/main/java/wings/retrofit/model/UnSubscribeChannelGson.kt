package wings.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Same keys as SubscribeChannelGson; RESULT1 to RESULT3 hold MESSAGE, CHANNEL and RESULT
 * respectively.
 */
data class UnSubscribeChannelGson(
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
