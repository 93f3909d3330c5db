/*
 * Holds the business-unit rows for three comparison periods, year ago, last week and today,
 * together with a data range string and a last-update string. The three lists are stored and
 * returned as given, so a caller must handle null for any list that was never set.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

public class DataBuInfoValuesBean {
	
	/**
	 * Both strings are kept as given and are not parsed.
	 */
	private String dataRange;
	private String lastUpdate;
	private List<DataBuInfoBean> yearagoData; //去年的数据
	private List<DataBuInfoBean> lastWeekData; //上周的数据
	private List<DataBuInfoBean> todayData; //今天的数据
	
	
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
	public List<DataBuInfoBean> getYearagoData() {
		return yearagoData;
	}
	public void setYearagoData(List<DataBuInfoBean> yearagoData) {
		this.yearagoData = yearagoData;
	}
	public List<DataBuInfoBean> getLastWeekData() {
		return lastWeekData;
	}
	public void setLastWeekData(List<DataBuInfoBean> lastWeekData) {
		this.lastWeekData = lastWeekData;
	}
	public List<DataBuInfoBean> getTodayData() {
		return todayData;
	}
	public void setTodayData(List<DataBuInfoBean> todayData) {
		this.todayData = todayData;
	}
	
	
	

}
