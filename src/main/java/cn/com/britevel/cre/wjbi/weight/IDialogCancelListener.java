package cn.com.britevel.cre.wjbi.weight;

/**
 * Receives a dialog's result when it closes; ScreeningDateDialog always passes type 0.
 */
public interface IDialogCancelListener{
	/**
	 * 
	 * @param type 类型标识
	 * @param content 返回内容
	 */
	void onDialogCancel(int type, String content);
}
