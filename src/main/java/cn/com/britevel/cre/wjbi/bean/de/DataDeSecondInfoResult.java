/*
 * Wraps one response: a result holder with a flag string and a single DataDeSecondInfoValuesBean,
 * each set independently with no check.
 */
package cn.com.britevel.cre.wjbi.bean.de;

public class DataDeSecondInfoResult {
	
	private DataInfo result;
	
	private DataDeSecondInfoValuesBean values;

	public DataInfo getResult() {
		return result;
	}

	public void setResult(DataInfo result) {
		this.result = result;
	}

	public DataDeSecondInfoValuesBean getValues() {
		return values;
	}

	public void setValues(DataDeSecondInfoValuesBean values) {
		this.values = values;
	}

	/**
	 * This is a non-static inner class, so every instance needs an enclosing
	 * DataDeSecondInfoResult object.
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
