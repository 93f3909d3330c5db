/*
 * Shows a live overview for one business unit and one area: two grouped bar charts and a pie
 * chart, each paired with a hidden table that a toggle button swaps in for it. The unit and area
 * codes come from the launching intent, and getData fetches the area's time-slice data, which
 * requestBUKCZZDataListener decodes into the shared list fields before rebuilding every chart,
 * legend and adapter from them. The screening title action calls getBu, whose listener opens a
 * picker of areas; picking one stores its code in bigAreaCode, clears the lists and calls getData
 * again. Both requests show the shared LoadingDialog before queueing on Volley, and their
 * listeners dismiss it. The area button opens DataBuInfoThreeActivity with the current codes.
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
import cn.com.britevel.cre.wjbi.adapter.DataBuSecondAdapter;
import cn.com.britevel.cre.wjbi.adapter.DataInfoListAdapter;
import cn.com.britevel.cre.wjbi.adapter.DataInfoListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.DataInfoBean;
import cn.com.britevel.cre.wjbi.bean.DataInfoResult;
import cn.com.britevel.cre.wjbi.bean.PayInfoBean;
import cn.com.britevel.cre.wjbi.bean.de.DataBuSecondBean;
import cn.com.britevel.cre.wjbi.bean.de.DataBuSecondResult;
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
 * @ClassName: DataInfoThreeActivity
 * @Description: 实时概览
 **/
public class DataInfoThreeActivity extends BaseActivity {
    private View contentView;
    /**
     * Shared by both requests: getBu and getData show it and both listeners dismiss it, so it must
     * be created in initData before any request is made.
     */
    private LoadingDialog dialog;
    // 加载页面头
    private TextView time;
    private TextView part;
    // 条状图，饼状图
    private BarChart bar_chart,bar_chart2;
    private PieChart pie_chart;
    private LinearLayout pieLegendLayout;
    private ImageButton channelBtn, channelBtn2, channelBtn3;
    private LinearLayout nameLayout;
    // ListView
    private RelativeLayout mListviewHeads, mListviewHeads2, mListviewHeads3;
    private PullToRefreshListView mListView, mListView2, mListView3;
    // 数据
    private List<DataBuSecondBean> buList;
    /**
     * These lists feed the charts and all three adapters. The success handler replaces one only
     * with a non-empty list from the response, so they are never null after initData.
     */
    private List<DataInfoBean> todayDataLists, lastWeekDataLists, yearagoDataLists;
    private List<PayInfoBean> payinfoLists;
    // adapter
    private DataInfoListAdapter adapter;
    private DataInfoListNewAdapter adapter2, adapter3;
    // intent
    private Intent intent;
    private Context instance;
    // button
    private Button departmentBtn, buBtn;
    // url
    private String bigAreaCode, buCode;
    // bol
    private Boolean isChannel = false, isChannel2 = false,
            isChannel3 = false;

    @Override
    protected View initContentView() {
        // Order matters: initData touches departmentBtn and buBtn, so initView must run first, and
        // the listeners bound in initListener need the views to exist.
        contentView = View.inflate(this, R.layout.activity_data_info, null);
        initView(contentView);
        initData();
        initListener();
        return contentView;
    }

    protected void initView(View contentView) {
        time = (TextView) contentView.findViewById(R.id.time);
        part = (TextView) contentView.findViewById(R.id.part);
        bar_chart = (BarChart) contentView.findViewById(R.id.bar_chart);
        bar_chart2 = (BarChart) contentView.findViewById(R.id.bar_chart2);
        pie_chart = (PieChart) contentView.findViewById(R.id.pie_chart);
        pieLegendLayout = (LinearLayout) contentView.findViewById(R.id.pie_chart_name_item_layout);
        channelBtn = (ImageButton) contentView.findViewById(R.id.action_about);
        nameLayout = (LinearLayout) contentView.findViewById(R.id.charts);

        mListviewHeads = (RelativeLayout) contentView.findViewById(R.id.listview_heads);
        mListView = (PullToRefreshListView) contentView.findViewById(R.id.listview);
        buBtn = (Button) contentView.findViewById(R.id.bu);
        departmentBtn = (Button) contentView.findViewById(R.id.deparment);

        channelBtn2 = (ImageButton) contentView.findViewById(R.id.action_about2);
        mListviewHeads2 = (RelativeLayout) contentView.findViewById(R.id.listview_heads2);
        mListView2 = (PullToRefreshListView) contentView.findViewById(R.id.listview2);
        channelBtn3 = (ImageButton) contentView.findViewById(R.id.action_about3);
        mListviewHeads3 = (RelativeLayout) contentView.findViewById(R.id.listview_heads3);
        mListView3 = (PullToRefreshListView) contentView.findViewById(R.id.listview3);
    }

    private void initData() {
        dialog = new LoadingDialog(DataInfoThreeActivity.this);
        instance = DataInfoThreeActivity.this;
        intent = getIntent();
        departmentBtn.setVisibility(View.GONE);
        buBtn.setText("分区域");
        // The incoming extras keys are "buCodes" and "bigAreaCodes", while showIntent passes the
        // codes on under "buCode" and "bigAreaCode".
        if (intent != null) {
            buCode = (String) intent.getExtras().get("buCodes");
            bigAreaCode = (String) intent.getExtras().get("bigAreaCodes");
        }
        // Starting the lists empty lets the chart builders and adapters run even when the first
        // response has no entries for a series.
        todayDataLists = new ArrayList<DataInfoBean>();
        lastWeekDataLists = new ArrayList<DataInfoBean>();
        yearagoDataLists = new ArrayList<DataInfoBean>();
        payinfoLists = new ArrayList<PayInfoBean>();
        buList = new ArrayList<DataBuSecondBean>();
        // check network available
        if (!CRVUtils.isNetworkAvailable(DataInfoThreeActivity.this)) {
            Toast.makeText(DataInfoThreeActivity.this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
        } else {
            // Data is requested only when both codes are non-blank; otherwise the charts stay
            // unbuilt and the header texts keep their layout values.
            if (StringUtils.isNoBlankAndNoNull(buCode) && StringUtils.isNoBlankAndNoNull(bigAreaCode)) {
                getData(requestBUKCZZDataListener, buCode, bigAreaCode);
            }
        }
    }

    /**
     * Offline, only a toast is shown and no dialog or request is started; online, the area list
     * for the current buCode is fetched and shown as a picker.
     */
    @Override
    protected void titleScreeningClick() {
        // check network available
        if (!CRVUtils.isNetworkAvailable(DataInfoThreeActivity.this)) {
            Toast.makeText(DataInfoThreeActivity.this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
        } else {
            getBu(requestBUDataListener);
        }
    }

    /**
     * The parameter shadows the buList field, and the click handler indexes this parameter, which
     * is the same list handed to the adapter, so position maps straight to the tapped area.
     */
    protected void actionAlertDialog(final List<DataBuSecondBean> buList) {
        LayoutInflater inflater = (LayoutInflater) instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.activity_bu_view, (ViewGroup) findViewById(R.id.layout_myview));
        ListView mylistview = (ListView) layout.findViewById(R.id.mylistview);
        mylistview.setAdapter(new DataBuSecondAdapter(instance, buList));
        AlertDialog.Builder mybuild = new AlertDialog.Builder(instance);
        mybuild.setView(layout);
        final AlertDialog alertDialog = mybuild.create();
        alertDialog.show();
        mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                alertDialog.dismiss();
                // Clearing first matters: the success handler keeps a list's old contents when the
                // response gives an empty series, so without this the previous area's data would
                // stay on screen.
                todayDataLists.clear();
                lastWeekDataLists.clear();
                yearagoDataLists.clear();
                payinfoLists.clear();
                // The selected area's code goes into the request and into the bigAreaCode field,
                // so showIntent uses the area whose data is shown.
                bigAreaCode = buList.get(position).getBigAreaCode();
                getData(requestBUKCZZDataListener, buCode, bigAreaCode);
                // After a reload both bar charts are shown again, their tables are hidden and
                // their toggle flags reset. This matches the state the success handler leaves
                // behind.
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
     * Handles the area-list response from getBu; it only opens the picker and does not touch the
     * charts.
     */
    private NetResponseStateHelper.NetState.StateListener requestBUDataListener = new NetResponseStateHelper.NetState.StateListener() {
        @Override
        public void onRequestSuccess(String result) {
            try {
                // 请求url后，隐藏对话框
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (StringUtils.isNoBlankAndNoNull(result)) {
                    // A parse or access failure inside this try is caught below and reported. In
                    // that case no picker appears.
                    DataBuSecondResult resultBean = JSON.decode(result, DataBuSecondResult.class);
                    if (resultBean != null) {
                        // An empty list opens no picker and shows no message, so the tap seems to
                        // do nothing.
                        if (resultBean.getValues().size() > 0) {
                            // The field is replaced by the decoded list before the picker is built
                            // from it.
                            buList = resultBean.getValues();
                            actionAlertDialog(buList);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(DataInfoThreeActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onRequestError(String error) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onLoading() {

        }
    };
    /**
     * Handles the time-slice response from getData. It fills the header texts and lists, then
     * rebuilds all three charts and their tables, leaving every table hidden.
     */
    private NetResponseStateHelper.NetState.StateListener requestBUKCZZDataListener = new NetResponseStateHelper.NetState.StateListener() {

        @Override
        public void onRequestSuccess(String result) {
            try {
                // 请求url后，隐藏对话框
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (StringUtils.isNoBlankAndNoNull(result)) {
                    DataInfoResult resultBean = JSON.decode(result, DataInfoResult.class);
                    if (resultBean != null) {
                        // Each header text changes only when the response carries a non-blank
                        // value; otherwise the previous text stays.
                        if (StringUtils.isNoBlankAndNoNull(resultBean.getValues().getDataRange())) {
                            part.setText("数据范围:"+resultBean.getValues().getDataRange());
                        }
                        if (StringUtils.isNoBlankAndNoNull(resultBean.getValues().getLastUpdate())) {
                            time.setText("数据刷新时间："+resultBean.getValues().getLastUpdate());
                        }
                        // A series is replaced only when the response has entries for it. An empty
                        // series leaves the current list: empty after a picker reset, or the
                        // earlier data otherwise.
                        if (resultBean.getValues().getTodayData().size() > 0) {
                            todayDataLists = resultBean.getValues().getTodayData();
                        }
                        if (resultBean.getValues().getLastWeekData().size() > 0) {
                            lastWeekDataLists = resultBean.getValues().getLastWeekData();
                        }
                        if (resultBean.getValues().getYearagoData().size() > 0) {
                            yearagoDataLists = resultBean.getValues().getYearagoData();
                        }
                        if (resultBean.getValues().getPayData().getPayInfo().size() > 0) {
                            payinfoLists = resultBean.getValues().getPayData().getPayInfo();
                        }
                    }
                }
                // The charts are rebuilt from the current lists even when the result string is
                // blank, so a blank response redraws the previous or cleared data.
                ChartUtils.showBarChart(DataInfoThreeActivity.this, bar_chart, getBarData(DataInfoThreeActivity.this,
                        todayDataLists, lastWeekDataLists, yearagoDataLists), null);
                bar_chart.setMarkerView(new MyMarkerView2(DataInfoThreeActivity.this, R.layout.custom_marker_view));
                // Header styling is applied again on every load; it does not depend on the data.
                mListviewHeads2.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads2.setFocusable(true);
                mListviewHeads2.setClickable(true);
                // Adapters 2 and 3 get the same three lists and differ only in the last argument,
                // which they receive as "1" or "2".
                adapter2 = new DataInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, "1");
                mListView2.setAdapter(adapter2);
                // Hiding the table here leaves bar_chart's visibility and isChannel2 alone; the
                // picker handler is what resets those after a reload.
                mListView2.setVisibility(View.GONE);
                mListviewHeads2.setVisibility(View.GONE);

                ChartUtils.showBarChart(DataInfoThreeActivity.this, bar_chart2, getBarData2(DataInfoThreeActivity.this,
                        todayDataLists, lastWeekDataLists, yearagoDataLists), null);
                bar_chart2.setMarkerView(new MyMarkerView2(DataInfoThreeActivity.this, R.layout.custom_marker_view));
                mListviewHeads3.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads3.setFocusable(true);
                mListviewHeads3.setClickable(true);
                adapter3 = new DataInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, "2");
                mListView3.setAdapter(adapter3);
                mListView3.setVisibility(View.GONE);
                mListviewHeads3.setVisibility(View.GONE);

                // getPieData also rebuilds the legend rows in pieLegendLayout as a side effect, so
                // the legend always matches the pie drawn here.
                ChartUtils.showPieChart(pie_chart, getPieData(DataInfoThreeActivity.this, pieLegendLayout, payinfoLists));
                mListviewHeads.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads.setFocusable(true);
                mListviewHeads.setClickable(true);
                adapter = new DataInfoListAdapter(instance, payinfoLists);
                mListView.setAdapter(adapter);
                mListView.setVisibility(View.GONE);
                mListviewHeads.setVisibility(View.GONE);
                // The pie side is reset to chart view on every successful load, so the next
                // channelBtn tap shows the table again.
                pie_chart.setVisibility(View.VISIBLE);
                nameLayout.setVisibility(View.VISIBLE);
                isChannel = false;

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(DataInfoThreeActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onRequestError(String error) {
            // As with the area list, errors only close the dialog.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onLoading() {
        }
    };

    /**
     * This requests the area list for the current buCode field. The loading dialog shown here is
     * dismissed in onRequestSuccess or onRequestError.
     */
    private void getBu(NetResponseStateHelper.NetState.StateListener stateListener) {
        // Shown before queueing; it is dismissed in the listener's success or error callback.
        dialog.show();
        // The helper is built only to carry stateListener to NetResponseListener; its three view
        // getters return null.
        NetResponseStateHelper stateHelper = new NetResponseStateHelper(stateListener) {
            @Override
            public View getSuccessView() {
                return null;
            }

            @Override
            public View getLoadingView() {
                return null;
            }

            @Override
            public View getErrorView() {
                return null;
            }
        };
        NetResponseListener listener = new NetResponseListener(stateHelper);
        // The buCode field is read when the request is built, so it uses whatever code the intent
        // supplied.
        NetRequestExcute excute = new NetRequestExcute(
                "https://mv.bi-host.example/cn.com.britevel.cre.wjbi/search/orglist/bigArea?buCode="+buCode,
                listener);
        VolleyUtil.getQueue(DataInfoThreeActivity.this).add(excute);
    }

    /**
     * buCode and bigAreaCode are passed in rather than read from the fields.
     */
    private void getData(NetResponseStateHelper.NetState.StateListener stateListener, String buCode, String bigAreaCode) {
        // Shown before queueing and dismissed by the listener's callbacks, the same as in getBu.
        dialog.show();
        NetResponseStateHelper stateHelper = new NetResponseStateHelper(stateListener) {
            @Override
            public View getSuccessView() {
                return null;
            }

            @Override
            public View getLoadingView() {
                return null;
            }

            @Override
            public View getErrorView() {
                return null;
            }
        };
        NetResponseListener listener = new NetResponseListener(stateHelper);
        // The two codes are appended to the query string as given; the picker path passes the
        // newly picked bigAreaCode here.
        NetRequestExcute excute = new NetRequestExcute(
                " https://mv.bi-host.example/cn.com.britevel.cre.wjbi/realSearch/bigAreaTimeSlice?buCode="+buCode+"&bigAreaCode="+bigAreaCode,
                listener);
        VolleyUtil.getQueue(DataInfoThreeActivity.this).add(excute);
    }

    /**
     * Builds the pie from each payment type's share of the summed values and rebuilds the legend
     * to match. For example, values "30" and "10" sum to 40, giving rates 75.0 and 25.0 and labels
     * "name 75.0%" and "name 25.0%". An empty list yields an empty pie and an empty legend.
     */
    public PieData getPieData(Context context, LinearLayout pieLegendLayout, List<PayInfoBean> payinfoLists) {
        // 颜色集合
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // 名称集合
        ArrayList<String> xVals = new ArrayList<String>();
        // 占比集合
        ArrayList<Entry> yVals = new ArrayList<Entry>();
        // When every value is zero, each rate is set to 0 instead of dividing by the total.
        float tolal = 0;
        for (int i = 0; i < payinfoLists.size(); i++) {
            // Float.valueOf parses each value string; a null or non-numeric value throws, and the
            // exception ends up in the success handler's catch.
            tolal += Float.valueOf(payinfoLists.get(i).getM18001()).floatValue();
        }
        // Formats with thousands grouping and one fraction digit; for example 33.333 becomes
        // "33.3" and 0 becomes "0.0".
        DecimalFormat df = new DecimalFormat("###,###,###,##0.0");
        for (int i = 0; i < payinfoLists.size(); i++) {
            // The share is computed in percent, so a single entry with a non-zero value always
            // gets 100.
            float rate = tolal == 0 ? 0f : Float.valueOf(payinfoLists.get(i).getM18001()) / tolal * 100;
            xVals.add(payinfoLists.get(i).getPayTypeName() + " " + df.format(rate) + "%");
            // The second Entry argument is the slice's x index, which ties it to the label at the
            // same position in xVals.
            Entry entry = new Entry(rate, i);
            yVals.add(entry);
            // Each channel falls in 3 to 254, because (int)(random*252) gives 0 to 251. Colors are
            // drawn anew on every call, so slices change color on each reload.
            int color = Color.rgb((int) (Math.random() * 252) + 3, (int) (Math.random() * 252) + 3, (int) (Math.random() * 252) + 3);
            colors.add(color);
        }
        // 清除上一次的图例
        pieLegendLayout.removeAllViews();
        for (int i = 0; i < xVals.size(); i++) {
            View pieLegendItem = LayoutInflater.from(context).inflate(R.layout.pie_chart_legend_item_layout, null);
            // The legend relies on colors and xVals sharing an index, which holds because both are
            // filled in the same loop.
            pieLegendItem.findViewById(R.id.pie_chart_legend_color_v).setBackgroundColor(colors.get(i));
            TextView nameTxt = (TextView) pieLegendItem.findViewById(R.id.pie_chart_legend_name_txt);
            nameTxt.setText(xVals.get(i));
            pieLegendLayout.addView(pieLegendItem);
        }
        // 数据集
        PieDataSet pieDataSet = new PieDataSet(yVals, "");
        // 设置饼块之间间距
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setDrawValues(false);
        // 饼块颜色
        pieDataSet.setColors(colors);
        // 选中时饼块的偏移距离
        pieDataSet.setSelectionShift(context.getResources().getDisplayMetrics().densityDpi / 160f);
        PieData pieData = new PieData(xVals, pieDataSet);
        return pieData;

    }

    /**
     * Same shape as getBarData, but each series reads getM18037 instead of getM18001, and the
     * result is drawn into bar_chart2. Any null list returns null, which cannot happen with the
     * fields, since they are only ever replaced by non-empty lists.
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

        // X labels come from today's list alone. Each series places its entries by its own list
        // index, so the series line up by position, not by matching time-slice text.
        ArrayList<String> xVals = new ArrayList<String>();
        for (DataInfoBean t : todayDataLists) {
            xVals.add(t.getTimeSlice());
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < todayDataLists.size(); i++) {
            // A null or non-numeric value throws here; the caller's catch turns it into the
            // failure toast.
            yVals1.add(new BarEntry(Float.valueOf(todayDataLists.get(i).getM18037()).floatValue(), i));
        }
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        for (int i = 0; i < lastWeekDataLists.size(); i++) {
            yVals2.add(new BarEntry(Float.valueOf(lastWeekDataLists.get(i).getM18037()).floatValue(), i));
        }
        ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();
        for (int i = 0; i < yearagoDataLists.size(); i++) {
            yVals3.add(new BarEntry(Float.valueOf(yearagoDataLists.get(i).getM18037()).floatValue(), i));
        }
        // 创建第一个柱子对象的集合
        BarDataSet barDataSet1 = new BarDataSet(yVals1, "实际 (千元)");
        barDataSet1.setDrawValues(false);
        barDataSet1.setColor(context.getResources().getColor(R.color.color_17acb2));
        BarDataSet barDataSet2 = new BarDataSet(yVals2, "实际 (千元)");
        barDataSet2.setDrawValues(false);
        barDataSet2.setColor(context.getResources().getColor(R.color.color_a9dadd));
        BarDataSet barDataSet3 = new BarDataSet(yVals3, "实际 (千元)");
        barDataSet3.setDrawValues(false);
        barDataSet3.setColor(context.getResources().getColor(R.color.color_17acb3));
        ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
        barDataSets.add(barDataSet1);
        barDataSets.add(barDataSet2);
        barDataSets.add(barDataSet3);
        // With three data sets, BarData groups three bars at each x index.
        BarData barData = new BarData(xVals, barDataSets);
        return barData;

    }

    /**
     * Builds bar_chart's grouped bars from the getM18001 values of the three series. It uses the
     * same null checks, label source and color order as getBarData2.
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

        // As in getBarData2, the labels come only from today's list, so a longer series has
        // entries beyond the last label.
        ArrayList<String> xVals = new ArrayList<String>();
        for (DataInfoBean t : todayDataLists) {
            xVals.add(t.getTimeSlice());
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < todayDataLists.size(); i++) {
            // A value that does not parse makes Float.valueOf throw, which aborts the whole
            // success handler.
            yVals1.add(new BarEntry(Float.valueOf(todayDataLists.get(i).getM18001()).floatValue(), i));
        }
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        for (int i = 0; i < lastWeekDataLists.size(); i++) {
            yVals2.add(new BarEntry(Float.valueOf(lastWeekDataLists.get(i).getM18001()).floatValue(), i));
        }
        ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();
        for (int i = 0; i < yearagoDataLists.size(); i++) {
            yVals3.add(new BarEntry(Float.valueOf(yearagoDataLists.get(i).getM18001()).floatValue(), i));
        }
        // 创建第一个柱子对象的集合
        BarDataSet barDataSet1 = new BarDataSet(yVals1, "实际 (千元)");
        barDataSet1.setDrawValues(false);
        barDataSet1.setColor(context.getResources().getColor(R.color.color_17acb2));
        BarDataSet barDataSet2 = new BarDataSet(yVals2, "实际 (千元)");
        barDataSet2.setDrawValues(false);
        barDataSet2.setColor(context.getResources().getColor(R.color.color_a9dadd));
        BarDataSet barDataSet3 = new BarDataSet(yVals3, "实际 (千元)");
        barDataSet3.setDrawValues(false);
        barDataSet3.setColor(context.getResources().getColor(R.color.color_17acb3));
        ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
        barDataSets.add(barDataSet1);
        barDataSets.add(barDataSet2);
        barDataSets.add(barDataSet3);
        // Returned as one grouped BarData; null is returned only by the early checks above.
        BarData barData = new BarData(xVals, barDataSets);
        return barData;

    }

    private void initListener() {
        // The area button opens the detail screen only when both codes are present; see
        // showIntent.
        buBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIntent();
            }
        });
        // Swaps the pie chart and its legend for the payment table. The success handler sets
        // isChannel to false after each load, so the first tap after a reload always shows the
        // table.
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
        // Swaps bar_chart for its table. isChannel2 is reset only by the picker handler, not by
        // the success handler.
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
        // Swaps bar_chart2 for its table, with the same reset rule for isChannel3 as for
        // isChannel2.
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

    private void showIntent() {
        // Does nothing unless both codes are non-blank. After a picker selection, bigAreaCode
        // holds the picked area, so the detail screen opens for the area being shown.
        if (StringUtils.isNoBlankAndNoNull(bigAreaCode) && StringUtils.isNoBlankAndNoNull(buCode)) {
            Intent intent = new Intent();
            // These outgoing keys drop the trailing "s" used by the keys read in initData.
            intent.putExtra("bigAreaCode", bigAreaCode);
            intent.putExtra("buCode", buCode);
            intent.setClass(instance, DataBuInfoThreeActivity.class);
            startActivity(intent);
        }
    }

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
