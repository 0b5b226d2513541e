/*
 * Fetches the group titles in the background and parses them into ConfigUtil.titles on the UI
 * thread.
 */
package com.milalin.client.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.milalin.client.util.AppUtil;
import com.milalin.client.util.ConfigUtil;
import com.milalin.client.util.Logger;

import org.json.JSONArray;

/** 下载分组标题 */
public class TitleTask extends AsyncTask<Void, Void, String> {
    private Context context;
    private String appKey;

    public TitleTask(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    @Override
    protected String doInBackground(Void... params) {
        return AppUtil.request(context, appKey, "titles", "");
    }

    @Override
    protected void onPostExecute(String json) {
        try {
            // A null or malformed response throws here and is only logged, leaving
            // ConfigUtil.titles as it was.
            ConfigUtil.titles = new JSONArray(json);
        } catch (Exception e) {
            Logger.log("no titles");
        }
    }
}
