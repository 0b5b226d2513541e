/*
 * Handles both offline-dialog buttons by view id. Exit or skip closes the dialog; on first launch
 * it queues finishRunnable and moves the task back, otherwise it calls startMain. Settings
 * dismisses the dialog only once splashDone is set, which on newer API levels means a second press
 * at least one second after the first.
 */
package com.milalin.client;

import android.view.View;

/**
 * 开机画面按键监听类
 */
final class SplashClickListener implements View.OnClickListener {
   /** 开机PA引用 */
    private SplashActivity activity;
    
    /**
     * 构造函数
     * @param activity
     */
    SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        // 退出或跳过
        case R.id.exit_dialog_button:
            activity.dialog.dismiss();

            if (activity.firstLaunch) {
                activity.handler.post(activity.finishRunnable);
                activity.moveTaskToBack(true);
            } 
            else {
                SplashActivity.startMain(activity);
            }
            break;

        // 设置
        case R.id.set_dialog_button:
            SplashActivity.openSettings(activity);

            if (activity.splashDone) {
                activity.dialog.dismiss();
            }
            break;

        default:
            break;
        }
    }
}
