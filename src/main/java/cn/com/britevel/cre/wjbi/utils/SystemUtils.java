/*
 * Static helpers that read the platform's SDK level, and the pixel width and height from a
 * context's display metrics; none of them keeps state.
 */
package cn.com.britevel.cre.wjbi.utils;

import android.content.Context;
import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtils {

    public static int getOSVersionSDKINT() {
        return Build.VERSION.SDK_INT;
    }

    /** 屏幕宽度 (px) */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 屏幕高度 (px) */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
