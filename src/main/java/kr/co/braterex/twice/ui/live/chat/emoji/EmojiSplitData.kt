/*
 * One piece of split chat text, flagged when it is a closed emoji.
 */
package kr.co.braterex.twice.ui.live.chat.emoji

data class EmojiSplitData(
    val text: String,
    val isEmoji: Boolean = false
)
