package cn.com.britevel.cre.wjbi.bean;

/**
 * Reply of the DM info request: status and values.
 */
public class DMInfoResult {
	private Result result;
	private DMInfoValues values;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public DMInfoValues getValues() {
		return values;
	}

	public void setValues(DMInfoValues values) {
		this.values = values;
	}

}
