/*
 * Holds one row of a period list: lflAmount, three values named by code and a timeSlice, all kept
 * as unparsed strings.
 */
package cn.com.britevel.cre.wjbi.bean.de;

public class DataDeInSecondInfoBean {
	
	private String lflAmount;
	
	private String M18001;

	private String M18035;
	
	private String M18037;
	
	private String timeSlice;

	public String getLflAmount() {
		return lflAmount;
	}

	public void setLflAmount(String lflAmount) {
		this.lflAmount = lflAmount;
	}

	public String getTimeSlice() {
		return timeSlice;
	}

	public void setTimeSlice(String timeSlice) {
		this.timeSlice = timeSlice;
	}

	public String getM18037() {
		return M18037;
	}

	/**
	 * The parameter is lower-case and the field upper-case, so the names differ and no this
	 * qualifier is needed. The other two coded setters work the same way.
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

}
