package com.sap.maf.tools.logon.core;

import static com.sap.maf.tools.logon.core.MAFLogonCoreSupportabilitySettings.getInstance;

import com.sap.maf.tools.logon.core.LogonCore.AfariaStatus;
import com.sap.maf.tools.logon.core.LogonCore.Channel;
import com.sap.maf.tools.logon.core.LogonCore.DVType;
import com.sap.maf.tools.logon.core.LogonCore.MCIMStatus;
import com.sap.maf.tools.logon.core.LogonCore.UserCreationPolicy;
import com.sap.maf.utilities.logger.MAFLogger;
import com.sap.smp.client.supportability.ClientLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 
 * Logon core context class
 */
public class LogonCoreContext {

	/**
	 * Tag shared by every MAFLogger call in this class; used only when the supportability library
	 * is off.
	 */
	private static final String LOG_TAG = "LOGONCORECONTEXT";
	private static final String EMPTY = "";
	private static final String SLASH = "/";

	private String host;
	private Integer port;
	private String resourcePath;
	private boolean isHttps;
	private String farmId;
	private String gatewayClient;
	private String securtityConfig;

	private char[] backendUser;
	private char[] backendPassword;

	private LogonState lState;

	private String supUserName;
	private String supPassword;

	private DVType dvType;

	private Channel channel;

	private UserCreationPolicy userCreationPolicy;

	private char[] appEndPointUrl;
	private char[] connId;

	private Map<String, String> confPropMap;

	private String domain;

	private char[] certificate;
	private String ssoToken;
	private String otp;
	private String pingpath;
	private char[] mcimPin;

	private int vaultTimeout;

	private String lastDVException;

	private boolean isPersisted;

	private char[] afariaUser;

	private char[] afariaPassword;

	private final ClientLogger smpLogger;
	
	/**
	 * 
	 * Get connection id
	 * 
	 * @return The connection id
	 * @throws LogonCoreException
	 *             Logon core exception
	 */
	public String getConnId() throws LogonCoreException {
		// The in-memory copy wins over the store. A value set while the store was unavailable
		// keeps shadowing the store until clearSensitiveData() wipes it.
		if (connId != null) {
			return String.valueOf(connId);
		} else if (LogonCore.getInstance().isStoreAvailable()
				&& LogonCore.getInstance().getObjectFromStore("VK_CONNECTION_ID") != null) {
			return LogonCore.getInstance().getObjectFromStore("VK_CONNECTION_ID");
		}
		return null;
	}

	/**
	 * 
	 * Set connection id
	 * 
	 * @param connId
	 *            The connection id
	 * @throws LogonCoreException
	 *             Logon core exception
	 */
	public void setConnId(String connId) throws LogonCoreException {
		// Each value lives in only one place. With a store it goes to the store and the in-memory
		// array is left as it was; otherwise it is kept as a char array so clearSensitiveData()
		// can overwrite it.
		if (LogonCore.getInstance().isStoreAvailable()) {
			LogonCore.getInstance().addObjectToStore("VK_CONNECTION_ID", connId);
		} else {
			this.connId = connId.toCharArray();
		}
	}

	/**
	 * 
	 * Default constructor
	 */
	public LogonCoreContext() {
		// A null logger is allowed. Every smpLogger call below is null-guarded, so supportability
		// warnings and errors are simply dropped.
		this(null);
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param clientLog
	 *            {@link ClientLogger} instance
	 */
	public LogonCoreContext(ClientLogger clientLog) {
		this.smpLogger = clientLog;
		// Registration, secure-store, Afaria and MCIM flags and the app id are delegated to this
		// object, so replacing it with setLogonState() swaps all of them at once.
		lState = new LogonState();
	}

	/**
	 * 
	 * Get application id
	 * 
	 * @return The application id
	 */
	public String getAppId() {
		return lState.getAppId();
	}

	/**
	 * 
	 * Set application id
	 * 
	 * @param appId
	 *            The application id
	 */
	public void setAppId(String appId) {
		lState.setAppId(appId);
	}

	/**
	 * 
	 * Get application end point URL
	 * 
	 * @return The application end point URL
	 * @throws LogonCoreException
	 *             Logon core exception
	 */
	public String getAppEndPointUrl() throws LogonCoreException {
		// Same precedence as getConnId(): the in-memory value is checked first, then the store,
		// and null is returned if neither has a value.
		if (appEndPointUrl != null) {
			return String.valueOf(appEndPointUrl);
		} else if (LogonCore.getInstance().isStoreAvailable()
				&& LogonCore.getInstance().getObjectFromStore("VK_ENDPOINT_URL") != null) {
			return LogonCore.getInstance().getObjectFromStore("VK_ENDPOINT_URL");
		}
		return null;
	}

	/**
	 * 
	 * Set application end point URL
	 * 
	 * @param appEndPointUrl
	 *            The application end point URL
	 * @throws LogonCoreException
	 *             Logon core exception
	 */
	public void setAppEndPointUrl(String appEndPointUrl) throws LogonCoreException {
		// A null URL is rejected with a warning and the previously stored value stays in place.
		// The unqualified getInstance() here and below is the statically imported supportability
		// settings, not LogonCore.
		if (appEndPointUrl == null) {
			if (!getInstance().isUsingSupportability()) {
				MAFLogger.w(LOG_TAG, "AppendpointURL must not be null.");
			} else {
				if (smpLogger != null) {
					smpLogger.logWarning("AppendpointURL must not be null.");
				}
			}
			return;
		}
		// remove last slash of end point URL if provided on set
		if (appEndPointUrl.endsWith(SLASH)) {
			appEndPointUrl = appEndPointUrl.substring(0, appEndPointUrl.length() - 1);
		}
		if (LogonCore.getInstance().isStoreAvailable()) {
			LogonCore.getInstance().addObjectToStore("VK_ENDPOINT_URL", appEndPointUrl);
		} else {
			this.appEndPointUrl = appEndPointUrl.toCharArray();
		}
	}

	/**
	 * 
	 * Check if an application is registered
	 * 
	 * @return true if the application is registered and false otherwise
	 */
	public boolean isRegistered() {
		return lState.isRegistered();
	}

	/**
	 * 
	 * Indicate that current application is registered
	 * 
	 * @param isRegistered
	 *            Boolean indicating if current registered or not
	 */
	public void setRegistered(boolean isRegistered) {
		lState.setRegistered(isRegistered);
	}

	/**
	 * 
	 * Check if an application has open secure store
	 * 
	 * @return true if the application has open secure store and false otherwise
	 */
	public boolean isSecureStoreOpen() {
		return lState.isSecureStoreOpen();
	}

	/**
	 * 
	 * Set application status with opened secure store
	 * 
	 * @param isSecureStoreOpen
	 *            boolean indicating if the application Secure store is open
	 */
	public void setSecureStoreOpen(boolean isSecureStoreOpen) {
		lState.setSecureStoreOpen(isSecureStoreOpen);
	}

	/**
	 * 
	 * Get host value
	 * 
	 * @return The host value
	 */
	public String getHost() {
		String result = null;
		try {
			// Plain connection settings are read from the store only when it is open
			// (isStoreOpen), not merely available. A closed store or a failed read falls back to
			// the field set by setHost().
			if (LogonCore.getInstance().isStoreOpen()) {
				result = LogonCore.getInstance().getObjectFromStore("VK_HOST_NAME");
			}
		} catch (LogonCoreException e) {
			if (!getInstance().isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, "Error getting host from logon core", e);
			} else {
				if (smpLogger != null) {
					smpLogger.logError("Error getting host from logon core", e);
				}
			}
		}
		// A stored value, even an empty one, takes priority. The field is used only when the store
		// returned null.
		return result == null ? host : result;
	}

	/**
	 * 
	 * Set host value
	 * 
	 * @param host
	 *            The host value
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * 
	 * Get port value
	 * 
	 * @return The port value
	 */
	public Integer getPort() {
		Integer result = null;
		try {
			if (LogonCore.getInstance().isStoreOpen()) {
				String tmpResult = LogonCore.getInstance().getObjectFromStore("VK_HOST_PORT");
				// An empty stored port counts as absent, so the field value is returned instead.
				if (tmpResult != null && tmpResult.length() > 0) {
					result = Integer.valueOf(tmpResult);
				}
			}
		} catch (LogonCoreException e) {
			if (!getInstance().isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, "Error getting port from logon core", e);
			} else {
				if (smpLogger != null) {
					smpLogger.logError("Error getting port from logon core", e);
				}
			}
		}
		return result == null ? port : result;
	}

	/**
	 * 
	 * Set port value
	 * 
	 * @param port
	 *            The port value
	 */
	public void setPort(Integer port) {
		this.port = port;
	}

	/**
	 * 
	 * Get resource path value
	 * 
	 * @return The resource path value
	 */
	public String getResourcePath() {
		String result = null;
		try {
			if (LogonCore.getInstance().isStoreOpen()) {
				result = LogonCore.getInstance().getObjectFromStore("VK_RESOURCEPATH");
			}
		} catch (LogonCoreException e) {
			if (!getInstance().isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, "Error getting resource path from logon core", e);
			} else {
				if (smpLogger != null) {
					smpLogger.logError("Error getting resource path from logon core", e);
				}
			}
		}
		// When registered with a persisted vault, a missing stored path gives "" rather than the
		// field. Any value set through setResourcePath() is then ignored.
		if (result == null) {
			if (isRegistered() && isPersisted()) {
				result = EMPTY;
			} else {
				result = resourcePath;
			}
		}
		// Applied to stored and field values alike. For example, "/odata/" becomes "/odata".
		if (result != null && result.endsWith(SLASH)) {
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}

	/**
	 * 
	 * Set resource path value
	 * 
	 * @param resourcePath
	 *            The resource path value
	 */
	public void setResourcePath(String resourcePath) {
		this.resourcePath = resourcePath;
	}

	/**
	 * 
	 * Get https value
	 * 
	 * @return The https value
	 */
	public boolean isHttps() {
		boolean flag = isHttps;
		try {
			if (LogonCore.getInstance().isStoreOpen()) {
				String v = LogonCore.getInstance().getObjectFromStore("VK_ISHTTPS");
				// Boolean.valueOf yields true only for "true" in any letter case. Any other stored
				// text forces false, even if the field is true.
				if (v != null) {
					flag = Boolean.valueOf(v);
				}
			}
		} catch (LogonCoreException e) {
			if (!getInstance().isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, "Error getting HTTP/HTTPS flag from logon core", e);
			} else {
				if (smpLogger != null) {
					smpLogger.logError("Error getting HTTP/HTTPS flag from logon core", e);
				}
			}
		}
		return flag;
	}

	/**
	 * 
	 * Set https value
	 * 
	 * @param isHttps
	 *            The https value
	 */
	public void setHttps(boolean isHttps) {
		this.isHttps = isHttps;
	}

	/**
	 * 
	 * Get farm id value
	 * 
	 * @return The farm id value
	 */
	public String getFarmId() {
		String result = null;
		try {
			if (LogonCore.getInstance().isStoreOpen()) {
				result = LogonCore.getInstance().getObjectFromStore("VK_FARMID");
			}
		} catch (LogonCoreException e) {
			if (!getInstance().isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, "Error getting farm ID from logon core", e);
			} else {
				if (smpLogger != null) {
					smpLogger.logError("Error getting farm ID from logon core", e);
				}
			}
		}
		// Same registered-and-persisted rule as getResourcePath(), but no slash trimming is done
		// here.
		if (result == null) {
			if (isRegistered() && isPersisted()) {
				result = EMPTY;
			} else {
				result = farmId;
			}
		}
		return result;
	}

	/**
	 * 
	 * Set farm id value
	 * 
	 * @param farmId
	 *            The farm id value
	 */
	public void setFarmId(String farmId) {
		this.farmId = farmId;
	}

	/**
	 * 
	 * Get security configuration value
	 * 
	 * @return The security configuration value
	 */
	public String getSecurtityConfig() {
		String result = null;
		try {
			if (LogonCore.getInstance().isStoreOpen()) {
				result = LogonCore.getInstance().getObjectFromStore("VK_SEC_CONFIG");
			}
		} catch (LogonCoreException e) {
			if (!getInstance().isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, "Error getting security config from logon core", e);
			} else {
				if (smpLogger != null) {
					smpLogger.logError("Error getting security config from logon core", e);
				}
			}
		}
		return result == null ? securtityConfig : result;
	}

	/**
	 * 
	 * Set security configuration value
	 * 
	 * @param securtityConfig
	 *            The security configuration value
	 */
	public void setSecurtityConfig(String securtityConfig) {
		this.securtityConfig = securtityConfig;
	}

	/**
	 * 
	 * Get data vault type
	 * 
	 * @return The data vault type
	 */
	public DVType getDVType() {
		return dvType;
	}

	/**
	 * 
	 * Set data vault type
	 * 
	 * @param dvType
	 *            The data vault type
	 */
	public void setDVType(DVType dvType) {
		this.dvType = dvType;
		// persistDV() runs on every call, including when the type is set to null.
		LogonCore.getInstance().persistDV();
	}

	/**
	 * 
	 * Get backend user
	 * 
	 * @return The backend user
	 * @throws LogonCoreException
	 */
	public String getBackendUser() throws LogonCoreException {
		String result = null;
		if (backendUser != null) {
			result = String.valueOf(backendUser);
		} else if (LogonCore.getInstance().isStoreAvailable()
				&& LogonCore.getInstance().getObjectFromStore("VK_ENDPOINT_USER") != null) {
			result = LogonCore.getInstance().getObjectFromStore("VK_ENDPOINT_USER");
		}
		// Unlike the connection id and certificate getters, this one never returns null: a missing
		// user becomes "".
		return result == null ? EMPTY : result;
	}

	/**
	 * 
	 * Set backend user
	 * 
	 * @param backendUser
	 *            The backend user
	 * @throws LogonCoreException
	 */
	public void setBackendUser(String backendUser) throws LogonCoreException {
		// With a store, null is passed through to the store. Without one, null is ignored and any
		// earlier in-memory user is kept.
		if (LogonCore.getInstance().isStoreAvailable()) {
			LogonCore.getInstance().addObjectToStore("VK_ENDPOINT_USER", backendUser);
		} else if (backendUser != null) {
			this.backendUser = backendUser.toCharArray();
		}
	}

	/**
	 * 
	 * Get backend password
	 * 
	 * @return The password
	 * @throws LogonCoreException
	 *             Logon core exception
	 */
	public String getBackendPassword() throws LogonCoreException {
		String result = null;
		if (backendPassword != null) {
			result = String.valueOf(backendPassword);
		} else if (LogonCore.getInstance().isStoreAvailable()
				&& LogonCore.getInstance().getObjectFromStore("VK_ENDPOINT_PASSWORD") != null) {
			result = LogonCore.getInstance().getObjectFromStore("VK_ENDPOINT_PASSWORD");
		}
		// Never null; a missing password is returned as "".
		return result == null ? EMPTY : result;
	}

	/**
	 * 
	 * Set backend password
	 * 
	 * @param backendPassword
	 *            The backend password
	 * @throws LogonCoreException
	 *             Logon core exception
	 */
	public void setBackendPassword(String backendPassword) throws LogonCoreException {
		if (LogonCore.getInstance().isStoreAvailable()) {
			LogonCore.getInstance().addObjectToStore("VK_ENDPOINT_PASSWORD", backendPassword);
		} else if (backendPassword != null) {
			this.backendPassword = backendPassword.toCharArray();
		}
	}

	private void clearBackendPassword() {
		if (backendPassword != null) {
			// The characters are overwritten before the reference is dropped, so the array no
			// longer holds the secret even if something else still refers to it.
			Arrays.fill(backendPassword, ' ');
			backendPassword = null;
		}
	}

	private void clearBackendURL() {
		if (appEndPointUrl != null) {
			Arrays.fill(appEndPointUrl, ' ');
			appEndPointUrl = null;
		}
	}

	private void clearBackendUser() {
		if (backendUser != null) {
			Arrays.fill(backendUser, ' ');
			backendUser = null;
		}
	}

	private void clearConnectionId() {
		if (connId != null) {
			Arrays.fill(connId, ' ');
			connId = null;
		}
	}

	/**
	 * 
	 * Clear sensitive data held in memory
	 */
	public void clearSensitiveData() {
		// Wipes only the char-array fields. Values held in the store and String fields such as
		// supPassword, ssoToken and otp are left unchanged.
		clearBackendPassword();
		clearBackendURL();
		clearBackendUser();
		clearAfariaUser();
		clearAfariaPassword();
		clearConnectionId();
		clearCertificate();
		clearSSOPin();
	}

	private void clearAfariaPassword() {
		if (afariaPassword != null) {
			Arrays.fill(afariaPassword, ' ');
			afariaPassword = null;
		}
	}

	private void clearAfariaUser() {
		if (afariaUser != null) {
			Arrays.fill(afariaUser, ' ');
			afariaUser = null;
		}
	}

	private void clearSSOPin() {
		if (mcimPin != null) {
			Arrays.fill(mcimPin, ' ');
			mcimPin = null;
		}
	}

	/**
	 * 
	 * Get SUP user name
	 * 
	 * @return The SUP user name
	 */
	public String getSupUserName() {
		return supUserName;
	}

	/**
	 * 
	 * Set SUP user name
	 * 
	 * @param supUserName
	 *            The SUP user name
	 */
	public void setSupUserName(String supUserName) {
		this.supUserName = supUserName;
	}

	/**
	 * 
	 * Get SUP password
	 * 
	 * @return The SUP password
	 */
	public String getSupPassword() {
		return supPassword;
	}

	/**
	 * 
	 * Set SUP password
	 * 
	 * @param supPassword
	 *            The SUP password
	 */
	public void setSupPassword(String supPassword) {
		this.supPassword = supPassword;
	}

	/**
	 * 
	 * Get channel
	 * 
	 * @return {@link Channel}
	 */
	public Channel getChannel() {
		return channel;
	}

	/**
	 * 
	 * Set channel
	 * 
	 * @param channel
	 *            {@link Channel}
	 */
	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	/**
	 * 
	 * Check if provisioning was performed via Afaria
	 * 
	 * @return true if it was provisioned via Afaria and false otherwise
	 */
	public boolean isAfaria() {
		return lState.isAfaria();
	}

	/**
	 * 
	 * Set if provisioning is Afaria specific
	 * 
	 * @param isAfaria
	 */
	public void setAfaria(boolean isAfaria) {
		lState.setAfaria(isAfaria);
	}

	/**
	 * 
	 * Check if provisioning was performed via MCIM
	 * 
	 * @return true if it was provisioned via MCIM and false otherwise
	 */
	public boolean isMCIM() {
		return lState.isMCIM();
	}

	/**
	 * 
	 * Set if provisioning is MCIM specific
	 * 
	 * @param isMCIM
	 */
	@Deprecated
	public void setMCIM(boolean isMCIM) {
		lState.setMCIM(isMCIM);
	}

	/**
	 * 
	 * Get state of Afaria configuration service.
	 * 
	 * @return The Afaria configuration service state
	 */
	public AfariaStatus getAfariaState() {
		return lState.getAfariaState();
	}

	/**
	 * 
	 * Set state of Afaria configuration service
	 * 
	 * @param isAfariaReady
	 */
	public void setAfariaState(AfariaStatus isAfariaReady) {
		lState.setAfariaState(isAfariaReady);
	}

	/**
	 * 
	 * Get state of MCIM configuration service.
	 * 
	 * @return The MCIM configuration service state
	 */
	public MCIMStatus getMCIMState() {
		return lState.getMcimState();
	}

	/**
	 * 
	 * Set state of MCIM configuration service
	 * 
	 * @param isMcimReady
	 */
	public void setMCIMState(MCIMStatus isMcimReady) {
		lState.setMcimState(isMcimReady);
	}

	/**
	 * 
	 * Get user creation policy
	 * 
	 * @return {@link UserCreationPolicy} object specifying the policy.
	 */
	public UserCreationPolicy getUserCreationPolicy() {
		return userCreationPolicy;
	}

	/**
	 * 
	 * Set user creation policy
	 * 
	 * @param userCreationPolicy
	 *            {@link UserCreationPolicy} object specifying the policy.
	 */
	public void setUserCreationPolicy(UserCreationPolicy userCreationPolicy) {
		this.userCreationPolicy = userCreationPolicy;
	}

	/**
	 * 
	 * Get current state of the logon core
	 * 
	 * @return {@link LogonState} object specifying the current state.
	 */
	public LogonState getLogonState() {
		return lState;
	}

	/**
	 * 
	 * Set current state of the logon core
	 * 
	 * @param lState
	 *            {@link LogonState} object
	 */
	public void setLogonState(LogonState lState) {
		this.lState = lState;
	}

	/**
	 * 
	 * Set configuration properties map
	 * 
	 * @param confPropMap
	 *            Configuration properties hash map
	 */
	public void setConfPropMap(HashMap<String, String> confPropMap) {
		// The caller's map is kept by reference, so later changes the caller makes to it are seen
		// here.
		this.confPropMap = confPropMap;
	}

	/**
	 * 
	 * Get configuration properties map
	 * 
	 * @return The configuration properties map
	 */
	public Map<String, String> getConfPropMap() {
		return confPropMap;
	}

	/**
	 * 
	 * Get domain value
	 * 
	 * @return The domain value
	 */
	public String getDomain() {
		return domain;
	}

	/**
	 * 
	 * Set domain
	 * 
	 * @param domain
	 *            The domain value
	 */
	public void setDomain(String domain) {
		this.domain = domain;
	}

	/**
	 * 
	 * Get gateway client value
	 * 
	 * @return The gateway client value
	 */
	public String getGatewayClient() {
		String result = null;
		try {
			if (LogonCore.getInstance().isStoreOpen()) {
				// Same open-store-first, field-fallback rule as getHost().
				result = LogonCore.getInstance().getObjectFromStore("VK_GATEWAYCLIENT");
			}
		} catch (LogonCoreException e) {
			if (!getInstance().isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, "Error getting gateway client from logon core", e);
			} else {
				if (smpLogger != null) {
					smpLogger.logError("Error getting gateway client from logon core", e);
				}
			}
		}
		return result == null ? gatewayClient : result;
	}

	/**
	 * 
	 * Set gateway client
	 * 
	 * @param gatewayClient
	 *            The gateway client value
	 */
	public void setGatewayClient(String gatewayClient) {
		this.gatewayClient = gatewayClient;
	}

	/**
	 * 
	 * Get certificate
	 * 
	 * @return The certificate
	 * @throws LogonCoreException
	 *             Logon core exception
	 */
	public String getCertificate() throws LogonCoreException {
		if (certificate != null) {
			return String.valueOf(certificate);
		} else if (LogonCore.getInstance().isStoreAvailable()
				&& LogonCore.getInstance().getObjectFromStore("VK_CERTIFICATE") != null) {
			return LogonCore.getInstance().getObjectFromStore("VK_CERTIFICATE");
		}
		return null;
	}

	/**
	 * 
	 * Set certificate
	 * 
	 * @param certificate
	 *            The certificate
	 * @throws LogonCoreException
	 *             Logon core exception
	 */
	public void setCertificate(String certificate) throws LogonCoreException {
		// Same store-or-memory split as setConnId().
		if (LogonCore.getInstance().isStoreAvailable()) {
			LogonCore.getInstance().addObjectToStore("VK_CERTIFICATE", certificate);
		} else {
			this.certificate = certificate.toCharArray();
		}
	}

	private void clearCertificate() {
		if (certificate != null) {
			Arrays.fill(certificate, ' ');
		}
		// Set to null unconditionally, so it does not matter whether a certificate was ever held.
		certificate = null;
	}

	/**
	 * 
	 * Get single sign on token
	 * 
	 * @return The single sign on token
	 */
	public String getSsoToken() {
		return ssoToken;
	}

	/**
	 * 
	 * Set single sign on token
	 * 
	 * @param ssoToken
	 *            The single sign on token
	 */
	public void setSsoToken(String ssoToken) {
		this.ssoToken = ssoToken;
	}

	/**
	 * 
	 * Get MCIM PIN.
	 * 
	 * @return The MCIM PIN
	 * @throws LogonCoreException
	 *             Logon core exception
	 */
	public String getSSOPin() throws LogonCoreException {
		// The store key is used exactly as written; the getter and setter must keep the same
		// spelling to find each other's value.
		if (mcimPin != null) {
			return String.valueOf(mcimPin);
		} else if (LogonCore.getInstance().isStoreAvailable()
				&& LogonCore.getInstance().getObjectFromStore("VK_MCIM_PASSOCDE") != null) {
			return LogonCore.getInstance().getObjectFromStore("VK_MCIM_PASSOCDE");
		}
		return null;
	}

	/**
	 * 
	 * Set MCIM PIN
	 * 
	 * @param mcimPin
	 *            The MCIM PIN
	 * @throws LogonCoreException
	 *             Logon core exception
	 */
	public void setSSOPin(String mcimPin) throws LogonCoreException {
		if (LogonCore.getInstance().isStoreAvailable()) {
			LogonCore.getInstance().addObjectToStore("VK_MCIM_PASSOCDE", mcimPin);
		} else {
			this.mcimPin = mcimPin.toCharArray();
		}
	}

	/**
	 * 
	 * Get vault timeout
	 * 
	 * @return The vault timeout
	 */
	public int getVaultTimeout() {
		return vaultTimeout;
	}

	/**
	 * 
	 * Set vault timeout
	 * 
	 * @param vaultTimeout
	 *            The vault timeout
	 */
	public void setVaultTimeout(int vaultTimeout) {
		// The field is updated even if the store write below fails, so getVaultTimeout() still
		// reports the new value.
		this.vaultTimeout = vaultTimeout;
		try {
			// No availability check is made first; a locked vault is detected only through the
			// exception.
			LogonCore.getInstance().addObjectToStore("VK_TIMEOUT", String.valueOf(vaultTimeout));
		} catch (LogonCoreException e) {
			if (!getInstance().isUsingSupportability()) {
				MAFLogger.e(LOG_TAG, "Datavault is locked, timeout was not saved");
			} else {
				if (smpLogger != null) {
					smpLogger.logError("Datavault is locked, timeout was not saved");
				}
			}
		}
	}

	/**
	 * 
	 * Check if the vault timeout policy is writable
	 * 
	 * @return true if vault timeout is writable and false otherwise
	 */
	public boolean isVaultTimeoutWritable() {
		return LogonCore.getInstance().isPolicyWritable();
	}

	/**
	 * 
	 * Get last data vault exception
	 * 
	 * @return The exception
	 */
	public String getLastException() {
		return lastDVException;
	}

	/**
	 * 
	 * Set data vault exception
	 * 
	 * @param lastDVException
	 *            the exception
	 */
	public void setLastException(String lastDVException) {
		this.lastDVException = lastDVException;
	}

	/**
	 * 
	 * Set if secure store is persisted
	 * 
	 * @param isPersisted
	 *            true if secure store is persisted and false if it is volatile
	 */
	public void setPersisted(boolean isPersisted) {
		this.isPersisted = isPersisted;
	}

	/**
	 * 
	 * Get whether the data vault is persisted or volatile
	 * 
	 * @return true if data vault is persisted and false if it is volatile
	 */
	public boolean isPersisted() {
		return isPersisted;
	}

	/**
	 * 
	 * Get Afaria user
	 * 
	 * @return The Afaria user
	 * @throws LogonCoreException
	 */
	public char[] getAfariaUser() throws LogonCoreException {
		if (afariaUser != null) {
			// The internal array itself is returned, not a copy. clearSensitiveData() will blank
			// the array the caller holds, and changes the caller makes show up here.
			return afariaUser;
		} else if (LogonCore.getInstance().isStoreAvailable()
				&& LogonCore.getInstance().getObjectFromStore("VK_AFARIA_USER") != null) {
			// Each store read produces a new array, which clearSensitiveData() never touches.
			return LogonCore.getInstance().getObjectFromStore("VK_AFARIA_USER").toCharArray();
		}
		return null;
	}

	/**
	 * 
	 * Set Afaria user
	 * 
	 * @param afariaUser
	 *            The Afaria user
	 * @throws LogonCoreException
	 */
	public void setAfariaUser(char[] afariaUser) throws LogonCoreException {
		// A null user always takes the memory branch and clears the field, even when a store is
		// available. The store entry is left unchanged.
		if (LogonCore.getInstance().isStoreAvailable() && afariaUser != null) {
			LogonCore.getInstance().addObjectToStore("VK_AFARIA_USER", String.valueOf(afariaUser));
		} else {
			// The caller's array is kept by reference, not copied.
			this.afariaUser = afariaUser;
		}
	}

	/**
	 * 
	 * Get afaria password
	 * 
	 * @return The Afaria password
	 * @throws LogonCoreException
	 */
	public char[] getAfariaPassword() throws LogonCoreException {
		if (afariaPassword != null) {
			return afariaPassword;
		} else if (LogonCore.getInstance().isStoreAvailable()
				&& LogonCore.getInstance().getObjectFromStore("VK_AFARIA_PASSWORD") != null) {
			return LogonCore.getInstance().getObjectFromStore("VK_AFARIA_PASSWORD").toCharArray();
		}
		return null;
	}

	/**
	 * 
	 * Set Afaria password
	 * 
	 * @param afariaPassword
	 *            The Afaria password
	 * @throws LogonCoreException
	 */
	public void setAfariaPassword(char[] afariaPassword) throws LogonCoreException {
		// Same rules as setAfariaUser(): null clears only the in-memory field, and a non-null
		// array is stored as a String.
		if (LogonCore.getInstance().isStoreAvailable() && afariaPassword != null) {
			LogonCore.getInstance().addObjectToStore("VK_AFARIA_PASSWORD",
					String.valueOf(afariaPassword));
		} else {
			this.afariaPassword = afariaPassword;
		}
	}

	/**
	 * 
	 * Set challenge OTP
	 * 
	 * @param otp
	 * 
	 */
	@Deprecated
	public void setChallengeCode(String otp) {
		this.otp = otp;
	}

	/**
	 * 
	 * @return Challenge OTP
	 */
	@Deprecated
	public String getChallengeCode() {
		return otp;
	}

	/**
	 * Get ping url path
	 * 
	 * @return The ping url path
	 */
	public String getPingpath() {
		return pingpath;
	}

	/**
	 * Set ping url path
	 * 
	 * @param pingpath
	 *            the ping url path
	 */
	public void setPingpath(String pingpath) {
		this.pingpath = pingpath;
	}

}
