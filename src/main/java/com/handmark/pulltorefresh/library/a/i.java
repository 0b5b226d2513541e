package com.handmark.pulltorefresh.library.a;

/**
 * 菜单项
 */
public class i {
    /** 标题 */
    public final String title;
    /** 图标，第一个为菜单图标 */
    public final int[] icons;

    public i(String title, int[] icons) {
        this.title = title;
        this.icons = icons;
    }
}
