/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: static logging front that hands on to the in-repo MAFAndroidLogAdapter. */
package com.sap.maf.utilities.logger;

public final class MAFLogger {

    private static final IMAFLogger LOGGER = new MAFAndroidLogAdapter();

    private MAFLogger() {
    }

    public static void e(String tag, String message) {
        LOGGER.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        LOGGER.e(tag, message, throwable);
    }

    public static void i(String tag, String message) {
        LOGGER.i(tag, message);
    }

    public static void w(String tag, String message) {
        LOGGER.w(tag, message);
    }
}
