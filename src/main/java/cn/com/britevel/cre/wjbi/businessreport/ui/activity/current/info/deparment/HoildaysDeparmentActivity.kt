/*
 * Shows a holiday sales report for one department or category, built from a single HoildayHomeBean
 * loaded through HoildaysCategoryPresenter. initData reads the request parameters from intent
 * extras and calls autoRefresh. That fires the refresh listener, which asks the presenter for
 * data. showCategoryInfoData then fills the KPI cards, the embedded
 * NationwideReportContentFragment, three chart views and the table, while showError only ends the
 * refresh and hides the channel block. Three tab buttons swap which chart sits in
 * hoildays_fragment_layout and set todayType, which picks the table source and list view in
 * showHoildayExcel. Colours, icons and titles follow Constant.AUTHLEVEL.hoildayTye, tested as "1",
 * as "2" or "4", or anything else.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.deparment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.InfoData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.category.HoildaysCategoryActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.chart.ChartUtils
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.SystemUtils
import cn.com.britevel.cre.wjbi.utils.UIUtils
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.ObserverHScrollView
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

import kotlinx.android.synthetic.main.activity_business_hoildays_deparment.view.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 说明：节假日 部门
 */
class HoildaysDeparmentActivity : BaseActivity(), OnDateSetListener, HoildayExcelTwoAdapter.excelOnclicks, HoildaysCategoryContract.View {
    /**
     * Error callback of the contract view. It stops the refresh spinner, shows the message and
     * hides channel_deparment; showCategoryInfoData makes that block visible again on the next
     * successful load.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_category_refreshLayout).finishRefresh()
        toast(errorMsg)
        contentView.channel_deparment.visibility = View.GONE
    }

    /** 日期和时间选择框 */
    var mDialogDay: TimePickerDialog? = null
    /**
     * Date sent with every request. It starts as the "date" extra, is replaced by the picker in
     * onDateSet, and is reset to ljTime by the cumulative button.
     */
    var date: String? = null
    /**
     * First argument of every request; monthOnItemOnclis opens the drill-down only while this is
     * non-null.
     */
    var buCode: String? = null
    var name: String? = null
    var categoryCode: String? = null
    /**
     * Entry mode read in initData. With 0, the holiday name and channel switch are hidden and the
     * header is built from the passed row list; any other value shows them and uses name alone.
     * getIntExtra also yields 0 when the extra is missing.
     */
    var intentType: Int? = 0
    /**
     * "0" selects the cumulative view and "1" a single day. It chooses the date text in
     * showMessage and decides whether tapping hoildays_name opens the date picker.
     */
    var drType: String? = null
    /**
     * While null, initData indexes locationDatas by position; a non-null value must parse as an
     * Int row index.
     */
    var chooseid: String? = null
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList<ExcelTwoBean>()
    var position: Int? = null
    /**
     * Current tab: 0 for 业态, 1 for 营运区, 2 for 品类. It is passed to showHoildayExcel to choose the
     * table data and list view.
     */
    var todayType = 0
    var dateDialog: ScreeningDateDialog? = null
    /**
     * Root of the inflated layout. It is lateinit, so every method that touches it must run after
     * initContentView has assigned it.
     */
    internal lateinit var contentView: View

    /**
     * Inflates before calling initData and initListener, because both read contentView; initData
     * ends by starting the first load.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_hoildays_deparment, null)
        initData()
        initListener()
        return contentView
    }

    /**
     * Lazy, but the init block below forces creation at construction and attaches this activity as
     * its view before any request is made.
     */
    val mPresenter by lazy { HoildaysCategoryPresenter() }

    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the attachView call made in the init block.
        mPresenter.detachView()
    }

    /**
     * Success callback. It stores the result for the tab handlers, resets the screen to the 业态 tab
     * and rebuilds every chart, card and table from issue.data. A "NODATA" message only adds a
     * toast; the rest still runs on whatever data came back.
     */
    override fun showCategoryInfoData(issue: HoildayHomeBean) {
        if ("NODATA" == issue.message) {
            toast("数据暂无生成，请稍后")
        }
        // The tab handlers return early while this is null, so tab clicks before the first
        // successful load do nothing.
        datas = issue
        todayType = 0
        //加载数据
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_category_refreshLayout).finishRefresh()
        contentView.channel_deparment.visibility = View.VISIBLE

        contentView.hoildays_btn1.text = "业态"
        contentView.hoildays_btn2.text = "品类"
        contentView.hoildays_btn3.text = "营运区"
        contentView.hoildays_title.text = "·  业态销售净额  ·"
        contentView.hoildays_title2.text = "·  业态销售  ·"
        contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
        contentView.second_chart?.visibility = View.GONE

        //设置字体颜色
        CommonUtils.showhoildayOnclickStatus(contentView.hoildays_btn1)
        CommonUtils.showStatus(contentView.hoildays_btn2)
        CommonUtils.showStatus(contentView.hoildays_btn3)
        // Builds all three chart views on every load. Only showHoildayYtChart inserts its view
        // into hoildays_fragment_layout; the other two views are kept in fields for the tab
        // handlers to swap in.
        showHoildayYtChart(issue.data)

        showHoildayBmChart(issue.data)
        showHoildayYyqChart(issue.data)
        //加载表格
        showHoildayExcel(issue.data, todayType)
        showMessage(issue.data)
        // Always filled, even though second_chart stays hidden until the 营运区 tab is chosen.
        showAreaSecondBar(issue.data)
    }


    /**
     * Last loaded report; null until the first successful load.
     */
    var datas: HoildayHomeBean? = null

    fun initListener() {
        // An empty listener still makes avatar_layout clickable, so it absorbs taps without doing
        // anything.
        contentView.avatar_layout.setOnClickListener {
        }
        contentView.category_avatar_btn.setOnClickListener(HoildaysDeparmentClickListener(this))
        //业态
        contentView.hoildays_btn1.setOnClickListener {
            // Each tab handler runs the same steps: guard on loaded data, set titles and the
            // header label, restyle the three buttons, swap the chart view, set todayType, then
            // rebuild the table.
            val loaded = datas ?: return@setOnClickListener
            contentView.hoildays_title.text = "·  业态销售净额  ·"
            contentView.hoildays_title2.text = "·  业态销售  ·"
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
            CommonUtils.showhoildayOnclickStatus(contentView.hoildays_btn1)
            CommonUtils.showStatus(contentView.hoildays_btn2)
            CommonUtils.showStatus(contentView.hoildays_btn3)
            // Removing first detaches the previously shown chart. Adding a view that still has a
            // parent throws in Android, and each chart view is reused across clicks.
            contentView.hoildays_fragment_layout.removeAllViews()
            contentView.hoildays_fragment_layout.addView(hoildayYt, 0)
            todayType = 0
            contentView.second_chart?.visibility = View.GONE
            showHoildayExcel(loaded.data, todayType)
        }
        //品类
        contentView.hoildays_btn2.setOnClickListener {
            val loaded = datas ?: return@setOnClickListener
            contentView.hoildays_title.text = "·  品类渗透率  ·"
            contentView.hoildays_title2.text = "·  品类销售  ·"
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
            //设置字体颜色
            CommonUtils.showhoildayOnclickStatus(contentView.hoildays_btn2)
            CommonUtils.showStatus(contentView.hoildays_btn1)
            CommonUtils.showStatus(contentView.hoildays_btn3)
            contentView.hoildays_fragment_layout.removeAllViews()
            contentView.hoildays_fragment_layout.addView(hoildayBm, 0)
            // Value 2 makes showHoildayExcel read categoryTable and turns on the adapter's "more"
            // option for drill-down.
            todayType = 2
            contentView.second_chart?.visibility = View.GONE
            showHoildayExcel(loaded.data, todayType)
        }
        //营运区
        contentView.hoildays_btn3.setOnClickListener {
            val loaded = datas ?: return@setOnClickListener
            contentView.hoildays_title.text = Constants.areaFive
            contentView.hoildays_title2.text = "·  营运区销售  ·"
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "营运区"
            // The horizontal budget chart filled by showAreaSecondBar is shown only on this tab;
            // the other two tabs hide it.
            contentView.second_chart?.visibility = View.VISIBLE
            //设置字体颜色
            CommonUtils.showhoildayOnclickStatus(contentView.hoildays_btn3)
            CommonUtils.showStatus(contentView.hoildays_btn2)
            CommonUtils.showStatus(contentView.hoildays_btn1)
            contentView.hoildays_fragment_layout.removeAllViews()
            contentView.hoildays_fragment_layout.addView(hoildayYyq, 0)
            // Value 1 makes showHoildayExcel read areaTable and show hoildays_listView3.
            todayType = 1
            showHoildayExcel(loaded.data, todayType)
        }

        //刷新
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_category_refreshLayout).setOnRefreshListener {
            // Single place where data is requested. It sends buCode, the current user from
            // SPManager, date, categoryCode and drType, with "0" sent when drType is null. Every
            // reload path reaches this through autoRefresh.
            mPresenter.requestCategoryInfoData(buCode, SPManager.getInstance().user, date, categoryCode, drType
                    ?: "0")
        }

        contentView.lj_btn.setOnClickListener {
            // Cumulative mode sets date back to ljTime, the date from the intent, which discards
            // any day picked in single-day mode before reloading.
            drType = "0"
            date = ljTime
            CommonUtils.showhoildayLjOnclickStatus(contentView.dy_btn, contentView.lj_btn, contentView.channel_layout, contentView.hoildays_name)
            contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_category_refreshLayout).autoRefresh()
        }

        contentView.dy_btn.setOnClickListener { it ->
            drType = "1"
            CommonUtils.showhoildayDrOnclickStatus(contentView.dy_btn, contentView.lj_btn, contentView.channel_layout, contentView.hoildays_name)
            contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_category_refreshLayout).autoRefresh()
        }

        contentView.hoildays_name.setOnClickListener {
            // The picker opens only in single-day mode. It is built once, with this activity as
            // its OnDateSetListener, and reused on later taps.
            if (drType == "1") {
                if (mDialogDay == null) {
                    mDialogDay = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this)
                            .setThemeColor(resources.getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                            .build()
                }
                mDialogDay?.show(supportFragmentManager, "day")
            }
        }
    }

    /**
     * Picker callback. It turns the chosen milliseconds into the request date string with
     * CommonUtils.getDateToString, then reloads through the refresh layout.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_category_refreshLayout).autoRefresh()
    }

    override fun initTitle() {
        // On API 19 and up, the status bar is made translucent and both system bars are tinted.
        // The colour follows the same three-way hoildayTye split used in showType.
        if (SystemUtils.getOSVersionSDKINT() >= 19) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置透明状态栏


            tintManager = SystemBarTintManager(this)
            tintManager.setStatusBarTintEnabled(true)
            tintManager.setNavigationBarTintEnabled(true)

            // 根据节日类型设置状态栏颜色
            if (Constant.AUTHLEVEL.hoildayTye == "1") {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_color))
            } else if (Constant.AUTHLEVEL.hoildayTye == "2" || Constant.AUTHLEVEL.hoildayTye == "4") {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_green))
            } else {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_greens))
            }
        }

        // Sets which title bar items show. showType also writes title_name_tv, so the final text
        // depends on which of the two runs last.
        title_name_tv.visibility = View.VISIBLE
        title_name_tv.text = "年节报-品类"
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }

    /**
     * Copy of the initial date, kept so the cumulative button can return to it.
     */
    var ljTime: String? = null
    /**
     * Copies the request parameters from the intent, sets up the header for the entry mode, starts
     * the first load and applies holiday styling.
     */
    private fun initData() {
        this.date = intent?.getStringExtra("date")
        this.buCode = intent?.getStringExtra("bucode")
        this.name = intent?.getStringExtra("name")
        this.categoryCode = intent?.getStringExtra("categoryCode")
        this.drType = intent?.getStringExtra("drType")

        // A missing drType extra means the cumulative view.
        if (this.drType == null) {
            drType = "0"
        }
        this.intentType = intent?.getIntExtra("intentType", 0)


        // The holiday name text is fixed here and does not follow hoildayTye.
        contentView.hoildays_name?.text = "春节"
        this.ljTime = this.date

        // Mode 0 expects the caller to pass a row list ("data") and an index ("position").
        if (intentType == 0) {
            contentView.findViewById<TextView>(R.id.hoildays_name)?.visibility = View.GONE
            contentView.findViewById<LinearLayout>(R.id.channel_layout)?.visibility = View.GONE
            this.locationDatas = intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
            this.position = intent?.getIntExtra("position", 0)
            contentView.findViewById<TextView>(R.id.category_avatar_btn)?.let {
                // The header reads "<name>-<row name>". For example, name "X" with position 2
                // shows "X-" followed by locationDatas[2].name. chooseid overrides position when
                // set.
                it.text = "${this.name}-${locationDatas!!.get(chooseid?.toInt() ?: position!!).name}"
            }
        } else {
            contentView.findViewById<TextView>(R.id.category_avatar_btn)?.text = this.name
            contentView.findViewById<TextView>(R.id.hoildays_name)?.visibility = View.VISIBLE
            contentView.findViewById<LinearLayout>(R.id.channel_layout)?.visibility = View.VISIBLE
        }
        // Starts the first load through the refresh layout rather than calling the presenter
        // directly, so the spinner and request stay in one path.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_category_refreshLayout).autoRefresh()
        // 根据节日类型设置颜色和图标
        showType()
    }

    /**
     * Applies holiday styling by hoildayTye: KPI text colours, five decorative icons, title text
     * and backgrounds, and the table header colours. "1" gets the 春节 set, "2" or "4" the 端午 set,
     * and any other value the 中秋国庆 set.
     */
    fun showType() {
        if (Constant.AUTHLEVEL.hoildayTye == "1") {

            contentView.hoildays_xsje.setTextColor(resources.getColor(R.color.fd6f47))
            contentView.hoildays_mle.setTextColor(resources.getColor(R.color.fd6f47))
            contentView.hoildays_mlv.setTextColor(resources.getColor(R.color.fd6f47))


            contentView.tgs_img.setImageDrawable(resources.getDrawable(R.drawable.icon_baozhu))
            contentView.hyxs_img.setImageDrawable(resources.getDrawable(R.drawable.icon_fuzi))
            contentView.o2o_img.setImageDrawable(resources.getDrawable(R.drawable.icon_hongbao))
            contentView.hyxs_imgs.setImageDrawable(resources.getDrawable(R.drawable.icon_luogu))
            contentView.icons.setImageDrawable(resources.getDrawable(R.drawable.icon_qianbi))

            title_name_tv.text = "春节-品类"
            rl_title_root.setBackgroundResource(R.drawable.bg_top)

            contentView.name.setBackgroundResource(R.drawable.bg_low)
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.f6eded))
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.F6AA96))


        } else if (Constant.AUTHLEVEL.hoildayTye == "2" || Constant.AUTHLEVEL.hoildayTye == "4") {

            contentView.hoildays_xsje.setTextColor(resources.getColor(R.color.f60a47a))
            contentView.hoildays_mle.setTextColor(resources.getColor(R.color.f60a47a))
            contentView.hoildays_mlv.setTextColor(resources.getColor(R.color.f60a47a))

            contentView.tgs_img.setImageDrawable(resources.getDrawable(R.drawable.zongzi))
            contentView.hyxs_img.setImageDrawable(resources.getDrawable(R.drawable.aicao))
            contentView.o2o_img.setImageDrawable(resources.getDrawable(R.drawable.yadan))
            contentView.hyxs_imgs.setImageDrawable(resources.getDrawable(R.drawable.xiangdai))
            contentView.icons.setImageDrawable(resources.getDrawable(R.drawable.luqianbi))

            title_name_tv.text = "端午-品类"
            rl_title_root.setBackgroundResource(R.drawable.dwbgkp_shang)
            contentView.name.setBackgroundResource(R.drawable.dwbgkp_xia)
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.ECF1E6))
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.bcda93))

        } else {
            contentView.hoildays_xsje.setTextColor(resources.getColor(R.color.c0395e))
            contentView.hoildays_mle.setTextColor(resources.getColor(R.color.c0395e))
            contentView.hoildays_mlv.setTextColor(resources.getColor(R.color.c0395e))

            contentView.o2o_img.setImageDrawable(resources.getDrawable(R.drawable.zq_icon1_ls))
            contentView.tgs_img.setImageDrawable(resources.getDrawable(R.drawable.zq_icon3_tg))
            contentView.hyxs_img.setImageDrawable(resources.getDrawable(R.drawable.zq_icon5_hy))
            contentView.hyxs_imgs.setImageDrawable(resources.getDrawable(R.drawable.zq_icon2_sk))
            contentView.icons.setImageDrawable(resources.getDrawable(R.drawable.zq_icon6_zffs))

            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.fdf0f4))
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.e8829e))

            title_name_tv.text = "中秋国庆-品类"
            rl_title_root.setBackgroundResource(R.drawable.zq_zt_bg1)
            contentView.name.setBackgroundResource(R.drawable.zq_zt_bg2)
        }
    }

    var hoildayYt: View? = null
    var bar_chart: BarChart? = null
    /**
     * Inflates a fresh bar chart view on every load and replaces hoildayYt. It pairs this year's
     * business-type net sales with last year's as two series. The first series colour follows
     * hoildayTye; the second is always f0d9c1, matching the two legend swatches.
     */
    fun showHoildayYtChart(data: InfoData) {

        hoildayYt = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (hoildayYt?.findViewById<TextView>(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        bar_chart = hoildayYt?.findViewById<BarChart>(R.id.bar_chart)

        if (Constant.AUTHLEVEL.hoildayTye == "1") {
            (hoildayYt?.findViewById<ImageView>(R.id.bar_one_legend) as ImageView).setBackgroundResource(R.color.ebb8aa)

        } else if (Constant.AUTHLEVEL.hoildayTye == "2" || Constant.AUTHLEVEL.hoildayTye == "4") {
            (hoildayYt?.findViewById<ImageView>(R.id.bar_one_legend) as ImageView).setBackgroundResource(R.color.bcda93)

        } else {
            (hoildayYt?.findViewById<ImageView>(R.id.bar_one_legend) as ImageView).setBackgroundResource(R.color.qtd)

        }
        (hoildayYt?.findViewById<ImageView>(R.id.bar_two_legend) as ImageView).setBackgroundResource(R.color.f0d9c1)

        // Shows this chart at once, matching the reset to the 业态 tab in showCategoryInfoData.
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout)?.addView(hoildayYt, 0)

        val mDatas = ArrayList<BUDataValueBean>()
        // A missing series leaves its list empty instead of failing; items keep the server order
        // and their text and value as given.
        data.bizTypeNetSale?.data?.forEach {
            var bean = BUDataValueBean()
            bean.bu_name = it.text
            bean.value = it.value
            mDatas.add(bean)
        }

        val mDatas2 = ArrayList<BUDataValueBean>()
        data.bizTypeLastYearNetSale?.data?.forEach {
            var bean = BUDataValueBean()
            bean.bu_name = it.text
            bean.value = it.value
            mDatas2.add(bean)
        }
        // The colour chosen here must match the bar_one_legend swatch set above, or the legend and
        // the bars disagree.
        val bardata = CommonUtils.getMonthAndYearBarData(this, mDatas, mDatas2, if (Constant.AUTHLEVEL.hoildayTye == "1") R.color.ebb8aa else if (Constant.AUTHLEVEL.hoildayTye == "2" || Constant.AUTHLEVEL.hoildayTye == "4") R.color.bcda93 else R.color.qtd, R.color.f0d9c1)
        CommonUtils.showBarChart(bar_chart, bardata, null)
    }


    var hoildayBm: View? = null
    /**
     * Builds the 品类 tab view as a pie chart of categoryPenetrationRate, with its own title row
     * hidden. CommonUtils.getPieData receives the legend layout along with the data.
     */
    fun showHoildayBmChart(data: InfoData) {

        hoildayBm = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        hoildayBm?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val bm_name_item_sv = hoildayBm?.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv) as InnerScrollView
        // Gives the legend's inner scroll view the page's outer ObservableScrollView as its parent
        // scroll view.
        bm_name_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.hoildays_scrollViewContent))
        bm_name_item_sv.visibility = View.VISIBLE
        val bm_name_item_layout = hoildayBm?.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout) as LinearLayout
        val bm_chart = hoildayBm?.findViewById<PieChart>(R.id.pie_chart) as PieChart
        var mDatas = ArrayList<BUDataValueBean>()
        val color: MutableList<String> = mutableListOf()
        data.categoryPenetrationRate?.data?.forEach {
            var bean = BUDataValueBean()
            bean.bu_name = it.text
            bean.value = it.value
            mDatas.add(bean)
            color.add(it.value)
        }
        val pieDate = CommonUtils.getPieData(this, bm_name_item_layout, mDatas)
        CommonUtils.showPieChart(bm_chart, pieDate)
    }

    var hoildayYyq: View? = null
    /**
     * Same structure as showHoildayYtChart but with area net sales against last year. The view is
     * kept in hoildayYyq and is not inserted until the 营运区 tab is clicked.
     */
    fun showHoildayYyqChart(data: InfoData) {

        hoildayYyq = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (hoildayYyq?.findViewById<TextView>(R.id.bar_chart_name_txt) as TextView).text = "销售净额（千元）"
        // After showCategoryInfoData, bar_chart refers to this chart, because this method runs
        // after showHoildayYtChart.
        bar_chart = hoildayYyq?.findViewById<BarChart>(R.id.bar_chart)
        if (Constant.AUTHLEVEL.hoildayTye == "1") {
            (hoildayYyq?.findViewById<ImageView>(R.id.bar_one_legend) as ImageView).setBackgroundResource(R.color.ebb8aa)

        } else if (Constant.AUTHLEVEL.hoildayTye == "2" || Constant.AUTHLEVEL.hoildayTye == "4") {
            (hoildayYyq?.findViewById<ImageView>(R.id.bar_one_legend) as ImageView).setBackgroundResource(R.color.bcda93)

        } else {
            (hoildayYyq?.findViewById<ImageView>(R.id.bar_one_legend) as ImageView).setBackgroundResource(R.color.qtd)

        }
        (hoildayYyq?.findViewById<ImageView>(R.id.bar_two_legend) as ImageView).setBackgroundResource(R.color.f0d9c1)


        val mDatas = ArrayList<BUDataValueBean>()

        data.areaNetSale?.data?.forEach {
            var bean = BUDataValueBean()
            bean.bu_name = it.text
            bean.value = it.value
            mDatas.add(bean)
        }

        val mDatas2 = ArrayList<BUDataValueBean>()
        data.areaLastYearNetSale?.data?.forEach {
            var bean = BUDataValueBean()
            bean.bu_name = it.text
            bean.value = it.value
            mDatas2.add(bean)
        }
        val bardata = CommonUtils.getMonthAndYearBarData(this, mDatas, mDatas2, if (Constant.AUTHLEVEL.hoildayTye == "1") R.color.ebb8aa else if (Constant.AUTHLEVEL.hoildayTye == "2" || Constant.AUTHLEVEL.hoildayTye == "4") R.color.bcda93 else R.color.qtd, R.color.f0d9c1)
        CommonUtils.showBarChart(bar_chart, bardata, null)
    }


    /**
     * Converts the area budget-reached series into BUDataValueBean items and draws it on the
     * horizontal chart2 inside second_chart.
     */
    fun showAreaSecondBar(data: InfoData) {
        var areaNetSalesBudgetReached = ArrayList<BUDataValueBean>()

        data.areaNetSalesBudgetReached?.data?.forEach {
            var bean = BUDataValueBean()
            bean.bu_name = it.text
            bean.value = it.value
            areaNetSalesBudgetReached.add(bean)
        }
        ChartUtils.showHorLineCharts(this, contentView.findViewById<HorizontalBarChart>(R.id.chart2), areaNetSalesBudgetReached, 1)
    }

    /**
     * Fills the KPI cards. Nullable fields fall back to empty text. Progress bars take the
     * percentage text without its last character: "87.5%" gives "87.5", while null, empty or text
     * without "%" gives "0".
     */
    fun showMessage(data: InfoData) {
        contentView.ls_online_title?.text = data.retailSalesOnlineAmount?.value ?: ""
        contentView.xs_online_pd_num?.text = data.retailSalesOnlineAmountReached?.value ?: ""
        contentView.xs_online_pd?.let {
            it.setProgress(data.retailSalesOnlineAmountReached?.value?.takeIf { !it.isNullOrEmpty() && it.contains("%") }?.dropLast(1) ?: "0")
        }
        contentView.ls_xx_title?.text = data.retailSalesUnderlineAmount?.value ?: ""
        contentView.xs_xx_pd_num?.text = data.retailSalesUnderlineAmountReached?.value ?: ""
        contentView.xs_xx_pd?.let {
            it.setProgress(data.retailSalesUnderlineAmountReached?.value?.takeIf { !it.isNullOrEmpty() && it.contains("%") }?.dropLast(1) ?: "0")
        }
        contentView.yfk?.text = data.prepaidCardAmount?.value ?: ""
        contentView.yfk_pd_num?.text = data.prepaidCardAmountReached?.value ?: ""
        contentView.yfk_pd?.let {
            it.setProgress(data.prepaidCardAmountReached?.value?.takeIf { !it.isNullOrEmpty() && it.contains("%") }?.dropLast(1) ?: "0")
        }
        contentView.lpk?.text = data.giftCardAmount?.value ?: ""
        contentView.lkp_pd_num?.text = data.giftCardAmountReached?.value ?: ""
        contentView.lpk_pd?.let {
            it.setProgress(data.giftCardAmountReached?.value?.takeIf { !it.isNullOrEmpty() && it.contains("%") }?.dropLast(1) ?: "0")
        }

        // In cumulative mode this shows a range, for example "<cFullDateS> 累计至 <fullDate>"; in
        // single-day mode it shows only fullDate.
        contentView.hoildays_time?.text = if (drType == "0") {
            data.date.cFullDateS + " 累计至 " + data.date.fullDate
        } else {
            data.date.fullDate
        }

        // Unlike the fields above, these are read without null checks, so the response must carry
        // them.
        contentView.hoildays_xsje?.text = data.netSales.value

        contentView.hoildays_xsje_pb_num?.text = data.netSalesBudgetReached.value
        contentView.hoildays_kll?.text = data.totalPassengerFlow.value
        contentView.hoildays_kdj?.text = data.totalCustomerOrderPrice.value
        contentView.hoildays_kcje?.text = data.netInventory.value
        contentView.hoildays_zzts?.text = data.inventoryDaysOfTurnover.value
        contentView.hoildays_kll_qt?.text = data.lastYearTotalPassengerFlow.value
        contentView.hoildays_kdj_qt?.text = data.lastYearTotalCustomerOrderPrice.value
        contentView.hoildays_yhk_num?.text = data.bankCardPaymentRatio.value
        contentView.hoildays_yd_num?.text = data.mobilePaymentRatio.value
        contentView.hoildays_xj_num?.text = data.cashPaymentRatio.value
        contentView.hoildays_yfk_num?.text = data.prepaidCardPaymentRatio.value
        contentView.hoildays_mle?.text = data.salesMargin.value

        contentView.hoildays_mle_tdtb_pb_num?.text = data.salesMarginBudgetReached.value

        contentView.hoildays_mlv?.text = data.salesMarginRate.value

        contentView.hoildays_xsje_pb?.let {
            it.setProgress(data.netSalesBudgetReached?.value?.takeIf { !it.isNullOrEmpty() && it.contains("%") }?.dropLast(1) ?: "0")
        }

        contentView.hoildays_mle_tdtb_pb?.let {
            it.setProgress(data.salesMarginBudgetReached?.value?.takeIf { !it.isNullOrEmpty() && it.contains("%") }?.dropLast(1) ?: "0")
        }

        // Each call gets an arrow image, a text view and a growth value, covering net sales and
        // margin comparisons against the same store and the budget.
        CommonUtils.showHoildaysInfoImg(contentView.hoildays_tdtb_img, contentView.hoildays_tdtb, data.netSaleSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.hoildays_tdtb_img2, contentView.hoildays_tdtb2, data.netSaleSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.hoildays_tdtb_img3, contentView.hoildays_tdtb3, data.salesMarginSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.hoildays_mle_tdtb_img, contentView.hoildays_mle_tdtb, data.salesMarginSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.hoildays_mlv_tdtb_img, contentView.hoildays_mlv_tdtb, data.salesMarginSameStoreDiff.value)
        CommonUtils.showHoildaysInfoImg(contentView.hoildays_mlv_tdtb2_img, contentView.hoildays_mlv_tdtb2, data.salesMarginBudgetDiff.value)

        contentView.lsxs_num?.text = data.retailSalesAmount?.value ?: ""
        contentView.lsxs_pb_num?.text = data.retailSalesAmountReached?.value ?: ""
        contentView.lsxs_pb?.let {
            it.setProgress(data.retailSalesAmountReached?.value?.takeIf { !it.isNullOrEmpty() && it.contains("%") }?.dropLast(1) ?: "0")
        }
        contentView.hyxs_num?.text = data.memberSalesAmount?.value ?: ""
        contentView.hyxs_pb_num?.text = data.memberSalesAmountRate?.value ?: ""
        contentView.hyxs_pb?.let {
            it.setProgress(data.memberSalesAmountRate?.value?.takeIf { !it.isNullOrEmpty() && it.contains("%") }?.dropLast(1) ?: "0")
        }
        contentView.tg_num?.text = data.groupPurchaseAmount?.value ?: ""
        contentView.tgxs_pb_num?.text = data.groupPurchaseAmountReached?.value ?: ""
        contentView.hyxs_pb?.let {
            it.setProgress(data.groupPurchaseAmountReached?.value?.takeIf { !it.isNullOrEmpty() && it.contains("%") }?.dropLast(1) ?: "0")
        }
        contentView.xkxs_nums?.text = data.sellingCardsAmount?.value ?: ""
        contentView.xkxs_pbs_num?.text = data.sellingCardsAmountReached?.value ?: ""
        contentView.hyxs_pb?.let {
            it.setProgress(data.sellingCardsAmountReached?.value?.takeIf { !it.isNullOrEmpty() && it.contains("%") }?.dropLast(1) ?: "0")
        }
        CommonUtils.showHoildaysInfoImg(contentView.hoildays_kll_qt_img, contentView.hoildays_kll_qt, data.passengerFlowRateSameStore.value)
        CommonUtils.showHoildaysInfoImg(contentView.hoildays_kdj_qt_img, contentView.hoildays_kdj_qt, data.customerOrderPriceRateSameStore.value)

        // Rebuilds the channel KPI fragment on each load with data_type 1, a holiday key and
        // daySixChannelsKpiTabs, replacing any earlier instance in fl_holiday_content.
        val bundle = Bundle()
        val nationwideReportContentFragment = NationwideReportContentFragment()
        bundle.putInt("data_type", 1)
        if (Constant.AUTHLEVEL.hoildayTye == "1") {
            bundle.putString("holiday", "new_year")//春节  值为 new_year
        } else if (Constant.AUTHLEVEL.hoildayTye == "2" || Constant.AUTHLEVEL.hoildayTye == "4") {
            bundle.putString("holiday", "dragon_boat")//端午   值为 dragon_boat
        } else {
            bundle.putString("holiday", "national_day")//中秋国庆   值为 national_day
        }

        bundle.putParcelableArrayList("params",data.daySixChannelsKpiTabs)

        nationwideReportContentFragment.arguments = bundle
        // commitAllowingStateLoss does not throw if the activity state was already saved, so a
        // late response still commits; the transaction may then be lost if the activity is
        // restored.
        supportFragmentManager.beginTransaction().replace(
                R.id.fl_holiday_content, nationwideReportContentFragment
        ).commitAllowingStateLoss()
    }

    /**
     * Maps the table for the given tab into ExcelTwoBean rows. Tab 0 uses bizTypeTable with
     * hoildays_listView, 1 uses areaTable with hoildays_listView3, and 2 uses categoryTable with
     * hoildays_listView2. Only the chosen list stays visible. Any other value builds no rows and
     * leaves tableView null.
     */
    fun showHoildayExcel(data: InfoData, todayType: Int) {

        val mDatas = ArrayList<ExcelTwoBean>()
        var tableView: ListView? = null
        when (todayType) {
        //业态
            0 -> {
                data.bizTypeTable?.body?.forEach {
                    var bean = ExcelTwoBean()
                    bean.name = it.bizTypeName
                    bean.sdkl = it.passengerFlow
                    bean.sdxs = it.netSales
                    bean.o2o = it.grossProfitRate
                    bean.tgxs = it.netInventory
                    bean.ysdc = it.inventoryDaysOfTurnover
                    bean.kdj = it.customerOrderPrice
                    // The row id is what monthOnItemOnclis later passes on as the drill-down code.
                    bean.id = it.bizType
                    mDatas.add(bean)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility = View.GONE
                // The minimum height grows by 140 px per row, so 6 rows give 840. Pull mode is
                // disabled so pulling the list does not start its own refresh.
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).minimumHeight = mDatas.size*140
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).mode = PullToRefreshBase.Mode.DISABLED
                tableView = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).refreshableView

            }
        //营运区
            1 -> {
                data.areaTable?.body?.forEach {
                    var bean = ExcelTwoBean()
                    bean.name = it.areaName
                    bean.sdkl = it.passengerFlow
                    bean.sdxs = it.netSales
                    bean.o2o = it.grossProfitRate
                    bean.tgxs = it.netInventory
                    bean.ysdc = it.inventoryDaysOfTurnover
                    bean.kdj = it.customerOrderPrice
                    bean.id = it.areaCode
                    mDatas.add(bean)
                }

                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).minimumHeight = mDatas.size*140
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).mode = PullToRefreshBase.Mode.DISABLED
                tableView = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).refreshableView

            }
        //品类
            2 -> {
                data.categoryTable?.body?.forEach {
                    var bean = ExcelTwoBean()
                    bean.name = it.categoryName
                    // Category rows fill stl with the penetration rate instead of sdkl, unlike the
                    // other two tabs.
                    bean.stl = it.penetrationRate
                    bean.sdxs = it.netSales
                    bean.o2o = it.grossProfitRate
                    bean.tgxs = it.netInventory
                    bean.ysdc = it.inventoryDaysOfTurnover
                    bean.kdj = it.customerOrderPrice
                    bean.id = it.categoryCode
                    mDatas.add(bean)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).minimumHeight = mDatas.size*140
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).mode = PullToRefreshBase.Mode.DISABLED
                tableView = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).refreshableView

            }
        }


        contentView.findViewById<View>(R.id.hoildays_head2).isFocusable = true
        contentView.findViewById<View>(R.id.hoildays_head2).isClickable = true
        // Only the 品类 table offers "more"; this matches monthOnItemOnclis, which acts only on type
        // 2.
        if (todayType == 2) {
            //是否可以点击查看更多
            mHoildayAdapter.setMoreShow(true)
        } else {
            //是否可以点击查看更多
            mHoildayAdapter.setMoreShow(false)
        }


        // The header and the visible list share one touch listener, so horizontal swipes on either
        // reach the header's scroll view.
        contentView.findViewById<View>(R.id.hoildays_head2).setOnTouchListener(mMonthHeadListTouchLinstener)
        // One adapter serves all three lists. It gets the new rows and tab type on every call, and
        // this activity as its click callback.
        mHoildayAdapter.setData(mDatas, todayType)
        mHoildayAdapter.excelOnclick(this)
        tableView?.setOnTouchListener(mMonthHeadListTouchLinstener)
        tableView?.adapter = mHoildayAdapter
    }

    /**
     * Passes every touch on the header or table to the header's ObserverHScrollView. It returns
     * false, so the touched view still handles the event itself.
     */
    val mMonthHeadListTouchLinstener = View.OnTouchListener { v, event ->

        val pdListview = contentView.findViewById<View>(R.id.excel)
        var head = pdListview.findViewById<View>(R.id.hoildays_head2)
        (head.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)).onTouchEvent(event)
        false
    }

    /**
     * Lazy so that the header lookup runs only after contentView exists, on the first
     * showHoildayExcel call.
     */
    val mHoildayAdapter by lazy {
        HoildayExcelTwoAdapter(this, contentView.findViewById<View>(R.id.hoildays_head2) as RelativeLayout)
    }

    /**
     * excel横向滑动点击
     */
    override fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
        // Only the 品类 table drills down. It opens HoildaysCategoryActivity with the clicked row's
        // id as categoryLv2Code, the current parameters and intentType 0, together with the full
        // row list and clicked position. A null buCode shows an error toast instead.
        if (type != null && type == 2) {
            //品类排行渗透率
            this.buCode?.let {
                startActivity<HoildaysCategoryActivity>("position" to position, "data" to data, "date" to date,
                        "bucode" to this.buCode, "name" to contentView.category_avatar_btn.text.toString(), "categoryLv2Code" to data.get(position).id,
                        "categoryCode" to categoryCode,
                        "drType" to drType,
                        "intentType" to 0)
            } ?: toast("bucode数据有误")

        }
    }
}
