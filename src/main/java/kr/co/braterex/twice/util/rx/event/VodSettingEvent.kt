/*
 * Settings events: ChangeSpeed carries a Float playback speed, and Dismiss has no payload.
 */
package kr.co.braterex.twice.util.rx.event

sealed class VodSettingEvent : TwiceEvent() {
    data class ChangeSpeed(val speed: Float) : VodSettingEvent()
    object Dismiss : VodSettingEvent()
}
