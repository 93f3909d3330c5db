/*
 * Stores named byte and string values for each vault id in the SQLite table DATA_VAULT_2, one row
 * per item, with config rows (is_config = 1) holding the salts, the name IV and the policy, timer
 * and retry settings. PBKDF2 turns the password and two per-vault salts into two AES keys: one
 * encrypts item and config names under a fixed per-vault IV, so a name always gives the same
 * ciphertext and rows can be found by it; the other encrypts values under a random IV with a
 * SHA-256 check. Unlocking derives the name key and accepts it only if it locates the
 * VersionNumber config row; failed attempts are counted under a third key built from the vault id
 * alone, and passing the retry limit deletes the vault. Vaults found only in the older DATA_VAULT
 * table are wrapped and migrated into the new table on their first unlock or password change. A
 * static context must be set through init before most calls, and a single static lock object
 * serializes access to the database and the shared cipher.
 */
package com.sybase.persistence;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Each instance is tied to one vault id; the password-derived keys exist only in its fields, so a
 * null dbKeyEncryptionKey is what makes the instance count as locked.
 */
public class PrivateDataVault extends DataVault
{

   /**
    * Set once by init and shared by every instance; checkContext throws code 4 while it is still
    * null.
    */
   private static Context context;
   /**
    * Config names stored as decimal numbers; migrateData copies a legacy config record only when
    * its name is in one of these three sets.
    */
   private static final Set<String> LONG_CONF_KEYS = new HashSet<String>();
   private static final Set<String> BOOLEAN_CONF_KEYS = new HashSet<String>();
   /**
    * Names whose name and value are both encrypted with retryEncryptionKey instead of the password
    * keys; isRetryConfig tests the same two names.
    */
   private static final Set<String> RETRY_CONF_KEYS = new HashSet<String>();
   /**
    * One monitor for all vaults in the process, guarding the database access and the shared cipher
    * below.
    */
   private static Object lockObject = new Object();
   /**
    * Built once for the class; a missing PBKDF2 provider stops class loading with
    * ExceptionInInitializerError.
    */
   private static final SecretKeyFactory secretKeyFactory;
   /**
    * A single Cipher reused by every encrypt and decrypt call; init followed by doFinal must run
    * without another thread re-initializing it between the two, so these calls rely on lockObject
    * being held.
    */
   private static final Cipher aesCBCCipher;

   /**
    * Derived from the password and saltK; encrypts item names and non-retry config names, and is
    * the field whose null value means locked.
    */
   private SecretKey dbKeyEncryptionKey;
   /**
    * Derived from the password and saltV; encrypts item values and non-retry config values.
    */
   private SecretKey valueEncryptionKey;
   /**
    * Derived from the vault id plus a fixed suffix and saltK, never from the password, so retry
    * settings stay readable and writable while the vault is locked.
    */
   private SecretKey retryEncryptionKey;
   private String dataVaultID;

   /**
    * True when the current keys came from a null password; lock and failed policy checks reset it
    * to false.
    */
   private boolean defaultPasscodeUsed = false;
   /**
    * Fixed 16-byte IV loaded from or saved to the vault's "ivKey" row; it must be set before any
    * name is encrypted or decrypted.
    */
   private byte[] ivKey = null;

   /**
    * Non-null while the vault exists only in the legacy table; unlock, lock, isLocked and the
    * password changers then delegate to it or migrate it.
    */
   private PrivateDataVaultLegacy legacyVault;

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
      // PBKDF2 with HMAC-SHA1 is the only key derivation used, in deriveEncryptionKey.
      try {
         secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
      } catch (NoSuchAlgorithmException e) {
         throw new ExceptionInInitializerError(e);
      }
      try {
         // AES in CBC mode with PKCS5 padding, used both with the fixed name IV and with random
         // value IVs.
         aesCBCCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      } catch (Exception e) {
         throw new ExceptionInInitializerError(e);
      }
   }


   // constructor:
   private PrivateDataVault(String dataVaultID, boolean create, char[] password)
            throws DataVaultException {
      // Null or empty ids fail with code 4 before the lock is taken.
      if (dataVaultID == null || dataVaultID.length() == 0)
         throw new DataVaultException("Invalid parameter", 4);
      this.dataVaultID = dataVaultID;
      // Existence check and creation happen under the lock so no other vault call in this process
      // can interleave between them.
      synchronized (lockObject) {
         checkContext();

         this.dataVaultID = dataVaultID;
         // The public vaultExists looks in both the new and the legacy table, so a legacy-only
         // vault counts as existing here.
         boolean vaultExists = vaultExists(dataVaultID);

         // Opening needs an existing vault (code 3); creating needs a free id (code 1).
         if (!create) {
            if (!vaultExists) {
               throw new DataVaultException("Vault does not exist", 3);
            }
         } else {
            if (vaultExists) {
               throw new DataVaultException("Vault already exists", 1);
            }  
         }

         if (!create) {
            // A vault with no rows in DATA_VAULT_2 is legacy-only and gets wrapped; loadDataVault
            // loads only the IV and the retry key, so an opened vault always starts locked.
            if (!vaultExists(dataVaultID, "DATA_VAULT_2")) {
               legacyVault = new PrivateDataVaultLegacy(dataVaultID);
            } else {
               loadDataVault();
            }
         } else {
            // createDataVault derives the password keys, so a newly created vault starts unlocked.
            createDataVault(password);
         }
      }
   }


   /**
    * Stores the context under the lock and passes the same context to the legacy class, whose
    * vaults this class reads during migration.
    */
   public static void init(Context context)
            throws DataVaultException {
      if (context == null) {
         throw new DataVaultException("Invalid parameter", 4);
      }
      synchronized (lockObject) {
         PrivateDataVault.context = context;
      }
      PrivateDataVaultLegacy.init(context);
   }


   @Deprecated
   public static PrivateDataVault createVault(String dataVaultID, String password, String unused)
            throws DataVaultException {
      // The third argument is ignored; a null password reaches createDataVault as null and so
      // creates a vault under the default, salt-derived key.
      return createVault(dataVaultID, password != null ? password.toCharArray() : null);
   }


   public static PrivateDataVault createVault(String dataVaultID, char[] password)
            throws DataVaultException
   {
      // Creating fails with code 1 if the id exists in either table.
      return new PrivateDataVault(dataVaultID, true, password);
   }


   public static PrivateDataVault getVault(String dataVaultID)
            throws DataVaultException {
      // Returns a locked instance; unlock must be called before values can be read or written.
      return new PrivateDataVault(dataVaultID, false, null);
   }


   /**
    * Removes the legacy vault first when the old table exists, then deletes every DATA_VAULT_2 row
    * with this id, which takes items, config rows, salts and IV in one statement.
    */
   public static void deleteVault(String dataVaultID)
            throws DataVaultException {
      if (dataVaultID == null) {
         throw new DataVaultException("Invalid parameter", 4);
      }
      if (isTable("DATA_VAULT")) {
         PrivateDataVaultLegacy.deleteVault(dataVaultID);
      }
      synchronized (lockObject) {
         checkContext();
         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
         db.getDb().delete("DATA_VAULT_2", "vault_id = ?", new String[] { dataVaultID });
      }
   }


   /**
    * The new table is checked first; the legacy table is queried only after isTable confirms it
    * exists, since querying a missing table would fail.
    */
   public static boolean vaultExists(String dataVaultID)
            throws DataVaultException {
      boolean result = vaultExists(dataVaultID, "DATA_VAULT_2");
      if (!result) {
         // check for legacy vault:
         if (isTable("DATA_VAULT")) {
            result = vaultExists(dataVaultID, "DATA_VAULT");
         }
      }
      return result;
   }


   /**
    * True when at least one row of the given table carries the id; any row, config or item, is
    * enough.
    */
   private static boolean vaultExists(String dataVaultID, String table)
            throws DataVaultException {
      if (dataVaultID == null) {
         throw new DataVaultException("Invalid parameter", 4);
      }
      synchronized (lockObject) {
         checkContext();
         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
         Cursor cursor = db.getDb().query(table, new String[] { "vault_id" },
                  "vault_id = ? ", new String[] { dataVaultID }, null, null, null);
         try {
            return cursor.moveToFirst();
         } finally {
            cursor.close();
         }
      }
   }


   /**
    * Looks the table name up in sqlite_master, so it answers without touching the table itself.
    */
   private static boolean isTable(String table) {
      PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
      Cursor cursor = db.getDb().rawQuery(
               "SELECT name FROM sqlite_master"
               + " WHERE type='table' AND name=?",
               new String[] { table });
      try {
         return cursor.moveToFirst();
      } finally {
         cursor.close();
      }
   }


   /**
    * getPackageInfo throws NameNotFoundException when the fixed package is not installed, which is
    * mapped to false; the argument context is used, not the static one.
    */
   public static boolean isContentProviderInstalled(Context context)
   {
      synchronized (lockObject) {
         try {
            context.getPackageManager().getPackageInfo("com.sybase.dataprovider", 0);
         } catch (PackageManager.NameNotFoundException e) {
            return false;
         }
      }
      return true;
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#unlock(java.lang.String, java.lang.String)
    */
   @Override
   @Deprecated
   public void unlock(String password, String unused) throws DataVaultException {
      // For a legacy vault both strings unlock the old vault and only the first becomes the
      // migrated vault's password; the new vault is then unlocked again with that password, which
      // also applies the expiry and policy checks.
      synchronized (lockObject) {
         if (legacyVault != null) {
            char[] pass1 = password != null ? password.toCharArray() : null;
            char[] pass2 = unused != null ? unused.toCharArray() : null;
            legacyVault.unlock(pass1, pass2, true);
            if (password != null) {
               migrateData(password.toCharArray());
            } else {
               migrateData(null);
            }
         }
         if (password != null) {
            internalUnlock(password.toCharArray(), true);
         } else {
            internalUnlock(null, true);
         }
      }
   }


   /**
    * For a legacy vault, migrateData creates the new vault with this password and leaves it
    * unlocked without expiry or policy checks; otherwise internalUnlock runs them.
    */
   @Override
   public void unlock(char[] password) throws DataVaultException
   {
      synchronized (lockObject) {
         if (legacyVault != null) {
            if (password != null) {
               legacyVault.unlock(password, null,true);
            } else {
               legacyVault.unlock(null, null, true);
            }
            migrateData(password);
         } else {
            internalUnlock(password, true);
         }
      }
   }


   /**
    * Runs in one SQLite transaction: reads all legacy records, deletes the legacy vault, creates a
    * fresh vault with new salts and IV, and rewrites each record. Any RuntimeException, which
    * includes DataVaultException since it is thrown from methods without a throws clause, restores
    * legacyVault and ends the transaction without success so the new rows roll back.
    */
   private void migrateData(char[] password) {
      PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
      // Kept so the catch block can put the legacy vault back if migration fails.
      PrivateDataVaultLegacy legacy = legacyVault;
      db.getDb().beginTransaction();
      try {
         List<DataRecord> data = legacyVault.getDataRecords();
         // Cleared before rewriting because isLocked and the other checks delegate to legacyVault
         // while it is set; with it null they use the new vault's keys set by createDataVault.
         legacyVault = null;
         PrivateDataVaultLegacy.deleteVault(dataVaultID);
         createDataVault(password);
         for (DataRecord each : data) {
            int recordType = each.getType();
            switch (recordType) {
            // Types 0, 2 and 3 are item records and are written as items keeping their type; type
            // 1 records are config entries.
            case 0:
            case 2:
            case 3:
               internalSetValue(each.getKey(), each.getValue(), recordType);
               break;
            case 1:
               if (LONG_CONF_KEYS.contains(each.getKey())
                        || BOOLEAN_CONF_KEYS.contains(each.getKey())
                        || RETRY_CONF_KEYS.contains(each.getKey())) {
                  // Legacy config values are decimal text; a value that does not parse throws
                  // NumberFormatException and triggers the rollback branch.
                  setConfigLong(each.getKey(), Long.parseLong(new String(each.getValue())));
               } else {
                  Log.w("MIGRATION", "Unknown config key: " + each.getKey());
               }
               break;
            }
         }
         // Only reached when every record was written; without it endTransaction discards the
         // whole migration.
         db.getDb().setTransactionSuccessful();
      } catch (RuntimeException e) {
         legacyVault = legacy;
         throw e;
      } finally {
         db.getDb().endTransaction();
      }
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#lock()
    */
   @Override
   public void lock() throws DataVaultException {
      // A legacy vault has nothing to clear here, so the call returns at once.
      if (legacyVault != null) {
         return;
      }
      checkDeleted();
      synchronized (lockObject) {
         // Only the password-derived keys are dropped; retryEncryptionKey is kept so failed
         // unlocks can still be counted.
         valueEncryptionKey = null;
         dbKeyEncryptionKey = null;
         defaultPasscodeUsed = false;
      }
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#isLocked()
    */
   @Override
   public boolean isLocked() throws DataVaultException {
      // Has side effects: a key that no longer finds the VersionNumber row clears the keys and
      // throws, and an elapsed lock timeout locks the vault before returning true.
      if (legacyVault != null) {
         return legacyVault.isLocked();
      }
      checkDeleted();
      synchronized (lockObject) {
         // A null name key is the locked state; it is set only by createDataVault, internalUnlock
         // or modifyPassword.
         if (dbKeyEncryptionKey == null) {
            return true;
         }
         // The key no longer finds the VersionNumber row, for example after the password changed
         // through another instance. The keys are cleared and code 8 is thrown.
         if (!isValidDBKeyEncryptionKey(dbKeyEncryptionKey)) {
            valueEncryptionKey = null;
            dbKeyEncryptionKey = null;
            defaultPasscodeUsed = false;
            throw new DataVaultException("Credentials have changed. Vault is now locked.", 8);
         }
         // hasTimeoutElapsed locks the vault itself before returning true.
         if (hasTimeoutElapsed()) {
            lock();
            return true;
         }
         return false;
      }
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#resetLockTimeout()
    */
   @Override
   public void resetLockTimeout() throws DataVaultException {
      // Requires an unlocked vault, which may itself lock on timeout, then stamps the current time
      // as LastUnlockTime to restart the timeout window.
      checkDeleted();
      synchronized (lockObject) {
         checkUnlocked();
         setLastUnlockTime();
      }
   }


   /**
    * Restarts the password expiry window by stamping the current time as LastPasswordResetTime.
    */
   protected void resetPasswordTimeout() throws DataVaultException {
      checkDeleted();
      synchronized (lockObject) {
         checkUnlocked();
         setLastPasswordResetTime();
      }
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#changePassword(java.lang.String, 
    * java.lang.String)
    */
   @Override
   @Deprecated
   public void changePassword(String oldPass, String newPass)
            throws DataVaultException {
      if (oldPass != null) {
         modifyPassword(oldPass.toCharArray());
      } else {
         modifyPassword(null);
      }
   }


   /**
    * Replaces saltK, re-derives both password keys and rewrites every item and config row under
    * the new keys, all inside one SQLite transaction; the vault must be unlocked and the new
    * password must satisfy the stored policy.
    */
   @Override
   public void modifyPassword(char[] newPass)
            throws DataVaultException
   {
      checkDeleted();
      PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
      SQLiteDatabase sqlDB = db.getDb();
      sqlDB.beginTransaction();
      try {
         synchronized (lockObject) {
            checkUnlocked();
            // The policy is read with checkLocked false, since checkUnlocked has just confirmed
            // the vault is open.
            checkPasswordCompatibility(newPass, false);

            // The old keys are kept so existing names and values can still be decrypted while they
            // are rewritten.
            SecretKey oldValueEncryptionKey = valueEncryptionKey;
            SecretKey oldDbKeyEncryptionKey = dbKeyEncryptionKey;

            // A new saltK makes every encrypted name differ; the saltK row is stored under the
            // plain name "saltK", so it can be overwritten without any key.
            byte[] saltK = new byte[32];
            new SecureRandom().nextBytes(saltK);
            saveSalt(saltK, dataVaultID, true);

            // saltV is reused, so the value key changes only through the new password.
            byte[] saltV = loadSalt(dataVaultID, false);
            valueEncryptionKey = deriveEncryptionKey(newPass, saltV);
            dbKeyEncryptionKey = deriveEncryptionKey(newPass, saltK);

            defaultPasscodeUsed = (newPass == null);

            checkContext();
            List<String> keys = new ArrayList<String>();

            // All encrypted item names are collected first so rows are deleted and inserted only
            // after this cursor is closed.
            Cursor cursor = db.getDb().query("DATA_VAULT_2", new String[] { "item_key" },
                     "vault_id = ? and is_config <> 1", new String[] { dataVaultID }, null, null, null);
            try {
               while (cursor.moveToNext()) {
                  keys.add(cursor.getString(0));
               }
            } finally {
               cursor.close();
            }
            for (int i = 0; i < keys.size(); i++) {
               String key = keys.get(i);
               // The stored name is turned back into ciphertext bytes and decrypted with the old
               // name key to recover the plain name.
               String plainTextKey = decodeString(decryptDBKey(hashKeyToByteArray(key), oldDbKeyEncryptionKey));

               byte[] data = null;
               int recordType = 0;
               cursor = db.getDb().query("DATA_VAULT_2",
                        new String[] { "item_value", "is_config" },
                        "vault_id = ? and item_key = ? and is_config <> 1", new String[] { dataVaultID, key },
                        null, null, null);
               try {
                  // The row's type is read from the is_config column so the rewritten row keeps
                  // it.
                  if (cursor.moveToNext()) {
                     data = cursor.getBlob(0);
                     recordType =  cursor.getInt(1);
                  }
               } finally {
                  cursor.close();
               }

               // The old row is removed before the new one is written.
               db.getDb().delete("DATA_VAULT_2", "vault_id = ? and item_key = ? and is_config <> 1",
                        new String[] { dataVaultID, key });
               if (data != null) {
                  String encryptedKey = byteArrayToHashKey(encryptDBKey(encodeString(plainTextKey), dbKeyEncryptionKey));
                  data = encrypt(decrypt(data, oldValueEncryptionKey), valueEncryptionKey);
                  // Any row already sitting under the new encrypted name is removed so the insert
                  // leaves exactly one row for the name.
                  db.getDb().delete("DATA_VAULT_2", "vault_id = ? and item_key = ? and is_config <> 1",
                           new String[] { dataVaultID, encryptedKey });
                  ContentValues values2 = new ContentValues();
                  values2.put("item_value", data);
                  values2.put("vault_id", dataVaultID);
                  values2.put("item_key", encryptedKey);
                  values2.put("is_config", recordType);
                  long res = db.getDb().insert("DATA_VAULT_2", null, values2);
                  if (res == -1) {
                     // A failed insert throws code 7 and the transaction is not marked successful,
                     // so the database rows roll back.
                     throw new DataVaultException("Error inserting row into DB", 7);
                  }
               }
            }
            // Each name in LONG_CONF_KEYS and BOOLEAN_CONF_KEYS is listed here by hand; a config
            // name added to those sets must also be added here or it can no longer be found after
            // a password change.
            reEncryptConfigValue("LastUnlockTime", oldDbKeyEncryptionKey, dbKeyEncryptionKey,
                     oldValueEncryptionKey, valueEncryptionKey);
            reEncryptConfigValue("LockTimeout", oldDbKeyEncryptionKey, dbKeyEncryptionKey,
                     oldValueEncryptionKey, valueEncryptionKey);
            reEncryptConfigValue("PasswordTimeout", oldDbKeyEncryptionKey, dbKeyEncryptionKey,
                     oldValueEncryptionKey, valueEncryptionKey);
            reEncryptConfigValue("LastPasswordResetTime", oldDbKeyEncryptionKey, dbKeyEncryptionKey,
                     oldValueEncryptionKey, valueEncryptionKey);
            reEncryptConfigValue("VersionNumber", oldDbKeyEncryptionKey, dbKeyEncryptionKey,
                     oldValueEncryptionKey, valueEncryptionKey);
            reEncryptConfigValue("PasswordPolicyEnabled", oldDbKeyEncryptionKey, dbKeyEncryptionKey,
                     oldValueEncryptionKey, valueEncryptionKey);
            reEncryptConfigValue("DefaultPasswordAllowed", oldDbKeyEncryptionKey, dbKeyEncryptionKey,
                     oldValueEncryptionKey, valueEncryptionKey);
            reEncryptConfigValue("MinLength", oldDbKeyEncryptionKey, dbKeyEncryptionKey,
                     oldValueEncryptionKey, valueEncryptionKey);
            reEncryptConfigValue("HasDigits", oldDbKeyEncryptionKey, dbKeyEncryptionKey,
                     oldValueEncryptionKey, valueEncryptionKey);
            reEncryptConfigValue("HasUpper", oldDbKeyEncryptionKey, dbKeyEncryptionKey,
                       oldValueEncryptionKey, valueEncryptionKey);
            reEncryptConfigValue("HasLower", oldDbKeyEncryptionKey, dbKeyEncryptionKey,
                       oldValueEncryptionKey, valueEncryptionKey);
            reEncryptConfigValue("HasSpecial", oldDbKeyEncryptionKey, dbKeyEncryptionKey,
                       oldValueEncryptionKey, valueEncryptionKey);
            reEncryptConfigValue("MinUniqueChars", oldDbKeyEncryptionKey, dbKeyEncryptionKey,
                       oldValueEncryptionKey, valueEncryptionKey);
            SecretKey oldRetryEncryptionKey = retryEncryptionKey;
            // The retry key depends on saltK, which just changed, so it is re-derived and both
            // retry values are moved from the old retry key to the new one.
            retryEncryptionKey = deriveEncryptionKey((dataVaultID + "{DDB45DB3-2637-4dd1-9031-00113148FE44}").toCharArray(), saltK);
            reEncryptConfigValue("RetryLimit", oldRetryEncryptionKey, retryEncryptionKey,
                       oldRetryEncryptionKey, retryEncryptionKey);
            reEncryptConfigValue("RetryCount", oldRetryEncryptionKey, retryEncryptionKey,
                       oldRetryEncryptionKey, retryEncryptionKey);
            // A password change restarts both the lock timeout and the password expiry window.
            setLastUnlockTime();
            setLastPasswordResetTime();
         }
         // Zeroes the caller's array once all rows are written.
         cleanPassword(newPass);
         sqlDB.setTransactionSuccessful();
      } finally {
         sqlDB.endTransaction();
      }
   }


   /**
    * For a legacy vault the old pair unlocks the old vault and newPass becomes the migrated
    * vault's password; newUnused is never read.
    */
   @Override
   @Deprecated
   public void changePassword(String oldPass, String oldUnused, String newPass, String newUnused)
            throws DataVaultException {
      synchronized (lockObject) {
         if (legacyVault != null) {
            char[] pass1 = oldPass != null ? oldPass.toCharArray() : null;
            char[] pass2 = oldUnused != null ? oldUnused.toCharArray() : null;
            legacyVault.unlock(pass1, pass2, true);
            migrateData(newPass != null ? newPass.toCharArray() : null);
         } else {
            modifyPassword(oldPass != null ? oldPass.toCharArray() : null,
                     newPass != null ? newPass.toCharArray() : null);
         }
      }
   }


   /**
    * Without a legacy vault, internalUnlock with checkPasswordPolicy false verifies the old
    * password and counts a failure toward the retry limit, but skips expiry and policy, so an
    * expired password can still be changed; modifyPassword then checks the new one against the
    * policy.
    */
   @Override
   public void modifyPassword(char[] oldPass, char[] newPass)
            throws DataVaultException
   {
      synchronized (lockObject) {
         if (legacyVault != null) {
            if (oldPass != null) {
               legacyVault.unlock(oldPass, null, true);
            } else {
               legacyVault.unlock(null, null, true);
            }
            migrateData(newPass);
         } else {
            // internalUnlock zeroes oldPass after a successful unlock.
            internalUnlock(oldPass, false);
            modifyPassword(newPass);
         }
      }
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#setPasswordPolicy(com.sybase
    * .persistence.DataVault.DVPasswordPolicy)
    */
   @Override
   public void setPasswordPolicy(DVPasswordPolicy policy)
            throws DataVaultException {
      // A null policy stands for the defaults of a new DVPasswordPolicy; every negative number
      // fails with code 4 before anything is written, so a rejected policy leaves the stored
      // settings as they were.
      checkDeleted();
      synchronized (lockObject) {
         checkUnlocked();

         if (policy == null) {
            policy = new DVPasswordPolicy();
         }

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

         // Each setting is stored as an encrypted config number; the two retry settings go under
         // the retry key.
         setConfigBool("DefaultPasswordAllowed", policy.getIsDefaultPasswordAllowed());
         setConfigLong("MinLength", policy.getMinLength());
         setConfigBool("HasDigits", policy.getHasDigits());
         setConfigBool("HasUpper", policy.getHasUpper());
         setConfigBool("HasLower", policy.getHasLower());
         setConfigBool("HasSpecial", policy.getHasSpecial());
         setConfigLong("PasswordTimeout", policy.getExpirationDays());
         setConfigLong("MinUniqueChars", policy.getMinUniqueChars());
         setConfigLong("LockTimeout", policy.getLockTimeout());
         setConfigLong("RetryLimit", policy.getRetryLimit());
         // The vault is locked after saving, so the next unlock checks the current password
         // against the new rules.
         lock();
      }
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#getPasswordPolicy()
    */
   @Override
   public DVPasswordPolicy getPasswordPolicy() throws DataVaultException {
      // Requires an unlocked vault; reading with checkUnlocked false is reserved for checks inside
      // this class.
      return internalGetPasswordPolicy(true);
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#isDefaultPasswordUsed()
    */
   @Override
   public boolean isDefaultPasswordUsed() {
      // While unlocked the flag from the last key derivation is returned; while locked the default
      // key is derived from saltK alone and tested, so true means the vault would open with a null
      // password, and a vault without a saltK row reports false.
      if (legacyVault != null) {
         return legacyVault.isDefaultPasswordUsed();
      } else {
         checkDeleted();
         synchronized (lockObject) {
            if (valueEncryptionKey != null) {
               return defaultPasscodeUsed;
            } else {
               byte[] saltK = loadSalt(dataVaultID, true);
               if (saltK == null) {
                  return false;
               }
               SecretKey defaultKey = deriveEncryptionKey(null, saltK);
               return isValidDBKeyEncryptionKey(defaultKey);
            }
         }
      }
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#setValue(java.lang.String, byte[])
    */
   @Override
   public void setValue(String name, byte[] value) throws DataVaultException {
      // Values are tagged type 3 when the vault has a version number above 0 and type 0 otherwise;
      // getVersionNumber requires an unlocked vault and defaults to 1, and a null value deletes
      // the item.
      if (getVersionNumber() > 0) {
         internalSetValue(name, value, 3);
      } else {
         internalSetValue(name, value, 0);
      }
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#getValue(java.lang.String)
    */
   @Override
   public byte[] getValue(String name) throws DataVaultException {
      // Expects type 3, so in a version 2 vault reading an item stored by setString fails with
      // code 12.
      return internalGetValue(name, 3);
   }


   @Override
   public void setString(String name, String value) throws DataVaultException
   {
      // encodeString turns the text into bytes before encryption; strings are tagged type 2.
      if (getVersionNumber() > 0) {
         internalSetValue(name, encodeString(value), 2);
      } else {
         internalSetValue(name, encodeString(value), 0);
      }
   }


   @Override
   public String getString(String name) throws DataVaultException
   {
      return decodeString(internalGetValue(name, 2));
   }


   /**
    * Finds the row by encrypting the name with the name key and the fixed IV, then decrypts the
    * value; returns null when no row matches.
    */
   private byte[] internalGetValue(String name, int expectedType)
            throws DataVaultException
   {
      checkDeleted();
      synchronized (lockObject) {
         checkUnlocked();
         if (name == null || name.length() == 0) {
            throw new DataVaultException("Name argument may not be empty or null", 4);
         }
         byte[] keyHash = encryptDBKey(encodeString(name), dbKeyEncryptionKey);
         String string64 = byteArrayToHashKey(keyHash);
         checkContext();
         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
         Cursor cursor = db.getDb().query("DATA_VAULT_2", new String[] { "item_value", "is_config" },
                  "vault_id = ? and item_key = ? and is_config <> 1", new String[] { dataVaultID, string64 },
                  null, null, null);
         try {
            if (cursor.moveToNext()) {
               byte[] data = cursor.getBlob(0);
               // The type check runs only for vaults above version 1, which includes every vault
               // created by createDataVault (version 2).
               if (data != null && getVersionNumber() > 1) {
                  int type = cursor.getInt(1);
                  // type 0 matches any requested type
                  if (expectedType != 0 && type != 0 && type != expectedType) {
                     throw new DataVaultException("Name argument may not be empty or null", 12);
                  }
               }
               return decrypt(data, valueEncryptionKey);
            }
         } finally {
            cursor.close();
         }
         return null;
      }
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#deleteValue(java.lang.String)
    */
   @Override
   public void deleteValue(String name) throws DataVaultException {
      // setValue with null reaches internalSetValue, which deletes the row instead of writing one.
      checkDeleted();
      synchronized (lockObject) {
         checkUnlocked();
         this.setValue(name, null);
      }
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#getDataNames()
    */
   @Override
   public DVDataName[] getDataNames() throws DataVaultException {
      // Lists every non-config row of the vault, decrypting each stored name with the name key; a
      // row with a null name is listed with an empty name, and the type comes from the is_config
      // column.
      List<DVDataName> result = new ArrayList<DVDataName>();
      checkDeleted();
      synchronized (lockObject) {
         checkUnlocked();
         checkContext();
         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
         Cursor cursor = db.getDb().query("DATA_VAULT_2", new String[] { "item_key", "is_config" },
                  "vault_id = ? and is_config <> 1", new String[] { dataVaultID }, null, null, null);
         try {
            while (cursor.moveToNext()) {
               String hashName = cursor.getString(0);
               DVDataName nextResult = new DVDataName();
               nextResult.setName("");
               if (hashName != null) {
                  String nameString =  decodeString(decryptDBKey(hashKeyToByteArray(hashName),
                           dbKeyEncryptionKey));
                  nextResult.setName(nameString);
               }
               nextResult.setType(cursor.getInt(1));
               result.add(nextResult);
            }
         } finally {
            cursor.close();
         }
      }
      return result.toArray(new DVDataName[0]);
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#setLockTimeout(int)
    */
   @Override
   public void setLockTimeout(int timeout) throws DataVaultException {
      // The timeout is in seconds, as hasTimeoutElapsed multiplies it by 1000; 0 disables
      // automatic locking.
      checkDeleted();
      if (timeout < 0) {
         throw new DataVaultException("Numeric argument may not be negative", 4);
      }
      checkUnlocked();
      setConfigLong("LockTimeout", timeout);
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#getLockTimeout()
    */
   @Override
   public int getLockTimeout() throws DataVaultException {
      // Requires an unlocked vault; 0 when no timeout was ever stored.
      return (int) getConfigLong("LockTimeout", 0, true);
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#setRetryLimit(int)
    */
   @Override
   public void setRetryLimit(int limit) throws DataVaultException {
      // Stored under retryEncryptionKey; 0 means failed unlocks are counted but never delete the
      // vault.
      checkDeleted();
      if (limit < 0) {
         throw new DataVaultException("Numeric argument may not be negative", 4);
      }
      checkUnlocked();
      setConfigLong("RetryLimit", limit);
   }


   /* (non-Javadoc)
    * @see com.sybase.persistence.DataVault#getRetryLimit()
    */
   @Override
   public int getRetryLimit() throws DataVaultException {
      // Does not require an unlocked vault, since the retry key is available while locked.
      return (int) getConfigLong("RetryLimit", 0, false);
   }


   /**
    * Verifies the password by deriving the name key and testing it, counts failures, then derives
    * the value key and optionally enforces expiry and policy; the caller holds lockObject.
    */
   private void internalUnlock(char[] password, boolean checkPasswordPolicy)
            throws DataVaultException {
      checkDeleted();
      byte[] saltK = loadSalt(dataVaultID, true);
      // A vault with no saltK row cannot be unlocked and fails with code 4.
      if (saltK == null) {
         throw new DataVaultException("Invalid Credentials", 4);
      }
      dbKeyEncryptionKey = deriveEncryptionKey(password, saltK);
      if (!isValidDBKeyEncryptionKey(dbKeyEncryptionKey)) {
         dbKeyEncryptionKey = null;

         // Retry values are read and written with the retry key, which works even though the
         // password key was just rejected.
         int retryLimit = (int) getConfigLong("RetryLimit", 0, false);
         int retryCount = getRetryCount();
         retryCount++;
         // Example: with a limit of 3 the first three failures store counts 1 to 3 and the fourth
         // makes the count 4, which exceeds 3 and deletes the vault; code 5 is thrown in both
         // cases.
         if (retryLimit > 0 && retryCount > retryLimit) {
            deleteVault(dataVaultID);
         } else {
            setRetryCount(retryCount);
         }

         throw new DataVaultException("Invalid Credentials", 5);
      }
      // The value key is derived only after the name key has been accepted.
      byte[] saltV = loadSalt(dataVaultID, false);
      valueEncryptionKey = deriveEncryptionKey(password, saltV);

      defaultPasscodeUsed = (password == null);

      // Expiry is checked before policy. On either failure the password was still correct, so the
      // retry count is reset. The keys are cleared, so the vault stays locked.
      if (checkPasswordPolicy) {
         try {
            this.checkPasswordExpiration();
            this.checkPasswordCompatibility(password, false);
         } catch (DataVaultException dve) {
            // password is expired or violates the policy
            setRetryCount(0);
            valueEncryptionKey = null;
            dbKeyEncryptionKey = null;
            defaultPasscodeUsed = false;
            throw dve;
         }
      }

      // A successful unlock clears the failure count, starts the timeout window and zeroes the
      // caller's password array.
      setRetryCount(0);
      setLastUnlockTime();
      cleanPassword(password);
   }


   /**
    * Overwrites every character with NUL so the password does not stay in the caller's array; a
    * null array is ignored.
    */
   private void cleanPassword(char[] password) {
      if (password != null) {
         for (int i = 0; i < password.length; i++) {
            password[i] = '\0';
         }
      }
   }


   /**
    * Writes by updating the existing row first and inserting only when no row matched, so the
    * recordType argument applies only to new rows and an existing row keeps its original type.
    */
   private void internalSetValue(String name, byte[] value, int recordType)
            throws DataVaultException {
      checkDeleted();
      synchronized (lockObject) {
         checkUnlocked();
         if (name == null || name.length() == 0) {
            throw new DataVaultException("Name argument may not be empty or null", 4);
         }
         byte[] keyHash = encryptDBKey(encodeString(name), dbKeyEncryptionKey);
         String string64 = byteArrayToHashKey(keyHash);

         checkContext();
         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
         // A null value deletes the row; deleting a name that was never stored changes nothing and
         // raises no error.
         if (value == null) {
            db.getDb().delete("DATA_VAULT_2", "vault_id = ? and item_key = ? and is_config <> 1",
                     new String[] { dataVaultID, string64 });
         } else {
            ContentValues values = new ContentValues();
            values.put("item_value", encrypt(value, valueEncryptionKey));
            int rows = db.getDb().update("DATA_VAULT_2", values,
                     "vault_id = ? and item_key = ? and is_config <> 1",
                  new String[] { dataVaultID, string64 });
            if (rows == 0) {
               values.put("vault_id", dataVaultID);
               values.put("item_key", string64);
               values.put("is_config", recordType);
               long res = db.getDb().insert("DATA_VAULT_2", null, values);
               // insert returns -1 on failure, which is reported as code 7.
               if (res == -1) {
                  throw new DataVaultException("Error inserting row into DB", 7);
               }
            }
         }
      }
   }


   /**
    * Reads the row under the name encrypted with the old key and deletes that row. If a
    * value existed, it is re-encrypted with the new value key and written under the name encrypted
    * with the new key.
    */
   private void reEncryptConfigValue(String name, SecretKey oldDbKeyEncryptionKey,
            SecretKey dbKeyEncryptionKey, SecretKey oldValueEncryptionKey,
            SecretKey valueEncryptionKey) throws DataVaultException {
      // Raw ciphertext is moved through getConfigBlob and setConfigBlob because setConfigLong and
      // getConfigLong always use the key fields of the instance and cannot be given the old keys;
      // the old row is deleted even when it held no value.
      String key = byteArrayToHashKey(encryptDBKey(encodeString(name), oldDbKeyEncryptionKey));
      byte[] data = getConfigBlob(key);
      PrivateVaultDatabase.getInstance(context).getDb().delete("DATA_VAULT_2",
               "vault_id = ? and item_key = ? and is_config = 1", new String[] { dataVaultID, key });
      if (data != null) {
         data = encrypt(decrypt(data, oldValueEncryptionKey), valueEncryptionKey);
         key = byteArrayToHashKey(encryptDBKey(encodeString(name), dbKeyEncryptionKey));
         setConfigBlob(key, data);
      }
   }


   /**
    * Missing settings fall back to defaults: a default password is allowed, every character class
    * is off and all numbers are 0.
    */
   private DVPasswordPolicy internalGetPasswordPolicy(boolean checkUnlocked)
            throws DataVaultException  {
      checkDeleted();
      synchronized (lockObject) {
         if (checkUnlocked) {
            checkUnlocked();
         }
         DVPasswordPolicy policy = new DVPasswordPolicy();
         policy.setIsDefaultPasswordAllowed(getConfigBool("DefaultPasswordAllowed", true, false));
         policy.setMinLength((int) getConfigLong("MinLength", 0, false));
         policy.setHasDigits(getConfigBool("HasDigits", false, false));
         policy.setHasUpper(getConfigBool("HasUpper", false, false));
         policy.setHasLower(getConfigBool("HasLower", false, false));
         policy.setHasSpecial(getConfigBool("HasSpecial", false, false));
         policy.setExpirationDays((int) getConfigLong("PasswordTimeout", 0, false));
         policy.setMinUniqueChars((int) getConfigLong("MinUniqueChars", 0, false));
         policy.setLockTimeout((int) getConfigLong("LockTimeout", 0, false));
         policy.setRetryLimit((int) getConfigLong("RetryLimit", 0, false));
         return policy;
      }
   }


   /**
    * The count is stored under the retry key, so it can be updated after a failed unlock.
    */
   private void setRetryCount(int retryCount) throws DataVaultException {
      setConfigLong("RetryCount", retryCount);
   }


   private int getRetryCount() throws DataVaultException {
      return (int) getConfigLong("RetryCount", 0, false);
   }


   /**
    * Stores milliseconds since the epoch, which hasTimeoutElapsed compares against the current
    * time.
    */
   private void setLastUnlockTime() throws DataVaultException {
      setConfigLong("LastUnlockTime", new Date().getTime());
   }


   private void setLastPasswordResetTime() throws DataVaultException {
      setConfigLong("LastPasswordResetTime", new Date().getTime());
   }


   private int getVersionNumber() throws DataVaultException {
      // Reading the version requires an unlocked vault; a vault without the row counts as version
      // 1, while vaults created by createDataVault store 2.
      return (int) getConfigLong("VersionNumber", 1, true);
   }


   /**
    * Fails with code 3 when the id is in neither table, so a vault deleted through another
    * instance or by the retry limit is caught on the next call.
    */
   private void checkDeleted() throws DataVaultException
   {
      if (!vaultExists(dataVaultID)) {
         throw new DataVaultException("Vault deleted", 3);
      }
   }


   /**
    * Stores the number as decimal text, for example a lock timeout of 300 as the encrypted bytes
    * of "300"; retry names use the retry key for both name and value, other names use the name key
    * and the value key, so any other name needs an unlocked vault.
    */
   private void setConfigLong(String key, long value) throws DataVaultException
   {
      checkDeleted();
      boolean isRetryConfig = isRetryConfig(key);
      synchronized (lockObject) {
         SecretKey encryptionKey = isRetryConfig ? retryEncryptionKey : dbKeyEncryptionKey;
         byte[] keyHash = encryptDBKey(encodeString(key), encryptionKey);
         String keyHash64 = byteArrayToHashKey(keyHash);
         checkContext();
         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);

         ContentValues values = new ContentValues();
         SecretKey configEncryptionKey = isRetryConfig ? retryEncryptionKey : valueEncryptionKey;
         values.put("item_value", encrypt(Long.toString(value).getBytes(), configEncryptionKey));
         int rows = db.getDb().update("DATA_VAULT_2", values,
                  "vault_id = ? and item_key = ? and is_config = 1", new String[] { dataVaultID, keyHash64 });
         if (rows == 0) {
            values.put("vault_id", dataVaultID);
            values.put("item_key", keyHash64);
            values.put("is_config", 1);
            db.getDb().insert("DATA_VAULT_2", null, values);
         }
      }
   }


   /**
    * Must agree with RETRY_CONF_KEYS, since the key choice in setConfigLong and getConfigLong
    * depends on it.
    */
   private boolean isRetryConfig(String key) {
      return key.equals("RetryCount") || key.equals("RetryLimit");
   }


   /**
    * Returns defaultValue when no row exists; a row that fails to decrypt throws code 6, and text
    * that is not a number throws NumberFormatException.
    */
   private long getConfigLong(String key, long defaultValue, boolean checkUnlocked)
            throws DataVaultException
   {
      checkDeleted();

      boolean isRetryConfig = isRetryConfig(key);
      synchronized (lockObject) {
         if (checkUnlocked) {
            checkUnlocked();
         }
         SecretKey encryptionKey = isRetryConfig ? retryEncryptionKey : dbKeyEncryptionKey;
         byte[] keyHash = encryptDBKey(encodeString(key), encryptionKey);

         String keyHash64 = byteArrayToHashKey(keyHash);

         checkContext();
         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
         Cursor cursor = db.getDb().query("DATA_VAULT_2", new String[] { "item_value" },
                  "vault_id = ? and item_key = ? and is_config = 1",
                  new String[] { dataVaultID, keyHash64 }, null, null, null);
         try {
            if (cursor.moveToNext()) {
               byte[] res = decrypt(cursor.getBlob(0), isRetryConfig ? retryEncryptionKey : valueEncryptionKey);
               if (res != null) {
                  return Long.parseLong(new String(res));
               }
            }
         } finally {
            cursor.close();
         }
      }
      return defaultValue;
   }


   private void setConfigBool(String key, boolean value) throws DataVaultException
   {
      // true is stored as 1 and false as 0.
      setConfigLong(key, value ? 1 : 0);
   }


   private boolean getConfigBool(String key, boolean defaultValue, boolean checkUnlocked)
            throws DataVaultException
   {
      // Any stored number other than 0 reads as true; the default is passed through as 1 or 0.
      return getConfigLong(key, defaultValue ? 1 : 0, checkUnlocked) != 0;
   }


   /**
    * Stores the bytes as given under a name the caller has already encrypted; no encryption
    * happens here.
    */
   private void setConfigBlob(String key, byte[] value) throws DataVaultException
   {
      synchronized (lockObject) {
         checkContext();
         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
         ContentValues values = new ContentValues();
         values.put("item_value", value);
         int rows = db.getDb().update("DATA_VAULT_2", values,
                  "vault_id = ? and item_key = ? and is_config = 1", new String[] { dataVaultID, key });
         if (rows == 0) {
            values.put("vault_id", dataVaultID);
            values.put("item_key", key);
            values.put("is_config", 1);
            db.getDb().insert("DATA_VAULT_2", null, values);
         }
      }
   }


   /**
    * Returns the stored ciphertext undecrypted, or null when no config row has this encrypted
    * name.
    */
   private byte[] getConfigBlob(String key) throws DataVaultException {
      synchronized (lockObject) {
         checkContext();
         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
         Cursor cursor = db.getDb().query("DATA_VAULT_2", new String[] { "item_value" },
                  "vault_id = ? and item_key = ? and is_config = 1", new String[] { dataVaultID, key },
                  null, null, null);
         try {
            if (cursor.moveToNext()) {
               return cursor.getBlob(0);
            }
         } finally {
            cursor.close();
         }
      }
      return null;
   }


   /**
    * Returns true, after locking, once more than LockTimeout seconds have passed since
    * LastUnlockTime; a timeout of 0 never expires.
    */
   private boolean hasTimeoutElapsed() throws DataVaultException {
      int lockTimeout = (int) getConfigLong("LockTimeout", 0, false);
      if (lockTimeout > 0) {
         long now = new Date().getTime();
         long lastUnlock = getConfigLong("LastUnlockTime", 0, false);
         if (lastUnlock > now) {
            // apparently someone's moved the clock back. Err on the safe side.
            lock();
            return true;
         }
         // Example: a 60 second timeout with lastUnlock 1,000,000 ms and now 1,060,001 ms gives
         // 60,001 > 60,000, so the vault locks; 1000L keeps the product in long arithmetic.
         if (now - lastUnlock > lockTimeout * 1000L) {
            lock();
            return true;
         }
      }
      return false;
   }


   /**
    * Goes through isLocked, so it may also throw code 8 for changed credentials or lock the vault
    * on timeout before throwing.
    */
   private void checkUnlocked() throws DataVaultException {
      if (isLocked()) {
         throw new DataVaultException("Vault is locked", 8);
      }
   }


   /**
    * An expired password fails with code 57.
    */
   private void checkPasswordExpiration() throws DataVaultException  {
      if (hasPasswordExpired()) {
         throw new DataVaultException("Password has expired.", 57);
      }
   }


   /**
    * A null or empty password counts as the default password: it fails with code 50 when the
    * policy forbids it and otherwise skips every other rule.
    */
   private void checkPasswordCompatibility(char[] password, boolean checkLocked) throws DataVaultException {
      DVPasswordPolicy policy = internalGetPasswordPolicy(checkLocked);
      if (!policy.getIsDefaultPasswordAllowed()
               && (password == null || password.length == 0)) {
         throw new DataVaultException(
                  "Password Violates set password policy", 50);
      }

      // Don't do the following checks on the default password.
      if (policy.getIsDefaultPasswordAllowed()
               && (password == null || password.length == 0)) {
         return;
      }

      int length = password.length;
      boolean hasDigits = false;
      boolean hasUpper = false;
      boolean hasLower = false;
      boolean hasSpecial = false;
      int uniqueChars = 0;
      // Characters are classed by ASCII range only; anything outside 0-9, A-Z and a-z, including
      // spaces and non-ASCII letters, counts as special.
      for (int i = 0; i < password.length; i++) {
         int next = password[i];
         if (next >= (int) '0' && next <= (int) '9') {
            hasDigits = true;
         } else if (next >= (int) 'A' && next <= (int) 'Z') {
            hasUpper = true;
         } else if (next >= (int) 'a' && next <= (int) 'z') {
            hasLower = true;
         } else {
            hasSpecial = true;
         }
         boolean isUnique = true;
         // A character is unique when it does not occur earlier in the array; example "aAb1a" has
         // length 5, lower, upper and digit but no special, and 4 unique characters.
         for (int j = 0; j < i; j++) {
            if (password[j] == password[i]) {
               isUnique = false;
               break;
            }
         }
         if (isUnique) {
            uniqueChars++;
         }
      }
      // Rules are checked in this order, so a password breaking several rules reports the first:
      // length 51, digits 52, upper 53, lower 54, special 55, unique characters 56.
      if (policy.getMinLength() > 0 && length < policy.getMinLength()) {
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
      if (policy.getMinUniqueChars() > 0
               && uniqueChars < policy.getMinUniqueChars()) {
         throw new DataVaultException("Password Violates set password policy", 56);
      }
   }


   /**
    * Static calls need the context from init because the database instance is obtained from it.
    */
   private static void checkContext() throws DataVaultException {
      if (PrivateDataVault.context == null) {
         throw new DataVaultException("Context not initialized", 4);
      }
   }


   /**
    * Opens an existing vault without any password: only the IV and the retry key are loaded, so
    * the instance stays locked until unlock.
    */
   private void loadDataVault() {
      // The IV must be in place before any name is encrypted, including the key test in
      // isValidDBKeyEncryptionKey.
      ivKey = loadIVKey(dataVaultID);

      byte[] rootSalt = loadSalt(this.dataVaultID, true);
      // The retry key is derived from the vault id, so the retry settings can be
      // read and written while the vault is locked.
      retryEncryptionKey = deriveEncryptionKey((dataVaultID + "{DDB45DB3-2637-4dd1-9031-00113148FE44}").toCharArray(), rootSalt);
   }


   /**
    * Generates fresh 32-byte saltK and saltV and a 16-byte name IV, stores them under plain config
    * names so they can be read before any key exists, and derives all three keys; no password
    * policy is applied here.
    */
   private void createDataVault(char[] password) {
      byte[] saltK = new byte[32];
      new SecureRandom().nextBytes(saltK);
      saveSalt(saltK, dataVaultID, true);
      byte[] saltV = new byte[32];
      new SecureRandom().nextBytes(saltV);
      saveSalt(saltV, dataVaultID, false);
      ivKey = new byte[16];
      new SecureRandom().nextBytes(ivKey);
      saveIVKey(ivKey, dataVaultID);

      // The retry key is derived from the vault id, so the retry settings can be
      // read and written while the vault is locked.
      retryEncryptionKey = deriveEncryptionKey((dataVaultID + "{DDB45DB3-2637-4dd1-9031-00113148FE44}").toCharArray(), saltK);

      valueEncryptionKey = deriveEncryptionKey(password, saltV);
      dbKeyEncryptionKey = deriveEncryptionKey(password, saltK);
      defaultPasscodeUsed = (password == null);

      // set config data
      setConfigLong("VersionNumber", 2);
      setLastPasswordResetTime();
      setLastUnlockTime();
      // Zeroes the password array passed in, including the one migrateData hands over.
      cleanPassword(password);
   }


   /**
    * Derives a 256-bit AES key with PBKDF2, 1000 iterations; a null salt throws
    * NullPointerException.
    */
   private static SecretKeySpec deriveEncryptionKey(char[] password, byte[] salt) throws DataVaultException {
      if (salt == null) {
         throw new NullPointerException();
      }
      SecretKey key;
      try {
         // A null password is replaced by the salt bytes cast to characters, each byte
         // sign-extended so 0xFF becomes 0xFFFF; the default key thus depends only on the stored
         // salt.
         if (password == null) {
            password = new char[salt.length];
            for (int i = 0; i < salt.length; i++) {
               password[i] = (char) salt[i];
            }
         }
         PBEKeySpec pbeSpec = new PBEKeySpec(password, salt, 1000, 256);
         key = secretKeyFactory.generateSecret(pbeSpec);
         // Clears the password copy held by the spec; the caller's array is cleared separately by
         // cleanPassword.
         pbeSpec.clearPassword();
      } catch (InvalidKeySpecException e) {
         throw new DataVaultException("Key could not be generated", 0, e);
      }
      return new SecretKeySpec(key.getEncoded(), "AES");
   }


   /**
    * Reads the salt stored under the plain config name "saltK" or "saltV"; returns null when the
    * vault has none.
    */
   private static byte[] loadSalt(String dataVaultID, boolean isKey) {
      if (dataVaultID == null) {
         throw new DataVaultException("Invalid parameter", 4);
      }
      String vaultID = isKey ? "saltK" : "saltV";
      synchronized (lockObject) {
         checkContext();

         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
         Cursor cursor = db.getDb().query("DATA_VAULT_2", new String[] { "item_value" },
                  "vault_id = ? and item_key = ? and is_config = 1",
                  new String[] { dataVaultID, vaultID }, null, null, null);
         try {
            if (cursor.moveToNext()) {
               return cursor.getBlob(cursor.getColumnIndex("item_value"));
            }
         } finally {
            cursor.close();
         }
      }
      return null;
   }


   /**
    * Update first, insert when no row matched, so repeated calls keep one salt row per kind.
    */
   private void saveSalt(byte[] salt, String dataVaultID, boolean isKey) {
      String vaultID = isKey ? "saltK" : "saltV";
      synchronized (lockObject) {
         checkContext();

         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
         ContentValues values = new ContentValues();
         values.put("item_value", salt);
         int rows = db.getDb().update("DATA_VAULT_2", values,
                  "vault_id = ? and item_key = ? and is_config = 1", new String[] { dataVaultID, vaultID });
         if (rows == 0) {
            values.put("vault_id", dataVaultID);
            values.put("item_key", vaultID);
            values.put("is_config", 1);
            db.getDb().insert("DATA_VAULT_2", null, values);
         }
      }
   }


   /**
    * Reads the IV stored under the plain config name "ivKey"; returns null when absent.
    */
   private static byte[] loadIVKey(String dataVaultID) {
      if (dataVaultID == null) {
         throw new DataVaultException("Invalid parameter", 4);
      }
      String vaultID = "ivKey";
      synchronized (lockObject) {
         checkContext();

         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
         Cursor cursor = db.getDb().query("DATA_VAULT_2", new String[] { "item_value" }, 
                  "vault_id = ? and item_key = ? and is_config = 1", new String[] { dataVaultID, vaultID },
                  null, null, null);
         try {
            if (cursor.moveToNext()) {
               return cursor.getBlob(cursor.getColumnIndex("item_value"));
            }
         } finally {
            cursor.close();
         }
      }
      return null;
   }


   /**
    * Same update-then-insert pattern as saveSalt, keeping one IV row per vault.
    */
   private void saveIVKey(byte[] iv, String dataVaultID) {
      String vaultID = "ivKey";
      synchronized (lockObject) {
         checkContext();

         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
         ContentValues values = new ContentValues();
         values.put("item_value", iv);
         int rows = db.getDb().update("DATA_VAULT_2", values,
                  "vault_id = ? and item_key = ? and is_config = 1", new String[] { dataVaultID, vaultID });
         if (rows == 0) {
            values.put("vault_id", dataVaultID);
            values.put("item_key", vaultID);
            values.put("is_config", 1);
            db.getDb().insert("DATA_VAULT_2", null, values);
         }
      }
   }


   /**
    * Output is a random 16-byte IV followed by AES-CBC of the data with its SHA-256 digest string
    * appended; a null key throws code 8 even for null data, and other failures throw code 7.
    */
   private byte[] encrypt(byte[] data, SecretKey encryptionKey) throws DataVaultException {
      if (encryptionKey == null) {
         throw new DataVaultException("Vault is locked", 8);
      }
      if (data == null) {
         return null;
      }
      try {
         byte[] iv = new byte[16];
         new SecureRandom().nextBytes(iv);
         IvParameterSpec ivspec = new IvParameterSpec(iv);
         aesCBCCipher.init(Cipher.ENCRYPT_MODE, encryptionKey, ivspec);
         // decrypt strips exactly 64 trailing bytes, so the digest string must encode to 64 bytes;
         // example: a 5-byte value plus 64 digest bytes is 69, padded to 80, stored as 96 bytes
         // with the IV.
         byte[] hash = calculateSHA256(data).getBytes();
         byte[] hashedData = new byte[data.length + hash.length];
         System.arraycopy(data, 0, hashedData, 0, data.length);
         System.arraycopy(hash, 0, hashedData, data.length, hash.length);
         byte[] encryptedData = aesCBCCipher.doFinal(hashedData);
         byte[] ivAndEncryptedData = new byte[iv.length + encryptedData.length];
         System.arraycopy(iv, 0, ivAndEncryptedData, 0, 16);
         System.arraycopy(encryptedData, 0, ivAndEncryptedData, 16, encryptedData.length);
         return ivAndEncryptedData;
      } catch (Exception e) {
         throw new DataVaultException(e.getMessage(), 7, e);
      }
   }


   /**
    * Uses the fixed vault IV so a name always encrypts to the same bytes, which is what lets rows
    * be looked up by encrypted name; example: a 10-byte name gives 16 bytes and a 16-byte name
    * gives 32, since PKCS5 always adds padding.
    */
   private byte[] encryptDBKey(byte[] data, SecretKey encryptionKey) throws DataVaultException {
      if (encryptionKey == null) {
         throw new DataVaultException("Vault is locked", 8);
      }
      if (data == null) {
         return null;
      }
      try {
         IvParameterSpec ivspec = new IvParameterSpec(ivKey);
         aesCBCCipher.init(Cipher.ENCRYPT_MODE, encryptionKey, ivspec);
         byte[] encryptedData = aesCBCCipher.doFinal(data);
         return encryptedData;
      } catch (Exception e) {
         throw new DataVaultException(e.getMessage(), 7, e);
      }
   }


   /**
    * A key is accepted when encrypting "VersionNumber" with it and the vault IV yields the name of
    * an existing config row; nothing is decrypted, so a wrong key just finds no row.
    */
   private boolean isValidDBKeyEncryptionKey(SecretKey dbKeyEncryptionKey) throws DataVaultException {
      synchronized (lockObject) {
         byte[] testKey = encodeString("VersionNumber");
         byte[] encryptedTestKey = encryptDBKey(testKey, dbKeyEncryptionKey);
         String encryptionKey = byteArrayToHashKey(encryptedTestKey);
         PrivateVaultDatabase db = PrivateVaultDatabase.getInstance(context);
         Cursor cursor = db.getDb().query("DATA_VAULT_2", new String[] { "item_value" }, "vault_id = ?"
                  + " and item_key = ? and is_config = 1", new String[] { dataVaultID, encryptionKey }, null, null, null);
         try {
            if (cursor.moveToNext()) {
               return true;
            }
            return false;
         } finally {
            cursor.close();
         }
      }
   }


   /**
    * Returns true once more than PasswordTimeout days have passed since LastPasswordResetTime; 0
    * days never expires.
    */
   private boolean hasPasswordExpired() throws DataVaultException
   {
      int passwordTimeoutDays = (int) getConfigLong("PasswordTimeout", 0, false);
      if (passwordTimeoutDays > 0) {
         long now = new Date().getTime();
         long lastPasswordReset = getConfigLong("LastPasswordResetTime", 0, false);
         if (lastPasswordReset > now) {
            // apparently someone's moved the clock back.
            // expire the password to err on the safe side.
            lock();
            return true;
         }
         // Example: 90 days is 7,776,000,000 ms, beyond int range, so 24L forces the product into
         // long arithmetic.
         if (now - lastPasswordReset > passwordTimeoutDays * 24L * 60 * 60 * 1000) {
            return true;
         }
      }
      return false;
   }


   /**
    * Reverses encrypt: the first 16 bytes are the IV, the last 64 decrypted bytes are the digest,
    * and the digest is recomputed and compared; every failure inside, including the locked check
    * and the digest checks, comes out as code 6 wrapping the original.
    */
   private byte[] decrypt(byte[] encryptedData, SecretKey encryptionKey) throws DataVaultException {
      try {
         if (encryptionKey == null) {
            throw new DataVaultException("Vault is locked", 8);
         }
         if (encryptedData == null) {
            return null;
         }
         byte[] iv = new byte[16];
         // Input shorter than 16 bytes makes a negative array length here, which also surfaces as
         // code 6.
         byte[] encryptedDataOnly = new byte[encryptedData.length - 16];
         System.arraycopy(encryptedData, 0, iv, 0, 16);
         System.arraycopy(encryptedData, 16, encryptedDataOnly, 0, encryptedDataOnly.length);

         IvParameterSpec ivspec = new IvParameterSpec(iv);
         aesCBCCipher.init(Cipher.DECRYPT_MODE, encryptionKey, ivspec);
         byte[] res = aesCBCCipher.doFinal(encryptedDataOnly);
         if (res.length < 64) {
            throw new DataVaultException("No hash code in data record!", 0);
         }
         byte[] hash = new byte[64];
         byte[] data = new byte[res.length - 64];
         System.arraycopy(res, res.length - 64, hash, 0, 64);
         System.arraycopy(res, 0, data, 0, res.length - 64);
         if (!calculateSHA256(data).equals(new String(hash))) {
            throw new DataVaultException("Corrupt data record!", 0);
         }
         return data;
      } catch (Exception e) {
         throw new DataVaultException(e.getMessage(), 6, e);
      }
   }


   /**
    * Inverse of encryptDBKey with the same fixed IV; a wrong key usually fails on padding, and
    * every failure comes out as code 6.
    */
   private byte[] decryptDBKey(byte[] encryptedData, SecretKey encryptionKey) throws DataVaultException
   {
      try {
         if (encryptionKey == null) {
            throw new DataVaultException("Vault is locked", 8);
         }
         if (encryptedData == null) {
            return null;
         }
         IvParameterSpec ivspec = new IvParameterSpec(ivKey);
         aesCBCCipher.init(Cipher.DECRYPT_MODE, encryptionKey, ivspec);
         byte[] originalData = aesCBCCipher.doFinal(encryptedData);
         return originalData;
      } catch (Exception e) {
         throw new DataVaultException(e.getMessage(), 6, e);
      }
   }

}
