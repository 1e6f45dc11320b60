/*
 * Builds the live screen's chat tab from a data-bound layout and shares chat visibility with the
 * hosting activity through the activity-scoped LiveActivityViewModel. The close button flips that
 * shared isChatVisible flag, so observers of the view model react to it, rather than this fragment
 * hiding itself.
 */
package kr.co.braterex.twice.ui.live.chat

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.FragmentLiveChatTabBinding
import kr.co.braterex.twice.ui.live.LiveActivityViewModel

class LiveChatTabFragment : Fragment() {

    /**
     * Scoped to the activity, so fragments of the same activity read and write one isChatVisible.
     */
    private val activityViewModel by activityViewModels<LiveActivityViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentLiveChatTabBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_live_chat_tab, container, false
        )

        binding.chatLiveIcon.setBackgroundResource(R.drawable.genplayer_icon_live_chat)

        binding.chatCloseDown.setOnClickListener{
            // A null value counts as not visible, so the first tap posts true. postValue delivers
            // later on the main thread, so the value is not yet changed when this listener
            // returns.
            if (activityViewModel.isChatVisible.value == true)
                activityViewModel.isChatVisible.postValue(false)
            else
                activityViewModel.isChatVisible.postValue(true)
        }

        return binding.root
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        fragmentManager?.beginTransaction()?.remove(this)?.commit()
        super.onInflate(context, attrs, savedInstanceState)
    }

}
