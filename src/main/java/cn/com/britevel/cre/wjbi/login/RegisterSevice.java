/*
 * Registers and deregisters a user with an SMP server through the REST UserManager. Each call runs
 * on an AsyncTask, and the result is reported as EventBus string events. The constructor stores
 * the credentials, hands the username and the MD5 result of the password to BaseApplication, and
 * builds a ClientConnection that reuses a saved application connection ID if there is one. On a
 * successful registration, the endpoint, user, password, connection ID and a Base64 credential are
 * saved through SPManager.
 */
package cn.com.britevel.cre.wjbi.login;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import cn.com.britevel.cre.wjbi.application.BaseApplication;
import cn.com.britevel.cre.wjbi.manager.SPManager;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.MD5;

import com.sap.smp.rest.AppSettings;
import com.sap.smp.rest.ClientConnection;
import com.sap.smp.rest.SMPException;
import com.sap.smp.rest.UserManager;

import de.greenrobot.event.EventBus;

import org.kobjects.base64.Base64;

/**
 * 注册类 Register的service
 *
 */

public class RegisterSevice {
    public static RegisterSevice instance;

    private Context mContext;
    private BaseApplication mApplication;
    private String mUsername;
    private String mPassword;

    private static AppSettings appSett;
    public static UserManager userManager;
    
    /**
     * Builds a new instance on every call and overwrites instance, so earlier instances are not
     * reused.
     */
    public static RegisterSevice getInstance(BaseApplication app, Context context, String uerName, String password) {
        instance = new RegisterSevice(app, context, uerName, password);
        return instance;
    }

    public RegisterSevice(BaseApplication app, Context context, String uerName, String password) {
        this.mContext = context;
        this.mApplication = app;
        this.mUsername = uerName;
        this.mPassword = password;
        mApplication.setUsername(mUsername);
        mApplication.setPassword(MD5.GetMD5Code(mPassword));
        //需要的AppName ，AppID  ，Application Connection ID, SMP服务器的信息，连接模式
       	ClientConnection conn = new ClientConnection(mContext.getApplicationContext(), "YOUR_APPLICATION_ID",
       			"admin", "YOUR_SECURITY_CONFIG", mApplication.getRequestManager());
       	conn.setConnectionProfile(false, "smp.example", "443", null, null);
       	// Only a non-empty saved connection ID is set on the connection.
       	if(!TextUtils.isEmpty(SPManager.getInstance().getAppCID())){
       		conn.setApplicationConnectionID(SPManager.getInstance().getAppCID());
       	}
        // userManager and appSett are static and created only while null, so the connection from
        // the first construction serves every later instance.
        if (userManager == null) {
        	userManager = new UserManager(conn);
        }

        if (appSett == null) {
        	appSett = new AppSettings(conn);
        }
    }

    public void register() {
        new getRegister().execute();
    }

    public void unRegister() {
        new getUnRegister().execute();
    }

    /**
     * 反注册
     */
    public class getUnRegister extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // doInBackground returns "success" or the exception's toString text, and this compares
            // against that.
            if (result.equalsIgnoreCase("success")) {
                EventBus.getDefault().post("success_loginout");
            } else {
                EventBus.getDefault().post("unregister_failer");
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            String message = "success";
            LogUtils.i("开始反注册");
            try {
            	userManager.deleteUser();
            } catch (SMPException e) {
                message = e.toString();
                LogUtils.i("Register 反注册异常" + message);
            }
            return message;
        }
    }

    /**
     * 注册AsyncTask
     */
    public class getRegister extends AsyncTask<Void, Void, String> {
    	private String appCID;
        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            if (result.equalsIgnoreCase("success")) {
				try {
					// If reading the endpoint throws, nothing is saved and the generic failure
					// event is posted.
					String ep = appSett.getApplicationEndPoint();
					String mUsername = RegisterSevice.this.mUsername;
					String mPassword = RegisterSevice.this.mPassword;
					String mPwd = MD5.GetMD5Code(mPassword);
					Log.e("mUsername", mUsername + "");

					// The credential is encoded from the username, a colon and the MD5 result of
					// the password, while savePwd below stores the raw password.
					String mBase = mUsername + ":" + mPwd;

					String base = Base64.encode(mBase.getBytes());
					SPManager.getInstance().saveUser(mUsername);
					SPManager.getInstance().savePwd(mPassword);
					SPManager.getInstance().saveAppCID(appCID);
					SPManager.getInstance().saveBase(base);
					SPManager.getInstance().saveAppEndPoint(ep);
					EventBus.getDefault().post(Constant.SMP.SUCCESS_LOGIN);
				} catch (SMPException e) {
					e.printStackTrace();
					EventBus.getDefault().post(Constant.SMP.POST_REGISTER_FAILER);
				}
            } else if("Error: 401 Message: Unauthorized: ".equals(result)){
            	EventBus.getDefault().post(Constant.SMP.USER_REGISTER_FAILER);
            } else {
            	EventBus.getDefault().post(Constant.SMP.POST_REGISTER_FAILER);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... params) {
            String message = "success";
            LogUtils.i("开始注册");
            try {
            	userManager.registerUser(true);
            	// appCID is written on the worker thread and read in onPostExecute once the task
            	// is done.
            	appCID = userManager.getApplicationConnectionId();
            } catch (SMPException e) {
                message = e.toString();
                LogUtils.i("Register 注册异常" + message);
				// Clearing the saved connection ID means the next constructor will not apply it to
				// the connection.
				SPManager.getInstance().saveAppCID("");
				SPManager.getInstance().saveAppEndPoint("");
            }
            return message;
        }
    }
}
