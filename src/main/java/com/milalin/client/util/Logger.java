/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.milalin.client.util;

import android.util.Log;

/** 日志输出 */
public class Logger {
    public static void log(String msg) {
        Log.d("milalin", msg);
    }
}
