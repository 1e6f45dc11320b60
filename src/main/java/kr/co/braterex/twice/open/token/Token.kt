package kr.co.braterex.twice.open.token

import javax.inject.Inject
import javax.inject.Singleton

import kr.co.braterex.twice.net.data.RefreshTokenData
import kr.co.braterex.twice.util.currentTimestamp

@Singleton
class Token @Inject constructor() {
    var data : TokenData = TokenData()

    fun isLogin(): Boolean {
        return data.chattingToken.isNotBlank()
    }

    /**
     * 마지막 갱신 후 1 시간 미만이면 AVAILABLE,
     * 최초 발급 후 24 시간 미만이면 REFRESH, 그 외는 INVALIDATED
     */
    fun checkTime(): TokenValidation {
        val checkTimestamp = currentTimestamp() //타임스탬프 깃점
        // Integer division floors to whole hours: 59 minutes gives 0, so still AVAILABLE; 61
        // minutes gives 1.
        val limitTime = (checkTimestamp - data.timestamp)/(1000*60*60)
        // With the default TokenData both stamps are 0, so elapsed time since the epoch yields
        // INVALIDATED.
        return when {
            limitTime < 1 -> TokenValidation.AVAILABLE
            (checkTimestamp - data.beginStamp)/(1000*60*60) < 24 -> TokenValidation.REFRESH
            else -> TokenValidation.INVALIDATED
        }
    }

    val chattingToken: String get() {
        // An expired access window yields an empty string, not an exception.
        if (checkTime() != TokenValidation.AVAILABLE) return ""
        return data.chattingToken
    }

    val accessToken: String get() {
        if (checkTime() != TokenValidation.AVAILABLE) return ""
        return data.accessToken
    }

    val refreshToken: String get() {
        // The refresh token stays usable during REFRESH and is withheld only once 24 hours pass
        // since beginStamp.
        if (checkTime() == TokenValidation.INVALIDATED) return ""
        return data.refreshToken
    }

    val wmsToken: String get() {
        return data.wmsToken
    }

    fun tokenRefresh(refreshTokenData: RefreshTokenData) {
        data.accessToken = refreshTokenData.accessToken
        data.chattingToken = refreshTokenData.chattingToken
        // Only the hourly window resets; beginStamp is untouched, so refreshing cannot extend the
        // 24 hour limit.
        data.timestamp = currentTimestamp()
    }

    fun classifyForLogin() : ClassifyToLogin {
        return when {
            // Login is judged by the chatting token being non-blank, checked before any time
            // validation.
            !isLogin() -> ClassifyToLogin.ANONYMOUS
            checkTime() == TokenValidation.REFRESH -> ClassifyToLogin.REFRESH
            checkTime() == TokenValidation.INVALIDATED -> ClassifyToLogin.INVALIDATED
            else -> ClassifyToLogin.LOGIN
        }
    }

    enum class TokenValidation {
        AVAILABLE,   // limit 1 미만 = 토큰 사용 가능 / 절대 값이 1 시간이 지나지 않은 경우
        REFRESH,     // 토큰 만료 / Refresh Token 은 사용 가능
        INVALIDATED  // 최초 발급 후 24 시간 이상 = 토큰 무효
    }

    enum class ClassifyToLogin {
        LOGIN,       // 로그인 할 수 있는 상황
        ANONYMOUS,   // 로그인 하지 않은 상태
        REFRESH,     // 토큰 갱신 필요 -> tokenRefresh 후 LOGIN
        INVALIDATED  // 로그인 재요청 필요
    }
}
