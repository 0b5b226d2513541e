/*
 * Callbacks a screen implements to learn the outcome of list loads.
 */
package com.milalin.client.net.task;

import java.util.List;

import org.json.JSONArray;

/** 列表加载回调 */
public interface LoadCallback {
    void handleLoadStatus(int succ_failFlg);

    void onListLoaded(String mode, List dataList, JSONArray jArray);
}
