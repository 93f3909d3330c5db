/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: thrown when no logger implementation can be loaded. */
package com.sap.maf.utilities.logger;

public class MAFLoggerImplementationNotFoundException extends Exception {

    public MAFLoggerImplementationNotFoundException(Exception cause) {
        super(cause);
    }
}
