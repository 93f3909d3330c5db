/*
 * Stand-in for MagicIndicator's navigator type, written for this project from its callers: what a
 * MagicIndicator hosts and tells about the selected page.
 */
package net.lucode.hackware.magicindicator;

public interface IPagerNavigator {
    void onPageSelected(int position);
}
