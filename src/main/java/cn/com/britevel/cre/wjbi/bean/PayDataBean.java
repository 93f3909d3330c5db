package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

/**
 * Payment part of the data-info values.
 */
public class PayDataBean {
	private List<PayInfoBean> payInfo;

	public List<PayInfoBean> getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(List<PayInfoBean> payInfo) {
		this.payInfo = payInfo;
	}

}
