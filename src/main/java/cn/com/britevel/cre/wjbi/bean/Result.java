package cn.com.britevel.cre.wjbi.bean;

import java.io.Serializable;

/**
 * Status part of a reply: flag tells whether data came back, msg says why not.
 */
public class Result implements Serializable {
	private boolean flag;
	private String msg;

	public boolean getFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
