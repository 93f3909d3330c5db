/*
 * Pairs a string flag with an xUtils HttpHandler; the no-argument constructor leaves both null.
 */
package cn.com.britevel.cre.wjbi.bean;

import com.lidroid.xutils.http.HttpHandler;

public class RequestEntity {
	
	private String flag;
	
	private HttpHandler<String> mHandler;
	
	public RequestEntity(){}
	
	public RequestEntity(String flag,HttpHandler<String> mHandler){
		this.flag = flag;
		this.mHandler = mHandler;
	}

	public String getFlag() {
		return flag;
	}

	/**
	 * Both setters return this, so calls can be chained, as in new
	 * RequestEntity().setFlag(f).setmHandler(h).
	 */
	public RequestEntity setFlag(String flag) {
		this.flag = flag;
		return this;
	}

	public HttpHandler<String> getmHandler() {
		return mHandler;
	}

	public RequestEntity setmHandler(HttpHandler<String> mHandler) {
		this.mHandler = mHandler;
		return this;
	}

}
