/*
 * Lists the fixed live-play outcomes: auth failure, banned user, not started, API failure,
 * unavailable.
 */
package kr.co.braterex.twice.open.result

sealed class TwiceLiveResult {
    object UserAuthFail : TwiceLiveResult()
    object BanedUser : TwiceLiveResult()
    object LiveNotStarted : TwiceLiveResult()
    object LiveApiFail : TwiceLiveResult()
    object LiveNotAvailable : TwiceLiveResult()
}
