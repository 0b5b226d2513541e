/*
 * Opens or closes MainActivity's sliding menu on each click by toggling it.
 */
package com.milalin.client;

import android.view.View;

/** 打开或关闭左侧菜单 */
final class MenuButtonListener implements View.OnClickListener {
    private MainActivity activity;

    MenuButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.slidingMenu.toggle();
    }
}
