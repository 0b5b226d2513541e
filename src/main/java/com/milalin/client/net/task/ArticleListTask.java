/*
 * Requests one page of articles for a group, direction and marker, and parses it with
 * AppListService. On the UI thread the page is merged into dataList, the whole list is saved to
 * the database and a broadcast announces the change.
 */
package com.milalin.client.net.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.milalin.client.R;
import com.milalin.client.db.DownloadDatabase;
import com.milalin.client.model.AppInfo;
import com.milalin.client.service.AppListService;
import com.milalin.client.util.AppUtil;
import com.milalin.client.util.ConfigUtil;

import java.util.List;

import org.json.JSONArray;

/** 加载一页文章并合并到列表 */
public class ArticleListTask extends AsyncTask<String, Void, List> {
    Context context;
    private List dataList;
    private String dir;

    public ArticleListTask(Context context, List dataList, JSONArray jArray) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    protected List doInBackground(String... params) {
        // Kept in a field because onPostExecute chooses top or bottom insertion from it.
        dir = params[0];
        try {
            JSONArray page = new JSONArray(AppUtil.request(context, ConfigUtil.appKey, "articles", "&group="
                    + Uri.encode(params[1]) + "&dir=" + dir + "&marker=" + Uri.encode(params[2])
                    + "&limit=" + context.getString(R.string.per_page_limit)));
            return new AppListService().parseList(context, page);
        } catch (Exception e) {
            return null;
        }
    }

    /** 最新的放上面，否则追加，已有的跳过 */
    @Override
    protected void onPostExecute(List list) {
        int top = 0;
        for (int i = 0; list != null && i < list.size(); i++) {
            AppInfo info = (AppInfo) list.get(i);
            boolean found = false;
            for (Object o : dataList) {
                found |= ((AppInfo) o).getFileName().equals(info.getFileName());
            }
            if (!found) {
                // Direction "1" keeps the page's order at the top, so dataList [A,B] and page
                // [C,A,D] give [C,D,A,B]; any other direction appends, giving [A,B,C,D].
                dataList.add("1".equals(dir) ? top++ : dataList.size(), info);
            }
        }
        // The list is saved and the broadcast sent even when the request failed and list is null.
        new DownloadDatabase(context).saveArticles(dataList);
        context.sendBroadcast(new Intent("com.milalin.client.ContentActivity"));
    }
}
