/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: singleton logon core with no secure store and no server; calls do nothing and queries answer neutral values. */
package com.sap.maf.tools.logon.core;

import android.content.Context;

import java.util.Map;

public class LogonCore {

    public enum AfariaStatus {}

    public enum MCIMStatus {}

    public enum DVType {}

    public enum Channel { REST }

    public enum UserCreationPolicy { certificate }

    public enum SharedPreferenceKeys {
        PREFERENCE_ID_APPID, PREFERENCE_ID_SUPSERVERURL, PREFERENCE_ID_SUPSERVERPORT, PREFERENCE_ID_HTTPSSTATUS,
        PREFERENCE_ID_URLSUFFIX, PREFERENCE_ID_SUPSERVERFARMID, PREFERENCE_ID_SECCONFIG, PREFERENCE_ID_GATEWAYCLIENT,
        PREFERENCE_ID_SUPSERVERDOMAIN
    }

    private static LogonCore instance;
    private LogonCoreContext context;

    public static synchronized LogonCore getInstance() {
        if (instance == null) {
            instance = new LogonCore();
        }
        return instance;
    }

    public static Map<String, Object> getClientCertInfoMap(String appId) {
        return null;
    }

    public void init(Context context, String appId) {
    }

    public void setLogonCoreListener(LogonCoreListener listener) {
    }

    public synchronized LogonCoreContext getLogonContext() {
        if (context == null) {
            context = new LogonCoreContext(null);
        }
        return context;
    }

    /**
     * False here even after createStore; the SDK reports whether a secure store exists.
     */
    public boolean isStoreAvailable() {
        return false;
    }

    public boolean isStoreOpen() {
        return false;
    }

    public void createStore(String password, boolean defaultPassword) throws LogonCoreException {
    }

    public void unlockStore(String password) throws LogonCoreException {
    }

    public void removeStore() throws LogonCoreException {
    }

    /**
     * Null here even for a key just added; the SDK returns the stored value from the open store.
     */
    public String getObjectFromStore(String key) throws LogonCoreException {
        return null;
    }

    public void addObjectToStore(String key, String value) throws LogonCoreException {
    }

    public void persistDV() {
    }

    public boolean isPolicyWritable() {
        return false;
    }

    public void register(LogonCoreContext context) {
    }

    public void deregister() {
    }

    public void persistRegistration() throws LogonCoreException {
    }
}
