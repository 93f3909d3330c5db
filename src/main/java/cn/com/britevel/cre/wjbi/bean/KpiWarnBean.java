/*
 * Models a KPI warning reply: a Result with flag and msg, a total held as a string, and a list of
 * Values rows that compare a warned value and date with a prior value and date, plus a
 * discrepancy. All fields are public, so they can be read directly or through the getters on
 * Values.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

/***
 * KPI预警
 */
public class KpiWarnBean {
	/**
	 * The field shares the name Values with its element type; in a type position the name still
	 * means the inner class, but in an expression the field takes precedence.
	 */
	public List<Values> Values;
	public Result result;
	public String total;

	/**
	 * Result and Values are non-static inner classes, so each instance needs an enclosing
	 * KpiWarnBean, as in bean.new Result().
	 */
	public  class Result {
		public String flag;
		public String msg;

	}

	public  class Values {
		public String discrepancy;
		public String kpiWarnDate;
		public String kpiWarnPreDate;
		public String kpiWarnPreValue;
		public String kpiWarnValue;
		public String measureCode;
		public String measureName;
		public String notificationDate;

		public String getDiscrepancy() {
			return discrepancy;
		}

		public void setDiscrepancy(String discrepancy) {
			this.discrepancy = discrepancy;
		}

		public String getKpiWarnDate() {
			return kpiWarnDate;
		}

		public void setKpiWarnDate(String kpiWarnDate) {
			this.kpiWarnDate = kpiWarnDate;
		}

		public String getKpiWarnPreDate() {
			return kpiWarnPreDate;
		}

		public void setKpiWarnPreDate(String kpiWarnPreDate) {
			this.kpiWarnPreDate = kpiWarnPreDate;
		}

		public String getKpiWarnPreValue() {
			return kpiWarnPreValue;
		}

		public void setKpiWarnPreValue(String kpiWarnPreValue) {
			this.kpiWarnPreValue = kpiWarnPreValue;
		}

		public String getKpiWarnValue() {
			return kpiWarnValue;
		}

		public void setKpiWarnValue(String kpiWarnValue) {
			this.kpiWarnValue = kpiWarnValue;
		}

		public String getMeasureCode() {
			return measureCode;
		}

		public void setMeasureCode(String measureCode) {
			this.measureCode = measureCode;
		}

		public String getMeasureName() {
			return measureName;
		}

		public void setMeasureName(String measureName) {
			this.measureName = measureName;
		}

		public String getNotificationDate() {
			return notificationDate;
		}

		public void setNotificationDate(String notificationDate) {
			this.notificationDate = notificationDate;
		}

	}
}
