package co.kr.bririmex.stockinfoline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import co.kr.bririmex.stockinfoline.model.ProjectCommon;
import co.kr.bririmex.stockinfoline.view.MainActivity;
import stubserver.StubServer;

/** What the app's tests share: the main looper run while the stub server answers, and the screens the app opens. */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper (and its frames) while network answers arrive, until done or 15 s have passed. */
    public static void until(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle runs whatever the last answer posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the given one started next, created and resumed as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Reading the started intent removes it, so a second call sees the screen after this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The main screen of a member already logged in (the stub server up). */
    public static MainActivity mainAs(String username) {
        StubServer.start();
        // The login state is set before MainActivity is built, so its onCreate already sees a
        // logged-in member.
        ProjectCommon.username = username;
        ProjectCommon.setLogined(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** A returning user's phone: consent to the permissions was given earlier. */
    public static void consentGiven(Context context) {
        // commit writes before returning. The file name and key must match the ones the app reads
        // for consent.
        context.getSharedPreferences("LoginActivity", Context.MODE_PRIVATE).edit()
                .putBoolean("permissionGranted", true).commit();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
