/*
 * Holds the big-area rows for three comparison periods, year ago, last week and today. It also
 * records the business unit code they belong to, along with a data range and a last-update string.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

public class DataBuInfoValuesSecondBean {
	
	/**
	 * This is the only scoping code here; the big area and area codes appear only in the beans for
	 * the deeper levels.
	 */
	private String buCode;
	private String dataRange;
	private String lastUpdate;
	/**
	 * Each list is stored and returned as given and may be null if it was never set.
	 */
	private List<DataBuInfoSecondBean> yearagoData; //去年的数据
	private List<DataBuInfoSecondBean> lastWeekData; //上周的数据
	private List<DataBuInfoSecondBean> todayData; //今天的数据
	
	
	public String getBuCode() {
		return buCode;
	}
	public void setBuCode(String buCode) {
		this.buCode = buCode;
	}
	public String getDataRange() {
		return dataRange;
	}
	public void setDataRange(String dataRange) {
		this.dataRange = dataRange;
	}
	public String getLastUpdate() {
		return lastUpdate;
	}
	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
	public List<DataBuInfoSecondBean> getYearagoData() {
		return yearagoData;
	}
	public void setYearagoData(List<DataBuInfoSecondBean> yearagoData) {
		this.yearagoData = yearagoData;
	}
	public List<DataBuInfoSecondBean> getLastWeekData() {
		return lastWeekData;
	}
	public void setLastWeekData(List<DataBuInfoSecondBean> lastWeekData) {
		this.lastWeekData = lastWeekData;
	}
	public List<DataBuInfoSecondBean> getTodayData() {
		return todayData;
	}
	public void setTodayData(List<DataBuInfoSecondBean> todayData) {
		this.todayData = todayData;
	}
	
	

}
