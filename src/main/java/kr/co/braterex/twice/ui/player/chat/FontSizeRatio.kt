/*
 * Maps a font size keyword to a chat text size ratio.
 */
package kr.co.braterex.twice.ui.player.chat

enum class FontSizeRatio(val value: Float) {
    X_SMALL_RATIO(10f),
    SMALL_RATIO(12f),
    MEDIUM_RATIO(15f),
    LARGE_RATIO(17f);

    companion object {
        /**
         * Matching is exact; "medium", blank and unknown keywords all fall to MEDIUM_RATIO.
         */
        fun init(size: String = ""): FontSizeRatio =
            when (size) {
                "x-small" -> X_SMALL_RATIO
                "small" -> SMALL_RATIO
                "large" -> LARGE_RATIO
                else -> MEDIUM_RATIO
            }
    }
}
