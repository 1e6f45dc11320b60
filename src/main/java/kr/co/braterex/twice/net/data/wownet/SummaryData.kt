/*
 * Gson model for a response whose one "data" key holds a SummarySubData.
 */
package kr.co.braterex.twice.net.data.wownet

import com.google.gson.annotations.SerializedName

data class SummaryData(
    @SerializedName(DATA)
    val data: SummarySubData
) : WownetRetrofitData() {
    companion object {
        private const val DATA = "data"
    }
}
