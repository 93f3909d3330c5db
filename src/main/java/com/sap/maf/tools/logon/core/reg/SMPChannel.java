/*
 * Registers and deregisters this app's user with a remote server over a REST channel, and reads
 * back the server's settings for it. register, deregister and updateAppSettings each get a
 * UserManager from getUserManager, which sets up request preferences, credentials (a client
 * certificate or a backend user and password), a known connection ID and the server address, then
 * attaches an SMPListener. Registration results come back asynchronously in SMPListener, which
 * copies the connection ID, configuration properties and endpoint into the shared LogonCoreContext
 * before telling the LogonCoreListener. The URL check in register and deregister reads addr, which
 * only getUserManager sets, so that method has to run first. The request manager is static, so all
 * instances share it, and each getUserManager call replaces it.
 */
package com.sap.maf.tools.logon.core.reg;

import android.content.Context;
import android.content.SharedPreferences;

import com.sap.maf.tools.logon.core.LogonCore;
import com.sap.maf.tools.logon.core.LogonCoreContext;
import com.sap.maf.tools.logon.core.LogonCoreException;
import com.sap.maf.tools.logon.core.LogonCoreListener;
import com.sap.maf.tools.logon.core.MAFLogonCoreSupportabilitySettings;
import com.sap.maf.tools.logon.core.URLValidationListener;
import com.sap.maf.utilities.logger.MAFLogger;
import com.sap.mobile.lib.configuration.Preferences;
import com.sap.mobile.lib.configuration.PreferencesException;
import com.sap.mobile.lib.request.ConnectivityParameters;
import com.sap.mobile.lib.request.HttpChannelListeners;
import com.sap.mobile.lib.request.IConnectivityParameters;
import com.sap.mobile.lib.request.RequestManager;
import com.sap.mobile.lib.supportability.Logger;
import com.sap.smp.client.supportability.ClientLogger;
import com.sap.smp.client.supportability.Supportability;
import com.sap.smp.rest.AppSettings;
import com.sap.smp.rest.ClientConnection;
import com.sap.smp.rest.SMPClientListeners;
import com.sap.smp.rest.SMPException;
import com.sap.smp.rest.UserManager;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.Map;

public class SMPChannel implements LogonChannel
{
    private UserManager userManager;

    /**
     * Singleton core; getUserManager reads the stored connection ID from it when the context has
     * none and the store is open.
     */
    private LogonCore lgCore = LogonCore.getInstance();

    private static final String LOG_TAG = "SMPChannel";

    private LogonCoreListener lcListener;

    private URLValidationListener urlValidationListener;

    private SMPListener smpListener;

    private RegistrationManager regMan;

    private ClientConnection clientCon;

    private Map<String, Object> regPrefs;

    /**
     * Static, so it is shared by every SMPChannel and replaced on each getUserManager call;
     * httpsProcedure works on whichever one was created last.
     */
    private static RequestManager sdmReqMan = null;

    /**
     * Applied to both the connection and the socket timeout preferences, unless a regPrefs entry
     * with the same key overrides it.
     */
    private static int PING_TIMEOUT = 20000;

    private LogonCoreContext lgcCtx;

    private String appId;

    /**
     * Set only on the certificate path of getUserManager and used there as the mutual SSL
     * challenge listener.
     */
    private MutualCertificateHandler mch;

    private Context ctx;

    /**
     * Full server address built by getUserManager; stays null until that method has run, and it is
     * what the URL validator checks.
     */
    private String addr = null;

    private static final String HTTPS = "https://";

    private static final String HTTP = "http://";

    private static final String PER = "/";

    private static final String PERPER = "//";

    private final ClientLogger smpLogger;

    public SMPChannel (Context pContext, String appid, LogonCoreListener listener,
                       RegistrationManager regMan, URLValidationListener urlListener,
                       Map<String, Object> regPrefs)
    {
        super();
        this.ctx = pContext;
        this.appId = appid;
        lcListener = listener;
        urlValidationListener = urlListener;
        smpListener = new SMPListener();
        this.regMan = regMan;
        this.regPrefs = regPrefs;
        this.smpLogger = Supportability.getInstance().getClientLogger(pContext,
            "com.sap.smp.logoncore");
    }

    private class SMPListener implements SMPClientListeners.ISMPUserRegistrationListener
    {

        @Override
        public void onAsyncRegistrationResult(SMPClientListeners.ISMPUserRegistrationListener.State state,
            ClientConnection pConnection, int errorCode, String pMessage)
        {
            // Built for every state, although only SUCCESS reads from it.
            AppSettings appSettings = new AppSettings(pConnection);

            switch (state) {
            case SUCCESS:

                // These three setters run in order; if one throws, the ones after it are skipped,
                // but the success result below is still reported.
                try {
                    lgcCtx.setConnId(userManager.getApplicationConnectionId());
                    lgcCtx.setConfPropMap(appSettings.getConfigPropertyMap());
                    lgcCtx.setAppEndPointUrl(appSettings.getApplicationEndPoint());
                }
                catch (SMPException e) {
                    if (!MAFLogonCoreSupportabilitySettings.getInstance()
                        .isUsingSupportability()) {
                        MAFLogger.i(LOG_TAG, "Could not get Endpoint!");
                    }
                    else {
                        smpLogger.logInfo("Could not get Endpoint!");
                    }
                }
                catch (LogonCoreException e) {
                    if (!MAFLogonCoreSupportabilitySettings.getInstance()
                        .isUsingSupportability()) {
                        MAFLogger.e(LOG_TAG, e.getLocalizedMessage());
                    }
                    else {
                        smpLogger.logError(e.getLocalizedMessage());
                    }
                }
                try {
                    // If reading the password policy throws, the exception is only logged and the
                    // listener is never told that registration finished.
                    lcListener.registrationFinished(true, pMessage, errorCode,
                    appSettings.getPasswordPolicy());
                }
                catch (SMPException e) {
                    if (!MAFLogonCoreSupportabilitySettings.getInstance()
                        .isUsingSupportability()) {
                        MAFLogger.e(LOG_TAG, e.getLocalizedMessage());
                    }
                    else {
                        smpLogger.logError(e.getLocalizedMessage());
                    }
                }
                break;
            case FAILURE:
                // For codes 404 and 70003 the failure is reported only if regMan.fallbacktoIMO()
                // returns false; when it returns true, nothing is reported here.
                if (errorCode == 404 || errorCode == 70003) {
                    if (!regMan.fallbacktoIMO()) {
                        lcListener.registrationFinished(false, pMessage, errorCode, null);
                    }

                }
                else {
                    lcListener.registrationFinished(false, pMessage, errorCode, null);
                }
                break;
            default:
                lcListener.registrationFinished(false, pMessage, errorCode, null);
                break;
            }

        }
    }

    final class MySSLChallangeListener implements HttpChannelListeners.ISSLChallengeListener
    {

        @Override
        public boolean isServerTrusted(X509Certificate[] pX509Certificates)
        {
            // Returns false for every certificate chain; what the request manager does with that
            // answer is up to that library.
            return false;
        }

    }

    @Override
    public void register(LogonCoreContext ctx)
    {
        lgcCtx = ctx;
        boolean registrationStarted = false;
        try {
            // An existing manager is reused, so addr still holds the address from the call that
            // built it.
            if (userManager == null) {
                userManager = getUserManager(ctx);
            }
            if (urlValidationListener != null && !urlValidationListener.isValidURL(addr)) {
                // Error code 22 marks a URL the validator rejected; registrationStarted is set so
                // that the finally block does not report a second result.
                lcListener.registrationFinished(false, "Can not register. URL is not permitted!",
                    22, null);
                registrationStarted = true;
            }
            else {
                // The result of this call arrives later through SMPListener, not here.
                userManager.registerUser(false);
                registrationStarted = true;
            }
        }
        catch (LogonCoreException e) {
            // A checked exception leaves registrationStarted false, so the finally block reports
            // code -2; an unchecked exception also gets that report and then still propagates.
            logException(e);
        }
        catch (SMPException e) {
            logException(e);
        }
        catch (UnrecoverableKeyException e) {
            logException(e);
        }
        catch (KeyStoreException e) {
            logException(e);
        }
        catch (NoSuchAlgorithmException e) {
            logException(e);
        }
        finally {
            // Every path that neither reported a result nor handed the request to the user
            // manager reports a failure
            if (!registrationStarted) {
                lcListener.registrationFinished(false,
                    "Registration faliled with exception!", -2, null);
            }
        }
    }

    /**
     * Sends the message to MAFLogger or to the supportability client logger, depending on the
     * global supportability setting, which is checked the same way throughout the class.
     */
    private void logException(Exception e)
    {
        if (!MAFLogonCoreSupportabilitySettings.getInstance().isUsingSupportability()) {
            MAFLogger.e(LOG_TAG, e.getLocalizedMessage());
        }
        else {
            smpLogger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void deregister(LogonCoreContext ctx)
    {
        lgcCtx = ctx;

        try {
            if (userManager == null) {
                userManager = getUserManager(ctx);
            }

            if (urlValidationListener != null && !urlValidationListener.isValidURL(addr)) {
                lcListener.deregistrationFinished(false);
            }
            else {
                // Success is reported only after deleteUser returns without throwing; any checked
                // exception below reports false instead.
                userManager.deleteUser();
                lcListener.deregistrationFinished(true);
            }
        }
        catch (LogonCoreException e) {
            logException(e);
            lcListener.deregistrationFinished(false);
        }
        catch (SMPException e) {
            logException(e);
            lcListener.deregistrationFinished(false);
        }
        catch (UnrecoverableKeyException e) {
            logException(e);
            lcListener.deregistrationFinished(false);
        }
        catch (KeyStoreException e) {
            logException(e);
            lcListener.deregistrationFinished(false);
        }
        catch (NoSuchAlgorithmException e) {
            logException(e);
            lcListener.deregistrationFinished(false);
        }
        finally {
            // Cleared in every case, so the next register or deregister builds a fresh manager and
            // isUserRegistered returns false until then.
            userManager = null;
        }
    }

    private void httpsProcedure()
    {
        // Always non-null when called from getUserManager, because the request manager has just
        // been created there.
        if (sdmReqMan != null) {
            MySSLChallangeListener sslChallangeListener = new MySSLChallangeListener();

            sdmReqMan.setSSLChallengeListener(sslChallangeListener);
            if (!MAFLogonCoreSupportabilitySettings.getInstance().isUsingSupportability()) {
                MAFLogger.i(LOG_TAG, "HTTPS is selected");
            }
            else {
                smpLogger.logInfo("HTTPS is selected");
            }
        }
    }

    private UserManager getUserManager(LogonCoreContext lgcCtx) throws LogonCoreException,
        SMPException, UnrecoverableKeyException, KeyStoreException, NoSuchAlgorithmException
    {

        String host = lgcCtx.getHost();
        String port = String.valueOf(lgcCtx.getPort());
        String farmId = lgcCtx.getFarmId();
        String resourcePath = lgcCtx.getResourcePath();

        Logger logger = new Logger();
        Preferences pref = null;

        pref = new Preferences(ctx, logger);

        try {
            // Defaults go in first, so a regPrefs entry with the same key overwrites them.
            pref.setIntPreference("CONNECTIVITY_CONNECTION_TIMEOUT", PING_TIMEOUT);
            pref.setIntPreference("CONNECTIVITY_SOCKET_CONNECTION_TIMEOUT", PING_TIMEOUT);
            pref.setStringPreference("CONNECTIVITY_HANDLER_CLASS_NAME",
                "com.sap.mobile.lib.request.SocketConnectionHandler");

            if (regPrefs != null && regPrefs.size() > 0) {
                Iterator<String> regPrefsIter = regPrefs.keySet().iterator();
                while (regPrefsIter.hasNext()) {
                    String key = regPrefsIter.next();
                    Object obj = regPrefs.get(key);

                    // Only String, Boolean, Integer, Long and Float values are applied; other
                    // types, such as Double, and null values are skipped without notice.
                    if (obj instanceof String) {
                        pref.setStringPreference(key, (String)obj);
                    }
                    else if (obj instanceof Boolean) {
                        pref.setBooleanPreference(key, ((Boolean)obj).booleanValue());
                    }
                    else if (obj instanceof Integer) {
                        pref.setIntPreference(key, ((Integer)obj).intValue());
                    }
                    else if (obj instanceof Long) {
                        pref.setLongPreference(key, ((Long)obj).longValue());
                    }
                    else if (obj instanceof Float) {
                        pref.setFloatPreference(key, ((Float)obj).floatValue());
                    }
                }
            }
        }
        catch (PreferencesException e) {
            // A failing preference stops the loop, so later regPrefs entries are not applied, but
            // setup goes on with what was already stored.
            if (!MAFLogonCoreSupportabilitySettings.getInstance().isUsingSupportability()) {
                MAFLogger.e(LOG_TAG, "Error setting preferences", e);
            }
            else {
                smpLogger.logError("Error setting preferences", e);
            }
        }

        IConnectivityParameters params = new ConnectivityParameters();
        params.setLanguage("en");

        boolean isValidCred = false;
        if (lgcCtx.getUserCreationPolicy().equals(LogonCore.UserCreationPolicy.certificate)) {
            // The certificate is fetched first and then read back by appId from the certificate
            // map; without both the certificate and the private key, the LogonCoreException below
            // ends setup and the caller's catch block takes over.
            regMan.downloadCert(this.ctx, lgcCtx);
            Map<String, Object> map = LogonCore.getClientCertInfoMap(appId);
            if (map != null) {
                X509Certificate x509 = (X509Certificate)map.get("x509");
                PrivateKey pkey = (PrivateKey)map.get("pkey");
                if (x509 != null && pkey != null) {
                    isValidCred = true;
                    mch = new MutualCertificateHandler(x509, pkey);
                }
            }
            if (!isValidCred) {
                String errorMsg = "No credential!";
                if (!MAFLogonCoreSupportabilitySettings.getInstance().isUsingSupportability()) {
                    MAFLogger.e(LOG_TAG, "No credential!");
                }
                else {
                    smpLogger.logError(errorMsg);
                }
                throw new LogonCoreException("No credential!",
                    "Certificate info map is null!");
            }
        }
        else {
            String backendUser = lgcCtx.getBackendUser();
            String backendPassword = lgcCtx.getBackendPassword();

            params.setUserName(backendUser);
            params.setUserPassword(backendPassword);
        }

        // A null or empty appId is replaced by the value stored in the shared preferences file,
        // with "x" when nothing is stored there, and the field keeps the new value for later
        // calls.
        if (appId == null || appId.length() == 0) {
            SharedPreferences fSP =
                ctx.getSharedPreferences("MAF_PREFERENCE_FILE", 0);
            appId =
                fSP.getString(LogonCore.SharedPreferenceKeys.PREFERENCE_ID_APPID.toString(), "x");
        }

        // Built after the credentials, because the user name and password go into params before
        // the manager is created.
        sdmReqMan = new RequestManager(logger, pref, params, 1);

        if (lgcCtx.getUserCreationPolicy().equals(LogonCore.UserCreationPolicy.certificate)) {

            // mch was set earlier in this same call, since the certificate path throws whenever it
            // could not build one.
            sdmReqMan.setMutualSSLChallengeListener(mch);
        }

        if (lgcCtx.isHttps()) {
            httpsProcedure();
        }
        ClientConnection connection =
            new ClientConnection(ctx, appId, lgcCtx.getDomain(),
                lgcCtx.getSecurtityConfig(), sdmReqMan);
        
        // A connection ID already in the context wins; the secure store is checked only when the
        // context has none, and nothing is set when both are empty.
        String connId = lgcCtx.getConnId();
        if (connId == null && lgCore.isStoreOpen())
        {
            connId = lgCore.getObjectFromStore("VK_CONNECTION_ID");
        }
        
        if (connId != null)
        {
            connection.setApplicationConnectionID(connId);
        }
        

        String logMsg =
            "connecting to: " + host + " " + port + " " + resourcePath + " " + farmId
                + " https: " + lgcCtx.isHttps();
        if (!MAFLogonCoreSupportabilitySettings.getInstance().isUsingSupportability()) {
            MAFLogger.i(LOG_TAG, logMsg);
        }
        else {
            smpLogger.logInfo(logMsg);
        }
        String prefix = HTTP;
        if (lgcCtx.isHttps()) {
            prefix = HTTPS;
        }

        // farmId "0" or "" means a direct connection built from a single address; a null farmId or
        // any other value goes to the relay branch below.
        if (farmId != null && (farmId.toString().equals("0") || farmId.toString().equals(""))) {

            // An empty, blank, "/" or "//" resource path adds nothing, so host "h", port 8080
            // gives prefix + "h:8080".
            if (resourcePath == null	|| resourcePath.trim().isEmpty() || resourcePath.equalsIgnoreCase(PER)
                || resourcePath.equalsIgnoreCase(PERPER)) {
                
                addr = prefix + host + ":" + port;
                connection.setConnectionProfile(addr);
            }
            else if (resourcePath.startsWith(PER)) {
                addr = prefix + host + ":" + port + resourcePath;
                connection.setConnectionProfile(addr);
            }
            else {
                // Otherwise a slash is put in between, so "api" also gives prefix + "h:8080/api".
                addr = prefix + host + ":" + port + PER + resourcePath;
                connection.setConnectionProfile(addr);
            }
        }
        else {
            if (!MAFLogonCoreSupportabilitySettings.getInstance().isUsingSupportability()) {
                MAFLogger.i(LOG_TAG, "using relay server");
            }
            else {
                smpLogger.logInfo("using relay server");
            }
            // On the relay path, addr holds only scheme, host and port for the URL check; the
            // profile itself is built from the separate parts.
            addr = prefix + host + ":" + port;
            if (resourcePath != null) {
                // Removes every leading slash, so "//mobile" becomes "mobile"; a null path is
                // passed through unchanged.
                resourcePath = resourcePath.replaceFirst("^\\/*","");
            }
            // The first argument is true for plain HTTP, the opposite of isHttps.
            connection.setConnectionProfile(!lgcCtx.isHttps(), host, port, resourcePath, farmId);
        }

        // Replaces the listener created in the constructor, so each new manager gets a fresh
        // listener.
        smpListener = new SMPListener();
        userManager = new UserManager(connection);
        userManager.setChallengeCode(lgcCtx.getChallengeCode());
        userManager.setUserRegistrationListener(smpListener);
        // Kept so that updateAppSettings can read settings over the same connection this manager
        // uses.
        clientCon = connection;
        return userManager;
    }

    @Override
    public boolean isUserRegistered()
    {
        // Returns false whenever no manager has been built yet, including right after deregister.
        if (userManager != null) {
            return userManager.isUserRegistered();
        }

        return false;
    }

    @Override
    public LogonCore.Channel getChannelId()
    {
        return LogonCore.Channel.REST;
    }

    @Override
    public void updateAppSettings(LogonCoreContext ctx)
    {
        this.lgcCtx = ctx;
        try {
            // Unlike register, this always builds a new manager; if that throws, the field keeps
            // the old manager.
            userManager = getUserManager(lgcCtx);
            // Reads the settings right away over the new connection, rather than waiting for a
            // listener callback.
            AppSettings appSettings = new AppSettings(clientCon);
            lgcCtx.setConnId(userManager.getApplicationConnectionId());
            lgcCtx.setConfPropMap(appSettings.getConfigPropertyMap());
            lgcCtx.setAppEndPointUrl(appSettings.getApplicationEndPoint());
        }
        catch (LogonCoreException e) {
            if (!MAFLogonCoreSupportabilitySettings.getInstance().isUsingSupportability()) {
                MAFLogger.e(LOG_TAG, "Could not update settings");
            }
            else {
                smpLogger.logError("Could not update settings");
            }
        }
        catch (SMPException e) {
            if (!MAFLogonCoreSupportabilitySettings.getInstance().isUsingSupportability()) {
                MAFLogger.e(LOG_TAG, "Could not update settings");
            }
            else {
                smpLogger.logError("Could not update settings");
            }
        }
        catch (UnrecoverableKeyException e) {
            if (!MAFLogonCoreSupportabilitySettings.getInstance().isUsingSupportability()) {
                MAFLogger.e(LOG_TAG, e.getLocalizedMessage());
            }
            else {
                smpLogger.logError(e.getLocalizedMessage());
            }
        }
        catch (KeyStoreException e) {
            if (!MAFLogonCoreSupportabilitySettings.getInstance().isUsingSupportability()) {
                MAFLogger.e(LOG_TAG, e.getLocalizedMessage());
            }
            else {
                smpLogger.logError(e.getLocalizedMessage());
            }
        }
        catch (NoSuchAlgorithmException e) {
            if (!MAFLogonCoreSupportabilitySettings.getInstance().isUsingSupportability()) {
                MAFLogger.e(LOG_TAG, e.getLocalizedMessage());
            }
            else {
                smpLogger.logError(e.getLocalizedMessage());
            }
        }
    }

}
