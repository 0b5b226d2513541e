/*
 * Keeps bitmaps in memory by string key in one lazily created shared instance; the map is
 * synchronized so threads can put and read concurrently.
 */
package image.cache.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** 内存图片缓存，一个进程一个 */
public class ImageCache {
    private static ImageCache instance;
    private final Map bitmaps = Collections.synchronizedMap(new HashMap());

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized ImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public Bitmap getBitmap(String key) {
        return (Bitmap) bitmaps.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }

    public void remove(String key) {
        bitmaps.remove(key);
    }

    public void clear() {
        bitmaps.clear();
    }
}
