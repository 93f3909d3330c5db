/*
 * Shows a sales dashboard as a drill-down of charts stacked in one vertical LinearLayout: a bar
 * chart at child 0, a first pie chart at child 1 and a second pie chart at child 2. onCreateView
 * picks the bar chart by role level: levels 0 to 2 get one bar per BU, fed by a BaseBean query,
 * and levels 3 and 4 get a day-by-day trend, fed by date-range requests. Tapping a bar loads the
 * first pie, and tapping one of its slices loads the second pie. Every load shows the shared
 * LoadingDialog, queues a Volley request and hands the JSON to a StateListener field, which
 * dismisses the dialog, parses the rows with Gson into buDataMap, mangementDataMap or deptDataMap
 * and redraws. Each pie view also has a button that switches between the pie with its legend and a
 * horizontally scrolling table. The click-index, BU-code, type-code and time fields carry each
 * selection down to the next level, so the handlers rely on running in that order.
 */
package cn.com.britevel.cre.wjbi.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean;
import cn.com.britevel.cre.wjbi.bean.BaseBean;
import cn.com.britevel.cre.wjbi.bean.DepartmentDataValueBean;
import cn.com.britevel.cre.wjbi.bean.MangementDataValueBean;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.chart.ChartYAxisValueFormatterK;
import cn.com.britevel.cre.wjbi.chart.MyMarkerView;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper.NetState.StateListener;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.DateUtil;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.InnerScrollView;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.YAxisLabelPosition;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zftlive.android.library.base.BaseMAdapter;
import com.zftlive.android.library.widget.ObserverHScrollView;
import com.zftlive.android.library.widget.ObserverHScrollView.OnScrollChangedListener;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase.Mode;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds every view, data map and selection as instance fields, so each click handler and response
 * listener works on whatever the previous step left behind.
 */
public class XSJEFragment extends Fragment {

    /**
     * Root column of the inflated fragment_layout. Charts are inserted at indexes 0, 1 and 2, and
     * click handlers remove child 2 before a new lower pie is built. It is also the success,
     * loading and error view given to every NetResponseStateHelper.
     */
    private LinearLayout layout;
    private LinearLayout layout2;

    private View view;
    private View barView;
    private View pieView;
    private View pieView2;

    /**
     * Replaced each time a bar view is inflated; the bar response listeners configure whichever
     * instance is current when their data arrives.
     */
    private BarChart bar_chart;
    private PieChart pie_chart;
    private PieChart pie_chart2;

    private LinearLayout pieLegendLayout;
    private LinearLayout pieLegendLayout2;
    private LinearLayout chartsLinea;
    private LinearLayout chartsLineas;
    private ImageButton oneChannelBtn;
    private ImageButton twoChannelBtn;

    /**
     * Keyed by the measureCode of each result object. A bar response listener builds a new map on
     * each non-empty response and adds an empty "M19001" list when none came back, so the size
     * comparisons in the bar click handlers have a list to compare.
     */
    private Map<String, List<BUDataValueBean>> buDataMap;
    private Map<String, List<MangementDataValueBean>> mangementDataMap;
    private Map<String, List<DepartmentDataValueBean>> deptDataMap;

    /**
     * Index of the selected slice in the first pie, or -1 for none. A tap on the index already
     * stored is ignored, so setting it back to -1 makes the next tap on any slice load again;
     * barClickIndex and pieClickIndex2 follow the same rule for the bar chart and the second pie.
     */
    private int pieClickIndex = -1;
    private int barClickIndex = -1;
    private int pieClickIndex2 = -1;

    private LoadingDialog dialog;

    /**
     * Sent as the measure code of the per-BU bar query, so a single response carries both series;
     * the listener then splits them by the measureCode of each result object.
     */
    private String measureCode = "M18004|M19001";
    /**
     * Set by the per-BU bar click handler from the tapped row's bu_code, and read later by
     * addPieChart and its slice handler, which pass it as the shop value of their queries.
     */
    private String selectBUCode = "";
    /**
     * Set by the trend pie's slice handler before it calls addSecondPieChart2, because
     * getSecondPieChart2Data reads this field, not a parameter, when it builds the department
     * request.
     */
    private String mangement_biz_type_code = "";

    // 表格部分
    private RelativeLayout mListviewHead;
    private RelativeLayout mListviewHeads;
    private HorizontalScrollView mHorizontalScrollView;
    private HorizontalScrollView mHorizontalScrollViews;
    private PullToRefreshListView mListView;
    private PullToRefreshListView mListViews;
    private BondSearchResultAdapter mListAdapter;
    private BondSearchResultsAdapter msListAdapter;
    /**
     * Page size handed to both table adapters when SwitchChart creates them.
     */
    private int mPerPageCount = 10;
    private int totalRecordCount = 0;
    private boolean isLoadFinished = true; // 第一个好分页标识
    /**
     * Holds the result array of the last table response; each parse method overwrites it before
     * reading its first object.
     */
    private JSONArray dataLists = new JSONArray();
    /**
     * Sum of row values of the table being filled. It is reset to 0 before each parse. Each adapter
     * keeps a copy of it, and of level, when notified, to compute its share column.
     */
    private float valueCount = 0;
    /**
     * 1 for the business-type table, 2 for the department table. A response listener sets it just
     * before calling a parse method, which uses it to pick the adapter to clear and fill.
     */
    private int level = 0;
    /**
     * Date of the last tapped trend bar. The department request is sent later from the trend pie
     * and reads it from here.
     */
    private String onclickTime;

    /**
     * Outer scroll view, given to each pie legend's InnerScrollView as its parent.
     */
    private ScrollView fragment_scrollview;

    /**
     * Inflates the root layout and adds the first bar chart only when a network is available. The
     * dialog is created first because every loader calls dialog.show(). Role levels 0, 1 and 2 get
     * the per-BU chart, 3 and 4 the trend chart, and any other level leaves the column empty.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        dialog = new LoadingDialog(getActivity());
        view = inflater.inflate(R.layout.fragment_layout, null);

        layout = (LinearLayout) view.findViewById(R.id.fragment_layout);
        layout2 = (LinearLayout) view.findViewById(R.id.fragment_layout2);
        fragment_scrollview = (ScrollView) view.findViewById(R.id.fragment_scrollview);


        if (CRVUtils.isNetworkAvailable(getActivity())) {
            if (Constant.ROLEINFO.ROLELEVEL != 0) {
                if (Constant.ROLEINFO.ROLELEVEL == 1 || Constant.ROLEINFO.ROLELEVEL == 2) {
                    addBarChart(true);
                } else if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
                    addSecondBarChart(true);
                }

            } else {
                addBarChart(true);
            }
        } else {
            // Without a network nothing is requested or added; the toast is the only feedback, and
            // the returned view has no charts.
            Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    /**
     * Builds the trend bar view and loads its data. On the first call, or with isRed true, a new
     * view is inflated, titled, given its click handler and inserted as child 0; with isRed false
     * and a view already present, only the data is fetched again. The request at the end runs in
     * both cases.
     */
    private void addSecondBarChart(boolean isRed) {
        if (barView == null || isRed) {
            barView = LayoutInflater.from(getActivity()).inflate(R.layout.bar_chart_layout, null);
            ((TextView) barView.findViewById(R.id.bar_chart_unit_txt)).setText("单位（千元）");
            ((TextView) barView.findViewById(R.id.bar_chart_name_txt)).setText("最近8天销售预算趋势");
            ((TextView) barView.findViewById(R.id.bar_chart_target_txt)).setVisibility(View.GONE);
            bar_chart = (BarChart) barView.findViewById(R.id.bar_chart);


            bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                @Override
                public void onValueSelected(Entry entry, int arg1,
                                            Highlight arg2) {
                    // The network is checked on each tap, because the tap leads to a new request
                    // for the pie below.
                    if (!CRVUtils.isNetworkAvailable(getActivity())) {
                        Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
                    } else {
                        // value starts at "0", so a bar with no matching row in the M18004 list
                        // counts as empty and only produces the toast below.
                        String value = "0";
                        String buName = "";
                        // If the M18004 list is at least as long, getSecondBarData built the x
                        // axis from it, so the x index points straight into it. Otherwise the axis
                        // came from the M19001 list, and the M18004 row is found by the date of
                        // the M19001 row at that index; when several match, the last one wins.
                        if (buDataMap.get("M18004").size() >= buDataMap.get("M19001").size()) {
                            value = buDataMap.get("M18004").get(entry.getXIndex()).getValue();
                            buName = buDataMap.get("M18004").get(entry.getXIndex()).getDate();
                        } else {
                            for (int i = 0; i < buDataMap.get("M18004").size(); i++) {
                                if (TextUtils.equals(buDataMap.get("M18004").get(i).getDate(), buDataMap.get("M19001").get(entry.getXIndex()).getDate())) {
                                    value = buDataMap.get("M18004").get(i).getValue();
                                    buName = buDataMap.get("M18004").get(i).getDate();
                                }
                            }
                        }

                        // Any percent sign is stripped before parsing, so "0", "0.0" and "0%" all
                        // count as no data. Example: a value of "12.5" parses to 12.5 and opens
                        // the pie for that day.
                        if (Float.valueOf(value.replace("%", "")) != 0) {
                            LogUtils.i("点击了柱状图第" + entry.getXIndex() + "个区域");

                            // A second tap on the selected bar does nothing; only a new index
                            // rebuilds the charts below.
                            if (entry.getXIndex() == barClickIndex) {
                            } else {
                                barClickIndex = entry.getXIndex();
                                // The second pie at child 2 belongs to the previously selected
                                // day, so it is dropped before the first pie is reloaded.
                                if (layout.getChildAt(2) != null) {
                                    layout.removeViewAt(2);
                                }
                                // Stored before the pie is built, because the department request
                                // issued later from a slice tap reads this field.
                                onclickTime = buName;
                                // With isRed false, an existing pie view at child 1 is kept and
                                // only reloaded for the new date.
                                addSecondPieChart(buName, false);
                                // Both slice indexes are reset and the old highlight cleared, so
                                // that the first tap on the reloaded pie is never taken as a
                                // repeat of a slice from the previous day.
                                pieClickIndex = -1;
                                pieClickIndex2 = -1;

                                if (pie_chart != null)
                                    pie_chart.highlightValues(null);


                            }

                        } else {
                            Toast.makeText(getActivity(), "该BU没有实际数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                }


                // Only the slice index is cleared. barClickIndex keeps its value, so tapping the
                // same bar again after deselecting still does nothing.
                @Override
                public void onNothingSelected() {
                    pieClickIndex = -1;
                    LogUtils.i("没有选中的区域");
                }
            });


            // Inserted at the top so that the pies at indexes 1 and 2 stay below it.
            layout.addView(barView, 0);
        }

        getXSSecondData(requestBUXSSecondDataListener);
    }

    /**
     * Handles the trend response: a top-level "result" array whose objects carry a measureCode and
     * a data array. Only objects for M18004 and M19001 are kept. A missing or empty array leaves
     * both the chart and buDataMap as they were.
     */
    private StateListener requestBUXSSecondDataListener = new StateListener() {

        @Override
        public void onRequestSuccess(String result) {
            try {
                LogUtils.i("requestBUXSDataListener:" + result);
                // The dialog is dismissed before parsing, so a parse error caught below still
                // closes it.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                JSONObject json = new JSONObject(result);
                JSONArray values = json.optJSONArray("result");
                if (values != null && values.length() > 0) {
                    buDataMap = new HashMap<String, List<BUDataValueBean>>();

                    for (int i = 0; i < values.length(); i++) {
                        JSONObject obj = values.optJSONObject(i);


                        Gson gson = new Gson();
                        Type listTypes = new TypeToken<List<BUDataValueBean>>() {
                        }.getType();

                        if (TextUtils.equals(obj.optString("measureCode"), "M18004")) {
                            List<BUDataValueBean> values1 = gson.fromJson(obj.optJSONArray("data").toString(), listTypes);
                            buDataMap.put(obj.optString("measureCode"), values1);
                        }
                        if (TextUtils.equals(obj.optString("measureCode"), "M19001")) {
                            List<BUDataValueBean> values2 = gson.fromJson(obj.optJSONArray("data").toString(), listTypes);
                            buDataMap.put(obj.optString("measureCode"), values2);
                        }
                    }
                    // An empty M19001 list lets getSecondBarData and the bar click handler compare
                    // list sizes when only one series was returned.
                    if (buDataMap.get("M19001") == null) {
                        buDataMap.put("M19001", new ArrayList<BUDataValueBean>());
                    }

                    // The same formatter is set on the left axis and passed to
                    // ChartUtils.showBarChart. Eight labels are asked for without forcing that
                    // count, and setSpaceTop(15f) leaves extra room above the tallest bar.
                    ChartYAxisValueFormatterK yAxisValueFormatter = new ChartYAxisValueFormatterK();

                    YAxis axisLeft = bar_chart.getAxisLeft();
                    axisLeft.setLabelCount(8, false);
                    axisLeft.setValueFormatter(yAxisValueFormatter);
                    axisLeft.setPosition(YAxisLabelPosition.OUTSIDE_CHART);
                    axisLeft.setSpaceTop(15f);

                    ChartUtils.showBarChart(getActivity(), bar_chart, getSecondBarData(getActivity(), buDataMap.get("M18004"), buDataMap.get("M19001")), yAxisValueFormatter);
                    bar_chart.setMarkerView(new MyMarkerView(getActivity(), R.layout.custom_marker_view));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRequestError(String errorMessage) {
            LogUtils.i("onRequestError:" + errorMessage);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onLoading() {
            LogUtils.i("onLoading");
        }

    };

    /**
     * Requests the trend rows from a start date up to DateUtil.serverDate. The state helper wraps
     * the listener passed in, and all three of its views are the root column.
     */
    private void getXSSecondData(StateListener requestBUXSDataListener2) {
        try {
            dialog.show();
            NetResponseListener successListener = new NetResponseListener(new NetResponseStateHelper(requestBUXSDataListener2) {

                @Override
                public View getSuccessView() {
                    return layout;
                }

                @Override
                public View getLoadingView() {
                    return layout;
                }

                @Override
                public View getErrorView() {
                    return layout;
                }
            });

            Date firstBeforeDate = new Date();
            // 1000 * 60 * 60 * 24 * 7 is 604,800,000 ms, which still fits in an int, so the start
            // is exactly seven days before the server date. serverDate must parse as yyyyMMdd;
            // otherwise the exception is caught below and no request is queued.
            firstBeforeDate.setTime(DateUtil.StringToDate(DateUtil.serverDate, "yyyyMMdd").getTime() - 1000 * 60 * 60 * 24 * 7);

            // endDate is sent as serverDate itself, which the line above already requires to be in
            // yyyyMMdd form, the same form the start date is given.
            VolleyUtil.getQueue(getActivity()).add(new NetRequestExcute("https://reports.example:443/bi.data/data/netSales"
                    + "?startDate=" + DateUtil.DateToString(firstBeforeDate, "yyyyMMdd")
                    + "&endDate=" + DateUtil.serverDate, successListener));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 最近几天的柱状图数据源
     */
    public BarData getSecondBarData(Context context, List<BUDataValueBean> buDataList,
                                    List<BUDataValueBean> buDataList2) {

        // xVals holds the axis labels; yVals1 and yVals2 hold one bar per label for the first and
        // second list, each entry tied to its x index.
        ArrayList<String> xVals = new ArrayList<String>();

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

        // The longer of the two lists drives the x axis and its own series. The other series is
        // aligned by date and gets a 0 bar where no row matches, so both data sets hold one
        // entry per x label. If buDataList is null or empty, both sets stay empty even when
        // buDataList2 has rows.
        if (buDataList != null && buDataList.size() > 0) {
            /* 返回的条数主表多次表时的情况*/
            if (buDataList.size() >= buDataList2.size()) {
                for (int i = 0; i < buDataList.size(); i++) {

                    // Each yyyyMMdd date is reformatted to MM-dd, dropping the year for the axis
                    // label.
                    xVals.add(DateUtil.DateToString(DateUtil.StringToDate(buDataList.get(i).getDate(), "yyyyMMdd"), "MM-dd"));

                    // Values must parse as floats. A null or non-numeric value throws, and the
                    // listener's catch then leaves the chart undrawn.
                    yVals1.add(i, new BarEntry(Float.parseFloat(buDataList.get(i).getValue()), i));

                    int index = -1;
                    // If several rows share the date, the last one is used.
                    for (int j = 0; j < buDataList2.size(); j++) {
                        if (TextUtils.equals(buDataList2.get(j).getDate(), buDataList.get(i).getDate())) {
                            index = j;
                        }
                    }
                    // Example: first list dates A, B, C and second list A, C give second-series
                    // bars value(A), 0 and value(C) at x 0, 1 and 2.
                    if (index != -1) {
                        yVals2.add(new BarEntry(Float.parseFloat(buDataList2.get(index).getValue()), i));
                    } else {
                        yVals2.add(new BarEntry(0, i));
                    }
                }

            } else {
                // Mirror of the branch above: the second list is longer, so it supplies the labels
                // and its own bars, and the first list is matched to it by date.
                for (int i = 0; i < buDataList2.size(); i++) {
                    xVals.add(DateUtil.DateToString(DateUtil.StringToDate(buDataList2.get(i).getDate(), "yyyyMMdd"), "MM-dd"));

                    yVals2.add(i, new BarEntry(Float.parseFloat(buDataList2.get(i).getValue()), i));

                    int index = -1;
                    for (int j = 0; j < buDataList.size(); j++) {
                        if (TextUtils.equals(buDataList.get(j).getDate(), buDataList2.get(i).getDate())) {
                            index = j;
                        }
                    }
                    if (index != -1) {
                        yVals1.add(new BarEntry(Float.parseFloat(buDataList.get(index).getValue()), i));
                    } else {
                        yVals1.add(new BarEntry(0, i));
                    }
                }


            }
        }

        // set1 carries the first list's bars and is added to dataSets first, so it is drawn first
        // in each group; set2 carries the second list. Both hide the value text on the bars.
        BarDataSet set1 = new BarDataSet(yVals1, "实际");
        set1.setDrawValues(false);
        set1.setColor(context.getResources().getColor(R.color.color_17acb2));

        BarDataSet set2 = new BarDataSet(yVals2, "目标 (千元)");
        set2.setDrawValues(false);

        set2.setColor(context.getResources().getColor(R.color.color_a9dadd));

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);

        BarData data = new BarData(xVals, dataSets);
        return data;
    }

    /**
     * Shows the business-type shares for one trend day. The view at child 1 is inflated only on
     * the first call or with isRed true; later calls just retitle it, fetch again for the new time
     * and set a new click listener on the toggle button, which replaces the earlier one and so
     * captures the latest time.
     */
    private void addSecondPieChart(String time, boolean isRed) {
        if (pieView == null || isRed) {
            pieView = LayoutInflater.from(getActivity()).inflate(R.layout.pie_chart_layout,
                    null);
            // The table fields are assigned before SwitchChart(1, ...) runs, because SwitchChart
            // reads mListviewHead and mListView, not the view it is given.
            mListviewHead = (RelativeLayout) pieView
                    .findViewById(R.id.listviewhead);

            mHorizontalScrollView = (HorizontalScrollView) mListviewHead
                    .findViewById(R.id.scrollView);
            mListView = (PullToRefreshListView) pieView
                    .findViewById(R.id.fragment_list_view);

            oneChannelBtn = (ImageButton) pieView
                    .findViewById(R.id.action_about);
            // 根据不同的状态显示不同的列表标题
            SwitchChart(1, pieView);

            // The legend scroller is given the fragment's outer scroll view as its parent and made
            // visible.
            InnerScrollView view = (InnerScrollView) pieView.findViewById(R.id.pie_chart_name_item_sv);
            view.setParentScrollView(fragment_scrollview);
            view.setVisibility(View.VISIBLE);

            pieLegendLayout = (LinearLayout) pieView
                    .findViewById(R.id.pie_chart_name_item_layout);

            chartsLinea = (LinearLayout) pieView
                    .findViewById(R.id.charts);

            pie_chart = (PieChart) pieView.findViewById(R.id.pie_chart);
            pie_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                @Override
                public void onValueSelected(Entry entry, int arg1,
                                            Highlight arg2) {
                    LogUtils.i("点击了饼状图第" + entry.getXIndex() + "个区域");

                    if (!CRVUtils.isNetworkAvailable(getActivity())) {
                        Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
                    } else {
                        // A second tap on the selected slice does nothing.
                        if (entry.getXIndex() == pieClickIndex) {
                        } else {
                            // The department pie of the previous slice is removed before a new one
                            // is built at child 2.
                            if (layout.getChildAt(2) != null) {
                                layout.removeViewAt(2);
                            }
                            // pieClickIndex2 is reset because the department pie about to be built
                            // is new.
                            pieClickIndex = entry.getXIndex();
                            pieClickIndex2 = -1;

                            // Slice labels are built as "name share%", so the center text puts the
                            // name and the share on two lines, and the text up to the last space
                            // gives the bare name for the title of the next pie.
                            String name = pie_chart.getXValue(entry.getXIndex());
                            pie_chart.setCenterText(name.replace(" ", "\n"));
                            // The slice index equals the list index, because getPieData adds
                            // exactly one entry per row, in list order.
                            mangement_biz_type_code = mangementDataMap.get("M18004").get(entry.getXIndex()).getMangement_biz_type_code();
                            // mangement_biz_type_code is assigned above before this call, since
                            // the department request reads the field, not this argument.
                            addSecondPieChart2(mangement_biz_type_code, name.subSequence(0, name.lastIndexOf(" ")).toString(), true);
                        }
                    }
                }

                @Override
                public void onNothingSelected() {
                    LogUtils.i("没有选中的区域");
                    pieClickIndex = -1;
                    // Deselecting resets the center text to the default shown when no slice is
                    // chosen.
                    pie_chart.setCenterText("综合指数\n100%");
                }
            });
            // Inserted at index 1, directly below the bar chart.
            layout.addView(pieView, 1);
        }

        ((TextView) pieView.findViewById(R.id.pie_chart_name_txt)).setText(Constant.ROLEINFO.BUNAME + "各业态占比");
        getSecondPieChartData(time, requestMangementXSSecondDataListener);

        // Each tap flips mOneChart and fetches again; both branches send the same request, and the
        // response listener reads mOneChart to choose between the pie with legend and the table.
        oneChannelBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!mOneChart) {
                    mOneChart = true;
                    getSecondPieChartData(time, requestMangementXSSecondDataListener);
                } else {
                    getSecondPieChartData(time, requestMangementXSSecondDataListener);
                    mOneChart = false;
                }
            }
        });
    }

    /**
     * Fetches business-type rows for one date and the current role's BU code; the time comes from
     * the tapped trend bar.
     */
    private void getSecondPieChartData(String time, StateListener requestMangementXSSecondDataListener2) {
        try {
            dialog.show();

            NetResponseListener successListener = new NetResponseListener(new NetResponseStateHelper(requestMangementXSSecondDataListener2) {

                @Override
                public View getSuccessView() {
                    return layout;
                }

                @Override
                public View getLoadingView() {
                    return layout;
                }

                @Override
                public View getErrorView() {
                    return layout;
                }
            });
            VolleyUtil.getQueue(getActivity()).add(new NetRequestExcute("https://reports.example:443/bi.data/data/netSales/bizType"
                    + "?date=" + time
                    + "&buCode=" + Constant.ROLEINFO.BUCODE, successListener));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the business-type response for a trend day. Only M18004 objects go into
     * mangementDataMap. With mOneChart false it draws the pie and its legend and hides the table;
     * with it true it hides the pie and fills the table at level 1 only when there are rows.
     */
    private StateListener requestMangementXSSecondDataListener = new StateListener() {

        @Override
        public void onRequestSuccess(String result) {
            try {
                LogUtils.i("onRequestSuccess:" + result);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                JSONObject json = new JSONObject(result);
                JSONArray values = json.optJSONArray("result");
                // Reads the raw text of the first object's data field. An empty array gives "[]",
                // two characters, so the length check below hides the table when there are no
                // rows.
                JSONObject jsonObjects = (JSONObject) values.get(0);
                String names = jsonObjects.getString("data");

                if (values != null && values.length() > 0) {
                    mangementDataMap = new HashMap<String, List<MangementDataValueBean>>();
                    for (int i = 0; i < values.length(); i++) {
                        JSONObject obj = values.optJSONObject(i);

                        Gson gson = new Gson();

                        Type listTypes = new TypeToken<List<MangementDataValueBean>>() {
                        }.getType();
                        if (TextUtils.equals(obj.optString("measureCode"), "M18004")) {
                            List<MangementDataValueBean> values1 = gson.fromJson(obj.optJSONArray("data").toString(), listTypes);
                            mangementDataMap.put(obj.optString("measureCode"), values1);
                        }
                    }

                    if (!mOneChart) {
                        chartsLinea.setVisibility(View.VISIBLE);

                        mListviewHead.setVisibility(View.GONE);
                        mListView.setVisibility(View.GONE);
                        // Old legend rows are removed first, because getPieData appends one row
                        // per slice to the layout it gets.
                        pieLegendLayout.removeAllViews();

                        ChartUtils.showPieChart(pie_chart, getPieData(getActivity(), pieLegendLayout, mangementDataMap.get("M18004")));
                    } else {
                        chartsLinea.setVisibility(View.GONE);

                        if (names == null || names.length() <= 4) {
                            mListviewHead.setVisibility(View.GONE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mListviewHead.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.VISIBLE);

                            if (values != null && values.length() > 0) {
                                // level and valueCount are set just before parsing: level selects
                                // mListAdapter, and valueCount must start at 0 because the parse
                                // adds every row value to it.
                                level = 1;
                                valueCount = 0;
                                parseSecondData(json);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRequestError(String errorMessage) {
            LogUtils.i("onRequestError:" + errorMessage);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onLoading() {
            LogUtils.i("onLoading");
        }

    };

    /**
     * Fills the table of the current level from a response whose boolean "flag" and "result" array
     * sit at the top level; a false or missing flag changes nothing. It empties the adapter, adds
     * each row of the first result object's data array while adding up their values, and then
     * notifies the adapter.
     */
    private void parseSecondData(JSONObject json) {
        try {

            // 当请求成功，则进行数据解析
            if (json.optBoolean("flag")) {
                // 获取数据列表
                dataLists = json.getJSONArray("result");
                JSONObject jsonObjects = (JSONObject) dataLists.get(0);
                if (level == 1) {
                    if (mListAdapter.getCount() > 0) {
                        mListAdapter.clear();
                    }

                } else if (level == 2) {
                    if (msListAdapter.getCount() > 0) {
                        msListAdapter.clear();
                    }
                }
                JSONArray datas = new JSONArray();
                datas = jsonObjects.getJSONArray("data"); // 结果中的数据
                // 将分页数据添加至列表适配器中
                for (int i = 0; i < datas.length(); i++) {
                    // Example: rows with values 200, 300 and 500 leave valueCount at 1000, so the
                    // adapter later shows 20.0%, 30.0% and 50.0%. A value that does not parse
                    // throws and ends in the catch below.
                    valueCount += Float.parseFloat(datas.getJSONObject(i)
                            .getString("value"));
                    switch (level) {
                        case 1:
                            mListAdapter.addItem(datas.getJSONObject(i));
                            break;
                        case 2:
                            msListAdapter.addItem(datas.getJSONObject(i));
                            break;
                        default:
                            break;
                    }
                }

                // Notifying only after the loop matters: the adapter copies valueCount at that
                // moment, so an earlier notify would compute shares from a partial sum.
                switch (level) {
                    case 1:
                        mListviewHead.setVisibility(View.VISIBLE);
                        mListAdapter.notifyDataSetChanged();
                        // 分页数据加载完毕
                        isLoadFinished = true;
                        mListView.onRefreshComplete();
                        break;
                    case 2:
                        mListviewHeads.setVisibility(View.VISIBLE);
                        msListAdapter.notifyDataSetChanged();
                        // 分页数据加载完毕
                        isLoadFinished = true;
                        mListViews.onRefreshComplete();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Any error while parsing ends the pull-to-refresh state and marks loading as
            // finished.
            isLoadFinished = true;
            mListViews.onRefreshComplete();
            mListView.onRefreshComplete();
        }
    }

    /**
     * Shows the department shares for the tapped business type. Its caller passes isRed true, so a
     * fresh view is inflated each time and inserted at child 2 after the caller removed the
     * previous one. The request takes its date and type code from the onclickTime and
     * mangement_biz_type_code fields.
     */
    private void addSecondPieChart2(final String time, String category, boolean isRed) {
        if (pieView2 == null || isRed) {
            pieView2 = LayoutInflater.from(getActivity()).inflate(R.layout.pie_chart_layout,
                    null);
            mListviewHeads = (RelativeLayout) pieView2
                    .findViewById(R.id.listviewhead);

            mHorizontalScrollViews = (HorizontalScrollView) mListviewHeads
                    .findViewById(R.id.scrollView);
            mListViews = (PullToRefreshListView) pieView2
                    .findViewById(R.id.fragment_list_view);

            twoChannelBtn = (ImageButton) pieView2
                    .findViewById(R.id.action_about);

            chartsLineas = (LinearLayout) pieView2
                    .findViewById(R.id.charts);

            // 根据不同的状态显示不同的列表标题
            SwitchChart(2, pieView2);

            InnerScrollView view = (InnerScrollView) pieView2.findViewById(R.id.pie_chart_name_item_sv);
            view.setParentScrollView(fragment_scrollview);
            view.setVisibility(View.VISIBLE);

            pieLegendLayout2 = (LinearLayout) pieView2
                    .findViewById(R.id.pie_chart_name_item_layout);

            pie_chart2 = (PieChart) pieView2.findViewById(R.id.pie_chart);
            pie_chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry entry, int arg1, Highlight arg2) {
                    LogUtils.i("点击了线状图第" + entry.getXIndex() + "个区域");
                    // This is the last level of the drill-down: a new slice only updates the index
                    // and center text, and no request is sent.
                    if (entry.getXIndex() == pieClickIndex2) {
                    } else {

                        pieClickIndex2 = entry.getXIndex();

                        String name = pie_chart2.getXValue(entry.getXIndex());
                        pie_chart2.setCenterText(name.replace(" ", "\n"));
                    }
                }

                @Override
                public void onNothingSelected() {
                    LogUtils.i("没有选中的区域");
                    pieClickIndex2 = -1;
                    pie_chart2.setCenterText("综合指数\n100%");
                }
            });


            // Inserted at index 2, below the first pie.
            layout.addView(pieView2, 2);
        }

        ((TextView) pieView2.findViewById(R.id.pie_chart_name_txt)).setText(category + "各部门占比");

        getSecondPieChart2Data(requestDeptXSSecondDataListener);


        // Same toggle as the first pie: each tap flips mTwoChart and fetches again, and the
        // response listener reads the flag to choose pie or table.
        twoChannelBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!mTwoChart) {
                    getSecondPieChart2Data(requestDeptXSSecondDataListener);
                    mTwoChart = true;
                } else {
                    getSecondPieChart2Data(requestDeptXSSecondDataListener);
                    mTwoChart = false;
                }
            }
        });
    }

    /**
     * Builds the department request from three values read at call time: onclickTime,
     * mangement_biz_type_code and the role's BU code.
     */
    private void getSecondPieChart2Data(StateListener requestDeptXSSecondDataListener) {
        try {
            dialog.show();

            NetResponseListener successListener = new NetResponseListener(new NetResponseStateHelper(requestDeptXSSecondDataListener) {

                @Override
                public View getSuccessView() {
                    return layout;
                }

                @Override
                public View getLoadingView() {
                    return layout;
                }

                @Override
                public View getErrorView() {
                    return layout;
                }
            });
            VolleyUtil.getQueue(getActivity()).add(new NetRequestExcute("https://reports.example:443/bi.data/data/netSales/bizType/category"
                    + "?date=" + onclickTime
                    + "&bizTypeCode=" + mangement_biz_type_code
                    + "&buCode=" + Constant.ROLEINFO.BUCODE, successListener));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the department response for a trend day the same way as the business-type listener,
     * but fills deptDataMap, draws pie_chart2 through getPieData2 and fills the table at level 2.
     */
    private StateListener requestDeptXSSecondDataListener = new StateListener() {

        @Override
        public void onRequestSuccess(String result) {
            try {
                LogUtils.i("onRequestSuccess:" + result);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                JSONObject json = new JSONObject(result);
                JSONArray values = json.optJSONArray("result");
                JSONObject jsonObjects = (JSONObject) values.get(0);
                String names = jsonObjects.getString("data");

                if (values != null && values.length() > 0) {
                    deptDataMap = new HashMap<String, List<DepartmentDataValueBean>>();
                    for (int i = 0; i < values.length(); i++) {
                        JSONObject obj = values.optJSONObject(i);

                        Gson gson = new Gson();

                        Type listTypes = new TypeToken<List<DepartmentDataValueBean>>() {
                        }.getType();
                        if (TextUtils.equals(obj.optString("measureCode"), "M18004")) {
                            List<DepartmentDataValueBean> values1 = gson.fromJson(obj.optJSONArray("data").toString(), listTypes);
                            deptDataMap.put(obj.optString("measureCode"), values1);
                        }
                    }

                    if (!mTwoChart) {
                        chartsLineas.setVisibility(View.VISIBLE);

                        mListviewHeads.setVisibility(View.GONE);
                        mListViews.setVisibility(View.GONE);
                        pieLegendLayout2.removeAllViews();

                        // getPieData2 returns null when all department values add up to 0, after
                        // it has already added legend rows showing 0.0%; that null is what
                        // showPieChart receives.
                        ChartUtils.showPieChart(pie_chart2, getPieData2(getActivity(), pieLegendLayout2, deptDataMap.get("M18004")));
                        pie_chart2.setScrollContainer(true);
                    } else {
                        chartsLineas.setVisibility(View.GONE);

                        if (names == null || names.length() <= 4) {
                            mListviewHeads.setVisibility(View.GONE);
                            mListViews.setVisibility(View.GONE);
                        } else {
                            mListviewHeads.setVisibility(View.VISIBLE);
                            mListViews.setVisibility(View.VISIBLE);

                            if (values != null && values.length() > 0) {
                                // level 2 makes the parse fill msListAdapter, and valueCount
                                // starts at 0 for that table's total.
                                level = 2;
                                valueCount = 0;
                                parseSecondDatas(json);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRequestError(String errorMessage) {
            LogUtils.i("onRequestError:" + errorMessage);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onLoading() {
            LogUtils.i("onLoading");
        }

    };

    /**
     * Same steps as parseSecondData; the department listener calls this copy with level 2.
     */
    private void parseSecondDatas(JSONObject json) {
        try {

            // 当请求成功，则进行数据解析
            if (json.optBoolean("flag")) {
                // 获取数据列表
                dataLists = json.getJSONArray("result");
                JSONObject jsonObjects = (JSONObject) dataLists.get(0);
                if (level == 1) {
                    if (mListAdapter.getCount() > 0) {
                        mListAdapter.clear();
                    }

                } else if (level == 2) {
                    if (msListAdapter.getCount() > 0) {
                        msListAdapter.clear();
                    }
                }
                JSONArray datas = new JSONArray();
                datas = jsonObjects.getJSONArray("data"); // 结果中的数据
                // 将分页数据添加至列表适配器中
                for (int i = 0; i < datas.length(); i++) {
                    valueCount += Float.parseFloat(datas.getJSONObject(i)
                            .getString("value"));
                    switch (level) {
                        case 1:
                            mListAdapter.addItem(datas.getJSONObject(i));
                            break;
                        case 2:
                            msListAdapter.addItem(datas.getJSONObject(i));
                            break;
                        default:
                            break;
                    }
                }

                switch (level) {
                    case 1:
                        mListviewHead.setVisibility(View.VISIBLE);
                        mListAdapter.notifyDataSetChanged();
                        // 分页数据加载完毕
                        isLoadFinished = true;
                        mListView.onRefreshComplete();
                        break;
                    case 2:
                        mListviewHeads.setVisibility(View.VISIBLE);
                        msListAdapter.notifyDataSetChanged();
                        // 分页数据加载完毕
                        isLoadFinished = true;
                        mListViews.onRefreshComplete();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            isLoadFinished = true;
            mListViews.onRefreshComplete();
            mListView.onRefreshComplete();
        }
    }

    /**
     * Per-BU counterpart of addSecondPieChart: it fills child 1 with business-type shares for
     * selectBUCode, fetched with a BaseBean query rather than a dated request.
     */
    private void addPieChart(String name, boolean isRed) {
        if (pieView == null || isRed) {
            pieView = LayoutInflater.from(getActivity()).inflate(R.layout.pie_chart_layout,
                    null);
            mListviewHead = (RelativeLayout) pieView
                    .findViewById(R.id.listviewhead);
            mHorizontalScrollView = (HorizontalScrollView) mListviewHead
                    .findViewById(R.id.scrollView);
            mListView = (PullToRefreshListView) pieView
                    .findViewById(R.id.fragment_list_view);
            oneChannelBtn = (ImageButton) pieView
                    .findViewById(R.id.action_about);

            // 根据不同的状态显示不同的列表标题
            SwitchChart(1, pieView);

            InnerScrollView view = (InnerScrollView) pieView.findViewById(R.id.pie_chart_name_item_sv);
            view.setParentScrollView(fragment_scrollview);
            view.setVisibility(View.VISIBLE);

            pieLegendLayout = (LinearLayout) pieView
                    .findViewById(R.id.pie_chart_name_item_layout);
            chartsLinea = (LinearLayout) pieView
                    .findViewById(R.id.charts);

            pie_chart = (PieChart) pieView.findViewById(R.id.pie_chart);
            pie_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                @Override
                public void onValueSelected(Entry entry, int arg1,
                                            Highlight arg2) {
                    LogUtils.i("点击了饼状图第" + entry.getXIndex() + "个区域");

                    if (!CRVUtils.isNetworkAvailable(getActivity())) {
                        Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
                    } else {
                        if (entry.getXIndex() == pieClickIndex) {
                        } else {
                            if (layout.getChildAt(2) != null) {
                                layout.removeViewAt(2);
                            }
                            pieClickIndex = entry.getXIndex();
                            pieClickIndex2 = -1;

                            String name = pie_chart.getXValue(entry.getXIndex());
                            pie_chart.setCenterText(name.replace(" ", "\n"));
                            // selectBUCode becomes the shop value of the department query;
                            // pieClickIndex is already set above, and addPieChart2 uses it to look
                            // up the business-type code.
                            addPieChart2(selectBUCode, name.subSequence(0, name.lastIndexOf(" ")).toString(), true);
                        }
                    }
                }

                @Override
                public void onNothingSelected() {
                    LogUtils.i("没有选中的区域");
                    pieClickIndex = -1;
                    pie_chart.setCenterText("综合指数\n100%");
                }
            });


            layout.addView(pieView, 1);
        }

        ((TextView) pieView.findViewById(R.id.pie_chart_name_txt)).setText(name + "各业态占比");
        // The bean is built once per call and captured by the toggle listener below, so each
        // toggle sends the same query again.
        BaseBean bizTypeBaseBean = new BaseBean();
        bizTypeBaseBean.setMeasureCode("M18004");
        bizTypeBaseBean.setDateLevel(1);
        bizTypeBaseBean.setEndDate(DateUtil.serverDate);
        bizTypeBaseBean.setShopLevel(0);
        bizTypeBaseBean.setShopValue(selectBUCode);
        bizTypeBaseBean.setFormatLevel(0);
        getXSData(bizTypeBaseBean, requestMangementXSDataListener);

        oneChannelBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!mOneChart) {
                    mOneChart = true;
                    getXSData(bizTypeBaseBean, requestMangementXSDataListener);
                } else {
                    getXSData(bizTypeBaseBean, requestMangementXSDataListener);
                    mOneChart = false;
                }
            }
        });
    }

    /**
     * false shows the first pie with its legend and true shows its table; mTwoChart does the same
     * for the department view. Both start false and are not reset when a view is rebuilt, so a new
     * pie view opens in the mode last chosen.
     */
    private boolean mOneChart = false;
    private boolean mTwoChart = false;

    /**
     * Per-BU department pie. The view is rebuilt when isRed is true; name is the BU code sent as
     * the shop value and name2 the business-type name shown in the title.
     */
    private void addPieChart2(String name, String name2, boolean isRed) {
        if (pieView2 == null || isRed) {
            pieView2 = LayoutInflater.from(getActivity()).inflate(R.layout.pie_chart_layout,
                    null);
            mListviewHeads = (RelativeLayout) pieView2
                    .findViewById(R.id.listviewhead);
            mHorizontalScrollViews = (HorizontalScrollView) mListviewHeads
                    .findViewById(R.id.scrollView);
            mListViews = (PullToRefreshListView) pieView2
                    .findViewById(R.id.fragment_list_view);

            twoChannelBtn = (ImageButton) pieView2
                    .findViewById(R.id.action_about);

            chartsLineas = (LinearLayout) pieView2
                    .findViewById(R.id.charts);
            // 根据不同的状态显示不同的列表标题
            SwitchChart(2, pieView2);

            InnerScrollView view = (InnerScrollView) pieView2.findViewById(R.id.pie_chart_name_item_sv);
            view.setParentScrollView(fragment_scrollview);
            view.setVisibility(View.VISIBLE);

            pieLegendLayout2 = (LinearLayout) pieView2
                    .findViewById(R.id.pie_chart_name_item_layout);


            pie_chart2 = (PieChart) pieView2.findViewById(R.id.pie_chart);
            pie_chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry entry, int arg1, Highlight arg2) {
                    LogUtils.i("点击了线状图第" + entry.getXIndex() + "个区域");
                    if (entry.getXIndex() == pieClickIndex2) {
                    } else {
                        pieClickIndex2 = entry.getXIndex();

                        String name = pie_chart2.getXValue(entry.getXIndex());
                        pie_chart2.setCenterText(name.replace(" ", "\n"));
                    }
                }

                @Override
                public void onNothingSelected() {
                    LogUtils.i("没有选中的区域");
                    pieClickIndex2 = -1;
                    pie_chart2.setCenterText("综合指数\n100%");
                }
            });
            layout.addView(pieView2, 2);
        }

        ((TextView) pieView2.findViewById(R.id.pie_chart_name_txt)).setText(name2 + "各部门占比");
        BaseBean depaBaseBean = new BaseBean();
        depaBaseBean.setMeasureCode("M18004");
        depaBaseBean.setDateLevel(1);
        depaBaseBean.setEndDate(DateUtil.serverDate);
        depaBaseBean.setShopLevel(0);
        depaBaseBean.setShopValue(name);
        depaBaseBean.setGoodsLevel(0);
        depaBaseBean.setFormatLevel(0);
        // Indexes mangementDataMap with pieClickIndex, so that field must already hold the tapped
        // slice; the slice handler sets it before calling here.
        depaBaseBean.setFormatValue(mangementDataMap.get("M18004").get(pieClickIndex).getMangement_biz_type_code());

        getXSData(depaBaseBean, requestDeptXSDataListener);

        twoChannelBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!mTwoChart) {
                    getXSData(depaBaseBean, requestDeptXSDataListener);
                    mTwoChart = true;
                } else {
                    getXSData(depaBaseBean, requestDeptXSDataListener);
                    mTwoChart = false;
                }
            }
        });
    }

    /**
     * 初始化表头与列表，1 为业态表，2 为部门表
     */
    private void SwitchChart(int shopTypeCode, View view) {
        // Sets up table 1 or 2: styles the header and hides it until data arrives, creates a new
        // adapter, sets pull-from-start mode and forwards touches so horizontal drags move the
        // header. Any other code does nothing. Because the adapter is new, rebuilding a pie view
        // drops the rows of its old table.
        switch (shopTypeCode) {
            case 1:// 销售占比标题的变换
                mListviewHead.setFocusable(true);
                mListviewHead.setClickable(true);
                mListviewHead.setBackgroundColor(getResources().getColor(
                        (R.color.table_header)));
                // The header and the inner ListView share one touch listener, so a drag on either
                // one scrolls the header's scroll view.
                mListviewHead.setOnTouchListener(mHeadListTouchLinstener);
                mListviewHead.setVisibility(View.GONE);
                mListAdapter = new BondSearchResultAdapter(getActivity(),
                        mPerPageCount);
                mListView.setMode(Mode.PULL_FROM_START);
                mListView.getLoadingLayoutProxy().setRefreshingLabel("正在加载..");
                mListView.getLoadingLayoutProxy().setReleaseLabel("释放刷新");
                // Both tables share mListViewScrollListener.
                mListView.setOnScrollListener(mListViewScrollListener);
                ListView listView1 = mListView.getRefreshableView();
                listView1.setOnTouchListener(mHeadListTouchLinstener);
                listView1.setAdapter(mListAdapter);
                break;
            case 2:
                mListviewHeads.setFocusable(true);
                mListviewHeads.setClickable(true);
                mListviewHeads.setBackgroundColor(getResources().getColor(
                        (R.color.table_header)));
                mListviewHeads.setOnTouchListener(mHeadListTouchLinsteners);
                mListviewHeads.setVisibility(View.GONE);
                msListAdapter = new BondSearchResultsAdapter(getActivity(),
                        mPerPageCount);
                mListViews.setMode(Mode.PULL_FROM_START);
                mListViews.setOnScrollListener(mListViewScrollListener);
                ListView listView2 = mListViews.getRefreshableView();
                listView2.setOnTouchListener(mHeadListTouchLinsteners);
                listView2.setAdapter(msListAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * Feeds every touch on the header or on a list to the header's scroll view and returns false,
     * so the touched view still handles the event itself. The header's scroll offset is then
     * copied to each row by OnScrollChangedListenerImp.
     */
    private OnTouchListener mHeadListTouchLinstener = new OnTouchListener() {
        public boolean onTouch(View arg0, MotionEvent arg1) {
            mHorizontalScrollView.onTouchEvent(arg1);
            return false;
        }
    };

    /**
     * Same as mHeadListTouchLinstener, but for the department table and its header.
     */
    private OnTouchListener mHeadListTouchLinsteners = new OnTouchListener() {
        public boolean onTouch(View arg0, MotionEvent arg1) {
            mHorizontalScrollViews.onTouchEvent(arg1);
            return false;
        }
    };

    /**
     * 表格滚动侦听器
     */
    private OnScrollListener mListViewScrollListener = new OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Acts only when the last row is on screen.
            if (visibleItemCount > 0
                    && (firstVisibleItem + visibleItemCount) == totalItemCount) {
                // 检测是否还有更多本地数据或接口数据需要加载
                if (totalRecordCount <= totalItemCount) {
                    return;
                }

                if (isLoadFinished) {
                }
            }
        }
    };

    /**
     * Table parser for BaseBean query responses, whose flag sits inside a "result" object and
     * whose rows come from the first object of a top-level "values" array; otherwise it works like
     * parseSecondData. Both per-BU response listeners call it, with level 1 or 2. A missing
     * "result" object throws inside the try and ends like any other parse error.
     */
    private void parseData(JSONObject json) {
        try {
            // 当请求成功，则进行数据解析
            if (json.optJSONObject("result").optBoolean("flag")) {
                // 获取数据列表
                dataLists = json.getJSONArray("values");
                JSONObject jsonObjects = (JSONObject) dataLists.get(0);
                if (level == 1) {
                    if (mListAdapter.getCount() > 0) {
                        mListAdapter.clear();
                    }

                } else if (level == 2) {
                    if (msListAdapter.getCount() > 0) {
                        msListAdapter.clear();
                    }
                }
                JSONArray datas = new JSONArray();
                datas = jsonObjects.getJSONArray("data"); // 结果中的数据
                // 将分页数据添加至列表适配器中
                for (int i = 0; i < datas.length(); i++) {
                    valueCount += Float.parseFloat(datas.getJSONObject(i)
                            .getString("value"));
                    switch (level) {
                        case 1:
                            mListAdapter.addItem(datas.getJSONObject(i));
                            break;
                        case 2:
                            msListAdapter.addItem(datas.getJSONObject(i));
                            break;
                        default:
                            break;
                    }
                }

                switch (level) {
                    case 1:
                        mListviewHead.setVisibility(View.VISIBLE);
                        mListAdapter.notifyDataSetChanged();
                        // 分页数据加载完毕
                        isLoadFinished = true;
                        mListView.onRefreshComplete();
                        break;
                    case 2:
                        mListviewHeads.setVisibility(View.VISIBLE);
                        msListAdapter.notifyDataSetChanged();
                        // 分页数据加载完毕
                        isLoadFinished = true;
                        mListViews.onRefreshComplete();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            isLoadFinished = true;
            mListViews.onRefreshComplete();
            mListView.onRefreshComplete();
        }
    }

    /**
     * Per-BU business-type response: handled like the trend version, but the rows come from a
     * top-level "values" array and the table is filled by parseData.
     */
    private StateListener requestMangementXSDataListener = new StateListener() {

        @Override
        public void onRequestSuccess(String result) {
            try {
                LogUtils.i("onRequestSuccess:" + result);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                JSONObject json = new JSONObject(result);
                JSONArray values = json.optJSONArray("values");
                JSONObject jsonObjects = (JSONObject) values.get(0);
                String names = jsonObjects.getString("data");

                // The emptiness check comes after values.get(0) above, so an empty or missing
                // array throws there and ends in the catch, which only prints the error.
                if (values != null && values.length() > 0) {
                    mangementDataMap = new HashMap<String, List<MangementDataValueBean>>();
                    for (int i = 0; i < values.length(); i++) {
                        JSONObject obj = values.optJSONObject(i);

                        Gson gson = new Gson();

                        Type listTypes = new TypeToken<List<MangementDataValueBean>>() {
                        }.getType();
                        if (TextUtils.equals(obj.optString("measureCode"), "M18004")) {
                            List<MangementDataValueBean> values1 = gson.fromJson(obj.optJSONArray("data").toString(), listTypes);
                            mangementDataMap.put(obj.optString("measureCode"), values1);
                        }
                    }

                    if (!mOneChart) {
                        chartsLinea.setVisibility(View.VISIBLE);

                        mListviewHead.setVisibility(View.GONE);
                        mListView.setVisibility(View.GONE);
                        pieLegendLayout.removeAllViews();

                        ChartUtils.showPieChart(pie_chart, getPieData(getActivity(), pieLegendLayout, mangementDataMap.get("M18004")));
                    } else {
                        chartsLinea.setVisibility(View.GONE);

                        if (names == null || names.length() <= 4) {
                            mListviewHead.setVisibility(View.GONE);
                            mListView.setVisibility(View.GONE);
                        } else {
                            mListviewHead.setVisibility(View.VISIBLE);
                            mListView.setVisibility(View.VISIBLE);

                            if (values != null && values.length() > 0) {
                                level = 1;
                                valueCount = 0;
                                parseData(json);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRequestError(String errorMessage) {
            LogUtils.i("onRequestError:" + errorMessage);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onLoading() {
            LogUtils.i("onLoading");
        }

    };

    /**
     * Per-BU department response: same steps as the business-type listener, with deptDataMap,
     * pie_chart2, getPieData2 and table level 2.
     */
    private StateListener requestDeptXSDataListener = new StateListener() {

        @Override
        public void onRequestSuccess(String result) {
            try {
                LogUtils.i("onRequestSuccess:" + result);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                JSONObject json = new JSONObject(result);
                JSONArray values = json.optJSONArray("values");
                JSONObject jsonObjects = (JSONObject) values.get(0);
                String names = jsonObjects.getString("data");

                if (values != null && values.length() > 0) {
                    deptDataMap = new HashMap<String, List<DepartmentDataValueBean>>();
                    for (int i = 0; i < values.length(); i++) {
                        JSONObject obj = values.optJSONObject(i);

                        Gson gson = new Gson();

                        Type listTypes = new TypeToken<List<DepartmentDataValueBean>>() {
                        }.getType();
                        if (TextUtils.equals(obj.optString("measureCode"), "M18004")) {
                            List<DepartmentDataValueBean> values1 = gson.fromJson(obj.optJSONArray("data").toString(), listTypes);
                            deptDataMap.put(obj.optString("measureCode"), values1);
                        }
                    }

                    if (!mTwoChart) {
                        chartsLineas.setVisibility(View.VISIBLE);

                        mListviewHeads.setVisibility(View.GONE);
                        mListViews.setVisibility(View.GONE);
                        pieLegendLayout2.removeAllViews();

                        ChartUtils.showPieChart(pie_chart2, getPieData2(getActivity(), pieLegendLayout2, deptDataMap.get("M18004")));
                        pie_chart2.setScrollContainer(true);
                    } else {

                        chartsLineas.setVisibility(View.GONE);
                        if (names == null || names.length() <= 4) {
                            mListviewHeads.setVisibility(View.GONE);
                            mListViews.setVisibility(View.GONE);
                        } else {
                            mListviewHeads.setVisibility(View.VISIBLE);
                            mListViews.setVisibility(View.VISIBLE);

                            if (values != null && values.length() > 0) {
                                level = 2;
                                valueCount = 0;
                                parseData(json);
                            }
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRequestError(String errorMessage) {
            LogUtils.i("onRequestError:" + errorMessage);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onLoading() {
            LogUtils.i("onLoading");
        }

    };

    /**
     * 饼状图数据源
     */
    public PieData getPieData(Context context, LinearLayout layout,
                              List<MangementDataValueBean> mangementDatas) {
        // Computes each row's share of the total as a percentage, labels it "name share%", gives
        // it a random color and appends one legend row per slice to the given layout. Example:
        // values 30, 10 and 60 add up to 100, giving entries 30, 10 and 60 labelled 30.0%, 10.0%
        // and 60.0%.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        float valueCount = 0;
        for (int i = 0; i < mangementDatas.size(); i++) {
            valueCount += Float.parseFloat(mangementDatas.get(i).getValue());
        }
        // The pattern groups thousands and keeps one decimal, so 1234.56 prints as 1,234.6.
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###,##0.0");
        for (int i = 0; i < mangementDatas.size(); i++) {

            // The entry holds the share, not the raw value, so the slice sizes and the label
            // percentages agree.
            float k = Float.parseFloat(mangementDatas.get(i).getValue()) / valueCount
                    * 100;
            xVals.add(mangementDatas.get(i).getMangement_biz_type_name() + " " + decimalFormat.format(k) + "%");
            yVals.add(new Entry(k, i));

            // Each channel is 3 to 254: the random part gives 0 to 251 before the offset. Colors
            // change on every redraw, and one list colors both the slices and the legend rows, so
            // those two always match.
            int r = (int) (Math.random() * 252) + 3;
            int g = (int) (Math.random() * 252) + 3;
            int b = (int) (Math.random() * 252) + 3;
            colors.add(Color.rgb(r, g, b));
        }

        for (int i = 0; i < xVals.size(); i++) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.pie_chart_legend_item_layout, null);
            view.findViewById(R.id.pie_chart_legend_color_v).setBackgroundColor(colors.get(i));
            ((TextView) view.findViewById(R.id.pie_chart_legend_name_txt)).setText(xVals.get(i));
            layout.addView(view);
        }


        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setSliceSpace(0f);
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);
        // densityDpi / 160 is the screen density scale, e.g. 3.0 at 480 dpi, and that number is
        // used as the selection shift.
        float px = context.getResources().getDisplayMetrics().densityDpi / 160f;
        dataSet.setSelectionShift(px);
        PieData data = new PieData(xVals, dataSet);
        return data;
    }

    /**
     * 饼状图数据源
     */
    public PieData getPieData2(Context context, LinearLayout layout,
                               List<DepartmentDataValueBean> departmentDatas) {
        // Same as getPieData for department rows, with a zero-total case: if the values add up to
        // 0, every label shows 0.0%, the legend is still filled, and null is returned instead of
        // pie data.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Entry> yVals = new ArrayList<Entry>();

        float valueCount = 0;
        for (int i = 0; i < departmentDatas.size(); i++) {
            valueCount += Float.parseFloat(departmentDatas.get(i).getValue());
        }
        DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.0");
        for (int i = 0; i < departmentDatas.size(); i++) {

            float k = Float.parseFloat(departmentDatas.get(i).getValue()) / valueCount
                    * 100;

            // With a total of 0, k is 0/0, so the label uses a fixed 0 instead of k.
            if (valueCount == 0) {

                xVals.add(departmentDatas.get(i).getDept_name() + " " + decimalFormat.format(0) + "%");
            } else {

                xVals.add(departmentDatas.get(i).getDept_name() + " " + decimalFormat.format(k) + "%");
            }
            yVals.add(new Entry(k, i));

            int r = (int) (Math.random() * 252) + 3;
            int g = (int) (Math.random() * 252) + 3;
            int b = (int) (Math.random() * 252) + 3;
            colors.add(Color.rgb(r, g, b));
        }

        for (int i = 0; i < xVals.size(); i++) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.pie_chart_legend_item_layout, null);
            view.findViewById(R.id.pie_chart_legend_color_v).setBackgroundColor(colors.get(i));
            ((TextView) view.findViewById(R.id.pie_chart_legend_name_txt)).setText(xVals.get(i));
            layout.addView(view);
        }

        // Returns only after the legend rows were added, so a zero-total department still lists
        // its names with 0.0%.
        if (valueCount == 0) {
            return null;
        }

        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setSliceSpace(0f);
        dataSet.setDrawValues(false);
        dataSet.setColors(colors);
        float px = context.getResources().getDisplayMetrics().densityDpi / 160f;
        dataSet.setSelectionShift(px);

        PieData data = new PieData(xVals, dataSet);
        return data;
    }

    @Override
    public void onStop() {

        // The lifecycle overrides add nothing to the base class except this console line.
        System.out.println("onstop");
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 添加柱状图
     */
    private void addBarChart(boolean isRed) {
        // Per-BU bar chart with the same structure as addSecondBarChart, but its tap handler
        // matches rows by bu_code, stores selectBUCode and opens addPieChart with the BU name, and
        // its data come from one BaseBean query asking for both measure codes.
        if (barView == null || isRed) {
            barView = LayoutInflater.from(getActivity()).inflate(R.layout.bar_chart_layout, null);
            ((TextView) barView.findViewById(R.id.bar_chart_unit_txt)).setText("单位（千元）");
            bar_chart = (BarChart) barView.findViewById(R.id.bar_chart);
            bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

                @Override
                public void onValueSelected(Entry entry, int arg1,
                                            Highlight arg2) {

                    if (!CRVUtils.isNetworkAvailable(getActivity())) {
                        Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
                    } else {
                        String value = "0";
                        String buName = "";
                        // When the M18004 list drove the axis, the index reads it directly;
                        // otherwise the M18004 row with the bu_code of the tapped M19001 row is
                        // searched. If none matches, value stays "0" and the toast path stops the
                        // drill-down.
                        if (buDataMap.get("M18004").size() >= buDataMap.get("M19001").size()) {
                            value = buDataMap.get("M18004").get(entry.getXIndex()).getValue();
                            selectBUCode = buDataMap.get("M18004").get(entry.getXIndex()).getBu_code();
                            buName = buDataMap.get("M18004").get(entry.getXIndex()).getBu_name();
                        } else {
                            for (int i = 0; i < buDataMap.get("M18004").size(); i++) {
                                if (TextUtils.equals(buDataMap.get("M18004").get(i).getBu_code(), buDataMap.get("M19001").get(entry.getXIndex()).getBu_code())) {
                                    value = buDataMap.get("M18004").get(i).getValue();
                                    selectBUCode = buDataMap.get("M18004").get(i).getBu_code();
                                    buName = buDataMap.get("M18004").get(i).getBu_name();
                                }
                            }
                        }

                        if (Float.valueOf(value.replace("%", "")) != 0) {
                            LogUtils.i("点击了柱状图第" + entry.getXIndex() + "个区域");

                            if (entry.getXIndex() == barClickIndex) {
                            } else {
                                barClickIndex = entry.getXIndex();
                                if (layout.getChildAt(2) != null) {
                                    layout.removeViewAt(2);
                                }
                                // With isRed false the existing first pie is reused and reloaded
                                // for the new BU.
                                addPieChart(buName, false);
                                pieClickIndex = -1;
                                pieClickIndex2 = -1;

                                if (pie_chart != null)
                                    pie_chart.highlightValues(null);


                            }

                        } else {
                            Toast.makeText(getActivity(), "该BU没有实际数据", Toast.LENGTH_SHORT).show();
                        }
                    }
                }


                @Override
                public void onNothingSelected() {
                    pieClickIndex = -1;
                    LogUtils.i("没有选中的区域");
                }
            });
            layout.addView(barView, 0);
        }

        // The bean asks for both measure codes at once, ending at the server date; its response
        // goes to requestBUXSDataListener.
        BaseBean buXSDataBaseBean = new BaseBean();
        buXSDataBaseBean.setMeasureCode(measureCode);
        buXSDataBaseBean.setDateLevel(1);
        buXSDataBaseBean.setEndDate(DateUtil.serverDate);
        buXSDataBaseBean.setShopLevel(0);
        getXSData(buXSDataBaseBean, requestBUXSDataListener);
    }

    /**
     * Both tables are filled through the shared level and valueCount fields, so each adapter keeps
     * the values they held when it was last notified.
     */
    private abstract class LevelAdapter extends BaseMAdapter {

        /**
         * Both start at 0, so a row bound before the first notify shows no name, since getView
         * fills the name only for levels 1 and 2.
         */
        int mLevel = 0;
        float mValueCount = 0;

        LevelAdapter(Activity activity, int perPageCount) {
            super(activity, perPageCount);
        }

        @Override
        public void notifyDataSetChanged() {
            // The copies are taken before calling super, so the redraw that super triggers already
            // sees the new values.
            mLevel = level;
            mValueCount = valueCount;
            super.notifyDataSetChanged();
        }
    }

    /**
     * Row adapter for the department table; its rows follow the header in mListviewHeads.
     */
    public class BondSearchResultsAdapter extends LevelAdapter {

        public BondSearchResultsAdapter(Activity activity, int perPageCount) {
            super(activity, perPageCount);
        }

        @Override
        @SuppressLint("ResourceAsColor")
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A holder and a scroll listener are created only for a new row view; a recycled view
            // reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.activity_hvscorll_listview_item, null);
                holder = new ViewHolder();
                holder.rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
                holder.txt1 = (TextView) convertView
                        .findViewById(R.id.list_item_text1);
                holder.txt2 = (TextView) convertView
                        .findViewById(R.id.list_item_text2);
                holder.txt3 = (TextView) convertView
                        .findViewById(R.id.list_item_text3);
                ObserverHScrollView hScrollViews = (ObserverHScrollView) convertView
                        .findViewById(R.id.scrollView);
                holder.scrollView = (ObserverHScrollView) convertView
                        .findViewById(R.id.scrollView);
                // Rows follow the horizontal offset of the header's scroll view in mListviewHeads.
                // The listener is registered only when a row view is created, not when a recycled
                // one is rebound, so there is one listener per row view.
                ObserverHScrollView scrollView = (ObserverHScrollView) mListviewHeads
                        .findViewById(R.id.scrollView);
                scrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(hScrollViews));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Cells are cleared first because a recycled row still shows the text of the row it
            // held before.
            final JSONObject data = (JSONObject) getItem(position);
            holder.txt1.setText("");
            holder.txt2.setText("");
            holder.txt3.setText("");

            try {
                String name = "";
                // The column text depends on the level kept at the last notifyDataSetChanged. For
                // any level other than 1 or 2 the name and its cell stay empty.
                switch (mLevel) {
                    case 1:
                        name = data.optString("mangement_biz_type_name");
                        break;
                    case 2:
                        name = data.optString("dept_name");
                        break;
                    default:
                        break;
                }
                if (!StringUtils.isEmptys(name)) {
                    holder.txt1.setText(name);
                }

                // Negative values, found by a leading minus sign, are shown red and others black;
                // StringUtils.addComma formats the text.
                String values = data.optString("value", "");
                if (!StringUtils.isEmptys(values)) {
                    if (values.startsWith("-")) {

                        holder.txt2.setTextColor(getActivity()
                                .getResources().getColor(R.color.red));
                    } else {
                        holder.txt2.setTextColor(getActivity()
                                .getResources().getColor(R.color.black_txt));
                    }
                    holder.txt2.setText(StringUtils
                            .addComma(values));
                }

                // An empty or non-numeric value throws here, and the empty catch leaves the share
                // cell blank while the row still gets its background below.
                float a = Float.valueOf(values);
                DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###,##0.0");
                if (!StringUtils.isEmptys(values)) {
                    // Share of the total kept at notify time. Example: 250 with a total of 1000
                    // gives 25.0%. A 0/0 share formats as NaN and is shown as 0%.
                    float k = a / mValueCount * 100;
                    Log.e("==2==", k + "");
                    if (decimalFormat.format(k).equals("NaN")) {
                        holder.txt3.setText("0%");
                    } else {
                        holder.txt3.setText(decimalFormat.format(k) + "%");
                    }
                }
            } catch (Exception e) {
            }
            // 换色
            if (position % 2 == 0) {
                // Even positions are white and odd ones white40; the color is set on every bind
                // because rows are recycled.
                holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
            } else {
                holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white40));
            }
            return convertView;
        }

        /**
         * 表格项对象（同各单元列对应）
         *
         */
        private class ViewHolder {
            /**
             * 同单元格对应的列文字显示控件
             */
            TextView txt1;
            TextView txt2;
            TextView txt3;
            /**
             * 水平滚动控件
             */
            HorizontalScrollView scrollView;
            RelativeLayout rl_root;
        }

        /**
         * Copies the header's new scroll offset to one row's scroll view with smoothScrollTo.
         */
        private class OnScrollChangedListenerImp implements OnScrollChangedListener {
            ObserverHScrollView mScrollViewArg;

            public OnScrollChangedListenerImp(
                    ObserverHScrollView mScrollViewArg) {
                this.mScrollViewArg = mScrollViewArg;
            }

            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mScrollViewArg.smoothScrollTo(l, t);
            }
        }
    }

    /**
     * Same row binding for the business-type table, whose rows follow the header in mListviewHead.
     */
    public class BondSearchResultAdapter extends LevelAdapter {

        public BondSearchResultAdapter(Activity activity, int perPageCount) {
            super(activity, perPageCount);
        }

        @Override
        @SuppressLint("ResourceAsColor")
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.activity_hvscorll_listview_item, null);
                holder = new ViewHolder();
                holder.rl_root = (RelativeLayout) convertView.findViewById(R.id.rl_root);
                holder.txt1 = (TextView) convertView
                        .findViewById(R.id.list_item_text1);
                holder.txt2 = (TextView) convertView
                        .findViewById(R.id.list_item_text2);
                holder.txt3 = (TextView) convertView
                        .findViewById(R.id.list_item_text3);
                ObserverHScrollView hScrollViews = (ObserverHScrollView) convertView
                        .findViewById(R.id.scrollView);
                holder.scrollView = (ObserverHScrollView) convertView
                        .findViewById(R.id.scrollView);
                // The listener is added to the header only when a row view is created, so each row
                // view is registered once.
                ObserverHScrollView scrollView = (ObserverHScrollView) mListviewHead
                        .findViewById(R.id.scrollView);
                scrollView.AddOnScrollChangedListener(new OnScrollChangedListenerImp(hScrollViews));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final JSONObject data = (JSONObject) getItem(position);
            holder.txt1.setText("");
            holder.txt2.setText("");
            holder.txt3.setText("");

            try {
                String name = "";
                switch (mLevel) {
                    case 1:
                        name = data.optString("mangement_biz_type_name");
                        break;
                    case 2:
                        name = data.optString("dept_name");
                        break;
                    default:
                        break;
                }
                if (!StringUtils.isEmptys(name)) {
                    holder.txt1.setText(name);
                }

                String values = data.optString("value", "");
                if (!StringUtils.isEmptys(values)) {
                    if (values.startsWith("-")) {
                        holder.txt2.setTextColor(getActivity()
                                .getResources().getColor(R.color.red));
                    } else {
                        holder.txt2.setTextColor(getActivity()
                                .getResources().getColor(R.color.black_txt));
                    }
                    holder.txt2.setText(StringUtils
                            .addComma(values));
                }

                float a = Float.valueOf(values);
                DecimalFormat decimalFormat = new DecimalFormat("###,###,###,###,##0.0");
                if (!StringUtils.isEmptys(values)) {
                    // Same share rule as the department table: the value over mValueCount times
                    // 100, with NaN shown as 0%.
                    float k = a / mValueCount * 100;
                    if (decimalFormat.format(k).equals("NaN")) {
                        holder.txt3.setText("0%");
                    } else {
                        holder.txt3.setText(decimalFormat.format(k) + "%");
                    }
                }
            } catch (Exception e) {
            }
            // 换色
            if (position % 2 == 0) {
                holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
            } else {
                holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white40));
            }
            return convertView;
        }

        /**
         * 表格项对象（同各单元列对应）
         *
         */
        private class ViewHolder {
            /**
             * 同单元格对应的列文字显示控件
             */
            TextView txt1;
            TextView txt2;
            TextView txt3;
            /**
             * 水平滚动控件
             */
            HorizontalScrollView scrollView;
            RelativeLayout rl_root;
        }

        private class OnScrollChangedListenerImp implements OnScrollChangedListener {
            ObserverHScrollView mScrollViewArg;

            public OnScrollChangedListenerImp(
                    ObserverHScrollView mScrollViewArg) {
                this.mScrollViewArg = mScrollViewArg;
            }

            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mScrollViewArg.smoothScrollTo(l, t);
            }
        }
    }

    /**
     * Per-BU bar response: a top-level "values" array whose M18004 and M19001 objects are kept,
     * followed by the same axis set-up as the trend chart but with getBarData.
     */
    private StateListener requestBUXSDataListener = new StateListener() {

        @Override
        public void onRequestSuccess(String result) {
            try {
                LogUtils.i("requestBUXSDataListener:" + result);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                JSONObject json = new JSONObject(result);
                JSONArray values = json.optJSONArray("values");
                if (values != null && values.length() > 0) {
                    buDataMap = new HashMap<String, List<BUDataValueBean>>();

                    for (int i = 0; i < values.length(); i++) {
                        JSONObject obj = values.optJSONObject(i);


                        Gson gson = new Gson();
                        Type listTypes = new TypeToken<List<BUDataValueBean>>() {
                        }.getType();

                        if (TextUtils.equals(obj.optString("measureCode"), "M18004")) {
                            List<BUDataValueBean> values1 = gson.fromJson(obj.optJSONArray("data").toString(), listTypes);
                            buDataMap.put(obj.optString("measureCode"), values1);
                        }
                        if (TextUtils.equals(obj.optString("measureCode"), "M19001")) {
                            List<BUDataValueBean> values2 = gson.fromJson(obj.optJSONArray("data").toString(), listTypes);
                            buDataMap.put(obj.optString("measureCode"), values2);
                        }
                    }
                    // The empty M19001 list lets getBarData and the bar click handler compare
                    // sizes when the response had only one series.
                    if (buDataMap.get("M19001") == null) {
                        buDataMap.put("M19001", new ArrayList<BUDataValueBean>());
                    }

                    ChartYAxisValueFormatterK yAxisValueFormatter = new ChartYAxisValueFormatterK();

                    YAxis axisLeft = bar_chart.getAxisLeft();
                    axisLeft.setLabelCount(8, false);
                    axisLeft.setValueFormatter(yAxisValueFormatter);
                    axisLeft.setPosition(YAxisLabelPosition.OUTSIDE_CHART);
                    axisLeft.setSpaceTop(15f);

                    ChartUtils.showBarChart(getActivity(), bar_chart, getBarData(getActivity(), buDataMap.get("M18004"), buDataMap.get("M19001")), yAxisValueFormatter);
                    bar_chart.setMarkerView(new MyMarkerView(getActivity(), R.layout.custom_marker_view));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRequestError(String errorMessage) {
            LogUtils.i("onRequestError:" + errorMessage);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onLoading() {
            LogUtils.i("onLoading");
        }

    };

    /**
     * 按请求参数获取数据
     */
    private void getXSData(BaseBean baseBean, StateListener requestBUXSDataListener) {
        // Common loader for BaseBean queries: it shows the dialog, wraps the listener in a state
        // helper whose views are all the root column, and queues a request whose URL
        // CRVUtils.getRequestParamsString builds from the bean. An error while building or
        // queueing is only printed.
        try {
            dialog.show();

            NetResponseListener successListener = new NetResponseListener(new NetResponseStateHelper(requestBUXSDataListener) {

                @Override
                public View getSuccessView() {
                    return layout;
                }

                @Override
                public View getLoadingView() {
                    return layout;
                }

                @Override
                public View getErrorView() {
                    return layout;
                }
            });
            VolleyUtil.getQueue(getActivity()).add(new NetRequestExcute(
                    CRVUtils.getRequestParamsString(baseBean), successListener));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 柱状图数据源
     */
    public BarData getBarData(Context context, List<BUDataValueBean> buDataList,
                              List<BUDataValueBean> buDataList2) {
        // Same alignment as getSecondBarData, but the labels are BU names and the other list is
        // matched by bu_code. Example: first list BUs P and Q and second list Q only give
        // second-series bars of 0 and value(Q).
        ArrayList<String> xVals = new ArrayList<String>();

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();

        if (buDataList != null && buDataList.size() > 0) {
            /* 返回的条数主表多次表时的情况*/
            if (buDataList.size() >= buDataList2.size()) {
                for (int i = 0; i < buDataList.size(); i++) {
                    xVals.add(buDataList.get(i).getBu_name());
                    yVals1.add(i, new BarEntry(Float.parseFloat(buDataList.get(i).getValue()), i));
                    int index = -1;
                    for (int j = 0; j < buDataList2.size(); j++) {
                        if (TextUtils.equals(buDataList2.get(j).getBu_code(), buDataList.get(i).getBu_code())) {
                            index = j;
                        }
                    }
                    if (index != -1) {
                        yVals2.add(new BarEntry(Float.parseFloat(buDataList2.get(index).getValue()), i));
                    } else {
                        yVals2.add(new BarEntry(0, i));
                    }
                }

            } else {
                for (int i = 0; i < buDataList2.size(); i++) {
                    xVals.add(buDataList2.get(i).getBu_name());
                    yVals2.add(i, new BarEntry(Float.parseFloat(buDataList2.get(i).getValue()), i));
                    int index = -1;
                    for (int j = 0; j < buDataList.size(); j++) {
                        if (TextUtils.equals(buDataList.get(j).getBu_code(), buDataList2.get(i).getBu_code())) {
                            index = j;
                        }
                    }
                    if (index != -1) {
                        yVals1.add(new BarEntry(Float.parseFloat(buDataList.get(index).getValue()), i));
                    } else {
                        yVals1.add(new BarEntry(0, i));
                    }
                }


            }
        }

        // set1 holds the first list's bars and set2 the second's; both hide value text and use
        // fixed colors from resources.
        BarDataSet set1 = new BarDataSet(yVals1, "实际");
        set1.setDrawValues(false);
        set1.setColor(context.getResources().getColor(R.color.color_17acb2));

        BarDataSet set2 = new BarDataSet(yVals2, "目标 (千元)");
        set2.setDrawValues(false);

        set2.setColor(context.getResources().getColor(R.color.color_a9dadd));

        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);

        BarData data = new BarData(xVals, dataSets);
        return data;
    }
}
