/*
 * Shows a sales-channel report screen in one of two modes, picked by the isCurrent intent extra:
 * "0" gives the real-time panel, and any other value, null included, gives the daily panel with a
 * date picker. initContentView inflates the layout into contentView, initData reads the extras and
 * starts an automatic refresh, and the refresh listener set in initListener asks
 * BusinessCurrentChannelPresenter for data, passing date only in daily mode. Replies arrive
 * through the contract callbacks showHomeData, which fills the summary figures, progress bars,
 * per-channel rows, pie chart, tab table and a SellChannelReportFragment, and showError, which
 * hides the content. The last ChannelData is kept in datas, so the tab buttons can rebuild the
 * table through showTypeTwo and showTodayExcel without a new request. Row taps come back through
 * onItemOnclis and open drill-down screens that carry bucode, isCurrent and date along.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelData
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayChannelExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.manager.SPManager

import com.britevel.crv.mc.ui.activity.main.BusinessCurrentChannelContract
import com.britevel.crv.mc.ui.activity.main.BusinessCurrentChannelPresenter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zftlive.android.library.widget.ObserverHScrollViewIntercept

import java.util.ArrayList
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelTabBean
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.SellChannelReportFragment
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import android.widget.ListView
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView
import org.jetbrains.anko.find
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.TrafficQtyPie
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.area.BusinessCurrentAreaChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.formats.BusinessCurrentFormatChannelActivity
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.github.mikephil.charting.charts.PieChart
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * Acts as the presenter's view, as the callback of the date picker dialog and as the row-click
 * listener of TodayChannelExcelAdapter, so all three kinds of event end up in this one class.
 */
class BusinessCurrentChannelActivity : BaseActivity(),BusinessCurrentChannelContract.View, OnDateSetListener,TodayChannelExcelAdapter.excelOnclicks{
    /**
     * Selected day as text. It starts from the "date" extra, is replaced by onDateSet, is sent
     * with daily requests and is passed on to both drill-down screens.
     */
    var date: String?=null
    var bucode : String?=null
    /**
     * Set once in initContentView. Every view lookup in this class goes through it, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var contentView :View
    /**
     * Holds the pie chart view from the latest showTodayBizView call; each call inflates a new
     * one.
     */
    var bizView : View?=null
    /**
     * Last data block received. showTypeTwo re-renders the table from it; before the first reply
     * it is null and the table gets no rows.
     */
    var datas : ChannelData?=null
    /**
     * Label from the "name" extra; it is shown in avatar_btn and sent as leftName to the area
     * drill-down.
     */
    var name : String?=null
    /**
     * Rows of the area table (type 1) only. showTodayExcel clears it on every call, so after the
     * business-type or pay-type tab is shown it is empty, and onItemOnclis forwards whatever it
     * holds as locationDatas.
     */
    var shopListDatas: ArrayList<ExcelTwoBean>?= ArrayList()
    /**
     * Mode switch compared against "0" in initData, in the refresh listener and in showHomeData.
     */
    var isCurrent: String?=null
    /**
     * Built on the first tap of the date label and reused for later taps.
     */
    var mDialogDay: TimePickerDialog? = null

    /**
     * Converts the picked time with CommonUtils.getDateToString and triggers a refresh. In daily
     * mode that refresh sends the new date; in real-time mode date is not part of the request.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).autoRefresh()
    }

    /**
     * Created on first access, which happens in the init block, so the presenter exists as soon as
     * the activity object does.
     */
    val mPresenter: BusinessCurrentChannelPresenter by lazy { BusinessCurrentChannelPresenter() }

    /**
     * The layout must be inflated into contentView before initData and initListener run, because
     * both look up views through it.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_current_channel, null)
        initData()
        initListener()
        return contentView
    }

    /**
     * Reads the four extras, shows the name and starts a refresh, then switches between the today
     * and current panels and sets the title to match the mode.
     */
    fun initData(){
        bucode = intent?.getStringExtra("bucode")
        isCurrent = intent?.getStringExtra("isCurrent")
        name = intent?.getStringExtra("name")
        date = intent?.getStringExtra("date")
        contentView.findViewById<TextView>(R.id.avatar_btn).text = name
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).autoRefresh()
        // Only the exact string "0" selects the real-time panel; a missing extra gives the daily
        // one.
        if(isCurrent == "0"){
            contentView.findViewById<View>(R.id.today_part1).visibility= View.GONE
            contentView.findViewById<View>(R.id.current_part1).visibility= View.VISIBLE
            title_name_tv.text="实时-销售渠道-整体"
        }else{
            contentView.findViewById<View>(R.id.today_part1).visibility= View.VISIBLE
            contentView.findViewById<View>(R.id.current_part1).visibility= View.GONE
            title_name_tv.text="日报-销售渠道-整体"
        }

    }

    fun initListener(){
        // Tapping the date label opens a year-month-day picker whose result comes back through
        // onDateSet. The safe call skips this listener if the layout has no today_year view.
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
            // The dialog is shown as a fragment with the tag "day" on the activity's
            // supportFragmentManager.
            mDialogDay?.show(supportFragmentManager, "day")
        }

        // Each pull or autoRefresh reads the user from SPManager again and picks the request by
        // mode. showHomeData and showError end the refresh animation.
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshlayout: RefreshLayout) {
                if(isCurrent == "0"){
                    val user = SPManager.getInstance().getUser()
                    // The real-time request takes no date.
                    mPresenter.requestData(bucode, user)
                }else{
                    val user = SPManager.getInstance().getUser()
                    // The daily request sends date, which is the intent's value until a date is
                    // picked and may be null.
                    mPresenter.requestTodayData(bucode, user,date)
                }

            }
        })

        // The two today buttons switch between part2 and part3 through showType.
        contentView.findViewById<TextView>(R.id.today_button_one)?.setOnClickListener {
            showType(0)
        }

        contentView.findViewById<TextView>(R.id.today_button_two)?.setOnClickListener {
            showType(1)
        }

        // The three channel buttons select the business-type, area and pay-type tables through
        // showTypeTwo.
        contentView.findViewById<TextView>(R.id.channel_button_one)?.setOnClickListener {
            showTypeTwo(0)
        }

        contentView.findViewById<TextView>(R.id.channel_button_two)?.setOnClickListener {
            showTypeTwo(1)
        }

        contentView.findViewById<TextView>(R.id.channel_button_three)?.setOnClickListener {
            showTypeTwo(2)
        }

    }




    /**
     * One adapter is shared by all three list views, and only the visible one has it set. The
     * header must be a RelativeLayout, or the cast throws when the adapter is first read. Because
     * the lazy block reads contentView, that first read must come after initContentView.
     */
    val mTodayAdapter: TodayChannelExcelAdapter by lazy {
        TodayChannelExcelAdapter(this, contentView.findViewById<View>(R.id.today_channel_head2) as RelativeLayout)
    }

    //设置同步滑动
    val mHeadListTouchLinstener =View.OnTouchListener  { v, event ->
        var todayview = contentView.findViewById<View>(R.id.today_channel_head2)
        // Each touch on the list or the head2 header is also fed to the header's horizontal scroll
        // container. Returning false leaves the event unconsumed, so the touched view still
        // handles it itself.
        var todayScroll = todayview.findViewById<ObserverHScrollViewIntercept>(R.id.channel_scroollContainter)
        todayScroll.onTouchEvent(event)
        false
    }
    /**
     * Same forwarding for the pay-type table, which uses head3 and its own scroll container.
     */
    val mThreeHeadListTouchLinstener =View.OnTouchListener  { v, event ->
        var todayview = contentView.findViewById<View>(R.id.today_channel_head3)
        var todayScroll = todayview.findViewById<ObserverHScrollViewIntercept>(R.id.channel2_scroollContainter)
        todayScroll.onTouchEvent(event)
        false
    }

    /**
     * Registers this activity with the presenter at construction time; onDestroy detaches it
     * again.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }
    /**
     * Ends the refresh and shows the content, caches the data block, fills the summary for the
     * current mode, then fills the channel rows, resets the tabs, and rebuilds the pie chart, the
     * table and the report fragment.
     */
    override fun showHomeData(data: ChannelBean?) {
        // A "NODATA" reply shows a toast. Rendering stops when no data block came, and otherwise
        // carries on, so the null-check rules below still apply to it.
        if (data?.message == "NODATA") {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
            // A "NODATA" reply that still carries a data block falls through and is rendered like
            // any other.
            if (data?.data == null) {
                contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).finishRefresh()
                return
            }
        }

        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).finishRefresh()
        contentView.findViewById<FrameLayout>(R.id.channel_content_all).visibility = View.VISIBLE

        // Cached before any rendering, so showTypeTwo and the tab buttons use this reply from now
        // on.
        datas = data?.data
        if (isCurrent == "0") {
            // Safe calls on the lookups skip views missing from the layout; a null value clears
            // the text.
            contentView.findViewById<TextView>(R.id.ljxs_number)?.text = data?.data?.channelSaleValue?.value
            contentView.findViewById<TextView>(R.id.xsje)?.text = data?.data?.o2oSaleValues?.value
            contentView.findViewById<TextView>(R.id.xxje)?.text = data?.data?.offlineSaleValue?.value
            contentView.findViewById<TextView>(R.id.xskl)?.text = data?.data?.o2oTrafficQty?.value
            contentView.findViewById<TextView>(R.id.xxkl)?.text = data?.data?.offlineTrafficQty?.value
            contentView.findViewById<TextView>(R.id.xskdj)?.text = data?.data?.o2oTrafficValue?.value
            contentView.findViewById<TextView>(R.id.xxkdj)?.text = data?.data?.offlineTrafficValue?.value
            // The two !! operators make this branch require a non-null reply and a non-null
            // channelBudgetPercent object, though its value may still be null.
            val num = data!!.data?.channelBudgetPercent!!.value
            val value: String
            // Strips the last character when the text contains "%": "85.3%" becomes "85.3", while
            // null or "--" becomes "0".
            if (num != null) {
                //进行数据切割
                if (num.contains("%")) {
                    value = num.substring(0, num.length - 1)
                } else {
                    value = "0"
                }
            } else {
                value = "0"
            }
            // The bar takes the stripped number as a string, and the label adds the sign back, for
            // example "85.3%" or "0%".
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.channel_xsje_pb)?.setProgress(value)
            contentView.findViewById<TextView>(R.id.channel_xsje_pb_num)?.text = "$value%"
            //数据更新时间
            contentView.findViewById<TextView>(R.id.channel_updateTime)?.text = "数据更新时间\n" + data.data?.dataUpdateTime
        } else {
            //今日
            contentView.findViewById<TextView>(R.id.today_chanel_xsjr)?.text = data?.data?.o2oSaleValues?.value//销售金额
            // Daily mode fills the online sales, margin, traffic and per-customer values first,
            // then the same-store rows.
            contentView.findViewById<TextView>(R.id.today_chanel_xsml)?.text = data?.data?.o2oSaleMargin?.value//销售毛利
            contentView.findViewById<TextView>(R.id.today_channel_tg_title)?.text = data?.data?.o2oTrafficQty?.value

            contentView.findViewById<TextView>(R.id.today_channel_pfxs)?.text = data?.data?.o2oTrafficValue?.value

            //同店增长
            CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_chanel_tdzz_img),
                    contentView.findViewById<TextView>(R.id.today_chanel_tdzz), data?.data?.o2oSaleValueSameStore?.value)//同店销售

            // showInfoImg is called with an image and a text view, or with a text view only, and
            // gets the same-store value for each pair.
            CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_channel_tdzz2_img),
                    contentView.findViewById<TextView>(R.id.today_channel_tdzz2), data?.data?.o2oSaleMarginSameStore?.value)//同店毛利
            CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_chanel_xxtdzz_img),
                    contentView.findViewById<TextView>(R.id.today_chanel_xxtdzz), data?.data?.offlineSaleValueSameStore?.value)//线下销售同店
            CommonUtils.showInfoImg(contentView.findViewById<ImageView>(R.id.today_chanel_tdzz2_img),
                    contentView.findViewById<TextView>(R.id.today_chanel_tdzz2), data?.data?.offlineSaleMarginSameStore?.value)//线下毛利同店
            //同店客流量
            CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_o2o_title), data?.data?.o2oTrafficQtySameStore?.value)
            //同店客单价
            CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_zb3), data?.data?.o2oTrafficValueSameStore?.value)
            // The offline traffic and per-customer same-store values use the text-only form.
            CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_o2o_title2), data?.data?.offlineTrafficQtySameStore?.value)
            CommonUtils.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_zb32), data?.data?.offlineTrafficValueSameStore?.value)
            //线下
            contentView.findViewById<TextView>(R.id.today_chanel_xxjr)?.text = data?.data?.offlineSaleValue?.value
            // Offline sales, margin, traffic and per-customer values go into the second column of
            // views.
            contentView.findViewById<TextView>(R.id.today_chanel_xxml)?.text = data?.data?.offlineSaleMargin?.value
            contentView.findViewById<TextView>(R.id.today_channel_tg_title2)?.text = data?.data?.offlineTrafficQty?.value
            contentView.findViewById<TextView>(R.id.today_channel_pfxs2)?.text = data?.data?.offlineTrafficValue?.value

            //日期
            contentView.findViewById<TextView>(R.id.today_year)?.text = data?.data?.date?.selectDate
            // The selected date and the comparison date from the reply's date block fill the date
            // labels.
            contentView.findViewById<TextView>(R.id.today_last_year)?.text = data?.data?.date?.wYearAgoDate
            // Builds a label such as "12周 " followed by the day name. A missing date block gives
            // the text "null周 null", because the template prints null values as "null".
            contentView.findViewById<TextView>(R.id.today_time)?.text = "${data?.data?.date?.week}周 ${data?.data?.date?.dayNameOfWeek}"


            val num1 = data!!.data?.o2oSaleValueBudgetPercent!!.value
            // Same stripping as in real-time mode. The label below differs: a raw "--" keeps the
            // bar at "0" but shows "--" as the text, while "92%" gives the bar "92" and the label
            // "92%".
            val value: String = if (num1 != null) {
                //进行数据切割
                if (num1.contains("%")) {
                    num1.substring(0, num1.length - 1)
                } else {
                    "0"
                }
            } else {
                "0"
            }

            // Unlike the lines above, these lookups have no safe call, so the layout must contain
            // each of these ids.
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb).setProgress(value)
            if (data.data?.o2oSaleValueBudgetPercent?.value?.equals("--") == true) {
                contentView.findViewById<TextView>(R.id.today_chanel_pb_num).text = "${data.data?.o2oSaleValueBudgetPercent!!.value}"
            } else {
                contentView.findViewById<TextView>(R.id.today_chanel_pb_num).text = "$value%"
            }


            // The sales-margin budget percent follows the same rule; its object must be non-null
            // because of the !!.
            val num2 = data.data?.o2oSaleMarginBudgetPercent!!.value
            val value2 = if (num2 != null) {
                //进行数据切割
                if (num2.contains("%")) {
                    num2.substring(0, num2.length - 1)
                } else {
                    "0"
                }
            } else {
                "0"
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb21).setProgress(value2)
            if (data.data?.o2oSaleMarginBudgetPercent?.value?.equals("--") == true) {
                contentView.findViewById<TextView>(R.id.today_chanel_pb21_num).text = "${data.data?.o2oSaleMarginBudgetPercent!!.value}"
            } else {
                contentView.findViewById<TextView>(R.id.today_chanel_pb21_num).text = "$value2%"
            }


            // The offline sales budget percent follows the same rule, with "--" kept as the label
            // text.
            val num3 = data.data?.offlineSaleValueBudgetPercent!!.value
            val value3 = if (num3 != null) {
                //进行数据切割
                if (num3.contains("%")) {
                    num3.substring(0, num3.length - 1)
                } else {
                    "0"
                }
            } else {
                "0"
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_xxpb).setProgress(value3)

            if (data.data?.offlineSaleValueBudgetPercent?.value?.equals("--") == true) {
                contentView.findViewById<TextView>(R.id.today_chanel_xxpb_num).text = "${data.data?.offlineSaleValueBudgetPercent!!.value}"
            } else {
                contentView.findViewById<TextView>(R.id.today_chanel_xxpb_num).text = "$value3%"

            }

            // The offline margin budget percent follows the same rule.
            val num4 = data.data?.offlineSaleMarginBudgetPercent!!.value
            val value4 = if (num4 != null) {
                //进行数据切割
                if (num4.contains("%")) {
                    num4.substring(0, num4.length - 1)
                } else {
                    "0"
                }
            } else {
                "0"
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb2).setProgress(value4)
            if (data.data?.offlineSaleMarginBudgetPercent?.value?.equals("--") == true) {
                contentView.findViewById<TextView>(R.id.today_chanel_pb2_num).text = "${data.data?.offlineSaleMarginBudgetPercent!!.value}"
            } else {
                contentView.findViewById<TextView>(R.id.today_chanel_pb2_num).text = "$value4%"
            }
        }

        //自助收银
        contentView.findViewById<TextView>(R.id.selfCashRegister3).text = data.data?.saleForWjapp?.atv
        contentView.findViewById<TextView>(R.id.selfCashRegister2).text = data.data?.saleForWjapp?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.selfCashRegister).text = data.data?.saleForWjapp?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.selfCashRegister4).text = data.data?.saleForWjapp?.shopQty
        //刷脸购物
        contentView.findViewById<TextView>(R.id.facePurchasing3).text = data.data?.saleForApplets?.atv
        contentView.findViewById<TextView>(R.id.facePurchasing2).text = data.data?.saleForApplets?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.facePurchasing).text = data.data?.saleForApplets?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.facePurchasing4).text = data.data?.saleForApplets?.shopQty
        //小程序购物
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing3).text = data.data?.saleForOfficial?.atv
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing2).text = data.data?.saleForOfficial?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing).text = data.data?.saleForOfficial?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing4).text = data.data?.saleForOfficial?.shopQty
        //APP购物
        contentView.findViewById<TextView>(R.id.crvAppPurchasing3).text = data.data?.saleForJD?.atv
        contentView.findViewById<TextView>(R.id.crvAppPurchasing2).text = data.data?.saleForJD?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.crvAppPurchasing).text = data.data?.saleForJD?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.crvAppPurchasing4).text = data.data?.saleForJD?.shopQty
        //o2o
        contentView.findViewById<TextView>(R.id.o2oCrvApp3).text = data.data?.saleForMT?.atv
        contentView.findViewById<TextView>(R.id.o2oCrvApp2).text = data.data?.saleForMT?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.o2oCrvApp).text = data.data?.saleForMT?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.o2oCrvApp4).text = data.data?.saleForMT?.shopQty
        // The saleForElme values go into the o2oJDArrives views.
        contentView.findViewById<TextView>(R.id.o2oJDArrives3).text = data.data?.saleForElme?.atv
        contentView.findViewById<TextView>(R.id.o2oJDArrives2).text = data.data?.saleForElme?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.o2oJDArrives).text = data.data?.saleForElme?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.o2oJDArrives4).text = data.data?.saleForElme?.shopQty
        //多点收银
        contentView.findViewById<TextView>(R.id.md3).text = data.data?.saleForPos?.atv
        contentView.findViewById<TextView>(R.id.md2).text = data.data?.saleForPos?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.md).text = data.data?.saleForPos?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.md4).text = data.data?.saleForPos?.shopQty
        //自助会员
        contentView.findViewById<TextView>(R.id.zz3).text = data.data?.saleForSelf?.atv
        contentView.findViewById<TextView>(R.id.zz2).text = data.data?.saleForSelf?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.zz).text = data.data?.saleForSelf?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.zz4).text = data.data?.saleForSelf?.shopQty
        //收银两分离
        contentView.findViewById<TextView>(R.id.slg3).text = data.data?.saleForFace?.atv
        contentView.findViewById<TextView>(R.id.slg2).text = data.data?.saleForFace?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.slg).text = data.data?.saleForFace?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.slg4).text = data.data?.saleForFace?.shopQty
        //团购清结算
        contentView.findViewById<TextView>(R.id.tg3).text = data.data?.saleForGroup?.atv
        contentView.findViewById<TextView>(R.id.tg2).text = data.data?.saleForGroup?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.tg).text = data.data?.saleForGroup?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.tg4).text = data.data?.saleForGroup?.shopQty
        //批发
        contentView.findViewById<TextView>(R.id.pf3).text = data.data?.saleForB2b?.atv
        contentView.findViewById<TextView>(R.id.pf2).text = data.data?.saleForB2b?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.pf).text = data.data?.saleForB2b?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.pf4).text = data.data?.saleForB2b?.shopQty
        // Every new reply resets both tab groups to their first tab, whatever the user picked
        // before.
        showType(0)
        showTypeTwo(0)

        // The labels of the holiday-style block are rewritten on every reply to show the
        // sales-channel pie, and its first button is marked as selected.
        contentView.findViewById<TextView>(R.id.hoildays_btn1).text = "销售渠道"
        contentView.findViewById<TextView>(R.id.channel_button_one).text = "业态"
        contentView.findViewById<TextView>(R.id.channel_button_two).text = "营运区"
        contentView.findViewById<TextView>(R.id.channel_button_three).text = "支付方式"
        CommonUtils.showOnclickStatus(contentView.findViewById(R.id.hoildays_btn1))
        contentView.findViewById<TextView>(R.id.hoildays_title).text = "· 销售渠道交易笔数占比 ·"
        // The hint under the pie title is made visible on every reply.
        contentView.findViewById<TextView>(R.id.hoildays_hint).visibility = View.VISIBLE
        /**
         * 处理饼状图
         */
        showTodayBizView(data.data?.trafficQtyPie)
        //执行表格
        showTodayExcel(data.data, 0)
        // This runs after showType(0) above, so part2 ends hidden, and part3, which showType(0)
        // hid, stays hidden.
        contentView.findViewById<View>(R.id.part2)?.visibility = View.GONE
        // Builds a new report fragment for each reply. Its "params" list holds two entries, the
        // online table first and the offline table second, and either may be null.
        val businessFragment = SellChannelReportFragment()
        val bundle = Bundle()
        val arrayList = arrayListOf<ChannelTabBean?>()
        arrayList.add(data.data?.o2oChannelTable)
        arrayList.add(data.data?.offlineChannelTable)
        bundle.putParcelableArrayList("params", arrayList)
        businessFragment.arguments = bundle
        // The fragment replaces whatever is in fl_content. commitAllowingStateLoss does not throw
        // when the activity state is already saved, so this change may be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, businessFragment).commitAllowingStateLoss()
    }

    // 显示业态，营运区，支付方式
    fun showTypeTwo(type: Int) {
        // Marks the chosen button as selected, dims the other two, sets the table title and
        // re-renders from the cached datas. Values other than 0, 1 and 2 change nothing.
        when (type) {
            0 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.channel_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_three))
                val titleView = contentView.findViewById<TextView>(R.id.today_channel_title)
                titleView.text = "· 业态渠道销售 ·"
                // Only tabs 0 and 1 rename head2's first column; tab 2 shows head3 instead, so
                // head2's label is left as it was.
                val head2 = contentView.findViewById<View>(R.id.today_channel_head2)
                head2?.let {
                    val head2Title = head2.findViewById<TextView>(R.id.textView1)
                    head2Title?.let {
                        head2Title.text = "业态"
                    }
                }
                showTodayExcel(datas, 0) // 业态渠道
            }
            1 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.channel_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_three))
                val titleView = contentView.findViewById<TextView>(R.id.today_channel_title)
                titleView.text = "· 营运区渠道销售 ·"
                val head2 = contentView.findViewById<View>(R.id.today_channel_head2)
                head2?.let {
                    val head2Title = head2.findViewById<TextView>(R.id.textView1)
                    head2Title?.let {
                        head2Title.text = "营运区"
                    }
                }
                showTodayExcel(datas, 1) // 营运区渠道
            }
            2 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.channel_button_three))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_two))
                val titleView = contentView.findViewById<TextView>(R.id.today_channel_title)
                titleView.text = "· 支付方式 ·"
                // Pay types use the second header and list, chosen inside showTodayExcel.
                showTodayExcel(datas, 2) // 支付方式
            }
        }
    }



    // Fills the today table for the chosen tab (0: business type, 1: area, 2: pay type)
    // and shows the matching header and list view.
    fun showTodayExcel(data: ChannelData?, type: Int) {
        // A new row list on each call, so rows from an earlier tab are never mixed in.
        val excelDatas = ArrayList<ExcelTwoBean>()
        // Cleared on every call but refilled only by the area branch.
        shopListDatas?.clear()

        when (type) {
            0 -> {
                // The ExcelTwoBean fields serve as column slots and their names do not describe
                // what they hold: lsje gets the online sales, stl the online traffic, sdkl the
                // online per-customer value, kdj the offline sales, xsje the offline traffic and
                // xxje the offline per-customer value.
                data?.bizTypeTable?.body?.forEach {
                    val bean = ExcelTwoBean()
                    bean.name = it.dimName
                    bean.id = it.dimCode
                    bean.lsje = it.o2oSaleValue
                    bean.stl = it.o2oTrafficQty
                    bean.sdkl = it.o2oTrafficValue
                    bean.kdj = it.offlineSaleValue
                    bean.xsje = it.offlineTrafficQty
                    bean.xxje = it.offlineTrafficValue
                    excelDatas.add(bean)
                }
                // Shows head2 and the first list and hides the other header and lists.
                contentView.find<View>(R.id.today_channel_head2).visibility = View.VISIBLE
                contentView.find<View>(R.id.today_channel_head3).visibility = View.GONE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView).visibility = View.VISIBLE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView2).visibility = View.GONE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView3).visibility = View.GONE

                // The minimum height is 140 pixels per row, for example 5 rows give 700.
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView).minimumHeight = excelDatas.size * (140)
                // Pull gestures are turned off on the inner list; refreshing is done by the outer
                // SmartRefreshLayout.
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView).mode = PullToRefreshBase.Mode.DISABLED
                // The adapter and touch listener go on the ListView wrapped by the pull-to-refresh
                // widget.
                var listView: ListView? = contentView.find<PullToRefreshListView>(R.id.today_channel_listView).refreshableView
                contentView.find<View>(R.id.today_channel_head2).isFocusable = true
                contentView.find<View>(R.id.today_channel_head2).isClickable = true
                // Touches on the header go to the same forwarder as touches on the list, so both
                // drive the header's horizontal scroller.
                contentView.find<View>(R.id.today_channel_head2).setOnTouchListener(mHeadListTouchLinstener)
                // The "more" display is on for the business-type and area tables and off for pay
                // types.
                mTodayAdapter?.setMoreShow(true)

                mTodayAdapter?.setData(excelDatas, 0)
                // Registers this activity so that row taps reach onItemOnclis.
                mTodayAdapter?.excelOnclick(this)
                listView?.setOnTouchListener(mHeadListTouchLinstener)
                listView?.adapter = mTodayAdapter
            }
            1 -> {
                // Area rows use the same slot mapping as business-type rows, and each row is also
                // added to shopListDatas.
                data?.areaTable?.body?.forEach {
                    val bean = ExcelTwoBean()
                    bean.name = it.dimName
                    bean.id = it.dimCode
                    bean.lsje = it.o2oSaleValue
                    bean.stl = it.o2oTrafficQty
                    bean.sdkl = it.o2oTrafficValue
                    bean.kdj = it.offlineSaleValue
                    bean.xsje = it.offlineTrafficQty
                    bean.xxje = it.offlineTrafficValue
                    excelDatas.add(bean)
                    shopListDatas?.add(bean)
                }
                contentView.find<View>(R.id.today_channel_head2).visibility = View.VISIBLE
                contentView.find<View>(R.id.today_channel_head3).visibility = View.GONE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView2).visibility = View.VISIBLE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView3).visibility = View.GONE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView).visibility = View.GONE

                contentView.find<PullToRefreshListView>(R.id.today_channel_listView2).minimumHeight = excelDatas.size * (140)
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView2).mode = PullToRefreshBase.Mode.DISABLED
                var listView: ListView? = contentView.find<PullToRefreshListView>(R.id.today_channel_listView2).refreshableView
                contentView.find<View>(R.id.today_channel_head2).isFocusable = true
                contentView.find<View>(R.id.today_channel_head2).isClickable = true
                contentView.find<View>(R.id.today_channel_head2).setOnTouchListener(mHeadListTouchLinstener)
                mTodayAdapter?.setData(excelDatas, 1)
                mTodayAdapter?.setMoreShow(true)
                mTodayAdapter?.excelOnclick(this)
                listView?.setOnTouchListener(mHeadListTouchLinstener)
                listView?.adapter = mTodayAdapter
            }
            // Pay-type rows use four slots only: the name, lsje for payQty, stl for payValue and
            // sdkl for payValueRatio. The id slot stays unset.
            2 -> {
                data?.payTypeTable?.body?.forEach {
                    val bean = ExcelTwoBean()
                    bean.name = it.mapPayName
                    bean.lsje = it.payQty
                    bean.stl = it.payValue
                    bean.sdkl = it.payValueRatio
                    excelDatas.add(bean)
                }
                contentView.find<View>(R.id.today_channel_head2).visibility = View.GONE
                contentView.find<View>(R.id.today_channel_head3).visibility = View.VISIBLE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView3).visibility = View.VISIBLE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView2).visibility = View.GONE
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView).visibility = View.GONE

                contentView.find<PullToRefreshListView>(R.id.today_channel_listView3).minimumHeight = excelDatas.size * (140)
                contentView.find<PullToRefreshListView>(R.id.today_channel_listView3).mode = PullToRefreshBase.Mode.DISABLED
                var listView: ListView? = contentView.find<PullToRefreshListView>(R.id.today_channel_listView3).refreshableView
                contentView.find<View>(R.id.today_channel_head3).isFocusable = true
                contentView.find<View>(R.id.today_channel_head3).isClickable = true
                // The pay-type table is wired to head3 and its own touch forwarder, so head3
                // scrolls with the third list.
                contentView.find<View>(R.id.today_channel_head3).setOnTouchListener(mThreeHeadListTouchLinstener)
                mTodayAdapter?.setData(excelDatas, 2)
                mTodayAdapter!!.setMoreShow(false)
                listView?.setOnTouchListener(mThreeHeadListTouchLinstener)
                listView?.adapter = mTodayAdapter
            }
        }
    }

  /**
   * Inflates a new pie chart layout, ties its legend scroller to the page's outer scroll view and
   * puts it in place of whatever hoildays_fragment_layout held. It then turns each pie entry into
   * a BUDataValueBean of text and value and passes them to CommonUtils to build and show the
   * chart. A null pie block gives an empty list.
   */
  @SuppressLint("InflateParams")
  fun showTodayBizView(payTypeTable: TrafficQtyPie?) {
    val mContext = this
    bizView = LayoutInflater.from(mContext)
        .inflate(R.layout.pie_chart_layout, null)
    bizView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
    // The elvis throws when the inflated layout lacks this view, so the three views looked up here
    // must exist in pie_chart_layout.
    val pieChartNameItemSV = bizView?.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv)
        ?: throw TypeCastException("null cannot be cast to non-null type cn.com.britevel.cre.wjbi.weight.InnerScrollView")
    // The scroll view is looked up through the activity's findViewById, not through contentView.
    pieChartNameItemSV.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
    pieChartNameItemSV.visibility = View.VISIBLE
    val pieChartLayout = bizView?.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout)
        ?: throw TypeCastException("null cannot be cast to non-null type android.widget.LinearLayout")
    val pieChart = bizView?.findViewById<PieChart>(R.id.pie_chart)
        ?: throw TypeCastException("null cannot be cast to non-null type com.github.mikephil.charting.charts.PieChart")

    // Removing the old children first keeps repeated replies from stacking charts in the
    // container.
    contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
    contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(bizView, 0)
    val bizViewDatas = ArrayList<BUDataValueBean>()
    val bizViewNameList = ArrayList<String>()
    payTypeTable?.data?.forEach {
      bizViewDatas.add(BUDataValueBean().apply {
        bu_name = it.text
        value = it.value
      })
    }

    // getPieData also receives the legend layout, along with the converted entries.
    val pieData = CommonUtils.getPieData(mContext, pieChartLayout, bizViewDatas)
    CommonUtils.showPieChart(pieChart, pieData)
  }

  override fun showError(errorMsg: String, errorCode: Int) {
    // Ends the pull-to-refresh and hides the content, so stale data is not shown after an error;
    // the next response shows it again.
    contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).finishRefresh()
    // Hiding the container keeps stale figures out of view; the next showHomeData call makes it
    // visible again.
    contentView.findViewById<FrameLayout>(R.id.channel_content_all).visibility = View.GONE
    toast(errorMsg)
  }

  /**
   * Type 0 selects the first today button and shows part2; type 1 selects the second and shows
   * part3. Other values change nothing.
   */
  fun showType(type: Int) {
    when (type) {
      0 -> {
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_one))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_two))
        contentView.findViewById<View>(R.id.part2).visibility = View.VISIBLE
        contentView.findViewById<View>(R.id.part3).visibility = View.GONE
      }
      1 -> {
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_two))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_one))
        contentView.findViewById<View>(R.id.part3).visibility = View.VISIBLE
        contentView.findViewById<View>(R.id.part2).visibility = View.GONE
      }
    }
  }


  /**
   * In the base title bar only the name, comment and home items are shown; share, collection,
   * screening, finish and menu are hidden.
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

  /**
   * Receives taps from the shared adapter with the tab type it was filled for. Type 0 opens the
   * business-type drill-down and type 1 the area drill-down; type 2 and null start nothing.
   * position must lie within data.
   */
  override fun onItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
    when (type) {
      0 -> {
        // The name joins the current header text and the row name, so "A" and "B" give "A-B". The
        // row id is sent as bizType.
        startActivity<BusinessCurrentFormatChannelActivity>(
            "bucode" to bucode,
            "name" to contentView.findViewById<TextView>(R.id.avatar_btn).text.toString() + "-" + data[position].name,
            "bizType" to data[position].id,
            "isCurrent" to isCurrent,
            "date" to date

        )
      }
      1 -> {
        // The area screen gets the row name and the original name separately, the row id as
        // areaCode, and the rows from the last area render as locationDatas.
        startActivity<BusinessCurrentAreaChannelActivity>(
            "bucode" to bucode,
            "name" to data[position].name,
            "leftName" to name,
            "areaCode" to data[position].id,
            "isCurrent" to isCurrent,
            "date" to date,
            "locationDatas" to shopListDatas
        )
      }
    }
  }
}
