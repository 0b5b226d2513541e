/*
 * Static helpers for the client: the app key and server URL from resources, network and sign-in
 * checks, launcher shortcut broadcasts and HTTP fetching. request builds a URL with apiUrl and
 * reads it through httpGet, which yields null on any failure, so callers need only a null check.
 */
package com.milalin.client.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.milalin.client.R;
import com.milalin.client.SplashActivity;

import java.net.HttpURLConnection;
import java.net.URL;

/** 程序工具类 */
public class AppUtil {

    public static String getAppKey(Context context) {
        return context.getString(R.string.app_key);
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasShortcut(Context context) {
        // Looks in the launcher's favorites provider for a row titled with the app name; a null
        // cursor or any exception counts as no shortcut.
        try (Cursor c = context.getContentResolver().query(
                Uri.parse("content://com.android.launcher.settings/favorites?notify=true"), null, "title=?",
                new String[] {context.getString(R.string.app_name)}, null)) {
            return c != null && c.getCount() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    private static Intent shortcut(Context context, String action) {
        // Builds the launcher broadcast for the given action suffix, naming the shortcut after the
        // app and making it open SplashActivity.
        return new Intent("com.android.launcher.action." + action)
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.app_name))
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(context, SplashActivity.class));
    }

    public static void removeShortcut(Context context) {
        context.sendBroadcast(shortcut(context, "UNINSTALL_SHORTCUT"));
    }

    public static void addShortcut(Context context, int iconId) {
        // Setting duplicate to false asks the launcher not to add a second copy.
        context.sendBroadcast(shortcut(context, "INSTALL_SHORTCUT").putExtra("duplicate", false).putExtra(
                Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, iconId)));
    }

    public static boolean checkLogin(Context context, boolean enabled) {
        // A feature that is not enabled always passes; only an enabled one with no stored sign-in
        // shows a toast and returns false.
        if (enabled && !ConfigUtil.isLogin(context)) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static String apiUrl(Context context, String path, String appKey) {
        // Example: path "articles" and key "k y" give server_url + "articles?appKey=k%20y", so
        // extra params passed to request must begin with "&".
        return context.getString(R.string.server_url) + path + "?appKey=" + Uri.encode(appKey);
    }

    public static String request(Context context, String appKey, String path, String params) {
        byte[] data = httpGet(apiUrl(context, path, appKey) + params);
        return data == null ? null : new String(data, java.nio.charset.StandardCharsets.UTF_8);
    }

    public static byte[] httpGet(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            // Any status other than 200, or any exception such as a connect timeout after 5000 ms,
            // gives null.
            return conn.getResponseCode() == 200 ? conn.getInputStream().readAllBytes() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
