/*
 * Holds three string values under the keys M18001, M18037 and M18035, each with a plain getter and
 * setter; every field stays null until it is set.
 */
package cn.com.britevel.cre.wjbi.bean;

public class AllLastweekBean {
	
	private String M18001;
	private String M18037;
	private String M18035;
	public String getM18001() {
		return M18001;
	}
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
	@Override
	public String toString() {
		// Builds a one-line text of all three fields, printing null for any that are unset.
		return "AllYearagoBean [M18001=" + M18001 + ", M18037=" + M18037
				+ ", M18035=" + M18035 + "]";
	}
	

	
	

}
