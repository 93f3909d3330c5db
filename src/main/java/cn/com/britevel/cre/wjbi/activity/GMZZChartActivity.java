/*
 * Shows a scale-growth screen with four tab buttons over a ViewPager of four chart fragments,
 * keeping the highlighted button and the visible page in step. A tab click only moves the pager.
 * The pager's page-selected callback then calls changeTabStyle, which updates the highlight and
 * currTabIndex. currTabIndex is the shared state read by the click handler and by titleCollection,
 * which picks the collection entry for the current tab. The starting tab comes from the launching
 * intent.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.adapter.GMZZPagerAdapter;
import cn.com.britevel.cre.wjbi.fragment.KLKDFragment;
import cn.com.britevel.cre.wjbi.fragment.NewShopFragment;
import cn.com.britevel.cre.wjbi.fragment.XSJEFragment;
import cn.com.britevel.cre.wjbi.fragment.YFKFragment;
import cn.com.britevel.cre.wjbi.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 规模增长界面
 *
 */
public class GMZZChartActivity extends BaseActivity implements View.OnClickListener {

    /// tab layout
    private Button gmzz_chart_tab_xsje_btn;// 销售净额
    private Button gmzz_chart_tab_klkd_btn;// 客流客单
    private Button gmzz_chart_tab_xkd_btn;// 新开店
    private Button gmzz_chart_tab_yfk_btn;// 预付卡
    
    /**
     * Index 0 to 3 of the selected tab. The buttons, the fragment list order and the collection
     * cases all use this same order.
     */
    private int currTabIndex = 0;// 当前页标

    private ViewPager mViewPager;
    private GMZZPagerAdapter mAdapter;
    private List<Fragment> fragmentList;

    @Override
    protected View initContentView() {
        View view = View.inflate(this, R.layout.gmzz_chart_layout, null);

        // tab layout
        gmzz_chart_tab_xsje_btn = (Button) $(view, R.id.gmzz_chart_tab_xsje_btn);
        gmzz_chart_tab_klkd_btn = (Button) $(view, R.id.gmzz_chart_tab_klkd_btn);
        gmzz_chart_tab_xkd_btn = (Button) $(view, R.id.gmzz_chart_tab_xkd_btn);
        gmzz_chart_tab_yfk_btn = (Button) $(view, R.id.gmzz_chart_tab_yfk_btn);
        gmzz_chart_tab_xsje_btn.setOnClickListener(this);
        gmzz_chart_tab_klkd_btn.setOnClickListener(this);
        gmzz_chart_tab_xkd_btn.setOnClickListener(this);
        gmzz_chart_tab_yfk_btn.setOnClickListener(this);

        // 初始化主界面选中的tab
        currTabIndex = getIntent().getIntExtra("sheetIndex", 0);
        // This runs before the pager exists, so it only sets the button highlight and stores the
        // index.
        changeTabStyle(currTabIndex);

        initFragment();
        mViewPager = (ViewPager) $(view, R.id.chart_content_view);
        mAdapter = new GMZZPagerAdapter(getSupportFragmentManager(), fragmentList);
        // A limit of 4 keeps all four fragments alive, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(4);

        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(currTabIndex);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Pages reached by a tab click or by a swipe both arrive here, so this is the one
                // place the highlight and currTabIndex follow the pager. The check skips a page
                // that is already styled.
                if (position != currTabIndex) {
                    changeTabStyle(position);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        return view;
    }

    private void initFragment() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<Fragment>();
        }
        // Clearing first keeps the list at exactly four even if this is called again. List
        // position must match the tab index, since page n belongs to button n.
        fragmentList.clear();
        fragmentList.add(new XSJEFragment());
        fragmentList.add(new KLKDFragment());
        fragmentList.add(new NewShopFragment());
        fragmentList.add(new YFKFragment());
    }

    @Override
    protected void initTitle() {
        // Back, title, collection, comment and menu stay visible. Finish, screening and share are
        // hidden.
        title_back_layout.setVisibility(View.VISIBLE);
        title_finish_layout.setVisibility(View.GONE);
        title_name_tv.setVisibility(View.VISIBLE);
        title_name_tv.setText("规模增长");
        title_screening_layout.setVisibility(View.GONE);
        title_collection_layout.setVisibility(View.VISIBLE);
        title_comment_layout.setVisibility(View.VISIBLE);
        title_share_layout.setVisibility(View.GONE);
        title_menu_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Each case only moves the pager. currTabIndex and the highlight change afterwards in
        // onPageSelected, and clicking the current tab does nothing.
        switch (v.getId()) {
        // 销售净额
            case R.id.gmzz_chart_tab_xsje_btn:
                if (currTabIndex != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            // 客流客单
            case R.id.gmzz_chart_tab_klkd_btn:
                if (currTabIndex != 1) {
                    mViewPager.setCurrentItem(1);
                }
                break;
            // 新开店
            case R.id.gmzz_chart_tab_xkd_btn:
                if (currTabIndex != 2) {
                    mViewPager.setCurrentItem(2);
                }
                break;
            // 预付卡
            case R.id.gmzz_chart_tab_yfk_btn:
                if (currTabIndex != 3) {
                    mViewPager.setCurrentItem(3);
                }
                break;
        }

    }

    // 切换tab页
    private void changeTabStyle(int index) {
        // Logs the previous index, since currTabIndex is only replaced at the end of this method.
        LogUtils.i("当前按钮：" + currTabIndex);
        // Deselects the old button before selecting the new one. When index equals currTabIndex,
        // as on the first call from initContentView, the same button is deselected and then
        // reselected.
        switch (currTabIndex) {
            case 0:
                gmzz_chart_tab_xsje_btn.setSelected(false);
                break;
            case 1:
                gmzz_chart_tab_klkd_btn.setSelected(false);
                break;
            case 2:
                gmzz_chart_tab_xkd_btn.setSelected(false);
                break;
            case 3:
                gmzz_chart_tab_yfk_btn.setSelected(false);
                break;
        }
        switch (index) {
            case 0:
                gmzz_chart_tab_xsje_btn.setSelected(true);
                break;
            case 1:
                gmzz_chart_tab_klkd_btn.setSelected(true);
                break;
            case 2:
                gmzz_chart_tab_xkd_btn.setSelected(true);
                break;
            case 3:
                gmzz_chart_tab_yfk_btn.setSelected(true);
                break;
        }
        // An index outside 0 to 3 selects no button but is still stored.
        currTabIndex = index;
    }
    
    @Override
    protected void titleCollection() {
        // Each tab passes its own code and labels to collectionData, using the same index order as
        // the pages. An index outside 0 to 3 collects nothing.
        switch (currTabIndex) {
            case 0:
                collectionData("111", "500", "规模增长(销售净额)", "销售净额");
                break;
            case 1:
                collectionData("112", "500", "规模增长(客流客单)", "客流客单");
                break;
            case 2:
                collectionData("113", "500", "规模增长(新开店)", "新开店");
                break;
            case 3:
                collectionData("114", "500", "规模增长(预付卡)", "预付卡");
                break;
        } 
    }

}
