/*
 * Sets splashDone, which SplashClickListener checks to decide whether the settings button also
 * closes the offline dialog.
 */
package com.milalin.client;

/**
 * 打开设置后的延时处理
 */
final class SplashDelayRunnable implements Runnable {
    /** 开机画面PA */
    private SplashActivity activity;
    
    /**
     * 构造函数
     * @param activity
     */
    SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.splashDone = true;
    }

}
