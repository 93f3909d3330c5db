package cn.com.britevel.cre.wjbi.bean;

import java.util.List;

/**
 * A BU and its big areas, the root of the department tree.
 */
public class BUBean {
	private String bu_code;
	private String bu_name;
	private List<BigAreaBean> big_area;

	public String getBu_code() {
		return bu_code;
	}

	public void setBu_code(String bu_code) {
		this.bu_code = bu_code;
	}

	public String getBu_name() {
		return bu_name;
	}

	public void setBu_name(String bu_name) {
		this.bu_name = bu_name;
	}

	public List<BigAreaBean> getBig_area() {
		return big_area;
	}

	public void setBig_area(List<BigAreaBean> big_area) {
		this.big_area = big_area;
	}

}
