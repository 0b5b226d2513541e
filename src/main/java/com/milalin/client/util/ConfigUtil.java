/*
 * Keeps process-wide state in static fields and persists boolean flags in the shared preferences
 * file "config", where each flag has its own default when unset.
 */
package com.milalin.client.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** 程序配置 */
public class ConfigUtil {
    public static String appKey;
    public static List articleList = new ArrayList();
    public static JSONArray titles = new JSONArray();

    /**
     * Mode 0 is private mode; the given default comes back when the key was never written.
     */
    private static boolean get(Context context, String key, boolean value) {
        return context.getSharedPreferences("config", 0).getBoolean(key, value);
    }

    private static void set(Context context, String key, boolean value) {
        // commit writes synchronously, so a read right after sees the new value.
        context.getSharedPreferences("config", 0).edit().putBoolean(key, value).commit();
    }

    public static boolean isNeedRefresh(Context context) {
        // Unset flags read true here and for firstLaunch, but false for login.
        return get(context, "needRefresh", true);
    }

    public static void setNeedRefresh(Context context, boolean value) {
        set(context, "needRefresh", value);
    }

    public static boolean isFirstLaunch(Context context) {
        return get(context, "firstLaunch", true);
    }

    public static void setFirstLaunch(Context context, boolean value) {
        set(context, "firstLaunch", value);
    }

    public static boolean isLogin(Context context) {
        return get(context, "login", false);
    }

    public static void setLogin(Context context, boolean value) {
        set(context, "login", value);
    }

    public static void resetConfig(Context context) {
        // Clears every flag, so each one reads its default again.
        context.getSharedPreferences("config", 0).edit().clear().commit();
    }
}
