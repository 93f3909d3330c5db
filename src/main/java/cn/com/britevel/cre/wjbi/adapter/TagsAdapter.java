package cn.com.britevel.cre.wjbi.adapter;

import android.content.Context;

/**
 * Adapter of the BU tag cloud; the same tags as TagAdapter.
 */
public class TagsAdapter<T> extends TagAdapter<T> {

	public TagsAdapter(Context context) {
		super(context);
	}
}
