/*
 * Defines five controller events as data-free objects, so each has one instance and subscribers
 * match it by identity.
 */
package kr.co.braterex.twice.util.rx.event

sealed class LiveControllerEvent : TwiceEvent() {
    object DoReduceEvent : LiveControllerEvent()
    object DoPipEvent:LiveControllerEvent()
    object DoRadioEvent: LiveControllerEvent()
    object DoLockEvent: LiveControllerEvent()
    object ChangeRotation: LiveControllerEvent()
}
