package kr.co.braterex.twice.open

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.kr.bririmex.stockinfoline.etc.net.AppRetrofitService
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.gson.JsonParser
import kr.co.braterex.twice.LiveScreen
import kr.co.braterex.twice.R
import kr.co.braterex.twice.awaitStarted
import kr.co.braterex.twice.hostActivity
import kr.co.braterex.twice.open.result.TwiceLiveResult
import kr.co.braterex.twice.open.token.TokenData
import kr.co.braterex.twice.roomMessages
import kr.co.braterex.twice.settleUntil
import kr.co.braterex.twice.ticket
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.live.LiveActivity
import kr.co.braterex.twice.ui.live.LiveActivityViewModel
import kr.co.braterex.twice.ui.live.chat.LiveChatAdapter
import kr.co.braterex.twice.ui.live.chat.LiveChatFilter
import kr.co.braterex.twice.ui.live.chat.emoji.EmojiAdapterData
import kr.co.braterex.twice.ui.live.service.LiveService
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * Twice.live with a ticket opens the live screen on the schedule's stream with its chat; a kick ends it.
 * The anonymous and the id/pw entries; then the rules the entry rests on.
 */
@RunWith(RobolectricTestRunner::class)
class TwiceLiveTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Runs the main looper until [value] gives non-null: the answers come on other threads. */
    private fun <T> until(value: () -> T?): T {
        // A 30 s budget, three times that of settleUntil.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // idle() runs only the tasks due now. Unlike settleUntil, it never advances the looper
            // clock.
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // check throws IllegalStateException once the time is up.
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun liveWithATicketPlaysChatsAndEndsOnKick() {
        StubServer.start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // AppCompatActivity needs an AppCompat theme by the time onCreate runs, so the theme
            // is set before setup().
            it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        }.setup().get()
        // A paid member must get a ticket for 101. A null ticket fails here.
        val ticket = AppRetrofitService.TicketAPIs.create().ticket("paiduser", 101L).blockingFirst().ticket!!

        // On the success path the callback is never called, so any call fails the test.
        Twice.live(host, "jj-line", 101L, ticket, "paiduser") { result, reason -> fail("$result $reason") }
        // The live screen is started for a result, so it is read from the for-result queue.
        val started = until { shadowOf(host).nextStartedActivityForResult }
        assertEquals(248, started.requestCode)

        // the system's part: LiveService made and bound for the screen
        val serviceIntent = Intent(app, LiveService::class.java)
            .putExtra(TwiceVideoInfo.TWICE_LIVE_INFO, started.intent.getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>(TwiceVideoInfo.TWICE_LIVE_INFO))
        // Robolectric neither creates nor binds services by itself. The test creates the service
        // and registers its binder for the component.
        val service = Robolectric.buildService(LiveService::class.java, serviceIntent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LiveService::class.java), service.onBind(serviceIntent))
        // Built after the binder is registered, so the screen's bind reaches this service.
        val live = Robolectric.buildActivity(LiveActivity::class.java, started.intent).setup().get()

        // the player is on the schedule's stream
        val player = service.exoManager.player
        // startsWith, because the stream URI may carry a query after the playlist path.
        assertTrue(player.currentMediaItem!!.playbackProperties!!.uri.toString()
            .startsWith("https://media.example/live/jj-line-101/playlist.m3u8"))
        val playerFragment = live.supportFragmentManager.findFragmentById(R.id.twice_live_player)!!
        assertSame(player, playerFragment.requireView().findViewById<PlayerView>(R.id.twice_live_player)!!.player)

        // chat logged in: the progress goes and the room's messages are listed
        val chat = live.findViewById<RecyclerView>(R.id.chatRecyclerView)!!.adapter as LiveChatAdapter
        // listed keeps the count, so the sent message below shows up as exactly one more item.
        val listed = until { chat.itemCount.takeIf { it >= 2 } }
        assertEquals(View.GONE, live.findViewById<View>(R.id.liveProgress)!!.visibility)

        // a sent message comes back from the database into the list
        live.findViewById<EditText>(R.id.editText)!!.setText("오늘도 잘 부탁드립니다")
        live.findViewById<View>(R.id.sendButton)!!.performClick()
        // Exactly one more: the message comes back from the database once.
        until { chat.takeIf { it.itemCount == listed + 1 } }
        assertTrue(chat.getLastChat().endsWith("유료회원 : 오늘도 잘 부탁드립니다"))

        // a kick in the database ends the screen with its code
        val uid = FirebaseAuth.getInstance(Firebase.app("TwicePlayer")).currentUser!!.uid
        // Writes straight to the chat database's REST endpoint, as a party outside the app would.
        val kick = Request.Builder().url("https://chat-db.example/viewers/101/$uid/isKicked.json")
            .put(RequestBody.create(MediaType.parse("application/json"), "true")).build()
        // close() releases the response body.
        OkHttpClient().newCall(kick).execute().close()
        until { live.takeIf { it.isFinishing } }
        // The kick finishes the screen with KICK's value as its result code.
        assertEquals(TwicePlayerState.KICK.value, shadowOf(live).resultCode)
    }

    /** A nickname alone enters the screen, chatting anonymously; UNITED lets no anonymous viewer send. */
    @Test
    fun liveByNicknameEntersButItsSendNeedsALogin() {
        StubServer.start()
        // Empty TokenData, so a login left over from another test in this process does not turn
        // this entry into a member's entry.
        TwiceLogin.token.data = TokenData() // no one has logged in in this process
        val host = hostActivity()
        Twice.live(host, "jj-line", 101L, "지나가는시청자") { result, reason -> fail("$result $reason") }
        val screen = LiveScreen(awaitStarted(host))
        assertTrue(screen.chatReady())
        assertTrue(FirebaseAuth.getInstance(Firebase.app("TwicePlayer")).currentUser!!.isAnonymous)

        // The room's count before the send. An equal count after it proves nothing was written.
        val before = roomMessages("101")
        screen.send("안녕하세요")
        // The anonymous viewer's send finishes the screen instead of writing to the room.
        assertTrue(settleUntil { screen.activity.isFinishing })
        assertEquals(TwicePlayerState.REQUIRE_LOGIN.value, shadowOf(screen.activity).resultCode)
        assertEquals(before, roomMessages("101"))
        screen.close()
    }

    /**
     * Id/pw enters with the member's chat login, its macro panel lists the partner's macros; the rule of ban words:
     * an exact enabled one is not sent; an emoji goes to the room; the notices come back when the
     * screen is made again; another device taking the seat keeps its viewer entry and daily mark when this one goes.
     */
    @Test
    fun liveWithIdAndPasswordEntersAndHoldsBackAnExactBanWord() {
        StubServer.start()
        val host = hostActivity()
        // The id/pw overload takes the schedule id last, after the password.
        Twice.live(host, "jj-line", "paiduser", "paid1234", 101L) { result, reason -> fail("$result $reason") }
        val screen = LiveScreen(awaitStarted(host))
        assertTrue(screen.chatReady())
        assertEquals("paiduser", FirebaseAuth.getInstance(Firebase.app("TwicePlayer")).currentUser!!.uid)
        assertEquals(listOf("바보", "리딩방"), screen.info.banWord)
        screen.view<View>(R.id.macroButton).performClick()
        // Two rows means both of the partner's macros are listed.
        assertTrue(settleUntil { screen.view<RecyclerView>(R.id.macroRecyclerView).childCount == 2 })

        val before = roomMessages("101")
        screen.send("바보")
        assertTrue(settleUntil { ShadowToast.getTextOfLatestToast() == "금지어가 포함된 채팅은 보낼 수 없습니다." })
        // A ban word only raises the toast: the room count and the screen both stay as they were.
        assertEquals(before, roomMessages("101"))
        assertTrue(!screen.activity.isFinishing)

        // The emoji event is pushed straight into the view model's subject, without going through
        // the emoji panel.
        ViewModelProvider(screen.activity).get(LiveActivityViewModel::class.java).sendEmojiEvent.onNext(EmojiAdapterData("smile", ""))
        assertTrue(settleUntil { roomMessages("101") == before + 1 })
        // The emoji message's body is the emoji's name.
        assertTrue(node("messages/101").asJsonObject.entrySet().any { it.value.asJsonObject["body"]?.asString == "smile" })

        assertTrue(screen.activity.supportFragmentManager.findFragmentByTag("twiceAnnounceDialog") != null)
        // The notice dialog must survive the activity being recreated.
        screen.controller.recreate()
        assertTrue(screen.controller.get().supportFragmentManager.findFragmentByTag("twiceAnnounceDialog") != null)

        // Writing a different timestamp for this viewer stands for another device taking the seat.
        val put = Request.Builder().url("https://chat-db.example/viewers/101/paiduser/timestamp.json")
            .put(RequestBody.create(MediaType.parse("application/json"), "1")).build()
        OkHttpClient().newCall(put).execute().close()
        assertTrue(settleUntil { screen.controller.get().isFinishing })
        // Once offline, this client writes nothing more. The sleep lets any write already under
        // way land before the reads below.
        FirebaseDatabase.getInstance(Firebase.app("TwicePlayer")).goOffline()
        Thread.sleep(1000)
        // 1 is the value the other device wrote: this screen's leaving did not overwrite it.
        assertEquals(1L, node("viewers/101/paiduser/timestamp").asLong)
        assertTrue(node("daily_users").toString().contains("101@paiduser"))
        screen.close()
    }

    private fun node(path: String) = JsonParser().parse(OkHttpClient().newCall(
        Request.Builder().url("https://chat-db.example/$path.json").build()).execute().use { it.body()!!.string() })

    /** A long run of digits and underscores that ends in a word is shown at once, as it is; a phone number is masked. */
    @Test
    fun theNumberFilterMasksPhoneNumbersOnly() {
        // Each digit of the phone number becomes *, and the separators and the trailing dot stay.
        assertEquals("***-****-****.", LiveChatFilter.numberFilter("010-1234-5678."))
        val long = "1_2_3_4_5_6_7_8_9_0_1_2_3_4_5_6_7_8_9_0_1_2_3_4_5 ok"
        val started = System.nanoTime()
        assertEquals(long, LiveChatFilter.numberFilter(long))
        // 2_000_000_000 ns is 2 s: the filter must return well within that on this input.
        assertTrue(System.nanoTime() - started < 2_000_000_000L)
    }

    /** What Twice.live with a ticket gives a member on a schedule: the refusal, else the started screen's intent. */
    private fun liveFor(username: String, scheduleId: Long): Any {
        val host = hostActivity()
        var refused: TwiceLiveResult? = null
        // The ticket is fetched for the same member and schedule, and the callback records any
        // refusal.
        Twice.live(host, "jj-line", scheduleId, ticket(username, scheduleId), username) { result, _ -> refused = result }
        var started: Intent? = null
        // Ends on whichever comes first, the refusal or the start.
        settleUntil { started = shadowOf(host).nextStartedActivity; refused != null || started != null }
        // With neither before the timeout, started!! throws.
        return refused ?: started!!
    }

    /** The entry's rules: the LIVE ban list, the schedule's status and a refused ticket keep the screen shut; the CHAT ban list lets in, blocked. */
    @Test
    fun banListsScheduleStatusAndTicketDecideTheEntry() {
        StubServer.start()
        // The LIVE ban list refuses even a valid member.
        assertSame(TwiceLiveResult.BanedUser, liveFor("banneduser", 101L))
        assertSame(TwiceLiveResult.LiveNotStarted, liveFor("paiduser", 105L))
        assertSame(TwiceLiveResult.LiveNotAvailable, liveFor("freeuser", 102L))

        // The cast fails if the muted member was refused. The CHAT ban list only marks the user as
        // chat-blocked.
        val muted = liveFor("muteduser", 101L) as Intent
        assertTrue(muted.getParcelableExtra<TwiceVideoInfo.TwiceLiveInfo>(TwiceVideoInfo.TWICE_LIVE_INFO)!!.user.isBlockedChat)
    }
}
