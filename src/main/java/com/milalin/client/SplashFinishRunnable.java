/*
 * Finishes the splash activity and then calls ExitUtil.exitApp; both the dialog's exit button and
 * its back listener post it through the handler.
 */
package com.milalin.client;

import com.milalin.client.util.ExitUtil;

/**
 * 开机画面结束处理类
 */
final class SplashFinishRunnable implements Runnable {
   /** 开机PA引用 */
    private SplashActivity activity;
    
    /**
     * 构造函数
     * @param activity
     */
    SplashFinishRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
        ExitUtil.exitApp();
    }
}
