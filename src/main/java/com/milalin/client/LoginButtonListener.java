/*
 * Toggles the stored login flag: a logged-in user is logged out at once, otherwise
 * signin.SignIn.signIn runs and the flag is set only when it returns true.
 */
package com.milalin.client;

import android.view.View;
import android.widget.Toast;

import com.milalin.client.util.ConfigUtil;

/** 登录按钮监听，登录或退出 */
final class LoginButtonListener implements View.OnClickListener {
    private MainActivity activity;

    LoginButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (ConfigUtil.isLogin(activity)) {
            ConfigUtil.setLogin(activity, false);
            Toast.makeText(activity, "已退出登录", Toast.LENGTH_SHORT).show();
        } else if (signin.SignIn.signIn(activity)) {
            ConfigUtil.setLogin(activity, true);
            Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
        }
    }
}
