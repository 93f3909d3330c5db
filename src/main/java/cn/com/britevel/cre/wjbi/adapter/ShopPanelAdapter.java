/*
 * A pager adapter that serves the given fragments by position and labels pages with two fixed
 * titles. The page count comes from fragmentList, but getPageTitle reads the two-entry title list,
 * so only positions 0 and 1 have titles.
 */
package cn.com.britevel.cre.wjbi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.britevel.cre.wjbi.fragment.ShopPanelFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店面板 适配器
 *
 */
public class ShopPanelAdapter extends FragmentPagerAdapter {


	private List<String> channelList = new ArrayList<String>();
	private List<ShopPanelFragment> fragmentList ;

	public ShopPanelAdapter(FragmentManager fm,
			List<ShopPanelFragment> fragmentList) {
		super(fm);
		channelList.add("历史搜索");
		channelList.add("收藏门店");
		this.fragmentList = fragmentList;
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the caller's existing fragment instance. FragmentPagerAdapter calls this only
		// when the FragmentManager holds no fragment for that position.
		return fragmentList.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return channelList.get(position);
	}

	@Override
	public int getCount() {
		return fragmentList.size();
	}

}
