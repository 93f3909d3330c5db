/*
 * One out-of-stock summary for a dmCode: OOS level, retail rate, covered store amount and OOS
 * amount, each stored beside a matching Symbol string. All values are plain strings with getters
 * and setters. Nothing here ties a value to its symbol, so whoever fills the bean must set both
 * together, or they can disagree.
 */
package cn.com.britevel.cre.wjbi.bean;

public class OosBean {
	/**
	 * The row's only identifier, stored as given with no check for null or empty.
	 */
	private String dmCode;
	private String oosLevel;
	private String oosLevelSymbol;
	private String retailRate;
	private String retailRateSymbol;
	private String coverStoreAmount;
	private String coverStoreAmountSymbol;
	private String oosAmount;
	private String oosAmountSymbol;
	
	public String getDmCode() {
		return dmCode;
	}
	public void setDmCode(String dmCode) {
		this.dmCode = dmCode;
	}
	public String getOosLevel() {
		return oosLevel;
	}
	public void setOosLevel(String oosLevel) {
		this.oosLevel = oosLevel;
	}
	public String getOosLevelSymbol() {
		return oosLevelSymbol;
	}
	public void setOosLevelSymbol(String oosLevelSymbol) {
		this.oosLevelSymbol = oosLevelSymbol;
	}
	public String getRetailRate() {
		return retailRate;
	}
	public void setRetailRate(String retailRate) {
		this.retailRate = retailRate;
	}
	public String getRetailRateSymbol() {
		return retailRateSymbol;
	}
	public void setRetailRateSymbol(String retailRateSymbol) {
		this.retailRateSymbol = retailRateSymbol;
	}
	public String getCoverStoreAmount() {
		return coverStoreAmount;
	}
	public void setCoverStoreAmount(String coverStoreAmount) {
		this.coverStoreAmount = coverStoreAmount;
	}
	public String getCoverStoreAmountSymbol() {
		return coverStoreAmountSymbol;
	}
	public void setCoverStoreAmountSymbol(String coverStoreAmountSymbol) {
		this.coverStoreAmountSymbol = coverStoreAmountSymbol;
	}
	public String getOosAmount() {
		return oosAmount;
	}
	public void setOosAmount(String oosAmount) {
		this.oosAmount = oosAmount;
	}
	public String getOosAmountSymbol() {
		return oosAmountSymbol;
	}
	public void setOosAmountSymbol(String oosAmountSymbol) {
		this.oosAmountSymbol = oosAmountSymbol;
	}
	/**
	 * Prints all nine fields, each value followed by its symbol, for logging.
	 */
	@Override
	public String toString() {
		return "OosBean [dmCode=" + dmCode + ", oosLevel=" + oosLevel
				+ ", oosLevelSymbol=" + oosLevelSymbol + ", retailRate="
				+ retailRate + ", retailRateSymbol=" + retailRateSymbol
				+ ", coverStoreAmount=" + coverStoreAmount
				+ ", coverStoreAmountSymbol=" + coverStoreAmountSymbol
				+ ", oosAmount=" + oosAmount + ", oosAmountSymbol="
				+ oosAmountSymbol + "]";
	}
	
	
}
