package cn.com.britevel.cre.wjbi.menuListview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的滑动菜单: its buttons, left to right, as the SwipeMenuCreator added them.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
