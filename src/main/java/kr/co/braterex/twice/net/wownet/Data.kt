/*
 * Describes one VOD entry whose property names mirror its source keys as written, snake_case
 * included.
 */
package kr.co.braterex.twice.net.wownet

/**
 * chaturl is typed Any, so its shape is left open.
 */
data class Data(
    val analid: String,
    val analnick: String,
    val chaturl: Any,
    val filename: String,
    val location: String,
    val playtime: Int,
    val read_count: Int,
    val rec_date: String,
    val room: String,
    val rtmpurl: String,
    val service_code: String,
    val service_id: Int,
    val thumbnail_url: String,
    val title: String,
    val url: String,
    val vod_id: Int
)
