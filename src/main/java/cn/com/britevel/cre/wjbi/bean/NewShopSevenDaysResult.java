package cn.com.britevel.cre.wjbi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The result and every nested shop bean are Serializable as well, so the whole reply can be
 * Java-serialized.
 */
public class NewShopSevenDaysResult implements Serializable {
	/**
	 * result:判断数据返回对象
	 * Values:返回数据对象
	*/
	private Result result; // 判断数据返回对象

	private List<NewShopSevenDaysBean> Values; // 返回数据对象

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public List<NewShopSevenDaysBean> getValues() {
		return Values;
	}

	public void setValues(List<NewShopSevenDaysBean> values) {
		Values = values;
	}

	@Override
	public String toString() {
		return "NewShopHalfYearResult [result=" + result +

		", Values=" + Values +

		"]";
	}

}
