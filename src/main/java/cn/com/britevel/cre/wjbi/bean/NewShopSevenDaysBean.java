/*
 * One shop record: code, format, bu name, shop name, opening date, contract area and city, plus a
 * ShopValuebean with its metric lists. The class implements Serializable, and so does
 * ShopValuebean, so the shop and its nested values can be written with Java serialization as long
 * as the list contents allow it.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and changing the
 * fields can stop older serialized data from being read.
 */
public class NewShopSevenDaysBean implements Serializable {

	private String shopcode;

	private String format;

	private String buname;

	private String shopname;

	private String openDate;

	private String contractArea;

	private String cityName;

	private ShopValuebean shopvalue;

	public String getShopcode() {
		return shopcode;
	}

	public void setShopcode(String shopcode) {
		this.shopcode = shopcode;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getBuname() {
		return buname;
	}

	public void setBuname(String buname) {
		this.buname = buname;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getOpenDate() {
		return openDate;
	}

	public void setOpenDate(String openDate) {
		this.openDate = openDate;
	}

	public String getContractArea() {
		return contractArea;
	}

	public void setContractArea(String contractArea) {
		this.contractArea = contractArea;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public ShopValuebean getShopvalue() {
		return shopvalue;
	}

	public void setShopvalue(ShopValuebean shopvalue) {
		this.shopvalue = shopvalue;
	}

	/**
	 * The shopvalue part prints through ShopValuebean.toString.
	 */
	@Override
	public String toString() {
		return "NewShopSevenDaysBean [shopcode=" + shopcode + ", format="
				+ format + ", buname=" + buname + ", shopname=" + shopname
				+ ", openDate=" + openDate + ", contractArea=" + contractArea
				+ ", cityName=" + cityName + ", shopvalue=" + shopvalue + "]";
	}

}
