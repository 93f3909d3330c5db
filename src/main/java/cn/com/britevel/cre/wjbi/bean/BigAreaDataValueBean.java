/*
 * Holds one date and value pair for an operation big area, which is identified by both its code
 * and its name. All four fields are strings with plain accessors, so any numeric value has to be
 * parsed by the caller.
 */
package cn.com.britevel.cre.wjbi.bean;

public class BigAreaDataValueBean {
	
	private String date;
	private String value;
	private String operation_big_area_code;
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getOperation_big_area_code() {
		return operation_big_area_code;
	}
	public void setOperation_big_area_code(String operation_big_area_code) {
		this.operation_big_area_code = operation_big_area_code;
	}
	public String getOperation_big_area_name() {
		return operation_big_area_name;
	}
	public void setOperation_big_area_name(String operation_big_area_name) {
		this.operation_big_area_name = operation_big_area_name;
	}
	/**
	 * This field is declared after its accessors but is an ordinary instance field.
	 */
	private String operation_big_area_name;
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}

}
