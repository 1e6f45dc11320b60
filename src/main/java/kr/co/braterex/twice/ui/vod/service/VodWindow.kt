/*
 * Provides the floating window content for VOD playback. It inflates the window layout, wires the
 * pip and close buttons, toggles the control bar on single-tap gesture events and lets the player
 * view drag the window. The player is attached and detached through setPlayer and removePlayer,
 * which VodService calls for the SHOW and CLOSE actions. Both buttons detach the player before
 * asking the service to return to the activity or close.
 */
package kr.co.braterex.twice.ui.vod.service

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatImageButton

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView

import io.reactivex.rxkotlin.addTo

import kr.co.braterex.twice.R
import kr.co.braterex.twice.ui.window.StandOutWindow
import kr.co.braterex.twice.ui.window.ui.Window
import kr.co.braterex.twice.util.rx.event.WindowGestureEvent

class VodWindow @JvmOverloads constructor(context: StandOutWindow, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Window(context, attrs, defStyleAttr) {

    init {
        val li: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        li.inflate(R.layout.twice_window_vod, this)

        // createView must run after inflation, because each findViewById result is force-unwrapped
        // and would throw if the layout were absent.
        createView()
    }


    private fun createView() {

        val playerControlView: PlayerControlView = findViewById(R.id.twice_window_vod_player_control)!!
        playerControlView.show()

        with(findViewById<AppCompatImageButton>(R.id.twice_window_controller_pip)!!) {
            setOnClickListener {
                removePlayer()
                // The player is detached here before the service is asked to reopen the activity.
                VodService.backToActivity(this@VodWindow.context)
            }
        }

        with(findViewById<AppCompatImageButton>(R.id.twice_window_controller_close)!!) {
            setOnClickListener {
                // Closing stops playback and detaches the player; the service then handles the
                // CLOSE action.
                this@VodWindow.findViewById<PlayerView>(R.id.twiceWindowVodPlayerView)!!.player?.playWhenReady = false
                removePlayer()
                VodService.closeWindow(this@VodWindow.context)
            }
        }

        // Single-tap events from the window's gesture stream toggle the control bar. The
        // subscription is tied to the window's disposable.
        rxEvent.setEvent(WindowGestureEvent.WindowSingleTapConfirmed::class.java)
                .subscribe {
                    if (playerControlView.isVisible)
                        playerControlView.hide()
                    else
                        playerControlView.show()
                }
                .addTo(disposable)

        val playerView: PlayerView = findViewById<PlayerView>(R.id.twiceWindowVodPlayerView)!!
        // Dragging the player view moves the whole floating window.
        setMoveTouchEvent(playerView)
    }

    /**
     * The player view and the control view are separate widgets, so the same player must be set on
     * both.
     */
    fun setPlayer(simpleExoPlayer: SimpleExoPlayer) {
        val playerView = findViewById<PlayerView>(R.id.twiceWindowVodPlayerView)!!
        val playerControlView = findViewById<PlayerControlView>(R.id.twice_window_vod_player_control)!!

        playerView.player = simpleExoPlayer
        playerControlView.player = simpleExoPlayer
        playerControlView.show()
    }

    fun removePlayer() {
        val playerView = findViewById<PlayerView>(R.id.twiceWindowVodPlayerView)!!
        val playerControlView = findViewById<PlayerControlView>(R.id.twice_window_vod_player_control)!!

        // Both widgets are cleared, so neither keeps a reference to the player once the window is
        // closed or handed back.
        playerView.player = null
        playerControlView.player = null
    }

}
