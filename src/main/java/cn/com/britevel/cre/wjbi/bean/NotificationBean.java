package cn.com.britevel.cre.wjbi.bean;

/**
 * One BU value of a warning chart.
 */
public class NotificationBean {
	private String buName;
	private String value;

	public String getBuName() {
		return buName;
	}

	public void setBuName(String buName) {
		this.buName = buName;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
