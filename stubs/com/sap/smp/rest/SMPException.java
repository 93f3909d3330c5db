/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: checked error of the SMP REST client (never thrown here: there is no server). */
package com.sap.smp.rest;

public class SMPException extends Exception {
}
