/*
 * Holds gesture state for the VOD player screen. Vertical drags adjust a volume level that is kept
 * between 0 and 100. Pinch gestures update a zoom factor between 0.5 and 3.0, which is published
 * through scaleFactorData for observers.
 */
package kr.co.braterex.twice.ui.vod.player

import android.view.ScaleGestureDetector

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import kotlin.math.max
import kotlin.math.min

class VodPlayerFragmentViewModel : ViewModel() {

    val volumeTouchEvent: MutableLiveData<Boolean> = MutableLiveData()
    val scaleFactorData: MutableLiveData<Float> = MutableLiveData<Float>(DEFAULT_SCALE)

    // Clamped to the 0..100 range
    var volValue = 100f
        set(value) {
            if (value > 100) {
                field = 100f
            } else if (value < 0) {
                field = 0f
            } else {
                field = value
            }
        }

    /**
     * The drag distance, taken as a fraction of the screen height and capped to ±1, moves the
     * volume by up to ±100 points. For example, 200 px on a 1000 px screen adds 20, and the result
     * is clamped again to 0..100.
     */
    fun calVolValue(screenHeight: Int, distanceY: Float, totalBarHeight: Int): Int {
        val percent = min(1f, max(-1f, distanceY / screenHeight))
        volValue += (percent * 100)

        volValue = min(100f, max(volValue, 0f))

        return volValue.toInt()
    }

    val scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The scale multiplies the last published value by this event's factor and is then
            // clamped; for example, 2.5 × 1.4 = 3.5 becomes 3.0. Returning true tells the detector
            // the event was handled.
            val scale = max(MINIMUM_SCALE, min((scaleFactorData.value ?: DEFAULT_SCALE) * detector.scaleFactor, MAXIMUM_SCALE))
            scaleFactorData.postValue(scale)
            return true
        }
    }

    companion object {
        private const val MINIMUM_SCALE = 0.5f
        private const val DEFAULT_SCALE = 1.0f
        private const val MAXIMUM_SCALE = 3.0f
    }
}
