/*
 * Shows three bar charts for one business unit, whose code arrives in the launching intent, each
 * comparing three record lists big area by big area. initContentView binds the widgets, reads
 * buCode, sends one request, and attaches the listeners. The success callback decodes the JSON
 * into the shared fields todayDataLists, lastWeekDataLists and yearagoDataLists, then builds the
 * charts with getBarData, getBarData2 and getBarData3, which differ only in which getter they
 * read, and fills three list adapters that start hidden. Each channel button switches its chart
 * with its table, and tapping a bar opens DataInfoThreeActivity for that bar's big area code.
 */
package cn.com.britevel.cre.wjbi.activity.data;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.BaseActivity;
import cn.com.britevel.cre.wjbi.adapter.DataBuInfoListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.DataBuInfoSecondBean;
import cn.com.britevel.cre.wjbi.bean.DataBuInfoSecondResult;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.chart.MyMarkerView2;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.arnx.jsonic.JSON;

/**
 * Widgets are bound in initView, the lists and buCode in initData, and the callbacks in
 * initListener, all from initContentView.
 */
public class DataBuInfoSecondActivity extends BaseActivity {


    private View contentView;
    private Context instance;
    private Intent intent;

    private TextView time;
    private TextView part;
    private BarChart bar_chart;
    private BarChart bar_chart2;
    private BarChart bar_chart3;

    private ImageButton channelBtn1;
    private ImageButton channelBtn2;
    private ImageButton channelBtn3;
    private PullToRefreshListView mListView1;
    private DataBuInfoListNewAdapter adapter1;
    private PullToRefreshListView mListView2;
    private DataBuInfoListNewAdapter adapter2;
    private PullToRefreshListView mListView3;
    private DataBuInfoListNewAdapter adapter3;

    /**
     * One flag per channel button: false means the chart is shown and its table hidden. They start
     * false and are never null, so unboxing them in the click handlers is fine.
     */
    private Boolean isChannel1 = false;
    private Boolean isChannel2 = false;
    private Boolean isChannel3 = false;
    /**
     * Read from the "buCode" intent extra. It is used as the request parameter and passed on by
     * showIntent, and a blank value stops both the request and any navigation.
     */
    private String buCode;
    /**
     * Set on each bar tap before showIntent, so it holds the big area code of the most recent tap.
     */
    private String bigAreaCode;
    private RelativeLayout mListviewHeads1;
    private RelativeLayout mListviewHeads2;
    private RelativeLayout mListviewHeads3;
    /**
     * These start as empty lists in initData. The success callback replaces each one only when the
     * response holds a non-empty list, so the chart listeners and adapters never see null here.
     */
    private List<DataBuInfoSecondBean> todayDataLists;
    private List<DataBuInfoSecondBean> lastWeekDataLists;
    private List<DataBuInfoSecondBean> yearagoDataLists;
    private LoadingDialog dialog;

    /*---------------------------下面为实现方法和监听器-------------------------------*/
    @Override
    protected View initContentView() {
        // The view is inflated with no parent and returned to BaseActivity. initView has to run
        // first because the request callback started in initData writes into these widgets.
        contentView = View.inflate(this, R.layout.activity_bu_data_info, null);//动态加载视图
        initView(contentView);
        initData();
        initListener();
        return contentView;
    }


    protected void initView(View view) {
        time = (TextView) view.findViewById(R.id.time);
        part = (TextView) view.findViewById(R.id.part);
        bar_chart = (BarChart) view.findViewById(R.id.bar_chart);
        bar_chart2 = (BarChart) view.findViewById(R.id.bar_chart2);
        bar_chart3 = (BarChart) view.findViewById(R.id.bar_chart3);


        channelBtn1 = (ImageButton) view.findViewById(R.id.action_about1);
        mListviewHeads1 = (RelativeLayout) view.findViewById(R.id.head1);
        mListView1 = (PullToRefreshListView) view.findViewById(R.id.lv_board);
        channelBtn2 = (ImageButton) view.findViewById(R.id.action_about2);
        mListviewHeads2 = (RelativeLayout) view.findViewById(R.id.head2);
        mListView2 = (PullToRefreshListView) view.findViewById(R.id.lv_quest2);
        channelBtn3 = (ImageButton) view.findViewById(R.id.action_about3);
        mListviewHeads3 = (RelativeLayout) view.findViewById(R.id.head3);
        mListView3 = (PullToRefreshListView) view.findViewById(R.id.lv_quest3);
    }

    private void initData() {
        // The dialog is created before getData runs, because getData calls dialog.show().
        dialog = new LoadingDialog(this);// 加载动画
        instance = this;
        intent = getIntent();
        //接受传递过来的buCode区分不同的模块
        if (intent != null) {
            // The extra is read through getExtras().get and cast to String, so any other type
            // stored under "buCode" fails on the cast.
            buCode = (String) intent.getExtras().get("buCode");
        }

        todayDataLists = new ArrayList<DataBuInfoSecondBean>();
        lastWeekDataLists = new ArrayList<DataBuInfoSecondBean>();
        yearagoDataLists = new ArrayList<DataBuInfoSecondBean>();

        //网络请求业务大区求和value
        if (!CRVUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用，请检查网络设置。",
                    Toast.LENGTH_SHORT).show();
        } else {
            // The request goes out only for a non-blank buCode, and its results reach
            // requestBUKCZZDataListener.
            if (StringUtils.isNoBlankAndNoNull(buCode)) {
                getData(requestBUKCZZDataListener, buCode);

            }
        }


    }

    /**
     * 请求业务大区求和数据
     *
     * @param listener
     * @param buCode
     */
    private void getData(NetResponseStateHelper.NetState.StateListener listener, String buCode) {

        // The dialog opened here is dismissed in either onRequestSuccess or onRequestError.
        dialog.show();
        // The helper wraps the state listener and returns null for the loading, success and error
        // views, so no placeholder views are supplied from here.
        NetResponseListener responseListener = new NetResponseListener(new NetResponseStateHelper(listener) {
            @Override
            public View getLoadingView() {
                return null;
            }

            @Override
            public View getSuccessView() {
                return null;
            }

            @Override
            public View getErrorView() {
                return null;
            }
        });
        // buCode is appended as the query parameter, and the request is queued on the shared
        // Volley queue from VolleyUtil. The reply comes back through responseListener.
        VolleyUtil.getQueue(this).
                add(new NetRequestExcute(
                                "https://bi.example/cn.com.britevel.cre.wjbi/realSearch/searchBigAreaSumData?buCode=" + buCode,
                                responseListener
                        )
                );


    }


    /**
     * 下面是渲染图表
     *
     * @return
     */
    public BarData getBarData3(Context context, List<DataBuInfoSecondBean> todayList, List<DataBuInfoSecondBean> lastWeekDataList, List<DataBuInfoSecondBean> yearagoDataList) {

        // Returns null as soon as any list is null, before anything is parsed. Chart 3 plots the
        // getM18035 value of each record, and it feeds bar_chart3.
        if (todayList == null) {
            return null;
        }
        if (lastWeekDataList == null) {
            return null;
        }
        if (yearagoDataList == null) {
            return null;
        }
        // The x-axis labels come from todayList alone. If last week's list has 4 records and
        // today's has 3, the fourth last-week bar sits at x index 3, which has no name in mNames.
        ArrayList<String> mNames = new ArrayList<String>();//将String用于X轴的区域形容(业务大区名称)
        for (DataBuInfoSecondBean data : todayList) {
            mNames.add(data.getBigAreaName());
        }

        ArrayList<BarEntry> mBarEntry1 = new ArrayList<BarEntry>();//第一组（今日业务）BarEntry是颜色的长度
        for (int i = 0; i < todayList.size(); i++) {
            // Entries are matched across the three sets by list position, not by big area code.
            // Float.parseFloat turns "12.5" into 12.5f, and a null or non-numeric string throws;
            // onRequestSuccess catches that and shows its failure toast.
            mBarEntry1.add(new BarEntry(Float.parseFloat(todayList.get(i).getM18035()), i));
        }
        ArrayList<BarEntry> mBarEntry2 = new ArrayList<BarEntry>();//第二组（上周业绩）
        for (int i = 0; i < lastWeekDataList.size(); i++) {
            mBarEntry2.add(new BarEntry(Float.parseFloat(lastWeekDataList.get(i).getM18035()), i));
        }
        ArrayList<BarEntry> mBarEntry3 = new ArrayList<BarEntry>();//第三组（去年同期业绩）
        for (int i = 0; i < yearagoDataList.size(); i++) {
            mBarEntry3.add(new BarEntry(Float.parseFloat(yearagoDataList.get(i).getM18035()), i));
        }


        // All three sets share one legend label, so only the colours set here tell them apart.
        BarDataSet barSet1 = new BarDataSet(mBarEntry1, "实际 (千元)");
        barSet1.setDrawValues(false);
        barSet1.setColor(context.getResources().getColor(R.color.color_17acb2));
        BarDataSet barSet2 = new BarDataSet(mBarEntry2, "实际 (千元)");
        barSet2.setDrawValues(false);
        barSet2.setColor(context.getResources().getColor(R.color.color_a9dadd));
        BarDataSet barSet3 = new BarDataSet(mBarEntry3, "实际 (千元)");
        barSet3.setDrawValues(false);
        barSet3.setColor(context.getResources().getColor(R.color.color_17acb3));
        ArrayList<BarDataSet> sets = new ArrayList<BarDataSet>();
        sets.add(barSet1);
        sets.add(barSet2);
        sets.add(barSet3);


        // Built from the x labels and three data sets, so each x index carries one bar from each
        // list.
        BarData barData = new BarData(mNames, sets);
        return barData;
    }

    /**
     * 下面是渲染图表
     *
     * @return
     */
    public BarData getBarData2(Context context, List<DataBuInfoSecondBean> todayList, List<DataBuInfoSecondBean> lastWeekDataList, List<DataBuInfoSecondBean> yearagoDataList) {

        // Same construction as getBarData3, but it reads getM18037 and feeds bar_chart2.
        if (todayList == null) {
            return null;
        }
        if (lastWeekDataList == null) {
            return null;
        }
        if (yearagoDataList == null) {
            return null;
        }
        ArrayList<String> mNames = new ArrayList<String>();//将String用于X轴的区域形容(业务大区名称)
        for (DataBuInfoSecondBean data : todayList) {
            mNames.add(data.getBigAreaName());
        }

        ArrayList<BarEntry> mBarEntry1 = new ArrayList<BarEntry>();//第一组（今日业务）BarEntry是颜色的长度
        for (int i = 0; i < todayList.size(); i++) {
            // This is the only kind of line that differs from getBarData3 and getBarData. A change
            // to the shared layout must be made in all three methods.
            mBarEntry1.add(new BarEntry(Float.parseFloat(todayList.get(i).getM18037()), i));
        }
        ArrayList<BarEntry> mBarEntry2 = new ArrayList<BarEntry>();//第二组（上周业绩）
        for (int i = 0; i < lastWeekDataList.size(); i++) {
            mBarEntry2.add(new BarEntry(Float.parseFloat(lastWeekDataList.get(i).getM18037()), i));
        }
        ArrayList<BarEntry> mBarEntry3 = new ArrayList<BarEntry>();//第三组（去年同期业绩）
        for (int i = 0; i < yearagoDataList.size(); i++) {
            mBarEntry3.add(new BarEntry(Float.parseFloat(yearagoDataList.get(i).getM18037()), i));
        }


        BarDataSet barSet1 = new BarDataSet(mBarEntry1, "实际 (千元)");
        barSet1.setDrawValues(false);
        barSet1.setColor(context.getResources().getColor(R.color.color_17acb2));
        BarDataSet barSet2 = new BarDataSet(mBarEntry2, "实际 (千元)");
        barSet2.setDrawValues(false);
        barSet2.setColor(context.getResources().getColor(R.color.color_a9dadd));
        BarDataSet barSet3 = new BarDataSet(mBarEntry3, "实际 (千元)");
        barSet3.setDrawValues(false);
        barSet3.setColor(context.getResources().getColor(R.color.color_17acb3));
        ArrayList<BarDataSet> sets = new ArrayList<BarDataSet>();
        sets.add(barSet1);
        sets.add(barSet2);
        sets.add(barSet3);


        BarData barData = new BarData(mNames, sets);
        return barData;
    }

    /**
     * 下面是渲染图表
     *
     * @return
     */
    public BarData getBarData(Context context, List<DataBuInfoSecondBean> todayList, List<DataBuInfoSecondBean> lastWeekDataList, List<DataBuInfoSecondBean> yearagoDataList) {

        // Same construction as the other two, but it reads getM18001 and feeds the first chart,
        // bar_chart.
        if (todayList == null) {
            return null;
        }
        if (lastWeekDataList == null) {
            return null;
        }
        if (yearagoDataList == null) {
            return null;
        }
        ArrayList<String> mNames = new ArrayList<String>();//将String用于X轴的区域形容(业务大区名称)
        for (DataBuInfoSecondBean data : todayList) {
            mNames.add(data.getBigAreaName());
        }

        ArrayList<BarEntry> mBarEntry1 = new ArrayList<BarEntry>();//第一组（今日业务）BarEntry是颜色的长度
        for (int i = 0; i < todayList.size(); i++) {
            // A record whose getM18001 value cannot be parsed aborts the whole build, and none of
            // the three charts below it in onRequestSuccess are drawn.
            mBarEntry1.add(new BarEntry(Float.parseFloat(todayList.get(i).getM18001()), i));
        }
        ArrayList<BarEntry> mBarEntry2 = new ArrayList<BarEntry>();//第二组（上周业绩）
        for (int i = 0; i < lastWeekDataList.size(); i++) {
            mBarEntry2.add(new BarEntry(Float.parseFloat(lastWeekDataList.get(i).getM18001()), i));
        }
        ArrayList<BarEntry> mBarEntry3 = new ArrayList<BarEntry>();//第三组（去年同期业绩）
        for (int i = 0; i < yearagoDataList.size(); i++) {
            mBarEntry3.add(new BarEntry(Float.parseFloat(yearagoDataList.get(i).getM18001()), i));
        }


        BarDataSet barSet1 = new BarDataSet(mBarEntry1, "实际 (千元)");
        barSet1.setDrawValues(false);
        barSet1.setColor(context.getResources().getColor(R.color.color_17acb2));
        BarDataSet barSet2 = new BarDataSet(mBarEntry2, "实际 (千元)");
        barSet2.setDrawValues(false);
        barSet2.setColor(context.getResources().getColor(R.color.color_a9dadd));
        BarDataSet barSet3 = new BarDataSet(mBarEntry3, "实际 (千元)");
        barSet3.setDrawValues(false);
        barSet3.setColor(context.getResources().getColor(R.color.color_17acb3));
        ArrayList<BarDataSet> sets = new ArrayList<BarDataSet>();
        sets.add(barSet1);
        sets.add(barSet2);
        sets.add(barSet3);


        BarData barData = new BarData(mNames, sets);
        return barData;
    }

    /**
     * Each listener reads the list fields when the tap happens, not when it is attached. A tap
     * before the response arrives therefore sees an empty todayDataLists and returns at once.
     */
    private void initListener() {
        bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                // The tapped bar's x index is used as a position in todayDataLists, because every
                // chart's x labels come from the today list. A bar at an x index beyond
                // todayDataLists.size() is ignored. bar_chart2 and bar_chart3 use the same
                // lookup.
                if (entry.getXIndex() >= todayDataLists.size())
                    return;
                // Whichever of the three charts is tapped, the big area code comes from
                // todayDataLists.
                bigAreaCode = todayDataLists.get(entry.getXIndex()).getBigAreaCode();
                showIntent(bigAreaCode);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        bar_chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                if (entry.getXIndex() >= todayDataLists.size())
                    return;
                bigAreaCode = todayDataLists.get(entry.getXIndex()).getBigAreaCode();
                showIntent(bigAreaCode);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        bar_chart3.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                if (entry.getXIndex() >= todayDataLists.size())
                    return;
                bigAreaCode = todayDataLists.get(entry.getXIndex()).getBigAreaCode();
                showIntent(bigAreaCode);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Each button toggles only its own group: its table and header against its chart. The
        // other two channels are not touched.
        channelBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First click shows the table and hides the chart, the next click reverses it, and
                // the flag records which state is current.
                if (!isChannel1) {
                    isChannel1 = true;
                    mListView1.setVisibility(View.VISIBLE);
                    mListviewHeads1.setVisibility(View.VISIBLE);
                    bar_chart.setVisibility(View.GONE);
                } else {
                    isChannel1 = false;
                    mListView1.setVisibility(View.GONE);
                    mListviewHeads1.setVisibility(View.GONE);
                    bar_chart.setVisibility(View.VISIBLE);
                }
            }

        });
        channelBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isChannel2) {
                    isChannel2 = true;
                    mListView2.setVisibility(View.VISIBLE);
                    mListviewHeads2.setVisibility(View.VISIBLE);
                    bar_chart2.setVisibility(View.GONE);
                } else {
                    isChannel2 = false;
                    mListView2.setVisibility(View.GONE);
                    mListviewHeads2.setVisibility(View.GONE);
                    bar_chart2.setVisibility(View.VISIBLE);
                }
            }

        });

        channelBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isChannel3) {
                    isChannel3 = true;
                    mListView3.setVisibility(View.VISIBLE);
                    mListviewHeads3.setVisibility(View.VISIBLE);
                    bar_chart3.setVisibility(View.GONE);
                } else {
                    isChannel3 = false;
                    mListView3.setVisibility(View.GONE);
                    mListviewHeads3.setVisibility(View.GONE);
                    bar_chart3.setVisibility(View.VISIBLE);
                }
            }

        });


    }


    /**
     * Navigation happens only when both codes are non-blank; otherwise the tap does nothing. The
     * outgoing extras are named "bigAreaCodes" and "buCodes", not the "buCode" key this activity
     * reads.
     */
    private void showIntent(String bigAreaCode) {
        if (StringUtils.isNoBlankAndNoNull(bigAreaCode) && StringUtils.isNoBlankAndNoNull(buCode)) {
            Intent intent = new Intent();
            intent.putExtra("bigAreaCodes", bigAreaCode);
            intent.putExtra("buCodes", buCode);
            // instance was set to this activity in initData, so it is non-null once
            // initContentView has run.
            intent.setClass(instance, DataInfoThreeActivity.class);
            startActivity(intent);
        }
    }


    /*------------------------------接口回调方法--------------------------------*/

    private NetResponseStateHelper.NetState.StateListener requestBUKCZZDataListener = new NetResponseStateHelper.NetState.StateListener() {
        @Override
        public void onLoading() {

        }

        @Override
        public void onRequestSuccess(String result) {
            // The try covers decoding, chart building and adapter setup. Any exception in them,
            // including a failed float parse, ends in the same failure toast, and whatever was
            // drawn before the failure stays.
            try {
                // The dialog is dismissed before decoding, so it closes even when the code below
                // throws.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (StringUtils.isNoBlankAndNoNull(result)) {
                    // jsonic decodes the response body into DataBuInfoSecondResult, and each field
                    // below is read through getValues().
                    DataBuInfoSecondResult datas = JSON.decode(result, DataBuInfoSecondResult.class);
                    if (datas != null) {
                        if (StringUtils.isNoBlankAndNoNull(datas.getValues().getDataRange())) {
                            part.setText("数据范围:" + datas.getValues().getDataRange());
                        }
                        if (StringUtils.isNoBlankAndNoNull(datas.getValues().getLastUpdate())) {
                            time.setText("数据刷新时间：" + datas.getValues().getLastUpdate());
                        }
                        // A list is replaced only when the response's list is non-empty. If
                        // lastWeekData comes back empty, lastWeekDataLists keeps its earlier
                        // contents (an empty list on first load), and that set is drawn with no
                        // bars.
                        if (datas.getValues().getTodayData().size() > 0) {
                            todayDataLists = datas.getValues().getTodayData();
                        }

                        if (datas.getValues().getLastWeekData().size() > 0) {
                            lastWeekDataLists = datas.getValues().getLastWeekData();
                        }
                        if (datas.getValues().getYearagoData().size() > 0) {
                            yearagoDataLists = datas.getValues().getYearagoData();
                        }
                    }

                }

                // This runs even when result is blank, so the charts are redrawn from whatever the
                // lists hold at that moment.
                ChartUtils.showBarChart(DataBuInfoSecondActivity.this, bar_chart, getBarData(DataBuInfoSecondActivity.this, todayDataLists, lastWeekDataLists, yearagoDataLists), null);
                // Each chart gets its own marker view instance built from the same layout.
                MyMarkerView2 mv = new MyMarkerView2(DataBuInfoSecondActivity.this, R.layout.custom_marker_view);
                bar_chart.setMarkerView(mv);

                // The header is made focusable and clickable, and its background colour is set
                // each time data loads.
                mListviewHeads1.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads1.setFocusable(true);
                mListviewHeads1.setClickable(true);
                // The adapter gets the same three lists as the charts. The last argument, 1, 2 or
                // 3, matches the chart order.
                adapter1 = new DataBuInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, 1);
                mListView1.setAdapter(adapter1);
                // After each successful load the table and header are hidden and the chart's
                // visibility is left alone. isChannel1 is not changed here.
                mListView1.setVisibility(View.GONE);
                mListviewHeads1.setVisibility(View.GONE);


                // Second chart, built the same way from getBarData2.
                ChartUtils.showBarChart(DataBuInfoSecondActivity.this, bar_chart2, getBarData2(DataBuInfoSecondActivity.this, todayDataLists, lastWeekDataLists, yearagoDataLists), null);
                MyMarkerView2 mv2 = new MyMarkerView2(DataBuInfoSecondActivity.this, R.layout.custom_marker_view);
                bar_chart2.setMarkerView(mv2);
                mListviewHeads2.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads2.setFocusable(true);
                mListviewHeads2.setClickable(true);
                adapter2 = new DataBuInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, 2);
                mListView2.setAdapter(adapter2);
                mListView2.setVisibility(View.GONE);
                mListviewHeads2.setVisibility(View.GONE);

                // Third chart, built the same way from getBarData3.
                ChartUtils.showBarChart(DataBuInfoSecondActivity.this, bar_chart3, getBarData3(DataBuInfoSecondActivity.this, todayDataLists, lastWeekDataLists, yearagoDataLists), null);
                MyMarkerView2 mv3 = new MyMarkerView2(DataBuInfoSecondActivity.this, R.layout.custom_marker_view);
                bar_chart3.setMarkerView(mv3);
                mListviewHeads3.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads3.setFocusable(true);
                mListviewHeads3.setClickable(true);
                adapter3 = new DataBuInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, 3);
                mListView3.setAdapter(adapter3);
                mListView3.setVisibility(View.GONE);
                mListviewHeads3.setVisibility(View.GONE);

            } catch (Exception e) {
               // The stack trace goes to the log, and the user sees a generic failure toast.
               e.printStackTrace();
               Toast.makeText(DataBuInfoSecondActivity.this, "数据加载失败，请稍后重试。",
                       Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onRequestError(String error) {
            // On a request error the lists and charts keep their previous contents; only the
            // dialog closes and a toast appears.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(DataBuInfoSecondActivity.this, "数据加载失败，请稍后重试。",
                    Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void initTitle() {
        // The title_* views come from BaseActivity. This screen shows back, the title text,
        // comment and menu, and hides finish, screening, collection and share.
        title_back_layout.setVisibility(View.VISIBLE);
        title_finish_layout.setVisibility(View.GONE);
        title_name_tv.setVisibility(View.VISIBLE);
        title_name_tv.setText("实时对比");//title的text
        title_screening_layout.setVisibility(View.GONE);
        title_collection_layout.setVisibility(View.GONE);
        title_comment_layout.setVisibility(View.VISIBLE);
        title_share_layout.setVisibility(View.GONE);
        title_menu_layout.setVisibility(View.VISIBLE);
    }
}
