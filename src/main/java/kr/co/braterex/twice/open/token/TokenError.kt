/*
 * Throwable with a fixed message saying the session expired and a new login is needed.
 */
package kr.co.braterex.twice.open.token

class TokenError : Throwable() {
    override val message: String
        get() = "세션이 만료되었습니다 다시 로그인 해 주세요"
}
