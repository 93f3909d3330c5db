/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter, written for this project from its callers: gives
 * the navigator its title views and its indicator (which may be null).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
