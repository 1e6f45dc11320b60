/*
 * Ties a WebView's page loads to the shared progress dialog and redirects certain media links.
 * Each page start shows the loading dialog on the given activity, and a finished load or a
 * received error dismisses it. Because ProgressDialogManager closes any open dialog before it
 * shows a new one, repeated starts leave only one dialog. URLs ending in .mp3 go to an external
 * audio app, while the other listed media endings and rtsp links are stopped without loading.
 */
package co.kr.bririmex.stockinfoline.model;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ComponentActivity;

import co.kr.bririmex.stockinfoline.etc.component.ProgressDialogManager;

public class SIWebViewClient extends WebViewClient {
    public static String path;

    public static interface RequestPlayerDelegate {
        boolean RequestPlayer();
    }

    private ComponentActivity activity;

    public SIWebViewClient(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ProgressDialogManager.getInstance().show(activity, "페이지 로딩 중입니다.");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // This overload also fires for failed subresources, so one failing image can close the
        // dialog before the page finishes.
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Matching is on the whole URL text, so a query after the extension, as in x.mp3?a=1, does
        // not match and the page loads normally.
        if (url.endsWith(".mp3")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), "audio/*");
            view.getContext().startActivity(intent);
            // Returning true after handing off keeps the WebView from loading the file itself.
            return true;
        } else if (url.endsWith(".mp4") || url.endsWith(".3gp")) {
            // Returning true with no other action cancels the load, so tapping these links does
            // nothing.
            return true;
        } else if (url.endsWith(".m3u8")) {
            return true;
        } else if (url.startsWith("rtsp")) {
            return true;
        }
        // Other URLs fall to the default, which lets the WebView load them.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
