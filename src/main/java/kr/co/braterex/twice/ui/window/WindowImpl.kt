/*
 * Supplies StandOutWindow's notification content and the intent that a notification tap opens.
 */
package kr.co.braterex.twice.ui.window

import android.content.Intent

interface WindowImpl {
    fun notificationData(): NotificationData
    fun getVideoIntent(): Intent
}
