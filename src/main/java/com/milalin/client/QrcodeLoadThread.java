/*
 * Builds the QR image URL, downloads the bitmap off the UI thread into the image cache under that
 * URL, then posts delayedRunnable to run 1000 ms later.
 */
package com.milalin.client;

import com.milalin.client.util.AppUtil;
import com.milalin.client.util.ConfigUtil;
import com.milalin.client.util.ImageUtil;

/** 二维码下载线程 */
final class QrcodeLoadThread extends Thread {
    private QrcodeActivity activity;

    QrcodeLoadThread(QrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.imageUrl = AppUtil.apiUrl(activity, "qrcode", ConfigUtil.appKey);
        activity.imageCache.put(activity.imageUrl, ImageUtil.downloadBitmap(activity.imageUrl));
        activity.handler.postDelayed(activity.delayedRunnable, 1000);
    }
}
