package com.sap.maf.tools.logon.core;

import com.sap.maf.uicontrols.settingscreen.MAFSecureStore;

/**
 * 
 * 
 * Proxy class used to facilitate secure store access from maf UI controls
 */
public class SecureStoreProxy implements MAFSecureStore {

	private LogonCore lgCore;

	/**
	 * 
	 * Default constructor
	 */
	public SecureStoreProxy() {
		// The LogonCore instance is captured once, when the proxy is constructed.
		lgCore = LogonCore.getInstance();
	}

	/**
	 * 
	 * Get string object from secure store
	 * 
	 * @param key
	 *            String key
	 * @return Value for the specified key
	 */
	@Override
	public String getObjectFromStore(String key) {
		try {
			return lgCore.getObjectFromStore(key);
		} catch (LogonCoreException e) {
			// The checked exception is wrapped as unchecked because this override cannot declare
			// LogonCoreException; the original is kept as the cause.
			throw new IllegalArgumentException("Secure store access error!", e);
		}
	}

	/**
	 * 
	 * Add string object to secure store
	 * 
	 * @param key
	 *            String key
	 * @param value
	 *            String value
	 */
	@Override
	public void addObjectToStore(String key, String value) {
		try {
			lgCore.addObjectToStore(key, value);
		} catch (LogonCoreException e) {
			throw new IllegalArgumentException("Secure store access error!", e);
		}
	}

}
