/*
 * Callback that TipDialog runs in place of the default back-key handling.
 */
package com.milalin.client.widget;

/** 对话框返回键监听 */
public interface DialogBackListener {
    void onBack();
}
