/*
 * Lists macro strings as rows. A click on a row writes that row's string into the view model's
 * macroItem, so whatever watches macroItem learns which macro was picked. Rows come only from
 * setMacroData, which replaces the whole list each time.
 */
package kr.co.braterex.twice.ui.live.chat.macro

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.braterex.twice.databinding.ItemChatMacroBinding
import kr.co.braterex.twice.ui.live.chat.LiveChatFragmentViewModel

/**
 * Shows the schedule's chat macros; a tapped row becomes the view model's macro item.
 */
internal class ChatMacroAdapter(
    context: Context,
    private val viewModel: LiveChatFragmentViewModel
) : RecyclerView.Adapter<ChatMacroAdapter.ChatMacroViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Holds its own copy, so later changes to the list passed to setMacroData don't show until
     * setMacroData is called again.
     */
    private val macroDataList = arrayListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatMacroViewHolder {
        return ChatMacroViewHolder(ItemChatMacroBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return macroDataList.size
    }

    override fun onBindViewHolder(holder: ChatMacroViewHolder, position: Int) {
        val macro = macroDataList[position]
        holder.binding.macroTextView.text = macro
        // The listener captures this row's string, so a recycled holder gets a new listener that
        // matches its new text on each bind.
        holder.binding.macroTextView.setOnClickListener {
            viewModel.macroItem.value = macro
        }
    }

    fun setMacroData(macroData: List<String>) {
        macroDataList.clear()
        macroDataList.addAll(macroData)
        // Redraws every row. An empty list leaves zero rows, and duplicate strings show as
        // separate rows.
        notifyDataSetChanged()
    }

    class ChatMacroViewHolder(val binding: ItemChatMacroBinding) : RecyclerView.ViewHolder(binding.root)
}
