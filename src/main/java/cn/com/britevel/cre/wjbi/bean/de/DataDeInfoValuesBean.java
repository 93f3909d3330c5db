/*
 * Holds one response's values: buCode, deptCode, a data range and last-update text, with three
 * lists of DataDeInfoBean department rows for a year ago, last week and today. Each setter stores
 * the given list itself rather than a copy, so edits the caller makes later are visible here.
 */
package cn.com.britevel.cre.wjbi.bean.de;

import java.util.List;

public class DataDeInfoValuesBean {
	
	/**
	 * Kept as plain text, like lastUpdate; no range or date format is enforced here.
	 */
	private String dataRange;
	
	private String buCode;
	
	private String deptCode;
	
	private String lastUpdate;
	
	private List<DataDeInfoBean> yearagoData;

	private List<DataDeInfoBean> lastWeekData;
	
	private List<DataDeInfoBean> todayData;

	public String getDataRange() {
		return dataRange;
	}

	public void setDataRange(String dataRange) {
		this.dataRange = dataRange;
	}

	public String getBuCode() {
		return buCode;
	}

	public void setBuCode(String buCode) {
		this.buCode = buCode;
	}

	public String getDeptCode() {
		return deptCode;
	}

	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public List<DataDeInfoBean> getYearagoData() {
		return yearagoData;
	}

	public void setYearagoData(List<DataDeInfoBean> yearagoData) {
		this.yearagoData = yearagoData;
	}

	public List<DataDeInfoBean> getLastWeekData() {
		return lastWeekData;
	}

	public void setLastWeekData(List<DataDeInfoBean> lastWeekData) {
		this.lastWeekData = lastWeekData;
	}

	public List<DataDeInfoBean> getTodayData() {
		return todayData;
	}

	public void setTodayData(List<DataDeInfoBean> todayData) {
		this.todayData = todayData;
	}

}
