package kr.co.braterex.twice.open

/**
 * United 로그인 결과 이벤트 전달
 */
sealed class LoginResultUnited {
    /**
     * Carries the partner id and nickname of the connected United account.
     */
    data class Success(val partnerId: Int, val nickname: String) : LoginResultUnited()
    data class Fail(val reason: String) : LoginResultUnited()
    object NotAvailable : LoginResultUnited() // 현재 United 로그인 연결 되지 않은 상태
    object NeedAnonymousLogin : LoginResultUnited() // Anonymous 로그인 필요
}
