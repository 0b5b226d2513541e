/*
 * Starts the activity's loading animation just before a draw pass; returning true lets every pass
 * go ahead, and start is called again on each pass while the listener stays registered.
 */
package com.milalin.client;

import android.view.ViewTreeObserver.OnPreDrawListener;

/**
 * 应用列表画面预绘制监听，启动加载动画
 */
final class ApplistPreDrawListener implements OnPreDrawListener {
    /** 应用列表PA引用 */
    private ApplistActivity activity;

    /**
     * 构造函数
     * @param activity
     */
    ApplistPreDrawListener(ApplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreDraw() {
        activity.loadingAnimation.start();
        return true;
    }
}
