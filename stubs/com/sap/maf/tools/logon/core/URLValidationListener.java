/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: asks whether a server URL may be used. */
package com.sap.maf.tools.logon.core;

public interface URLValidationListener {

    boolean isValidURL(String url);
}
