/*
 * Drives device registration with an SMP server through LogonCore and acts as its listener.
 * registerWithSMP must come first. It stores the context and app listener, initialises LogonCore
 * with the application ID, and makes sure the encrypted store exists and is unlocked. If the saved
 * flag says the device is already registered and a listener was given, it parks the settings and
 * deregisters first, and deregistrationFinished later registers again with them. A successful
 * registration is persisted, and the settings, password and trace events go on to the app listener
 * when one is set.
 */
package cn.com.britevel.cre.wjbi.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.SharePreferencesUtils;

import com.sap.maf.tools.logon.core.LogonCore;
import com.sap.maf.tools.logon.core.LogonCoreContext;
import com.sap.maf.tools.logon.core.LogonCoreException;
import com.sap.maf.tools.logon.core.LogonCoreListener;
import com.sybase.persistence.DataVault;

public class CRVSMPRegister implements LogonCoreListener{
	private static final String TAG = "CRVSMPRegister";
	
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static CRVSMPRegister mCrvsmpRegister = null;
	
	//LogonCore 功能接口类
	private LogonCore logonCore = null;
	
	//LogonCore 类中具体设置参数类,所有的LogonCore的对象的参数的都通过此类设置
	private LogonCoreContext logonCoreContext = null;
	
	
	private Context mContext;
	
	//SMP注册与App对外暴露的方法通信
	private CRVLogonCoreListener mCrvLogonCoreListener;
	
	//反注册完成后需要重新注册的参数
	private CRVSMPSettingsV8 mPendingSettings;
	/**
	 * 获取单例
	 * @return
	 */
	public static CRVSMPRegister getInstance() {
		if (mCrvsmpRegister == null) {
			mCrvsmpRegister = new CRVSMPRegister();
		}
		return mCrvsmpRegister;
	}
	
	private CRVSMPRegister() {
		//获取主对象
		logonCore = LogonCore.getInstance();
	}
	
	/**
	 * 获取主类
	 * @return
	 */
	public LogonCore getLogonCore() {
		return logonCore;
	}
	
	/**
	 * 获取LOgonCore参数控制类
	 * @return
	 */
	public LogonCoreContext getLogonCoreContext() {
		// Returns the library's current context, not the logonCoreContext field, which only
		// registerDevice fills.
		return logonCore.getLogonContext();
	}
	
	  /**
     * 判断是否注册
     * @return
     */
    public boolean isRegistered() {
        // Needs mContext, which registerWithSMP sets, so call this after registerWithSMP.
        boolean b = SharePreferencesUtils.getInstance().getBooleanValue(mContext, Constant.SMP.IS_SMP_REG);
        Log.d(TAG, "b =" + b);
        return b;
    }

    /**
     * 注册客户端
     */

    public void registerWithSMP(Context context, CRVSMPSettingsV8 mCrvsmpSettings, CRVLogonCoreListener LogonCoreListener) {
        this.mContext = context;
        this.mCrvLogonCoreListener = LogonCoreListener;
        // 1.初始化LogonCore
        logonCore.init(this.mContext, mCrvsmpSettings.getmApplicationID());

        // 2.将当前类作为LogonCore的回调,此步骤必须
        logonCore.setLogonCoreListener(this);

        // 3.创建加密存储空间
        try {
            // The store is created only when none exists and is then unlocked; any failure here
            // returns early, so neither register nor deregister is attempted.
            if (!logonCore.isStoreAvailable()) {
                logonCore.createStore(null, false);
            }
            //4.打开存储空间
            logonCore.unlockStore(null);
        } catch (LogonCoreException e) {
            e.printStackTrace();
            return;
        }

        // When already registered and a listener is set, the flow continues in
        // deregistrationFinished. When registered without a listener, it falls through and
        // registers directly.
        if (isRegistered()) {

            Log.d(TAG, "isRegistered-------->");
            if (this.mCrvLogonCoreListener != null) {
                // 已经注册，先反注册，反注册完成后再注册
                mPendingSettings = mCrvsmpSettings;
                deregisterDevice();
                return;
            }
        } else {
            //还没有注册，开始注册
        	 Log.d(TAG, "-------begin Register-------->");
            if (this.mCrvLogonCoreListener != null) {
            }
        }

        // 开始注册
        this.registerDevice(mCrvsmpSettings);
    }

 
    /**
     * 注册客户端
     */
    public void registerDevice(CRVSMPSettingsV8 mCrvsmpSettings) {
        // 获取LogonCore上下文说明对象
        logonCoreContext = logonCore.getLogonContext();

        // 设置服务器地址
        logonCoreContext.setHost(mCrvsmpSettings.getmHost());

        //设置是use https 还是http连接
        logonCoreContext.setHttps(true);

        // 设置服务器端口号
        logonCoreContext.setPort(mCrvsmpSettings.getmPort());

        //设置安全配置 错误的安全配置会导致注册出错
        logonCoreContext.setSecurtityConfig(mCrvsmpSettings.getmSecurityConfig());

        //如果注册至DomainaApp，需要设置此项
        logonCoreContext.setDomain(mCrvsmpSettings.getmDomain());

        //如果注册至farmId，需要设置此项
        if (!TextUtils.isEmpty(mCrvsmpSettings.getmFarmId())) {
            logonCoreContext.setFarmId(mCrvsmpSettings.getmFarmId());
        }

        //如果有资源路径，需要设置此项
        if (!TextUtils.isEmpty(mCrvsmpSettings.getmResourcePath())) {
            logonCoreContext.setResourcePath(mCrvsmpSettings.getmResourcePath());
        }

        // If setting the credentials throws, register is never called and no callback reaches the
        // app listener.
        try {
            //直接输入后台认证用户名
            logonCoreContext.setBackendUser(mCrvsmpSettings.getmName());
            //直接输入后台认证密码
            logonCoreContext.setBackendPassword(mCrvsmpSettings.getmPwd());
        } catch (LogonCoreException e) {
            Log.e(TAG, "error entering user credentials", e);
            return;
        }

        // The outcome arrives later through registrationFinished.
        logonCore.register(logonCoreContext);
    }
    
    /**
     * 反注册
     */
    public void deregisterDevice() {
        //删除store的数据文件
        try {
            // A failure to remove the store is only printed, and deregister is still sent.
            logonCore.removeStore();
        } catch (LogonCoreException e) {
            e.printStackTrace();
        }
        //去SMP服务器上去除这台设备
        logonCore.deregister();
        Log.i(TAG, "deregister");
    }


	@Override
	public void applicationSettingsUpdated() {
		// Each forwarding callback returns quietly when no app listener was supplied.
		if (mCrvLogonCoreListener == null) {
            return;
        }
		mCrvLogonCoreListener.applicationSettingsUpdated();

	}

	@Override
	public void backendPasswordChanged(boolean newPasswordIsStored) {

        if (mCrvLogonCoreListener == null) {
            return;
        }
        mCrvLogonCoreListener.backendPasswordChanged(newPasswordIsStored);
		
	}

	@Override
	public void deregistrationFinished(boolean isDeregistrationSuccess) {
        // The pending settings are taken and cleared before use, so a later deregistration does
        // not register again. Re-registration runs whether or not deregistration succeeded, and
        // the store is recreated because deregisterDevice removed it.
        CRVSMPSettingsV8 settings = mPendingSettings;
        mPendingSettings = null;
        if (settings != null) {
            try {
                if (!logonCore.isStoreAvailable()) {
                    logonCore.createStore(null, false);
                }
                logonCore.unlockStore(null);
                this.registerDevice(settings);
            } catch (LogonCoreException e) {
                e.printStackTrace();
            }
        }
        if (mCrvLogonCoreListener == null) {
            return;
        }
		
	}

	/*
	 * 注册完成回调，来自LogonCoreListener
	 */
	@Override
	public void registrationFinished(boolean isRegistrationSuccess, String applicationSettingsName, int state, DataVault.DVPasswordPolicy policy) {
		// Only a successful registration is persisted, and a persistence failure is just logged;
		// this callback passes nothing on to the app listener.
		if (isRegistrationSuccess) {
			try {
				// 持久化app设置
	            logonCore.persistRegistration();
	        } catch (LogonCoreException e1) {
	            Log.d(TAG, "persistRegistration e2 =" + e1.getMessage());
	        }
		}
		
        if (mCrvLogonCoreListener == null) {
            return;
        }
		
	}
	
	@Override
	public void traceUploaded() {

        if (mCrvLogonCoreListener == null) {
            return;
        }
        mCrvLogonCoreListener.traceUploaded();
    }

}
