package com.milalin.client.net.task;

import java.util.List;

import org.json.JSONArray;

/** 列表加载回调 */
public interface LoadCallback {
    /** 首页加载结果，1成功，0失败 */
    void handleLoadStatus(int succ_failFlg);

    void onListLoaded(String flg, List dataList, JSONArray jArray);
}
