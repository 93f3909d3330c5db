/*
 * Wraps one PrivateDataVault, an encrypted key-value store named by vaultId, with create, open,
 * lock, remove and typed read/write operations for logon data. init must run first: it sets up the
 * vault library, the logger, the context and the optional encryption-key bridge, and attaches to
 * an existing vault. unlockStore then opens the vault with either the user passcode or no
 * passcode, moves values over when the stored VK_VERSION differs, hands a stored key to the
 * encryption bridge and seeds connection-id cookies. The passcode is kept in the vault only as a
 * salted SHA-256 hex digest, so changeApplicationPassword can check it while the vault is open.
 */
package com.sap.maf.tools.logon.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.sap.maf.tools.logon.core.LogonCore;
import com.sap.maf.tools.logon.core.LogonCoreListener;
import com.sap.maf.tools.logon.core.MAFLogonCoreSupportabilitySettings;
import com.sap.maf.tools.logon.core.util.EncryptionManagerReflection;
import com.sap.maf.utilities.logger.MAFLogger;
import com.sap.smp.client.supportability.ClientLogger;
import com.sap.smp.client.supportability.Supportability;
import com.sybase.persistence.DataVault;
import com.sybase.persistence.DataVaultException;
import com.sybase.persistence.PrivateDataVault;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Holds mutable state: dataVault stays null until init finds an existing vault or createStore
 * makes one, and removeStore sets it back to null. Most public methods check it and throw
 * DataVaultException with a numeric code when it is absent or locked. Error paths log through
 * MAFLogger when supportability is enabled and through smpLogger otherwise.
 */
public class SecureStoreManager {

	private static final String LOG_TAG = "SECURE_STORE_MANAGER";

	/**
	 * Compared with the vault's VK_VERSION value in unlockStore, and any mismatch triggers the
	 * migration block there.
	 */
	private static final String VERSION = "1.2";
	/**
	 * These three keys are read during migration and their values are moved to the VK_ENDPOINT_*
	 * keys.
	 */
	private static final String VAULT_VARIABLE_ID_ENDPOINTUSER = "VAULT_VARIABLE_ID_ENDPOINTUSER";
	private static final String VAULT_VARIABLE_ID_ENDPOINTPASSWORD = "VAULT_VARIABLE_ID_ENDPOINTPASSWORD";
	private static final String VAULT_VARIABLE_ID_ENDPOINTURL = "VAULT_VARIABLE_ID_ENDPOINTURL";
	/**
	 * Used as the salt for the vault password and also as the prefix hashed before the passcode in
	 * passcodeDigest.
	 */
	private static final String MAF_INTERNAL_LOGON_MANAGER_VAULT_SALT = "MAF_INTERNAL_LOGON_MANAGER_VAULT_SALT";
	/**
	 * Vault key under which the hex passcode digest is stored.
	 */
	private static final String MAF_INTERNAL_LOGON_MANAGER_VAULT_PW = "MAF_INTERNAL_LOGON_MANAGER_VAULT_PW";
	private static final String COOKIE_SUP_APPCID = "X-SUP-APPCID";
	private static final String COOKIE_SMP_APPCID = "X-SMP-APPCID";
	private static final String EMPTY = "";
	private static final String MSG_NO_VAULT = "No vault is present!";
	/**
	 * Fixed charset for digest input and output, so hashes do not depend on the platform default
	 * encoding.
	 */
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private PrivateDataVault dataVault;
	private boolean changePasscodeInitialized;
	/**
	 * Starts at 0 on the first changeApplicationPassword call and grows by one for each rejected
	 * current passcode while the vault is open.
	 */
	private int changePasscodeRetryCount;
	private String vaultId;
	private Context ctx;
	/**
	 * Set on the first pass through the cookie block of unlockStore, so that block runs at most
	 * once for this instance.
	 */
	private volatile boolean appCidCookieRestored;
	private ClientLogger smpLogger;
	/**
	 * Stays null when init cannot build the bridge, and unlockStore then skips the key handoff.
	 */
	private EncryptionManagerReflection cryptRef;

	/**
	 * Creates and immediately unlocks a new vault under id. With a passcode, the vault is
	 * protected by pass and the fixed salt, and the passcode digest is stored for later checks.
	 * With a null pass, null password and salt are used. Writing VK_VERSION here means a fresh
	 * vault skips the migration in unlockStore. A null id is logged and rejected with code 4
	 * without touching any field.
	 */
	public void createStore(String pass, String id) throws DataVaultException {
		if (id != null) {
			vaultId = id;
			if (pass != null) {
				dataVault = PrivateDataVault.createVault(id, pass,
						MAF_INTERNAL_LOGON_MANAGER_VAULT_SALT);
				dataVault.unlock(pass, MAF_INTERNAL_LOGON_MANAGER_VAULT_SALT);
				// Only the digest is stored, never the passcode itself; passcodeMatches compares
				// against it.
				dataVault.setString(MAF_INTERNAL_LOGON_MANAGER_VAULT_PW,
						passcodeDigest(pass));
			} else {
				dataVault = PrivateDataVault.createVault(id, null, null);
				dataVault.unlock(null, null);
			}
			dataVault.setString(
					"VK_VERSION",
					VERSION);
		} else {
			if (MAFLogonCoreSupportabilitySettings.getInstance()
					.isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, "Create store was called with null id!");
			} else {
				smpLogger.logError("Create store was called with null id!");
			}
			throw new DataVaultException(
					"Create store was called with null id!",
					4);
		}
	}

	/**
	 * Deletes the vault on disk and forgets it. A missing vault or a null id is only logged as a
	 * warning, not thrown. The fields are cleared only when a vault actually existed and was
	 * deleted.
	 */
	public void removeStore() throws DataVaultException {
		if (vaultId != null) {
			if (PrivateDataVault.vaultExists(vaultId)) {
				PrivateDataVault.deleteVault(vaultId);
				dataVault = null;
				vaultId = null;
				if (MAFLogonCoreSupportabilitySettings.getInstance()
						.isUsingSupportability()) {
					MAFLogger.i(LOG_TAG, "removeStore: Vault is removed!");
				} else {
					smpLogger.logInfo("removeStore: Vault is removed!");
				}
			} else {
				if (MAFLogonCoreSupportabilitySettings.getInstance()
						.isUsingSupportability()) {
					MAFLogger.w(LOG_TAG,
							"removeStore: No vault, so nothing is removed!");
				} else {
					smpLogger
							.logWarning("removeStore: No vault, so nothing is removed!");
				}
			}
		} else {
			if (MAFLogonCoreSupportabilitySettings.getInstance()
					.isUsingSupportability()) {
				MAFLogger.w(LOG_TAG, "removeStore: null vault id!");
			} else {
				smpLogger.logWarning("removeStore: null vault id!");
			}
		}
	}

	/**
	 * Opens the vault, runs a one-time migration, then prepares dependent state. getPwdOn picks
	 * the unlock path, so a vault without a user passcode opens with null password and salt
	 * whatever the argument is. Throws code 3 when no vault is loaded.
	 */
	public void unlockStore(String password) throws DataVaultException {
		if (dataVault != null) {
			if (getPwdOn()) {
				dataVault.unlock(password, MAF_INTERNAL_LOGON_MANAGER_VAULT_SALT);
				if (password != null) {
					// Rewriting the digest after each passcode unlock means passcodeMatches finds
					// the current digest form afterwards.
					dataVault.setString(MAF_INTERNAL_LOGON_MANAGER_VAULT_PW,
							passcodeDigest(password));
				}
			} else {
				dataVault.unlock(null, null);
			}
			// Vault from an older version: move the stored values to the current keys
			if (!VERSION.equals(dataVault
					.getString("VK_VERSION"))) {
				// The version is written first, so if a later step throws, the next unlock does
				// not repeat the migration.
				dataVault.setString(
						"VK_VERSION",
						VERSION);
				String key1 = dataVault.getString(VAULT_VARIABLE_ID_ENDPOINTUSER);
				String key2 = dataVault
						.getString(VAULT_VARIABLE_ID_ENDPOINTPASSWORD);
				String key3 = dataVault.getString(VAULT_VARIABLE_ID_ENDPOINTURL);
				// The endpoint values move only when all three are present; otherwise the old keys
				// stay as they are.
				if (key1 != null && key2 != null && key3 != null) {
					addDataToStore("VK_ENDPOINT_USER",
							key1);
					addDataToStore(
							"VK_ENDPOINT_PASSWORD",
							key2);
					addDataToStore("VK_ENDPOINT_URL",
							key3);
					dataVault.deleteValue(VAULT_VARIABLE_ID_ENDPOINTUSER);
					dataVault.deleteValue(VAULT_VARIABLE_ID_ENDPOINTPASSWORD);
					dataVault.deleteValue(VAULT_VARIABLE_ID_ENDPOINTURL);
				}
				// Connection settings are copied from the private preference file into the vault.
				// Missing preferences fall back to an empty string, false or "0", so
				// addDataToStore never receives null here.
				SharedPreferences sytemProperties = ctx.getSharedPreferences(
						"MAF_PREFERENCE_FILE", Context.MODE_PRIVATE);
				addDataToStore(
						"VK_HOST_NAME",
						sytemProperties
								.getString(
										LogonCore.SharedPreferenceKeys.PREFERENCE_ID_SUPSERVERURL
												.toString(),
								EMPTY));
				addDataToStore(
						"VK_HOST_PORT",
						sytemProperties
								.getString(
										LogonCore.SharedPreferenceKeys.PREFERENCE_ID_SUPSERVERPORT
												.toString(),
								EMPTY));
				addDataToStore(
						"VK_ISHTTPS",
						String.valueOf(sytemProperties
								.getBoolean(
										LogonCore.SharedPreferenceKeys.PREFERENCE_ID_HTTPSSTATUS
												.toString(),
								false)));
				addDataToStore(
						"VK_RESOURCEPATH",
						sytemProperties
								.getString(
										LogonCore.SharedPreferenceKeys.PREFERENCE_ID_URLSUFFIX
												.toString(),
								EMPTY));
				addDataToStore(
						"VK_FARMID",
						sytemProperties
								.getString(
										LogonCore.SharedPreferenceKeys.PREFERENCE_ID_SUPSERVERFARMID
												.toString(),
								"0"));
				addDataToStore(
						"VK_SEC_CONFIG",
						sytemProperties
								.getString(
										LogonCore.SharedPreferenceKeys.PREFERENCE_ID_SECCONFIG
												.toString(),
								EMPTY));
				addDataToStore(
						"VK_GATEWAYCLIENT",
						sytemProperties
								.getString(
										LogonCore.SharedPreferenceKeys.PREFERENCE_ID_GATEWAYCLIENT
												.toString(),
								EMPTY));
				addDataToStore(
						"VK_DOMAIN",
						sytemProperties
								.getString(
										LogonCore.SharedPreferenceKeys.PREFERENCE_ID_SUPSERVERDOMAIN
												.toString(),
								EMPTY));
				// Records the lock timeout the vault had before the setTimeout(0) call below.
				addDataToStore(
						"VK_TIMEOUT",
						String.valueOf(dataVault
								.getLockTimeout()));
			}
			// On every unlock the lock countdown is restarted and the timeout is then set to 0;
			// the earlier value is kept only in VK_TIMEOUT when the migration ran.
			resetTimeout();
			setTimeout(0);
			// A stored VK_SMP_KEY is passed to the encryption bridge only when init managed to
			// build it.
			String encKey = getDataFromStore("VK_SMP_KEY");
			if (encKey != null && cryptRef != null) {
				cryptRef.setEncryptionKey(encKey, ctx);
			}
			// Restore the application connection id cookies once per process
			if (!appCidCookieRestored) {
				// The flag is set before any work, so if the connection id, the endpoint or a
				// CookieManager is missing, seeding is not tried again on later unlocks.
				appCidCookieRestored = true;
				HttpCookie c;
				boolean smpIdRestored = false;
				boolean supIdRestored = false;
				// When no default cookie handler exists, a CookieManager is installed so that HTTP
				// clients using the default handler see the seeded cookies.
				CookieHandler appCookieHandler = CookieHandler.getDefault();
				if (appCookieHandler == null) {
					appCookieHandler = new CookieManager();
					CookieHandler.setDefault(appCookieHandler);
				}
				if (appCookieHandler instanceof CookieManager) {
					String appCID = getDataFromStore("VK_CONNECTION_ID");
					URI uri = null;
					// A malformed endpoint URL leaves uri null, which quietly skips cookie
					// seeding.
					try {
						String ep = getDataFromStore("VK_ENDPOINT_URL");
						if (ep != null) {
							uri = new URI(ep);
						}
					} catch (URISyntaxException e) {
					}
					if (appCID != null && uri != null) {
						CookieManager appCookieManager = (CookieManager) appCookieHandler;
						CookieStore store = appCookieManager.getCookieStore();
						List<HttpCookie> cookies = store.getCookies();
						// Scans every cookie in the store, whatever its domain, and an existing
						// cookie of either name stops that name from being added. Example: a store
						// already holding X-SMP-APPCID gets only X-SUP-APPCID added.
						for (HttpCookie cookie : cookies) {
							if (COOKIE_SMP_APPCID.equals(cookie.getName())) {
								smpIdRestored = true;
							} else if (COOKIE_SUP_APPCID
									.equals(cookie.getName())) {
								supIdRestored = true;
							}
							if (smpIdRestored && supIdRestored) {
								break;
							}
						}
						if (!smpIdRestored) {
							// Both cookies carry the same connection id, path "/" and a max age of
							// 864000 seconds (ten days), scoped to the endpoint host.
							c = new HttpCookie(COOKIE_SMP_APPCID, appCID);
							c.setPath("/");
							c.setMaxAge(864000l);
							c.setDomain(uri.getHost());
							store.add(uri, c);
						}
						if (!supIdRestored) {
							c = new HttpCookie(COOKIE_SUP_APPCID, appCID);
							c.setPath("/");
							c.setMaxAge(864000l);
							c.setDomain(uri.getHost());
							store.add(uri, c);
						}
					}
				}
			}
		} else {
			if (MAFLogonCoreSupportabilitySettings.getInstance()
					.isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, "Vault doesn't exist!");
			} else {
				smpLogger.logError("Vault doesn't exist!");
			}
			throw new DataVaultException("Vault doesn't exist!",
					3);
		}
	}

	/**
	 * Locks only a vault that is open; with no vault loaded it does nothing instead of throwing.
	 */
	public void lockStore() throws DataVaultException {
		if (dataVault != null) {
			if (!dataVault.isLocked()) {
				dataVault.lock();
			}
		}
	}

	/**
	 * Asks the vault library whether a vault with vaultId exists on disk, independent of whether
	 * this instance has it loaded or unlocked.
	 */
	public boolean isStoreAvailable() {
		if (PrivateDataVault.vaultExists(vaultId)) {
			return true;
		} else {
			if (dataVault != null) {
				removeStore();
			}
		}
		return false;
	}

	/**
	 * True only when a vault is loaded and unlocked; in every other case the read and write
	 * methods below throw.
	 */
	public boolean isStoreOpen() throws DataVaultException {
		if (dataVault != null) {
			if (!dataVault.isLocked()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Stores text as UTF-8 bytes through setValue, so getDataFromStore decodes it back with the
	 * same charset. The checks run in this order: no vault (3), locked (8), null id or data (4).
	 */
	public void addDataToStore(String id, String data)
			throws DataVaultException {
		if (dataVault != null) {
			if (!dataVault.isLocked()) {
				if (id != null && data != null) {
					try {
						dataVault.setValue(id, data.getBytes("UTF-8"));
					} catch (UnsupportedEncodingException e) {
						if (MAFLogonCoreSupportabilitySettings.getInstance()
								.isUsingSupportability()) {
							MAFLogger.e(LOG_TAG, "Unsupported format!", e);
						} else {
							smpLogger.logError("Unsupported format!", e);
						}
						DataVaultException ex = new DataVaultException(
								"Unsupported format!",
								2);
						ex.initCause(e);
						throw ex;
					}
				} else {
					if (MAFLogonCoreSupportabilitySettings.getInstance()
							.isUsingSupportability()) {
						MAFLogger.e(LOG_TAG, "Invalid key (null)!");
					} else {
						smpLogger.logError("Invalid key (null)!");
					}
					throw new DataVaultException("Invalid key (null)!",
							4);
				}
			} else {
				if (MAFLogonCoreSupportabilitySettings.getInstance()
						.isUsingSupportability()) {
					MAFLogger.e(LOG_TAG, "Vault is locked!");
				} else {
					smpLogger.logError("Vault is locked!");
				}
				throw new DataVaultException("Vault is locked!",
						8);
			}
		} else {
			if (MAFLogonCoreSupportabilitySettings.getInstance()
					.isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, MSG_NO_VAULT);
			} else {
				smpLogger.logError(MSG_NO_VAULT);
			}
			throw new DataVaultException(MSG_NO_VAULT,
					3);
		}
	}

	/**
	 * Returns null for a missing key instead of throwing. The value is fetched twice, once for the
	 * null check and once to decode it.
	 */
	public String getDataFromStore(String id) throws DataVaultException {
		if (dataVault != null) {
			if (!dataVault.isLocked()) {
				try {
					if (dataVault.getValue(id) != null) {
						return new String(dataVault.getValue(id), "UTF-8");
					} else {
						return null;
					}
				} catch (UnsupportedEncodingException e) {
					if (MAFLogonCoreSupportabilitySettings.getInstance()
							.isUsingSupportability()) {
						MAFLogger.e(LOG_TAG, "Unsupported format!", e);
					} else {
						smpLogger.logError("Unsupported format!", e);
					}
					DataVaultException ex = new DataVaultException(
							"Unsupported format!",
							2);
					ex.initCause(e);
					throw ex;
				}
			} else {
				if (MAFLogonCoreSupportabilitySettings.getInstance()
						.isUsingSupportability()) {
					MAFLogger.e(LOG_TAG, "Vault is locked!");
				} else {
					smpLogger.logError("Vault is locked!");
				}
				throw new DataVaultException("Vault is locked!",
						8);
			}
		} else {
			if (MAFLogonCoreSupportabilitySettings.getInstance()
					.isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, MSG_NO_VAULT);
			} else {
				smpLogger.logError(MSG_NO_VAULT);
			}
			throw new DataVaultException(MSG_NO_VAULT,
					3);
		}
	}

	/**
	 * Unlike the String overload, only the id is checked; data goes to setValue as given, null
	 * included.
	 */
	public void addDataToStore(String id, byte[] data)
			throws DataVaultException {
		if (dataVault != null) {
			if (!dataVault.isLocked()) {
				if (id != null) {
					dataVault.setValue(id, data);
				} else {
					if (MAFLogonCoreSupportabilitySettings.getInstance()
							.isUsingSupportability()) {
						MAFLogger.e(LOG_TAG, "Invalid key (null)!");
					} else {
						smpLogger.logError("Invalid key (null)!");
					}
					throw new DataVaultException("Invalid key (null)!",
							4);
				}
			} else {
				if (MAFLogonCoreSupportabilitySettings.getInstance()
						.isUsingSupportability()) {
					MAFLogger.e(LOG_TAG, "Vault is locked!");
				} else {
					smpLogger.logError("Vault is locked!");
				}
				throw new DataVaultException("Vault is locked!",
						8);
			}
		} else {
			if (MAFLogonCoreSupportabilitySettings.getInstance()
					.isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, MSG_NO_VAULT);
			} else {
				smpLogger.logError(MSG_NO_VAULT);
			}
			throw new DataVaultException(MSG_NO_VAULT,
					3);
		}
	}

	/**
	 * Returns the raw stored bytes or null when the key is absent, with the same no-vault and
	 * locked checks as getDataFromStore.
	 */
	public byte[] getByteDataFromStore(String id) throws DataVaultException {
		if (dataVault != null) {
			if (!dataVault.isLocked()) {
				if (dataVault.getValue(id) != null) {
					return dataVault.getValue(id);
				} else {
					return null;
				}
			} else {
				if (MAFLogonCoreSupportabilitySettings.getInstance()
						.isUsingSupportability()) {
					MAFLogger.e(LOG_TAG, "Vault is locked!");
				} else {
					smpLogger.logError("Vault is locked!");
				}
				throw new DataVaultException("Vault is locked!",
						8);
			}
		} else {
			if (MAFLogonCoreSupportabilitySettings.getInstance()
					.isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, MSG_NO_VAULT);
			} else {
				smpLogger.logError(MSG_NO_VAULT);
			}
			throw new DataVaultException(MSG_NO_VAULT,
					3);
		}
	}

	public void setLogonCoreListener(LogonCoreListener listener) {
	}

	/**
	 * Must run before any method that can log through smpLogger, since that logger is assigned
	 * only here.
	 */
	public void init(Context pCtx, String pVaultId) throws DataVaultException {
		smpLogger = Supportability.getInstance().getClientLogger(pCtx,
				"com.sap.smp.logoncore");
		PrivateDataVault.init(pCtx);
		if (MAFLogonCoreSupportabilitySettings.getInstance()
				.isUsingSupportability()) {
			MAFLogger.i(LOG_TAG, "DataVault initialization successfully finished");
		} else {
			smpLogger.logInfo("DataVault initialization successfully finished");
		}
		if (PrivateDataVault.vaultExists(pVaultId)) {
			dataVault = PrivateDataVault.getVault(pVaultId);
		} else {
			// When pVaultId has no vault but this instance still held one, that vault is deleted
			// from disk under the old vaultId, which is replaced only below.
			if (dataVault != null) {
				if (vaultId != null) {
					PrivateDataVault.deleteVault(vaultId);
				}
				dataVault = null;
			}
		}
		this.ctx = pCtx;
		this.vaultId = pVaultId;
		// Any failure to build the encryption bridge is logged and leaves cryptRef null; init
		// still completes.
		try {
			cryptRef = new EncryptionManagerReflection();
		} catch (ClassNotFoundException e1) {
			if (MAFLogonCoreSupportabilitySettings.getInstance()
					.isUsingSupportability()) {
				MAFLogger.i(LOG_TAG,
						"EncryptionKeyManager not found, offline caching disabled");
			} else {
				smpLogger
						.logInfo("EncryptionKeyManager not found, offline caching disabled");
			}
		} catch (InstantiationException e1) {
			if (MAFLogonCoreSupportabilitySettings.getInstance()
					.isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, e1.getLocalizedMessage());
			} else {
				smpLogger.logError(e1.getLocalizedMessage());
			}
		} catch (IllegalAccessException e1) {
			if (MAFLogonCoreSupportabilitySettings.getInstance()
					.isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, e1.getLocalizedMessage());
			} else {
				smpLogger.logError(e1.getLocalizedMessage());
			}
		}
	}

	/**
	 * Ignored when no vault is loaded.
	 */
	public void setSecureStorePasswordPolicy(DataVault.DVPasswordPolicy policy)
			throws DataVaultException {
		if (dataVault != null) {
			dataVault.setPasswordPolicy(policy);
		}
	}

	/**
	 * Changes or removes the passcode along two paths. A locked vault passes currentPassword to
	 * the library's changePassword: a null new password and salt turn the passcode off, and a
	 * vault without a passcode gets one using null current values. An open vault is checked here:
	 * with a passcode on, currentPassword must match the stored digest, or the call throws code 5
	 * and increments the counter. Example: passcode on, vault open, currentPassword null, so the
	 * counter goes from 0 to 1 and nothing changes.
	 */
	public void changeApplicationPassword(String currentPassword,
			String newPassword) throws DataVaultException {
		if (!changePasscodeInitialized) {
			changePasscodeInitialized = true;
			changePasscodeRetryCount = 0;
		}
		if (dataVault.isLocked()) {
			// With the vault locked, the passcode off and newPassword null, neither branch runs
			// and nothing changes.
			if (newPassword == null && getPwdOn()) {
				dataVault.changePassword(currentPassword,
						MAF_INTERNAL_LOGON_MANAGER_VAULT_SALT, null, null);
			} else if (newPassword != null) {
				if (getPwdOn()) {
					dataVault.changePassword(currentPassword,
							MAF_INTERNAL_LOGON_MANAGER_VAULT_SALT,
							newPassword,
							MAF_INTERNAL_LOGON_MANAGER_VAULT_SALT);
				} else {
					dataVault.changePassword(null, null, newPassword,
							MAF_INTERNAL_LOGON_MANAGER_VAULT_SALT);
				}
			}
		} else {
			if (getPwdOn()) {
				if (currentPassword == null) {
					if (changePasscodeRetryCount >= dataVault.getPasswordPolicy()
							.getRetryLimit()) {
					}
					changePasscodeRetryCount++;
					throw new DataVaultException("Invalid passcode.",
							5);
				} else if (!passcodeMatches(currentPassword)) {
					if (changePasscodeRetryCount >= dataVault.getPasswordPolicy()
							.getRetryLimit()) {
					}
					changePasscodeRetryCount++;
					throw new DataVaultException("Invalid passcode",
							5);
				}
			}
			// The open vault is changed without passing the current passcode, which was already
			// checked above.
			if (newPassword != null) {
				dataVault.changePassword(newPassword,
						MAF_INTERNAL_LOGON_MANAGER_VAULT_SALT);
			} else {
				dataVault.changePassword(null, null);
			}
		}
		// The digest is refreshed whenever a new passcode is set, so later open-vault checks
		// compare against it.
		if (newPassword != null) {
			dataVault.setString(MAF_INTERNAL_LOGON_MANAGER_VAULT_PW,
					passcodeDigest(newPassword));
		}
	}

	/**
	 * First compares the stored value with the digest of pass using MessageDigest.isEqual, whose
	 * running time does not depend on where the arrays first differ. It then falls back to the
	 * decimal text of String.hashCode.
	 */
	private boolean passcodeMatches(String pass) throws DataVaultException {
		String stored = dataVault.getString(MAF_INTERNAL_LOGON_MANAGER_VAULT_PW);
		if (MessageDigest.isEqual(stored.getBytes(UTF8),
				passcodeDigest(pass).getBytes(UTF8))) {
			return true;
		}
		// Values written by older versions
		return stored.equals(Integer.toString(pass.hashCode()));
	}

	/**
	 * Hashes the UTF-8 bytes of the salt constant followed by those of the passcode, then
	 * hex-encodes the 32-byte result as 64 lowercase characters. Each byte becomes two digits:
	 * 0x3A gives "3a". The high nibble comes from (b >> 4) & 0xf, where the mask also strips sign
	 * extension from negative bytes.
	 */
	private static String passcodeDigest(String pass) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update(MAF_INTERNAL_LOGON_MANAGER_VAULT_SALT.getBytes(UTF8));
			byte[] d = md.digest(pass.getBytes(UTF8));
			StringBuilder sb = new StringBuilder(d.length * 2);
			for (byte b : d) {
				sb.append(Character.forDigit((b >> 4) & 0xf, 16));
				sb.append(Character.forDigit(b & 0xf, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide SHA-256, so this is rethrown unchecked instead of
			// being declared.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Unlike the setter, throws code 3 when no vault is loaded.
	 */
	public DataVault.DVPasswordPolicy getSecureStorePasswordPolicy()
			throws DataVaultException {
		if (dataVault != null) {
			return dataVault.getPasswordPolicy();
		} else {
			if (MAFLogonCoreSupportabilitySettings.getInstance()
					.isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, MSG_NO_VAULT);
			} else {
				smpLogger.logError(MSG_NO_VAULT);
			}
			throw new DataVaultException(MSG_NO_VAULT,
					3);
		}
	}

	/**
	 * Passcode counts as on whenever the vault is not using its default password; requires a
	 * loaded vault.
	 */
	public boolean getPwdOn() {
		return !dataVault.isDefaultPasswordUsed();
	}

	/**
	 * Restarts the vault's lock countdown, and does nothing when no vault is loaded.
	 */
	public void resetTimeout() {
		if (dataVault != null) {
			dataVault.resetLockTimeout();
		}
	}

	/**
	 * Sets the lock timeout value, and does nothing when no vault is loaded.
	 */
	public void setTimeout(int timeout) {
		if (dataVault != null) {
			dataVault.setLockTimeout(timeout);
		}
	}
}
