/*
 * Builds the indicator overview screen and fills it from one server response. initContentView
 * inflates the layout, adds the empty, error and loading panes, wires the tile click listeners and
 * sends the first request for DateUtil.serverDate. getMLData shows a fresh LoadingDialog and
 * queues a Volley request. Its state helper maps success, error and loading to the scroll view and
 * two of the panes. The shared requestDataListener closes the dialog; on success it parses the
 * JSON body into the tiles, turns values with a leading minus red, and copies a non-empty "date"
 * back into DateUtil.serverDate. The screening dialog calls getMLData again with a chosen date.
 */
package cn.com.britevel.cre.wjbi.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.net.NetRequestExcute;
import cn.com.britevel.cre.wjbi.net.NetResponseListener;
import cn.com.britevel.cre.wjbi.net.NetResponseStateHelper;
import cn.com.britevel.cre.wjbi.utils.Constant;
import cn.com.britevel.cre.wjbi.utils.DateUtil;
import cn.com.britevel.cre.wjbi.utils.LogUtils;
import cn.com.britevel.cre.wjbi.utils.SimpleLunarCalendar;
import cn.com.britevel.cre.wjbi.utils.StringUtils;
import cn.com.britevel.cre.wjbi.utils.VolleyUtil;
import cn.com.britevel.cre.wjbi.weight.IDialogCancelListener;
import cn.com.britevel.cre.wjbi.weight.LoadingDialog;
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog;

import java.text.DecimalFormat;

import org.json.JSONObject;

/**
 * 指标总览
 */
public class KeyIndexActivity extends BaseActivity implements View.OnClickListener {
    /** 指标页面 */
    // key_index_layout、 pager_empty、pager_error、pager_loading用于控制数据获取为空、请求失败、显示数据、加载
    private View pager_empty, pager_error, pager_loading;
    private LinearLayout key_index_layout;// 关键指标根布局控件
    /**
     * Every one of these TextViews is passed to resetTextColors on each successful response; a new
     * tile field must be added to that call too, or a red colour set for one negative value would
     * stay after a later non-negative value.
     */
    private TextView leftContent, centerContent, rightContent, dmConsumptionSum, dmConsumptionSumPercentage,
            key_index_date_tv, key_index_datetime_tv, key_index_rli_tv,
            key_index_day_xsje_tv, key_index_month_progress_tv, key_index_year_progress_tv, // 单日销售额/月进度/年进度
            key_index_day_kll_tv, key_index_day_kdj_tv, key_index_year_xkd_tv, key_index_7_xkmd_tv, // 单日客流量/单日客单价/年新客单价/7天新客满点
            key_index_skje_tv, key_index_skje_progress_tv, // 售卡金额/售卡金额进度
            key_index_rmll_tv, key_index_kczz_tv;// 人均流量/库存周转
    private TextView titleHint;
    private RelativeLayout dmRelativeLayout;
    private ScrollView key_index_content_sv;
    private RelativeLayout todayContentLayout;
    /**
     * Created lazily on the first screening click and then reused, so its cancel listener keeps
     * calling getMLData with requestDataListener.
     */
    private ScreeningDateDialog dateDialog;

    /**
     * Reassigned with a new LoadingDialog on every getMLData call; requestDataListener closes
     * whichever instance the field holds when a response arrives.
     */
    LoadingDialog dialog;// 自定义加载框

    @Override
    protected View initContentView() {
        View view = View.inflate(this, R.layout.key_index_layout, null);
        key_index_layout = $(view, R.id.key_index_layout);
        // 初始化pager_empty、pager_error、pager_loading
        pager_empty = View.inflate(this, R.layout.pager_empty, null);
        pager_error = View.inflate(this, R.layout.pager_error, null);
        pager_loading = View.inflate(this, R.layout.pager_loading, null);
        //添加空、错误、加载三种状态布局
        key_index_layout.addView(pager_empty);
        key_index_layout.addView(pager_error);
        key_index_layout.addView(pager_loading);

        //设置各指标布局点击监听事件
        $(view, R.id.key_index_net_sales_progress_layout).setOnClickListener(this);
        $(view, R.id.key_index_lldj_layout).setOnClickListener(this);
        $(view, R.id.key_index_xkd_layout).setOnClickListener(this);
        $(view, R.id.key_index_sk_layout).setOnClickListener(this);
        $(view, R.id.key_index_rmll_layout).setOnClickListener(this);
        $(view, R.id.key_index_kczz_layout).setOnClickListener(this);

        todayContentLayout = $(view, R.id.content_layout);

        // 当日营销点相关数据展示
        leftContent = $(view, R.id.contents1);
        centerContent = $(view, R.id.contents2);
        rightContent = $(view, R.id.contents3);

        // 当地菜数据
        dmRelativeLayout = $(view, R.id.dm_layout);
        dmConsumptionSum = $(view, R.id.key_index_dmskje_tv);
        dmConsumptionSumPercentage = $(view, R.id.key_index_dmskje_progress_tv);

        // 指标总览内容
        key_index_content_sv = $(view, R.id.key_index_content_sv);
        // 标题的位置，日期、星期、节日
        key_index_date_tv = $(view, R.id.key_index_date_tv);
        key_index_datetime_tv = $(view, R.id.key_index_datetime_tv);
        key_index_rli_tv = $(view, R.id.key_index_rli_tv);

        //设置标题控件以及蓝色的标识文字控件查找
        titleHint = $(view, R.id.translucence);

        //内部商品销售控件查找
        key_index_day_xsje_tv = $(view, R.id.key_index_day_xsje_tv);//当日销售额
        key_index_year_progress_tv = $(view, R.id.key_index_year_progress_tv);//销售进度
        key_index_month_progress_tv = $(view, R.id.key_index_month_progress_tv);//销售进度
        //到店客流控件查找
        key_index_day_kll_tv = $(view, R.id.key_index_day_kll_tv);//当日客流量
        //客单价控件查找
        key_index_day_kdj_tv = $(view, R.id.key_index_day_kdj_tv);//当日客单价
        key_index_year_xkd_tv = $(view, R.id.key_index_year_xkd_tv);//年新客单价
        //客满店控件查找
        key_index_7_xkmd_tv = $(view, R.id.key_index_7_xkmd_tv);//7天新客满点
        //售卡金额控件查找
        key_index_skje_tv = $(view, R.id.key_index_skje_tv);//售卡金额
        key_index_skje_progress_tv = $(view, R.id.key_index_skje_progress_tv);//售卡金额进度
        //人均流量控件查找
        key_index_rmll_tv = $(view, R.id.key_index_rmll_tv);//人均流量
        //库存周转控件查找
        key_index_kczz_tv = $(view, R.id.key_index_kczz_tv);//库存周转

        //访问后台服务器获得关键指标数据
        getMLData(DateUtil.serverDate, requestDataListener);
        // showRole reads titleHint, which is looked up above, so this call must stay after that
        // lookup.
        showRole(dmRelativeLayout);//显示当地菜布局
        //初始化监听事件
        initListener();
        return view;
    }

    /**
     * 当日营销点判断是显示当地菜还是显示红字（新店）
     */
    private void showRole(View view) {
        // When BUNAME is reported empty, the passed layout is shown and titleHint keeps its layout
        // default. Otherwise exactly one of the two is visible: the passed layout for the two
        // listed BUNAME values, the hint for any other value.
        if (!StringUtils.isEmptys(Constant.ROLEINFO.BUNAME)) {
            if (Constant.ROLEINFO.BUNAME.equals("JV华东") || Constant.ROLEINFO.BUNAME.equals("JV东北")) {
                titleHint.setVisibility(View.GONE);//设置标题不显示；
                view.setVisibility(View.VISIBLE);//设置当地菜按钮布局显示；
            } else {
                titleHint.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On the first call each view's current ColorStateList is stored in its tag and nothing is
     * restored. On later calls the stored colours are put back, so red applied for a negative
     * value in one response is undone before the next response is drawn. This relies on these
     * views' tags not being used for anything else.
     */
    private void resetTextColors(TextView... views) {
        for (TextView tv : views) {
            if (tv.getTag() instanceof ColorStateList) {
                tv.setTextColor((ColorStateList) tv.getTag());
            } else {
                tv.setTag(tv.getTextColors());
            }
        }
    }

    /**
     * Both listeners just open another activity with no extras; they are set once from
     * initContentView.
     */
    private void initListener() {
        //当日营销点上部点击
        todayContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KeyIndexActivity.this, ShopInfoSearchActivity.class);
                startActivity(intent);
            }
        });
        //当地菜按钮点击
        dmRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KeyIndexActivity.this, DMChooseActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 显示日历控件内容
     *
     * @param time
     */
    private void showDate(String time) {
        // Falls back to the current time when time is null or empty. Any other value must parse
        // with the yyyyMMdd pattern, and the weekday line below parses the chosen date a second time.
        long currentTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(time)) {
            currentTime = DateUtil.StringToDate(time, "yyyyMMdd").getTime();
        }
        //设置时间日期标识
        key_index_date_tv.setText(DateUtil
                .formatLongDate(currentTime, "yyyy/MM/dd"));//显示年月日
        //获取农历日历
        SimpleLunarCalendar lunarCalendar = new SimpleLunarCalendar(currentTime);
        key_index_datetime_tv.setText(DateUtil.getWeek(DateUtil.StringToDate(
                DateUtil.formatLongDate(currentTime, "yyyyMMdd"), "yyyyMMdd"))
                .getChineseName());//显示星期
        // Concatenating "" turns a null result into the text "null" rather than throwing.
        key_index_rli_tv.setText(lunarCalendar.getDateStringAndFestival() + "");//显示农历信息

    }

    @Override
    protected void initTitle() {
        title_back_layout.setVisibility(View.VISIBLE);//返回标识按钮
        title_finish_layout.setVisibility(View.GONE);//完成标识按钮
        title_name_tv.setVisibility(View.VISIBLE);//标题标识
        title_name_tv.setText("指标总览");//设置标题控件标题内容
        title_screening_layout.setVisibility(View.VISIBLE);//筛选标识按钮
        title_collection_layout.setVisibility(View.VISIBLE);//收藏标识按钮
        title_comment_layout.setVisibility(View.VISIBLE);//评论标识按钮
        title_share_layout.setVisibility(View.GONE);//分享标识按钮
        title_menu_layout.setVisibility(View.VISIBLE);//菜单标识按钮
    }

    @Override
    protected void titleScreeningClick() {
        // Only the first click builds the dialog; later clicks reuse the same instance and
        // listener.
        if (dateDialog == null) {
            dateDialog = new ScreeningDateDialog(this,
                    new IDialogCancelListener() {

                        @Override
                        public void onDialogCancel(int code, String date) {
                            // The selected date string goes straight into a new request and the
                            // code argument is ignored. If that response succeeds with a non-empty
                            // "date", DateUtil.serverDate is overwritten as well.
                            getMLData(date, requestDataListener);
                        }
                    });
        }
        dateDialog.show();
    }

    // 从服务器获取数据
    private void getMLData(String reportDate,
                           final NetResponseStateHelper.NetState.StateListener respListener) {
        NetRequestExcute netRequestExcute = null;

        // A new dialog is shown before the request is queued; requestDataListener dismisses it on
        // error or cancels it on success.
        dialog = new LoadingDialog(this);//设置加载框
        dialog.show();
        // reportDate is concatenated directly into the query string, so a null date is sent as the
        // text "null".
        netRequestExcute = new NetRequestExcute(
                "https://bi.example:443/cn.com.britevel.cre.wjbi/pagedata?pageCode=key&date=" + reportDate,
                new NetResponseListener(
                        new NetResponseStateHelper(respListener) {

                            @Override
                            public View getSuccessView() {
                                // This is the view the helper treats as the success view;
                                // onRequestSuccess also makes it visible itself.
                                return key_index_content_sv;
                            }

                            @Override
                            public View getErrorView() {
                                return pager_error;
                            }

                            @Override
                            public View getLoadingView() {
                                return pager_loading;
                            }
                        }));//返回关键指标的数据

        // The request runs asynchronously; initContentView returns the view before any response
        // reaches requestDataListener.
        VolleyUtil.getQueue(this).add(netRequestExcute);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // The first four tiles open the same chart activity and differ only in a sheetIndex extra
        // from 0 to 3. The last two open their own activities with no extra. Any other id matches
        // no case, so nothing is started.
        switch (v.getId()) {
            case R.id.key_index_net_sales_progress_layout:
                //点击内部销售按钮跳到内部销售详情
                intent = new Intent(this, GMZZChartActivity.class);
                intent.putExtra("sheetIndex", 0);//排序标识值
                startActivity(intent);
                break;
            case R.id.key_index_lldj_layout:
                //点击流量客单价按钮跳到流量客单价详情
                intent = new Intent(this, GMZZChartActivity.class);
                intent.putExtra("sheetIndex", 1);//排序标识值
                startActivity(intent);
                break;
            case R.id.key_index_xkd_layout:
                //点击新客按钮跳到新客详情
                intent = new Intent(this, GMZZChartActivity.class);
                intent.putExtra("sheetIndex", 2);//排序标识值
                startActivity(intent);
                break;
            case R.id.key_index_sk_layout:
                //点击售卡按钮跳到售卡详情
                intent = new Intent(this, GMZZChartActivity.class);
                intent.putExtra("sheetIndex", 3);//排序标识值
                startActivity(intent);
                break;
            case R.id.key_index_rmll_layout:
                //点击人均流量按钮跳到人均流量详情
                intent = new Intent(this, YLTSChartActivity.class);
                startActivity(intent);
                break;
            case R.id.key_index_kczz_layout:
                //点击库存周转按钮跳到库存周转详情
                intent = new Intent(this, ZCXLChartActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void titleCollection() {
        // The trimmed text set in initTitle is passed both as the report's name and as its title,
        // together with the fixed codes "101" and "500".
        String reportTitle = title_name_tv//获取标题的内容
                .getText().toString().trim();
        collectionData("101", "500", reportTitle, reportTitle);//收藏当前报表
    }

    /**
     * Shared by the first load and by every date-screening reload, so every request takes the same
     * dialog handling and parsing path.
     */
    private NetResponseStateHelper.NetState.StateListener requestDataListener = new NetResponseStateHelper.NetState.StateListener() {

        @Override
        public void onLoading() {
            LogUtils.i("onLoading");
        }

        @Override
        public void onRequestError(String message) {
            // 请求失败时关闭加载框
            if (dialog != null)  //判空（已经被初始化）
                if (dialog.isShowing()) {  //加载框正处于显示状态
                    // Only the error callback checks dialog for null; on success it is used
                    // directly, which relies on getMLData having assigned it before the request
                    // was queued.
                    dialog.dismiss();   //加载框完成加载
                }
        }

        @Override
        public void onRequestSuccess(String requestString) {
            try {
                // Any exception from here on is caught below, printed and shown as a toast, including a
                // malformed body or a number that fails to parse. In that case the remaining tiles
                // and serverDate stay unchanged.
                if (dialog.isShowing()) {  //正处于显示
                    dialog.cancel(); //消除加载框
                }
                Log.e("关键指标响应数据：", requestString);
                // A body that is not a JSON object throws here and lands in the catch below, so
                // nothing on screen is changed.
                JSONObject object = new JSONObject(requestString);//json反序列化
                //出错标识
                if (object.has("ERROR")) {
                    // When the server returns an ERROR key, only the toast is shown; the content
                    // view and every tile keep their earlier values and colours.
                    Toast.makeText(KeyIndexActivity.this,
                            object.optString("ERROR"), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    key_index_content_sv.setVisibility(View.VISIBLE);//数据布局显示
                    // Colours are restored before any tile is drawn, so each response starts from
                    // the original colours and only its own negative values become red.
                    resetTextColors(leftContent, centerContent, rightContent, dmConsumptionSum,
                            dmConsumptionSumPercentage, key_index_day_xsje_tv, key_index_month_progress_tv,
                            key_index_year_progress_tv, key_index_day_kll_tv, key_index_day_kdj_tv,
                            key_index_year_xkd_tv, key_index_7_xkmd_tv, key_index_skje_tv,
                            key_index_skje_progress_tv, key_index_rmll_tv, key_index_kczz_tv);
                    // An absent or empty "date" makes showDate fall back to the current time.
                    showDate(object.optString("date"));//显示时间
                    String contents1 = object.optString("REAL_M18001");
                    // indexOf("-") == 0 is a leading-minus test: "-12.5%" turns red, "12-5" does
                    // not, and the empty string returned for a missing key never matches.
                    if (contents1.indexOf("-") == 0) {
                        leftContent.setTextColor(getResources().getColor(R.color.red));
                    }
                    // The sign test uses the raw string while the displayed text is passed through
                    // addComma.
                    leftContent.setText(StringUtils
                            .addComma(object.optString("REAL_M18001")));
                    String contents2 = object.optString("REAL_M18037");
                    if (contents2.indexOf("-") == 0) {
                        centerContent.setTextColor(getResources().getColor(R.color.red));
                    }
                    centerContent.setText(object.optString("REAL_M18037"));
                    String contents3 = object.optString("REAL_M18035");
                    if (contents3.indexOf("-") == 0) {
                        rightContent.setTextColor(getResources().getColor(R.color.red));
                    }
                    rightContent.setText(object.optString("REAL_M18035"));
                    //顶部当地菜的设置
                    String dmConsumptionSumText = String.valueOf(object.optInt("M11013"));
                    if (dmConsumptionSumText.indexOf("-") == 0) {
                        dmConsumptionSum.setTextColor(getResources().getColor(R.color.red));
                    }
                    dmConsumptionSum.setText(StringUtils.addComma(dmConsumptionSumText));
                    String dmConsumptionSumPercentageText = object.optString("M11013_M18014");
                    if (dmConsumptionSumPercentageText.indexOf("-") == 0) {
                        dmConsumptionSumPercentage.setTextColor(getResources().getColor(R.color.red));
                    }
                    dmConsumptionSumPercentage.setText(dmConsumptionSumPercentageText);

                    //内部商品销售
                    String key_index_day_xsje_tv=object.optString("M18004","0");
                    DecimalFormat df = new DecimalFormat("###,###,###,##0");
                    // The value is divided by 1000 and formatted with grouping and no decimals,
                    // e.g. "1234567" becomes 1234.567, which is shown as "1,235".
                    double a1 = Double.parseDouble(key_index_day_xsje_tv)/1000;
                    key_index_day_xsje_tv = df.format(a1);
                    // The sign test runs on the formatted text, so a negative raw value such as
                    // "-5000" appears as "-5" in red.
                    if (key_index_day_xsje_tv.indexOf("-")==0){
                        KeyIndexActivity.this.key_index_day_xsje_tv.setTextColor(getResources().getColor(R.color.red));
                    }
                    KeyIndexActivity.this.key_index_day_xsje_tv.setText(key_index_day_xsje_tv);
                    String key_index_month_progress_tv=object.optString("MTD_M18014");
                    if(key_index_month_progress_tv.indexOf("-")==0){
                        KeyIndexActivity.this.key_index_month_progress_tv.setTextColor(getResources().getColor(R.color.red));
                    }
                    KeyIndexActivity.this.key_index_month_progress_tv.setText(key_index_month_progress_tv);
                    String key_index_year_progress_tv=object.optString("YTD_M18014");
                    if(key_index_year_progress_tv.indexOf("-")==0){
                        KeyIndexActivity.this.key_index_year_progress_tv.setTextColor(getResources().getColor(R.color.red));
                    }
                    KeyIndexActivity.this.key_index_year_progress_tv.setText(key_index_year_progress_tv);

                    //到店客流
                    String key_index_day_kll_tv=object.optString("M18037","0");
                    // Same divide-by-1000, grouped, no-decimal formatting as the daily sales tile;
                    // a non-numeric value throws here too.
                    df = new DecimalFormat("###,###,###,##0");
                    a1 = Double.parseDouble(key_index_day_kll_tv)/1000;
                    key_index_day_kll_tv = df.format(a1);
                    if (key_index_day_kll_tv.indexOf("-")==0){
                        KeyIndexActivity.this.key_index_day_kll_tv.setTextColor(getResources().getColor(R.color.red));
                    }
                    KeyIndexActivity.this.key_index_day_kll_tv.setText(key_index_day_kll_tv);
                    //客单价
                    String key_index_day_kdj_tv=object.optString("M18035","0");//当日客单价
                    if (key_index_day_kdj_tv.indexOf("-")==0){
                        KeyIndexActivity.this.key_index_day_kdj_tv.setTextColor(getResources().getColor(R.color.red));
                    }
                    KeyIndexActivity.this.key_index_day_kdj_tv.setText(key_index_day_kdj_tv);

                    String key_index_year_xkd_tv=object.optString("M18101");//年新客单价
                    if (key_index_year_xkd_tv.indexOf("-")==0){
                        KeyIndexActivity.this.key_index_year_xkd_tv.setTextColor(getResources().getColor(R.color.red));
                    }
                    KeyIndexActivity.this.key_index_year_xkd_tv.setText(key_index_year_xkd_tv);
                    //7天新客满点
                    String key_index_7_xkmd_tv=object.optString("M18102");
                    if (key_index_7_xkmd_tv.indexOf("-")==0){
                        KeyIndexActivity.this.key_index_7_xkmd_tv.setTextColor(getResources().getColor(R.color.red));
                    }
                    KeyIndexActivity.this.key_index_7_xkmd_tv.setText(key_index_7_xkmd_tv);
                    //售卡金额
                    String key_index_skje_tv=object.optString("M18091","0");//售卡金额
                    // Same divide-by-1000 formatting as the two tiles above.
                    df = new DecimalFormat("###,###,###,##0");
                    a1 = Double.parseDouble(key_index_skje_tv)/1000;
                    key_index_skje_tv = df.format(a1);
                    if (key_index_skje_tv.indexOf("-")==0){
                        KeyIndexActivity.this.key_index_skje_tv.setTextColor(getResources().getColor(R.color.red));
                    }
                    KeyIndexActivity.this.key_index_skje_tv.setText(key_index_skje_tv);

                    String key_index_skje_progress_tv=object.optString("M18022");//售卡达标率
                    if (key_index_skje_progress_tv.indexOf("-")==0){
                        KeyIndexActivity.this.key_index_skje_progress_tv.setTextColor(getResources().getColor(R.color.red));
                    }
                    KeyIndexActivity.this.key_index_skje_progress_tv.setText(key_index_skje_progress_tv);
                    //人均流量
                    String key_index_rmll_tv=object.optString("M15027");
                    if (key_index_rmll_tv.indexOf("-")==0){
                        KeyIndexActivity.this.key_index_rmll_tv.setTextColor(getResources().getColor(R.color.red));
                    }
                    KeyIndexActivity.this.key_index_rmll_tv.setText(key_index_rmll_tv);
                    //库存周转
                    String key_index_kczz_tv=object.optString("M14001","");
                    if (key_index_kczz_tv.indexOf("-")==0){
                        KeyIndexActivity.this.key_index_kczz_tv.setTextColor(getResources().getColor(R.color.red));
                    }
                    KeyIndexActivity.this.key_index_kczz_tv.setText(key_index_kczz_tv);
                    // Reached only when every tile above was drawn without an exception. A
                    // non-empty server date replaces the shared static DateUtil.serverDate, which
                    // later first loads of this screen send as their date.
                    String serverDate = object.optString("date");
                    // 服务器返回日期不为空，覆盖掉前端的日期
                    if (!TextUtils.isEmpty(serverDate)) {
                        DateUtil.serverDate = serverDate;
                    }
                }
            } catch (Exception e) {
                // Any parse or format failure above ends up here. Tiles already written keep their
                // new values, and the rest keep their old ones.
                e.printStackTrace();
                Toast.makeText(KeyIndexActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

}
