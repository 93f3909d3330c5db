/*
 * Plain holder pairing a DataInfo status object with a DataInfoValues payload; each part is set
 * and read only through its own getter and setter, with no checks.
 */
package cn.com.britevel.cre.wjbi.bean;

public class DataInfoResult {

	private DataInfo result;// 判断是否有数据

	private DataInfoValues values;// 所有的数据

	/**
	 * DataInfo is a non-static inner class, so each instance belongs to an enclosing
	 * DataInfoResult.
	 */
	class DataInfo {
		private String flag;

		public String getFlag() {
			return flag;
		}

		public void setFlag(String flag) {
			this.flag = flag;
		}
	}

	public DataInfo getResult() {
		return result;
	}

	public void setResult(DataInfo result) {
		this.result = result;
	}

	public DataInfoValues getValues() {
		return values;
	}

	public void setValues(DataInfoValues values) {
		this.values = values;
	}

}
