/*
 * A Robolectric test of the settings screen on a fresh install, with no saved preferences. It
 * checks the version label, then presses each of the three switches in turn. Each switch must
 * start unchecked and store true under its preference key once pressed. Pressing back must finish
 * the screen.
 */
package co.kr.bririmex.stockinfoline.view;

import static co.kr.bririmex.stockinfoline.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.model.ProjectCommon;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** The settings start off on a fresh install, each switch keeps its setting, the version shows, back closes. */
    @Test
    public void switchesKeepTheSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.5.0", text(settings.getWindow().getDecorView(), R.id.setting_app_version));

        // switches and keys are parallel arrays: index i pairs a switch with the preference key it
        // writes, so reordering one array without the other breaks the loop.
        int[] switches = {R.id.setting_check_auto_login, R.id.setting_check_watch_data, R.id.setting_check_shaky_active};
        String[] keys = {"autologin", "watchdata", SettingActivity.PREF_SHAKY};
        for (int i = 0; i < switches.length; i++) {
            CompoundButton button = settings.findViewById(switches[i]);
            assertFalse(button.isChecked());
            button.performClick();
            // keys[i] is the failure message, so a failure names the switch whose setting was not
            // stored.
            assertTrue(keys[i], ProjectCommon.getBooleanInfoWithTagInPref(settings, keys[i]));
        }

        settings.findViewById(R.id.setting_back).performClick();
        assertTrue(settings.isFinishing());
    }
}
