/*
 * Switches to tab "3": it sets tabFlag, resets the tabs, reloads the list, and then moves the
 * indicator.
 */
package com.milalin.client;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

/**
 * 第三个标签点击监听事件
 */
final class ApplistTab3Listener implements View.OnClickListener {

    /** 应用列表PA引用 */
    private ApplistActivity activity;
    
    /**
     * 构造函数
     * @param activity
     */
    ApplistTab3Listener(ApplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tabFlag = "3";
        activity.resetTabs();
        activity.loadList();      
        
        // Both rules are cleared with 0, so neither centering nor right alignment applies and the
        // indicator takes RelativeLayout's default left placement unless other rules on it say
        // otherwise.
        LayoutParams lp = (LayoutParams)activity.tabIndicator.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        activity.tabIndicator.setLayoutParams(lp);
    }

}
