package cn.com.britevel.cre.wjbi.utils;

import android.util.Log;

/**
 * 日志工具类: one tag for the whole app; a null message is logged as "null".
 */
public class LogUtils {

    private static final String TAG = "wjbi";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
