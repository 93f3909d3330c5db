/*
 * Holds one row of figures for a single shop, keyed by shopCode and shopName. Each row carries
 * M18001, M18037, M18035 and lflAmount as strings. DataBuInfoValuesFourBean keeps these rows in
 * its year-ago, last-week and today lists.
 */
package cn.com.britevel.cre.wjbi.bean;

public class DataBuInfoFourBean {
	private String M18001;
	private String M18037;
	private String M18035;
	private String shopCode;//门店
	private String shopName;//门店名称
	
	private String lflAmount;
	public String getLflAmount() {
		return lflAmount;
	}
	public void setLflAmount(String lflAmount) {
		this.lflAmount = lflAmount;
	}
	public String getShopCode() {
		return shopCode;
	}
	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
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
