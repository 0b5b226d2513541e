package signin;

import android.content.Context;

/** 替身（stand-in）：登录服务不在此重建，这里直接让用户登录成功。 */
public class SignIn {
    public static boolean signIn(Context context) {
        return true;
    }
}
