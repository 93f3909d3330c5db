/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: downloads no certificate and has no fallback channel. */
package com.sap.maf.tools.logon.core.reg;

import android.content.Context;

import com.sap.maf.tools.logon.core.LogonCoreContext;

public class RegistrationManager {

    public void downloadCert(Context context, LogonCoreContext logonContext) {
    }

    public boolean fallbacktoIMO() {
        return false;
    }
}
