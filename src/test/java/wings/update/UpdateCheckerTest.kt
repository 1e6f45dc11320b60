/*
 * Checks the update checker's rules and its dialogs against the app's version 1.5.0.
 * compareVersion forces an update when the major or minor part is higher, recommends one when only
 * the patch is higher, and asks for none at an equal or lower version. isNewerThanSkippedVersion
 * is true only above the version stored as skipped. The dialog tests build an AppCompat activity
 * and read the latest dialog. The recommended-update button opens the store page and then calls
 * the continue callback, and the maintenance notice ignores back. A maintenance answer that
 * arrives while the activity is stopped becomes a "maintenance" fragment that survives recreation
 * without calling the continue callback.
 */
package wings.update

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.R
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import co.kr.bririmex.stockinfoline.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import wings.preference.WingsPreference
import wings.update.data.DoNot
import wings.update.data.Must
import wings.update.data.Should

/** The rules the startup update check rests on (the app is version 1.5.0). */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckerTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun majorOrMinorForcesAndPatchRecommends() {
        // Worked from 1.5.0: 1.6.0 raises the minor part and 2.0.0 the major, both Must; 1.5.1
        // raises only the patch, giving Should.
        assertEquals(Must, UpdateChecker.compareVersion(context, "1.6.0"))
        assertEquals(Must, UpdateChecker.compareVersion(context, "2.0.0"))
        assertEquals(Should, UpdateChecker.compareVersion(context, "1.5.1"))
        assertEquals(DoNot, UpdateChecker.compareVersion(context, "1.5.0"))
        assertEquals(DoNot, UpdateChecker.compareVersion(context, "1.4.9"))
    }

    @Test
    fun skippingComparesWholeVersions() {
        WingsPreference(context).skipThisVersion = "1.2.5"

        assertFalse(UpdateChecker.isNewerThanSkippedVersion(context, "1.2.5"))
        assertFalse(UpdateChecker.isNewerThanSkippedVersion(context, "1.2.4"))
        assertTrue(UpdateChecker.isNewerThanSkippedVersion(context, "1.2.6"))
        // 1.3.3 counts as newer though its patch 3 is below 5, so the whole version is compared,
        // not each part alone.
        assertTrue(UpdateChecker.isNewerThanSkippedVersion(context, "1.3.3"))
    }

    private fun host(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup because AppCompat dialogs need an AppCompat theme on the
        // activity.
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        return controller.setup().get()
    }

    @Test
    fun recommendedUpdateGoesOnAfterOpeningTheStore() {
        val activity = host()
        var goneOn = false

        UpdateChecker.showShouldUpdateAlert(activity, "", "1.5.1") { goneOn = true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("market://details?id=${context.packageName}", started.dataString)
        assertTrue(goneOn)
    }

    /** The maintenance notice stays up on back: its button, which ends the app, is the only way out. */
    @Test
    fun backLeavesTheMaintenanceNoticeUp() {
        UpdateChecker.showMaintenanceAlert(host(), "http://web2.broadcast.example/liveservice/mobile/maintenance.htm")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isShowing)
    }

    /** A maintenance answer that comes while the app is in the background is shown, and stays when the screen is made again. */
    @Test
    fun maintenanceAnsweredInTheBackgroundShowsAndSurvivesRecreation() {
        StubServer.start()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        // Stopped before the check, so the server's answer lands while the screen is in the
        // background.
        controller.setup().pause().stop()
        var goneOn = false

        UpdateChecker.check(controller.get(), "maintenance") { goneOn = true }
        Screens.until { controller.get().supportFragmentManager.findFragmentByTag("maintenance") != null }
        controller.restart().resume()
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("maintenance") != null)
        assertFalse(goneOn)
    }
}
