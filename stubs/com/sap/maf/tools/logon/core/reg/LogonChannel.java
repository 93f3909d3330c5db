/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: a registration channel of the logon core. */
package com.sap.maf.tools.logon.core.reg;

import com.sap.maf.tools.logon.core.LogonCore;
import com.sap.maf.tools.logon.core.LogonCoreContext;

public interface LogonChannel {

    void register(LogonCoreContext context);

    void deregister(LogonCoreContext context);

    boolean isUserRegistered();

    LogonCore.Channel getChannelId();

    void updateAppSettings(LogonCoreContext context);
}
