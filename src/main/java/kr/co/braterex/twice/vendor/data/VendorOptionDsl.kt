/*
 * DSL marker stopping chat or firebase blocks from implicitly reaching the enclosing VendorOption
 * receiver.
 */
package kr.co.braterex.twice.vendor.data

@DslMarker
annotation class VendorOptionDsl
