/*
 * The four VOD chat states held in chatState, starting at NotInit.
 */
package kr.co.braterex.twice.ui.vod

sealed class VodChatState {
    object NotInit : VodChatState()
    object Fail : VodChatState()
    object Empty : VodChatState()
    object Chat : VodChatState()
}
