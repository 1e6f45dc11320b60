/*
 * Shows a live stream in a floating window. The constructor inflates the layout into the window,
 * then wires its buttons, tap gesture and streaming-status events, and setPlayer later binds a
 * SimpleExoPlayer to both the player view and the separate control view. Both the PIP and close
 * buttons detach the player through removePlayer before handing off to LiveService. Streaming
 * status is saved to TwicePreferences on each event and read back by setPlayer, and together they
 * decide whether the camera-off group is shown.
 */
package kr.co.braterex.twice.ui.live.service

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.Group
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import io.reactivex.rxkotlin.addTo
import kr.co.braterex.twice.R
import kr.co.braterex.twice.ui.window.StandOutWindow
import kr.co.braterex.twice.ui.window.ui.Window
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.applySchedulers
import kr.co.braterex.twice.util.rx.event.LiveServiceEvent
import kr.co.braterex.twice.util.rx.event.WindowGestureEvent

class LiveWindow @JvmOverloads constructor(
    context: StandOutWindow,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Window(context, attrs, defStyleAttr) {
    init {
        // XML에 있는 내용을 View로 만든다..(Layout XML R.layout.twice_window_live)
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.twice_window_live,
            this
        )

        // 화면 그리기
        createView()
    }

    /**
     * Runs once from init, after inflation, because every findViewById here needs the layout in
     * place; each subscription is added to the inherited disposable.
     */
    private fun createView() {
        val exoControl: PlayerControlView = findViewById(R.id.twice_window_player_control)!!
        exoControl.show()

        findViewById<AppCompatImageButton>(R.id.twice_window_controller_pip)!!.setOnClickListener {
            removePlayer()
            LiveService.backToActivity(context)
        }

        findViewById<AppCompatImageButton>(R.id.twice_window_controller_close)!!.setOnClickListener {
            // Closing the window stops playback, since nothing on screen is left to stop it.
            findViewById<PlayerView>(R.id.twice_window_live_player)!!.player?.playWhenReady = false
            removePlayer()
            LiveService.closeWindow(context)
        }

        rxEvent.setEvent(WindowGestureEvent.WindowSingleTapConfirmed::class.java)
            .subscribe {
                // The controls start shown, and each confirmed single tap flips them between shown
                // and hidden.
                if (exoControl.isVisible) exoControl.hide() else exoControl.show()
            }.addTo(disposable)

        rxEvent.setEvent(LiveServiceEvent.StreamingStatus::class.java)
            .compose(applySchedulers())
            .subscribe({
                // Saving first lets setPlayer restore the same overlay later; isStart true hides
                // the camera-off group and false shows it.
                TwicePreferences.saveStreamingStatus(context, it.isStart)

                if (it.isStart) {
                    findViewById<Group>(R.id.cam_off_group)!!.visibility = View.GONE
                } else {
                    findViewById<Group>(R.id.cam_off_group)!!.visibility = View.VISIBLE
                }
            }, {
                // ignore
            }).addTo(disposable)

        setMoveTouchEvent(findViewById(R.id.twice_window_live_player)!!)
    }

    fun setPlayer(simpleExoPlayer: SimpleExoPlayer) {
        findViewById<PlayerView>(R.id.twice_window_live_player)!!.player = simpleExoPlayer
        findViewById<PlayerControlView>(R.id.twice_window_player_control)!!.apply {
            player = simpleExoPlayer
            show()
        }

        // Restores the overlay from the last saved status, so it is correct before any new
        // StreamingStatus event arrives.
        if (TwicePreferences.loadStreamingStatus(context)) {
            findViewById<Group>(R.id.cam_off_group)!!.visibility = View.GONE
        } else {
            findViewById<Group>(R.id.cam_off_group)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Only unbinds the two views; the player itself is neither stopped nor released here.
     */
    fun removePlayer() {
        findViewById<PlayerView>(R.id.twice_window_live_player)!!.player = null
        findViewById<PlayerControlView>(R.id.twice_window_player_control)!!.player = null
    }
}
