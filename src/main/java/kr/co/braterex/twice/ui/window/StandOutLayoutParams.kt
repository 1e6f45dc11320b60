/*
 * Layout parameters for a fixed 716 by 459 pixel translucent overlay window. The window never
 * takes focus, and touches outside it pass to the windows behind while still being reported to it.
 */
package kr.co.braterex.twice.ui.window

import android.graphics.PixelFormat
import android.os.Build
import android.view.WindowManager

class StandOutLayoutParams : WindowManager.LayoutParams(
    TWICE_WINDOW_WIDTH,
    TWICE_WINDOW_HEIGHT,
    Companion.type,
    Companion.flags,
    Companion.format
) {
    companion object {
        const val TWICE_WINDOW_WIDTH = 716
        const val TWICE_WINDOW_HEIGHT = 459
        private const val flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        private const val format = PixelFormat.TRANSLUCENT
        /**
         * The overlay type is used from Android O onward, and the phone type is used on older
         * versions.
         */
        private var type: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
    }
}
