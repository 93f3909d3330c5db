/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: error setting a preference. */
package com.sap.mobile.lib.configuration;

public class PreferencesException extends Exception {
}
