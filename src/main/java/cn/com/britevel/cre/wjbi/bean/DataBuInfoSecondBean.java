/*
 * Holds one row of figures for a single big area, keyed by bigAreaCode and bigAreaName. Each row
 * carries M18001, M18037, M18035 and lflAmount as strings. DataBuInfoValuesSecondBean keeps these
 * rows in its year-ago, last-week and today lists.
 */
package cn.com.britevel.cre.wjbi.bean;

public class DataBuInfoSecondBean {
	private String M18001;
	private String M18037;
	private String M18035;
	private String bigAreaCode;//大区代号
	private String bigAreaName;//大区名称
	
	private String lflAmount;
	
	public String getLflAmount() {
		return lflAmount;
	}
	public void setLflAmount(String lflAmount) {
		this.lflAmount = lflAmount;
	}
	public String getBigAreaCode() {
		return bigAreaCode;
	}
	public void setBigAreaCode(String bigAreaCode) {
		this.bigAreaCode = bigAreaCode;
	}
	public String getBigAreaName() {
		return bigAreaName;
	}
	public void setBigAreaName(String bigAreaName) {
		this.bigAreaName = bigAreaName;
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
