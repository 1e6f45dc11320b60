/*
 * Shows the recorded-broadcast list page in a WebView, building its URL from the member type and
 * product codes held in ProjectCommon. onCreateView sets up the WebView and loads the page;
 * refresh reloads it and back steps through WebView history, both using the binding that
 * onCreateView sets.
 */
package co.kr.bririmex.stockinfoline.view.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.databinding.FragmentVodBinding;
import co.kr.bririmex.stockinfoline.model.ProjectCommon;
import co.kr.bririmex.stockinfoline.model.SIWebViewClient;

public class VodFragment extends Fragment {

    private FragmentVodBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vod, container, false);
        binding.vodWeb.getSettings().setJavaScriptEnabled(true);
        binding.vodWeb.getSettings().setLoadWithOverviewMode(true);                                 //컨텐츠가 웹뷰보다 클 때 스크린 크기에 맞추기
        binding.vodWeb.getSettings().setUseWideViewPort(true);                              //wide viewport 를 설정하여 가로 길이 조정하기

        binding.vodWeb.getSettings().setAllowFileAccess(true);
        binding.vodWeb.getSettings().setDomStorageEnabled(true);

        binding.vodWeb.setBackgroundColor(Color.alpha(0));

        SIWebViewClient siWebViewClient = new SIWebViewClient(getActivity());
        binding.vodWeb.setWebViewClient(siWebViewClient);
        // A default WebChromeClient is attached here, which InvestFragment doesn't do.
        binding.vodWeb.setWebChromeClient(new WebChromeClient());
        binding.vodWeb.setInitialScale(1);
        // Clearing the cache and using LOAD_NO_CACHE makes each load and reload fetch from the
        // network.
        binding.vodWeb.clearCache(true);

        binding.vodWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Joins the product codes with "|" as LiveFragment does, e.g. ["A", "B"] becomes "A|B".
        String isstring = "";
        for (int i = 0; i < ProjectCommon.getProducts().size(); i++) {
            if (i > 0) {
                isstring += "|";
            }
            isstring += ProjectCommon.getProducts().get(i);
        }
        // Member type "F" sends an empty livemcd; others send the joined codes. String.format
        // inserts both values as they are, without URL-encoding.
        String url = String.format("http://web2.broadcast.example/Liveservice/mobile/vod_list.htm?member_type=%s&site_id=jjline&livemcd=%s", ProjectCommon.getMemberType(), "F".equals(ProjectCommon.getMemberType()) ? "" : isstring);
        binding.vodWeb.loadUrl(url);
        return binding.getRoot();
    }

    //새로고침
    public void refresh() {
        binding.vodWeb.reload();
    }

    //뒤로가기
    public void back() {
        // With no history this does nothing.
        if (binding.vodWeb.canGoBack()) {
            binding.vodWeb.goBack();
        }
    }
}
