package cn.com.britevel.cre.wjbi.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * 应用工具类
 */
public class AppUtils {

    /**
     * 升级: downloads the new version from the url and opens the installer (VerUpdateTask).
     */
    public static void startUpdate(String url, Context context) {
        new VerUpdateTask(context).execute(url);
    }

    /**
     * Deletes everything under the path, and the path itself when deleteThisPath is true.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFolderFile(f.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    /**
     * The value rounded half up to scale decimals; NaN and infinity come back as they are.
     */
    public static double round(double value, int scale) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        double factor = Math.pow(10, scale);
        return Math.round(value * factor) / factor;
    }

    /** a / b rounded up. */
    public static int ceil(int a, int b) {
        return (int) Math.ceil((double) a / b);
    }
}
