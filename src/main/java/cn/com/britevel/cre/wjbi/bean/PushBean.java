package cn.com.britevel.cre.wjbi.bean;

/**
 * Payload of a push message: the text shown and its date.
 */
public class PushBean {
	private String context;
	private String date;

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

}
