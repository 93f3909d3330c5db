/*
 * Holds one response's values: identifying codes, a data range, last-update text, three period
 * lists of DataDeInSecondInfoBean rows and a today summary. Setters store the given objects
 * directly, so a list the caller changes later also changes here. Nothing is parsed, validated or
 * derived.
 */
package cn.com.britevel.cre.wjbi.bean.de;

import java.util.List;

public class DataDeFiveInfoValuesBean {
	
	/**
	 * DataDeSecondInfoValuesBean otherwise has the same fields; only this bean also carries
	 * catCode.
	 */
	private String catCode;
	
	private String dataRange;
	
	private String buCode;
	
	private String deptCode;
	
	private String lastUpdate;
	
	/**
	 * The three lists share one row type, but nothing ties their lengths or order together.
	 */
	private List<DataDeInSecondInfoBean> yearagoData;

	private List<DataDeInSecondInfoBean> lastWeekData;
	
	private List<DataDeInSecondInfoBean> todayData;
	
	/**
	 * This is set separately from todayData, and nothing here computes it from those rows.
	 */
	private TodaySumDataBean todaySumData;

	public String getCatCode() {
		return catCode;
	}

	public void setCatCode(String catCode) {
		this.catCode = catCode;
	}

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
