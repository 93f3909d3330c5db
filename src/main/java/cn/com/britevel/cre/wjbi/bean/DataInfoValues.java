/*
 * Groups one data snapshot: range and update-time strings, three DataInfoBean lists for the
 * current, prior and year-ago comparisons, and a PayDataBean. Each getter returns the stored
 * reference itself, so callers share the same list object.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

public class DataInfoValues {
	/**
	 * dataRange:数据范围
	 * lastUpdate:最后一次更新时间:日期格式（YYYYMMDD）    
	 * todayData:今日数据                                
	 * lastWeekData:昨日数据                            
	 * yearagoData:同期数据                             
	 * payData:支付走势                               
	 */
	private String dataRange;

	/**
	 * Stored as given; nothing here checks the YYYYMMDD format, so parsing and validation fall to
	 * whoever reads it.
	 */
	private String lastUpdate;

	/**
	 * All three lists stay null until their setter is called, so callers must null-check before
	 * iterating.
	 */
	private List<DataInfoBean> todayData;

	private List<DataInfoBean> lastWeekData;

	private List<DataInfoBean> yearagoData;

	private PayDataBean payData;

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

	public List<DataInfoBean> getYearagoData() {
		return yearagoData;
	}

	public void setYearagoData(List<DataInfoBean> yearagoData) {
		this.yearagoData = yearagoData;
	}

	public List<DataInfoBean> getLastWeekData() {
		return lastWeekData;
	}

	public void setLastWeekData(List<DataInfoBean> lastWeekData) {
		this.lastWeekData = lastWeekData;
	}

	public List<DataInfoBean> getTodayData() {
		return todayData;
	}

	public void setTodayData(List<DataInfoBean> todayData) {
		this.todayData = todayData;
	}

	public PayDataBean getPayData() {
		return payData;
	}

	public void setPayData(PayDataBean payData) {
		this.payData = payData;
	}

}
