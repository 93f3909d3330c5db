/*
 * Callback that fills in the items of a given SwipeMenu.
 */
package cn.com.britevel.cre.wjbi.menuListview;

/**
* ListView创建滑动Menu的接口
*
*/
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
