/*
 * Handles the back key on the offline dialog: it closes the dialog, queues finishRunnable to end
 * the app, and moves the task to the background meanwhile.
 */
package com.milalin.client;

import com.milalin.client.widget.DialogBackListener;

/**
 * 网络提示对话框返回监听
 */
final class SplashDialogListener implements DialogBackListener {
    /** 开机PA引用 */
    private SplashActivity activity;
    
    /**
     * 构造函数
     * @param activity
     */
    SplashDialogListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBack() {
        activity.dialog.dismiss();
        activity.handler.post(activity.finishRunnable);
        activity.moveTaskToBack(true);
    }
}
