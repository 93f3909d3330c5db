/*
 * Shows prepaid-card sales as bar charts inside one vertical container: a top chart that is
 * redrawn from a server response, and a second chart of seven daily values for one BU that appears
 * when a bar is tapped. onCreateView calls addBarChart, which builds the top chart and sends a
 * request through getYFKData; requestBUYFKDataListener parses the reply into buDataList (role
 * levels 3 and 4) or buDataMap (other levels) and draws it with getBarData2 or getBarData. For
 * other levels, a tap looks up the tapped BU in buDataMap, and addBarChart2 reuses or inserts the
 * second chart and requests that BU's days, which requestBUYFKDataListener2 draws. The click
 * handler reads buDataMap and buDataList, so a tap only has data to look up after the first
 * response has arrived.
 */
package cn.com.britevel.cre.wjbi.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean;
import cn.com.britevel.cre.wjbi.bean.BaseBean;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.chart.ChartYAxisValueFormatterK;
import cn.com.britevel.cre.wjbi.chart.MyMarkerView;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.DateUtil;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预付卡销售
 */
public class YFKFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; layout is its container, holding the top chart at index
     * 0 and the detail chart at index 1 once one has been added.
     */
    private View view;
    private LinearLayout layout;
    private BarChart bar_chart, bar_chart2;
    /**
     * Parsed lists from the last top-chart response for role levels other than 3 and 4, keyed by
     * the two measure codes. The click handler reads it to turn a bar index back into a BU.
     */
    private Map<String, List<BUDataValueBean>> buDataMap;
    /**
     * Inflated views for the two charts. A null barView2 tells addBarChart2 that the detail chart
     * still has to be inflated and inserted.
     */
    private View barView;
    private View barView2;
    /**
     * X index of the bar whose detail chart was last requested; -1 means none, so the first tap on
     * any bar loads. A second tap on the same bar sends no new request.
     */
    private int barClickIndex = -1;

    /**
     * Shown only before a detail-chart request and dismissed by either listener on success or
     * error.
     */
    private LoadingDialog dialog;
    /**
     * Two measure codes joined by a bar, sent in one request so that one reply carries both the
     * block drawn as actual and the block drawn as target.
     */
    private String measureCode = "M18091|M19006";

    // 第三级和第四级的
    private List<BUDataValueBean> buDataList = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog, view and click state are rebuilt each time the view is created, so a
        // recreated view starts with no detail chart and no selected bar.
        dialog = new LoadingDialog(getActivity());
        view = inflater.inflate(R.layout.fragment_layout, null);
        layout = (LinearLayout) view.findViewById(R.id.container);
        barView2 = null;
        barClickIndex = -1;
        // With no network at creation, neither the chart nor the request is made and the container
        // stays empty.
        if (CRVUtils.isNetworkAvailable(getActivity())) {
            addBarChart(true);
        }
        return view;
    }

    /**
     * 加入柱状图，isRefresh 为 true 时重新创建图表
     */
    private void addBarChart(boolean isRefresh) {

        // Passing true always inflates a new chart and inserts it at index 0, above any view
        // already there; passing false reuses the existing one. In both cases the request below is
        // sent again.
        if (barView == null || isRefresh) {
            barView = LayoutInflater.from(getActivity()).inflate(R.layout.bar_chart_layout, null);
            ((TextView) barView.findViewById(R.id.bar_chart_unit_txt)).setText("单位（千元）");

            // Levels 3 and 4 show the seven days of the user's own BU, so the title names that BU
            // and the target label is hidden.
            if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
                ((TextView) barView.findViewById(R.id.bar_chart_name_txt)).setText(Constant.ROLEINFO.BUNAME + "7天售卡金额");
                ((TextView) barView.findViewById(R.id.bar_chart_target_txt)).setVisibility(View.GONE);
            } else {
                ((TextView) barView.findViewById(R.id.bar_chart_name_txt)).setText("各BU预付卡销售金额");
            }

            bar_chart = (BarChart) barView.findViewById(R.id.bar_chart);
            bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry entry, int i, Highlight highlight) {
                    LogUtils.i("点击了柱状图第" + entry.getXIndex() + "个区域");
                    if (!CRVUtils.isNetworkAvailable(getActivity())) {
                        Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {

                            String valueTemp = buDataList.get(entry.getXIndex()).getValue();//得到值

                            String buCode = buDataList.get(entry.getXIndex()).getBu_code();//得到BUCODE
                            String buName = buDataList.get(entry.getXIndex()).getBu_name();//得到BUNAME

                        } else {

                            String valueTemp = "0";//得到值

                            String buCode ="";//得到BUCODE
                            String buName = "";//得到BUNAME

                            // getBarData takes its x axis from the longer of the two lists, with
                            // ties going to M18091, so the tapped index points straight into
                            // M18091 in that case. Otherwise the axis follows M19006, and the
                            // M18091 row is found by matching bu_code, the last match winning.
                            if (buDataMap.get("M18091").size() >= buDataMap.get("M19006").size()) {
                                valueTemp = buDataMap.get("M18091").get(entry.getXIndex()).getValue();//得到值

                                buCode = buDataMap.get("M18091").get(entry.getXIndex()).getBu_code();//得到BUCODE
                                buName = buDataMap.get("M18091").get(entry.getXIndex()).getBu_name();//得到BUNAME
                            } else {
                                // Example: M18091 holds BUs B and C, and M19006 holds A, B and C.
                                // Tapping index 0 finds A in M19006 and no match in M18091, so
                                // valueTemp stays "0" and the toast below is shown instead of a
                                // request.
                                for (int i1 = 0; i1 < buDataMap.get("M18091").size(); i1++) {
                                    if (TextUtils.equals(buDataMap.get("M18091").get(i1).getBu_code(), buDataMap.get("M19006").get(entry.getXIndex()).getBu_code())) {
                                        valueTemp = buDataMap.get("M18091").get(i1).getValue();//得到值

                                        buCode = buDataMap.get("M18091").get(i1).getBu_code();//得到BUCODE
                                        buName = buDataMap.get("M18091").get(i1).getBu_name();//得到BUNAME
                                    }
                                }
                            }

                            // A percent sign is stripped before parsing, so "0%" also counts as no
                            // data. A value that is not numeric throws here.
                            if (Float.valueOf(valueTemp.replace("%", "")) != 0) {
                                if (entry.getXIndex() != barClickIndex) {
                                    barClickIndex = entry.getXIndex();

                                    // Any view at index 2 of the container is removed before the
                                    // detail chart is refreshed.
                                    if (layout.getChildAt(2) != null) {
                                        layout.removeViewAt(2);
                                    }
                                    addBarChart2(buCode, buName, false);
                                }
                            } else {
                                Toast.makeText(getActivity(), "该BU没有实际数据", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }

                @Override
                public void onNothingSelected() {
                    LogUtils.i("没有选中的区域");
                }
            });
            // Index 0 keeps this chart above the detail chart, which addBarChart2 inserts at index
            // 1.
            layout.addView(barView, 0);
        }

        BaseBean bean = new BaseBean();
        bean.setMeasureCode(measureCode);
        // The request covers all shops at date level 1 and sets only an end date, taken from
        // DateUtil.serverDate.
        bean.setDateLevel(1);

        bean.setEndDate(DateUtil.serverDate);

        bean.setShopLevel(0);

        getYFKData(bean, requestBUYFKDataListener);
    }

    /**
     * @param shopCode BU code
     * @param buName BU name
     * @param isRefresh 是否重新创建图表
     */
    private void addBarChart2(final String shopCode, final String buName, final boolean isRefresh) {
        // The detail view is inflated and inserted only once. Later taps keep the same view and
        // only clear the chart's old values before the new reply is drawn.
        if (barView2 == null || isRefresh) {
            barView2 = LayoutInflater.from(getActivity()).inflate(R.layout.bar_chart_layout, null);
            ((TextView) barView2.findViewById(R.id.bar_chart_target_txt)).setVisibility(View.GONE);
            ((TextView) barView2.findViewById(R.id.bar_chart_unit_txt)).setText("单位（千元）");

            bar_chart2 = (BarChart) barView2.findViewById(R.id.bar_chart);

            layout.addView(barView2, 1);
        } else {
            bar_chart2.clearValues();
        }

        ((TextView) barView2.findViewById(R.id.bar_chart_name_txt)).setText(buName + "7天售卡金额");

        BaseBean bean = new BaseBean();
        bean.setMeasureCode("M18091");
        bean.setDateLevel(1);
        Date date = new Date();
        // Six days in milliseconds is 518,400,000, which still fits in an int. Subtracting it from
        // serverDate gives a start date whose span to the end date covers seven days, counting
        // both ends.
        date.setTime(DateUtil.StringToDate(DateUtil.serverDate, "yyyyMMdd").getTime() - 1000 * 60 * 60 * 24 * 6);
        bean.setStartDate(DateUtil.DateToString(date, "yyyyMMdd")); // 7天之前
        bean.setEndDate(DateUtil.serverDate);
        bean.setShopLevel(0);

        // Restricts the request to the BU that was tapped.
        bean.setShopValue(shopCode);

        dialog.show();

        getYFKData(bean, requestBUYFKDataListener2);
    }

    /**
     * 请求预付卡数据
     * 
     * @param bean 数据要求 bean
     */
    private void getYFKData(BaseBean bean, NetResponseStateHelper.NetState.StateListener stateListener) {

        // The helper forwards the response states to the given listener. All three of its views
        // are the whole container, so loading, error and success all refer to the same view.
        NetResponseListener responseListener = new NetResponseListener(new NetResponseStateHelper(stateListener) {
            @Override
            public View getLoadingView() {
                return layout;
            }

            @Override
            public View getErrorView() {
                return layout;
            }

            @Override
            public View getSuccessView() {
                return layout;
            }
        });

        // For levels 3 and 4 the bean is not used. The request string is built by hand for the
        // user's BUCODE over the same seven-day window as addBarChart2; other levels send the
        // bean's fields through CRVUtils.getRequestParamsString.
        if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
            Date date = new Date();
            date.setTime(DateUtil.StringToDate(DateUtil.serverDate, "yyyyMMdd").getTime() - 1000 * 60 * 60 * 24 * 6);
            NetRequestExcute excute = new NetRequestExcute("https://mv.example:443/cn.com.britevel.cre.wjbi.data/data/getdata?&dateLevel=1&measureCode=M18091&shopLevel=0&shopValue="
                    + Constant.ROLEINFO.BUCODE + "&startDate=" + DateUtil.DateToString(date, "yyyyMMdd") + "&endDate="
                    + DateUtil.serverDate, responseListener);
            VolleyUtil.getQueue(getActivity()).add(excute);
        } else {
            VolleyUtil.getQueue(getActivity()).add(new NetRequestExcute(CRVUtils.getRequestParamsString(bean), responseListener));
        }
    }

    private NetResponseStateHelper.NetState.StateListener requestBUYFKDataListener = new NetResponseStateHelper.NetState.StateListener() {
        @Override
        public void onLoading() {
            LogUtils.i("onLoading");
        }

        @Override
        public void onRequestError(String responseData) {
            LogUtils.e("onRequestError:" + responseData);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onRequestSuccess(String responseData) {
            try {
                // The dialog is dismissed on every reply, even though the first request is sent
                // without showing it.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Any parse or drawing exception is caught below, printed and reported with a short
                // message. The chart then keeps whatever it showed before.
                JSONObject rootObj = new JSONObject(responseData);
                if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {

                    JSONArray array = rootObj.optJSONArray("values");
                    // An absent or empty values array leaves the chart and the stored lists as
                    // they were, with no message.
                    if (array != null && array.length() > 0) {

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.optJSONObject(i);
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<BUDataValueBean>>() {
                            }.getType();
                            // Only the M18091 block is kept. If several blocks carry that code,
                            // the last one wins; if none does, buDataList keeps its earlier value.
                            if (TextUtils.equals(obj.optString("measureCode"), "M18091")) {
                                buDataList = gson.fromJson(obj.optJSONArray("data").toString(), type);
                            }
                        }

                        ChartYAxisValueFormatterK axisFormatter = new ChartYAxisValueFormatterK();
                        YAxis yLeft = bar_chart.getAxisLeft();
                        // At most eight labels, not forced. Labels are drawn outside the chart,
                        // with 15 percent free space above the tallest bar. The same formatter is
                        // passed to ChartUtils for display.
                        yLeft.setLabelCount(8, false);
                        yLeft.setValueFormatter(axisFormatter);
                        yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                        yLeft.setSpaceTop(15f);

                        ChartUtils.showBarChart(getActivity(), bar_chart, getBarData2(getActivity(), buDataList), axisFormatter);
                        bar_chart.setMarkerView(new MyMarkerView(getActivity(), R.layout.custom_marker_view));

                    }
                } else {
                    JSONArray array = rootObj.optJSONArray("values");
                    if (array != null && array.length() > 0) {
                        // The map is rebuilt for every response. A missing target block is stored
                        // as an empty list.
                        buDataMap = new HashMap<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.optJSONObject(i);
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<BUDataValueBean>>() {
                            }.getType();
                            if (TextUtils.equals(obj.optString("measureCode"), "M18091")) {
                                List<BUDataValueBean> buDataList = gson.fromJson(obj.optJSONArray("data").toString(), type);
                                List<BUDataValueBean> buDataList2 = gson.fromJson(obj.optJSONArray("data").toString(), type);
                                buDataMap.put(obj.optString("measureCode"), buDataList2);
                            }
                            if (TextUtils.equals(obj.optString("measureCode"), "M19006")) {
                                List<BUDataValueBean> buDataList = gson.fromJson(obj.optJSONArray("data").toString(), type);
                                buDataMap.put(obj.optString("measureCode"), buDataList);
                            }
                        }
                        // An absent M19006 block becomes an empty list, so the size comparisons
                        // here and in the click handler have a list to measure. No such default is
                        // set for M18091.
                        if (buDataMap.get("M19006") == null) {
                            buDataMap.put("M19006", new ArrayList<BUDataValueBean>());
                        }

                        ChartYAxisValueFormatterK axisFormatter = new ChartYAxisValueFormatterK();
                        YAxis yLeft = bar_chart.getAxisLeft();
                        yLeft.setLabelCount(8, false);
                        yLeft.setValueFormatter(axisFormatter);
                        yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                        yLeft.setSpaceTop(15f);

                        ChartUtils.showBarChart(getActivity(), bar_chart,
                                getBarData(getActivity(), buDataMap.get("M18091"), buDataMap.get("M19006")), axisFormatter);
                        bar_chart.setMarkerView(new MyMarkerView(getActivity(), R.layout.custom_marker_view));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (getActivity() != null) {
                    // The toast is skipped once the fragment has no activity, since a reply can
                    // arrive after it has been detached.
                    Toast.makeText(getActivity(), "数据加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Handles replies for the detail chart. It draws into bar_chart2, keeps its parsed list local
     * and shows no toast on failure, only printing the exception.
     */
    private NetResponseStateHelper.NetState.StateListener requestBUYFKDataListener2 = new NetResponseStateHelper.NetState.StateListener() {
        @Override
        public void onLoading() {
            LogUtils.i("onLoading");
        }

        @Override
        public void onRequestError(String responseData) {
            LogUtils.i("onRequestError:" + responseData);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onRequestSuccess(String responseData) {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                JSONObject rootObj = new JSONObject(responseData);
                JSONArray array = rootObj.optJSONArray("values");
                if (array != null && array.length() > 0) {
                    // Stays null if no M18091 block is present, in which case getBarData2 returns
                    // null and that null is passed on to ChartUtils.
                    List<BUDataValueBean> buDataList = null;

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.optJSONObject(i);
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<BUDataValueBean>>() {
                        }.getType();
                        if (TextUtils.equals(obj.optString("measureCode"), "M18091")) {
                            buDataList = gson.fromJson(obj.optJSONArray("data").toString(), type);
                        }
                    }

                    ChartYAxisValueFormatterK axisFormatter = new ChartYAxisValueFormatterK();
                    // The axis setup matches the top chart, so both charts scale and label in the
                    // same way.
                    YAxis yLeft = bar_chart2.getAxisLeft();
                    yLeft.setLabelCount(8, false);
                    yLeft.setValueFormatter(axisFormatter);
                    yLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                    yLeft.setSpaceTop(15f);

                    ChartUtils.showBarChart(getActivity(), bar_chart2, getBarData2(getActivity(), buDataList), axisFormatter);
                    bar_chart2.setMarkerView(new MyMarkerView(getActivity(), R.layout.custom_marker_view));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 各BU实际与目标对比数据
     * 
     * @param buDataList 实际 BU 数据
     * @param targetDataList 任务BU 数据
     * @return 实际 + 目标 两组柱状数据
     */
    public BarData getBarData(Context context, List<BUDataValueBean> buDataList, List<BUDataValueBean> targetDataList) {

        // The two entry lists stay index-aligned with xVals: entry i of each set belongs to the BU
        // named at x position i.
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> yVals2 = new ArrayList<>();
        // A null or empty actual list gives two empty sets over an empty axis. When the actual
        // list is not empty, targetDataList must be non-null, because its size is read next.
        if (buDataList != null && buDataList.size() > 0) {

            // The longer list decides the x axis and its order, so BUs present in only one list
            // still get a slot.
            if (buDataList.size() >= targetDataList.size()) {
                for (int i = 0; i < buDataList.size(); i++) {
                    xVals.add(buDataList.get(i).getBu_name());
                    yVals1.add(i, new BarEntry(Float.parseFloat(buDataList.get(i).getValue()), i));
                    int index = -1;
                    // The scan does not stop at the first match, so a repeated bu_code takes the
                    // last matching value.
                    for (int j = 0; j < targetDataList.size(); j++) {
                        if (TextUtils.equals(targetDataList.get(j).getBu_code(), buDataList.get(i).getBu_code())) {
                            index = j;
                        }
                    }
                    if (index != -1) {
                        yVals2.add(new BarEntry(Float.parseFloat(targetDataList.get(index).getValue()), i));
                    } else {
                        // BUs with no target row get a zero-height target bar, which keeps both
                        // sets the same length. Example: actual A, B, C and target B, C give
                        // targets 0, B and C at indexes 0 to 2.
                        yVals2.add(new BarEntry(0, i));
                    }

                }
            } else {
                // Mirror of the branch above, used when the target list is strictly longer. A BU
                // with no actual row gets an actual bar of 0.
                for (int i = 0; i < targetDataList.size(); i++) {
                    xVals.add(targetDataList.get(i).getBu_name());
                    yVals2.add(i, new BarEntry(Float.parseFloat(targetDataList.get(i).getValue()), i));
                    int index = -1;
                    for (int j = 0; j < buDataList.size(); j++) {
                        if (TextUtils.equals(buDataList.get(j).getBu_code(), targetDataList.get(i).getBu_code())) {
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

        // The actual set is added first and the target set second, so they appear in that order in
        // the legend.
        BarDataSet set1 = new BarDataSet(yVals1, "实际");
        set1.setDrawValues(false);
        set1.setColor(context.getResources().getColor(R.color.color_17acb2));
        BarDataSet set2 = new BarDataSet(yVals2, "目标 (千元)");
        set2.setDrawValues(false);
        set2.setColor(context.getResources().getColor(R.color.color_a9dadd));
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        BarData data = new BarData(xVals, dataSets);

        return data;
    }

    /**
     * 最近 7 天销售额
     */
    public BarData getBarData2(Context context, List<BUDataValueBean> detailDataList) {
        // A null list returns null rather than an empty BarData.
        if (detailDataList == null) {
            return null;
        }
        ArrayList<String> xVals = new ArrayList<>();
        for (BUDataValueBean detailData : detailDataList) {
            // Each date must parse as yyyyMMdd and is relabelled MM-dd, so a value ending in 0105
            // shows as "01-05". The bars keep the order in which the server listed them.
            xVals.add(DateUtil.DateToString(DateUtil.StringToDate(detailData.getDate(), "yyyyMMdd"), "MM-dd"));
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < detailDataList.size(); i++) {
            // Values are parsed as floats; a value that is not numeric throws
            // NumberFormatException, which both listeners catch.
            yVals1.add(new BarEntry(Float.parseFloat(detailDataList.get(i).getValue()), i));
        }

        BarDataSet set1 = new BarDataSet(yVals1, "实际 (千元)");
        set1.setDrawValues(false);
        set1.setColor(context.getResources().getColor(R.color.color_17acb2));
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(xVals, dataSets);

        return data;
    }

    @Override
    public void onStop() {
        // Prints a marker to standard output before the normal stop handling. The other lifecycle
        // overrides only call through to Fragment.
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
}
