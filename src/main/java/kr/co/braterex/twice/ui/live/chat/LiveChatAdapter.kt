/*
 * Holds chat messages in one list and shows each as a row starting "[HH:mm] username :", in one of
 * three layouts. Messages arrive through updateChatData, which sorts them, diffs them against the
 * stored list and dispatches the changes, or through addChatData, which appends one and redraws
 * every row. getItemViewType picks a numeric layout code, onCreateViewHolder turns that code into
 * a ChatViewHolder subclass, and bind fills in the text, colour and size. The shown time treats
 * timestamp as epoch milliseconds and adds 9 to the UTC hour.
 */
package kr.co.braterex.twice.ui.live.chat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.Locale
import kr.co.braterex.twice.Emoji
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.TwiceItemChatBinding
import kr.co.braterex.twice.databinding.TwiceItemChatLinkButtonBinding
import kr.co.braterex.twice.databinding.TwiceItemEmojiChatBinding
import kr.co.braterex.twice.net.data.wownet.WownetRetrofitData
import kr.co.braterex.twice.ui.player.chat.ChatAdapterData
import kr.co.braterex.twice.vendor.TwiceOptions
import kr.co.braterex.twice.vendor.Vendor

class LiveChatAdapter(context: Context) : RecyclerView.Adapter<LiveChatAdapter.ChatViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Backs every adapter callback. updateChatData leaves it sorted by timestamp, but addChatData
     * appends at the end without sorting.
     */
    private val chatDataList = ArrayList<ChatAdapterData>()

    private fun isUrl(string: String): Boolean {
        return string.contains("https://") || string.contains("http://")
    }

    private fun isNotUser(role: String): Boolean {
        return role != WownetRetrofitData.Role.USER.value
    }

    /**
     * The viewType codes come from getItemViewType: 1 is emoji, 2 is link button, and any other
     * value gets the plain layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<TwiceItemEmojiChatBinding>(inflater, R.layout.twice_item_emoji_chat, parent, false)
                ChatViewHolder.EmojiChatViewHolder(binding)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<TwiceItemChatLinkButtonBinding>(inflater, R.layout.twice_item_chat_link_button, parent, false)
                ChatViewHolder.LinkButtonChatViewHolder(binding)
            }
            // 0
            else -> {
                val binding = DataBindingUtil.inflate<TwiceItemChatBinding>(inflater, R.layout.twice_item_chat, parent, false)
                ChatViewHolder.NormalChatViewHolder(binding)
            }
        }
    }

    /**
     * Emoji wins over link: an emoji message with a URL from a non-user role still gets type 1
     * while emoticons are enabled.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // 이모티콘 체크박스 활성 && 이모티콘 엔트리 존재
            TwiceOptions.Chat.isUseChatEmoticon && chatDataList[position].emoji.isNotBlank() -> 1
            // 링크버튼
            TwiceOptions.Chat.isUseChatLinkButton && isNotUser(chatDataList[position].role) && isUrl(chatDataList[position].text) -> 2
            // 기본
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(chatDataList[position])
    }

    override fun getItemCount(): Int {
        return chatDataList.size
    }

    /**
     * Uses last(), so calling this on an empty list throws NoSuchElementException.
     */
    fun getLastChat(): String {
        val lastItem = chatDataList.last()

        // Example: timestamp 54,000,000 ms is 900 minutes, which is hour 15 UTC; (15 + 9) % 24
        // gives 0 and 900 % 60 gives 0, so the time reads "00:00".
        val timeZoneHour = ((lastItem.timestamp / 1000 / 60 / 60) % 24 + 9) % 24
        val timeMinute = (lastItem.timestamp / 1000 / 60) % 60

        return "[${timeZoneHour.format()}:${timeMinute.format()}] ${lastItem.username} : ${lastItem.text}"
    }

    fun updateChatData(newChatData: ArrayList<ChatAdapterData>) {
        // The diff is computed against the list as it is stored, sorted by timestamp. Sorting
        // yields a fresh list, so the caller's list is never stored and the old list stays intact
        // until the diff has run.
        val sorted = newChatData.sortedBy{ it.timestamp }
        // Rows are matched by key and counted unchanged when their text is equal. The old list is
        // read here, before it is replaced below.
        val result = DiffUtil.calculateDiff(ChatDiffUtilCallback(chatDataList, sorted))
        chatDataList.clear()
        chatDataList.addAll(sorted)
        // Dispatch comes after the list is replaced, so the rebinds triggered by the dispatch read
        // the new data.
        result.dispatchUpdatesTo(this)
    }

    /**
     * Appends at the end whatever the timestamp, then redraws all rows instead of notifying a
     * single insertion.
     */
    fun addChatData(chatData: ChatAdapterData) {
        chatDataList.add(chatData)
        notifyDataSetChanged()
    }

    /**
     * Sealed, so onCreateViewHolder can only return these three subclasses. Each subclass builds
     * the same time prefix and applies colour and size on its own.
     */
    sealed class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(chatData: ChatAdapterData)

        class NormalChatViewHolder(private val binding: TwiceItemChatBinding) :
            ChatViewHolder(binding.root) {
            override fun bind(chatData: ChatAdapterData) {
                val timeZoneHour = ((chatData.timestamp / 1000 / 60 / 60) % 24 + 9) % 24
                val timeMinute = (chatData.timestamp / 1000 / 60) % 60

                binding.chatTextView.text = when (Vendor.currentService()) {
                    Vendor.Service.GACHINET -> {
                        // Only for the GACHINET service: messages whose role is exactly "USER" go
                        // through numberFilter, which stars out digits when the whole text is
                        // eight or more digit or symbol runs.
                        if (chatData.role != "USER") {
                            "[${timeZoneHour.format()}:${timeMinute.format()}] ${chatData.username} : ${chatData.text}"
                        } else {
                            "[${timeZoneHour.format()}:${timeMinute.format()}] ${chatData.username} : ${
                                LiveChatFilter.numberFilter(
                                    chatData.text
                                )
                            }"
                        }
                    }
                    else -> "[${timeZoneHour.format()}:${timeMinute.format()}] ${chatData.username} : ${chatData.text}"
                }

                // Color.parseColor throws IllegalArgumentException on a non-blank string it cannot
                // parse. A blank colour falls back to black.
                if (chatData.color.isNotBlank()) {
                    binding.chatTextView.setTextColor(Color.parseColor(chatData.color))
                } else {
                    binding.chatTextView.setTextColor(Color.BLACK)
                }

                // size.value is read as a dip value, so the text scales with screen density.
                binding.chatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, chatData.size.value)
            }
        }

        class LinkButtonChatViewHolder(private val binding: TwiceItemChatLinkButtonBinding) :
            ChatViewHolder(binding.root) {
            override fun bind(chatData: ChatAdapterData) {
                val timeZoneHour = ((chatData.timestamp / 1000 / 60 / 60) % 24 + 9) % 24
                val timeMinute = (chatData.timestamp / 1000 / 60) % 60

                binding.chatTextView.text = when (Vendor.currentService()) {
                    Vendor.Service.GACHINET -> {
                        if (chatData.role != "USER") {
                            "[${timeZoneHour.format()}:${timeMinute.format()}] ${chatData.username} : ${chatData.text}"
                        } else {
                            "[${timeZoneHour.format()}:${timeMinute.format()}] ${chatData.username} : ${
                                LiveChatFilter.numberFilter(
                                    chatData.text
                                )
                            }"
                        }
                    }
                    else -> "[${timeZoneHour.format()}:${timeMinute.format()}] ${chatData.username} : ${chatData.text}"
                }

                if (TwiceOptions.Chat.isUseChatLinkButton) {
                    binding.chatTextView.setOnClickListener {
                        val originalString = when {
                            "https://" in chatData.text -> {
                                "https://" + chatData.text.substringAfterLast("https://").split(" ")[0]
                            }
                            else -> {
                                "http://" + chatData.text.substringAfterLast("http://").split(" ")[0]
                            }
                        }

                        val uri = Uri.parse(originalString)
                        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                        // Opens the URL with an ACTION_VIEW intent started from the clicked view's
                        // context.
                        it.context.startActivity(browserIntent)
                    }
                }

                if (chatData.color.isNotBlank()) {
                    binding.chatTextView.setTextColor(Color.parseColor(chatData.color))
                } else {
                    binding.chatTextView.setTextColor(Color.BLACK)
                }

                binding.chatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, chatData.size.value)
            }
        }

        class EmojiChatViewHolder(private val binding: TwiceItemEmojiChatBinding) :
            ChatViewHolder(binding.root) {
            override fun bind(chatData: ChatAdapterData) {
                val timeZoneHour = ((chatData.timestamp / 1000 / 60 / 60) % 24 + 9) % 24
                val timeMinute = (chatData.timestamp / 1000 / 60) % 60

                Emoji.findEmoji(chatData.emoji)
                // getIdentifier looks up a raw resource named exactly by the emoji field and
                // returns 0 when there is none.
                val imageResId = binding.root.context.resources.getIdentifier(chatData.emoji, "raw", binding.root.context.packageName)
                // The time and username are shown whether or not an image is found.
                binding.chatTextView.text = "[${timeZoneHour.format()}:${timeMinute.format()}] ${chatData.username} :"
                // With no matching resource the image is hidden, so only the time and name line
                // shows.
                if (imageResId == 0) {
                    binding.imageView3.visibility = View.GONE
                } else {
                    Glide.with(binding.root)
                        .load(imageResId)
                        .into(binding.imageView3)

                    binding.imageView3.visibility = View.VISIBLE
                }

                if (chatData.color.isNotBlank()) {
                    binding.chatTextView.setTextColor(Color.parseColor(chatData.color))
                } else {
                    binding.chatTextView.setTextColor(Color.BLACK)
                }

                binding.chatTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, chatData.size.value)
            }
        }
    }

    /**
     * Compares the stored list with the new sorted list for updateChatData.
     */
    inner class ChatDiffUtilCallback(
        private var oldChatList: List<ChatAdapterData>,
        private var newChatList: List<ChatAdapterData>
    ) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Two rows count as the same item only when their key values are equal.
            return oldChatList[oldItemPosition].key == newChatList[newItemPosition].key
                    && oldChatList[oldItemPosition].key == newChatList[newItemPosition].key
        }

        override fun getOldListSize(): Int {
            return oldChatList.size
        }

        override fun getNewListSize(): Int {
            return newChatList.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Only text is compared, so a change in colour, size or emoji alone does not cause a
            // rebind.
            return oldChatList[oldItemPosition].text == newChatList[newItemPosition].text
        }
    }
}

/**
 * Pads to at least two digits with the default locale, so 5 gives "05" and 12 gives "12".
 */
internal fun Long.format() :String {
    return java.lang.String.format(Locale.getDefault(), "%02d", this)
}
