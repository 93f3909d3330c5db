/*
 * Wraps one response: a result holder with a flag string and a single DataDeInfoSecondValuesBean,
 * each set independently with no check between them.
 */
package cn.com.britevel.cre.wjbi.bean.de;

public class DataDeInfoSecondResult {
	
	private DataInfo result;
	
	private DataDeInfoSecondValuesBean values;

	public DataInfo getResult() {
		return result;
	}

	public void setResult(DataInfo result) {
		this.result = result;
	}

	public DataDeInfoSecondValuesBean getValues() {
		return values;
	}

	public void setValues(DataDeInfoSecondValuesBean values) {
		this.values = values;
	}

	/**
	 * This is a non-static inner class, so every instance needs an enclosing
	 * DataDeInfoSecondResult object.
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
