/*
 * Splits chat text into plain and colon-delimited emoji segments, then builds a spannable with
 * image spans over the emoji parts. emojiSplit walks the text one character at a time and uses
 * defineEmojiMode with an isEmoji flag to decide where a segment starts or ends.
 * getLengthUntilIndex turns segment indexes into character offsets for getEmojiSpannable.
 */
package kr.co.braterex.twice.ui.live.chat.emoji

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat

enum class EmojiMode {
    TEXT,
    START_EMOJI,
    EMOJI,
    END_EMOJI
}

val START_EMOJI = ":"
val END_EMOJI = ":"

/**
 * START_EMOJI and END_EMOJI are the same colon, so isEmoji alone decides whether a colon opens or
 * closes an emoji.
 */
fun CharSequence.defineEmojiMode(currentText: String, isEmoji: Boolean): EmojiMode {
    return when {
        isEmoji.not() && currentText == START_EMOJI -> EmojiMode.START_EMOJI
        isEmoji && currentText == END_EMOJI -> EmojiMode.END_EMOJI
        isEmoji && currentText != END_EMOJI -> EmojiMode.EMOJI
        else -> EmojiMode.TEXT
    }
}

/**
 * For "hi :smile: yo" this yields "hi ", then ":smile:" marked as emoji, then " yo". A leading
 * colon first adds an empty text segment. The segments always join back into the input.
 */
fun CharSequence.emojiSplit(): List<EmojiSplitData> {
    val splitList = arrayListOf<EmojiSplitData>()
    var text = ""
    var emojiText = ""
    var isEmoji = false

    this.forEach {
        when (defineEmojiMode(it.toString(), isEmoji)) {
            EmojiMode.TEXT -> {
                text += it
            }
            EmojiMode.START_EMOJI -> {
                emojiText += it
                splitList.add(EmojiSplitData(text = text))
                text = ""
                isEmoji = true
            }
            EmojiMode.EMOJI -> {
                emojiText += it
            }
            EmojiMode.END_EMOJI -> {
                emojiText += it
                splitList.add(EmojiSplitData(text = emojiText, isEmoji = true))
                emojiText = ""
                isEmoji = false
            }
        }
    }

    if (text.isNotEmpty()) {
        splitList.add(EmojiSplitData(text = text))
    }
    // An unclosed emoji such as a trailing ":ab" is kept as a plain segment.
    if (emojiText.isNotEmpty()) {
        splitList.add(EmojiSplitData(text = emojiText))
    }

    return splitList
}

fun CharSequence.getEmojiSpannable(context: Context): SpannableStringBuilder {
    val emojiSplit = emojiSplit()
    val spannableStringBuilder = SpannableStringBuilder(this)

    // Offsets work because segment lengths add up to the original text. In the example above, the
    // emoji span runs from 3 until 10.
    emojiSplit.forEachIndexed() { index, data ->
        if (data.isEmoji) {
            getEmojiId(data.text)?.let { emojiId ->
                ContextCompat.getDrawable(context, emojiId)?.let { drawable ->
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)    // ImageSpan 특성인거 같음
                    spannableStringBuilder.setSpan(
                        ImageSpan(drawable),
                        emojiSplit.getLengthUntilIndex(index),
                        emojiSplit.getLengthUntilIndex(index + 1),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    return spannableStringBuilder
}

fun List<EmojiSplitData>.getLengthUntilIndex(index: Int): Int {
    // An index past the list size throws; getEmojiSpannable passes at most the size.
    if (index < 1) return 0
    var length = 0
    for (i in 0 until index) {
        length += this[i].text.length
    }
    return length
}

fun getEmojiId(emoji: String): Int? {
    return null
}
