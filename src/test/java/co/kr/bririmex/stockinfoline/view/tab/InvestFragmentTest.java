/*
 * A Robolectric test of two tabs in the main screen for a logged-in paid member. Pressing the
 * invest tab must leave the WebView on the board address. Pressing the SMS tab must show the SMS
 * title exactly once inside the content frame. The @After method clears the login flag, because it
 * persists for the whole process.
 */
package co.kr.bririmex.stockinfoline.view.tab;

import static co.kr.bririmex.stockinfoline.Screens.mainAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.model.ProjectCommon;
import co.kr.bririmex.stockinfoline.view.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class InvestFragmentTest {

    /** The login is kept in memory for the process; the next test starts a new one. */
    @After
    public void logOut() {
        ProjectCommon.setLogined(false);
    }

    /** The invest tab loads the recommendation board; the SMS tab shows its static page. */
    @Test
    public void investShowsTheBoardAndSmsItsPage() {
        MainActivity main = mainAs("paiduser");
        main.findViewById(R.id.common_invest).performClick();
        // The tab's content is set up by work posted to the main looper; idling runs that work
        // before the views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        WebView board = main.findViewById(R.id.invest_web);
        assertEquals("http://web2.broadcast.example/liveservice/mobile/board_list.htm?type=recommend",
                shadowOf(board).getLastLoadedUrl());

        main.findViewById(R.id.common_sms).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> shown = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the title, so a count of one
        // also rules out a duplicate page left in the frame.
        main.findViewById(R.id.content_frame).findViewsWithText(shown, main.getString(R.string.app_sms_title),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
