/*
 * Holds one row of figures for a single business unit, keyed by buCode and buName. Each row
 * carries M18001, M18037, M18035 and lflAmount as strings. DataBuInfoValuesBean keeps these rows
 * in its year-ago, last-week and today lists.
 */
package cn.com.britevel.cre.wjbi.bean;

public class DataBuInfoBean {
	
	private String M18001;
	private String M18037;
	private String M18035;
	private String buCode;//事业部
	private String buName;//事业部名称
	
	private String lflAmount;
	public String getLflAmount() {
		return lflAmount;
	}
	public void setLflAmount(String lflAmount) {
		this.lflAmount = lflAmount;
	}
	public String getBuCode() {
		return buCode;
	}
	public void setBuCode(String buCode) {
		this.buCode = buCode;
	}
	public String getBuName() {
		return buName;
	}
	public void setBuName(String buName) {
		this.buName = buName;
	}
	public String getM18037() {
		return M18037;
	}
	public void setM18037(String m18037) {
		M18037 = m18037;
	}
	public String getM18001() {
		return M18001;
	}
	public void setM18001(String m18001) {
		M18001 = m18001;
	}
	public String getM18035() {
		return M18035;
	}
	public void setM18035(String m18035) {
		M18035 = m18035;
	}
	

	

}
