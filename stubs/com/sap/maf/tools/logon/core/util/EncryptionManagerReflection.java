/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: no offline encryption manager is present; setting a key does nothing. */
package com.sap.maf.tools.logon.core.util;

import android.content.Context;

public class EncryptionManagerReflection {

    public EncryptionManagerReflection() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
    }

    public void setEncryptionKey(String key, Context context) {
    }
}
