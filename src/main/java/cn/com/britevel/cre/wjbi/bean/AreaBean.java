package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

/**
 * An area of a big area and its shops.
 */
public class AreaBean {
	private String area_code;
	private String area_name;
	private List<ShopBean> shop;

	public String getArea_code() {
		return area_code;
	}

	public void setArea_code(String area_code) {
		this.area_code = area_code;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public List<ShopBean> getShop() {
		return shop;
	}

	public void setShop(List<ShopBean> shop) {
		this.shop = shop;
	}

}
