/* Stand-in for the Sybase data vault of the SAP Mobile Platform SDK (a sign-in service, not rebuilt), written for this project: one record of a legacy vault. */
package com.sybase.persistence;

public class DataRecord {

    private String key;
    private int type;
    private byte[] value;

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public byte[] getValue() {
        return value;
    }
}
