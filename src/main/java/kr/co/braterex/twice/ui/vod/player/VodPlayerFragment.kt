/*
 * Shows the VOD player that the activity's view model supplies and wires the controller buttons to
 * events on the bus. It swaps players as the activity's LiveData changes and keeps the chat replay
 * in step with play, pause and seek through a player listener. It also turns taps and pinches on
 * an overlay into showing or hiding the controller and into zoom. The zoom state lives in
 * VodPlayerFragmentViewModel, and the chat replay and part list in TwiceVodActivityViewModel.
 */
package kr.co.braterex.twice.ui.vod.player

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.TwiceVodControllerBinding
import kr.co.braterex.twice.databinding.VodPlayerFragmentBinding
import kr.co.braterex.twice.ui.vod.TwiceVodActivityViewModel
import kr.co.braterex.twice.util.rx.event.ActivityEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.SelectVodListItem
import kr.co.braterex.twice.util.rx.event.VodControllerEvent
import kr.co.braterex.twice.util.setScale

/**
 * The VOD player and its controller; the controls post their events for TwiceVodActivity.
 */
@AndroidEntryPoint
class VodPlayerFragment : Hilt_VodPlayerFragment() {
    /**
     * Scoped to the activity, so this is the same instance the activity holds.
     */
    private val activityViewModel: TwiceVodActivityViewModel by activityViewModels()
    private val viewModel: VodPlayerFragmentViewModel by viewModels()
    private lateinit var binding: VodPlayerFragmentBinding
    private lateinit var controllerBinding: TwiceVodControllerBinding
    /**
     * The player this fragment listens to, kept so the listener can be taken off it when the
     * player changes or the view goes away.
     */
    private var player: SimpleExoPlayer? = null

    @Inject
    lateinit var rxEventBus: RxEventBus

    // 재생 상태에 따라 채팅 다시보기의 시간을 맞춘다.
    private val playerListener = object : Player.EventListener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Chat stops on every change and restarts from the player's position only while
            // playing. A pause therefore leaves it stopped, and resuming at 90000 ms restarts it
            // at 90000.
            activityViewModel.stopVodChat()
            if (isPlaying) player?.let { activityViewModel.startVodChat(it.currentPosition) }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            // A jump in position, such as a seek, moves the chat replay to the player's new
            // position.
            player?.let { activityViewModel.seekVodChat(it.currentPosition) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = VodPlayerFragmentBinding.inflate(inflater, container, false)
        // The controller's own layout is its first child; binding it there gives access to the
        // buttons that initController wires up.
        controllerBinding = TwiceVodControllerBinding.bind(binding.twicePlayerControl.getChildAt(0))
        // Runs after both bindings exist, because it uses each of them.
        initController()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // 플레이어 연결
        activityViewModel.player.observe(this, { setPlayer(it) })
        // player 일시정지
        activityViewModel.playerClose.observe(this, { player?.playWhenReady = false })
        // home key 리스너(Player 제거)
        activityViewModel.homeKeyListener.observe(this, { setPlayer(null) })

        // Scale 팩터가 변경됨에 따라 In / Out 변경
        viewModel.scaleFactorData.observe(this, { binding.twiceVodPlayer.setScale(it) })
        val detector = GestureDetector(requireContext(), touchGestureListener)
        val scaleDetector = ScaleGestureDetector(requireContext(), viewModel.scaleGestureListener)
        // Both detectors see every event, so taps and pinches are each recognised. Returning true
        // keeps the touches from reaching the views beneath.
        binding.twiceTouchView.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            scaleDetector.onTouchEvent(event)
            true
        }
    }

    override fun onDestroyView() {
        // Detaches the listener so the player stops calling back into this fragment once its views
        // are gone.
        player?.removeListener(playerListener)
        super.onDestroyView()
    }

    private fun setPlayer(newPlayer: SimpleExoPlayer?) {
        // The old player loses the listener first, so it doesn't keep calling back after the swap.
        // A null newPlayer, sent on the home key, empties both views.
        player?.removeListener(playerListener)
        player = newPlayer
        binding.twiceVodPlayer.player = newPlayer
        binding.twicePlayerControl.player = newPlayer
        newPlayer?.addListener(playerListener)
        // The title updates only when the part list has items; with none, the earlier text stays.
        if (activityViewModel.vodData.isNotEmpty()) {
            controllerBinding.vodTitleTextView.text = activityViewModel.getCurrentVodItem().title
        }
    }

    // 컨트롤러 버튼
    private fun initController() {
        with(controllerBinding) {
            vodReduce.setOnClickListener { rxEventBus.post(VodControllerEvent.DoReduceEvent) }
            vodChat.setOnClickListener {
                // Posts the opposite of the current chat state. A null state counts as hidden, so
                // it asks for true.
                rxEventBus.post(VodControllerEvent.VodChatVisible(activityViewModel.isVodChatUi().value != true))
            }
            vodPip.setOnClickListener {
                // From API 23, drawing over other apps needs the overlay permission. Without it, a
                // dialog is posted whose intent opens that setting for this package, and PiP is
                // not requested. Below API 23 the check is skipped.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(it.context)) {
                    val uri = Uri.parse("package:${it.context.packageName}")
                    rxEventBus.post(ActivityEvent.AlertDialog("", message = it.context.getString(R.string.message_pip), Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)))
                } else {
                    rxEventBus.post(VodControllerEvent.DoPipEvent)
                }
            }
            vodRadio.setOnClickListener {
                // The radio view is toggled here before the event goes out, so the two change
                // together.
                binding.twiceRadio.visibility = if (binding.twiceRadio.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                rxEventBus.post(VodControllerEvent.DoRadioEvent)
            }
            vodLock.setOnClickListener {
                // Hides the controller before the lock event is posted.
                binding.twicePlayerControl.hide()
                rxEventBus.post(VodControllerEvent.DoLockEvent)
            }
            vodRotation.setOnClickListener { rxEventBus.post(VodControllerEvent.ChangeRotation) }
            vodSetting.setOnClickListener { rxEventBus.post(VodControllerEvent.ShowSetting) }
            // 이전 / 다음 파트
            vodPrev.setOnClickListener { selectVod(activityViewModel.currentVideoPosition - 1) }
            vodNext.setOnClickListener { selectVod(activityViewModel.currentVideoPosition + 1) }
        }
    }

    private fun selectVod(position: Int) {
        // Bounds check on the part list. From the first part, prev gives -1 and nothing is posted;
        // with 3 parts, next from index 2 gives 3, which is also dropped.
        if (position in activityViewModel.vodData.indices) {
            rxEventBus.post(SelectVodListItem(position))
        }
    }

    // 탭하면 컨트롤러 Show/Hide
    private val touchGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // onSingleTapConfirmed fires only after a possible double tap has been ruled out, so a
            // double tap does not toggle the controller.
            with(binding.twicePlayerControl) { if (isVisible) hide() else show() }
            return true
        }
    }
}
