/*
 * Fetches the list of live and recorded broadcasts as XML, parses it into LiveData entries and
 * hands them to the pager adapter. onCreateView builds the pager and starts a request, and
 * onResume and refresh each start another, so on first display two requests run. The network call
 * runs on an IO thread, parsing runs on the main thread in onNext, and initPage gives the list to
 * the adapter only on completion. The progress dialog shown at the start is dismissed either by
 * the error handler or by initPage. onDestroyView clears the CompositeDisposable so a pending
 * response no longer reaches this fragment.
 */
package co.kr.bririmex.stockinfoline.view.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.controller.tab.LivePagerAdapter;
import co.kr.bririmex.stockinfoline.databinding.FragmentLiveBinding;
import co.kr.bririmex.stockinfoline.etc.component.ProgressDialogManager;
import co.kr.bririmex.stockinfoline.etc.component.ToastManager;
import co.kr.bririmex.stockinfoline.model.LiveData;
import co.kr.bririmex.stockinfoline.model.ProjectCommon;
import co.kr.bririmex.stockinfoline.model.RetrofitBraterexService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class LiveFragment extends Fragment {

    private FragmentLiveBinding binding;
    LivePagerAdapter adapter;
    /**
     * Set true by a vod tag and false by a live tag; it decides whether a later photo tag blanks
     * the live-only fields.
     */
    private boolean isRecentlyVod = false;
    /**
     * Counts the vod and live start tags seen in the current response, so the first section is
     * page 1; each entry records the count current when it was built.
     */
    private int pageNum = 0;
    /**
     * Cleared and refilled for each response and passed to the adapter by initPage.
     */
    private ArrayList<LiveData> xmlDatas = new ArrayList<>();
    private CompositeDisposable disposable = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        adapter = new LivePagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(adapter);

        requestLiveList();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        refresh();
        super.onResume();
    }

    private void requestLiveList() {
        ProgressDialogManager.getInstance().show(getActivity(), "잠시만 기다려 주십시오.");
        // Joins the product codes with "|", e.g. ["A", "B", "C"] becomes "A|B|C".
        String productstring = "";
        for (int i = 0; i < ProjectCommon.getProducts().size(); i++) {
            if (i > 0) {
                productstring += "|";
            }
            productstring += ProjectCommon.getProducts().get(i);
        }

        // For member type "F" an empty string is sent in place of the joined product list; the
        // site id is fixed.
        disposable.add(RetrofitBraterexService.Companion.create()
                .live(ProjectCommon.getMemberType(), "jjline", ProjectCommon.getMemberType().equals("F") ? "" : productstring)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(xml -> {
                    XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
                    XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();
                    xmlPullParser.setInput(new StringReader(xml));
                    int eventType = xmlPullParser.getEventType();
                    LiveData xmlData = null;

                    // Reset before parsing so entries from an earlier response don't mix with this
                    // one and page numbering starts again from 1.
                    xmlDatas.clear();
                    pageNum = 0;
                    // 0: none, 1: live, 2: vod
                    int broadCastStatus = 0;
                    // These values carry across entries: each is overwritten only when its own tag
                    // appears, so an entry whose element lacks a tag inherits the previous entry's
                    // value.
                    String LIVE = null;
                    String vanName = null;
                    String analNick = null;
                    String subject = null;
                    String description = null;
                    String bRoom = null;
                    String thumbnailUrl = null;
                    String StartTime = null;
                    String EndTime = null;
                    String isCharged = null;
                    String liveStatus = null;
                    String photoUrl = null;
                    String serverIp = null;
                    String liveServerPort = null;

                    while (eventType != XmlPullParser.END_DOCUMENT) {

                        // getName gives a tag name only for tag events; the name is read only
                        // inside the START_TAG case.
                        String tagName = xmlPullParser.getName();

                        switch (eventType) {
                            case XmlPullParser.START_TAG:

                                // Each vod or live tag opens a new page: the page counter goes up
                                // and the status (2 for vod, 1 for live) applies to every entry
                                // built until the next such tag.
                                if (tagName.equals("vod")) {
                                    isRecentlyVod = true;
                                    pageNum++;
                                    broadCastStatus = 2;
                                }

                                if (tagName.equals("live")) {
                                    isRecentlyVod = false;
                                    pageNum++;
                                    broadCastStatus = 1;
                                }

                                if (tagName.equals("unionFlag")) {
                                    // unionFlag is not part of any entry; it is stored globally in
                                    // ProjectCommon.
                                    ProjectCommon.setUnionFlag(xmlPullParser.nextText());
                                }

                                // Both li and LIVE fill the same LIVE value.
                                if (tagName.equals("li")) {
                                    LIVE = xmlPullParser.nextText();
                                }

                                if (tagName.equals("LIVE")) {
                                    LIVE = xmlPullParser.nextText();
                                } else if (tagName.equals("bRoom")) {
                                    bRoom = xmlPullParser.nextText();
                                } else if (tagName.equals("photo")) {
                                    photoUrl = xmlPullParser.nextText();

                                    // For a vod section, reading photo blanks the description,
                                    // charge flag and server fields so values from an earlier live
                                    // entry don't leak in; tags that come after photo in the same
                                    // entry still set them.
                                    if (isRecentlyVod) {
                                        description = "";
                                        isCharged = "";
                                        serverIp = "";
                                        liveServerPort = "";
                                    }
                                } else if (tagName.equals("recent_snapshot")) {
                                    // recent_snapshot closes an entry, so tag order matters:
                                    // values read after it go to the next entry. Example: the
                                    // first live section with bRoom, photo and recent_snapshot
                                    // yields one entry with status 1 and page 1, and appends it.
                                    thumbnailUrl = xmlPullParser.nextText();

                                    xmlData = new LiveData(broadCastStatus, LIVE, analNick, subject,
                                        description, bRoom, photoUrl, StartTime, EndTime, isCharged,
                                        liveStatus, vanName,serverIp, liveServerPort, thumbnailUrl,
                                        pageNum);
                                    xmlDatas.add(xmlData);
                                } else if (tagName.equals("analNick")) {
                                    analNick = xmlPullParser.nextText();
                                } else if (tagName.equals("bTitle")) {
                                    subject = xmlPullParser.nextText();
                                } else if (tagName.equals("bContents")) {
                                    description = xmlPullParser.nextText();
                                } else if (tagName.equals("brStartDT")) {
                                    StartTime = xmlPullParser.nextText();
                                } else if (tagName.equals("brEndDT")) {
                                    EndTime = xmlPullParser.nextText();
                                } else if (tagName.equals("bState")) {
                                    isCharged = xmlPullParser.nextText();
                                } else if (tagName.equals("bMemType")) {
                                    liveStatus = xmlPullParser.nextText();
                                } else if (tagName.equals("rtmp")) {
                                    vanName = xmlPullParser.nextText();
                                } else if (tagName.equals("server_ip")) {
                                    serverIp = xmlPullParser.nextText();
                                } else if (tagName.equals("server_port")) {
                                    liveServerPort = xmlPullParser.nextText();
                                }
                                break;
                        }

                        // nextText leaves the parser on the element's END_TAG, so this call moves
                        // on to the next event.
                        eventType = xmlPullParser.next();
                    }

                }, t -> {
                    // Parse errors thrown in onNext also arrive here; initPage is not run on this
                    // path, so the adapter isn't given the list.
                    FirebaseCrashlytics.getInstance().recordException(t);
                    ToastManager.getInstance().longToast(getActivity(), "데이터 로딩을 실패하였습니다.");
                    ProgressDialogManager.getInstance().dismiss();
                }, () -> initPage()));
    }

    private void initPage() {
        ProgressDialogManager.getInstance().dismiss();
        // notifyDataSetChanged tells the pager its data changed so it can rebuild its pages from
        // the list.
        adapter.setXmlDatas(xmlDatas);
        adapter.notifyDataSetChanged();

    }

    //새로고침
    public void refresh() {
        // Runs the whole request again, progress dialog included.
        requestLiveList();
    }

    @Override
    public void onDestroyView() {
        // A request still under way goes with the view.
        disposable.clear();
        super.onDestroyView();
    }
}
