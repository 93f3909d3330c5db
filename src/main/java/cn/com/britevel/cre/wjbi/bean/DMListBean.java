package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

/**
 * Reply of the DM schedule list: status and values. Callers read only the first entry of values.
 */
public class DMListBean {
	private Result result;
	private List<DMList> values;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public List<DMList> getValues() {
		return values;
	}

	public void setValues(List<DMList> values) {
		this.values = values;
	}

	public static class DMList {
		private List<Bean> data;

		public List<Bean> getData() {
			return data;
		}

		public void setData(List<Bean> data) {
			this.data = data;
		}

		/**
		 * One DM schedule of one BU.
		 */
		public static class Bean {
			private String dmCode;
			private String bu_code;
			private String bu_name;
			private String dmStartDate;
			private String dmEndDate;

			public String getDmCode() {
				return dmCode;
			}

			public void setDmCode(String dmCode) {
				this.dmCode = dmCode;
			}

			public String getBu_code() {
				return bu_code;
			}

			public void setBu_code(String bu_code) {
				this.bu_code = bu_code;
			}

			public String getBu_name() {
				return bu_name;
			}

			public void setBu_name(String bu_name) {
				this.bu_name = bu_name;
			}

			public String getDmStartDate() {
				return dmStartDate;
			}

			public void setDmStartDate(String dmStartDate) {
				this.dmStartDate = dmStartDate;
			}

			public String getDmEndDate() {
				return dmEndDate;
			}

			public void setDmEndDate(String dmEndDate) {
				this.dmEndDate = dmEndDate;
			}
		}
	}
}
