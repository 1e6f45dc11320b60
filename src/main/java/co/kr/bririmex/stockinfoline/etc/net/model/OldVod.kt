/*
 * Gson model pairing a VOD title with its url, both defaulting to empty.
 */
package co.kr.bririmex.stockinfoline.etc.net.model

import com.google.gson.annotations.SerializedName

data class OldVod(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("url")
        val url: String = ""
)
