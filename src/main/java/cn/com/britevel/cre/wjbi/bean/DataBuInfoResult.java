/*
 * Pairs a result object, whose only field is the flag string, with a DataBuInfoValuesBean holding
 * the business-unit rows.
 */
package cn.com.britevel.cre.wjbi.bean;

public class DataBuInfoResult {
	
	private DataInfo result;
	private DataBuInfoValuesBean values;
	public DataInfo getResult() {
		return result;
	}
	public void setResult(DataInfo result) {
		this.result = result;
	}
	public DataBuInfoValuesBean getValues() {
		return values;
	}
	public void setValues(DataBuInfoValuesBean values) {
		this.values = values;
	}
	
	/**
	 * A non-static inner class, so each instance is tied to an enclosing DataBuInfoResult.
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
