/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: connection settings of the SMP REST client; only the application connection id is kept. */
package com.sap.smp.rest;

import android.content.Context;

import com.sap.mobile.lib.request.RequestManager;

public class ClientConnection {

    private String applicationConnectionId;

    public ClientConnection(Context context, String appId, String domain, String securityConfig,
                            RequestManager requestManager) {
    }

    public void setConnectionProfile(String url) {
    }

    public void setConnectionProfile(boolean http, String host, String port, String resourcePath, String farmId) {
    }

    public void setApplicationConnectionID(String id) {
        applicationConnectionId = id;
    }

    String getApplicationConnectionID() {
        return applicationConnectionId;
    }
}
