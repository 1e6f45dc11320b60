/*
 * Shows emoji images in a RecyclerView and reports taps back to the caller. updateEmojiData
 * replaces the adapter's own copy of the list and redraws every row. Each bound holder loads its
 * image from the item's file path with Glide and forwards clicks to the listener given at
 * construction.
 */
package kr.co.braterex.twice.ui.live.chat.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.TwiceItemEmojiButtonBinding

class EmojiButtonAdapter(
    context: Context,
    val listener: (data: EmojiAdapterData) -> Unit
) : RecyclerView.Adapter<EmojiButtonAdapter.EmojiButtonViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Filled only through updateEmojiData. The caller's list is copied, so later changes to it do
     * not reach the adapter until the next update.
     */
    private val emojiDataList = arrayListOf<EmojiAdapterData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiButtonViewHolder {
        return EmojiButtonViewHolder.NormalEmojiButtonViewHolder(
            binding = DataBindingUtil.inflate(inflater, R.layout.twice_item_emoji_button, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return emojiDataList.size
    }

    override fun onBindViewHolder(holder: EmojiButtonViewHolder, position: Int) {
        holder.bind(emojiDataList[position], listener)
    }

    fun updateEmojiData(emojiData: List<EmojiAdapterData>) {
        emojiDataList.clear()
        emojiDataList.addAll(emojiData)
        // Rebinds every row, since no per-item changes are worked out.
        notifyDataSetChanged()
    }

    sealed class EmojiButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(chatData: EmojiAdapterData, listener: (emojiAdapterData: EmojiAdapterData) -> Unit)

        class NormalEmojiButtonViewHolder(
            private val binding: TwiceItemEmojiButtonBinding
        ) : EmojiButtonViewHolder(binding.root) {

            override fun bind(
                emojiAdapterData: EmojiAdapterData,
                listener: (emojiAdapterData: EmojiAdapterData) -> Unit
            ) {
                Glide.with(binding.root.context).load(File(emojiAdapterData.uri)).into(binding.imageView2)

                // Replaced on each bind, so a recycled holder reports the item it shows now.
                binding.imageView2.setOnClickListener {
                    listener(emojiAdapterData)
                }
            }
        }
    }
}
