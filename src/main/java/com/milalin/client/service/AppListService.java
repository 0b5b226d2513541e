/*
 * Reads app and article lists from the server: loadJson returns the raw array for a type, and
 * parseList turns an array into AppInfo items.
 */
package com.milalin.client.service;

import android.content.Context;

import com.milalin.client.model.AppInfo;
import com.milalin.client.util.AppUtil;
import com.milalin.client.util.ImageUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import image.cache.core.ImageCache;

/** 列表数据读取 */
public class AppListService {

    public JSONArray loadJson(Context context, String appKey, String type) {
        try {
            return new JSONArray(AppUtil.request(context, appKey, "apps", "&type=" + type));
        } catch (Exception e) {
            // Any failure, including a malformed response, yields an empty array instead of null.
            return new JSONArray();
        }
    }

    public ArrayList parseList(Context context, JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            String imgUrl = o.optString("imgUrl", null);
            if (imgUrl != null) {
                // Caches each item's image under its URL before the item is added; items without
                // an imgUrl get no cache entry.
                ImageCache.getInstance(context).put(imgUrl, ImageUtil.downloadBitmap(imgUrl));
            }
            list.add(new AppInfo(o.optString("title"), o.optString("fileName"), imgUrl));
        }
        return list;
    }
}
