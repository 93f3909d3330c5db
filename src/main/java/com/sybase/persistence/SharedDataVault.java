package com.sybase.persistence;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SharedDataVault is a secure store implementation that allows multiple
 * applications to share the same vault. Before using the vault, you must call
 * the static init() method with a valid application context. The
 * SharedDataVault implementation relies on the underlying storage managed by
 * the DataVault Content Provider.
 */
public class SharedDataVault extends DataVault {

  private static final String DATA_PROVIDER_URI_STR = "content://com.sybase.dataprovider.datavaultprovider/v2";
  private static Object lockObject = new Object();
  private static Context context;
  private static ContentResolver s_oContentResolver = null;
  private static final Set<String> LONG_CONF_KEYS = new HashSet<String>();
  private static final Set<String> BOOLEAN_CONF_KEYS = new HashSet<String>();
  private static final Set<String> RETRY_CONF_KEYS = new HashSet<String>();
  private static final Uri DATA_PROVIDER_URI = Uri.parse(DATA_PROVIDER_URI_STR);
  private static final SecretKeyFactory secretKeyFactory;
  private static final Cipher aesCBCCipher;
  static {
    LONG_CONF_KEYS.add("LastUnlockTime");
    LONG_CONF_KEYS.add("LockTimeout");
    LONG_CONF_KEYS.add("PasswordTimeout");
    LONG_CONF_KEYS.add("LastPasswordResetTime");
    LONG_CONF_KEYS.add("VersionNumber");
    LONG_CONF_KEYS.add("MinLength");
    LONG_CONF_KEYS.add("MinUniqueChars");
    BOOLEAN_CONF_KEYS.add("PasswordPolicyEnabled");
    BOOLEAN_CONF_KEYS.add("DefaultPasswordAllowed");
    BOOLEAN_CONF_KEYS.add("HasDigits");
    BOOLEAN_CONF_KEYS.add("HasUpper");
    BOOLEAN_CONF_KEYS.add("HasLower");
    BOOLEAN_CONF_KEYS.add("HasSpecial");
    RETRY_CONF_KEYS.add("RetryLimit");
    RETRY_CONF_KEYS.add("RetryCount");
    
    try {
      secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
    } catch (NoSuchAlgorithmException e) {
      throw new ExceptionInInitializerError(e);
    }
    try {
      aesCBCCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    } catch (Exception e) {
      throw new ExceptionInInitializerError(e);
    }
  }
  private String  dataVaultID;
  private boolean defaultPasscodeUsed = false;
  //---------- Encryption Fields ----------
  private SecretKey valueEncryptionKey;
  private SecretKey dbKeyEncryptionKey;
  // Used for encrypting the retry config values.
  private SecretKey retryEncryptionKey;
  private byte[]    ivKey = null;
  //---------- Legacy Support ----------
  private SharedDataVaultLegacy legacyVault;

  private SharedDataVault(final String dataVaultID,
                          final boolean create, final char[] passcode)
  throws DataVaultException {
    if (dataVaultID == null || dataVaultID.length() == 0) {
      throw new DataVaultException("Invalid parameter", 4);
    }
    this.dataVaultID = dataVaultID;
    synchronized (lockObject) {
      checkContext();
      this.dataVaultID = dataVaultID;
      boolean exists = vaultExists(dataVaultID);
      if (create == false && exists == false) {
        throw new DataVaultException("Vault does not exist", 3);
      } else if (create && exists) {
        throw new DataVaultException("Vault already exists", 1);
      } else if (create == false) {
        //---------- Try to load legacy Vault ----------
        if (SharedDataVault.vaultExistsInLegacy(dataVaultID)) {
          // Legacy vault exists, load it up and get its info
          legacyVault = new SharedDataVaultLegacy(dataVaultID);
        } else {
          // No legacy vault and v2 exists. Load that data.
          loadDataVault();
        }
      } else {
        //---------- Create new vault ----------
        createDataVault(passcode);
      }
    }
  }

  /**
   * This method must be called before using any other API.
   *
   * @param context Application context to use when accessing the Content
   *                Provider.
   *
   * @throws DataVaultException   If the context is null.
   */
  public static void init(final Context context) throws DataVaultException {
    if (context == null) {
      throw new DataVaultException("Invalid parameter", 4);
    }
    synchronized (lockObject) {
      SharedDataVault.context = context;
      SharedDataVault.s_oContentResolver = context.getContentResolver();
    }
    SharedDataVaultLegacy.init(context);
  }

  /**
   * Creates and initializes a new vault. The passcode may be used to unlock
   * it.
   *
   * @param dataVaultID   Must not be null or empty.
   * @param passcode      The password used to unlock the vault. When null,
   *                      the default password is used.
   * @param username      This parameter is no longer used but is kept in order
   *                      to preserve the interface.
   *
   * @throws DataVaultException
   */
  @Deprecated
  public static SharedDataVault createVault(final String dataVaultID,
                                            final String passcode,
                                            final String username)
  throws DataVaultException {
    return createVault(dataVaultID, passcode == null ? null : passcode.toCharArray());
  }

  /**
   * Creates and initializes a new vault. The passcode may be used to unlock
   * it.
   *
   * @param dataVaultID   Must not be null or empty.
   * @param passcode      The passcode used to unlock the vault. When null,
   *                      the default password is used.
   *
   * @throws DataVaultException
   */
  public static SharedDataVault createVault(final String dataVaultID,
                                            final char[] passcode)
  throws DataVaultException {
    return new SharedDataVault(dataVaultID, true, passcode);
  }

  /**
   * Retrieves an existing vault. The vault will be locked.
   *
   * @param dataVaultID
   *
   * @throws DataVaultException
   */
  public static SharedDataVault getVault(final String dataVaultID)
  throws DataVaultException {
    return new SharedDataVault(dataVaultID, false, null);
  }

  /**
   * Deletes a vault even if it is currently in use. Any future access to the
   * vault will result in an error.
   *
   * @param dataVaultID
   *
   * @throws DataVaultException
   */
  public static void deleteVault(final String dataVaultID)
  throws DataVaultException {
    if (dataVaultID == null) {
      throw new DataVaultException("Invalid parameter", 4);
    }
    if (SharedDataVault.vaultExistsInLegacy(dataVaultID)) {
      SharedDataVaultLegacy.deleteVault(dataVaultID);
    }
    synchronized (lockObject) {
      checkContext();
      s_oContentResolver.delete(DATA_PROVIDER_URI, "vault_id = ?",
          new String[] { dataVaultID });
    }
  }

  /**
   * Gets whether an older encryption version vault exists.
   *
   * @param dataVaultID   Must not be null.
   *
   * @return Whether or not the vault exists. The vault's locked state is
   *         not relevant here.
   *
   * @throws DataVaultException
   */
  private static boolean vaultExistsInLegacy(final String dataVaultID) throws DataVaultException {
    if(dataVaultID == null) {
      throw new DataVaultException("Invalid parameter", 4);
    }
    synchronized (lockObject) {
      checkContext();
      // For some reason the vault must be urlencoded here, but it seems to be
      // fine without encoding when writing or reading individual items.
      String uriString = "content://com.sybase.dataprovider.datavaultprovider/existence/" +
                         URLEncoder.encode(dataVaultID);
      String type = s_oContentResolver.getType(Uri.parse(uriString));
      if (type == null) {
        throw new DataVaultException("Content provider not installed", 100);
      }
      boolean vaultExists = false;
      if (type.charAt(0) == '1') {
        vaultExists = true;
      }
      return vaultExists;
    }
  }

  /**
   * Gets whether the data vault exists. If so, it may be currently in use, or
   * it may be available for use in this or another application.
   *
   * @param dataVaultID   Must not be null.
   *
   * @return Whether or not the vault exists. The vault's locked state is
   *         not relevant here.
   *
   * @throws DataVaultException
   */
  public static boolean vaultExists(final String dataVaultID) throws DataVaultException {
    if(dataVaultID == null) {
      throw new DataVaultException("Invalid parameter", 4);
    }
    synchronized (lockObject) {
      checkContext();
      // For some reason the vault must be urlencoded here, but it seems to be
      // fine without encoding when writing or reading individual items.
      String uriString = DATA_PROVIDER_URI_STR + "/existence/" + 
                         URLEncoder.encode(dataVaultID);
      String type = s_oContentResolver.getType(Uri.parse(uriString));
      if (type == null) {
        throw new DataVaultException("Content provider not installed", 100);
      }
      boolean vaultExists = false;
      if (type.charAt(0) == '1') {
        vaultExists = true;
      }
      return vaultExists;
    }
  }

  public static boolean isContentProviderInstalled(Context context) {
    synchronized (lockObject) {
      try {
        context.getPackageManager().getPackageInfo(
            "com.sybase.dataprovider", 0);
      } catch (PackageManager.NameNotFoundException e) {
        return false;
      }
      return true;
    }
  }

  /**
   * Transitions the vault from locked state to unlocked state.
   *
   * @param username    Used as the passcode of the vault. Note that the
   *                    passcode is case-sensitive.
   * @param passcode    Only passed on to a legacy vault.
   *
   * @throws DataVaultException
   */
  @Override
  @Deprecated
  public void unlock(final String username, final String passcode) throws DataVaultException {
    synchronized (lockObject) {
      //---------- If we have a legacy vault, migrate data and delete it ----------
      if (legacyVault != null) {
        char[] legacyPasscode = null;
        char[] legacyUsername = null;
        if (username != null) {
          legacyUsername = username.toCharArray();
        }
        if (passcode != null) {
          legacyPasscode = passcode.toCharArray();
        }
        legacyVault.unlock(legacyUsername, legacyPasscode, true);
        // Migrate legacy data to new Vault
        if (username != null) {
          migrateData(username.toCharArray());
        } else {
          migrateData(null);
        }
      }
    } // End sync on this.

    if (username != null) {
      internalUnlock(username.toCharArray(), true);
    } else {
      internalUnlock(null, true);
    }
  }

  /**
   * Transitions the vault from locked state to unlocked state.
   *
   * @param passcode
   *
   * @throws DataVaultException
   */
  @Override
  public void unlock(final char[] passcode) throws DataVaultException {
    synchronized (lockObject) {
      //---------- If we have a legacy vault, migrate data and delete it ----------
      if (legacyVault != null) {
        // We will use the passcode to unlock and migrate the vault.
        if (passcode == null) {
          legacyVault.unlock(null, null, true);
        } else {
          legacyVault.unlock(passcode, null, true);
        }
        // Migrate legacy data to new Vault
        migrateData(passcode);
      } else {
        internalUnlock(passcode, true);
      }
    } // End sync on this.
  }

  /**
   * This method migrates the data from a legacy data vault to this vault.
   * The passcode must have already matched the legacy vault before calling
   * this method.
   */
  @SuppressWarnings("deprecation")
  private void migrateData(char[] passcode) {
    List<DataRecord> dataRecords = legacyVault.getDataRecords();
    // Forget the old vault and delete it.
    legacyVault = null;
    SharedDataVaultLegacy.deleteVault(dataVaultID);
    createDataVault(passcode);
    // Save off the data
    Iterator<DataRecord> itr = dataRecords.iterator();
    DataRecord oDR;
    int type;
    while (itr.hasNext()) {
      oDR = itr.next();
      type = oDR.getType();
      switch (type) {
      case 0:
      case 2:
      case 3:
        this.internalSetValue(oDR.getKey(), oDR.getValue(), type);
        break;
      case 1:
        // Decide whether this is a config item, and if so, save it
        if (LONG_CONF_KEYS.contains(oDR.getKey()) ||
            BOOLEAN_CONF_KEYS.contains(oDR.getKey()) ||
            RETRY_CONF_KEYS.contains(oDR.getKey())) {
          this.setConfigLong(oDR.getKey(), Long.parseLong(new String(oDR.getValue())));
        } else {
          Log.w("MIGRATION", "Unknown config key: " + oDR.getKey());
        }
        break;
      }
    }
  }
  /**
   * Transitions the vault from unlocked state to locked state. If the vault is
   * already locked, this method does nothing.
   *
   * @throws DataVaultException
   */
  @Override
  public void lock() throws DataVaultException {
    if (legacyVault != null) {
      return;
    }
    checkDeleted();
    synchronized (lockObject) {
      //---------- Clear the keys ----------
      this.valueEncryptionKey = null;
      this.dbKeyEncryptionKey = null;
      this.defaultPasscodeUsed = false;
      //---------- Done ----------
    }
  }

  /**
   * Returns true if the vault is currently locked.
   *
   * @return
   *
   * @throws DataVaultException
   */
  @Override
  public boolean isLocked() throws DataVaultException {
    if (legacyVault != null) {
      return legacyVault.isLocked();
    }
    checkDeleted();
    synchronized (lockObject) {
      if (dbKeyEncryptionKey == null) {
        return true;
      }
      if (isValidDBKeyEncryptionKey(dbKeyEncryptionKey) == false) {
        //---------- Wipe out old keys ----------
        this.valueEncryptionKey = null;
        this.dbKeyEncryptionKey = null;
        this.defaultPasscodeUsed = false;
        throw new DataVaultException("Credentials have changed. Vault is now locked.", 8);
      }
      if (hasTimeoutElapsed()) {
        lock();
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Resets the timeout until the vault will automatically lock itself.
   *
   * @throws DataVaultException
   *   Thrown if the vault is currently locked.
   */
  @Override
  public void resetLockTimeout() throws DataVaultException {
    checkDeleted();
    synchronized (lockObject) {
      checkUnlocked();
      this.setLastUnlockTime();
    }
  }

  /**
   * Resets the expiration time on the vault password.
   *
   * @throws DataVaultException
   */
  protected void resetPasswordTimeout() throws DataVaultException {
    checkDeleted();
    synchronized (lockObject) {
      checkUnlocked();
      this.setLastPasswordResetTime();
    }
  }

  /**
   * Sets a new password on the unlocked vault.
   *
   * @param oldPassword   Used as the new password. When null, the default
   *                      password is used.
   * @param newPassword   Not used.
   */
  @Override
  @Deprecated
  public void changePassword(final String oldPassword, final String newPassword)
  throws DataVaultException {
    if (oldPassword != null) {
      modifyPassword(oldPassword.toCharArray());
    } else {
      modifyPassword(null);
    }
    //---------- If we made it here, the password was changed ----------
  }

  /**
   * Sets a new password on the unlocked vault and re-encrypts all items and
   * config values with keys derived from it.
   *
   * @param newPassword   When null, the default password is used.
   */
  @Override
  public void modifyPassword(final char[] newPassword) throws DataVaultException {
    checkDeleted();
    synchronized (lockObject) {
      checkUnlocked();
      checkPasswordCompatibility(newPassword, false);
      SecretKey oldValKey = this.valueEncryptionKey;
      SecretKey oldDBKey = this.dbKeyEncryptionKey;
      //---------- A new DB key salt is created, the value salt is kept ----------
      long retryLimit = getConfigLong("RetryLimit", 0L, false);
      long retryCount = getConfigLong("RetryCount", 0L, false);
      byte[] dbKeySalt = new byte[32];
      new SecureRandom().nextBytes(dbKeySalt);
      saveSalt(dbKeySalt, dataVaultID, true);
      this.retryEncryptionKey = deriveEncryptionKey((dataVaultID + "{DDB45DB3-2637-4dd1-9031-00113148FE44}").toCharArray(), dbKeySalt);
      setConfigLong("RetryLimit", retryLimit);
      setConfigLong("RetryCount", retryCount);
      this.valueEncryptionKey = deriveEncryptionKey(newPassword, loadSalt(dataVaultID, false));
      this.dbKeyEncryptionKey = deriveEncryptionKey(newPassword, dbKeySalt);
      this.defaultPasscodeUsed = (newPassword == null);
      checkContext();
      //---------- Collect the hashed keys of all items ----------
      List<String> keyHashes = new ArrayList<String>();
      Cursor rdr = null;
      try {
        rdr = s_oContentResolver.query(DATA_PROVIDER_URI,
            new String[] { "item_key" },
            "vault_id = ? and is_config <> 1",
            new String[] { dataVaultID }, null);
        for (boolean hasData = rdr.moveToFirst(); hasData; hasData = rdr.moveToNext()) {
          keyHashes.add(rdr.getString(0));
        }
      } finally {
        if (rdr != null) {
          rdr.close();
        }
      }
      //---------- Re-encrypt each item with the new keys ----------
      for (int i = 0; i < keyHashes.size(); i++) {
        String oldKeyHash = keyHashes.get(i);
        String key = decodeString(decryptDBKey(hashKeyToByteArray(oldKeyHash), oldDBKey));
        byte[] blob = null;
        int type = 0;
        rdr = null;
        try {
          rdr = s_oContentResolver.query(DATA_PROVIDER_URI,
              new String[] { "item_value", "is_config" },
              "vault_id = ? and item_key = ? and is_config <> 1",
              new String[] { dataVaultID, oldKeyHash }, null);
          if (rdr.moveToFirst()) {
            blob = rdr.getBlob(0);
            type = rdr.getInt(1);
          }
        } finally {
          if (rdr != null) {
            rdr.close();
          }
        }
        s_oContentResolver.delete(DATA_PROVIDER_URI, "vault_id = ? and item_key = ? and is_config <> 1",
            new String[] { dataVaultID, oldKeyHash });
        if (blob != null) {
          String newKeyHash = byteArrayToHashKey(encryptDBKey(encodeString(key), this.dbKeyEncryptionKey));
          byte[] newValue = encrypt(decrypt(blob, oldValKey), this.valueEncryptionKey);
          s_oContentResolver.delete(DATA_PROVIDER_URI, "vault_id = ? and item_key = ? and is_config <> 1",
              new String[] { dataVaultID, newKeyHash });
          ContentValues vals = new ContentValues();
          vals.put("item_value", newValue);
          vals.put("vault_id", dataVaultID);
          vals.put("item_key", newKeyHash);
          vals.put("is_config", type);
          long rowId = ContentUris.parseId(s_oContentResolver.insert(DATA_PROVIDER_URI, vals));
          if (rowId == -1) {
            throw new DataVaultException("Error inserting row into DB", 7);
          }
        }
      }
      //---------- Re-encrypt the config values ----------
      reEncryptConfigValue("LastUnlockTime", oldDBKey, this.dbKeyEncryptionKey, oldValKey, this.valueEncryptionKey);
      reEncryptConfigValue("LockTimeout", oldDBKey, this.dbKeyEncryptionKey, oldValKey, this.valueEncryptionKey);
      reEncryptConfigValue("PasswordTimeout", oldDBKey, this.dbKeyEncryptionKey, oldValKey, this.valueEncryptionKey);
      reEncryptConfigValue("LastPasswordResetTime", oldDBKey, this.dbKeyEncryptionKey, oldValKey, this.valueEncryptionKey);
      reEncryptConfigValue("VersionNumber", oldDBKey, this.dbKeyEncryptionKey, oldValKey, this.valueEncryptionKey);
      reEncryptConfigValue("PasswordPolicyEnabled", oldDBKey, this.dbKeyEncryptionKey, oldValKey, this.valueEncryptionKey);
      reEncryptConfigValue("DefaultPasswordAllowed", oldDBKey, this.dbKeyEncryptionKey, oldValKey, this.valueEncryptionKey);
      reEncryptConfigValue("MinLength", oldDBKey, this.dbKeyEncryptionKey, oldValKey, this.valueEncryptionKey);
      reEncryptConfigValue("HasDigits", oldDBKey, this.dbKeyEncryptionKey, oldValKey, this.valueEncryptionKey);
      reEncryptConfigValue("HasUpper", oldDBKey, this.dbKeyEncryptionKey, oldValKey, this.valueEncryptionKey);
      reEncryptConfigValue("HasLower", oldDBKey, this.dbKeyEncryptionKey, oldValKey, this.valueEncryptionKey);
      reEncryptConfigValue("HasSpecial", oldDBKey, this.dbKeyEncryptionKey, oldValKey, this.valueEncryptionKey);
      reEncryptConfigValue("MinUniqueChars", oldDBKey, this.dbKeyEncryptionKey, oldValKey, this.valueEncryptionKey);
      setLastUnlockTime();
      setLastPasswordResetTime();
    }
    cleanPassword(newPassword);
  }

  /**
   * Unlocks the vault with the old password and sets the new password.
   *
   * @param oldPassword   When null, the default password is used.
   * @param newPassword   When null, the default password is used.
   */
  @Override
  public void modifyPassword(final char[] oldPassword, final char[] newPassword) throws DataVaultException {
    synchronized (lockObject) {
      //---------- Convert legacy vaults if needed ----------
      if (legacyVault != null) {
        char[] legacyOldPassword = null;
        char[] legacyOldPassword2 = null;
        if (oldPassword != null) {
          legacyOldPassword = oldPassword;
        }
        legacyVault.unlock(legacyOldPassword, legacyOldPassword2, true);
        // Migrate legacy data to new Vault
        migrateData(newPassword);
      } else {
        //---------- Verify the old password before changing it ----------
        internalUnlock(oldPassword, false);
        modifyPassword(newPassword);
      }
    } // End sync on this.
  }

  /**
   * Changes the vault password.
   *
   * @param oldUsername   The old password.
   * @param oldPassword   Only passed on to a legacy vault.
   * @param newUsername   The new password.
   * @param newPassword   Not used.
   */
  @Override
  @Deprecated
  public void changePassword(final String oldUsername,
                            final String oldPassword,
                            final String newUsername,
                            final String newPassword)
  throws DataVaultException {
    synchronized (lockObject) {
      //---------- Convert legacy vaults if needed ----------
      if (legacyVault != null) {
        char[] legacyOldPassword = null;
        char[] legacyOldPassword2 = null;
        if (oldUsername != null) {
          legacyOldPassword = oldUsername.toCharArray();
        }
        if (oldPassword != null) {
          legacyOldPassword2 = oldPassword.toCharArray();
        }
        legacyVault.unlock(legacyOldPassword, legacyOldPassword2, true);
        // Migrate legacy data to new Vault
        migrateData(newUsername != null ? newUsername.toCharArray() : null);
      } else {
        char[] oldPasswordChar = null;
        if (oldUsername != null) {
          oldPasswordChar = oldUsername.toCharArray();
        }
        char[] newPasswordChar = null;
        if (newUsername != null) {
          newPasswordChar = newUsername.toCharArray();
        }
        modifyPassword(oldPasswordChar, newPasswordChar);
      }
    } // End sync on this.
  }

  /**
   * Sets the password policy for the currently unlocked vault. Setting a new
   * password policy for the vault locks it and requires the user to provide
   * a valid passcode in order to unlock it.
   *
   * @param policy
   *    When null, a default policy is used.
   *
   * @throws DataVaultException
   *    Numeric arguments are negative.
   */
  @Override
  public void setPasswordPolicy(DVPasswordPolicy policy) throws DataVaultException {
    checkDeleted();
    synchronized (lockObject) {
      checkUnlocked();
      if (policy == null) {
        policy = new DVPasswordPolicy();
      }
      //---------- Validate numeric parameters ----------
      if (policy.getMinLength() < 0) {
        throw new DataVaultException("Numeric argument may not be negative", 4);
      }

      if (policy.getExpirationDays() < 0) {
        throw new DataVaultException("Numeric argument may not be negative", 4);
      }

      if (policy.getMinUniqueChars() < 0) {
        throw new DataVaultException("Numeric argument may not be negative", 4);
      }

      if (policy.getLockTimeout() < 0) {
        throw new DataVaultException("Numeric argument may not be negative", 4);
      }

      if (policy.getRetryLimit() < 0) {
        throw new DataVaultException("Numeric argument may not be negative", 4);
      }

      //---------- Policy is okay, store it ----------
      setConfigBool("DefaultPasswordAllowed", policy.getIsDefaultPasswordAllowed());
      setConfigLong("MinLength", (long) policy.getMinLength());
      setConfigBool("HasDigits", policy.getHasDigits());
      setConfigBool("HasUpper", policy.getHasUpper());
      setConfigBool("HasLower", policy.getHasLower());
      setConfigBool("HasSpecial", policy.getHasSpecial());
      setConfigLong("PasswordTimeout", (long) policy.getExpirationDays());
      setConfigLong("MinUniqueChars", (long) policy.getMinUniqueChars());
      setConfigLong("LockTimeout", (long) policy.getLockTimeout());
      setConfigLong("RetryLimit", (long) policy.getRetryLimit());
      this.lock();
    }
  }

  /**
   * Returns the password policy for the vault. The returned object will never
   * be null. If there is no password policy set for the vault, this will
   * return a default policy.
   */
  @Override
  public DVPasswordPolicy getPasswordPolicy() throws DataVaultException {
    return internalGetPasswordPolicy(true);
  }

  @Override
  public boolean isDefaultPasswordUsed() {
    if (legacyVault != null) {
      return legacyVault.isDefaultPasswordUsed();
    }
    checkDeleted();
    synchronized (lockObject) {
      // This member is only valid when the vault is unlocked.
      if (valueEncryptionKey != null) {
        return defaultPasscodeUsed;
      } else {
        byte[] salt = loadSalt(dataVaultID, true);
        if (salt == null) {
          return false;
        }
        SecretKey key = deriveEncryptionKey(null, salt);
        return isValidDBKeyEncryptionKey(key);
      }
    }
  }

  /*===== Item storage =====*/

  /**
   * Adds a new item to the vault. If an item with this key already exists, the
   * value will be updated.
   *
   * @param key
   *    Must not be null.
   * @param value
   *    If this is null, the item with the given name will be removed.
   *
   * @throws DataVaultException
   */
  @Override
  public void setValue(final String key, final byte[] value) throws DataVaultException {
    if (getVersionNumber() > 0) {
      internalSetValue(key, value, 3);
    } else {
      internalSetValue(key, value, 0);
    }
  }

  /**
   * Fetches an item from the vault with the specified name.
   *
   * @param key
   * @return
   *    The value associated with the given name, or null if there are no items
   *    with the key.
   *
   * @throws DataVaultException
   *    Thrown if the vault is currently locked.
   *    Thrown if a type was requested but it doesn't match the previously set
   *    type for this key in the vault.
   *    Thrown if the key is null or empty.
   *    Thrown if the vault was previously deleted from another application.
   */
  @Override
  public byte[] getValue(final String key) throws DataVaultException {
    return internalGetValue(key, 3);
  }

  /**
   * Adds a new item to the vault. If an item with this key already exists, the
   * value will be updated.
   *
   * @param key   Must not be null.
   * @param value Must not be null. Use deleteValue() to delete a record.
   *
   * @throws DataVaultException
   */
  @Override
  public void setString(final String key, final String value) throws DataVaultException {
    if (getVersionNumber() > 0) {
      internalSetValue(key, encodeString(value), 2);
    } else {
      internalSetValue(key, encodeString(value), 0);
    }
  }

  /**
   * Fetches an item from the vault with the specified key.
   * @param key
   *    Must not be null.
   * @return
   *    The value associated with the given key, or null if there are no items
   *    with the key.
   *
   * @throws DataVaultException
   *    Thrown if the vault is currently locked.
   *    Thrown if a type was requested but it doesn't match the previously set
   *    type for this key in the vault.
   *    Thrown if the vault was previously deleted from another application.
   */
  @Override
  public String getString(final String key) throws DataVaultException {
    return decodeString(internalGetValue(key, 2));
  }

  /**
   * Fetches an item from the vault with the specified key.
   * @param key
   *    Must not be null.
   * @return
   *    The value associated with the given key, or null if there are no items
   *    with the key.
   *
   * @throws DataVaultException
   *    Thrown if the vault is currently locked.
   *    Thrown if a type was requested but it doesn't match the previously set
   *    type for this key in the vault.
   *    Thrown if the vault was previously deleted from another application.
   */
  private byte[] internalGetValue(final String key, final int requiredType) throws DataVaultException {
    checkDeleted();
    synchronized (lockObject) {
      checkUnlocked();
      // Perform parameter checking
      if (key == null || key.length() == 0) {
        throw new DataVaultException("Name argument may not be empty or null", 4);
      }
      // Search for item, return null if not found
      byte[] hashedKeyBlob = encryptDBKey(encodeString(key), dbKeyEncryptionKey);
      String hashedKeyStr = byteArrayToHashKey(hashedKeyBlob);
      checkContext();
      Cursor rdr = null;
      try {
        rdr = s_oContentResolver.query(DATA_PROVIDER_URI,
            new String[] { "item_value", "is_config" },
            "vault_id = ? and item_key = ? and is_config <> 1",
            new String[] { dataVaultID, hashedKeyStr }, null);
        if (rdr.moveToFirst()) {
          byte[] blob = rdr.getBlob(0);
          if (blob != null) {
            //---------- Determine and validate we know what we are reading ----------
            if (getVersionNumber() > 1) {
              int type = rdr.getInt(1);
              if (requiredType != 0 && type != 0 && requiredType != type) {
                throw new DataVaultException("Name argument may not be empty or null", 12);
              }
            }
          }
          return decrypt(blob, valueEncryptionKey);
        } else {
          return null;
        }
      } finally {
        if (rdr != null) {
          rdr.close();
        }
      }
    }
  }

  /**
   * Removes an item from the vault. If the item doesn't exist, this does
   * nothing.
   * @param key   Must not be null.
   * @throws DataVaultException
   */
  @Override
  public void deleteValue(final String key) throws DataVaultException {
    checkDeleted();
    synchronized (lockObject) {
      checkUnlocked();
      setValue(key, null);
    }
  }

  /**
   * Returns all available names in the vault, including the names of binary items.
   * @return
   *
   * @throws DataVaultException
   */
  @Override
  public DVDataName[] getDataNames() throws DataVaultException {
    List<DVDataName> nameList = new ArrayList<DVDataName>();
    checkDeleted();
    synchronized (lockObject) {
      checkUnlocked();
      Cursor rdr = null;
      checkContext();
      try {
        rdr = s_oContentResolver.query(DATA_PROVIDER_URI,
            new String[] { "item_key", "is_config" },
            "vault_id = ? and is_config <> 1",
            new String[] { dataVaultID }, null);
        for (boolean hasData = rdr.moveToFirst(); hasData; hasData = rdr.moveToNext()) {
          String key = rdr.getString(0);
          DVDataName vn = new DVDataName();
          vn.setName("");
          if (key != null) {
            byte[] keyInByteArray = hashKeyToByteArray(key);
            vn.setName(decodeString(decryptDBKey(keyInByteArray, dbKeyEncryptionKey)));
          }
          vn.setType(rdr.getInt(1));
          nameList.add(vn);
        }
      } finally {
        if (rdr != null) {
          rdr.close();
        }
      }
      return nameList.toArray(new DVDataName[0]);
    }
  }

  /*===== Password policy config =====*/
  /**
   * Sets the amount of time that must pass after the vault is unlocked before
   * the library requires that the vault be unlocked again in order to perform
   * further operations.
   *
   * @param timeout
   *    The timeout in seconds. Use zero to disable automatic vault timeout.
   *
   * @throws DataVaultException
   */
  @Override
  public void setLockTimeout(int timeout) throws DataVaultException {
    checkDeleted();
    if (timeout < 0) {
      throw new DataVaultException("Numeric argument may not be negative", 4);
    }
    checkUnlocked();
    setConfigLong("LockTimeout", (long) timeout);
  }

  /**
   * Gets the lock timeout.
   *
   * @see SharedDataVault.setLockTimeout
   *
   * @return
   *
   * @throws DataVaultException
   */
  @Override
  public int getLockTimeout() throws DataVaultException {
    return (int) getConfigLong("LockTimeout", 0L, true);
  }

  /**
   * Sets the number of unlock attempts allowed before the vault is destroyed.
   *
   * @param maxTries
   *   The number of invalid unlock attempts allowed.
   *   Default is 0, which indicates no retry limit.
   *   Once this limit is reached and another invalid unlock attempt is
   *   performed, the vault is deleted.
   * @throws DataVaultException
   */
  @Override
  public void setRetryLimit(int maxTries) throws DataVaultException {
    checkDeleted();
    if (maxTries < 0) {
      throw new DataVaultException("Numeric argument may not be negative", 4);
    }
    checkUnlocked();
    setConfigLong("RetryLimit", (long) maxTries);
  }

  @Override
  public int getRetryLimit() throws DataVaultException {
    return (int) getConfigLong("RetryLimit", 0L, false);
  }

  /*===== Private Utility Functions =====*/


  private void internalUnlock(final char[] passcode, boolean validatePassword) throws DataVaultException {
    checkDeleted();
    //---------- Try to unlock the vault ----------
    byte[] keySalt = loadSalt(dataVaultID, true);
    if (keySalt == null) {
      throw new DataVaultException("Invalid Credentials", 4);
    }
    dbKeyEncryptionKey = deriveEncryptionKey(passcode, keySalt);
    if (isValidDBKeyEncryptionKey(dbKeyEncryptionKey) == false) {
      dbKeyEncryptionKey = null;
      int retryLimit     = (int) getConfigLong("RetryLimit", 0L, false);
      int retryCount     = getRetryCount();
      retryCount++;
      if (retryLimit > 0 && retryCount > retryLimit) {
        //---------- Delete vault ----------
        deleteVault(dataVaultID);
      } else {
        //---------- Save retry count ----------
        setRetryCount(retryCount);
      }
      throw new DataVaultException("Invalid Credentials", 5);
    }
    //---------- Get the value key ----------
    keySalt = loadSalt(dataVaultID, false);
    valueEncryptionKey = deriveEncryptionKey(passcode, keySalt);

    //---------- If doing a regular unlock, check the password expiration and validate ----------
    //---------- the password against the policy. This will not be called in cases like ----------
    //---------- changing the password. ----------
    defaultPasscodeUsed = (passcode == null);
    if (validatePassword) {
      try {
        checkPasswordExpiration();
        checkPasswordCompatibility(passcode, false);
      } catch (DataVaultException e) {
        setRetryCount(0);
        valueEncryptionKey = null;
        dbKeyEncryptionKey = null;
        defaultPasscodeUsed = false;
        throw e;
      }
    }
    setRetryCount(0);
    //---------- Set the current time as last unlock ----------
    setLastUnlockTime();
    cleanPassword(passcode);
  }

  private void cleanPassword(final char[] passcode) {
    if (passcode != null) {
      for (int i = 0; i < passcode.length; i++) {
        passcode[i] = 0;
      }
    }
  }

  /*
   * Internal routine to set a value of the given type in the vault. A null
   * value removes the item.
   */
  private void internalSetValue(final String key, final byte[] value, final int type) throws DataVaultException {
    checkDeleted();
    synchronized (lockObject) {
      checkUnlocked();
      // Perform parameter checking
      if (key == null || key.length() == 0) {
        throw new DataVaultException("Name argument may not be empty or null", 4);
      }
      byte[] hashedKeyBlob = encryptDBKey(encodeString(key), dbKeyEncryptionKey);
      String hashedKeyStr = byteArrayToHashKey(hashedKeyBlob);
      // Replace/Save item
      checkContext();
      if (value == null) {
        s_oContentResolver.delete(DATA_PROVIDER_URI, "vault_id = ? and item_key = ? and is_config <> 1",
            new String[] { dataVaultID, hashedKeyStr });
      } else {
        ContentValues vals = new ContentValues();
        byte[] encryptedValue = encrypt(value, valueEncryptionKey);
        vals.put("item_value", encryptedValue);
        int rowsUpdated = s_oContentResolver.update(DATA_PROVIDER_URI, vals,
            "vault_id = ? and item_key = ? and is_config <> 1", new String[] { dataVaultID, hashedKeyStr });
        if (rowsUpdated == 0) {
          vals.put("vault_id", dataVaultID);
          vals.put("item_key", hashedKeyStr);
          vals.put("is_config", type);
          long rowId = ContentUris.parseId(s_oContentResolver.insert(DATA_PROVIDER_URI, vals));
          if (rowId == -1) {
            throw new DataVaultException("Error inserting row into DB", 7);
          }
        }
      }
    }
  }

  /**
   * Re-encrypts the config value specified by name.
   */
  private void reEncryptConfigValue(final String name, SecretKey oldDBKey, SecretKey newDBKey,
                                    SecretKey oldValKey, SecretKey newValKey)
  throws DataVaultException {
    byte[] dbKey = encryptDBKey(encodeString(name), oldDBKey);
    String keyHash = byteArrayToHashKey(dbKey);
    byte[] value = getConfigBlob(keyHash);
    s_oContentResolver.delete(DATA_PROVIDER_URI, "vault_id = ? and item_key = ? and is_config = 1",
        new String[] { dataVaultID, keyHash });
    if (value != null) {
      value = encrypt(decrypt(value, oldValKey), newValKey);
      dbKey = encryptDBKey(encodeString(name), newDBKey);
      setConfigBlob(byteArrayToHashKey(dbKey), value);
    }
  }

  private DVPasswordPolicy internalGetPasswordPolicy(boolean checkUnlocked) throws DataVaultException {
    DVPasswordPolicy policy;
    checkDeleted();
    synchronized (lockObject) {
      if (checkUnlocked) {
        checkUnlocked();
      }
      // Read in data
      policy = new DVPasswordPolicy();
      policy.setIsDefaultPasswordAllowed(getConfigBool("DefaultPasswordAllowed", true, false));
      policy.setMinLength((int) getConfigLong("MinLength", 0L, false));
      policy.setHasDigits(getConfigBool("HasDigits", false, false));
      policy.setHasUpper(getConfigBool("HasUpper", false, false));
      policy.setHasLower(getConfigBool("HasLower", false, false));
      policy.setHasSpecial(getConfigBool("HasSpecial", false, false));
      policy.setExpirationDays((int) getConfigLong("PasswordTimeout", 0L, false));
      policy.setMinUniqueChars((int) getConfigLong("MinUniqueChars", 0L, false));
      policy.setLockTimeout((int) getConfigLong("LockTimeout", 0L, false));
      policy.setRetryLimit((int) getConfigLong("RetryLimit", 0L, false));
    }
    return policy;
  }

  /**
   * Retry count is NOT encrypted with the vault's value key.  It is encrypted
   * with a key derived from the vault ID and the key salt, so that the attempt
   * count can be read and incremented while the vault is locked.
   */
  private void setRetryCount(int count) throws DataVaultException {
    setConfigLong("RetryCount", (long) count);
  }

  private int getRetryCount() throws DataVaultException {
    return (int) getConfigLong("RetryCount", 0L, false);
  }

  private void setLastUnlockTime() throws DataVaultException {
    setConfigLong("LastUnlockTime", new Date().getTime());
  }

  private void setLastPasswordResetTime() throws DataVaultException {
    setConfigLong("LastPasswordResetTime", new Date().getTime());
  }

  private int getVersionNumber() throws DataVaultException {
    return (int) getConfigLong("VersionNumber", 1L, true);
  }

  private void checkDeleted() throws DataVaultException {
    if (vaultExists(dataVaultID) == false) {
      throw new DataVaultException("Vault deleted", 3);
    }
  }

  /*
   * Sets a 64-bit integer value to be stored in the local data vault, in its
   * table of "config" items.
   */
  private void setConfigLong(final String key, final long value)
      throws DataVaultException {
    synchronized (lockObject) {
      boolean isRetryConfig = isRetryConfig(key);
      SecretKey encryptionKey;
      encryptionKey = isRetryConfig ? retryEncryptionKey : dbKeyEncryptionKey;
      byte[] hashedKeyBlob = encryptDBKey(encodeString(key), encryptionKey);
      String hashedKeyStr = byteArrayToHashKey(hashedKeyBlob);
      // Replace/Save item
      checkContext();
      ContentValues vals = new ContentValues();
      // This uses the value key because that's what we use when doing reads
      encryptionKey = isRetryConfig ? retryEncryptionKey : valueEncryptionKey;
      byte[] encryptedValue = encrypt(Long.toString(value).getBytes(), encryptionKey);
      vals.put("item_value", encryptedValue);
      int rowsUpdated =
          s_oContentResolver.update(DATA_PROVIDER_URI, vals, 
              "vault_id = ? and item_key = ? and is_config = 1",
              new String[] { dataVaultID, hashedKeyStr });
      if (rowsUpdated == 0) {
        vals.put("vault_id", dataVaultID);
        vals.put("item_key", hashedKeyStr);
        vals.put("is_config", 1);
        s_oContentResolver.insert(DATA_PROVIDER_URI, vals);
      }
    }
  }
  
  private boolean isRetryConfig(String key) {
    return key.equals("RetryCount") || key.equals("RetryLimit");
  }
  
  /*
   * Fetches a 64-bit integer value from the local data vault, assuming it was
   * stored in the table of "config" items using setConfigLong().  Returns the
   * value passed as the second parameter if the requested value does not exist
   * in the local data vault.
   */
  private long getConfigLong(final String key, final long defaultValue,
      final boolean checkUnlocked) throws DataVaultException {
    checkDeleted();
    long returnValue = defaultValue;
    synchronized (lockObject) {
      if (checkUnlocked) {
        checkUnlocked();
      }
      boolean isRetryConfig = isRetryConfig(key);
      // Search for item, return the default if not found
      SecretKey encryptionKey;
      encryptionKey = isRetryConfig ? retryEncryptionKey : dbKeyEncryptionKey;
      byte[] hashedKeyBlob = encryptDBKey(encodeString(key), encryptionKey);
      String hashedKeyStr = byteArrayToHashKey(hashedKeyBlob);
      checkContext();
      Cursor rdr = null;
      try {
        rdr = s_oContentResolver.query(DATA_PROVIDER_URI,
            new String[] { "item_value" },
            "vault_id = ? and item_key = ? and is_config = 1",
            new String[] { dataVaultID, hashedKeyStr }, null);
        if (rdr.moveToFirst()) {
          // This uses the value key because setConfigLong() does too
          encryptionKey = isRetryConfig ? retryEncryptionKey : valueEncryptionKey;
          byte[] value =  decrypt(rdr.getBlob(0), encryptionKey);
          if (value != null) {
            returnValue = Long.parseLong(new String(value));
          }
        }
      } finally {
        if (rdr != null) {
          rdr.close();
        }
      }
    }
    return returnValue;
  }

  /**
   * Sets a boolean value to be stored in the local data vault, in its table of
   * "config" items.
   *
   * @param key
   * @param value
   *
   * @throws DataVaultException
   */
  private void setConfigBool(final String key, final boolean value) throws DataVaultException {
    if (value){
      setConfigLong(key, 1);
    } else {
      setConfigLong(key, 0);
    }
  }

  /**
   * Fetches a boolean value from the local vault, if it was stored in the
   * table of "config" items using setConfigBool().  Returns the value passed
   * as the second parameter if the requested value does not exist in the local
   * data vault.
   *
   * @param key
   * @param defaultValue
   * @param checkUnlockedP
   *
   * @throws DataVaultException
   *
   * @return
   */
  private boolean getConfigBool(final String key, final boolean defaultValue,
      final boolean checkUnlockedP) throws DataVaultException {
    boolean ret = false;
    long x;
    // Fetches a "configb" value from the local data vault
    if (defaultValue) {
      x = 1;
    } else {
      x = 0;
    }
    x = getConfigLong(key, x, checkUnlockedP);
    if (x != 0)
    {
      ret = true;
    }
    return ret;
  }

  /**
   * Stores a raw blob in the table of config items under an already hashed
   * key. A null blob clears the stored value.
   * @param keyHash
   * @param salt
   * @throws DataVaultException
   */
  private void setConfigBlob(String keyHash, byte[] salt) throws DataVaultException {
    synchronized (lockObject) {
      checkContext();
      // Replace/Save item
      ContentValues vals = new ContentValues();
      vals.put("item_value", salt);
      int rowsUpdated = s_oContentResolver.update(DATA_PROVIDER_URI, vals,
          "vault_id = ? and item_key = ? and is_config = 1", new String[] { dataVaultID, keyHash });
      if (rowsUpdated == 0) {
        vals.put("vault_id", dataVaultID);
        vals.put("item_key", keyHash);
        vals.put("is_config", 1);
        // No error checking on the insert here.
        s_oContentResolver.insert(DATA_PROVIDER_URI, vals);
      }
    }
  }

  private byte[] getConfigBlob(String keyHash) throws DataVaultException {
    synchronized (lockObject) {
      checkContext();
      Cursor rdr = null;
      try {
        rdr = s_oContentResolver.query(DATA_PROVIDER_URI,
            new String[] { "item_value" },
            "vault_id = ? and item_key = ? and is_config = 1",
            new String[] { dataVaultID, keyHash }, null);
        if (rdr.moveToFirst()) {
          return rdr.getBlob(0);
        } else {
          return null;
        }
      } finally {
        if (rdr != null) {
          rdr.close();
        }
      }
    }
  }

  /**
   * Checks if the lock timeout for this vault handle has passed and the vault
   * should have already been locked.
   *
   * @throws DataVaultException
   */
  private boolean hasTimeoutElapsed() throws DataVaultException {
    int timeout = (int) getConfigLong("LockTimeout", 0L, false);
    if (timeout > 0) {
      long currentTime = new Date().getTime();
      long lastUnlockTime = getConfigLong("LastUnlockTime", 0L, false);
      // Sanity check - If the lastUnlockTime is greater than now, it has been
      // corrupted.
      if (lastUnlockTime > currentTime) {
        // The date returned was later than now, so indicate the timeout has
        // elapsed
        this.lock();
        return true;
      } else if ((currentTime - lastUnlockTime) > (timeout * 1000L)) {
        // The timeout has passed, but this handle is still unlocked
        this.lock();
        return true;
      }
    }
    return false;
  }

  private void checkUnlocked() throws DataVaultException {
    if (this.isLocked()) {
      throw new DataVaultException("Vault is locked", 8);
    }
  }

  private void checkPasswordExpiration() throws DataVaultException {
    if (hasPasswordExpired()) {
      throw new DataVaultException("Password has expired.", 57);
    }
  }

  /**
   * This method throws an exception in the following circumstances:
   * @throws DataVaultException if password fails to meet the requirements as defined by the password policy
   */
  @SuppressWarnings("null")
  private void checkPasswordCompatibility(char[] passcode, boolean ignoreLockedState) throws DataVaultException {
    DVPasswordPolicy policy = this.internalGetPasswordPolicy(ignoreLockedState);

    /* Default passwords are allowed only if the policy allows them.
     * The default password is null or an empty char[].
     */
    if (!policy.getIsDefaultPasswordAllowed() &&
        (passcode == null || passcode.length == 0)) {
      throw new DataVaultException("Password Violates set password policy", 50);
    }
    if (policy.getIsDefaultPasswordAllowed() && (passcode == null || passcode.length == 0)) {
      // The password length is zero, and the requirements are already met.
      return;
    }

    // Tracking booleans that can be used a little later outside the loop.
    boolean hasDigits = false;
    boolean hasUpper = false;
    boolean hasLower = false;
    boolean hasSpecial = false;

    int passwordLen = passcode.length;
    int numUnique = 0;

    // Looking at each individual character.
    // First, categorize its type.
    // Then, see if it is unique in the word.
    for (int i = 0; i < passcode.length; i++) {
      // Category.
      if ((passcode[i] >= '0') && (passcode[i] <= '9')) {
        hasDigits = true;
      } else if ((passcode[i] >= 'A') && (passcode[i] <= 'Z')) {
        hasUpper = true;
      } else if ((passcode[i] >= 'a') && (passcode[i] <= 'z')) {
        hasLower = true;
      } else {
        hasSpecial = true;
      }

      // Uniqueness.
      boolean isUnique = true;
      for (int j = 0; j < i; j++) {
        if (passcode[j] == passcode[i]) {
          isUnique = false;
          break;
        }
      }
      if (isUnique) {
        numUnique++;
      }
    }

    // Throw each password compatibility error in order that it would be
    // discovered for the list above.
    if (policy.getMinLength() > 0 &&
        passwordLen < policy.getMinLength()) {
      throw new DataVaultException("Password Violates set password policy", 51);
    }
    if (policy.getHasDigits() && !hasDigits) {
      throw new DataVaultException("Password Violates set password policy", 52);
    }
    if (policy.getHasUpper() && !hasUpper) {
      throw new DataVaultException("Password Violates set password policy", 53);
    }
    if (policy.getHasLower() && !hasLower) {
      throw new DataVaultException("Password Violates set password policy", 54);
    }
    if (policy.getHasSpecial() && !hasSpecial) {
      throw new DataVaultException("Password Violates set password policy", 55);
    }
    if (policy.getMinUniqueChars() > 0 &&
        numUnique < policy.getMinUniqueChars()) {
      throw new DataVaultException("Password Violates set password policy", 56);
    }
  }

  private static void checkContext() throws DataVaultException {
    if (context == null) {
      throw new DataVaultException("Context not initialized", 4);
    }
  }

  /**
   * Load ivKey and the retry encryption key
   */
  private void loadDataVault() {
    ivKey = SharedDataVault.loadIVKey(dataVaultID);
    byte[] keySalt = SharedDataVault.loadSalt(dataVaultID, true);
    retryEncryptionKey = deriveEncryptionKey((dataVaultID + "{DDB45DB3-2637-4dd1-9031-00113148FE44}").toCharArray(), keySalt);
  }

  /**
   * Creates salting keys and the vault key encryption key
   * @param passcode
   */
  private void createDataVault(final char[] passcode) {
    // First create and save the DB key salt and IV key used for storing config values
    byte[] dbKeySalt = new byte[32];
    new SecureRandom().nextBytes(dbKeySalt);
    saveSalt(dbKeySalt, dataVaultID, true);
    byte[] valKeySalt = new byte[32];
    new SecureRandom().nextBytes(valKeySalt);
    saveSalt(valKeySalt, dataVaultID, false);
    ivKey = new byte[16];
    new SecureRandom().nextBytes(ivKey);
    saveIVKey(ivKey, dataVaultID);
    retryEncryptionKey = deriveEncryptionKey((dataVaultID + "{DDB45DB3-2637-4dd1-9031-00113148FE44}").toCharArray(), dbKeySalt);
    valueEncryptionKey = deriveEncryptionKey(passcode, valKeySalt);
    dbKeyEncryptionKey = deriveEncryptionKey(passcode, dbKeySalt);
    defaultPasscodeUsed = (passcode == null);
    setConfigLong("VersionNumber", new Long(2));
    setLastPasswordResetTime();
    setLastUnlockTime();
    cleanPassword(passcode);
  }

  private static SecretKeySpec deriveEncryptionKey(char[] password, byte[] salt)
  throws DataVaultException {
    if (salt == null) {
      throw new NullPointerException();
    }
    /*
     * A null password is replaced by the salt bytes.
     */
    SecretKey secretKey;
    try {
      if (password == null) {
        password = new char[salt.length];
        for (int i = 0; i < salt.length; i++) {
          password[i] = (char) salt[i];
        }
      }
      PBEKeySpec spec = new PBEKeySpec(password, salt, 10000, (16*2) * 8);
      secretKey = secretKeyFactory.generateSecret(spec);
      spec.clearPassword();
    } catch(InvalidKeySpecException e) {
      throw new DataVaultException("Key could not be generated", 0, e);
    }
    SecretKeySpec encryptionKey = new SecretKeySpec(secretKey.getEncoded(), "AES");
    return encryptionKey;
  }

  // Loads the key salt or the value salt of the vault.
  private static byte[] loadSalt(final String vaultId, boolean keySalt) {
    if (vaultId == null) {
      throw new DataVaultException("Invalid parameter", 4);
    }
    String saltName = keySalt ? "saltK" : "saltV";
    synchronized (lockObject) {
      checkContext();
      Cursor rdr = null;
      try {
        rdr = s_oContentResolver.query(DATA_PROVIDER_URI,
            new String[] { "item_value" },
            "vault_id = ? and item_key = ? and is_config = 1",
            new String[] { vaultId, saltName }, null);
        if (rdr.moveToFirst()) {
          return rdr.getBlob(rdr.getColumnIndex("item_value"));
        } else {
          return null;
        }
      } finally {
        if (rdr != null) {
          rdr.close();
        }
      }
    } // End synchronized
  }

  private void saveSalt(byte[] salt, String vaultId, boolean keySalt) {
    String saltName;
    if (keySalt) {
      saltName = "saltK";
    } else {
      saltName = "saltV";
    }
    synchronized (lockObject) {
      checkContext();
      // Replace/Save item
      ContentValues vals = new ContentValues();
      vals.put("item_value", salt);
      int rowsUpdated = s_oContentResolver.update(DATA_PROVIDER_URI, vals,
          "vault_id = ? and item_key = ? and is_config = 1", new String[] { vaultId, saltName });
      if (rowsUpdated == 0) {
        vals.put("vault_id", vaultId);
        vals.put("item_key", saltName);
        vals.put("is_config", 1);
        s_oContentResolver.insert(DATA_PROVIDER_URI, vals);
      }
    }
  }

  private static byte[] loadIVKey(final String vaultId) {
    if (vaultId == null) {
      throw new DataVaultException("Invalid parameter", 4);
    }
    String saltName = "ivKey";
    synchronized (lockObject) {
      checkContext();
      Cursor rdr = null;
      try {
        rdr = s_oContentResolver.query(DATA_PROVIDER_URI,
            new String[] { "item_value" },
            "vault_id = ? and item_key = ? and is_config = 1",
            new String[] { vaultId, saltName }, null);
        if (rdr.moveToFirst()) {
          return rdr.getBlob(rdr.getColumnIndex("item_value"));
        } else {
          return null;
        }
      } finally {
        if (rdr != null) {
          rdr.close();
        }
      }
    } // End synchronized
  }

  private void saveIVKey(byte[] ivKey, String vaultId) {
    String saltName = "ivKey";
    synchronized (lockObject) {
      checkContext();
      // Replace/Save item
      ContentValues vals = new ContentValues();
      vals.put("item_value", ivKey);
      int rowsUpdated = s_oContentResolver.update(DATA_PROVIDER_URI, vals,
          "vault_id = ? and item_key = ? and is_config = 1", new String[] { vaultId, saltName });
      if (rowsUpdated == 0) {
        vals.put("vault_id", vaultId);
        vals.put("item_key", saltName);
        vals.put("is_config", 1);
        s_oContentResolver.insert(DATA_PROVIDER_URI, vals);
      }
    }
  } 

  private byte[] encrypt(byte[] eData, SecretKey key)
  throws DataVaultException {
    if (key == null) {
      throw new DataVaultException("Vault is locked", 8);
    }
    if (eData == null) {
      return null;
    }
    try {
      byte[] iv = new byte[16];
      new SecureRandom().nextBytes(iv);
      IvParameterSpec ivParam = new IvParameterSpec(iv);
      aesCBCCipher.init(Cipher.ENCRYPT_MODE, key, ivParam);
      byte[] eDatahash = calculateSHA256(eData).getBytes(); // byte[] for convenience
      byte[] eData2 = new byte[eData.length + eDatahash.length];  // Data with hash appended
      System.arraycopy(eData, 0, eData2, 0, eData.length);
      System.arraycopy(eDatahash, 0, eData2, eData.length, eDatahash.length);
      byte[] ret = aesCBCCipher.doFinal(eData2);	
      // Copy into one output byte array
      byte[] retWithIv = new byte[iv.length + ret.length];
      System.arraycopy(iv, 0, retWithIv, 0, 16);  // Make output the IV followed by data
      System.arraycopy(ret, 0, retWithIv, 16, ret.length);
      return retWithIv;
    } catch (Exception ex) {
      throw new DataVaultException(ex.getMessage(), 7, ex);
    }		
  }

  private byte[] encryptDBKey(byte[] eData, SecretKey key)
  throws DataVaultException {
    if (key == null) {
      throw new DataVaultException("Vault is locked", 8);
    }
    if (eData == null) {
      return null;
    }
    try {
      // Use IV key for encrypting DB keys
      IvParameterSpec ivParam = new IvParameterSpec(ivKey);
      aesCBCCipher.init(Cipher.ENCRYPT_MODE, key, ivParam);
      byte[] ret = aesCBCCipher.doFinal(eData);
      return ret;
    } catch (Exception ex) {
      throw new DataVaultException(ex.getMessage(), 7, ex);
    }
  }

  private boolean isValidDBKeyEncryptionKey(final SecretKey key) throws DataVaultException {
    synchronized (lockObject) {
      byte[] keyBlob = encryptDBKey(encodeString("VersionNumber"), key);
      String keyHash = byteArrayToHashKey(keyBlob);
      Cursor rdr = null;
      try {
        rdr = s_oContentResolver.query(DATA_PROVIDER_URI,
            new String[] { "item_value" },
            "vault_id = ? and item_key = ? and is_config = 1",
            new String[] { dataVaultID, keyHash }, null);
        if (rdr.moveToFirst()) {
          return true;
        } else {
          return false;
        }
      } finally {
        if (rdr != null) {
          rdr.close();
        }
      }
    }
  }

  private boolean hasPasswordExpired() throws DataVaultException {
    int expiration = (int) getConfigLong("PasswordTimeout", 0L, false);
    if (expiration > 0) {
      long currentTime = new Date().getTime();
      long lastPassTime = getConfigLong("LastPasswordResetTime", 0L, false);
      // Sanity check
      if (lastPassTime > currentTime) {
        this.lock();
        return true;
      } else if ((currentTime - lastPassTime) > (expiration * 24L * 60 * 60 * 1000)) {
        return true;
      }
    }
    return false;
  }

  private byte[] decrypt(byte[] eData, SecretKey key)
  throws DataVaultException {
    try {
      if (key == null) {
        throw new DataVaultException("Vault is locked", 8);
      }
      if (eData == null) {
        return null;
      }
      byte[] iv = new byte[16]; // Make sure we have an IV
      byte[] edata = new byte[eData.length - iv.length];
      System.arraycopy(eData, 0, iv, 0, iv.length);
      System.arraycopy(eData, iv.length, edata, 0, edata.length);
      IvParameterSpec ivParam = new IvParameterSpec(iv);
      aesCBCCipher.init(Cipher.DECRYPT_MODE, key, ivParam);
      // Verify SHA256 Value
      byte[] tmpBuf = aesCBCCipher.doFinal(edata);
      if (tmpBuf.length < 64) {
        throw new DataVaultException("No hash code in data record!", 0);
      }
      byte[] hash = new byte[64];
      byte[] retData = new byte[tmpBuf.length - 64];
      System.arraycopy(tmpBuf, tmpBuf.length - 64, hash, 0, 64);
      System.arraycopy(tmpBuf, 0, retData, 0, tmpBuf.length - 64);
      if (!(SharedDataVault.calculateSHA256(retData).equals(new String(hash)))) {
        throw new DataVaultException("Corrupt data record!", 0);
      }
      return retData;
    } catch (Exception ex) {
      throw new DataVaultException(ex.getMessage(), 6, ex);
    }
  }

  private byte[] decryptDBKey(byte[] eData, SecretKey key)
  throws DataVaultException {
    try {
      if (key == null) {
        throw new DataVaultException("Vault is locked", 8);
      }
      if (eData == null) {
        return null;
      }
      // Use static IV key for encryption\decryption
      IvParameterSpec ivParam = new IvParameterSpec(ivKey);
      aesCBCCipher.init(Cipher.DECRYPT_MODE, key, ivParam);
      byte[] retData = aesCBCCipher.doFinal(eData);
      return retData;
    } catch (Exception ex) {
      throw new DataVaultException(ex.getMessage(), 6, ex);
    }
  }
}
