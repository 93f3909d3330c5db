/*
 * Wraps one response: a result holder with a flag string and a list of DataBuSecondBean values,
 * each set independently with no check between them.
 */
package cn.com.britevel.cre.wjbi.bean.de;

import java.util.List;

public class DataBuSecondResult {
	
	private DataInfo result;
	
	private List<DataBuSecondBean> values;

	public DataInfo getResult() {
		return result;
	}

	public void setResult(DataInfo result) {
		this.result = result;
	}

	public List<DataBuSecondBean> getValues() {
		return values;
	}

	public void setValues(List<DataBuSecondBean> values) {
		this.values = values;
	}

	/**
	 * This is a non-static inner class, so every instance needs an enclosing DataBuSecondResult.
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
