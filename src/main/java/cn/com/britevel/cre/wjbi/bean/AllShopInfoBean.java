package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

/**
 * Reply of the shop info request: status, the shop's details, its departments and chart values.
 */
public class AllShopInfoBean {
	private Result result;
	private String shopName;
	private String shopCode;
	private String buName;
	private String formatName;
	private String openDate;
	private String lastUpdate;
	private boolean isdept;
	private List<Dept> dept;
	private ValuesBean values;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopCode() {
		return shopCode;
	}

	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}

	public String getBuName() {
		return buName;
	}

	public void setBuName(String buName) {
		this.buName = buName;
	}

	public String getFormatName() {
		return formatName;
	}

	public void setFormatName(String formatName) {
		this.formatName = formatName;
	}

	public String getOpenDate() {
		return openDate;
	}

	public void setOpenDate(String openDate) {
		this.openDate = openDate;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public boolean getIsdept() {
		return isdept;
	}

	public void setIsdept(boolean isdept) {
		this.isdept = isdept;
	}

	public List<Dept> getDept() {
		return dept;
	}

	public void setDept(List<Dept> dept) {
		this.dept = dept;
	}

	public ValuesBean getValues() {
		return values;
	}

	public void setValues(ValuesBean values) {
		this.values = values;
	}

	/**
	 * A department of the shop, shown as a tab.
	 */
	public static class Dept {
		private String deptCode;
		private String deptName;

		public String getDeptCode() {
			return deptCode;
		}

		public void setDeptCode(String deptCode) {
			this.deptCode = deptCode;
		}

		public String getDeptName() {
			return deptName;
		}

		public void setDeptName(String deptName) {
			this.deptName = deptName;
		}
	}
}
