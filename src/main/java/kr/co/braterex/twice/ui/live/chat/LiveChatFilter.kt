package kr.co.braterex.twice.ui.live.chat

import java.util.regex.Pattern

object LiveChatFilter {
    /**
     * The whole message must be made of eight or more runs, each of optional letters
     * followed by a digit, whitespace or symbol.
     */
    private const val PHONE_REGEX = "([a-zA-Z]*[\\d\\s!@#\$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>\\/?~`]){8,}"
    private const val NUMBER_REGEX = "[\\d]"

    fun numberFilter(originalString: String): String {
        var result = originalString

        if (Pattern.matches(PHONE_REGEX, originalString)) {
            val pattern = Pattern.compile(NUMBER_REGEX)
            val matcher = originalString.split(pattern)

            // Splitting on digits yields one more piece than the number of digits only when no
            // trailing digits are dropped; more than 7 such separators masks every digit with "*".
            if ((matcher.size - 1) > 7)
                result = originalString.replace(Regex(NUMBER_REGEX), "*")
        }

        return result
    }
}
