/*
 * Shows real-time figures for one category within a department. On start it reads buCode, deptCode
 * and catCode from the launching intent. If the network is up and all three codes are non-blank,
 * it requests time-slice data through the shared Volley queue. The success listener fills the
 * summary labels, keeps today, last-week and year-ago lists, and rebuilds two bar charts
 * (getM18001 values and getM18037 values) plus two hidden list adapters over the same lists. The
 * screening title button fetches a category list and shows it in a dialog; picking an entry clears
 * the lists, re-requests data and resets both panels to chart view, and two image buttons each
 * toggle one panel between chart and list.
 */
package cn.com.britevel.cre.wjbi.activity.data;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
import cn.com.britevel.cre.wjbi.adapter.DataCateAdapter;
import cn.com.britevel.cre.wjbi.adapter.DataDeFourInfoListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.de.DataCateBean;
import cn.com.britevel.cre.wjbi.bean.de.DataCateResult;
import cn.com.britevel.cre.wjbi.bean.de.DataDeFiveInfoResult;
import cn.com.britevel.cre.wjbi.bean.de.DataDeInSecondInfoBean;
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
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import net.arnx.jsonic.JSON;

public class DataDepartmentInfoFiveActivity extends BaseActivity {

    /**
     * Root view inflated in initContentView and handed back to BaseActivity.
     */
    private View contentView;

    private PullToRefreshListView mListView2;

    /**
     * The activity itself, set in initData and used as the Context for adapters and the category
     * dialog.
     */
    private Context instance;

    private Intent intent;

    /**
     * time and part show the response's refresh time and data range; updateTime, sy, kl, kd and
     * stl show fields of today's sum data.
     */
    private TextView time, part, sy, kl, stl, updateTime, kd;

    /**
     * bar_chart is drawn from getBarData (getM18001 values), bar_chart2 from getBarData2
     * (getM18037 values).
     */
    private BarChart bar_chart, bar_chart2;

    private LinearLayout pieLegendLayout, nameLayout;

    /**
     * channelBtn2 switches the first panel between bar_chart and mListView2; channelBtn3 switches
     * the second between bar_chart2 and mListView3.
     */
    private ImageButton channelBtn, channelBtn2, channelBtn3;

    private Button buBtn, departmentBtn;

    private RelativeLayout mListviewHeads2, mListviewHeads3;

    /**
     * Filled from intent extras and sent as query parameters; getBu uses only deptCode.
     */
    private String buCode, catCode, deptCode;

    /**
     * Replaced by the decoded category list whenever that list is non-empty.
     */
    private List<DataCateBean> buList;

    /**
     * Shown by getBu and getData before each request, dismissed in every success and error
     * callback.
     */
    private LoadingDialog dialog;

    /**
     * True while the matching panel shows its list instead of its chart; both start false and are
     * reset to false when a category is picked.
     */
    private Boolean isChannel2 = false;
    private Boolean isChannel3 = false;

    /**
     * Its time slices become the x-axis labels of both charts, so its size sets the number of bar
     * groups; replaced only when a response holds a non-empty list.
     */
    private List<DataDeInSecondInfoBean> todayDataLists;

    private List<DataDeInSecondInfoBean> lastWeekDataLists;

    private List<DataDeInSecondInfoBean> yearagoDataLists;

    /**
     * adapter2 is built with mode 1 for the first panel and adapter3 with mode 2 for the second,
     * both over the same three lists.
     */
    private DataDeFourInfoListNewAdapter adapter2;

    private DataDeFourInfoListNewAdapter adapter3;

    private PullToRefreshListView mListView3;

    @Override
    protected View initContentView() {
        // Views must be looked up before initData, because initData hides buttons and may start a
        // request whose callback writes to them; listeners are attached last.
        contentView = View.inflate(this, R.layout.activity_de_data_info, null);
        initView(contentView);
        initData();
        initListener();
        return contentView;
    }

    @Override
    protected void initTitle() {
        title_back_layout.setVisibility(View.VISIBLE);
        title_finish_layout.setVisibility(View.GONE);

        title_name_tv.setVisibility(View.VISIBLE);
        // The screening layout made visible here is what triggers titleScreeningClick.
        title_name_tv.setText("实时概览");

        title_screening_layout.setVisibility(View.VISIBLE);
        title_collection_layout.setVisibility(View.GONE);
        title_comment_layout.setVisibility(View.VISIBLE);
        title_share_layout.setVisibility(View.GONE);
        title_menu_layout.setVisibility(View.VISIBLE);

    }

    /**
     * Only looks up views; nothing is filled until a data response arrives.
     */
    protected void initView(View view) {
        time = (TextView) view.findViewById(R.id.time);
        part = (TextView) view.findViewById(R.id.part);
        bar_chart = (BarChart) view.findViewById(R.id.bar_chart);
        bar_chart2 = (BarChart) view.findViewById(R.id.bar_chart2);
        pieLegendLayout = (LinearLayout) view.findViewById(R.id.pie_chart_name_item_layout);
        channelBtn = (ImageButton) view.findViewById(R.id.action_about);
        nameLayout = (LinearLayout) view.findViewById(R.id.charts);

        buBtn = (Button) view.findViewById(R.id.bu);
        departmentBtn = (Button) view.findViewById(R.id.deparment);

        updateTime = (TextView) view.findViewById(R.id.times);
        sy = (TextView) view.findViewById(R.id.sy);//收银
        kl = (TextView) view.findViewById(R.id.kl);//客流
        kd = (TextView) view.findViewById(R.id.kd);//客单
        stl = (TextView) view.findViewById(R.id.stl);//渗透率

        channelBtn2 = (ImageButton) view.findViewById(R.id.action_about2);
        mListviewHeads2 = (RelativeLayout) view.findViewById(R.id.listview_heads2);
        mListView2 = (PullToRefreshListView) view.findViewById(R.id.mListView2);

        channelBtn3 = (ImageButton) view.findViewById(R.id.action_about3);
        mListviewHeads3 = (RelativeLayout) view.findViewById(R.id.listview_heads3);
        mListView3 = (PullToRefreshListView) view.findViewById(R.id.mListView3);
    }

    /**
     * Prepares the dialog, codes and lists, then starts the first data request when possible.
     */
    private void initData() {
        dialog = new LoadingDialog(DataDepartmentInfoFiveActivity.this);
        instance = DataDepartmentInfoFiveActivity.this;
        intent = getIntent();

        // Both selector buttons stay hidden; the category is changed only through the screening
        // dialog.
        departmentBtn.setVisibility(View.GONE);
        buBtn.setVisibility(View.GONE);

        // Each extra is read by key and cast to String; a missing key gives null, which the blank
        // check below treats as no request.
        if (intent != null) {
            buCode = (String) intent.getExtras().get("buCodes");
            deptCode = (String) intent.getExtras().get("deptCode");
            catCode = (String) intent.getExtras().get("catCode");
        }

        // Lists exist before any request, so the clear() calls and chart builders never meet null
        // here.
        this.todayDataLists = new ArrayList<>();
        this.lastWeekDataLists = new ArrayList<>();
        this.yearagoDataLists = new ArrayList<>();

        this.buList = new ArrayList<>();

        // With no network, or with any code blank, no request is sent and the charts stay empty.
        if (!CRVUtils.isNetworkAvailable(DataDepartmentInfoFiveActivity.this)) {
            Toast.makeText(DataDepartmentInfoFiveActivity.this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isNoBlankAndNoNull(buCode) && StringUtils.isNoBlankAndNoNull(deptCode) && StringUtils.isNoBlankAndNoNull(catCode)) {
            getData(requestBUKCZZDataListener, buCode, deptCode, catCode);
        }
    }

    @Override
    protected void titleScreeningClick() {
        if (!CRVUtils.isNetworkAvailable(DataDepartmentInfoFiveActivity.this)) {
            Toast.makeText(DataDepartmentInfoFiveActivity.this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
        } else {
            getBu(requestBUDataListener);
        }
    }

    /**
     * Inflates a list into an AlertDialog, shows it, and on a pick dismisses it and reloads data
     * for the chosen category; the parameter shadows the buList field.
     */
    protected void actionAlertDialog(final List<DataCateBean> buList) {
        LayoutInflater inflater = (LayoutInflater) instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.activity_bu_view,
                (ViewGroup) findViewById(R.id.layout_myview));
        ListView mListView = (ListView) layout.findViewById(R.id.mylistview);
        DataCateAdapter adapters = new DataCateAdapter(instance, buList);
        mListView.setAdapter(adapters);
        AlertDialog.Builder alert = new AlertDialog.Builder(instance);

        alert.setView(layout);

        final AlertDialog a = alert.create();
        a.show();

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                a.dismiss();
                // clear() empties the list objects that adapter2 and adapter3 also hold; if the
                // next response has empty arrays the charts are rebuilt from these empty lists.
                todayDataLists.clear();;
                lastWeekDataLists.clear();;
                yearagoDataLists.clear();;

                // The picked entry's catCode goes into the request; the catCode field keeps the
                // value read from the intent.
                getData(requestBUKCZZDataListener, buCode, deptCode, buList.get(position).getCatCode());
                // Both panels return to chart view and the flags go back to false, so the next
                // toggle tap shows the list.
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
     * Handles the category list request.
     */
    private NetResponseStateHelper.NetState.StateListener requestBUDataListener = new NetResponseStateHelper.NetState.StateListener() {

        // Only a non-empty decoded value list replaces buList and opens the dialog; an empty one
        // just closes the spinner, and any exception, such as a null value list, is caught and
        // shown as a load-failure toast.
        @Override
        public void onRequestSuccess(String result) {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                if (StringUtils.isNoBlankAndNoNull(result)) {
                    DataCateResult result2 = JSON.decode(result, DataCateResult.class);
                    if (result2 != null) {
                        if (result2.getValues().size() > 0) {
                            buList = result2.getValues();
                            actionAlertDialog(buList);
                        }

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(DataDepartmentInfoFiveActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onLoading(){

        }

        @Override
        public void onRequestError(String error) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(DataDepartmentInfoFiveActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
        }


    };

    private NetResponseStateHelper.NetState.StateListener requestBUKCZZDataListener = new NetResponseStateHelper.NetState.StateListener() {

        // Writes summary labels and replaces the three lists from the response, then rebuilds both
        // charts and both list adapters from whatever the lists hold.
        @Override
        public void onRequestSuccess(String result) {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                if (StringUtils.isNoBlankAndNoNull(result)) {
                    DataDeFiveInfoResult result2 = JSON.decode(result, DataDeFiveInfoResult.class);
                    if (result2 != null) {
                        // Each label is set only when its string is non-blank, so a blank field
                        // leaves the previous text on screen.
                        if (StringUtils.isNoBlankAndNoNull(result2.getValues().getDataRange())) {
                            part.setText("数据范围:" + result2.getValues().getDataRange());
                        }
                        if (StringUtils.isNoBlankAndNoNull(result2.getValues().getLastUpdate())) {
                            time.setText("数据刷新时间：" + result2.getValues().getLastUpdate());
                        }

                        // An empty list in the response leaves the field unchanged, so after a
                        // category pick it stays the cleared list and after the first load it
                        // stays the initial empty list.
                        if (result2.getValues().getTodayData().size() > 0) {
                            todayDataLists = result2.getValues().getTodayData();
                        }

                        if (result2.getValues().getLastWeekData().size() > 0) {
                            lastWeekDataLists = result2.getValues().getLastWeekData();
                        }

                        if (result2.getValues().getYearagoData().size() > 0) {
                            yearagoDataLists = result2.getValues().getYearagoData();
                        }

                        // A null getTodaySumData() throws here; the catch shows the failure toast
                        // and the charts below are not rebuilt.
                        if (StringUtils.isNoBlankAndNoNull(result2.getValues().getTodaySumData().getLastUpdate())) {
                            updateTime.setText("截至" + result2.getValues().getTodaySumData().getLastUpdate() + "点");
                        }
                        if (StringUtils.isNoBlankAndNoNull(result2.getValues().getTodaySumData().getM18001())) {
                            sy.setText("收银：" + result2.getValues().getTodaySumData().getM18001() + "千元");
                        }
                        if (StringUtils.isNoBlankAndNoNull(result2.getValues().getTodaySumData().getM18037())) {
                            kl.setText("客流：" + result2.getValues().getTodaySumData().getM18037() + "笔");
                        }
                        if (StringUtils.isNoBlankAndNoNull(result2.getValues().getTodaySumData().getM18035())) {
                            kd.setText("客单：" + result2.getValues().getTodaySumData().getM18035() + "元");
                        }
                        if (StringUtils.isNoBlankAndNoNull(result2.getValues().getTodaySumData().getInfiltration())) {
                            stl.setText("渗透率：" + result2.getValues().getTodaySumData().getInfiltration() + "%");
                        }
                    }
                }



                // Runs even when the result is blank or did not decode, redrawing from the current
                // lists; a non-numeric getM18001 string makes Float.parseFloat throw, skipping the
                // rest of this block.
                ChartUtils.showBarChart(DataDepartmentInfoFiveActivity.this, bar_chart, getBarData(DataDepartmentInfoFiveActivity.this, todayDataLists, lastWeekDataLists, yearagoDataLists), null);
                MyMarkerView2 mv = new MyMarkerView2(DataDepartmentInfoFiveActivity.this,
                        R.layout.custom_marker_view);
                bar_chart.setMarkerView(mv);

                // Header styling is reapplied on every response, before the list is hidden again.
                mListviewHeads2
                        .setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads2.setFocusable(true);
                mListviewHeads2.setClickable(true);
                // A fresh adapter is built on each response; the list and header are then hidden
                // so the panel starts in chart mode.
                adapter2 = new DataDeFourInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, 1);
                mListView2.setAdapter(adapter2);
                mListView2.setVisibility(View.GONE);
                mListviewHeads2.setVisibility(View.GONE);

                // Same steps as the first panel, using getBarData2 and the second list with
                // adapter mode 2.
                ChartUtils.showBarChart(DataDepartmentInfoFiveActivity.this, bar_chart2, getBarData2(DataDepartmentInfoFiveActivity.this, todayDataLists, lastWeekDataLists, yearagoDataLists), null);
                MyMarkerView2 mv2 = new MyMarkerView2(DataDepartmentInfoFiveActivity.this,
                        R.layout.custom_marker_view);
                bar_chart2.setMarkerView(mv2);

                mListviewHeads3
                        .setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads3.setFocusable(true);
                mListviewHeads3.setClickable(true);
                adapter3 = new DataDeFourInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, 2);
                mListView3.setAdapter(adapter3);
                mListView3.setVisibility(View.GONE);
                mListviewHeads3.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(DataDepartmentInfoFiveActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onLoading() {

        }

        @Override
        public void onRequestError(String error) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Toast.makeText(DataDepartmentInfoFiveActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Shows the spinner, wraps the listener in a NetResponseStateHelper whose view getters all
     * return null, and queues a category-list request for deptCode.
     */
    private void getBu(NetResponseStateHelper.NetState.StateListener listener) {
        dialog.show();
        NetResponseListener responseListener = new NetResponseListener(
                new NetResponseStateHelper(listener) {
                    @Override
                    public View getLoadingView() {
                        return null;
                    }

                    @Override
                    public View getErrorView() {
                        return null;
                    }

                    @Override
                    public View getSuccessView() {
                        return null;
                    }
                });

        NetRequestExcute requestExcute = new NetRequestExcute(
                "https://bi.example/app/search/orglist/category?deptCode=" + deptCode,
                responseListener);
        VolleyUtil.getQueue(DataDepartmentInfoFiveActivity.this).add(requestExcute);
    }

    private void getData(NetResponseStateHelper.NetState.StateListener listener,
                         String buCode, String deptCode, String catCode) {
        dialog.show();
        NetResponseListener responseListener = new NetResponseListener(
                new NetResponseStateHelper(listener) {
                    @Override
                    public View getLoadingView() {
                        return null;
                    }

                    @Override
                    public View getErrorView() {
                        return null;
                    }

                    @Override
                    public View getSuccessView() {
                        return null;
                    }
                });

        NetRequestExcute requestExcute = new NetRequestExcute(
                "https://bi.example/app/realSearch/catTimeSliceData?buCode="
                        + buCode + "&deptCode=" + deptCode + "&catCode=" + catCode,
                responseListener);
        VolleyUtil.getQueue(DataDepartmentInfoFiveActivity.this).add(requestExcute);

    }

    /**
     * Same as getBarData but plots getM18037; for example today slices "10","11" with values
     * "5","7" give labels [10, 11] and entries (5, 0), (7, 1).
     */
    public BarData getBarData2(Context context, List<DataDeInSecondInfoBean> todayData, List<DataDeInSecondInfoBean> lastWeekData, List<DataDeInSecondInfoBean> yearagoData) {
        // A null list gives a null BarData, which is passed on to ChartUtils.showBarChart.
        if (todayData == null) {
            return null;
        }
        if (lastWeekData == null) {
            return null;
        }
        if (yearagoData == null) {
            return null;
        }
        // X labels come only from todayData, so last-week and year-ago entries are matched to
        // labels by position i, not by their own time slice.
        ArrayList<String> xVals = new ArrayList<String>();
        for (DataDeInSecondInfoBean userDataBean : todayData) {
            xVals.add(userDataBean.getTimeSlice());
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < todayData.size(); i++) {
            // Each value string is parsed with Float.parseFloat; null throws NullPointerException
            // and non-numeric text throws NumberFormatException, both reaching the listener's
            // catch.
            yVals1.add(new BarEntry(Float.parseFloat(todayData.get(i).getM18037()), i));
        }

        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        for (int i = 0; i < lastWeekData.size(); i++) {
            yVals2.add(new BarEntry(Float.parseFloat(lastWeekData.get(i).getM18037()), i));
        }

        ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();
        for (int i = 0; i < yearagoData.size(); i++) {
            yVals3.add(new BarEntry(Float.parseFloat(yearagoData.get(i).getM18037()), i));
        }


        // All three sets carry the same label text and differ only in colour.
        BarDataSet set1 = new BarDataSet(yVals1, "实际 (千元)");
        set1.setDrawValues(false);
        set1.setColor(context.getResources().getColor(R.color.color_17acb2));

        BarDataSet set2 = new BarDataSet(yVals2, "实际 (千元)");
        set2.setDrawValues(false);
        set2.setColor(context.getResources().getColor(R.color.color_a9dadd));

        BarDataSet set3 = new BarDataSet(yVals3, "实际 (千元)");
        set3.setDrawValues(false);
        set3.setColor(context.getResources().getColor(R.color.color_17acb3));


        // Set order is today, last week, year ago, which fixes the order of bars inside each
        // group.
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);

        BarData data = new BarData(xVals, dataSets);

        return data;
    }

    /**
     * Builds the first chart's data: one x label per today slice and three bar sets of getM18001
     * values, today, last week and year ago, each indexed by list position.
     */
    public BarData getBarData(Context context, List<DataDeInSecondInfoBean> todayData, List<DataDeInSecondInfoBean> lastWeekData, List<DataDeInSecondInfoBean> yearagoData) {
        if (todayData == null) {
            return null;
        }
        if (lastWeekData == null) {
            return null;
        }
        if (yearagoData == null) {
            return null;
        }
        ArrayList<String> xVals = new ArrayList<String>();
        for (DataDeInSecondInfoBean userDataBean : todayData) {
            xVals.add(userDataBean.getTimeSlice());
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        // For example today values "1.5" and "2" become entries (1.5, 0) and (2.0, 1).
        for (int i = 0; i < todayData.size(); i++) {
            yVals1.add(new BarEntry(Float.parseFloat(todayData.get(i).getM18001()), i));
        }

        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        for (int i = 0; i < lastWeekData.size(); i++) {
            yVals2.add(new BarEntry(Float.parseFloat(lastWeekData.get(i).getM18001()), i));
        }

        ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();
        for (int i = 0; i < yearagoData.size(); i++) {
            yVals3.add(new BarEntry(Float.parseFloat(yearagoData.get(i).getM18001()), i));
        }


        BarDataSet set1 = new BarDataSet(yVals1, "实际 (千元)");
        set1.setDrawValues(false);
        set1.setColor(context.getResources().getColor(R.color.color_17acb2));

        BarDataSet set2 = new BarDataSet(yVals2, "实际 (千元)");
        set2.setDrawValues(false);
        set2.setColor(context.getResources().getColor(R.color.color_a9dadd));

        BarDataSet set3 = new BarDataSet(yVals3, "实际 (千元)");
        set3.setDrawValues(false);
        set3.setColor(context.getResources().getColor(R.color.color_17acb3));


        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        dataSets.add(set2);
        dataSets.add(set3);

        BarData data = new BarData(xVals, dataSets);

        return data;
    }

    /**
     * Each toggle flips its flag and swaps the visibility of one chart against its list and
     * header; the two panels are independent.
     */
    private void initListener() {
        channelBtn2.setOnClickListener(new View.OnClickListener() {//切换柱状图与列表
            @Override
            public void onClick(View v) {
                // When false, the list and header are shown and the chart hidden; when true, the
                // reverse, so every tap alternates the two views.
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

        channelBtn3.setOnClickListener(new View.OnClickListener() {//切换柱状图与列表
            @Override
            public void onClick(View v) {
                // Same toggle for the second panel, using isChannel3 and bar_chart2.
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
}
