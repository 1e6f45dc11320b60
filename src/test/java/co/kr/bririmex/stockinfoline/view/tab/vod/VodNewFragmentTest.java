/*
 * A Robolectric test of the VOD tab for a logged-in paid member. It opens the tab, runs the main
 * looper and waits for the list to fill from the network. It checks the single row's subject, date
 * line and hidden free badge. Clicking the row must start TwiceVodActivity with the VOD list
 * extra. The @After method clears the process-wide login flag, so the next test logs in afresh.
 */
package co.kr.bririmex.stockinfoline.view.tab.vod;

import static co.kr.bririmex.stockinfoline.Screens.mainAs;
import static co.kr.bririmex.stockinfoline.Screens.text;
import static co.kr.bririmex.stockinfoline.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.model.ProjectCommon;
import co.kr.bririmex.stockinfoline.view.MainActivity;
import kr.co.braterex.twice.ui.vod.TwiceVodActivity;

@RunWith(RobolectricTestRunner.class)
public class VodNewFragmentTest {

    /** The login is kept in memory for the process; the next test starts a new one. */
    @After
    public void logOut() {
        ProjectCommon.setLogined(false);
    }

    /** The VOD tab lists the recorded paid broadcasts; a paid member's row gets a ticket and opens the VOD player. */
    @Test
    public void vodRowOpensTheVodPlayer() {
        MainActivity main = mainAs("paiduser");
        main.findViewById(R.id.common_vod).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.vod_list_view);
        // The rows appear only after the list request answers on another thread, so the test
        // polls; checking once right after idling could see an empty list.
        until(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getCount());

        View row = list.getChildAt(0);
        assertEquals("어제 장 마감 시황", text(row, R.id.vod_broadcast_sub_textview));
        // The date and the hours share one text view, joined with " | ".
        assertEquals("2025-03-09 | 15:00 ~ 16:00", text(row, R.id.vod_broadcast_date_textview));
        // The check is for GONE rather than INVISIBLE, so the badge takes no space in a paid row.
        assertEquals(View.GONE, row.findViewById(R.id.vod_free).getVisibility());
        row.performClick();

        Intent[] started = {null};
        // getNextStartedActivity removes the intent it returns, so the poll stores it as it
        // checks; a second call would return null.
        until(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(TwiceVodActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].hasExtra("TWICE_VOD_LIST_INFO"));
    }
}
