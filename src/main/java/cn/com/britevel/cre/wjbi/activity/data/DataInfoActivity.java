/*
 * Builds a summary screen that fetches one JSON payload over the network and renders it three
 * ways: two bar charts comparing three per-time-slice series (held in todayDataLists,
 * lastWeekDataLists and yearagoDataLists) and a pie chart of shares per pay entry, each paired
 * with a table that can take the chart's place. initContentView inflates the layout, finds the
 * views, creates the loading dialog and the empty lists, starts the request and then wires the
 * buttons. The response listener decodes the payload into the shared list fields and builds chart
 * data through getBarData, getBarData2 and getPieData. It also attaches adapters whose tables
 * start hidden. Three image buttons then each swap one chart for its table and back, tracked by a
 * Boolean flag.
 */
package cn.com.britevel.cre.wjbi.activity.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.BaseActivity;
import cn.com.britevel.cre.wjbi.adapter.DataInfoListAdapter;
import cn.com.britevel.cre.wjbi.adapter.DataInfoListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.DataInfoBean;
import cn.com.britevel.cre.wjbi.bean.DataInfoResult;
import cn.com.britevel.cre.wjbi.bean.PayInfoBean;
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
 * 实时概览ACTIVITY
 */
public class DataInfoActivity extends BaseActivity {

    private ImageButton channelBtn;//渠道Btn
    private ImageButton channelBtn2;//渠道Btn2
    private ImageButton channelBtn3;//渠道Btn3
    /**
     * Each flag is false while its chart is visible and true while its table replaces it. Only the
     * matching click listener in initListener flips it, so the flag and the visible views stay in
     * step.
     */
    private Boolean isChannel = false;//是否是渠道
    private Boolean isChannel2 = false;//是否是渠道
    private Boolean isChannel3 = false;//是否是渠道

    /**
     * Hidden after each successful load. channelBtn swaps it and mListView with pie_chart and
     * nameLayout.
     */
    private RelativeLayout mListviewHeads;//支付列表头
    private PullToRefreshListView mListView;//支付列表View

    private TextView time;//时间

    private View contentView;//内容View

    private Button buBtn;//BUBtn
    private Button departmentBtn;//部门Btn

    private LinearLayout nameLayout;//名字Layout

    /**
     * Set to this in initData. The adapters and the navigation intents use it, so it is null until
     * initData has run.
     */
    private Context instance;//Instance
    private TextView part;//范围

    private BarChart bar_chart;//条形图
    private BarChart bar_chart2;//条形图2
    private PieChart pie_chart;//饼形图

    private LinearLayout pieLegendLayout;//饼形图图例
    private LoadingDialog dialog;//Loading

    private DataInfoListAdapter adapter;//适配器
    private DataInfoListNewAdapter adapter2;//适配器2
    private DataInfoListNewAdapter adapter3;//适配器3

    /**
     * Each starts as an empty list in initData. A list is replaced by the decoded list only when
     * the response carries a non-empty one, so an empty section leaves the earlier contents in
     * place, and the charts are built from those.
     */
    private List<DataInfoBean> todayDataLists;//今天数据ArrayList
    private List<DataInfoBean> lastWeekDataLists;//上周数据ArrayList
    private List<DataInfoBean> yearagoDataLists;//去年数据ArrayList
    private List<PayInfoBean> payinfoLists;//支付数据

    private RelativeLayout mListviewHeads2;//表头2
    private PullToRefreshListView mListView2;//ListView2

    private RelativeLayout mListviewHeads3;//表头3
    private PullToRefreshListView mListView3;//ListView3

    @Override
    protected View initContentView() {
        // Order matters here. initView must find the views before initData starts a request whose
        // callback writes to them, and initData creates the dialog that getData shows.
        contentView = View.inflate(this, R.layout.activity_data_info, null);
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
        pie_chart = (PieChart) view.findViewById(R.id.pie_chart);
        pieLegendLayout = (LinearLayout) view.findViewById(R.id.pie_chart_name_item_layout);
        channelBtn = (ImageButton) view.findViewById(R.id.action_about);
        nameLayout = (LinearLayout) view.findViewById(R.id.charts);
        mListviewHeads = (RelativeLayout) view.findViewById(R.id.list_headers);
        mListView = (PullToRefreshListView) view.findViewById(R.id.listview);
        buBtn = (Button) view.findViewById(R.id.bu);
        departmentBtn = (Button) view.findViewById(R.id.deparment);

        channelBtn2 = (ImageButton) view.findViewById(R.id.action_about2);
        mListviewHeads2 = (RelativeLayout) view.findViewById(R.id.list_headers2);
        mListView2 = (PullToRefreshListView) view.findViewById(R.id.listview2);

        channelBtn3 = (ImageButton) view.findViewById(R.id.action_about3);
        mListviewHeads3 = (RelativeLayout) view.findViewById(R.id.list_headers3);
        mListView3 = (PullToRefreshListView) view.findViewById(R.id.listview3);
    }

    private void initData() {
        dialog = new LoadingDialog(this);
        instance = this;
        todayDataLists = new ArrayList<>();
        lastWeekDataLists = new ArrayList<>();
        yearagoDataLists = new ArrayList<>();
        payinfoLists = new ArrayList<>();
        // With no network nothing is requested and the dialog is never shown. The charts, lists
        // and labels keep their inflated state.
        if (!CRVUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
        } else {
            getData(requestBUKCZZDataListener);
        }
    }

    /**
     * Field initializers run during construction, so this listener already exists when initData
     * hands it to getData. onLoading does nothing because getData shows the dialog itself before
     * queuing the request.
     */
    private NetResponseStateHelper.NetState.StateListener requestBUKCZZDataListener = new NetResponseStateHelper.NetState.StateListener() {
        @Override
        public void onLoading() {
        }

        @Override
        public void onRequestSuccess(String result) {
            try {
                // Dismissed before any decoding, so the dialog closes even when a later step
                // throws and the catch shows the failure toast instead.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A blank body skips decoding but still falls through to draw the charts and
                // tables from whatever lists are held, which are the empty lists from initData on
                // first load.
                if (StringUtils.isNoBlankAndNoNull(result)) {
                    DataInfoResult dataInfoResult = JSON.decode(result, DataInfoResult.class);
                    if (dataInfoResult != null) {
                        // The range and refresh-time labels are overwritten only when the value is
                        // non-blank. Otherwise they keep their previous text.
                        if (StringUtils.isNoBlankAndNoNull(dataInfoResult.getValues().getDataRange())) {
                            part.setText("数据范围:" + dataInfoResult.getValues().getDataRange());
                        }
                        if (StringUtils.isNoBlankAndNoNull(dataInfoResult.getValues().getLastUpdate())) {
                            time.setText("数据刷新时间：" + dataInfoResult.getValues().getLastUpdate());
                        }
                        // getValues, each list getter and getPayData are dereferenced without null
                        // checks. A missing section throws and ends in the catch below with the
                        // failure toast, after any labels set above have already changed.
                        if (dataInfoResult.getValues().getTodayData().size() > 0) {
                            todayDataLists = dataInfoResult.getValues().getTodayData();
                        }
                        if (dataInfoResult.getValues().getLastWeekData().size() > 0) {
                            lastWeekDataLists = dataInfoResult.getValues().getLastWeekData();
                        }
                        if (dataInfoResult.getValues().getYearagoData().size() > 0) {
                            yearagoDataLists = dataInfoResult.getValues().getYearagoData();
                        }
                        if (dataInfoResult.getValues().getPayData().getPayInfo().size() > 0) {
                            payinfoLists = dataInfoResult.getValues().getPayData().getPayInfo();
                        }
                    }
                }
                // The first chart plots M18001 for the three series. Its table gets the same three
                // lists with adapter argument "1" and starts hidden, so the chart shows first,
                // matching isChannel2 being false.
                ChartUtils.showBarChart(DataInfoActivity.this, bar_chart, getBarData(DataInfoActivity.this, todayDataLists, lastWeekDataLists, yearagoDataLists), null);
                bar_chart.setMarkerView(new MyMarkerView2(DataInfoActivity.this, R.layout.custom_marker_view));
                mListviewHeads2.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads2.setFocusable(true);
                mListviewHeads2.setClickable(true);
                adapter2 = new DataInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, "1");
                mListView2.setAdapter(adapter2);
                mListView2.setVisibility(View.GONE);
                mListviewHeads2.setVisibility(View.GONE);

                // The second chart plots M18037 from the same three lists. Its table differs from
                // the first only by the "2" argument and also starts hidden, matching isChannel3.
                ChartUtils.showBarChart(DataInfoActivity.this, bar_chart2, getBarData2(DataInfoActivity.this, todayDataLists, lastWeekDataLists, yearagoDataLists), null);
                bar_chart2.setMarkerView(new MyMarkerView2(DataInfoActivity.this, R.layout.custom_marker_view));
                mListviewHeads3.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads3.setFocusable(true);
                mListviewHeads3.setClickable(true);
                adapter3 = new DataInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, "2");
                mListView3.setAdapter(adapter3);
                mListView3.setVisibility(View.GONE);
                mListviewHeads3.setVisibility(View.GONE);

                // getPieData also appends one legend row per pay entry to pieLegendLayout as a
                // side effect before the pie is shown.
                ChartUtils.showPieChart(pie_chart, getPieData(DataInfoActivity.this, pieLegendLayout, payinfoLists));
                mListviewHeads.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads.setFocusable(true);
                mListviewHeads.setClickable(true);
                // The pay table adapter wraps the same payinfoLists instance that fed the pie, and
                // the table starts hidden, matching isChannel being false.
                adapter = new DataInfoListAdapter(instance, payinfoLists);
                mListView.setAdapter(adapter);
                mListView.setVisibility(View.GONE);
                mListviewHeads.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(DataInfoActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onRequestError(String error) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(DataInfoActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
        }
    };

    private void getData(NetResponseStateHelper.NetState.StateListener requestMinsListener) {
        // The dialog is shown here and is closed in requestBUKCZZDataListener.onRequestSuccess or onRequestError.
        dialog.show();
        // The helper's view hooks all return null, so no state views are supplied. Results reach
        // the screen only through the StateListener passed in as requestMinsListener.
        NetResponseListener listener = new NetResponseListener(new NetResponseStateHelper(requestMinsListener) {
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
        NetRequestExcute request = new NetRequestExcute("https://mv.example/cn.com.britevel.cre.wjbi/realSearch/timeSlice", listener);
        // The request is added to the shared queue from VolleyUtil, and its callbacks fire later.
        // getData returns at once with the dialog still showing.
        VolleyUtil.getQueue(this).add(request);
    }

    /**
     * 饼图
     *
     * @param context
     * @param pieLegendLayout
     * @param payinfoLists
     * @return
     */
    public PieData getPieData(Context context, LinearLayout pieLegendLayout, List<PayInfoBean> payinfoLists) {
        // mColors, xData and yData are filled in step, so index i refers to the same pay entry in
        // the slice, its label, its colour and its legend row.
        ArrayList<Integer> mColors = new ArrayList<Integer>();
        ArrayList<String> xData = new ArrayList<String>();
        ArrayList<Entry> yData = new ArrayList<Entry>();

        float sum = 0;
        // Sum of every channel's M18001, used as the pie's 100%. If the sum is 0, each percent
        // below is 0.
        for (int i = 0; i < payinfoLists.size(); i++) {
            // Float.parseFloat throws on a null or non-numeric M18001. That exception propagates
            // out of getPieData into the response listener's catch.
            sum += Float.parseFloat(payinfoLists.get(i).getM18001());
        }
        // Formats with one decimal place and digit grouping. For example, M18001 values "30" and
        // "10" give a sum of 40, so the labels read "<name> 75.0%" and "<name> 25.0%" and the
        // slice values are 75 and 25.
        DecimalFormat df = new DecimalFormat("###,###,###,##0.0");
        for (int i = 0; i < payinfoLists.size(); i++) {
            float percent = sum == 0 ? 0 : Float.parseFloat(payinfoLists.get(i).getM18001()) / sum * 100;
            xData.add(payinfoLists.get(i).getPayTypeName() + " " + df.format(percent) + "%");
            yData.add(new Entry(percent, i));
            // Math.random() * 252 truncates to 0..251, so each channel lands in 3..254. Colours
            // are drawn afresh on every call, so they change on each load and two entries can get
            // similar colours.
            mColors.add(Color.rgb((int) (Math.random() * 252) + 3, (int) (Math.random() * 252) + 3, (int) (Math.random() * 252) + 3));
        }
        // Legend rows reuse the same xData label and mColors entry as their slice, so each row
        // matches its slice in colour and percentage.
        for (int i = 0; i < xData.size(); i++) {
            View pieLegendItem = LayoutInflater.from(context).inflate(R.layout.pie_chart_legend_item_layout, null);
            View view = pieLegendItem.findViewById(R.id.pie_chart_legend_color_v);
            view.setBackgroundColor(mColors.get(i));
            TextView textView = (TextView) pieLegendItem.findViewById(R.id.pie_chart_legend_name_txt);
            textView.setText(xData.get(i));
            pieLegendLayout.addView(pieLegendItem);
        }

        PieDataSet pieDataSet = new PieDataSet(yData, "");
        pieDataSet.setSliceSpace(0f);
        // No values are drawn on the slices. The percentages appear only in the labels built above
        // and in the legend rows.
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(mColors);
        // densityDpi / 160 is the screen density factor, so the selected slice shifts by about the
        // same physical size on every screen. For example, 480 dpi gives a shift of 3.
        pieDataSet.setSelectionShift(context.getResources().getDisplayMetrics().densityDpi / 160f);
        return new PieData(xData, pieDataSet);
    }

    /**
     * 柱状图
     *
     * @param context
     * @param todayDataLists
     * @param lastWeekDataLists
     * @param yearagoDataLists
     * @return
     */
    public BarData getBarData2(Context context, List<DataInfoBean> todayDataLists, List<DataInfoBean> lastWeekDataLists,
                               List<DataInfoBean> yearagoDataLists) {
        // Returns null as soon as any of the three lists is null, before building anything, so
        // callers get either complete data or null.
        if (todayDataLists == null) {
            return null;
        }
        if (lastWeekDataLists == null) {
            return null;
        }
        if (yearagoDataLists == null) {
            return null;
        }
        // Labels come from todayDataLists only. The other two series are tied to those labels by
        // list position alone, so their i-th entry is drawn against today's i-th time slice.
        ArrayList<String> chartLabels = new ArrayList<String>();
        for (DataInfoBean info : todayDataLists) {
            chartLabels.add(info.getTimeSlice());
        }


        ArrayList<BarEntry> chartValues1 = new ArrayList<BarEntry>();
        for (int i = 0; i < todayDataLists.size(); i++) {
            // Each BarEntry takes M18037 parsed as a float and its list position as the x index. A
            // null or non-numeric value throws out of the method.
            chartValues1.add(new BarEntry(Float.parseFloat(todayDataLists.get(i).getM18037()), i));
        }

        ArrayList<BarEntry> chartValues2 = new ArrayList<BarEntry>();
        for (int i = 0; i < lastWeekDataLists.size(); i++) {
            chartValues2.add(new BarEntry(Float.parseFloat(lastWeekDataLists.get(i).getM18037()), i));
        }

        ArrayList<BarEntry> chartValues3 = new ArrayList<BarEntry>();
        for (int i = 0; i < yearagoDataLists.size(); i++) {
            chartValues3.add(new BarEntry(Float.parseFloat(yearagoDataLists.get(i).getM18037()), i));
        }

        // All three sets carry the same legend text and differ only in colour, so the series are
        // told apart by colour alone.
        BarDataSet set1 = new BarDataSet(chartValues1, "实际 (千元)");
        set1.setDrawValues(false);
        set1.setColor(context.getResources().getColor(R.color.color_17acb2));

        BarDataSet set2 = new BarDataSet(chartValues2, "实际 (千元)");
        set2.setDrawValues(false);
        set2.setColor(context.getResources().getColor(R.color.color_a9dadd));


        BarDataSet set3 = new BarDataSet(chartValues3, "实际 (千元)");
        set3.setDrawValues(false);
        set3.setColor(context.getResources().getColor(R.color.color_17acb3));

        // The order of the sets fixes the order of the bars within each x group: the first series,
        // then the second, then the third.
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        return new BarData(chartLabels, dataSets);
    }

    /**
     * 柱状图
     *
     * @param context
     * @param todayDataLists
     * @param lastWeekDataLists
     * @param yearagoDataLists
     * @return
     */
    public BarData getBarData(Context context, List<DataInfoBean> todayDataLists, List<DataInfoBean> lastWeekDataLists,
                              List<DataInfoBean> yearagoDataLists) {

        // This method mirrors getBarData2 step for step, except that every series reads M18001
        // instead of M18037. The two charts therefore share labels, colours, legend text and null
        // handling.
        if (todayDataLists == null) {
            return null;
        }
        if (lastWeekDataLists == null) {
            return null;
        }
        if (yearagoDataLists == null) {
            return null;
        }
        ArrayList<String> chartLabels = new ArrayList<String>();
        for (DataInfoBean info : todayDataLists) {
            chartLabels.add(info.getTimeSlice());
        }


        ArrayList<BarEntry> chartValues1 = new ArrayList<BarEntry>();
        for (int i = 0; i < todayDataLists.size(); i++) {
            // Same indexing as the labels: entry i of every series is drawn at x index i, whatever
            // time slice that list's element holds.
            chartValues1.add(new BarEntry(Float.parseFloat(todayDataLists.get(i).getM18001()), i));
        }

        ArrayList<BarEntry> chartValues2 = new ArrayList<BarEntry>();
        for (int i = 0; i < lastWeekDataLists.size(); i++) {
            chartValues2.add(new BarEntry(Float.parseFloat(lastWeekDataLists.get(i).getM18001()), i));
        }

        ArrayList<BarEntry> chartValues3 = new ArrayList<BarEntry>();
        for (int i = 0; i < yearagoDataLists.size(); i++) {
            chartValues3.add(new BarEntry(Float.parseFloat(yearagoDataLists.get(i).getM18001()), i));
        }

        BarDataSet set1 = new BarDataSet(chartValues1, "实际 (千元)");
        set1.setDrawValues(false);
        set1.setColor(context.getResources().getColor(R.color.color_17acb2));

        BarDataSet set2 = new BarDataSet(chartValues2, "实际 (千元)");
        set2.setDrawValues(false);
        set2.setColor(context.getResources().getColor(R.color.color_a9dadd));


        BarDataSet set3 = new BarDataSet(chartValues3, "实际 (千元)");
        set3.setDrawValues(false);
        set3.setColor(context.getResources().getColor(R.color.color_17acb3));

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);
        return new BarData(chartLabels, dataSets);
    }

    private void initListener() {
        // Both navigation buttons start a new activity with a plain explicit Intent and no extras.
        // This screen is not finished, so it stays on the back stack.
        buBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent dataIntent = new Intent();
                dataIntent.setClass(instance, DataBuInfoActivity.class);
                startActivity(dataIntent);
            }
        });

        departmentBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent dataIntent = new Intent();
                dataIntent.setClass(instance, DataDepartmentInfoActivity.class);
                startActivity(dataIntent);
            }
        });

        // Each toggle hides one group of views and shows the other. Here the pie chart and
        // nameLayout swap with the pay table and its header.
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

        // Shows the first bar chart's table in place of bar_chart. Unlike the pie toggle,
        // nameLayout is left as it is.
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

        // Swaps bar_chart2 with the table backed by adapter3, the one built with argument "2".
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

    @Override
    protected void initTitle() {
        // Configures the BaseActivity title bar. The back button, title text, comment and menu
        // sections are shown, and the finish, screening, collection and share sections are hidden.
        title_back_layout.setVisibility(View.VISIBLE);
        title_finish_layout.setVisibility(View.GONE);

        title_name_tv.setVisibility(View.VISIBLE);
        title_name_tv.setText("实时概览");

        title_screening_layout.setVisibility(View.GONE);

        title_collection_layout.setVisibility(View.GONE);

        title_comment_layout.setVisibility(View.VISIBLE);

        title_share_layout.setVisibility(View.GONE);

        title_menu_layout.setVisibility(View.VISIBLE);
    }

}
