/*
 * Shows one shop's holiday sales report and themes it by AUTHLEVEL.hoildayTye. The screen is built
 * from intent extras, and the SmartRefreshLayout then starts a refresh that calls
 * HoildaysShopPresenter.requestShopInfoData with the current buCode, date, areaCode, shopCode and
 * drType. The presenter answers through the contract methods: showShopInfoData fills the header
 * metrics, the category table, the pie chart, the category tabs and their table, and an embedded
 * NationwideReportContentFragment, while showError ends the refresh. The cumulative button, the
 * single-day button and the date picker only change drType or date and then start a new refresh.
 * The presenter is attached when the activity is constructed and detached in onDestroy.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelThreeTitleBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.InfoData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.shop.HoildaysChannelShopActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area.HorizontalListViewAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager
import cn.com.britevel.cre.wjbi.utils.Constant.AUTHLEVEL
import cn.com.britevel.cre.wjbi.utils.SystemUtils
import cn.com.britevel.cre.wjbi.utils.UIUtils
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zftlive.android.library.widget.ObserverHScrollView
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

import org.jetbrains.anko.startActivity

class HoildaysShopActivity : BaseActivity(), OnDateSetListener, HoildaysShopContract.View {

    /**
     * Root of the pie chart layout. showHoildayBmChart inflates a new one on every response and
     * replaces the previous one.
     */
    var hoildayBm: View? = null
    var bar_chart: BarChart? = null
    /**
     * Date sent with each request. onDateSet replaces it with the picked day, and the cumulative
     * button restores it from ljTime.
     */
    var date: String? = null
    var buCode: String? = null
    /**
     * Copy of the date from the launching intent, so the cumulative view can go back to it after a
     * single day has been picked.
     */
    var ljTime: String? = null
    /**
     * Built the first time the date label is tapped in single-day mode, then reused on later taps.
     */
    var mDialogDay: TimePickerDialog? = null
    /**
     * Category table mode passed to showHoildayExcel. showShopInfoData always sets it to 2, the
     * only value that fills the table.
     */
    var todayType = 0
    var name: String? = null
    var dateDialog: ScreeningDateDialog? = null
    var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null
    /**
     * Latest response payload, stored on each successful load.
     */
    var datas: InfoData? = null
    var shopCode: String? = null
    var areaCode: String? = null
    /**
     * Report range flag sent to the presenter. "0" (the default when the extra is absent) is the
     * cumulative view and "1" is the single-day view chosen by dy_btn.
     */
    var drType: String? = null
    /**
     * 0 means the screen was opened with a shop list, and the channel controls stay hidden. Any
     * other value shows them.
     */
    var intentType: Int? = 0
    /**
     * Index into locationDatas used for the shop name when chooseid is null.
     */
    var position: Int? = null
    /**
     * Shop list received through the "data" extra. It is read only in the intentType 0 branch of
     * initData.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()
    /**
     * When set, its integer value takes the place of position as the index of the shop whose name
     * is shown.
     */
    var chooseid: String? = null
    internal lateinit var contentView: View
    override fun initContentView(): View {
        // contentView must be assigned before initData and initListener run, because both look up
        // every view through it and the lazy adapters depend on it too.
        contentView = View.inflate(this, R.layout.activity_business_hoildays_shop, null)
        initData()
        initListener()
        return contentView
    }

    private fun initData() {
        // Reset before the intent is read. If the extra is missing, getIntExtra's default of 0
        // still leaves the list-based branch selected.
        intentType = 0;
        date = intent?.getStringExtra("date")
        buCode = intent?.getStringExtra("bucode")
        name = intent?.getStringExtra("name")
        shopCode = intent?.getStringExtra("shopCode")
        areaCode = intent?.getStringExtra("areaCode")
        drType = intent?.getStringExtra("drType")
        // The refresh request and the date label both compare drType against "0" and "1", so a
        // missing extra falls back to the cumulative view.
        if (drType == null) {
            drType = "0"
        }
        // The holiday label text comes from the same three-way split on hoildayTye used by
        // showType, initTitle and the fragment arguments: "1", then "2" or "4", then everything
        // else.
        if (AUTHLEVEL.hoildayTye.equals("1")) {
            contentView.findViewById<TextView>(R.id.hoildays_name)?.setText("春节");
        } else if (AUTHLEVEL.hoildayTye.equals("2") || AUTHLEVEL.hoildayTye.equals("4")) {
            contentView.findViewById<TextView>(R.id.hoildays_name)?.setText("端午");
        } else {
            contentView.findViewById<TextView>(R.id.hoildays_name)?.setText("中秋国庆");
        }
        intentType = intent?.getIntExtra("intentType", 0);
        // Kept before any picker change so lj_btn can restore the original date.
        ljTime = date;
        // With the list-based entry, the holiday label, the channel switcher and the channel
        // button are hidden. The shop title then shows the parent name joined to the chosen shop's
        // name.
        if (intentType == 0) {
            contentView.findViewById<TextView>(R.id.hoildays_name)?.setVisibility(View.GONE);
            contentView.findViewById<LinearLayout>(R.id.channel_layout)?.setVisibility(View.GONE);
            contentView.findViewById<TextView>(R.id.hoildays_btn2)?.setVisibility(View.GONE);
            // In this branch the caller must pass a "data" list, because the result is cast to a
            // non-null ArrayList.
            val data: ArrayList<ExcelTwoBean> = intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>;
            locationDatas = data;
            position = intent?.getIntExtra("position", 0);
            contentView.findViewById<TextView>(R.id.shop_avatar_btn)?.let {
                // Example: name "East" with position 2 and chooseid null gives "East-" followed by
                // the third entry's name. If chooseid is "0", the first entry is used instead.
                it.text = name + "-" + locationDatas!![if (chooseid != null) {
                    chooseid!!.toInt()
                } else {
                    position!!
                }].name;
            };
        } else {
            // Other entries show the passed name as the title and reveal the channel controls.
            contentView.findViewById<TextView>(R.id.shop_avatar_btn)?.setText(name);
            contentView.findViewById<TextView>(R.id.hoildays_name)?.setVisibility(View.VISIBLE);
            contentView.findViewById<LinearLayout>(R.id.channel_layout)?.setVisibility(View.VISIBLE);
            contentView.findViewById<TextView>(R.id.hoildays_btn2)?.setVisibility(View.VISIBLE);
        }
        // Starts the first load. The refresh callback attached in initListener sends the request.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_shop_refreshLayout).autoRefresh()
        contentView.findViewById<HorizontalListView>(R.id.hoilday_horizontal_lv)?.visibility = View.VISIBLE
        showType()
    }

    /**
     * Created on first access, which happens in the init block below during construction.
     */
    val mPresenter: HoildaysShopPresenter by lazy { HoildaysShopPresenter() }

    /**
     * Changes colours, icons, title text and header backgrounds to match the current holiday type.
     * Each branch sets the same group of views, so a new type must cover every view to avoid
     * leaving layout defaults on screen.
     */
    fun showType() {
        if (AUTHLEVEL.hoildayTye.equals("1")) {
            contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.fd6f47))
            contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.fd6f47))
            contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.fd6f47))
            contentView.findViewById<ImageView>(R.id.tgs_img).setImageDrawable(resources.getDrawable(R.drawable.icon_baozhu))
            contentView.findViewById<ImageView>(R.id.hyxs_img).setImageDrawable(resources.getDrawable(R.drawable.icon_fuzi))
            contentView.findViewById<ImageView>(R.id.o2o_img).setImageDrawable(resources.getDrawable(R.drawable.icon_hongbao))
            contentView.findViewById<ImageView>(R.id.hyxs_imgs).setImageDrawable(resources.getDrawable(R.drawable.icon_luogu))
            contentView.findViewById<ImageView>(R.id.icons).setImageDrawable(resources.getDrawable(R.drawable.icon_qianbi))
            title_name_tv.setText("春节-门店")
            rl_title_root.setBackgroundResource(R.drawable.bg_top)
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.bg_low)
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.f6eded))
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.F6AA96))
            contentView.findViewById<View>(R.id.hoildays_head3)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.f6eded))
            contentView.findViewById<View>(R.id.hoildays_head3)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.F6AA96))
        } else if (AUTHLEVEL.hoildayTye.equals("2") || AUTHLEVEL.hoildayTye.equals("4")) {
            contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.f60a47a))
            contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.f60a47a))
            contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.f60a47a))
            contentView.findViewById<ImageView>(R.id.tgs_img).setImageDrawable(resources.getDrawable(R.drawable.zongzi))
            contentView.findViewById<ImageView>(R.id.hyxs_img).setImageDrawable(resources.getDrawable(R.drawable.aicao))
            contentView.findViewById<ImageView>(R.id.o2o_img).setImageDrawable(resources.getDrawable(R.drawable.yadan))
            contentView.findViewById<ImageView>(R.id.hyxs_imgs).setImageDrawable(resources.getDrawable(R.drawable.xiangdai))
            contentView.findViewById<ImageView>(R.id.icons).setImageDrawable(resources.getDrawable(R.drawable.luqianbi))
            title_name_tv.setText("端午-门店")
            rl_title_root.setBackgroundResource(R.drawable.dwbgkp_shang)
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.dwbgkp_xia)
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.ECF1E6))
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.bcda93))
            contentView.findViewById<View>(R.id.hoildays_head3)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.ECF1E6))
            contentView.findViewById<View>(R.id.hoildays_head3)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.bcda93))
        } else {
            contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.c0395e))
            contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.c0395e))
            contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.c0395e))
            // In the fallback branch the first five icons are assigned in a different order from
            // the other branches, but each view still receives exactly one drawable.
            contentView.findViewById<ImageView>(R.id.o2o_img).setImageDrawable(resources.getDrawable(R.drawable.zq_icon1_ls))
            contentView.findViewById<ImageView>(R.id.tgs_img).setImageDrawable(resources.getDrawable(R.drawable.zq_icon3_tg))
            contentView.findViewById<ImageView>(R.id.hyxs_img).setImageDrawable(resources.getDrawable(R.drawable.zq_icon5_hy))
            contentView.findViewById<ImageView>(R.id.hyxs_imgs).setImageDrawable(resources.getDrawable(R.drawable.zq_icon2_sk))
            contentView.findViewById<ImageView>(R.id.icons).setImageDrawable(resources.getDrawable(R.drawable.zq_icon6_zffs))
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.fdf0f4))
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.e8829e))
            contentView.findViewById<View>(R.id.hoildays_head3)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.fdf0f4))
            contentView.findViewById<View>(R.id.hoildays_head3)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.e8829e))
            title_name_tv.setText("中秋国庆-门店")
            rl_title_root.setBackgroundResource(R.drawable.zq_zt_bg1)
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.zq_zt_bg2)
        }
    }


    /**
     * A "NODATA" message only adds a toast. Rendering still continues with issue.data, so every
     * later step must cope with whatever payload comes back alongside that message.
     */
    override fun showShopInfoData(issue: HoildayHomeBean) {
        if (issue.message == "NODATA") {
            var toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        // Stops the refresh spinner before rendering, whichever path the response takes.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_shop_refreshLayout).finishRefresh()
        // Shows the section again in case showError hid it after an earlier failed load.
        contentView.findViewById<FrameLayout>(R.id.channel_shop).visibility = View.VISIBLE;
        datas = issue.data
        // Must be set to 2 before showHoildayExcel, because that is the only mode in which the
        // category table is filled.
        todayType = 2;
        contentView.findViewById<TextView>(R.id.hoildays_btn1).setText("品类");
        contentView.findViewById<TextView>(R.id.hoildays_title).setText("·  品类销售占比  ·");
        contentView.findViewById<TextView>(R.id.hoildays_title2).setText("·  品类销售  ·");
        contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setText("品类");
        contentView.findViewById<View>(R.id.hoildays_head3)?.findViewById<TextView>(R.id.textView1)?.setText("品类");
        contentView.findViewById<TextView>(R.id.hoildays_btn2).setText("销售渠道");
        CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
        // Order of rendering: header metrics and fragment, category table, pie chart, then the tab
        // strip and the table for the first tab. A new response repeats all of these steps.
        showMessage(issue.data);
        showHoildayExcel(issue.data, todayType);
        showHoildayBmChart(issue.data);
        showMonthExcelTitle(issue.data)
        // Always opens the table for tab index 0, matching the selection set in
        // showMonthExcelTitle.
        showMonthExcelThree(issue.data, 0)
    }

    /**
     * Builds one tab per categoryLevel2Table entry, using its code as id and its name as label.
     * With null data or a null table, the strip is empty.
     */
    fun showMonthExcelTitle(data: InfoData?) {
        val beans = ArrayList<ExcelThreeTitleBean>()
        if (data != null) {
            data.categoryLevel2Table?.forEach {
                beans.add(ExcelThreeTitleBean().apply {
                    id = it.code;
                    name = it.name;
                });
            }
        }
        // A new adapter replaces the old one on each load, so no tab selection carries over
        // between refreshes.
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
        mHorizontalListViewAdapter?.setData(beans)
        // Marks the first tab as selected and passes the holiday type to the adapter.
        mHorizontalListViewAdapter?.setSelectedPosition(0, AUTHLEVEL.hoildayTye)
        (contentView.findViewById<HorizontalListView>(R.id.hoilday_horizontal_lv))?.adapter = mHorizontalListViewAdapter
    }

    /**
     * Fills the third table from the body of tab i in categoryLevel2Table. The local list shadows
     * the field of the same name, so the shop list is left untouched.
     */
    fun showMonthExcelThree(data: InfoData?, i: Int) {
        var locationDatas = ArrayList<ExcelTwoBean>()
        var pull: PullToRefreshListView
        if (data != null) {
            // getOrNull(i) yields null for an index outside categoryLevel2Table, so an empty
            // table leaves the list without rows.
            data.categoryLevel2Table?.getOrNull(i)?.data?.body?.forEach {
                // The bean fields are reused for other metrics: for example, sdxs holds net sales,
                // stl holds penetration rate and o2o holds gross profit rate.
                // HoildayExcelThreeAdapter decides how they are displayed.
                locationDatas.add(ExcelTwoBean().apply {
                    name = it.categoryName
                    sdxs = it.netSales
                    stl = it.penetrationRate
                    kdj = it.customerOrderPrice
                    o2o = it.grossProfitRate
                    tgxs = it.netInventory
                    ysdc = it.inventoryDaysOfTurnover
                });
            }
        }
        contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView4).visibility = View.VISIBLE;
        // The minimum height grows by 120 px per row so the list can sit inside the outer scroll
        // view. For example, 5 rows gives 600.
        contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView4)
                .setMinimumHeight(locationDatas.size * 120);
        // Pull-to-refresh is turned off on this inner list. Refreshing is handled only by the
        // outer SmartRefreshLayout.
        contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView4).mode = PullToRefreshBase.Mode.DISABLED;
        pull = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView4);
        val refreshableView = pull.refreshableView
        // The header is made focusable and clickable so that it receives touch streams, which the
        // shared listener then forwards to its horizontal scroller.
        contentView.findViewById<View>(R.id.hoildays_head3).isFocusable = true
        contentView.findViewById<View>(R.id.hoildays_head3).isClickable = true
        contentView.findViewById<View>(R.id.hoildays_head3).setOnTouchListener(this.mMonthHeadListTouchLinstener2)
        // Mode 2 is passed to the shared adapter instance, which keeps its header reference across
        // refreshes.
        mHoildayAdapter2.setData(locationDatas, 2)
        refreshableView?.setOnTouchListener(mMonthHeadListTouchLinstener2)
        refreshableView?.adapter = mHoildayAdapter2
    }

    //头部指标
    fun showMessage(data: InfoData) {
        // Each target/achievement pair uses an empty string when the bean is missing, so the label
        // is cleared instead of keeping an old value.
        contentView.findViewById<TextView>(R.id.ls_online_title)?.setText(if (data.retailSalesOnlineAmount != null) data.retailSalesOnlineAmount.value else "");
        contentView.findViewById<TextView>(R.id.xs_online_pd_num)?.setText(if (data.retailSalesOnlineAmountReached != null) data.retailSalesOnlineAmountReached.value else "");
        // The progress value is the achievement text with its last character removed when it
        // contains "%". For example, "87.5%" becomes "87.5", and a missing value or text without
        // "%" gives "0".
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.xs_online_pd).setProgress((if (data.retailSalesOnlineAmountReached != null && data.retailSalesOnlineAmountReached.value.contains("%")) data.retailSalesOnlineAmountReached.value.substring(0, data.retailSalesOnlineAmountReached.value.length - 1) else "0"));
        contentView.findViewById<TextView>(R.id.ls_xx_title)?.setText(if (data.retailSalesUnderlineAmount != null) data.retailSalesUnderlineAmount.value else "");
        contentView.findViewById<TextView>(R.id.xs_xx_pd_num)?.setText(if (data.retailSalesUnderlineAmountReached != null) data.retailSalesUnderlineAmountReached.value else "");
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.xs_xx_pd).setProgress((if (data.retailSalesUnderlineAmountReached != null && data.retailSalesUnderlineAmountReached.value.contains("%")) data.retailSalesUnderlineAmountReached.value.substring(0, data.retailSalesUnderlineAmountReached.value.length - 1) else "0"));
        contentView.findViewById<TextView>(R.id.yfk)?.setText(if (data.prepaidCardAmount != null) data.prepaidCardAmount.value else "");
        contentView.findViewById<TextView>(R.id.yfk_pd_num)?.setText(if (data.prepaidCardAmountReached != null) data.prepaidCardAmountReached.value else "");
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.yfk_pd).setProgress(if (data.prepaidCardAmountReached != null && data.prepaidCardAmountReached.value.contains("%")) data.prepaidCardAmountReached.value.substring(0, data.prepaidCardAmountReached.value.length - 1) else "0");
        //礼品卡金额
        var lpk: String = if (data.giftCardAmount != null) data.giftCardAmount.value else "";
        contentView.findViewById<TextView>(R.id.lpk)?.setText(lpk);
        contentView.findViewById<TextView>(R.id.lkp_pd_num)?.setText(if (data.giftCardAmountReached != null) data.giftCardAmountReached.value else "");
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lpk_pd).setProgress(if (data.giftCardAmountReached != null && data.giftCardAmountReached.value.contains("%")) data.giftCardAmountReached.value.substring(0, data.giftCardAmountReached.value.length - 1) else "0");

        //时间
        contentView.findViewById<TextView>(R.id.hoildays_time)?.setText(if (drType.equals("0")) data.date.cFullDateS + " 累计至 " + data.date.fullDate else data.date.fullDate)
        /*销售金额*/
        contentView.findViewById<TextView>(R.id.hoildays_xsje)?.setText(data.netSales.value);
        contentView.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.setText(data.netSalesBudgetReached.value);
        /*客流*/
        contentView.findViewById<TextView>(R.id.hoildays_kll)?.setText(data.totalPassengerFlow.value);
        /*客单价*/
        contentView.findViewById<TextView>(R.id.hoildays_kdj)?.setText(data.totalCustomerOrderPrice.value);
        /*库存金额*/
        contentView.findViewById<TextView>(R.id.hoildays_kcje)?.setText(data.netInventory.value);
        /*周转天数*/
        contentView.findViewById<TextView>(R.id.hoildays_zzts)?.setText(data.inventoryDaysOfTurnover.value);
        /*去年同期客流*/
        contentView.findViewById<TextView>(R.id.hoildays_kll_qt)?.setText(data.lastYearTotalPassengerFlow.value);
        /*去年同期客单价*/
        contentView.findViewById<TextView>(R.id.hoildays_kdj_qt)?.setText(data.lastYearTotalCustomerOrderPrice.value);
        contentView.findViewById<TextView>(R.id.hoildays_yhk_num)?.setText(data.bankCardPaymentRatio.value);
        contentView.findViewById<TextView>(R.id.hoildays_yd_num)?.setText(data.mobilePaymentRatio.value);
        contentView.findViewById<TextView>(R.id.hoildays_xj_num)?.setText(data.cashPaymentRatio.value);
        contentView.findViewById<TextView>(R.id.hoildays_yfk_num)?.setText(data.prepaidCardPaymentRatio.value);
        /*毛利额*/
        contentView.findViewById<TextView>(R.id.hoildays_mle)?.setText(data.salesMargin.value);
        contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num)?.setText(data.salesMarginBudgetReached.value);
        /*毛利率*/
        contentView.findViewById<TextView>(R.id.hoildays_mlv)?.setText(data.salesMarginRate.value);

        //销售金额、毛利额预算达成率
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb)
                .setProgress(if (data.netSalesBudgetReached != null && data.netSalesBudgetReached.value.contains("%")) data.netSalesBudgetReached.value.substring(0, data.netSalesBudgetReached.value.length - 1) else "0")
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb)
                .setProgress(if (data.salesMarginBudgetReached != null && data.salesMarginBudgetReached.value.contains("%")) data.salesMarginBudgetReached.value.substring(0, data.salesMarginBudgetReached.value.length - 1) else "0")
        //销售金额、毛利额、毛利率同比 箭头
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img), contentView.findViewById<TextView>(R.id.hoildays_tdtb), data.netSaleSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img2), contentView.findViewById<TextView>(R.id.hoildays_tdtb2), data.netSaleSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img3), contentView.findViewById<TextView>(R.id.hoildays_tdtb3), data.salesMarginSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mle_tdtb_img), contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb), data.salesMarginSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mlv_tdtb_img), contentView.findViewById<TextView>(R.id.hoildays_mlv_tdtb), data.salesMarginSameStoreDiff.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mlv_tdtb2_img), contentView.findViewById<TextView>(R.id.hoildays_mlv_tdtb2), data.salesMarginBudgetDiff.value)



        // The retail, member, group and card blocks read nullable properties, so null checks plus
        // safe calls fall back to an empty label.
        contentView.findViewById<TextView>(R.id.lsxs_num)?.let {
            it.setText(if (data.retailSalesAmount != null) data.retailSalesAmount?.value else "");
        }
        contentView.findViewById<TextView>(R.id.lsxs_pb_num)?.let {
            it.setText(if (data.retailSalesAmountReached != null) data.retailSalesAmountReached?.value else "");
        }
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb).setProgress(if (data.retailSalesAmountReached != null && data.retailSalesAmountReached!!.value.contains("%")) data.retailSalesAmountReached!!.value.substring(0, data.retailSalesAmountReached!!.value.length - 1) else "0");

        contentView.findViewById<TextView>(R.id.hyxs_num)?.let {
            it.setText(if (data.memberSalesAmount != null) data.memberSalesAmount?.value else "");
        }
        contentView.findViewById<TextView>(R.id.hyxs_pb_num)?.let {
            it.setText(if (data.memberSalesAmountRate != null) data.memberSalesAmountRate?.value else "");
        }
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb).setProgress(if (data.memberSalesAmountRate != null && data.memberSalesAmountRate!!.value.contains("%")) data.memberSalesAmountRate!!.value.substring(0, data.memberSalesAmountRate!!.value.length - 1) else "0");

        contentView.findViewById<TextView>(R.id.tg_num)?.let {
            it.setText(if (data.groupPurchaseAmount != null) data.groupPurchaseAmount?.value else "");
        }
        contentView.findViewById<TextView>(R.id.tgxs_pb_num)?.let {
            it.setText(if (data.groupPurchaseAmountReached != null) data.groupPurchaseAmountReached?.value else "");
        }
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb).setProgress(if (data.groupPurchaseAmountReached != null && data.groupPurchaseAmountReached!!.value.contains("%")) data.groupPurchaseAmountReached!!.value.substring(0, data.groupPurchaseAmountReached!!.value.length - 1) else "0");

        contentView.findViewById<TextView>(R.id.xkxs_nums)?.let {
            it.setText(if (data.sellingCardsAmount != null) data.sellingCardsAmount?.value else "");
        }
        contentView.findViewById<TextView>(R.id.xkxs_pbs_num)?.let {
            it.setText(if (data.sellingCardsAmountReached != null) data.sellingCardsAmountReached?.value else "");
        }
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb).setProgress(if (data.sellingCardsAmountReached != null && data.sellingCardsAmountReached!!.value.contains("%")) data.sellingCardsAmountReached!!.value.substring(0, data.sellingCardsAmountReached!!.value.length - 1) else "0");

        //客流、客单价同店对比
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_kll_qt_img), contentView.findViewById<TextView>(R.id.hoildays_kll_qt), data.passengerFlowRateSameStore.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_kdj_qt_img), contentView.findViewById<TextView>(R.id.hoildays_kdj_qt), data.customerOrderPriceRateSameStore.value)


        // A new fragment is built on every load and replaces the previous one in
        // fl_holiday_content, so repeated refreshes never stack fragments.
        var fragment: NationwideReportContentFragment = NationwideReportContentFragment();
        var bundle: Bundle = Bundle();
        // The "holiday" argument follows the same split on hoildayTye as the theme, and "params"
        // carries the day channel KPI tabs from the response.
        bundle.putInt("data_type", 1);
        if (AUTHLEVEL.hoildayTye.equals("1")) {
            bundle.putString("holiday", "new_year");
        } else if (AUTHLEVEL.hoildayTye.equals("2") || AUTHLEVEL.hoildayTye.equals("4")) {
            bundle.putString("holiday", "dragon_boat");
        } else {
            bundle.putString("holiday", "national_day");
        }
        bundle.putParcelableArrayList("params", data.daySixChannelsKpiTabs);
        fragment.arguments = bundle;
        // commitAllowingStateLoss lets a response that arrives after the activity has saved its
        // state still swap the fragment, instead of throwing IllegalStateException.
        supportFragmentManager.beginTransaction().replace(R.id.fl_holiday_content, fragment).commitAllowingStateLoss();
    }


    /**
     * Wires every control. Each mode or date change ends in autoRefresh, so all requests go
     * through the one refresh callback.
     */
    fun initListener() {
        contentView.findViewById<RelativeLayout>(R.id.avatar_layout).setOnClickListener(HoildaysShopDialogClickListener(this));

        // Opens the channel view of the same shop with intentType 1, so the target screen shows
        // its channel controls. The name comes from the title text currently shown, not from the
        // name extra.
        contentView.findViewById<TextView>(R.id.hoildays_btn2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity<HoildaysChannelShopActivity>(
                        "date" to date,
                        "bucode" to buCode,
                        "name" to contentView.findViewById<TextView>(R.id.shop_avatar_btn).text.toString(),
                        "shopCode" to shopCode,
                        "areaCode" to areaCode,
                        "intentType" to 1,
                        "drType" to drType
                )
            }
        });

        (contentView.findViewById<HorizontalListView>(R.id.hoilday_horizontal_lv)).onItemClickListener = HorizontalItemClickListener(this)

        // Single place where data is requested. The current field values are read at refresh time,
        // so any change to date or drType made before autoRefresh is included.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_shop_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                mPresenter.requestShopInfoData(buCode, SPManager.getInstance().user, date, areaCode, shopCode, drType ?: "0")
            }
        })
        // Switching to cumulative restores the original intent date, undoing any day chosen in the
        // picker.
        contentView.findViewById<TextView>(R.id.lj_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                drType = "0";
                date = ljTime;
                CommonUtils.showhoildayLjOnclickStatus(contentView.findViewById<TextView>(R.id.dy_btn), contentView.findViewById<TextView>(R.id.lj_btn), contentView.findViewById<LinearLayout>(R.id.channel_layout), contentView.findViewById<TextView>(R.id.hoildays_name))
                contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_shop_refreshLayout).autoRefresh()
            }

        });
        // Switching to single day keeps the current date. A picker choice made earlier in
        // single-day mode is therefore still in effect.
        contentView.findViewById<TextView>(R.id.dy_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                drType = "1";
                CommonUtils.showhoildayDrOnclickStatus(contentView.findViewById<TextView>(R.id.dy_btn), contentView.findViewById<TextView>(R.id.lj_btn), contentView.findViewById<LinearLayout>(R.id.channel_layout), contentView.findViewById<TextView>(R.id.hoildays_name));
                contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_shop_refreshLayout).autoRefresh()
            }
        })

        // The date label opens the picker only in single-day mode. In cumulative mode, tapping it
        // does nothing.
        contentView.findViewById<TextView>(R.id.hoildays_name).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (drType.equals("1")) {
                    if (mDialogDay == null) {
                        // The activity is the picker callback, so a confirmed choice arrives in
                        // onDateSet.
                        mDialogDay = TimePickerDialog.Builder()
                                .setType(Type.YEAR_MONTH_DAY)
                                .setCallBack(this@HoildaysShopActivity)
                                .setThemeColor(resources.getColor(R.color.main_color))
                                .setWheelItemTextSize(18)
                                .setTitleStringId("选择时间").build()
                    }

                    mDialogDay?.show(getSupportFragmentManager(), "day");
                }
            }
        })
    }


    /**
     * The picked time in milliseconds is turned into the request date string by
     * CommonUtils.getDateToString. The refresh then requests that day.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds);
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_shop_refreshLayout).autoRefresh()
    }

    /*饼形图*/
    fun showHoildayBmChart(data: InfoData) {
        hoildayBm = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        hoildayBm?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        // The inner scroll view for the legend is given the activity's outer scroll view as its
        // parent.
        var mListView = hoildayBm?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        mListView.setParentScrollView(findViewById<ObservableScrollView>(R.id.hoildays_shop_scrollViewContent));
        mListView.visibility = View.VISIBLE
        var mLinearLayout: LinearLayout = hoildayBm?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout;
        var mChart: PieChart = hoildayBm?.findViewById<View>(R.id.pie_chart) as PieChart

        // Clears the container before adding the new chart, so each refresh shows exactly one
        // chart.
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews();
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayBm, 0);

        val mBList: ArrayList<BUDataValueBean> = ArrayList<BUDataValueBean>();
        val mVList: ArrayList<Any?> = ArrayList<Any?>();
        data.categoryPenetrationRate?.data?.forEach {
            var mBean: BUDataValueBean = BUDataValueBean();
            mBean.bu_name = it.text;
            mBean.value = it.value
            mBList.add(mBean);
            mVList.add(it.value);
        }
        // getPieData receives the legend layout together with the bean list, and showPieChart
        // draws the result on the chart.
        CommonUtils.showPieChart(mChart, CommonUtils.getPieData(this, mLinearLayout, mBList))
    }

    /**
     * Both adapters are lazy because they need header views from contentView. They must not be
     * used before initContentView has run.
     */
    val mHoildayAdapter: HoildayExcelTwoAdapter by lazy { HoildayExcelTwoAdapter(this, contentView.findViewById<View>(R.id.hoildays_head2) as RelativeLayout) }
    val mHoildayAdapter2: HoildayExcelThreeAdapter by lazy { HoildayExcelThreeAdapter(this, contentView.findViewById<View>(R.id.hoildays_head3) as RelativeLayout) }

    /**
     * Fills the category table only when todayType is 2. Any other value leaves mTableListView
     * null, so the adapter gets an empty list and is not attached to a list.
     */
    fun showHoildayExcel(data: InfoData, todayType: Int) {
        val locationDatas = ArrayList<ExcelTwoBean>()
        var mTableListView: ListView? = null
        if (todayType == 2) {
            /*门类*/
            data.categoryTable?.body?.forEach {
                locationDatas.add(ExcelTwoBean().apply {
                    name = it.categoryName
                    stl = it.penetrationRate
                    sdxs = it.netSales
                    o2o = it.grossProfitRate
                    tgxs = it.netInventory
                    ysdc = it.inventoryDaysOfTurnover
                    kdj = it.customerOrderPrice
                    id = it.categoryCode
                });
            }
            contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility = View.VISIBLE;
            contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility = View.GONE;
            // The minimum height is 140 px per row. For example, 8 categories gives 1120.
            contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).setMinimumHeight(locationDatas.size * 140);
            contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).mode = PullToRefreshBase.Mode.DISABLED;
            mTableListView = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).refreshableView
        }
        // The header and the list share one touch listener so that horizontal drags on either also
        // move the header's scroller.
        contentView.findViewById<View>(R.id.hoildays_head2).isFocusable = true
        contentView.findViewById<View>(R.id.hoildays_head2).isClickable = true
        contentView.findViewById<View>(R.id.hoildays_head2).setOnTouchListener(mMonthHeadListTouchLinstener)
        mHoildayAdapter.setData(locationDatas, todayType)
        mTableListView?.setOnTouchListener(mMonthHeadListTouchLinstener)
        mTableListView?.adapter = mHoildayAdapter
    }

    // Forwards touches on the table to the header's horizontal scroll view
    val mMonthHeadListTouchLinstener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            contentView.findViewById<View>(R.id.excel).findViewById<View>(R.id.hoildays_head2).findViewById<ObserverHScrollView>(R.id.horizontalScrollView1).onTouchEvent(event)
            return false
        }
    }
    /**
     * Same forwarding for the third table's header inside excel2. The final lookup is a safe call,
     * so a missing scroller is skipped.
     */
    val mMonthHeadListTouchLinstener2: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            contentView.findViewById<View>(R.id.excel2).findViewById<View>(R.id.hoildays_head3).findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event)
            return false
        }
    }

    /**
     * Runs during construction, before any lifecycle callback, so the presenter already has its
     * view when the first refresh fires.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super.onDestroy means the presenter no longer holds this activity once
        // it is gone.
        mPresenter.detachView()
    }

    /**
     * Ends the spinner, shows the message and hides the channel section until a later successful
     * load shows it again.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_shop_refreshLayout).finishRefresh()
        var toast = Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT)
        toast.show()
        contentView.findViewById<FrameLayout>(R.id.channel_shop).visibility = View.GONE;
    }

    override fun initTitle() {
        // On API 19 and above, the status bar is made translucent and tinted, using a colour
        // chosen by the same holiday-type split as showType.
        if (SystemUtils.getOSVersionSDKINT() >= 19) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            tintManager = SystemBarTintManager(this)
            tintManager.setStatusBarTintEnabled(true)
            tintManager.setNavigationBarTintEnabled(true)
            if (AUTHLEVEL.hoildayTye.equals("1")) {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_color));
            } else if (AUTHLEVEL.hoildayTye.equals("2") || AUTHLEVEL.hoildayTye.equals("4")) {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_green));
            } else {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_greens));
            }
        }
        // Of the title bar controls, only the title, comment and home areas stay visible.
        title_name_tv.setVisibility(View.VISIBLE);
        title_collection_layout.setVisibility(View.GONE);
        title_comment_layout.setVisibility(View.VISIBLE);
        title_share_layout.setVisibility(View.GONE);
        title_home_layout.setVisibility(View.VISIBLE);
        title_screening_layout.setVisibility(View.GONE);
        title_finish_layout.setVisibility(View.GONE);
    }
}
