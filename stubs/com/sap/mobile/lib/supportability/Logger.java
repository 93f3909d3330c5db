/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: logger handed to Preferences and RequestManager. */
package com.sap.mobile.lib.supportability;

public class Logger {
}
