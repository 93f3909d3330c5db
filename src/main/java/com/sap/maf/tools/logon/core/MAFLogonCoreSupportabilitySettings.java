package com.sap.maf.tools.logon.core;

import android.content.Context;

import com.sap.smp.rest.CoreServicesSupportabilitySettings;

/**
 * Singleton wrapper class to specify whether SMP 3.0 supportability
 * library should be used
 * 
 *
 */
public class MAFLogonCoreSupportabilitySettings {
	
	/**
	 * Created on the first getInstance() call and shared by every caller after that.
	 */
	private static MAFLogonCoreSupportabilitySettings inst;
	/**
	 * Defaults to false, so MAFLogger is used until useSupportability(true, ctx) is called.
	 */
	private boolean use_new_library = false;
	private Context ctx = null;
	
	/**
	 * Private constructor for the singleton
	 */
	private MAFLogonCoreSupportabilitySettings() {
		
	}
	
	/**
	 * 
	 * @return the singleton instance of {@link MAFLogonCoreSupportabilitySettings}
	 */
	public static MAFLogonCoreSupportabilitySettings getInstance() {
		if(inst == null) {
			inst = new MAFLogonCoreSupportabilitySettings();
		}
		return inst;
	}
	
	/**
	 * 
	 * @return flag for whether MAF will use the new supportability library
	 */
	public boolean isUsingSupportability() {
		return use_new_library;
	}
	
	/**
	 * 
	 * @param use_new_library decides whether we use new supportability library or not
	 * @param ctx the application context for the new supportability library
	 * 
	 * @throws IllegalArgumentException when {@code ctx} is null and {@code use_new_library} is true
	 */
	public void useSupportability(boolean use_new_library, Context ctx) {
		// The check happens before any field changes, so a rejected call leaves the previous
		// settings in place. Passing false with a null context is allowed and clears the context.
		if(use_new_library && ctx == null) {
			throw new IllegalArgumentException("Context cannot be null in case new "
					+ "supportability library is used.");
		} else {
			this.use_new_library = use_new_library;
			this.ctx = ctx;
			//Pass the value on to the SMP core services settings
			CoreServicesSupportabilitySettings.getInstance().useSupportability(use_new_library, ctx);
		}
	}
	
	/**
	 * 
	 * @return the application context for the new supportability library
	 */
	public Context getApplicationContext() {
		return ctx;
	}
}
