/*
 * Player states paired with numeric codes; 206 and 207 have no constant.
 */
package kr.co.braterex.twice.open

enum class TwicePlayerState(val value: Int) {
    PLAYER_FINISH(200),
    REQUIRE_LOGIN(201),
    KICK(202),
    CHAT_ROOM_CHANGE(203),
    DUPLICATE_DEVICE(204),
    DISCONNECTED(205),
    EXPIRED(208),
    ERROR(209);
}
