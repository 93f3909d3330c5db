package cn.com.britevel.cre.wjbi.application;

import android.app.Application;
import android.os.Handler;
import android.os.Process;

import cn.com.britevel.cre.wjbi.businessreport.ui.bean.ReportConfigBean;

import com.igexin.sdk.PushManager;
import com.sap.mobile.lib.configuration.Preferences;
import com.sap.mobile.lib.request.ConnectivityParameters;
import com.sap.mobile.lib.request.RequestManager;
import com.sap.mobile.lib.supportability.Logger;

/**
 * The application: starts the push service, holds the application context and main thread for
 * UIUtils, the user name and MD5 password RegisterSevice sets, the SMP request manager it connects
 * with, and the report colours (report_config.json entry) the report screens share.
 */
public class BaseApplication extends Application {

    private static BaseApplication application;
    private static Handler mainThreadHandler;
    private static int mainThreadId;
    /** 报表界面配置 (colours of the current report theme) */
    private static ReportConfigBean uiConfig;

    private String username;
    private String password;
    private RequestManager requestManager;
    private ConnectivityParameters connectivityParameters;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        mainThreadHandler = new Handler();
        mainThreadId = Process.myTid();
        // 个推: the client id LoginActivity binds comes from here.
        PushManager.getInstance().initialize(this);
    }

    public static BaseApplication getApplication() {
        return application;
    }

    public static Handler getMainHandler() {
        return mainThreadHandler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static ReportConfigBean getUiConfig() {
        return uiConfig;
    }

    public static void setUiConfig(ReportConfigBean config) {
        uiConfig = config;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The SMP request manager, made on first use; it signs in with the user name and password set
     * last.
     */
    public RequestManager getRequestManager() {
        if (requestManager == null) {
            Logger logger = new Logger();
            connectivityParameters = new ConnectivityParameters();
            requestManager = new RequestManager(logger, new Preferences(this, logger),
                    connectivityParameters, 1);
        }
        connectivityParameters.setUserName(username);
        connectivityParameters.setUserPassword(password);
        return requestManager;
    }
}
