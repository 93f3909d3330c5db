/*
 * Shows one store's dashboard: header facts and headline metrics, four daily trend charts, and
 * per-department breakdowns that open when a bar or point is tapped. On creation the screen binds
 * its views and requests the page data for a date, yesterday by default. Every reply arrives in
 * volleySucceed, where the tag field decides whether it is the page payload (processData,
 * setSearchData, initChart, initChart3) or a department breakdown (userData, then getPieData or
 * parseData). Tapping chart 1 or chart 2 stores the tapped day and requests a breakdown whose
 * measure is remembered in codeID. Each breakdown section shows either a pie with a hand-built
 * legend or a horizontally scrolling list, and its image button switches between them.
 * switchPagerView toggles the empty, loading and error overlays.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.bean.ShopInstrumentPanelDetailBean;
import cn.com.britevel.cre.wjbi.bean.ShopInstrumentPanelDetailChartDataBean;
import cn.com.britevel.cre.wjbi.chart.ChartUtils;
import cn.com.britevel.cre.wjbi.chart.ChartYAxisValueFormatterNoZero;
import cn.com.britevel.cre.wjbi.chart.MyMarkerView3;
import cn.com.britevel.cre.wjbi.chart.MyMarkerViewCXJ;
import cn.com.britevel.cre.wjbi.utils.CRVUtils;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.SimpleLunarCalendar;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.UIUtils;
import cn.com.britevel.cre.wjbi.weight.IDialogCancelListener;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zftlive.android.library.base.BaseMAdapter;
import com.zftlive.android.library.widget.ObserverHScrollView;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase;
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The title bar views, the $ view finder, getDateFromVolley, collectionData and the
 * volleySucceed/volleyFailed callbacks overridden below are all inherited, since none is declared
 * in this class.
 */
public class ShopInstrumentPanelDetailActivity extends BaseActivity {

    // 页面标题
    private static final String TITLE = "门店仪表盘";
    /**
     * Overlay views inflated in initContentView and attached to shop_ll_root; switchPagerView
     * shows at most one of them at a time.
     */
    private View pager_empty, pager_loading, pager_error;
    /**
     * shop_ll_root is the container that receives the three overlays.
     */
    private LinearLayout shop_ll_root, shop_sv_succeed_view;
    /**
     * Created lazily on the first screening tap and reused after that; volleySucceed dismisses it
     * once any reply arrives, so picking a date closes it only after the reload succeeds.
     */
    private ScreeningDateDialog dateDialog;

    // 页面状态
    private static final int PAGER_EMPTY = 0, PAGER_LOADING = 1, PAGER_ERROR = 2, PAGER_SUCCEED = 3;
    /**
     * Result of the last page payload; it is null when processData failed or the server flag was
     * false.
     */
    private ShopInstrumentPanelDetailBean detailBean;
    /**
     * Read from the "shop_code" intent extra; every request URL and the collection key are built
     * from it.
     */
    private String shopcode;
    /**
     * Filled by setSearchData, so it stays null until the first page payload is parsed;
     * titleCollection does nothing until then.
     */
    private String shopName;

    /**
     * Shows the back, title, screening, collection, comment and menu entries of the inherited
     * title bar, and hides finish and share.
     */
    @Override
    protected void initTitle() {
        title_back_layout.setVisibility(View.VISIBLE);
        title_finish_layout.setVisibility(View.GONE);
        title_name_tv.setVisibility(View.VISIBLE);
        title_name_tv.setText(TITLE);
        title_screening_layout.setVisibility(View.VISIBLE);
        title_collection_layout.setVisibility(View.VISIBLE);
        title_comment_layout.setVisibility(View.VISIBLE);
        title_share_layout.setVisibility(View.GONE);
        title_menu_layout.setVisibility(View.VISIBLE);
    }

    /**
     * A new loading dialog is made on each getDataFromNet call, and breakdown requests reuse the
     * last one. volleySucceed calls it without a null check, which works because initContentView
     * issues getDataFromNet before any reply can arrive.
     */
    LoadingDialog dialog;

    /**
     * Builds the page in a fixed order: read the shop code, inflate the layout, attach the
     * overlays, send the page request, then bind views, configure the lists and attach listeners.
     * The request goes out before initView, so volleySucceed depends on the reply being delivered
     * after this method returns, because it writes to chart and text fields bound here.
     */
    @Override
    protected View initContentView() {

        // 获取头部页面传过来的 shop_code参数的数据
        shopcode = getIntent().getStringExtra("shop_code");
        View root = View.inflate(this,
                R.layout.activity_shopinstrumentpanel_detail, null);
        shop_ll_root = (LinearLayout) root.findViewById(R.id.shop_ll_root);
        shop_sv_succeed_view = (LinearLayout) root
                .findViewById(R.id.shop_sv_succeed_view);
        pager_empty = View.inflate(this, R.layout.pager_empty, null);
        pager_loading = View.inflate(this, R.layout.pager_loading, null);
        pager_error = View.inflate(this, R.layout.pager_error, null);
        Button error_btn_retry = (Button) pager_error
                .findViewById(R.id.error_btn_retry);
        error_btn_retry.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                reTryClick();
            }
        });
        // The overlays are attached once here; afterwards only their visibility changes, through
        // switchPagerView.
        shop_ll_root.addView(pager_empty);
        shop_ll_root.addView(pager_loading);
        shop_ll_root.addView(pager_error);
        // The first load relies on tag still holding its initial 0, so the reply is treated as
        // page data; passing null selects yesterday's date.
        getDataFromNet(null);
        initView(root);
        initData();
        initListener();
        return root;
    }

    /**
     * Any failed request, whether page or breakdown, closes the loading dialog if it is open and
     * shows the error overlay. The overlay's retry button reloads the page data.
     */
    @Override
    public void volleyFailed(String error) {
        super.volleyFailed(error);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        switchPagerView(PAGER_ERROR);
    }

    /**
     * Closes the loading and date dialogs, then routes by tag: 0 means the page payload, and any
     * other value means a department breakdown, which goes to userData.
     */
    @Override
    public void volleySucceed(String json) {
        super.volleySucceed(json);
        if (dialog.isShowing()) {
            dialog.cancel();
        }
        if (dateDialog != null && dateDialog.isShowing()) {
            dateDialog.dismiss();
        }
        // Chart pairing: chart 1 draws chartBean6 bars against chartBean3, chart 2 draws
        // chartBean5 lines against chartBean1, chart 3 draws chartBean7 against chartBean2, and
        // chart 4 draws a single bar set from chartBean4. processData must fill these lists first.
        if (tag == 0) {
            detailBean = processData(json);
            setSearchData(detailBean);
            // If processData returned null, the lists may be null or still hold an earlier load's
            // series. With a null first list the charts fall back to the last eight calendar days
            // as labels, and the swallowed parse exception leaves the data sets empty.
            initChart(mChart1, chartBean6, chartBean3, TAG1);
            initChart3(mChart2, chartBean5, chartBean1, TAG5);
            initChart3(mChart3, chartBean7, chartBean2, TAG3);
            initChart(mChart4, chartBean4, null, TAG4);
        } else {
            userData(json);
        }
    }

    /**
     * Fills the store header and metric tiles from a parsed bean; a null bean leaves every view
     * unchanged. Each metric first gets its colour from switchTextBgColor and then its text. Net
     * sales is the one value that gets extra thousands formatting below.
     */
    public void setSearchData(ShopInstrumentPanelDetailBean torihikiTorokuBean) {

        if (torihikiTorokuBean != null) {
            // String concatenation turns a null field into the text "null" instead of throwing, so
            // missing fields show as that word.
            shop_tv_cod.setText("" + torihikiTorokuBean.shop_code);
            shop_tv_shopname.setText("" + torihikiTorokuBean.shop_name);
            shopName = "" + torihikiTorokuBean.shop_name;
            shop_tv_bu.setText("" + torihikiTorokuBean.bu_name);
            shop_tv_format.setText("" + torihikiTorokuBean.biz_type_name);

            // openDate is shown only when it is present and not the literal "null". Only its first
            // ten characters are kept, so the value must be at least ten characters long.
            if (!TextUtils.isEmpty(torihikiTorokuBean.openDate)
                    && !"null".equals(torihikiTorokuBean.openDate)) {
                shop_tv_start_date.setText(""
                        + torihikiTorokuBean.openDate.substring(0, 10));
            }
            // 销售净额（千元）
            switchTextBgColor(shop_tv_netsales,
                    "" + torihikiTorokuBean.M18004);
            // 销售净额（千元）同比增长
            switchTextBgColor(shop_tv_netsales_grow,
                    "" + torihikiTorokuBean.Year_p_M18004);
            // 月累计销售预算达成率
            switchTextBgColor(shop_tv_netsales_budget,
                    "" + torihikiTorokuBean.MTD_M18014);
            // 净客人
            switchTextBgColor(shop_tv_guest,
                    "" + torihikiTorokuBean.M18037);
            // 净客人同比增长
            switchTextBgColor(shop_tv_guest_grow,
                    "" + torihikiTorokuBean.Year_p_M18037);
            // 客单价（元）
            switchTextBgColor(shop_tv_price,
                    "" + torihikiTorokuBean.M18035);
            // 客单价同比增长
            switchTextBgColor(shop_tv_price_grow,
                    "" + torihikiTorokuBean.Year_p_M18035);
            switchTextBgColor(shop_tv_sales,
                    "" + torihikiTorokuBean.M15027);
            switchTextBgColor(shop_tv_sales_diff,
                    "" + torihikiTorokuBean.M15035);
            // 库存
            switchTextBgColor(shop_tv_stock,
                    "" + torihikiTorokuBean.M14001);
            switchTextBgColor(shop_tv_stock_diff,
                    "" + torihikiTorokuBean.Year_p_M14001);

            // 销售净额（千元）

            if (torihikiTorokuBean.M18004 != null
                    && !"null".equals(torihikiTorokuBean.M18004)) {
                // Net sales is shown in thousands: commas are stripped, the number is divided by
                // 1000, and only the integer part is kept, truncated toward zero. For example,
                // "12,345,678" becomes 12345.678 and then 12345, and 999.9 becomes 999.
                Double b = ((Double.valueOf(""
                        + torihikiTorokuBean.M18004.replace(",", "")) / 1000));
                shop_tv_netsales.setText("" + b.intValue());
                // For ordinary numbers, Double's string form always contains a dot (in plain or
                // exponent notation), so this branch runs and regroups the integer part by hand.
                if (("" + b).contains(".")) {
                    int xiaoxu = ("" + b).indexOf(".");
                    String dotStr = ("" + b).substring(xiaoxu,
                            ("" + b).length());

                    int lenth = ("" + b.intValue()).length();
                    // digits ignores a leading minus sign, so negative totals group the same way.
                    // For example, -1234.567 gives "-1234", lenth 5 and digits 4, and the split
                    // below yields "-1,234".
                    int digits = lenth - (b.intValue() < 0 ? 1 : 0);
                    // Four to six digits get one separator: 12345 becomes "12" + "," + "345".
                    // Three or fewer digits keep the plain integer text set above.
                    if (digits >= 4 && digits <= 6) { // 千分位
                        String str1 = ("" + b.intValue()).substring(0,
                                lenth - 3)
                                + ","
                                + ("" + b.intValue()).substring(lenth - 3,
                                lenth);
                        shop_tv_netsales.setText("" + str1);

                    } else if (digits >= 7 && digits <= 9) {// 百万位
                        // Seven to nine digits get two separators: 1234567 splits at lenth-6 and
                        // lenth-3 into "1,234,567". Ten or more digits stay ungrouped.
                        String str2 = ("" + b.intValue()).substring(0,
                                lenth - 6)
                                + ","
                                + ("" + b.intValue()).substring(lenth - 6,
                                lenth - 3)
                                + ","
                                + ("" + b.intValue()).substring(lenth - 3,
                                lenth);
                        shop_tv_netsales.setText("" + str2);

                    }
                }
            }

            // 销售净额（千元）同比增长
            shop_tv_netsales_grow.setText("" + torihikiTorokuBean.Year_p_M18004);
            // 月累计销售预算达成率
            shop_tv_netsales_budget.setText("" + torihikiTorokuBean.MTD_M18014);
            // 净客人
            shop_tv_guest.setText("" + torihikiTorokuBean.M18037);
            // 净客人同比增长
            shop_tv_guest_grow.setText("" + torihikiTorokuBean.Year_p_M18037);
            // 客单价（元）
            shop_tv_price.setText("" + torihikiTorokuBean.M18035);
            // 客单价同比增长
            shop_tv_price_grow.setText("" + torihikiTorokuBean.Year_p_M18035);
            shop_tv_sales.setText("" + torihikiTorokuBean.M15027);
            shop_tv_sales_diff.setText("" + torihikiTorokuBean.M15035);
            // 库存
            shop_tv_stock.setText("" + torihikiTorokuBean.M14001);
            shop_tv_stock_diff.setText("" + torihikiTorokuBean.Year_p_M14001);
            // The report date arrives as yyyyMMdd and feeds the date, weekday and lunar-calendar
            // labels.
            String date1 = torihikiTorokuBean.date;
            try {
                Date d1 = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE)
                        .parse(date1);
                // One pattern produces both parts, with the literal 报表 as a marker between them:
                // the date before it and the Chinese weekday after it, split apart on the next
                // lines.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日报表E",
                        Locale.CHINESE);
                String result = sdf.format(new Date(d1.getTime()));
                String str[] = result.split("报表");
                shop_tv_date.setText(str[0]);
                // A weekday beginning with 周, such as 周三, is rewritten as 星期三.
                shop_tv_week.setText("星期" + str[1].replace("周", ""));
                SimpleLunarCalendar cal = new SimpleLunarCalendar(
                        d1.getTime());
                String text = cal.getDateStringAndFestival();
                shop_tv_chinese_calendar.setText(text);
            } catch (ParseException e) {
                // A date that does not match yyyyMMdd only prints the stack trace; the date,
                // weekday and lunar labels keep their previous text.
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog is built once and reused. Its callback passes the picked date string straight to
     * getDateFromScreeningClick and ignores the type argument.
     */
    @Override
    protected void titleScreeningClick() {
        if (dateDialog == null) {
            dateDialog = new ScreeningDateDialog(this,
                    new IDialogCancelListener() {

                        @Override
                        public void onDialogCancel(int type, String date) {
                            getDateFromScreeningClick(date);
                        }
                    });
        }
        dateDialog.show();
    }

    /**
     * Reloads the whole page for the picked date. tag must be reset to 0 before the request, or
     * volleySucceed would hand the page payload to userData. The three breakdown blocks are hidden
     * because they belong to the previous date.
     */
    protected void getDateFromScreeningClick(String data) {
        tag = 0;
        shop5.setVisibility(View.GONE);
        shop6.setVisibility(View.GONE);
        shop7.setVisibility(View.GONE);
        getDataFromNet(data);
    }

    // 收藏门店
    @Override
    protected void titleCollection() {
        // Runs only after a successful load has set shopName. The key is "301" followed by the
        // shop code, so shop code A1 is saved under 301A1, and the label embeds the store name in
        // brackets.
        if (!TextUtils.isEmpty(shopName)) {
            this.collectionData("301" + shopcode, shopcode, "门店仪表盘(" + shopName
                            + ")", "门店仪表盘");

        }
    }

    /**
     * Sets the starting state of the lower sections: the three breakdown blocks are hidden, and
     * lists 2 and 3 get their own column captions. Each list gets a hidden header, the shared
     * touch and scroll listeners, pull-from-start mode, and an adapter with page size
     * mPerPageCount. It must run after initView, which binds every view used here.
     */
    private void initData() {
        shop5.setVisibility(View.GONE);
        shop6.setVisibility(View.GONE);
        shop7.setVisibility(View.GONE);

        tvNettoabsatz3.setText("客流客单");
        tvNetSalesBudget3.setText("客流客单占比");
        tvNettoabsatz2.setText("销售毛利");
        tvNetSalesBudget2.setText("销售毛利占比");
        mListviewHead1.setFocusable(true);
        mListviewHead1.setClickable(true);
        mListviewHead1.setBackgroundColor(getResources().getColor(
                R.color.table_header));
        // Touches on each header and its list are forwarded to that header's scroll strip.
        mListviewHead1.setOnTouchListener(mHeadListTouchLinstener);
        mListviewHead1.setVisibility(View.GONE);
        // Adapters are set on the inner ListView rather than on the pull-to-refresh wrapper;
        // parseData fills them later.
        mListAdapter1 = new BondSearchResultAdapter1(this, mPerPageCount);
        this.mListView1.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView1.setOnScrollListener(mListViewScrollListener);
        ListView listView = mListView1.getRefreshableView();
        // Touches on the list body are forwarded as well, so dragging rows sideways scrolls header
        // 1's strip. That strip then moves every row strip through the listeners the adapter
        // registers.
        listView.setOnTouchListener(mHeadListTouchLinstener);
        listView.setAdapter(mListAdapter1);

        mListviewHead2.setFocusable(true);
        mListviewHead2.setClickable(true);
        mListviewHead2.setBackgroundColor(getResources().getColor(
                R.color.table_header));
        mListviewHead2.setOnTouchListener(mHeadListTouchLinstener);
        mListviewHead2.setVisibility(View.GONE);
        mListAdapter2 = new BondSearchResultAdapter2(this, mPerPageCount);
        this.mListView2.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView2.setOnScrollListener(mListViewScrollListener);
        ListView listView2 = mListView2.getRefreshableView();
        listView2.setOnTouchListener(mHeadListTouchLinstener);
        listView2.setAdapter(mListAdapter2);

        mListviewHead3.setFocusable(true);
        mListviewHead3.setClickable(true);
        mListviewHead3.setBackgroundColor(getResources().getColor(
                R.color.table_header));
        mListviewHead3.setOnTouchListener(mHeadListTouchLinstener);
        mListviewHead3.setVisibility(View.GONE);
        mListAdapter3 = new BondSearchResultAdapter3(this, mPerPageCount);
        this.mListView3.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView3.setOnScrollListener(mListViewScrollListener);
        ListView listView3 = mListView3.getRefreshableView();
        listView3.setOnTouchListener(mHeadListTouchLinstener);
        listView3.setAdapter(mListAdapter3);
    }

    /**
     * One list per breakdown section: 1 net sales, 2 gross margin, 3 passenger flow. parseData
     * picks the list by level.
     */
    private PullToRefreshListView mListView1, mListView2, mListView3;
    private BondSearchResultAdapter1 mListAdapter1;
    private BondSearchResultAdapter2 mListAdapter2;
    private BondSearchResultAdapter3 mListAdapter3;
    /**
     * Header 1's horizontal strip; the touch listener's fallback branch sends events here.
     */
    private HorizontalScrollView mHorizontalScrollView;
    private RelativeLayout mListviewHead1, mListviewHead2, mListviewHead3;
    /**
     * Column captions of headers 2 and 3, rewritten in initData.
     */
    private TextView tvNettoabsatz3, tvNetSalesBudget3, tvNettoabsatz2,
            tvNetSalesBudget2;
    TextView shop_tv_date, shop_tv_week, shop_tv_chinese_calendar,
            shop_tv_cod, shop_tv_shopname, shop_tv_bu, shop_tv_format,
            shop_tv_start_date, shop_tv_netsales, shop_tv_netsales_grow,
            shop_tv_netsales_budget, shop_tv_guest, shop_tv_guest_grow,
            shop_tv_price, shop_tv_price_grow, shop_tv_sales,
            shop_tv_sales_diff, shop_tv_stock, shop_tv_stock_diff;

    private ListView listview;
    /**
     * A tap on mChart1 or mChart2 requests a breakdown; mChart3's listener does nothing and
     * mChart4 has none.
     */
    BarChart mChart1, mChart4;
    LineChart mChart2, mChart3;
    /**
     * Each shopN is a whole breakdown block, made visible when the matching chart is tapped. Each
     * shopNChart is the pie container that userData swaps with the list.
     */
    private LinearLayout shop5, shop5Chart, shop6, shop6Chart, shop7, shop7Chart;
    /**
     * Legend rows for pies 5, 6 and 7; userData clears them and getPieData refills them.
     */
    private LinearLayout klpieLegendLayout, klpieLegendLayout2,
            klpieLegendLayout3;
    /**
     * Pies for the three breakdowns; their selection listeners put the tapped slice's label in the
     * centre.
     */
    PieChart mChart5, mChart6, mChart7;
    /**
     * Headings above the breakdowns, naming the tapped day.
     */
    private TextView title1, title2, title3;
    /**
     * Buttons that request the same breakdown again while flipping the section between pie and
     * list.
     */
    private ImageButton oneChannelBtn, twoChannelBtn, threeChannelBtn;

    /**
     * Line colours picked by data-set index in initChart3. The first two match the bar colours in
     * initChart, so both chart types share a palette.
     */
    private int[] mColors = new int[]{
            UIUtils.getColor(R.color.color_17acb2),
            UIUtils.getColor(R.color.color_a9dadd),
            ColorTemplate.VORDIPLOM_COLORS[2]};
    /**
     * Decides how volleySucceed treats the next reply: 0 for page data, 1 for a breakdown.
     * getDataDapermentFromNet sets it to 1; reTryClick and getDateFromScreeningClick set it back
     * to 0.
     */
    int tag = 0;
    /**
     * The yyyyMMdd of the last tapped day for each section, reused by the toggle buttons. While
     * one is null, its request falls back to yesterday.
     */
    String oneStr, threeStr, twoStr;
    /**
     * Per-section view mode that userData reads when a breakdown arrives: false shows the pie,
     * true shows the list. All three start false.
     */
    private boolean mOneChart, mTwoChart, mThreeChart = false;

    /**
     * Binds every view field from the inflated root. Headers 2 and 3 use the same child ids, so
     * their caption views are looked up inside each header rather than from the root.
     */
    private void initView(View root) {
        mChart1 = (BarChart) $(root, R.id.chart1);
        mChart4 = (BarChart) $(root, R.id.chart4);
        mChart2 = (LineChart) $(root, R.id.chart2);
        mChart3 = (LineChart) $(root, R.id.chart3);
        mChart5 = (PieChart) $(root, R.id.pie_chart5);
        mChart6 = (PieChart) $(root, R.id.pie_chart6);
        mChart7 = (PieChart) $(root, R.id.pie_chart7);

        shop5 = (LinearLayout) $(root, R.id.item_shop5);
        shop6 = (LinearLayout) $(root, R.id.item_shop6);
        shop7 = (LinearLayout) $(root, R.id.item_shop7);
        // Pie containers, bound by these ids as they stand; userData toggles them against the
        // lists.
        shop5Chart = (LinearLayout) $(root, R.id.bar_chart_name_txt);
        shop6Chart = (LinearLayout) $(root, R.id.bar_chart_tl_layout);
        shop7Chart = (LinearLayout) $(root, R.id.bar_chart_target_txt);


        klpieLegendLayout = (LinearLayout) root
                .findViewById(R.id.pie_chart_name_item_layout);
        klpieLegendLayout2 = (LinearLayout) root
                .findViewById(R.id.pie_chart_name_item_layout2);
        klpieLegendLayout3 = (LinearLayout) root
                .findViewById(R.id.pie_chart_name_item_layout3);
        title1 = (TextView) $(root, R.id.chart_tv_title5);
        title2 = (TextView) $(root, R.id.chart_tv_title6);
        title3 = (TextView) $(root, R.id.chart_tv_title7);
        // The three section buttons, also bound by their ids as they stand.
        oneChannelBtn = (ImageButton) $(root, R.id.action_about);
        twoChannelBtn = (ImageButton) $(root, R.id.bar_chart_unit_txt);
        threeChannelBtn = (ImageButton) $(root, R.id.bar_chart_actual_txt);

        mListviewHead1 = (RelativeLayout) root
                .findViewById(R.id.rl_root_bg_table_header);
        // Header strip of list 1; the shared touch listener forwards header 1 and list 1 touches
        // here.
        mHorizontalScrollView = (HorizontalScrollView) mListviewHead1
                .findViewById(R.id.header_horizontal);
        mListView1 = (PullToRefreshListView) root
                .findViewById(R.id.transaction_view);

        // Header 2 and list 2, then header 3 and list 3. Their ids do not follow a shared pattern,
        // so these lookups alone define which header belongs to which list.
        mListviewHead2 = (RelativeLayout) root.findViewById(R.id.rl_root_bg);

        mListView2 = (PullToRefreshListView) root
                .findViewById(R.id.iv_point1);
        mListviewHead3 = (RelativeLayout) root.findViewById(R.id.iv_point2);

        mListView3 = (PullToRefreshListView) root
                .findViewById(R.id.iv_point3);
        tvNettoabsatz2 = (TextView) mListviewHead2
                .findViewById(R.id.tv_item_zjb_tmgrwth);
        tvNetSalesBudget2 = (TextView) mListviewHead2
                .findViewById(R.id.tv_item_zjb_wc);

        tvNettoabsatz3 = (TextView) mListviewHead3
                .findViewById(R.id.tv_item_zjb_tmgrwth);
        tvNetSalesBudget3 = (TextView) mListviewHead3
                .findViewById(R.id.tv_item_zjb_wc);
        shop_tv_date = (TextView) root.findViewById(R.id.shop_tv_date);
        shop_tv_week = (TextView) root.findViewById(R.id.shop_tv_week);
        shop_tv_chinese_calendar = (TextView) root
                .findViewById(R.id.shop_tv_chinese_calendar);

        shop_tv_cod = (TextView) root.findViewById(R.id.shop_tv_cod);
        shop_tv_shopname = (TextView) root.findViewById(R.id.shop_tv_shopname);
        shop_tv_bu = (TextView) root.findViewById(R.id.shop_tv_bu);
        shop_tv_format = (TextView) root.findViewById(R.id.shop_tv_format);
        shop_tv_start_date = (TextView) root
                .findViewById(R.id.shop_tv_start_date);
        shop_tv_netsales = (TextView) root.findViewById(R.id.shop_tv_netsales);
        shop_tv_netsales_grow = (TextView) root
                .findViewById(R.id.shop_tv_netsales_grow);
        shop_tv_netsales_budget = (TextView) root
                .findViewById(R.id.shop_tv_netsales_budget);
        shop_tv_guest = (TextView) root.findViewById(R.id.shop_tv_guest);
        shop_tv_guest_grow = (TextView) root
                .findViewById(R.id.shop_tv_guest_grow);
        shop_tv_price = (TextView) root.findViewById(R.id.shop_tv_price);
        shop_tv_price_grow = (TextView) root
                .findViewById(R.id.shop_tv_price_grow);
        shop_tv_sales = (TextView) root.findViewById(R.id.shop_tv_sales);
        shop_tv_sales_diff = (TextView) root
                .findViewById(R.id.shop_tv_sales_diff);
        shop_tv_stock = (TextView) root.findViewById(R.id.shop_tv_stock);
        shop_tv_stock_diff = (TextView) root
                .findViewById(R.id.shop_tv_stock_diff);

    }

    /**
     * Wires the taps. Bars in chart 1 and points in chart 2 open a breakdown for that day, pie
     * slices change the pie's centre text, and the three buttons re-request a breakdown while
     * flipping its view mode. It must run after initView.
     */
    private void initListener() {
        mChart1.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                // Without a network only a toast is shown; no view, field or request changes.
                if (!CRVUtils.isNetworkAvailable(ShopInstrumentPanelDetailActivity.this)) {
                    Toast
                            .makeText(ShopInstrumentPanelDetailActivity.this,
                                    "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    shop5.setVisibility(View.VISIBLE);
                    // getXValue returns the "MM/dd" label that initChart built from chartBean6 at
                    // the same index. The year is taken from that entry's own date, so the request
                    // date stays right even when the eight days cross into a new year.
                    String date1 = mChart1.getXValue(e.getXIndex());
                    String year = chartBean6.get(e.getXIndex()).date.substring(0, 4);
                    // The x label is "MM/dd"; dropping the slash and prefixing the bar's own year
                    // gives the 8-digit yyyyMMdd the breakdown request expects.
                    String string = year + date1.replace("/", "").toString()
                            .trim();
                    // The heading turns the "MM/dd" label into MM月dd and appends 日按部门销售情况.
                    title1.setText(date1.replace("/", "月").toString().trim()
                            + "日按部门销售情况");

                    // Stored before the request so the section 1 button can repeat the same day
                    // later.
                    oneStr = string;
                    // Sets tag to 1 and codeID to the net-sales measure, so userData fills pie 5
                    // or list 1 depending on mOneChart.
                    getDataDapermentFromNet(oneStr, COMMERCIAL_SALES);
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
        mChart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                if (!CRVUtils.isNetworkAvailable(ShopInstrumentPanelDetailActivity.this)) {
                    Toast
                            .makeText(ShopInstrumentPanelDetailActivity.this,
                                    "当前网络不可用，请检查网络设置。", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // Same flow as chart 1 but for gross margin. The year comes from chartBean5,
                    // which supplies chart 2's labels, and the reply fills pie 6 or list 2.
                    shop6.setVisibility(View.VISIBLE);
                    String date = mChart2.getXValue(e.getXIndex());
                    String year = chartBean5.get(e.getXIndex()).date.substring(0, 4);
                    String string = year
                            + date.replace("/", "").toString().trim();
                    title2.setText(date.replace("/", "月").toString().trim()
                            + "日按部门销售毛利率");
                    twoStr = string;
                    getDataDapermentFromNet(twoStr, SALES_MARGIN);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Selecting a point on chart 3 sends no request.
        mChart3.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Slice labels have the form "name 12.3%" (see getPieData), so replacing the space puts
        // the name and the share on separate lines in the hole. A name that contains spaces is
        // split at each of them.
        mChart5.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                String key = mChart5.getXValue(e.getXIndex());
                mChart5.setCenterText(key.replace(" ", "\n"));
            }

            @Override
            public void onNothingSelected() {
                LogUtils.i("没有选中的区域");
                // Clearing the selection sets the fixed centre text 综合指数 with 100% on the second
                // line.
                mChart5.setCenterText("综合指数\n100%");
            }
        });
        // Same centre-text behaviour as pie 5, applied to pie 6.
        mChart6.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                String key = mChart6.getXValue(e.getXIndex());
                mChart6.setCenterText(key.replace(" ", "\n"));
            }

            @Override
            public void onNothingSelected() {
                LogUtils.i("没有选中的区域");
                mChart6.setCenterText("综合指数\n100%");
            }
        });
        // Same centre-text behaviour as pie 5, applied to pie 7.
        mChart7.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                String key = mChart7.getXValue(e.getXIndex());
                mChart7.setCenterText(key.replace(" ", "\n"));
            }

            @Override
            public void onNothingSelected() {
                LogUtils.i("没有选中的区域");
                mChart7.setCenterText("综合指数\n100%");
            }
        });

        // Both branches send the same request; only the flag differs. userData reads the flag when
        // the reply arrives, so from the initial false state the first click shows the list, the
        // next one the pie, and so on.
        oneChannelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!mOneChart) {
                    getDataDapermentFromNet(oneStr, COMMERCIAL_SALES);
                    mOneChart = true;
                } else {
                    getDataDapermentFromNet(oneStr, COMMERCIAL_SALES);
                    mOneChart = false;
                }

            }
        });
        // Section 2 button: the same toggle pattern with twoStr and the gross-margin measure.
        twoChannelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!mTwoChart) {
                    getDataDapermentFromNet(twoStr, SALES_MARGIN);
                    mTwoChart = true;
                } else {
                    getDataDapermentFromNet(twoStr, SALES_MARGIN);
                    mTwoChart = false;
                }
            }
        });

        // Section 3 button: the same toggle pattern with the passenger-flow measure. While
        // threeStr is null the request uses yesterday's date.
        threeChannelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!mThreeChart) {
                    getDataDapermentFromNet(threeStr, PASSENGER_FLOW);
                    mThreeChart = true;
                } else {
                    getDataDapermentFromNet(threeStr, PASSENGER_FLOW);
                    mThreeChart = false;
                }
            }
        });
    }

    /**
     * 按日汇总柱状图
     */
    private void initChart(BarChart mChart,
                           List<ShopInstrumentPanelDetailChartDataBean> datanum1,
                           List<ShopInstrumentPanelDetailChartDataBean> datanum2, int tag) {
        // Builds a bar chart over eight days. Labels come from datanum1's dates, set 1 from
        // datanum1 and, except for TAG4, set 2 from datanum2. TAG1 values are divided by 1000 to
        // match the 千元 legend; other tags plot values as given after dropping '%'. tag must be
        // TAG1, TAG2 or TAG4, the only cases that set legend titles.
        String[] title = null;
        switch (tag) {
            case TAG1:
                title = new String[]{"实际(千元)",
                        "预算(千元)"};
                break;
            case TAG2:
                title = new String[]{"实际(%)", "预算(%)"};
                break;
            case TAG4:
                title = new String[]{"库存周转天数(天)"};
                break;
        }
        mChart.setDescription("");
        mChart.setPinchZoom(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);

        mChart.setMarkerView(new MyMarkerViewCXJ(this,
                R.layout.custom_marker_view));

        // With data, each label is the month and day digits (the last four characters of the
        // yyyyMMdd date) joined by a slash. When datanum1 is non-null it must hold at least eight
        // entries.
        ArrayList<String> xVals = new ArrayList<String>();
        long now = System.currentTimeMillis();
        long last = now;
        for (int i = 0; i < 8; i++) {
            if (datanum1 != null) {
                String sb = datanum1.get(i).date;
                String string = sb.substring(sb.length() - 4,
                        sb.length() - 2)
                        + "/"
                        + sb.substring(sb.length() - 2, sb.length());
                xVals.add(string);
            } else {
                xVals.add(0, "" + new SimpleDateFormat("MM/dd", Locale.CHINESE)
                        .format(new Date(last)));
                last = last - (24 * 60 * 60 * 1000);
            }
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
        // An entry that fails to parse (text with a comma, a null list, or fewer than eight items)
        // stops the filling at that point. The exception is swallowed and the sets keep the
        // entries added so far.
        try {
            for (int i = 0; i < 8; i++) {
                float v = 0;
                if (tag == TAG1) {
                    // For TAG1, "123456" becomes 123.456; the '%' removal lets percentage strings
                    // parse for the other tags.
                    v = (Float.valueOf(datanum1.get(i).value.replace("%", ""))) / 1000;
                } else {
                    v = Float.valueOf(datanum1.get(i).value.replace("%", ""));
                }
                yVals1.add(new BarEntry(v, i));
            }
            if (tag != TAG4) {
                for (int i = 0; i < 8; i++) {
                    float v = 0;
                    if (tag == TAG1) {
                        v = (Float.valueOf(datanum2.get(i).value.replace("%", ""))) / 1000;
                        // The second set is floored at zero, so a negative value draws no bar; the
                        // first set keeps negatives.
                        if (v <= 0) {
                            v = 0;
                        }
                    } else {
                        v = (Float.valueOf(datanum2.get(i).value.replace("%", "")));
                        if (v <= 0) {
                            v = 0;
                        }
                    }
                    yVals2.add(new BarEntry(v, i));
                }
            }
        } catch (Exception e) {
        }

        // Bar colours are the same two resources as mColors' first entries.
        BarDataSet set1 = new BarDataSet(yVals1, title[0]);
        set1.setColor(UIUtils.getColor(R.color.color_17acb2));
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);
        if (tag != TAG4) {
            BarDataSet set2 = new BarDataSet(yVals2, title[1]);
            set2.setColor(UIUtils.getColor(R.color.color_a9dadd));
            dataSets.add(set2);
        }
        BarData data = new BarData(xVals, dataSets);
        data.setGroupSpace(80f);
        data.setValueTypeface(mTf);
        mChart.setData(data);
        mChart.invalidate();

        // The font is loaded after the data is set. The axis typefaces below, and those in
        // initChart3, read mTf, so initChart must run before initChart3 for the line charts to get
        // this font, which volleySucceed's order ensures.
        mTf = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");

        // Value labels are turned off on every bar set.
        for (BarDataSet set : mChart.getData().getDataSets())
            set.setDrawValues(false);
        Legend legend = mChart.getLegend();
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTypeface(mTf);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(6f);
        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setTypeface(mTf);
        ChartYAxisValueFormatterNoZero chartYAxisValueFormatterNoZero = new ChartYAxisValueFormatterNoZero();
        leftAxis.setValueFormatter(chartYAxisValueFormatterNoZero);
        leftAxis.setDrawGridLines(true);
        // spaceTop is set twice; the later 15 percent of the axis range is the value in effect.
        leftAxis.setSpaceTop(30f);
        // Eight labels, not forced, so the chart library may round the axis to fewer.
        leftAxis.setLabelCount(8, false);

        leftAxis.setValueFormatter(chartYAxisValueFormatterNoZero);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        mChart.getAxisRight().setEnabled(false);
        mChart.animateY(1800);
    }

    private void initChart3(LineChart mChart,
                            List<ShopInstrumentPanelDetailChartDataBean> datanum1,
                            List<ShopInstrumentPanelDetailChartDataBean> datanum2, int title) {

        mChart.setDrawGridBackground(false);
        mChart.setDescription("");
        mChart.setDrawBorders(false);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setScaleXEnabled(false);
        if (title == TAG5) {
            mChart.setMarkerView(new MyMarkerView3(this,
                    R.layout.custom_marker_view));
        } else {
            mChart.setMarkerView(new MyMarkerViewCXJ(this,
                    R.layout.custom_marker_view));
        }
        XAxis xAxis = mChart.getXAxis();
        xAxis.setTypeface(mTf);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setTextSize(6f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTypeface(mTf);
        // 左边Y轴显示的数字个数
        leftAxis.setLabelCount(5, false);
        leftAxis.setTextSize(6f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setTypeface(mTf);
        // 右边Y轴显示的数字个数
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextSize(6f);
        mChart.setTouchEnabled(true);

        mChart.setPinchZoom(false);
        mChart.resetTracking();

        // Same label rule as initChart: "MM/dd" from each entry's date, or the last eight days
        // when datanum1 is null. At least eight entries are required when it is not null.
        ArrayList<String> xVals = new ArrayList<String>();
        long now = System.currentTimeMillis();
        long last = now;
        for (int i = 0; i < 8; i++) {
            if (datanum1 != null) {
                String sb = datanum1.get(i).date;
                String string = sb.substring(sb.length() - 4,
                        sb.length() - 2)
                        + "/"
                        + sb.substring(sb.length() - 2, sb.length());
                xVals.add(string);
            } else {
                xVals.add(0, "" + new SimpleDateFormat("MM/dd", Locale.CHINESE)
                        .format(new Date(last)));
                last = last - (24 * 60 * 60 * 1000);
            }
        }
        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        try{

            for (int j = 0; j < 2; j++) {
                ArrayList<Entry> yVals = new ArrayList<Entry>();

                for (int i = 0; i < 8; i++) {
                    if (j == 0) {
                        double v = Float.valueOf(datanum1.get(i).value.replace("%", ""));
                        yVals.add(new Entry((float) v, i));
                    } else {
                        double v = Float.valueOf(datanum2.get(i).value.replace("%", ""));
                        yVals.add(new Entry((float) v, i));
                    }
                }

                LineDataSet set;
                if (j == 0) {
                    if (title == TAG5) {
                        set = new LineDataSet(yVals, "实际(%)");
                    } else {
                        set = new LineDataSet(yVals, "客流(人次)");
                    }
                } else {
                    if (title == TAG5) {
                        set = new LineDataSet(yVals, "预算(%)");
                    } else {
                        set = new LineDataSet(yVals, "客单(元)");
                    }
                }

                set.setLineWidth(2.5f);
                set.setCircleSize(4f);
                // j is only 0 or 1 here, so the lines use mColors[0] and mColors[1].
                int color = mColors[j % mColors.length];
                set.setColor(color);
                set.setColor(color);
                set.setCircleColor(color);
                set.setHighLightColor(color);
                set.setCircleColorHole(color);

                dataSets.add(set);
            }

        } catch (Exception e){

        }

        LineData data = new LineData(xVals, dataSets);
        // set data
        mChart.setData(data);
        mChart.invalidate();
        // Values are hidden on the lines; animateX reveals them from left to right over 1.8
        // seconds.
        for (LineDataSet set : mChart.getData().getDataSets())
            set.setDrawValues(false);
        Legend legend = mChart.getLegend();
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        mChart.animateX(1800);
    }

    /**
     * Shows the overlay that matches the given state and hides the others. PAGER_SUCCEED matches
     * none, so all three are hidden. The parameter tag shadows the field of the same name.
     */
    public void switchPagerView(int tag) {
        pager_empty.setVisibility(tag == PAGER_EMPTY ? View.VISIBLE : View.GONE);
        pager_loading
                .setVisibility(tag == PAGER_LOADING ? View.VISIBLE : View.GONE);
        pager_error.setVisibility(tag == PAGER_ERROR ? View.VISIBLE : View.GONE);
    }

    /**
     * Retry from the error overlay. It resets tag so the reply is treated as page data, then
     * reloads with a null date, which means yesterday rather than any date picked earlier.
     */
    protected void reTryClick() {
        tag = 0;
        getDataFromNet(null);
    }

    /**
     * Shows a fresh loading dialog and requests the page payload for the shop and date. A null or
     * empty date becomes yesterday, computed as now minus 24 hours and formatted yyyyMMdd. The
     * caller must set tag to 0 first, because this method does not.
     */
    private void getDataFromNet(String date) {
        dialog = new LoadingDialog(ShopInstrumentPanelDetailActivity.this);
        dialog.show();
        if (TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd",
                    Locale.CHINESE);
            long last = System.currentTimeMillis() - (24 * 60 * 60 * 1000);
            date = sdf.format(new Date(last));
        }
        this
                .getDateFromVolley("https://bi-reports.example:443/cn.com.britevel.cre.wjbi/pagedata?pageCode=shop&shopCode="
                        + shopcode + "&date=" + date);
    }

    /**
     * Requests one department breakdown for the shop and day, with the same yesterday fallback as
     * getDataFromNet. id picks the measure code and is stored in the static codeID for userData,
     * and tag becomes 1 so volleySucceed routes the reply there. id must be one of the three
     * constants. No loading dialog is shown.
     */
    private void getDataDapermentFromNet(String date, int id) {
        if (TextUtils.isEmpty(date)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd",
                    Locale.CHINESE);
            long last = System.currentTimeMillis() - (24 * 60 * 60 * 1000);
            date = sdf.format(new Date(last));
        }
        String url = null;

        switch (id) {
            case COMMERCIAL_SALES:
                url = "M18004";// 销售净额
                codeID = COMMERCIAL_SALES;
                break;
            case SALES_MARGIN:
                url = "M15002";// 销售毛利率
                codeID = SALES_MARGIN;
                break;
            case PASSENGER_FLOW:
                url = "M18037"; // 客流客单
                codeID = PASSENGER_FLOW;
                break;
        }
        // The fixed parameters shopLevel=6, goodsLevel=0 and dateLevel=1 go with every breakdown;
        // only shopValue, endDate and measureCode vary.
        String s1 = "https://bi-reports.example:443/cn.com.britevel.cre.wjbi/getdata?shopLevel=6&goodsLevel=0&dateLevel=1&shopValue=";
        String s2 = shopcode;
        String s3 = "&endDate=";
        String s4 = date;
        String s5 = "&measureCode=";
        String end = s1 + s2 + s3 + s4 + s5 + url;
        // Set before the request is sent, because the reply handler reads tag to choose userData.
        tag = 1;
        this
                .getDateFromVolley(end);
    }

    /**
     * Row adapter for breakdown list 1, filled with JSON rows by parseData. Each row shows the
     * department name, the value with grouping, and the value's share of valueCount. Each row's
     * horizontal strip follows header 1's strip.
     */
    public class BondSearchResultAdapter1 extends BaseMAdapter {
        public BondSearchResultAdapter1(Activity activity, int pageSize) {
            super(activity, pageSize);
        }

        /**
         * A new row inflates the shared item layout and registers a listener on header 1's strip
         * that scrolls this row's strip to the same offset. Recycled rows keep the listener from
         * their first inflation, so each row view registers only once.
         */
        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.activity_hvscorll_listview_item, null);
                holder = new ViewHolder();
                holder.rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
                holder.txt1 = (TextView) view.findViewById(R.id.tv_item_zjb_dept);
                holder.txt2 = (TextView) view
                        .findViewById(R.id.tv_item_zjb_tmgrwth);
                holder.txt3 = (TextView) view.findViewById(R.id.tv_item_zjb_wc);
                ObserverHScrollView scrollViewArg1 = (ObserverHScrollView) view
                        .findViewById(R.id.header_horizontal);
                holder.scrollView = (ObserverHScrollView) view
                        .findViewById(R.id.header_horizontal);
                ((ObserverHScrollView) mListviewHead1
                        .findViewById(R.id.header_horizontal))
                        .AddOnScrollChangedListener(new OnScrollChangedListenerImp(
                                scrollViewArg1));
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // getItem returns the JSONObject that parseData added at this position.
            JSONObject data = (JSONObject) getItem(i);
            try {
                // 名称
                String dept_name = data.optString("dept_name");
                if (!StringUtils.isEmptys(dept_name)) {
                    holder.txt1.setText(dept_name);
                } else {
                    holder.txt1.setText("");
                }

                // 数值
                String value = data.optString("value", "");
                // Values with a leading "-" are drawn red and all others black; the displayed text
                // goes through StringUtils.addComma.
                if (!StringUtils.isEmptys(value)) {
                    if (value.startsWith("-")) {
                        holder.txt2.setTextColor(getActivity().getResources()
                                .getColor(R.color.red));
                    } else {
                        holder.txt2.setTextColor(getActivity().getResources()
                                .getColor(R.color.black_txt));
                    }
                    String addComma2 = StringUtils.addComma(value);
                    holder.txt2.setText(addComma2);
                } else {
                    // Blanking both columns matters for recycled rows, which would otherwise keep
                    // the previous department's value and share.
                    holder.txt2.setText("");
                    holder.txt3.setText("");
                }
                Float valueFloat = Float.valueOf(value);
                DecimalFormat format1 = new DecimalFormat("###,###,###,###,##0.0");
                if (!StringUtils.isEmptys(value)) {
                    // Share is value / valueCount × 100, shown with one decimal and grouping, e.g.
                    // 250 out of 1000 gives "25.0%". An empty value throws before this, after the
                    // column was blanked above.
                    Float a = (valueFloat / valueCount) * 100;
                    Log.e("==2==", "" + a);
                    holder.txt3.setText(format1.format(a) + "%");
                }

            } catch (Exception e) {
            }
            // Alternating backgrounds: even positions white, odd positions white40. This runs even
            // when the row's data failed to parse, because it follows the catch.
            if (i % 2 == 0) {
                holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
            } else {
                holder.rl_root.setBackgroundColor(UIUtils
                        .getColor(R.color.white40));
            }
            return view;
        }

        /**
         * Cached child views of a row, stored with setTag so recycled rows skip the findViewById
         * lookups.
         */
        private class ViewHolder {
            RelativeLayout rl_root;
            TextView txt1;
            TextView txt2;
            TextView txt3;
            HorizontalScrollView scrollView;
        }

        /**
         * Copies a header strip's horizontal scroll onto one row strip; there is one instance per
         * inflated row.
         */
        private class OnScrollChangedListenerImp implements
                ObserverHScrollView.OnScrollChangedListener {
            ObserverHScrollView mScrollViewArg;

            public OnScrollChangedListenerImp(
                    ObserverHScrollView scrollViewar) {
                mScrollViewArg = scrollViewar;
            }

            /**
             * Receives the header's new offset; smoothScrollTo animates the row strip to it
             * instead of jumping.
             */
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mScrollViewArg.smoothScrollTo(l, t);
            }
        }
    }

    /**
     * Same row logic as adapter 1, for list 2, with the row strips following header 2.
     */
    public class BondSearchResultAdapter2 extends BaseMAdapter {
        public BondSearchResultAdapter2(Activity activity, int pageSize) {
            super(activity, pageSize);
        }

        /**
         * Registers on header 2's strip, the strip the touch listener feeds for header 2 and list
         * 2.
         */
        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.activity_hvscorll_listview_item, null);
                holder = new ViewHolder();
                holder.rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
                holder.txt1 = (TextView) view.findViewById(R.id.tv_item_zjb_dept);
                holder.txt2 = (TextView) view
                        .findViewById(R.id.tv_item_zjb_tmgrwth);
                holder.txt3 = (TextView) view.findViewById(R.id.tv_item_zjb_wc);
                ObserverHScrollView scrollViewArg1 = (ObserverHScrollView) view
                        .findViewById(R.id.header_horizontal);
                holder.scrollView = (ObserverHScrollView) view
                        .findViewById(R.id.header_horizontal);
                ((ObserverHScrollView) mListviewHead2
                        .findViewById(R.id.header_horizontal))
                        .AddOnScrollChangedListener(new OnScrollChangedListenerImp(
                                scrollViewArg1));
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            JSONObject data = (JSONObject) getItem(i);
            try {
                // 名称
                String dept_name = data.optString("dept_name");
                if (!StringUtils.isEmptys(dept_name)) {
                    holder.txt1.setText(dept_name);
                } else {
                    holder.txt1.setText("");
                }

                // 数值
                String value = data.optString("value", "");
                // Colour, grouping and blanking rules are the same as in adapter 1.
                if (!StringUtils.isEmptys(value)) {
                    if (value.startsWith("-")) {
                        holder.txt2.setTextColor(getActivity().getResources()
                                .getColor(R.color.red));
                    } else {
                        holder.txt2.setTextColor(getActivity().getResources()
                                .getColor(R.color.black_txt));
                    }
                    String addComma2 = StringUtils.addComma(value);
                    holder.txt2.setText(addComma2);
                } else {
                    holder.txt2.setText("");
                    holder.txt3.setText("");
                }
                // valueCount is the total summed by the latest parseData call; all three adapters
                // divide by that same field.
                Float valueFloat = Float.valueOf(value);
                DecimalFormat format1 = new DecimalFormat("###,###,###,###,##0.0");
                if (!StringUtils.isEmptys(value)) {
                    Float a = (valueFloat / valueCount) * 100;
                    Log.e("==2==", "" + a);
                    holder.txt3.setText(format1.format(a) + "%");
                }

            } catch (Exception e) {
            }
            if (i % 2 == 0) {
                holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
            } else {
                holder.rl_root.setBackgroundColor(UIUtils
                        .getColor(R.color.white40));
            }
            return view;
        }

        private class ViewHolder {
            RelativeLayout rl_root;
            TextView txt1;
            TextView txt2;
            TextView txt3;
            HorizontalScrollView scrollView;
        }

        private class OnScrollChangedListenerImp implements
                ObserverHScrollView.OnScrollChangedListener {
            ObserverHScrollView mScrollViewArg;

            public OnScrollChangedListenerImp(
                    ObserverHScrollView scrollViewar) {
                mScrollViewArg = scrollViewar;
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mScrollViewArg.smoothScrollTo(l, t);
            }
        }
    }

    /**
     * Row adapter for list 3, with row strips following header 3; apart from not logging the
     * computed share, its logic matches adapter 1.
     */
    public class BondSearchResultAdapter3 extends BaseMAdapter {
        public BondSearchResultAdapter3(Activity activity, int pageSize) {
            super(activity, pageSize);
        }

        /**
         * Registers on header 3's strip, which the touch listener's second branch drives for
         * header 3 and list 3.
         */
        @SuppressLint("ResourceAsColor")
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.activity_hvscorll_listview_item, null);
                holder = new ViewHolder();
                holder.rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
                holder.txt1 = (TextView) view.findViewById(R.id.tv_item_zjb_dept);
                holder.txt2 = (TextView) view
                        .findViewById(R.id.tv_item_zjb_tmgrwth);
                holder.txt3 = (TextView) view.findViewById(R.id.tv_item_zjb_wc);
                ObserverHScrollView scrollViewArg1 = (ObserverHScrollView) view
                        .findViewById(R.id.header_horizontal);
                holder.scrollView = (ObserverHScrollView) view
                        .findViewById(R.id.header_horizontal);
                ((ObserverHScrollView) mListviewHead3
                        .findViewById(R.id.header_horizontal))
                        .AddOnScrollChangedListener(new OnScrollChangedListenerImp(
                                scrollViewArg1));
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            JSONObject data = (JSONObject) getItem(i);
            try {
                // 名称
                String dept_name = data.optString("dept_name");
                if (!StringUtils.isEmptys(dept_name)) {
                    holder.txt1.setText(dept_name);
                } else {
                    holder.txt1.setText("");
                }

                // 数值
                String value = data.optString("value", "");
                if (!StringUtils.isEmptys(value)) {
                    if (value.startsWith("-")) {
                        holder.txt2.setTextColor(getActivity().getResources()
                                .getColor(R.color.red));
                    } else {
                        holder.txt2.setTextColor(getActivity().getResources()
                                .getColor(R.color.black_txt));
                    }
                    String addComma2 = StringUtils.addComma(value);
                    holder.txt2.setText(addComma2);
                } else {
                    holder.txt2.setText("");
                    holder.txt3.setText("");
                }
                Float valueFloat = Float.valueOf(value);
                DecimalFormat format1 = new DecimalFormat("###,###,###,###,##0.0");
                if (!StringUtils.isEmptys(value)) {
                    // Share example: value 40 with valueCount 160 gives 25.0%.
                    Float a = (valueFloat / valueCount) * 100;
                    holder.txt3.setText(format1.format(a) + "%");
                }

            } catch (Exception e) {
            }
            if (i % 2 == 0) {
                holder.rl_root.setBackgroundColor(UIUtils.getColor(R.color.white));
            } else {
                holder.rl_root.setBackgroundColor(UIUtils
                        .getColor(R.color.white40));
            }
            return view;
        }

        private class ViewHolder {
            RelativeLayout rl_root;
            TextView txt1;
            TextView txt2;
            TextView txt3;
            HorizontalScrollView scrollView;
        }

        private class OnScrollChangedListenerImp implements
                ObserverHScrollView.OnScrollChangedListener {
            ObserverHScrollView mScrollViewArg;

            public OnScrollChangedListenerImp(
                    ObserverHScrollView scrollViewar) {
                mScrollViewArg = scrollViewar;
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mScrollViewArg.smoothScrollTo(l, t);
            }
        }
    }

    /**
     * Parses the page payload. "result" holds a JSON string with a boolean flag. When the flag is
     * true, the top-level fields fill a new bean, the success state is set, and the seven series
     * in "values" are decoded by position into chartBean1 to chartBean7. When it is false, the
     * server message is toasted and the activity finishes; a JSONException shows the error
     * overlay. Both failure paths return null.
     */
    public ShopInstrumentPanelDetailBean processData(String jsonstr) {
        try {
            JSONObject object = new JSONObject(jsonstr);
            String result = object.getString("result");
            JSONObject object2 = new JSONObject(result);
            // getBoolean throws when flag is missing; the catch then shows the error overlay.
            if (object2.getBoolean("flag")) {
                ShopInstrumentPanelDetailBean bean = new ShopInstrumentPanelDetailBean();
                // getString throws for any missing key, so one absent field fails the whole parse.
                // A JSON null comes back as the text "null", which setSearchData checks for on
                // openDate and M18004.
                bean.M14001 = object.getString("M14001");
                bean.M15027 = object.getString("M15027");
                bean.M15035 = object.getString("M15035");
                bean.M18004 = object.getString("M18004");
                bean.M18035 = object.getString("M18035");
                bean.M18037 = object.getString("M18037");
                bean.MTD_M18014 = object.getString("MTD_M18014");
                bean.Year_p_M14001 = object.getString("Year_p_M14001");
                bean.Year_p_M18004 = object.getString("Year_p_M18004");
                bean.Year_p_M18035 = object.getString("Year_p_M18035");
                bean.Year_p_M18037 = object.getString("Year_p_M18037");
                bean.biz_type_name = object.getString("biz_type_name");
                bean.bu_name = object.getString("bu_name");
                bean.date = object.getString("date");
                bean.openDate = object.getString("openDate");
                bean.shop_code = object.getString("shop_code");
                bean.shop_name = object.getString("shop_name");
                // The success state is set before the series are decoded, so a failure below
                // replaces it with the error overlay in the catch.
                switchPagerView(PAGER_SUCCEED);

                // Each array element is an object keyed by one measure code, in fixed order: 0
                // M19015, 1 M18035, 2 M19001, 3 M14001, 4 M15027, 5 M18004, 6 M18037. An element
                // at a different position lacks the expected key and throws.
                String result2 = object.getString("values");
                JSONArray jsonArray = new JSONArray(result2);
                // 折线图 M19015
                JSONObject jsonOb1 = (JSONObject) jsonArray.get(0);
                String date = jsonOb1.getString("M19015");
                // Each series is itself a JSON string, decoded by Gson into a list of chart
                // entries with date and value text.
                chartBean1 = new Gson().fromJson(date,
                        new TypeToken<List<ShopInstrumentPanelDetailChartDataBean>>() {
                        }.getType());
                // 折线图 M18035
                JSONObject jsonOb2 = (JSONObject) jsonArray.get(1);
                String date2 = jsonOb2.getString("M18035");
                chartBean2 = new Gson().fromJson(date2,
                        new TypeToken<List<ShopInstrumentPanelDetailChartDataBean>>() {
                        }.getType());
                // 柱形图 M19001
                JSONObject jsonOb3 = (JSONObject) jsonArray.get(2);
                String date3 = jsonOb3.getString("M19001");
                chartBean3 = new Gson().fromJson(date3,
                        new TypeToken<List<ShopInstrumentPanelDetailChartDataBean>>() {
                        }.getType());
                // 柱形图 M14001

                JSONObject jsonOb4 = (JSONObject) jsonArray.get(3);
                String date4 = jsonOb4.getString("M14001");
                chartBean4 = new Gson().fromJson(date4,
                        new TypeToken<List<ShopInstrumentPanelDetailChartDataBean>>() {
                        }.getType());
                // 折线图 M15027
                JSONObject jsonOb5 = (JSONObject) jsonArray.get(4);
                String date5 = jsonOb5.getString("M15027");
                chartBean5 = new Gson().fromJson(date5,
                        new TypeToken<List<ShopInstrumentPanelDetailChartDataBean>>() {
                        }.getType());
                // 柱形图 M18004
                JSONObject jsonOb6 = (JSONObject) jsonArray.get(5);
                String date6 = jsonOb6.getString("M18004");
                chartBean6 = new Gson().fromJson(date6,
                        new TypeToken<List<ShopInstrumentPanelDetailChartDataBean>>() {
                        }.getType());
                // 折线图 M18037
                JSONObject jsonOb7 = (JSONObject) jsonArray.get(6);
                String date7 = jsonOb7.getString("M18037");
                chartBean7 = new Gson().fromJson(date7,
                        new TypeToken<List<ShopInstrumentPanelDetailChartDataBean>>() {
                        }.getType());
                List<ShopInstrumentPanelDetailChartDataBean> mlist = new ArrayList<ShopInstrumentPanelDetailChartDataBean>();
                mlist.addAll(chartBean1);
                mlist.addAll(chartBean2);
                mlist.addAll(chartBean3);
                mlist.addAll(chartBean4);
                mlist.addAll(chartBean5);
                mlist.addAll(chartBean6);
                mlist.addAll(chartBean7);
                return bean;
            } else {
                // A false flag ends the activity after showing the server's msg text.
                Toast.makeText(this, object2.optString("msg"), Toast.LENGTH_SHORT)
                        .show();
                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            switchPagerView(PAGER_ERROR);
        }
        return null;
    }

    /**
     * Handles a breakdown reply for the measure in codeID. The first element's "data" string is
     * decoded into that section's list. The section's flag then chooses between a pie built by
     * getPieData and drawn by ChartUtils.showPieChart, or the list filled by parseData. A false
     * flag shows the empty overlay, and any exception the error overlay.
     */
    private void userData(String jsonstr) {

        try {
            JSONObject object = new JSONObject(jsonstr);
            String result = object.getString("result");
            JSONObject object2 = new JSONObject(result);
            boolean flag = object2.getBoolean("flag");
            if (flag) {
                String values = object.getString("values");
                JSONArray jsonArray = new JSONArray(values);
                JSONObject jsonOb8 = (JSONObject) jsonArray.get(0);
                // data is kept as raw text for the length test below, in addition to being decoded
                // into a list.
                String data = jsonOb8.getString("data");
                switch (codeID) {
                    case COMMERCIAL_SALES:
                        chartBean8 = new Gson().fromJson(data,
                                new TypeToken<List<ShopInstrumentPanelDetailChartDataBean>>() {
                                }.getType());
                        // Pie mode: hide the list and header, clear old legend rows because
                        // getPieData only adds, then build and draw the pie.
                        if (!mOneChart) {
                            shop5Chart.setVisibility(View.VISIBLE);
                            mListviewHead1.setVisibility(View.GONE);
                            mListView1.setVisibility(View.GONE);
                            klpieLegendLayout.removeAllViews();
                            PieData mPieData1 = getPieData(this,
                                    klpieLegendLayout, chartBean8);
                            ChartUtils.showPieChart(mChart5, mPieData1);
                        } else {
                            shop5Chart.setVisibility(View.GONE);
                            // data longer than four characters counts as having rows; "[]" (2
                            // characters) and "null" (4 characters) leave the list hidden.
                            if (data != null && data.length() > 4) {
                                mListviewHead1.setVisibility(View.VISIBLE);
                                mListView1.setVisibility(View.VISIBLE);
                                if (jsonArray.length()>0){
                                    // level sends parseData's rows to list 1, and valueCount is
                                    // zeroed so the share column sums only this reply.
                                    level = 1;
                                    valueCount = 0;
                                    parseData(object);
                                }

                            } else {
                                mListviewHead1.setVisibility(View.GONE);
                                mListView1.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case SALES_MARGIN:
                        chartBean9 = new Gson().fromJson(data,
                                new TypeToken<List<ShopInstrumentPanelDetailChartDataBean>>() {
                                }.getType());
                        if (!mTwoChart) {
                            for (ShopInstrumentPanelDetailChartDataBean b : chartBean9) {
                                Log.e("chartBean9", ""
                                        + b.value);
                            }
                            shop6Chart.setVisibility(View.VISIBLE);
                            mListviewHead2.setVisibility(View.GONE);
                            mListView2.setVisibility(View.GONE);
                            klpieLegendLayout2.removeAllViews();
                            PieData mPieData2 = getPieData(this,
                                    klpieLegendLayout2, chartBean9);
                            ChartUtils.showPieChart(mChart6, mPieData2);
                        } else {
                            shop6Chart.setVisibility(View.GONE);
                            if (data != null && data.length() > 4) {
                                mListviewHead2.setVisibility(View.VISIBLE);
                                mListView2.setVisibility(View.VISIBLE);
                                if (jsonArray.length()>0){
                                    // Same list setup for section 2, with level 2.
                                    level = 2;
                                    valueCount = 0;
                                    parseData(object);
                                }

                            } else {
                                mListviewHead2.setVisibility(View.GONE);
                                mListView2.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case PASSENGER_FLOW:
                        chartBean10 = new Gson().fromJson(data,
                                new TypeToken<List<ShopInstrumentPanelDetailChartDataBean>>() {
                                }.getType());
                        if (!mThreeChart) {
                            shop7Chart.setVisibility(View.VISIBLE);
                            mListviewHead3.setVisibility(View.GONE);
                            mListView3.setVisibility(View.GONE);
                            klpieLegendLayout3.removeAllViews();
                            PieData mPieData3 = getPieData(this,
                                    klpieLegendLayout3, chartBean10);
                            ChartUtils.showPieChart(mChart7, mPieData3);
                        } else {
                            shop7Chart.setVisibility(View.GONE);
                            if (data != null && data.length() > 4) {
                                mListviewHead3.setVisibility(View.VISIBLE);
                                mListView3.setVisibility(View.VISIBLE);
                                if (jsonArray.length()>0){
                                    // Same list setup for section 3, with level 3.
                                    level = 3;
                                    valueCount = 0;
                                    parseData(object);
                                }

                            } else {
                                mListviewHead3.setVisibility(View.GONE);
                                mListView3.setVisibility(View.GONE);
                            }
                        }
                        break;
                }

            } else {
                // A false flag here uses the empty overlay and keeps the activity open, unlike
                // processData, which finishes it.
                switchPagerView(PAGER_EMPTY);
            }
        } catch (Exception e) {
            e.printStackTrace();
            switchPagerView(PAGER_ERROR);
        }
    }

    /**
     * Refills the list chosen by level from values[0].data. It clears that adapter, adds each row
     * while adding the row's value to valueCount, then shows the header and notifies. Callers must
     * set level and zero valueCount first.
     */
    private void parseData(JSONObject object) {
        try {
            dataLists = object.getJSONArray("values");
            JSONObject json = (JSONObject) dataLists.get(0);
            // Only the list being refilled is cleared; the other two keep their rows.
            if (level == 1) {
                if (mListAdapter1.getCount() > 0) {
                    mListAdapter1.clear();
                }
            } else if (level == 2) {
                if (mListAdapter2.getCount() > 0) {
                    mListAdapter2.clear();
                }
            } else if (level == 3) {
                if (mListAdapter3.getCount() > 0) {
                    mListAdapter3.clear();
                }
            }
            JSONArray dataLists = new JSONArray();
            dataLists = json.getJSONArray("data");
            for (int i = 0; i < dataLists.length(); i++) {
                // Sum example: values "120", "30" and "50" give valueCount 200, so the adapters
                // show 60.0%, 15.0% and 25.0%. A non-numeric value throws here; rows already added
                // stay, but the adapter is not notified and the catch only sets isLoadFinished.
                valueCount += Float.parseFloat(dataLists.getJSONObject(i).getString("value"));
                switch (level) {
                    case 1:
                        mListAdapter1.addItem(dataLists.getJSONObject(i));
                        break;
                    case 2:
                        mListAdapter2.addItem(dataLists.getJSONObject(i));
                        break;
                    case 3:
                        mListAdapter3.addItem(dataLists.getJSONObject(i));
                        break;
                }
            }

            switch (level) {
                case 1:
                    mListviewHead1.setVisibility(View.VISIBLE);
                    mListAdapter1.notifyDataSetChanged();
                    // isLoadFinished is set once loading completes, and onRefreshComplete ends any
                    // pull-to-refresh indicator on the list.
                    isLoadFinished = true;
                    mListView1.onRefreshComplete();
                    break;
                case 2:
                    mListviewHead2.setVisibility(View.VISIBLE);
                    mListAdapter2.notifyDataSetChanged();
                    isLoadFinished = true;
                    mListView2.onRefreshComplete();
                    break;
                case 3:
                    mListviewHead3.setVisibility(View.VISIBLE);
                    mListAdapter3.notifyDataSetChanged();
                    isLoadFinished = true;
                    mListView3.onRefreshComplete();
                    break;
            }
        } catch (Exception e) {
            isLoadFinished = true;
        }
    }

    /**
     * Turns a breakdown list into pie data and adds matching rows to the given legend layout. Each
     * slice is the entry's value as a percentage of the sum of all values, labelled "name share%".
     * The caller must clear old legend rows, since this method only adds.
     */
    private PieData getPieData(Context context, LinearLayout klpieLegendLayout,
                               List<ShopInstrumentPanelDetailChartDataBean> bList) {

        ArrayList<Integer> colors = new ArrayList<Integer>();
        ArrayList<String> xValues = new ArrayList<String>();
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        klpieLegendLayout.setVisibility(View.VISIBLE);
        float sum = 0f;
        // First pass: sum all values after removing '%'. A value that is not a number throws to
        // userData's catch, which shows the error overlay.
        for (int i = 0; i < bList.size(); i++) {
            float r = Float.parseFloat(bList.get(i).value
                    .replace("%", "").toString().trim());
            sum += r;
        }
        xValues.clear();
        DecimalFormat format = new DecimalFormat("###,###,###,##0.0");
        for (int i = 0; i < bList.size(); i++) {
            String name = bList.get(i).dept_name;
            float r = Float.parseFloat(bList.get(i).value
                    .replace("%", "").toString().trim());
            // Example: values 300 and 100 sum to 400, giving slices of 75.0 and 25.0 labelled "A
            // 75.0%" and "B 25.0%".
            float percent = ((r / sum) * 100);
            xValues.add(name + " " + format.format(percent) + "%");
            yValues.add(new Entry(percent, i));
            // Each colour channel is random in 3 to 254, so colours change on every redraw. The
            // one colours list feeds both the slices and the legend swatches, which keeps them
            // matched.
            int color = Color.rgb((int) (Math.random() * 252) + 3,
                    (int) (Math.random() * 252) + 3,
                    (int) (Math.random() * 252) + 3);
            colors.add(color);
        }
        // legend
        for (int i = 0; i < xValues.size(); i++) {
            // One inflated legend row per slice, with swatch and text taken from the same index.
            View legendView = LayoutInflater.from(ShopInstrumentPanelDetailActivity.this).inflate(
                    R.layout.pie_chart_legend_item_layout, null);
            legendView.findViewById(R.id.pie_chart_legend_color_v)
                    .setBackgroundColor(colors.get(i));
            ((TextView) legendView.findViewById(R.id.pie_chart_legend_name_txt))
                    .setText(xValues.get(i));
            klpieLegendLayout.addView(legendView);
        }
        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setDrawValues(false);
        pieDataSet.setColors(colors);
        // The selection shift is one density-independent pixel: densityDpi / 160 gives pixels per
        // dp, so a 480 dpi screen shifts a tapped slice by 3 px.
        float px = 1 * (context.getResources().getDisplayMetrics().densityDpi / 160f);
        pieDataSet.setSelectionShift(px);
        PieData pieData = new PieData(xValues, pieDataSet);

        return pieData;
    }

    /**
     * Sets up a pie: a transparent hole at 80 percent radius with centre text, rotation enabled,
     * percentage values, and slice labels and the built-in legend switched off. It then sets the
     * data, animates both axes for one second and notifies the chart.
     */
    public static void showPieChart(PieChart mPieChart, PieData pieData) {
        mPieChart.setHoleColorTransparent(true);
        mPieChart.setHoleRadius(80f);
        mPieChart.setTransparentCircleRadius(80f);
        mPieChart.setDescription("");
        mPieChart.setNoDataText("无数据");
        mPieChart.setDrawCenterText(true);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setRotationAngle(90);
        mPieChart.setRotationEnabled(true);
        mPieChart.setUsePercentValues(true);
        mPieChart.setCenterText("综合指标\n100%");
        mPieChart.setDrawSliceText(false);
        mPieChart.setData(pieData);
        Legend mLegend = mPieChart.getLegend();
        mLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_CENTER);
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setXEntrySpace(7f);
        mLegend.setYEntrySpace(5f);
        mLegend.setEnabled(false);
        mPieChart.animateXY(1000, 1000);
        mPieChart.notifyDataSetChanged();
    }

    /**
     * Colours a metric from its text alone: any "-" anywhere makes it red, otherwise it gets
     * color_48b3c3. So "-3.2%" is red and "null" is not. The caller sets the text itself.
     */
    public void switchTextBgColor(TextView textView, String flag) {
        if (flag.contains("-")) {
            textView.setTextColor(UIUtils.getColor(R.color.red));
        } else {
            textView.setTextColor(UIUtils.getColor(R.color.color_48b3c3));
        }
    }

    /**
     * Measure of the latest breakdown request, which userData reads to pick the section. It is
     * static, so all instances of this activity share it.
     */
    private static int codeID;
    /**
     * Routes by the touched view. Header 2 or list 2 go to header 2's strip, header 3 or list 3 to
     * header 3's strip, and everything else, meaning header 1 and list 1, to
     * mHorizontalScrollView. Returning false lets the touched view handle the event as well.
     */
    private View.OnTouchListener mHeadListTouchLinstener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v == mListviewHead2 || v == mListView2.getRefreshableView()) {
                mListviewHead2.findViewById(R.id.header_horizontal).onTouchEvent(event);
            } else if (v == mListviewHead3 || v == mListView3.getRefreshableView()) {
                mListviewHead3.findViewById(R.id.header_horizontal).onTouchEvent(event);
            } else {
                mHorizontalScrollView.onTouchEvent(event);
            }
            return false;
        }
    };

    /**
     * Page size passed to each adapter's constructor.
     */
    private int mPerPageCount = 10;
    private int totalRecordCount = 0;
    private AbsListView.OnScrollListener mListViewScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView arg0, int arg1) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            if (visibleItemCount > 0
                    && firstVisibleItem + visibleItemCount == totalItemCount
                    && totalRecordCount > totalItemCount) {
                if (isLoadFinished) {
                }
            }
        }
    };

    /**
     * Set true whenever parseData ends, whether it succeeded or failed.
     */
    private boolean isLoadFinished = true;
    /**
     * Total of the current breakdown's values; every adapter uses it as the divisor for its share
     * column.
     */
    private float valueCount = 0;
    /**
     * Which list parseData fills (1, 2 or 3), set by userData just before the call.
     */
    private int level = 0;
    /**
     * Breakdown identifiers that getDataDapermentFromNet maps to measure codes M18004, M15002 and
     * M18037.
     */
    private static final int COMMERCIAL_SALES = 1001, SALES_MARGIN = 1002,
            PASSENGER_FLOW = 1003;
    /**
     * Font shared by the chart axes, loaded from assets in initChart.
     */
    private Typeface mTf;
    /**
     * chartBean1 to chartBean7 hold the page's seven series from processData; chartBean8, 9 and 10
     * hold the latest breakdowns for sections 1, 2 and 3.
     */
    private List<ShopInstrumentPanelDetailChartDataBean> chartBean1,
            chartBean2, chartBean3, chartBean4, chartBean5, chartBean6,
            chartBean7, chartBean8, chartBean9, chartBean10;
    /**
     * Holds the last breakdown's values array; parseData reads the rows through a local variable
     * of the same name.
     */
    private JSONArray dataLists = new JSONArray();
    /**
     * Chart kinds passed to initChart and initChart3: TAG1 divides by 1000 and uses 千元 titles,
     * TAG4 draws a single set, and TAG5 picks the 实际/预算 labels and MyMarkerView3.
     */
    private static final int TAG1 = 11, TAG2 = 22, TAG3 = 33, TAG4 = 44,
            TAG5 = 55;
    private static final int COUNT = 8;
    private static final int MAX_NUM = 100;

}
