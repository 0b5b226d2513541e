/*
 * Moves images between disk, network and the in-memory ImageCache: loads the saved ad image into
 * the cache, empties a directory and downloads a bitmap through AppUtil.httpGet.
 */
package com.milalin.client.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import image.cache.core.ImageCache;

/** 图片文件工具 */
public class ImageUtil {

    public static void loadAdImage(Context context, ImageCache cache, String appKey) {
        File file = new File(context.getDir("imgcache", 0), "firstadimage");
        if (file.exists()) {
            // The cache key equals the file name; a file that fails to decode puts null.
            cache.put("firstadimage", BitmapFactory.decodeFile(file.getPath()));
        }
    }

    public static void deleteFiles(String dir) {
        File[] files = new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public static Bitmap downloadBitmap(String url) {
        byte[] data = AppUtil.httpGet(url);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
