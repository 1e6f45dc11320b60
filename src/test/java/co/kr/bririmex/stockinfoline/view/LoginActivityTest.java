/*
 * Robolectric tests of the login screen against the stub server. They cover the update-check cover
 * and the consent step, auto-login from saved preferences, refused logins, the exit prompt and the
 * contact buttons. Every test starts and ends logged out. Tests that wait on network answers poll
 * with Screens.until and read the next screen with Screens.next. consentGiven marks permission
 * consent as given, so those tests go on past the permission step, unlike the first test.
 */
package co.kr.bririmex.stockinfoline.view;

import static co.kr.bririmex.stockinfoline.Screens.consentGiven;
import static co.kr.bririmex.stockinfoline.Screens.next;
import static co.kr.bririmex.stockinfoline.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.TimeZone;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.model.ProjectCommon;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * ProjectCommon's login state outlives a single test, so it is cleared on both sides of each
     * one, with the stub server started first.
     */
    @Before
    @After
    public void loggedOut() {
        StubServer.start();
        ProjectCommon.setLogined(false);
    }

    /** The login screen stays covered until the update check finds the app current, then asks for consent. */
    @Test
    public void updateCheckUncoversTheLoginThenAsksConsent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View loading = login.findViewById(R.id.loading_layout);
        assertEquals(View.VISIBLE, loading.getVisibility());

        // Polls for up to 15 s while the update check's answer arrives; if the cover is still
        // shown at timeout, the assert after the poll fails.
        until(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, loading.getVisibility());
        next(login, PermissionRequestActivity.class);
    }

    /** The saved id and password fill the form and, with auto-login on, sign the paid member in. */
    @Test
    public void autoLoginSignsInWithTheSavedIdAndPassword() {
        consentGiven(context);
        // These preference keys are the ones the screen reads to fill the id field and, with
        // autologin true, to sign in by itself.
        ProjectCommon.putStringInfoWithTagInPref(context, "saveid", "paiduser");
        ProjectCommon.putStringInfoWithTagInPref(context, "savepw", "paid1234");
        ProjectCommon.putBooleanInfoWithTagInPref(context, "autologin", true);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("paiduser", ((EditText) login.findViewById(R.id.intro_login_edt_id)).getText().toString());
        assertTrue(((CheckBox) login.findViewById(R.id.intro_login_chk_pw)).isChecked());

        // The screen finishes once signed in. Member type P and the two product codes come from
        // the stub server's answer for paiduser.
        until(login::isFinishing);
        assertTrue(ProjectCommon.isLogined());
        assertEquals("paiduser", ProjectCommon.username);
        assertEquals("P", ProjectCommon.getMemberType());
        assertTrue(ProjectCommon.getProducts().containsAll(Arrays.asList("JJL01", "JJL02")));
    }

    /**
     * The login answer's status: 0 (a wrong password) shows "로그인 실패"; -1 (the access key of the
     * phone's day, which is not the server's day) signs no one in and shows nothing.
     */
    @Test
    public void refusedLoginsSignNoOneIn() {
        consentGiven(context);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.intro_login_edt_id)).setText("freeuser");
        ((EditText) login.findViewById(R.id.intro_login_edt_pw)).setText("wrong");
        login.findViewById(R.id.intro_login_btn_login).performClick();
        // A ProgressDialog is also an AlertDialog, so the wait passes over the loading dialog and
        // stops only at the result dialog.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("로그인 실패", shadowOf(failed).getTitle().toString());
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ((EditText) login.findViewById(R.id.intro_login_edt_pw)).setText("free1234");
        // The click runs at UTC-12 (Etc/GMT+12), and the held io work runs at UTC+14 (Etc/GMT-14).
        // Those zones are 26 hours apart, so their dates always differ by one or two days, and
        // what the click computes never matches the day seen when the request runs.
        TimeZone zone = TimeZone.getDefault();
        TestScheduler io = new TestScheduler();
        // Swaps the io scheduler for a TestScheduler so the login request waits until
        // triggerActions. The finally block restores both the schedulers and the time zone even if
        // an assert-free step throws.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
            login.findViewById(R.id.intro_login_btn_login).performClick();
            TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
            io.triggerActions();
        } finally {
            RxJavaPlugins.reset();
            TimeZone.setDefault(zone);
        }
        // The loading dialog closes when the refused answer is handled. Nothing replaces it, so
        // the latest dialog is still that ProgressDialog.
        until(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(ProjectCommon.isLogined());
        assertFalse(login.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    /** Leaving the login screen asks first; "확인" closes the app behind it too (APP_EXIT). */
    @Test
    public void backOnLoginAsksThenClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Login is reached from MainActivity so the test can see that confirming the exit finishes
        // the screen behind it as well.
        LoginActivity login = next(main, LoginActivity.class);

        login.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("종료 하시겠습니까?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the button's handler posted before the finishing checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.isFinishing());
        assertTrue(main.isFinishing());
    }

    /** The call-centre button dials after asking; the homepage button opens the homepage. */
    @Test
    public void callCentreDialsAfterAskingAndHomeOpensTheSite() {
        consentGiven(context);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.stockinfo_call).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("고객센터로 연결 하시겠습니까?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dial start, if it is posted after the dialog click, before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02-000-0000", dial.getDataString());

        login.findViewById(R.id.stockinfo_home).performClick();
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, home.getAction());
        assertEquals("https://homepage.example/", home.getDataString());
    }
}
