/*
 * Keeps link navigation inside the article web view.
 */
package com.milalin.client;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 文章中的链接在本画面打开 */
final class ContentWebViewClient extends WebViewClient {
    private ContentActivity activity;

    ContentWebViewClient(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads the URL into the same view; returning true tells the WebView the navigation was
        // handled here.
        activity.webView.loadUrl(url);
        return true;
    }
}
