package kr.co.braterex.twice.open

/**
 * 로그인 결과 이벤트 전달
 */
sealed class LoginResult {
    /**
     * reason carries a message describing the failure.
     */
    data class Fail(val reason: String) : LoginResult()
    object NeedAnonymousLogin : LoginResult() // Anonymous 로그인 필요
    object Success : LoginResult()
}
