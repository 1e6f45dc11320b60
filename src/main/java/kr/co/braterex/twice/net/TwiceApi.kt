/*
 * Sends a token refresh to the Retrofit service of the vendor returned by Vendor.currentService().
 * KIWOOM and WOWNET each build their coroutine service and call refreshCoroutine. Any other vendor
 * throws a plain Exception. The nested classes only group the calls.
 */
package kr.co.braterex.twice.net

import kr.co.braterex.twice.net.data.account.TwiceRefreshTokenData
import kr.co.braterex.twice.net.kiwoom.TwiceRetrofitServiceKiwoom
import kr.co.braterex.twice.net.wownet.TwiceRetrofitServiceWownet
import kr.co.braterex.twice.vendor.Vendor

@Suppress("ClassName")
class TwiceApi {
    class Account {
        companion object {
            /**
             * This must be called from a coroutine. It returns whatever the chosen vendor service
             * yields for the given token.
             */
            suspend fun refresh(refreshToken: String): TwiceRefreshTokenData {
                return when (Vendor.currentService()) {
                    Vendor.Service.KIWOOM ->
                        TwiceRetrofitServiceKiwoom.Account.createCoroutine().refreshCoroutine(refreshToken)
                    Vendor.Service.WOWNET ->
                        TwiceRetrofitServiceWownet.Account.createCoroutine().refreshCoroutine(refreshToken)
                    else -> throw Exception()
                }
            }
        }
    }
}
