/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: secure store access used by the settings screen controls. */
package com.sap.maf.uicontrols.settingscreen;

public interface MAFSecureStore {

    String getObjectFromStore(String key);

    void addObjectToStore(String key, String value);
}
