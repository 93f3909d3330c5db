/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: state flags held by LogonCoreContext. */
package com.sap.maf.tools.logon.core;

public class LogonState {

    private String appId;
    private boolean registered;
    private boolean secureStoreOpen;
    private boolean afaria;
    private boolean mcim;
    private LogonCore.AfariaStatus afariaState;
    private LogonCore.MCIMStatus mcimState;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public boolean isSecureStoreOpen() {
        return secureStoreOpen;
    }

    public void setSecureStoreOpen(boolean secureStoreOpen) {
        this.secureStoreOpen = secureStoreOpen;
    }

    public boolean isAfaria() {
        return afaria;
    }

    public void setAfaria(boolean afaria) {
        this.afaria = afaria;
    }

    public boolean isMCIM() {
        return mcim;
    }

    public void setMCIM(boolean mcim) {
        this.mcim = mcim;
    }

    public LogonCore.AfariaStatus getAfariaState() {
        return afariaState;
    }

    public void setAfariaState(LogonCore.AfariaStatus afariaState) {
        this.afariaState = afariaState;
    }

    public LogonCore.MCIMStatus getMcimState() {
        return mcimState;
    }

    public void setMcimState(LogonCore.MCIMStatus mcimState) {
        this.mcimState = mcimState;
    }
}
