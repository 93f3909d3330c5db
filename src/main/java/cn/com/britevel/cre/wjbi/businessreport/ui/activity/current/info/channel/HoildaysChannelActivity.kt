/*
 * Shows a holiday sales-channel report: summary figures, a pie chart, a table and an embedded
 * SellChannelReportFragment. A pull or autoRefresh on channel_refreshLayout asks
 * HoildaysChannelPresenter for data, and the presenter answers through showChannelData or
 * showError. showChannelData keeps the bean in datas and renders it; the two tab buttons then
 * rebuild the table from datas, switching todayType between business-type rows (0) and area rows
 * (1) without a new request. drType ("0" cumulative, "1" single day) and date go with every
 * request. Constant.AUTHLEVEL.hoildayTye picks the colors, icons, titles and fragment argument.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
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
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelData
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelTabBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.area.HoildaysChannelAreaActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.format.HoildaysChannelFormatActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.SellChannelReportFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.SystemUtils
import cn.com.britevel.cre.wjbi.utils.UIUtils
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.ObserverHScrollView
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

import org.jetbrains.anko.startActivity

class HoildaysChannelActivity : BaseActivity(), OnDateSetListener, HoildayExcelTwoAdapter.excelOnclicks, HoildaysChannelContract.View {
    /**
     * Created on first use. The init block below attaches this activity to it and onDestroy
     * detaches it, so attach and detach bracket the activity's life.
     */
    val mPresenter by lazy { HoildaysChannelPresenter() }

    /**
     * Built on first access, which happens in showHoildayExcel, so contentView must already be
     * inflated. It receives the channel_head2 header layout. One instance serves both tabs, and
     * setData swaps its rows and type on each rebuild.
     */
    val mHoildayAdapter by lazy {
        HoildayExcelTwoAdapter(this, contentView.findViewById<View>(R.id.channel_head2) as RelativeLayout)
    }
    /**
     * Passes every touch it receives on to the horizontal scroller inside channel_head2 and
     * returns false, so the touched view still handles the event itself. It is set on the header
     * and on the visible list, so a horizontal drag on either also drives the header scroller.
     */
    val mMonthHeastTouchLinstener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            val headSrcrollView = contentView.findViewById<View>(R.id.channel_head2).findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
            headSrcrollView.onTouchEvent(event)
            return false
        }
    }

    /**
     * Runs at construction, before any lifecycle callback. The presenter therefore holds the view
     * before initData triggers the first refresh.
     */
    init {
        mPresenter.attachView(this)
    }

    /**
     * Pairs with the attach in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /**
     * Assigned only in initContentView. Every view lookup in this class goes through it, so
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var contentView: View
    /**
     * The date sent with each request. It starts as the "date" extra, is replaced by a date chosen
     * in the picker, and is reset to ljTime when the cumulative button is pressed.
     */
    var date: String? = null
    /**
     * Keeps the starting date from the intent so the cumulative mode can always go back to it.
     */
    var ljTime: String? = null
    /**
     * Sent only by requestChannelData (when from is 0). It must be non-null for a table row to
     * open a drill-down screen.
     */
    var buCode: String? = null
    /**
     * The last bean delivered to showChannelData. The tab buttons rebuild the table from it, and
     * it stays null until the first successful load.
     */
    var datas: ChannelBean? = null
    /**
     * Read from the "to" extra, which defaults to 0 when the extra is missing. Value 0 selects the
     * buCode request, the "营运区" labels and the adapter's more mode. Any other value, or null when
     * there is no intent, takes the other branch.
     */
    var from: Int? = null
    var name: String? = null
    /**
     * Table mode: 0 lists bizTypeTable rows, 1 lists areaTable rows. Every load resets it to 0.
     */
    var todayType = 0
    var dateDialog: ScreeningDateDialog? = null
    var bar_chart: BarChart? = null
    /**
     * Inflates the layout, then initData (which asks for the first refresh and applies showType),
     * then initListener. The inflated view is returned to BaseActivity.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_hoildays_channel, null)
        initData()
        initListener()
        return contentView
    }

    /**
     * Stops the refresh animation so the layout can be pulled again, and shows the message as a
     * toast. errorCode is ignored, and datas and the views keep the previous load's content.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).finishRefresh()
        val toast = Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Picks one of three themes. hoildayTye "1" uses the first, "2" or "4" uses the second, and
     * any other value, null included, falls to the else branch. The ImageView and TextView lookups
     * use !!, so each of those ids must exist in the layout; the channel_head2 lookups use ?. and
     * are skipped when missing.
     */
    fun showType() {
        if (Constant.AUTHLEVEL.hoildayTye == "1") {
            contentView.findViewById<TextView>(R.id.hoildays_xsje)!!.setTextColor(resources.getColor(R.color.fd6f47))
            contentView.findViewById<TextView>(R.id.hoildays_mle)!!.setTextColor(resources.getColor(R.color.fd6f47))
            contentView.findViewById<TextView>(R.id.hoildays_mlv)!!.setTextColor(resources.getColor(R.color.fd6f47))
            contentView.findViewById<ImageView>(R.id.pos_img)!!.setImageDrawable(resources.getDrawable(R.drawable.pos))
            contentView.findViewById<ImageView>(R.id.sy_img)!!.setImageDrawable(resources.getDrawable(R.drawable.zizhushouyin))
            contentView.findViewById<ImageView>(R.id.slg_img)!!.setImageDrawable(resources.getDrawable(R.drawable.shualiango))
            contentView.findViewById<ImageView>(R.id.wj_img)!!.setImageDrawable(resources.getDrawable(R.drawable.wanji))
            contentView.findViewById<ImageView>(R.id.mt_img)!!.setImageDrawable(resources.getDrawable(R.drawable.meitua))
            contentView.findViewById<ImageView>(R.id.jd_img)!!.setImageDrawable(resources.getDrawable(R.drawable.jingdon))
            contentView.findViewById<ImageView>(R.id.xcx_img)!!.setImageDrawable(resources.getDrawable(R.drawable.xiaochengx))
            contentView.findViewById<ImageView>(R.id.smg_img)!!.setImageDrawable(resources.getDrawable(R.drawable.saomagou))
            contentView.findViewById<ImageView>(R.id.sx_img)!!.setImageDrawable(resources.getDrawable(R.drawable.shengxian))
            contentView.findViewById<ImageView>(R.id.tg_img)!!.setImageDrawable(resources.getDrawable(R.drawable.tuangou))
            contentView.findViewById<ImageView>(R.id.pf_img)!!.setImageDrawable(resources.getDrawable(R.drawable.pifa))
            contentView.findViewById<ImageView>(R.id.elm_img)!!.setImageDrawable(resources.getDrawable(R.drawable.cj_elem))
            title_name_tv.text = "春节-销售渠道"

            rl_title_root.setBackgroundResource(R.drawable.bg_top)
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.bg_low)

            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.f6eded))
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.F6AA96))
        } else if (Constant.AUTHLEVEL.hoildayTye == "2" || Constant.AUTHLEVEL.hoildayTye == "4") {
            contentView.findViewById<TextView>(R.id.hoildays_xsje)!!.setTextColor(resources.getColor(R.color.f60a47a))
            contentView.findViewById<TextView>(R.id.hoildays_mle)!!.setTextColor(resources.getColor(R.color.f60a47a))
            contentView.findViewById<TextView>(R.id.hoildays_mlv)!!.setTextColor(resources.getColor(R.color.f60a47a))
            contentView.findViewById<ImageView>(R.id.pos_img)!!.setImageDrawable(resources.getDrawable(R.drawable.greenpos))
            contentView.findViewById<ImageView>(R.id.sy_img)!!.setImageDrawable(resources.getDrawable(R.drawable.greenshouyin))
            contentView.findViewById<ImageView>(R.id.slg_img)!!.setImageDrawable(resources.getDrawable(R.drawable.greensaoma))
            contentView.findViewById<ImageView>(R.id.wj_img)!!.setImageDrawable(resources.getDrawable(R.drawable.greenwanjia))
            contentView.findViewById<ImageView>(R.id.mt_img)!!.setImageDrawable(resources.getDrawable(R.drawable.greentuan))
            contentView.findViewById<ImageView>(R.id.jd_img)!!.setImageDrawable(resources.getDrawable(R.drawable.greenjd))
            contentView.findViewById<ImageView>(R.id.xcx_img)!!.setImageDrawable(resources.getDrawable(R.drawable.greenxcx))
            contentView.findViewById<ImageView>(R.id.smg_img)!!.setImageDrawable(resources.getDrawable(R.drawable.greenapp))
            contentView.findViewById<ImageView>(R.id.sx_img)!!.setImageDrawable(resources.getDrawable(R.drawable.greendiancan))
            contentView.findViewById<ImageView>(R.id.tg_img)!!.setImageDrawable(resources.getDrawable(R.drawable.greentuangou))
            contentView.findViewById<ImageView>(R.id.pf_img)!!.setImageDrawable(resources.getDrawable(R.drawable.greenpifa))
            contentView.findViewById<ImageView>(R.id.elm_img)!!.setImageDrawable(resources.getDrawable(R.drawable.dw_elem))
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.ECF1E6))
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.bcda93))
            title_name_tv.text = "端午-销售渠道"

            rl_title_root.setBackgroundResource(R.drawable.dwbgkp_shang)
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.dwbgkp_xia)
        } else {
            contentView.findViewById<TextView>(R.id.hoildays_xsje)!!.setTextColor(resources.getColor(R.color.c0395e))
            contentView.findViewById<TextView>(R.id.hoildays_mle)!!.setTextColor(resources.getColor(R.color.c0395e))
            contentView.findViewById<TextView>(R.id.hoildays_mlv)!!.setTextColor(resources.getColor(R.color.c0395e))
            contentView.findViewById<ImageView>(R.id.pos_img)!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon1))
            contentView.findViewById<ImageView>(R.id.sy_img)!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon2))
            contentView.findViewById<ImageView>(R.id.slg_img)!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon3))
            contentView.findViewById<ImageView>(R.id.mt_img)!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon4))
            contentView.findViewById<ImageView>(R.id.jd_img)!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon5))
            contentView.findViewById<ImageView>(R.id.elm_img)!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon6))
            contentView.findViewById<ImageView>(R.id.wj_img)!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon7))
            contentView.findViewById<ImageView>(R.id.smg_img)!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon8))
            contentView.findViewById<ImageView>(R.id.xcx_img)!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon9))
            contentView.findViewById<ImageView>(R.id.sx_img)!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon9))
            contentView.findViewById<ImageView>(R.id.tg_img)!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon10))
            contentView.findViewById<ImageView>(R.id.pf_img)!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon11))
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.fdf0f4))
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.e8829e))
            title_name_tv.text = "中秋国庆-销售渠道"

            rl_title_root.setBackgroundResource(R.drawable.zq_zt_bg1)
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.zq_zt_bg2)
        }
    }

    /**
     * Presenter callback for a successful load. A "NODATA" message only raises a toast, and
     * rendering of issue.data still goes ahead after it.
     */
    override fun showChannelData(issue: ChannelBean) {
        if (issue.message == "NODATA") {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        // In cumulative mode the label shows the holiday name. In single-day mode it reads "日期 ▼",
        // and tapping it opens the date picker, because its click listener acts only when drType
        // is "1".
        if (drType == "0") {
            if (Constant.AUTHLEVEL.hoildayTye == "1") {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "春节"
            } else if (Constant.AUTHLEVEL.hoildayTye == "2" || Constant.AUTHLEVEL.hoildayTye == "4") {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "端午"
            } else {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "中秋国庆"
            }
        } else {
            contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "日期 ▼"
        }
        // Stored before rendering so a later tab click can rebuild the table without a request.
        datas = issue
        // Each load returns to the first tab. The button states set just below keep the buttons in
        // step with this value.
        todayType = 0
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).finishRefresh()
        contentView.findViewById<TextView>(R.id.channel_avatar_btn)?.text = name
        contentView.findViewById<TextView>(R.id.hoildays_btn1).text = "销售渠道"
        contentView.findViewById<TextView>(R.id.channel_btn1).text = "业态"
        // The second tab's label follows from: "营运区" for 0, "省区" otherwise. initListener uses the
        // same split for the section title.
        if (from != null && from == 0) {
            contentView.findViewById<TextView>(R.id.channel_btn2).text = "营运区"
        } else {
            contentView.findViewById<TextView>(R.id.channel_btn2).text = "省区"
        }
        contentView.findViewById<TextView>(R.id.hoildays_hint).visibility = View.VISIBLE
        contentView.findViewById<TextView>(R.id.hoildays_title).text = "·  销售渠道交易笔数占比  ·"
        contentView.findViewById<TextView>(R.id.channel_title2).text = "·  业态销售  ·"
        contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
        CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
        CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.channel_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_btn2))
        // Renders in this order: pie chart, table for tab 0, summary figures, then the embedded
        // fragment.
        showHoildayBmChart(issue.data)
        showHoildayExcel(issue.data, todayType)
        showMessage(issue.data)
        showSellOverview(issue)
    }

    /**
     * Builds a new fragment on every load and replaces whatever fl_content holds. The "holiday"
     * argument follows the same hoildayTye split as showType. commitAllowingStateLoss lets the
     * replace go through even if the response arrives after the activity's state was saved.
     */
    private fun showSellOverview(data: ChannelBean?) {
        val overview = SellChannelReportFragment()
        val params = Bundle()
        when {
            Constant.AUTHLEVEL.hoildayTye.equals("1") -> {
                params.putString("holiday", "new_year")
            }
            Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4") -> {
                params.putString("holiday", "dragon_boat")
            }
            else -> {
                params.putString("holiday", "national_day")
            }
        }
        // Always two entries, o2o first and offline second. An entry is null when the bean or its
        // table is missing, which the nullable element type allows.
        val channelTabBeans = ArrayList<ChannelTabBean?>()
        channelTabBeans.add(data?.data?.o2oChannelTable)
        channelTabBeans.add(data?.data?.offlineChannelTable)
        params.putParcelableArrayList("params", channelTabBeans)
        overview.arguments = params
        supportFragmentManager.beginTransaction().replace(
                R.id.fl_content, overview).commitAllowingStateLoss()
    }

    /**
     * Adapter row-click callback. type 0 opens the format screen, passing the row id as "bizType".
     * type 1 opens the area screen, passing it as "areaCode". Any other type, or null, does
     * nothing. Both screens also get the full row list, the current date and drType, and the name
     * text shown on channel_avatar_btn.
     */
    override fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
        if (type == 0) {
            // Without buCode the drill-down is refused with a toast instead of starting a screen.
            if (buCode != null) {
                val name = contentView.findViewById<TextView>(R.id.channel_avatar_btn)
                startActivity<HoildaysChannelFormatActivity>("position" to position, "data" to data, "date" to date,
                        "bucode" to buCode, "name" to name.text.toString(), "bizType" to data[position].id, "drType" to drType, "intentType" to 0)
            } else {
                val toast = Toast.makeText(this, "bucode数据有误", Toast.LENGTH_SHORT)
                toast.show()
            }
        } else if (type == 1) {
            if (buCode != null) {
                val name = contentView.findViewById<TextView>(R.id.channel_avatar_btn)
                startActivity<HoildaysChannelAreaActivity>("position" to position, "data" to data, "date" to date,
                        "bucode" to buCode, "name" to name.text.toString(), "areaCode" to data[position].id, "drType" to drType, "intentType" to 0)
            } else {
                val toast = Toast.makeText(this, "bucode数据有误", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Called from initContentView once contentView exists. drType starts at "0" (cumulative).
     * autoRefresh starts the first load, and showType applies the theme.
     */
    private fun initData() {
        date = intent?.getStringExtra("date")
        ljTime = date
        buCode = intent?.getStringExtra("bucode")
        name = intent?.getStringExtra("name")
        // The extra read here is "to"; a missing extra gives 0.
        from = intent?.getIntExtra("to", 0)
        drType = "0"
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).autoRefresh()
        showType()
    }

    /**
     * Fills the summary block from one ChannelData. In cumulative mode the time label joins
     * cFullDateS and fullDate around " 累计至 "; in single-day mode it shows fullDate alone.
     */
    fun showMessage(data: ChannelData) {
        contentView.findViewById<TextView>(R.id.hoildays_time)?.text = if (drType == "0") data.date.cFullDateS + " 累计至 " + data.date.fullDate else data.date.fullDate
        contentView.findViewById<TextView>(R.id.hoildays_xsje)?.text = data.netSales.value
        contentView.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.text = data.netSalesBudgetReached.value
        contentView.findViewById<TextView>(R.id.hoildays_mle)?.text = data.salesMargin.value
        contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num)?.text = data.salesMarginBudgetReached.value
        contentView.findViewById<TextView>(R.id.hoildays_mlv)?.text = data.salesMarginRate.value

        // The progress bar takes a plain number string, so one trailing "%" is stripped: "85.3%"
        // becomes "85.3". A value without "%", a missing value or a missing budget bean gives "0".
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb).setProgress(if (data.netSalesBudgetReached != null) (if (data.netSalesBudgetReached?.value?.contains("%") == true) data.netSalesBudgetReached?.value?.substring(0, data.netSalesBudgetReached?.value!!.length - 1) else "0") else "0")
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb).setProgress(if (data.salesMarginBudgetReached != null) (if (data.salesMarginBudgetReached?.value?.contains("%") == true) data.salesMarginBudgetReached?.value?.substring(0, data.salesMarginBudgetReached?.value!!.length - 1) else "0") else "0")

        // Six indicator pairs, each an arrow image plus a text. CommonUtils.showHoildaysInfoImg
        // receives the raw growth or difference string for each pair.
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img),
                contentView.findViewById<TextView>(R.id.hoildays_tdtb), data.netSaleSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img2),
                contentView.findViewById<TextView>(R.id.hoildays_tdtb2), data.netSaleSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img3),
                contentView.findViewById<TextView>(R.id.hoildays_tdtb3), data.salesMarginSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mle_tdtb_img),
                contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb), data.salesMarginSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mlv_tdtb_img),
                contentView.findViewById<TextView>(R.id.hoildays_mlv_tdtb), data.salesMarginSameStoreDiff.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mlv_tdtb2_img),
                contentView.findViewById<TextView>(R.id.hoildays_mlv_tdtb2), data.salesMarginBudgetDiff.value)

        // Every channel gets a value and a transaction-count text. Many Value beans are forced
        // with !! and every Amount bean is read directly, so a null bean here throws a
        // NullPointerException.
        contentView.findViewById<TextView>(R.id.pos_num)?.text = data.shopPosTranValue.value
        contentView.findViewById<TextView>(R.id.md_jybs_num)?.text = data.shopPosTranAmount.value

        contentView.findViewById<TextView>(R.id.zzsy_num)?.text = data.selfCashRegisterTranValue.value
        contentView.findViewById<TextView>(R.id.zzsy_jybs_num)?.text = data.selfCashRegisterTranAmount.value

        contentView.findViewById<TextView>(R.id.slg_num)?.text = data.facePurchasingTranValue!!.value
        contentView.findViewById<TextView>(R.id.slg_jybs_num)?.text = data.facePurchasingTranAmount.value

        contentView.findViewById<TextView>(R.id.wj_num)?.text = data.o2oCrvAppTranValue!!.value
        contentView.findViewById<TextView>(R.id.wj_jybs_num)?.text = data.o2oCrvAppTranAmount.value

        contentView.findViewById<TextView>(R.id.mt_num)?.text = data.o2oMeituanTranValue!!.value
        contentView.findViewById<TextView>(R.id.mt_jybs_num)?.text = data.o2oMeituanTranAmount.value

        contentView.findViewById<TextView>(R.id.jd_num)?.text = data.o2oJDArrivesTranValue!!.value
        contentView.findViewById<TextView>(R.id.jd_jybs_num)?.text = data.o2oJDArrivesTranAmount.value

        contentView.findViewById<TextView>(R.id.wx_num)?.text = data.smallProgramPurchasingTranValue!!.value
        contentView.findViewById<TextView>(R.id.wx_jybs_num)?.text = data.smallProgramPurchasingTranAmount.value

        contentView.findViewById<TextView>(R.id.sxdc_num)?.text = data.freshFoodOrderingTranValue!!.value
        contentView.findViewById<TextView>(R.id.sxdc_jybs_num)?.text = data.freshFoodOrderingTranAmount.value

        contentView.findViewById<TextView>(R.id.pf_num)?.text = data.wholesaleSalesTranValue!!.value
        contentView.findViewById<TextView>(R.id.pf_jybs_num)?.text = data.wholesaleSalesTranAmount.value

        contentView.findViewById<TextView>(R.id.tg_num)?.text = data.groupPurchaseTranValue!!.value
        contentView.findViewById<TextView>(R.id.tg_jybs_num)?.text = data.groupPurchaseTranAmount.value

        contentView.findViewById<TextView>(R.id.elm_num)?.text = data.hungryTranValue!!.value
        contentView.findViewById<TextView>(R.id.elm_jybs_num)?.text = data.hungryTranAmount.value

        contentView.findViewById<TextView>(R.id.smg_num)?.text = data.officialTranValue!!.value
        contentView.findViewById<TextView>(R.id.smg_jybs_num)?.text = data.officialTranAmount.value
    }

    /**
     * The pie chart layout inserted into hoildays_fragment_layout. It is replaced on each load.
     */
    var hoildayBm: View? = null
    /**
     * Inflates a fresh pie layout on every load. The container is emptied first so charts never
     * stack. The inner legend scroller is linked to channel_scrollViewContent as its parent scroll
     * view; that id is looked up on the activity rather than on contentView. Each
     * salesChannelPassengerFlow item becomes a legend entry, and a null list gives an empty chart.
     */
    fun showHoildayBmChart(data: ChannelData) {
        val inflater = LayoutInflater.from(this)
        hoildayBm = inflater.inflate(R.layout.pie_chart_layout, null)
        hoildayBm?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val mItemListView = hoildayBm?.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv) as InnerScrollView
        mItemListView.setParentScrollView(findViewById<ObservableScrollView>(R.id.channel_scrollViewContent))
        mItemListView.visibility = View.VISIBLE
        val mLegendItemsLayout = hoildayBm?.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = hoildayBm?.findViewById<PieChart>(R.id.pie_chart) as PieChart

        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayBm, 0)

        val bu_values = ArrayList<Any?>()
        val bu_dis = ArrayList<BUDataValueBean>()
        data.salesChannelPassengerFlow?.data?.forEach {
            val data2 = BUDataValueBean()
            data2.setBu_name(it.text)
            data2.setValue(it.value)
            bu_dis.add(data2)
            bu_values.add(it.value)
        }
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, mLegendItemsLayout, bu_dis))
    }

    /**
     * Converts one table of the bean into ExcelTwoBean rows and shows one of the two lists. The
     * columns map as passengerFlow to sdkl, netSales to sdxs, grossProfitRate to o2o, netInventory
     * to tgxs, inventoryDaysOfTurnover to ysdc and customerOrderPrice to kdj. The row id becomes
     * id. Any todayType other than 0 or 1 leaves listView null, so the adapter still gets an empty
     * list but is attached to no list.
     */
    fun showHoildayExcel(data: ChannelData, todayType: Int) {
        val listView: ListView?
        val mHoildayData = ArrayList<ExcelTwoBean>()
        when (todayType) {
            0 -> {
                data.bizTypeTable?.body?.forEach {
                    val exceldata = ExcelTwoBean()
                    exceldata.name = it.bizTypeName
                    exceldata.sdkl = it.passengerFlow
                    exceldata.sdxs = it.netSales
                    exceldata.o2o = it.grossProfitRate
                    exceldata.tgxs = it.netInventory
                    exceldata.ysdc = it.inventoryDaysOfTurnover
                    exceldata.kdj = it.customerOrderPrice
                    exceldata.id = it.bizType
                    mHoildayData.add(exceldata)
                }

                contentView.findViewById<PullToRefreshListView>(R.id.channel_listView).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.channel_listView2).visibility = View.GONE
                // The minimum height is 140 pixels per row, so 6 rows give 840.
                contentView.findViewById<PullToRefreshListView>(R.id.channel_listView).minimumHeight = mHoildayData.size * 140
                // Pull gestures on the list itself are switched off; refreshing happens only
                // through channel_refreshLayout.
                contentView.findViewById<PullToRefreshListView>(R.id.channel_listView).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.channel_listView).refreshableView
            }
            1 -> {
                data.areaTable?.body?.forEach {
                    val exceldata = ExcelTwoBean()
                    exceldata.name = it.areaName
                    exceldata.sdkl = it.passengerFlow
                    exceldata.sdxs = it.netSales
                    exceldata.o2o = it.grossProfitRate
                    exceldata.tgxs = it.netInventory
                    exceldata.ysdc = it.inventoryDaysOfTurnover
                    exceldata.kdj = it.customerOrderPrice
                    exceldata.id = it.areaCode
                    mHoildayData.add(exceldata)
                }
                // Mirrors tab 0: the area list is shown and the business-type list is hidden, so
                // only one list is visible at a time.
                contentView.findViewById<PullToRefreshListView>(R.id.channel_listView2).visibility = View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.channel_listView).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.channel_listView2).minimumHeight = mHoildayData.size * 140
                contentView.findViewById<PullToRefreshListView>(R.id.channel_listView2).mode = PullToRefreshBase.Mode.DISABLED
                listView = contentView.findViewById<PullToRefreshListView>(R.id.channel_listView2).refreshableView
            }
            else -> listView = null
        }
        // The header is made focusable and clickable and gets the same touch listener as the list,
        // so drags that start on the header reach its scroller.
        contentView.findViewById<View>(R.id.channel_head2).isFocusable = true
        contentView.findViewById<View>(R.id.channel_head2).isClickable = true
        contentView.findViewById<View>(R.id.channel_head2).setOnTouchListener(mMonthHeastTouchLinstener)
        mHoildayAdapter.setData(mHoildayData, todayType)
        // The adapter's more mode follows the same from == 0 test used for the labels and the
        // request.
        if (from != null && from == 0) {
            mHoildayAdapter.setMoreShow(true)
        } else {
            mHoildayAdapter.setMoreShow(false)
        }
        // Registers this activity for row clicks, which arrive in monthOnItemOnclis.
        mHoildayAdapter.excelOnclick(this)
        listView?.setOnTouchListener(mMonthHeastTouchLinstener)
        listView?.adapter = mHoildayAdapter
    }

    /**
     * Wires the two tab buttons, the pull-to-refresh, the cumulative and single-day switches, and
     * the date label. It must run after contentView is inflated.
     */
    fun initListener() {
        contentView.findViewById<TextView>(R.id.channel_btn1).setOnClickListener {
            val title: TextView = contentView.findViewById<TextView>(R.id.channel_title2)
            title.text = "·  业态销售  ·"
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
            CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.channel_btn1))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_btn2))
            todayType = 0
            // datas is set only in showChannelData, so before a load finishes the tabs only switch
            // their labels.
            datas?.let { showHoildayExcel(it.data, todayType) }
        }
        // The labels follow from: "营运区" for 0, and "省区" plus a "区域" header otherwise. Like the
        // first tab, it redraws only when datas is loaded.
        contentView.findViewById<TextView>(R.id.channel_btn2).setOnClickListener {
            if (from != null && from == 0) {
                val title: TextView = contentView.findViewById<TextView>(R.id.channel_title2)
                title.text = "·  营运区销售  ·"
                contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.text = "营运区"
            } else {
                val title: TextView = contentView.findViewById<TextView>(R.id.channel_title2)
                title.text = "·  省区销售  ·"
                contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.text = "区域"
            }
            CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.channel_btn2))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_btn1))
            todayType = 1
            datas?.let { showHoildayExcel(it.data, todayType) }
        }
        // When from is 0 the request is scoped by buCode; any other value requests all channels
        // with hoildayTye in place of buCode. The user, date and drType go with both.
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).setOnRefreshListener {
            if (from != null && from == 0) {
                mPresenter.requestChannelData(buCode, SPManager.getInstance().user, date, drType)
            } else {
                mPresenter.requestAllChannelData(SPManager.getInstance().user, date, Constant.AUTHLEVEL.hoildayTye, drType)
            }
        }
        //累加时间
        contentView.findViewById<TextView>(R.id.chanel_lj_btn).setOnClickListener {
            // Going back to cumulative resets date to ljTime, so a date picked in single-day mode
            // is dropped.
            drType = "0"
            date = ljTime
            CommonUtils.showhoildayLjOnclickStatus(contentView.findViewById<TextView>(R.id.chanel_dy_btn), contentView.findViewById<TextView>(R.id.chanel_lj_btn), contentView.findViewById<LinearLayout>(R.id.channel_layout), contentView.findViewById<TextView>(R.id.hoildays_name))
            contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).autoRefresh()
        }
        //单日时间
        contentView.findViewById<TextView>(R.id.chanel_dy_btn).setOnClickListener {
            // Switching to single day keeps the current date. The first single-day request
            // therefore uses the intent date, or the last picked one.
            drType = "1"
            CommonUtils.showhoildayDrOnclickStatus(contentView.findViewById<TextView>(R.id.chanel_dy_btn), contentView.findViewById<TextView>(R.id.chanel_lj_btn), contentView.findViewById<LinearLayout>(R.id.channel_layout), contentView.findViewById<TextView>(R.id.hoildays_name))
            contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).autoRefresh()
        }
        //点击显示时间
        contentView.findViewById<TextView>(R.id.hoildays_name).setOnClickListener {
            // The picker opens only in single-day mode. It is built once, with this activity as
            // its callback, and reused on later taps.
            if (drType.equals("1")) {
                if (mDialogDay == null) {
                    mDialogDay = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this@HoildaysChannelActivity)
                            .setThemeColor(resources.getColor(R.color.main_color)).setWheelItemTextSize(18)
                            .setTitleStringId("选择时间").build()
                }
                mDialogDay?.show(supportFragmentManager, "day")
            }
        }
    }

    /**
     * "0" means cumulative and "1" means single day. It is set in initData before the first
     * request and changed by the two mode buttons.
     */
    var drType: String? = null
    var mDialogDay: TimePickerDialog? = null

    /**
     * Picker callback. The chosen milliseconds become the date string through
     * CommonUtils.getDateToString, and a refresh reloads the data. drType is left unchanged, and
     * the picker can only be opened while it is "1".
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).autoRefresh()
    }

    /**
     * On KitKat and later the status bar is made translucent and tinted. The color follows the
     * same hoildayTye split as showType: "1", "2" or "4", then any other value.
     */
    override fun initTitle() {
        if (SystemUtils.getOSVersionSDKINT() >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            tintManager = SystemBarTintManager(this)
            tintManager!!.setStatusBarTintEnabled(true)
            tintManager!!.setNavigationBarTintEnabled(true)
            if (Constant.AUTHLEVEL.hoildayTye == "1") {
                tintManager!!.setTintColor(UIUtils.getColor(R.color.status_color))
            } else if (Constant.AUTHLEVEL.hoildayTye == "2" || Constant.AUTHLEVEL.hoildayTye == "4") {
                tintManager!!.setTintColor(UIUtils.getColor(R.color.status_green))
            } else {
                tintManager!!.setTintColor(UIUtils.getColor(R.color.status_greens))
            }
        }
        //默认标题
        title_name_tv.visibility = View.VISIBLE
        // Of the title bar sections, only the name, comment and home parts stay visible.
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }
}
