/*
 * Shows the online sales-channel report for one area, as a daily, monthly or yearly report
 * depending on the mType intent extra. Every pull-to-refresh asks
 * BusinessAreaTodayChannelPresenter for the matching period, and the presenter answers through
 * showHomeData or showError; this includes the automatic refresh at start and the one after a date
 * is picked. showHomeData fills the totals, the budget doughnut and the per-channel figures,
 * builds three pie views and keeps the reply in datas. The three tab buttons call showType, which
 * swaps the pie shown in hoildays_fragment_layout and rebuilds the top list from datas through
 * showExcel.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today.area

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBeanData
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.O2oSaleValuePie
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.O2oTrafficQtyPie
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.payTypePie
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ChannelAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.view.DoughnutView
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView

import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class BusinessAreaTodayChannelActivity : BaseActivity(), OnDateSetListener, BusinessAreaTodayChannelContract.View {

    /**
     * Set to 3 when the date label is tapped; onDateSet only triggers a refresh while it holds 3.
     */
    var timeType: Int = 0
    /**
     * Built on the first tap of the date label and reused afterwards, so its wheel type is fixed
     * by the mType value at that moment.
     */
    var mDialogDay: TimePickerDialog? = null
    /**
     * Period sent to the presenter. It comes from the intent at first and from the picker later.
     * The month and year requests trim it to its first 6 or 4 characters.
     */
    var time: String? = null
    /**
     * bizView, zfView and klView hold the sales, payment and traffic pie views from the last
     * reply, so switching tabs reattaches them without rebuilding. They stay null until the first
     * showHomeData.
     */
    var bizView: View? = null
    var zfView: View? = null
    var klView: View? = null
    /**
     * Area code passed through to every presenter request.
     */
    var bucode: String? = null
    /**
     * Assigned in initContentView before anything reads it; every view lookup in this class goes
     * through it.
     */
    internal lateinit var contentView: View

    /**
     * List the caller passed in; the entry at choose gives the name shown on avatar_btn.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()
    /**
     * Created on first access. The init block below touches it, so the presenter exists and is
     * bound as soon as the activity is constructed.
     */
    val mPresenter: BusinessAreaTodayChannelPresenter by lazy {
        BusinessAreaTodayChannelPresenter()
    }

    /**
     * Index of the selected tab (1 sales, 2 traffic, 3 payment), written at the end of showType.
     */
    var type: Int = 1

    /**
     * One adapter is reused for every tab; showExcel replaces its rows and sets it on the list
     * again.
     */
    val mAdapter: ChannelAdapter by lazy {
        ChannelAdapter(this)
    }

    /**
     * choose is the index into locationDatas; mType selects the report period: 1 daily, 2 monthly,
     * 3 yearly.
     */
    var choose: Int? = 0
    var mType: Int? = 0
    /**
     * Last reply from the presenter, kept so that showType can rebuild the list for another tab
     * without a new request.
     */
    var datas: ChannelBean? = null

    /**
     * Binding at construction lets the presenter call back into this view; onDestroy undoes it.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /**
     * Reads the launch extras, labels the area and title by mType, then starts a refresh whose
     * listener issues the first request. The position extra must be a valid index into the data
     * list.
     */
    fun initData() {
        bucode = intent?.getStringExtra("bucode")
        time = intent?.getStringExtra("time")
        locationDatas = intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
        choose = intent?.getIntExtra("position", 0)
        mType=intent?.getIntExtra("mType",0)
        contentView.findViewById<TextView>(R.id.avatar_btn).text = locationDatas!![choose!!].name
        // An mType outside 1..3 leaves the title text unchanged.
        when(mType){
            1-> title_name_tv.text = "日报-销售渠道"
            2-> title_name_tv.text = "月报-销售渠道"
            3-> title_name_tv.text = "年报-销售渠道"
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()

    }

    /**
     * contentView is inflated first because initData and initListener both look up views in it.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_all_today_channel, null)
        initData()
        initListener()
        return contentView
    }

    /**
     * Shows the title, comment and home entries of the base title bar and hides share, collection,
     * screening and finish.
     */
    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_collection_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }


    /**
     * A "NODATA" message only shows a toast. Rendering still goes ahead with whatever fields are
     * present; a reply without data stops after the totals, and a null o2oBudgetPercent throws at
     * the non-null assertions below.
     */
    override fun showHomeData(data: ChannelBean?) {
        // String?.equals returns false for a null message, so a reply without a message skips the
        // toast.
        if (data?.message.equals("NODATA")) {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        datas = data
        // Ends the refresh animation that autoRefresh or a pull started; showError does the same
        // on failure.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        contentView.findViewById<FrameLayout>(R.id.channels_content)?.visibility = View.VISIBLE
        // Daily reports show only the selected date. Monthly and yearly reports also show a second
        // range line, built from the last-year month bounds for monthly and the selected begin and
        // end for yearly.
        when (mType) {
            1 -> {
                contentView.findViewById<TextView>(R.id.updateTime).text = data?.data?.date?.selectDate
                contentView.findViewById<TextView>(R.id.lasttime).visibility = View.GONE
            }
            2 -> {
                contentView.findViewById<TextView>(R.id.lasttime).visibility = View.VISIBLE
                contentView.findViewById<TextView>(R.id.updateTime).text = data?.data?.date?.selectMonth
                contentView.findViewById<TextView>(R.id.lasttime).text = "${data?.data?.date?.lastYearMonthBeginDate}至${data?.data?.date?.lastYearMonthEndDate}"
            }
            3 -> {
                contentView.findViewById<TextView>(R.id.lasttime).visibility = View.VISIBLE
                contentView.findViewById<TextView>(R.id.lasttime).text = "${data?.data?.date?.selectBeginDate}至${data?.data?.date?.selectEndDate}"
                contentView.findViewById<TextView>(R.id.updateTime).text = data?.data?.date?.selectYear
            }
        }

        contentView.findViewById<TextView>(R.id.ljxs_number).text = data?.data?.o2oSaleValue?.value
        contentView.findViewById<TextView>(R.id.kl).text = data?.data?.o2oTrafficQty?.value
        contentView.findViewById<TextView>(R.id.kd).text = data?.data?.o2oTrafficValue?.value
        contentView.findViewById<TextView>(R.id.shop_num).text = data?.data?.o2oShopQty?.value
        if (data?.data == null) return
        // Stays 0 unless the percent text passes the checks below. A value of "85.3%" with
        // o2oBudgetPercentNum "85.3" draws 85.3; a value of "0.0%" keeps 0 without parsing.
        var budgetCompletation = 0f
        // 完成率为0.0%时不解析数值
        if (data!!.data?.o2oBudgetPercent!!.value == null || data.data?.o2oBudgetPercent?.value != "0.0%") {
            if (data.data?.o2oBudgetPercent!!.value != null && data.data?.o2oBudgetPercent?.value?.contains("%") == true) {
                // Parses the separate numeric field, not the percent text, so the two fields must
                // agree. A non-numeric value throws NumberFormatException.
                budgetCompletation = data.data?.o2oBudgetPercentNum!!.value!!.toFloat()
            }
        }
        // Draws the completion figure in the doughnut; the meaning of the second argument is
        // defined by DoughnutView.
        contentView.findViewById<DoughnutView>(R.id.doughnutView).setValue(budgetCompletation, 60)
        // Each channel row fills four cells in the same order: average ticket (atv), traffic,
        // sales value and shop count.
        contentView.findViewById<TextView>(R.id.selfCashRegister3).text = data?.data?.saleForWjapp?.atv
        contentView.findViewById<TextView>(R.id.selfCashRegister2).text = data?.data?.saleForWjapp?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.selfCashRegister).text = data?.data?.saleForWjapp?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.selfCashRegister4).text = data?.data?.saleForWjapp?.shopQty
        contentView.findViewById<TextView>(R.id.facePurchasing3).text = data?.data?.saleForApplets?.atv
        contentView.findViewById<TextView>(R.id.facePurchasing2).text = data?.data?.saleForApplets?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.facePurchasing).text = data?.data?.saleForApplets?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.facePurchasing4).text = data?.data?.saleForApplets?.shopQty
        //微信公众号
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing3).text = data?.data?.saleForOfficial?.atv
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing2).text = data?.data?.saleForOfficial?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing).text = data?.data?.saleForOfficial?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing4).text = data?.data?.saleForOfficial?.shopQty
        //京东APP
        contentView.findViewById<TextView>(R.id.crvAppPurchasing3).text = data?.data?.saleForJD?.atv
        contentView.findViewById<TextView>(R.id.crvAppPurchasing2).text = data?.data?.saleForJD?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.crvAppPurchasing).text = data?.data?.saleForJD?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.crvAppPurchasing4).text = data?.data?.saleForJD?.shopQty
        //美团app
        contentView.findViewById<TextView>(R.id.o2oCrvApp3).text = data?.data?.saleForMT?.atv
        contentView.findViewById<TextView>(R.id.o2oCrvApp2).text = data?.data?.saleForMT?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.o2oCrvApp).text = data?.data?.saleForMT?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.o2oCrvApp4).text = data?.data?.saleForMT?.shopQty
        //饿了么
        contentView.findViewById<TextView>(R.id.o2oJDArrives3).text = data?.data?.saleForElme?.atv
        contentView.findViewById<TextView>(R.id.o2oJDArrives2).text = data?.data?.saleForElme?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.o2oJDArrives).text = data?.data?.saleForElme?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.o2oJDArrives4).text = data?.data?.saleForElme?.shopQty
        // The pie views are rebuilt on every reply. showType(1) then reselects the sales tab, so a
        // refresh always returns to that tab.
        showBizView(data?.data!!.o2oSaleValuePie)
        showKlView(data.data!!.o2oTrafficQtyPie)
        showZfView(data.data!!.payTypePie)
        showType(1)
        showExcel(1, data.data)
    }

    /**
     * Turns the top list for the chosen tab into adapter rows. Each row keeps the name, a fixed
     * label and the value plus a unit suffix, so "12.5" becomes "12.5千元" for sales and payment,
     * and a traffic row ends with "千笔". A missing list gives an empty adapter.
     */
    fun showExcel(type: Int, data: ChannelBeanData?) {
        //数据源
        val list = ArrayList<ExcelOneBean>()
        if (type == 1) {
            data?.o2oSaleValueTop?.let {
                for (i in data.o2oSaleValueTop!!.indices) {
                    val bean = ExcelOneBean()
                    bean.name = data.o2oSaleValueTop!![i].text
                    bean.kdj = "销售净额"
                    bean.sdkl = "${data.o2oSaleValueTop!![i].value}千元"
                    list.add(bean)
                }
            }
        } else if (type == 2) {
            data?.o2oTrafficQtyTop?.let {
                for (i in data.o2oTrafficQtyTop!!.indices) {
                    val bean = ExcelOneBean()
                    bean.name = data.o2oTrafficQtyTop!![i].text
                    bean.kdj = "客流"
                    bean.sdkl = "${data.o2oTrafficQtyTop!![i].value}千笔"
                    list.add(bean)
                }
            }
        } else {
            data?.payTypeTop?.let {
                for (i in data.payTypeTop!!.indices) {
                    val bean = ExcelOneBean()
                    bean.name = data.payTypeTop!![i].text
                    bean.kdj = "支付金额"
                    bean.sdkl = "${data.payTypeTop!![i].value}千元"
                    list.add(bean)
                }
            }
        }

        // Setting the adapter again after setData makes the list show the new rows.
        mAdapter.setData(list, 1)
        //设置adapter
        contentView.findViewById<MyListView>(R.id.channel_listView).adapter = mAdapter
    }

    /**
     * Inflates a fresh pie layout for sales share and keeps it in bizView. Unlike the traffic and
     * payment versions, it also puts the view into hoildays_fragment_layout at once.
     */
    fun showBizView(bizTypeNetSale: O2oSaleValuePie) {
        val layoutInflater = LayoutInflater.from(this)
        bizView = layoutInflater?.inflate(R.layout.pie_chart_layout, null)
        bizView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val pie_chart_name_item_sv = bizView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        // The legend scroller is linked to the page scroller, looked up on the activity window
        // rather than on contentView.
        pie_chart_name_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        pie_chart_name_item_sv.visibility = View.VISIBLE
        //饼状图lenged项
        val pieChartNameItem = bizView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        //饼状图
        val pieChart = bizView?.findViewById<View>(R.id.pie_chart) as PieChart
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(bizView, 0)

        //构造饼状比例图数据
        val bus = ArrayList<BUDataValueBean>()
        val percents = ArrayList<String>()
        if (bizTypeNetSale.data != null) {
            for (i in bizTypeNetSale.data!!.indices) {
                val dataBean = BUDataValueBean()
                dataBean.bu_name = bizTypeNetSale.data!![i].text
                // A value of exactly "0" is shown as "0%"; any other value is passed on unchanged.
                dataBean.value = if (bizTypeNetSale.data!![i].value.equals("0")) {
                    "0%"
                } else {
                    bizTypeNetSale.data!![i].value
                }
                bus.add(dataBean)
                percents.add(bizTypeNetSale.data!![i].value!!)
            }
        }

        //生成饼状比例图
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, pieChartNameItem, bus!!))
    }

    /**
     * 客流饼状图
     */
    fun showKlView(bizTypeNetSale: O2oTrafficQtyPie) {
        // Builds the traffic pie the same way as showBizView, but only stores it in klView;
        // showType attaches it when tab 2 is chosen.
        val layoutInflater = LayoutInflater.from(this)
        klView = layoutInflater?.inflate(R.layout.pie_chart_layout, null)
        klView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val pie_chart_name_item_sv = klView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        pie_chart_name_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        pie_chart_name_item_sv.visibility = View.VISIBLE
        //饼状图lenged项
        val pieChartNameItem = klView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        //饼状图
        val pieChart = klView?.findViewById<View>(R.id.pie_chart) as PieChart

        //构造饼状比例图数据
        val bus = ArrayList<BUDataValueBean>()
        val percents = ArrayList<String>()
        if (bizTypeNetSale.data != null) {
            for (i in bizTypeNetSale.data!!.indices) {
                val dataBean = BUDataValueBean()
                dataBean.bu_name = bizTypeNetSale.data!![i].text
                dataBean.value = if (bizTypeNetSale.data!![i].value.equals("0")) {
                    "0%"
                } else {
                    bizTypeNetSale.data!![i].value
                }
                bus.add(dataBean)
                percents.add(bizTypeNetSale.data!![i].value!!)
            }
        }

        //生成饼状比例图
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, pieChartNameItem, bus!!))
    }

    /**
     * 支付方式
     */
    fun showZfView(pie: payTypePie) {
        // Same as showKlView for the payment-type pie, stored in zfView for tab 3.
        val layoutInflater = LayoutInflater.from(this)
        zfView = layoutInflater?.inflate(R.layout.pie_chart_layout, null)
        zfView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val pie_chart_name_item_sv = zfView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        pie_chart_name_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        pie_chart_name_item_sv.visibility = View.VISIBLE
        //饼状图lenged项
        val pieChartNameItem = zfView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        //饼状图
        val pieChart = zfView?.findViewById<View>(R.id.pie_chart) as PieChart

        //构造饼状比例图数据
        val bus = ArrayList<BUDataValueBean>()
        val percents = ArrayList<String>()
        if (pie.data != null) {
            for (i in pie.data!!.indices) {
                val dataBean = BUDataValueBean()
                dataBean.bu_name = pie.data!![i].text
                dataBean.value = if (pie.data!![i].value.equals("0")) {
                    "0%"
                } else {
                    pie.data!![i].value
                }
                bus.add(dataBean)
                percents.add(pie.data!![i].value!!)
            }
        }

        //生成饼状比例图
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, pieChartNameItem, bus!!))
    }

    /**
     * A failed query hides channels_content. showHomeData makes it visible again.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        // The toast text is prefixed with an empty string, so a blank errorMsg still gives a valid
        // toast.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        val toast = Toast.makeText(this, "" + errorMsg, Toast.LENGTH_SHORT)
        toast.show()
        //查询失败，隐藏数据
        contentView.findViewById<FrameLayout>(R.id.channels_content)?.visibility = View.GONE
    }

    /**
     * The picked time is formatted by CommonUtils.getDateToString. The refresh listener then trims
     * it to the precision that mType needs.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        time = CommonUtils.getDateToString(millseconds)
        when (timeType) {
            3 -> {
                contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }

        }
    }

    fun initListener() {
        // The area button is handled by BusinessAreaTodayChannelClickListener, which receives this
        // activity.
        contentView.findViewById<RelativeLayout>(R.id.avatar_layout).setOnClickListener(BusinessAreaTodayChannelClickListener(this))

        // Chooses the daily, monthly or yearly request by mType. The user comes from SPManager and
        // the area code from bucode.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object  : OnRefreshListener{
            override fun onRefresh(refreshlayout: RefreshLayout) {
                when (mType) {
                    1 -> mPresenter.requestAllData(SPManager.getInstance().user, time, bucode)
                    // time must be non-null here. An eight-character time keeps its first six
                    // characters for the monthly request; six or fewer pass unchanged.
                    2 -> mPresenter.requestMonthAllData(SPManager.getInstance().user, if (time!!.length > 6) {
                        time?.substring(0, 6)
                    } else {
                        time
                    }, bucode)
                    // A time longer than four characters is cut to its first four for the yearly
                    // request.
                    3 -> mPresenter.requestYearAllData(SPManager.getInstance().user, if (time!!.length > 4) {
                        time?.substring(0, 4)
                    } else {
                        time
                    }, bucode)
                }
            }

        })
        // The three buttons select the sales, traffic and payment tabs.
        contentView.findViewById<TextView>(R.id.hoildays_btn1).setOnClickListener{
            showType(1)
        }
        contentView.findViewById<TextView>(R.id.hoildays_btn2).setOnClickListener{
            showType(2)
        }
        contentView.findViewById<TextView>(R.id.hoildays_btn3).setOnClickListener{
            showType(3)
        }
        // Tapping the date label opens the picker. Its wheel shows day, month or year precision
        // for mType 1, 2 or any other value.
        contentView.findViewById<TextView>(R.id.updateTime).setOnClickListener { v ->  if (mDialogDay == null) {
            mDialogDay = TimePickerDialog.Builder()
                    .setType(if (mType == 1) Type.YEAR_MONTH_DAY else if (mType==2) Type.YEAR_MONTH else Type.YEAR)
                    .setCallBack(this)
                    .setThemeColor(resources.getColor(R.color.main_color))
                    .setWheelItemTextSize(18)
                    .setTitleStringId("选择时间")
                    .build()
        }
            // Marks the pending pick so that onDateSet will refresh.
            timeType = 3
            mDialogDay?.show(supportFragmentManager, "day") }

    }

    /**
     * Resets all three labels and styles, highlights the chosen one, and puts the matching stored
     * pie into hoildays_fragment_layout. It then rebuilds the list from datas and records the tab
     * in type. Before the first reply the pie views are null, so only the titles and an empty list
     * change; a type outside 1..3 only resets the labels.
     */
    fun showType(type: Int) {
        contentView.findViewById<TextView>(R.id.hoildays_btn1).text="销售净额"
        contentView.findViewById<TextView>(R.id.hoildays_btn2).text="客流"
        contentView.findViewById<TextView>(R.id.hoildays_btn3).text="支付方式"
        when (type) {
            1 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))

                contentView.findViewById<TextView>(R.id.online_title).text = "· 线上渠道销售净额TOP10门店 ·"
                contentView.findViewById<TextView>(R.id.hoildays_title).text = "· 线上渠道销售净额占比 ·"
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
                bizView?.let { contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(it, 0) }
                showExcel(1, datas?.data)
                this.type = 1
            }
            2 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))

                contentView.findViewById<TextView>(R.id.online_title).text = "· 线上渠道客流TOP10门店·"
                contentView.findViewById<TextView>(R.id.hoildays_title).text = "· 线上渠道客流占比 ·"
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
                klView?.let { contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(it, 0) }
                showExcel(2, datas?.data)
                this.type = 2
            }
            3 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))

                // The payment tab's list title reads TOP3 while the other two read TOP10. The rows
                // come from whatever payTypeTop holds.
                contentView.findViewById<TextView>(R.id.online_title).text = "· 线上渠道支付金额TOP3 ·"
                contentView.findViewById<TextView>(R.id.hoildays_title).text = "· 支付方式金额占比 ·"
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
                zfView?.let { contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(it, 0) }
                showExcel(3, datas?.data)
                this.type = 3
            }
        }
    }
}
public  class AvatarClickListener(private val activity : BusinessAreaTodayChannelActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
