package wings.smartpush

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The device registers with its token, then its channels and metadata live on the push server. */
@RunWith(RobolectricTestRunner::class)
class SmartPushTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Turns a callback call into a return value. It polls up to 200 × 50 ms = 10 s and idles the
     * main looper so answers posted there arrive.
     */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        call { result = it }
        for (i in 0 until 200) {
            // A null answer cannot be told apart from no answer, so a call that answers null times
            // out here.
            result?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun registersThenKeepsChannelsAndMetadata() {
        StubServer.start()
        assertTrue(await<Boolean> { SmartPush.initiate(context, "android", it) })
        assertTrue(SmartPush.hasDeviceIdentifier(context))
        assertTrue(SmartPush.loadDeviceToken(context).isNotBlank())

        assertTrue(await<Boolean> { SmartPush.subscribeChannels(context, it, "notice") })
        assertEquals(listOf("notice"), await<List<String>?> { l -> SmartPush.getChannelList(context) { _, channels -> l(channels) } })
        assertTrue(await<Boolean> { SmartPush.putMetadata(context, mapOf("grade" to "P"), it) })
        assertEquals("P", await<String?> { v -> SmartPush.getMetadata(context, "grade") { _, value -> v(value) } })
        // Unregistering also drops the stored device identifier, checked below.
        assertTrue(await<Boolean> { SmartPush.unregisterDevice(context, it) })

        // unregistered, the device registers again at the next initiate, and its calls are taken
        assertFalse(SmartPush.hasDeviceIdentifier(context))
        assertTrue(await<Boolean> { SmartPush.initiate(context, "android", it) })
        assertTrue(await<Boolean> { SmartPush.subscribeChannels(context, it, "notice") })
    }

    /** A token the push server has not taken is not stored, so the next start sends it again. */
    @Test
    fun aNewTokenIsKeptOnlyOnceTheServerHasIt() {
        // A stored identifier and token make the device count as already registered.
        SmartPush.saveDeviceIdentifier(context, "serial-1")
        SmartPush.saveDeviceToken(context, "old-token")
        // The push server cannot be reached: every connection goes to a closed local port.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "9")
        try {
            assertEquals(false, await<Boolean> { SmartPush.initiate(context, "android", it) })
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
        // The failed initiate must leave the stored token unchanged.
        assertEquals("old-token", SmartPush.loadDeviceToken(context))
    }
}
