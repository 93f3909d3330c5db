package cn.com.britevel.cre.wjbi.bean.de;

/**
 * One row of a picker: the name is shown, the code is sent with the next request.
 */
public class DataCateBean {
	private String catCode;
	private String catName;

	public String getCatCode() {
		return catCode;
	}

	public void setCatCode(String catCode) {
		this.catCode = catCode;
	}

	public String getCatName() {
		return catName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

}
