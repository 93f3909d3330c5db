/*
 * Shows a sales-channel report for a day, month or year, chosen by the "type" extra, and reloads
 * it through a presenter each time the pull-to-refresh layout refreshes. initContentView inflates
 * the layout, then initData reads the intent and calls autoRefresh; the refresh listener picks the
 * day, month or year request from mType and the stored time. The presenter answers through
 * showHomeData or showError, and showHomeData fills the text fields, builds three pie-chart views
 * and hands the two channel tables to a fragment. showType switches which stored pie view and
 * which top-list are shown, using the last response kept in datas, so it has content only after a
 * successful load. Picking a date in the time dialog replaces time and goes through the same
 * refresh path.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today

import android.app.AlertDialog
import android.os.Bundle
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
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelTabBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ChannelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.SellChannelReportFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.view.DoughnutView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView

import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Serves as the contract's View for its presenter and as the date callback for the picker dialog,
 * so showHomeData, showError and onDateSet are all called from outside this class.
 */
class BusinessAllTodayChannelActivity : BaseActivity(), OnDateSetListener,BusinessAllTodayChannelContract.View {

    /**
     * Root view returned from initContentView; most lookups go through it, so it must be assigned
     * before initData, initListener or any presenter callback runs.
     */
    internal lateinit var contentView: View
    /**
     * Built on the first tap of updateTime and reused afterwards, so its wheel type is fixed by
     * the value mType had at that first tap.
     */
    var mDialogDay: TimePickerDialog ?= null
    /**
     * Last response passed to showHomeData; showType reads it when switching tabs, and it stays
     * null until the first response arrives.
     */
    var datas: ChannelBean ?= null
    /**
     * Date string from the intent, replaced by onDateSet; month and year requests cut it to its
     * first 6 or 4 characters.
     */
    var time: String ?= null
    /**
     * Set to 3 just before the date dialog opens, and onDateSet refreshes only when it equals 3.
     */
    var timeType: Int = 0
    /**
     * Pie views for payment type, net sales and traffic; each showHomeData builds them anew, and
     * showType swaps one of them into hoildays_fragment_layout.
     */
    var zfView: View ?= null
    var bizView: View ?= null
    var klView: View ?= null
    /**
     * Cleared and refilled on each initData run, one entry per countryBuList item holding its
     * buName and buCode.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()

    /**
     * The lazy delegate creates the presenter on first access, which is the attachView call in
     * init.
     */
    val mPresenter: BusinessAllTodayChannelPresenter by lazy { BusinessAllTodayChannelPresenter() }
    /**
     * Active tab: 1 net sales, 2 traffic, 3 payment type. showType sets it, and every showHomeData
     * goes back to 1 through showType(1).
     */
    var type = 1
    val mAdapter: ChannelAdapter by lazy { ChannelAdapter(this) }
    /**
     * Report period from the "type" extra: 1 day, 2 month, 3 year. Any other value leaves the
     * title unset, makes the refresh listener send no request and gives the picker a year wheel.
     */
    var mType: Int ?= 0

    /**
     * The presenter is attached while the activity object is constructed, before onCreate, and the
     * detachView call in onDestroy releases it.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }


    /**
     * Order matters: contentView is assigned first because initData looks up the refresh layout
     * through it. initData asks for autoRefresh before initListener installs the refresh listener,
     * so the first load depends on the layout calling its listener after this method returns.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_all_today_channel, null)
        initData()
        initListener()
        return contentView
    }

    fun initData() {
        // Clearing first keeps repeated initData calls from stacking duplicate BU entries.
        locationDatas?.clear()
        //产品权限
        CommonUtils.checkData(this, this)
        // Without auth data the method returns before it reads the intent, so mType, time and the
        // title stay unset and no refresh is started.
        if (Constant.AUTHLEVEL.sAuthBean == null) return
        Constant.AUTHLEVEL.sAuthBean.data.countryBuList.forEach {
            var bean = ExcelTwoBean()
            bean.name = it.buName
            bean.id = it.buCode
            locationDatas?.add(bean)
        }

        val intent = intent
        // A missing extra yields 0, which matches none of the branches below.
        mType = intent?.getIntExtra("type", 0)
        time = intent?.getStringExtra("time")

        when (mType) {
            1 -> {title_name_tv.text = "日报-销售渠道"}
            2 -> {title_name_tv.text = "月报-销售渠道"}
            3 -> {title_name_tv.text = "年报-销售渠道"}
        }


        // Only starts the refresh animation; the listener set in initListener sends the request.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    /**
     * Success callback from the presenter. A "NODATA" message only adds a toast, and the rest of
     * the method still runs on whatever payload came with it.
     */
    override fun showHomeData(data: ChannelBean ?) {
        if (data?.message == "NODATA") {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        this.datas = data
        // Stops the spinner and shows channel_content again, which showError hides.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        contentView.findViewById<FrameLayout>(R.id.channel_content)?.visibility = View.VISIBLE
        contentView.findViewById<TextView>(R.id.xzs).text = data?.data?.appDataVO?.appDownloadQty
        contentView.findViewById<TextView>(R.id.lls).text = data?.data?.appDataVO?.appBrowseQty
        contentView.findViewById<TextView>(R.id.zhl).text = data?.data?.appDataVO?.appRepeatPurchaseRate
        contentView.findViewById<TextView>(R.id.bks).text = data?.data?.appDataVO?.appMemberBoundQty
        contentView.findViewById<TextView>(R.id.fgl).text = data?.data?.appDataVO?.appRepeatPurchaseRate


        // Day mode shows selectDate and hides lasttime. Month and year modes show the period name
        // and put a "begin至end" range into lasttime. With a null date object that range is built
        // from nulls, because string concatenation accepts nullable values.
        when(mType){
            1 -> {
                contentView.findViewById<TextView>(R.id.updateTime).text = data?.data?.date?.selectDate

                contentView.findViewById<TextView>(R.id.lasttime).visibility = View.GONE
            }
            2 -> {
                contentView.findViewById<TextView>(R.id.lasttime).visibility = View.VISIBLE
                contentView.findViewById<TextView>(R.id.updateTime).text = data?.data?.date?.selectMonth
                contentView.findViewById<TextView>(R.id.lasttime).text = data?.data?.date?.selectBeginDate + "至" + data?.data?.date?.selectEndDate
            }
            3 -> {
                contentView.findViewById<TextView>(R.id.lasttime).visibility = View.VISIBLE
                contentView.findViewById<TextView>(R.id.lasttime).text = data?.data?.date?.selectBeginDate + "至" + data?.data?.date?.selectEndDate
                contentView.findViewById<TextView>(R.id.updateTime).text = data?.data?.date?.selectYear
            }
        }



        contentView.findViewById<TextView>(R.id.ljxs_number).text = data?.data?.o2oSaleValue?.value

        contentView.findViewById<TextView>(R.id.kl).text = data?.data?.o2oTrafficQty?.value

        contentView.findViewById<TextView>(R.id.kd).text = data?.data?.o2oTrafficValue?.value

        contentView.findViewById<TextView>(R.id.shop_num).text = data?.data?.o2oShopQty?.value

        // The gauge shows 0 when the percent text is null or exactly "0.0%". Otherwise it reads
        // the separate o2oBudgetPercentNum field as a float, but only if the percent text contains
        // "%". A response without a payload stops here.
        if (data?.data == null) return
        // After the return above, data and data.data are known to be non-null, so the pie fields
        // further down are read without safe calls.
        val budgetPercent = data!!.data?.o2oBudgetPercent?.value
        // Example: text "85.3%" with o2oBudgetPercentNum "85.3" sets 85.3f, while text "85.3"
        // without a percent sign sets 0f. A null number value also falls back to 0f.
        contentView.findViewById<DoughnutView>(R.id.doughnutView).setValue(if (budgetPercent == null || budgetPercent == "0.0%") {
            0f
        }else{
            if (budgetPercent.contains("%")) {
                data.data?.o2oBudgetPercentNum?.value?.toFloat() ?: 0f
            } else {
                0f
            }
        },60)

        // Each of the six channel blocks takes atv, traffic count, sales and shop count from one
        // saleFor* object. When a channel object is null, its four texts are set to null.
        contentView.findViewById<TextView>(R.id.selfCashRegister3).text = data.data?.saleForWjapp?.atv
        contentView.findViewById<TextView>(R.id.selfCashRegister2).text = data.data?.saleForWjapp?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.selfCashRegister).text = data.data?.saleForWjapp?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.selfCashRegister4).text = data.data?.saleForWjapp?.shopQty

        contentView.findViewById<TextView>(R.id.facePurchasing3).text = data.data?.saleForApplets?.atv
        contentView.findViewById<TextView>(R.id.facePurchasing2).text = data.data?.saleForApplets?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.facePurchasing).text = data.data?.saleForApplets?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.facePurchasing4).text = data.data?.saleForApplets?.shopQty

        contentView.findViewById<TextView>(R.id.smallProgramPurchasing3).text = data.data?.saleForOfficial?.atv
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing2).text = data.data?.saleForOfficial?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing).text = data.data?.saleForOfficial?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing4).text = data.data?.saleForOfficial?.shopQty

        contentView.findViewById<TextView>(R.id.crvAppPurchasing3).text = data.data?.saleForJD?.atv
        contentView.findViewById<TextView>(R.id.crvAppPurchasing2).text = data.data?.saleForJD?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.crvAppPurchasing).text = data.data?.saleForJD?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.crvAppPurchasing4).text = data.data?.saleForJD?.shopQty

        contentView.findViewById<TextView>(R.id.o2oCrvApp3).text = data.data?.saleForMT?.atv
        contentView.findViewById<TextView>(R.id.o2oCrvApp2).text = data.data?.saleForMT?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.o2oCrvApp).text = data.data?.saleForMT?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.o2oCrvApp4).text = data.data?.saleForMT?.shopQty

        contentView.findViewById<TextView>(R.id.o2oJDArrives3).text = data.data?.saleForElme?.atv
        contentView.findViewById<TextView>(R.id.o2oJDArrives2).text = data.data?.saleForElme?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.o2oJDArrives).text = data.data?.saleForElme?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.o2oJDArrives4).text = data.data?.saleForElme?.shopQty

        contentView.findViewById<View>(R.id.loadEnd)?.visibility = View.VISIBLE


        // The three pie views must exist before showType(1) runs, because showType only re-adds a
        // stored view. showType(1) already rebuilds the net-sales list from datas, and
        // showExcel(1) then fills the same list again from this payload.
        showBizView(data.data.o2oSaleValuePie)
        showKlView(data.data.o2oTrafficQtyPie)
        showZfView(data.data.payTypePie)
        showType(1)
        showExcel(1, data.data)
        // Each load replaces the overview fragment with a new one built from this response.
        showSellOverview(data)
    }

    /**
     * Passes the online table and then the offline table as the list "params"; either entry may be
     * null. commitAllowingStateLoss lets the replace go through even if the response arrives after
     * the activity saved its state, though that change can then be lost on restore.
     */
    private fun showSellOverview(data: ChannelBean?) {

        val mFragment = SellChannelReportFragment()
        val bundle = Bundle()
        val mList = ArrayList<ChannelTabBean?>()
        mList.add(data?.data?.o2oChannelTable)
        mList.add(data?.data?.offlineChannelTable)
        bundle.putParcelableArrayList("params", mList)
        mFragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, mFragment).commitAllowingStateLoss()
    }

    /**
     * Builds the top-list rows: type 1 is net sales in 千元, type 2 traffic in 千笔, and any other
     * value payment amounts in 千元. For example a value of "1234" on tab 1 is shown as "1234千元". A
     * null payload or list leaves the adapter empty.
     */
    fun showExcel(type: Int, data: ChannelBeanData?) {
        val mList = ArrayList<ExcelOneBean>()
        if (type == 1) {
            data?.o2oSaleValueTop?.forEach {
                val bean = ExcelOneBean()
                bean.name = it.text
                bean.kdj = "销售净额"
                bean.sdkl = it.value + "千元" //千元
                mList.add(bean)
            }
        }else if (type == 2) {
            data?.o2oTrafficQtyTop?.forEach {
                val bean = ExcelOneBean()
                bean.name = it.text
                bean.kdj = "客流"
                bean.sdkl = it.value + "千笔"
                mList.add(bean)
            }
        }else{
            data?.payTypeTop?.forEach {
                val bean = ExcelOneBean()
                bean.name = it.text
                bean.kdj = "支付金额"
                bean.sdkl = it.value + "千元"
                mList.add(bean)
            }
        }

        // The same lazy adapter is reused: setData replaces its rows, and the adapter is then set
        // on the list view again.
        mAdapter.setData(mList, 1)
        contentView.findViewById<MyListView>(R.id.channel_listView).adapter = mAdapter
    }

    /**
     * Inflates a new pie layout, links its inner legend scroll to scrollViewContent (found on the
     * activity, not in contentView) and turns each slice into a name/value bean. Of the three
     * builders, only this one puts its view into hoildays_fragment_layout right away.
     */
    fun showBizView(bizTypeNetSale: O2oSaleValuePie) {

        bizView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        bizView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val pieChartNameSv = bizView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        pieChartNameSv.setParentScrollView(findViewById(R.id.scrollViewContent))
        pieChartNameSv.visibility = View.VISIBLE
        val pieChartNameLayout = bizView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = bizView?.findViewById<View>(R.id.pie_chart) as PieChart

        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(bizView, 0)

        val list = ArrayList<BUDataValueBean>()
        val pieValue = ArrayList<String>()
        bizTypeNetSale.data?.forEach {
            val bean = BUDataValueBean()
            bean.bu_name = it.text
            // A value of exactly "0" is shown as "0%"; any other value, for example "12.5%",
            // passes through unchanged.
            bean.value = if (it.value.equals("0")) "0%" else it.value
            list.add(bean)

            pieValue.add(it.value)
        }

        // The legend layout and the bean list go to CommonUtils.getPieData, and its result is
        // drawn into pieChart by showPieChart.
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, pieChartNameLayout, list))

    }
    /**
     * Same steps as showBizView for traffic, except the view is only stored in klView; showType(2)
     * attaches it.
     */
    fun showKlView(bizTypeNetSale: O2oTrafficQtyPie) {
        klView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        klView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val pieChartNameSv = klView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        pieChartNameSv.setParentScrollView(findViewById(R.id.scrollViewContent))
        pieChartNameSv.visibility = View.VISIBLE
        val pieChartNameLayout = klView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = klView?.findViewById<View>(R.id.pie_chart) as PieChart
        val list = ArrayList<BUDataValueBean>()
        val pieValue = ArrayList<String>()
        bizTypeNetSale.data?.forEach {
            val bean = BUDataValueBean()
            bean.bu_name = it.text
            bean.value = if (it.value.equals("0")) "0%" else it.value
            list.add(bean)

            pieValue.add(it.value)
        }
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, pieChartNameLayout, list))

    }
    /**
     * Same steps for payment types; the view is stored in zfView and attached only by showType(3).
     */
    fun showZfView(pie: payTypePie) {

        zfView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        zfView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val pieChartNameSv = zfView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        pieChartNameSv.setParentScrollView(findViewById(R.id.scrollViewContent))
        pieChartNameSv.visibility = View.VISIBLE
        val pieChartNameLayout = zfView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = zfView?.findViewById<View>(R.id.pie_chart) as PieChart
        val list = ArrayList<BUDataValueBean>()
        val pieValue = ArrayList<String>()
        pie.data?.forEach {
            val bean = BUDataValueBean()
            bean.bu_name = it.text
            bean.value = if (it.value.equals("0")) "0%" else it.value
            list.add(bean)

            pieValue.add(it.value)
        }
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, pieChartNameLayout, list))


    }

    /**
     * Hides channel_content so values from an earlier load are not left on screen beside the
     * error. datas still holds the earlier response, so the tab buttons keep working on it.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        val toast = Toast.makeText(this, "" + errorMsg, Toast.LENGTH_SHORT)
        toast.show()
        contentView.findViewById<FrameLayout>(R.id.channel_content)?.visibility = View.GONE
    }

    /**
     * The picked time is formatted by CommonUtils.getDateToString; the refresh listener then cuts
     * it down to fit the current mode.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        time = CommonUtils.getDateToString(millseconds)
        if (timeType == 3) {
            contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

    fun initListener() {
        // Tapping avatar_layout reloads with the current mode and time and opens the BU picker.
        contentView.findViewById<RelativeLayout>(R.id.avatar_layout).setOnClickListener {
            contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            BusinessAllTodayChannelClickListener(this).onClick(it)
        }

        // The day request sends time unchanged. For month, an 8-character string is cut to its
        // first 6 characters, and for year to its first 4; strings at or under that length pass
        // unchanged.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {

            when (mType) {
                1 -> {
                    val user = SPManager.getInstance().getUser()
                    mPresenter.requestAllData(user, time)
                }
                2 -> {
                    val user = SPManager.getInstance().getUser()
                    val timeM = if (time!!.length > 6) time?.substring(0, 6) else time
                    mPresenter.requestMonthAllData(user, timeM, "")
                }
                3 -> {
                    val user = SPManager.getInstance().getUser()
                    val timeY = if (time!!.length > 4) time?.substring(0, 4) else time
                    mPresenter.requestYearAllData(user, timeY, "")
                }
            }
        }

        // Tab buttons only switch the display; they send no request and reuse the data in datas.
        contentView.findViewById<TextView>(R.id.hoildays_btn1).setOnClickListener {
            showType(1)
        }
        contentView.findViewById<TextView>(R.id.hoildays_btn2).setOnClickListener {
            showType(2)
        }
        contentView.findViewById<TextView>(R.id.hoildays_btn3).setOnClickListener {
            showType(3)
        }

        // The wheel matches the report mode: day, month or year.
        contentView.findViewById<TextView>(R.id.updateTime).setOnClickListener {
            if (mDialogDay == null) {
                mDialogDay = TimePickerDialog.Builder()
                        .setType(when(mType) {
                            1 -> Type.YEAR_MONTH_DAY
                            2 -> Type.YEAR_MONTH
                            else -> Type.YEAR
                        })
                        .setCallBack(this)
                        .setThemeColor(resources.getColor(R.color.main_color))
                        .setWheelItemTextSize(18)
                        .setTitleStringId("选择时间")
                        .build()
            }
            // Setting timeType here is what lets onDateSet trigger a refresh after a date is
            // picked.
            timeType = 3
            mDialogDay?.show(supportFragmentManager, "day")
        }

        contentView.findViewById<LinearLayout>(R.id.js1).setOnClickListener {
            //APP内转化率=总订单数/浏览数
            val builder = AlertDialog.Builder(this)
            builder.setMessage("APP内转化率：总订单数/浏览数")
            builder.setTitle("APP内转化率说明")
            builder.setNegativeButton("确定",null)
            builder.show()
        }

        // Explains the repurchase rate: users with two or more orders within two weeks, divided by
        // all users who ordered in those two weeks.
        contentView.findViewById<LinearLayout>(R.id.js2).setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("复购率：两周内下单数>=2的用户数/两周内下单用户总数")
            builder.setTitle("复购率说明")
            builder.setNegativeButton("确定",null)
            builder.show()
        }
    }

    /**
     * Resets all three labels, highlights the chosen button and dims the other two, swaps in the
     * matching stored pie view and rebuilds the list from datas. Before the first load the pie
     * views are null, so only the labels, titles and an empty list change. A value outside 1–3
     * only resets the labels.
     */
    fun showType(types: Int) {

        contentView.findViewById<TextView>(R.id.hoildays_btn1).text = "销售净额"
        contentView.findViewById<TextView>(R.id.hoildays_btn2).text = "客流"
        contentView.findViewById<TextView>(R.id.hoildays_btn3).text = "支付方式"


        when (types) {
            1 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
                contentView.findViewById<TextView>(R.id.online_title).text = "· 线上渠道销售净额TOP10省级公司 ·"
                contentView.findViewById<TextView>(R.id.hoildays_title).text = "· 线上渠道销售净额占比 ·"
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
                bizView?.let { contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(it, 0) }
                type = 1
                showExcel(1, datas?.data)
            }
            2 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
                contentView.findViewById<TextView>(R.id.online_title).text = "· 线上渠道客流TOP10省级公司 ·"
                contentView.findViewById<TextView>(R.id.hoildays_title).text = "· 线上渠道客流占比 ·"
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
                klView?.let { contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(it, 0) }
                type = 2
                showExcel(2, datas?.data)
            }
            3 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
                contentView.findViewById<TextView>(R.id.online_title).text = "· 线上渠道支付金额TOP3 ·"
                contentView.findViewById<TextView>(R.id.hoildays_title).text = "· 支付方式金额占比 ·"
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
                zfView?.let { contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(it, 0) }
                type = 3
                showExcel(3, datas?.data)
            }
        }
    }

    /**
     * Sets up the title bar from BaseActivity for this screen, leaving the name, comment and home
     * areas visible.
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

}
