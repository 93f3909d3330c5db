/*
 * Holds one response's values: buCode, deptCode, a data range and last-update text, three lists of
 * DataDeInSecondInfoBean rows for a year ago, last week and today, and a TodaySumDataBean summary.
 * Setters store the passed objects directly. Nothing here is parsed, checked or derived.
 */
package cn.com.britevel.cre.wjbi.bean.de;

import java.util.List;

public class DataDeSecondInfoValuesBean {
	
	private String dataRange;
	
	private String buCode;
	
	private String deptCode;
	
	/**
	 * This lastUpdate and the one inside todaySumData are separate strings and are not kept in
	 * step.
	 */
	private String lastUpdate;
	
	private List<DataDeInSecondInfoBean> yearagoData;

	private List<DataDeInSecondInfoBean> lastWeekData;
	
	private List<DataDeInSecondInfoBean> todayData;
	
	/**
	 * Filled only by its own setter and not computed from todayData, so the two can disagree.
	 */
	private TodaySumDataBean todaySumData;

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

	public List<DataDeInSecondInfoBean> getYearagoData() {
		return yearagoData;
	}

	public void setYearagoData(List<DataDeInSecondInfoBean> yearagoData) {
		this.yearagoData = yearagoData;
	}

	public List<DataDeInSecondInfoBean> getLastWeekData() {
		return lastWeekData;
	}

	public void setLastWeekData(List<DataDeInSecondInfoBean> lastWeekData) {
		this.lastWeekData = lastWeekData;
	}

	public List<DataDeInSecondInfoBean> getTodayData() {
		return todayData;
	}

	public void setTodayData(List<DataDeInSecondInfoBean> todayData) {
		this.todayData = todayData;
	}

	public TodaySumDataBean getTodaySumData() {
		return todaySumData;
	}

	public void setTodaySumData(TodaySumDataBean todaySumData) {
		this.todaySumData = todaySumData;
	}

}
