/*
 * Callbacks the app implements; CRVSMPRegister forwards matching LogonCore events here.
 */
package cn.com.britevel.cre.wjbi.login;

public interface CRVLogonCoreListener {
	void traceUploaded();
	
	
	//更新app的配置
	void applicationSettingsUpdated();
	
	//用户修改后台认证密码后通知
	void backendPasswordChanged(boolean newPasswordIsStored);
}
