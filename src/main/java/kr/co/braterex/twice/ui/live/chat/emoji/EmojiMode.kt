package kr.co.braterex.twice.ui.live.chat.emoji

/**
 * Per-character state used by emojiSplit: plain text, an opening colon, inside an emoji, or a
 * closing colon.
 */
enum class EmojiMode {
    TEXT,
    START_EMOJI,
    EMOJI,
    END_EMOJI
}
