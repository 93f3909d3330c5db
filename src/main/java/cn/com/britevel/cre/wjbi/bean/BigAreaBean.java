/*
 * Describes a big area by its code and name, together with a list of AreaBean entries. The getter
 * hands back the stored list itself, so changes made through it are visible to this bean.
 */
package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

public class BigAreaBean {
	
	private String big_area_code;
	private String big_area_name;
	private List<AreaBean> area;
	public String getBig_area_code() {
		return big_area_code;
	}
	public void setBig_area_code(String big_area_code) {
		this.big_area_code = big_area_code;
	}
	public String getBig_area_name() {
		return big_area_name;
	}
	public void setBig_area_name(String big_area_name) {
		this.big_area_name = big_area_name;
	}
	public List<AreaBean> getArea() {
		return area;
	}
	public void setArea(List<AreaBean> area) {
		this.area = area;
	}

	
	
	
}
