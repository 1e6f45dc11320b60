/*
 * Robolectric tests of the main screen. With no one logged in, it hands over to the login screen.
 * For a logged-in member, each tab button swaps the fragment in content_frame and the toolbar
 * title. The refresh button reloads the invest page's WebView, and the settings button opens
 * SettingActivity. logOut clears the login state after each test.
 */
package co.kr.bririmex.stockinfoline.view;

import static co.kr.bririmex.stockinfoline.Screens.mainAs;
import static co.kr.bririmex.stockinfoline.Screens.next;
import static co.kr.bririmex.stockinfoline.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.model.ProjectCommon;
import co.kr.bririmex.stockinfoline.view.tab.InvestFragment;
import co.kr.bririmex.stockinfoline.view.tab.SmsFragment;
import co.kr.bririmex.stockinfoline.view.tab.live.LiveNewFragment;
import co.kr.bririmex.stockinfoline.view.tab.vod.VodNewFragment;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The login is kept in memory for the process; the next test starts a new one. */
    @After
    public void logOut() {
        ProjectCommon.setLogined(false);
    }

    /** The application starts, then the launcher opens the login screen while no one is logged in. */
    @Test
    public void startOpensTheLoginScreenWhileLoggedOut() {
        StubServer.start();
        // Cleared here as well, since logOut runs only after a test and an earlier test class may
        // have left a login behind.
        ProjectCommon.setLogined(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        LoginActivity login = next(main, LoginActivity.class);
        assertTrue(login.findViewById(R.id.intro_login_btn_login).isShown());
    }

    /** Each tab shows its page and title; the toolbar's refresh reloads the page in view; settings opens. */
    @Test
    public void tabsShowTheirPagesAndTheToolbarRefreshesAndOpensSettings() {
        // mainAs starts the stub server and logs in before building the screen, so it opens on the
        // live tab instead of handing over to login.
        MainActivity main = mainAs("paiduser");
        assertEquals("라이브 방송", text(main.getWindow().getDecorView(), R.id.common_title));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof LiveNewFragment);

        main.findViewById(R.id.common_vod).performClick();
        // Idling lets any work the click posted, such as a fragment commit, run before the title
        // and fragment checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("녹화 방송", text(main.getWindow().getDecorView(), R.id.common_title));
        assertTrue(main.findViewById(R.id.common_vod).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof VodNewFragment);

        main.findViewById(R.id.common_sms).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SMS", text(main.getWindow().getDecorView(), R.id.common_title));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof SmsFragment);

        main.findViewById(R.id.common_invest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("투자 전략", text(main.getWindow().getDecorView(), R.id.common_title));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof InvestFragment);
        // The WebView is looked up after the invest tab is shown, so a reload count of exactly 1
        // comes from the refresh click alone.
        WebView board = main.findViewById(R.id.invest_web);
        main.findViewById(R.id.common_refresh).performClick();
        assertEquals(1, shadowOf(board).getReloadInvocations());

        main.findViewById(R.id.common_settings).performClick();
        // next asserts that the activity the click started is SettingActivity, then builds it.
        next(main, SettingActivity.class);
    }
}
