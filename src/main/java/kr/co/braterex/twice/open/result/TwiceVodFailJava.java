package kr.co.braterex.twice.open.result;

/**
 * Callback for a VOD that could not be opened; the result names the reason and msg carries the
 * detail text.
 */
public interface TwiceVodFailJava {
    /**
     * Nothing in this interface promises that msg is non-null.
     */
    void vodFail(TwiceVodResultJava twiceVodResult, String msg);
}
