/*
 * Immutable record of one chat entry's text, sender, styling and timestamp, with bold defaulting
 * to false.
 */
package kr.co.braterex.twice.ui.player.chat

data class ChatAdapterData(
    val key: String,
    val text: String,
    val emoji: String,
    val timestamp: Long,
    val username: String,
    val color: String,
    val role: String,
    val size: FontSizeRatio,
    val isBold: Boolean = false
)
