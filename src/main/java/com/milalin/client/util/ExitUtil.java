/*
 * Ends the app by killing its own process outright.
 */
package com.milalin.client.util;

/** 退出程序 */
public class ExitUtil {
    public static void exitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
