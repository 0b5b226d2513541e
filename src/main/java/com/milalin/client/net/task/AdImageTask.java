/*
 * Fetches the splash ad in the background. It reads the type 1 config and downloads the image when
 * enabled, then writes the bytes to a private file and decodes them. The resulting bitmap goes
 * into the image cache under "firstadimage" on the UI thread.
 */
package com.milalin.client.net.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.milalin.client.util.AppUtil;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;

import image.cache.core.ImageCache;

/** 下载广告图 */
public class AdImageTask extends AsyncTask<Void, Void, Bitmap> {
    private Context context;
    private String appKey;
    private ImageCache imageCache;

    public AdImageTask(Context context, String appKey, ImageCache imageCache) {
        this.context = context;
        this.appKey = appKey;
        this.imageCache = imageCache;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        try {
            JSONObject config = new JSONObject(AppUtil.request(context, appKey, "config", "&type=1"));
            // When enabled is false, data stays null, so the write throws and the catch returns
            // null; any other failure also returns null.
            byte[] data = config.getBoolean("enabled") ? AppUtil.httpGet(config.getString("imgUrl")) : null;
            Files.write(new File(context.getDir("imgcache", 0), "firstadimage").toPath(), data);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        imageCache.put("firstadimage", bitmap);
    }
}
