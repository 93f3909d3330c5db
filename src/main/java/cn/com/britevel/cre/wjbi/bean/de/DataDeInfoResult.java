/*
 * Wraps one response: a result holder with a flag string and a single DataDeInfoValuesBean, each
 * settable separately with no check.
 */
package cn.com.britevel.cre.wjbi.bean.de;

public class DataDeInfoResult {
	
	private DataInfo result;
	
	private DataDeInfoValuesBean values;

	public DataInfo getResult() {
		return result;
	}

	public void setResult(DataInfo result) {
		this.result = result;
	}

	public DataDeInfoValuesBean getValues() {
		return values;
	}

	public void setValues(DataDeInfoValuesBean values) {
		this.values = values;
	}

	/**
	 * This is a non-static inner class, so each instance needs an enclosing DataDeInfoResult
	 * object.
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
	
}
