/*
 * Groups a list of Shop records under one bu_code and bu_name pair.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

public class ShopInstrumentPanelBean {
	// 组织
	public String bu_code;
	public String bu_name;
	public List<Shop> shop;
	
	
}
