/*
 * Shows a sales-channel report for one operating area, either in real-time mode (isCurrent equals
 * "0") or in daily mode for a chosen date. Intent extras give the area, business-unit code, mode
 * and labels. Pulling the refresh layout asks BusinessCurrentAreaChannelPresenter for data, and
 * the presenter answers through showHomeData with a ChannelBean or through showError. showHomeData
 * fills the summary figures, budget bars and per-channel rows, then builds the pie chart, the shop
 * or pay-type table and a SellChannelReportFragment. Picking a date stores it and refreshes again,
 * and tapping a shop row opens BusinessCurrentShopChannelActivity with the current shop list.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.area

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelData
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.TrafficQtyPie
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelTabBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayChannelExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.shop.BusinessCurrentShopChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.SellChannelReportFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView

import com.britevel.crv.mc.ui.activity.main.BusinessCurrentAreaChannelContract
import com.britevel.crv.mc.ui.activity.main.BusinessCurrentAreaChannelPresenter
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.ObserverHScrollViewIntercept
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

import org.jetbrains.anko.startActivity

/**
 * Acts as the presenter's view, as the date picker's callback and as the row-click receiver of
 * TodayChannelExcelAdapter, so all three feed back into the same fields and views.
 */
class BusinessCurrentAreaChannelActivity : BaseActivity(),
    OnDateSetListener, BusinessCurrentAreaChannelContract.View,
    TodayChannelExcelAdapter.excelOnclicks {

    /**
     * Although lazy, the presenter is created during construction, because the init block below
     * touches it.
     */
    val mPresenter by lazy { BusinessCurrentAreaChannelPresenter() }
    /**
     * Opens the shop-level report for the tapped row. position indexes the list passed in, while
     * the whole current shopListDatas is forwarded as "locationDatas". "leftName" is sent as
     * leftName + "-" + name, so leftName "A" and name "B" give "A-B". type is not read here.
     */
    override fun onItemOnclis(position: Int,data:ArrayList<ExcelTwoBean>,type:Int?){
        startActivity<BusinessCurrentShopChannelActivity>("locationDatas" to shopListDatas,"leftName" to leftName+"-"+name,"name" to data.get(position).name,"shopCode" to data.get(position).id,"isCurrent" to isCurrent,
            "date" to date)
    }
     /**
      * Holds the pie-chart layout from the latest showTodayBizView call. Each call replaces it
      * with a newly inflated one.
      */
     var bizView: View? = null
    /**
     * Attaches during construction, before onCreate and before contentView exists. The presenter's
     * callbacks only touch views after a refresh has started a request.
     */
    init {
        mPresenter.attachView(this)
    }

    /**
     * Detaches after super.onDestroy so the presenter stops addressing this view once it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /**
     * Set only in initContentView. Every view lookup in this class goes through it, including the
     * touch listeners and the lazy adapter, so any use before initContentView throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var contentView: View

    var name: String? = null
    var bucode: String? = null
    var date: String? = null
    var areaCode: String? = null
    /**
     * The ChannelData of the latest response. showTypeTwo rebuilds the table from it when the user
     * switches tabs without refreshing.
     */
    var datas: ChannelData? = null
    /**
     * "0" selects real-time mode. Any other value, null included, selects daily mode, both for the
     * layout shown and for the request sent.
     */
    var isCurrent: String? = null
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList<ExcelTwoBean>()
    /**
     * Rows of the last shop table built by showTodayExcel. Every call of that method clears it,
     * and only a type-1 build refills it.
     */
    var shopListDatas: ArrayList<ExcelTwoBean>? = ArrayList<ExcelTwoBean>()
    var chooseid: String? = null
    var leftName: String? =null
    /**
     * Built on first use in showTodayExcel, after contentView exists. The same instance serves
     * both the shop table and the pay-type table, and it always receives the today_channel_head2
     * header.
     */
    val mTodayAdapter by lazy { TodayChannelExcelAdapter(this, contentView?.findViewById<View>(R.id.today_channel_head2) as RelativeLayout) }
    /**
     * Created on the first tap of today_year and then reused for later taps.
     */
    var mDialogDay: TimePickerDialog? = null
    /**
     * Forwards each touch to the horizontal scroller inside header today_channel_head2. It returns
     * false so the touched view still handles the event itself. It is installed on both the header
     * and the shop list, so a horizontal drag on either one moves that scroller.
     */
    val mHeadListTouchLinstener = View.OnTouchListener { _, event ->
        var mListHeader = contentView.findViewById<View>(R.id.today_channel_head2)
        var mHorizontalScrollView = mListHeader.findViewById<ObserverHScrollViewIntercept>(R.id.channel_scroollContainter)
        mHorizontalScrollView.onTouchEvent(event)
        false
    }
    /**
     * Does the same as the listener above for header today_channel_head3 and its channel2
     * scroller, which belong to the pay-type table.
     */
    val mThreeHeadListTouchLinstener = View.OnTouchListener { _, event ->
        var mListHeader = contentView.findViewById<View>(R.id.today_channel_head3)
        var mHorizontalScrollView = mListHeader.findViewById<ObserverHScrollViewIntercept>(R.id.channel2_scroollContainter)
        mHorizontalScrollView.onTouchEvent(event)
        false
    }

    /**
     * Order matters here. contentView must be inflated before initData and initListener, because
     * both look up views through it.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_current_channel, null)
        initData()
        initListener()
        return contentView
    }

    /**
     * Reads the screen's parameters from the intent and picks the layout for the mode. Real-time
     * mode shows current_part1 and hides today_part1, and daily mode does the reverse. Each mode
     * also sets its own title text.
     */
    fun initData() {
        bucode = intent?.getStringExtra("bucode")
        name = intent?.getStringExtra("name")
        areaCode = intent?.getStringExtra("areaCode")
        isCurrent = intent?.getStringExtra("isCurrent")
        date = intent?.getStringExtra("date")
        leftName = intent?.getStringExtra("leftName")
        locationDatas = intent!!.getSerializableExtra("locationDatas") as ArrayList<ExcelTwoBean>
        // The header button shows the same leftName-name label that onItemOnclis later passes on.
        contentView.findViewById<TextView>(R.id.avatar_btn).setText(leftName+"-"+name)
        // Starts the first load. The refresh listener registered in initListener sends the
        // request.
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).autoRefresh()
        if (isCurrent == "0") {
            contentView.findViewById<View>(R.id.today_part1).setVisibility(View.GONE)
            contentView.findViewById<View>(R.id.current_part1).setVisibility(View.VISIBLE)
            title_name_tv.setText("实时-销售渠道-营运区")
        } else {
            contentView.findViewById<View>(R.id.today_part1).setVisibility(View.VISIBLE)
            contentView.findViewById<View>(R.id.current_part1).setVisibility(View.GONE)
            title_name_tv.setText("日报-销售渠道-营运区")

        }
    }

    /**
     * Converts the picked time with CommonUtils.getDateToString and stores it in date, which
     * requestTodayData reads on the refresh started next. The content block stays hidden until
     * showHomeData shows it again, so after a failed request, which reaches only showError, it
     * remains hidden.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).autoRefresh()
        contentView.findViewById<FrameLayout>(R.id.channel_content_all).setVisibility(View.GONE)
    }

    fun initListener() {
        // Taps on the header label are handled by AreaChannelClickListener, which is given this
        // activity.
        contentView.findViewById<TextView>(R.id.avatar_btn).setOnClickListener {
                AreaChannelClickListener(this).onClick(it)
            }

        contentView?.findViewById<TextView>(R.id.today_year)?.setOnClickListener {
            // The dialog is built once. Its callback is this activity, so a confirmed pick arrives
            // in onDateSet.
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

        // Chooses the request by mode. Real-time sends bucode, the stored user and areaCode. Daily
        // also sends date, which holds the intent's "date" extra until onDateSet overwrites it.
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).setOnRefreshListener {
            if (isCurrent == "0") {
                mPresenter?.requestData(bucode, SPManager.getInstance().getUser(), areaCode)
            } else {
                mPresenter?.requestTodayData(bucode, SPManager.getInstance().getUser(), areaCode, date)
            }
        }
        // The two today buttons only change which one is highlighted (see showType). They don't
        // change any data.
        contentView?.findViewById<TextView>(R.id.today_button_one)?.setOnClickListener {
            showType(0)
        }
        contentView?.findViewById<TextView>(R.id.today_button_two)?.setOnClickListener {
            showType(1)
        }
        // Only buttons two and three switch tables. showHomeData hides channel_button_one, and it
        // gets no listener here.
        contentView?.findViewById<TextView>(R.id.channel_button_two)?.setOnClickListener {
            showTypeTwo(1)
        }
        contentView?.findViewById<TextView>(R.id.channel_button_three)?.setOnClickListener {
            showTypeTwo(2)
        }
      }

    /**
     * Highlights the chosen tab, dims the other two and rebuilds the table from the stored datas.
     * Before the first response datas is null, which produces an empty table. Values other than 1
     * and 2 do nothing.
     */
    fun showTypeTwo(type: Int) {
        when (type) {
            1 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.channel_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_three))
                contentView.findViewById<TextView>(R.id.today_channel_title).setText("· 门店渠道销售 ·")
                (contentView.findViewById<View>(R.id.today_channel_head2))?.findViewById<TextView>(R.id.textView1)?.setText("门店")
                showTodayExcel(datas, 1)

            }
            2 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.channel_button_three))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_two))
                contentView.findViewById<TextView>(R.id.today_channel_title).setText("· 支付方式 ·")
                showTodayExcel(datas, 2)
            }
        }
    }

    /**
     * Renders a presenter response. The refresh spinner is stopped and the content block is shown
     * before the message is checked, so both happen even for a "NODATA" reply.
     */
    override fun showHomeData(datas: ChannelBean?) {
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).finishRefresh()
        contentView.findViewById<FrameLayout>(R.id.channel_content_all).setVisibility(View.VISIBLE)
        // Stored before rendering so that later tab switches in showTypeTwo use this response.
        this.datas = datas?.data
        // "NODATA" adds a toast. Rendering stops when no data block came, and otherwise runs
        // with whatever data arrived.
        if(datas?.message=="NODATA"){
            var toast: Toast? = Toast.makeText(this,"数据暂无生成，请稍后",Toast.LENGTH_SHORT)
            toast?.show()
            if (datas?.data == null) return
        }
        // Real-time mode fills the cumulative sales figure and the online/offline sales, traffic
        // and per-order values. Daily mode fills its own set of views in the else branch.
        if (isCurrent == "0") {
            contentView.findViewById<TextView>(R.id.ljxs_number)?.setText(datas?.data?.channelSaleValue?.value)
            contentView.findViewById<TextView>(R.id.xsje)?.setText(datas?.data?.o2oSaleValues?.value)
            contentView.findViewById<TextView>(R.id.xxje)?.setText(datas?.data?.offlineSaleValue?.value)
            contentView.findViewById<TextView>(R.id.xskl)?.setText(datas?.data?.o2oTrafficQty?.value)
            contentView.findViewById<TextView>(R.id.xxkl)?.setText(datas?.data?.offlineTrafficQty?.value)
            contentView.findViewById<TextView>(R.id.xskdj)?.setText(datas?.data?.o2oTrafficValue?.value)
            contentView.findViewById<TextView>(R.id.xxkdj)?.setText(datas?.data?.offlineTrafficValue?.value)
            // Turns a percent string into the bar's value by dropping its last character when it
            // contains "%": "85.3%" becomes "85.3". Any other value, such as "--", and a null
            // value give "0". The label then adds "%" back, showing "85.3%" or "0%".
            val channelBudgetPercent = if(datas!!.data?.channelBudgetPercent!!.value!=null) if(datas?.data?.channelBudgetPercent?.value?.contains("%")!!) datas?.data?.channelBudgetPercent?.value?.substring(0,datas?.data?.channelBudgetPercent!!.value!!.length-1) else "0" else "0"
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.channel_xsje_pb)?.setProgress(channelBudgetPercent)
            contentView.findViewById<TextView>(R.id.channel_xsje_pb_num)?.setText(channelBudgetPercent + "%")
            // The update time goes under a fixed heading, separated by a newline.
            contentView.findViewById<TextView>(R.id.channel_updateTime)?.setText("数据更新时间\n" + datas?.data?.dataUpdateTime)
        } else {
            contentView.findViewById<TextView>(R.id.today_chanel_xsjr)?.setText(datas?.data?.o2oSaleValues?.value)
            contentView.findViewById<TextView>(R.id.today_chanel_xsml)?.setText(datas?.data?.o2oSaleMargin?.value)
            contentView.findViewById<TextView>(R.id.today_channel_tg_title)?.setText(datas?.data?.o2oTrafficQty?.value)
            contentView.findViewById<TextView>(R.id.today_channel_pfxs)?.setText(datas?.data?.o2oTrafficValue?.value)
            // Each same-store value is given to CommonUtils.showInfoImg. The first four calls also
            // pass an image view, and the last four pass a single view.
            CommonUtils.showInfoImg(contentView.findViewById(R.id.today_chanel_tdzz_img),contentView.findViewById(R.id.today_chanel_tdzz),datas?.data?.o2oSaleValueSameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById(R.id.today_channel_tdzz2_img),contentView.findViewById(R.id.today_channel_tdzz2),datas?.data?.o2oSaleMarginSameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById(R.id.today_chanel_xxtdzz_img),contentView.findViewById(R.id.today_chanel_xxtdzz),datas?.data?.offlineSaleValueSameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById(R.id.today_chanel_tdzz2_img),contentView.findViewById(R.id.today_chanel_tdzz2),datas?.data?.offlineSaleMarginSameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById(R.id.today_channel_o2o_title),datas?.data?.o2oTrafficQtySameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById(R.id.today_channel_zb3),datas?.data?.o2oTrafficValueSameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById(R.id.today_channel_o2o_title2),datas?.data?.offlineTrafficQtySameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById(R.id.today_channel_zb32),datas?.data?.offlineTrafficValueSameStore?.value)
            contentView.findViewById<TextView>(R.id.today_chanel_xxjr)?.setText(datas?.data?.offlineSaleValue?.value)
            contentView.findViewById<TextView>(R.id.today_chanel_xxml)?.setText(datas?.data?.offlineSaleMargin?.value)
            contentView.findViewById<TextView>(R.id.today_channel_tg_title2)?.setText(datas?.data?.offlineTrafficQty?.value)
            contentView.findViewById<TextView>(R.id.today_channel_pfxs2)?.setText(datas?.data?.offlineTrafficValue?.value)
            // The daily header shows the selected date, the comparison date a year earlier, and a
            // week number followed by the weekday name.
            contentView.findViewById<TextView>(R.id.today_year)?.setText(datas?.data?.date?.selectDate)
            contentView.findViewById<TextView>(R.id.today_last_year)?.setText(datas?.data?.date?.wYearAgoDate)
            contentView.findViewById<TextView>(R.id.today_time)?.setText(datas?.data?.date?.week.toString() + "周 " + datas?.data?.date?.dayNameOfWeek.toString())

            // Parsed the same way as channelBudgetPercent. A "--" value, however, is shown as "--"
            // in the label rather than "0%", while the bar still gets "0".
            val value = if(datas!!.data?.o2oSaleValueBudgetPercent!!.value!=null) if(datas?.data?.o2oSaleValueBudgetPercent?.value?.contains("%")!!) datas?.data?.o2oSaleValueBudgetPercent?.value?.substring(0,datas?.data?.o2oSaleValueBudgetPercent!!.value!!.length-1) else "0" else "0"
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb).setProgress(value)
            if (datas?.data?.o2oSaleValueBudgetPercent?.value == "--")
                contentView.findViewById<TextView>(R.id.today_chanel_pb_num).setText(datas?.data?.o2oSaleValueBudgetPercent?.value)
            else contentView.findViewById<TextView>(R.id.today_chanel_pb_num).setText(value + "%")
            // Margin-to-budget for the online channel follows the same rules: "12%" gives bar 12
            // and label "12%", and "--" gives bar 0 and label "--".
            val profitMargin = if(datas?.data?.o2oSaleMarginBudgetPercent!!.value!=null) if(datas?.data?.o2oSaleMarginBudgetPercent?.value?.contains("%")!!) datas?.data?.o2oSaleMarginBudgetPercent?.value?.substring(0,datas?.data?.o2oSaleMarginBudgetPercent!!.value!!.length-1) else "0" else "0"
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb21).setProgress(profitMargin)
            if (datas?.data?.o2oSaleMarginBudgetPercent?.value == "--")
                contentView.findViewById<TextView>(R.id.today_chanel_pb21_num).setText(datas?.data?.o2oSaleMarginBudgetPercent?.value)
            else contentView.findViewById<TextView>(R.id.today_chanel_pb21_num).setText(profitMargin + "%")

            // Offline sales-to-budget follows the same rules.
            val value2 = if(datas?.data?.offlineSaleValueBudgetPercent!!.value!=null) if(datas?.data?.offlineSaleValueBudgetPercent?.value?.contains("%")!!) datas?.data?.offlineSaleValueBudgetPercent?.value?.substring(0,datas?.data?.offlineSaleValueBudgetPercent!!.value!!.length-1) else "0" else "0"
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_xxpb).setProgress(value2)
            if (datas?.data?.offlineSaleValueBudgetPercent?.value == "--")
                contentView.findViewById<TextView>(R.id.today_chanel_xxpb_num).setText(datas?.data?.offlineSaleValueBudgetPercent?.value)
            else contentView.findViewById<TextView>(R.id.today_chanel_xxpb_num).setText(value2 + "%")
            // Offline margin-to-budget follows the same rules.
            val profitMargin2 = if(datas?.data?.offlineSaleMarginBudgetPercent!!.value!=null) if(datas?.data?.offlineSaleMarginBudgetPercent?.value?.contains("%")!!) datas?.data?.offlineSaleMarginBudgetPercent?.value?.substring(0,datas?.data?.offlineSaleMarginBudgetPercent!!.value!!.length-1) else "0" else "0"
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb2).setProgress(profitMargin2)
            if (datas?.data?.offlineSaleMarginBudgetPercent?.value == "--")
                contentView.findViewById<TextView>(R.id.today_chanel_pb2_num).setText(datas?.data?.offlineSaleMarginBudgetPercent?.value)
            else contentView.findViewById<TextView>(R.id.today_chanel_pb2_num).setText(profitMargin2 + "%")
        }
        // Both modes fill one row per sales channel with four fields. A view id with no suffix
        // gets o2oSaleValue, suffix 2 gets o2oTrafficQty, suffix 3 gets atv and suffix 4 gets
        // shopQty.
        contentView.findViewById<TextView>(R.id.selfCashRegister3).setText(datas?.data?.saleForWjapp?.atv)
        contentView.findViewById<TextView>(R.id.selfCashRegister2).setText(datas?.data?.saleForWjapp?.o2oTrafficQty)
        contentView.findViewById<TextView>(R.id.selfCashRegister).setText(datas?.data?.saleForWjapp?.o2oSaleValue)
        contentView.findViewById<TextView>(R.id.selfCashRegister4).setText(datas?.data?.saleForWjapp?.shopQty)
        contentView.findViewById<TextView>(R.id.facePurchasing3).setText(datas?.data?.saleForApplets?.atv)
        contentView.findViewById<TextView>(R.id.facePurchasing2).setText(datas?.data?.saleForApplets?.o2oTrafficQty)
        contentView.findViewById<TextView>(R.id.facePurchasing).setText(datas?.data?.saleForApplets?.o2oSaleValue)
        contentView.findViewById<TextView>(R.id.facePurchasing4).setText(datas?.data?.saleForApplets?.shopQty)
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing3).setText(datas?.data?.saleForOfficial?.atv)
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing2).setText(datas?.data?.saleForOfficial?.o2oTrafficQty)
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing).setText(datas?.data?.saleForOfficial?.o2oSaleValue)
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing4).setText(datas?.data?.saleForOfficial?.shopQty)
        contentView.findViewById<TextView>(R.id.crvAppPurchasing3).setText(datas?.data?.saleForJD?.atv)
        contentView.findViewById<TextView>(R.id.crvAppPurchasing2).setText(datas?.data?.saleForJD?.o2oTrafficQty)
        contentView.findViewById<TextView>(R.id.crvAppPurchasing).setText(datas?.data?.saleForJD?.o2oSaleValue)
        contentView.findViewById<TextView>(R.id.crvAppPurchasing4).setText(datas?.data?.saleForJD?.shopQty)
        contentView.findViewById<TextView>(R.id.o2oCrvApp3).setText(datas?.data?.saleForMT?.atv)
        contentView.findViewById<TextView>(R.id.o2oCrvApp2).setText(datas?.data?.saleForMT?.o2oTrafficQty)
        contentView.findViewById<TextView>(R.id.o2oCrvApp).setText(datas?.data?.saleForMT?.o2oSaleValue)
        contentView.findViewById<TextView>(R.id.o2oCrvApp4).setText(datas?.data?.saleForMT?.shopQty)
        contentView.findViewById<TextView>(R.id.o2oJDArrives3).setText(datas?.data?.saleForElme?.atv)
        contentView.findViewById<TextView>(R.id.o2oJDArrives2).setText(datas?.data?.saleForElme?.o2oTrafficQty)
        contentView.findViewById<TextView>(R.id.o2oJDArrives).setText(datas?.data?.saleForElme?.o2oSaleValue)
        contentView.findViewById<TextView>(R.id.o2oJDArrives4).setText(datas?.data?.saleForElme?.shopQty)
        contentView.findViewById<TextView>(R.id.md3).setText(datas?.data?.saleForPos?.atv)
        contentView.findViewById<TextView>(R.id.md2).setText(datas?.data?.saleForPos?.o2oTrafficQty)
        contentView.findViewById<TextView>(R.id.md).setText(datas?.data?.saleForPos?.o2oSaleValue)
        contentView.findViewById<TextView>(R.id.md4).setText(datas?.data?.saleForPos?.shopQty)
        contentView.findViewById<TextView>(R.id.zz3).setText(datas?.data?.saleForSelf?.atv)
        contentView.findViewById<TextView>(R.id.zz2).setText(datas?.data?.saleForSelf?.o2oTrafficQty)
        contentView.findViewById<TextView>(R.id.zz).setText(datas?.data?.saleForSelf?.o2oSaleValue)
        contentView.findViewById<TextView>(R.id.zz4).setText(datas?.data?.saleForSelf?.shopQty)
        contentView.findViewById<TextView>(R.id.slg3).setText(datas?.data?.saleForFace?.atv)
        contentView.findViewById<TextView>(R.id.slg2).setText(datas?.data?.saleForFace?.o2oTrafficQty)
        contentView.findViewById<TextView>(R.id.slg).setText(datas?.data?.saleForFace?.o2oSaleValue)
        contentView.findViewById<TextView>(R.id.slg4).setText(datas?.data?.saleForFace?.shopQty)
        contentView.findViewById<TextView>(R.id.tg3).setText(datas?.data?.saleForGroup?.atv)
        contentView.findViewById<TextView>(R.id.tg2).setText(datas?.data?.saleForGroup?.o2oTrafficQty)
        contentView.findViewById<TextView>(R.id.tg).setText(datas?.data?.saleForGroup?.o2oSaleValue)
        contentView.findViewById<TextView>(R.id.tg4).setText(datas?.data?.saleForGroup?.shopQty)
        contentView.findViewById<TextView>(R.id.pf3).setText(datas?.data?.saleForB2b?.atv)
        contentView.findViewById<TextView>(R.id.pf2).setText(datas?.data?.saleForB2b?.o2oTrafficQty)
        contentView.findViewById<TextView>(R.id.pf).setText(datas?.data?.saleForB2b?.o2oSaleValue)
        contentView.findViewById<TextView>(R.id.pf4).setText(datas?.data?.saleForB2b?.shopQty)

        // Each response resets the selection state: the first today button is highlighted and the
        // shop tab is selected, which already builds the shop table from this.datas.
        showType(0)
        showTypeTwo(1)
        // Relabels the shared tab buttons for this screen and hides the first channel button,
        // which leaves two table tabs.
        contentView.findViewById<TextView>(R.id.hoildays_btn1).setText("销售渠道")
        contentView.findViewById<TextView>(R.id.channel_button_two).setText("门店")
        contentView.findViewById<TextView>(R.id.channel_button_three).setText("支付方式")
        contentView.findViewById<TextView>(R.id.channel_button_one).setVisibility(View.GONE)
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
        contentView.findViewById<TextView>(R.id.hoildays_title).setText("· 销售渠道交易笔数占比 ·")
        (contentView.findViewById<View>(R.id.today_channel_head2))?.findViewById<TextView>(R.id.xskl_textView3)?.setText("线上客流(笔)")
        (contentView.findViewById<View>(R.id.today_channel_head2))?.findViewById<TextView>(R.id.xxkl_textView6)?.setText("线下客流(笔)")
        contentView.findViewById<TextView>(R.id.hoildays_hint).setVisibility(View.VISIBLE)
        // The pie chart is built from trafficQtyPie, the traffic split by channel.
        showTodayBizView(datas!!.data!!.trafficQtyPie!!)
        // Rebuilds the shop table from the response passed in.
        showTodayExcel(datas?.data, 1)
        // The overview fragment is replaced on every response, so it always reflects the latest
        // data.
        showSellOverview(datas)
    }

    /**
     * Builds a fresh row list on each call and maps the source fields onto ExcelTwoBean's column
     * slots by position. For type 1 the slots are lsje = o2oSaleValue, stl = o2oTrafficQty, sdkl =
     * o2oTrafficValue, kdj = offlineSaleValue, xsje = offlineTrafficQty and xxje =
     * offlineTrafficValue.
     */
    fun showTodayExcel(data: ChannelData?, type: Int) {
        val mDatas: ArrayList<ExcelTwoBean> = ArrayList<ExcelTwoBean>()
        // Cleared for both types, so after a pay-type build the list that onItemOnclis forwards is
        // empty.
        this.shopListDatas?.clear()
        when (type) {
            1 -> {
                data?.shopTable?.body?.forEach {
                    val valueData = ExcelTwoBean()
                    valueData.name = it.dimName
                    valueData.id= it.dimCode
                    valueData.lsje = it.o2oSaleValue
                    valueData.stl = it.o2oTrafficQty
                    valueData.sdkl = it.o2oTrafficValue
                    valueData.kdj = it.offlineSaleValue
                    valueData.xsje = it.offlineTrafficQty
                    valueData.xxje = it.offlineTrafficValue
                    mDatas?.add(valueData)
                    this.shopListDatas?.add(valueData)
                }
                // The shop table uses head2 and listView2. The pay-type views and the other list
                // are hidden.
                contentView.findViewById<View>(R.id.today_channel_head2).setVisibility(View.VISIBLE)
                contentView.findViewById<View>(R.id.today_channel_head3).setVisibility(View.GONE)
                contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView2).setVisibility(View.VISIBLE)
                contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).setVisibility(View.GONE)
                contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView).setVisibility(View.GONE)
                // Reserves 140 pixels per row, so 5 rows give a minimum height of 700. Pulling is
                // disabled because the outer layout handles refresh.
                contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView2).setMinimumHeight(mDatas!!.size * 140)
                contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView2).setMode(PullToRefreshBase.Mode.DISABLED)
                var refreshableView = contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView2).getRefreshableView()
                contentView.findViewById<View>(R.id.today_channel_head2).setFocusable(true);
                contentView.findViewById<View>(R.id.today_channel_head2).setClickable(true);
                // The same listener goes on the header and on the list, so both drive head2's
                // horizontal scroller.
                contentView.findViewById<View>(R.id.today_channel_head2).setOnTouchListener(mHeadListTouchLinstener);
                // Type 1 enables the "more" display and registers this activity for row clicks,
                // which end in onItemOnclis.
                mTodayAdapter.setData(mDatas,1)
                mTodayAdapter.setMoreShow(true)
                mTodayAdapter.excelOnclick(this)
                refreshableView?.setOnTouchListener(mHeadListTouchLinstener)
                refreshableView?.adapter = mTodayAdapter
            }
            2 -> {
                // Pay-type rows fill only three slots: lsje = payQty, stl = payValue and sdkl =
                // payValueRatio. The remaining slots stay unset.
                data?.payTypeTable?.body?.forEach {
                    val valueData = ExcelTwoBean()
                    valueData.name = it.mapPayName
                    valueData.lsje = it.payQty
                    valueData.stl = it.payValue
                    valueData.sdkl = it.payValueRatio
                    mDatas?.add(valueData)
                }
                // The pay-type table uses head3 and listView3, with its own touch listener.
                contentView.findViewById<View>(R.id.today_channel_head2).setVisibility(View.GONE)
                contentView.findViewById<View>(R.id.today_channel_head3).setVisibility(View.VISIBLE)
                contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).setVisibility(View.VISIBLE)
                contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView2).setVisibility(View.GONE)
                contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView).setVisibility(View.GONE)
                contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).setMinimumHeight(mDatas!!.size * 140)
                contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).setMode(PullToRefreshBase.Mode.DISABLED)
                var refreshableView = contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).getRefreshableView()
                contentView.findViewById<View>(R.id.today_channel_head3).setFocusable(true);
                contentView.findViewById<View>(R.id.today_channel_head3).setClickable(true);
                contentView.findViewById<View>(R.id.today_channel_head3).setOnTouchListener(mThreeHeadListTouchLinstener);
                // The same adapter instance is given the pay-type rows with the "more" display
                // turned off. No click callback is registered in this branch.
                mTodayAdapter.setData(mDatas,2)
                mTodayAdapter.setMoreShow(false)
                refreshableView?.setOnTouchListener(mThreeHeadListTouchLinstener)
                refreshableView?.adapter = mTodayAdapter
            }
        }
    }

    /**
     * Inflates a new pie layout on each call and hides its title. It then links the legend's
     * InnerScrollView to the page's outer scroll view and mounts the layout as the only child of
     * hoildays_fragment_layout.
     */
    fun showTodayBizView(payTypeTable: TrafficQtyPie) {
        var inflater = LayoutInflater.from(this)
        bizView = inflater.inflate(R.layout.pie_chart_layout, null)
        bizView?.findViewById<LinearLayout>(R.id.title_layout)?.setVisibility(View.GONE)
        val view: View = bizView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        // Looked up through the activity rather than through contentView.
        val scrollViewAll: ObservableScrollView? = this?.findViewById<View>(R.id.scrollViewContent) as ObservableScrollView?
        (view as InnerScrollView).setParentScrollView(scrollViewAll)
        view.setVisibility(View.VISIBLE)
        val middleLayout: LinearLayout = bizView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = bizView?.findViewById<View>(R.id.pie_chart) as PieChart
        // Removing the old views first keeps repeated refreshes from stacking charts.
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews();
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(bizView, 0);
        var mDatas = ArrayList<BUDataValueBean>()
        // Each pie entry's text and value become one BUDataValueBean. A null data list leaves the
        // chart with no entries.
        payTypeTable.data?.forEach {
            var mItem = BUDataValueBean()
            mItem.bu_name = it.text
            mItem.value = it.value
            mDatas?.add(mItem)
        }
        // getPieData receives the legend container along with the entries, and its result is drawn
        // on pieChart.
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, middleLayout, mDatas))
    }

    /**
     * Stops the spinner and shows the message as a toast. errorCode is not read, and the views
     * keep the previous response.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).finishRefresh()
        var toast: Toast? = Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT)
        toast?.show()
    }

    /**
     * Only swaps the highlight between the two today buttons. Any other value leaves both buttons
     * unchanged.
     */
    fun showType(type: Int) {
        when (type) {
            0 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_two))
            }
            1 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_one))
            }
            else -> {
            }
        }
    }

    /**
     * Passes the online channel table first and the offline table second. Null tables stay in the
     * list as entries. commitAllowingStateLoss lets the replacement go ahead even after the
     * activity's state has been saved.
     */
    private fun showSellOverview(datas: ChannelBean?) {
        val detailsFragment: Fragment = SellChannelReportFragment()
        val bundle = Bundle()
        var params: ArrayList<ChannelTabBean?> = arrayListOf()
        params.add(datas?.data?.o2oChannelTable)
        params.add(datas?.data?.offlineChannelTable)
        bundle.putParcelableArrayList("params", params)
        detailsFragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, detailsFragment).commitAllowingStateLoss()
    }

    /**
     * Shows the title, comment and home areas in the base title bar and hides its share,
     * collection, screening, finish and menu areas.
     */
    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_collection_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
        title_menu_layout.visibility = View.GONE
    }


}
