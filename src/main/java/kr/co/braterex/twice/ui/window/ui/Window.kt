/*
 * A FrameLayout bound to one StandOutWindow, sharing that window's event bus and holding a
 * CompositeDisposable for its subscriptions. Its layout params start as a new
 * StandOutLayoutParams. setMoveTouchEvent turns touches on a child view into either a tap event on
 * the bus or a move of the whole window through standOutWindow.updateViewLayout.
 */
package kr.co.braterex.twice.ui.window.ui

import android.annotation.SuppressLint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import io.reactivex.disposables.CompositeDisposable
import kr.co.braterex.twice.ui.window.StandOutLayoutParams
import kr.co.braterex.twice.ui.window.StandOutWindow
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.WindowGestureEvent

/**
 * The floating view that StandOutWindow adds to the window manager; its layout params say where.
 */
open class Window(
    private val standOutWindow: StandOutWindow,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(standOutWindow, attrs, defStyleAttr) {

    val rxEvent: RxEventBus = standOutWindow.rxEventBus
    val disposable = CompositeDisposable()

    init {
        layoutParams = StandOutLayoutParams()
    }

    /**
     * A tap on the view posts WindowSingleTapConfirmed; a drag moves the whole window.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setMoveTouchEvent(view: View) {
        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true from onDown lets the detector follow the rest of the gesture;
            // returning false would lose the later scroll and tap callbacks.
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                rxEvent.post(WindowGestureEvent.WindowSingleTapConfirmed)
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                val params = layoutParams as StandOutLayoutParams
                // distanceX is the previous position minus the current one, so subtracting it
                // makes the window follow the finger: a 12 px drag to the right gives distanceX of
                // -12, and x grows by 12.
                params.x -= distanceX.toInt()
                params.y -= distanceY.toInt()
                standOutWindow.updateViewLayout(params)
                return true
            }
        })
        view.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }
}
