package kr.co.braterex.twice.util

import android.content.Intent
import com.google.android.exoplayer2.ui.PlayerView

/** Epoch milliseconds. */
fun currentTimestamp(): Long = System.currentTimeMillis()

/** Starts the player screens from the caller's activity; no NEW_TASK, which would cancel a result at once. */
const val newTwiceFlagTask = Intent.FLAG_ACTIVITY_SINGLE_TOP

/** Starts an activity from a service or a notification, which needs a task of its own. */
const val twiceFlagTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

/** Zooms the video surface. */
fun PlayerView.setScale(scale: Float) {
    // When the player has no surface view, nothing is scaled.
    videoSurfaceView?.scaleX = scale
    videoSurfaceView?.scaleY = scale
}
