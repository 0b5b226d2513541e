package com.milalin.client.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** 程序配置 */
public class ConfigUtil {
    public static String appKey;
    public static List articleList = new ArrayList();
    public static JSONArray titles = new JSONArray();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static void set(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static boolean isNeedRefresh(Context context) {
        return prefs(context).getBoolean("needRefresh", true);
    }

    public static void setNeedRefresh(Context context, boolean value) {
        set(context, "needRefresh", value);
    }

    public static boolean isFirstLaunch(Context context) {
        return prefs(context).getBoolean("firstLaunch", true);
    }

    public static void setFirstLaunch(Context context, boolean value) {
        set(context, "firstLaunch", value);
    }

    public static boolean isLogin(Context context) {
        return prefs(context).getBoolean("login", false);
    }

    public static void setLogin(Context context, boolean value) {
        set(context, "login", value);
    }

    public static void resetConfig(Context context) {
        prefs(context).edit().clear().commit();
    }
}
