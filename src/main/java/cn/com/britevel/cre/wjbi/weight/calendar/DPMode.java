package cn.com.britevel.cre.wjbi.weight.calendar;

/**
 * How DatePicker lets days be picked: SINGLE picks one day, NONE only shows the month.
 */
public enum DPMode {
	SINGLE, NONE
}
