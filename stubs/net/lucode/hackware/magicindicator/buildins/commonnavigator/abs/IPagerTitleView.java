/*
 * Stand-in for MagicIndicator's IPagerTitleView, written for this project from its callers: a title the
 * navigator marks selected or deselected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
