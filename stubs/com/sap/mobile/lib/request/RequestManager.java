/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: request manager of the SMP connection; it sends nothing. */
package com.sap.mobile.lib.request;

import com.sap.maf.tools.logon.core.reg.MutualCertificateHandler;
import com.sap.mobile.lib.configuration.Preferences;
import com.sap.mobile.lib.supportability.Logger;

public class RequestManager {

    public RequestManager(Logger logger, Preferences preferences, IConnectivityParameters parameters, int threads) {
    }

    public void setSSLChallengeListener(HttpChannelListeners.ISSLChallengeListener listener) {
    }

    public void setMutualSSLChallengeListener(MutualCertificateHandler handler) {
    }
}
