/*
 * Wraps one response: a result holder with a flag string and a list of DataCateBean values, each
 * set separately with no check between them.
 */
package cn.com.britevel.cre.wjbi.bean.de;

import java.util.List;

public class DataCateResult {
	
	private DataInfo result;
	
	private List<DataCateBean> values;

	public DataInfo getResult() {
		return result;
	}

	public void setResult(DataInfo result) {
		this.result = result;
	}

	public List<DataCateBean> getValues() {
		return values;
	}

	public void setValues(List<DataCateBean> values) {
		this.values = values;
	}

	/**
	 * This is a non-static inner class, so each instance is tied to an enclosing DataCateResult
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
