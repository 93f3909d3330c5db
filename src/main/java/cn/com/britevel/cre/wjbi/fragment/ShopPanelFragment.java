package cn.com.britevel.cre.wjbi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One page of the "历史搜索 / 收藏门店" pager (ShopPanelAdapter). The page itself is empty: the
 * search history and favourite lists are kept by the activities that hold the pager.
 */
public class ShopPanelFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new FrameLayout(inflater.getContext());
	}
}
