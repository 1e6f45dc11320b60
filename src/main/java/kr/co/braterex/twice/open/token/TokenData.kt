/*
 * Holds session tokens with issue and refresh stamps; timestamp starts equal to beginStamp.
 */
package kr.co.braterex.twice.open.token

data class TokenData(
    val refreshToken : String,
    var accessToken : String,
    var chattingToken : String,
    var wmsToken : String,
    val beginStamp : Long,
    var timestamp : Long = beginStamp,
) {
    constructor() : this("", "", "", "", 0)
}
