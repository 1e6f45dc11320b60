/*
 * Window gesture events: a confirmed single tap, or a scroll with previous and current
 * coordinates.
 */
package kr.co.braterex.twice.util.rx.event

sealed class WindowGestureEvent:TwiceEvent() {
    object WindowSingleTapConfirmed:WindowGestureEvent()
    /**
     * Receivers derive movement from last and current x/y values.
     */
    data class WindowScroll(val lastX: Float, val lastY:Float, val x:Float, val y:Float):WindowGestureEvent()
}
