/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: logger interface, as the two in-repo adapters implement it. */
package com.sap.maf.utilities.logger;

import java.io.Writer;
import java.util.Vector;

public interface IMAFLogger {

    void setLogLevel(int level);
    int getLogLevel();
    void p(String tag, String message);
    void p(String tag, String message, String log);
    void d(String tag, String message);
    void d(String tag, String message, String log);
    void d(String tag, String message, Throwable throwable);
    void d(String tag, String message, Throwable throwable, String log);
    void e(String tag, String message);
    void e(String tag, String message, String log);
    void e(String tag, String message, Throwable throwable);
    void e(String tag, String message, Throwable throwable, String log);
    void i(String tag, String message);
    void i(String tag, String message, String log);
    void i(String tag, String message, Throwable throwable);
    void i(String tag, String message, Throwable throwable, String log);
    void v(String tag, String message);
    void v(String tag, String message, String log);
    void v(String tag, String message, Throwable throwable);
    void v(String tag, String message, Throwable throwable, String log);
    void w(String tag, Throwable throwable);
    void w(String tag, Throwable throwable, String log);
    void w(String tag, String message, Throwable throwable);
    void w(String tag, String message, Throwable throwable, String log);
    void w(String tag, String message);
    void w(String tag, String message, String log);
    void wtf(String tag, Throwable throwable);
    void wtf(String tag, Throwable throwable, String log);
    void wtf(String tag, String message);
    void wtf(String tag, String message, String log);
    void wtf(String tag, String message, Throwable throwable);
    void wtf(String tag, String message, Throwable throwable, String log);
    void terminate();
    void cleanUp(int arg0);
    boolean canLog();
    void setHeaderData(String osVersion, String appName, String appVersion, String firmwareVersion, String hardwareVersion, String userName, String timeZone, String language, String deviceName);
    void log(int logLevel, String tag, String message, Throwable throwable, String log);
    void logFullLocation(boolean arg0);
    void logToAndroid(boolean arg0);
    boolean logsFullLocation();
    boolean logsToAndroid();
    Vector<?> getLogElements(int logLevel);
    Vector<?> getLogElementsByCorrelationId(String id);
    Vector<?> getLogElementsByPID(long logLevel);
    Vector<?> getLogElementsByTag(String tag);
    Vector<?> getLogElementsByTimeStamp(long start, long end);
    void enableNonCriticalLogging();
    void disableNonCriticalLogging();
    boolean isNonCriticalLoggingEnabled();
    void write(Writer arg0);
}
