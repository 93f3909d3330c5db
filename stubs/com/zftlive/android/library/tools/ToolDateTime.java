/*
 * Stand-in for the ZFTLive Android library's ToolDateTime, written for this project from its callers.
 */
package com.zftlive.android.library.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ToolDateTime {
    public static String formatDateTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
