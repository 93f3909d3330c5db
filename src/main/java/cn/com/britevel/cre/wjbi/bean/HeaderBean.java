/*
 * Header summary for a dated period: start and end dates, the current time, the days elapsed, and
 * two execution rates, one for time and one for sales. All six values are strings that are stored
 * and returned unchanged. No arithmetic happens here, so neither rate is ever derived from the
 * dates by this class.
 */
package cn.com.britevel.cre.wjbi.bean;

public class HeaderBean {
	/**
	 * dmStartDate:档期开始时间 dmEndDate:档期结束时间 currentTime:当前时间 currentDays:经过天数
	 * dateExecutionRate:时间执行率 saleExecutionRate:销售执行率
	 */
	private String dmStartDate;

	private String dmEndDate;

	private String currentTime;

	/**
	 * Also a string, so any comparison with the start and end dates must parse it first.
	 */
	private String currentDays;

	private String dateExecutionRate;

	private String saleExecutionRate;

	public String getDmStartDate() {
		return dmStartDate;
	}

	public void setDmStartDate(String dmStartDate) {
		this.dmStartDate = dmStartDate;
	}

	public String getDmEndDate() {
		return dmEndDate;
	}

	public void setDmEndDate(String dmEndDate) {
		this.dmEndDate = dmEndDate;
	}

	public String getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

	public String getCurrentDays() {
		return currentDays;
	}

	public void setCurrentDays(String currentDays) {
		this.currentDays = currentDays;
	}

	public String getDateExecutionRate() {
		return dateExecutionRate;
	}

	public void setDateExecutionRate(String dateExecutionRate) {
		this.dateExecutionRate = dateExecutionRate;
	}

	public String getSaleExecutionRate() {
		return saleExecutionRate;
	}

	public void setSaleExecutionRate(String saleExecutionRate) {
		this.saleExecutionRate = saleExecutionRate;
	}

	/**
	 * Used for logging; prints all six fields.
	 */
	@Override
	public String toString() {
		return "HeaderBean [dmStartDate=" + dmStartDate + ", dmEndDate="
				+ dmEndDate + ", currentTime=" + currentTime
				+ ", currentDays=" + currentDays + ", dateExecutionRate="
				+ dateExecutionRate + ", saleExecutionRate="
				+ saleExecutionRate + "]";
	}

}
