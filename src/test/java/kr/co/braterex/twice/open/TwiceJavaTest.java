package kr.co.braterex.twice.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kr.co.braterex.twice.VodScreenKt;
import kr.co.braterex.twice.open.result.TwiceVodResultJava;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** T9: a Java caller's VOD entry reports a refused ticket through TwiceVodFailJava. */
@RunWith(RobolectricTestRunner.class)
public class TwiceJavaTest {

    @Test
    public void vodReportsARefusedTicketToJava() {
        StubServer.start();
        Activity host = VodScreenKt.hostActivity();
        List<TwiceVodResultJava> results = new ArrayList<>();
        // a free member gets no ticket for the paid recording 103
        String ticket = VodScreenKt.ticket("freeuser", 103L);

        TwiceJava.vod(host, "jj-line", 103L, ticket, "freeuser", (result, message) -> results.add(result));

        assertTrue(VodScreenKt.settleUntil(() -> !results.isEmpty()));
        assertEquals(TwiceVodResultJava.VodNotAvailable, results.get(0));
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
