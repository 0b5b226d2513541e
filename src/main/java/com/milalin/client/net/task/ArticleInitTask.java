/*
 * Loads the first page of articles with direction "0" and the group name from resources, and
 * stores it in the database in the background. On the UI thread it publishes the page to
 * ConfigUtil.articleList and reports 1 for success or 0 for failure. The context must implement
 * LoadCallback.
 */
package com.milalin.client.net.task;

import android.content.Context;

import com.milalin.client.R;
import com.milalin.client.db.DownloadDatabase;
import com.milalin.client.util.ConfigUtil;

import java.util.List;

/** 加载第一页文章 */
public class ArticleInitTask extends ArticleListTask {
    private DownloadDatabase database;

    public ArticleInitTask(Context context, DownloadDatabase database) {
        // The null dataList passed up is never read, because onPostExecute is overridden and skips
        // the merge.
        super(context, null, null);
        this.database = database;
    }

    @Override
    protected List doInBackground(String... marker) {
        List list = super.doInBackground("0", context.getString(R.string.group_params_name), marker[0]);
        if (list != null) {
            database.saveArticles(list);
        }
        return list;
    }

    @Override
    protected void onPostExecute(List list) {
        if (list != null) {
            ConfigUtil.articleList = list;
        }
        ((LoadCallback) context).handleLoadStatus(list == null ? 0 : 1);
    }
}
