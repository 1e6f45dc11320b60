/*
 * Exercises the VOD playback service under Robolectric with the stub server running, in two ways:
 * through the screen that a host activity opens, and directly through service controllers. The
 * first test clicks the screen's pip button. It then hands queued service starts to the service
 * and waits on the looper until the floating window attaches or detaches, checking the shared
 * player, the foreground notification and the activities started. The second test binds one
 * service to a two-part list and moves to the second part. It takes the intent that service builds
 * for going back to the screen, then binds a fresh service with that intent's extras to see the
 * part carried over.
 */
package kr.co.braterex.twice.ui.vod.service

import android.app.Notification
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ui.PlayerView
import kr.co.braterex.twice.R
import kr.co.braterex.twice.VodScreen
import kr.co.braterex.twice.awaitStarted
import kr.co.braterex.twice.hostActivity
import kr.co.braterex.twice.open.Twice
import kr.co.braterex.twice.settleUntil
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.vod.TwiceVodActivity
import kr.co.braterex.twice.ui.vod.TwiceVodViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class VodServiceTest {

    /** The player button floats the recording in a window over other apps; it goes back to the screen, and closes, stopping playback. */
    @Test
    fun floatsInAWindowThatGoesBackToTheScreenAndCloses() {
        StubServer.start()
        // Grants the draw-over-other-apps permission in Robolectric's settings shadow, so any
        // Settings.canDrawOverlays check made by the code under test answers true.
        ShadowSettings.setCanDrawOverlays(true)
        val host = hostActivity()
        Twice.vodWithUrl(host, "주식 입문 강좌 1강", "https://media.example/vod/jj-line-104-1.mp4/playlist.m3u8")
        val screen = VodScreen(awaitStarted(host))
        val window = screen.service.window
        val app = screen.app
        screen.deliverStarts()

        screen.view<View>(R.id.vodPip).performClick()
        // Robolectric only records a started service and does not run it, so the test waits until
        // the start is queued before calling deliverStarts.
        assertTrue(settleUntil { shadowOf(app).peekNextStartedService() != null })
        screen.deliverStarts()
        assertTrue(settleUntil { window.isAttachedToWindow })
        // Uses === to check identity: the window's view must show the very player the screen uses,
        // not a second one.
        assertTrue(window.findViewById<PlayerView>(R.id.twiceWindowVodPlayerView)!!.player === screen.player)
        val notification = shadowOf(screen.service).lastForegroundNotification
        assertEquals("주식 입문 강좌 1강", notification.extras.getString(Notification.EXTRA_TITLE))
        // Going to the window starts a home-category intent as the next activity.
        assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))

        window.findViewById<View>(R.id.twice_window_controller_pip)!!.performClick()
        screen.deliverStarts()
        assertTrue(settleUntil { !window.isAttachedToWindow })
        // Going back drops the foreground state and starts TwiceVodActivity with
        // FLAG_ACTIVITY_NEW_TASK, the flag an activity start from a non-activity context needs.
        assertTrue(shadowOf(screen.service).isForegroundStopped)
        val back = shadowOf(app).nextStartedActivity
        assertEquals(TwiceVodActivity::class.java.name, back.component!!.className)
        assertTrue(back.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        screen.view<View>(R.id.vodPip).performClick()
        // Unlike the first round, this wait is not asserted; the attach check below still fails if
        // the start never came.
        settleUntil { shadowOf(app).peekNextStartedService() != null }
        screen.deliverStarts()
        assertTrue(settleUntil { window.isAttachedToWindow })
        window.findViewById<View>(R.id.twice_window_controller_close)!!.performClick()
        screen.deliverStarts()
        assertTrue(settleUntil { !window.isAttachedToWindow })
        assertTrue(shadowOf(screen.service).isForegroundStopped)
        // Close differs from going back: besides detaching the window and leaving the foreground,
        // it leaves the player no longer set to play.
        assertFalse(screen.player.playWhenReady)
        screen.close()
    }

    /** The part being played rides the screen's intent (the notification's) back into a binding. */
    @Test
    fun theChapterSurvivesTheWayBackToTheScreen() {
        StubServer.start()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val parts = TwiceVideoInfo.TwiceVodListInfo(listOf(
            TwiceVodViewData("https://media.example/vod/jj-line-103-1.mp4/playlist.m3u8", "이시황", "1부", ""),
            TwiceVodViewData("https://media.example/vod/jj-line-103-2.mp4/playlist.m3u8", "이시황", "2부", "")
        ))
        val first = Robolectric.buildService(VodService::class.java).create()
        // The test hands the two-part list to the first service under the TWICE_VOD_LIST_INFO key.
        first.get().onBind(Intent(app, VodService::class.java).putExtra("TWICE_VOD_LIST_INFO", parts))
        first.get().changePosition(1)
        val toScreen = first.get().getVideoIntent()
        // The first service is destroyed before the second binds, so only the intent's extras can
        // carry the chosen part across.
        first.destroy()

        val again = Robolectric.buildService(VodService::class.java).create()
        again.get().onBind(Intent(app, VodService::class.java).putExtras(toScreen))
        assertEquals("2부", again.get().notificationData().title)
        // Only the prefix is compared, so the check holds even if the played URI carries more than
        // the part's URL.
        assertTrue(again.get().exoPlayer.player.currentMediaItem!!.playbackProperties!!.uri.toString()
            .startsWith("https://media.example/vod/jj-line-103-2.mp4/playlist.m3u8"))
        again.destroy()
    }
}
