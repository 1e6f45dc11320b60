/*
 * Shows the live stream in a player view with a controller overlay, and lets the user pinch to
 * zoom and drag the zoomed picture. The player comes from the activity-scoped view model's player
 * LiveData. The fragment attaches it to both the player view and the controller, and drops it when
 * the home-key signal arrives. Most controller buttons only post events on the injected
 * RxEventBus; the chat and radio buttons also change state here. Touches on a separate touch view
 * feed a tap/drag detector and a scale detector, whose listener and resulting scale factor live in
 * the fragment's own view model.
 */
package kr.co.braterex.twice.ui.live.player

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.LivePlayerFragmentBinding
import kr.co.braterex.twice.databinding.TwiceLiveControllerBinding
import kr.co.braterex.twice.ui.live.LiveActivityViewModel
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.event.ActivityEvent
import kr.co.braterex.twice.util.rx.event.LiveControllerEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.setScale

@AndroidEntryPoint
class LivePlayerFragment: Hilt_LivePlayerFragment() {
    /**
     * Shared with the hosting activity; it supplies the player, chat visibility, streaming status
     * and the close and home-key signals.
     */
    private val activityViewModel: LiveActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it owns the scale gesture listener and publishes the scale factor
     * read when dragging.
     */
    private val viewModel: LivePlayerFragmentViewModel by viewModels()
    private lateinit var binding: LivePlayerFragmentBinding
    /**
     * Bound to the first child of the controller view, which must already exist when the fragment
     * layout is inflated.
     */
    private lateinit var controllerBinding: TwiceLiveControllerBinding
    /**
     * Null until the activity view model delivers a player, and again after removePlayer; onScroll
     * does nothing while it is null.
     */
    private var player: SimpleExoPlayer? = null

    @Inject
    lateinit var rxEventBus: RxEventBus

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LivePlayerFragmentBinding.inflate(inflater, container, false)
        controllerBinding = TwiceLiveControllerBinding.bind(binding.twicePlayerControl.getChildAt(0))
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs before the listeners are set so the player is attached before any touch or
        // controller input arrives.
        activatePlayer()
        initializeTouch()

        // Scale 팩터가 변경됨에 따라 In / Out 변경
        viewModel.scaleFactorData.observe(this, {
            // Each new factor is applied to the player view through the setScale extension.
            binding.twiceLivePlayer.setScale(it)
        })
        // 좌우, Scale 을 위한 리스너 생성
        val detector = GestureDetector(requireContext(), touchGestureListener)
        val scaleDetector = ScaleGestureDetector(requireContext(), viewModel.scaleGestureListener)
        // 리스너를 TouchView 에 붙인다.
        binding.twiceTouchView.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            scaleDetector.onTouchEvent(event)
            // Consuming the event keeps the rest of the gesture coming to this view.
            true
        }

        controllerBinding.let { controller ->
            with(controller) {
                // 채팅 관련 UI 업데이트
                if (activityViewModel.isChatVisible.value == true) {
                    liveChat.setImageResource(R.drawable.icon_top_chatting) // 채팅창을 보이는 아이콘
                } else {
                    liveChat.setImageResource(R.drawable.icon_top_chatting_stop) // 채팅창을 숨기는 아이콘
                }
                // 축소 버튼 클릭(화면축소)
                liveReduce.setOnClickListener {
                    rxEventBus.post(LiveControllerEvent.DoReduceEvent)
                }
                // 채팅창 표시, 미표시 결정에 따른 UI 업데이트
                activityViewModel.isChatVisible.observe(this@LivePlayerFragment, {
                    if (it == true) {
                        controller.liveChat.setImageResource(R.drawable.icon_top_chatting)
                    } else {
                        controller.liveChat.setImageResource(R.drawable.icon_top_chatting_stop)
                    }
                })
                // 채팅 버튼 클릭(채팅창 표시, 미표시)
                liveChat.setOnClickListener {
                    // postValue updates the value later on the main thread, and the observer above
                    // then swaps the icon.
                    if (activityViewModel.isChatVisible.value == true) {
                        activityViewModel.isChatVisible.postValue(false)
                    } else {
                        activityViewModel.isChatVisible.postValue(true)
                    }
                }
                // PIP 버튼 클릭(PIP 기능 활성화)
                livePip.setOnClickListener {
                    // Settings.canDrawOverlays only exists from API 23; below that the overlay
                    // permission is not checked.
                    if(Build.VERSION.SDK_INT >= 23) {
                        if(!Settings.canDrawOverlays(it.context)) {
                            val uri = Uri.parse("package:${it.context.packageName}")
                            // Asks the activity, through the event bus, to show an alert with an
                            // empty title and an intent that opens the overlay permission screen
                            // for this package.
                            rxEventBus.post(ActivityEvent.AlertDialog("", message = it.context.getString(R.string.message_pip), Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)))
                        } else {
                            rxEventBus.post(LiveControllerEvent.DoPipEvent)
                        }
                    } else {
                        rxEventBus.post(LiveControllerEvent.DoPipEvent)
                    }

                }
                // 라디오 버튼 클릭
                liveRadio.setOnClickListener {
                    // The radio view is toggled here in the fragment, and the event is still
                    // posted so the activity can react.
                    if(binding.twiceRadio.visibility == View.VISIBLE) {
                        binding.twiceRadio.visibility = View.GONE
                    } else {
                        binding.twiceRadio.visibility = View.VISIBLE
                    }

                    rxEventBus.post(LiveControllerEvent.DoRadioEvent)
                }
                // 잠금 버튼 클릭
                liveLock.setOnClickListener {
                    // The controller is hidden before the lock event is posted.
                    binding.twicePlayerControl.hide()
                    rxEventBus.post(LiveControllerEvent.DoLockEvent)
                }
                liveRotation.setOnClickListener {
                    rxEventBus.post(LiveControllerEvent.ChangeRotation)
                }
            }
        }


        // player 일시정지
        activityViewModel.playerClose.observe(this, {
            // Only pauses playback; the player stays attached to the view.
            binding.twiceLivePlayer.player?.playWhenReady = false
        })
        // home key 리스너(Player 제거)
        activityViewModel.homeKeyListener.observe(this, {
            removePlayer()
        })

    }

    // 플레이어 활성화
    private fun activatePlayer() {
        // Reattaches a player kept from an earlier resume without waiting for the LiveData to
        // emit.
        player?.let {
            binding.let {
                it.twiceLivePlayer.player = player
                it.twicePlayerControl.player = player
                player!!.playWhenReady = true
            }
        }
        activityViewModel.player.observe(this, {
            player = it
            binding.twiceLivePlayer.player = it
            binding.twicePlayerControl.player = it
            // A null player clears both views and skips starting playback.
            it?.playWhenReady = true
        })
        // The cam-off group is shown while streaming is off.
        activityViewModel.liveStreamingStatus.observe(this, {binding.camOffGroup.visibility = if(it) View.GONE else View.VISIBLE})
        // The saved status sets the initial visibility before the LiveData emits.
        if(TwicePreferences.loadStreamingStatus(requireContext())) {
            binding.camOffGroup.visibility = View.GONE
        } else {
            binding.camOffGroup.visibility = View.VISIBLE
        }

    }

    // 컨트롤러 클릭 리스너 등록
    private fun initializeTouch() {
        // An empty click listener still makes the controller view clickable.
        binding.twicePlayerControl.setOnClickListener { }
    }

    // Touch 이벤트 리스너
    private val touchGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            // 확대/축소 상태일 때 스크롤 거리만큼 Player 를 이동하되, 피벗 기준 범위를 넘지 않게 한다.
            player?.let {
                // GestureDetector reports distance as previous minus current position, so negating
                // it moves the view with the finger: a 10 px drag to the right gives distanceX =
                // -10 and xPos = x + 10.
                val topY = -1f; // Y축 이동 시 scroll 발생 위치를 보정하기 위함 !!
                val topX = -1f; // X축 이동 시 scroll 발생 위치를 보정하기 위함 !!
                with(binding.twiceLivePlayer) {
                    var yPos = y + (topY * distanceY)
                    var xPos = x + (topX * distanceX)
                    // With no scale factor yet, the view counts as unscaled and does not move.
                    val scaleFactor = viewModel.scaleFactorData.value ?: 1.0f
                    if (scaleFactor != 1.0f) { // 확대/축소 상태에서만 이동
                        if (scaleFactor > 1.0f) {
                            // When zoomed in, the offset is clamped to [(1 - s) * pivot, (s - 1) *
                            // pivot]; for example, s = 2 and pivotX = 540 keep x within -540 to
                            // 540.
                            yPos = if (yPos < (1 - scaleFactor) * pivotY) {
                                (1 - scaleFactor) * pivotY
                            } else if (yPos > (scaleFactor - 1) * pivotY) {
                                (scaleFactor - 1) * pivotY
                            } else {
                                yPos
                            }
                            y = yPos
                            xPos = if (xPos < (1 - scaleFactor) * pivotX) {
                                (1 - scaleFactor) * pivotX
                            } else if (xPos > (scaleFactor - 1) * pivotX) {
                                (scaleFactor - 1) * pivotX
                            } else {
                                xPos
                            }
                            x = xPos
                        } else if (scaleFactor < 1.0f) {
                            // When zoomed out, the bounds swap sign; for example, s = 0.5 and
                            // pivotY = 300 keep y within -150 to 150.
                            yPos = if (yPos > (1 - scaleFactor) * pivotY) {
                                (1 - scaleFactor) * pivotY
                            } else if (yPos < (scaleFactor - 1) * pivotY) {
                                (scaleFactor - 1) * pivotY
                            } else {
                                yPos
                            }
                            y = yPos
                            xPos =
                                if (xPos > (1 - scaleFactor) * pivotX) {
                                    (1 - scaleFactor) * pivotX
                                } else if (xPos < (scaleFactor - 1) * pivotX) {
                                    (scaleFactor - 1) * pivotX
                                } else {
                                    xPos
                                }
                            x = xPos
                        }
                    }
                }
            }
            // Returns the base result rather than true; the offset has already been applied above.
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // 컨트롤러 Show/Hide
            with(binding.twicePlayerControl) {
                // A confirmed single tap toggles the controller, so a double tap does not flash
                // it.
                if (isVisible) hide() else show()
            }
            return super.onSingleTapConfirmed(e)
        }
    }

    // player 삭제
    private fun removePlayer() {
        // Only the three references are cleared; this method does not stop or release the player
        // itself, and a later emission from the activity view model attaches a player again.
        player = null
        binding.twiceLivePlayer.player = null
        binding.twicePlayerControl.player = null
    }


}
