/*
 * Renders one live-pager page from a LiveData entry: frame, host name, title, description, time
 * range, status and play images, and arrows that move the parent ViewPager. setLiveData must be
 * called before the view is created; without data, initLivePage posts a "PAGE_REFRESH" event and
 * returns early. A broadcast status of 0 shows emptyview, any other shows diffview filled from the
 * entry. The home and call-center buttons hand off to MainActivity and CallCenter.
 */
package co.kr.bririmex.stockinfoline.view.tab;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.databinding.ViewpagerLiveBinding;
import co.kr.bririmex.stockinfoline.etc.call.CallCenter;
import co.kr.bririmex.stockinfoline.model.LiveData;
import co.kr.bririmex.stockinfoline.view.MainActivity;

import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import wings.event.TEvent;

public class LivePagerFragment extends Fragment {

    private ViewpagerLiveBinding binding;
    private LiveData xmlData;
    /**
     * Total number of entries in the list, compared with this page's 1-based number to decide
     * which arrows show.
     */
    private int xmlDatasSize = 0;
    private String currentUrl;
    /**
     * These match the status codes set by the XML parser in LiveFragment: 0 none, 1 live, 2 vod.
     */
    public final int NONE_STATE = 0;
    public final int LIVE_STATE = 1;
    public final int VOD_STATE = 2;

    public void setLiveData(LiveData liveData, int xmlDatasSize) {
        xmlData = liveData;
        this.xmlDatasSize = xmlDatasSize;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.viewpager_live, container, false);
        // Both arrows start hidden; initLivePage shows them only when neighbouring pages exist.
        binding.leftArrowView.setVisibility(View.INVISIBLE);
        binding.rightArrowView.setVisibility(View.INVISIBLE);
        binding.play.setOnClickListener(playButton);
        // The cast requires the host activity to be MainActivity.
        binding.widgetStockinfoHomeBtn.setOnClickListener(v -> {
            ((MainActivity) getActivity()).goSIHomePage();
        });
        binding.customerCall.setOnClickListener(v -> CallCenter.callServiceCenter(getActivity()));
        initLivePage();

        // The arrows move the pager (this page's parent) to the previous or next page; pageCount is 1-based.
        binding.leftArrowView.setOnClickListener(v -> ((ViewPager) binding.getRoot().getParent()).setCurrentItem(xmlData.getPageCount() - 2));
        // Example: on page 3 (pageCount 3) left selects item 1, which is page 2, and right selects
        // item 3, which is page 4.
        binding.rightArrowView.setOnClickListener(v -> ((ViewPager) binding.getRoot().getParent()).setCurrentItem(xmlData.getPageCount()));
        return binding.getRoot();
    }

    private View.OnClickListener playButton = v -> {

    };

    private void initLivePage() {
        if (xmlData == null) {
            // With no data the arrows stay hidden and diffview and emptyview keep their layout
            // visibility.
            TEvent.postEvent("PAGE_REFRESH");
            return;
        }

        if (xmlData.getBroadcastStatus() != NONE_STATE) {
            // "P" picks the paid frame; any other value, null included, picks the free frame.
            if ("P".equals(xmlData.getIsCharged())) {
                Picasso.get().load(R.drawable.frame).into(binding.frameView);
            } else {
                Picasso.get().load(R.drawable.free_frame).into(binding.frameView);
            }

            binding.Title.setText(xmlData.getAnalNick());
            binding.Title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A limit of -1 repeats the marquee without end; setSelected(true) is what starts it
            // scrolling.
            binding.Title.setMarqueeRepeatLimit(-1);
            binding.Title.setSelected(true);

            // Html.fromHtml turns markup in the subject into styled text.
            binding.subject.setText(Html.fromHtml(xmlData.getSubject()));
            binding.subject.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            binding.subject.setMarqueeRepeatLimit(-1);
            binding.subject.setSelected(true);

            binding.Description.setText(Html.fromHtml(xmlData.getDescription()));
            binding.Description.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            binding.Description.setMarqueeRepeatLimit(-1);
            binding.Description.setSelected(true);

            if (xmlData.getBroadcastStatus() == VOD_STATE) {
                // VOD times are parsed as yyyyMMddHHmmss and shown as a yyyy.MM.dd day plus an
                // HH:mm ~ HH:mm range.
                SimpleDateFormat today = new SimpleDateFormat("yyyyMMddHHmmss");
                Date start = null;
                Date end = null;
                try {
                    start = today.parse(xmlData.getStartTime());
                    end = today.parse(xmlData.getEndTime());
                } catch (ParseException e) {
                    // If either time fails to parse, it stays null and Day and Time keep their
                    // layout text.
                    e.printStackTrace();
                }
                SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
                SimpleDateFormat time = new SimpleDateFormat("HH:mm");

                if (start != null && end != null) {
                    binding.Day.setText(day.format(start));
                    binding.Time.setText(" " + time.format(start) + " ~ " + time.format(end));
                }
                binding.Time.setSingleLine(true);
                binding.Time.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                binding.Time.setMarqueeRepeatLimit(-1);
                binding.Time.setSelected(true);
            } else if (xmlData.getBroadcastStatus() == LIVE_STATE) {
                // Keeps the characters from index 11 up to three before the end; for a value
                // shaped like yyyy-MM-dd HH:mm:ss (19 characters) that is HH:mm. A shorter value
                // throws.
                binding.Time.setText(" " + xmlData.getStartTime().substring(11, xmlData.getStartTime().length()-3) +
                        " ~ " + xmlData.getEndTime().substring(11, xmlData.getEndTime().length()-3));
            }

            // liveStatus "0" puts the standby image on the play button; "1" picks the paid or free
            // badge by the charge flag; any other value gets the vod badge.
            if ("0".equals(xmlData.getLiveStatus())) {
                Picasso.get().load(R.drawable.standby_btn).into(binding.play);
            } else if ("1".equals(xmlData.getLiveStatus())) {
                if ("P".equals(xmlData.getIsCharged())) {
                    Picasso.get().load(R.drawable.info_play_pay).into(binding.infoPlayTypeImg);
                } else {
                    Picasso.get().load(R.drawable.info_play_free).into(binding.infoPlayTypeImg);
                }
            } else {
                Picasso.get().load(R.drawable.info_play_vod).into(binding.infoPlayTypeImg);
            }

            Picasso.get().load(xmlData.getPhotoUrl()).fit().into(binding.imageView);
            // A standby page keeps its standby image.
            if (!"0".equals(xmlData.getLiveStatus())) Picasso.get().load(xmlData.getThumbnailUrl()).into(binding.play);
            // FIT_XY stretches the image to fill the play button's bounds.
            binding.play.setScaleType(ImageView.ScaleType.FIT_XY);

            binding.leftArrowView.setVisibility(View.INVISIBLE);
            binding.rightArrowView.setVisibility(View.INVISIBLE);

            // Example with 3 entries: page 1 shows only the right arrow, page 2 shows both and
            // page 3 only the left; a page number of 0 or above the entry count shows neither.
            if (xmlData.getPageCount() >= 1 && xmlDatasSize >= xmlData.getPageCount()) {
                if (xmlDatasSize > xmlData.getPageCount()) {
                    binding.rightArrowView.setVisibility(View.VISIBLE);
                }

                if (xmlData.getPageCount() > 1) {
                    binding.leftArrowView.setVisibility(View.VISIBLE);
                }
            }

            binding.diffview.setVisibility(View.VISIBLE);
            binding.emptyview.setVisibility(View.INVISIBLE);
        } else {
            binding.diffview.setVisibility(View.INVISIBLE);
            binding.emptyview.setVisibility(View.VISIBLE);
        }
    }

}
