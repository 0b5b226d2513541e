/*
 * Handles taps in the left menu by comparing the item's title with string resources and running
 * the matching action. The actions open a screen, clear the cache, open the store page, compose
 * feedback mail, or log in or out. The menu is toggled after every tap.
 */
package com.milalin.client;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.milalin.client.model.MenuItem;

/** 左侧菜单项点击监听 */
final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    private MainActivity activity;

    MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Compares with the localized resource text, so a title that differs from its resource string
     * matches nothing.
     */
    private boolean is(String title, int id) {
        return title.equals(activity.getString(id));
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        String title = ((MenuItem) parent.getItemAtPosition(position)).title;
        if (is(title, R.string.nav_menu_3)) {
            activity.startActivity(new Intent(activity, ApplistActivity.class));
        } else if (is(title, R.string.nav_menu_1)) {
            MainActivity.clearCache(activity);
        } else if (is(title, R.string.nav_menu_4)) {
            activity.startActivity(new Intent(activity, QrcodeActivity.class));
        } else if (is(title, R.string.nav_menu_5)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } else if (is(title, R.string.nav_menu_6)) {
            activity.startActivity(new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + activity.getString(R.string.feedback_mail))));
        } else if (is(title, R.string.login)) {
            // Reuses the login button's logic; the clicked row view is passed, but that listener
            // does not read it.
            new LoginButtonListener(activity).onClick(view);
        } else if (is(title, R.string.nav_menu_7)) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        }
        // Runs for matched and unmatched titles alike.
        activity.slidingMenu.toggle();
    }
}
