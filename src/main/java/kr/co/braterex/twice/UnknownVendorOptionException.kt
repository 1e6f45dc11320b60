/*
 * Vendor error raised when invalid vendor information reaches the player settings.
 */
package kr.co.braterex.twice

class UnknownVendorOptionException: TwiceVendorException("플레이어 설정을 불러오는 도중 잘못된 업체 정보가 전달 되었습니다.")
