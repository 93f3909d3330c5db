/*
 * One dated sales row pairing an estimated value with actual sales, both kept as strings, so any
 * numeric conversion happens in the caller.
 */
package cn.com.britevel.cre.wjbi.bean;

public class DateSalesList {
	private String date;
	private String estimateValue;
	private String actualSales;
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getEstimateValue() {
		return estimateValue;
	}
	public void setEstimateValue(String estimateValue) {
		this.estimateValue = estimateValue;
	}
	public String getActualSales() {
		return actualSales;
	}
	public void setActualSales(String actualSales) {
		this.actualSales = actualSales;
	}
	/**
	 * Lists all three fields for logging; a null field prints as the word null.
	 */
	@Override
	public String toString() {
		return "DateSalesList [date=" + date + ", estimateValue="
				+ estimateValue + ", actualSales=" + actualSales + "]";
	}
	
	
}
