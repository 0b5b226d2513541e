/*
 * Menu entry with a title, shown through toString, and an array of icon resource ids.
 */
package com.milalin.client.model;

/** 菜单项 */
public class MenuItem {
    public final String title;
    public final int[] icons;

    public MenuItem(String title, int[] icons) {
        this.title = title;
        this.icons = icons;
    }

    @Override
    public String toString() {
        return title;
    }
}
