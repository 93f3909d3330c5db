/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: user registration with the SMP server; with no server, registering and deleting do nothing and succeed. */
package com.sap.smp.rest;

public class UserManager {

    private final ClientConnection connection;

    public UserManager(ClientConnection connection) {
        this.connection = connection;
    }

    public void registerUser(boolean sync) throws SMPException {
    }

    public void deleteUser() throws SMPException {
    }

    public boolean isUserRegistered() {
        return false;
    }

    public String getApplicationConnectionId() throws SMPException {
        return connection.getApplicationConnectionID();
    }

    public void setChallengeCode(String code) {
    }

    public void setUserRegistrationListener(SMPClientListeners.ISMPUserRegistrationListener listener) {
    }
}
