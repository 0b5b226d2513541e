package com.handmark.pulltorefresh.library.a;

/** 菜单项 */
public class i {
    public final String title;
    public final int[] icons;

    public i(String title, int[] icons) {
        this.title = title;
        this.icons = icons;
    }

    @Override
    public String toString() {
        return title;
    }
}
