/*
 * Shows turnover days as a bar chart. For users whose role level is neither 3 nor 4 it also shows
 * a seven-day line chart for whichever BU bar is tapped. onCreateView calls addBarChart, which
 * puts the bar card into the shared LinearLayout and requests data through getKCZZData;
 * requestBUKCZZDataListener then draws per-BU bars from buDataMap, or, for role levels 3 and 4,
 * per-day bars from buDataLists. A tap stores barClickIndex before calling addLineChart, which
 * reads that index to pick the BU code, and request7KCZZDataListener draws the returned series.
 * The loading dialog is shown before each request and dismissed by whichever listener callback
 * fires.
 */
package cn.com.britevel.cre.wjbi.fragment;

import android.content.Context;
import android.graphics.Color;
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
import cn.com.britevel.cre.wjbi.chart.MyMarkerView2;
import cn.com.britevel.cre.wjbi.chart.ValueFormatterNoZero;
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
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
 * 库存周转
 */
public class KCZZFragment extends Fragment {

    private LineChart line_chart;
    private BarChart bar_chart;
    private LinearLayout layout;
    private View view, barView, lineView;
    /**
     * Keyed by measureCode; replaced on each bar response. It holds the per-BU list only for role
     * levels other than 3 and 4, and the tap handler and addLineChart read it by bar index.
     */
    private Map<String, List<BUDataValueBean>> buDataMap;
    /**
     * Daily series for role levels 3 and 4; it is reassigned only when a response entry's
     * measureCode matches, otherwise it keeps its previous value.
     */
    private List<BUDataValueBean> buDataLists;
    /**
     * Created in onCreateView and shown by getKCZZData, so addBarChart and addLineChart must not
     * run before onCreateView.
     */
    private LoadingDialog dialog;
    //编码
    private String measureCode = "M14001";
    //缓存点击的数据
    private int barClickIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The dialog must exist before addBarChart below, because getKCZZData calls dialog.show()
        // unconditionally.
        dialog = new LoadingDialog(getActivity());
        view = inflater.inflate(R.layout.fragment_layout, null);
        layout = (LinearLayout) view.findViewById(R.id.fragment_layout);
        // With no network no chart card is added at all, so the layout stays empty until the view
        // is recreated.
        if (!CRVUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
        } else {
            addBarChart(true);
        }
        return view;
    }

    //画柱状图
    private void addBarChart(boolean isLoading) {
        // Passing true always inflates a fresh card and inserts it at position 0, even if one
        // already exists; with false and an existing card, only the request below is sent again.
        if (barView == null || isLoading) {
            barView = LayoutInflater.from(getActivity()).inflate(R.layout.bar_chart_layout, null);

            ((TextView) barView.findViewById(R.id.bar_chart_target_txt)).setVisibility(View.GONE);
            ((TextView) barView.findViewById(R.id.bar_chart_unit_txt)).setText("单位（天）");
            // Role levels 3 and 4 get a single-BU daily trend title, and every other level gets a
            // per-BU comparison title; the same split drives the request in getKCZZData and the
            // parsing in requestBUKCZZDataListener.
            if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
                ((TextView) barView.findViewById(R.id.bar_chart_name_txt)).setText("最近８天库存周转天数趋势");
            } else {
                ((TextView) barView.findViewById(R.id.bar_chart_name_txt)).setText("各BU周转天数");

            }
            bar_chart = (BarChart) barView.findViewById(R.id.bar_chart);
            bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                    LogUtils.i("点击了柱状图第" + e.getXIndex() + "个区域");
                    if (!CRVUtils.isNetworkAvailable(getActivity())) {
                        Toast.makeText(getActivity(), "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
                    } else {
                        // Taps are ignored for role levels 3 and 4, whose bars are dates rather
                        // than BUs, and buDataMap stays empty for them.
                        if (Constant.ROLEINFO.ROLELEVEL != 3 && Constant.ROLEINFO.ROLELEVEL != 4) {
                            // The X index equals the list position because getBarData builds entry
                            // i from list item i. A percent sign is stripped first, so "12.5%"
                            // gives 12.5; a non-numeric value throws out of this listener.
                            float f = Float.valueOf(buDataMap.get(measureCode).get(e.getXIndex()).getValue().replace("%", ""));
                            // A zero value means the BU has no actual data, so no trend is
                            // requested and a toast is shown instead.
                            if (f != 0) {
                                // barClickIndex starts at -1, so the first tap always loads;
                                // tapping the same bar again does not send a duplicate request.
                                if (e.getXIndex() != barClickIndex) {
                                    // Must be set before addLineChart, which uses barClickIndex to
                                    // look up the BU code.
                                    barClickIndex = e.getXIndex();
                                    //点击的图统一设置到趋势图中
                                    addLineChart(buDataMap.get(measureCode).get(e.getXIndex()).getBu_name(), false);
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
            // Index 0 keeps the bar card above the line card, which addLineChart inserts at index
            // 1.
            layout.addView(barView, 0);
        }
        // Day-level request for the server date at shop level 0; role levels 3 and 4 ignore this
        // bean, because getKCZZData builds their query itself.
        BaseBean baseBean = new BaseBean();
        baseBean.setMeasureCode(measureCode);
        baseBean.setDateLevel(1);
        baseBean.setEndDate(DateUtil.serverDate);
        baseBean.setShopLevel(0);

        getKCZZData(baseBean, requestBUKCZZDataListener);
    }

    //显示折线趋势图
    private void addLineChart(String buName, boolean isLoading) {
        // The first call inflates the line card; later taps reuse it and only clear its values, so
        // a second card is not stacked. Passing true would add another card at index 1.
        if (lineView == null || isLoading) {
            lineView = LayoutInflater.from(getActivity()).inflate(R.layout.line_chart_layout, null);
            ((TextView) lineView.findViewById(R.id.line_chart_target_txt)).setVisibility(View.GONE);
            ((TextView) lineView.findViewById(R.id.line_chart_unit_txt)).setText("单位（天）");
            line_chart = (LineChart) lineView.findViewById(R.id.line_chart);
            layout.addView(lineView, 1);
        } else {
            line_chart.clearValues();
        }
        ((TextView) lineView.findViewById(R.id.line_chart_name_txt)).setText(buName + "库存周转天数7天滚动趋势");
        BaseBean baseBean = new BaseBean();
        baseBean.setMeasureCode(measureCode);
        baseBean.setDateLevel(1);
        Date date = new Date();
        // Six days back, and the end date is serverDate itself, so the range covers seven calendar
        // days counting both ends. 6*24*60*60*1000 is 518,400,000 ms, within int range.
        date.setTime(DateUtil.StringToDate(DateUtil.serverDate, "yyyyMMdd").getTime() - 6 * 24 * 60 * 60 * 1000);
        baseBean.setStartDate(DateUtil.DateToString(date, "yyyyMMdd"));
        baseBean.setEndDate(DateUtil.serverDate);
        baseBean.setShopLevel(0);
        // Relies on barClickIndex already holding the tapped position; at -1 this get would throw.
        baseBean.setShopValue(buDataMap.get(measureCode).get(barClickIndex).getBu_code());
        getKCZZData(baseBean, request7KCZZDataListener);
    }

    //发送获取库存周转数据请求
    private void getKCZZData(BaseBean baseBean, NetResponseStateHelper.NetState.StateListener stateListener) {
        // Dismissed only in onRequestError or onRequestSuccess of the listener passed in.
        dialog.show();
        // All three state views map to the same layout, so the helper never swaps between separate
        // error, loading or success views.
        NetResponseListener netResponseListener = new NetResponseListener(new NetResponseStateHelper(stateListener) {
            @Override
            public View getErrorView() {
                return layout;
            }

            @Override
            public View getLoadingView() {
                return layout;
            }

            @Override
            public View getSuccessView() {
                return layout;
            }
        });
        // For role levels 3 and 4 the passed bean is not used; the query is built by hand with the
        // user's own BUCODE as shopValue.
        if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
            Date date = new Date();
            // Seven days before serverDate, a span that fits the eight-day title set in
            // addBarChart; 7*24*60*60*1000 is 604,800,000 ms, still within int range.
            date.setTime(DateUtil.StringToDate(DateUtil.serverDate, "yyyyMMdd").getTime() - 7 * 24 * 60 * 60 * 1000);
            String url = "https://data.example:443/cn.com.britevel.cre.wjbi.data/data/getdata?" + "&dateLevel=1&measureCode=" + measureCode + "&shopLevel=0" +
                    "&shopValue=" + Constant.ROLEINFO.BUCODE + "&startDate=" + DateUtil.DateToString(date, "yyyyMMdd") + "&endDate=" + DateUtil.serverDate;
            NetRequestExcute request = new NetRequestExcute(url, netResponseListener);
            VolleyUtil.getQueue(getActivity()).add(request);
        } else {
            // For all other role levels, the bean's fields become the request through
            // CRVUtils.getRequestParamsString.
            NetRequestExcute request = new NetRequestExcute(CRVUtils.getRequestParamsString(baseBean), netResponseListener);
            VolleyUtil.getQueue(getActivity()).add(request);
        }
    }

    private NetResponseStateHelper.NetState.StateListener requestBUKCZZDataListener = new NetResponseStateHelper.NetState.StateListener() {
        @Override
        public void onLoading() {
            LogUtils.i("onLoading");
        }

        @Override
        public void onRequestError(String error) {
            LogUtils.i("onRequestError:" + error);
            // Only the dialog is closed on error; the chart keeps whatever it showed before.
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }

        @Override
        public void onRequestSuccess(String sr) {
            try {
                LogUtils.i("onRequestSuccess:" + sr);
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                final JSONObject json = new JSONObject(sr);
                // A missing or empty "values" array leaves the chart and buDataMap untouched,
                // apart from dismissing the dialog.
                JSONArray jsonArray = json.optJSONArray("values");

                if (Constant.ROLEINFO.ROLELEVEL == 3 || Constant.ROLEINFO.ROLELEVEL == 4) {
                    if (jsonArray != null && jsonArray.length() > 0) {
                        // The map is reset even for these roles, so a later tap would find no
                        // entry; taps are ignored for these levels anyway.
                        buDataMap = new HashMap<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json1 = jsonArray.optJSONObject(i);
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<BUDataValueBean>>() {
                            }.getType();
                            // Only the entry whose measureCode matches is kept; if several match,
                            // the last one wins.
                            if (TextUtils.equals(json1.optString("measureCode"), measureCode)) {
                                buDataLists = gson.fromJson(json1.optJSONArray("data").toString(), listType);
                            }
                        }

                        // If no entry matched and buDataLists was still null, getBarData2 returns
                        // null and that null is passed to showBarChart.
                        ChartUtils.showBarChart(getActivity(), bar_chart, getBarData2(getActivity(), buDataLists), null);
                        //设置点击柱状图弹出框
                        bar_chart.setMarkerView(new MyMarkerView2(getActivity(), R.layout.custom_marker_view));
                    }

                } else {
                    if (jsonArray != null && jsonArray.length() > 0) {
                        buDataMap = new HashMap<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json1 = jsonArray.optJSONObject(i);
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<BUDataValueBean>>() {
                            }.getType();
                            if (TextUtils.equals(json1.optString("measureCode"), measureCode)) {
                                // This local list shadows the buDataLists field, so the field
                                // keeps what the role-level 3/4 branch last stored.
                                List<BUDataValueBean> buDataLists = gson.fromJson(json1.optJSONArray("data").toString(), listType);
                                buDataMap.put(json1.optString("measureCode"), buDataLists);
                            }
                        }

                        // X labels here are BU names, and bar positions line up with buDataMap
                        // list positions, which the tap handler depends on.
                        ChartUtils.showBarChart(getActivity(), bar_chart, getBarData(getActivity(), buDataMap.get(measureCode), buDataMap.get("M19001")), null);
                        //设置点击柱状图弹出框
                        bar_chart.setMarkerView(new MyMarkerView2(getActivity(), R.layout.custom_marker_view));
                    }
                }

            } catch (Exception e) {
                // Any parse or chart failure lands here. The toast is guarded because the response
                // can arrive after the fragment is detached, when getActivity() returns null.
                e.printStackTrace();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
                }
            }

        }
    };
    //显示近7日的数据
    private NetResponseStateHelper.NetState.StateListener request7KCZZDataListener = new NetResponseStateHelper.NetState.StateListener() {
        @Override
        public void onLoading() {
            LogUtils.i("onLoading");
        }

        @Override
        public void onRequestError(String error) {
            LogUtils.i("onRequestError:" + error);
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
        }

        @Override
        public void onRequestSuccess(String sr) {
            try {
                LogUtils.i("onRequestSuccess:" + sr);
                if (dialog != null && dialog.isShowing()) dialog.dismiss();
                final JSONObject json = new JSONObject(sr);
                JSONArray jsonArray = json.optJSONArray("values");
                // Stays null unless some entry's measureCode matches; getLineData would then throw
                // on size(), which the catch below turns into the failure toast.
                List<BUDataValueBean> tempBUDataList = null;
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json1 = jsonArray.optJSONObject(i);
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<BUDataValueBean>>() {
                        }.getType();
                        if (TextUtils.equals(json1.optString("measureCode"), measureCode)) {
                            tempBUDataList = gson.fromJson(json1.optJSONArray("data").toString(), listType);
                        }
                    }

                    // Drawn into line_chart, so addLineChart must have run first to create or
                    // clear it.
                    ChartUtils.showLineChart(line_chart, getLineData(getActivity(), tempBUDataList));
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    public BarData getBarData2(Context context, List<BUDataValueBean> lists) {
        // Null when the response had no matching measureCode.
        if (lists == null) return null;
        //X轴数据
        ArrayList<String> xValues = new ArrayList<String>();
        //Y轴数据
        ArrayList<BarEntry> yValues = null;
        ArrayList<BarDataSet> lineDataSets = new ArrayList<>();
        BarDataSet barDataSet = null;

        //显示的Xlabels
        for (BUDataValueBean dateValueBean : lists) {
            // Labels are reformatted from yyyyMMdd to MM-dd, so a date string of another shape
            // fails inside DateUtil.
            xValues.add(DateUtil.DateToString(DateUtil.StringToDate(dateValueBean.getDate(), "yyyyMMdd"), "MM-dd"));
        }
        //显示的每一天数据
        yValues = new ArrayList<BarEntry>();
        for (int i = 0; i < lists.size(); i++) {
            // Entry i goes with label i. parseFloat does not strip a percent sign, so a value like
            // "3%" throws and the caller shows the failure toast.
            yValues.add(new BarEntry(Float.parseFloat(lists.get(i).getValue()), i));
        }
        barDataSet = new BarDataSet(yValues, "实际 (天)");
        barDataSet.setDrawValues(false);
        barDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));

        lineDataSets.add(barDataSet); // add the datasets
        BarData barData = new BarData(xValues, lineDataSets);
        return barData;
    }

    /**
     * 各BU周转天数柱状图数据源
     *
     * @param context
     */
    public BarData getBarData(Context context, List<BUDataValueBean> lists, List<BUDataValueBean> lists2) {
        //X轴数据
        ArrayList<String> xValues = new ArrayList<String>();
        //Y轴数据
        ArrayList<BarEntry> yValues = null;
        ArrayList<BarDataSet> lineDataSets = new ArrayList<>();
        BarDataSet barDataSet = null;

        //Y2轴数据
        ArrayList<BarEntry> targetyValues = null;
        BarDataSet target_barDataSet = null;
        //显示的Xlabels
        for (BUDataValueBean dateValueBean : lists) {
            // One X label per BU, in list order, so a tapped bar's X index maps straight back to
            // the bean at the same position.
            xValues.add(dateValueBean.getBu_name());
        }

        //显示的每个BU数据
        yValues = new ArrayList<BarEntry>();
        targetyValues = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            // As in getBarData2, a non-numeric value throws here and is caught in
            // requestBUKCZZDataListener.
            yValues.add(new BarEntry(Float.parseFloat(lists.get(i).getValue()), i));
        }

        //第一个图表数据
        barDataSet = new BarDataSet(yValues, "实际 (天)");
        barDataSet.setDrawValues(false);
        barDataSet.setColor(context.getResources().getColor(R.color.color_17acb2));

        target_barDataSet = new BarDataSet(targetyValues, "目标 (天)");
        target_barDataSet.setDrawValues(false);
        target_barDataSet.setColor(context.getResources().getColor(R.color.color_a9dadd));

        // Only the actual-value set goes into the chart data, so the target set built above has no
        // effect on what is drawn.
        lineDataSets.add(barDataSet); // add the datasets
        BarData barData = new BarData(xValues, lineDataSets);
        return barData;
    }

    /**
     * Builds a single line from the seven-day list: MM-dd labels and whole-day values in list
     * order.
     */
    private LineData getLineData(Context context, List<BUDataValueBean> tempBUDataList) {
        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i < tempBUDataList.size(); i++) {
            xValues.add(DateUtil.DateToString(DateUtil.StringToDate(tempBUDataList.get(i).getDate(), "yyyyMMdd"), "MM-dd"));
        }

        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < tempBUDataList.size(); i++) {
            // The cast truncates toward zero, so "7.9" plots as 7 and "-0.5" as 0.
            int value = (int) Float.parseFloat(tempBUDataList.get(i).getValue());
            // A BarEntry is used as the point; the line chart only needs its Entry value and X
            // index.
            values.add(new BarEntry(value, i));
        }

        LineDataSet set1;
        set1 = new LineDataSet(values, "实际");
        // The series colour, circles and value text all share the same hex colour as the bar
        // colour resource name suggests.
        set1.setValueFormatter(new ValueFormatterNoZero());
        set1.setLineWidth(1.5f);
        set1.setDrawCircleHole(false);
        set1.setCircleSize(4f);
        set1.setColor(Color.parseColor("#17acb2"));
        set1.setCircleColor(Color.parseColor("#17acb2"));
        set1.setValueTextColor(Color.parseColor("#17acb2"));
        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        // 加入集合
        lineDataSets.add(set1);

        return new LineData(xValues, lineDataSets);
    }

    @Override
    public void onStop() {
        // Only logs; no request is cancelled and the dialog is not dismissed when the fragment
        // stops, so callbacks can still arrive afterwards.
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
