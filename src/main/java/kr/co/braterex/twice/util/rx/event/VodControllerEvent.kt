/*
 * Player controller events. Only VodChatVisible carries data: the requested chat visibility. The
 * rest are payload-free singleton objects, so receivers match them by identity.
 */
package kr.co.braterex.twice.util.rx.event

sealed class VodControllerEvent:TwiceEvent() {
    data class VodChatVisible(val isVisible:Boolean):VodControllerEvent()
    object DoReduceEvent:VodControllerEvent()
    object DoPipEvent:VodControllerEvent()
    object DoRadioEvent:VodControllerEvent()
    object DoLockEvent:VodControllerEvent()
    object ChangeRotation:VodControllerEvent()
    object ShowSetting:VodControllerEvent()
}
