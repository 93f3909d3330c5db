/* Stand-in for the Sybase data vault of the SAP Mobile Platform SDK (a sign-in service, not rebuilt), written for this project: error of a data vault, with its error code in the message (unchecked: callers in the repo call throwing vault methods from methods that declare nothing). */
package com.sybase.persistence;

public class DataVaultException extends RuntimeException {

    public DataVaultException(String message, int errorCode) {
        super(message + " (" + errorCode + ")");
    }

    public DataVaultException(String message, int errorCode, Exception cause) {
        super(message + " (" + errorCode + ")", cause);
    }
}
