package cn.com.britevel.cre.wjbi.bean.de;

/**
 * One row of a picker: the name is shown, the code is sent with the next request.
 */
public class DataBuFourBean {
	private String shopCode;
	private String shopName;

	public String getShopCode() {
		return shopCode;
	}

	public void setShopCode(String shopCode) {
		this.shopCode = shopCode;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

}
