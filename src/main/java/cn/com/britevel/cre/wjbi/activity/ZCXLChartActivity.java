/*
 * Shows a two-tab chart screen: two buttons above a ViewPager holding KCZZFragment at page 0 and
 * KCJEFragment at page 1. currTabIndex ties them together. A button click only moves the pager,
 * and the pager's onPageSelected calls changeTabStyle, which restyles the buttons and records the
 * new index. The starting tab comes from the "sheetIndex" extra, and the favorite action picks its
 * parameters from currTabIndex.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.adapter.GMZZPagerAdapter;
import cn.com.britevel.cre.wjbi.fragment.KCJEFragment;
import cn.com.britevel.cre.wjbi.fragment.KCZZFragment;
import cn.com.britevel.cre.wjbi.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 资产效率图表界面
 *
 */
public class ZCXLChartActivity extends BaseActivity implements View.OnClickListener{

	// 资产效率标签页分类:0周转天数,1库存金额
	private Button zcxl_chart_tab_zzts_btn;
	private Button zcxl_chart_tab_kcje_btn;
	private ViewPager mViewPager;

	/**
	 * Must match the pager's current page; after setup, changeTabStyle is its only writer.
	 */
	private int currTabIndex = 0;	// 当前选中的Tab标签页index

	private List<Fragment> fragmentList;
	private GMZZPagerAdapter mAdapter;

	@Override
	protected View initContentView() {
		View view = View.inflate(this, R.layout.zcxl_chart_layout, null);

		zcxl_chart_tab_zzts_btn = (Button) $(view, R.id.zcxl_chart_tab_zzts_btn);
		zcxl_chart_tab_kcje_btn = (Button) $(view, R.id.zcxl_chart_tab_kcje_btn);
		zcxl_chart_tab_zzts_btn.setOnClickListener(this);
		zcxl_chart_tab_kcje_btn.setOnClickListener(this);

		// Defaults to tab 0; changeTabStyle runs before the pager exists because it touches only
		// the buttons.
		currTabIndex = getIntent().getIntExtra("sheetIndex", 0);
		changeTabStyle(currTabIndex);

		initFragment();
		mViewPager = (ViewPager) $(view, R.id.chart_content_view);
		mAdapter = new GMZZPagerAdapter(getSupportFragmentManager(), fragmentList);
		// A limit of 2 keeps both fragments alive while switching.
		mViewPager.setOffscreenPageLimit(2);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setCurrentItem(currTabIndex);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int index) {
				// Skips restyling when the selected page is already the current tab.
				if (index != currTabIndex) {
					changeTabStyle(index);
				}
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageScrollStateChanged(int arg0) {}
		});
		mViewPager.setCurrentItem(currTabIndex);
		return view;
	}

	/**
	 * Clears and re-adds so the list always holds exactly two fragments, and their order fixes the
	 * page indexes.
	 */
	private void initFragment(){
		if(fragmentList == null){
			fragmentList = new ArrayList<>();
		}
		fragmentList.clear();
		fragmentList.add(new KCZZFragment());
		fragmentList.add(new KCJEFragment());
	}

	@Override
	protected void initTitle() {
		title_back_layout.setVisibility(View.VISIBLE);//把返回键显示出来
		title_finish_layout.setVisibility(View.GONE);
		title_name_tv.setVisibility(View.VISIBLE);
		title_name_tv.setText("资产效率");
		title_screening_layout.setVisibility(View.GONE);
		title_collection_layout.setVisibility(View.VISIBLE);
		title_comment_layout.setVisibility(View.VISIBLE);
		title_share_layout.setVisibility(View.GONE);
		title_menu_layout.setVisibility(View.VISIBLE);
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.zcxl_chart_tab_zzts_btn:
			// Only the pager is moved here; the button styling follows through onPageSelected.
			if(currTabIndex !=0){
				mViewPager.setCurrentItem(0);
			}
			break;
		case R.id.zcxl_chart_tab_kcje_btn:
			if(currTabIndex !=1){
				mViewPager.setCurrentItem(1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 切换选中的标签样式,把原来的标签取消选中状态
	 * @param index
	 * 选中的标签页索引
	 */
	private void changeTabStyle(int index){
		// Deselects the button of the old index, selects the button of the new one, then stores
		// the new index; an index other than 0 or 1 leaves no button selected.
		LogUtils.i("当前按钮："+currTabIndex);
		switch (currTabIndex) {
		case 0:
			zcxl_chart_tab_zzts_btn.setSelected(false);
			break;
		case 1:
			zcxl_chart_tab_kcje_btn.setSelected(false);
			break;
		}
		switch (index) {
		case 0:
			zcxl_chart_tab_zzts_btn.setSelected(true);
			break;
		case 1:
			zcxl_chart_tab_kcje_btn.setSelected(true);
			break;
		}
		currTabIndex = index;
	}

	@Override
	protected void titleCollection() {
		// The favorite parameters depend on the tab currently shown; any other index saves
		// nothing.
		switch (currTabIndex) {
			case 0:
				collectionData("131","500","资产效果(库存周转天数)","库存周转天数");
				break;
			case 1:
				collectionData("132","500","资产效果(库存金额)","库存金额");
				break;
		}
	}
}
