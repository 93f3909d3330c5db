/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: listener types of the HTTP channel. */
package com.sap.mobile.lib.request;

import java.security.cert.X509Certificate;

public interface HttpChannelListeners {

    interface ISSLChallengeListener {

        boolean isServerTrusted(X509Certificate[] chain);
    }
}
