/*
 * One payment-type row: a code and a name, plus three measures held in fields named M18001, M18035
 * and M18037, all strings.
 */
package cn.com.britevel.cre.wjbi.bean;

public class PayInfoBean {
	private String payTypeCode;
	private String payTypeName;
	/**
	 * These field names start with an uppercase M, so the setters assign them without this.,
	 * because the parameter names differ only in case.
	 */
	private String M18001;
	private String M18035;
	private String M18037;
	public String getM18037() {
		return M18037;
	}
	public void setM18037(String m18037) {
		M18037 = m18037;
	}
	public String getPayTypeCode() {
		return payTypeCode;
	}
	public void setPayTypeCode(String payTypeCode) {
		this.payTypeCode = payTypeCode;
	}
	public String getM18001() {
		return M18001;
	}
	public void setM18001(String m18001) {
		M18001 = m18001;
	}
	public String getPayTypeName() {
		return payTypeName;
	}
	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}
	public String getM18035() {
		return M18035;
	}
	public void setM18035(String m18035) {
		M18035 = m18035;
	}
	
}
