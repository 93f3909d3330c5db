package cn.com.britevel.cre.wjbi.bean;

import java.io.Serializable;

/**
 * One dated value of measure M18037; the value stays text.
 */
public class M18037 implements Serializable {
	private String date;
	private String value;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
