/*
 * Shows a live overview for one business unit, whose code comes from the launching intent or from
 * a picker dialog. A query for that code returns time-sliced data, which fills three DataInfoBean
 * lists and a PayInfoBean list held in fields. From those lists the screen builds two bar charts
 * with three series each and a pie chart with a legend, and each of the three charts has a table
 * that can be swapped into its place. The title's screening action fetches the unit list and shows
 * it in a dialog; tapping a unit clears the lists and runs the data query again. The shared
 * loading dialog is shown before each request and dismissed by the listener that receives the
 * result.
 */
package cn.com.britevel.cre.wjbi.activity.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.BaseActivity;
import cn.com.britevel.cre.wjbi.adapter.DataBuAdapter;
import cn.com.britevel.cre.wjbi.adapter.DataInfoListAdapter;
import cn.com.britevel.cre.wjbi.adapter.DataInfoListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.DataInfoBean;
import cn.com.britevel.cre.wjbi.bean.DataInfoResult;
import cn.com.britevel.cre.wjbi.bean.PayInfoBean;
import cn.com.britevel.cre.wjbi.bean.de.DataBuBean;
import cn.com.britevel.cre.wjbi.bean.de.DataBuResult;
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
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.arnx.jsonic.JSON;

/**
 * Overrides the initContentView, titleScreeningClick and initTitle hooks of BaseActivity, and the
 * title_* views used in initTitle are inherited rather than declared here.
 */
public class DataInfoSecondActivity extends BaseActivity {

    private View contentView;
    /**
     * This activity as a Context, set in initData; listeners, adapters and the picker dialog use
     * it, so it is null until initData has run.
     */
    private Context instance;
    private Intent intent;
    /**
     * Each list is the table for one chart: mListView for the pie chart, mListView2 for bar_chart,
     * mListView3 for bar_chart2.
     */
    private PullToRefreshListView mListView, mListView2, mListView3;
    private DataInfoListAdapter adapter;
    private DataInfoListNewAdapter adapter2, adapter3;
    private TextView time, part;
    private BarChart bar_chart, bar_chart2;
    private PieChart pie_chart;
    private LinearLayout pieLegendLayout, nameLayout;
    private Button buBtn, departmentBtn;
    /**
     * Shown by getBu and getData and dismissed in both listeners; the picker in actionAlertDialog
     * uses a local variable with the same name, which hides this field inside that method.
     */
    private LoadingDialog dialog;
    /**
     * Each flag is true while its table is shown in place of its chart; the toggle buttons read
     * the flag to decide which way to switch, so it must always match the visibility that was last
     * set.
     */
    private Boolean isChannel = false, isChannel2 = false, isChannel3 = false;
    private ImageButton channelBtn, channelBtn2, channelBtn3;
    private RelativeLayout mListviewHeads, mListviewHeads2, mListviewHeads3;
    /**
     * Replaced by the server's list only when that list is non-empty, so an empty response keeps
     * the previous rows unless they were cleared first.
     */
    private List<DataInfoBean> todayDataLists, lastWeekDataLists, yearagoDataLists;
    private List<PayInfoBean> payinfoLists;
    private List<DataBuBean> buList;
    /**
     * The current unit code, from the intent extra "buCode" or from the picker; it is sent to the
     * data query and passed on to the two drill-down screens.
     */
    private String buCode;

    /**
     * initView must run first, because initData sets text on buBtn and initListener attaches
     * listeners to views bound there.
     */
    @Override
    protected View initContentView() {
        contentView = View.inflate(this, R.layout.activity_data_info, null);
        initView(contentView);
        initData();
        initListener();
        return contentView;
    }

    /**
     * Binds every view field; channelBtn uses the id action_about, and channelBtn2 and channelBtn3
     * use action_about2 and action_about3.
     */
    protected void initView(View view) {
        time = (TextView) view.findViewById(R.id.time);
        part = (TextView) view.findViewById(R.id.part);
        bar_chart = (BarChart) view.findViewById(R.id.bar_chart);
        bar_chart2 = (BarChart) view.findViewById(R.id.bar_chart2);
        pie_chart = (PieChart) view.findViewById(R.id.pie_chart);
        pieLegendLayout = (LinearLayout) view.findViewById(R.id.pie_chart_name_item_layout);
        channelBtn = (ImageButton) view.findViewById(R.id.action_about);
        nameLayout = (LinearLayout) view.findViewById(R.id.charts);
        mListviewHeads = (RelativeLayout) view.findViewById(R.id.mListview_heads);
        mListView = (PullToRefreshListView) view.findViewById(R.id.mListView);
        buBtn = (Button) view.findViewById(R.id.bu);
        departmentBtn = (Button) view.findViewById(R.id.deparment);
        channelBtn2 = (ImageButton) view.findViewById(R.id.action_about2);
        mListviewHeads2 = (RelativeLayout) view.findViewById(R.id.mListview_heads2);
        mListView2 = (PullToRefreshListView) view.findViewById(R.id.mListView2);
        channelBtn3 = (ImageButton) view.findViewById(R.id.action_about3);
        mListviewHeads3 = (RelativeLayout) view.findViewById(R.id.mListview_heads3);
        mListView3 = (PullToRefreshListView) view.findViewById(R.id.mListView3);

    }

    /**
     * Creates the loading dialog and the empty lists before any request, so the chart builders
     * always get non-null lists even if the first response leaves some unfilled.
     */
    private void initData() {
        dialog = new LoadingDialog(this);
        instance = this;
        intent = getIntent();
        buBtn.setText("分大区");
        if (intent != null) {
            buCode = (String) intent.getExtras().get("buCode");
        }
        todayDataLists = new ArrayList<>();
        lastWeekDataLists = new ArrayList<>();
        yearagoDataLists = new ArrayList<>();
        payinfoLists = new ArrayList<>();
        buList = new ArrayList<>();
        // With no network, or with a blank or missing buCode, no request is sent and the charts
        // stay empty until a unit is picked from the title's screening action.
        if (!CRVUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
        } else {
            if (StringUtils.isNoBlankAndNoNull(buCode)) {
                getData(requestBUKCZZDataListener, buCode);
            }
        }
    }

    /**
     * The unit list is fetched only when the network is available; its result opens the picker
     * through requestBUDataListener.
     */
    @Override
    protected void titleScreeningClick() {
        if (!CRVUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
        } else {
            getBu(requestBUDataListener);
        }
    }

    /**
     * Shows the given units in a list inside an AlertDialog; a tap loads data for the chosen unit
     * and resets the two bar-chart pairs to show the chart.
     */
    protected void actionAlertDialog(final List<DataBuBean> dataBuBeanList) {
        LayoutInflater inflater = (LayoutInflater) instance
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.activity_bu_view, (ViewGroup)findViewById(R.id.layout_myview));
        ListView listView = (ListView) view.findViewById(R.id.mylistview);
        listView.setAdapter(new DataBuAdapter(instance,dataBuBeanList));
        final AlertDialog.Builder builder = new AlertDialog.Builder(instance);
        builder.setView(view);
        final AlertDialog dialog=builder.create();
        dialog.show();
        // Clearing the four lists matters because the success listener only overwrites a list when
        // the new one is non-empty, so without it an empty response would keep the previous unit's
        // rows.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    dialog.dismiss();
                    todayDataLists.clear();
                    lastWeekDataLists.clear();
                    yearagoDataLists.clear();
                    payinfoLists.clear();
                    // position indexes the same list the DataBuAdapter was built from, so the
                    // tapped row maps to its own DataBuBean.
                    buCode = dataBuBeanList.get(position).getBuCode();
                    getData(requestBUKCZZDataListener, buCode);
                    // The success listener hides tables 2 and 3 but does not reset isChannel2 or
                    // isChannel3, so they are reset here to match the charts made visible.
                    mListView2.setVisibility(View.GONE);
                    mListviewHeads2.setVisibility(View.GONE);
                    mListView3.setVisibility(View.GONE);
                    mListviewHeads3.setVisibility(View.GONE);
                    bar_chart2.setVisibility(View.VISIBLE);
                    bar_chart.setVisibility(View.VISIBLE);
                    isChannel2 = false;
                    isChannel3 = false;
            }
        });
    }

    /**
     * 获取bu
     *
     * @param requestBUListener
     */
    private void getBu(final NetResponseStateHelper.NetState.StateListener requestBUListener) {

        // The loading dialog is dismissed in onRequestSuccess or onRequestError.
        dialog.show();
        // 构造请求数据的监听对象
        NetResponseListener responseListener = new NetResponseListener(new NetResponseStateHelper(requestBUListener) {
            // None of the three view hooks supplies a view; this screen reports progress with the
            // loading dialog and errors with toasts.
            @Override
            public View getErrorView() {
                return null;
            }

            @Override
            public View getLoadingView() {
                return null;
            }

            @Override
            public View getSuccessView() {
                return null;
            }
        });
        // A fixed URL with no parameters; the request goes onto the queue from VolleyUtil, and the
        // result reaches requestBUListener through the helper that wraps it.
        String url = "https://bi.example/cn.com.britevel.cre.wjbi/search/orglist/bu";
        NetRequestExcute netRequestExcute = new NetRequestExcute(url, responseListener);
        VolleyUtil.getQueue(this).add(netRequestExcute);

    }

    /**
     * 获取信息
     *
     * @param requestDataListener
     * @param buCode
     */
    private void getData(final NetResponseStateHelper.NetState.StateListener requestDataListener, String buCode) {
        // Shows the loading dialog first, so the listener that receives the result is what hides
        // it again.
        dialog.show();
        // 构造请求数据的监听对象
        NetResponseListener responseListener = new NetResponseListener(new NetResponseStateHelper(requestDataListener) {
            @Override
            public View getErrorView() {
                return null;
            }

            @Override
            public View getLoadingView() {
                return null;
            }

            @Override
            public View getSuccessView() {
                return null;
            }
        });
        // The unit code is added as the buCode query parameter exactly as given.
        String url = "https://bi.example/cn.com.britevel.cre.wjbi/realSearch/buTimeSlice?buCode=" + buCode;
        NetRequestExcute netRequestExcute = new NetRequestExcute(url, responseListener);
        VolleyUtil.getQueue(this).add(netRequestExcute);
    }

    /**
     * 获取大区
     */
    private NetResponseStateHelper.NetState.StateListener requestBUDataListener = new NetResponseStateHelper.NetState.StateListener() {
        @Override
        public void onLoading() {

        }

        // Hides the loading dialog, then decodes the body into DataBuResult with JSONIC; the
        // picker opens only when the value list is non-empty, so an empty list leaves the screen
        // as it was.
        @Override
        public void onRequestSuccess(String result) {
            try {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (StringUtils.isNoBlankAndNoNull(result)) {
                    DataBuResult dataBuResult = JSON.decode(result, DataBuResult.class);
                    if (dataBuResult != null) {
                        if (dataBuResult.getValues().size() > 0) {
                            buList = dataBuResult.getValues();
                            actionAlertDialog(buList);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(instance, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onRequestError(String result) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(instance, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * 获取大区、客CZZ等数据的结果
     */
    private NetResponseStateHelper.NetState.StateListener requestBUKCZZDataListener = new NetResponseStateHelper.NetState.StateListener() {
        @Override
        public void onLoading() {

        }

        // Merges the decoded response into the fields, then rebuilds all three charts and tables
        // from whatever the lists hold. The rebuild runs even when the body is blank, but it is
        // skipped if decoding throws, because both steps share one try block.
        @Override
        public void onRequestSuccess(String result) {
            try {
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (StringUtils.isNoBlankAndNoNull(result)) {
                    DataInfoResult dataInfo = JSON.decode(result, DataInfoResult.class);
                    if (dataInfo != null) {
                        // The range and refresh-time texts change only when the server sends
                        // non-blank values; otherwise the previous text stays.
                        if (StringUtils.isNoBlankAndNoNull(dataInfo.getValues().getDataRange())) {
                            part.setText("数据范围:" + dataInfo.getValues().getDataRange());
                        }
                        if (StringUtils.isNoBlankAndNoNull(dataInfo.getValues().getLastUpdate())) {
                            time.setText("数据刷新时间：" + dataInfo.getValues().getLastUpdate());
                        }
                        // A null list from the server throws on size(), and the catch below turns
                        // that into the failure toast without redrawing the charts.
                        if (dataInfo.getValues().getTodayData().size() > 0) {
                            todayDataLists = dataInfo.getValues().getTodayData();
                        }
                        if (dataInfo.getValues().getLastWeekData().size() > 0) {
                            lastWeekDataLists = dataInfo.getValues().getLastWeekData();
                        }
                        if (dataInfo.getValues().getYearagoData().size() > 0) {
                            yearagoDataLists = dataInfo.getValues().getYearagoData();
                        }
                        if (dataInfo.getValues().getPayData().getPayInfo().size() > 0) {
                            payinfoLists = dataInfo.getValues().getPayData().getPayInfo();
                        }
                    }
                }
                // bar_chart draws the M18001 values of the three lists, while bar_chart2 below
                // draws M18037 from the same lists.
                ChartUtils.showBarChart(DataInfoSecondActivity.this, bar_chart, getBarData(DataInfoSecondActivity.this,
                        todayDataLists, lastWeekDataLists, yearagoDataLists), null);
                bar_chart.setMarkerView(new MyMarkerView2(DataInfoSecondActivity.this, R.layout.custom_marker_view));
                mListviewHeads2.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads2.setFocusable(true);
                mListviewHeads2.setClickable(true);
                // Both table adapters get the same three lists and differ only in the last
                // argument; each table is hidden right away so its chart is what shows after a
                // load.
                adapter2 = new DataInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, "1");
                mListView2.setAdapter(adapter2);
                mListView2.setVisibility(View.GONE);
                mListviewHeads2.setVisibility(View.GONE);
                ChartUtils.showBarChart(DataInfoSecondActivity.this, bar_chart2, getBarData2(DataInfoSecondActivity.this,
                        todayDataLists, lastWeekDataLists, yearagoDataLists), null);
                bar_chart2.setMarkerView(new MyMarkerView2(DataInfoSecondActivity.this, R.layout.custom_marker_view));
                //表头
                mListviewHeads3.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads3.setFocusable(true);
                mListviewHeads3.setClickable(true);
                adapter3 = new DataInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, "2");
                mListView3.setAdapter(adapter3);
                mListView3.setVisibility(View.GONE);
                mListviewHeads3.setVisibility(View.GONE);
                // getPieData also rebuilds the legend rows inside pieLegendLayout, so the legend
                // and the slices come from the same call.
                ChartUtils.showPieChart(pie_chart, getPieData(DataInfoSecondActivity.this, pieLegendLayout, payinfoLists));
                //表头
                mListviewHeads.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads.setFocusable(true);
                mListviewHeads.setClickable(true);
                adapter = new DataInfoListAdapter(instance, payinfoLists);
                mListView.setAdapter(adapter);
                mListView.setVisibility(View.GONE);
                mListviewHeads.setVisibility(View.GONE);
                // Returns the pie pair to chart mode and resets isChannel to match, so the next
                // tap on channelBtn shows the table.
                pie_chart.setVisibility(View.VISIBLE);
                nameLayout.setVisibility(View.VISIBLE);
                isChannel = false;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(instance, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onRequestError(String result) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(instance, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Converts each payment's M18001 value into a percentage share of the total, builds one
     * colored slice per payment, and writes a matching legend row into mLayout.
     */
    public PieData getPieData(Context context, LinearLayout mLayout, List<PayInfoBean> payinfoBeanList) {
        ArrayList<Integer> colors = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        float allPay = 0;
        // Every value is parsed as a float, so a non-numeric one throws NumberFormatException,
        // which the calling listener catches. An empty list leaves allPay at 0 and produces no
        // slices or legend rows.
        for (int i = 0; i < payinfoBeanList.size(); i++) {
            allPay = allPay + Float.parseFloat(payinfoBeanList.get(i).getM18001());
        }
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.0");
        // i and j always move together, so each entry's x index equals its position in
        // payinfoBeanList.
        for (int i = 0, j = 0; j < payinfoBeanList.size(); j++, i++) {
            float val = Float.parseFloat(payinfoBeanList.get(j).getM18001());
            // A share of the total times 100. For example, values "30" and "10" give allPay 40, so
            // the labels read 75.0% and 25.0%. If allPay is 0, each share is 0.
            float pay = allPay == 0 ? 0 : (val / allPay) * 100;
            // The label is the payment type name plus its share with grouping separators and one
            // decimal place, and the same text is used as the slice's x value and as the legend
            // text.
            xVals.add(payinfoBeanList.get(j).getPayTypeName() + " " + decimalFormat.format(pay) + "%");
            yVals.add(new Entry(pay, i));
            // 初始化要堆砌的颜色
            colors.add(Color.rgb((int) (Math.random() * 252 + 3), (int) (Math.random() * 252 + 3), (int) (Math.random() * 252 + 3)));
        }

        //将标签布局到底部图标部分
        mLayout.removeAllViews();
        // Colors come from Math.random each call, with every channel between 3 and 254, so slice
        // and legend colors change on every reload but still match each other.
        for (int k = 0; k < xVals.size(); k++) {
            // The legend uses index k into the same colors and xVals lists, so each legend row
            // matches its slice. Old rows are removed from mLayout before these are added.
            View legendView = LayoutInflater.from(context).inflate(R.layout.pie_chart_legend_item_layout, null);
            legendView.findViewById(R.id.pie_chart_legend_color_v).setBackgroundColor(colors.get(k));
            ((TextView) legendView.findViewById(R.id.pie_chart_legend_name_txt)).setText(xVals.get(k));
            mLayout.addView(legendView);
        }

        // y轴的数据集合
        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        // Values are not drawn on the slices, because each percentage is already in the legend
        // text.
        pieDataSet.setSliceSpace(0);
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(colors);
        // The shift on a selected slice scales with screen density: 160 dpi gives 1 and 480 dpi
        // gives 3.
        pieDataSet.setSelectionShift(context.getResources().getDisplayMetrics().densityDpi / 160f);
        return new PieData(xVals, pieDataSet);
    }

    /**
     * The same three-series layout as getBarData, but it charts M18037 instead of M18001; it
     * returns null as soon as any of the lists is null.
     */
    public BarData getBarData2(Context context, List<DataInfoBean> todayDataLists, List<DataInfoBean> lastWeekDataLists, List<DataInfoBean> yearagoDataLists) {
        if (todayDataLists == null) {
            return null;
        }
        if (lastWeekDataLists == null) {
            return null;
        }
        if (yearagoDataLists == null) {
            return null;
        }
        // X labels come only from today's time slices, and the other two series are placed by
        // position, so item i of last week and of a year ago sit under today's slice i.
        ArrayList<String> xVals = new ArrayList<>();
        for (DataInfoBean dataInfoBean : todayDataLists) {
            xVals.add(dataInfoBean.getTimeSlice());
        }
        ArrayList<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < todayDataLists.size(); i++) {
            yVals.add(new BarEntry(Float.parseFloat(todayDataLists.get(i).getM18037()), i));
        }
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        for (int i = 0; i < lastWeekDataLists.size(); i++) {
            yVals2.add(new BarEntry(Float.parseFloat(lastWeekDataLists.get(i).getM18037()), i));
        }
        ArrayList<BarEntry> yVals3 = new ArrayList<>();
        for (int i = 0; i < yearagoDataLists.size(); i++) {
            yVals3.add(new BarEntry(Float.parseFloat(yearagoDataLists.get(i).getM18037()), i));
        }
        // All three sets carry the same legend text, so the series can only be told apart by the
        // three colors.
        BarDataSet barDataSet = new BarDataSet(yVals, "实际 (千元)");
        barDataSet.setDrawValues(false);
        barDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));
        BarDataSet barDataSet2 = new BarDataSet(yVals2, "实际 (千元)");
        barDataSet2.setDrawValues(false);
        barDataSet2.setColor(context.getResources().getColor(R.color.color_a9dadd));
        BarDataSet barDataSet3 = new BarDataSet(yVals3, "实际 (千元)");
        barDataSet3.setDrawValues(false);
        barDataSet3.setColor(context.getResources().getColor(R.color.color_17acb3));
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        dataSets.add(barDataSet2);
        dataSets.add(barDataSet3);
        return new BarData(xVals, dataSets);
    }

    /**
     * Builds the three M18001 series for bar_chart. For example, today values "10" and "20" with
     * slices A and B give the entries (10, 0) and (20, 1) under labels A and B.
     */
    public BarData getBarData(Context context, List<DataInfoBean> todayDataLists, List<DataInfoBean> lastWeekDataLists, List<DataInfoBean> yearagoDataLists) {
        if (todayDataLists == null) {
            return null;
        }
        if (lastWeekDataLists == null) {
            return null;
        }
        if (yearagoDataLists == null) {
            return null;
        }
        // As in getBarData2, the labels follow todayDataLists, so a longer last-week or year-ago
        // list has entries beyond the last label.
        ArrayList<String> xVals = new ArrayList<>();
        for (DataInfoBean dataInfoBean : todayDataLists) {
            xVals.add(dataInfoBean.getTimeSlice());
        }
        ArrayList<BarEntry> yVals = new ArrayList<>();
        for (int i = 0; i < todayDataLists.size(); i++) {
            yVals.add(new BarEntry(Float.parseFloat(todayDataLists.get(i).getM18001()), i));
        }
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        for (int i = 0; i < lastWeekDataLists.size(); i++) {
            yVals2.add(new BarEntry(Float.parseFloat(lastWeekDataLists.get(i).getM18001()), i));
        }
        ArrayList<BarEntry> yVals3 = new ArrayList<>();
        for (int i = 0; i < yearagoDataLists.size(); i++) {
            yVals3.add(new BarEntry(Float.parseFloat(yearagoDataLists.get(i).getM18001()), i));
        }
        BarDataSet barDataSet = new BarDataSet(yVals, "实际 (千元)");
        barDataSet.setDrawValues(false);
        barDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));
        BarDataSet barDataSet2 = new BarDataSet(yVals2, "实际 (千元)");
        barDataSet2.setDrawValues(false);
        barDataSet2.setColor(context.getResources().getColor(R.color.color_a9dadd));
        BarDataSet barDataSet3 = new BarDataSet(yVals3, "实际 (千元)");
        barDataSet3.setDrawValues(false);
        barDataSet3.setColor(context.getResources().getColor(R.color.color_17acb3));
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        dataSets.add(barDataSet2);
        dataSets.add(barDataSet3);
        return new BarData(xVals, dataSets);
    }


    /**
     * The two navigation buttons act only when buCode is non-blank, so they do nothing before a
     * unit is known; the three image buttons each switch one chart with its table.
     */
    private void initListener() {
        buBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIntent(buCode);
            }
        });
        // Opens the department screen for the current unit and passes the code in the same
        // "buCode" extra this screen reads in initData.
        departmentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNoBlankAndNoNull(buCode)) {
                    Intent intent = new Intent();
                    intent.putExtra("buCode", buCode);
                    intent.setClass(instance, DataDepartmentInfoSecondActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Switches between the pie chart with its legend and the payment table, then flips
        // isChannel so the next tap undoes the change.
        channelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isChannel) {
                    isChannel = true;
                    mListView.setVisibility(View.VISIBLE);
                    mListviewHeads.setVisibility(View.VISIBLE);
                    pie_chart.setVisibility(View.GONE);
                    nameLayout.setVisibility(View.GONE);
                } else {
                    isChannel = false;
                    mListView.setVisibility(View.GONE);
                    mListviewHeads.setVisibility(View.GONE);
                    pie_chart.setVisibility(View.VISIBLE);
                    nameLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Switches bar_chart and its table; the picker also resets isChannel2 and these views when
        // a new unit is chosen.
        channelBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isChannel2) {
                    isChannel2 = true;
                    mListView2.setVisibility(View.VISIBLE);
                    mListviewHeads2.setVisibility(View.VISIBLE);
                    bar_chart.setVisibility(View.GONE);
                } else {
                    isChannel2 = false;
                    mListView2.setVisibility(View.GONE);
                    mListviewHeads2.setVisibility(View.GONE);
                    bar_chart.setVisibility(View.VISIBLE);
                }
            }
        });
        // Switches bar_chart2 and its table in the same way, using isChannel3.
        channelBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isChannel3) {
                    isChannel3 = true;
                    mListView3.setVisibility(View.VISIBLE);
                    mListviewHeads3.setVisibility(View.VISIBLE);
                    bar_chart2.setVisibility(View.GONE);
                } else {
                    isChannel3 = false;
                    mListView3.setVisibility(View.GONE);
                    mListviewHeads3.setVisibility(View.GONE);
                    bar_chart2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Opens DataBuInfoSecondActivity for the given unit code, and does nothing when the code is
     * blank or null.
     */
    private void showIntent(String buCode) {
        if (StringUtils.isNoBlankAndNoNull(buCode)) {
            Intent intent = new Intent();
            intent.putExtra("buCode", buCode);
            intent.setClass(instance, DataBuInfoSecondActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shows the back, title, screening, comment and menu areas and hides finish, collection and
     * share, with a fixed screen title.
     */
    @Override
    protected void initTitle() {
        title_back_layout.setVisibility(View.VISIBLE);
        title_finish_layout.setVisibility(View.GONE);
        title_name_tv.setVisibility(View.VISIBLE);
        title_name_tv.setText("实时概览");
        title_screening_layout.setVisibility(View.VISIBLE);
        title_collection_layout.setVisibility(View.GONE);
        title_comment_layout.setVisibility(View.VISIBLE);
        title_share_layout.setVisibility(View.GONE);
        title_menu_layout.setVisibility(View.VISIBLE);
    }

}
