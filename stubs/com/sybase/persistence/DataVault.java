/* Stand-in for the Sybase data vault of the SAP Mobile Platform SDK (a sign-in service, not rebuilt), written for this project: abstract base of the in-repo PrivateDataVault and SharedDataVault, with the password policy, data name and encoding helpers they use. */
package com.sybase.persistence;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class DataVault {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static class DVPasswordPolicy {
        private boolean isDefaultPasswordAllowed;
        private int minLength;
        private boolean hasDigits;
        private boolean hasUpper;
        private boolean hasLower;
        private boolean hasSpecial;
        private int expirationDays;
        private int minUniqueChars;
        private int lockTimeout;
        private int retryLimit;

        public boolean getIsDefaultPasswordAllowed() { return isDefaultPasswordAllowed; }
        public void setIsDefaultPasswordAllowed(boolean v) { isDefaultPasswordAllowed = v; }
        public int getMinLength() { return minLength; }
        public void setMinLength(int v) { minLength = v; }
        public boolean getHasDigits() { return hasDigits; }
        public void setHasDigits(boolean v) { hasDigits = v; }
        public boolean getHasUpper() { return hasUpper; }
        public void setHasUpper(boolean v) { hasUpper = v; }
        public boolean getHasLower() { return hasLower; }
        public void setHasLower(boolean v) { hasLower = v; }
        public boolean getHasSpecial() { return hasSpecial; }
        public void setHasSpecial(boolean v) { hasSpecial = v; }
        public int getExpirationDays() { return expirationDays; }
        public void setExpirationDays(int v) { expirationDays = v; }
        public int getMinUniqueChars() { return minUniqueChars; }
        public void setMinUniqueChars(int v) { minUniqueChars = v; }
        public int getLockTimeout() { return lockTimeout; }
        public void setLockTimeout(int v) { lockTimeout = v; }
        public int getRetryLimit() { return retryLimit; }
        public void setRetryLimit(int v) { retryLimit = v; }
    }

    /**
     * This stub has setters only, so the name and type cannot be read back, unlike the SDK's
     * class, which has getters for both.
     */
    public static class DVDataName {
        private String name;
        private int type;

        public void setName(String name) { this.name = name; }
        public void setType(int type) { this.type = type; }
    }

    protected static byte[] encodeString(String s) {
        return s.getBytes(UTF8);
    }

    protected static String decodeString(byte[] b) {
        return new String(b, UTF8);
    }

    protected static String byteArrayToHashKey(byte[] b) {
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    protected static byte[] hashKeyToByteArray(String key) {
        return Base64.decode(key, Base64.NO_WRAP);
    }

    /** Hex text of the SHA-256 digest. */
    protected static String calculateSHA256(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(data)) {
                sb.append(Character.forDigit((x >> 4) & 0xf, 16)).append(Character.forDigit(x & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new DataVaultException("SHA-256 not available", 7, e);
        }
    }

    @Deprecated
    public abstract void unlock(String password, String salt) throws DataVaultException;
    public abstract void unlock(char[] password) throws DataVaultException;
    public abstract void lock() throws DataVaultException;
    public abstract boolean isLocked() throws DataVaultException;
    public abstract void resetLockTimeout() throws DataVaultException;
    @Deprecated
    public abstract void changePassword(String oldPassword, String newPassword) throws DataVaultException;
    @Deprecated
    public abstract void changePassword(String oldPassword, String oldSalt, String newPassword, String newSalt) throws DataVaultException;
    public abstract void modifyPassword(char[] newPassword) throws DataVaultException;
    public abstract void modifyPassword(char[] oldPassword, char[] newPassword) throws DataVaultException;
    public abstract void setPasswordPolicy(DVPasswordPolicy policy) throws DataVaultException;
    public abstract DVPasswordPolicy getPasswordPolicy() throws DataVaultException;
    public abstract boolean isDefaultPasswordUsed();
    public abstract void setValue(String name, byte[] value) throws DataVaultException;
    public abstract byte[] getValue(String name) throws DataVaultException;
    public abstract void setString(String name, String value) throws DataVaultException;
    public abstract String getString(String name) throws DataVaultException;
    public abstract void deleteValue(String name) throws DataVaultException;
    public abstract DVDataName[] getDataNames() throws DataVaultException;
    public abstract void setLockTimeout(int timeout) throws DataVaultException;
    public abstract int getLockTimeout() throws DataVaultException;
    public abstract void setRetryLimit(int limit) throws DataVaultException;
    public abstract int getRetryLimit() throws DataVaultException;
}
