/*
 * One detail row of sell-through data, keyed by dmCode and dmDate, a bu code and name, and a
 * product type code and name, and carrying net sales, inventory amount and sell-through rate.
 * Every value, the numeric ones included, is a String, so any sum or rate must be parsed by the
 * caller.
 */
package cn.com.britevel.cre.wjbi.bean;

public class DetailsList {
	/**
	 * Each code and its name are separate fields set independently, so nothing here keeps buCode
	 * in step with buName or productTypeCode with productTypeName.
	 */
	private String dmCode;
	private String dmDate;
	private String buCode;
	private String buName;
	private String productTypeCode;
	private String productTypeName;
	private String netSales;
	private String inventoryAmount;
	/**
	 * The rate arrives as its own string rather than being computed from netSales and
	 * inventoryAmount in this class.
	 */
	private String sellThroughRate;
	
	
	public String getDmCode() {
		return dmCode;
	}
	public void setDmCode(String dmCode) {
		this.dmCode = dmCode;
	}
	public String getDmDate() {
		return dmDate;
	}
	public void setDmDate(String dmDate) {
		this.dmDate = dmDate;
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
	public String getProductTypeCode() {
		return productTypeCode;
	}
	public void setProductTypeCode(String productTypeCode) {
		this.productTypeCode = productTypeCode;
	}
	public String getProductTypeName() {
		return productTypeName;
	}
	public void setProductTypeName(String productTypeName) {
		this.productTypeName = productTypeName;
	}
	public String getNetSales() {
		return netSales;
	}
	public void setNetSales(String netSales) {
		this.netSales = netSales;
	}
	public String getInventoryAmount() {
		return inventoryAmount;
	}
	public void setInventoryAmount(String inventoryAmount) {
		this.inventoryAmount = inventoryAmount;
	}
	public String getSellThroughRate() {
		return sellThroughRate;
	}
	public void setSellThroughRate(String sellThroughRate) {
		this.sellThroughRate = sellThroughRate;
	}
	/**
	 * Prints every field in declaration order, for debugging.
	 */
	@Override
	public String toString() {
		return "DetailsList [dmCode=" + dmCode + ", dmDate=" + dmDate
				+ ", buCode=" + buCode + ", buName=" + buName
				+ ", productTypeCode=" + productTypeCode + ", productTypeName="
				+ productTypeName + ", netSales=" + netSales
				+ ", inventoryAmount=" + inventoryAmount + ", sellThroughRate="
				+ sellThroughRate + "]";
	}
	
	
}
