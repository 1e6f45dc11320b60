/*
 * Firebase chat flags, both off by default, filled in through VendorOption.firebase.
 */
package kr.co.braterex.twice.vendor.data

@VendorOptionDsl
data class VendorFirebaseOption(
    var usePrivateChat: Boolean = false,
    var allowAnonymousUserChat: Boolean = false
)
