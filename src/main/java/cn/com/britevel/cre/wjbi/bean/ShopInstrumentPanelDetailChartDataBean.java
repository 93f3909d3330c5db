package cn.com.britevel.cre.wjbi.bean;

/**
 * One chart point of the shop panel and DM screens. date, value and dept_name are also read as fields.
 */
public class ShopInstrumentPanelDetailChartDataBean {
	public String date;
	public String value;
	public String dept_name;
	private String buCode;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDept_name() {
		return dept_name;
	}

	public void setDept_name(String dept_name) {
		this.dept_name = dept_name;
	}

	public String getBuCode() {
		return buCode;
	}

	public void setBuCode(String buCode) {
		this.buCode = buCode;
	}

}
