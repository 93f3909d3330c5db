/*
 * Shows a member report for one provincial company and reloads it whenever the refresh layout
 * refreshes. initContentView inflates the layout, reads bucode and monthDate from the intent,
 * starts an automatic refresh and wires the listeners. The refresh listener asks the presenter for
 * data. Results come back through the two contract callbacks, showHomeData and showError, and each
 * of them ends the refresh. The last result, the name taken from it, bucode and monthDate are kept
 * in fields so that the chart toggle buttons, the date picker and the drill-down link can reuse
 * them without another request.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.area

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.member.CityOwner
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MemberBean
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MembershipSalesAmountRate
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MembershipTrafficQty
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.memberreport.rate.MemberReportRateActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.weight.OldCreditSesameView

import com.britevel.crv.mc.ui.activity.main.MemberReportAreaContract
import com.britevel.crv.mc.ui.activity.main.MemberReportAreaPresenter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener

import kotlinx.android.synthetic.main.activity_member_report_area.view.*

import org.jetbrains.anko.startActivity

/**
 * Acts as the date picker's callback through onDateSet and as the presenter's view through
 * showHomeData and showError.
 */
class MemberReportAreaActivity : BaseActivity(), OnDateSetListener, MemberReportAreaContract.View {


    /**
     * Shows the name, comment and home areas of the title bar, hides the share, collection,
     * screening and finish areas, and sets a fixed title text.
     */
    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_collection_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
        title_name_tv.text = "会员-省级公司"
    }

    /**
     * initContentView assigns this before it calls initData and initListener, and every later
     * method reads it, so nothing may touch it earlier.
     */
    internal lateinit var contentView: View
    var bar_chart: BarChart? = null
    var sdxslineChart: LineChart? = null
    /**
     * These hold the most recently inflated chart layouts. Each showSdxsChart or showSdklChart
     * call replaces them with new instances.
     */
    var barView: View? = null
    var sdxslineView: View? = null
    /**
     * Comes from the intent and is replaced by onDateSet. Before it is sent, it is cut to its
     * first six characters when longer, so "20190315" becomes "201903". The refresh and drill-down
     * listeners use !! on it, so it must not be null when they run.
     */
    var monthDate: String? = null


    /**
     * Built on the first tap of the month selector and reused for every later tap.
     */
    var mDialogDay: TimePickerDialog? = null


    /**
     * Reads the extras before it triggers the automatic refresh, because the refresh listener
     * reads bucode and monthDate to build the request.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun initData() {
        bucode = intent?.getStringExtra("bucode")
        monthDate = intent?.getStringExtra("monthDate")
        contentView.member_area_refreshLayout.autoRefresh()
    }

    /**
     * Being lazy, the presenter is created on first access, which is the init block below. It
     * therefore exists and is attached while the activity object is being constructed.
     */
    val mPresenter by lazy { MemberReportAreaPresenter() }

    /**
     * Attaches at construction time, before any lifecycle callback, so the presenter holds this
     * view from the start.
     */
    init {
        mPresenter.attachView(this)
    }

    /**
     * Detaches after the base cleanup so that the presenter stops holding this activity once it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /**
     * Selects the background drawable in showBg. It is also sent with every request and passed on
     * to the rate activity.
     */
    var bucode: String? = null
    private var newCreditSesameView: OldCreditSesameView?=null
    /**
     * The last result from showHomeData. The chart toggle buttons redraw from it, and it is null
     * until the first load.
     */
    var datas: MemberBean? = null
    /**
     * The refresh is ended, the background and city buttons are set up and the header title is
     * written before the NODATA check. Those parts therefore change even when no figures are
     * shown.
     */
    override fun showHomeData(issue: MemberBean?) {
        datas = issue
        // The page title comes from the first cityOwner. A null or empty list leaves it null.
        names = issue?.data?.cityOwner?.firstOrNull()?.buName
        contentView.member_area_refreshLayout.finishRefresh()
        showBg(bucode,issue?.data?.cityOwner)
        contentView.title.text = names
        // On "NODATA" the toast is shown and the fields below are left as they are.
        if (issue?.message=="NODATA"){
            Toast.makeText(this,"数据暂无生成，请稍后",Toast.LENGTH_SHORT).show()
            return
        }
        contentView.area_part1?.all_choose_time?.text = issue?.data?.date?.selectMonth
        // A value of "--" draws 0. Any other value keeps only its digits before the first "."; for
        // example "37.5%" gives 37. A value without a "." keeps its digits before "%", and a null
        // value throws at the first !!.
        contentView.area_part2?.all_hyl?.setSesameValues(if (issue?.data?.membershipActivityRate?.value!! == "--") 0 else Integer.parseInt(issue?.data?.membershipActivityRate?.value?.substringBefore(".")?.substringBefore("%")!!))
        contentView.area_part2?.all_hyl?.setValues(if (issue?.data?.membershipActivityRate?.value!! == "--") "0%" else issue?.data?.membershipActivityRate?.value)
        contentView.area_part2?.all_hyhys?.text = issue?.data?.membershipActivityQty?.value
        contentView.area_part2?.all_hyhyss_title?.text = issue?.data?.membershipActivityQtyAllYear?.value
        contentView.area_part4?.all_mds?.text = issue?.data?.shopQty?.value
        contentView.area_part4?.all_hys?.text = issue?.data?.membersQty?.value
        contentView.area_part4?.all_whyhyss_title?.text = issue?.data?.membershipNoActivityQtyAllYear?.value
        contentView.area_part4?.all_smk_title?.text = issue?.data?.sleepCardRate?.value
        CommonUtils.showInfoImg(contentView.area_part4!!.hoildays_tdtb_img, contentView.area_part4!!.all_xzl, issue?.data?.newRate?.value)
        CommonUtils.showInfoImg(contentView.area_part4!!.all_lsv_img, contentView.area_part4!!.all_lsv, issue?.data?.lostRate?.value)
        // The monthly heading shows the selected month inside parentheses after the fixed label.
        contentView.area_part5?.all_month_title?.text = "当月(${issue?.data?.date?.selectMonth})"
        contentView.area_part5?.all_month_hysx?.text = issue?.data?.monthMembershipSales?.value
        contentView.area_part5?.all_month_gyxfcs?.text = issue?.data?.monthMembershipBuyFrequency?.value
        contentView.area_part5?.all_hykdj?.text = issue?.data?.monthMembershipTrafficValue?.value
        contentView.area_part5?.all_fhykdj?.text = issue?.data?.monthNonMembershipTrafficValue?.value
        contentView.area_part5?.all_fhykdjs?.text = issue?.data?.monthTrafficValueRate?.value
        CommonUtils.showInfoImg(contentView.area_part5!!.all_xsgmzz_img, contentView.area_part5!!.all_xsgmzz, issue?.data?.monthSalesGrowthRate?.value)
        CommonUtils.showInfoImg(contentView.area_part5!!.all_klgmzzz_img, contentView.area_part5!!.all_klgmzz, issue?.data?.monthTrafficGrowthRate?.value)
        // Drops the trailing "%" and parses the rest, so "42.5%" draws 42.5f. A missing rate
        // object, a missing value or a value without "%" draws 0f.
        contentView.area_part5?.all_hyxs_doughnutView?.setValue(if (issue?.data!!.monthMembershipSalesAmountRate != null && issue?.data?.monthMembershipSalesAmountRate?.value?.contains("%") == true) issue?.data!!.monthMembershipSalesAmountRate!!.value!!.substring(0, issue?.data!!.monthMembershipSalesAmountRate!!.value!!.length - 1).toFloat() else 0f, R.color.blue_cir, R.color.blue_cir, "会员销售占比")
        contentView.area_part5?.all_hykl_doughnutView?.setValue(if (issue?.data!!.monthMembershipTrafficRate != null && issue?.data?.monthMembershipTrafficRate?.value?.contains("%") == true) issue?.data!!.monthMembershipTrafficRate!!.value!!.substring(0, issue?.data!!.monthMembershipTrafficRate!!.value!!.length - 1).toFloat() else 0f, R.color.yellow_cir, R.color.yellow_cir, "会员客流占比")
        // The yearly heading shows the range from yearFirstMonth to selectMonth.
        contentView.area_part6?.all_month_title?.text = "年累计(${issue?.data?.date?.yearFirstMonth}至${issue?.data?.date?.selectMonth})"
        contentView.area_part6?.all_month_hysx?.text = issue?.data?.yearMembershipSales?.value
        contentView.area_part6?.all_month_gyxfcs?.text = issue?.data?.yearMembershipBuyFrequency?.value
        contentView.area_part6?.all_hykdj?.text = issue?.data?.yearMembershipTrafficValue?.value
        contentView.area_part6?.all_fhykdj?.text = issue?.data?.yearNonMembershipTrafficValue?.value
        contentView.area_part6?.all_fhykdjs?.text = issue?.data?.yearTrafficValueRate?.value
        CommonUtils.showInfoImg(contentView.area_part6!!.all_xsgmzz_img, contentView.area_part6!!.all_xsgmzz, issue?.data?.yearSalesGrowthRate?.value)
        CommonUtils.showInfoImg(contentView.area_part6!!.all_klgmzzz_img, contentView.area_part6!!.all_klgmzz, issue?.data?.yearTrafficGrowthRate?.value)
        // The yearly doughnuts parse their percentages in the same way as the monthly ones above.
        contentView.area_part6?.all_hyxs_doughnutView?.setValue(if (issue?.data!!.yearMembershipSalesAmountRate != null && issue?.data?.yearMembershipSalesAmountRate?.value?.contains("%") == true) issue?.data!!.yearMembershipSalesAmountRate!!.value!!.substring(0, issue?.data!!.yearMembershipSalesAmountRate!!.value!!.length - 1).toFloat() else 0f, R.color.blue_cir, R.color.blue_cir, "会员销售占比")
        contentView.area_part6?.all_hykl_doughnutView?.setValue(if (issue?.data!!.yearMembershipTrafficRate != null && issue?.data?.yearMembershipTrafficRate?.value?.contains("%") == true) issue?.data!!.yearMembershipTrafficRate!!.value!!.substring(0, issue?.data!!.yearMembershipTrafficRate!!.value!!.length - 1).toFloat() else 0f, R.color.yellow_cir, R.color.yellow_cir, "会员客流占比")
        // Only the traffic bar chart is attached to the layout and marked as selected here. The
        // sales-share line chart is built but stays off screen until its button is tapped.
        showSdxsChart(issue?.data?.membershipTrafficQty)
        showSdklChart(issue?.data?.membershipSalesAmountRate)
    }

    /**
     * Inflates a new line-chart layout on every call, hides its hint, labels it and stores it in
     * sdxslineView and sdxslineChart. It never adds the view to the screen; only the hyxs_btn
     * listener does that.
     */
    fun showSdklChart(passengerFlowTimeSlot: MembershipSalesAmountRate?) {
        sdxslineView = LayoutInflater.from(this).inflate(R.layout.current_line_chart_layout, null)
        (sdxslineView?.findViewById<View>(R.id.hint) as LinearLayout).visibility = View.GONE
        (sdxslineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView).text = "会员销售占比（%）"
        sdxslineChart = sdxslineView?.findViewById<LineChart>(R.id.line_chart)
        CommonUtils.showCurrentLineChart(sdxslineChart, this@MemberReportAreaActivity, passengerFlowTimeSlot)
    }

    /**
     * Marks the traffic button as active with dark text, greys out the sales button and switches
     * the card background to type1. It then clears the chart container and inserts a newly
     * inflated bar chart at index 0.
     */
    fun showSdxsChart(salesAmountTimeSlot: MembershipTrafficQty?) {
        contentView.area_part3?.hykl_btn?.setTextColor(this@MemberReportAreaActivity.resources.getColor(R.color.text_222222))
        contentView.area_part3?.hyxs_btn?.setTextColor(this@MemberReportAreaActivity.resources.getColor(R.color.txt_888888))
        contentView.area_part3?.all_hy_chart_bg?.setBackgroundResource(R.drawable.all_chart_card_type1)
        barView = LayoutInflater.from(this@MemberReportAreaActivity).inflate(R.layout.current_bar_chart_layout, null)
        (barView?.findViewById<View>(R.id.hint) as LinearLayout).visibility = View.GONE
        (barView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "会员客流（千笔）"
        //        柱状图
        bar_chart = barView?.findViewById<BarChart>(R.id.bar_chart)
        // Clearing the container first keeps only one chart in it when the buttons are toggled
        // repeatedly.
        contentView.area_part3?.all_hy_chart_layout?.removeAllViews()
        contentView.area_part3?.all_hy_chart_layout?.addView(barView, 0)
        CommonUtils.showCurrentBarChartTop(bar_chart, this@MemberReportAreaActivity, salesAmountTimeSlot)
    }

    /**
     * Ends the refresh and shows the message. Values from an earlier load stay on screen.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.member_area_refreshLayout.finishRefresh()
        Toast.makeText(this@MemberReportAreaActivity, errorMsg, Toast.LENGTH_SHORT).show()
    }



    /**
     * Assigns contentView before it calls initData and initListener, because both of them
     * dereference it.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this@MemberReportAreaActivity,  R.layout.activity_member_report_area, null)
        initData()
        initListener()
        return contentView
    }

    /**
     * Picks a province background from bucode, and any code not listed leaves the background
     * unchanged. It then shows one button per cityOwner entry, labelled with provName.
     */
    fun showBg(bucode: String?, cityOwner:  List<CityOwner>?) {
        when (bucode) {
            "01" -> contentView.area_bg?.setBackgroundResource(R.drawable.province1_bg)

            "11" -> contentView.area_bg?.setBackgroundResource(R.drawable.province2_bg)

            "12" -> contentView.area_bg?.setBackgroundResource(R.drawable.province3_bg)

            "13" -> contentView.area_bg?.setBackgroundResource(R.drawable.province4_bg)

            "31" -> contentView.area_bg?.setBackgroundResource(R.drawable.province7_bg)

            "32" -> contentView.area_bg?.setBackgroundResource(R.drawable.province8_bg)

            "41" -> contentView.area_bg?.setBackgroundResource(R.drawable.province14_bg)

            "52" -> contentView.area_bg?.setBackgroundResource(R.drawable.province10_bg)

            "53" -> contentView.area_bg?.setBackgroundResource(R.drawable.province11_bg)

            "61" -> contentView.area_bg?.setBackgroundResource(R.drawable.province12_bg)

            "14" -> contentView.area_bg?.setBackgroundResource(R.drawable.province5_bg)

            "21" -> contentView.area_bg?.setBackgroundResource(R.drawable.province6_bg)

            "51" -> contentView.area_bg?.setBackgroundResource(R.drawable.province9_bg)

            "71" -> contentView.area_bg?.setBackgroundResource(R.drawable.province13_bg)

        }
        // One or two owners use second_layout with buttons 6 and 7. Three to five owners use
        // more_layout with buttons 1 to 5. For example, two owners fill area_btn6 and area_btn7
        // from items 0 and 1. A null list, an empty list or one with more than five entries
        // reveals no buttons.
        when(cityOwner?.size){
            1->{
                contentView.second_layout.visibility = View.VISIBLE
                contentView.area_layout6.visibility = View.VISIBLE
                contentView.area_btn6.text = cityOwner?.get(0)?.provName
            }
            2->{
                contentView.second_layout.visibility = View.VISIBLE
                contentView.area_layout6.visibility = View.VISIBLE
                contentView.area_layout7.visibility = View.VISIBLE
                contentView.area_btn6.text = cityOwner?.get(0)?.provName
                contentView.area_btn7.text = cityOwner?.get(1)?.provName
            }
            3->{
                contentView.more_layout.visibility = View.VISIBLE
                contentView.area_layout1.visibility = View.VISIBLE
                contentView.area_layout2.visibility = View.VISIBLE
                contentView.area_layout3.visibility = View.VISIBLE
                contentView.area_btn1.text =  cityOwner?.get(0)?.provName
                contentView.area_btn2.text =  cityOwner?.get(1)?.provName
                contentView.area_btn3.text =  cityOwner?.get(2)?.provName
            }
            4->{
                contentView.more_layout.visibility = View.VISIBLE
                contentView.area_layout1.visibility = View.VISIBLE
                contentView.area_layout2.visibility = View.VISIBLE
                contentView.area_layout3.visibility = View.VISIBLE
                contentView.area_layout4.visibility = View.VISIBLE
                contentView.area_btn1.text =  cityOwner?.get(0)?.provName
                contentView.area_btn2.text =  cityOwner?.get(1)?.provName
                contentView.area_btn3.text =  cityOwner?.get(2)?.provName
                contentView.area_btn4.text =  cityOwner?.get(3)?.provName
            }
            5->{
                contentView.more_layout.visibility = View.VISIBLE
                contentView.area_layout1.visibility = View.VISIBLE
                contentView.area_layout2.visibility = View.VISIBLE
                contentView.area_layout3.visibility = View.VISIBLE
                contentView.area_layout4.visibility = View.VISIBLE
                contentView.area_layout5.visibility = View.VISIBLE
                contentView.area_btn1.text =  cityOwner?.get(0)?.provName
                contentView.area_btn2.text =  cityOwner?.get(1)?.provName
                contentView.area_btn3.text =  cityOwner?.get(2)?.provName
                contentView.area_btn4.text =  cityOwner?.get(3)?.provName
                contentView.area_btn5.text =  cityOwner?.get(4)?.provName
            }
        }
    }

    /**
     * Converts the picked time into monthDate and triggers a refresh, which sends a new request
     * for that month.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        monthDate = CommonUtils.getDateToString(millseconds)
        contentView.member_area_refreshLayout.autoRefresh()
    }

    /**
     * Wires the refresh request, the drill-down link, the two chart toggle buttons and the month
     * selector. All of them read the fields that showHomeData and initData fill in.
     */
    fun initListener() {
        contentView.member_area_refreshLayout.setOnRefreshListener {
            // Sends the current user, monthDate cut to six characters when longer and bucode. A
            // monthDate of "201903" is sent unchanged.
            mPresenter.requestAllData(SPManager.getInstance().user, if (monthDate!!.length > 6) monthDate?.substring(0, 6) else monthDate, bucode)
        }
        contentView.area_part2?.all_hyl_title_more?.setOnClickListener {
          // Opens the rate screen with the same trimmed month, the same bucode and names. names is
          // still null if no data has loaded yet.
          startActivity<MemberReportRateActivity>("monthDate" to (if (monthDate!!.length > 6) monthDate?.substring(0, 6) else monthDate),"bucode" to bucode,"name" to names)
        }
        // Redraws the bar chart from the cached result without a new request. Before the first
        // load, datas is null and null is passed to the chart.
        contentView.area_part3?.hykl_btn?.setOnClickListener {
            showSdxsChart(datas?.data?.membershipTrafficQty)
        }
        contentView.area_part3?.hyxs_btn?.setOnClickListener {
            contentView.area_part3?.all_hy_chart_layout?.removeAllViews()
            // This attaches the sdxslineView built by the previous showSdklChart call, and the
            // call below replaces that field with a new, unattached view. Before the first data
            // load, sdxslineView is still null and nothing is attached.
            sdxslineView?.let { contentView.area_part3?.all_hy_chart_layout?.addView(it, 0) }
            // Mirrors the colours set in showSdxsChart: the sales button becomes active, the
            // traffic button turns grey and the card background switches to type2.
            contentView.area_part3?.hyxs_btn?.setTextColor(this@MemberReportAreaActivity.resources.getColor(R.color.text_222222))
            contentView.area_part3?.hykl_btn?.setTextColor(this@MemberReportAreaActivity.resources.getColor(R.color.txt_888888))
            contentView.area_part3?.all_hy_chart_bg?.setBackgroundResource(R.drawable.all_chart_card_type2)
            showSdklChart(datas?.data?.membershipSalesAmountRate)
        }
        contentView.area_part1?.all_choose_time?.setOnClickListener {
            // Building the dialog only once keeps the same dialog and its settings for every later
            // tap.
            if (mDialogDay == null) {
                mDialogDay = TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setCallBack(this@MemberReportAreaActivity)
                        .setThemeColor(this@MemberReportAreaActivity.resources.getColor(R.color.main_color))
                        .setWheelItemTextSize(18)
                        .setTitleStringId("选择时间")
                        .build()
            }
            // Shows the picker with the "month" tag. The picked value comes back through onDateSet
            // because this activity was registered as its callback.
            mDialogDay?.show(supportFragmentManager, "month")
        }
    }


    /**
     * Set by showHomeData from the first cityOwner's buName, then shown as the header title and
     * passed to the rate activity.
     */
    var names: String? = null
}
