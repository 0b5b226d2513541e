package signin;

import android.content.Context;

/** 替身（stand-in）：代替登录服务，直接登录成功 */
public class SignIn {
    public static boolean signIn(Context context) {
        return true;
    }
}
