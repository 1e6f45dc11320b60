/*
 * Gson model for getMetadata's reply, holding one KEY and its VALUE string.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class MetadataGson(
    @SerializedName("KEY")
    val key: String
    , @SerializedName("VALUE")
    val value: String
)
