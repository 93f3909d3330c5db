package cn.com.britevel.cre.wjbi.bean;

/**
 * One chart value for one department. The value stays text.
 */
public class DepartmentDataValueBean {
	private String dept_name;
	private String value;

	public String getDept_name() {
		return dept_name;
	}

	public void setDept_name(String dept_name) {
		this.dept_name = dept_name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
