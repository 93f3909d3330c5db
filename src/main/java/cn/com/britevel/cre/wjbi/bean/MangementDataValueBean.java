package cn.com.britevel.cre.wjbi.bean;

/**
 * One chart value for one management format (业态). The value stays text.
 */
public class MangementDataValueBean {
	private String mangement_biz_type_code;
	private String mangement_biz_type_name;
	private String value;

	public String getMangement_biz_type_code() {
		return mangement_biz_type_code;
	}

	public void setMangement_biz_type_code(String mangement_biz_type_code) {
		this.mangement_biz_type_code = mangement_biz_type_code;
	}

	public String getMangement_biz_type_name() {
		return mangement_biz_type_name;
	}

	public void setMangement_biz_type_name(String mangement_biz_type_name) {
		this.mangement_biz_type_name = mangement_biz_type_name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
