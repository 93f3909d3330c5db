/*
 * Shows the sales report of one newly opened shop for up to three days. initContentView inflates
 * the layout, reads the shop code and name from the intent, sets the listeners and starts a
 * pull-to-refresh. The refresh listener asks the presenter for data using the stored user and the
 * shop code. showHomeData takes the result and keeps it in datas for the day buttons. It then
 * builds three time-slot charts and fills one panel per day, while showError only ends the refresh
 * and shows a toast. The three chart views are cached in fields, so the part2 tab buttons can swap
 * them into one container without rebuilding them.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopInfoBeans
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.DayTimeSlotKpiMap
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores.BusinessStoreActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.weight.OldCreditSesameView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.jetbrains.anko.startActivity

/**
 * Acts as the view side of the contract. The presenter is attached when the object is built and
 * detached in onDestroy, after the base teardown has run.
 */
class BusinessAllNewShopInfoActivity : BaseActivity(), BusinessAllNewShopInfoContract.View {
    /**
     * Ends the pull-to-refresh first, so the spinner stops when a load fails as well. errorCode is
     * not used here, and the empty-string prefix turns errorMsg into the toast text unchanged.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_info_refreshLayout).finishRefresh()
        Toast.makeText(this, "" + errorMsg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the title text and the comment and home entries, and hides share, collection,
     * screening and finish.
     */
    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_name_tv.setText("新店-销售")
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_collection_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }

    /**
     * The lazy delegate creates the presenter on first use. That first use is the init block
     * below, so the presenter exists and holds this view from construction on.
     */
    val mPresenter by lazy { BusinessAllNewShopInfoPresenter() }

    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /**
     * Assigned in initContentView. Every other method looks up views through it, so none of them
     * may run before that call.
     */
    internal lateinit var contentView: View
    /**
     * The last result passed to showHomeData. The day buttons read their dates from it, and it
     * stays null until the first load arrives.
     */
    var datas: AllShopInfoBeans? = null
    /**
     * The order matters: contentView must be assigned before initData and initListener, because
     * both look up views in it. Returns that same inflated root.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_all_shop_info, null)
        initData()
        initListener()
        return contentView
    }

    fun initListener() {
        // Opens the store screen for this shop with type 3 and no date. The day buttons below also
        // pass a date and an empty bucode.
        contentView.findViewById<RelativeLayout>(R.id.ssbb_btn).setOnClickListener {
            startActivity<BusinessStoreActivity>("intentType" to 0,
                    "type" to 3, "name" to shopName,
                    "shopCode" to shopCode)
        }
        contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.day_btn)?.setOnClickListener {
            // Index 0 is the panel in part1, the latest day shown. If no data has loaded yet, or
            // the list is empty, date is null.
            val date = datas?.data?.newShopDayKpiDataVOList?.getOrNull(0)?.date
            startActivity<BusinessStoreActivity>(
                    "date" to date,
                    "intentType" to 0,
                    "type" to 3,
                    "bucode" to "",
                    "name" to shopName,
                    "shopCode" to shopCode)
        }
        // Part3 displays list index 1, so its date is read from there. showHomeData makes part3
        // visible only when the list holds two or more days.
        contentView.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<TextView>(R.id.day_btn)?.setOnClickListener {
            val date = datas?.data?.newShopDayKpiDataVOList?.get(1)?.date
            startActivity<BusinessStoreActivity>(
                    "date" to date,
                    "intentType" to 0,
                    "type" to 3,
                    "bucode" to "",
                    "name" to shopName,
                    "shopCode" to shopCode)
        }
        // Part4 displays list index 2 and is made visible only when the list holds exactly three
        // days.
        contentView.findViewById<View>(R.id.all_new_shop_part4)?.findViewById<TextView>(R.id.day_btn)?.setOnClickListener {
            val date = datas?.data?.newShopDayKpiDataVOList?.get(2)?.date
            startActivity<BusinessStoreActivity>(
                    "date" to date,
                    "intentType" to 0,
                    "type" to 3,
                    "bucode" to "",
                    "name" to shopName,
                    "shopCode" to shopCode)
        }
        // Each pull reads the stored user again and requests all data for shopCode, including the
        // pull started by autoRefresh in initData. showHomeData and showError both call
        // finishRefresh to end it.
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_info_refreshLayout).setOnRefreshListener({
            refreshLayout->
            val user = SPManager.getInstance().getUser()
            mPresenter.requestAllData(user, shopCode)
        })

        // The three part2 buttons map to showExcelType codes: 1 is the sales line chart, 2 is the
        // passenger flow bar chart and 3 is the customer order price line chart.
        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<TextView>(R.id.sdxs_btn)?.setOnClickListener {
            showExcelType(1)
        }
        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<TextView>(R.id.sdkl_btn)?.setOnClickListener {
            showExcelType(2)
        }
        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<TextView>(R.id.kdj_btn)?.setOnClickListener {
            showExcelType(3)
        }

    }

    /**
     * Marks the chosen button with showOnclickStatus and the other two with showStatus. It then
     * empties the chart container and puts the cached chart view at index 0. Emptying comes first
     * because a view that is still attached to the container cannot be added again. If the cached
     * view is null, as before the first load, the method returns after emptying. The container is
     * then left blank with the button already marked. Codes other than 1 to 3 change nothing.
     */
    fun showExcelType(i: Int) {
        when (i) {
            1 -> {
                CommonUtils.showOnclickStatus(contentView.
                        findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<TextView>(R.id.sdxs_btn))
                CommonUtils.showStatus(contentView.
                        findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<TextView>(R.id.sdkl_btn))
                CommonUtils.showStatus(contentView.
                        findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<TextView>(R.id.kdj_btn))
                contentView.findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<LinearLayout>(R.id.new_shop_info_fragment_layout)?.removeAllViews()
                contentView.findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<LinearLayout>(R.id.new_shop_info_fragment_layout)?.
                        addView(sdxslineView ?: return, 0)
            }
            2 -> {
                CommonUtils.showOnclickStatus(contentView.
                        findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<TextView>(R.id.sdkl_btn))
                CommonUtils.showStatus(contentView.
                        findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<TextView>(R.id.sdxs_btn))
                CommonUtils.showStatus(contentView.
                        findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<TextView>(R.id.kdj_btn))
                contentView.findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<LinearLayout>(R.id.new_shop_info_fragment_layout)?.removeAllViews()
                contentView.findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<LinearLayout>(R.id.new_shop_info_fragment_layout)?.
                        addView(barView ?: return, 0)
            }
            3 -> {
                CommonUtils.showOnclickStatus(contentView.
                        findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<TextView>(R.id.kdj_btn))
                CommonUtils.showStatus(contentView.
                        findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<TextView>(R.id.sdkl_btn))
                CommonUtils.showStatus(contentView.
                        findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<TextView>(R.id.sdxs_btn))
                contentView.findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<LinearLayout>(R.id.new_shop_info_fragment_layout)?.removeAllViews()
                contentView.findViewById<View>(R.id.all_new_shop_part2)?.
                        findViewById<LinearLayout>(R.id.new_shop_info_fragment_layout)?.
                        addView(lineView ?: return, 0)
            }
        }
    }

    /**
     * Reads shopCode and shopName from the intent extras. Either one is null if its extra is
     * missing, and in that case the name label shows no text.
     */
    fun initData() {
        shopCode = intent?.getStringExtra("shopCode")
        shopName = intent?.getStringExtra("shopName")
        val name = contentView.findViewById<TextView>(R.id.new_shop_avatar_btn)
        name.setText(shopName)

        // Starts the refresh that fires the refresh listener, and that listener loads the data.
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_info_refreshLayout).autoRefresh()
    }


    /**
     * The sales chart view and its LineChart. showSdxsChart rebuilds them on every load, and
     * showExcelType(1) shows them.
     */
    var sdxslineView: View? = null
    var sdxslineChart: LineChart? = null
    /**
     * Inflates a fresh three-line chart layout, labels its legend for the opening day, second day
     * and third day, and passes the three day maps to CommonUtils to draw. Unlike the other two
     * builders, it puts its view into the container at once. showHomeData then calls
     * showExcelType(1), which removes the view and adds it again.
     */
    fun showSdxsChart(salesAmountTimeSlot: DayTimeSlotKpiMap?, secondSalesAmountTimeSlot: DayTimeSlotKpiMap?, threeSaletAmountTimeSlot: DayTimeSlotKpiMap?) {
        val context:Context = this
        sdxslineView = LayoutInflater.from(context)
                .inflate(R.layout.current_line_three_chart_layout, null)
        (sdxslineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView).setText("销售（千元）")
        (sdxslineView?.findViewById<View>(R.id.dq) as TextView).setText("开业日")
        (sdxslineView?.findViewById<View>(R.id.two) as TextView).setText("第二天")
        (sdxslineView?.findViewById<View>(R.id.three) as TextView).setText("第三天")
        sdxslineChart = sdxslineView?.findViewById<LineChart>(R.id.line_chart)
        // Clearing first detaches the chart view left from the previous load before the new one
        // goes in.
        contentView.findViewById<View>(R.id.all_new_shop_part2)?.
                findViewById<LinearLayout>(R.id.new_shop_info_fragment_layout)?.removeAllViews()
        contentView.findViewById<View>(R.id.all_new_shop_part2)?.
                findViewById<LinearLayout>(R.id.new_shop_info_fragment_layout)?.
                addView(sdxslineView,0)
        CommonUtils.showCurrentThreeLineChart(sdxslineChart,context,salesAmountTimeSlot,secondSalesAmountTimeSlot,threeSaletAmountTimeSlot)


    }

    /**
     * The passenger flow bar chart view. showSdklChart builds it, but it is attached only when
     * showExcelType(2) runs.
     */
    var barView: View? = null
    var bar_chart: BarChart? = null
    /**
     * Follows the same steps as showSdxsChart with a bar layout and its own label ids. The view
     * stays detached until the passenger flow button is pressed or code 2 is chosen.
     */
    fun showSdklChart(salesAmountTimeSlot: DayTimeSlotKpiMap?, secondSalesAmountTimeSlot: DayTimeSlotKpiMap?, threeSaletAmountTimeSlot: DayTimeSlotKpiMap?) {
        val context:Context = this
        barView = LayoutInflater.from(context)
                .inflate(R.layout.current_bar_three_chart_layout, null)
        (barView?.findViewById<View>(R.id.bar_chart_actual_txt) as TextView).setText("开业日")
        (barView?.findViewById<View>(R.id.bar_chart_target_txt) as TextView).setText("第二天")
        (barView?.findViewById<View>(R.id.bar_chart_target_txt2) as TextView).setText("第三天")
        (barView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).setText("客流（笔）")
        bar_chart = barView?.findViewById<BarChart>(R.id.bar_chart)

        CommonUtils.showCurrentThreeBarChart(bar_chart,context,salesAmountTimeSlot,secondSalesAmountTimeSlot,threeSaletAmountTimeSlot)
    }

    /**
     * The customer order price chart. It is a separate inflation of the same line layout that the
     * sales chart uses, so both can exist at the same time.
     */
    var lineView: View? = null
    var line_chart: LineChart? = null


    /**
     * Builds the customer order price line chart from the three day maps and leaves it detached
     * for showExcelType(3).
     */
    fun showKdj(salesAmountTimeSlot: DayTimeSlotKpiMap?, secondSalesAmountTimeSlot: DayTimeSlotKpiMap?, threeSaletAmountTimeSlot: DayTimeSlotKpiMap?) {
        val context:Context = this
        lineView = LayoutInflater.from(context)
                .inflate(R.layout.current_line_three_chart_layout, null)
        (lineView?.findViewById<View>(R.id.dq) as TextView).setText("开业日")
        (lineView?.findViewById<View>(R.id.two) as TextView).setText("第二天")
        (lineView?.findViewById<View>(R.id.three) as TextView).setText("第三天")
        (lineView?.findViewById<View>(R.id.line_chart_name_txt) as TextView).setText("客单价（元）")
        line_chart = lineView?.findViewById<LineChart>(R.id.line_chart)

        CommonUtils.showCurrentThreeLineChart(line_chart,context,salesAmountTimeSlot,secondSalesAmountTimeSlot,threeSaletAmountTimeSlot)

    }


    /**
     * Stores the result for the day buttons. The NODATA and NODATA1 messages only add a toast, and
     * rendering still goes on. The forced unwraps below need issue, data and all four lists to be
     * non-null. Each time-slot list holds one to three days; a missing day draws no series.
     */
    override fun showHomeData(issue: AllShopInfoBeans?) {
        datas = issue
        if (issue?.message == "NODATA") {
            Toast.makeText(this,"数据暂无生成，请稍后",Toast.LENGTH_SHORT).show()
        }
        if (issue?.message == "NODATA1") {
            Toast.makeText(this,"因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询",Toast.LENGTH_LONG).show()
        }
        // Ends the refresh before any rendering starts.
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_info_refreshLayout).finishRefresh()
        // size decides the day label of part1 and which of part3 and part4 are shown.
        val size = issue!!.data?.newShopDayKpiDataVOList!!.size
        // Entries 0, 1 and 2 of each time-slot list become the first, second and third series, in
        // that order.
        showSdxsChart(issue.data?.salesAmountTimeSlotList!!.getOrNull(0)?.dayTimeSlotKpiMap, issue.data?.salesAmountTimeSlotList!!.getOrNull(1)?.dayTimeSlotKpiMap, issue.data?.salesAmountTimeSlotList!!.getOrNull(2)?.dayTimeSlotKpiMap)
        showSdklChart(issue.data?.passengerFlowTimeSlotList!!.getOrNull(0)?.dayTimeSlotKpiMap, issue.data?.passengerFlowTimeSlotList!!.getOrNull(1)?.dayTimeSlotKpiMap, issue.data?.passengerFlowTimeSlotList!!.getOrNull(2)?.dayTimeSlotKpiMap)
        showKdj(issue.data?.customerOrderPriceTimeSlotList!!.getOrNull(0)?.dayTimeSlotKpiMap, issue.data?.customerOrderPriceTimeSlotList!!.getOrNull(1)?.dayTimeSlotKpiMap, issue.data?.customerOrderPriceTimeSlotList!!.getOrNull(2)?.dayTimeSlotKpiMap)
        // Every load ends on the sales chart, whichever button was selected before.
        showExcelType(1)
        // Maps the day count to a label: size 3 gives 三, 2 gives 二 and 1 gives 一. A size of 0 or
        // above 3 leaves the label empty.
        var imgDate = ""
        if (size == 3) {
            imgDate = "三"
        } else if (size == 2) {
            imgDate = "二"
        } else if (size == 1) {
            imgDate = "一"
        }
        CommonUtils.showShopInfoImg(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<ImageView>(R.id.day_img), imgDate)
        // Example: with size 2 and a first date D, the text reads 开业第二天(D). With an empty list,
        // the string template prints null inside the brackets.
        contentView.findViewById<View>(R.id.all_new_shop_part1).findViewById<TextView>(R.id.day).setText("开业第" + imgDate + "天(${issue.data?.newShopDayKpiDataVOList?.getOrNull(0)?.date})")
        contentView.findViewById<View>(R.id.all_new_shop_part1).findViewById<TextView>(R.id.ljxs_number).setText(issue.data?.newShopDayKpiDataVOList?.getOrNull(0)?.totalSalesAmount?.value)
        contentView.findViewById<View>(R.id.all_new_shop_part1).findViewById<TextView>(R.id.kd).setText(issue.data?.newShopDayKpiDataVOList?.getOrNull(0)?.totalPassengerFlow?.value)
        contentView.findViewById<View>(R.id.all_new_shop_part1).findViewById<TextView>(R.id.kdj).setText(issue.data?.newShopDayKpiDataVOList?.getOrNull(0)?.totalCustomerOrderPrice?.value)
        contentView.findViewById<View>(R.id.all_new_shop_part1).findViewById<TextView>(R.id.kcje).setText(issue.data?.newShopDayKpiDataVOList?.getOrNull(0)?.netInventory?.value)
        contentView.findViewById<View>(R.id.all_new_shop_part1).findViewById<TextView>(R.id.zzts).setText(issue.data?.newShopDayKpiDataVOList?.getOrNull(0)?.inventoryDaysOfTurnover?.value)
        contentView.findViewById<View>(R.id.all_new_shop_part1).findViewById<TextView>(R.id.xskdl).setText(issue.data?.newShopDayKpiDataVOList?.getOrNull(0)?.retailSalesOnlinePassengerFlow?.value)
        contentView.findViewById<View>(R.id.all_new_shop_part1).findViewById<TextView>(R.id.xskdj).setText(issue.data?.newShopDayKpiDataVOList?.getOrNull(0)?.retailSalesOnlineCustomerOrderPrice?.value)
        val oldCreditSesameView1 = contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<OldCreditSesameView>(R.id.all_shop_hyl)
        // The gauge is filled only when part1 contains one and the list has an entry at index 0.
        if (oldCreditSesameView1 != null && issue.data?.newShopDayKpiDataVOList?.getOrNull(0) != null) {
            // A value of "--" gives 0. Otherwise the integer part before the first "." is used, so
            // "85.3" gives 85 and "85" gives 85. The value must be non-null.
            val part1SesameValue: Int = if (issue.data?.newShopDayKpiDataVOList?.get(0)?.budgetReachedNum?.value!! == "--") 0 else issue.data?.newShopDayKpiDataVOList?.get(0)?.budgetReachedNum?.value?.substringBefore(".")!!.toInt()
            oldCreditSesameView1.setSesameValues(part1SesameValue)
            // The gauge's number comes from budgetReachedNum, but its text comes from
            // budgetReached. A "--" in budgetReachedNum sets the text to 0%.
            oldCreditSesameView1.setValues(if (issue.data?.newShopDayKpiDataVOList?.get(0)?.budgetReachedNum?.value!! == "--") "0%" else issue.data?.newShopDayKpiDataVOList?.get(0)?.budgetReached?.value)
        }
        // Part1 always holds index 0. The remaining days fill part3 and part4 counting backwards,
        // so the label each panel gets depends on size.
        if (size >= 2) {
            // A size above 3 matches no branch, so part3 and part4 keep the visibility and values
            // they already had.
            when (size) {
                // Three days: part3 shows index 1 as the second day and part4 shows index 2 as the
                // first day.
                3 -> {
                    contentView.findViewById<View>(R.id.all_new_shop_part3).setVisibility(View.VISIBLE)
                    contentView.findViewById<View>(R.id.all_new_shop_part4).setVisibility(View.VISIBLE)
                    CommonUtils.showShopInfoImg(contentView.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<ImageView>(R.id.day_img), "二")
                    CommonUtils.showShopInfoImg(contentView.findViewById<View>(R.id.all_new_shop_part4)?.findViewById<ImageView>(R.id.day_img), "一")

                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.day).setText("开业第二天(${issue.data?.newShopDayKpiDataVOList?.get(1)?.date})")
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.ljxs_number).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.totalSalesAmount?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.kd).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.totalPassengerFlow?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.kdj).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.totalCustomerOrderPrice?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.kcje).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.netInventory?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.zzts).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.inventoryDaysOfTurnover?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.xskdl).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.retailSalesOnlinePassengerFlow?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.xskdj).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.retailSalesOnlineCustomerOrderPrice?.value)
                    val oldCreditSesameView3 = contentView.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<OldCreditSesameView>(R.id.all_shop_hyl)
                    if (oldCreditSesameView3 != null) {
                        val part3SesameValue: Int = if (issue.data?.newShopDayKpiDataVOList?.get(1)?.budgetReachedNum?.value!! == "--") 0 else issue.data?.newShopDayKpiDataVOList?.get(1)?.budgetReachedNum?.value?.substringBefore(".")!!.toInt()
                        oldCreditSesameView3.setSesameValues(part3SesameValue)

                        oldCreditSesameView3.setValues(if (issue.data?.newShopDayKpiDataVOList?.get(1)?.budgetReachedNum?.value!! == "--") "0%" else issue.data?.newShopDayKpiDataVOList?.get(1)?.budgetReached?.value)
                    }

                    contentView.findViewById<View>(R.id.all_new_shop_part4).findViewById<TextView>(R.id.day).setText("开业第一天(${issue.data?.newShopDayKpiDataVOList?.get(2)?.date})")
                    contentView.findViewById<View>(R.id.all_new_shop_part4).findViewById<TextView>(R.id.ljxs_number).setText(issue.data?.newShopDayKpiDataVOList?.get(2)?.totalSalesAmount?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part4).findViewById<TextView>(R.id.kd).setText(issue.data?.newShopDayKpiDataVOList?.get(2)?.totalPassengerFlow?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part4).findViewById<TextView>(R.id.kdj).setText(issue.data?.newShopDayKpiDataVOList?.get(2)?.totalCustomerOrderPrice?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part4).findViewById<TextView>(R.id.kcje).setText(issue.data?.newShopDayKpiDataVOList?.get(2)?.netInventory?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part4).findViewById<TextView>(R.id.zzts).setText(issue.data?.newShopDayKpiDataVOList?.get(2)?.inventoryDaysOfTurnover?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part4).findViewById<TextView>(R.id.xskdl).setText(issue.data?.newShopDayKpiDataVOList?.get(2)?.retailSalesOnlinePassengerFlow?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part4).findViewById<TextView>(R.id.xskdj).setText(issue.data?.newShopDayKpiDataVOList?.get(2)?.retailSalesOnlineCustomerOrderPrice?.value)
                    val oldCreditSesameView2 = contentView.findViewById<View>(R.id.all_new_shop_part4)?.findViewById<OldCreditSesameView>(R.id.all_shop_hyl)
                    if (oldCreditSesameView2 != null) {
                        val part4SesameValue: Int = if (issue.data?.newShopDayKpiDataVOList?.get(2)?.budgetReachedNum?.value!! == "--") 0 else issue.data?.newShopDayKpiDataVOList?.get(2)?.budgetReachedNum?.value?.substringBefore(".")!!.toInt()
                        oldCreditSesameView2.setSesameValues(part4SesameValue)
                        oldCreditSesameView2.setValues(if (issue.data?.newShopDayKpiDataVOList?.get(2)?.budgetReachedNum?.value!! == "--") "0%" else issue.data?.newShopDayKpiDataVOList?.get(2)?.budgetReached?.value)
                    }
                }
                // Two days: part3 shows index 1 labelled as the first day, and part4 is hidden. In
                // the three-day case index 1 counted as the second day instead.
                2 -> {
                    CommonUtils.showShopInfoImg(contentView.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<ImageView>(R.id.day_img), "一")
                    contentView.findViewById<View>(R.id.all_new_shop_part3).setVisibility(View.VISIBLE)
                    contentView.findViewById<View>(R.id.all_new_shop_part4).setVisibility(View.GONE)
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.day).setText("开业第一天(${issue.data?.newShopDayKpiDataVOList?.get(1)?.date})")
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.ljxs_number).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.totalSalesAmount?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.kd).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.totalPassengerFlow?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.kdj).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.totalCustomerOrderPrice?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.kcje).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.netInventory?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.zzts).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.inventoryDaysOfTurnover?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.xskdl).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.retailSalesOnlinePassengerFlow?.value)
                    contentView.findViewById<View>(R.id.all_new_shop_part3).findViewById<TextView>(R.id.xskdj).setText(issue.data?.newShopDayKpiDataVOList?.get(1)?.retailSalesOnlineCustomerOrderPrice?.value)
                    val oldCreditSesameView = contentView.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<OldCreditSesameView>(R.id.all_shop_hyl)
                    if (oldCreditSesameView != null) {
                        val part3SesameValue: Int = if (issue.data?.newShopDayKpiDataVOList?.get(1)?.budgetReachedNum?.value!! == "--") 0 else issue.data?.newShopDayKpiDataVOList?.get(1)?.budgetReachedNum?.value?.substringBefore(".")!!.toInt()
                        oldCreditSesameView.setSesameValues(part3SesameValue)

                        oldCreditSesameView.setValues(if (issue.data?.newShopDayKpiDataVOList?.get(1)?.budgetReachedNum?.value!! == "--") "0%" else issue.data?.newShopDayKpiDataVOList?.get(1)?.budgetReached?.value)
                    }
                }
            }
        } else {
            // Fewer than two days hides both extra panels, and part1 alone shows the data.
            contentView.findViewById<View>(R.id.all_new_shop_part3).setVisibility(View.GONE)
            contentView.findViewById<View>(R.id.all_new_shop_part4).setVisibility(View.GONE)
        }
    }


    /**
     * Both values come from the intent in initData and are passed on to BusinessStoreActivity as
     * shopCode and name. shopCode is also the key for every data request the refresh listener
     * makes.
     */
    var shopCode: String? = null
    var shopName: String? = null
}
