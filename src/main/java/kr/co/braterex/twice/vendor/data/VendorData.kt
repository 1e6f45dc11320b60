/*
 * Base class holding the same two chat flags, both off by default.
 */
package kr.co.braterex.twice.vendor.data

abstract class VendorData(
    var useChatEmoticon: Boolean = false,
    var useChatLinkButton: Boolean = false
)
