/*
 * Wrapper holding one PushBean under result, with a toString for logging.
 */
package cn.com.britevel.cre.wjbi.bean;

public class PushResult {

	private PushBean result;

	@Override
	public String toString() {
		return "PushResult [result=" + result + "]";
	}

	public PushBean getResult() {
		return result;
	}

	public void setResult(PushBean result) {
		this.result = result;
	}

}
