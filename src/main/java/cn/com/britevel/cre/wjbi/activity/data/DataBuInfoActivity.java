/*
 * Builds a screen that compares business units. A single network request fetches today, last-week
 * and year-ago rows, and the reply fills three bar charts and three tables. initContentView binds
 * the views first, then starts the request, then attaches the listeners, because both the response
 * callback and the listeners write to those bound views. The three row lists are fields shared by
 * the chart builders, the table adapters and the bar tap handlers. Each section can swap its chart
 * for its table, and tapping a bar opens DataInfoSecondActivity for that unit's buCode.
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
import cn.com.britevel.cre.wjbi.adapter.DataDepartmentInfoListNewAdapter;
import cn.com.britevel.cre.wjbi.bean.DataBuInfoBean;
import cn.com.britevel.cre.wjbi.bean.DataBuInfoResult;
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
 * Views are created in initContentView, which the base class is expected to call. The title bar is
 * set up separately in initTitle using views inherited from BaseActivity.
 */
public class DataBuInfoActivity extends BaseActivity {

    private View contentView;
    private TextView time;
    private TextView part;
    /**
     * The sections are filled as follows: bar_chart plots getM18001, bar_chart2 plots getM18037
     * and bar_chart3 plots getM18035. Each chart is paired with the button, header and list that
     * share its suffix.
     */
    private BarChart bar_chart, bar_chart2, bar_chart3;

    private ImageButton channelBtn1,channelBtn2,channelBtn3;
    private RelativeLayout mListviewHeads1,mListviewHeads2,mListviewHeads3;
    private PullToRefreshListView mListView1,mListView2,mListView3;
    private LoadingDialog dialog;
    private String buCode;
    /**
     * These are per-section toggles. false means the chart is showing and the table is hidden,
     * which matches the state that onRequestSuccess leaves. true means the table is showing.
     */
    private Boolean isChannel1=false,isChannel2=false,isChannel3=false;

    private DataDepartmentInfoListNewAdapter adapter1,adapter2,adapter3;

    private Context instance;
    /**
     * todayDataLists also sets the x-axis labels and maps each tapped bar back to a unit, so its
     * order decides what a tap opens.
     */
    private List<DataBuInfoBean> todayDataLists,lastWeekDataLists,yearagoDataLists;

    @Override
    protected View initContentView() {
        // The layout is inflated without a parent and returned for the base class to attach.
        contentView = View.inflate(this, R.layout.activity_bu_data_info, null);
        // This order matters. initData can show the dialog and start the request, and initListener
        // attaches listeners to buttons and charts, so the fields must already be bound by
        // initView.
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
        bar_chart3 = (BarChart) contentView.findViewById(R.id.bar_chart3);

        channelBtn1 = (ImageButton) contentView.findViewById(R.id.action_about1);
        mListviewHeads1 = (RelativeLayout) contentView.findViewById(R.id.head1);
        mListView1 = (PullToRefreshListView) contentView.findViewById(R.id.deps_comparelist1);
        channelBtn2 = (ImageButton) contentView.findViewById(R.id.action_about2);
        mListviewHeads2 = (RelativeLayout) contentView.findViewById(R.id.head2);
        mListView2 = (PullToRefreshListView) contentView.findViewById(R.id.deps_comparelist2);
        channelBtn3 = (ImageButton) contentView.findViewById(R.id.action_about3);
        mListviewHeads3= (RelativeLayout) contentView.findViewById(R.id.head3);
        mListView3= (PullToRefreshListView) contentView.findViewById(R.id.deps_comparelist3);

    }

    /**
     * This runs once from initContentView. It creates the dialog that getData shows and sets the
     * shared list fields.
     */
    private void initData() {
        dialog = new LoadingDialog(this);
        instance = this;
        // The lists start non-null and empty, and onRequestSuccess only replaces them with
        // non-empty lists. So when this class calls the getBarData methods, they never reach their
        // null returns.
        todayDataLists = new ArrayList<>();
        lastWeekDataLists = new ArrayList<>();
        yearagoDataLists = new ArrayList<>();

        // With no network, a toast is shown and no request is sent. Charts, markers and adapters
        // are set only in onRequestSuccess, so they stay unset and the channel buttons toggle
        // tables that have no adapter.
        if (!CRVUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT).show();
        } else {
            getData(requestBUKCZZDataListener);
        }

    }

    /**
     * This callback serves the one request made by getData. It dismisses the dialog, decodes the
     * reply into the shared lists and rebuilds all three sections.
     */
    private NetResponseStateHelper.NetState.StateListener requestBUKCZZDataListener = new NetResponseStateHelper.NetState.StateListener() {


        @Override
        public void onRequestError(String errorMsg) {
            // On error the dialog is closed but no message appears, and the charts and tables are
            // left unbuilt.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void onRequestSuccess(String result) {
            try {
                // The dialog is dismissed before any parsing, so a failure further down still
                // closes it.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A blank or null reply skips decoding but still goes on to build the charts below
                // from the current lists. On first load those lists are the empty ones from
                // initData.
                if (StringUtils.isNoBlankAndNoNull(result)) {
                    DataBuInfoResult dataInfoResult = JSON.decode(result,
                            DataBuInfoResult.class);
                    if (dataInfoResult != null) {
                        // getValues() is dereferenced without a null check. A reply with no values
                        // object throws here and ends up in the catch block.
                        if(StringUtils.isNoBlankAndNoNull(dataInfoResult.getValues().getDataRange())){
                            part.setText("数据范围:"+ dataInfoResult.getValues().getDataRange());
                        }
                        if(StringUtils.isNoBlankAndNoNull(dataInfoResult.getValues().getLastUpdate())){
                            time.setText("数据刷新时间："+dataInfoResult.getValues().getLastUpdate());
                        }
                        // A list is replaced only when the response carries a non-empty one. An
                        // empty list from the server leaves the previous contents in place, which
                        // on first load is the empty list from initData. A null values object or a
                        // null list throws here, and the catch below reports it with a message.
                        if (dataInfoResult.getValues().getTodayData().size() > 0) {
                            todayDataLists = dataInfoResult.getValues().getTodayData();
                        }
                        if (dataInfoResult.getValues().getLastWeekData().size() > 0) {
                            lastWeekDataLists = dataInfoResult.getValues().getLastWeekData();
                        }
                        if (dataInfoResult.getValues().getYearagoData().size() > 0) {
                            yearagoDataLists = dataInfoResult.getValues().getYearagoData();
                        }
                    }
                }

                // Chart building happens outside the decode branch, so it runs for every
                // successful reply. Float.parseFloat inside the builders throws on a null or
                // non-numeric field, which also lands in the catch block.
                ChartUtils.showBarChart(DataBuInfoActivity.this, bar_chart, getBarData(DataBuInfoActivity.this,todayDataLists,lastWeekDataLists,yearagoDataLists), null);
                bar_chart.setMarkerView(new MyMarkerView2(DataBuInfoActivity.this, R.layout.custom_marker_view));
                // The header keeps the table header colour and is made focusable and clickable,
                // presumably so touches on it do not pass through.
                mListviewHeads1.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads1.setFocusable(true);
                mListviewHeads1.setClickable(true);
                // The adapter mode number matches the chart, so mode 1 pairs with the getM18001
                // chart. All three adapters receive the same three list references held in the
                // fields.
                adapter1 = new DataDepartmentInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, 1);
                mListView1.setAdapter(adapter1);
                // The table and its header start hidden to match isChannel1 being false, so the
                // first button press reveals them.
                mListView1.setVisibility(View.GONE);
                mListviewHeads1.setVisibility(View.GONE);
                ChartUtils.showBarChart(DataBuInfoActivity.this, bar_chart2, getBarData2(DataBuInfoActivity.this,todayDataLists,lastWeekDataLists,yearagoDataLists), null);
                bar_chart2.setMarkerView(new MyMarkerView2(DataBuInfoActivity.this, R.layout.custom_marker_view));
                mListviewHeads2.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads2.setFocusable(true);
                mListviewHeads2.setClickable(true);
                adapter2 = new DataDepartmentInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, 2);
                mListView2.setAdapter(adapter2);
                mListView2.setVisibility(View.GONE);
                mListviewHeads2.setVisibility(View.GONE);
                ChartUtils.showBarChart(DataBuInfoActivity.this, bar_chart3, getBarData3(DataBuInfoActivity.this,todayDataLists,lastWeekDataLists,yearagoDataLists), null);
                bar_chart3.setMarkerView(new MyMarkerView2(DataBuInfoActivity.this, R.layout.custom_marker_view));
                mListviewHeads3.setBackgroundColor(getResources().getColor(R.color.table_header));
                mListviewHeads3.setFocusable(true);
                mListviewHeads3.setClickable(true);
                adapter3 = new DataDepartmentInfoListNewAdapter(instance, todayDataLists, lastWeekDataLists, yearagoDataLists, 3);
                mListView3.setAdapter(adapter3);
                mListView3.setVisibility(View.GONE);
                mListviewHeads3.setVisibility(View.GONE);

            }catch (Exception e){
                // Any exception in decoding or building shows a toast. Views set up before the
                // failing step keep their new state, and later sections stay unbuilt.
                e.printStackTrace();
                Toast.makeText(DataBuInfoActivity.this, "数据加载失败，请稍后重试。", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * This sends one request to the fixed endpoint and routes its outcome to stateListener. The
     * response triggers no other follow-up call.
     */
    private void getData(NetResponseStateHelper.NetState.StateListener stateListener) {
        // The dialog is shown here and dismissed in both the success and error callbacks of
        // requestBUKCZZDataListener.
        dialog.show();
        NetResponseListener requestListener = new NetResponseListener(
                new NetResponseStateHelper(stateListener) {

                    // No success, loading or error views are supplied, so only the stateListener
                    // callbacks react to the request.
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
                });

        // The request goes through the shared Volley queue. Volley delivers results on the main
        // thread, which lets the callbacks touch views directly.
        VolleyUtil.getQueue(this).add(new NetRequestExcute(
                "https://bi.example/wjbi/realSearch/searchBuSumData", requestListener));
    }

    /**
     * This builds the data for bar_chart3 from getM18035 of each row. It returns null if any list
     * is null. Otherwise it returns three datasets in the order today, last week, year ago.
     */
    public BarData getBarData3(Context context, List<DataBuInfoBean> todyList, List<DataBuInfoBean> lastweekList,List<DataBuInfoBean> yearagoList) {
        if (todyList ==null){
            return null;
        }
        if(lastweekList==null){
            return null;
        }
        if(yearagoList==null) {
            return null;
        }

        /** x轴显示的数据 */
        ArrayList<String> xValues = new ArrayList<String>();
        for (DataBuInfoBean data : todyList) {
            xValues.add(data.getBuName());
        }

        /** y轴的数据 */
        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
        for (int i = 0; i < todyList.size(); i++) {
            // Entry i goes at x index i. For example, a today list of [A, B, C] gives entries at
            // 0, 1 and 2 under labels A, B and C.
            yValues.add(new BarEntry(Float.parseFloat(todyList.get(i).getM18035()), i));
        }
        ArrayList<BarEntry> yValues1 = new ArrayList<BarEntry>();
        for (int i = 0; i < lastweekList.size(); i++) {
            // A list shorter than today's leaves the later labels with no bar for that dataset.
            // For example, two last-week rows fill only x indexes 0 and 1.
            yValues1.add(new BarEntry(Float.parseFloat(lastweekList.get(i).getM18035()), i));
        }
        ArrayList<BarEntry> yValues2 = new ArrayList<BarEntry>();
        for (int i = 0; i < yearagoList.size(); i++) {
            yValues2.add(new BarEntry(Float.parseFloat(yearagoList.get(i).getM18035()), i));
        }


        // Values are not drawn on the bars. The three datasets differ only in colour, so they can
        // be told apart by colour.
        BarDataSet barDataSet1 = new BarDataSet(yValues, "实际" + " (千元)");
        barDataSet1.setDrawValues(false);
        barDataSet1.setColor(context.getResources().getColor(R.color.color_17acb2));
        BarDataSet barDataSet2 = new BarDataSet(yValues1, "实际" + " (千元)");
        barDataSet2.setDrawValues(false);
        barDataSet2.setColor(context.getResources().getColor(R.color.color_a9dadd));
        BarDataSet barDataSet3 = new BarDataSet(yValues2, "实际" + " (千元)");
        barDataSet3.setDrawValues(false);
        barDataSet3.setColor(context.getResources().getColor(R.color.color_17acb3));
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(barDataSet1); // 添加第一个柱状图的数据
        dataSets.add(barDataSet2); // 添加第二个柱状图的数据
        dataSets.add(barDataSet3); // 添加第三个柱状图的数据

        // Labels come only from todyList. Entries at the same index in the other lists are
        // therefore assumed to belong to the same unit as today's row.
        BarData barData = new BarData(xValues, dataSets);

        return barData;
    }
    /**
     * This builds the data for bar_chart2 in the same shape as getBarData3, but reads getM18037
     * from each row.
     */
    public BarData getBarData2(Context context, List<DataBuInfoBean> todyList, List<DataBuInfoBean> lastweekList,List<DataBuInfoBean> yearagoList) {
        if (todyList ==null){
            return null;
        }
        if(lastweekList==null){
            return null;
        }
        if(yearagoList==null) {
            return null;
        }

        /** x轴显示的数据 */
        ArrayList<String> xValues = new ArrayList<String>();
        for (DataBuInfoBean data : todyList) {
            xValues.add(data.getBuName());
        }

        /** y轴的数据 */
        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
        for (int i = 0; i < todyList.size(); i++) {
            // The same parse rule applies: a null or non-numeric getM18037 throws
            // NumberFormatException or NullPointerException back to the caller.
            yValues.add(new BarEntry(Float.parseFloat(todyList.get(i).getM18037()), i));
        }
        ArrayList<BarEntry> yValues1 = new ArrayList<BarEntry>();
        for (int i = 0; i < lastweekList.size(); i++) {
            yValues1.add(new BarEntry(Float.parseFloat(lastweekList.get(i).getM18037()), i));
        }
        ArrayList<BarEntry> yValues2 = new ArrayList<BarEntry>();
        for (int i = 0; i < yearagoList.size(); i++) {
            yValues2.add(new BarEntry(Float.parseFloat(yearagoList.get(i).getM18037()), i));
        }


        BarDataSet barDataSet1 = new BarDataSet(yValues, "实际" + " (千元)");
        barDataSet1.setDrawValues(false);
        barDataSet1.setColor(context.getResources().getColor(R.color.color_17acb2));
        BarDataSet barDataSet2 = new BarDataSet(yValues1, "实际" + " (千元)");
        barDataSet2.setDrawValues(false);
        barDataSet2.setColor(context.getResources().getColor(R.color.color_a9dadd));
        BarDataSet barDataSet3 = new BarDataSet(yValues2, "实际" + " (千元)");
        barDataSet3.setDrawValues(false);
        barDataSet3.setColor(context.getResources().getColor(R.color.color_17acb3));
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(barDataSet1); // 添加第一个柱状图的数据
        dataSets.add(barDataSet2); // 添加第二个柱状图的数据
        dataSets.add(barDataSet3); // 添加第三个柱状图的数据

        BarData barData = new BarData(xValues, dataSets);

        return barData;
    }
    /**
     * This builds the data for bar_chart from getM18001. It follows the same null checks, index
     * scheme and dataset order as the other two builders.
     */
    public BarData getBarData(Context context, List<DataBuInfoBean> todyList, List<DataBuInfoBean> lastweekList,List<DataBuInfoBean> yearagoList) {

        if (todyList ==null){
            return null;
        }
        if(lastweekList==null){
            return null;
        }
        if(yearagoList==null) {
            return null;
        }


        /** x轴显示的数据 */
        ArrayList<String> xValues = new ArrayList<String>();
        for (DataBuInfoBean data : todyList) {
            xValues.add(data.getBuName());
        }

        /** y轴的数据 */
        ArrayList<BarEntry> yValues = new ArrayList<BarEntry>();
        for (int i = 0; i < todyList.size(); i++) {
            // Index i here is also the bar's x index, which the tap handler later uses to look up
            // todayDataLists.
            yValues.add(new BarEntry(Float.parseFloat(todyList.get(i).getM18001()), i));
        }
        ArrayList<BarEntry> yValues1 = new ArrayList<BarEntry>();
        for (int i = 0; i < lastweekList.size(); i++) {
            yValues1.add(new BarEntry(Float.parseFloat(lastweekList.get(i).getM18001()), i));
        }
        ArrayList<BarEntry> yValues2 = new ArrayList<BarEntry>();
        for (int i = 0; i < yearagoList.size(); i++) {
            yValues2.add(new BarEntry(Float.parseFloat(yearagoList.get(i).getM18001()), i));
        }


        BarDataSet barDataSet1 = new BarDataSet(yValues, "实际" + " (千元)");
       barDataSet1.setDrawValues(false);
        barDataSet1.setColor(context.getResources().getColor(R.color.color_17acb2));
        BarDataSet barDataSet2 = new BarDataSet(yValues1, "实际" + " (千元)");
       barDataSet2.setDrawValues(false);
        barDataSet2.setColor(context.getResources().getColor(R.color.color_a9dadd));
        BarDataSet barDataSet3 = new BarDataSet(yValues2, "实际" + " (千元)");
       barDataSet3.setDrawValues(false);
        barDataSet3.setColor(context.getResources().getColor(R.color.color_17acb3));
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(barDataSet1); // 添加第一个柱状图的数据
        dataSets.add(barDataSet2); // 添加第二个柱状图的数据
        dataSets.add(barDataSet3); // 添加第三个柱状图的数据

        BarData barData = new BarData(xValues, dataSets);

        return barData;
    }


    /**
     * This attaches listeners to all three charts and all three toggle buttons. It is called after
     * initView and initData, so every view field is already bound.
     */
    private void initListener() {

        bar_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // The tapped bar's x index is looked up in todayDataLists, even when the tapped
                // bar belongs to the last-week or year-ago dataset. This works only while all
                // three lists list the business units in the same order. A bar beyond today's
                // size is ignored.
                if (e.getXIndex() >= todayDataLists.size())
                    return;
                // buCode is stored in the field as well as passed on. It holds the last tapped
                // unit, and showIntent ignores it when blank.
                buCode = todayDataLists.get(e.getXIndex()).getBuCode();
                showIntent(buCode);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The same index-to-unit lookup is used as for the first chart. Tapping any of the three
        // bars at index i opens the same unit.
        bar_chart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                if (e.getXIndex() >= todayDataLists.size())
                    return;
                buCode = todayDataLists.get(e.getXIndex()).getBuCode();
                showIntent(buCode);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The third chart repeats the same mapping. Only the plotted getter differs between the
        // charts.
        bar_chart3.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                if (e.getXIndex() >= todayDataLists.size())
                    return;
                buCode = todayDataLists.get(e.getXIndex()).getBuCode();
                showIntent(buCode);
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Each press flips isChannel1 and swaps between the table (list plus header) and the
        // chart. Exactly one of the two views is visible after every press.
        channelBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isChannel1) {
                    isChannel1=true;
                    mListView1.setVisibility(View.VISIBLE);
                    mListviewHeads1.setVisibility(View.VISIBLE);
                    bar_chart.setVisibility(View.GONE);
                }else {
                    isChannel1=false;
                    mListView1.setVisibility(View.GONE);
                    mListviewHeads1.setVisibility(View.GONE);
                    bar_chart.setVisibility(View.VISIBLE);
                }



            }
        });
        // This is the same toggle for the second section, driven by isChannel2.
        channelBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isChannel2) {
                    isChannel2=true;
                    mListView2.setVisibility(View.VISIBLE);
                    mListviewHeads2.setVisibility(View.VISIBLE);
                    bar_chart2.setVisibility(View.GONE);
                }else {
                    isChannel2=false;
                    mListView2.setVisibility(View.GONE);
                    mListviewHeads2.setVisibility(View.GONE);
                    bar_chart2.setVisibility(View.VISIBLE);
                }
            }
        });
        // This is the same toggle for the third section, driven by isChannel3.
        channelBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isChannel3) {
                    isChannel3=true;
                    mListView3.setVisibility(View.VISIBLE);
                    mListviewHeads3.setVisibility(View.VISIBLE);
                    bar_chart3.setVisibility(View.GONE);
                }else {
                    isChannel3=false;
                    mListView3.setVisibility(View.GONE);
                    mListviewHeads3.setVisibility(View.GONE);
                    bar_chart3.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * 跳转到详情页面传递业务单元代号
     * @param buCode
     */
    private void showIntent(String buCode) {
        // A null or blank code opens nothing, so rows without a buCode are not clickable in
        // effect.
        if(StringUtils.isNoBlankAndNoNull(buCode)) {
            Intent intent = new Intent();
            // DataInfoSecondActivity is expected to read the unit code under the key "buCode".
            intent.putExtra("buCode", buCode);
            intent.setClass(instance, DataInfoSecondActivity.class);
            startActivity(intent);
        }

    }

    /**
     * The title bar shows the back button, the title text, and the comment and menu entries. The
     * finish, screening, collection and share entries are hidden.
     */
    @Override
    protected void initTitle() {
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
