/*
 * Holds one response's values: buCode, deptCode, a data range and last-update text, plus three
 * lists of DataDeInfoSecondBean rows for a year ago, last week and today. Setters keep the passed
 * lists themselves, so later changes by the caller show through the getters.
 */
package cn.com.britevel.cre.wjbi.bean.de;

import java.util.List;

public class DataDeInfoSecondValuesBean {
	
	private String dataRange;
	
	private String buCode;
	
	private String deptCode;
	
	private String lastUpdate;
	
	/**
	 * The three lists are independent: nothing ties their lengths, order or nullness together.
	 * Unlike DataDeSecondInfoValuesBean, this bean has no today summary.
	 */
	private List<DataDeInfoSecondBean> yearagoData;

	private List<DataDeInfoSecondBean> lastWeekData;
	
	private List<DataDeInfoSecondBean> todayData;
	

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

	public List<DataDeInfoSecondBean> getYearagoData() {
		return yearagoData;
	}

	public void setYearagoData(List<DataDeInfoSecondBean> yearagoData) {
		this.yearagoData = yearagoData;
	}

	public List<DataDeInfoSecondBean> getLastWeekData() {
		return lastWeekData;
	}

	public void setLastWeekData(List<DataDeInfoSecondBean> lastWeekData) {
		this.lastWeekData = lastWeekData;
	}

	public List<DataDeInfoSecondBean> getTodayData() {
		return todayData;
	}

	public void setTodayData(List<DataDeInfoSecondBean> todayData) {
		this.todayData = todayData;
	}

}
