/*
 * Groups three row lists, of DateSalesList, DateBuSalesList and DateBuDeptSalesList. Each list is
 * held by reference and stays null until set.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

public class SaleBean {
	private List<DateSalesList> dateSales;
	private List<DateBuSalesList> dateBuSales;
	private List<DateBuDeptSalesList> dateBuDeptSales;
	public List<DateSalesList> getDateSales() {
		return dateSales;
	}
	public void setDateSales(List<DateSalesList> dateSales) {
		this.dateSales = dateSales;
	}
	public List<DateBuSalesList> getDateBuSales() {
		return dateBuSales;
	}
	public void setDateBuSales(List<DateBuSalesList> dateBuSales) {
		this.dateBuSales = dateBuSales;
	}
	public List<DateBuDeptSalesList> getDateBuDeptSales() {
		return dateBuDeptSales;
	}
	public void setDateBuDeptSales(List<DateBuDeptSalesList> dateBuDeptSales) {
		this.dateBuDeptSales = dateBuDeptSales;
	}
	/**
	 * Prints all three lists, with each element shown through its own toString.
	 */
	@Override
	public String toString() {
		return "SaleBean [dateSales=" + dateSales + ", dateBuSales="
				+ dateBuSales + ", dateBuDeptSales=" + dateBuDeptSales + "]";
	}
	
	
}
