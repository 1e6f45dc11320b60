/*
 * Shows the playback speed choices in a bottom sheet dialog and closes itself once a speed is
 * picked. onCreateView builds a VodSpeedAdapter that starts from the speed held in the
 * activity-scoped view model. It then subscribes to Dismiss events on the shared event bus, and
 * the adapter posts one after each tap. That subscription lives in a CompositeDisposable until
 * onDestroy.
 */
package kr.co.braterex.twice.ui.vod.setting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kr.co.braterex.twice.R
import kr.co.braterex.twice.databinding.TwiceVodSettingSpeedBinding
import kr.co.braterex.twice.ui.vod.TwiceVodActivityViewModel
import kr.co.braterex.twice.util.rx.event.RxEventBus
import kr.co.braterex.twice.util.rx.event.VodSettingEvent

@AndroidEntryPoint
class VodSettingFragment : Hilt_VodSettingFragment() {

    @Inject lateinit var rxEventBus: RxEventBus

    lateinit var viewModel: TwiceVodActivityViewModel
    private val disposable = CompositeDisposable()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<TwiceVodSettingSpeedBinding>(inflater, R.layout.twice_vod_setting_speed, container, false)

        // The view model is scoped to the activity rather than this fragment, so the speed read
        // here is the activity's shared value.
        viewModel = ViewModelProviders.of(requireActivity()).get(TwiceVodActivityViewModel::class.java)

        val context = requireContext()
        // A null speed falls back to 1f, which the adapter maps to the first row, 1.0.
        val adapter = VodSpeedAdapter(context, rxEventBus, viewModel.speed.value ?: 1f)
        binding.speedList.adapter = adapter
        binding.speedList.layoutManager = LinearLayoutManager(this.context)
        binding.speedList.setHasFixedSize(true)

        // When a Dismiss event arrives, the dialog is closed; errors on the stream are only
        // printed.
        val subscription = rxEventBus.setEvent(VodSettingEvent.Dismiss::class.java).subscribe(
            { dismiss() },
            { it.printStackTrace() }
        )

        subscription.addTo(disposable)

        return binding.root
    }

    override fun onDestroy() {
        // Clearing disposes the Dismiss subscription, so dismiss is not called on a destroyed
        // fragment; clear, unlike dispose, leaves the container usable.
        disposable.clear()
        super.onDestroy()
    }
}
