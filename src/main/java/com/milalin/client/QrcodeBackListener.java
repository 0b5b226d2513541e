/*
 * Closes the QR code screen when the back button is clicked.
 */
package com.milalin.client;

import android.view.View;

/** 二维码画面返回监听 */
final class QrcodeBackListener implements View.OnClickListener {
    private QrcodeActivity activity;

    QrcodeBackListener(QrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
