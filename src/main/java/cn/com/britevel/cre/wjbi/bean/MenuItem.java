/*
 * Menu entry made of an icon, a title and a boolean hint flag, built either directly or from
 * Android resource ids looked up through the given Activity.
 */
package cn.com.britevel.cre.wjbi.bean;

import android.app.Activity;
import android.graphics.drawable.Drawable;

public class MenuItem {
	public Drawable mDrawable;

	public boolean hint;

	public CharSequence mTitle;

	public MenuItem(Drawable mDrawable, CharSequence mTitle, boolean hint) {
		this.mDrawable = mDrawable;
		this.mTitle = mTitle;
		this.hint = hint;
	}

	public MenuItem(Activity context, int nTitleResID, int nSelectedResID, boolean bHint) {
		mTitle = context.getResources().getText(nTitleResID);
		// A resource id of 0 means no icon and leaves mDrawable null; any other id is looked up.
		if (nSelectedResID != 0) {
			mDrawable = context.getResources().getDrawable(nSelectedResID);
		}
		hint = bHint;
	}

	public MenuItem(Activity context, CharSequence szTitle, int nSelectedResID, boolean bHint) {
		mTitle = szTitle;
		if (nSelectedResID != 0) {
			mDrawable = context.getResources().getDrawable(nSelectedResID);
		}
		hint = bHint;
	}

}
