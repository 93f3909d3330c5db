/* Stand-in for the SAP Mobile Platform logon SDK (a sign-in service, not rebuilt), written for this project: connection preferences; values set here are not used by anything. */
package com.sap.mobile.lib.configuration;

import android.content.Context;

import com.sap.mobile.lib.supportability.Logger;

public class Preferences {

    public Preferences(Context context, Logger logger) {
    }

    public void setStringPreference(String key, String value) throws PreferencesException {
    }

    public void setBooleanPreference(String key, boolean value) throws PreferencesException {
    }

    public void setIntPreference(String key, int value) throws PreferencesException {
    }

    public void setLongPreference(String key, long value) throws PreferencesException {
    }

    public void setFloatPreference(String key, float value) throws PreferencesException {
    }
}
