/*
 * Loads one article for the detail screen. The constructor disables the buttons and shows the
 * loading views. run reads the article's HTML from the local database and requests and caches it
 * only when absent. It then updates the activity's index and id and posts ContentDisplayRunnable
 * to the UI thread.
 */
package com.milalin.client;

import android.view.View;

import com.milalin.client.model.AppInfo;
import com.milalin.client.util.AppUtil;
import com.milalin.client.util.ConfigUtil;

import org.json.JSONObject;

/** 文章加载线程 */
final class ContentLoadThread extends Thread {
    private ContentActivity activity;
    private int index;

    ContentLoadThread(ContentActivity activity, int index) {
        this.activity = activity;
        this.index = index;
        // The constructor runs on the creating thread and touches views, so the thread must be
        // constructed on the UI thread.
        activity.prevButton.setClickable(false);
        activity.nextButton.setClickable(false);
        activity.favoriteButton.setClickable(false);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadingText.setVisibility(View.VISIBLE);
        activity.progressDialog.show();
    }

    @Override
    public final void run() {
        activity.handler.sendMessage(activity.handler.obtainMessage(0, "正在加载…"));
        AppInfo info = null;
        // An out-of-range index leaves info null, so article becomes null while index and
        // articleId keep their old values.
        if (index >= 0 && index < ConfigUtil.articleList.size()) {
            info = (AppInfo) ConfigUtil.articleList.get(index);
            String fileName = info.getFileName();
            activity.htmlContent = activity.database.getDetail(fileName);
            try {
                // A cached copy skips the request; a failed request leaves htmlContent null but
                // still moves index to the requested entry.
                if (activity.htmlContent == null) {
                    JSONObject detail = new JSONObject(AppUtil.request(activity, ConfigUtil.appKey, "article",
                            "&id=" + android.net.Uri.encode(fileName)));
                    activity.htmlContent = detail.getString("content");
                    activity.database.saveDetail(fileName, detail.getString("title"), activity.htmlContent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.index = index;
            activity.articleId = fileName;
        }
        activity.article = info;
        activity.handler.post(new ContentDisplayRunnable(activity));
    }
}
