/*
 * Serves a fixed, caller-built list of fragments to a ViewPager, so page count and page order come
 * straight from that list.
 */
package cn.com.britevel.cre.wjbi.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.com.britevel.cre.wjbi.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GMZZPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragmentList;
	private List<String> channelList = new ArrayList<String>();

	public GMZZPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
		super(fm);
		this.channelList.add("销售净额");
		this.channelList.add("客流单价");
		this.channelList.add("新开店");
		this.channelList.add("预付卡");
		this.fragmentList = fragmentList;
	}

	@Override
	public int getCount() {
		return fragmentList.size();
	}

	@Override
	public Fragment getItem(int position) {
		LogUtils.e("Fragment getItem");
		// Logs each request and returns the stored fragment; position must lie within the list,
		// since List.get throws otherwise.
		return fragmentList.get(position);
	}




}
