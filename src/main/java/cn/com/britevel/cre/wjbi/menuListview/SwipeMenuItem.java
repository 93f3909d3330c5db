/*
 * A plain holder whose values the list's row reads once, when it builds its buttons; changes made
 * after that row exists do not reach its buttons.
 */
package cn.com.britevel.cre.wjbi.menuListview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 滑动菜单中的一个按钮: title, its size (sp) and colour, background and width (px).
 */
public class SwipeMenuItem {

    private String title;
    /**
     * Passed to TextView.setTextSize, which takes sp.
     */
    private int titleSize = 16;
    private int titleColor;
    private Drawable background;
    /**
     * The button's fixed layout width in pixels; left at 0, the button takes no width.
     */
    private int width;

    /**
     * The context is neither used nor kept.
     */
    public SwipeMenuItem(Context context) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
