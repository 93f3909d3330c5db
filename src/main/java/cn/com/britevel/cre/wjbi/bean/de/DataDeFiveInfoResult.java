/*
 * Wraps one response: a result holder with a flag string and a single DataDeFiveInfoValuesBean,
 * not a list, each set independently.
 */
package cn.com.britevel.cre.wjbi.bean.de;

public class DataDeFiveInfoResult {
	
	private DataInfo result;
	
	private DataDeFiveInfoValuesBean values;

	public DataInfo getResult() {
		return result;
	}

	public void setResult(DataInfo result) {
		this.result = result;
	}

	public DataDeFiveInfoValuesBean getValues() {
		return values;
	}

	public void setValues(DataDeFiveInfoValuesBean values) {
		this.values = values;
	}

	/**
	 * This is a non-static inner class, so every instance needs an enclosing DataDeFiveInfoResult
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
