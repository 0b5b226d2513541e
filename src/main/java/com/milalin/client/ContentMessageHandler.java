/*
 * Receives progress messages on the handler's thread and shows their text both in the progress
 * dialog and in the loading label. Each message must carry a non-null obj, because toString is
 * called on it three times.
 */
package com.milalin.client;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 文章详细界面消息处理
 */
final class ContentMessageHandler extends Handler {
    /** 文章详细画面PA引用 */
    private ContentActivity activity;
    
    /**
     * 文章详细界面消息处理方法
     * @param activity
     */
    ContentMessageHandler(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        //把消息内容显示到进度对话框和提示文字上
        super.handleMessage(msg);
        Log.v("msg", msg.obj.toString());
        activity.progressDialog.setMessage(msg.obj.toString());
        activity.loadingText.setText(" " + msg.obj.toString());
    }
}
