/*
 * Wraps a single DMInfoData under the data property; it stays null until it is set.
 */
package cn.com.britevel.cre.wjbi.bean;

public class DMInfoValues {

	private DMInfoData data;

	public DMInfoData getData() {
		return data;
	}

	public void setData(DMInfoData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "DMInfoValues [data=" + data + "]";
	}

	
}
