/*
 * Shows a notification screen with two tabs, each a fragment in a ViewPager, and keeps the
 * selected state of the two tab buttons in step with the visible page. Tab clicks only move the
 * pager. The pager's page-selected listener then calls changeTabStyle, so the button styles and
 * currTabIndex change in one place whether the user taps or swipes. currTabIndex is the shared
 * state: it starts at 0, is read to deselect the previous button, and is written last in
 * changeTabStyle.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.adapter.GMZZPagerAdapter;
import cn.com.britevel.cre.wjbi.fragment.GXSJFragment;
import cn.com.britevel.cre.wjbi.fragment.ZBYJFragment;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.weight.MenuPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知中心页面
 */

public class MessageCenterActivity extends BaseActivity implements View.OnClickListener {
    private Button message_center_tab_zbyj_btn;
    private Button message_center_tab_gxsj_btn;
    private ViewPager mViewPager;
    private List<Fragment> fragmentList;
    private GMZZPagerAdapter mAdapter;
    /**
     * Index of the selected tab, 0 or 1, matching the fragment order built in initFragment;
     * changeTabStyle is its only writer.
     */
    private int currTabIndex = 0;
    private MenuPopup menuPopup;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MessageCenterActivity.class));
    }

    @Override
    protected View initContentView() {
        View messageCenterView = View.inflate(this, R.layout.activity_message_conter, null);
        message_center_tab_zbyj_btn = $(messageCenterView, R.id.message_center_tab_zbyj_btn);
        message_center_tab_gxsj_btn = $(messageCenterView, R.id.message_center_tab_gxsj_btn);
        message_center_tab_zbyj_btn.setOnClickListener(this);
        message_center_tab_gxsj_btn.setOnClickListener(this);
        // Must run after both buttons are looked up. Here the old and new index are both 0, so the
        // first button is deselected, then selected again, and ends up selected.
        changeTabStyle(currTabIndex);
        initFragment();
        mViewPager = $(messageCenterView, R.id.message_center_content_view);
        mAdapter = new GMZZPagerAdapter(getSupportFragmentManager(), fragmentList);
        //设置缓冲的界面数量
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(currTabIndex);
        /*为ViewPager添加事件监听器*/
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Skips a redundant restyle when the page already matches the current tab, for
                // example after the initial setCurrentItem(0).
                if (position != currTabIndex) {
                    changeTabStyle(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return messageCenterView;
    }

    @Override
    protected void initTitle() {
        title_back_layout.setVisibility(View.VISIBLE);
        title_finish_layout.setVisibility(View.GONE);
        title_name_tv.setVisibility(View.VISIBLE);
        title_name_tv.setText("通知中心");
        title_screening_layout.setVisibility(View.GONE);
        title_collection_layout.setVisibility(View.GONE);
        title_comment_layout.setVisibility(View.GONE);
        title_share_layout.setVisibility(View.GONE);
        title_menu_layout.setVisibility(View.GONE);
    }

    /*改变按钮布局*/
    private void changeTabStyle(int currTabIndex) {
        /*设置前一个按钮状态*/
        LogUtils.i("当前按钮："+this.currTabIndex);
        // Uses the field, which still holds the previous tab, to clear the old button before the
        // parameter of the same name selects the new one; indexes other than 0 or 1 change
        // nothing.
        switch (this.currTabIndex) {
            case 0:
                message_center_tab_zbyj_btn.setSelected(false);
                break;
            case 1:
                message_center_tab_gxsj_btn.setSelected(false);
                break;
        }
        /*设置当前按钮状态*/
        switch (currTabIndex) {
            case 0:
                message_center_tab_zbyj_btn.setSelected(true);
                break;
            case 1:
                message_center_tab_gxsj_btn.setSelected(true);
                break;
        }
        this.currTabIndex = currTabIndex;
    }

    /*初始化Fragments*/
    private void initFragment() {
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        // Clearing first keeps the list at exactly two fragments even if this is called again.
        fragmentList.clear();
        fragmentList.add(new ZBYJFragment());
        fragmentList.add(new GXSJFragment());
    }

    /*初始化点击菜单事件*/
    @Override
    protected void startMenuPop(int popIndex) {
        // Only menu entries 0 and 2 open a screen; any other index is ignored.
        switch (popIndex) {
            case 0:
                startActivity(new Intent(this, MyCollectionActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_center_tab_zbyj_btn:/*指标预警按钮*/
                if (currTabIndex != 0) {
                    // Only moves the pager; the button styles change through onPageSelected.
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.message_center_tab_gxsj_btn:/*更新数据按钮*/
                if (currTabIndex != 1) {
                    mViewPager.setCurrentItem(1);
                }
                break;
        }
    }
}
