/*
 * Pairs an emoji tag with the local file path its image is loaded from.
 */
package kr.co.braterex.twice.ui.live.chat.emoji

data class EmojiAdapterData(
    val tag: String,
    val uri: String
)
