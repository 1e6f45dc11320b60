package co.kr.bririmex.stockinfoline.view.tab.live;

import static co.kr.bririmex.stockinfoline.Screens.mainAs;
import static co.kr.bririmex.stockinfoline.Screens.text;
import static co.kr.bririmex.stockinfoline.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.model.ProjectCommon;
import co.kr.bririmex.stockinfoline.view.MainActivity;
import co.kr.bririmex.stockinfoline.view.SettingActivity;
import kr.co.braterex.twice.ui.TwiceVideoInfo;
import kr.co.braterex.twice.ui.live.LiveActivity;
import kr.co.braterex.twice.ui.vod.TwiceVodActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LiveNewPagerFragmentTest {

    /** The login is kept in memory for the process; the next test starts a new one. */
    @After
    public void logOut() {
        ProjectCommon.setLogined(false);
    }

    /** The live tab shows one page for each broadcast on air, with its streamer, title, day and hours. */
    @Test
    public void liveTabPagesTheBroadcastsOnAir() {
        ViewPager pager = pagerOf(mainAs("paiduser"));
        // The stub schedule has two broadcasts on air.
        assertEquals(2, pager.getAdapter().getCount());

        View first = page(pager, 0);
        assertEquals("김분석", text(first, R.id.Title));
        assertEquals("오전 시황 브리핑", text(first, R.id.subject));
        assertEquals("2025-03-10", text(first, R.id.Day));
        assertEquals("08:30 ~ 10:00", text(first, R.id.Time));
        assertEquals("유료 종목 집중 분석", text(page(pager, 1), R.id.subject));
    }

    /** On Wi-Fi, play on a page on air gets the member's ticket and opens the live player. */
    @Test
    public void playOnAirOpensTheLivePlayer() {
        // The play check reads the active network, so it is set before the click.
        network(ConnectivityManager.TYPE_WIFI);
        MainActivity main = mainAs("paiduser");
        page(pagerOf(main), 0).findViewById(R.id.play).performClick();

        Intent[] started = {null};
        // The ticket request answers later; the array keeps the intent the lambda takes off the
        // queue.
        until(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(LiveActivity.class.getName(), started[0].getComponent().getClassName());
        // The live player needs its broadcast info in this extra.
        assertTrue(started[0].hasExtra("TWICE_LIVE_INFO"));
    }

    /** A refused ticket: a free member's play on a paid broadcast says "방송 접근 권한이 없습니다" and opens nothing. */
    @Test
    public void refusedTicketOpensNothing() {
        network(ConnectivityManager.TYPE_WIFI);
        MainActivity main = mainAs("freeuser");
        // Page 1 is the paid broadcast, which a free member may not watch.
        page(pagerOf(main), 1).findViewById(R.id.play).performClick();

        until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("방송 접근 권한이 없습니다.", message(ShadowDialog.getLatestDialog()));
        // Null: no screen was started after the refusal.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * The play check: without a network it says so; on mobile data on a fresh install it warns
     * of the data charges, as Settings shows "watch on mobile data" off.
     */
    @Test
    public void playWithoutNetworkOrOnMobileDataAsksFirst() {
        // -1 means no active network at all.
        network(-1);
        MainActivity main = mainAs("paiduser");
        View play = page(pagerOf(main), 0).findViewById(R.id.play);
        play.performClick();
        // No wait is needed: the network check shows its dialog during the click.
        assertEquals("네트워크에 연결되지 않았습니다.", message(ShadowDialog.getLatestDialog()));

        network(ConnectivityManager.TYPE_MOBILE);
        // The same play button, now on mobile data, warns instead of opening.
        play.performClick();
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("LTE, 5G로 사용시"));
        assertNull(shadowOf(main).getNextStartedActivity());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The warning shows because this setting is off on a fresh install.
        assertFalse(((CompoundButton) settings.findViewById(R.id.setting_check_watch_data)).isChecked());
    }

    /** With nothing on air, the one page is the first free recording, and play opens it. */
    @Test
    public void nothingOnAirPagesTheFirstFreeRecording() throws IOException {
        StubServer.start();
        // Both broadcasts are ended in the shared chat database; the finally block puts them back
        // on air so the other tests still see two pages.
        scheduleStatus("END");
        try {
            network(ConnectivityManager.TYPE_WIFI);
            MainActivity main = mainAs("paiduser");
            ViewPager pager = main.findViewById(R.id.pager);
            // Only one page exists here, so this waits for one child rather than the two that
            // pagerOf waits for.
            until(() -> pager.getAdapter().getCount() > 0 && pager.getChildCount() > 0);
            assertEquals(1, pager.getAdapter().getCount());
            View only = page(pager, 0);
            assertEquals("주식 입문 강좌 1강", text(only, R.id.subject));

            only.findViewById(R.id.play).performClick();
            Intent[] started = {null};
            until(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
            assertEquals(TwiceVodActivity.class.getName(), started[0].getComponent().getClassName());
            TwiceVideoInfo.TwiceVodListInfo parts = started[0].getParcelableExtra("TWICE_VOD_LIST_INFO");
            // The player gets exactly one part.
            assertEquals(1, parts.getVodListInfo().size());
        } finally {
            scheduleStatus("START");
        }
    }

    /** Sets the live state of both broadcasts on air (101, 102) in the chat database. */
    private static void scheduleStatus(String status) throws IOException {
        // The ids of the two broadcasts on air in the stub schedule.
        for (int id : new int[] {101, 102}) {
            Request put = new Request.Builder().url("https://chat-db.example/schedules/" + id + "/scheduleStatus.json")
                    .put(RequestBody.create(MediaType.parse("application/json"), "\"" + status + "\"")).build();
            // The response is only closed; its status code is not checked.
            new OkHttpClient().newCall(put).execute().close();
        }
    }

    /** A page's arrows move the pager to the next or the previous broadcast. */
    @Test
    public void arrowsMoveThePager() {
        ViewPager pager = pagerOf(mainAs("paiduser"));
        View first = page(pager, 0);
        // The first page has no previous one, so its left arrow is invisible, not gone.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.leftArrowView).getVisibility());

        first.findViewById(R.id.rightArrowView).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The second page's left arrow goes back to the first.
        page(pager, 1).findViewById(R.id.leftArrowView).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    /** Another tab leaves none of the live tab's pages behind; back on the live tab, its pager shows them again. */
    @Test
    public void theLiveTabShowsItsPagesAgainAfterAnother() {
        MainActivity main = mainAs("paiduser");
        pagerOf(main);
        main.findViewById(R.id.common_vod).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the switch, no live page fragment may stay with the manager.
        for (Fragment left : main.getSupportFragmentManager().getFragments()) {
            assertFalse(left instanceof LiveNewPagerFragment);
        }
        main.findViewById(R.id.common_live).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = pagerOf(main);
        // The page must belong to the new pager, not to the one from before the switch.
        assertSame(pager, page(pager, 0).getParent());
        assertEquals("김분석", text(page(pager, 0), R.id.Title));
    }

    /** The live tab's pager once its pages are drawn. */
    private static ViewPager pagerOf(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.pager);
        // More than one child means the current page and its neighbour are both drawn; page()
        // needs their views.
        until(() -> pager.getAdapter().getCount() > 0 && pager.getChildCount() > 1);
        return pager;
    }

    /** The view of the pager's page at that position (pages next to the current one are kept). */
    private static View page(ViewPager pager, int position) {
        // A page too far from the current one may have no view yet; the assert below then fails.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        assertNotNull(page.getView());
        return page.getView();
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the dialog's message text view; a dialog without a message makes
        // this throw.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The phone's active network: a ConnectivityManager type, or none (-1). */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null network info means no connection; 0 is the subtype.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }
}
