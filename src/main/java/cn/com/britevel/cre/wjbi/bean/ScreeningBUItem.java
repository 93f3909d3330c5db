package cn.com.britevel.cre.wjbi.bean;

/**
 * One region of the BU filter and whether it is chosen.
 */
public class ScreeningBUItem {
	private String name;
	private boolean selected;

	public ScreeningBUItem(String name, boolean selected) {
		this.name = name;
		this.selected = selected;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
