/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: client certificate for mutual SSL; only carried to the request manager. */
package com.sap.maf.tools.logon.core.reg;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class MutualCertificateHandler {

    public MutualCertificateHandler(X509Certificate certificate, PrivateKey key) {
    }
}
