/*
 * Sealed subtype of TwiceException for vendor errors, with an optional message.
 */
package kr.co.braterex.twice

sealed class TwiceVendorException(message: String = ""): TwiceException(message)
