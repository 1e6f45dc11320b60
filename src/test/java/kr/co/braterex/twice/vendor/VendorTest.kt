/*
 * Checks the process-wide vendor choice made from the package name: which app and service it names
 * and which Firebase options it gives. The first test reads the state set when the test
 * application started. That state includes the named Firebase app "TwicePlayer" and a crash
 * reporter Crashlytics instance apart from the default one. The second test calls verifyApp with a
 * wrapper context that reports chosen package names and reads the state after each call. Its
 * finally block runs verifyApp again with the real context, so later tests see the startup state.
 */
package kr.co.braterex.twice.vendor

import android.app.Application
import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import kr.co.braterex.twice.reporter.TwiceCrashReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VendorTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The process start names this app UNITED and sets up the crash reporter's Firebase app and its Crashlytics. */
    @Test
    fun theProcessStartNamesThisAppUnitedWithItsCrashReporter() {
        assertEquals(Vendor.AppName.UNITED, Vendor.currentApp)
        assertEquals(Vendor.Service.UNITED, Vendor.currentService())
        val reporter = Firebase.app("TwicePlayer").options
        assertEquals("1:100000000001:android:0000000000000001", reporter.applicationId)
        assertEquals("https://chat-db.example", reporter.databaseUrl)
        // assertNotSame checks identity: the reporter must hold its own Crashlytics instance, not
        // the default app's.
        assertNotSame(FirebaseCrashlytics.getInstance(), TwiceCrashReporter.getInstance())
    }

    /** Each vendor's package gets its service and its Firebase project; any other package is UNITED. */
    @Test
    fun packagesMapToTheirVendors() {
        // Only getPackageName is overridden; every other call goes to the real application
        // context.
        fun verify(packageName: String) = Vendor.verifyApp(object : ContextWrapper(app) {
            override fun getPackageName() = packageName
        })
        try {
            verify("com.braterex.channelk")
            assertEquals(Vendor.Service.KIWOOM, Vendor.currentService())
            assertEquals("https://chat-db-kiwoom.example", Vendor.getFirebaseOptions(app).databaseUrl)
            verify("kr.co.braterex.android.wowband")
            assertEquals(Vendor.AppName.WOWNET_WOWBAND, Vendor.currentApp)
            assertEquals(Vendor.Service.WOWNET, Vendor.currentService())
            assertEquals("https://chat-db-wownet.example", Vendor.getFirebaseOptions(app).databaseUrl)
            verify("net.gachinet.android.stockradar")
            assertEquals(Vendor.AppName.GACHINET2, Vendor.currentApp)
            assertEquals(Vendor.Service.GACHINET, Vendor.currentService())
            // GACHINET's database URL is the same one the startup UNITED state has.
            assertEquals("https://chat-db.example", Vendor.getFirebaseOptions(app).databaseUrl)
            verify("com.example.other")
            assertEquals(Vendor.AppName.UNITED, Vendor.currentApp)
        } finally {
            Vendor.verifyApp(app)
        }
    }
}
