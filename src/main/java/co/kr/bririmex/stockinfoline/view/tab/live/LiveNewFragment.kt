/*
 * Requests the current live broadcasts on every resume and shows them as pages in a ViewPager.
 * refresh shows a progress dialog and calls the live list API. When no live items come back, it
 * asks for one free VOD instead. Results are mapped into liveList, and on completion initPage
 * dismisses the dialog and hands the list to LiveNewPagerAdapter. Failures are sent to
 * Crashlytics, shown as a toast and only close the dialog.
 */
package co.kr.bririmex.stockinfoline.view.tab.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import co.kr.bririmex.stockinfoline.R
import co.kr.bririmex.stockinfoline.databinding.FragmentLiveBinding
import co.kr.bririmex.stockinfoline.etc.component.ProgressDialogManager
import co.kr.bririmex.stockinfoline.etc.component.ToastManager
import co.kr.bririmex.stockinfoline.etc.net.AppRetrofitService
import co.kr.bririmex.stockinfoline.etc.net.model.VideoData
import co.kr.bririmex.stockinfoline.model.ProjectCommon

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kr.co.braterex.twice.util.rx.AndroidLifecycleDisposable
import kr.co.braterex.twice.util.rx.addTo
import kr.co.braterex.twice.util.rx.twiceRxRetrofit

class LiveNewFragment: Fragment() {
    private lateinit var binding: FragmentLiveBinding
    private lateinit var adapter : LiveNewPagerAdapter
    /**
     * Every network subscription made in requestLiveList is attached to this holder through addTo.
     */
    val disposable = AndroidLifecycleDisposable(this)

    /**
     * Working copy of the results that is cleared and refilled on each successful response. It
     * reaches the pager only when initPage copies it into the adapter.
     */
    val liveList = ArrayList<VideoData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false)

        // The pages belong to this fragment's own manager, which is new each time the tab comes
        // back, so the pager starts afresh with a new adapter instead of restoring old pages.
        adapter = LiveNewPagerAdapter(childFragmentManager)
        binding.pager.isSaveEnabled = false
        binding.pager.adapter = adapter

        return binding.root
    }

    /**
     * Because refresh runs here, the list is requested again on every resume, not only the first
     * time the fragment is shown.
     */
    override fun onResume() {
        refresh()
        super.onResume()
    }

    private fun requestLiveList() {
        // Stops the request while the fragment has no context, because requireContext below would
        // throw.
        if (context == null) { return }

        ProgressDialogManager.getInstance()
            .show(requireContext(), "잠시만 기다려 주십시오.")

        val pr = ProjectCommon.getProducts()
        var str = ""
        pr.forEach {
            if (str.isNotBlank()) {
                str += "|"
            }
            str += it
        }

        AppRetrofitService.TwiceAPIs.create().liveList()
            .compose(twiceRxRetrofit())
            .subscribe({
                // An empty live list triggers a second request. Otherwise every live item is
                // mapped in order.
                if (it.isEmpty()) {
                    // 진행 중인 라이브가 없으면 무료 VOD 중 첫 번째 항목을 보여준다.
                    AppRetrofitService.TwiceAPIs.create().vodList(true, 0, 1, 0, "FREE")
                        .compose(twiceRxRetrofit())
                        .subscribe({
                            liveList.clear()

                            // If there is no free VOD either, liveList stays empty and the pager
                            // gets zero pages.
                            val vod = it.content.firstOrNull()
                            if (vod != null) {
                                liveList.add(VideoData(
                                    "",
                                    vod.user.username,
                                    vod.user.nickname,
                                    vod.title,
                                    vod.startDate,
                                    vod.endDate,
                                    vod.paymentInformation,
                                    "",
                                    vod.id,
                                    false
                                ))
                            }
                        }, {
                            // Because liveList is cleared only in the success handler, a failed
                            // VOD request leaves it as it was.
                            FirebaseCrashlytics.getInstance().recordException(it)
                            ToastManager.getInstance().longToast(activity, "데이터 로딩을 실패하였습니다.")
                            ProgressDialogManager.getInstance().dismiss()
                        }, {
                            // Pushes the VOD result to the pager once the second request
                            // completes.
                            initPage()
                        }).addTo(disposable)
                } else {
                    liveList.clear()

                    var i = 0
                    it.forEach {
                        // Each live item gets the flag true and a running index from 0, so three
                        // streams get 0, 1 and 2. The VOD item above gets false and no index.
                        liveList.add(VideoData(
                            "",
                            it.currentStreamer.username,
                            it.currentStreamer.nickname,
                            it.title,
                            it.startDate,
                            it.endDate,
                            it.paymentInformation,
                            "",
                            it.id,
                            true,
                            i++
                        ))
                    }
                }
            }, {
                // On failure initPage is not called, so the pager keeps the pages it already had.
                FirebaseCrashlytics.getInstance().recordException(it)

                ToastManager.getInstance().longToast(activity, "데이터 로딩을 실패하였습니다.")
                ProgressDialogManager.getInstance().dismiss()
            }, {
                // The adapter is updated on completion rather than on each emitted list, so it
                // sees liveList only after the mapping above has finished.
                initPage()
            }).addTo(disposable)
    }

    private fun initPage() {
        ProgressDialogManager.getInstance().dismiss()

        adapter.setData(liveList)
        adapter.notifyDataSetChanged()
    }

    fun refresh() {
        requestLiveList()
    }
}
