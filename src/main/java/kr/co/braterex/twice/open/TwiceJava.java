/*
 * Static entry points for Java callers that forward each request to `Twice.INSTANCE`. Where a
 * failure callback is taken, the wrapper converts the result object it receives into a
 * `TwiceLiveResultJava` or `TwiceVodResultJava` value with `instanceof` checks, then calls the
 * caller's Java callback once with that value and the unchanged error message. Each lambda returns
 * null because its callback type needs a return value. No state is kept between calls.
 */
package kr.co.braterex.twice.open;

import android.app.Activity;

import kr.co.braterex.twice.open.result.TwiceLiveFailJava;
import kr.co.braterex.twice.open.result.TwiceLiveResult;
import kr.co.braterex.twice.open.result.TwiceLiveResultJava;
import kr.co.braterex.twice.open.result.TwiceVodFailJava;
import kr.co.braterex.twice.open.result.TwiceVodResult;
import kr.co.braterex.twice.open.result.TwiceVodResultJava;

/**
 * Java에서 접근을 위한
 */
public class TwiceJava {

    /**
     * `liveId`, `userId` and `userToken` are forwarded unchanged. Null handling is left to
     * `Twice.INSTANCE.live`.
     */
    public static void live(Activity activity,
                            String swingKey,
                            Long liveId,
                            String userId,
                            String userToken,
                            TwiceLiveFailJava twiceLiveFailJava) {

        // This overload passes both userId and userToken. The failure types are mapped to the Java
        // enum: anything not matched is reported as LiveApiFail.
        Twice.INSTANCE.live(activity, swingKey, liveId, userId, userToken, (failResult, errorMessage) -> {
            // The checks run in order and the first match wins. For example, a `LiveNotStarted`
            // result fails the first two checks and is reported as
            // `TwiceLiveResultJava.LiveNotStarted`.
            if (failResult instanceof TwiceLiveResult.UserAuthFail) {
                twiceLiveFailJava.liveFail(TwiceLiveResultJava.UserAuthFail, errorMessage);
            } else if (failResult instanceof TwiceLiveResult.BanedUser) {
                twiceLiveFailJava.liveFail(TwiceLiveResultJava.BanedUser, errorMessage);
            } else if (failResult instanceof TwiceLiveResult.LiveNotStarted) {
                twiceLiveFailJava.liveFail(TwiceLiveResultJava.LiveNotStarted, errorMessage);
            } else if (failResult instanceof TwiceLiveResult.LiveNotAvailable) {
                twiceLiveFailJava.liveFail(TwiceLiveResultJava.LiveNotAvailable, errorMessage);
            } else {
                twiceLiveFailJava.liveFail(TwiceLiveResultJava.LiveApiFail, errorMessage);
            }
            // Returning null satisfies the callback's return type. The outcome itself has already
            // gone out through `liveFail`.
            return null;
        });
    }

    /**
     * `liveIndex` is a boxed `Long` and reaches the `Twice` call as is, null included.
     */
    public static void live(Activity activity,
                            String swingKey,
                            Long liveIndex,
                            String userToken,
                            TwiceLiveFailJava twiceLiveFailJava) {

        // This overload takes liveIndex and no userId. Like the one above, it also maps
        // LiveNotAvailable; other failures become LiveApiFail.
        Twice.INSTANCE.live(activity, swingKey, liveIndex, userToken, (failResult, errorMessage) -> {
            if (failResult instanceof TwiceLiveResult.UserAuthFail) {
                twiceLiveFailJava.liveFail(TwiceLiveResultJava.UserAuthFail, errorMessage);
            } else if (failResult instanceof TwiceLiveResult.BanedUser) {
                twiceLiveFailJava.liveFail(TwiceLiveResultJava.BanedUser, errorMessage);
            } else  if (failResult instanceof TwiceLiveResult.LiveNotStarted) {
                twiceLiveFailJava.liveFail(TwiceLiveResultJava.LiveNotStarted, errorMessage);
            } else if (failResult instanceof TwiceLiveResult.LiveNotAvailable) {
                twiceLiveFailJava.liveFail(TwiceLiveResultJava.LiveNotAvailable, errorMessage);
            } else {
                twiceLiveFailJava.liveFail(TwiceLiveResultJava.LiveApiFail, errorMessage);
            }
            return null;
        });
    }

    /**
     * Takes no failure callback, so a Java caller receives no failure report through this wrapper.
     */
    public static void vodWithUrl(Activity activity,
                                  String accessKey,
                                  String vodUrl) {

        Twice.INSTANCE.vodWithUrl(activity, accessKey, vodUrl);
    }

    public static void vodWithVodID(Activity activity,
                                    String accessKey,
                                    String vodId,
                                    TwiceVodFailJava twiceVodFailJava) {

        // `failResult` is not examined, so every failure reaches the caller as `VodApiFail` and
        // only `errorMessage` tells the cases apart.
        Twice.INSTANCE.vodWithVodID(activity, accessKey, vodId, (failResult, errorMessage) -> {
            twiceVodFailJava.vodFail(TwiceVodResultJava.VodApiFail, errorMessage);
            return null;
        });
    }

    public static void vodWithVodRoom(Activity activity,
                                      String accessKey,
                                      String roomId,
                                      TwiceVodFailJava twiceVodFailJava) {

        // Maps every failure to `VodApiFail` in the same way as `vodWithVodID`, passing the error
        // message through.
        Twice.INSTANCE.vodWithVodRoom(activity, accessKey, roomId, (failResult, errorMessage) -> {
            twiceVodFailJava.vodFail(TwiceVodResultJava.VodApiFail, errorMessage);
            return null;
        });
    }

    public static void vod(Activity activity,
                           String swingKey,
                           Long vodId,
                           String userId,
                           String userToken,
                           TwiceVodFailJava twiceVodFailJava) {

        // Only two result types are distinguished. For example, a `VodNotFound` result leads to
        // `vodFail(VodNotFound, errorMessage)`, and any other type leads to `VodApiFail`.
        Twice.INSTANCE.vod(activity, swingKey, vodId, userId, userToken, (failResult, errorMessage) -> {
            if (failResult instanceof TwiceVodResult.VodNotAvailable) {
                twiceVodFailJava.vodFail(TwiceVodResultJava.VodNotAvailable, errorMessage);
            } else if (failResult instanceof TwiceVodResult.VodNotFound) {
                twiceVodFailJava.vodFail(TwiceVodResultJava.VodNotFound, errorMessage);
            } else {
                twiceVodFailJava.vodFail(TwiceVodResultJava.VodApiFail, errorMessage);
            }
            return null;
        });
    }
}
