/*
 * Describes the shapes of viewer records that the chat code writes to and reads from Firebase
 * Realtime Database, with one subclass per variant. Each property is a var with a default, so the
 * Firebase mapper can build an instance with no arguments and then fill it field by field.
 * @IgnoreExtraProperties makes reads skip stored keys that have no matching property.
 */
package kr.co.braterex.twice.ui.player.chat

import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.ServerValue
import kr.co.braterex.twice.ui.player.ChatManager

sealed class ViewersData {

    /**
     * Kept private to the sealed class, these role strings are still visible to the nested
     * subclasses, which use them as their default role.
     */
    companion object {
        private const val ROLE_ANONYMOUS = "ANONYMOUS"
        private const val ROLE_USER = "USER"
    }

    @IgnoreExtraProperties
    data class Kiwoom(
        var id: String = ""
        , var nickname: String = ""
        , var role: String = ROLE_USER
        , var timestamp: Long = 0
        , var uid: String = ""
        , var username: String = ""
    ) : ViewersData()

    @IgnoreExtraProperties
    data class Wownet(
        var device: String = ChatManager.DEVICE_DATA,
        var Is_blocked_chat: Boolean = false,
        var nickname: String = "",
        var role: String = ROLE_USER,
        var timestamp: Long = 0,
        var user_id: Long = 0,
        var username: String = ""
    ):ViewersData()

    /**
     * Unlike Wownet, this variant defaults to the anonymous role and stores user_id as a String
     * instead of a Long.
     */
    @IgnoreExtraProperties
    data class WownetAnonymous(
        var device: String = ChatManager.DEVICE_DATA,
        var Is_blocked_chat: Boolean = false,
        var nickname: String = "",
        var role: String = ROLE_ANONYMOUS,
        var timestamp: Long = 0,
        var user_id: String = "",
        var username: String = ""
    ):ViewersData()

    /**
     * serverTimestamp defaults to ServerValue.TIMESTAMP, a placeholder that the database replaces
     * with its own clock time when the record is written.
     */
    @IgnoreExtraProperties
    data class United(
        var device: String = ChatManager.DEVICE_DATA
        , var IsBlockedChat: Boolean = false
        , var nickname: String = ""
        , var role: String = ROLE_USER
        , var partnerId: Int = 0
        , var serverTimestamp: Map<String, String> = ServerValue.TIMESTAMP
        , var timestamp: Long = 0
        , var userId: Long = 0
        , var username: String = ""
    ) : ViewersData()

    /**
     * Here serverTimestamp is a plain Long with a default of 0, so no server time placeholder is
     * written unless the caller sets one.
     */
    @IgnoreExtraProperties
    data class UnitedAnonymous(
        var device: String = ChatManager.DEVICE_DATA
        , var IsBlockedChat: Boolean = false
        , var nickname: String = ""
        , var role: String = ROLE_ANONYMOUS
        , var partnerId: Int = 0
        , var serverTimestamp: Long = 0
        , var timestamp: Long = 0
        , var userId: String = ""
        , var username: String = ""
    ): ViewersData()
}
