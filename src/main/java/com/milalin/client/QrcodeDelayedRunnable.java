/*
 * Runs on the QR screen's handler after the download: stops the loading animation and shows the
 * cached QR bitmap, or a failure toast when the cache returns no bitmap for imageUrl.
 */
package com.milalin.client;

import android.graphics.Bitmap;
import android.widget.Toast;

/** 停止加载动画并显示二维码 */
final class QrcodeDelayedRunnable implements Runnable {
    private QrcodeActivity activity;

    QrcodeDelayedRunnable(QrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.animation.stop();
        Bitmap bitmap = activity.imageCache.getBitmap(activity.imageUrl);
        if (bitmap != null) {
            activity.imageView.setImageBitmap(bitmap);
        } else {
            Toast.makeText(activity, "二维码加载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
