/*
 * Runs the VOD player screen: it shows the current recording's header, a list that switches
 * between VOD items and replayed chat, and a lock overlay, while playback lives in a bound
 * VodService. Intent data goes to the view model and adapter first; then initView builds the
 * layout, initRxEvent subscribes to bus events, and the service is bound. Bus events from the
 * controller, service and settings update shared view-model state: position, chat state, lock,
 * speed and player. Lifecycle callbacks move the service between bound and started states when the
 * user leaves, returns or the screen is destroyed.
 */
package kr.co.braterex.twice.ui.vod

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.PlaybackParameters

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.ActivityTwiceVodBinding
import kr.co.braterex.twice.open.TwicePlayerState
import kr.co.braterex.twice.ui.TwiceVideoInfo
import kr.co.braterex.twice.ui.vod.service.VodService
import kr.co.braterex.twice.ui.vod.setting.VodSettingFragment
import kr.co.braterex.twice.util.TwicePreferences
import kr.co.braterex.twice.util.rx.AndroidLifecycleDisposable
import kr.co.braterex.twice.util.rx.addTo
import kr.co.braterex.twice.util.rx.applySchedulers
import kr.co.braterex.twice.util.rx.applyViewSchedulers
import kr.co.braterex.twice.util.rx.onClicks
import kr.co.braterex.twice.util.rx.event.ActivityEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.SelectVodListItem
import kr.co.braterex.twice.util.rx.event.VodControllerEvent
import kr.co.braterex.twice.util.rx.event.VodServiceEvent
import kr.co.braterex.twice.util.rx.event.VodSettingEvent

@AndroidEntryPoint
class TwiceVodActivity : Hilt_TwiceVodActivity() {
    private lateinit var binding: ActivityTwiceVodBinding
    private val viewModel: TwiceVodActivityViewModel by viewModels()
    /**
     * Every bus subscription and the lock-button click stream are added to this object with addTo;
     * it is built with the activity itself.
     */
    private val disposable = AndroidLifecycleDisposable(this)
    /**
     * Hilt fills this during super.onCreate, so it can only be read after that call; the adapter
     * built just after depends on it.
     */
    @Inject lateinit var rxEventBus: RxEventBus
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; callers use ?. or
     * !! on it.
     */
    private var service: VodService? = null
    /**
     * Built once in onCreate and handed to each new layout in initView, so list contents survive a
     * configuration change.
     */
    private lateinit var adapter: VodPlayerListAdapter

    private fun isVertical(activity: AppCompatActivity): Boolean {
        // Only an explicit portrait orientation counts as vertical; landscape or undefined return
        // false.
        return Configuration.ORIENTATION_PORTRAIT == activity.resources.configuration.orientation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are set before super.onCreate and before any content view is inflated.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)

        adapter = VodPlayerListAdapter(this, rxEventBus, viewModel)
        // A missing extra throws NullPointerException here through !!.
        val data =  intent.getParcelableExtra<TwiceVideoInfo.TwiceVodListInfo>("TWICE_VOD_LIST_INFO")!!
        // The view model is filled first so that currentVideoPosition is ready for the adapter
        // call below.
        viewModel.setVodData(data.vodListInfo, data.scheduleId)
        adapter.setVodData(data.vodListInfo, viewModel.currentVideoPosition)
        // initView must run before initRxEvent, because the event handlers write to binding.
        initView()
        initRxEvent()
        createService()

        // In portrait the list is always shown; in landscape it follows the chat flag, hidden when
        // chat UI is off.
        viewModel.isVodChatUi().observe(this, {
            if (isVertical(this)) {
                binding.vodList.visibility = View.VISIBLE
            } else {
                if (it) {
                    binding.vodList.visibility = View.VISIBLE
                } else {
                    binding.vodList.visibility = View.GONE
                }
            }
        })

        // Registered once on the long-lived adapter; it reads the binding field on each call, so
        // it always acts on the latest layout.
        adapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (viewModel.isVodChatUi().value == true)  {
                    // A visible scroll-down button means the user has scrolled away from the end,
                    // so the newest chat is shown as a preview instead of jumping; otherwise the
                    // list follows to the end.
                    if (binding.scrollDownButton.visibility == View.VISIBLE) {
                        binding.recentChatTextView.visibility = View.VISIBLE
                        binding.recentChatTextView.text = adapter.getLastChat()
                    } else {
                        binding.vodList.smoothScrollToPosition(adapter.itemCount)
                    }
                }
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                // When items are removed with chat UI on, the preview and button are cleared and
                // the list is moved back to its end.
                if (viewModel.isVodChatUi().value == true) {
                    binding.scrollDownButton.visibility = View.GONE
                    binding.recentChatTextView.visibility = View.GONE
                    binding.recentChatTextView.text = ""
                    binding.vodList.smoothScrollToPosition(adapter.itemCount)
                }
            }

        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the view model's current list info under the same key the launching intent uses.
        outState.putParcelable("TWICE_VOD_LIST_INFO", viewModel.getVodInstance())
    }

    override fun onResume() {
        // Binding comes before stopping, so the service stays alive as a bound service while its
        // started state is stopped.
        super.onResume()
        bindService()
        stopService()
    }

    override fun onUserLeaveHint() {
        // homeKeyListener is posted and backgroundAudio is asked before unbinding; unbindService
        // itself skips the unbind while VodService.isStartService() reports true.
        viewModel.homeKeyListener.postValue(true)
        startService()
        unbindService()
        // The PiP flag is cleared when the user leaves, so a later return does not keep the PiP
        // state.
        if (viewModel.isPip().get()) {
            viewModel.isPip().set(false)
        }
        super.onUserLeaveHint()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // playerClose is posted before the service is unbound and stopped.
        viewModel.playerClose.postValue(true)

        unbindService()
        stopService()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The content view is inflated again on every configuration change; initView sets the
        // adapter, layout manager, chat button, lock view, touch events, scroll listeners and the
        // scroll-down and recent-chat click handlers again.
        // The player fragment stays; its view, freed from the old layout, goes into the new one's container.
        supportFragmentManager.findFragmentById(R.id.twice_vod_player)?.view?.let { (it.parent as ViewGroup).removeView(it) }
        initView()
    }

    private fun initView() {
        // Replaces the whole layout and the binding field; every listener below is attached to the
        // new views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_twice_vod)

        // Runs on every initView call, so each configuration change adds another lock-button
        // subscription to disposable.
        initTouchEvent()

        binding.vodList.adapter = adapter
        binding.vodList.layoutManager = LinearLayoutManager(this@TwiceVodActivity)
        binding.vodList.setHasFixedSize(true)

        // The chat button's selected state is restored from the view model, with false when the
        // flag has no value.
        binding.vodChatButton.isSelected = viewModel.isVodChatUi().value ?: false
        changeCurrentVodInfoView()

        // By chat state: NotInit and Fail only show a toast; Empty toggles the chat UI and shows a
        // toast only when opening it; Chat toggles the UI and scrolls to the last item.
        binding.vodChatButton.setOnClickListener {
            val state = viewModel.chatState.value
            if (state == VodChatState.NotInit) {
                Toast.makeText(it.context, "녹화방송 채팅을 불러오는 중 입니다.", Toast.LENGTH_SHORT).show()
            } else if (state == VodChatState.Fail) {
                Toast.makeText(it.context, "녹화방송 채팅을 불러오는데 실패했습니다.\n재접속 부탁드립니다.", Toast.LENGTH_SHORT).show()
            } else if (state == VodChatState.Empty) {
                if (viewModel.isVodChatUi().value != true) {
                    Toast.makeText(it.context, "채팅내역이 없습니다.", Toast.LENGTH_SHORT).show()
                }
                it.isSelected = !it.isSelected
                viewModel.isVodChatUi().value = it.isSelected
                adapter.notifyDataSetChanged()

            } else if (state == VodChatState.Chat) {
                it.isSelected = !it.isSelected
                viewModel.isVodChatUi().value = it.isSelected
                adapter.notifyDataSetChanged()
                binding.vodList.smoothScrollToPosition(adapter.itemCount)
            }
        }
        // The chat button is hidden unless the view model reports the new player.
        if (!viewModel.isNewPlayer()) {
            binding.vodChatButton.visibility = View.GONE
        }

        // The lock state is restored on each layout; an empty click listener makes the overlay
        // take taps so controls beneath it do not get them.
        if (viewModel.isLockState().value == true) {
            binding.vodLockedView.setOnClickListener(View.OnClickListener { })
            binding.vodLockedView.visibility = View.VISIBLE
            binding.vodLockedButton.visibility = View.VISIBLE

        } else {
            binding.vodLockedView.setOnClickListener(null)
            binding.vodLockedView.visibility = View.GONE
            binding.vodLockedButton.visibility = View.GONE
        }

        // The first scroll listener records progress only while the list is not idle, for the view
        // model to read.
        binding.vodList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = (recyclerView.layoutManager as LinearLayoutManager)
                // This holds the last fully visible item. It is -1 when no item is fully visible, so
                // the posted scrollPosition becomes 0.
                val lastPosition = manager.findLastCompletelyVisibleItemPosition()
                val totalItemCount = recyclerView.adapter!!.itemCount
                Log.i("onScrolled", "dx: $dx, dy: $dy, position: $lastPosition")

                if (viewModel.scrollState.value != RecyclerView.SCROLL_STATE_IDLE) {
                    // The view model gets one past the last fully visible index; for example, if
                    // item 9 is the last fully visible one, 10 is posted.
                    viewModel.scrollPosition.postValue(lastPosition + 1)
                    // dy is added up across scroll steps; starting from null it counts from 0, so
                    // steps of 12 and -4 leave 8.
                    viewModel.scrolldY.value = (viewModel.scrolldY.value ?: 0) + dy
                }

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A true flag swallows exactly one state change and resets itself; a null flag
                // also takes the else branch, so that state is not posted either.
                if (viewModel.scrollKeyboardStatus.value == false) {
                    viewModel.scrollState.postValue(newState)
                } else {
                    viewModel.scrollKeyboardStatus.value = false
                }
            }
        })

        binding.scrollDownButton.setOnClickListener {
            if (adapter != null) {
                binding.vodList.smoothScrollToPosition(adapter.itemCount)

                binding.scrollDownButton.visibility = View.GONE
                binding.recentChatTextView.visibility = View.GONE
                binding.recentChatTextView.text = ""
            }
        }

        binding.recentChatTextView.setOnClickListener {
            if (adapter != null) {
                binding.vodList.smoothScrollToPosition(adapter.itemCount)

                binding.scrollDownButton.visibility = View.GONE
                binding.recentChatTextView.visibility = View.GONE
                binding.recentChatTextView.text = ""

            }
        }

        // The second listener shows or hides the scroll-down control from the list's end position.
        binding.vodList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = (recyclerView.layoutManager as LinearLayoutManager)
                val totalItemCount = manager.itemCount
                val lastPosition = manager.findLastCompletelyVisibleItemPosition()

                if (viewModel.isVodChatUi().value == true) {
                    // With 20 items, a last fully visible index of 19 hides the button and 17
                    // shows it; an empty list gives -1 >= -1, so it is hidden.
                    if (lastPosition >= totalItemCount - 1) {
                        binding.scrollDownButton.visibility = View.GONE
                        binding.recentChatTextView.visibility = View.GONE
                        binding.recentChatTextView.text = ""
                    } else {
                        binding.scrollDownButton.visibility = View.VISIBLE
                    }
                } else {
                    binding.scrollDownButton.visibility = View.GONE
                    binding.recentChatTextView.visibility = View.GONE
                }
            }
        })
    }

    private fun initTouchEvent() {
        // A tap on the lock button clears the lock flag and removes the overlay, undoing what
        // DoLockEvent sets up.
        binding.vodLockedButton.onClicks()
            .compose(applyViewSchedulers())
            .subscribe({
                viewModel.isLockState().value = false
                binding.vodLockedView.setOnClickListener(null)
                binding.vodLockedView.visibility = View.GONE
                binding.vodLockedButton.visibility = View.GONE

            }).addTo(disposable)
    }

    private fun changeCurrentVodInfoView() {
        // The header always hides the profile view and fills name, title and date from the item at
        // the view model's current position.
        val vodItem = viewModel.getCurrentVodItem()
        binding.vodMasterName.text = vodItem.analNick
        binding.vodMasterProfile.visibility = View.GONE
        binding.vodMasterTitle.text = vodItem.title
        binding.vodMasterTime.text = vodItem.recDate
        // When the recording date is blank, the time icon and text are hidden; a dated item shows them.
        if (vodItem.recDate.isBlank()) {
            binding.vodMasterTimeIcon.visibility = View.GONE
            binding.vodMasterTimeText.visibility = View.GONE
        } else {
            binding.vodMasterTimeIcon.visibility = View.VISIBLE
            binding.vodMasterTimeText.visibility = View.VISIBLE
        }
    }

    private fun initRxEvent() {
        rxEventBus.setEvent(SelectVodListItem::class.java)
            .compose(applySchedulers())
            .subscribe({
                // The new position is stored first, so the service, the adapter and the header all
                // read the same index; with no service connected, only the UI is updated.
                viewModel.currentVideoPosition = it.position
                this.service?.changePosition(viewModel.currentVideoPosition)
                adapter.setVodData(viewModel.vodData, viewModel.currentVideoPosition)
                changeCurrentVodInfoView()
            }).addTo(disposable)

        rxEventBus.setEvent(VodControllerEvent::class.java)
            .compose(applySchedulers())
            .subscribe({
                when (it) {
                    is VodControllerEvent.DoPipEvent -> {
                        // The PiP flag is set before the window is shown; onUserLeaveHint clears
                        // it again.
                        viewModel.isPip().set(true)
                        VodService.showWindow(this)
                    }
                    is VodControllerEvent.DoReduceEvent -> {
                        // As on the live screen, reduce ends the screen with PLAYER_FINISH.
                        setResult(TwicePlayerState.PLAYER_FINISH.value)
                        finish()
                    }
                    is VodControllerEvent.DoLockEvent -> {
                        viewModel.isLockState().value = true
                        binding.vodLockedView.setOnClickListener(View.OnClickListener { })
                        binding.vodLockedView.visibility = View.VISIBLE
                        binding.vodLockedButton.visibility = View.VISIBLE
                    }
                    is VodControllerEvent.ChangeRotation -> {
                        // Flips the saved portrait flag: a saved true gives false, which requests
                        // sensor landscape and saves false.
                        val change = !TwicePreferences.loadIsPortraitMode(this)
                        this.requestedOrientation = if (change) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        TwicePreferences.saveIsPortraitMode(this, change)
                    }
                    is VodControllerEvent.ShowSetting -> {
                        // Opens the settings sheet, whose speed choice comes back as
                        // VodSettingEvent.ChangeSpeed.
                        VodSettingFragment().show(this@TwiceVodActivity.supportFragmentManager, "vod_setting")
                    }
                    is VodControllerEvent.VodChatVisible -> {
                        // Setting the flag also fires the isVodChatUi observer from onCreate, but
                        // here visibility follows the event in any orientation.
                        viewModel.isVodChatUi().value = it.isVisible

                        if (it.isVisible) {
                            binding.vodList.visibility = View.VISIBLE
                        } else {
                            binding.vodList.visibility = View.GONE
                        }
                    }
                    else -> {

                    }
                }
            }).addTo(disposable)

        rxEventBus.setEvent(ActivityEvent::class.java)
            .compose(applySchedulers())
            .subscribe({
                when (it) {
                    is ActivityEvent.AlertDialog -> {
                        // The positive button starts the intent carried by the event; the negative
                        // button only closes the dialog.
                        AlertDialog.Builder(this)
                            .setTitle(it.title)
                            .setMessage(it.message)
                            .setPositiveButton("확인") { _, _ ->
                                this.startActivity(it.intent) }
                            .setNegativeButton("취소") { _, _ -> }
                            .show()
                    }
                    else -> {

                    }
                }
            }).addTo(disposable)

        rxEventBus.setEvent(VodServiceEvent::class.java)
            .compose(applySchedulers())
            .subscribe({
                when (it) {
                    is VodServiceEvent.IntentDataEmpty -> {
                        // Bad or missing intent data in the service ends this screen with an ERROR
                        // result.
                        finishLivePlayerWithError("Intent Data is empty")
                    }
                    is VodServiceEvent.IntentDataWrong -> {
                        finishLivePlayerWithError("Intent Data is wrong")
                    }
                    is VodServiceEvent.Play -> {

                    }
                    is VodServiceEvent.ChatTimestamp -> {
                        viewModel.setStartTimestamp(it.timestamp)
                    }
                    is VodServiceEvent.ChatAllData -> {
                        // An empty list only marks the state Empty; otherwise the old list is
                        // cleared, replaced by the new one and marked Chat, which the chat button
                        // checks.
                        if (it.data.isEmpty()) {
                            viewModel.chatState.value = VodChatState.Empty
                        } else {
                            viewModel.chatDataList.clear()
                            viewModel.chatDataList = it.data
                            viewModel.chatState.value = VodChatState.Chat
                        }
                    }
                    is VodServiceEvent.ChatLoginJwtUidFail -> {
                        // All login failures and session expiry map to Fail, which the chat button
                        // then reports with a toast.
                        viewModel.chatState.value = VodChatState.Fail
                    }
                    is VodServiceEvent.ChatLoginJwtFail -> {
                        viewModel.chatState.value = VodChatState.Fail
                    }
                    is VodServiceEvent.ChatLoginAnonymousUidFail -> {
                        viewModel.chatState.value = VodChatState.Fail
                    }
                    is VodServiceEvent.ChatLoginAnonymousFail -> {
                        viewModel.chatState.value = VodChatState.Fail
                    }

                    is VodServiceEvent.SessionExpired -> {
                        viewModel.chatState.value = VodChatState.Fail
                    }

                    else -> {

                    }
                }
            }, {
            }).addTo(disposable)

        rxEventBus.setEvent(VodSettingEvent.ChangeSpeed::class.java)
            .subscribe({
                viewModel.speed.postValue(it.speed)

                val vodPlayer = viewModel.player.value
                if (vodPlayer != null) {
                    // The new speed is applied to the player from the view model, when one has
                    // been posted by the service connection.
                    val playbackParameters = PlaybackParameters(it.speed)
                    vodPlayer.setPlaybackParameters(playbackParameters)
                    if (vodPlayer.isPlaying) {
                        // While playing with the new player, chat replay is stopped and restarted
                        // from the service player's current position; service must be connected
                        // here because of !!.
                        if (viewModel.isNewPlayer()) {
                            viewModel.stopVodChat()
                            viewModel.startVodChat(service!!.exoPlayer.player.currentPosition)
                        }
                    }
                }
            }, { it.printStackTrace() }).addTo(disposable)

        viewModel.currentPosition.observe(this, {
            // Each playback position update selects the chat entries for that moment and hands
            // them to the adapter.
            adapter.setChatData(viewModel.getCurrentChatData(it))
        })
    }

    /**
     * 手动设置屏幕亮度值
     */
    private fun setSystemBrightness(activity: Activity, brightValue: Float) {
        val window = activity.window
        val layoutParams = window.attributes
        layoutParams.screenBrightness = if (brightValue == 0f) {
            0.01f
        } else {
            brightValue / 100f * 255f
        }
        window.attributes = layoutParams
    }

    private fun finishLivePlayerWithError(errorMessage: String) {
        // The error text goes back to the caller in the ERROR extra with the ERROR result code.
        val intent = Intent()
        intent.putExtra("ERROR", errorMessage)
        setResult(TwicePlayerState.ERROR.value, intent)
        finish()
    }

    private fun createService() {
        val intent = Intent(this, VodService::class.java)
        // Forwards the raw list-info extra and the current chapter; BIND_AUTO_CREATE creates the
        // service if it is not running.
        intent.putExtra("TWICE_VOD_LIST_INFO", getIntent().getParcelableExtra<Parcelable>("TWICE_VOD_LIST_INFO"));
        intent.putExtra("currentChapter", viewModel.currentVideoPosition)
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun bindService() {
        val intent = Intent(this, VodService::class.java)
        // Unlike createService, this binds with the view model's list instance and sends no
        // chapter.
        intent.putExtra("TWICE_VOD_LIST_INFO", viewModel.getVodInstance());
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun unbindService() {
        // Unbinds only after a connection has arrived and while VodService.isStartService()
        // reports false.
        if (service != null && !VodService.isStartService()) {
            unbindService(serviceConnection)
        }
    }

    private fun startService() {
        VodService.backgroundAudio(this)
    }

    private fun stopService() {
        VodService.closeWindow(this)
        // Closes the service's window first, then stops the started service; a bound service stays
        // until unbound.
        stopService(Intent(this, VodService::class.java))
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, binder: IBinder) {
            try {
                // Only a TwiceVodServiceBinder is accepted; its player is posted to the view
                // model, which ChangeSpeed and other observers read.
                if (binder is VodService.TwiceVodServiceBinder) {
                    this@TwiceVodActivity.service = binder.getService()
                    viewModel.player.postValue(service!!.exoPlayer.player)
                }
            } catch (e: Exception) { e.printStackTrace() }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // The reference is cleared so that later ?. calls skip the service.
            this@TwiceVodActivity.service = null
        }
    }

}
