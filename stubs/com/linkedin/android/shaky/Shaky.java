// Stands in for LinkedIn's Shaky (com.linkedin.android.shaky, not served): shake-to-report.
//
// API:
//   Shaky.with(Application, ShakeDelegate)  starts watching: while an activity is resumed, the
//       accelerometer is read; a shake (two readings above 2.5 g within half a second), while
//       delegate.isEnabled(), captures that activity's screen to a PNG file in its cache folder
//       ("shaky/") and calls delegate.submit(activity, result) on the main thread.
//   ShakeDelegate  isEnabled() (default true); abstract submit(Activity, Result).
//   Result  getMessage(): names the screen shaken (the activity's class name);
//           getScreenshotUri(): file Uri of the screenshot PNG, null if it could not be written.
package com.linkedin.android.shaky;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Shaky implements Application.ActivityLifecycleCallbacks, SensorEventListener {

    private static final double SHAKE_G = 2.5;
    private static final long SHAKE_WINDOW_MS = 500;

    private final ShakeDelegate delegate;
    private final SensorManager sensorManager;
    private Activity resumed;
    private long lastSpikeAt = -1;

    private Shaky(Application application, ShakeDelegate delegate) {
        this.delegate = delegate;
        this.sensorManager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        application.registerActivityLifecycleCallbacks(this);
    }

    public static Shaky with(Application application, ShakeDelegate delegate) {
        return new Shaky(application, delegate);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        sensorManager.unregisterListener(this);
        resumed = null;
        lastSpikeAt = -1;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        if (g < SHAKE_G) {
            return;
        }
        long now = event.timestamp / 1_000_000L;
        if (lastSpikeAt < 0 || now - lastSpikeAt > SHAKE_WINDOW_MS) {
            lastSpikeAt = now;
            return;
        }
        lastSpikeAt = -1;
        if (resumed != null && delegate.isEnabled()) {
            delegate.submit(resumed, new Result(resumed.getClass().getName(), capture(resumed)));
        }
    }

    private static Uri capture(Activity activity) {
        View view = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(activity.getCacheDir(), "shaky");
        File file = new File(dir, "screenshot-" + System.currentTimeMillis() + ".png");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
