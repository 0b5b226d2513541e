/*
 * Opens the splash ad's link by reading the type "1" config through ConfigService and launching a
 * view intent for its url field; optString gives an empty string when that field is missing.
 */
package com.milalin.client;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.milalin.client.service.ConfigService;
import com.milalin.client.util.ConfigUtil;

/** 打开广告链接 */
final class SplashAdClickListener implements View.OnClickListener {
    private SplashActivity activity;

    SplashAdClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String url = new ConfigService().getConfig(activity, ConfigUtil.appKey, "1").optString("url");
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
