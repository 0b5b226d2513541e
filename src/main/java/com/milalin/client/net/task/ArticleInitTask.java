package com.milalin.client.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.milalin.client.R;
import com.milalin.client.db.DownloadDatabase;
import com.milalin.client.service.AppListService;
import com.milalin.client.util.ConfigUtil;

import java.util.List;

import org.json.JSONArray;

/** 首次加载文章列表 */
public class ArticleInitTask extends AsyncTask<String, Void, List> {
    private Context context;
    private DownloadDatabase database;

    public ArticleInitTask(Context context, DownloadDatabase database) {
        this.context = context;
        this.database = database;
    }

    @Override
    protected List doInBackground(String... marker) {
        JSONArray page = ArticleListTask.loadPage(context, "0",
                context.getString(R.string.group_params_name), marker[0]);
        if (page == null) {
            return null;
        }
        List list = new AppListService().parseList(context, page);
        database.saveArticles(list);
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
