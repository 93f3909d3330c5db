/*
 * Holds three lists of metric rows, typed M18035, M18037 and M18004, for one shop. It is
 * Serializable, matching NewShopSevenDaysBean, which holds it.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.io.Serializable;
import java.util.List;

public class ShopValuebean implements Serializable {
	//销售额
	private List<M18035> m18035;
	//来客数
	private List<M18037> m18037;
	//客单价
	private List<M18004> m18004;
	
	public List<M18035> getM18035() {
		return m18035;
	}
	public void setM18035(List<M18035> m18035) {
		this.m18035 = m18035;
	}
	public List<M18037> getM18037() {
		return m18037;
	}
	public void setM18037(List<M18037> m18037) {
		this.m18037 = m18037;
	}
	public List<M18004> getM18004() {
		return m18004;
	}
	public void setM18004(List<M18004> m18004) {
		this.m18004 = m18004;
	}
	/**
	 * Prints m18004 first, an order that differs from the field declarations.
	 */
	@Override
	public String toString() {
		return "ShopValuebean [m18004=" + m18004 + ", m18035=" + m18035
				+ ", m18037=" + m18037 + "]";
	}
	
	
}
