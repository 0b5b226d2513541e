/*
 * Moves from the splash screen to the main screen when the delay ends, unless the splash activity
 * is already finishing.
 */
package com.milalin.client;

/** 广告显示结束后跳转到主画面 */
final class SplashTimeoutRunnable implements Runnable {
    private SplashActivity activity;

    SplashTimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            SplashActivity.startMain(activity);
        }
    }
}
