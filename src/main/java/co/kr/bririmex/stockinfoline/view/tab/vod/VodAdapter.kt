/*
 * Shows VideoData rows in a list and turns a tap on a row into a playback attempt. getView binds
 * one item's image, nickname, title, time text and free marker into a freshly inflated row. It
 * also attaches a click handler that shows a progress dialog and requests a ticket for the item's
 * scheduleId. A non-blank ticket is handed to Twice.vod together with the activity and
 * ProjectCommon.username. A network error, a blank ticket or one of three playback states each
 * ends in a non-cancelable alert, and every request is added to the disposable passed in by the
 * owner.
 */
package co.kr.bririmex.stockinfoline.view.tab.vod

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import co.kr.bririmex.stockinfoline.R
import co.kr.bririmex.stockinfoline.databinding.ListviewVodItemBinding
import co.kr.bririmex.stockinfoline.etc.component.ProgressDialogManager
import co.kr.bririmex.stockinfoline.etc.net.AppRetrofitService
import co.kr.bririmex.stockinfoline.etc.net.model.VideoData
import co.kr.bririmex.stockinfoline.model.ProjectCommon

import com.squareup.picasso.Picasso

import kr.co.braterex.twice.open.Twice
import kr.co.braterex.twice.open.result.TwiceVodResult
import kr.co.braterex.twice.util.rx.AndroidLifecycleDisposable
import kr.co.braterex.twice.util.rx.addTo
import kr.co.braterex.twice.util.rx.twiceRxRetrofit

/**
 * activity is kept apart from the adapter's context because the progress dialog, the alerts and
 * Twice.vod all take it; disposable belongs to the caller and collects every ticket request made
 * from row clicks.
 */
class VodAdapter(
        private val activity: Activity,
        private val disposable: AndroidLifecycleDisposable
) :
        ArrayAdapter<VideoData>(activity, R.layout.listview_vod_item) {
    /**
     * A new binding is inflated on every call with attach set to false, so the ListView adds the
     * row itself; when getItem returns null the row comes back unbound and without a click
     * handler.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val binding: ListviewVodItemBinding =
                DataBindingUtil.inflate(inflater, R.layout.listview_vod_item, parent, false)

        getItem(position)?.let { item ->
            getImage(binding.vodAnalystsImageview, item.imageURL)
            binding.vodAnalystsNameTextview.text = item.nickname
            binding.vodBroadcastSubTextview.text = item.title
            binding.vodBroadcastDateTextview.text = item.timeForVod
            // Only the exact value "PAID" hides the free marker; any other bMemType value,
            // including another letter case, shows it.
            binding.vodFree.visibility = if (item.bMemType == "PAID") View.GONE else View.VISIBLE
            // The tag holds the position as text, for example "3" for the fourth row.
            binding.root.tag = position.toString()
            binding.root.setOnClickListener {
                // The dialog opens before the request starts and is dismissed at the top of both
                // subscribe callbacks, so it stays up for the whole round trip whatever the
                // outcome.
                ProgressDialogManager.getInstance().show(activity, "방송에 입장 중 입니다.")
                // A new API instance is created on each click; scheduleId is converted with toLong
                // both for the ticket request and for Twice.vod.
                val api = AppRetrofitService.TicketAPIs.create()
                // Request a viewing ticket, then open the VOD with it
                api.ticket(ProjectCommon.username, item.scheduleId.toLong())
                        .compose(twiceRxRetrofit())
                        .subscribe(
                                { data ->
                                    ProgressDialogManager.getInstance().dismiss()
                                    // isNullOrBlank treats null, empty and whitespace-only tickets
                                    // alike and sends them to the alert in the else branch instead
                                    // of to Twice.vod.
                                    if (!data.ticket.isNullOrBlank()) {
                                        // The trailing lambda receives the playback state; only
                                        // VodApiFail, VodNotAvailable and VodNotFound raise an
                                        // alert, every other state is ignored, and msg is not
                                        // read.
                                        Twice.vod(
                                                activity,
                                                "jj-line",
                                                item.scheduleId.toLong(),
                                                data.ticket,
                                                ProjectCommon.username
                                        ) { state, msg ->
                                            if (state is TwiceVodResult.VodApiFail) {
                                                AlertDialog.Builder(activity)
                                                        .setMessage("방송 접근에 오류가 발생했습니다.")
                                                        .setNegativeButton("확인", null)
                                                        .setCancelable(false)
                                                        .show()

                                            } else if (state is TwiceVodResult.VodNotAvailable) {
                                                // This shows the same message as the blank-ticket
                                                // branch, so a missing ticket and this state look
                                                // identical to the user.
                                                AlertDialog.Builder(activity)
                                                        .setMessage("방송 접근 권한이 없습니다.")
                                                        .setNegativeButton("확인", null)
                                                        .setCancelable(false)
                                                        .show()
                                            } else if (state is TwiceVodResult.VodNotFound) {
                                                AlertDialog.Builder(activity)
                                                        .setMessage("파일을 찾을 수 없습니다.")
                                                        .setNegativeButton("확인", null)
                                                        .setCancelable(false)
                                                        .show()
                                            }
                                        }
                                    } else {
                                        AlertDialog.Builder(activity)
                                                .setMessage("방송 접근 권한이 없습니다.")
                                                .setNegativeButton("확인", null)
                                                .setCancelable(false)
                                                .show()
                                    }
                                },
                                {
                                    // Any error from the ticket stream after the twiceRxRetrofit
                                    // transform lands here; the dialog is dismissed first so it
                                    // does not stay behind the alert.
                                    ProgressDialogManager.getInstance().dismiss()
                                    AlertDialog.Builder(activity)
                                            .setMessage("사용자 인증 요청에 실패했습니다.")
                                            .setNegativeButton("확인", null)
                                            .setCancelable(false)
                                            .show()
                                }
                        ).addTo(this.disposable)
            }
        }
        // The row view is returned whether or not an item existed at that position.
        return binding.root
    }

    private fun getImage(view: ImageView, imageURL: String) {
        // fit() scales the image to the ImageView's measured size, so Picasso waits for layout
        // before loading.
        Picasso.get().load(imageURL).fit().into(view)
    }
}
