/*
 * Starts the loading animation just before drawing; returning true lets the draw go ahead, and
 * because the listener stays registered it runs on every pre-draw.
 */
package com.milalin.client;

import android.view.ViewTreeObserver.OnPreDrawListener;

/** 启动加载动画 */
final class QrcodePreDrawListener implements OnPreDrawListener {
    private QrcodeActivity activity;

    QrcodePreDrawListener(QrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        activity.animation.start();
        return true;
    }
}
