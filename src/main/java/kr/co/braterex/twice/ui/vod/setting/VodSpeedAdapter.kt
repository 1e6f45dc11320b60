/*
 * Lists six fixed playback speeds, from 1.0 to 2.0 in steps of 0.2, and shows a check on the
 * current one. A tap on a row posts ChangeSpeed with that row's value, followed by Dismiss, on the
 * event bus shared with VodSettingFragment.
 */
package kr.co.braterex.twice.ui.vod.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.TwiceVodSettingSpeedItemBinding
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.VodSettingEvent

class VodSpeedAdapter(context: Context, private val rxEventBus: RxEventBus, currentSpeed: Float) : RecyclerView.Adapter<VodSpeedAdapter.SpeedViewHolder>() {

    private val speedList = listOf(1.0f, 1.2f, 1.4f, 1.6f, 1.8f, 2.0f)
    private val inflater = LayoutInflater.from(context)

    private var currentSpeedIndex = 0

    /**
     * The match uses exact float equality: 1.4f gives index 2, while a value not in the list, such
     * as 1.5f, leaves index 0, so 1.0 is checked.
     */
    init {
        val idx = speedList.indexOf(currentSpeed)
        if (idx != -1) {
            currentSpeedIndex = idx
        }
    }

    class SpeedViewHolder(private val binding: TwiceVodSettingSpeedItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Float, isChecked: Boolean) {
            // The label uses Float's toString, so 1f shows as "X1.0".
            binding.speedText.text = "X$item"
            binding.checkedImage.visibility = if (isChecked) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedViewHolder {
        val binding = DataBindingUtil.inflate<TwiceVodSettingSpeedItemBinding>(inflater, R.layout.twice_vod_setting_speed_item, parent, false)
        return SpeedViewHolder(binding)
    }

    override fun getItemCount() = speedList.size

    override fun onBindViewHolder(holder: SpeedViewHolder, position: Int) {
        holder.bind(speedList[position], position == currentSpeedIndex)
        // The listener captures this bind's position, so each row reports its own speed.
        holder.itemView.setOnClickListener {
            currentSpeedIndex = position
            // ChangeSpeed is posted before Dismiss.
            rxEventBus.post(VodSettingEvent.ChangeSpeed(speedList[position]))
            rxEventBus.post(VodSettingEvent.Dismiss)
        }
    }
}
