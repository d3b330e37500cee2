/*
 * Builds a WebView that reaches the AdBlocker through the activity's BrowserManager, so that
 * manager must already exist. Each resource request is checked against the block list. Each
 * finished page is appended to history, and download links go to the app's download service.
 */
package app.video.downloader.browser;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.video.downloader.history.HistoryFragment;

import b.k.a.d_2;

import com.drasavik.whatsappstatussaver.MainActivity;
import com.drasavik.whatsappstatussaver.VDApp;

import java.io.ByteArrayInputStream;

/** A browser window: a WebView that loads its "url" argument and blocks listed ad hosts. */
public class BrowserWindow extends d_2 {
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        AdBlocker adBlocker = ((MainActivity) getActivity()).browserManager.adBlocker;
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (adBlocker.isAd(url)) {
                    // A blocked request gets an empty text body instead of a network fetch.
                    // Returning null below lets the WebView load normally.
                    return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
                }
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                HistoryFragment.add(view.getContext(), url);
            }
        });
        webView.setDownloadListener((url, userAgent, disposition, mimeType, length) -> {
            // The app's shared intent is reused, so its data is overwritten before each service
            // start.
            VDApp.instance.downloadIntent.setData(Uri.parse(url));
            webView.getContext().startService(VDApp.instance.downloadIntent);
        });
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
