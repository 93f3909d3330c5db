/*
 * Holds six string fields under their short names, each with a plain getter and setter. None of
 * the fields is checked or converted, and each stays null until it is set.
 */
package cn.com.britevel.cre.wjbi.bean;

public class DataBean {
	
	private String zqzwdjr;
	private String jxfs;
	private String zqjc;
	private String lc;
	private String dqr;
	private String qxr;
	
	public String getZqzwdjr() {
		return zqzwdjr;
	}
	public void setZqzwdjr(String zqzwdjr) {
		this.zqzwdjr = zqzwdjr;
	}
	public String getJxfs() {
		return jxfs;
	}
	public void setJxfs(String jxfs) {
		this.jxfs = jxfs;
	}
	public String getZqjc() {
		return zqjc;
	}
	public void setZqjc(String zqjc) {
		this.zqjc = zqjc;
	}
	public String getLc() {
		return lc;
	}
	public void setLc(String lc) {
		this.lc = lc;
	}
	public String getDqr() {
		return dqr;
	}
	public void setDqr(String dqr) {
		this.dqr = dqr;
	}
	public String getQxr() {
		return qxr;
	}
	public void setQxr(String qxr) {
		this.qxr = qxr;
	}

	
}
