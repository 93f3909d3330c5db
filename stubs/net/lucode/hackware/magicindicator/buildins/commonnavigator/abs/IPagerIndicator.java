/*
 * Stand-in for MagicIndicator's IPagerIndicator, written for this project from its callers: the mark the
 * navigator draws over its titles; it is told where the titles are and which one is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void setTitleBounds(List<Rect> titleBounds);

    void onPageSelected(int position);
}
