/*
 * Loads the app list screen's data off the UI thread. It fetches list types "1", "2" and "3"
 * through AppListService and parses only the one matching activity.tabFlag into activity.appList.
 * It then posts listRunnable to the activity's handler, so the UI update runs on the handler's
 * thread. The activity's context, tabFlag, handler and listRunnable must be set before start() is
 * called.
 */
package com.milalin.client;

import com.milalin.client.service.AppListService;
import com.milalin.client.util.ConfigUtil;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 应用列表处理
 */
final class ApplistLoadThread extends Thread {
    /** 应用列表PA引用 */
    private ApplistActivity activity;
    
    /**
     * 构造函数
     * @param activity
     */
    ApplistLoadThread(ApplistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        JSONArray newArray = null;
        JSONArray lastArray = null;
        JSONArray favArray = null;
        // The list is reset first, so a tabFlag other than "1", "2" or "3" leaves an empty list
        // for the posted runnable instead of the previous tab's entries.
        activity.appList = new ArrayList();
        
        AppListService listLoader = new AppListService();   
        newArray = listLoader.loadJson(activity.context, ConfigUtil.appKey, "1");
        lastArray = listLoader.loadJson(activity.context, ConfigUtil.appKey, "2");
        favArray = listLoader.loadJson(activity.context, ConfigUtil.appKey, "3");
      
        if (activity.tabFlag.equals("1")) {
            activity.appList = listLoader.parseList(activity.context, newArray);
        }
        else if (activity.tabFlag.equals("2")) {
            activity.appList = listLoader.parseList(activity.context, lastArray);
        }
        else if (activity.tabFlag.equals("3")) {
            activity.appList = listLoader.parseList(activity.context, favArray);
        }
        activity.handler.post(activity.listRunnable);
    }

}
