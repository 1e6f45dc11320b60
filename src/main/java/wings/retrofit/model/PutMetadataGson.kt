/*
 * Gson fills four fields from a JSON object's MESSAGE, VALUE, RESULT and KEY keys.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class PutMetadataGson(
    @SerializedName("MESSAGE") val message: String,
    @SerializedName("VALUE") val value: String,
    @SerializedName("RESULT") val result: String,
    @SerializedName("KEY") val key: String
)
