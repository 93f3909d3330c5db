package cn.com.britevel.cre.wjbi.bean;

/**
 * A BU of the sell-through rate part.
 */
public class BuInfoList {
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
