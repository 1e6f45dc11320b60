/*
 * Chat feature flags, both off by default, filled in through VendorOption.chat.
 */
package kr.co.braterex.twice.vendor.data

@VendorOptionDsl
data class VendorChatOption(
    var useChatEmoticon: Boolean = false,
    var useChatLinkButton: Boolean = false
)
