/*
 * Shows a holiday category sales report screen. It reads report keys from the launching intent and
 * asks HoildaysCategoryPresenter for data through a pull-to-refresh listener. It then renders the
 * answer as summary figures, bar charts and a scrollable table. The presenter is attached at
 * construction and detached in onDestroy, and it answers through showCategoryInfoData or
 * showError. A successful load stores the bean in datas, rebuilds both chart views and selects the
 * business-type tab. The two tab buttons then swap the chart view and the table using that stored
 * bean. Colors, icons and titles follow AUTHLEVEL.hoildayTye.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.category

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.InfoData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.chart.ChartUtils
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager
import cn.com.britevel.cre.wjbi.utils.Constant.AUTHLEVEL
import cn.com.britevel.cre.wjbi.utils.SystemUtils
import cn.com.britevel.cre.wjbi.utils.UIUtils

import com.github.mikephil.charting.charts.BarChart
import com.zftlive.android.library.widget.ObserverHScrollView
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase

import kotlinx.android.synthetic.main.activity_business_hoildays_category.view.*

class HoildaysCategoryActivity:BaseActivity(), HoildayExcelTwoAdapter.excelOnclicks ,
    HoildaysCategoryContract.View {

    // Root view inflated in initContentView. Every other method reaches its widgets through it, so
    // it must be assigned before initData, initListener or the lazy adapter run.
    internal lateinit var contentView: View

    // Created on first access, which happens in the init block during construction, so the
    // presenter exists before any lifecycle callback.
    val mPresenter: HoildaysCategoryPresenter by lazy {
        HoildaysCategoryPresenter() }

    override fun initTitle() {

        // The translucent status bar flag exists only from KitKat on. On older versions the tint
        // setup is skipped and only the title widgets below change.
        if (SystemUtils.getOSVersionSDKINT() >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            tintManager = SystemBarTintManager(this)

            tintManager!!.setStatusBarTintEnabled(true)
            tintManager!!.setNavigationBarTintEnabled(true)
            // The tint follows the same three-way split on hoildayTye used by showType and both
            // chart builders: "1", then "2" or "4", then any other value. Adding a value means
            // updating each of them.
            if (AUTHLEVEL.hoildayTye == "1"){
                tintManager!!.setTintColor(UIUtils.getColor(R.color.status_color))

            }else if (AUTHLEVEL.hoildayTye == "2" || AUTHLEVEL.hoildayTye == "4"){
                tintManager!!.setTintColor(UIUtils.getColor(R.color.status_green))
            }else{
                tintManager!!.setTintColor(UIUtils.getColor(R.color.status_greens))
            }

        }

        // Keeps the title, comment and home entries of the shared title bar and hides the rest.
        title_name_tv.setVisibility(View.VISIBLE)
        title_collection_layout.setVisibility(View.GONE)
        title_comment_layout.setVisibility(View.VISIBLE)
        title_share_layout.setVisibility(View.GONE)
        title_home_layout.setVisibility(View.VISIBLE)
        title_screening_layout.setVisibility(View.GONE)
        title_finish_layout.setVisibility(View.GONE)
    }


    // Order matters: contentView is assigned first because initData and initListener read widgets
    // through it.
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_hoildays_category,
            null)
        initData()
        initListener()
        return contentView
    }


    // Launch parameters copied from the intent in initData. buCode, date, categoryCode,
    // categoryLv2Code and drType are passed to the presenter again on every refresh.
    var date:String? = null
    var  buCode:String? = null
    var name:String? = null
    var categoryLv2Code:String? = null
    var categoryCode:String? = null
    var drType:String? = null
    // 0 means the caller passed a list of rows plus a position; any other value only shows the
    // name.
    var intentType:Int? = 0
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()
    // Not assigned in this class. When non-null it must be numeric, and it overrides position as
    // the index into locationDatas.
    var chooseid:String? = null
    var position:Int? = null
    // Last successful response. It is null until showCategoryInfoData runs, and the tab buttons
    // return early while it is null.
    var datas: HoildayHomeBean? = null

    private fun initData() {

        date =  intent?.getStringExtra("date")
        buCode = intent?.getStringExtra("bucode")
        name = intent?.getStringExtra("name")
        categoryLv2Code = intent?.getStringExtra("categoryLv2Code")
        categoryCode = intent?.getStringExtra("categoryCode")
        drType = intent?.getStringExtra("drType")
        // A missing drType becomes "0", which makes showMessage show a date span rather than a
        // single date.
        drType ?:let {
            drType = "0"
        }
        intentType = intent?.getIntExtra("intentType",0)

        if (intentType == 0){
            // With intentType 0 the intent must carry a serializable ArrayList under "data", and
            // the chosen index must lie within it; otherwise the cast or the get throws.
            locationDatas = intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
            position =  intent?.getIntExtra("position",0)
            // Example: name "Food", chooseid null and position 2 give "Food-" followed by the name
            // of the third row.
            contentView?.category_avatar_btn?.setText(name+"-"+locationDatas!!.get(chooseid?.toInt() ?: position!!).name)
        }else{
            contentView?.category_avatar_btn?.setText(name)
        }
        // Starts the refresh animation. The data request itself is made by the refresh listener
        // registered in initListener.
        contentView?.hoildays_category_refreshLayout?.autoRefresh()
        // The theme does not depend on the intent values, only on hoildayTye.
        showType()
    }


    // Applies the per-holiday theme: value text colors, section icons, the screen title and the
    // header and background drawables, using the same branch order as initTitle. The !! on each
    // widget means the layout must contain all of them.
    fun showType(){

        if (AUTHLEVEL.hoildayTye == "1"){
            contentView?.hoildays_xsje!!.setTextColor(resources.getColor(R.color.fd6f47))
            contentView?.hoildays_mle!!.setTextColor(resources.getColor(R.color.fd6f47))
            contentView?.hoildays_mlv!!.setTextColor(resources.getColor(R.color.fd6f47))
            contentView?.tgs_img!!.setImageDrawable(resources.getDrawable(R.drawable.icon_baozhu))
            contentView?.hyxs_img!!.setImageDrawable(resources.getDrawable(R.drawable.icon_fuzi))
            contentView?.o2o_img!!.setImageDrawable(resources.getDrawable(R.drawable.icon_hongbao))
            contentView?.hyxs_imgs!!.setImageDrawable(resources.getDrawable(R.drawable.icon_luogu))
            contentView?.icons!!.setImageDrawable(resources.getDrawable(R.drawable.icon_qianbi))
            title_name_tv.text = "春节-品类"
            rl_title_root.setBackgroundResource(R.drawable.bg_top)
            contentView?.name?.setBackgroundResource(R.drawable.bg_low)
            contentView?.hoildays_head2?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.f6eded))
            contentView?.hoildays_head2?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.F6AA96))
        }else if (AUTHLEVEL.hoildayTye == "2" || AUTHLEVEL.hoildayTye == "4"){
            contentView?.hoildays_xsje!!.setTextColor(resources.getColor(R.color.f60a47a))
            contentView?.hoildays_mle!!.setTextColor(resources.getColor(R.color.f60a47a))
            contentView?.hoildays_mlv!!.setTextColor(resources.getColor(R.color.f60a47a))
            contentView?.tgs_img!!.setImageDrawable(resources.getDrawable(R.drawable.zongzi))
            contentView?.hyxs_img!!.setImageDrawable(resources.getDrawable(R.drawable.aicao))
            contentView?.o2o_img!!.setImageDrawable(resources.getDrawable(R.drawable.yadan))
            contentView?.hyxs_imgs!!.setImageDrawable(resources.getDrawable(R.drawable.xiangdai))
            contentView?.icons!!.setImageDrawable(resources.getDrawable(R.drawable.luqianbi))
            contentView?.hoildays_head2?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.ECF1E6))
            contentView?.hoildays_head2?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.bcda93))
            title_name_tv.text = "端午-品类"
            rl_title_root.setBackgroundResource(R.drawable.dwbgkp_shang)
            contentView?.name?.setBackgroundResource(R.drawable.dwbgkp_xia)
        }else{
            contentView?.hoildays_xsje!!.setTextColor(resources.getColor(R.color.c0395e))
            contentView?.hoildays_mle!!.setTextColor(resources.getColor(R.color.c0395e))
            contentView?.hoildays_mlv!!.setTextColor(resources.getColor(R.color.c0395e))
            contentView?.o2o_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_icon1_ls))
            contentView?.tgs_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_icon3_tg))
            contentView?.hyxs_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_icon5_hy))
            contentView?.hyxs_imgs!!.setImageDrawable(resources.getDrawable(R.drawable.zq_icon2_sk))
            contentView?.icons!!.setImageDrawable(resources.getDrawable(R.drawable.zq_icon6_zffs))
            contentView?.hoildays_head2?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.fdf0f4))
            contentView?.hoildays_head2?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.e8829e))
            title_name_tv.text = "中秋国庆-品类"
            rl_title_root.setBackgroundResource(R.drawable.zq_zt_bg1)
            contentView?.name?.setBackgroundResource(R.drawable.zq_zt_bg2)
        }

    }

    // Presenter success callback. A "NODATA" message only raises a toast, and rendering still
    // proceeds with whatever the bean holds. The method then stores the bean, resets to the
    // business-type tab and rebuilds every section.
    override fun showCategoryInfoData(issue: HoildayHomeBean) {


        if (issue.message == "NODATA"){
            Toast.makeText(this,"数据暂无生成，请稍后",Toast.LENGTH_SHORT).show()
        }

        contentView?.hoildays_category_refreshLayout?.finishRefresh()
        contentView?.chanel_catrgory?.setVisibility(View.VISIBLE)
       datas = issue
        // Resets the tab so the table and chart shown match the labels set just below, even if the
        // area tab was selected before the refresh.
        todayType  = 0
        contentView?.hoildays_btn2?.setText("营运区")
        contentView?.hoildays_btn1?.setText("业态")
        contentView?.hoildays_title?.setText("·  业态销售净额  ·")
        contentView?.hoildays_title2?.setText("·  业态销售  ·")
        contentView?.hoildays_head2?.findViewById<TextView>(R.id.textView1)?.setText("业态")
        CommonUtils.showhoildayOnclickStatus(contentView?.hoildays_btn1)
        CommonUtils.showStatus(contentView?.hoildays_btn2)
        // Order matters. showHoildayAreaChart builds hoildayBm without attaching it.
        // showHoildayYtChart then builds and attaches hoildayYt, so bar_chart ends up pointing at
        // the business-type chart.
        showMessage(issue.data)
        showHoildayAreaChart(issue.data)
        showHoildayExcel(issue.data, todayType)
        showHoildayYtChart(issue.data)
        showAreaSecondBar(issue.data)
        // second_chart belongs to the area tab, so it is hidden here and shown only by
        // hoildays_btn2.
        contentView?.second_chart?.setVisibility(View.GONE)
        // showMessage fills hoildays_name before this line hides it.
        contentView?.hoildays_name?.setVisibility(View.GONE)
    }


    // Copies the summary figures into text views and progress bars. Progress input comes from a
    // percent text: if it contains "%", the last character is dropped; otherwise "0" is used. For
    // example, "87.5%" gives "87.5", while "--" or null gives "0". Fields read with ?. show an
    // empty string when missing.
    fun showMessage(data: InfoData){

        contentView?.ls_online_title?.text = data.retailSalesOnlineAmount?.value ?: ""
        contentView?.xs_online_pd_num?.text = data.retailSalesOnlineAmountReached?.value ?:""
        contentView?.xs_online_pd?.setProgress(data.retailSalesOnlineAmountReached?.value?.takeIf { it.contains("%") }?.dropLast(1) ?: "0")


        contentView?.ls_xx_title?.text = data.retailSalesUnderlineAmount?.value ?: ""
        contentView?.xs_xx_pd_num?.text = data.retailSalesUnderlineAmountReached?.value ?: ""
        contentView?.xs_xx_pd?.setProgress(data.retailSalesUnderlineAmountReached?.value?.takeIf { it.contains("%") }?.dropLast(1) ?: "0")

        contentView?.yfk?.text = data.prepaidCardAmount?.value ?: ""
        contentView?.yfk_pd_num?.text = data.prepaidCardAmountReached?.value ?: ""
        contentView?.yfk_pd?.setProgress(data.prepaidCardAmountReached?.value?.takeIf { it.contains("%") }?.dropLast(1) ?: "0")


        contentView?.lpk?.text = data.giftCardAmount?.value ?: ""
        contentView?.lkp_pd_num?.text = data.giftCardAmountReached?.value ?: ""
        contentView?.lpk_pd?.setProgress(data.giftCardAmountReached?.value?.takeIf { it.contains("%") }?.dropLast(1) ?:"0")


        contentView?.hoildays_name?.text = data.date.bz
        // With drType "0" the text is cFullDateS, then the literal " 累计至 ", then fullDate. Any
        // other drType shows only fullDate.
        contentView?.hoildays_time?.text = if (drType == "0") data.date.cFullDateS  + " 累计至 " + data.date.fullDate else data.date.fullDate
        contentView?.hoildays_xsje?.text = data.netSales.value
        contentView?.hoildays_xsje_pb_num?.text = data.netSalesBudgetReached.value
        contentView?.hoildays_kll?.text = data.totalPassengerFlow.value
        contentView?.hoildays_kdj?.text = data.totalCustomerOrderPrice.value
        contentView?.hoildays_kcje?.text = data.netInventory.value
        contentView?.hoildays_zzts?.text = data.inventoryDaysOfTurnover.value
        contentView?.hoildays_kll_qt?.text = data.lastYearTotalPassengerFlow.value
        contentView?.hoildays_kdj_qt?.text = data.lastYearTotalCustomerOrderPrice.value
        contentView?.hoildays_yhk_num?.text = data.bankCardPaymentRatio.value
        contentView?.hoildays_yd_num?.text = data.mobilePaymentRatio.value
        contentView?.hoildays_xj_num?.text = data.cashPaymentRatio.value
        contentView?.hoildays_yfk_num?.text = data.prepaidCardPaymentRatio.value
        contentView?.hoildays_mle?.text = data.salesMargin.value
        contentView?.hoildays_mle_tdtb_pb_num?.text = data.salesMarginBudgetReached.value
        contentView?.hoildays_mlv?.text = data.salesMarginRate.value
        contentView?.hoildays_xsje_pb?.setProgress( data.netSalesBudgetReached?.value?.takeIf { it.contains("%") }?.dropLast(1)?:"0")
        contentView?.hoildays_mle_tdtb_pb?.setProgress(data.salesMarginBudgetReached?.value?.takeIf { it.contains("%") }?.dropLast(1)?:"0")
        // Each showHoildaysInfoImg call pairs an image view and a text view with one growth or
        // difference value from the response.
        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_tdtb_img,contentView?.hoildays_tdtb,data.netSaleSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_tdtb_img2,contentView?.hoildays_tdtb2,data.netSaleSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_tdtb_img3,contentView?.hoildays_tdtb3,data.salesMarginSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_mle_tdtb_img,contentView?.hoildays_mle_tdtb,data.salesMarginSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_mlv_tdtb_img,contentView?.hoildays_mlv_tdtb,data.salesMarginSameStoreDiff.value)
        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_mlv_tdtb2_img,contentView?.hoildays_mlv_tdtb2,data.salesMarginBudgetDiff.value)
        contentView?.lsxs_num?.text = data.retailSalesAmount?.value ?: ""
        contentView?.lsxs_pb_num?.text = data.retailSalesAmountReached?.value ?: ""
        contentView?.lsxs_pb?.setProgress(data.retailSalesAmountReached?.value?.takeIf { it.contains("%") }?.dropLast(1) ?: "0")
        contentView?.hyxs_num?.text = data.memberSalesAmount?.value ?: ""
        contentView?.hyxs_pb_num?.text = data.memberSalesAmountRate?.value ?: ""
        contentView?.hyxs_pb?.setProgress(data.memberSalesAmountRate?.value?.takeIf { it.contains("%") }?.dropLast(1)?:"0")
        contentView?.tg_num?.text = data.groupPurchaseAmount?.value ?: ""
        contentView?.tgxs_pb_num?.text = data.groupPurchaseAmountReached?.value ?: ""
        contentView?.hyxs_pb?.setProgress(data.groupPurchaseAmountReached?.value?.takeIf { it.contains("%") }?.dropLast(1)?:"0")
        contentView?.xkxs_nums?.text = data.sellingCardsAmount?.value ?: ""
        contentView?.xkxs_pbs_num?.text = data.sellingCardsAmountReached?.value ?: ""
        contentView?.hyxs_pb?.setProgress(data.sellingCardsAmountReached?.value?.takeIf { it.contains("%") }?.dropLast(1)?:"0")

        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_kll_qt_img,contentView?.hoildays_kll_qt,data.passengerFlowRateSameStore.value)
        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_kdj_qt_img,contentView?.hoildays_kdj_qt,data.customerOrderPriceRateSameStore.value)


    }


    // Registers the click handlers and the refresh listener; it is called once from
    // initContentView, after initData.
    fun initListener() {

        contentView?.avatar_layout?.setOnClickListener {
            finish()
        }


        contentView?.hoildays_btn1?.setOnClickListener {
            // Tab switches redraw from the stored bean and make no new request.
            val loaded = datas ?: return@setOnClickListener
            contentView?.hoildays_title?.setText("·  业态销售净额  ·")
            contentView?.hoildays_title2?.setText("·  业态销售  ·")
            contentView?.hoildays_head2?.findViewById<TextView>(R.id.textView1)?.setText("业态")
            CommonUtils.showhoildayOnclickStatus(contentView?.hoildays_btn1)
            CommonUtils.showStatus(contentView?.hoildays_btn2)
            // Removing all children first detaches hoildayYt if it is already shown. Android
            // throws IllegalStateException when adding a view that still has a parent.
            contentView?.hoildays_fragment_layout?.removeAllViews()
            contentView?.hoildays_fragment_layout?.addView(hoildayYt, 0)
            todayType = 0
            contentView?.second_chart?.setVisibility(View.GONE)
             // Does nothing if the button is pressed before the first showCategoryInfoData.
             showHoildayExcel(loaded.data, todayType)

        }
        contentView?.hoildays_btn2?.setOnClickListener {
            // Area tab. It follows the same pattern as hoildays_btn1 but shows hoildayBm, the
            // second chart and the area table (todayType 1).
            val loaded = datas ?: return@setOnClickListener
            contentView?.hoildays_title?.setText(Constants.areaFive)
            contentView?.hoildays_title2?.setText("·  营运区销售  ·")
            contentView?.hoildays_head2?.findViewById<TextView>(R.id.textView1)?.setText("营运区")
            contentView?.second_chart?.setVisibility(View.VISIBLE)
            contentView?.hoildays_second_title?.setText("·  营运区销售预算进度  ·")
            CommonUtils.showhoildayOnclickStatus(contentView?.hoildays_btn2)
            CommonUtils.showStatus(contentView?.hoildays_btn1)
            contentView?.hoildays_fragment_layout?.removeAllViews()
            // hoildayBm is rebuilt by showHoildayAreaChart on each successful load, but it is
            // first attached here.
            contentView?.hoildays_fragment_layout?.addView(hoildayBm, 0)
            todayType = 1
            showHoildayExcel(loaded.data, todayType)

        }


        // Every refresh issues a new request with the current user from SPManager. The answer
        // arrives in showCategoryInfoData or showError, and both end the refresh.
        contentView?.hoildays_category_refreshLayout?.setOnRefreshListener {
            val userBean = SPManager.getInstance().getUser()
            mPresenter.requestCategoryInfoData(buCode, userBean, date,
                categoryCode,categoryLv2Code,drType ?: "0"
            )
        }

    }




    // Builds the horizontal chart in chart2 from areaNetSalesBudgetReached, copying each entry's
    // text to bu_name and its value to value. A missing list yields empty chart input. The local
    // datas shadows the datas field.
    fun showAreaSecondBar(data: InfoData){
        val datas = ArrayList<BUDataValueBean>()
        data.areaNetSalesBudgetReached?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            datas.add(buDataValueBean)
        }

        ChartUtils.showHorLineCharts(this, contentView?.chart2, datas,1)
    }

    // Area chart view, replaced on every successful load and attached only when the area tab is
    // chosen.
    var hoildayBm: View? = null
    // Inflates a fresh bar-chart layout and plots this year's area net sales against last year's.
    // The first series and first legend line take the theme color for hoildayTye; the second ones
    // always use f0d9c1. bar_chart is pointed at this chart, but showHoildayYtChart runs right
    // after and overwrites it.
    fun showHoildayAreaChart(data: InfoData){
        hoildayBm = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (hoildayBm?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).setText("销售净额（千元）")
        bar_chart = hoildayBm?.findViewById<BarChart>(R.id.bar_chart)


        if (AUTHLEVEL.hoildayTye == "1"){
            (hoildayBm?.findViewById<View>(R.id.lins_one) as ImageView).setBackgroundResource(R.color.ebb8aa)
        }else if (AUTHLEVEL.hoildayTye == "2" || AUTHLEVEL.hoildayTye == "4"){
            (hoildayBm?.findViewById<View>(R.id.lins_one) as ImageView).setBackgroundResource(R.color.bcda93)
        }else{
            (hoildayBm?.findViewById<View>(R.id.lins_one) as ImageView).setBackgroundResource(R.color.qtd)
        }

        (hoildayBm?.findViewById<View>(R.id.lins_two) as ImageView).setBackgroundResource(R.color.f0d9c1)

        // The current-year series comes from areaNetSale, and the next block builds the last-year
        // series from areaLastYearNetSale. A missing list yields an empty series.
        val buDataValueBeanList = java.util.ArrayList<BUDataValueBean>()
        data.areaNetSale?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            buDataValueBeanList.add(buDataValueBean)
        }

        val buDataValueBeans = java.util.ArrayList<BUDataValueBean>()
        data.areaLastYearNetSale?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            buDataValueBeans.add(buDataValueBean)
        }


        // Series colors must match the legend lines set above, so the same theme branch is
        // repeated here.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this,
            buDataValueBeanList, buDataValueBeans,if (AUTHLEVEL.hoildayTye == "1"){
                R.color.ebb8aa
            }else if (AUTHLEVEL.hoildayTye == "2" || AUTHLEVEL.hoildayTye == "4"){
                R.color.bcda93
            }else{
                R.color.qtd
            },R.color.f0d9c1),
            null
        )
    }


    // Holds the chart of whichever builder ran last; after a load, that is the business-type
    // chart.
    var bar_chart: BarChart? = null
    var hoildayYt: View? = null
    // Built the same way as showHoildayAreaChart, but from bizTypeNetSale and
    // bizTypeLastYearNetSale. The view is attached to hoildays_fragment_layout at once, because
    // the business-type tab is the default after every load.
    fun showHoildayYtChart(data: InfoData){
        hoildayYt = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (hoildayYt?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).setText("销售净额（千元）")
        bar_chart = hoildayYt?.findViewById<BarChart>(R.id.bar_chart)

        if (AUTHLEVEL.hoildayTye == "1"){
            (hoildayYt?.findViewById<View>(R.id.lins_one) as ImageView).setBackgroundResource(R.color.ebb8aa)
        }else if (AUTHLEVEL.hoildayTye == "2" || AUTHLEVEL.hoildayTye == "4"){
            (hoildayYt?.findViewById<View>(R.id.lins_one) as ImageView).setBackgroundResource(R.color.bcda93)
        }else{
            (hoildayYt?.findViewById<View>(R.id.lins_one) as ImageView).setBackgroundResource(R.color.qtd)
        }
        (hoildayYt?.findViewById<View>(R.id.lins_two) as ImageView).setBackgroundResource(R.color.f0d9c1)

        // Clearing first drops the previous load's chart view, so only the new one is shown.
        contentView?.hoildays_fragment_layout?.removeAllViews()
        contentView?.hoildays_fragment_layout?.addView(hoildayYt, 0)

        val buDataValueBeanList = java.util.ArrayList<BUDataValueBean>()
        data.bizTypeNetSale?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            buDataValueBeanList.add(buDataValueBean)
        }

        val buDataValueBeans = java.util.ArrayList<BUDataValueBean>()
        data.bizTypeLastYearNetSale?.data?.forEach {
            val buDataValueBean = BUDataValueBean()
            buDataValueBean.bu_name = it.text
            buDataValueBean.value = it.value
            buDataValueBeans.add(buDataValueBean)
        }


        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this,
            buDataValueBeanList, buDataValueBeans,if (AUTHLEVEL.hoildayTye == "1"){
                R.color.ebb8aa
            }else if (AUTHLEVEL.hoildayTye == "2" || AUTHLEVEL.hoildayTye == "4"){
                R.color.bcda93
            }else{
                R.color.qtd
            },R.color.f0d9c1),
            null
        )
    }

    // One adapter serves both lists. It is created on the first showHoildayExcel call with
    // hoildays_head2 as its header, which must be a RelativeLayout. Because it is shared, setData
    // replaces its rows whenever the tab changes.
    val mHoildayAdapter: HoildayExcelTwoAdapter by lazy { HoildayExcelTwoAdapter(this,contentView?.hoildays_head2 as RelativeLayout) }
    // Fills the table for the given tab. 0 maps bizTypeTable rows into hoildays_listView, 1 maps
    // areaTable rows into hoildays_listView2, and the other list is hidden. Any other value leaves
    // listView null, so the adapter gets an empty list and is attached to nothing. The parameter
    // shadows the todayType field, and the local datas shadows the datas field.
    fun showHoildayExcel(data: InfoData,todayType: Int){

        var listView: ListView? = null
        val datas = ArrayList<ExcelTwoBean>()

        when(todayType){
            0->{
                data.bizTypeTable?.body?.forEach {
                    // Both tabs copy rows into the same ExcelTwoBean slots. Only name and id come
                    // from different fields: bizTypeName and bizType here, areaName and areaCode
                    // in the area branch.
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name = it.bizTypeName
                    excelTwoBean.sdkl = it.passengerFlow
                    excelTwoBean.sdxs = it.netSales
                    excelTwoBean.o2o = it.grossProfitRate
                    excelTwoBean.tgxs = it.netInventory
                    excelTwoBean.ysdc = it.inventoryDaysOfTurnover
                    excelTwoBean.kdj = it.customerOrderPrice
                    excelTwoBean.id = it.bizType
                    datas.add(excelTwoBean)
                }
                contentView?.hoildays_listView?.setVisibility(View.VISIBLE)
                contentView?.hoildays_listView2?.setVisibility(View.GONE)
                // The minimum height grows by 140 px per row, so 6 rows give 840. Pull mode is
                // disabled on the list itself.
                contentView?.hoildays_listView?.setMinimumHeight(datas.size*140)
                contentView?.hoildays_listView?.setMode(PullToRefreshBase.Mode.DISABLED)
                listView = contentView?.hoildays_listView?.refreshableView
            }
            1->{
                data.areaTable?.body?.forEach {
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name = it.areaName
                    excelTwoBean.sdkl = it.passengerFlow
                    excelTwoBean.sdxs = it.netSales
                    excelTwoBean.o2o = it.grossProfitRate
                    excelTwoBean.tgxs = it.netInventory
                    excelTwoBean.ysdc = it.inventoryDaysOfTurnover
                    excelTwoBean.kdj = it.customerOrderPrice
                    excelTwoBean.id = it.areaCode
                    datas.add(excelTwoBean)
                }
                contentView?.hoildays_listView2?.setVisibility(View.VISIBLE)
                contentView?.hoildays_listView?.setVisibility(View.GONE)
                contentView?.hoildays_listView2?.setMinimumHeight(datas.size*140)
                contentView?.hoildays_listView2?.setMode(PullToRefreshBase.Mode.DISABLED)
                listView = contentView?.hoildays_listView2?.refreshableView
            }
        }

        // Header and list share one touch listener, so horizontal swipes on either move the
        // header's scroll view.
        contentView?.hoildays_head2?.setFocusable(true);
        contentView?.hoildays_head2?.setClickable(true);
        contentView?.hoildays_head2?.setOnTouchListener(mMonthHeadListTouchLinstener);
        mHoildayAdapter.setData(datas, todayType)
        mHoildayAdapter.setMoreShow(false)
        // Row clicks are reported back to monthOnItemOnclis, which is empty, so taps have no
        // effect here.
        mHoildayAdapter.excelOnclick(this)
        listView?.setOnTouchListener(mMonthHeadListTouchLinstener);
        listView?.adapter = mHoildayAdapter
    }

    // Presenter failure callback: ends the refresh, shows the message and hides the category
    // section; errorCode is unused. The stored datas keeps its last value, so the tabs still
    // redraw from the earlier load.
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView?.hoildays_category_refreshLayout?.finishRefresh()
        Toast.makeText(this,errorMsg,Toast.LENGTH_SHORT).show()
        contentView?.chanel_catrgory?.setVisibility(View.GONE)
    }

    // Forwards touches to the table header's horizontal scroll view so it scrolls together with the list
    val mMonthHeadListTouchLinstener = View.OnTouchListener{ v, event ->
        contentView.findViewById<View>(R.id.excel).findViewById<View>(R.id.hoildays_head2).findViewById<ObserverHScrollView>(R.id.horizontalScrollView1).onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        false
    }

    // Required by HoildayExcelTwoAdapter.excelOnclicks and left empty, so table row clicks do
    // nothing.
    override fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {

    }

    // Selected tab: 0 is business type and 1 is area. Each successful load resets it to 0, and the
    // tab buttons set it.
    var todayType: Int = 0

    // Runs during construction and forces the lazy presenter into existence so it can hold this
    // view.
    init {
        mPresenter.attachView(this)
    }

    // Releases the view that the init block attached to the presenter.
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

}
