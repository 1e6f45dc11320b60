/*
 * Checks NotificationChecker against the ringer mode. With a notification sound set and the ringer
 * silent, it shows the silent-sound toast; with the ringer normal, no toast appears. Each case
 * builds a fresh activity, writes the sound setting through its content resolver, sets the ringer
 * mode and runs the check with the activity's decor view.
 */
package wings.checker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import kr.co.braterex.wings.R;

/** A silent ringer with notifications allowed gets a toast. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCheckerTest {

    private Activity checkWithRinger(int ringerMode) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A sound is set in both cases, so the ringer mode is the only thing the two cases differ
        // in.
        Settings.System.putString(activity.getContentResolver(), Settings.System.NOTIFICATION_SOUND,
                "content://media/internal/audio/media/1");
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(ringerMode);
        NotificationChecker.INSTANCE.check(activity, activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void silentRingerShowsTheToast() {
        Activity activity = checkWithRinger(AudioManager.RINGER_MODE_SILENT);
        assertEquals(activity.getString(R.string.notification_checker_push_sound_silent),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void normalRingerShowsNothing() {
        checkWithRinger(AudioManager.RINGER_MODE_NORMAL);
        assertNull(ShadowToast.getLatestToast());
    }
}
