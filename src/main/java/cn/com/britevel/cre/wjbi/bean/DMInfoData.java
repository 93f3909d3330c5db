/*
 * Groups four related parts, header, sale, oos and saleRate, into a single object with plain
 * accessors; each part stays null until it is set.
 */
package cn.com.britevel.cre.wjbi.bean;

public class DMInfoData {
    
	private HeaderBean header;
	private SaleBean sale;
	private OosBean oos;
	private SaleRateBean saleRate;
	public HeaderBean getHeader() {
		return header;
	}
	public void setHeader(HeaderBean header) {
		this.header = header;
	}
	public SaleBean getSale() {
		return sale;
	}
	public void setSale(SaleBean sale) {
		this.sale = sale;
	}
	public OosBean getOos() {
		return oos;
	}
	public void setOos(OosBean oos) {
		this.oos = oos;
	}
	public SaleRateBean getSaleRate() {
		return saleRate;
	}
	public void setSaleRate(SaleRateBean saleRate) {
		this.saleRate = saleRate;
	}
	
	
	@Override
	public String toString() {
		// Concatenates the toString text of each part, so the output depends on those classes and
		// shows null for any unset part.
		return "DMInfoData [header=" + header + ", sale=" + sale + ", oos="
				+ oos + ", saleRate=" + saleRate + "]";
	}
	
	
	
}
