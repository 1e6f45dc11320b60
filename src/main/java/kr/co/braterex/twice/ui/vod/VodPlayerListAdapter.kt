/*
 * Feeds one RecyclerView that shows either the list of VOD episodes or a chat log, depending on
 * the view model's isVodChatUi flag. getItemCount, getItemViewType and both chat setters read that
 * flag, so the mode decides which list is counted and bound. setVodData swaps in the episode list
 * and the index of the playing episode. setChatData either replaces the whole log, sorted and
 * diffed, or appends one message. While chat mode is off, chat changes are stored but nothing is
 * redrawn.
 */
package kr.co.braterex.twice.ui.vod

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.ItemTwiceVodBinding
import kr.co.braterex.twice.databinding.TwiceItemChatBinding
import kr.co.braterex.twice.ui.live.chat.format
import kr.co.braterex.twice.ui.player.chat.ChatAdapterData
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.SelectVodListItem

class VodPlayerListAdapter(context: Context,
                           val rxEventBus: RxEventBus,
                           private val viewModel: TwiceVodActivityViewModel) :
    RecyclerView.Adapter<VodPlayerListAdapter.VodPlayerRootViewHolder>() {
    /**
     * Every row shares one view type, because getItemViewType checks only the mode flag and never
     * the position.
     */
    companion object {
        private const val VIDEO_TYPE = 0
        private const val CHAT_TYPE = 1
    }

    private var vodDataList: List<TwiceVodViewData> = listOf()
    private val chatDataList: ArrayList<ChatAdapterData> = ArrayList()
    /**
     * Index into vodDataList of the episode shown as playing; each video row compares its own
     * index against it.
     */
    private var currentPosition: Int = 0
    private val inflater: LayoutInflater = LayoutInflater.from(context)


    /*
    VOD LIST ITEM SETTING================================
     */
    fun setVodData(vodDataList: List<TwiceVodViewData>, currentPosition: Int) {
        this.vodDataList = vodDataList
        this.currentPosition = currentPosition
        // No diff is run here, because a new currentPosition can change the playing mark on any
        // row, not only on rows whose data changed.
        notifyDataSetChanged()
    }

 /*
    CHAT LIST ITEM SETTING================================
     */
    fun setChatData(item: ArrayList<ChatAdapterData>) {
        // The diff must be computed against the old contents before chatDataList is cleared, since
        // the callback holds the same list object; it runs on the sorted list that is stored.
        val sorted = item.sortedBy { it.timestamp }
        val diffCallback = ChatDiffUtilCallback(oldChatList = this.chatDataList, newChatList = sorted)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        chatDataList.clear()
        chatDataList.addAll(sorted)

        // Out of chat mode the diff result is dropped, but the stored list already holds the new
        // contents.
        if (viewModel.isVodChatUi().value == true) {
            diffResult.dispatchUpdatesTo(this)
        }
    }

    fun setChatData(item: ChatAdapterData) {
        // The message is appended without sorting, so its place follows arrival order rather than
        // timestamp.
        chatDataList.add(item)

        //CHAT UI 일때만 갱신
        if (viewModel.isVodChatUi().value == true) {
            notifyDataSetChanged()
        }
    }

    fun getLastChat(): String {
        // Needs at least one stored message, since last() throws on an empty list.
        val lastItem = chatDataList.last()
        // Example: timestamp 54,000,000 ms is 15 whole hours, so the hour is (15 + 9) % 24 = 0 and
        // the minute is 900 % 60 = 0.
        val hour =
            (((lastItem.timestamp) / (60 * 60 * 1000)) % 24 + 9) % 24 //+9시간은시차보정
        val minute = ((lastItem.timestamp) / (60 * 1000)) % 60

        return "[${hour.format()}:${minute.format()}] ${lastItem.username} : ${lastItem.text}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodPlayerRootViewHolder {
        val holder: VodPlayerRootViewHolder
        // CHAT_TYPE gets the chat layout; any other type falls back to the video layout.
        when (viewType) {
            CHAT_TYPE -> {
                val binding = TwiceItemChatBinding.inflate(inflater, parent, false)
                holder = VodPlayerRootViewHolder.VodPlayerChatViewHolder(binding)
            }
            else -> {
                val binding = ItemTwiceVodBinding.inflate(inflater, parent, false)
                holder = VodPlayerRootViewHolder.VodPlayerVideoViewHolder(binding)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: VodPlayerRootViewHolder, position: Int) {
        // Video rows are skipped while the video list is empty; chat rows bind regardless.
        if (vodDataList.isEmpty() && getItemViewType(position) != CHAT_TYPE) return

        when (getItemViewType(position)) {
            CHAT_TYPE -> {
                val binding = (holder as VodPlayerRootViewHolder.VodPlayerChatViewHolder).binding
                // In chat mode the item count is chatDataList.size, so the position indexes that
                // list directly.
                val item = chatDataList[position]
                val hour =
                    ((item.timestamp / (60 * 60 * 1000)) % 24 + 9) % 24 //+9시간은시차보정
                val minute = ((item.timestamp) / (60 * 1000)) % 60

                binding.chatTextView.text = "[${hour.format()}:${minute.format()}] ${item.username} : ${item.text}"
                if (item.color.isNotBlank()) {
                    // A non-blank color must be a string that parseColor accepts, such as
                    // "#FF0000", or the call throws.
                    binding.chatTextView.setTextColor(Color.parseColor(item.color))
                } else {
                    binding.chatTextView.setTextColor(Color.BLACK)
                }
                // The message's size value is applied in dp units.
                binding.chatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, item.size.value)

                // A recycled row is set back to plain for a plain message.
                if (item.isBold)
                    binding.chatTextView.setTypeface(binding.chatTextView.typeface, Typeface.BOLD)
                else
                    binding.chatTextView.setTypeface(Typeface.create(binding.chatTextView.typeface, Typeface.NORMAL))
            }
            else -> {
                val binding = (holder as VodPlayerRootViewHolder.VodPlayerVideoViewHolder).binding
                val item = vodDataList[position]

                // indexOf returns the first equal element, so if two entries are equal, both rows
                // get the first one's index.
                val itemPosition = vodDataList.indexOf(item)
                // With currentPosition 2, only the third row's isPlaying becomes true, and every
                // other row is reset to false.
                binding.isPlaying?.set(currentPosition == itemPosition)

                // With no URL a recycled view goes back to the no-image icon.
                if (TextUtils.isEmpty(item.thumbnailUrl).not()) {
                    Glide.with(binding.vodListThumbnail)
                        .load(item.thumbnailUrl)
                        .centerCrop()
                        .placeholder(R.drawable.icon_no_img)
                        .into(binding.vodListThumbnail)
                } else {
                    Glide.with(binding.vodListThumbnail).load(R.drawable.icon_no_img).into(binding.vodListThumbnail)
                }

                // The label counts from one, so index 0 shows "1부".
                binding.vodListTitle.text = "${itemPosition + 1}부"

                binding.vodMasterTime.text = item.recDate
                // The time views are hidden for a blank date and shown again for a dated one.
                if (item.recDate.isBlank()) {
                    binding.vodMasterTimeIcon.visibility = View.GONE
                    binding.vodMasterTimeText.visibility = View.GONE
                } else {
                    binding.vodMasterTimeIcon.visibility = View.VISIBLE
                    binding.vodMasterTimeText.visibility = View.VISIBLE
                }

                // Each bind replaces the listener, and the posted index is the one captured at
                // this bind.
                binding.itemClickButton.setOnClickListener {
                    rxEventBus.post(SelectVodListItem(itemPosition))
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The count follows the current mode, so after the flag flips the adapter needs a full
        // refresh to redraw the rows.
        return if (viewModel.isVodChatUi().value == true) {
            chatDataList.size
        } else {
            vodDataList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (viewModel.isVodChatUi().value == true) CHAT_TYPE else VIDEO_TYPE
    }

    /**
     * Rows are matched by message key. Contents are compared by text alone, so a change only in
     * color, size or bold is not treated as a change.
     */
    inner class ChatDiffUtilCallback(
        private var oldChatList: List<ChatAdapterData>,
        private var newChatList: List<ChatAdapterData>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldChatList.size
        }

        override fun getNewListSize(): Int {
            return newChatList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldChatList[oldItemPosition].key == newChatList[newItemPosition].key && oldChatList[oldItemPosition].key == newChatList[newItemPosition].key
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldChatList[oldItemPosition].text == newChatList[newItemPosition].text
        }
    }

    /**
     * The sealed root lets one adapter type hold both layouts; onBindViewHolder casts the holder
     * back to the subclass that matches the view type.
     */
    sealed class VodPlayerRootViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class VodPlayerVideoViewHolder(val binding: ItemTwiceVodBinding) :
            VodPlayerRootViewHolder(binding.root) {
            /**
             * The holder owns this flag and hands it to the binding in init, so the layout
             * observes it while onBindViewHolder sets it through binding.isPlaying.
             */
            private val isPlaying = ObservableBoolean(false)

            init {
                binding.run {
                    isPlaying = this@VodPlayerVideoViewHolder.isPlaying
                }
            }
        }

        /**
         * Holds only the chat binding, which onBindViewHolder fills in for each message.
         */
        class VodPlayerChatViewHolder(val binding: TwiceItemChatBinding) :
            VodPlayerRootViewHolder(binding.root)
    }

}
