/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: user, password and language of a connection. */
package com.sap.mobile.lib.request;

public interface IConnectivityParameters {

    void setLanguage(String language);

    void setUserName(String userName);

    void setUserPassword(String password);
}
