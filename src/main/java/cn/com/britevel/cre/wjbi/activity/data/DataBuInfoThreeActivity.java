/*
 * Shows three bar charts for one buCode and bigAreaCode taken from the launching Intent, each
 * comparing the current period, the same period last week and the same period a year ago for every
 * area. Each chart is paired with a table that is hidden at first. initContentView finds the
 * views, reads the extras and sends one Volley request. The success callback decodes the JSON into
 * three bean lists held in fields. It passes those lists to getBarData, getBarData2 and
 * getBarData3, which differ only in the getter they read, and to three adapters. Image buttons
 * switch each chart with its table, and tapping a bar uses todayDataLists to find the area code
 * and open DataInfoFourActivity.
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
import cn.com.britevel.cre.wjbi.adapter.DataBuInfoSecondListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.DataBuInfoThreeBean;
import cn.com.britevel.cre.wjbi.bean.DataBuInfoThreeResult;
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

public class DataBuInfoThreeActivity extends BaseActivity {
    private View contentView;
    private BarChart bar_chart;
    private BarChart bar_chart2;
    private BarChart bar_chart3;
    private TextView time;//数据刷新时间
    private TextView part;//数据范围
    private RelativeLayout mListviewHeads1;
    private PullToRefreshListView mListView1;
    private ImageButton channelBtn1;
    /**
     * Stays false while chart 1 is the visible view and its table is hidden; channelBtn1 flips it
     * on each click. The same holds for isChannel2 and isChannel3 with their own button, chart and
     * table.
     */
    private Boolean isChannel1 = false;
    private RelativeLayout mListviewHeads2;
    private PullToRefreshListView mListView2;
    private ImageButton channelBtn2;
    private Boolean isChannel2 = false;
    private RelativeLayout mListviewHeads3;
    private PullToRefreshListView mListView3;
    private ImageButton channelBtn3;
    private Boolean isChannel3 = false;
    private LoadingDialog dialog;
    /**
     * Holds this activity as a Context for use inside the anonymous listeners, where `this` refers
     * to the listener; the adapters and showIntent use it.
     */
    private Context instance;
    private String buCode;//系列code值
    private String bigAreaCode;//大区代码
    /**
     * Only the chart tap listeners write this, just before showIntent; it is not sent with the
     * data request.
     */
    private String areaCode;//区域代码
    private Intent intent;
    private DataBuInfoSecondListNewAdapter adapter1;
    private DataBuInfoSecondListNewAdapter adapter2;
    private DataBuInfoSecondListNewAdapter adapter3;
    /**
     * All three lists start empty in initData and are replaced only by non-empty server lists.
     * Charts align them by position, so element i of each list is drawn at the x slot whose label
     * comes from todayDataLists element i.
     */
    private List<DataBuInfoThreeBean> todayDataLists;//本期数据集合
    private List<DataBuInfoThreeBean> lastWeekDataLists;//上期数据集合
    private List<DataBuInfoThreeBean> yearagoDataLists;//去年同期数据集合

    @Override
    protected View initContentView() {
        contentView = View.inflate(this,R.layout.activity_bu_data_info,null);
        // The order matters: initView must fill the view fields before initListener attaches
        // handlers to them. initData creates the dialog before getData calls dialog.show().
        initView(contentView);
        initData();
        initListener();
        return contentView;
    }

    protected void initView(View contentView) {
        time = (TextView)contentView.findViewById(R.id.time);
        part = (TextView)contentView.findViewById(R.id.part);
        bar_chart = (BarChart)contentView.findViewById(R.id.bar_chart);
        bar_chart2 = (BarChart)contentView.findViewById(R.id.bar_chart2);
        bar_chart3 = (BarChart)contentView.findViewById(R.id.bar_chart3);
        channelBtn1 = (ImageButton) contentView.findViewById(R.id.action_about1);
        mListviewHeads1 =(RelativeLayout) contentView.findViewById(R.id.head1);
        mListView1 =(PullToRefreshListView) contentView.findViewById(R.id.pull_refresh_list1);
        channelBtn2 = (ImageButton) contentView.findViewById(R.id.action_about2);
        mListviewHeads2 =(RelativeLayout) contentView.findViewById(R.id.head2);
        mListView2 =(PullToRefreshListView) contentView.findViewById(R.id.pull_refresh_list2);
        channelBtn3 = (ImageButton) contentView.findViewById(R.id.action_about3);
        mListviewHeads3 =(RelativeLayout) contentView.findViewById(R.id.head3);
        mListView3 =(PullToRefreshListView) contentView.findViewById(R.id.pull_refresh_list3);
    }

    private void initData() {
        // Created before any request, because getData shows it and both request callbacks dismiss
        // it.
        dialog = new LoadingDialog(this);
        instance = this;
        intent = getIntent();
        if (intent != null) {
            // Only buCode and bigAreaCode arrive through the Intent; areaCode is chosen later by
            // tapping a bar.
            buCode = (String) intent.getExtras().get("buCode");
            bigAreaCode = (String) intent.getExtras().get("bigAreaCode");
        }
        // Non-null empty lists let getBarData* pass their null checks and let the tap listeners'
        // size check return early, even before any data arrives.
        todayDataLists = new ArrayList<DataBuInfoThreeBean>();
        lastWeekDataLists = new ArrayList<DataBuInfoThreeBean>();
        yearagoDataLists = new ArrayList<DataBuInfoThreeBean>();
        //判断当前网络状态
        if (!(CRVUtils.isNetworkAvailable(this))) {
            // With no network, only this toast appears: no request is sent, no dialog is shown and
            // the charts receive no data.
            Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
        }else{
            // A request is sent only when both codes are non-blank; otherwise the screen stays
            // empty without any message.
            if(StringUtils.isNoBlankAndNoNull(buCode) && StringUtils.isNoBlankAndNoNull(bigAreaCode)){
                getData(requestBUKCZZDataListener,buCode,bigAreaCode);
            }
        }
    }

    //获取中区数据接口(buCode和bigAreaCode)
    private NetResponseStateHelper.NetState.StateListener requestBUKCZZDataListener = new NetResponseStateHelper.NetState.StateListener() {
        @Override
        public void onRequestSuccess(String json) {
            // The dialog is dismissed first so that it closes even when decoding or chart building
            // below throws.
            try {
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }

                if (StringUtils.isNoBlankAndNoNull(json)){
                    // JSONIC maps the body onto DataBuInfoThreeResult. The range text, update time
                    // and the three lists are all read from its getValues() object.
                    DataBuInfoThreeResult result = JSON.decode(json, DataBuInfoThreeResult.class);
                    if(result!=null){
                        if(StringUtils.isNoBlankAndNoNull(result.getValues().getDataRange())){
                            part.setText("数据范围:"+result.getValues().getDataRange());
                        }

                        if(StringUtils.isNoBlankAndNoNull(result.getValues().getLastUpdate())){
                            time.setText("数据刷新时间："+result.getValues().getLastUpdate());
                        }

                        //本期数据
                        if(result.getValues().getTodayData().size()>0){
                            todayDataLists = result.getValues().getTodayData();
                        }
                        //上周同期数据
                        if(result.getValues().getLastWeekData().size()>0){
                            lastWeekDataLists = result.getValues().getLastWeekData();
                        }
                        //上年同期数据
                        if(result.getValues().getYearagoData().size()>0){
                            yearagoDataLists =result.getValues().getYearagoData();
                        }
                    }
                }

                //第一张图
                //设置柱状图数据
                ChartUtils.showBarChart(DataBuInfoThreeActivity.this, bar_chart, getBarData(DataBuInfoThreeActivity.this,todayDataLists,lastWeekDataLists,yearagoDataLists), null);
                // Each chart gets its own marker view built from the same custom_marker_view
                // layout.
                bar_chart.setMarkerView(new MyMarkerView2(DataBuInfoThreeActivity.this, R.layout.custom_marker_view));
                // pull refresh list
                mListviewHeads1.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads1.setFocusable(true);
                mListviewHeads1.setClickable(true);
                // Every adapter receives the same three list objects. The trailing 1, 2 or 3 is
                // the only thing that tells them apart, and its effect lies inside the adapter.
                adapter1 = new DataBuInfoSecondListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists,1);
                mListView1.setAdapter(adapter1);
                // Table and header are hidden after each successful response, so the chart is what
                // the user sees first, matching the isChannel1 starting value of false.
                mListView1.setVisibility(View.GONE);
                mListviewHeads1.setVisibility(View.GONE);

                //第二张图
                //设置柱状图数据
                ChartUtils.showBarChart(DataBuInfoThreeActivity.this, bar_chart2, getBarData2(DataBuInfoThreeActivity.this,todayDataLists,lastWeekDataLists,yearagoDataLists), null);
                bar_chart2.setMarkerView(new MyMarkerView2(DataBuInfoThreeActivity.this, R.layout.custom_marker_view));
                // pull refresh list
                mListviewHeads2.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads2.setFocusable(true);
                mListviewHeads2.setClickable(true);
                adapter2 = new DataBuInfoSecondListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists,2);
                mListView2.setAdapter(adapter2);
                mListView2.setVisibility(View.GONE);
                mListviewHeads2.setVisibility(View.GONE);

                //第三张图
                //设置柱状图数据
                ChartUtils.showBarChart(DataBuInfoThreeActivity.this, bar_chart3, getBarData3(DataBuInfoThreeActivity.this,todayDataLists,lastWeekDataLists,yearagoDataLists), null);
                bar_chart3.setMarkerView(new MyMarkerView2(DataBuInfoThreeActivity.this, R.layout.custom_marker_view));
                // pull refresh list
                mListviewHeads3.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads3.setFocusable(true);
                mListviewHeads3.setClickable(true);
                adapter3 = new DataBuInfoSecondListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists,3);
                mListView3.setAdapter(adapter3);
                mListView3.setVisibility(View.GONE);
                mListviewHeads3.setVisibility(View.GONE);

            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(DataBuInfoThreeActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onRequestError(String errMessage) {
            if (dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
        }

        @Override
        public void onLoading() {
        }
    };

    /**
     * Shows the loading dialog and then queues a Volley request on the activity's shared queue.
     * The codes are appended to the query string exactly as given. The answer arrives later on the
     * listener passed in, requestBUKCZZDataListener.
     */
    private void getData(NetResponseStateHelper.NetState.StateListener listener, String buCode, String bigAreaCode) {
        dialog.show();
        //url
        String url = "https://bi.example/app/realSearch/searchAreaSumData?"
                +"buCode="+buCode
                +"&bigAreaCode="+bigAreaCode;

        // 将url转换为http实际访问的请求
        NetRequestExcute request = new NetRequestExcute(url, new NetResponseListener(
                new NetResponseStateHelper(listener) {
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
                }));

        VolleyUtil.getQueue(this).add(request);
    }

    /**
     * Builds the BarData for the third chart from the getM18035 string of each bean. It returns
     * null if any list is null. Labels come only from todayDataList, and element i of each list
     * becomes BarEntry(value, i). For example, today [A "12.5", B "3"] and lastWeek [A "10"] give
     * labels A and B. Set 0 is then (12.5,0),(3,1) and set 1 is (10,0), so B gets no last-week
     * bar.
     */
    public BarData getBarData3(Context context, List<DataBuInfoThreeBean> todayDataList, List<DataBuInfoThreeBean> lastWeekDataList, List<DataBuInfoThreeBean> yearagoDataList) {
        if (todayDataList == null) {
            return null;
        }

        if (lastWeekDataList == null) {
            return null;
        }

        if (yearagoDataList == null) {
            return null;
        }

        ArrayList<String> xVals = new ArrayList<String>(); //x轴标签集合
        // The x axis has exactly as many slots as todayDataList has elements. Extra elements in
        // the other lists get x indexes with no label.
        for (DataBuInfoThreeBean s : todayDataList) {
            xVals.add(s.getAreaName());
        }

        //本期数值组
        ArrayList<BarEntry> todayATs = new ArrayList<BarEntry>(); //某时间点的数据
        for (int i = 0; i < todayDataList.size(); i++) {
            // Float.parseFloat throws on null or non-numeric text. Inside the success callback,
            // that exception reaches its catch block and its toast.
            float valxat = Float.parseFloat(todayDataList.get(i).getM18035());
            todayATs.add(new BarEntry(valxat, i));
        }

        //上周同期数值组
        ArrayList<BarEntry> lastWeekATs = new ArrayList<BarEntry>(); //某时间点的数据
        for (int i = 0; i < lastWeekDataList.size(); i++) {
            float valxat = Float.parseFloat(lastWeekDataList.get(i).getM18035());
            lastWeekATs.add(new BarEntry(valxat, i));
        }

        //上年同期数值组
        ArrayList<BarEntry> yearagoATs = new ArrayList<BarEntry>(); //某时间点的数据
        for (int i = 0; i < yearagoDataList.size(); i++) {
            float valxat = Float.parseFloat(yearagoDataList.get(i).getM18035());
            yearagoATs.add(new BarEntry(valxat, i));
        }

        ////一个条形的所有数据类对象集合
        //本期数据
        BarDataSet bardataset = new BarDataSet(todayATs, "实际 (千元)");
        bardataset.setDrawValues(false);
        bardataset.setColor(context.getResources().getColor(R.color.color_17acb2));
        //上周同期数据
        BarDataSet bardataset1 = new BarDataSet(lastWeekATs, "实际 (千元)");
        bardataset1.setDrawValues(false);
        bardataset1.setColor(context.getResources().getColor(R.color.color_a9dadd));

        //上年同期数据
        BarDataSet bardataset2 = new BarDataSet(yearagoATs, "实际 (千元)");
        bardataset2.setDrawValues(false);
        bardataset2.setColor(context.getResources().getColor(R.color.color_17acb3));

        // Insertion order gives the data set indexes 0 = this period, 1 = last week and 2 = a year
        // ago, which the chart reports as dataSetIndex on a tap.
        ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
        //本期
        barDataSets.add(bardataset);
        //上周同期
        barDataSets.add(bardataset1);
        //上年同期
        barDataSets.add(bardataset2);

        BarData barData = new BarData(xVals, barDataSets);
        return barData;
    }

    /**
     * Builds the BarData for bar_chart2. It follows the same steps, null checks and index
     * alignment as getBarData3, but reads getM18037 from each bean.
     */
    public BarData getBarData2(Context context, List<DataBuInfoThreeBean> todayDataList, List<DataBuInfoThreeBean> lastWeekDataList, List<DataBuInfoThreeBean> yearagoDataList) {
        if (todayDataList == null) {
            return null;
        }

        if (lastWeekDataList == null) {
            return null;
        }

        if (yearagoDataList == null) {
            return null;
        }

        ArrayList<String> xVals = new ArrayList<String>(); //x轴标签集合
        for (DataBuInfoThreeBean s : todayDataList) {
            xVals.add(s.getAreaName());
        }

        //本期数值组
        ArrayList<BarEntry> todayATs = new ArrayList<BarEntry>(); //某时间点的数据
        for (int i = 0; i < todayDataList.size(); i++) {
            float valxat = Float.parseFloat(todayDataList.get(i).getM18037());
            todayATs.add(new BarEntry(valxat, i));
        }

        //上周同期数值组
        ArrayList<BarEntry> lastWeekATs = new ArrayList<BarEntry>(); //某时间点的数据
        for (int i = 0; i < lastWeekDataList.size(); i++) {
            float valxat = Float.parseFloat(lastWeekDataList.get(i).getM18037());
            lastWeekATs.add(new BarEntry(valxat, i));
        }

        //上年同期数值组
        ArrayList<BarEntry> yearagoATs = new ArrayList<BarEntry>(); //某时间点的数据
        for (int i = 0; i < yearagoDataList.size(); i++) {
            float valxat = Float.parseFloat(yearagoDataList.get(i).getM18037());
            yearagoATs.add(new BarEntry(valxat, i));
        }

        ////一个条形的所有数据类对象集合
        //本期数据
        BarDataSet bardataset = new BarDataSet(todayATs, "实际 (千元)");
        bardataset.setDrawValues(false);
        bardataset.setColor(context.getResources().getColor(R.color.color_17acb2));
        //上周同期数据
        BarDataSet bardataset1 = new BarDataSet(lastWeekATs, "实际 (千元)");
        bardataset1.setDrawValues(false);
        bardataset1.setColor(context.getResources().getColor(R.color.color_a9dadd));

        //上年同期数据
        BarDataSet bardataset2 = new BarDataSet(yearagoATs, "实际 (千元)");
        bardataset2.setDrawValues(false);
        bardataset2.setColor(context.getResources().getColor(R.color.color_17acb3));

        ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
        //本期
        barDataSets.add(bardataset);
        //上周同期
        barDataSets.add(bardataset1);
        //上年同期
        barDataSets.add(bardataset2);

        BarData barData = new BarData(xVals, barDataSets);
        return barData;
    }

    /**
     * Builds the BarData for bar_chart, the first chart. It follows the same steps as getBarData3,
     * but reads getM18001 from each bean.
     */
    public BarData getBarData(Context context, List<DataBuInfoThreeBean> todayDataList, List<DataBuInfoThreeBean> lastWeekDataList, List<DataBuInfoThreeBean> yearagoDataList) {
        if (todayDataList == null) {
            return null;
        }

        if (lastWeekDataList == null) {
            return null;
        }

        if (yearagoDataList == null) {
            return null;
        }

        ArrayList<String> xVals = new ArrayList<String>(); //x轴标签集合
        for (DataBuInfoThreeBean s : todayDataList) {
            xVals.add(s.getAreaName());
        }

        //本期数值组
        ArrayList<BarEntry> todayATs = new ArrayList<BarEntry>(); //某时间点的数据
        for (int i = 0; i < todayDataList.size(); i++) {
            float valxat = Float.parseFloat(todayDataList.get(i).getM18001());
            todayATs.add(new BarEntry(valxat, i));
        }

        //上周同期数值组
        ArrayList<BarEntry> lastWeekATs = new ArrayList<BarEntry>(); //某时间点的数据
        for (int i = 0; i < lastWeekDataList.size(); i++) {
            float valxat = Float.parseFloat(lastWeekDataList.get(i).getM18001());
            lastWeekATs.add(new BarEntry(valxat, i));
        }

        //上年同期数值组
        ArrayList<BarEntry> yearagoATs = new ArrayList<BarEntry>(); //某时间点的数据
        for (int i = 0; i < yearagoDataList.size(); i++) {
            float valxat = Float.parseFloat(yearagoDataList.get(i).getM18001());
            yearagoATs.add(new BarEntry(valxat, i));
        }

        ////一个条形的所有数据类对象集合
        //本期数据
        BarDataSet bardataset = new BarDataSet(todayATs, "实际 (千元)");
        bardataset.setDrawValues(false);
        bardataset.setColor(context.getResources().getColor(R.color.color_17acb2));
        //上周同期数据
        BarDataSet bardataset1 = new BarDataSet(lastWeekATs, "实际 (千元)");
        bardataset1.setDrawValues(false);
        bardataset1.setColor(context.getResources().getColor(R.color.color_a9dadd));

        //上年同期数据
        BarDataSet bardataset2 = new BarDataSet(yearagoATs, "实际 (千元)");
        bardataset2.setDrawValues(false);
        bardataset2.setColor(context.getResources().getColor(R.color.color_17acb3));

        ArrayList<BarDataSet> barDataSets = new ArrayList<BarDataSet>();
        //本期
        barDataSets.add(bardataset);
        //上周同期
        barDataSets.add(bardataset1);
        //上年同期
        barDataSets.add(bardataset2);

        BarData barData = new BarData(xVals, barDataSets);
        return barData;
    }


    /**
     * Attaches tap handlers to all three charts and click handlers to the three table buttons. It
     * must run after initView, because it dereferences the chart and button fields directly.
     */
    private void initListener() {
        bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // The x index is looked up in todayDataLists because the axis labels come from
                // that list. The three lists must therefore be in the same area order, and
                // a bar past the end of todayDataLists is ignored.
                if (e.getXIndex() >= todayDataLists.size())
                    return;
                // dataSetIndex is not used, so tapping the last-week or year-ago bar in slot 1
                // opens the same area as the this-period bar: todayDataLists.get(1).
                areaCode = todayDataLists.get(e.getXIndex()).getAreaCode();
                showIntent(areaCode);
            }

            @Override
            public void onNothingSelected() {

            }
        });

        bar_chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // Same lookup as chart 1. All three charts share todayDataLists for the area code,
                // whatever value their bars show.
                if (e.getXIndex() >= todayDataLists.size())
                    return;
                areaCode = todayDataLists.get(e.getXIndex()).getAreaCode();
                showIntent(areaCode);
            }

            @Override
            public void onNothingSelected() {

            }
        });

        bar_chart3.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                if (e.getXIndex() >= todayDataLists.size())
                    return;
                areaCode = todayDataLists.get(e.getXIndex()).getAreaCode();
                showIntent(areaCode);
            }

            @Override
            public void onNothingSelected() {

            }
        });

        //数据控制
        channelBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click swaps chart and table. The first click shows the table and header and
                // hides the chart, and the second click restores the chart; the flag records which
                // one is showing.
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
        //数据控制
        channelBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same switch as channelBtn1, applied to bar_chart2 and its table through
                // isChannel2.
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
        //数据控制
        channelBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same switch again, for bar_chart3 and its table through isChannel3.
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
     * 跳转到第四级详情页面
     * @param str：区域代码
     */
    private void showIntent(String str){
        // Launches only when bigAreaCode, buCode and the tapped area code are all non-blank.
        // Otherwise the tap does nothing, with no message.
        if(StringUtils.isNoBlankAndNoNull(bigAreaCode)&&StringUtils.isNoBlankAndNoNull(buCode)
                &&StringUtils.isNoBlankAndNoNull(str)){
            // This local Intent shadows the intent field, which still holds the one that started
            // this activity.
            Intent intent = new Intent();
            intent.putExtra("bigAreaCode",bigAreaCode);
            intent.putExtra("areaCode",str);
            intent.putExtra("buCode",buCode);
            // Passes on the two codes this screen received, plus the tapped area code, so the next
            // screen has all three.
            intent.setClass(instance, DataInfoFourActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void initTitle() {
        // Sets up the title bar fields inherited from BaseActivity. Back, title, comment and menu
        // areas are shown, and the finish, screening, collection and share areas are hidden.
        title_back_layout.setVisibility(View.VISIBLE);
        title_finish_layout.setVisibility(View.GONE);
        title_name_tv.setVisibility(View.VISIBLE);
        title_name_tv.setText("实时对比");
        title_screening_layout.setVisibility(View.GONE);
        title_collection_layout.setVisibility(View.GONE);
        title_comment_layout.setVisibility(View.VISIBLE);
        title_share_layout.setVisibility(View.GONE);
        title_menu_layout.setVisibility(View.VISIBLE);
    }

}
