/*
 * Runs on the handler's thread after ApplistLoadThread: it fills the list through
 * ApplistActivity.showList, then hides the loading view and shows the list view.
 */
package com.milalin.client;

import android.view.View;

/**
 * 刷新处理
 */
final class ApplistRefreshRunnable implements Runnable {
    /** 应用列表PA引用 */
    private ApplistActivity activity;
    
    /**
     * 构造函数
     * @param activity
     */
    ApplistRefreshRunnable(ApplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ApplistActivity.showList(activity);
        activity.loadingView.setVisibility(View.GONE);
        activity.listView.setVisibility(View.VISIBLE);
    }
}
