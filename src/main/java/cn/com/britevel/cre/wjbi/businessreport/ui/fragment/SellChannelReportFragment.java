/*
 * Shows a two-tab switch between online and offline sales channels, with one child page fragment
 * per tab placed in a shared container. initVariables reads a list of ChannelTabBean and a holiday
 * key from the arguments. formatData builds one page per tab from that list, and the code then
 * loads report_config.json from the assets and keeps the entry whose type equals the key. initView
 * builds the MagicIndicator titles, then selects tab 0. A title click and that first selection
 * both go through the same three calls: the helper selection, switchPages and
 * indicatorBackgroundSwitch. mFragments must be filled in initVariables before switchPages runs,
 * because switchPages indexes into it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.application.BaseApplication;
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelTabBean;
import cn.com.britevel.cre.wjbi.businessreport.ui.bean.ReportConfigBean;
import cn.com.britevel.cre.wjbi.businessreport.untils.IOUtils;
import cn.com.britevel.cre.wjbi.businessreport.weight.ClipView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Description: 经营报表Fragment（按销售渠道的线上和线下）
 */
public class SellChannelReportFragment extends BaseFragment {
    /**
     * Its length sets the number of tabs, page fragments and background views; the index of each
     * title matches pageTitle and mFragments.
     */
    private static final String[] tabTitles = new String[]{"线上渠道", "线下渠道"};
    /**
     * Matched to the tabs by index; formatData writes each entry into its tab's ChannelTabBean as
     * the channel name.
     */
    private static final String[] pageTitle = new String[]{"· 线上渠道销售总览 ·", "· 线下渠道销售总览 ·"};

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ll_indicator_background)
    LinearLayout llIndicatorBackground;

    private List<Fragment> mFragments;  // 保存对应的Fragment实例
    private FragmentContainerHelper mFragmentContainerHelper;
    private List<ChannelTabBean> mData;
    /**
     * This key is used when there are no arguments or they lack "holiday"; it is compared with
     * each config entry's type.
     */
    private String holiday = "defaultX";

    /**
     * Stays null when no config entry matches or the asset can't be read; a selected title then
     * keeps its current color instead of taking the primary color.
     */
    private ReportConfigBean configBean;

    @Override
    protected void initVariables() {
        mFragments = new ArrayList<>();
        mFragmentContainerHelper = new FragmentContainerHelper();
        Bundle b = getArguments();
        if (b != null){
            mData = b.getParcelableArrayList("params");
            holiday = b.getString("holiday","defaultX");
        }
        formatData();

        //使用Gson, 输入流转一个UTF-8编码的字符串返回给Gson,然后由Gson进行解析
        try {
            // Reads the whole asset file into a string as UTF-8 before Gson parses it into a list
            // of ReportConfigBean.
            String inputStreamTOString = IOUtils.inputStreamTOString(getContext().getAssets().open("report_config.json"), "utf-8");
            Gson gson = new Gson();
            List<ReportConfigBean> reportConfigs = gson.fromJson(inputStreamTOString, new TypeToken<List<ReportConfigBean>>() {}.getType());
            // The first entry whose type matches wins; it is also passed to
            // BaseApplication.setUiConfig, and the loop stops there.
            for (ReportConfigBean reportConfig: reportConfigs){
                if (reportConfig.getType().equals(holiday)){
                    configBean = reportConfig;
                    BaseApplication.setUiConfig(reportConfig);
                    break;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        initIndicatorBackground();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                final ImageView titleImg = (ImageView) customLayout.findViewById(R.id.title_img);
                final TextView titleText = (TextView) customLayout.findViewById(R.id.title_text);

                titleImg.setVisibility(View.GONE);
                titleText.setText(tabTitles[index]);
                // Each title is one fifth of the screen width, e.g. 1080 px gives 216 px;
                // indicatorBackgroundSwitch uses the same width.
                titleText.setWidth(ClipView.getScreenWidth(context) / 5 );

                // 13dip is the unselected size, and onSelected raises it to 15dip; onDeselected
                // sets it back to gray at 13dip.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        if (configBean != null) {
                            titleText.setTextColor(Color.parseColor(configBean.getPrimaryColor()));
                        }
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    }
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.GRAY);
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the tab position captured for this title; the helper is told to
                        // select it without smooth scrolling, then the page and background follow.
                        mFragmentContainerHelper.handlePageSelected(index, false);
                        switchPages(index);
                        indicatorBackgroundSwitch(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles, so only the text color and size show
                // which tab is selected.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);

        // Tab 0 is selected by hand on first display, through the same three calls that a click
        // makes.
        mFragmentContainerHelper.handlePageSelected(0, false);
        switchPages(0);
        indicatorBackgroundSwitch(0);
    }

    /**
     * 切换页面
     *
     * @param index
     */
    private void switchPages(int index) {
        // Lists the steps: remove stray pages, hide every other page, then show or add the chosen
        // page, all in one transaction.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        List<Fragment> restored = getChildFragmentManager().getFragments();
        if (restored != null) {
            for (Fragment old : restored) {
                // A page fragment held by the child manager but not in mFragments, such as one the
                // system restores after the fragment is recreated, is removed so it cannot stay
                // visible under the new pages.
                if (old instanceof SellChannelReportPageFragment && !mFragments.contains(old)) {
                    ft.remove(old);
                }
            }
        }
        for (int i = 0, j = mFragments.size(); i < j; i++) {
            if (i != index) {
                Fragment fragment = mFragments.get(i);
                if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        // A page is added to the container on its first selection and only shown after that.
        // Example: the first click on tab 1 hides page 0 and adds page 1.
        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_container, fragment);
        }
        // Commits even when the state has already been saved, where a plain commit would throw.
        ft.commitAllowingStateLoss();
    }

    /**
     * 初始化指示器背景
     */
    private void initIndicatorBackground() {
        // Adds one empty view per tab; indicatorBackgroundSwitch then sizes and colors these views
        // by index.
        for (int i = 0; i < tabTitles.length; i++) {
            View view = new View(getContext());
            llIndicatorBackground.addView(view);
        }
        // The background strip is hidden right away; its children are still updated on every
        // switch.
        llIndicatorBackground.setVisibility(View.GONE);
    }

    /**
     * 切换指示器背景
     * @param index
     */
    private void indicatorBackgroundSwitch(int index) {
        int childCount = llIndicatorBackground.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = llIndicatorBackground.getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            // The width matches the one-fifth-of-screen title width, so each background lines up
            // with its title.
            layoutParams.width = ClipView.getScreenWidth(getContext()) / 5;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            childAt.setLayoutParams(layoutParams);

            // Only the selected tab's view is white; all others are transparent.
            if (index == i){
                childAt.setBackgroundResource(R.color.white);
            }else{
                childAt.setBackgroundResource(R.color.transparent);
            }
        }
    }

    /**
     * 拼装tab
     */
    private void formatData(){
        // One page per tab title. If mData has no entry at that index, the page gets an empty
        // ChannelTabBean. Example: with one element in mData, tab 1 gets a new bean named "·
        // 线下渠道销售总览 ·".
        for (int i = 0; i < tabTitles.length; i++) {
            SellChannelReportPageFragment tabFragment = new SellChannelReportPageFragment();
            if (mData != null && mData.size() > i){
                Bundle bundle = new Bundle();
                ChannelTabBean tabBean = mData.get(i);
                // A null element is replaced by an empty bean, so the page still gets a title.
                if (mData.get(i) == null){
                    tabBean = new ChannelTabBean();
                }
                if (pageTitle.length > i){
                    // This changes the bean held in mData itself, not a copy, and overwrites any
                    // channel name it had.
                    tabBean.setChannelName(pageTitle[i]);
                }
                bundle.putParcelable("params", tabBean);
                tabFragment.setArguments(bundle);
            }else{
                Bundle bundle = new Bundle();
                ChannelTabBean tabBean = new ChannelTabBean();
                if (pageTitle.length > i){
                    tabBean.setChannelName(pageTitle[i]);
                }
                bundle.putParcelable("params", tabBean);
                tabFragment.setArguments(bundle);
            }
            mFragments.add(tabFragment);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_sell_channel_report;
    }
}
