/*
 * Shows one broadcast page inside a ViewPager. The host passes in a VideoData and the page total
 * through setLiveData. onCreateView then inflates the layout and fills it from that data, and the
 * play button leads to goMovie. goMovie asks the server for a ticket for the schedule, then opens
 * the Twice live or VOD player with it. The arrow buttons treat the VideoData count as this page's
 * pager index, so count also decides which arrows are shown. setLiveData must run before the view
 * is created; otherwise the page only posts a refresh event.
 */
package co.kr.bririmex.stockinfoline.view.tab.live

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import co.kr.bririmex.stockinfoline.R
import co.kr.bririmex.stockinfoline.databinding.ViewpagerLiveBinding
import co.kr.bririmex.stockinfoline.etc.CheckNetwork
import co.kr.bririmex.stockinfoline.etc.call.CallCenter
import co.kr.bririmex.stockinfoline.etc.component.ProgressDialogManager
import co.kr.bririmex.stockinfoline.etc.net.AppRetrofitService
import co.kr.bririmex.stockinfoline.etc.net.model.VideoData
import co.kr.bririmex.stockinfoline.model.ProjectCommon
import co.kr.bririmex.stockinfoline.view.MainActivity
import com.squareup.picasso.Picasso
import kr.co.braterex.twice.open.Twice
import kr.co.braterex.twice.open.result.TwiceVodResult
import kr.co.braterex.twice.util.rx.AndroidLifecycleDisposable
import kr.co.braterex.twice.util.rx.addTo
import kr.co.braterex.twice.util.rx.twiceRxRetrofit
import wings.event.TEvent

class LiveNewPagerFragment : Fragment() {

    /**
     * Built with this fragment; addTo at the end of goMovie registers each ticket subscription
     * with it.
     */
    private val disposable = AndroidLifecycleDisposable(this)

    private lateinit var binding : ViewpagerLiveBinding
    /**
     * Set from outside through setLiveData and read by initLivePage, the arrow listeners and
     * goMovie. The arrow listeners and goMovie force it non-null, so they rely on it having been
     * set.
     */
    internal var liveData: VideoData? = null
    /**
     * Page total used only to decide whether the right arrow is shown; it stays 0 until
     * setLiveData runs.
     */
    private var dataSize : Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.viewpager_live, container, false)

        // The arrows start GONE and initLivePage switches them to INVISIBLE or VISIBLE, so they
        // stay GONE only when there is no data and it returns early.
        binding.leftArrowView.visibility = View.GONE
        binding.rightArrowView.visibility = View.GONE


        binding.play.setOnClickListener {
            // 0: 네트워크 없음, 2: 모바일 데이터
            when (CheckNetwork.check(requireActivity())) {
                CheckNetwork.NOT_CONNECT -> {
                    val builder = AlertDialog.Builder(requireContext())
                        .setMessage("네트워크에 연결되지 않았습니다.")
                        .setNegativeButton("확인", null)
                        .setCancelable(false)
                    builder.show()
                }
                CheckNetwork.MOBILE_CONNECT -> {
                    // The warning is skipped only when the "watchdata" preference is true; it is
                    // read as Settings shows it, defaulting to false, so a fresh install sees the
                    // warning on mobile data.
                    if (!ProjectCommon.getBooleanInfoWithTagInPref(requireContext(), "watchdata")) {
                        // In this dialog the negative button is the one that starts playback; the
                        // positive button only closes the dialog.
                        val dialog = AlertDialog.Builder(requireContext())
                            .setMessage("LTE, 5G로 사용시 무제한 데이터 요금제를 사용하지 않으시면 과도한 통신 요금이 부과될 수 있습니다. 계속 보시겠습니까?")
                            .setNegativeButton("확인") { _, _ -> goMovie() }
                            .setPositiveButton("취소", null)
                            .setCancelable(false)
                        dialog.show()
                    } else {
                        goMovie()
                    }
                }
                else -> {
                    // Any other result of CheckNetwork.check starts playback without a dialog.
                    goMovie()
                }
            }
        }

        // The as? cast makes the click do nothing when the host activity is not a MainActivity.
        binding.widgetStockinfoHomeBtn.setOnClickListener {
            (requireActivity() as? MainActivity)?.goSIHomePage()
        }

        binding.customerCall.setOnClickListener {
            CallCenter.callServiceCenter(requireActivity())
        }

        // initLivePage reads liveData, so setLiveData must already have been called by the time
        // the view is created.
        initLivePage()

        // The arrows move the pager (this page's parent) to the previous or next page.
        binding.leftArrowView.setOnClickListener {
            (binding.root.parent as? ViewPager)?.currentItem = liveData!!.count - 1
        }

        // For count 2 this moves the pager to item 3. Like the left arrow, it does nothing if the
        // parent is not a ViewPager.
        binding.rightArrowView.setOnClickListener {
            (binding.root.parent as? ViewPager)?.currentItem = liveData!!.count + 1
        }

        return binding.root
    }

    /**
     * Only stores fields; the screen reflects them only if this runs before onCreateView calls
     * initLivePage.
     */
    fun setLiveData(videoData: VideoData, dataSize: Int) {
        liveData = videoData
        this.dataSize = dataSize
    }

    private fun initLivePage() {
        // With no data the page asks for a refresh through TEvent and leaves every view as the
        // layout defines it, apart from the arrows, which stay GONE.
        if (liveData == null) {
            TEvent.postEvent("PAGE_REFRESH")
            return
        }

        liveData?.let { videoData ->
            Picasso.get()
                .load(videoData.imageURL)
                .fit()
                .into(binding.imageView)

            // Only the exact value "PAID" selects the paid frame; any other value, null included,
            // shows the free frame.
            if(videoData.bMemType == "PAID") {
                Picasso.get()
                    .load(R.drawable.frame)
                    .into(binding.frameView)
            } else {
                Picasso.get()
                    .load(R.drawable.free_frame)
                    .into(binding.frameView)
            }

            binding.Title.run {
                text = videoData.nickname

                // A marquee scrolls only while the view is selected, and a repeat limit of -1
                // makes it repeat without end; the subject below uses the same setup.
                ellipsize = TextUtils.TruncateAt.MARQUEE
                marqueeRepeatLimit = -1
                isSelected = true
            }

            binding.subject.run {
                text = videoData.title

                ellipsize = TextUtils.TruncateAt.MARQUEE
                marqueeRepeatLimit = -1
                isSelected = true
            }

            // Description is always cleared rather than filled from the data.
            binding.Description.text = ""
            binding.Day.text = videoData.date
            binding.Time.text = videoData.time

            // Live items get the paid or free badge by the same "PAID" test, while non-live items
            // always get the VOD badge, whatever their membership type.
            if(videoData.isLive) {
                if(videoData.bMemType == "PAID") {
                    Picasso.get()
                        .load(R.drawable.info_play_pay)
                        .into(binding.infoPlayTypeImg)
                } else {
                    Picasso.get()
                        .load(R.drawable.info_play_free)
                        .into(binding.infoPlayTypeImg)
                }
            } else {
                Picasso.get()
                    .load(R.drawable.info_play_vod)
                    .into(binding.infoPlayTypeImg)
            }
        }

        binding.play.scaleType = ImageView.ScaleType.FIT_XY

        // 버튼 컨트롤
        binding.leftArrowView.visibility = View.INVISIBLE
        binding.rightArrowView.visibility = View.INVISIBLE

        // Trace with dataSize 3: count 0 shows only the right arrow, count 1 shows both, and count
        // 2 shows only the left. A negative count, or one above dataSize, leaves both INVISIBLE.
        liveData?.let { videoData ->
            if (videoData.count < 0 || dataSize < videoData.count)
                return@let
            if (dataSize - 1 > videoData.count)
                binding.rightArrowView.visibility = View.VISIBLE
            if (videoData.count > 0)
                binding.leftArrowView.visibility = View.VISIBLE
        }

        // Reached only when liveData is non-null, so the content view replaces the empty view only
        // on a page that has data.
        binding.diffview.visibility = View.VISIBLE
        binding.emptyview.visibility = View.INVISIBLE
    }

    internal fun goMovie() {
        // Both the success and the error callbacks dismiss this dialog first, so every finished
        // request closes it.
        ProgressDialogManager.getInstance().show(requireContext(), "방송에 입장 중 입니다.")

        // Requests a ticket for the current user and this page's schedule, passed through
        // twiceRxRetrofit. The first lambda handles the response and the second handles any error.
        val ticketDisposable = AppRetrofitService.TicketAPIs
            .create()
            .ticket(ProjectCommon.username, liveData!!.scheduleId.toLong())
            .compose(twiceRxRetrofit())
            .subscribe(
                {
                    ProgressDialogManager.getInstance().dismiss()
                    // A null or blank ticket means no access. The player is opened only with a
                    // non-blank ticket, which is why the ticket can be forced non-null below.
                    if(it.ticket.isNullOrBlank()) {
                        AlertDialog.Builder(requireContext())
                            .setMessage("방송 접근 권한이 없습니다.")
                            .setNegativeButton("확인", null)
                            .setCancelable(false)
                            .show()
                    } else {
                        // isLive chooses the player: Twice.live with an empty result callback, or
                        // Twice.vod, whose callback reports failures.
                        if (liveData!!.isLive) {
                            Twice.live(
                                activity = requireActivity(),
                                partnerUniqueId = "jj-line",
                                scheduleId = liveData!!.scheduleId.toLong(),
                                ticket = it.ticket!!,
                                username = ProjectCommon.username
                            ) { _, _ ->

                            }
                        } else {
                            Twice.vod(
                                activity = requireActivity(),
                                partnerUniqueId = "jj-line",
                                scheduleId = liveData!!.scheduleId.toLong(),
                                ticket = it.ticket!!,
                                username = ProjectCommon.username
                            ) { twiceResult: TwiceVodResult, message: String ->
                                if (twiceResult is TwiceVodResult.VodApiFail) {
                                    // Only VodApiFail, VodNotAvailable and VodNotFound show a
                                    // dialog; any other result, and the message, are ignored.
                                    android.app.AlertDialog.Builder(activity)
                                        .setMessage("방송 접근에 오류가 발생했습니다.")
                                        .setNegativeButton("확인", null)
                                        .setCancelable(false)
                                        .show()
                                } else if (twiceResult is TwiceVodResult.VodNotAvailable) {
                                    android.app.AlertDialog.Builder(activity)
                                        .setMessage("방송 접근 권한이 없습니다.")
                                        .setNegativeButton("확인", null)
                                        .setCancelable(false)
                                        .show()
                                } else if (twiceResult is TwiceVodResult.VodNotFound) {
                                    android.app.AlertDialog.Builder(activity)
                                        .setMessage("파일을 찾을 수 없습니다.")
                                        .setNegativeButton("확인", null)
                                        .setCancelable(false)
                                        .show()
                                }
                            }
                        }
                    }
                },
                {
                    // Any error from the ticket request ends here with a user-authentication
                    // failure message.
                    ProgressDialogManager.getInstance().dismiss()
                    AlertDialog.Builder(requireContext())
                        .setMessage("사용자 인증 요청에 실패했습니다.")
                        .setNegativeButton("확인", null)
                        .setCancelable(false)
                        .show()
                }
            )
        // Registers the subscription with the disposable built from this fragment rather than
        // leaving it unowned after goMovie returns.
        ticketDisposable.addTo(disposable)
    }
}
