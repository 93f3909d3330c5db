/*
 * Models a data-update notice reply: a Result with flag and msg, a total held as a string, and a
 * list of Values rows, each with an update explanation, update time, notification date and remark.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

public class UpdatesBean {
	public List<Values> Values;
	public Result result;
	public String total;

	/**
	 * Result and Values are non-static inner classes, so creating one needs an UpdatesBean
	 * instance, as in bean.new Values().
	 */
	public class Result {
		public String flag;
		public String msg;

	}

	public class Values {
		public String dataUpdateExplain;
		public String dataUpdateTime;
		public String notificationDate;
		public String reMark;

		public String getDataUpdateExplain() {
			return dataUpdateExplain;
		}

		public void setDataUpdateExplain(String dataUpdateExplain) {
			this.dataUpdateExplain = dataUpdateExplain;
		}

		public String getDataUpdateTime() {
			return dataUpdateTime;
		}

		public void setDataUpdateTime(String dataUpdateTime) {
			this.dataUpdateTime = dataUpdateTime;
		}

		public String getNotificationDate() {
			return notificationDate;
		}

		public void setNotificationDate(String notificationDate) {
			this.notificationDate = notificationDate;
		}

		public String getReMark() {
			return reMark;
		}

		public void setReMark(String reMark) {
			this.reMark = reMark;
		}

	}
}
