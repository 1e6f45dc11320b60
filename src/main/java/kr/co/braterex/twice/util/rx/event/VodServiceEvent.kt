/*
 * Service-side player events: play start, empty or wrong intent data, chat timestamp and full chat
 * data delivery, four chat login failures and session expiry. Each failure class pairs a nullable
 * exception with a code string that defaults to its own matching constant. Receivers can therefore
 * tell failures apart by code even when the exception is null.
 */
package kr.co.braterex.twice.util.rx.event

import kr.co.braterex.twice.ui.player.chat.ChatAdapterData

sealed class VodServiceEvent:TwiceEvent() {
    object Play:VodServiceEvent()
    object IntentDataEmpty:VodServiceEvent()
    object IntentDataWrong:VodServiceEvent()
    data class ChatTimestamp(val timestamp:Long):VodServiceEvent()
    /**
     * Holds the given mutable ArrayList, and data class equality compares its elements.
     */
    data class ChatAllData(val data:ArrayList<ChatAdapterData>):VodServiceEvent()

    data class ChatLoginJwtUidFail(
        val exception:Exception?,
        val code:String=AUTH_JWT_UID_FAIL
    ):VodServiceEvent()

    data class ChatLoginJwtFail(
        val exception:Exception?,
        val code:String=AUTH_JWT_FAIL
    ):VodServiceEvent()

    data class ChatLoginAnonymousUidFail(
        val exception:Exception?,
        val code:String=AUTH_ANONYMOUS_UID_FAIL
    ):VodServiceEvent()

    data class ChatLoginAnonymousFail(
        val exception:Exception?,
        val code:String=AUTH_ANONYMOUS_FAIL
    ):VodServiceEvent()

    object SessionExpired:VodServiceEvent()

    /**
     * Private, so outside code reads these codes only through each event's code property.
     */
    companion object {
        private const val AUTH_JWT_UID_FAIL:String="AUTH_JWT_UID_FAIL"
        private const val AUTH_JWT_FAIL:String="AUTH_JWT_FAIL"
        private const val AUTH_ANONYMOUS_UID_FAIL:String="AUTH_ANONYMOUS_UID_FAIL"
        private const val AUTH_ANONYMOUS_FAIL:String="AUTH_ANONYMOUS_FAIL"
    }
}
