package kr.co.braterex.twice

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.live.LiveActivity
import kr.co.braterex.twice.ui.live.service.LiveService
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** How many messages the chat database holds for a room. */
fun roomMessages(room: String): Int {
    val request = Request.Builder().url("https://chat-db.example/messages/$room.json").build()
    // use closes the response; the !! fails if there is no body.
    val body = OkHttpClient().newCall(request).execute().use { it.body()!!.string() }
    val value = JsonParser().parse(body)
    // Anything but a JSON object, such as null for a room with no messages, counts as 0.
    return if (value.isJsonObject) value.asJsonObject.size() else 0
}

/**
 * The live screen from the intent the SDK started, with LiveService bound to it as the system does:
 * the service is created (Hilt injects it), onBind gets the screen's bind intent, the binder goes
 * back to the screen's connection.
 */
class LiveScreen(started: Intent) {
    val app: Application = ApplicationProvider.getApplicationContext()
    val info: TwiceVideoInfo.TwiceLiveInfo = started.getParcelableExtra(TwiceVideoInfo.TWICE_LIVE_INFO)!!
    /**
     * The service is created before the screen, so the binder exists when the screen binds.
     */
    private val serviceController = Robolectric.buildService(LiveService::class.java).create()
    val service: LiveService = serviceController.get()
    val controller: ActivityController<LiveActivity>
    val activity: LiveActivity

    init {
        val bind = Intent(app, LiveService::class.java).putExtra(TwiceVideoInfo.TWICE_LIVE_INFO, info)
        // Registered before setup, so the screen's bindService gets this binder back.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, LiveService::class.java), service.onBind(bind)
        )
        // setup runs create, start and resume, and the screen binds to the service during them.
        controller = Robolectric.buildActivity(LiveActivity::class.java, started).setup()
        activity = controller.get()
    }

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /** True once the chat has logged in (the screen's progress goes). */
    fun chatReady(): Boolean = settleUntil { view<View>(R.id.liveProgress).visibility == View.GONE }

    /** Types [text] into the chat and presses send. */
    fun send(text: String) {
        view<EditText>(R.id.editText).setText(text)
        view<View>(R.id.sendButton).performClick()
    }

    /** Hands the service the start requests made so far, in order, as the system does. */
    fun deliverStarts() {
        while (true) {
            // Each call takes one start off the queue; the loop ends when the queue is empty.
            val next = shadowOf(app).nextStartedService ?: return
            // Starts for other services are dropped; startId is always 1.
            if (next.component?.className == LiveService::class.java.name) service.onStartCommand(next, 0, 1)
        }
    }

    /** Leaves the screen and stops the service (the chat logs out, the player is released). */
    fun close() {
        // The screen goes through its lifecycle in order before the service is destroyed.
        controller.pause().stop().destroy()
        serviceController.destroy()
    }
}
