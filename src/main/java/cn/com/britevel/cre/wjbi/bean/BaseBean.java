package cn.com.britevel.cre.wjbi.bean;

/**
 * Request parameters of a report query. A level left at -1 is sent as an empty value.
 */
public class BaseBean {
	private String measureCode;
	private int dateLevel = -1;
	private String startDate;
	private String endDate;
	private int shopLevel = -1;
	private String shopValue;
	private int goodsLevel = -1;
	private String goodsValue;
	private int formatLevel = -1;
	private String formatValue;
	private String valueString;

	public String getMeasureCode() {
		return measureCode;
	}

	public void setMeasureCode(String measureCode) {
		this.measureCode = measureCode;
	}

	public int getDateLevel() {
		return dateLevel;
	}

	public void setDateLevel(int dateLevel) {
		this.dateLevel = dateLevel;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public int getShopLevel() {
		return shopLevel;
	}

	public void setShopLevel(int shopLevel) {
		this.shopLevel = shopLevel;
	}

	public String getShopValue() {
		return shopValue;
	}

	public void setShopValue(String shopValue) {
		this.shopValue = shopValue;
	}

	public int getGoodsLevel() {
		return goodsLevel;
	}

	public void setGoodsLevel(int goodsLevel) {
		this.goodsLevel = goodsLevel;
	}

	public String getGoodsValue() {
		return goodsValue;
	}

	public int getFormatLevel() {
		return formatLevel;
	}

	public void setFormatLevel(int formatLevel) {
		this.formatLevel = formatLevel;
	}

	public String getFormatValue() {
		return formatValue;
	}

	public void setFormatValue(String formatValue) {
		this.formatValue = formatValue;
	}

	public String getValueString() {
		return valueString;
	}

}
