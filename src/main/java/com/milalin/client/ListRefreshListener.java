/*
 * Forwards a pull-to-refresh gesture to MainActivity.onListLoaded with the current pull mode as a
 * string, the shared article list and an empty JSON array.
 */
package com.milalin.client;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.milalin.client.util.ConfigUtil;

import org.json.JSONArray;

/** 下拉刷新监听 */
final class ListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    private MainActivity activity;

    ListRefreshListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.onListLoaded(String.valueOf(refreshView.getCurrentMode()), ConfigUtil.articleList, new JSONArray());
    }
}
