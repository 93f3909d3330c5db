/*
 * Holds the settings shared by SMP registration: security config, domain, application ID,
 * connection ID and backend user name and password. Each has a getter and setter that stores the
 * value as given, with no checks. Security config and domain start as "default", application ID,
 * name and password start empty, and the connection ID starts null. CRVSMPRegister reads these
 * values, together with the subclass fields, to fill the LogonCore context.
 */
package cn.com.britevel.cre.wjbi.login;

/**
 * 
 * 应用配置信息基类
 * @ClassName: BaseCRVSMPSettings
 *
 */
public class BaseCRVSMPSettings {
	/**
	 * 安全配置
	 */
	private String mSecurityConfig = "default";
	
	/**
	 * 域名
	 */
	private String mDomain = "default";
	
	/**
	 * 应用的ID
	 */
	private String mApplicationID = "";
	
	/**
	 * 应用一次注册连接ID
	 */
	private String mApplicationConnectionID = null;
	
	/**
	 * 用户名
	 */
	private String mName = "";
	
	/**
	 * 密码
	 */
	private String mPwd = "";
	

	public String getmName() {
		return mName;
	}

	public void setmName(String mName) {
		this.mName = mName;
	}

	public String getmPwd() {
		return mPwd;
	}

	public void setmPwd(String mPwd) {
		this.mPwd = mPwd;
	}

	public String getmApplicationID() {
		return mApplicationID;
	}

	public void setmApplicationID(String mApplicationID) {
		this.mApplicationID = mApplicationID;
	}

	public String getmApplicationConnectionID() {
		return mApplicationConnectionID;
	}

	public void setmApplicationConnectionID(String mApplicationConnectionID) {
		this.mApplicationConnectionID = mApplicationConnectionID;
	}

	public String getmSecurityConfig() {
		return mSecurityConfig;
	}

	public void setmSecurityConfig(String mSecurityConfig) {
		this.mSecurityConfig = mSecurityConfig;
	}

	public String getmDomain() {
		return mDomain;
	}

	public void setmDomain(String mDomain) {
		this.mDomain = mDomain;
	}

	@Override
	public String toString() {
		// The string lists every field, the password included; CRVSMPSettingsV8 appends its own
		// fields right after the closing bracket.
		return "BaseCRVSMPSettings [mSecurityConfig=" + mSecurityConfig
				+ ", mDomain=" + mDomain + ", mApplicationID="
				+ mApplicationID + ", mApplicationConnectionID="
				+ mApplicationConnectionID + ", mName=" + mName + ", mPwd="
				+ mPwd + "]";
	}
}
