/*
 * Vendor error whose fixed message says the vendor information is invalid.
 */
package kr.co.braterex.twice

class UnknownVendorException: TwiceVendorException("업체 정보가 잘못 되었습니다.")
