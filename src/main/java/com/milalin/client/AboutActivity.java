/*
 * Shows the about screen: the app name, the installed version name read from the package manager,
 * and a close button.
 */
package com.milalin.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** 关于画面 */
public class AboutActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        ((TextView) findViewById(R.id.about_name)).setText(R.string.app_name);
        // getPackageInfo declares a checked exception for an unknown package; on any failure the
        // version view keeps its layout text.
        try {
            ((TextView) findViewById(R.id.about_version)).setText(
                    "版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.about_close).setOnClickListener(new AboutCloseListener(this));
    }
}
