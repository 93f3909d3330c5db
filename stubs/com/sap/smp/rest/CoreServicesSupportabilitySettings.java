/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: whether the core services use the supportability library. */
package com.sap.smp.rest;

import android.content.Context;

public class CoreServicesSupportabilitySettings {

    private static final CoreServicesSupportabilitySettings INSTANCE = new CoreServicesSupportabilitySettings();

    public static CoreServicesSupportabilitySettings getInstance() {
        return INSTANCE;
    }

    public void useSupportability(boolean use, Context context) {
    }
}
