/*
 * Gson model for clearMetadata's reply, holding the MESSAGE and RESULT strings.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class ClearMetadataGson(
    @SerializedName("MESSAGE")
    val message: String
    , @SerializedName("RESULT")
    val result: String
)
