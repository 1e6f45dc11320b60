/*
 * Gson model holding the MESSAGE and RESULT strings of a server reply.
 */
package wings.retrofit.model

import com.google.gson.annotations.SerializedName

data class AllMetadataGson(
    @SerializedName("MESSAGE")
    val message: String
    , @SerializedName("RESULT")
    val result: String
)
