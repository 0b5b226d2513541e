package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** 替身（stand-in）：代替 SlidingMenu 库，菜单视图盖在画面内容上 */
public class SlidingMenu extends FrameLayout {
    private int offset;
    private View menu;

    public SlidingMenu(Context context) {
        super(context);
    }

    /**
     * Mode, touch mode and fade degree are ignored in this stub, unlike the SlidingMenu library,
     * which applies them.
     */
    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int touchMode) {
    }

    public void setBehindOffset(int offset) {
        this.offset = offset;
    }

    public void setFadeDegree(float fade) {
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View main = content.getChildAt(0);
        content.removeView(main);
        addView(main);
        content.addView(this);
    }

    public void setMenu(View menu) {
        this.menu = menu;
        menu.setVisibility(GONE);
        addView(menu);
        ((LayoutParams) menu.getLayoutParams()).rightMargin = offset;
    }

    public void toggle() {
        menu.setVisibility(isMenuShowing() ? GONE : VISIBLE);
    }

    public boolean isMenuShowing() {
        return menu.getVisibility() == VISIBLE;
    }
}
