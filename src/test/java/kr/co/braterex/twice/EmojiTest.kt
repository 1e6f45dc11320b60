/*
 * A Robolectric test of Emoji.init against the stub server. It waits until the map entry for the
 * "common" folder holds two emoji. It then checks each emoji's name, its path under the app's
 * files folder, and that the copied file has the stub file's byte length.
 */
package kr.co.braterex.twice

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.io.File

/** Emoji.init copies a storage folder's emoji files into the app's files and names them. */
@RunWith(RobolectricTestRunner::class)
class EmojiTest {

    @Test
    fun initFetchesTheEmojiFilesFromStorage() {
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()

        Emoji.init(app, "common")

        // Emoji.init returns before the files arrive, so settleUntil runs the main looper and
        // polls; if it gives up, it returns false and the assertion fails.
        assertTrue(settleUntil { Emoji.map["common"]?.size == 2 })
        // The test sorts by name so the comparison does not depend on the order the map's list was
        // filled in.
        val emoji = Emoji.map["common"]!!.sortedBy { it.first }
        assertEquals(listOf("heart", "smile"), emoji.map { it.first })
        for ((name, path) in emoji) {
            assertEquals(File(app.filesDir, "common/$name.png").absolutePath, path)
            // Equal length with the stub source shows that the whole file was copied, not just
            // created.
            assertEquals(File("stubs/data/storage/common/$name.png").length(), File(path).length())
        }
    }
}
