/*
 * Stand-in for the ZFTLive Android library's pull-to-refresh ILoadingLayout, written for this project from
 * its callers: the texts of the loading header/footer shown while pulling, released and refreshing.
 */
package com.zftlive.android.library.widget.pulltorefresh;

public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setLastUpdatedLabel(CharSequence label);
}
