/*
 * Keeps one process-wide login session: a shared token plus profile fields, filled by three login
 * paths that call remote account services and report the outcome through a callback. The first
 * path works only for two Vendor app names; the other two use the united service, one checking a
 * ticket and one logging in with credentials and then refreshing against a schedule. Each success
 * replaces token.data with a new TokenData stamped with currentTimestamp(), and each HTTP failure
 * replaces it with blank strings, while other errors leave it unchanged. Calls are not serialized,
 * so overlapping logins write the same shared fields.
 */
package kr.co.braterex.twice.open

import kr.co.braterex.twice.net.data.wownet.WownetRetrofitData
import kr.co.braterex.twice.net.united.TwiceRetrofitServiceUnited
import kr.co.braterex.twice.net.wownet.TwiceRetrofitServiceWownet
import kr.co.braterex.twice.open.token.Token
import kr.co.braterex.twice.open.token.TokenData
import kr.co.braterex.twice.util.currentTimestamp
import kr.co.braterex.twice.util.rx.twiceRxRetrofit
import kr.co.braterex.twice.vendor.Vendor
import retrofit2.HttpException

object TwiceLogin {

    /**
     * Public and mutable; accessToken() and isLogin() read it, and every login path swaps its
     * data.
     */
    var token: Token = Token()

    private var nickname: String = ""
    private var username: String = ""
    /**
     * isBan, isBlockingChat and role are set only by the first login path; the united paths leave
     * whatever values were there before.
     */
    private var isBan: Boolean = false
    private var isBlockingChat: Boolean = false
    private var role: WownetRetrofitData.Role = WownetRetrofitData.Role.USER

    fun accessToken(): String {
        return token.accessToken
    }

    fun isLogin(): Boolean {
        return token.isLogin()
    }

    /**
     * result gets Success, NeedAnonymousLogin on any HTTP error, or Fail with the exception
     * message (empty if it has none); any other app fails at once with no network call.
     */
    fun login(scheduleId: Long, ticket: String, username: String, result: (LoginResult) -> Unit) {
        when (Vendor.currentApp) {
            Vendor.AppName.WOWNET_WOWNET, Vendor.AppName.WOWNET_WOWBAND -> 
                TwiceRetrofitServiceWownet.Account.create().check(
                    scheduleId = scheduleId,
                    ticket = ticket,
                    username = username
                ).compose(twiceRxRetrofit()).subscribe({ data ->
                    isBan = data.isBan
                    isBlockingChat = data.isBlockingChat
                    TwiceLogin.nickname = data.nickname
                    // The qualifier is required because the username parameter shadows the
                    // property; unqualified, this would target the read-only parameter and not
                    // compile.
                    TwiceLogin.username = data.username
                    role = data.role

                    // The timestamp is taken when the response arrives, not when the request was
                    // sent.
                    token.data = TokenData(
                        data.token.refreshTokenOrEmpty,
                        data.token.accessToken,
                        data.token.chattingToken,
                        data.token.wmsAuthToken,
                        currentTimestamp()
                    )

                    result(LoginResult.Success)
                }, { e ->
                    when (e) {
                        is HttpException -> {
                            // Any HTTP status blanks all stored tokens before asking for anonymous
                            // login.
                            token.data = TokenData("", "", "", "", currentTimestamp())
                            result(LoginResult.NeedAnonymousLogin)
                        }
                        else -> 
                            result(LoginResult.Fail(e.localizedMessage ?: ""))
                    }
                })
            else -> 
                result(LoginResult.Fail("Not available application"))
        }

    }

    /**
     * The nickname argument is sent as the username field; Success carries the partnerId and
     * nickname from the response, not the argument.
     */
    fun login(
        partnerUniqueId: String,
        scheduleId: Long,
        ticket : String,
        nickname: String,
        result: (LoginResultUnited) -> Unit){
        TwiceRetrofitServiceUnited.Account.create().check(
            partnerUniqueId = partnerUniqueId,
            scheduleId = scheduleId,
            ticket = ticket,
            username = nickname
        ).compose(twiceRxRetrofit()).subscribe({ data ->
            this.nickname = data.nickname
            this.username = data.username

            token.data = TokenData(
                data.token.refreshTokenOrEmpty,
                data.token.accessToken,
                data.token.chattingToken,
                data.token.wmsAuthToken,
                currentTimestamp()
            )

            result(LoginResultUnited.Success(data.partnerId,data.nickname))
        }, { e ->
            when (e) {
                is HttpException -> {
                    token.data = TokenData("", "", "", "", currentTimestamp())
                    // Only 401 maps to NotAvailable; any other status, such as 403 or 500, maps to
                    // NeedAnonymousLogin.
                    when (e.code()) {
                        401 -> {
                            result(LoginResultUnited.NotAvailable)
                        }
                        else -> {
                            result(LoginResultUnited.NeedAnonymousLogin)
                        }
                    }
                }
                else ->
                    result(LoginResultUnited.Fail(e.localizedMessage ?: ""))
            }
        })
    }

    /**
     * Two chained calls: credential login, then a refresh scoped to scheduleId. nickname and
     * username are stored after the first step even if the refresh later fails, and Success is
     * reported only after both succeed.
     */
    fun login(
        partnerUniqueId: String,
        id: String,
        pw: String,
        scheduleId: Long,
        result: (LoginResultUnited) -> Unit
    ) {
        TwiceRetrofitServiceUnited.Account.create().login(
            partnerUniqueId = partnerUniqueId,
            username = id,
            password = pw
        ).compose(twiceRxRetrofit()).subscribe({ user ->

            this.nickname = user.nickname
            this.username = user.username

            // Exchange the login refresh token for schedule-scoped tokens
            TwiceRetrofitServiceUnited.Account.create().refresh(
                partnerUniqueId = partnerUniqueId,
                refreshToken = user.token.refreshTokenOrEmpty,
                scheduleId = scheduleId
            ).compose(twiceRxRetrofit()).subscribe({ data ->
                token.data = TokenData(
                    data.refreshTokenOrEmpty,
                    data.accessToken,
                    data.chattingToken,
                    data.wmsAuthToken,
                    currentTimestamp()
                )

                // partnerId and nickname come from the first login response; the refresh response
                // supplies only tokens.
                result(LoginResultUnited.Success(user.partnerId,user.nickname))
            }, { e ->
                when (e) {
                    is HttpException -> {
                        // Same mapping as the outer handler, so the caller cannot tell which of
                        // the two steps failed.
                        token.data = TokenData("", "", "", "", currentTimestamp())
                        when (e.code()) {
                            401 -> {
                                result(LoginResultUnited.NotAvailable)
                            }
                            else -> {
                                result(LoginResultUnited.NeedAnonymousLogin)
                            }
                        }
                    }
                    else ->
                        result(LoginResultUnited.Fail(e.localizedMessage ?: ""))
                }
            })
        }, { e ->
            when (e) {
                is HttpException -> {
                    // The credential step failed, so the refresh is never attempted.
                    token.data = TokenData("", "", "", "", currentTimestamp())
                    when (e.code()) {
                        401 -> {
                            result(LoginResultUnited.NotAvailable)
                        }
                        else -> {
                            result(LoginResultUnited.NeedAnonymousLogin)
                        }
                    }
                }
                else ->
                    result(LoginResultUnited.Fail(e.localizedMessage ?: ""))
            }
        })
    }


}
