/*
 * Sell-through summary: total netSales, inventoryAmount and sellThroughRate as strings, plus a
 * BuInfoList list and a list of DetailsList rows that each carry the same three measures.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

public class SaleRateBean {
	private String netSales;
	private String inventoryAmount;
	/**
	 * Stored as received; nothing here checks that it matches the totals or the rows in details.
	 */
	private String sellThroughRate;
	private List<BuInfoList> buInfo;
	private List<DetailsList> details;
	
	public String getNetSales() {
		return netSales;
	}
	public void setNetSales(String netSales) {
		this.netSales = netSales;
	}
	public String getInventoryAmount() {
		return inventoryAmount;
	}
	public void setInventoryAmount(String inventoryAmount) {
		this.inventoryAmount = inventoryAmount;
	}
	public String getSellThroughRate() {
		return sellThroughRate;
	}
	public void setSellThroughRate(String sellThroughRate) {
		this.sellThroughRate = sellThroughRate;
	}
	public List<BuInfoList> getBuInfo() {
		return buInfo;
	}
	public void setBuInfo(List<BuInfoList> buInfo) {
		this.buInfo = buInfo;
	}
	public List<DetailsList> getDetails() {
		return details;
	}
	public void setDetails(List<DetailsList> details) {
		this.details = details;
	}
	/**
	 * Prints all fields, both lists included.
	 */
	@Override
	public String toString() {
		return "SaleRateBean [netSales=" + netSales + ", inventoryAmount="
				+ inventoryAmount + ", sellThroughRate=" + sellThroughRate
				+ ", buInfo=" + buInfo + ", details=" + details + "]";
	}

}
