/*
 * Refreshes the main screen's list adapter whenever the broadcast it is registered for arrives.
 */
package com.milalin.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** 列表更新广播接收器 */
final class ContentBroadcastReceiver extends BroadcastReceiver {
    private MainActivity activity;

    ContentBroadcastReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // onReceive runs on the main thread, so the adapter can be notified directly.
        activity.adapter.notifyDataSetChanged();
    }
}
