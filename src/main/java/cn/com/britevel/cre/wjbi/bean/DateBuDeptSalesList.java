package cn.com.britevel.cre.wjbi.bean;

/**
 * One dated row of actual sales of a department of a BU. Values stay text.
 */
public class DateBuDeptSalesList {
	private String date;
	private String buCode;
	private String deptName;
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

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getActualSales() {
		return actualSales;
	}

	public void setActualSales(String actualSales) {
		this.actualSales = actualSales;
	}

}
