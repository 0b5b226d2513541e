/*
 * Closes the about screen on click by finishing the AboutActivity passed to the constructor; the
 * clicked view itself is ignored.
 */
package com.milalin.client;

import android.view.View;

/**
 * 关于软件按键监听类
 */
final class AboutCloseListener implements View.OnClickListener {
    private AboutActivity activity;
    
    /**
     * 关于软件按键监听类
     * @param activity
     */
    AboutCloseListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
