/*
 * Robolectric test that the settings screen reports a shake only after its shake-report switch is
 * on. It registers a shadow accelerometer and shakes the screen twice: once with the switch off,
 * when nothing may start, and once with it on. After the second shake it expects a chooser whose
 * inner share intent carries the tag text and a screenshot URI from the app's shaky provider
 * authority.
 */
package co.kr.bririmex.stockinfoline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import co.kr.bririmex.stockinfoline.view.SettingActivity;

@RunWith(RobolectricTestRunner.class)
public class ShakyItShakyItTest {

    private final SensorManager sensors = (SensorManager) ApplicationProvider.getApplicationContext()
            .getSystemService(Context.SENSOR_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    /** A shake hands the report, its screenshot and the tags to the share sheet, once the shake-report setting is on. */
    @Test
    public void shakeReportsOnlyWhileTheSettingIsOn() {
        // The sensor is added before the screen is built, so a sensor lookup during the screen's
        // setup finds the accelerometer.
        shadowOf(sensors).addSensor(accelerometer);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shake();
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((CompoundButton) screen.findViewById(R.id.setting_check_shaky_active)).setChecked(true);
        shake();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent report = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(report.getStringExtra(Intent.EXTRA_TEXT).contains("#braterex_shaky"));
        Uri screenshot = report.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("co.kr.bririmex.stockinfoline.shaky", screenshot.getAuthority());
    }

    /** Two readings of about 3 g, 0.1 s apart. */
    private void shake() {
        // Sends two events, at 1.0 s and 1.1 s given in nanoseconds. An x value of 30 m/s² is
        // about 3 g, since g is about 9.8 m/s².
        for (long at = 1_000_000_000L; at <= 1_100_000_000L; at += 100_000_000L) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {30f, 0f, 0f}).setTimestamp(at).build());
        }
        // Work the sensor listener posted to the main thread runs only when the looper is idled,
        // so the check for a started activity must come after this.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
