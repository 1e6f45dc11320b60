/*
 * Wraps a list of Data entries with a status string as one response.
 */
package kr.co.braterex.twice.net.wownet

data class OldVodData(
    val data: List<Data>,
    val status: String
)
