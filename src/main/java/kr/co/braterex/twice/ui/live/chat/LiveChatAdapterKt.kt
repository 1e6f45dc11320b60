package kr.co.braterex.twice.ui.live.chat

import java.util.Locale

/**
 * Zero-pads to at least two digits, e.g. 5 becomes "05", for the clock fields.
 */
internal fun Long.format() :String {
    return java.lang.String.format(Locale.getDefault(), "%02d", this)
}
