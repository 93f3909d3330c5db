/*
 * Holds one category row: code, name, three values named by code and lflAmount, all stored as
 * strings. It is the element type of the period lists in DataDeInfoSecondValuesBean.
 */
package cn.com.britevel.cre.wjbi.bean.de;

public class DataDeInfoSecondBean {
	
	private String catCode;
	
	private String catName;
	
	private String M18037;

	private String M18001;
	
	private String M18035;
	
	private String lflAmount;

	public String getLflAmount() {
		return lflAmount;
	}

	public void setLflAmount(String lflAmount) {
		this.lflAmount = lflAmount;
	}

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

	public String getM18037() {
		return M18037;
	}

	/**
	 * The field and parameter differ only in case, so the plain assignment reaches the field
	 * without this.
	 */
	public void setM18037(String m18037) {
		M18037 = m18037;
	}

	public String getM18001() {
		return M18001;
	}

	public void setM18001(String m18001) {
		M18001 = m18001;
	}

	public String getM18035() {
		return M18035;
	}

	public void setM18035(String m18035) {
		M18035 = m18035;
	}

	@Override
	public String toString() {
		// Prints catCode, catName and the three coded fields in that order; lflAmount is left out.
		return "DataDeInfoSecondBean [catCode=" + catCode + ", catName="
				+ catName + ", M18037=" + M18037 + ", M18001=" + M18001
				+ ", M18035=" + M18035 + "]";
	}
	

}
