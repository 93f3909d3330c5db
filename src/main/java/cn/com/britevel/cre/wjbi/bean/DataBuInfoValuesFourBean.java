/*
 * Holds the shop-level rows for three comparison periods, year ago, last week and today. It also
 * records the business unit, big area and area codes that the rows fall under, along with a data
 * range and a last-update string. Of the four values beans, this one carries the most scoping
 * codes.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

public class DataBuInfoValuesFourBean {
	private String buCode;
	private String dataRange;
	private String lastUpdate;
	/**
	 * The three codes together name the parent scope of the shop rows; none of them is checked
	 * against the rows.
	 */
	private String bigAreaCode;
	private String areaCode;
	/**
	 * Each list is stored and returned as given and may be null if it was never set.
	 */
	private List<DataBuInfoFourBean> yearagoData; //去年的数据
	private List<DataBuInfoFourBean> lastWeekData; //上周的数据
	private List<DataBuInfoFourBean> todayData; //今天的数据
	
	
	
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
	public String getBigAreaCode() {
		return bigAreaCode;
	}
	public void setBigAreaCode(String bigAreaCode) {
		this.bigAreaCode = bigAreaCode;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public List<DataBuInfoFourBean> getYearagoData() {
		return yearagoData;
	}
	public void setYearagoData(List<DataBuInfoFourBean> yearagoData) {
		this.yearagoData = yearagoData;
	}
	public List<DataBuInfoFourBean> getLastWeekData() {
		return lastWeekData;
	}
	public void setLastWeekData(List<DataBuInfoFourBean> lastWeekData) {
		this.lastWeekData = lastWeekData;
	}
	public List<DataBuInfoFourBean> getTodayData() {
		return todayData;
	}
	public void setTodayData(List<DataBuInfoFourBean> todayData) {
		this.todayData = todayData;
	}

	
	

}
