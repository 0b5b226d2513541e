/*
 * A title-less dialog built from the tip_dialog layout; its texts and its two buttons' listeners
 * are set after construction, and its back key is handed to a supplied listener.
 */
package com.milalin.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.milalin.client.R;

/** 提示对话框 */
public class TipDialog extends Dialog {
    private DialogBackListener backListener;

    public TipDialog(Context context) {
        super(context);
        // Must run before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tip_dialog);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    public void setTitleText(String text) {
        setText(R.id.dialog_title, text);
    }

    public void setMessageText(String text) {
        setText(R.id.dialog_message, text);
    }

    public void setPositiveText(String text) {
        // Positive maps to set_dialog_button and negative to exit_dialog_button; the listener
        // setters below use the same views.
        setText(R.id.set_dialog_button, text);
    }

    public void setNegativeText(String text) {
        setText(R.id.exit_dialog_button, text);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        findViewById(R.id.set_dialog_button).setOnClickListener(listener);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        findViewById(R.id.exit_dialog_button).setOnClickListener(listener);
    }

    public void setBackListener(DialogBackListener listener) {
        backListener = listener;
    }

    public void setCancelEnabled(boolean enabled) {
        setCancelable(enabled);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default cancel, so back does not dismiss the dialog by itself;
        // setBackListener must be called before back is pressed.
        backListener.onBack();
    }
}
