package cn.com.britevel.cre.wjbi.bean;

/**
 * One chart value for one BU on one date (JSON keys as the field names). The value stays text.
 */
public class BUDataValueBean {
	private String date;
	private String value;
	private String bu_code;
	private String bu_name;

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

	public String getBu_code() {
		return bu_code;
	}

	public void setBu_code(String bu_code) {
		this.bu_code = bu_code;
	}

	public String getBu_name() {
		return bu_name;
	}

	public void setBu_name(String bu_name) {
		this.bu_name = bu_name;
	}

}
