/*
 * Gson model for clearChannels' reply, with MESSAGE and RESULT strings; the companion constants
 * repeat those JSON key names.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class ClearChannelGson(
    @SerializedName("MESSAGE")
    val message: String
    , @SerializedName("RESULT")
    val result: String
){
    companion object {
        private const val MESSAGE = "MESSAGE"
        private const val RESULT = "RESULT"
    }
}
