/*
 * Gson model for checkDevice's reply, read from the MESSAGE, STATE and RESULT keys; if a key is
 * absent, Gson leaves that non-null property null.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class CheckDeviceGson(
    @SerializedName("MESSAGE")
    val message: String
    , @SerializedName("STATE")
    val state: String
    , @SerializedName("RESULT")
    val result : String
){
    companion object {
        private const val MESSAGE = "MESSAGE"
        private const val STATE = "STATE"
        private const val RESULT = "RESULT"
    }
}
