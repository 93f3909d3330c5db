/*
 * Shows the details of one indicator warning built entirely from Intent extras, with no network
 * call. initContentView inflates the layout, shows a LoadingDialog and calls initData. initData
 * fills the title, the notification time, the current and prior-period lines and the year-on-year
 * change, then dismisses the dialog before the view is returned. initTitle leaves only the back
 * button and the title visible.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

/**
 * 预警效果展示
 */
public class KpiWarnDetailActivity extends BaseActivity{

    private TextView activity_kpi_warn_detail_title;//预警金额的标题
    private TextView activity_kpi_warn_detail_time;//预警金额的时间
    private TextView activity_kpi_warn_detail_content_one; //预警当日的发生时间和预警值
    private TextView activity_kpi_warn_detail_content_two;//同期的时间和值
    private TextView activity_kpi_warn_detail_content_three; //同期涨跌幅
    private LoadingDialog dialog;
    @Override
    protected View initContentView() {
        View view = View.inflate(this, R.layout.activity_kpi_warn_detail,null);
        // The dialog is shown and dismissed within this same call, because initData runs
        // synchronously.
        dialog=new LoadingDialog(this);
        //初始化预警的控件
        activity_kpi_warn_detail_title= $(view, R.id.activity_kpi_warn_detail_title);
        activity_kpi_warn_detail_time= $(view, R.id.activity_kpi_warn_detail_time);
        activity_kpi_warn_detail_content_one= $(view, R.id.activity_kpi_warn_detail_content_one);
        activity_kpi_warn_detail_content_two= $(view, R.id.activity_kpi_warn_detail_content_two);
        activity_kpi_warn_detail_content_three= $(view, R.id.activity_kpi_warn_detail_content_three);
        dialog.show();
        initData();
        return view;    }

    private void initData() {
        Intent intent = getIntent();
        // Each extra read here is used unchecked; a missing extra gives null, and the substring or
        // contains call on it throws.
        String discrepancy=intent.getStringExtra("discrepancy");//同比的涨跌幅
        String kpiWarnDate=intent.getStringExtra("kpiWarnDate");//发生时间
        String kpiWarnPreDate=intent.getStringExtra("kpiWarnPreDate");//同期时间
        String kpiWarnPreValue=intent.getStringExtra("kpiWarnPreValue");//同期的值
        String kpiWarnValue=intent.getStringExtra("kpiWarnValue");//当期的值
        String measureName=intent.getStringExtra("measureName");//预警金额的标题
        String notificationDate=intent.getStringExtra("notificationDate");//预警金额的时间
        activity_kpi_warn_detail_title.setText(measureName);//预警金额的标题
        // Keeps the first 19 characters and needs the string to be at least that long, otherwise
        // substring throws.
        activity_kpi_warn_detail_time.setText(notificationDate.substring(0,19));//预警金额的时间
        // Both dates are cut by position: four characters, then two, then the rest. For example
        // "12345678" splits into "1234", "56" and "78". A string shorter than 6 characters throws.
        String yearPre=kpiWarnPreDate.substring(0, 4);
        String monthPre=kpiWarnPreDate.substring(4, 6);
        String dayPre=kpiWarnPreDate.substring(6,kpiWarnPreDate.length());
        String year=kpiWarnDate.substring(0, 4);
        String month=kpiWarnDate.substring(4, 6);
        String day=kpiWarnDate.substring(6,kpiWarnDate.length());
        activity_kpi_warn_detail_content_one.setText(year+"年"+ month +"月"+day+"号"+measureName+":"+kpiWarnValue);//当日的发生时间和预警值
        activity_kpi_warn_detail_content_two.setText(yearPre+"年"+monthPre+"月"+dayPre+"号"+measureName+":"+kpiWarnPreValue);//同期的发生时间和预警值
        // contains matches a minus anywhere, and substring(1) drops only the first character. For
        // example "-3.5%" is shown as the fall text followed by "3.5%", while "3.5%" is shown
        // after the rise text.
        if(discrepancy.contains("-")){
            activity_kpi_warn_detail_content_three.setText("同比下跌"+discrepancy.substring(1));//同期涨跌幅

        }else {
            activity_kpi_warn_detail_content_three.setText("同比上涨"+discrepancy);//同期涨跌幅
        }
        dialog.dismiss();
    }

    @Override
    protected void initTitle() {
        title_back_layout.setVisibility(View.VISIBLE);//返回标识按钮
        title_finish_layout.setVisibility(View.GONE);//完成标识按钮
        title_name_tv.setVisibility(View.VISIBLE);//标题标识
        title_name_tv.setText("指标预警详情");//设置标题控件标题内容
        title_screening_layout.setVisibility(View.GONE);//筛选标识按钮
        title_collection_layout.setVisibility(View.GONE);//收藏标识按钮
        title_comment_layout.setVisibility(View.GONE);//评论标识按钮
        title_share_layout.setVisibility(View.GONE);//分享标识按钮
        title_menu_layout.setVisibility(View.GONE);//菜单标识按钮
    }

}
