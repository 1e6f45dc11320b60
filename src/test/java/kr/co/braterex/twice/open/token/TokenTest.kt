/*
 * Checks how Token classifies a login by the age of the timestamp in its TokenData. With no data
 * it is ANONYMOUS. Under an hour it is LOGIN, with its access and chat tokens readable. From one
 * hour to under 24 it is REFRESH, with only the refresh token. From 24 hours it is INVALIDATED,
 * with none. Each limit is probed a minute before and exactly at it. The last test logs in against
 * the stub server, ages the shared TwiceLogin.token by hand, and waits for each chat manager's
 * login to bring it back to LOGIN.
 */
package kr.co.braterex.twice.open.token

import androidx.test.core.app.ApplicationProvider
import io.reactivex.disposables.CompositeDisposable
import kr.co.braterex.twice.net.data.RefreshTokenData
import kr.co.braterex.twice.open.LoginResultUnited
import kr.co.braterex.twice.open.TwiceLogin
import kr.co.braterex.twice.open.token.Token.ClassifyToLogin
import kr.co.braterex.twice.settleUntil
import kr.co.braterex.twice.ui.UserInfo
import kr.co.braterex.twice.ui.player.ChatManager
import kr.co.braterex.twice.ui.player.VodChatManager
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.VodServiceEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** A login's tokens serve 1 h, can be refreshed for 24 h from the login, then are expired. */
@RunWith(RobolectricTestRunner::class)
class TokenTest {
    private val minute = 60_000L
    private val hour = 60 * minute

    /**
     * The timestamp is the wall clock minus ago, and the age is measured again when
     * classifyForLogin runs, so a token built exactly an hour ago is already a few milliseconds
     * past the hour when checked.
     */
    private fun issuedAgo(ago: Long) = Token().apply {
        data = TokenData("refresh", "access", "chat", "wms", System.currentTimeMillis() - ago)
    }

    @Test
    fun usableForAnHourRefreshableForADayThenExpired() {
        assertEquals(ClassifyToLogin.ANONYMOUS, Token().classifyForLogin())

        with(issuedAgo(hour - minute)) {
            assertEquals(ClassifyToLogin.LOGIN, classifyForLogin())
            assertEquals("chat", chattingToken)
            assertEquals("access", accessToken)
        }
        with(issuedAgo(hour)) {
            assertEquals(ClassifyToLogin.REFRESH, classifyForLogin())
            // Past the hour these getters read as empty strings, though TokenData still holds
            // "access" and "chat".
            assertEquals("", chattingToken)
            assertEquals("", accessToken)
            assertEquals("refresh", refreshToken)
        }
        assertEquals(ClassifyToLogin.REFRESH, issuedAgo(24 * hour - minute).classifyForLogin())
        with(issuedAgo(24 * hour)) {
            assertEquals(ClassifyToLogin.INVALIDATED, classifyForLogin())
            assertEquals("", refreshToken)
        }
    }

    @Test
    fun aRefreshRenewsTheHourButNotTheDay() {
        with(issuedAgo(23 * hour + 30 * minute)) {
            // At 23 h 30 min the login is inside the refresh window, and taking new access and
            // chat tokens makes it LOGIN again.
            tokenRefresh(RefreshTokenData("access2", "chat2"))
            assertEquals(ClassifyToLogin.LOGIN, classifyForLogin())
            assertEquals("chat2", chattingToken)
        }
        // refreshed at 23 h 30 min, now an hour later: the day of the login is over
        val now = System.currentTimeMillis()
        // The fifth value, the login time, is 24 h 30 min back and the sixth is an hour back;
        // INVALIDATED shows that the day is counted from the fifth.
        with(Token().apply { data = TokenData("refresh", "access", "chat", "wms", now - 24 * hour - 30 * minute, now - hour) }) {
            assertEquals(ClassifyToLogin.INVALIDATED, classifyForLogin())
            assertEquals("", refreshToken)
        }
    }

    /**
     * The VOD chat, then the live chat, of an hour-old login refreshes its tokens with the server, then loads.
     * The refresh is not made on the calling (main) thread, where Android refuses network: login returns first.
     */
    @Test
    fun chatReplayRefreshesAnHourOldLogin() {
        StubServer.start()
        var login: LoginResultUnited? = null
        TwiceLogin.login("jj-line", "paiduser", "paid1234", 103L) { login = it }
        assertTrue(settleUntil { login != null })
        assertTrue(login is LoginResultUnited.Success)
        // Moving the shared token's timestamp back an hour puts this fresh login into the REFRESH
        // window.
        TwiceLogin.token.data.timestamp -= hour

        val bus = RxEventBus()
        val events = mutableListOf<Any>()
        bus.setEvent(VodServiceEvent::class.java).subscribe { events += it }
        VodChatManager(ApplicationProvider.getApplicationContext(), bus, "103").login(TwiceLogin.token, CompositeDisposable())
        // Checked as soon as login returns: the refresh has not happened yet.
        assertEquals(ClassifyToLogin.REFRESH, TwiceLogin.token.classifyForLogin())

        assertTrue(settleUntil { events.any { it is VodServiceEvent.ChatAllData } })
        // Exactly one ChatAllData event arrives, carrying the stub server's three replay messages
        // for schedule 103.
        assertEquals(3, events.filterIsInstance<VodServiceEvent.ChatAllData>().single().data.size)
        assertEquals(ClassifyToLogin.LOGIN, TwiceLogin.token.classifyForLogin())

        // Aged again after the refresh, so the live chat also starts from a REFRESH token.
        TwiceLogin.token.data.timestamp -= hour
        ChatManager(ApplicationProvider.getApplicationContext(), bus, "103", emptyList())
            .login(TwiceLogin.token, UserInfo(1, "유료회원", "paiduser", "", "USER", 14), CompositeDisposable())
        assertEquals(ClassifyToLogin.REFRESH, TwiceLogin.token.classifyForLogin())
        assertTrue(settleUntil { TwiceLogin.token.classifyForLogin() == ClassifyToLogin.LOGIN })
    }
}
