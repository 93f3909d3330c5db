/*
 * Reads the display metrics of the given context's resources and returns the width, the height, or
 * the shorter or longer of the two, in pixels.
 */
package cn.com.britevel.cre.wjbi.view;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in pixels, for sizing the home turntable.
 */
public class HomeUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeigth(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * On a 1080 by 1920 screen this gives 1080 and getMaxLenght gives 1920, whichever way the
     * screen is turned.
     */
    public static int getMinLenght(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    public static int getMaxLenght(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Math.max(dm.widthPixels, dm.heightPixels);
    }
}
