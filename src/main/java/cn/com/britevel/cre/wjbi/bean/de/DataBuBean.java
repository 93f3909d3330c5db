package cn.com.britevel.cre.wjbi.bean.de;

/**
 * One row of a picker: the name is shown, the code is sent with the next request.
 */
public class DataBuBean {
	private String buCode;
	private String buName;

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

}
