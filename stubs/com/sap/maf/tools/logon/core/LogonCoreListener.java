/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: callbacks of the logon core. */
package com.sap.maf.tools.logon.core;

import com.sybase.persistence.DataVault;

public interface LogonCoreListener {

    void registrationFinished(boolean success, String message, int errorCode, DataVault.DVPasswordPolicy policy);

    void deregistrationFinished(boolean success);

    void backendPasswordChanged(boolean newPasswordIsStored);

    void applicationSettingsUpdated();

    void traceUploaded();
}
