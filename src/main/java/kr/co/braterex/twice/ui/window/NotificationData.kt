/*
 * Holds the title, body text and icon resource id for the window's notification.
 */
package kr.co.braterex.twice.ui.window

data class NotificationData(
    val title: String,
    val content: String,
    val appIcon: Int
)
