/*
 * Walks the live screen, opened by Twice.live with a ticket for schedule 102, into its floating
 * window and back, twice. The PIP button starts the service, and its window attaches showing the
 * service's own player under a foreground notification while a home activity is started. The
 * window's PIP control detaches it, clears its player view, stops the foreground and reopens
 * LiveActivity. Its close control detaches it, stops the foreground and pauses playback.
 * screen.deliverStarts follows every step that starts something.
 */
package kr.co.braterex.twice.ui.live.service

import android.app.Notification
import android.content.Intent
import android.view.View
import com.google.android.exoplayer2.ui.PlayerView
import kr.co.braterex.twice.LiveScreen
import kr.co.braterex.twice.R
import kr.co.braterex.twice.awaitStarted
import kr.co.braterex.twice.hostActivity
import kr.co.braterex.twice.open.Twice
import kr.co.braterex.twice.settleUntil
import kr.co.braterex.twice.ticket
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.live.LiveActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class LiveServiceTest {

    /** The live screen's PIP button floats the broadcast in a window with its notification; it goes back to the screen, and closes, stopping playback. */
    @Test
    fun floatsInAWindowThatGoesBackToTheScreenAndCloses() {
        StubServer.start()
        // Makes Settings.canDrawOverlays report true, the overlay permission a floating window
        // needs.
        ShadowSettings.setCanDrawOverlays(true)
        val host = hostActivity()
        // Any reported result or reason fails the test at once.
        Twice.live(host, "jj-line", 102L, ticket("paiduser", 102L), "paiduser") { result, reason -> fail("$result $reason") }
        val screen = LiveScreen(awaitStarted(host))
        val service = screen.service
        // The service and its window are taken once and checked through both rounds, so both
        // rounds use these same instances.
        val window = service.window
        val app = screen.app
        screen.deliverStarts()

        screen.view<View>(R.id.live_pip).performClick()
        assertTrue(settleUntil { shadowOf(app).peekNextStartedService() != null })
        screen.deliverStarts()
        assertTrue(settleUntil { window.isAttachedToWindow })
        // assertSame: the window shows the service's existing player, not a new one.
        assertSame(service.exoManager.player, window.findViewById<PlayerView>(R.id.twice_window_live_player)!!.player)
        assertFalse(shadowOf(service).isForegroundStopped)
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("유료 종목 집중 분석", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("방송이 실행중 입니다.", notification.extras.getString(Notification.EXTRA_TEXT))
        // An activity with the HOME category is started along with the window.
        assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))

        window.findViewById<View>(R.id.twice_window_controller_pip)!!.performClick()
        screen.deliverStarts()
        assertTrue(settleUntil { !window.isAttachedToWindow })
        // Returning to the screen unbinds the player from the window's view.
        assertNull(window.findViewById<PlayerView>(R.id.twice_window_live_player)!!.player)
        assertTrue(shadowOf(service).isForegroundStopped)
        val back = shadowOf(app).nextStartedActivity
        assertEquals(LiveActivity::class.java.name, back.component!!.className)
        // The reopened LiveActivity carries the live info for the same schedule, with chat key
        // "102".
        assertEquals("102", back.getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>(TwiceVideoInfo.TWICE_LIVE_INFO)!!.schedule.chatKey)

        screen.view<View>(R.id.live_pip).performClick()
        settleUntil { shadowOf(app).peekNextStartedService() != null }
        screen.deliverStarts()
        assertTrue(settleUntil { window.isAttachedToWindow })
        assertFalse(shadowOf(service).isForegroundStopped)
        window.findViewById<View>(R.id.twice_window_controller_close)!!.performClick()
        screen.deliverStarts()
        assertTrue(settleUntil { !window.isAttachedToWindow })
        assertTrue(shadowOf(service).isForegroundStopped)
        // Closing pauses: playWhenReady is false.
        assertFalse(service.exoManager.player.playWhenReady)
        screen.close()
    }
}
