/*
 * Lists VOD entries in a fragment and reloads them each time it resumes or when refresh is called.
 * onCreateView builds the binding and a VodAdapter that shares this fragment's lifecycle-bound
 * disposable. requestVodList fetches the list under a progress dialog and rebuilds vodList newest
 * first. initPage then pushes vodList into the adapter. onCreateView has to run before any fetch
 * completes, because initPage uses the lateinit adapter.
 */
package co.kr.bririmex.stockinfoline.view.tab.vod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import co.kr.bririmex.stockinfoline.R
import co.kr.bririmex.stockinfoline.databinding.FragmentVodNewBinding
import co.kr.bririmex.stockinfoline.etc.component.ProgressDialogManager
import co.kr.bririmex.stockinfoline.etc.net.AppRetrofitService
import co.kr.bririmex.stockinfoline.etc.net.model.VideoData

import kr.co.braterex.twice.util.rx.AndroidLifecycleDisposable
import kr.co.braterex.twice.util.rx.addTo
import kr.co.braterex.twice.util.rx.twiceRxRetrofit

class VodNewFragment : Fragment() {
    private lateinit var binding: FragmentVodNewBinding
    private lateinit var vodAdapter: VodAdapter
    /**
     * One disposable tied to this fragment's lifecycle holds both the list requests made here and
     * every ticket request the adapter makes.
     */
    private val disposable = AndroidLifecycleDisposable(this)
    /**
     * Holds the last successfully fetched list; it is cleared and refilled only in the success
     * callback.
     */
    private val vodList: ArrayList<VideoData> = ArrayList()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_vod_new, container, false)
        // requireActivity is passed because the adapter's dialogs and playback need an Activity,
        // not just a Context.
        vodAdapter = VodAdapter(requireActivity(), disposable)
        binding.vodListView.adapter = vodAdapter
        return binding.root
    }

    /**
     * Callers reload through this public method, which follows the same path as onResume.
     */
    fun refresh() {
        requestVodList()
    }

    override fun onResume() {
        super.onResume()

        // Because the fetch runs in onResume, returning to this fragment always reloads the list
        // and shows the progress dialog again.
        requestVodList()
    }

    private fun requestVodList() {
        ProgressDialogManager.getInstance().show(requireContext(), "잠시만 기다려 주십시오.")
        AppRetrofitService.TwiceAPIs.create()
                .vodList()
                .compose(twiceRxRetrofit())
                .subscribe(
                        { data->
                            vodList.clear()
                            // The emptiness check only skips the sort; with empty content vodList
                            // stays cleared and the adapter ends up with no rows.
                            if (data.content.isNotEmpty()) {
                                // Larger startDate values come first, so start dates A < B < C are
                                // listed as C, B, A. Each entry copies the user's username and
                                // nickname, title, start and end dates, paymentInformation and id,
                                // and the remaining fields get empty strings or false.
                                data.content.sortedByDescending { it.startDate }.forEach {content ->
                                    vodList.add(
                                            VideoData(
                                                    "",
                                                    content.user.username,
                                                    content.user.nickname,
                                                    content.title,
                                                    content.startDate,
                                                    content.endDate,
                                                    content.paymentInformation,
                                                    "",
                                                    content.id,
                                                    false
                                            )
                                    )
                                }
                            }
                            // The dialog is dismissed only after vodList is fully rebuilt, right
                            // before the adapter is refreshed.
                            ProgressDialogManager.getInstance().dismiss()
                            initPage()
                        },
                        {
                            // A null activity means the fragment is detached, where requireContext
                            // would throw, so the toast and the dismiss are skipped.
                            if (activity != null) {
                                Toast.makeText(
                                        requireContext(),
                                        "데이터 로딩을 실패하였습니다.",
                                        Toast.LENGTH_SHORT
                                ).show()

                                ProgressDialogManager.getInstance().dismiss()
                            }
                            // initPage runs on failure too, redrawing the adapter from the last
                            // successful vodList.
                            initPage()
                        },
                        {
                            //완료
                        }
                ).addTo(this.disposable)
    }

    /**
     * The adapter is refilled from vodList rather than sharing it, since clear() on the adapter
     * would otherwise empty the backing list.
     */
    private fun initPage() {
        // Clearing first means entries from an earlier fetch never stay alongside the new ones.
        vodAdapter.clear()
        vodAdapter.addAll(vodList)
        vodAdapter.notifyDataSetChanged()
    }
}
