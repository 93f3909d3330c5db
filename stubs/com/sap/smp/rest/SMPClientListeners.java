/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: listener types of the SMP REST client. */
package com.sap.smp.rest;

public class SMPClientListeners {

    public interface ISMPUserRegistrationListener {

        enum State { SUCCESS, FAILURE }

        void onAsyncRegistrationResult(State state, ClientConnection connection, int errorCode, String message);
    }
}
