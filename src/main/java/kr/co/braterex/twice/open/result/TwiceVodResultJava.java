/*
 * Three constants, the Vod counterpart of TwiceLiveResultJava's set.
 */
package kr.co.braterex.twice.open.result;

public enum TwiceVodResultJava {
    VodApiFail,
    VodNotAvailable,
    VodNotFound;
}
