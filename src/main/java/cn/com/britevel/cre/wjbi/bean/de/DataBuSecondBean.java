package cn.com.britevel.cre.wjbi.bean.de;

/**
 * One row of a picker: the name is shown, the code is sent with the next request.
 */
public class DataBuSecondBean {
	private String bigAreaCode;
	private String bigAreaName;

	public String getBigAreaCode() {
		return bigAreaCode;
	}

	public void setBigAreaCode(String bigAreaCode) {
		this.bigAreaCode = bigAreaCode;
	}

	public String getBigAreaName() {
		return bigAreaName;
	}

	public void setBigAreaName(String bigAreaName) {
		this.bigAreaName = bigAreaName;
	}

}
