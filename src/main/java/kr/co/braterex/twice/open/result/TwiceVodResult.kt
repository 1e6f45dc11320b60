/*
 * Lists the fixed VOD outcomes: not available, not found, or API failure.
 */
package kr.co.braterex.twice.open.result

sealed class TwiceVodResult {
    object VodNotAvailable : TwiceVodResult()
    object VodNotFound : TwiceVodResult()
    object VodApiFail : TwiceVodResult()
}
