/*
 * Holds a fixed request code and an error result string constant.
 */
package kr.co.braterex.twice.open

object VideoStarter {
    const val TWICE_LIVE_REQUEST_CODE : Int = 248
    const val TWICE_LIVE_RESULT_ERROR : String = "ERROR"
}
