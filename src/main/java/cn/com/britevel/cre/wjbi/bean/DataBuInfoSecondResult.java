/*
 * Pairs a result object, whose only field is the flag string, with a DataBuInfoValuesSecondBean
 * holding the big-area rows.
 */
package cn.com.britevel.cre.wjbi.bean;

public class DataBuInfoSecondResult {
	private DataInfo result;
	private DataBuInfoValuesSecondBean values;
	public DataInfo getResult() {
		return result;
	}
	public void setResult(DataInfo result) {
		this.result = result;
	}
	public DataBuInfoValuesSecondBean getValues() {
		return values;
	}
	public void setValues(DataBuInfoValuesSecondBean values) {
		this.values = values;
	}
	
	/**
	 * A non-static inner class, so each instance is tied to an enclosing DataBuInfoSecondResult.
	 */
	class DataInfo{
		private String flag;

		public String getFlag() {
			return flag;
		}

		public void setFlag(String flag) {
			this.flag = flag;
		}
		
		
	}

}
