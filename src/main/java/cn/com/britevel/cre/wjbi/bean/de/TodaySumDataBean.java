/*
 * Summarises today's figures: three values named by code, lastUpdate and infiltration, each stored
 * as a string with plain accessors and no parsing or checks.
 */
package cn.com.britevel.cre.wjbi.bean.de;

public class TodaySumDataBean {
	
	private String M18001;
	
	private String M18037;
	
	private String M18035;
	
	private String lastUpdate;
	
	private String infiltration;

	public String getM18001() {
		return M18001;
	}

	/**
	 * The parameter and field differ only in case, so the bare assignment targets the field.
	 */
	public void setM18001(String m18001) {
		M18001 = m18001;
	}

	public String getM18037() {
		return M18037;
	}

	public void setM18037(String m18037) {
		M18037 = m18037;
	}

	public String getM18035() {
		return M18035;
	}

	public void setM18035(String m18035) {
		M18035 = m18035;
	}

	public String getInfiltration() {
		return infiltration;
	}

	public void setInfiltration(String infiltration) {
		this.infiltration = infiltration;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

}
