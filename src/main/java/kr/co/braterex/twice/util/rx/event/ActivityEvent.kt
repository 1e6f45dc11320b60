/*
 * Defines one activity event: an alert with a title, a message and an optional Intent.
 */
package kr.co.braterex.twice.util.rx.event

import android.content.Intent

sealed class ActivityEvent : TwiceEvent() {
    data class AlertDialog(val title: String, val message: String, val intent: Intent?) : ActivityEvent()
}
