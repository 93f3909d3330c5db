/*
 * Adapts Volley's success and error callbacks to a NetResponseStateHelper, marking the helper
 * SUCCESS with the body or ERROR with the error message.
 */
package cn.com.britevel.cre.wjbi.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 接受服务器返回内容、异常处理，根据状态显示相应界面
 */
public class NetResponseListener implements Response.Listener<String>,
		Response.ErrorListener {

	//网络返回数据状态
	private NetResponseStateHelper helper;

	/**
	 * Without a helper, both callbacks do nothing except print the error's stack trace.
	 */
	public NetResponseListener() {

	}

	public NetResponseListener(NetResponseStateHelper helper) {
		this.helper = helper;
	}

	@Override
	public void onErrorResponse(VolleyError volleyError) {
		volleyError.printStackTrace();
		if (helper == null)
			return;
		helper.setState(NetResponseStateHelper.NetState.ERROR,volleyError.getMessage());
	}

	@Override
	public void onResponse(String result) {
		if (helper == null)
			return;
		//设置网络返回状态
		helper.setState(NetResponseStateHelper.NetState.SUCCESS,result);
	}

}
