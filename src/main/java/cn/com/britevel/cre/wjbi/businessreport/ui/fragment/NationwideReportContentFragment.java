/*
 * Shows the nationwide report as five tabs over one fragment container. initVariables reads the
 * tab beans, data type and holiday key from the arguments and builds one ReportPageFragment per
 * tab. It then loads report_config.json from assets and keeps the entry whose type equals the
 * holiday key. initView builds a MagicIndicator navigator whose titles, icons, colours and
 * indicator line all read that config, then selects tab 0. Tapping a title moves the indicator,
 * swaps the visible child fragment and moves the white block in llIndicatorBackground.
 * initVariables must run before initView, because the navigator reads configBean and switchPages
 * reads mFragments.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.application.BaseApplication;
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean;
import cn.com.britevel.cre.wjbi.businessreport.ui.bean.ReportConfigBean;
import cn.com.britevel.cre.wjbi.businessreport.ui.bean.TabBarBean;
import cn.com.britevel.cre.wjbi.businessreport.untils.IOUtils;
import cn.com.britevel.cre.wjbi.businessreport.untils.ResourceUtil;
import cn.com.britevel.cre.wjbi.businessreport.weight.ClipView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class NationwideReportContentFragment extends BaseFragment {
    @BindView(R.id.ll_indicator_background)
    LinearLayout llIndicatorBackground;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.xj_num)
    TextView xjNum;
    @BindView(R.id.yhk_num)
    TextView yhkNum;
    @BindView(R.id.yd_num)
    TextView ydNum;
    @BindView(R.id.yfk_num)
    TextView yfkNum;

    /**
     * The count of these titles fixes the number of page fragments, background blocks and
     * navigator titles. Title and block widths are always a fifth of the screen width.
     */
    private static final String[] tabTitles = {"零售(门店\n线下/线上)", "小区销售", "门店普通\n团购", "企/事业\n单位团购", "批发"};
    /**
     * Holds one page fragment per tab, in tab order. It is filled once in initVariables, and
     * switchPages indexes into it by tab.
     */
    private List<Fragment> mFragments;
    private FragmentContainerHelper mFragmentContainerHelper;

    /**
     * Per-tab KPI beans from the "params" argument. In the unit layout tab i uses index i; in the
     * daily layout tab 0 uses indices 0 to 2 and tab i uses index i+2.
     */
    private List<ChannelsKpiTabBean> mData;

    private ReportConfigBean configBean;
    // 0: 按单位数据, 1: 按日数据
    private int dataType = 0;
    //节假日切换
    private String holiday = "defaultX";

    @Override
    protected void initVariables() {
        mFragments = new ArrayList<>();
        mFragmentContainerHelper = new FragmentContainerHelper();

        // Without arguments, mData stays null, so every tab gets placeholder beans and holiday
        // keeps "defaultX". Any dataType other than 1 builds the unit layout.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mData = arguments.getParcelableArrayList("params");
            dataType = arguments.getInt("data_type", 0);
            holiday = arguments.getString("holiday", "defaultX");
        }

        //按日发送不同数据类型
        if (dataType == 1)
            formatDailyData();
        else
            formatUnitData();

        // The loop keeps the first config whose type equals holiday and also sets it app-wide
        // through BaseApplication.setUiConfig, where the header delegate reads its colour. If no
        // entry matches, or the asset cannot be read, configBean stays null and the IOException is
        // only printed.
        try {
            InputStream open = getContext().getAssets().open("report_config.json");
            String json = IOUtils.inputStreamTOString(open, "utf-8");
            Gson gson = new Gson();
            List<ReportConfigBean> reportConfigBeans = gson.fromJson(json, new TypeToken<List<ReportConfigBean>>() {
            }.getType());
            for (ReportConfigBean config : reportConfigBeans) {
                if (config.getType().equals(holiday)) {
                    configBean = config;
                    BaseApplication.setUiConfig(config);
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nationwide_report_content;
    }

    @Override
    public void initView() {
        initIndicatorBackground();

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 5, one navigator title per entry in tabTitles.
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                ImageView titleImg = customLayout.findViewById(R.id.title_img);
                final TextView titleText = customLayout.findViewById(R.id.title_text);
                // Each tab's icon comes from the config tab bar by index. If the list is null or
                // has no entry at that index, the tab shows text only.
                List<TabBarBean> tabBar = configBean.getTabBar();
                if (tabBar != null && tabBar.size() > index) {
                    titleImg.setImageResource(ResourceUtil.getDrawableId(context, tabBar.get(index).getNormal()));
                    titleImg.setVisibility(View.VISIBLE);
                } else {
                    titleImg.setVisibility(View.GONE);
                }

                titleText.setText(tabTitles[index]);
                // A fifth of the screen width per title lets the five titles span one screen; for
                // example, a width of 1080 gives 216 per title.
                titleText.setWidth(ClipView.getScreenWidth(context) / 5);
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                commonPagerTitleView.setContentView(customLayout);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // A selected title uses the config's primary colour on a transparent
                        // background and the tab bar's selected icon. A deselected title goes grey
                        // on the config's background colour and uses the normal icon.
                        titleText.setTextColor(Color.parseColor(configBean.getPrimaryColor()));
                        customLayout.setBackgroundColor(Color.TRANSPARENT);
                        List<TabBarBean> tabBar = configBean.getTabBar();
                        if (tabBar != null && tabBar.size() > index) {
                            titleImg.setImageResource(ResourceUtil.getDrawableId(context, tabBar.get(index).getSelected()));
                            titleImg.setVisibility(View.VISIBLE);
                        } else {
                            titleImg.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.GRAY);
                        customLayout.setBackgroundColor(Color.parseColor(configBean.getBackgroundColor()));
                        List<TabBarBean> tabBar = configBean.getTabBar();
                        if (tabBar != null && tabBar.size() > index) {
                            titleImg.setImageResource(ResourceUtil.getDrawableId(context, tabBar.get(index).getNormal()));
                            titleImg.setVisibility(View.VISIBLE);
                        } else {
                            titleImg.setVisibility(View.GONE);
                        }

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
                        // All three calls use the same index, so the indicator line, the visible
                        // page and the background block stay on the same tab. The false argument
                        // makes the indicator jump without animation.
                        mFragmentContainerHelper.handlePageSelected(index, false);
                        switchPages(index);
                        indicatorBackgroundSwitch(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 35 dp width instead of the title's
                // width. Its colour is the config's primary colour.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.parseColor(configBean.getPrimaryColor()));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 35));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching the indicator lets handlePageSelected move it without a ViewPager. The calls
        // that follow put the indicator, the page and the background block on tab 0.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        mFragmentContainerHelper.handlePageSelected(0, false);
        switchPages(0);
        indicatorBackgroundSwitch(0);
    }

    private void switchPages(int index) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Removes ReportPageFragment instances in the child manager that are not in mFragments,
        // such as ones the child FragmentManager restores when this fragment is recreated, so they
        // do not stay layered in the container.
        for (Fragment old : fm.getFragments()) {
            if (old instanceof ReportPageFragment && !mFragments.contains(old)) {
                ft.remove(old);
            }
        }
        // 隐藏其他已添加的Fragment
        for (int i = 0, j = mFragments.size(); i < j; i++) {
            // Only fragments that have been added are hidden. A tab's fragment is added on its
            // first selection, so pages are created lazily.
            if (i != index) {
                Fragment pre = mFragments.get(i);
                if (pre.isAdded()) {
                    ft.hide(pre);
                }
            }
        }
        // 判断需要显示的Fragment是否已经被添加到FragmentTransaction中，没添加进来就添加进来
        Fragment fragment = mFragments.get(index);
        // The first visit adds the page to fragment_container, and later visits only show it
        // again, so its views and state are kept between tab switches.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_container, fragment);
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved; if
        // the state is restored later, this change may be lost.
        ft.commitAllowingStateLoss();
    }

    private void initIndicatorBackground() {

        // Adds one blank child per tab. Their size and colour are set only by
        // indicatorBackgroundSwitch.
        for (int i = 0; i < tabTitles.length; i++) {
            View view = new View(getContext());
            llIndicatorBackground.addView(view);
        }
    }

    private void indicatorBackgroundSwitch(int index) {

        int childCount = llIndicatorBackground.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = llIndicatorBackground.getChildAt(i);
            // These are the default params LinearLayout assigned in addView. Each switch sets
            // every child to a fifth of the screen width and full height, so the blocks line up
            // under the titles.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = ClipView.getScreenWidth(getContext()) / 5;
            layoutParams.height = RadioGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);

            // Only the selected index gets white; every other block is transparent.
            if (index == i)
                view.setBackgroundResource(R.color.white);
            else
                view.setBackgroundResource(R.color.transparent);
        }
    }

    private void formatUnitData() {
        // Tab i gets mData[i] under "params". When mData is null or holds fewer than i+1 beans,
        // tab i gets an empty placeholder bean instead: sixChannel RETAIL for tab 0 and ESTATE for
        // the other tabs.
        for (int i = 0; i < tabTitles.length; i++) {
            ReportPageFragment reportPageFragment = new ReportPageFragment();
            if (mData != null && mData.size() > i) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("params", mData.get(i));
                reportPageFragment.setArguments(bundle);
            } else {
                Bundle arguments = new Bundle();
                if (i == 0) {
                    ChannelsKpiTabBean tabBean = new ChannelsKpiTabBean();
                    tabBean.setSixChannel("RETAIL");
                    arguments.putParcelable("params", tabBean);
                } else {
                    ChannelsKpiTabBean tabBean = new ChannelsKpiTabBean();
                    tabBean.setSixChannel("ESTATE");
                    arguments.putParcelable("params", tabBean);
                }
                reportPageFragment.setArguments(arguments);
            }

            mFragments.add(reportPageFragment);
        }
    }

    private void formatDailyData() {
        // Each bean that is used gets a "DAY_" prefix on its sixChannel, for example RETAIL
        // becomes DAY_RETAIL. The beans in mData are changed in place. Filling all five tabs takes
        // seven beans: indices 0 to 2 for tab 0 and indices 3 to 6 for tabs 1 to 4.
        for (int i = 0; i < tabTitles.length; i++) {
            ReportPageFragment reportPageFragment = new ReportPageFragment();
            if (mData != null && mData.size() > i) {
                Bundle bundle = new Bundle();
                // Tab 0 puts three beans under "paramsList" instead of one bean under "params", so
                // mData must hold at least three beans once it is non-empty.
                if (i == 0) {
                    //零售(门店线下线上) 必须重组 才可以替换掉
                    ArrayList sort = new ArrayList<>();
                    mData.get(0).setSixChannel("DAY_" + mData.get(0).getSixChannel());
                    mData.get(1).setSixChannel("DAY_" + mData.get(1).getSixChannel());
                    mData.get(2).setSixChannel("DAY_" + mData.get(2).getSixChannel());
                    sort.add(mData.get(0));
                    sort.add(mData.get(1));
                    sort.add(mData.get(2));
                    bundle.putCharSequenceArrayList("paramsList", sort);
                } else {
                    // Tab i reads index i+2, for example tab 4 uses mData[6]. If that index is
                    // absent, the tab receives an empty bundle rather than a placeholder bean.
                    if (mData.size() > i + 2) {
                        ChannelsKpiTabBean channelsKpiTabBean = mData.get(i + 2);
                        channelsKpiTabBean.setSixChannel("DAY_" + channelsKpiTabBean.getSixChannel());
                        bundle.putParcelable("params", channelsKpiTabBean);
                    }
                }
                reportPageFragment.setArguments(bundle);
            } else {
                //仅用作默认数据展示
                Bundle arguments = new Bundle();
                if (i == 0) {
                    // The placeholder repeats the same DAY_RETAIL bean three times so tab 0 still
                    // gets a three-item list. The other tabs get a single DAY_ESTATE bean.
                    ArrayList sort = new ArrayList<>();
                    ChannelsKpiTabBean channelsKpiTabBean = new ChannelsKpiTabBean();
                    channelsKpiTabBean.setSixChannel("DAY_RETAIL");
                    sort.add(channelsKpiTabBean);
                    sort.add(channelsKpiTabBean);
                    sort.add(channelsKpiTabBean);
                    arguments.putCharSequenceArrayList("paramsList", sort);
                } else {
                    ChannelsKpiTabBean channelsKpiTabBean = new ChannelsKpiTabBean();
                    channelsKpiTabBean.setSixChannel("DAY_ESTATE");
                    arguments.putParcelable("params", channelsKpiTabBean);
                }
                reportPageFragment.setArguments(arguments);
            }
            mFragments.add(reportPageFragment);
        }
    }
}
