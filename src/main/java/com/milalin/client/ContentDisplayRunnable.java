/*
 * Runs on the UI thread once an article load finishes. A null article is treated as running past
 * the last one, so the screen only shows a toast and restores its controls. Otherwise it refreshes
 * the title bar and buttons, configures the WebView, loads htmlContent and sets the favorite icon
 * from the database. Both branches hide the loading views, re-enable the prev, next and favorite
 * buttons and cancel the progress dialog, so the controls work again whatever the outcome.
 */
package com.milalin.client;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * 文章详细内容显示Runnable
 */
final class ContentDisplayRunnable implements Runnable {
    /** 文章详细PA引用 */
    private ContentActivity activity;
    
    ContentDisplayRunnable(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // In this branch the WebView is not touched, so it keeps showing the previously displayed
        // article.
        if(activity.article == null) { //已经是最后一条
            Toast.makeText(activity.context, "已经是最后一条！", Toast.LENGTH_SHORT).show();
            activity.loadingView.setVisibility(View.GONE);
            activity.loadingText.setVisibility(View.GONE);
            activity.prevButton.setClickable(true);
            activity.nextButton.setClickable(true);
            activity.favoriteButton.setClickable(true);
            activity.progressDialog.cancel();
        }
        else {
            ContentActivity.updateTitleBar(activity);
            ContentActivity.updateButtons(activity);
            WebSettings webSettings = activity.webView.getSettings();
            // SINGLE_COLUMN fits content to the view width, and with the wide viewport off the
            // page is laid out at the device width, so horizontal scrolling is not needed.
            webSettings.setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);

            //支持缩放
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setUseWideViewPort(false);
            webSettings.setLightTouchEnabled(true);
            // LOAD_NO_CACHE makes the WebView skip its cache for any resources the HTML refers to.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            activity.webView.setHapticFeedbackEnabled(false);
            activity.webView.setHorizontalScrollBarEnabled(false);
            activity.webView.setWebViewClient(new ContentWebViewClient(activity));
            activity.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            activity.webView.setBackgroundColor(activity.getResources().getColor(R.color.app_background)); // 设置背景色
            // With a null base URL, relative links in htmlContent have nothing to resolve against.
            // Scrolling to 0,0 afterwards puts a reused WebView back at the top for the new
            // article.
            activity.webView.loadDataWithBaseURL(null, activity.htmlContent, "text/html", "utf-8", null);
            activity.webView.scrollTo(0, 0);

            // A database error is only logged and leaves the icon unchanged, so the rest of the
            // screen still finishes showing.
            try {
                if(activity.database.isFavorite(activity.articleId)) {
                    activity.favoriteButton.setImageResource(R.drawable.favorite);
                }
                else {
                    activity.favoriteButton.setImageResource(R.drawable.favorite_d);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.loadingView.setVisibility(View.GONE);
            activity.loadingText.setVisibility(View.GONE);
            activity.webView.setVisibility(View.VISIBLE);
            activity.prevButton.setClickable(true);       //恢复button的状态（可按）
            activity.nextButton.setClickable(true);
            activity.favoriteButton.setClickable(true);
            activity.progressDialog.cancel();
        }
  }

}
