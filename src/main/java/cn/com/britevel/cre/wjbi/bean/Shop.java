/*
 * Public-field record of a shop code, a shop name and an int count.
 */
package cn.com.britevel.cre.wjbi.bean;

public class Shop {
	// 组织
	public int count;
	public String shop_code;
	public String shop_name;
	
	
}
