package cn.com.britevel.cre.wjbi.bean;

/**
 * One dated row of estimate and actual sales of a BU. Values stay text.
 */
public class DateBuSalesList {
	private String date;
	private String buCode;
	private String buName;
	private String estimateValue;
	private String actualSales;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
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

}
