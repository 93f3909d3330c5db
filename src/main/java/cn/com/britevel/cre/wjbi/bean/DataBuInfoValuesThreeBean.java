/*
 * Holds the area rows for three comparison periods, year ago, last week and today. It also records
 * the business unit and big area codes those areas fall under, along with a data range and a
 * last-update string.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

public class DataBuInfoValuesThreeBean {

	private String buCode;
	private String dataRange;
	private String lastUpdate;
	/**
	 * This code, together with buCode, identifies the parent big area; its accessors are placed at
	 * the end of the class.
	 */
	private String bigAreaCode;
	/**
	 * Each list is stored and returned as given and may be null if it was never set.
	 */
	private List<DataBuInfoThreeBean> yearagoData; //去年的数据
	private List<DataBuInfoThreeBean> lastWeekData; //上周的数据
	private List<DataBuInfoThreeBean> todayData; //今天的数据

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

	public List<DataBuInfoThreeBean> getYearagoData() {
		return yearagoData;
	}

	public void setYearagoData(List<DataBuInfoThreeBean> yearagoData) {
		this.yearagoData = yearagoData;
	}

	public List<DataBuInfoThreeBean> getLastWeekData() {
		return lastWeekData;
	}

	public void setLastWeekData(List<DataBuInfoThreeBean> lastWeekData) {
		this.lastWeekData = lastWeekData;
	}

	public List<DataBuInfoThreeBean> getTodayData() {
		return todayData;
	}

	public void setTodayData(List<DataBuInfoThreeBean> todayData) {
		this.todayData = todayData;
	}

	public String getBigAreaCode() {
		return bigAreaCode;
	}

	public void setBigAreaCode(String bigAreaCode) {
		this.bigAreaCode = bigAreaCode;
	}


}
