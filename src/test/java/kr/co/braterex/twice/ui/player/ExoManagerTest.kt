/*
 * Tests ExoManager's fallback from an RTMP address to the HLS playlist at the same path. rtmpToHls
 * swaps the scheme for https and appends /playlist.m3u8 before any query. After readyExoPlayer on
 * an RTMP stream that does not open, the player's current item becomes that playlist. Since
 * ExoPlayer retries before reporting an error, both tests advance the main looper a second at a
 * time, with short real sleeps in between.
 */
package kr.co.braterex.twice.ui.player

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import java.time.Duration
import kr.co.braterex.twice.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ExoManagerTest {

    /** An RTMP stream that does not open plays on over its HLS playlist beside it. */
    @Test
    fun rtmpFallsBackToItsHlsPlaylist() {
        assertEquals("https://media.example/live/jj-line-101/playlist.m3u8", ExoManager.rtmpToHls("rtmp://media.example/live/jj-line-101"))
        // A query stays at the end, after the added /playlist.m3u8.
        assertEquals("https://media.example/live/s/playlist.m3u8?k=1", ExoManager.rtmpToHls("rtmp://media.example/live/s?k=1"))

        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val exo = ExoManager(app)
        exo.readyExoPlayer(app, "rtmp://media.example/vod/legacy/jjline_3001_1.mp4", true)
        // The query is cleared, so only scheme, host and path are compared.
        fun playing() = exo.player.currentMediaItem?.playbackProperties?.uri?.buildUpon()?.clearQuery()?.toString()

        // ExoPlayer retries the failing source for some seconds before it reports the error
        for (second in 1..30) {
            if (playing()!!.startsWith("https://")) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // idleFor moves the main looper's clock, and the real sleep gives ExoPlayer's own
            // threads time to run.
            Thread.sleep(100)
        }
        assertEquals("https://media.example/vod/legacy/jjline_3001_1.mp4/playlist.m3u8", playing())
        settleUntil { exo.player.playbackState == Player.STATE_READY }
        assertEquals(Player.STATE_READY, exo.player.playbackState)
        exo.release()
    }

    /** A later stream's fallback is its own, and an HLS fallback that fails too is not tried again. */
    @Test
    fun aFailingFallbackIsTriedOnce() {
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val exo = ExoManager(app)
        var errors = 0
        exo.player.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException) { errors++ }
        })
        exo.readyExoPlayer(app, "rtmp://media.example/live/offline-1", true)
        // The second stream replaces the first before either fails, so the fallback found at the
        // end must be offline-2's.
        exo.readyExoPlayer(app, "rtmp://media.example/live/offline-2", true)
        // A full minute with no early exit, long enough for a repeated attempt to add more errors.
        for (second in 1..60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
        assertEquals("https://media.example/live/offline-2/playlist.m3u8", exo.player.currentMediaItem?.playbackProperties?.uri?.buildUpon()?.clearQuery()?.toString())
        // Two errors over the minute; a fallback tried again would raise the count.
        assertEquals(2, errors)
        exo.release()
    }
}
