/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: connection parameters; nothing reads them back. */
package com.sap.mobile.lib.request;

public class ConnectivityParameters implements IConnectivityParameters {

    @Override
    public void setLanguage(String language) {
    }

    @Override
    public void setUserName(String userName) {
    }

    @Override
    public void setUserPassword(String password) {
    }
}
