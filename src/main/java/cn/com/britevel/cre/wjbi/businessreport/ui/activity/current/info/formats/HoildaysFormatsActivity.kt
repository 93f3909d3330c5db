/*
 * Shows a holiday sales report for one business unit and lets the user switch its table and chart
 * between a category view and an operating-area view. At startup it reads the query parameters
 * from the launching intent, applies one of three colour themes chosen by AUTHLEVEL.hoildayTye,
 * and starts a pull-to-refresh whose listener asks HoildaysFormatPresenter for data. The presenter
 * answers through showFormatInfoData, which stores the result in datas and passes it to
 * showMessage for the figures, the chart builders and showHoildayExcel for the table. The two tab
 * buttons then redraw from the stored datas without sending a new request. Tapping a row in the
 * area table opens HoildaysAreaActivity, and showError ends the refresh and hides the content.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.formats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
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
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area.HoildaysAreaActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.chart.ChartUtils
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager
import cn.com.britevel.cre.wjbi.utils.Constant.AUTHLEVEL
import cn.com.britevel.cre.wjbi.utils.SystemUtils
import cn.com.britevel.cre.wjbi.utils.UIUtils
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.ObserverHScrollView
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

import org.jetbrains.anko.startActivity

/**
 * Acts as the View side of HoildaysFormatContract and as the row-click callback of
 * HoildayExcelTwoAdapter. Every view lookup goes through contentView, so nothing that touches
 * views may run before initContentView has inflated it.
 */
class HoildaysFormatsActivity : BaseActivity(), HoildayExcelTwoAdapter.excelOnclicks,HoildaysFormatContract.View {

    /**
     * Created lazily, but the init block below uses it at once, so in practice it exists from
     * construction until the activity is destroyed.
     */
    val mPresenter :HoildaysFormatPresenter by lazy{
        HoildaysFormatPresenter()
    }

    /**
     * Assigned only in initContentView. Any earlier access, including from the lazy adapter or the
     * touch listener, throws because the property is still uninitialised.
     */
    internal lateinit var contentView :View

    /**
     * The bar-chart layout for the area tab. It is rebuilt on each successful load, is not
     * attached when built, and is placed in hoildays_fragment_layout only when the area button is
     * tapped.
     */
    var hoildayYt : View? = null
    /**
     * The pie-chart layout for the category tab. It is rebuilt and attached on each load, and
     * attached again when the category button is tapped.
     */
    var hoildayBm : View? = null
    var bar_chart: BarChart? = null

    /**
     * One adapter instance is kept for both tabs and receives new rows through setData. It is
     * first created when a table has rows, and it is tied to the hoildays_head2 header so the
     * header and rows can scroll together.
     */
    val mHoildayAdapter : HoildayExcelTwoAdapter by lazy {
        HoildayExcelTwoAdapter(this,contentView.findViewById<View>(R.id.hoildays_head2) as RelativeLayout)
    }
    /**
     * The fields from date to bizType are copied from the intent extras in initData and forwarded
     * unchanged in every presenter request and when opening HoildaysAreaActivity.
     */
    var date :String ? = null
    var buCode :String? = null
    var todayType: Int=0//0 营运区，2 品类
    /**
     * Defaults to "0" when the extra is missing. showMessage treats "0" as a cumulative period and
     * shows a start-to-end range.
     */
    var drType : String ? = null
    var name : String? = null
    var bizType  :String? = null
    /**
     * Holds the last successful response. The tab buttons redraw from it and ignore taps while it
     * is null.
     */
    var datas : HoildayHomeBean ? = null
    var intentType:Int? = 0//为0时从列表带入data和position

    var ljTime:String? = null//累计
    /**
     * When non-null, it is parsed as an Int and used instead of position to choose which row name
     * appears in the header.
     */
    var chooseid: String? = null
    /**
     * The row list handed over by the opening screen. It is replaced from the intent only when
     * intentType is 0.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList<ExcelTwoBean>()
    var position: Int? = null

    init {
        // Attaching here, during construction, means the presenter already holds this view before
        // onCreate runs. It is released in onDestroy.
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super.onDestroy stops later presenter callbacks from reaching a
        // destroyed activity.
        mPresenter.detachView()
    }

    override fun initContentView(): View {
        // The layout must be inflated before initData runs, because initData writes into its views
        // and starts the refresh.
        contentView = View.inflate(this,R.layout.activity_business_hoildays_formats, null)
        initData()
        initListener()
        return contentView
    }

    private fun initData() {
        // Missing string extras come back as null and are passed on as null.
        date = intent?.getStringExtra("date")
        buCode= intent?.getStringExtra("bucode")
        name= intent?.getStringExtra("name")
        bizType= intent?.getStringExtra("bizType")
        drType= intent?.getStringExtra("drType")
        if(drType==null){
            drType="0"
        }
        // getIntExtra returns 0 when the extra is absent, so the list branch below is the default.
        // The text-only branch needs an explicit non-zero value.
        intentType = intent?.getIntExtra("intentType",0)
        if(intentType == null || intentType!=0){
            // The header shows the plain name when the screen was not opened with a row list.
            contentView.findViewById<TextView>(R.id.foramt_avatar_btn)?.setText(name)
        }else{
            // With intentType 0 the caller must also put a "data" list. Casting a missing extra to
            // the non-null ArrayList type throws.
            locationDatas = intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
            position = intent?.getIntExtra("position",0)
            contentView.findViewById<TextView>(R.id.foramt_avatar_btn)?.apply {
                // Picks chooseid when set, otherwise position. For example, name "North", position
                // 1 and locationDatas[1].name "Food" produce the header "North-Food". A chooseid
                // that is not numeric throws from toInt, and the index must be inside
                // locationDatas.
                var pos = if(chooseid != null) chooseid!!.toInt() else position!!
                this.setText(name+"-"+locationDatas!!.get(pos).name)
            }

        }
        // Starting the refresh animation triggers the refresh listener registered in initListener,
        // which sends the first request.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_format_refreshLayout).autoRefresh()
        // The theme is applied once here. Later loads do not re-theme the screen.
        showType()
    }



    /*
     *显示哪种类型的界面
     */
    fun showType(){
        //1 春节，2、4 端午，其余 中秋国庆
        if(AUTHLEVEL.hoildayTye.equals("1")) {
            // Recolours the three headline figures and swaps the five section icons for this
            // theme.
            contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.fd6f47))
            contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.fd6f47))
            contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.fd6f47))
            contentView.findViewById<ImageView>(R.id.tgs_img).setImageDrawable(resources.getDrawable(R.drawable.icon_baozhu))
            contentView.findViewById<ImageView>(R.id.hyxs_img).setImageDrawable(resources.getDrawable(R.drawable.icon_fuzi))
            contentView.findViewById<ImageView>(R.id.o2o_img).setImageDrawable(resources.getDrawable(R.drawable.icon_hongbao))
            contentView.findViewById<ImageView>(R.id.hyxs_imgs).setImageDrawable(resources.getDrawable(R.drawable.icon_luogu))
            contentView.findViewById<ImageView>(R.id.icons).setImageDrawable(resources.getDrawable(R.drawable.icon_qianbi))

            title_name_tv.setText("春节-业态")
            rl_title_root.setBackgroundResource(R.drawable.bg_top)
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.bg_low)

            // Recolours the first header cell and the divider line of the table so the table
            // matches the theme.
            contentView.findViewById<View>(R.id.hoildays_head2)?.apply {
                this.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.f6eded))
                this.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.F6AA96))
            }
        } else if(!AUTHLEVEL.hoildayTye.equals("2") && !AUTHLEVEL.hoildayTye.equals("4")){
            contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.c0395e))
            contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.c0395e))
            contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.c0395e))
            contentView.findViewById<ImageView>(R.id.o2o_img).setImageDrawable(resources.getDrawable(R.drawable.zq_icon1_ls))
            contentView.findViewById<ImageView>(R.id.tgs_img).setImageDrawable(resources.getDrawable(R.drawable.zq_icon3_tg))
            contentView.findViewById<ImageView>(R.id.hyxs_img).setImageDrawable(resources.getDrawable(R.drawable.zq_icon5_hy))
            contentView.findViewById<ImageView>(R.id.hyxs_imgs).setImageDrawable(resources.getDrawable(R.drawable.zq_icon2_sk))
            contentView.findViewById<ImageView>(R.id.icons).setImageDrawable(resources.getDrawable(R.drawable.zq_icon6_zffs))
            contentView.findViewById<View>(R.id.hoildays_head2)?.apply {
                this.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.fdf0f4))
                this.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.e8829e))
            }
            // Sets the title text and the top and bottom background images for this theme, as in
            // the other branches.
            title_name_tv.setText("中秋国庆-业态")
            rl_title_root.setBackgroundResource(R.drawable.zq_zt_bg1)
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.zq_zt_bg2)
        }else{
            contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.f60a47a))
            contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.f60a47a))
            contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.f60a47a))
            contentView.findViewById<ImageView>(R.id.tgs_img).setImageDrawable(resources.getDrawable(R.drawable.zongzi))
            contentView.findViewById<ImageView>(R.id.hyxs_img).setImageDrawable(resources.getDrawable(R.drawable.aicao))
            contentView.findViewById<ImageView>(R.id.o2o_img).setImageDrawable(resources.getDrawable(R.drawable.yadan))
            contentView.findViewById<ImageView>(R.id.hyxs_imgs).setImageDrawable(resources.getDrawable(R.drawable.xiangdai))
            contentView.findViewById<ImageView>(R.id.icons).setImageDrawable(resources.getDrawable(R.drawable.luqianbi))
            contentView.findViewById<View>(R.id.hoildays_head2)?.apply {
                this.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.ECF1E6))
                this.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.bcda93))
            }
            title_name_tv.setText("端午-业态")
            rl_title_root.setBackgroundResource(R.drawable.dwbgkp_shang)
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.dwbgkp_xia)
        }
    }





    override fun showFormatInfoData(issue: HoildayHomeBean) {
        // The toast only warns the user. Rendering still continues below with issue.data.
        if(issue.message.equals("NODATA")){
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
        // Ends the refresh spinner on success. showError does the same on failure.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_format_refreshLayout).finishRefresh()
        // Makes the content visible. showError hides it again when a request fails.
        contentView.findViewById<View>(R.id.channel_format).visibility = View.VISIBLE
        // Stored before the charts are built, so that by the time the tab buttons can act, both
        // hoildayYt and hoildayBm exist.
        datas = issue
        // Every load resets to the category tab, even when the area tab was selected before a
        // pull-to-refresh.
        todayType=2
        //默认显示品类
        contentView.findViewById<TextView>(R.id.hoildays_btn2).setText("营运区")
        contentView.findViewById<TextView>(R.id.hoildays_btn1).setText("品类")
        contentView.findViewById<TextView>(R.id.hoildays_title).setText("·  品类销售占比  ·")
        contentView.findViewById<TextView>(R.id.hoildays_title2).setText("·  品类销售  ·")
        contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setText("品类")
        // Gives the category button the selected style and the area button the unselected style,
        // matching todayType 2.
        CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
        //初始化销售数据
        showMessage(issue.data)

        //初始化图表和表格
        showHoildayAreaChart(issue.data)
        // Builds the table with the category rows because todayType was just set to 2.
        showHoildayExcel(issue.data,todayType)

        //品类饼图
        showHoildayBmChart(issue.data)

        //初始化营运区的达成进度
        showAreaSecondBar(issue.data)
        contentView.findViewById<View>(R.id.second_chart).visibility = View.GONE

        // hoildays_name receives its text in showMessage but stays hidden on this screen.
        contentView.findViewById<TextView>(R.id.hoildays_name).visibility = View.GONE

    }

    /**
     *  显示销售数据及各项达成进度
     */
    fun showMessage(data:InfoData){
        contentView.findViewById<TextView>(R.id.ls_online_title)?.apply {
            this.setText(data.retailSalesOnlineAmount?.value?:"")
        }
        contentView.findViewById<TextView>(R.id.xs_online_pd_num)?.apply {
            this.setText(data.retailSalesOnlineAmountReached?.value?:"")
        }
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.xs_online_pd)?.apply {
            // s stays "0" unless a "%" is found. dropLast(1) removes only the final character, so
            // the sign is expected at the end.
            var s = "0"
            data.retailSalesOnlineAmountReached?.value?.let {
                if(it.contains("%")){
                    s = it.dropLast(1)
                }
            }
            this.setProgress(s)
        }

        contentView.findViewById<TextView>(R.id.ls_xx_title)?.apply {
            this.setText(data.retailSalesUnderlineAmount?.value?:"")
        }
        contentView.findViewById<TextView>(R.id.xs_xx_pd_num)?.apply {
            this.setText(data.retailSalesUnderlineAmountReached?.value?:"")
        }
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.xs_xx_pd)?.apply {
            var s = "0"
            data.retailSalesUnderlineAmountReached?.value?.let {
                if(it.contains("%")){
                    s = it.dropLast(1)
                }
            }
            this.setProgress(s)
        }

        contentView.findViewById<TextView>(R.id.yfk)?.apply {
            this.setText(
                if(data.prepaidCardAmount!=null)
                    data.prepaidCardAmount.value else ""
            )
        }
        contentView.findViewById<TextView>(R.id.yfk_pd_num)?.apply {
            this.setText(if(data.prepaidCardAmountReached!=null) data.prepaidCardAmountReached.value else "")
        }
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.yfk_pd)?.apply {
            var s = "0"
            data.prepaidCardAmountReached?.value?.let {
                if(it.contains("%")){
                    s = it.dropLast(1)
                }
            }
            this.setProgress(s)
        }

        contentView.findViewById<TextView>(R.id.lpk)?.apply {
            this.setText(if(data.giftCardAmount!=null) data.giftCardAmount.value else "")
        }
        contentView.findViewById<TextView>(R.id.lkp_pd_num)?.apply {
            this.setText( if(data.giftCardAmountReached!=null) data.giftCardAmountReached.value else "")
        }
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lpk_pd)?.apply {
            var s = "0"
            data.giftCardAmountReached?.value?.let {
                if(it.contains("%")){
                    s = it.dropLast(1)
                }
            }
            this.setProgress(s)
        }
        // The text is set even though showFormatInfoData hides this view.
        contentView.findViewById<TextView>(R.id.hoildays_name)?.text = data.date.bz

        //销售数据
        contentView.findViewById<TextView>(R.id.hoildays_time)?.apply {
            // With drType "0", a start date S and end date E appear as "S 累计至 E". Any other drType
            // shows only E.
            this.setText(if(drType=="0" ) data.date.cFullDateS+" 累计至 "+data.date.fullDate else data.date.fullDate)//累计日期
        }

        // These figures read .value directly, without the null fallback used for the channel
        // amounts above.
        contentView.findViewById<TextView>(R.id.hoildays_xsje)?.text=data.netSales.value
        contentView.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.text=data.netSalesBudgetReached.value

        contentView.findViewById<TextView>(R.id.hoildays_kll)?.text=data.totalPassengerFlow.value
        contentView.findViewById<TextView>(R.id.hoildays_kdj)?.text=data.totalCustomerOrderPrice.value
        contentView.findViewById<TextView>(R.id.hoildays_kcje)?.text=data.netInventory.value
        contentView.findViewById<TextView>(R.id.hoildays_zzts)?.text=data.inventoryDaysOfTurnover.value

        contentView.findViewById<TextView>(R.id.hoildays_kll_qt)?.text=data.lastYearTotalPassengerFlow.value
        contentView.findViewById<TextView>(R.id.hoildays_kdj_qt)?.text=data.lastYearTotalCustomerOrderPrice.value

        contentView.findViewById<TextView>(R.id.hoildays_yhk_num)?.text=data.bankCardPaymentRatio.value
        contentView.findViewById<TextView>(R.id.hoildays_yd_num)?.text=data.mobilePaymentRatio.value
        contentView.findViewById<TextView>(R.id.hoildays_xj_num)?.text=data.cashPaymentRatio.value
        contentView.findViewById<TextView>(R.id.hoildays_yfk_num)?.text=data.prepaidCardPaymentRatio.value

        contentView.findViewById<TextView>(R.id.hoildays_mle)?.text=data.salesMargin.value
        contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num)?.text=data.salesMarginBudgetReached.value
        contentView.findViewById<TextView>(R.id.hoildays_mlv)?.text=data.salesMarginRate.value


        //进度条
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb)?.apply {
            var s = "0"
            data.netSalesBudgetReached?.value?.let {
                if(it.contains("%")){
                    s = it.dropLast(1)
                }
            }
            this.setProgress(s)
        }
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb)?.apply {
            var s = "0"
            data.salesMarginBudgetReached?.value?.let {
                if(it.contains("%")){
                    s = it.dropLast(1)
                }
            }
            this.setProgress(s)
        }

        /***************同店同比*****************/
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img),contentView.findViewById<TextView>(R.id.hoildays_tdtb),data.netSaleSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img2),contentView.findViewById<TextView>(R.id.hoildays_tdtb2),data.netSaleSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img3),contentView.findViewById<TextView>(R.id.hoildays_tdtb3),data.salesMarginSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mle_tdtb_img),contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb),data.salesMarginSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mlv_tdtb_img),contentView.findViewById<TextView>(R.id.hoildays_mlv_tdtb),data.salesMarginSameStoreDiff.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mlv_tdtb2_img),contentView.findViewById<TextView>(R.id.hoildays_mlv_tdtb2),data.salesMarginBudgetDiff.value)
        /***************销售类型*****************/
        contentView.findViewById<TextView>(R.id.lsxs_num)?.apply {
            this.setText(if(data.retailSalesAmount!=null) data.retailSalesAmount.value else  "")
        }
        contentView.findViewById<TextView>(R.id.lsxs_pb_num)?.apply {
            this.setText(if(data.retailSalesAmountReached!=null) data.retailSalesAmountReached.value else  "")
        }
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb)?.apply {
            var s = "0"
            data.retailSalesAmountReached?.value?.let {
                if(it.contains("%")){
                    s = it.dropLast(1)
                }
            }
            this.setProgress(s)
        }
        contentView.findViewById<TextView>(R.id.hyxs_num)?.apply {
            this.setText(if(data.memberSalesAmount!=null) data.memberSalesAmount.value else  "")
        }
        contentView.findViewById<TextView>(R.id.hyxs_pb_num)?.apply {
            this.setText(if(data.memberSalesAmountRate!=null) data.memberSalesAmountRate.value else  "")
        }
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb)?.apply {
            var s = "0"
            data.memberSalesAmountRate?.value?.let {
                if(it.contains("%")){
                    s = it.dropLast(1)
                }
            }

            this.setProgress(s)
        }
        contentView.findViewById<TextView>(R.id.tg_num)?.apply {
            this.setText(if(data.groupPurchaseAmount!=null) data.groupPurchaseAmount.value else  "")
        }
        contentView.findViewById<TextView>(R.id.tgxs_pb_num)?.apply {
            this.setText(if(data.groupPurchaseAmountReached!=null) data.groupPurchaseAmountReached.value else  "")
        }

        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb)?.apply {
            var s = "0"
            data.groupPurchaseAmountReached?.value?.let {
                if(it.contains("%")){
                    s = it.dropLast(1)
                }
            }
            this.setProgress(s)
        }
        contentView.findViewById<TextView>(R.id.xkxs_nums)?.apply {
            this.setText(if(data.sellingCardsAmount!=null) data.sellingCardsAmount.value else  "")
        }
        contentView.findViewById<TextView>(R.id.xkxs_pbs_num)?.apply {
            this.setText(if(data.sellingCardsAmountReached!=null) data.sellingCardsAmountReached.value else  "")
        }

        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb)?.apply {
            var s = "0"
            data.sellingCardsAmountReached?.value?.let {
                if(it.contains("%")){
                    s = it.dropLast(1)
                }
            }
            this.setProgress(s)
        }

        //同比去年
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_kll_qt_img),contentView.findViewById<TextView>(R.id.hoildays_kll_qt),data.passengerFlowRateSameStore.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_kdj_qt_img),contentView.findViewById<TextView>(R.id.hoildays_kdj_qt),data.customerOrderPriceRateSameStore.value)

        /**
         * 全国报表
         */
        val fragment = NationwideReportContentFragment()
        val mBundle = Bundle()
        mBundle.putInt("data_type", 1)
        // "1" maps to new_year, "2" or "4" to dragon_boat, and anything else to national_day.
        if(AUTHLEVEL.hoildayTye.equals("1")) {
            mBundle.putString("holiday", "new_year") //春节
        }else if(AUTHLEVEL.hoildayTye.equals("2") || AUTHLEVEL.hoildayTye.equals("4")){
            mBundle.putString("holiday", "dragon_boat") //端午
        }else{
            mBundle.putString("holiday", "national_day") //国庆
        }
        mBundle.putParcelableArrayList("params", data.daySixChannelsKpiTabs)
        fragment.setArguments(mBundle)
        // commitAllowingStateLoss lets the replace go through even when the response arrives after
        // the activity's state was saved. The change can then be lost if the activity is restored.
        supportFragmentManager.beginTransaction().replace(R.id.fl_holiday_content, fragment).commitAllowingStateLoss()

    }

    /**
     * Turns each item of areaNetSalesBudgetReached into a BUDataValueBean, with the item text as
     * the name and the item value as the value. It draws chart2 only when there is at least one
     * item, so a missing or empty list leaves the chart as it was.
     */
    fun showAreaSecondBar(
            data: InfoData
    ) {
        //第二个图表 营运区 显示达成进度
        var datasChart2 = ArrayList<BUDataValueBean>()
        val areaTwo = data.areaNetSalesBudgetReached
        var beanTwo: BUDataValueBean? = null
        if (areaTwo != null) {
            areaTwo.data?.let {
                for (item in it) {
                    beanTwo = BUDataValueBean()
                    beanTwo!!.setBu_name(item.text)
                    beanTwo?.setValue(item.value)
                    datasChart2.add(beanTwo!!)
                }
            }
        }
        if(datasChart2.size>0){
            ChartUtils.showHorLineCharts(
                    this,
                    contentView.findViewById<HorizontalBarChart>(R.id.chart2),
                    datasChart2,1
            )
        }
    }

    /**
     * Inflates a new bar-chart layout on each call and keeps it in hoildayYt without attaching it.
     * The bars compare this year's area net sales with last year's, each series coming from its
     * own list.
     */
    fun showHoildayAreaChart(data: InfoData){
        hoildayYt = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (hoildayYt?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).setText("销售净额（千元）")
        bar_chart  = hoildayYt?.findViewById<BarChart>(R.id.bar_chart)
        // The top line colour follows the theme, and the bottom line is always f0d9c1, the same
        // colours given to the two bar series below.
        if(AUTHLEVEL.hoildayTye.equals("1")){
            (hoildayYt?.findViewById<View>(R.id.bar_chart_top_line) as ImageView).setBackgroundResource(R.color.ebb8aa)
        }else if(AUTHLEVEL.hoildayTye.equals("2") || AUTHLEVEL.hoildayTye.equals("4")){
            (hoildayYt?.findViewById<View>(R.id.bar_chart_top_line) as ImageView).setBackgroundResource(R.color.bcda93)
        }else{
            (hoildayYt?.findViewById<View>(R.id.bar_chart_top_line) as ImageView).setBackgroundResource(R.color.qtd)
        }
        (hoildayYt?.findViewById<View>(R.id.bar_chart_bottom_line) as ImageView).setBackgroundResource(R.color.f0d9c1)
        // This year's series, built from areaNetSale. A null wrapper or null list gives an empty
        // series.
        var dataTwo = ArrayList<BUDataValueBean>()
        var beanTwo1: BUDataValueBean? = null
        if (data.areaNetSale != null) {
            data.areaNetSale.data?.let {
                for (item in it) {
                    beanTwo1 = BUDataValueBean()
                    beanTwo1?.setValue(item.value)
                    beanTwo1?.setBu_name(item.text)
                    dataTwo.add(beanTwo1!!)
                }
            }
        }
        //去年数据
        var dataLastNew = ArrayList<BUDataValueBean>()
        var beanLast: BUDataValueBean? = null
        if (data.areaLastYearNetSale != null) {
            data.areaLastYearNetSale.data?.let {
                for (item in it) {
                    beanLast = BUDataValueBean()
                    beanLast?.setValue(item.value)
                    beanLast?.setBu_name(item.text)
                    dataLastNew.add(beanLast!!)
                }
            }
        }
        // Picks the same theme colour as the top line so the current-year bars match their legend
        // line.
        var colorId1= if(AUTHLEVEL.hoildayTye.equals("1")){
            R.color.ebb8aa
        } else if(AUTHLEVEL.hoildayTye.equals("2") || AUTHLEVEL.hoildayTye.equals("4")){
            R.color.bcda93
        } else{
            R.color.qtd
        }
        CommonUtils.showBarChart(
                bar_chart,
                CommonUtils.getMonthAndYearBarData(
                        this, dataTwo, dataLastNew,colorId1,R.color.f0d9c1

                ),null
        )
    }

    //饼图
    fun showHoildayBmChart(data: InfoData){
        // Inflates a new pie layout, hides its title, and shows its scrollable name list, which is
        // linked to the activity's outer scroll view.
        hoildayBm = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        var pie_chart_name_item_layout: LinearLayout? = null
        var pie_chart:PieChart?=null

        hoildayBm?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE

        (hoildayBm?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView).apply {
            this.setParentScrollView(this@HoildaysFormatsActivity.findViewById<ObservableScrollView>(R.id.hoildays_scrollViewContent))
            this.visibility = View.VISIBLE
        }
        pie_chart_name_item_layout = hoildayBm?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        pie_chart  = hoildayBm?.findViewById<View>(R.id.pie_chart) as PieChart

        // Clears hoildays_fragment_layout and puts the new pie chart first, so after a load this
        // slot shows the category chart until a tab is tapped.
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayBm,0)

        var dataTwo = ArrayList<BUDataValueBean>()
        var beanThre: BUDataValueBean? = null
        var pieTmpData = arrayListOf<String>()

        // Each categoryPenetrationRate item becomes one pie slice, named by its text and sized by
        // its value. getPieData also fills the name list layout.
        if (data.categoryPenetrationRate != null) {
            data.categoryPenetrationRate.data?.let {
                for (item in it) {
                    beanThre = BUDataValueBean()
                    beanThre?.setValue(item.value)
                    beanThre?.setBu_name(item.text)
                    pieTmpData.add(item.value)
                    dataTwo.add(beanThre!!)
                }
            }
        }
        CommonUtils.showPieChart(pie_chart, CommonUtils.getPieData(this, pie_chart_name_item_layout, dataTwo))
    }

    /**
     * Builds the table rows for the selected tab. Case 0 reads areaTable and case 2 reads
     * categoryTable. Any other value builds no rows, changes no list visibility and leaves
     * listView null.
     */
    fun showHoildayExcel(data :InfoData,todayType: Int){
        var listView: ListView? = null
        var excelBeans = ArrayList<ExcelTwoBean>()
        when (todayType) {
            0 -> {
                // Area rows store passenger flow in sdkl. Category rows store penetration rate in
                // stl instead. Both kinds reuse o2o for gross profit rate and tgxs for inventory.
                var areatable= data.areaTable //营运区
                if(areatable!=null){
                    var table_body = areatable.body //营运区
                    if (table_body != null) {
                        for(excel in table_body){
                            var excelBean  = ExcelTwoBean()
                            excelBean.name = excel.areaName
                            excelBean.sdkl = excel.passengerFlow //客流
                            excelBean.sdxs = excel.netSales // 销售
                            excelBean.o2o = excel.grossProfitRate
                            excelBean.tgxs = excel.netInventory //库存金额
                            excelBean.ysdc = excel.inventoryDaysOfTurnover
                            excelBean.kdj = excel.customerOrderPrice
                            // The area code stored in id is what monthOnItemOnclis sends as
                            // "areaCode".
                            excelBean.id = excel.areaCode
                            excelBeans.add(excelBean)
                        }
                    }
                }
                // Each tab has its own list view. The other tab's list is hidden so only one table
                // shows at a time.
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView)?.apply {
                    // Sets the minimum height to 140 pixels per row, for example 5 rows give 700,
                    // with pulling disabled.
                    this.minimumHeight = excelBeans.size * 140
                    this.setMode(PullToRefreshBase.Mode.DISABLED)
                    listView = this.getRefreshableView()
                }

            }
            2 -> {
                var categoryTable= data.categoryTable //品类
                if(categoryTable!=null){
                    var table_body2 = categoryTable.body //品类
                    if (table_body2 != null) {
                        for(excel in table_body2){
                            var excelBean  = ExcelTwoBean()
                            excelBean.name = excel.categoryName //品类
                            excelBean.stl = excel.penetrationRate //渗透率
                            excelBean.sdxs = excel.netSales //销售
                            excelBean.o2o = excel.grossProfitRate //毛利率
                            excelBean.tgxs = excel.netInventory //库存
                            excelBean.ysdc = excel.inventoryDaysOfTurnover
                            excelBean.kdj = excel.customerOrderPrice
                            // The category code stored in id is used by the adapter callback.
                            excelBean.id = excel.categoryCode
                            excelBeans.add(excelBean)
                        }
                    }
                }
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2)?.apply {
                    this.minimumHeight = excelBeans.size * 140
                    this.setMode(PullToRefreshBase.Mode.DISABLED)
                    listView = this.getRefreshableView()
                }

            }
        }
        // The header must accept touches so its drags reach mMonthHeadListTouchLinstener.
        contentView.findViewById<View>(R.id.hoildays_head2).isFocusable = true
        contentView.findViewById<View>(R.id.hoildays_head2).isClickable = true
        contentView.findViewById<View>(R.id.hoildays_head2).setOnTouchListener(mMonthHeadListTouchLinstener)

        // The adapter is updated only when rows were built. An empty table leaves the adapter with
        // its previous rows.
        if (excelBeans.size > 0) {
            mHoildayAdapter.setData(excelBeans,todayType)
            // The extra "more" column or affordance is shown only for area rows.
            mHoildayAdapter.setMoreShow(todayType==0)
            mHoildayAdapter.excelOnclick(this)

            listView?.let {
                // Forwards the list's touch events to the header's horizontal scroll view and sets
                // the shared adapter on whichever list is visible.
                it.setOnTouchListener(mMonthHeadListTouchLinstener)
                it.setAdapter(mHoildayAdapter)
            }
        }
    }

    /**
     * Reacts only when the adapter reports type 0, which the area table uses. It opens the area
     * detail screen with the whole row list, the tapped position and that row's id as areaCode.
     */
    override fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>,type: Int?) {
        if(type!=null && type==0){
            // Without buCode the detail screen could not request its data, so only a toast is
            // shown.
            if(buCode !=null){
                contentView.findViewById<TextView>(R.id.foramt_avatar_btn).apply {
                    // Sends the header's current text as the name, and sends intentType 0 so the
                    // next screen reads "data" and "position".
                    startActivity<HoildaysAreaActivity>("position" to position, "data" to data, "date" to date, "bucode" to buCode, "name" to this.text.toString(), "areaCode" to data[position].id, "drType" to drType, "intentType" to 0, "bizType" to bizType)
                }
            }else{
                Toast.makeText(this, "bucode数据有误", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun initListener(){
        // Tapping the avatar area closes the screen.
        contentView.findViewById<RelativeLayout>(R.id.avatar_layout).setOnClickListener {
            finish()
        }
        //点击品类
        contentView.findViewById<TextView>(R.id.hoildays_btn1).setOnClickListener {
            val loaded = datas ?: return@setOnClickListener
            contentView.findViewById<TextView>(R.id.hoildays_title).setText("·  品类销售占比  ·")
            contentView.findViewById<TextView>(R.id.hoildays_title2).setText("·  品类销售  ·")
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setText("品类")

            CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
            // Re-adds the pie view that was built during the last load.
            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayBm,0)

            todayType=2
            contentView.findViewById<View>(R.id.second_chart).visibility = View.GONE
            // datas is only set in showFormatInfoData; before a completed load the tap does nothing.
            showHoildayExcel(loaded.data,todayType)
        }

        // Switches to the operating-area view. It shows the second chart section with the
        // budget-progress title, puts the bar layout built in the last load into the chart slot,
        // and rebuilds the table with area rows.
        contentView.findViewById<TextView>(R.id.hoildays_btn2).setOnClickListener {
            val loaded = datas ?: return@setOnClickListener
            contentView.findViewById<TextView>(R.id.hoildays_title).setText(Constants.areaFive)
            contentView.findViewById<TextView>(R.id.hoildays_title2).setText("·  营运区销售  ·")
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setText("营运区")

            contentView.findViewById<View>(R.id.second_chart).visibility = View.VISIBLE
            contentView.findViewById<TextView>(R.id.hoildays_second_title).setText("·  营运区销售预算进度  ·")

            CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayYt,0)

            // todayType 0 makes showHoildayExcel read areaTable and turns on the adapter's extra
            // column.
            todayType=0
            showHoildayExcel(loaded.data,todayType)
        }

        //刷新的监听
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_format_refreshLayout).setOnRefreshListener {
            //网络请求
            val user: String = SPManager.getInstance().user
            mPresenter.requestFormatInfoData(buCode,user,date,bizType,drType?:"0")
        }
    }


    /**
     * On API 19 and above, makes the status bar translucent and tints the status and navigation
     * bars with a colour from the same hoildayTye mapping as showType.
     */
    override fun initTitle() {
        if (SystemUtils.getOSVersionSDKINT() >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            tintManager = SystemBarTintManager(this)
            tintManager.isStatusBarTintEnabled = true
            tintManager.setNavigationBarTintEnabled(true)
            //设置通知栏颜色
            if(AUTHLEVEL.hoildayTye.equals("1")){
                tintManager.setTintColor(UIUtils.getColor(R.color.status_color))
            }else if(AUTHLEVEL.hoildayTye.equals("2") || AUTHLEVEL.hoildayTye.equals("4")){
                tintManager.setTintColor(UIUtils.getColor(R.color.status_green))
            }else{
                tintManager.setTintColor(UIUtils.getColor(R.color.status_greens))
            }
        }
        // Shows the title, comment and home entries and hides collect, share, screening and close.
        title_name_tv.setVisibility(View.VISIBLE)
        title_collection_layout.setVisibility(View.GONE) // 收藏分享
        title_comment_layout.setVisibility(View.VISIBLE)
        title_share_layout.setVisibility(View.GONE) // 收藏分享
        title_home_layout.setVisibility(View.VISIBLE) // 首页
        title_screening_layout.setVisibility(View.GONE) // 筛选
        title_finish_layout.setVisibility(View.GONE) // 关闭
    }




    /**
     * Ends the refresh, shows the server message and hides the whole content area, including data
     * shown from an earlier success.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_format_refreshLayout).finishRefresh()
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
        contentView.findViewById<View>(R.id.channel_format).visibility = View.GONE
    }

    //表头与列表同步横向滚动
    val mMonthHeadListTouchLinstener = View.OnTouchListener{_,event->

        contentView.findViewById<View>(R.id.excel).findViewById<View>(R.id.hoildays_head2).findViewById<ObserverHScrollView>(R.id.horizontalScrollView1).onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the touched view still handles its own
        // scrolling and clicks.
        false
    }


}
