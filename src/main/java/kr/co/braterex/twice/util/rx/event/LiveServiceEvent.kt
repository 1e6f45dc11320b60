/*
 * Lists the events a live-stream service can report: missing or wrong intent data, chat login and
 * sending outcomes, kicks, duplicate devices, disconnects, room changes, session expiry, and
 * streaming state and URL. Each failure event carries the caught exception, which may be null.
 * Events without data are objects, and events with data are data classes compared by value.
 */
package kr.co.braterex.twice.util.rx.event

import java.util.ArrayList

import kr.co.braterex.twice.ui.player.chat.ChatAdapterData

sealed class LiveServiceEvent : TwiceEvent() {

    object IntentDataEmpty : LiveServiceEvent()
    object IntentDataWrong:LiveServiceEvent()

    object ChatLogin : LiveServiceEvent()
    /**
     * Each login failure defaults code to its matching constant, so a subscriber can tell the
     * cause from code without checking the class; callers may still pass another string.
     */
    data class ChatLoginJwtUidFail(val exception: Exception?, val code : String = AUTH_JWT_UID_FAIL) : LiveServiceEvent()
    data class ChatLoginJwtFail(val exception: Exception?, val code : String = AUTH_JWT_FAIL) : LiveServiceEvent()
    data class ChatLoginAnonymousUidFail(val exception: Exception?, val code : String = AUTH_ANONYMOUS_UID_FAIL) : LiveServiceEvent()
    data class ChatLoginAnonymousFail(val exception: Exception?, val code : String = AUTH_ANONYMOUS_FAIL) : LiveServiceEvent()

    data class ChatAllData(val data: ArrayList<ChatAdapterData>) : LiveServiceEvent()
    object SendChatNeedLogin : LiveServiceEvent()
    object SendChatBanWord : LiveServiceEvent()
    data class SendChatSuccess(val data: ChatAdapterData) : LiveServiceEvent()
    data class SendChatFail(val exception: Exception?) : LiveServiceEvent()

    object Kick : LiveServiceEvent()
    object DuplicateDevice : LiveServiceEvent()
    object Disconnect : LiveServiceEvent()
    object ChatRoomChange : LiveServiceEvent()

    object SessionExpired : LiveServiceEvent()

    data class StreamingStatus(val isStart: Boolean) : LiveServiceEvent()
    data class StreamingUrl(val url: String) : LiveServiceEvent()

    /**
     * These are private, so their values leave this class only through each event's code property.
     */
    companion object {
        private const val AUTH_JWT_UID_FAIL = "AUTH_JWT_UID_FAIL"
        private const val AUTH_JWT_FAIL = "AUTH_JWT_FAIL"
        private const val AUTH_ANONYMOUS_UID_FAIL = "AUTH_ANONYMOUS_UID_FAIL"
        private const val AUTH_ANONYMOUS_FAIL = "AUTH_ANONYMOUS_FAIL"
    }
}
