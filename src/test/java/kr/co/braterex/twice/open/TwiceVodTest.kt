package kr.co.braterex.twice.open

import android.content.Intent
import kr.co.braterex.twice.awaitStarted
import kr.co.braterex.twice.hostActivity
import kr.co.braterex.twice.open.result.TwiceVodResult
import kr.co.braterex.twice.settleUntil
import kr.co.braterex.twice.ticket
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.vod.TwiceVodActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The VOD entries of Twice besides the ticket flow's screen: what they open, or why they do not. */
@RunWith(RobolectricTestRunner::class)
class TwiceVodTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh host and an empty
     * results list.
     */
    private val host = hostActivity()
    private val results = mutableListOf<Pair<TwiceVodResult, String>>()
    private val report: (TwiceVodResult, String) -> Unit = { r, m -> results += r to m }

    @Before
    fun server() = StubServer.start()

    /**
     * Opening also asserts that nothing was reported.
     */
    private fun opened(): TwiceVideoInfo.TwiceVodListInfo {
        val started: Intent = awaitStarted(host)
        assertEquals(TwiceVodActivity::class.java.name, started.component!!.className)
        assertTrue(results.isEmpty())
        return started.getParcelableExtra("TWICE_VOD_LIST_INFO")!!
    }

    private fun reported(): Pair<TwiceVodResult, String> {
        assertTrue(settleUntil { results.isNotEmpty() })
        // A report must come with no started screen.
        assertNull(shadowOf(host).nextStartedActivity)
        // removeAt(0) consumes the report, so the next call looks at the one that follows.
        return results.removeAt(0)
    }

    /** A failed login is reported, a wrong password as an authentication failure. */
    @Test
    fun idAndPasswordOpenTheEnabledPartsOrReportTheFailedLogin() {
        Twice.vod(host, "jj-line", "paiduser", "paid1234", 103L, report)
        val parts = opened()
        assertEquals(103L, parts.scheduleId)
        // Two titles, in the order they are listed.
        assertEquals(listOf("어제 장 마감 시황 1부", "어제 장 마감 시황 2부"), parts.vodListInfo.map { it.title })

        Twice.vod(host, "jj-line", "paiduser", "wrong", 103L, report)
        // A wrong password is reported as VodApiFail, with the authentication message.
        assertEquals(TwiceVodResult.VodApiFail to "사용자 인증 오류", reported())
    }

    /** A ticket that does not admit (401), a schedule the partner does not have (404), and one with no recordings. */
    @Test
    fun aRefusedTicketSaysWhy() {
        // A ticket for 104 used on schedule 103 does not admit, which is reported as
        // VodNotAvailable.
        Twice.vod(host, "jj-line", 103L, ticket("paiduser", 104L), "paiduser", report)
        assertEquals(TwiceVodResult.VodNotAvailable, reported().first)
        // Both an unknown schedule and one without recordings come back as VodNotFound.
        Twice.vod(host, "jj-line", 201L, ticket("paiduser", 201L), "paiduser", report)
        assertEquals(TwiceVodResult.VodNotFound, reported().first)
        Twice.vod(host, "jj-line", 101L, ticket("paiduser", 101L), "paiduser", report)
        assertEquals(TwiceVodResult.VodNotFound, reported().first)
    }

    /** The given title and URL pairs, in the caller's order, with no schedule. */
    @Test
    fun urlsOpenAsGiven() {
        val first = "http://media.example/vod/legacy/jjline_3001_1.mp4/playlist.m3u8"
        val second = "http://media.example/vod/legacy/jjline_3001_2.mp4/playlist.m3u8"
        // Passed in the reverse of the titles' order, to show that the caller's order is kept.
        Twice.vodWithUrls(host, listOf(Twice.OldVods("둘째", second), Twice.OldVods("첫째", first)))
        val parts = opened()
        assertEquals(listOf(second, first), parts.vodListInfo.map { it.url })
        // 0 is the scheduleId when there is no schedule.
        assertEquals(0L, parts.scheduleId)
        Twice.vodWithUrl(host, "첫째", first)
        assertEquals(listOf("첫째"), opened().vodListInfo.map { it.title })
    }

    /** The legacy VOD's XML gives one part; an unknown VOD is an API failure. */
    @Test
    fun aLegacyVodIdOpensItsStream() {
        Twice.vodWithVodID(host, "1", "5001", report)
        val part = opened().vodListInfo.single()
        assertEquals("2019년 하반기 전망", part.title)
        assertEquals("김분석", part.analNick)
        assertEquals("http://media.example/vod/legacy/jjline_3001_1.mp4/playlist.m3u8", part.url)

        Twice.vodWithVodID(host, "1", "6001", report)
        // An unknown VOD id is a VodApiFail, not a VodNotFound.
        assertEquals(TwiceVodResult.VodApiFail, reported().first)
    }

    /** The legacy room's JSON list, each with its date, thumbnail and RTMP address. */
    @Test
    fun aLegacyRoomOpensItsRecordings() {
        Twice.vodWithVodRoom(host, "1", "3001", report)
        val parts = opened().vodListInfo
        assertEquals(listOf("2019년 하반기 전망", "2019년 하반기 전망 (2)"), parts.map { it.title })
        assertEquals("2019-05-21 09:00:00", parts[1].recDate)
        assertEquals("https://media.example/images/app_thumb.jpg", parts[1].thumbnailUrl)
        // The legacy room's own RTMP address is kept beside the playlist URL.
        assertEquals("rtmp://media.example/vod/legacy/jjline_3001_2.mp4", parts[1].rtmpUrl)
    }
}
