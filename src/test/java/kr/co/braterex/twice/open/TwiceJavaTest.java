package kr.co.braterex.twice.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kr.co.braterex.twice.VodScreenKt;
import kr.co.braterex.twice.open.result.TwiceLiveResultJava;
import kr.co.braterex.twice.open.result.TwiceVodResultJava;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A Java caller's VOD and live entries report a refused ticket through TwiceVodFailJava and TwiceLiveFailJava. */
@RunWith(RobolectricTestRunner.class)
public class TwiceJavaTest {

    @Test
    public void vodAndLiveReportARefusedTicketToJava() {
        StubServer.start();
        Activity host = VodScreenKt.hostActivity();
        List<TwiceVodResultJava> results = new ArrayList<>();
        // a free member gets no ticket for the paid recording 103
        String ticket = VodScreenKt.ticket("freeuser", 103L);

        // The callback only collects results, so the assertions run after settling, on the test
        // thread.
        TwiceJava.vod(host, "jj-line", 103L, ticket, "freeuser", (result, message) -> results.add(result));

        // settleUntil gives false on timeout. assertTrue turns that into a failure instead of an
        // IndexOutOfBounds from get(0).
        assertTrue(VodScreenKt.settleUntil(() -> !results.isEmpty()));
        assertEquals(TwiceVodResultJava.VodNotAvailable, results.get(0));
        // A refused ticket must start no screen at all.
        assertNull(shadowOf(host).getNextStartedActivity());

        // nor for the paid broadcast 102, through the live entry with userId and userToken
        List<TwiceLiveResultJava> liveResults = new ArrayList<>();
        TwiceJava.live(host, "jj-line", 102L, VodScreenKt.ticket("freeuser", 102L), "freeuser",
                (result, message) -> liveResults.add(result));
        assertTrue(VodScreenKt.settleUntil(() -> !liveResults.isEmpty()));
        assertEquals(TwiceLiveResultJava.LiveNotAvailable, liveResults.get(0));
        // The VOD check above found nothing queued, so a null here means the live entry started
        // nothing either.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
