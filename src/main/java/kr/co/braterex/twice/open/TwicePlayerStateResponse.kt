/*
 * Turns a numeric player state code back into its TwicePlayerState, matching 200 to 205 and 208;
 * any other number, including 209, yields ERROR.
 */
package kr.co.braterex.twice.open

import kotlin.jvm.JvmStatic

object TwicePlayerStateResponse {
    /**
     * Lets Java call getState directly on the object without going through INSTANCE.
     */
    @JvmStatic
    fun getState(value: Int): TwicePlayerState {
        return when (value) {
            200 -> TwicePlayerState.PLAYER_FINISH
            201 -> TwicePlayerState.REQUIRE_LOGIN
            202 -> TwicePlayerState.KICK
            203 -> TwicePlayerState.CHAT_ROOM_CHANGE
            204 -> TwicePlayerState.DUPLICATE_DEVICE
            205 -> TwicePlayerState.DISCONNECTED
            208 -> TwicePlayerState.EXPIRED
            else -> TwicePlayerState.ERROR
        }
    }
}
