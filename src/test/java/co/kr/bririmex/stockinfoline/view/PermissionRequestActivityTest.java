/*
 * Robolectric tests of the permission consent screen, which share static state in
 * PermissionManager and the in-memory login flag in ProjectCommon. The first test reaches the
 * screen through the login screen, presses grant, then feeds the system's answer back through
 * onRequestPermissionsResult. The second grants the permissions on the shadow application
 * beforehand. It then registers a callback with PermissionManager, builds the consent screen from
 * the intent that call started, and checks that pressing grant reports through the callback
 * without a system request.
 */
package co.kr.bririmex.stockinfoline.view;

import static co.kr.bririmex.stockinfoline.Screens.next;
import static co.kr.bririmex.stockinfoline.Screens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.etc.permission.PermissionManager;
import co.kr.bririmex.stockinfoline.model.ProjectCommon;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestActivityTest {

    /**
     * assertArrayEquals compares element by element, so the screen must request exactly these
     * three permissions in this order.
     */
    private static final String[] ASKED = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE};

    /** The login screen asks for consent; "grant" asks the system, and its answer is kept so the next start skips the question. */
    @Test
    public void grantAsksTheSystemAndTheConsentIsKept() {
        StubServer.start();
        ProjectCommon.setLogined(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen's start of the next activity can come after setup, so the test polls
        // for it instead of checking once.
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        PermissionRequestActivity consent = next(login, PermissionRequestActivity.class);

        consent.findViewById(R.id.btn_permission_grant).performClick();
        assertArrayEquals(ASKED, shadowOf(consent).getLastRequestedPermission().requestedPermissions);
        // Robolectric does not answer a permission request by itself, so the test answers it; each
        // result matches the ASKED entry at the same index.
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        consent.onRequestPermissionsResult(0, ASKED, granted);
        assertTrue(consent.isFinishing());
        // This only holds if the granted answer was stored where PermissionManager reads it.
        assertTrue(PermissionManager.checkGranted());
    }

    /** With the permissions already held, "grant" reports once and asks the system nothing. */
    @Test
    public void grantWithThePermissionsHeldReportsOnce() {
        Application app = ApplicationProvider.getApplicationContext();
        // The grant must come before PermissionManager.init and the check, so both see the
        // permissions as already held.
        shadowOf(app).grantPermissions(ASKED);
        // A one-element array lets the anonymous callback change the count, since it can only
        // capture effectively final locals.
        int[] reported = {0};
        PermissionManager.init(app);
        PermissionManager.checkGrantedWithCallback(new PermissionManager.PermissionGrantedCallback() {
            @Override
            public void onPermissionGranted() {
                reported[0]++;
            }

            @Override
            public void onPermissionDenied() {
                fail("denied");
            }
        });
        // The consent screen is built from the intent the check started, so any extras that intent
        // carries reach the activity.
        PermissionRequestActivity consent = Robolectric.buildActivity(PermissionRequestActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        consent.findViewById(R.id.btn_permission_grant).performClick();
        assertEquals(1, reported[0]);
        // Null means requestPermissions was never called on this activity.
        assertNull(shadowOf(consent).getLastRequestedPermission());
        assertTrue(consent.isFinishing());
    }
}
