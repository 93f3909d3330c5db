package cn.com.britevel.cre.wjbi.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Process;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.application.BaseApplication;

/**
 * 界面工具类, backed by the application context.
 */
public class UIUtils {

    public static Context getContext() {
        return BaseApplication.getApplication();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static int getColor(int colorRes) {
        return getResources().getColor(colorRes);
    }

    public static String getString(int stringRes) {
        return getResources().getString(stringRes);
    }

    /** The dimension in whole pixels. */
    public static int getDimens(int dimenRes) {
        return getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Shows a short toast from any thread: off the main thread it is posted to the main thread.
     */
    public static void showToastSafe(final String text) {
        if (Process.myTid() == BaseApplication.getMainThreadId()) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            BaseApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
