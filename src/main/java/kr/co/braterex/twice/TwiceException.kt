/*
 * Sealed root of the library's exceptions, with an empty message by default.
 */
package kr.co.braterex.twice

sealed class TwiceException(message: String = ""): Exception(message)
