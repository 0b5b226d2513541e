/*
 * Closes the app list screen on click by finishing the ApplistActivity given at construction; the
 * clicked view is not used.
 */
package com.milalin.client;

import android.view.View;

/**
 * 应用列表关闭处理
 */
final class ApplistCloseListener implements View.OnClickListener {
    /** 应用列表PA引用 */
    private ApplistActivity activity;
    
    /**
     * 构造函数
     * @param activity
     */
    ApplistCloseListener(ApplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
