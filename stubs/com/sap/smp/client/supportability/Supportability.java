/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: hands out client loggers. */
package com.sap.smp.client.supportability;

import android.content.Context;

public class Supportability {

    private static final Supportability INSTANCE = new Supportability();

    public static Supportability getInstance() {
        return INSTANCE;
    }

    public ClientLogger getClientLogger(Context context, String name) {
        return new ClientLogger(name);
    }
}
