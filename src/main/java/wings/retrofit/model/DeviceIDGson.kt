/*
 * Gson model shared by the registerDevice and updateDevice replies, with MESSAGE, SERIAL and
 * RESULT; its properties are var, so callers may change them after parsing.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class DeviceIDGson(
    @SerializedName("MESSAGE")
    var message : String
    , @SerializedName("SERIAL")
    var serial : String
    , @SerializedName("RESULT")
    var result : String
){
    companion object {
        private const val RESULT1 = ""
        private const val RESULT2 = ""
        private const val RESULT3 = ""
    }
}
