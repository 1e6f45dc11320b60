/*
 * Models one streamer record that Gson deserializes, nesting a PartnersData object under the
 * partner key and keeping its timestamps as raw strings.
 */
package kr.co.braterex.twice.net.data

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so a key absent from the JSON can leave these non-null
 * properties holding null.
 */
data class StreamerData(

    @SerializedName(ID)
    val id: Int,
    @SerializedName(STREAMER_NAME)
    val streamerName: String,
    @SerializedName(STREAMER_ROLE)
    val streamerRole: String,
    @SerializedName(PARTNER)
    val partner: PartnersData,
    @SerializedName(CREATED_AT)
    val createdAt: String,
    @SerializedName(UPDATED_AT)
    val updatedAt: String,
)
{
    companion object {
        private const val ID = "id"
        private const val STREAMER_NAME = "streamerName"
        private const val STREAMER_ROLE = "streamerRole"
        private const val PARTNER = "partner"
        private const val CREATED_AT = "createdAt"
        private const val UPDATED_AT = "updatedAt"

    }
}
