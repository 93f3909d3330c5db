/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: application settings from the SMP server; there are none. */
package com.sap.smp.rest;

import com.sybase.persistence.DataVault;

import java.util.HashMap;

public class AppSettings {

    public AppSettings(ClientConnection connection) {
    }

    public String getApplicationEndPoint() throws SMPException {
        return null;
    }

    public HashMap<String, String> getConfigPropertyMap() throws SMPException {
        return new HashMap<String, String>();
    }

    public DataVault.DVPasswordPolicy getPasswordPolicy() throws SMPException {
        return null;
    }
}
