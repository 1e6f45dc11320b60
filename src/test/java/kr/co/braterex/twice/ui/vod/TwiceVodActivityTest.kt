/*
 * Before each test, sets the default zone to Asia/Seoul and opens TwiceVodActivity through
 * Twice.vod with a ticket for schedule 103. After each test, it closes the screen and then
 * restores the saved zone. The tests work through VodScreen, which exposes the player, the URL
 * playing and views by id; they click controls and wait with settleUntil for the player or the
 * views to change. They cover stepping between parts, the speed sheet, locking, rotation and
 * reduce, the chat replay cut off at the played position, and the time icon of dated and undated
 * parts.
 */
package kr.co.braterex.twice.ui.vod

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import kr.co.braterex.twice.R
import kr.co.braterex.twice.VodScreen
import kr.co.braterex.twice.awaitStarted
import kr.co.braterex.twice.hostActivity
import kr.co.braterex.twice.open.Twice
import kr.co.braterex.twice.open.TwicePlayerState
import kr.co.braterex.twice.settleUntil
import kr.co.braterex.twice.ticket
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.vod.player.VodPlayerFragment
import kr.co.braterex.twice.ui.vod.setting.VodSettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.TimeZone

/** Twice.vod with a ticket opens the VOD screen on the recording's parts (schedule 103: two enabled parts). */
@RunWith(RobolectricTestRunner::class)
class TwiceVodActivityTest {
    /**
     * Captured at construction, before open replaces the default, so close can restore it for the
     * tests that follow in the same JVM.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var screen: VodScreen

    @Before
    fun open() {
        // the members' phones are on Korean time, the zone the server's dates are written in
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))
        StubServer.start()
        val host = hostActivity()
        var failed: String? = null
        Twice.vod(host, "jj-line", 103L, ticket("paiduser", 103L), "paiduser") { r, m -> failed = "$r $m" }
        screen = VodScreen(awaitStarted(host))
        // The callback only records, so null means nothing was reported while the screen was being
        // started.
        assertNull(failed)
    }

    @After
    fun close() {
        screen.close()
        TimeZone.setDefault(zone)
    }

    private fun click(id: Int) = screen.view<View>(id).performClick()

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
     */
    private fun visible(id: Int) = screen.view<View>(id).visibility == View.VISIBLE

    @Test
    fun playsThePartsAndTheControllerDrivesThePlayback() {
        val list = screen.view<RecyclerView>(R.id.vodList)
        // One row per enabled part of schedule 103.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("https://media.example/vod/jj-line-103-1.mp4/playlist.m3u8", screen.playing)
        assertTrue(settleUntil { screen.player.playbackState == Player.STATE_READY })
        val fragment = screen.activity.supportFragmentManager.fragments.filterIsInstance<VodPlayerFragment>().single()
        // The fragment's PlayerView holds the very ExoPlayer instance the screen reports.
        assertTrue(fragment.requireView().findViewById<PlayerView>(R.id.twice_vod_player)!!.player === screen.player)

        click(R.id.vodNext)
        assertTrue(settleUntil { screen.playing == "https://media.example/vod/jj-line-103-2.mp4/playlist.m3u8" })
        assertEquals("어제 장 마감 시황 2부", screen.view<android.widget.TextView>(R.id.vodMasterTitle).text)
        click(R.id.vodPrev)
        assertTrue(settleUntil { screen.playing == "https://media.example/vod/jj-line-103-1.mp4/playlist.m3u8" })

        // the speed sheet: the 1.4x row
        click(R.id.vodSetting)
        lateinit var sheet: VodSettingFragment
        // Waits until the sheet is added under the tag "vod_setting" and its speed list has laid
        // out the row at position 2, keeping the fragment in sheet.
        assertTrue(settleUntil {
            (screen.activity.supportFragmentManager.findFragmentByTag("vod_setting") as VodSettingFragment?)
                ?.also { sheet = it }?.view?.findViewById<RecyclerView>(R.id.speedList)?.findViewHolderForAdapterPosition(2) != null
        })
        sheet.requireView().findViewById<RecyclerView>(R.id.speedList)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Checked without waiting: the row's click sets the speed at once.
        assertEquals(1.4f, screen.player.playbackParameters.speed)
        // After a pick the sheet removes itself.
        assertTrue(settleUntil { screen.activity.supportFragmentManager.findFragmentByTag("vod_setting") == null })

        // lock and unlock
        click(R.id.vodLock)
        assertTrue(settleUntil { visible(R.id.vodLockedView) && visible(R.id.vodLockedButton) })
        click(R.id.vodLockedButton)
        assertTrue(settleUntil { !visible(R.id.vodLockedView) })

        // rotation: to landscape, and the player and the list's controls stay on the screen
        click(R.id.vodRotation)
        assertTrue(settleUntil { screen.activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE })
        val landscape = Configuration(screen.activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
        // The landscape configuration is copied from the current one with only the orientation
        // changed, then handed straight to the controller.
        screen.controller.configurationChange(landscape)
        val shown = fragment.requireView()
        // The same fragment view stays attached, now inside the twice_vod_player container of the
        // new layout.
        assertTrue(shown.isAttachedToWindow && shown.parent === screen.activity.findViewById(R.id.twice_vod_player))
        // the new layout's scroll-down button still takes the list down and goes
        screen.view<View>(R.id.scrollDownButton).visibility = View.VISIBLE
        // The button is made visible by hand first, so that the click hiding it can be seen.
        click(R.id.scrollDownButton)
        assertFalse(visible(R.id.scrollDownButton))

        // reduce ends the screen, as the live screen's does
        click(R.id.vodReduce)
        assertTrue(settleUntil { screen.activity.isFinishing })
        // The result code is TwicePlayerState.PLAYER_FINISH's value.
        assertEquals(TwicePlayerState.PLAYER_FINISH.value, shadowOf(screen.activity).resultCode)
    }

    @Test
    fun replaysTheChatUpToThePlayedTime() {
        // The chat button is only pressed once the view model's chatState has reached Chat.
        assertTrue(settleUntil { ViewModelProvider(screen.activity).get(TwiceVodActivityViewModel::class.java).chatState.value == VodChatState.Chat })
        click(R.id.vodChatButton)
        // 20 minutes into part 1 (15:00-15:30): the messages of 15:00:30 and 15:10
        screen.player.seekTo(20 * 60 * 1000L)
        val list = screen.view<RecyclerView>(R.id.vodList)
        assertTrue(settleUntil { list.adapter!!.itemCount == 2 })

        // the row of the bold 15:00:30 message, bound again to the plain 15:10 one as a scrolled list does
        val row = list.findViewHolderForAdapterPosition(0) as VodPlayerListAdapter.VodPlayerRootViewHolder
        val text = row.itemView.findViewById<TextView>(R.id.chatTextView)!!
        assertEquals(Typeface.BOLD, text.typeface.style)
        (list.adapter as VodPlayerListAdapter).bindViewHolder(row, 1)
        // Rebinding the holder resets the style to normal, so a bold row reused for a plain
        // message does not stay bold.
        assertEquals(Typeface.NORMAL, text.typeface.style)
    }

    /** A room's parts as vodWithVodRoom lists them: the first has no date, the second has one. */
    @Test
    fun aDatedPartShowsItsTimeAfterADatelessOne() {
        // The screen from open is closed, and a new one is started straight from an intent,
        // without Twice.vod or the server.
        screen.close()
        val parts = listOf(
            TwiceVodViewData("https://media.example/vod/jj-line-103-1.mp4/playlist.m3u8", "김분석", "1부", ""),
            TwiceVodViewData("https://media.example/vod/jj-line-103-2.mp4/playlist.m3u8", "김분석", "2부", "2019-05-22 09:00:00")
        )
        // setUnitedVodData builds the list info, put under TWICE_VOD_LIST_INFO, the same key the
        // other tests read the parts from.
        screen = VodScreen(Intent(screen.app, TwiceVodActivity::class.java)
            .putExtra("TWICE_VOD_LIST_INFO", TwiceVideoInfo.setUnitedVodData(parts)))
        // The first part's date is empty, so its time icon is hidden.
        assertFalse(visible(R.id.vodMasterTimeIcon))
        click(R.id.vodNext)
        assertTrue(settleUntil { visible(R.id.vodMasterTimeIcon) && visible(R.id.vodMasterTimeText) })
    }
}
