/*
 * Requests config types 1, 2 and 3 in order and stores each raw JSON string in the database under
 * "1", "2" and "3".
 */
package com.milalin.client.net.task;

import android.content.Context;
import android.os.AsyncTask;

import com.milalin.client.db.DownloadDatabase;
import com.milalin.client.util.AppUtil;

/** 下载配置到数据库 */
public class CacheTask extends AsyncTask<Void, Void, Void> {
    private Context context;
    private String appKey;
    private DownloadDatabase database;

    public CacheTask(Context context, String appKey, DownloadDatabase database) {
        this.context = context;
        this.appKey = appKey;
        this.database = database;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (int type = 1; type <= 3; type++) {
            String json = AppUtil.request(context, appKey, "config", "&type=" + type);
            // A null response skips the save, so the JSON already cached for that type stays.
            if (json != null) {
                database.saveConfig(String.valueOf(type), json);
            }
        }
        return null;
    }
}
