/*
 * Shares the QR code image URL as plain text through the system chooser.
 */
package com.milalin.client;

import android.content.Intent;
import android.view.View;

/** 分享二维码地址 */
final class QrcodeButtonListener implements View.OnClickListener {
    private QrcodeActivity activity;

    QrcodeButtonListener(QrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // imageUrl is filled in by QrcodeLoadThread, so the shared text depends on that thread
        // having run.
        intent.putExtra(Intent.EXTRA_TEXT, activity.imageUrl);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }
}
