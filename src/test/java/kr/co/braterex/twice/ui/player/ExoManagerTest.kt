package kr.co.braterex.twice.ui.player

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.Player
import kr.co.braterex.twice.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExoManagerTest {

    /** An RTMP stream that does not open plays on over its HLS playlist beside it. */
    @Test
    fun rtmpFallsBackToItsHlsPlaylist() {
        assertEquals("https://media.example/live/jj-line-101/playlist.m3u8", ExoManager.rtmpToHls("rtmp://media.example/live/jj-line-101"))
        assertEquals("https://media.example/live/s/playlist.m3u8?k=1", ExoManager.rtmpToHls("rtmp://media.example/live/s?k=1"))

        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val exo = ExoManager(app)
        exo.readyExoPlayer(app, "rtmp://media.example/vod/legacy/jjline_3001_1.mp4", true)
        fun playing() = exo.player.currentMediaItem?.playbackProperties?.uri?.buildUpon()?.clearQuery()?.toString()

        // ExoPlayer retries the failing source for some seconds before it reports the error
        for (second in 1..30) {
            if (playing()!!.startsWith("https://")) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(100)
        }
        assertEquals("https://media.example/vod/legacy/jjline_3001_1.mp4/playlist.m3u8", playing())
        settleUntil { exo.player.playbackState == Player.STATE_READY }
        assertEquals(Player.STATE_READY, exo.player.playbackState)
        exo.release()
    }
}
