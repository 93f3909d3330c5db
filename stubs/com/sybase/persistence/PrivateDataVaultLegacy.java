/* Stand-in for the Sybase data vault of the SAP Mobile Platform SDK (a sign-in service, not rebuilt), written for this project: vault of the older format; none exists, so it holds no records and stays unlocked. */
package com.sybase.persistence;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PrivateDataVaultLegacy {

    public PrivateDataVaultLegacy(String dataVaultID) {
    }

    public static void init(Context context) {
    }

    public static void deleteVault(String dataVaultID) {
    }

    public List<DataRecord> getDataRecords() {
        return new ArrayList<DataRecord>();
    }

    public boolean isLocked() {
        return false;
    }

    public boolean isDefaultPasswordUsed() {
        return true;
    }

    public void unlock(char[] password, char[] salt, boolean migrate) {
    }
}
