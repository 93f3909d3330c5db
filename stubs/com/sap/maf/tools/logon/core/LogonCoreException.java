/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: checked error of the logon core. */
package com.sap.maf.tools.logon.core;

public class LogonCoreException extends Exception {

    public LogonCoreException(String message, String detail) {
        super(detail == null ? message : message + " " + detail);
    }
}
