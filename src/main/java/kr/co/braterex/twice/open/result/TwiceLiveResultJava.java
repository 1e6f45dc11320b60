/*
 * Five constants, the result type TwiceLiveFailJava.liveFail takes first.
 */
package kr.co.braterex.twice.open.result;

public enum TwiceLiveResultJava {
    UserAuthFail,
    BanedUser,
    LiveNotStarted,
    LiveApiFail,
    LiveNotAvailable;
}
