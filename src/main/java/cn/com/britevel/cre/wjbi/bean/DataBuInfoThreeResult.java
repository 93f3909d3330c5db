/*
 * Pairs a result object, whose only field is the flag string, with a DataBuInfoValuesThreeBean
 * holding the area rows.
 */
package cn.com.britevel.cre.wjbi.bean;

public class DataBuInfoThreeResult {
	private DataInfo result;
	private DataBuInfoValuesThreeBean values;
	public DataInfo getResult() {
		return result;
	}
	public void setResult(DataInfo result) {
		this.result = result;
	}
	public DataBuInfoValuesThreeBean getValues() {
		return values;
	}
	public void setValues(DataBuInfoValuesThreeBean values) {
		this.values = values;
	}
	/**
	 * A non-static inner class, so each instance is tied to an enclosing DataBuInfoThreeResult.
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
