package co.kr.bririmex.stockinfoline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import co.kr.bririmex.stockinfoline.view.MainActivity;
import stubserver.StubServer;

/**
 * The start, as a phone does it (README: `mvn -B test -Dtest=Start`): the stub server up, the
 * application from the manifest, the launcher MainActivity and the screen it opens, the main looper
 * run until the screen settles; then target/start.png of the screen in view and its texts. It
 * clicks nothing and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Intent next;
        // Follows one hop only: the loop runs while the current screen is MainActivity, and it
        // stops at an implicit intent, which has no component.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null && next.getComponent() != null
                && screen.getClass().getName().equals(MainActivity.class.getName())) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            settle();
        }
        View root = screen.getWindow().getDecorView();
        // A fixed 480×800 layout, so the picture does not depend on a display size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints the screen's class and where its picture was written.
        System.out.println("screen: " + screen.getClass().getName() + " -> " + png.getAbsolutePath());
        printTexts(root);
        next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            System.out.println("it asks for: " + next);
        }
    }

    /** Runs the main looper while network answers arrive, for a few seconds. */
    private static void settle() throws InterruptedException {
        // 30 passes of 100 ms real time, about 3 s, so answers from the stub server have time to
        // arrive.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void printTexts(View view) {
        // Hidden views and everything under them are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint, and a field with no hint prints "null".
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            System.out.println("  text: " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
