/*
 * Concrete VendorData with no members of its own, marked with VendorDsl.
 */
package kr.co.braterex.twice.vendor.data

@VendorDsl
class VendorOptionsDsl : VendorData()
