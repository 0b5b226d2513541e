/*
 * Reads a feature's JSON config from the local download database by type and reports whether its
 * enabled flag is set.
 */
package com.milalin.client.service;

import android.content.Context;

import com.milalin.client.db.DownloadDatabase;

import org.json.JSONObject;

/** 服务器配置读取 */
public class ConfigService {

    public JSONObject getConfig(Context context, String appKey, String type) {
        try {
            // Any exception, such as unparsable text, yields null.
            return new JSONObject(new DownloadDatabase(context).getConfig(type));
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isEnabled(Context context, String appKey, String type) {
        JSONObject config = getConfig(context, appKey, type);
        return config != null && config.optBoolean("enabled");
    }
}
