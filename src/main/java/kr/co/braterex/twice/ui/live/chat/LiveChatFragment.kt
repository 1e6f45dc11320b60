/*
 * Hosts the live chat panel: it builds the view, wires the chat list, a macro panel, an optional
 * emoji picker and a text input, and sends each outgoing message or emoji through the send
 * subjects of the activity-wide view model. Incoming chat arrives on the Rx event bus, where a
 * full snapshot goes to updateChatData and a send-success event appends one item; both
 * subscriptions sit in one CompositeDisposable that is cleared with the view. A data observer on
 * the chat adapter and a scroll listener share the scroll-down button's visibility as the sign
 * that the user has scrolled away from the newest message. While that button shows, new messages
 * only update the recent-chat preview; otherwise the list follows them to the end. The fragment
 * view model holds scroll values, the chosen emoji and the chosen macro text, while the activity
 * view model supplies macro data and keyboard state.
 */
package kr.co.braterex.twice.ui.live.chat

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kr.co.braterex.twice.Emoji
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.LiveChatFragmentBinding
import kr.co.braterex.twice.ui.live.LiveActivityViewModel
import kr.co.braterex.twice.ui.live.chat.emoji.EmojiAdapterData
import kr.co.braterex.twice.ui.live.chat.emoji.EmojiButtonAdapter
import kr.co.braterex.twice.ui.live.chat.macro.ChatMacroAdapter
import kr.co.braterex.twice.util.rx.applySchedulers
import kr.co.braterex.twice.util.rx.event.LiveServiceEvent
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.vendor.TwiceOptions

/**
 * Hilt injects rxEventBus before onCreateView runs, which matters because onCreateView subscribes
 * to it straight away.
 */
@AndroidEntryPoint
class LiveChatFragment : Hilt_LiveChatFragment() {

    /**
     * Scoped to the hosting activity, so this fragment shares one instance with the activity; it
     * carries the send subjects, the macro data and the keyboard state.
     */
    private val activityViewModel: LiveActivityViewModel by activityViewModels()
    /**
     * Scoped to the fragment rather than its view, so scroll values, selectedEmoji and macroItem
     * survive onDestroyView and a rebuilt view.
     */
    private val viewModel: LiveChatFragmentViewModel by viewModels()

    private lateinit var binding: LiveChatFragmentBinding
    private lateinit var adapter: LiveChatAdapter
    private lateinit var macroAdapter: ChatMacroAdapter

    /**
     * Created only when the emoticon option is on. The null check in onCreateView reuses the same
     * adapter when the view is rebuilt, because the fragment keeps this field.
     */
    private var emojiAdapter: EmojiButtonAdapter? = null

    /**
     * clear() is used rather than dispose(), so the composite stays usable for the subscriptions
     * the next onCreateView adds.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    @Inject lateinit var rxEventBus: RxEventBus

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = LiveChatFragmentBinding.inflate(inflater, container, false)
        adapter = LiveChatAdapter(requireContext())
        // The macro adapter receives the fragment view model; initMacro observes that model's
        // macroItem and copies any non-blank value into the edit text.
        macroAdapter = ChatMacroAdapter(requireContext(), viewModel)

        val verticalManager = LinearLayoutManager(requireContext())
        verticalManager.apply {
            // 채팅 아이템 정렬방향 여기서 변경
            reverseLayout = false
            // stackFromEnd keeps a short list against the bottom, so the newest messages sit next
            // to the input even before the list fills the screen.
            stackFromEnd = true
        }
        // 채팅 목록들
        binding.chatRecyclerView.apply {
            adapter = this@LiveChatFragment.adapter
            layoutManager = verticalManager
        }

        // 매크로 버튼
        binding.macroButton.setImageResource(R.drawable.btn_macro_off)
        // Both start hidden: the button appears only once initMacro sees non-empty macro data, and
        // the panel appears only after the button is tapped.
        binding.macroLayout.visibility = View.GONE
        binding.macroButton.visibility = View.GONE

        binding.macroRecyclerView.apply {
            adapter = macroAdapter
        }

        // 매크로 버튼 클릭
        binding.macroButton.setOnClickListener {
            // isActivated holds whether the panel is open. It is read here before being flipped
            // below, so an activated button means this tap closes the panel.
            if (it.isActivated) {
                binding.macroButton.setImageResource(R.drawable.btn_macro_off)
                binding.macroLayout.visibility = View.GONE
            } else {
                binding.macroButton.setImageResource(R.drawable.btn_macro_on)
                binding.macroLayout.visibility = View.VISIBLE
                // 매크로 버튼을 노출할때 키보드가 올라와있다면 키보드를 내려준다.
                val imm = binding.root.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.editText.windowToken, 0)
            }
            it.isActivated = !it.isActivated
        }

        // All three pieces are reset together. If isActivated stayed true, the next macro-button
        // tap would take the closing branch while the panel is already hidden.
        binding.macroCloseButton.setOnClickListener {
            binding.macroButton.setImageResource(R.drawable.btn_macro_off)
            binding.macroLayout.visibility = View.GONE
            binding.macroButton.isActivated = false
        }

        // 채팅 업데이트 Listener
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // The scroll-down button marks a user reading older messages. The second scroll
                // listener shows it whenever the last item is not completely visible.
                if (binding.scrollDownButton.visibility == View.VISIBLE) {
                    // 스크롤중인 경우 업데이트하지 않는다.
                    binding.recentChatTextView.visibility = View.VISIBLE
                    // Each insert replaces the preview with whatever getLastChat returns, so only
                    // the text from the most recent insert stays shown.
                    binding.recentChatTextView.text = adapter.getLastChat()
                } else {
                    binding.chatRecyclerView.smoothScrollToPosition(adapter.itemCount)
                }
            }
        })

        // 채팅 화면 상하스크롤 Listener
        binding.chatRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // position is the last fully visible index, or -1 (NO_POSITION) when no item is
                // fully visible.
                var position = manager.findLastCompletelyVisibleItemPosition()
                val totalItemCount = recyclerView.adapter!!.itemCount

                Log.i("onScrolled", "dx: $dx, dy: $dy, position: $position")

                // Values are recorded only while scrollState, posted from onScrollStateChanged, is
                // not idle. scrollPosition is stored one-based: index 9 becomes 10 and -1 becomes
                // 0. scrolldY adds signed dy, so scrolling down 30 and then up 10 adds a net 20.
                // The posted position lands on a later main-loop pass, while scrolldY is set at
                // once.
                if (viewModel.scrollState.value != RecyclerView.SCROLL_STATE_IDLE) {
                    viewModel.scrollPosition.postValue(position + 1)
                    viewModel.scrolldY.value = (viewModel.scrolldY.value ?: 0) + dy
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The keyboard observer in onResume sets scrollKeyboardStatus to true before its
                // own scroll. The next state change is then swallowed and the flag reset, so that
                // scroll never reaches scrollState. A null flag also takes the else branch.
                if (viewModel.scrollKeyboardStatus.value == false) {
                    viewModel.scrollState.postValue(newState)
                } else {
                    viewModel.scrollKeyboardStatus.value = false
                }
            }
        })

        // 이모지 설정
        if (TwiceOptions.Chat.isUseChatEmoticon) {
            if (emojiAdapter == null) {
                // Tapping an emoji shows the preview, loads the emoji's uri into it and stores the
                // emoji as selectedEmoji, which the send button reads later.
                emojiAdapter = EmojiButtonAdapter(binding.root.context) {
                    binding.emojiDisplayLayout?.visibility = View.VISIBLE
                    Glide.with(this).load(it.uri).into(binding.emojiImageView!!)
                    viewModel.selectedEmoji.value = it
                }
            }
            binding.emojiLayout?.adapter = emojiAdapter
            // 왼쪽부터 오른쪽으로 첫행부터 차례로 보여준다. 가장 기본값.
            val manager = GridLayoutManager(binding.root.context, 3)
            binding.emojiLayout?.layoutManager = manager
            // Only the "common" group is loaded. If the map has no such key, res is null and the
            // adapter gets no data.
            val common = Emoji.map["common"]
            val res = common?.map { EmojiAdapterData(it.first, it.second) }
            res?.let {
                emojiAdapter?.updateEmojiData(it)
            }
            // Closing the preview hides it but leaves selectedEmoji set. The send button sends an
            // emoji only while the preview is visible, so the stored value is not sent until a new
            // pick replaces it.
            binding.emojiClose?.setOnClickListener {
                Glide.with(this).load("").into(binding.emojiImageView!!)
                binding.emojiDisplayLayout?.visibility = View.GONE
            }
        }

        // 키보드에서 send 버튼을 클릭했을때
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // TextUtils.isEmpty rejects only zero-length text, so a message of spaces is still
                // sent.
                EditorInfo.IME_ACTION_SEND -> if (!TextUtils.isEmpty(v.text)) {
                    activityViewModel.sendMessageEvent.onNext(v.text.toString())
                    v.text = ""
                }
            }
            // Returns true for every action, not only send, which marks the editor action as
            // handled.
            true
        }

        // 전송버튼 클릭이벤트
        binding.sendButton.setOnClickListener {
            // The emoji branch wins whenever the preview is visible, even if the edit text also
            // holds text; that text stays until a send with the preview closed.
            if (binding.emojiDisplayLayout != null && binding.emojiDisplayLayout!!.visibility == View.VISIBLE) {
                // 이모지가 화면에 노출된 상태임. 이모지를 전송한다.
                if (viewModel.selectedEmoji.value != null) {
                    activityViewModel.sendEmojiEvent.onNext(viewModel.selectedEmoji.value!!)
                    viewModel.selectedEmoji.value = null
                    Glide.with(this).load("").into(binding.emojiImageView!!)
                    binding.emojiDisplayLayout?.visibility = View.GONE
                }
            } else {
                with(binding.editText) {
                    if (!TextUtils.isEmpty(text)) {
                        activityViewModel.sendMessageEvent.onNext(text.toString())
                        // Clearing the text also fires the TextWatcher below, whose blank branch
                        // sets the same send-off icon.
                        setText(SpannableStringBuilder(""))
                        binding.sendButton.setImageResource(R.drawable.btn_send_off)
                        // Only the panel is hidden here; the macro button's icon and isActivated
                        // are left as they were.
                        binding.macroLayout.visibility = View.GONE
                    }
                }
            }
        }

        // 하단 스크롤버튼
        binding.scrollDownButton.setOnClickListener {
            // This handler and the recent-chat preview below make the same jump: scroll to the end
            // and clear both signs of being away from the bottom.
            adapter?.let {
                binding.chatRecyclerView.smoothScrollToPosition(adapter.itemCount)
                binding.scrollDownButton.visibility = View.GONE
                binding.recentChatTextView.visibility = View.GONE
                binding.recentChatTextView.text = ""
            }
        }

        // 최근 채팅 레이아웃
        binding.recentChatTextView.setOnClickListener {
            adapter?.let {
                binding.chatRecyclerView.smoothScrollToPosition(adapter.itemCount)
                binding.scrollDownButton.visibility = View.GONE
                binding.recentChatTextView.visibility = View.GONE
                binding.recentChatTextView.text = ""
            }
        }

        // The subscription lives in disposable until onDestroyView. Errors are ignored, so the
        // last chat data simply stays shown.
        rxEventBus.setEvent(LiveServiceEvent.ChatAllData::class.java)
            .compose(applySchedulers())
            .subscribe({
                adapter.updateChatData(it.data)
            }, {
            }).addTo(disposable)

        // A send-success event passes its single payload to addChatData, unlike the snapshot
        // above. Its error handler is empty as well, and in RxJava an error ends the subscription,
        // so later events would not reach the list.
        rxEventBus.setEvent(LiveServiceEvent.SendChatSuccess::class.java)
            .compose(applySchedulers())
            .subscribe({
                adapter.addChatData(it.data)
            }, {
            }).addTo(disposable)

        // 채팅 화면 상하스크롤 Listener
        binding.chatRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager

                val totalItemCount = manager.itemCount
                val lastItem = manager.findLastCompletelyVisibleItemPosition()

                // This listener decides whether the scroll-down button shows. With 20 items, a
                // last fully visible index of 19 counts as the bottom and hides the button and
                // preview, while 18 shows the button. With no items, both sides are -1, so the
                // button stays hidden.
                if (lastItem >= totalItemCount - 1) {
                    binding.scrollDownButton.visibility = View.GONE
                    binding.recentChatTextView.visibility = View.GONE
                    binding.recentChatTextView.text = ""
                } else {
                    binding.scrollDownButton.visibility = View.VISIBLE
                }
            }
        })

        // The keyboard is hidden only when the emoji grid opens, as with the macro button; closing
        // the grid leaves the keyboard alone. imm is looked up once and captured by the listener.
        if (TwiceOptions.Chat.isUseChatEmoticon) {
            val imm =
                binding.root.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
            binding.emojiButton?.visibility = View.VISIBLE
            binding.emojiButton?.setOnClickListener {
                binding.emojiLayout?.let {
                    if (binding.emojiLayout?.visibility == View.VISIBLE) {
                        it.visibility = View.GONE
                    } else {
                        it.visibility = View.VISIBLE
                        imm.hideSoftInputFromWindow(binding.editText.windowToken, 0)
                    }
                }
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                // Whitespace-only text keeps the send-off icon, because isNotBlank is false for
                // it.
                if (text.isNotBlank()) {
                    binding.sendButton.setImageResource(R.drawable.btn_send_on)
                } else {
                    binding.sendButton.setImageResource(R.drawable.btn_send_off)
                }
            }
        })

        // The observers tied to viewLifecycleOwner are removed with the view and added again by
        // the next onCreateView.
        initMacro()
        return binding.root
    }

    private fun initMacro() {
        // The button appears once non-empty data arrives. A later empty list neither hides it
        // again nor clears the adapter's last data.
        activityViewModel.macroData.observe(viewLifecycleOwner) { macroData ->
            if (macroData.isNotEmpty()) {
                binding.macroButton.visibility = View.VISIBLE
                macroAdapter.setMacroData(macroData)
            }
        }

        viewModel.macroItem.observe(viewLifecycleOwner) {
            // Blank values are skipped, so resetting macroItem to blank text leaves what the user
            // typed. Setting text also fires the TextWatcher, which turns the send icon on.
            if (it.isNotBlank()) {
                binding.editText.setText(SpannableStringBuilder(it))
            }
        }
    }

    /**
     * Runs on every return to the foreground, so the macro panel always comes back closed.
     */
    override fun onResume() {
        super.onResume()

        // 매크로 버튼과 매크로 레이아웃을 닫힌 상태로 되돌린다.
        binding.macroButton.setImageResource(R.drawable.btn_macro_off)
        binding.macroLayout.visibility = View.GONE
        binding.macroButton.isActivated = false

        // On every keyboard change the list jumps to the bottom and the scroll-down button is
        // hidden. When the keyboard opens, the macro panel is closed so the two never show
        // together. The observer of an earlier resume goes first, so only one runs.
        activityViewModel.isKeyboardShowing.removeObservers(this)
        activityViewModel.isKeyboardShowing.observe(this) { isShow ->
            viewModel.scrollKeyboardStatus.value = true
            // The ?: 0 covers a missing adapter. With 15 items, the target passed is 15.
            binding.chatRecyclerView.smoothScrollToPosition(binding.chatRecyclerView.adapter?.itemCount ?: 0)
            binding.scrollDownButton.visibility = View.GONE
            if (isShow) {
                binding.macroButton.setImageResource(R.drawable.btn_macro_off)
                binding.macroLayout.visibility = View.GONE
                binding.macroButton.isActivated = false
            }
        }
    }

    override fun onDestroyView() {
        // The view's subscriptions go with it; onCreateView makes them again.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }
}
