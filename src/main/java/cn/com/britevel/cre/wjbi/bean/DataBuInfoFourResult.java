/*
 * Pairs a result object, whose only field is the flag string, with a DataBuInfoValuesFourBean
 * holding the shop-level rows.
 */
package cn.com.britevel.cre.wjbi.bean;

public class DataBuInfoFourResult {
	
	private DataInfo result;
	private DataBuInfoValuesFourBean values;
	public DataInfo getResult() {
		return result;
	}
	public void setResult(DataInfo result) {
		this.result = result;
	}
	public DataBuInfoValuesFourBean getValues() {
		return values;
	}
	public void setValues(DataBuInfoValuesFourBean values) {
		this.values = values;
	}
	
	/**
	 * A non-static inner class, so each instance is tied to an enclosing DataBuInfoFourResult.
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
