package cn.com.britevel.cre.wjbi.bean.de;

/**
 * One row of a picker: the name is shown, the code is sent with the next request.
 */
public class DataBuThreeBean {
	private String areaCode;
	private String areaName;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

}
