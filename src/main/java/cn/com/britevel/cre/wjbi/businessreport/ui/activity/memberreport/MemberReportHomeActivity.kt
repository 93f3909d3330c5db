/*
 * Shows the nationwide member report for one month and lets the user open a region or pick another
 * month. initContentView sets the month to last month and starts a pull-to-refresh. The refresh
 * listener sends the stored user and the month to the presenter, which answers through
 * showHomeData or showError; both end the refresh. showHomeData fills six sections of the layout
 * and keeps the response in datas, so the two chart buttons can switch between the member traffic
 * bar chart and the member sales share line chart without a new request. Picking a month in the
 * dialog stores it and starts the same refresh cycle.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MemberBean
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MembershipSalesAmountRate
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MembershipTrafficQty
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.area.MemberReportAreaActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.rate.MemberReportRateActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.view.DoughnutView
import cn.com.britevel.cre.wjbi.weight.OldCreditSesameView

import com.britevel.crv.mc.ui.activity.main.MemberReportHomeContract
import com.britevel.crv.mc.ui.activity.main.MemberReportHomePresenter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.jetbrains.anko.startActivity

/**
 * Serves as the presenter's view through the contract callbacks and, as OnDateSetListener,
 * receives the month picked in mDialogDay.
 */
class MemberReportHomeActivity : BaseActivity(),
    OnDateSetListener, MemberReportHomeContract.View {

    /**
     * The init block below reads this when the activity object is constructed, before onCreate, so
     * lazy does not defer its creation; it is attached there and detached in onDestroy.
     */
    val mPresenter by lazy { MemberReportHomePresenter() }

    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /**
     * Built on the first tap of the month selector and reused after that; its callback is this
     * activity's onDateSet.
     */
    var mDialogDay: TimePickerDialog? = null
    // 选中时间
    var date: String? = null
    // 会员客流柱状图
    var barView:View?=null
    /**
     * Replaced each time showSdxsChart inflates a new bar layout; barView is the inflated layout
     * that holds it.
     */
    var bar_chart: BarChart? = null
    // 会员销售占比
    var sdxslineView:View?=null
    /**
     * showSdklChart rebuilds both of these on every call, and sdxslineView reaches the screen only
     * through the sales button handler.
     */
    var sdxslineChart:LineChart?=null

    /**
     * Last response passed to showHomeData; the chart buttons redraw from it, and before the first
     * response it is null, so they pass null to the chart helpers.
     */
    var datas:MemberBean? = null


    /**
     * Shows the title, comment and home areas, hides share, collection, screening and finish, and
     * labels the page as nationwide.
     */
    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_collection_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
        title_name_tv.text = "会员-全国"
    }

    /**
     * Set only by initContentView; every view lookup below goes through it, so reading it earlier
     * throws UninitializedPropertyAccessException, and the ?. calls on it never see null.
     */
    internal lateinit var contentView: View

    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_member_report_home, null)
        // initData runs before initListener, so date is already set before any listener can read
        // it with date!!.
        initData()
        initListener()
        return contentView
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun initData() {
        // 时间
        date = CommonUtils.getLastMonth()
        // Starts the refresh whose listener, set in initListener, sends the request; no other
        // start-up code loads the data.
        contentView?.findViewById<SmartRefreshLayout>(R.id.all_member_refreshLayout)!!.autoRefresh()
    }

    /**
     * Called by mDialogDay with the chosen time in milliseconds; the new month is stored and the
     * same refresh path reloads every section.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        contentView?.findViewById<SmartRefreshLayout>(R.id.all_member_refreshLayout)!!.autoRefresh()
    }

    fun startAreaActivity(code:String?){
        // Keeps at most the first 6 characters of the month, the same rule the rate screen and the
        // request use: an 8-character value keeps its first 6, and a 6-character one passes
        // unchanged. A null date throws at date!!.
        var startTime = if(date!!.length>6)date?.substring(0, 6) else date
        startActivity<MemberReportAreaActivity>(
            "monthDate" to startTime,
            "bucode" to code)
    }

    fun initListener(){
        // 大区
        contentView?.findViewById<TextView>(R.id.jj)?.setOnClickListener { startAreaActivity("01") }
        contentView?.findViewById<TextView>(R.id.sx)?.setOnClickListener {startAreaActivity("11") }
        contentView?.findViewById<TextView>(R.id.gq)?.setOnClickListener { startAreaActivity("12") }
        contentView?.findViewById<TextView>(R.id.xj)?.setOnClickListener { startAreaActivity("13") }
        contentView?.findViewById<TextView>(R.id.hn)?.setOnClickListener { startAreaActivity("14") }
        contentView?.findViewById<TextView>(R.id.ln)?.setOnClickListener { startAreaActivity("21") }
        contentView?.findViewById<TextView>(R.id.zj)?.setOnClickListener { startAreaActivity("31") }
        contentView?.findViewById<TextView>(R.id.jx)?.setOnClickListener { startAreaActivity("32") }
        contentView?.findViewById<TextView>(R.id.gd)?.setOnClickListener { startAreaActivity("51") }
        contentView?.findViewById<TextView>(R.id.hun)?.setOnClickListener { startAreaActivity("52") }
        contentView?.findViewById<TextView>(R.id.sc)?.setOnClickListener { startAreaActivity("53") }
        contentView?.findViewById<TextView>(R.id.sh)?.setOnClickListener { startAreaActivity("61") }
        contentView?.findViewById<TextView>(R.id.ole)?.setOnClickListener { }
        contentView?.findViewById<TextView>(R.id.sg)?.setOnClickListener { startAreaActivity("41") }

        // Opens the rate screen for the whole country, marked by an empty bucode and the name 全国.
        contentView?.findViewById<View>(R.id.all_part2)?.findViewById<TextView>(R.id.all_hyl_title_more)?.setOnClickListener {
            startActivity<MemberReportRateActivity>(
                "monthDate" to if(date!!.length>6)date?.substring(0, 6) else date,
                "bucode" to "",
                "name" to "全国")
        }

        // 下来刷新监听
        contentView?.findViewById<SmartRefreshLayout>(R.id.all_member_refreshLayout)!!.setOnRefreshListener {
            // The user is read from SPManager on each refresh, so the request uses whatever user
            // is stored at that moment.
            val user = SPManager.getInstance().user
            mPresenter.requestAllData(user, if(date!!.length>6)date?.substring(0, 6) else date)
        }

        // 会员销售占比/客流切换
        contentView?.findViewById<View>(R.id.all_part3)?.findViewById<TextView>(R.id.hykl_btn)?.setOnClickListener {
            // Redraws the traffic bar chart from the cached response; no request is made.
            showSdxsChart(datas?.data?.membershipTrafficQty)
        }

        contentView?.findViewById<View>(R.id.all_part3)?.findViewById<TextView>(R.id.hyxs_btn)?.setOnClickListener {
            // Clears the chart area and adds the line chart view built by the last showSdklChart
            // call, if any, then swaps the button colours and card background so the sales button
            // looks selected.
            contentView?.findViewById<View>(R.id.all_part3)?.findViewById<LinearLayout>(R.id.all_hy_chart_layout)?.removeAllViews()
            sdxslineView?.let { contentView?.findViewById<View>(R.id.all_part3)?.findViewById<LinearLayout>(R.id.all_hy_chart_layout)?.addView(it,0) }
            contentView?.findViewById<View>(R.id.all_part3)?.findViewById<TextView>(R.id.hyxs_btn)?.setTextColor(resources.getColor(R.color.text_222222))
            contentView?.findViewById<View>(R.id.all_part3)?.findViewById<TextView>(R.id.hykl_btn)?.setTextColor(resources.getColor(R.color.txt_888888))
            contentView?.findViewById<View>(R.id.all_part3)?.findViewById<LinearLayout>(R.id.all_hy_chart_bg)?.setBackgroundResource(R.drawable.all_chart_card_type2)
            // Rebuilds sdxslineView from the cached data; the newly inflated view is not added
            // here, so the view added above stays on screen and the new one is what the next tap
            // adds.
            showSdklChart(datas?.data?.membershipSalesAmountRate)
        }

        // 选择时间
        contentView?.findViewById<View>(R.id.all_part1)?.findViewById<TextView>(R.id.all_choose_time)?.setOnClickListener {
            if (mDialogDay == null) {
                mDialogDay = TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH)
                    .setCallBack(this@MemberReportHomeActivity)
                    .setThemeColor(resources.getColor(R.color.main_color)).setWheelItemTextSize(18)
                    .setTitleStringId("选择时间")
                    .build()
            }
            // Shown under the tag month on every tap, with the year and month wheels set by the
            // builder.
            mDialogDay?.show(supportFragmentManager, "month")
        }
    }

    /**
     * datas is set first so the chart buttons use this response, and the refresh is ended before
     * any field is read.
     */
    override fun showHomeData(issue: MemberBean?) {
        this.datas = issue
        contentView?.findViewById<SmartRefreshLayout>(R.id.all_member_refreshLayout)!!.finishRefresh()
        // NODATA only adds a toast; the method still goes on to read every field below.
        if(issue?.message == "NODATA"){
            Toast.makeText(this, "数据暂无生成，请稍后",Toast.LENGTH_SHORT).show()
        }

        // 时间
        contentView?.findViewById<View>(R.id.all_part1)?.findViewById<TextView>(R.id.all_choose_time)?.text = issue?.data?.date?.selectMonth
        // The dial takes a whole number: the text before the first "." (or "%") is parsed, so
        // "37.52%" and "37%" give 37. The value "--" means no figure and gives 0, and the value
        // must not be null here.
        contentView?.findViewById<View>(R.id.all_part2)?.findViewById<OldCreditSesameView>(R.id.all_hyl)?.setSesameValues(if(issue?.data?.membershipActivityRate?.value!! == "--") 0 else Integer.parseInt(issue?.data?.membershipActivityRate?.value?.substringBefore(".")?.substringBefore("%")!!))
        // The text beside the dial shows the raw value, or 0% when the value is --.
        contentView?.findViewById<View>(R.id.all_part2)?.findViewById<OldCreditSesameView>(R.id.all_hyl)?.setValues(if(issue?.data?.membershipActivityRate?.value!! == "--")"0%" else issue?.data?.membershipActivityRate?.value)
        contentView?.findViewById<View>(R.id.all_part2)?.findViewById<TextView>(R.id.all_hyhys)?.text = issue?.data?.membershipActivityQty?.value
        contentView?.findViewById<View>(R.id.all_part2)?.findViewById<TextView>(R.id.all_hyhyss_title)?.text = issue?.data?.membershipActivityQtyAllYear?.value

        // Store, member, inactive and sleep-card figures are copied as text; newRate and lostRate
        // each go to showInfoImg together with their own image and text view.
        contentView?.findViewById<View>(R.id.all_part4)?.findViewById<TextView>(R.id.all_mds)?.text = issue?.data?.shopQty?.value
        contentView?.findViewById<View>(R.id.all_part4)?.findViewById<TextView>(R.id.all_hys)?.text = issue?.data?.membersQty?.value
        contentView?.findViewById<View>(R.id.all_part4)?.findViewById<TextView>(R.id.all_whyhyss_title)?.text = issue?.data?.membershipNoActivityQtyAllYear?.value
        contentView?.findViewById<View>(R.id.all_part4)?.findViewById<TextView>(R.id.all_smk_title)?.text = issue?.data?.sleepCardRate?.value
        CommonUtils.showInfoImg(contentView?.findViewById<View>(R.id.all_part4)!!.findViewById<ImageView>(R.id.hoildays_tdtb_img),contentView?.findViewById<View>(R.id.all_part4)!!.findViewById<TextView>(R.id.all_xzl), issue?.data?.newRate?.value)
        CommonUtils.showInfoImg(contentView?.findViewById<View>(R.id.all_part4)!!.findViewById<ImageView>(R.id.all_lsv_img),contentView?.findViewById<View>(R.id.all_part4)!!.findViewById<TextView>(R.id.all_lsv), issue?.data?.lostRate?.value)
        // 流失率、新注册
        // 当月
        contentView?.findViewById<View>(R.id.all_part5)?.findViewById<TextView>(R.id.all_month_title)?.text = "当月(" + issue?.data?.date?.selectMonth + ")"
        // Parts 5 and 6 use the same child ids, so every lookup is scoped through all_part5 or
        // all_part6 to reach the right copy.
        contentView?.findViewById<View>(R.id.all_part5)?.findViewById<TextView>(R.id.all_month_hysx)?.text = issue?.data?.monthMembershipSales?.value
        contentView?.findViewById<View>(R.id.all_part5)?.findViewById<TextView>(R.id.all_month_gyxfcs)?.text = issue?.data?.monthMembershipBuyFrequency?.value
        contentView?.findViewById<View>(R.id.all_part5)?.findViewById<TextView>(R.id.all_hykdj)?.text = issue?.data?.monthMembershipTrafficValue?.value
        contentView?.findViewById<View>(R.id.all_part5)?.findViewById<TextView>(R.id.all_fhykdj)?.text = issue?.data?.monthNonMembershipTrafficValue?.value
        contentView?.findViewById<View>(R.id.all_part5)?.findViewById<TextView>(R.id.all_fhykdjs)?.text = issue?.data?.monthTrafficValueRate?.value
        CommonUtils.showInfoImg(contentView?.findViewById<View>(R.id.all_part5)!!.findViewById<ImageView>(R.id.all_xsgmzz_img),contentView?.findViewById<View>(R.id.all_part5)!!.findViewById<TextView>(R.id.all_xsgmzz), issue?.data?.monthSalesGrowthRate?.value)
        CommonUtils.showInfoImg(contentView?.findViewById<View>(R.id.all_part5)!!.findViewById<ImageView>(R.id.all_klgmzzz_img),contentView?.findViewById<View>(R.id.all_part5)!!.findViewById<TextView>(R.id.all_klgmzz), issue?.data?.monthTrafficGrowthRate?.value)
        // The doughnut takes a float. A value containing % has its last character dropped and is
        // parsed, so 42.5% gives 42.5; a value without %, or a null rate, gives 0. issue.data must
        // not be null here.
        contentView?.findViewById<View>(R.id.all_part5)?.findViewById<DoughnutView>(R.id.all_hyxs_doughnutView)?.setValue(if(issue?.data!!.monthMembershipSalesAmountRate != null) { if(issue?.data?.monthMembershipSalesAmountRate?.value?.contains("%") == true) issue?.data?.monthMembershipSalesAmountRate?.value?.substring(0,issue?.data?.monthMembershipSalesAmountRate?.value!!.length-1)?.toFloat() ?:0.0f else 0.0f } else 0.0f, R.color.blue_cir, R.color.blue_cir, "会员销售占比")
        // Same parsing as the sales doughnut, applied to the traffic share and drawn in the yellow
        // colour.
        contentView?.findViewById<View>(R.id.all_part5)?.findViewById<DoughnutView>(R.id.all_hykl_doughnutView)?.setValue(if(issue?.data!!.monthMembershipTrafficRate != null) { if(issue?.data?.monthMembershipTrafficRate?.value?.contains("%") == true) issue?.data?.monthMembershipTrafficRate?.value?.substring(0,issue?.data?.monthMembershipTrafficRate?.value!!.length-1)?.toFloat() ?:0.0f else 0.0f } else 0.0f, R.color.yellow_cir, R.color.yellow_cir, "会员客流占比")
        // 年汇总
        contentView?.findViewById<View>(R.id.all_part6)?.findViewById<TextView>(R.id.all_month_title)?.text = "年累计(" + issue?.data?.date?.yearFirstMonth + "至" + issue?.data?.date?.selectMonth + ")"
        // Year-to-date figures, under the header built above that spans yearFirstMonth to
        // selectMonth.
        contentView?.findViewById<View>(R.id.all_part6)?.findViewById<TextView>(R.id.all_month_hysx)?.text = issue?.data?.yearMembershipSales?.value
        contentView?.findViewById<View>(R.id.all_part6)?.findViewById<TextView>(R.id.all_month_gyxfcs)?.text = issue?.data?.yearMembershipBuyFrequency?.value
        contentView?.findViewById<View>(R.id.all_part6)?.findViewById<TextView>(R.id.all_hykdj)?.text = issue?.data?.yearMembershipTrafficValue?.value
        contentView?.findViewById<View>(R.id.all_part6)?.findViewById<TextView>(R.id.all_fhykdj)?.text = issue?.data?.yearNonMembershipTrafficValue?.value
        contentView?.findViewById<View>(R.id.all_part6)?.findViewById<TextView>(R.id.all_fhykdjs)?.text = issue?.data?.yearTrafficValueRate?.value
        CommonUtils.showInfoImg(contentView?.findViewById<View>(R.id.all_part6)!!.findViewById<ImageView>(R.id.all_xsgmzz_img),contentView?.findViewById<View>(R.id.all_part6)!!.findViewById<TextView>(R.id.all_xsgmzz), issue?.data?.yearSalesGrowthRate?.value)
        CommonUtils.showInfoImg(contentView?.findViewById<View>(R.id.all_part6)!!.findViewById<ImageView>(R.id.all_klgmzzz_img),contentView?.findViewById<View>(R.id.all_part6)!!.findViewById<TextView>(R.id.all_klgmzz), issue?.data?.yearTrafficGrowthRate?.value)
        // The yearly shares use the same % parsing as the monthly doughnuts.
        contentView?.findViewById<View>(R.id.all_part6)?.findViewById<DoughnutView>(R.id.all_hyxs_doughnutView)?.setValue(if(issue?.data!!.yearMembershipSalesAmountRate != null) { if(issue?.data?.yearMembershipSalesAmountRate?.value?.contains("%") == true) issue?.data?.yearMembershipSalesAmountRate?.value?.substring(0,issue?.data?.yearMembershipSalesAmountRate?.value!!.length-1)?.toFloat() ?:0.0f else 0.0f } else 0.0f, R.color.blue_cir, R.color.blue_cir, "会员销售占比")
        contentView?.findViewById<View>(R.id.all_part6)?.findViewById<DoughnutView>(R.id.all_hykl_doughnutView)?.setValue(if(issue?.data!!.yearMembershipTrafficRate != null) { if(issue?.data?.yearMembershipTrafficRate?.value?.contains("%") == true) issue?.data?.yearMembershipTrafficRate?.value?.substring(0,issue?.data?.yearMembershipTrafficRate?.value!!.length-1)?.toFloat() ?:0.0f else 0.0f } else 0.0f, R.color.yellow_cir, R.color.yellow_cir, "会员客流占比")
        // 默认展现会员客流
        showSdxsChart(issue?.data?.membershipTrafficQty)
        // Only the bar chart is placed on screen; the line chart is prepared here and appears when
        // the sales button is tapped.
        showSdklChart(issue?.data?.membershipSalesAmountRate)
    }

    override fun showError(errorMsg: String, errorCode: Int) {
        // Ends the refresh so the spinner stops, then shows the presenter's message; errorCode is
        // not used.
        contentView?.findViewById<SmartRefreshLayout>(R.id.all_member_refreshLayout)!!.finishRefresh()
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
    }

    /**
     *  * 会员销售占比趋势
     */
    fun showSdklChart(passengerFlowTimeSlot:MembershipSalesAmountRate?) {
        // Inflates a fresh layout with no parent on every call, hides its hint, titles it and has
        // CommonUtils draw the sales share data into the chart. The view is stored in sdxslineView
        // but is not attached here; the caller decides whether to show it.
        var inflater = LayoutInflater.from(this)
        sdxslineView = inflater.inflate(R.layout.current_line_chart_layout, null)
        // 不显示提示
        (sdxslineView?.findViewById<View>(R.id.hint) as LinearLayout).visibility = View.GONE
        (sdxslineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView).text = "会员销售占比（%）"
        // 显示统计图
        sdxslineChart = sdxslineView?.findViewById(R.id.line_chart)
        CommonUtils.showCurrentLineChart(sdxslineChart,this,passengerFlowTimeSlot)
    }

    fun showSdxsChart(salesAmountTimeSlot: MembershipTrafficQty?) {
        // Marks the traffic button selected, greys the sales button and sets card background type1
        // before the chart is built.
        contentView?.findViewById<View>(R.id.all_part3)?.findViewById<TextView>(R.id.hykl_btn)?.setTextColor(resources.getColor(R.color.text_222222))
        contentView?.findViewById<View>(R.id.all_part3)?.findViewById<TextView>(R.id.hyxs_btn)?.setTextColor(resources.getColor(R.color.txt_888888))
        contentView?.findViewById<View>(R.id.all_part3)?.findViewById<LinearLayout>(R.id.all_hy_chart_bg)?.setBackgroundResource(R.drawable.all_chart_card_type1)
        var inflater = LayoutInflater.from(this)
        // A new bar layout is inflated on each call, so the previous bar view is dropped once it
        // is removed from the container.
        barView = inflater.inflate(R.layout.current_bar_chart_layout, null)
        // 不显示提示
        (barView?.findViewById<View>(R.id.hint) as LinearLayout).visibility = View.GONE
        (barView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "会员客流（千笔）"
        // 显示统计图
        bar_chart = barView?.findViewById(R.id.bar_chart)
        // Replaces whatever chart was showing, then draws; the data may be null and is passed to
        // showCurrentBarChartTop unchanged.
        contentView?.findViewById<View>(R.id.all_part3)?.findViewById<LinearLayout>(R.id.all_hy_chart_layout)?.removeAllViews()
        contentView?.findViewById<View>(R.id.all_part3)?.findViewById<LinearLayout>(R.id.all_hy_chart_layout)?.addView(barView,0)
        CommonUtils.showCurrentBarChartTop(bar_chart, this,salesAmountTimeSlot)
    }

}
