package com.milalin.client.service;

import android.content.Context;

import com.milalin.client.db.DownloadDatabase;

import org.json.JSONObject;

/**
 * 服务器配置读取
 */
public class ConfigService {

    /** 保存的配置，没有时返回null */
    public JSONObject getConfig(Context context, String appKey, String type) {
        try {
            return new JSONObject(new DownloadDatabase(context).getConfig(type));
        } catch (Exception e) {
            return null;
        }
    }

    /** 配置是否启用 */
    public boolean isEnabled(Context context, String appKey, String type) {
        JSONObject config = getConfig(context, appKey, type);
        return config != null && config.optBoolean("enabled");
    }
}
