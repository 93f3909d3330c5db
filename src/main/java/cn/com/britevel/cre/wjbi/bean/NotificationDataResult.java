/*
 * Payload of a notification reply, holding three lists of NotificationBean: net sales, passenger
 * counts and per-customer transaction values. The lists are stored and returned by reference, so a
 * caller that changes one changes the shared list.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

public class NotificationDataResult {
	private List<NotificationBean> netSalesList;
	private List<NotificationBean> passengerList;
	private List<NotificationBean> perCustomerTransactionList;
	public List<NotificationBean> getNetSalesList() {
		return netSalesList;
	}
	public void setNetSalesList(List<NotificationBean> netSalesList) {
		this.netSalesList = netSalesList;
	}
	public List<NotificationBean> getPassengerList() {
		return passengerList;
	}
	public void setPassengerList(List<NotificationBean> passengerList) {
		this.passengerList = passengerList;
	}
	public List<NotificationBean> getPerCustomerTransactionList() {
		return perCustomerTransactionList;
	}
	public void setPerCustomerTransactionList(
			List<NotificationBean> perCustomerTransactionList) {
		this.perCustomerTransactionList = perCustomerTransactionList;
	}
	/**
	 * Prints each list through its own toString; a null list prints as null.
	 */
	@Override
	public String toString() {
		return "NotificationResult [netSalesList=" + netSalesList
				+ ", passengerList=" + passengerList
				+ ", perCustomerTransactionList=" + perCustomerTransactionList
				+ "]";
	}
}
