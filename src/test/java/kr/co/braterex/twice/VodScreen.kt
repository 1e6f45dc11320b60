package kr.co.braterex.twice

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import co.kr.bririmex.stockinfoline.etc.net.AppRetrofitService
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.vod.TwiceVodActivity
import kr.co.braterex.twice.ui.vod.service.VodService
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the main looper (network answers arrive on other threads) until [done] holds, for at most ~10 s. */
fun settleUntil(done: () -> Boolean): Boolean {
    // 200 rounds of 20 ms on the looper clock and 30 ms of real sleep come to about 10 s of wall
    // time but only 4 s of looper time.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return true
        // The real sleep gives threads off the main looper time to post their answers. idleFor
        // only advances the main looper's clock.
        Thread.sleep(30)
    }
    // One last check after the rounds, so a condition met during the final sleep still counts.
    return done()
}

/** The broadcaster's ticket for a member and a schedule, as the app asks for it ("" when refused). */
fun ticket(username: String, scheduleId: Long): String =
    AppRetrofitService.TicketAPIs.create().ticket(username, scheduleId).blockingFirst().ticket ?: ""

/** The caller's screen the SDK starts from. */
fun hostActivity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** The activity [host] started once the SDK's calls have answered. */
fun awaitStarted(host: Activity): Intent {
    var started: Intent? = null
    // nextStartedActivity pops the intent, so it is kept in started and not read a second time.
    settleUntil { started = shadowOf(host).nextStartedActivity; started != null }
    assertNotNull("nothing was started", started)
    return started!!
}

/**
 * The VOD screen from the intent the SDK started, with VodService bound to it as the system does:
 * the service is created (Hilt injects it), onBind gets the activity's bind intent, the binder goes
 * back to the activity's connection.
 */
class VodScreen(started: Intent) {
    val app: Application = ApplicationProvider.getApplicationContext()
    val info: TwiceVideoInfo.TwiceVodListInfo = started.getParcelableExtra("TWICE_VOD_LIST_INFO")!!
    private val serviceController = Robolectric.buildService(VodService::class.java).create()
    val service: VodService = serviceController.get()
    val controller: ActivityController<TwiceVodActivity>
    val activity: TwiceVodActivity

    init {
        val bind = Intent(app, VodService::class.java)
            .putExtra("TWICE_VOD_LIST_INFO", info)
            .putExtra("currentChapter", 0)
        // Registered before the activity is set up, so the bind the activity makes while it is set
        // up gets this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            bind, ComponentName(app, VodService::class.java), service.onBind(bind)
        )
        // setup() runs the activity through create, start and resume.
        controller = Robolectric.buildActivity(TwiceVodActivity::class.java, started).setup()
        activity = controller.get()
        // The result is ignored. If the player never gets a media item, the screen is still
        // returned and the tests' own assertions fail.
        settleUntil { player.currentMediaItem != null }
    }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    val player get() = service.exoPlayer.player

    /** The stream the player is on, without its query (the media token). */
    val playing: String? get() = player.currentMediaItem?.playbackProperties?.uri?.buildUpon()?.clearQuery()?.toString()

    /** Leaves the screen and stops the service (its player is released). */
    fun close() {
        controller.pause().stop().destroy()
        serviceController.destroy()
    }

    /** Hands the service the start requests made so far, in order, as the system does. */
    fun deliverStarts() {
        while (true) {
            // nextStartedService pops each request, so this loop drains the queue. Starts aimed at
            // other services are dropped.
            val next = shadowOf(app).nextStartedService ?: return
            // Every delivery uses start id 1.
            if (next.component?.className == VodService::class.java.name) service.onStartCommand(next, 0, 1)
        }
    }
}
