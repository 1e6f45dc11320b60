/*
 * Shows a web page of recommended board posts in a WebView held by a data-binding layout, and lets
 * the hosting screen reload it or step back through its history. onCreateView configures the
 * WebView and starts the load, so refresh and back must only be called after it has run, since
 * both use the binding it sets.
 */
package co.kr.bririmex.stockinfoline.view.tab;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.kr.bririmex.stockinfoline.R;
import co.kr.bririmex.stockinfoline.databinding.FragmentInvestBinding;
import co.kr.bririmex.stockinfoline.model.SIWebViewClient;

public class InvestFragment extends Fragment {

    private FragmentInvestBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invest, container, false);
        binding.investWeb.getSettings().setJavaScriptEnabled(true);
        binding.investWeb.getSettings().setLoadWithOverviewMode(true);                  // 컨텐츠가 웹뷰보다 클 때 스크린 크기에 맞추기
        binding.investWeb.getSettings().setUseWideViewPort(true);                   // wide viewport 를 설정하여 가로 길이 조정하기

        binding.investWeb.getSettings().setAllowFileAccess(true);
        binding.investWeb.getSettings().setDomStorageEnabled(true);

        // Color.alpha(0) evaluates to 0, a fully transparent colour, so the layout behind the
        // WebView shows until the page paints.
        binding.investWeb.setBackgroundColor(Color.alpha(0));

        SIWebViewClient siWebViewClient = new SIWebViewClient(getActivity());
        binding.investWeb.setWebViewClient(siWebViewClient);

        // A 1 percent initial scale is raised to the smallest zoom allowed, so together with the
        // overview and wide-viewport settings the page starts zoomed out to fit.
        binding.investWeb.setInitialScale(1);
        // Clearing the cache and then using LOAD_NO_CACHE makes every load, including each reload
        // from refresh, fetch the page from the network.
        binding.investWeb.clearCache(true);

        binding.investWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.investWeb.loadUrl("http://web2.broadcast.example/liveservice/mobile/board_list.htm?type=recommend");
        return binding.getRoot();
    }

    public void refresh() {
        binding.investWeb.reload();
    }

    public void back() {
        // With no history this does nothing, so pressing back on the first page leaves the page as
        // it is.
        if (binding.investWeb.canGoBack()) binding.investWeb.goBack();
    }
}
