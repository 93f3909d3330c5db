/*
 * Shows one shop's sales-channel report in one of two modes, real-time when the "isCurrent" extra
 * is "0" and daily otherwise, and each mode has its own request and its own set of views.
 * initContentView inflates the layout and then runs initData and initListener. A refresh of the
 * SmartRefreshLayout, started by code or by the user, asks the presenter for data. The presenter
 * answers through the contract callbacks: showError, or showHomeData, which fills the figures,
 * progress bars, pie chart, payment-type table and overview fragment. The last ChannelData is kept
 * in datas so that tab switches can rebuild the table without a new request. Picking a date in the
 * picker only changes date and starts another refresh.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.shop

import android.os.Bundle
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
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.SellChannelReportFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.StringUtils
import cn.com.britevel.cre.wjbi.weight.InnerScrollView

import com.britevel.crv.mc.ui.activity.main.BusinessCurrentShopChannelContract
import com.britevel.crv.mc.ui.activity.main.BusinessCurrentShopChannelPresenter
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.ObserverHScrollViewIntercept
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Acts as the contract View for its presenter and as the date callback for the time picker. The
 * presenter is attached in the init block and detached in onDestroy.
 */
class BusinessCurrentShopChannelActivity : BaseActivity(), OnDateSetListener, BusinessCurrentShopChannelContract.View {

    /**
     * Root of the inflated layout. Nearly every view lookup in this class goes through it, so it
     * must be assigned before initData or any callback runs.
     */
    internal lateinit var contentView: View
    /**
     * Mode flag from the intent. Only the exact string "0" selects real-time mode; null or any
     * other value selects the daily report.
     */
    var isCurrent: String? = null
    /**
     * Date sent with the daily request only. It starts as the intent extra and is replaced when
     * the user picks a day.
     */
    var date: String? = null
    var name: String? = null
    var shopCode: String? = null
    /**
     * Data block from the last showHomeData call. showTypeTwo reads it when the user switches
     * table tabs.
     */
    var datas: ChannelData? = null
    var chooseid: String? = null
    var bizView: View? = null
    /**
     * Used only to build the back-button label in initData.
     */
    var leftName: String? = null  //传递过来的父名称
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()
    var position = 0

    /**
     * contentView is assigned before initData and initListener run, because both of them look up
     * views inside it.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_current_channel, null)
        initData()
        initListener()
        return contentView
    }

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


    /**
     * Built on the first tap of the date label and reused after that, so the wheel keeps its
     * settings between openings.
     */
    var mDialogDay: TimePickerDialog? = null

    /**
     * Converts the chosen milliseconds to the date string used by requestTodayData. autoRefresh
     * then goes through the refresh listener, so the new date is requested just as a
     * pull-to-refresh would request it.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).autoRefresh()
    }

    /**
     * Copies the launch extras into fields, sets the back-button label, starts the first refresh
     * and switches between the real-time and daily header blocks.
     */
    fun initData() {
        name = intent?.getStringExtra("name")
        shopCode = intent?.getStringExtra("shopCode")
        isCurrent = intent?.getStringExtra("isCurrent")
        date = intent?.getStringExtra("date")
        leftName = intent?.getStringExtra("leftName")
        locationDatas = intent!!.getSerializableExtra("locationDatas") as ArrayList<ExcelTwoBean>
        position = intent!!.getIntExtra("position", 0)
        // The label is name alone for auth levels 4 and 5 or when leftName is blank. Otherwise it
        // is "leftName-name", so "East" and "Shop12" give "East-Shop12".
        if (StringUtils.isNoBlankAndNoNull(leftName)) {
            if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4) {
                contentView.findViewById<TextView>(R.id.avatar_btn).text = name

            } else {
                contentView.findViewById<TextView>(R.id.avatar_btn).text = "$leftName-$name"

            }
        } else {
            contentView.findViewById<TextView>(R.id.avatar_btn).text = name
        }

        // Starts the first load. Which request it causes depends on isCurrent, which was read just
        // above.
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).autoRefresh()
        // The real-time block (current_part1) and the daily block (today_part1) are never visible
        // together. The page title follows the same choice.
        if (isCurrent == "0") {
            contentView.findViewById<View>(R.id.today_part1).visibility = View.GONE
            contentView.findViewById<View>(R.id.current_part1).visibility = View.VISIBLE
            title_name_tv.text = "实时-门店-销售渠道"
        } else {
            contentView.findViewById<View>(R.id.today_part1).visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.current_part1).visibility = View.GONE
            title_name_tv.text = "日报-门店-销售渠道"
        }
    }

    /**
     * Tapping the label goes back. The date label opens the picker. Refresh chooses the request by
     * mode, and the three tab buttons switch the selected states and the table.
     */
    fun initListener() {
        contentView.findViewById<TextView>(R.id.avatar_btn).setOnClickListener {
            finish()
        }
        contentView.findViewById<TextView>(R.id.today_year)?.setOnClickListener {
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
        // Real-time mode sends only the user and shop code. Daily mode also sends the current date
        // field, so a date picked earlier is kept across later pull-to-refreshes.
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).setOnRefreshListener { refreshLayout ->
            if (isCurrent == "0") {
                mPresenter.requestData(SPManager.getInstance().user, shopCode)
            } else {
                mPresenter.requestTodayData(SPManager.getInstance().user, shopCode, date)
            }
        }

        contentView.findViewById<TextView>(R.id.today_button_one)?.setOnClickListener {
            showType(0)
        }
        contentView.findViewById<TextView>(R.id.today_button_two)?.setOnClickListener {
            showType(1)
        }
        contentView.findViewById<TextView>(R.id.channel_button_three)?.setOnClickListener {
            showTypeTwo(2)
        }
    }

    /**
     * Created the first time it is touched, which is in the init block below, so the presenter
     * exists and has its view during construction.
     */
    val mPresenter: BusinessCurrentShopChannelPresenter by lazy { BusinessCurrentShopChannelPresenter() }

    /**
     * Stops the refresh spinner and hides the whole content container, so figures from an earlier
     * successful load are not left on screen next to the error toast.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).finishRefresh()
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
        contentView.findViewById<FrameLayout>(R.id.channel_content_all).visibility = View.GONE
    }

    /**
     * Fills the page from one response. It fills the mode-specific figures first, then the
     * per-channel rows shared by both modes, then resets tabs, labels and column visibility, and
     * finally builds the pie chart, the payment-type table and the overview fragment.
     */
    override fun showHomeData(data: ChannelBean?) {
        // NODATA adds a toast. Rendering stops when no data block came, and otherwise continues
        // with whatever data the response holds.
        if (data?.message == "NODATA") {
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
            if (data?.data == null) {
                contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).finishRefresh()
                return
            }
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).finishRefresh()
        contentView.findViewById<FrameLayout>(R.id.channel_content_all).visibility = View.VISIBLE
        datas = data?.data

        // Real-time mode fills the cumulative, online and offline sales, traffic and
        // average-ticket texts, plus a single budget progress bar.
        if (isCurrent == "0") {
            contentView.findViewById<TextView>(R.id.ljxs_number)?.text = data?.data?.channelSaleValue?.value
            contentView.findViewById<TextView>(R.id.xsje)?.text = data?.data?.o2oSaleValues?.value
            contentView.findViewById<TextView>(R.id.xxje)?.text = data?.data?.offlineSaleValue?.value
            contentView.findViewById<TextView>(R.id.xskl)?.text = data?.data?.o2oTrafficQty?.value
            contentView.findViewById<TextView>(R.id.xxkl)?.text = data?.data?.offlineTrafficQty?.value
            contentView.findViewById<TextView>(R.id.xskdj)?.text = data?.data?.o2oTrafficValue?.value
            contentView.findViewById<TextView>(R.id.xxkdj)?.text = data?.data?.offlineTrafficValue?.value

            // 只有带 % 的值才取数字部分，其余显示 0
            var value = "0"
            // The budget object itself must be present; only its value may be null. A value such
            // as "87.5%" gives "87.5". Anything without "%", or a null value, gives "0", so "--"
            // shows as "0%" here.
            if (data!!.data?.channelBudgetPercent!!.value != null) {
                val percent = data.data?.channelBudgetPercent?.value!!
                if (percent.contains("%")) {
                    value = percent.substring(0, percent.length - 1)
                }
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.channel_xsje_pb)?.setProgress(value)
            contentView.findViewById<TextView>(R.id.channel_xsje_pb_num)?.text = "$value%"
            // The update time goes on a second line under the label.
            contentView.findViewById<TextView>(R.id.channel_updateTime)?.text = "数据更新时间\n${data.data?.dataUpdateTime}"

        } else {
            // Daily mode fills the online and offline amount, margin, traffic and average-ticket
            // texts. CommonUtils.showInfoImg receives each same-store value, with or without a
            // paired image view.
            contentView.findViewById<TextView>(R.id.today_chanel_xsjr)?.text = data?.data?.o2oSaleValues?.value
            contentView.findViewById<TextView>(R.id.today_chanel_xsml)?.text = data?.data?.o2oSaleMargin?.value
            contentView.findViewById<TextView>(R.id.today_channel_tg_title)?.text = data?.data?.o2oTrafficQty?.value
            contentView.findViewById<TextView>(R.id.today_channel_pfxs)?.text = data?.data?.o2oTrafficValue?.value

            CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_chanel_tdzz_img), contentView.findViewById<TextView>(R.id.today_chanel_tdzz), data?.data?.o2oSaleValueSameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_channel_tdzz2_img), contentView.findViewById<TextView>(R.id.today_channel_tdzz2), data?.data?.o2oSaleMarginSameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_chanel_xxtdzz_img), contentView.findViewById<TextView>(R.id.today_chanel_xxtdzz), data?.data?.offlineSaleValueSameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_chanel_tdzz2_img), contentView.findViewById<TextView>(R.id.today_chanel_tdzz2), data?.data?.offlineSaleMarginSameStore?.value)

            CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_o2o_title), data?.data?.o2oTrafficQtySameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_zb3), data?.data?.o2oTrafficValueSameStore?.value)

            CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_o2o_title2), data?.data?.offlineTrafficQtySameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_zb32), data?.data?.offlineTrafficValueSameStore?.value)
            contentView.findViewById<TextView>(R.id.today_chanel_xxjr)?.text = data?.data?.offlineSaleValue?.value
            contentView.findViewById<TextView>(R.id.today_chanel_xxml)?.text = data?.data?.offlineSaleMargin?.value
            contentView.findViewById<TextView>(R.id.today_channel_tg_title2)?.text = data?.data?.offlineTrafficQty?.value
            contentView.findViewById<TextView>(R.id.today_channel_pfxs2)?.text = data?.data?.offlineTrafficValue?.value
            // Shows the selected date, the comparison date a year back and the week label built as
            // "<week>周 <dayName>".
            contentView.findViewById<TextView>(R.id.today_year)?.text = data?.data?.date?.selectDate
            contentView.findViewById<TextView>(R.id.today_last_year)?.text = data?.data?.date?.wYearAgoDate
            contentView.findViewById<TextView>(R.id.today_time)?.text = data?.data?.date?.week + "周 " + data?.data?.date?.dayNameOfWeek

            // The same percent parsing is repeated below for four budget bars: online sales,
            // online margin, offline sales and offline margin. For each one, a value of exactly
            // "--" is shown as-is in the number label while its bar gets "0".
            var value = "0"
            if (data!!.data?.o2oSaleValueBudgetPercent!!.value != null) {
                val percent = data.data?.o2oSaleValueBudgetPercent?.value!!
                if (percent.contains("%")) {
                    value = percent.substring(0, percent.length - 1)
                }
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb).setProgress(value)
            if (data.data?.o2oSaleValueBudgetPercent?.value == "--") {
                contentView.findViewById<TextView>(R.id.today_chanel_pb_num).setText(data.data?.o2oSaleValueBudgetPercent?.value)
            } else {
                contentView.findViewById<TextView>(R.id.today_chanel_pb_num).setText("$value%")
            }


            var value2 = "0"
            if (data.data?.o2oSaleMarginBudgetPercent!!.value != null) {
                val percent = data.data?.o2oSaleMarginBudgetPercent?.value!!
                if (percent.contains("%")) {
                    value2 = percent.substring(0, percent.length - 1)
                }
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb21).setProgress(value2)
            if (data.data?.o2oSaleMarginBudgetPercent?.value == "--") {
                contentView.findViewById<TextView>(R.id.today_chanel_pb21_num).setText(data.data?.o2oSaleMarginBudgetPercent?.value)
            } else {
                contentView.findViewById<TextView>(R.id.today_chanel_pb21_num).setText("$value2%")
            }


            var value3 = "0"
            if (data.data?.offlineSaleValueBudgetPercent!!.value != null) {
                val percent = data.data?.offlineSaleValueBudgetPercent?.value!!
                if (percent.contains("%")) {
                    value3 = percent.substring(0, percent.length - 1)
                }
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_xxpb).setProgress(value3)
            if (data.data?.offlineSaleValueBudgetPercent?.value == "--") {
                contentView.findViewById<TextView>(R.id.today_chanel_xxpb_num).setText(data.data?.offlineSaleValueBudgetPercent?.value)
            } else {
                contentView.findViewById<TextView>(R.id.today_chanel_xxpb_num).setText("$value3%")
            }


            var value4 = "0"
            if (data.data?.offlineSaleMarginBudgetPercent!!.value != null) {
                val percent = data.data?.offlineSaleMarginBudgetPercent?.value!!
                if (percent.contains("%")) {
                    value4 = percent.substring(0, percent.length - 1)
                }
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb2).setProgress(value4)
            if (data.data?.offlineSaleMarginBudgetPercent?.value == "--") {
                contentView.findViewById<TextView>(R.id.today_chanel_pb2_num).setText(data.data?.offlineSaleMarginBudgetPercent?.value)
            } else {
                contentView.findViewById<TextView>(R.id.today_chanel_pb2_num).setText("$value4%")
            }
        }

        // Header captions are set in code after the data, for both modes.
        contentView.findViewById<TextView>(R.id.xskl_title)?.text = "线上客流(笔)"
        contentView.findViewById<TextView>(R.id.xxkl_title)?.text = "线下客流(笔)"
        contentView.findViewById<TextView>(R.id.kl_title)?.text = "客流(笔)"
        contentView.findViewById<TextView>(R.id.kl_titles)?.text = "客流(笔)"
        contentView.findViewById<View>(R.id.today_channel_head3)?.findViewById<TextView>(R.id.bs_textView2)?.text = "支付笔数(笔)"
        contentView.findViewById<View>(R.id.today_channel_head3)?.findViewById<TextView>(R.id.je_textView3)?.text = "支付金额(元)"


        // Each channel group fills four texts in the same order: average ticket (atv), traffic
        // count, sale value and shop count. The ID suffixes 3, 2, none and 4 match that order in
        // every group.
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

        contentView.findViewById<TextView>(R.id.md3).text = data.data?.saleForPos?.atv
        contentView.findViewById<TextView>(R.id.md2).text = data.data?.saleForPos?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.md).text = data.data?.saleForPos?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.md4).text = data.data?.saleForPos?.shopQty

        contentView.findViewById<TextView>(R.id.zz3).text = data.data?.saleForSelf?.atv
        contentView.findViewById<TextView>(R.id.zz2).text = data.data?.saleForSelf?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.zz).text = data.data?.saleForSelf?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.zz4).text = data.data?.saleForSelf?.shopQty

        contentView.findViewById<TextView>(R.id.slg3).text = data.data?.saleForFace?.atv
        contentView.findViewById<TextView>(R.id.slg2).text = data.data?.saleForFace?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.slg).text = data.data?.saleForFace?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.slg4).text = data.data?.saleForFace?.shopQty

        contentView.findViewById<TextView>(R.id.tg3).text = data.data?.saleForGroup?.atv
        contentView.findViewById<TextView>(R.id.tg2).text = data.data?.saleForGroup?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.tg).text = data.data?.saleForGroup?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.tg4).text = data.data?.saleForGroup?.shopQty

        contentView.findViewById<TextView>(R.id.pf3).text = data.data?.saleForB2b?.atv
        contentView.findViewById<TextView>(R.id.pf2).text = data.data?.saleForB2b?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.pf).text = data.data?.saleForB2b?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.pf4).text = data.data?.saleForB2b?.shopQty


        // Resets the day-button selection to the first button and the table tab to payment types
        // after each load, whatever the user had selected before.
        showType(0)
        showTypeTwo(2)


        // Hides the shop-count column (the ..4 views) and its header in both channel tables, so
        // only three figures show per channel.
        contentView.findViewById<TextView>(R.id.md_title).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.selfCashRegister4).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.facePurchasing4).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing4).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.crvAppPurchasing4).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.o2oCrvApp4).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.o2oJDArrives4).visibility = View.GONE


        // Buttons one and two are hidden, which leaves channel_button_three ("支付方式", payment
        // types) as the only visible table tab.
        contentView.findViewById<TextView>(R.id.channel_button_one).visibility = View.GONE


        contentView.findViewById<TextView>(R.id.md_title2).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.md4).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.zz4).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.slg4).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.tg4).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.pf4).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.hoildays_btn1).text = "销售渠道"
        contentView.findViewById<TextView>(R.id.channel_button_three).text = "支付方式"


        contentView.findViewById<TextView>(R.id.channel_button_one).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.channel_button_two).visibility = View.GONE
        // Marks the "销售渠道" button as selected and shows the hint for the traffic-share pie.
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
        contentView.findViewById<TextView>(R.id.hoildays_title).text = "· 销售渠道交易笔数占比 ·"

        contentView.findViewById<TextView>(R.id.hoildays_hint).visibility = View.VISIBLE
        // The pie object must be present in the response. The chart is rebuilt from scratch on
        // every load.
        showTodayBizView(data.data?.trafficQtyPie!!)

        showTodayExcel(data.data, 2)

        // Runs last and replaces the overview fragment with one built from this response.
        showSellOverview(data)

    }

    /**
     * 展示销售概览
     */

    private fun showSellOverview(data: ChannelBean?) {
        // Passes the online table and then the offline table in a list under "params", in that
        // order. An entry can be null if the response lacks that table. commitAllowingStateLoss
        // lets the replace go through even when the response arrives after the activity's state
        // was saved.
        val fragment = SellChannelReportFragment()
        val bundle = Bundle()
        val list = ArrayList<ChannelTabBean?>()
        list.add(data?.data?.o2oChannelTable)
        list.add(data?.data?.offlineChannelTable)
        bundle.putParcelableArrayList("params", list)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commitAllowingStateLoss()
    }

    /**
     * Handles only tabs 1 and 2; any other value does nothing. Tab 1 relabels the table for shops
     * and tab 2 for payment types. Both restyle the three buttons and rebuild the table from the
     * cached datas, so nothing is requested again.
     */
    fun showTypeTwo(i: Int) {
        when (i) {
            1 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.channel_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_three))
                contentView.findViewById<TextView>(R.id.today_channel_title).text = "· 门店渠道销售 ·"
                contentView.findViewById<View>(R.id.today_channel_head2)?.findViewById<TextView>(R.id.textView1)?.text = "门店"
                showTodayExcel(datas, 1)
            }
            2 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.channel_button_three))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_two))
                contentView.findViewById<TextView>(R.id.today_channel_title).text = "· 支付方式 ·"
                showTodayExcel(datas, 2)
            }
        }
    }


    /**
     * 展示日报表
     */
    fun showTodayExcel(data: ChannelData?, type: Int) {

        // A fresh list on each call, so rows from a previous build never accumulate.
        val locationDatasExcel = ArrayList<ExcelTwoBean>()


        // Only type 2 is built here. For any other type the method returns without touching the
        // views.
        if (type == 2) {
            // Payment rows are stored in the adapter's generic fields: name gets the pay name,
            // lsje the count, stl the amount and sdkl the amount ratio. A null table or body
            // yields an empty list.
            data?.payTypeTable?.body?.forEach {
                val bean = ExcelTwoBean()
                bean.name = it.mapPayName
                bean.lsje = it.payQty
                bean.stl = it.payValue
                bean.sdkl = it.payValueRatio
                locationDatasExcel.add(bean)
            }

            // Shows the payment header (head3) and its list, and hides the channel header (head2)
            // and the other two lists.
            contentView.findViewById<View>(R.id.today_channel_head2).visibility = View.GONE
            contentView.findViewById<View>(R.id.today_channel_head3).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView2).visibility = View.GONE
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView).visibility = View.GONE
            // Reserves 140 pixels per row, so 5 rows give a minimum height of 700. This lets the
            // list show all rows when it sits inside the outer scroll view.
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).minimumHeight = locationDatasExcel.size * 140

            // Pull-to-refresh is turned off on this inner list. Refreshing belongs to the outer
            // SmartRefreshLayout.
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).mode = PullToRefreshBase.Mode.DISABLED
            val refreshableView = contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).refreshableView
            contentView.findViewById<View>(R.id.today_channel_head3).isFocusable = true
            contentView.findViewById<View>(R.id.today_channel_head3).isClickable = true
            // The same touch listener is set on the header and on the list, so a horizontal drag
            // on either one also moves the header's horizontal scroll container.
            contentView.findViewById<View>(R.id.today_channel_head3).setOnTouchListener(mThreeHeadListTouchLinstener)
            // The adapter is fed before it is set on the list. The same adapter instance is reused
            // on every rebuild.
            mTodayAdapter.setData(locationDatasExcel, 2)
            refreshableView?.setOnTouchListener(mThreeHeadListTouchLinstener)
            refreshableView?.adapter = mTodayAdapter
        }

    }

    /**
     * 展示日报业务形态
     */
    fun showTodayBizView(payTypeTable: TrafficQtyPie) {
        val layoutInflater = LayoutInflater.from(this)
        bizView = layoutInflater.inflate(R.layout.pie_chart_layout, null)
        bizView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val pie_chart_name_item_sv = bizView!!.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv)
        // Links the legend's inner scroll view to the page's outer scroll view, which is looked up
        // on the activity and not in contentView.
        pie_chart_name_item_sv.setParentScrollView(findViewById(R.id.scrollViewContent))
        pie_chart_name_item_sv.visibility = View.VISIBLE
        val pie_chart_name_item_layout = bizView!!.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout)
        val mPieChart = bizView!!.findViewById<PieChart>(R.id.pie_chart)
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(bizView, 0)
        val list = ArrayList<BUDataValueBean>()
        // Each pie entry becomes a BUDataValueBean with its text as the name and its value as the
        // value. A null entry list gives an empty chart.
        payTypeTable.data?.forEach {
            var bean = BUDataValueBean()
            bean.bu_name = it.text
            bean.value = it.value
            list.add(bean)
        }
        // getPieData also receives the legend layout, and its result is drawn into the chart by
        // showPieChart.
        CommonUtils.showPieChart(mPieChart, CommonUtils.getPieData(this, pie_chart_name_item_layout, list))
    }


    /**
     * Built lazily the first time a table is shown, with the channel header head2 passed to it
     * even when the payment header is the one showing.
     */
    val mTodayAdapter: TodayChannelExcelAdapter by lazy {
        TodayChannelExcelAdapter(this, contentView.findViewById<RelativeLayout>(R.id.today_channel_head2))
    }
    /**
     * 头部和list联动的监听器
     */
    val mHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView.findViewById<View>(R.id.today_channel_head2).findViewById<ObserverHScrollViewIntercept>(R.id.channel_scroollContainter).onTouchEvent(event)
        false
    }
    /**
     * Same forwarding for the payment table: touches on head3 or its list are passed to
     * channel2_scroollContainter. Returning false keeps normal list scrolling and clicks working.
     */
    val mThreeHeadListTouchLinstener = View.OnTouchListener { v, event ->
        contentView.findViewById<View>(R.id.today_channel_head3).findViewById<ObserverHScrollViewIntercept>(R.id.channel2_scroollContainter).onTouchEvent(event)
        false
    }

    /**
     * Runs during construction, before onCreate, so callbacks from the presenter always have a
     * view to reach while the activity is alive.
     */
    init {
        mPresenter.attachView(this)
    }

    /**
     * Detaching after super.onDestroy stops the presenter from reaching this activity once it is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /**
     * 切换日报按钮的选中状态
     */
    fun showType(i: Int) {
        // Only values 0 and 1 change anything. One day button is marked as selected and the other
        // as normal, so exactly one of them looks active.
        when (i) {
            0 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_two))

            }
            1 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_one))
            }
        }
    }


}
