package kr.co.braterex.twice.util

import java.net.URLEncoder

object EncodingUtil {
    /** Percent-encodes the Korean characters of a URL and leaves the rest as it is. */
    fun encodeUrlOnlyKorean(url: String): String = buildString {
        url.forEach { c ->
            if (c in '\uAC00'..'\uD7A3' || c in '\u1100'..'\u11FF' || c in '\u3130'..'\u318F') {
                append(URLEncoder.encode(c.toString(), "UTF-8"))
            } else {
                append(c)
            }
        }
    }
}
