/*
 * Gson fills all three fields from JSON MESSAGE, VERSION and RESULT keys.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class UpdateGson(
    @SerializedName("MESSAGE") val message: String,
    @SerializedName("VERSION") val version: String,
    @SerializedName("RESULT") val result: String
)
