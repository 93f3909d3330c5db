/*
 * Adds the server host, port (8080 unless set), farm ID and resource path to the base settings.
 * registerDevice copies these into the LogonCore context. Farm ID and resource path stay null
 * until set and are skipped while empty.
 */
package cn.com.britevel.cre.wjbi.login;

/*
 *SMP3V8的配置子类
 * @ClassName: CRVSMPSettingsV8
 *
 */
public class CRVSMPSettingsV8 extends BaseCRVSMPSettings{
	public String getmHost() {
		return mHost;
	}

	public void setmHost(String mHost) {
		this.mHost = mHost;
	}

	public int getmPort() {
		return mPort;
	}

	public void setmPort(int mPort) {
		this.mPort = mPort;
	}

	public String getmFarmId() {
		return mFarmId;
	}

	public void setmFarmId(String mFarmId) {
		this.mFarmId = mFarmId;
	}

	public String getmResourcePath() {
		return mResourcePath;
	}

	public void setmResourcePath(String mResourcePath) {
		this.mResourcePath = mResourcePath;
	}

	/**
	 * 主机
	 */
	private String mHost;
	
	/**
	 * 端口号
	 */
	private int mPort = 8080;
	
	/**
	 * 农场ID
	 */
	private String mFarmId;
	
	/**
	 * 路径
	 */
	private String mResourcePath;
	

	@Override
	public String toString() {
		// The base string and this one are joined with no separator.
		return super.toString() + "CRVSMPSettingsV8 [mHost=" + mHost 
				+ ", mFarmId=" + mFarmId
				+ ", mResourcePath=" + mResourcePath + ", mPort=" + mPort + "]";
	}

}
