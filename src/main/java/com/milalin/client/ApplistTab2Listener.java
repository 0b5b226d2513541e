/*
 * Switches to tab "2" in the same order as the other tab listeners: set tabFlag, reset the tabs,
 * reload the list, then reposition the indicator.
 */
package com.milalin.client;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

/**
 * 第二个标签点击监听事件
 */
final class ApplistTab2Listener implements View.OnClickListener {
    /** 应用列表PA引用 */
    private ApplistActivity activity;
    
    /**
     * 构造函数
     * @param activity
     */
    ApplistTab2Listener(ApplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.tabFlag = "2";
        activity.resetTabs();
        activity.loadList();
        
        // Centering is switched on with -1 and right alignment is removed with 0, since the other
        // tab listeners may have left either rule set on the same layout params.
        LayoutParams lp = (LayoutParams)activity.tabIndicator.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        activity.tabIndicator.setLayoutParams(lp);
    }
}
