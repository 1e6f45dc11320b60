/*
 * Keeps the live chat screen's scroll values, keyboard flag, chosen emoji and macro text as
 * observable LiveData that outlives the fragment's view.
 */
package kr.co.braterex.twice.ui.live.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kr.co.braterex.twice.ui.live.chat.emoji.EmojiAdapterData

internal class LiveChatFragmentViewModel : ViewModel() {
    val scrollState = MutableLiveData(0)
    val scrollKeyboardStatus = MutableLiveData(false)
    val scrollPosition = MutableLiveData(0)
    val scrolldY = MutableLiveData(0)

    val selectedEmoji = MutableLiveData<EmojiAdapterData>()

    val macroItem = MutableLiveData("")
}
