/*
 * Pairs a Boolean flag with a NotificationDataResult that holds the lists.
 */
package cn.com.britevel.cre.wjbi.bean;

public class NotificationResult {
	/**
	 * flag[Boolean值]:是否有该预警
	 * result:返回数据信息
	 */
	private Boolean flag;
	/**
	 * The flag is a boxed Boolean and may be null when unset; unboxing it in a condition would
	 * then throw a NullPointerException.
	 */
	private NotificationDataResult result;

	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public NotificationDataResult getResult() {
		return result;
	}

	public void setResult(NotificationDataResult result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "NotificationResult [flag=" + flag + ", result=" + result + "]";
	}
	

}
