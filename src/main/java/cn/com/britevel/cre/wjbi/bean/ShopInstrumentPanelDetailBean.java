package cn.com.britevel.cre.wjbi.bean;

/**
 * Flat record of public strings. Each Year_p_ field pairs with the current field that has the same
 * suffix.
 */
public class ShopInstrumentPanelDetailBean {
	
	public String shop_code;	
	public String shop_name;
	public String date;
	//pageTitle
	public String Year_p_M14001;// 去年的同期数据
	public String Year_p_M18004;
	public String Year_p_M18035; // 零售额
	public String Year_p_M18037; // 来客数
	
	//pageHeader
	public String M18004; // 客单价
	public String M18035; // 零售额
	public String M18037; // 来客数
	public String MTD_M18014; // MTD人效
	public String M15035; // 零售坪效					
	public String M15027; // 销售坪效
	public String M14001; // MTD达成率
	
	public String bu_name;// U05 U06
	public String biz_type_name;// 销售 营运
	//U07
	public String openDate;		
			

}
