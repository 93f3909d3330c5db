/* Stand-in for the Sybase data vault of the SAP Mobile Platform SDK (a sign-in service, not rebuilt), written for this project: database of the private vault; this stand-in has none (getDb returns null). */
package com.sybase.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class PrivateVaultDatabase {

    private static PrivateVaultDatabase instance;

    public static synchronized PrivateVaultDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new PrivateVaultDatabase();
        }
        return instance;
    }

    public SQLiteDatabase getDb() {
        return null;
    }
}
