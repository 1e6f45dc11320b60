/*
 * DSL marker: inside one VendorDsl receiver, outer VendorDsl receivers cannot be used implicitly.
 */
package kr.co.braterex.twice.vendor.data

@DslMarker
annotation class VendorDsl
