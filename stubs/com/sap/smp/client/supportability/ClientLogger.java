/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: client logger; hands on to MAFLogger with the logger name as tag. */
package com.sap.smp.client.supportability;

import com.sap.maf.utilities.logger.MAFLogger;

public class ClientLogger {

    private final String name;

    ClientLogger(String name) {
        this.name = name;
    }

    public void logError(String message) {
        MAFLogger.e(name, message);
    }

    public void logError(String message, Throwable throwable) {
        MAFLogger.e(name, message, throwable);
    }

    public void logInfo(String message) {
        MAFLogger.i(name, message);
    }

    public void logWarning(String message) {
        MAFLogger.w(name, message);
    }
}
