/*
 * Gson fills both fields from the JSON MESSAGE and RESULT keys.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class RemoveMetadataGson(
    @SerializedName("MESSAGE") val message: String,
    @SerializedName("RESULT") val result: String
)
