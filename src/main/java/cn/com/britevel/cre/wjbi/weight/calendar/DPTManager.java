package cn.com.britevel.cre.wjbi.weight.calendar;

import android.graphics.Color;

/**
 * The date picker's colours, shared by every picker.
 */
public class DPTManager {

	private static DPTManager instance;

	public static DPTManager getInstance() {
		if (instance == null) {
			instance = new DPTManager();
		}
		return instance;
	}

	/** Title text, also used for the "today" button. */
	public int colorTitle() {
		return Color.parseColor("#FD6F47");
	}

	public int colorBG() {
		return Color.WHITE;
	}

	public int colorText() {
		return Color.parseColor("#333333");
	}

	public int colorWeekend() {
		return Color.parseColor("#F06D6D");
	}

	public int colorToday() {
		return Color.parseColor("#88FD6F47");
	}

	public int colorSelected() {
		return Color.parseColor("#FD6F47");
	}
}
