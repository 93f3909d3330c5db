/*
 * Shows a holiday sales-channel report for one business unit: it reads its filters from the
 * launching intent, themes itself by AUTHLEVEL.hoildayTye, and asks HoildaysChannelFormatPresenter
 * for data whenever the SmartRefreshLayout refreshes. The presenter is attached in the constructor
 * and detached in onDestroy. initContentView builds the layout and runs initData, which reads
 * extras and starts a refresh, before initListener registers the handler that sends the request. A
 * ChannelBean result arrives in showChannelFormatData, which resets the tabs and titles and then
 * fills a pie chart, the operating-area table and the summary figures from the same ChannelData.
 * The table header and the list share one touch listener that forwards events to the header's
 * horizontal scroll view.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.format

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager
import cn.com.britevel.cre.wjbi.utils.Constant.AUTHLEVEL
import cn.com.britevel.cre.wjbi.utils.SystemUtils
import cn.com.britevel.cre.wjbi.utils.UIUtils
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.ObserverHScrollView
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

import cn.com.britevel.cre.wjbi.R

class HoildaysChannelFormatActivity : BaseActivity(), HoildaysChannelFormatContract.View {


    /**
     * Created lazily, but the init block touches it during construction, so the presenter exists
     * and holds this view before any lifecycle callback runs.
     */
    val mPresenter by lazy { HoildaysChannelFormatPresenter() }


    /**
     * These strings come from intent extras in initData; buCode, date, bizType and drType are
     * passed unchanged to requestChannelFormatData on every refresh, while name only labels the
     * avatar button.
     */
    var buCode: String? = null
    var name: String? = null
    var bizType: String? = null
    /**
     * Set to "0" when the extra is absent. "0" selects the holiday-name label and the cumulative
     * date range in showMessage; any other value shows the date hint and a single date.
     */
    var drType: String? = null
    var date: String? = null
    /**
     * 0, which is also the value when the extra is missing, means the caller sent a list of areas
     * and an index; any other value, or a null intent, makes the avatar button show only name.
     */
    var intentType: Int? = 0
    /**
     * Selects the table mode in showHoildayExcel. showChannelFormatData resets it to 0, which is
     * the only mode that fills and attaches the area table.
     */
    var todayType = 0
    /**
     * Holds the last ChannelBean that got past the NODATA check.
     */
    var datas: ChannelBean? = null
    /**
     * When set, it is parsed as an integer index into locationDatas and takes the place of
     * position; a non-numeric value makes parseInt throw.
     */
    var chooseid: String? = null
    var position: Int? = null
    /**
     * Starts empty and is replaced by the serialized "data" extra only on the intentType 0 path.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()

    var bar_chart: BarChart? = null
    /**
     * Set in initContentView. Every findViewById below and the lazy adapter go through it, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var contentView:View
    /**
     * Replaced with a freshly inflated pie layout on every showHoildayBmChart call.
     */
    var hoildayBm: View? = null
    /**
     * First built in showHoildayExcel, after contentView exists; it keeps the channel_head2 header
     * found at that moment, and later calls reuse this same adapter.
     */
    val mHoildayAdapter by lazy { HoildayExcelTwoAdapter(this, contentView.findViewById<View>(R.id.channel_head2) as RelativeLayout) }


    /**
     * On KitKat and later the status bar is made translucent and tinted with the same three-way
     * split on AUTHLEVEL.hoildayTye that showType uses: "1", then "2" or "4", then any other
     * value. On older versions only the title bar entries are set.
     */
    override fun initTitle() {
        //4.4以上修改状态栏
        if (SystemUtils.getOSVersionSDKINT() >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            tintManager = SystemBarTintManager(this)
            tintManager.isStatusBarTintEnabled = true
            tintManager.isNavigationBarTintEnabled = true
            if (AUTHLEVEL.hoildayTye == "1") {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_color))
            } else if ( AUTHLEVEL.hoildayTye == "2"|| AUTHLEVEL.hoildayTye == "4") {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_green))
            } else {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_greens))
            }
        }

        // Only the title text, comment and home entries stay visible; the other title buttons are
        // hidden on this screen.
        title_name_tv.visibility = View.VISIBLE //标题文字
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE


    }

    /**
     * Inflates the page, fills it from the intent and starts a refresh in initData, then attaches
     * the listeners in initListener, and returns the view to BaseActivity.
     */
    override fun initContentView(): View {
         contentView = View.inflate(this, R.layout.activity_business_hoildays_channel, null)
        initData()
        initListener()
        return contentView
    }

    /**
     * Ends the refresh spinner so the user can pull again, then shows errorMsg as a short toast;
     * the current chart, table and figures are left as they were.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).finishRefresh()
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
    }

    override fun showChannelFormatData(issue: ChannelBean) {
        // Both are hidden at the start of every result; hoildays_name gets new text below but is
        // not made visible again in this method.
        contentView.findViewById<TextView>(R.id.hoildays_name)?.visibility = View.GONE
        contentView.findViewById<LinearLayout>(R.id.channel_layout)?.visibility = View.GONE
        // "NODATA" shows a hint. Rendering stops when no data block came (Gson leaves data null
        // on "data": null, whatever its type says), and otherwise renders whatever issue.data holds.
        if (issue.message == "NODATA") {
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
            if (issue.data == null) {
                contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).finishRefresh()
                return
            }
        }
        // For drType "0" the label names the holiday: "1" is 春节, "2" or "4" is 端午, and anything
        // else is 中秋国庆. Any other drType shows a date picker hint instead.
        if (drType == "0") {
            if (AUTHLEVEL.hoildayTye == "1") {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "春节"
            } else if (AUTHLEVEL.hoildayTye == "2"|| AUTHLEVEL.hoildayTye == "4") {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "端午"
            } else
                    contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "中秋国庆"
        } else
            contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "日期 ▼"

        // Keeps the result, and todayType goes back to 0 so the table shows operating-area rows.
        datas = issue
        todayType = 0
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).finishRefresh()
        // Tab labels, section titles and the header's first column are reset to the sales-channel
        // and operating-area view on each result.
        contentView.findViewById<TextView>(R.id.hoildays_btn1).text = "销售渠道"
        contentView.findViewById<TextView>(R.id.channel_btn1).text = "营运区"
        contentView.findViewById<TextView>(R.id.hoildays_title).text = "·  销售渠道交易笔数占比  ·"
        contentView.findViewById<TextView>(R.id.hoildays_hint).visibility = View.VISIBLE
        contentView.findViewById<TextView>(R.id.channel_title2).text = "·  营运区销售  ·"
        contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.text = "营运区"
        CommonUtils.showhoildayOnclickStatus(contentView.findViewById(R.id.hoildays_btn1))
        CommonUtils.showhoildayOnclickStatus(contentView.findViewById(R.id.channel_btn1))
        CommonUtils.showStatus(contentView.findViewById(R.id.channel_btn2))
        // The order matters here. The pie chart, the table and the summary fields are all
        // refreshed from the same issue.data on every result that carries one.
        showHoildayBmChart(issue.data)
        // todayType was just reset to 0, so this call always takes the area-table branch.
        showHoildayExcel(issue.data, todayType)
        showMessage(issue.data)
    }

    /**
     * Hides six fields this screen does not use, copies the extras into fields, labels the avatar
     * button, starts the first refresh and then applies the holiday theme.
     */
    private fun initData() {
        contentView.findViewById<TextView>(R.id.slgs_num_title)?.visibility = View.INVISIBLE
        contentView.findViewById<ImageView>(R.id.pf_img)?.visibility = View.INVISIBLE
        contentView.findViewById<TextView>(R.id.pf_num)?.visibility = View.INVISIBLE
        contentView.findViewById<TextView>(R.id.hyxss_title)?.visibility = View.INVISIBLE
        contentView.findViewById<TextView>(R.id.pf_jybs_num)?.visibility = View.INVISIBLE
        contentView.findViewById<TextView>(R.id.slgs_jybs_title)?.visibility = View.INVISIBLE
        // getStringExtra gives null for a missing extra, and a null intent also gives null through
        // ?., so any of these fields can stay null except drType.
        date = intent?.getStringExtra("date")
        buCode = intent?.getStringExtra("bucode")
        name = intent?.getStringExtra("name")
        bizType = intent?.getStringExtra("bizType")
        drType = intent?.getStringExtra("drType")
        if (drType == null) {
            drType = "0"
        }

        intentType = intent?.getIntExtra("intentType", 0)
        if (intentType == null || intentType != 0) {
            contentView.findViewById<TextView>(R.id.channel_avatar_btn)?.text = name
        } else {
            // Callers that leave intentType at 0 must send a "data" list and a "position" inside
            // it; a null list fails this cast.
            locationDatas = intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
            position = intent?.getIntExtra("position", 0)
            // Example: name "A", position 2 and no chooseid give "A-" followed by
            // locationDatas[2].name.
            contentView.findViewById<TextView>(R.id.channel_avatar_btn)?.text = name + "-" + locationDatas!![if (chooseid != null) Integer.parseInt(chooseid!!) else position!!].name
        }


        // Triggers the refresh layout; the data request itself is sent only from the
        // OnRefreshListener that initListener registers after this method returns.
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).autoRefresh()
        showType()
    }

    /**
     * Applies one of three themes chosen by AUTHLEVEL.hoildayTye, the same split as initTitle: the
     * color of the three headline figures, the channel icons, the table header colors, the title
     * text and the top and bottom backgrounds. Any value other than "1", "2" or "4" gets the 中秋国庆
     * theme.
     */
    fun showType() {

        if (AUTHLEVEL.hoildayTye == "1") {//春节
            contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.fd6f47))
            contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.fd6f47))
            contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.fd6f47))
            contentView.findViewById<ImageView>(R.id.pos_img).setImageDrawable(resources.getDrawable(R.drawable.pos))
            contentView.findViewById<ImageView>(R.id.sy_img).setImageDrawable(resources.getDrawable(R.drawable.zizhushouyin))
            contentView.findViewById<ImageView>(R.id.slg_img).setImageDrawable(resources.getDrawable(R.drawable.shualiango))
            contentView.findViewById<ImageView>(R.id.wj_img).setImageDrawable(resources.getDrawable(R.drawable.wanji))
            contentView.findViewById<ImageView>(R.id.mt_img).setImageDrawable(resources.getDrawable(R.drawable.meitua))
            contentView.findViewById<ImageView>(R.id.jd_img).setImageDrawable(resources.getDrawable(R.drawable.jingdon))
            contentView.findViewById<ImageView>(R.id.xcx_img).setImageDrawable(resources.getDrawable(R.drawable.xiaochengx))
            contentView.findViewById<ImageView>(R.id.smg_img).setImageDrawable(resources.getDrawable(R.drawable.saomagou))
            contentView.findViewById<ImageView>(R.id.sx_img).setImageDrawable(resources.getDrawable(R.drawable.shengxian))
            contentView.findViewById<ImageView>(R.id.tg_img).setImageDrawable(resources.getDrawable(R.drawable.tuangou))
            contentView.findViewById<ImageView>(R.id.pf_img).setImageDrawable(resources.getDrawable(R.drawable.pifa))
            contentView.findViewById<ImageView>(R.id.elm_img).setImageDrawable(resources.getDrawable(R.drawable.cj_elem))

            title_name_tv.text="春节-销售渠道"
            rl_title_root.setBackgroundResource(R.drawable.bg_top)
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.bg_low)
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.f6eded))
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.F6AA96))
        } else if (AUTHLEVEL.hoildayTye == "2"|| AUTHLEVEL.hoildayTye == "4") {//端午
            contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.f60a47a))
            contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.f60a47a))
            contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.f60a47a))
            contentView.findViewById<ImageView>(R.id.pos_img).setImageDrawable(resources.getDrawable(R.drawable.greenpos))
            contentView.findViewById<ImageView>(R.id.sy_img).setImageDrawable(resources.getDrawable(R.drawable.greenshouyin))
            contentView.findViewById<ImageView>(R.id.slg_img).setImageDrawable(resources.getDrawable(R.drawable.greensaoma))
            contentView.findViewById<ImageView>(R.id.wj_img).setImageDrawable(resources.getDrawable(R.drawable.greenwanjia))
            contentView.findViewById<ImageView>(R.id.mt_img).setImageDrawable(resources.getDrawable(R.drawable.greentuan))
            contentView.findViewById<ImageView>(R.id.jd_img).setImageDrawable(resources.getDrawable(R.drawable.greenjd))
            contentView.findViewById<ImageView>(R.id.xcx_img).setImageDrawable(resources.getDrawable(R.drawable.greenxcx))
            contentView.findViewById<ImageView>(R.id.smg_img).setImageDrawable(resources.getDrawable(R.drawable.greenapp))
            contentView.findViewById<ImageView>(R.id.sx_img).setImageDrawable(resources.getDrawable(R.drawable.greendiancan))
            contentView.findViewById<ImageView>(R.id.tg_img).setImageDrawable(resources.getDrawable(R.drawable.greentuangou))
            contentView.findViewById<ImageView>(R.id.pf_img).setImageDrawable(resources.getDrawable(R.drawable.greenpifa))
            contentView.findViewById<ImageView>(R.id.elm_img).setImageDrawable(resources.getDrawable(R.drawable.dw_elem))
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.ECF1E6))
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.bcda93))
            title_name_tv.text="端午-销售渠道"
            rl_title_root.setBackgroundResource(R.drawable.dwbgkp_shang)
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.dwbgkp_xia)
        } else {//中秋国庆
            contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.c0395e))
            contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.c0395e))
            contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.c0395e))
            contentView.findViewById<ImageView>(R.id.pos_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon1))
            contentView.findViewById<ImageView>(R.id.sy_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon2))
            contentView.findViewById<ImageView>(R.id.slg_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon3))
            contentView.findViewById<ImageView>(R.id.mt_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon4))
            contentView.findViewById<ImageView>(R.id.jd_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon5))
            contentView.findViewById<ImageView>(R.id.elm_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon6))
            contentView.findViewById<ImageView>(R.id.wj_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon7))
            contentView.findViewById<ImageView>(R.id.smg_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon8))
            contentView.findViewById<ImageView>(R.id.xcx_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon9))
            contentView.findViewById<ImageView>(R.id.sx_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon9))
            contentView.findViewById<ImageView>(R.id.tg_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon10))
            contentView.findViewById<ImageView>(R.id.pf_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon11))
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.fdf0f4))
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.e8829e))

            title_name_tv.text="中秋国庆-销售渠道"
            rl_title_root.setBackgroundResource(R.drawable.zq_zt_bg1)
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.zq_zt_bg2)
        }
    }

    /**
     * Copies the summary figures and per-channel values from data into text views as the server
     * formatted them; only the two progress bars parse a value.
     */
    fun showMessage(data: ChannelData) {

        // Example: with drType "0", cFullDateS "A" and fullDate "B" the line reads "A 累计至 B"; with
        // any other drType it is just "B".
        contentView.findViewById<TextView>(R.id.hoildays_time)?.text = if (drType == "0") data.date.cFullDateS + " 累计至 " + data.date.fullDate else data.date.fullDate
        contentView.findViewById<TextView>(R.id.hoildays_xsje)?.text = data.netSales.value//净销售额（万)
        contentView.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.text = data.netSalesBudgetReached.value//含税销售额完成预算
        contentView.findViewById<TextView>(R.id.hoildays_mle)?.text = data.salesMargin.value//毛利额(万)
        contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num)?.text = data.salesMarginBudgetReached.value//毛利额完成预算
        contentView.findViewById<TextView>(R.id.hoildays_mlv)?.text = data.salesMarginRate.value//毛利率
        // The progress bar takes a numeric string, so a trailing '%' is cut off: "85.3%" becomes
        // "85.3". A value without '%', a null value or a null bean gives "0".
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb).setProgress(if (data.netSalesBudgetReached != null) if (data.netSalesBudgetReached!!.value?.contains("%") == true) data.netSalesBudgetReached!!.value!!.substring(0, data.netSalesBudgetReached!!.value!!.length - 1) else "0" else "0")//含税销售额完成预算
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb).setProgress(if (data.salesMarginBudgetReached != null) if (data.salesMarginBudgetReached!!.value?.contains("%") == true) data.salesMarginBudgetReached!!.value!!.substring(0, data.salesMarginBudgetReached!!.value!!.length - 1) else "0" else "0")//毛利额完成预算
        // Each call hands one growth or difference value to CommonUtils together with its arrow
        // image and text view; how the value maps to an image is decided there.
        CommonUtils.showHoildaysInfoImg(contentView.findViewById(R.id.hoildays_tdtb_img), contentView.findViewById(R.id.hoildays_tdtb), data.netSaleSameStoreSalesGrowth.value)//含税销售额同店同比
        CommonUtils.showHoildaysInfoImg(contentView.findViewById(R.id.hoildays_tdtb_img2), contentView.findViewById(R.id.hoildays_tdtb2), data.netSaleSalesGrowth.value)//含税销售额同比
        CommonUtils.showHoildaysInfoImg(contentView.findViewById(R.id.hoildays_tdtb_img3), contentView.findViewById(R.id.hoildays_tdtb3), data.salesMarginSameStoreSalesGrowth.value)//毛利额同店同比
        CommonUtils.showHoildaysInfoImg(contentView.findViewById(R.id.hoildays_mle_tdtb_img), contentView.findViewById(R.id.hoildays_mle_tdtb), data.salesMarginSalesGrowth.value)//毛利额同比
        CommonUtils.showHoildaysInfoImg(contentView.findViewById(R.id.hoildays_mlv_tdtb_img), contentView.findViewById(R.id.hoildays_mlv_tdtb), data.salesMarginSameStoreDiff.value)//毛利率差异
        CommonUtils.showHoildaysInfoImg(contentView.findViewById(R.id.hoildays_mlv_tdtb2_img), contentView.findViewById(R.id.hoildays_mlv_tdtb2), data.salesMarginBudgetDiff.value)//毛利率差异
        // From here each channel fills two views: the *_num view from its TranValue field and the
        // *_jybs_num view from its TranAmount field.
        contentView.findViewById<TextView>(R.id.pos_num)?.text = data.shopPosTranValue.value//门店POS
        contentView.findViewById<TextView>(R.id.md_jybs_num)?.text = data.shopPosTranAmount.value//笔数
        contentView.findViewById<TextView>(R.id.zzsy_num)?.text = data.selfCashRegisterTranValue.value//自助收银
        contentView.findViewById<TextView>(R.id.zzsy_jybs_num)?.text = data.selfCashRegisterTranAmount.value//笔数
        contentView.findViewById<TextView>(R.id.slg_num)?.text = data.facePurchasingTranValue.value//刷脸购
        contentView.findViewById<TextView>(R.id.slg_jybs_num)?.text = data.facePurchasingTranAmount.value//笔数
        contentView.findViewById<TextView>(R.id.wj_num)?.text = data.o2oCrvAppTranValue.value//玩家
        contentView.findViewById<TextView>(R.id.wj_jybs_num)?.text = data.o2oCrvAppTranAmount.value//笔数
        contentView.findViewById<TextView>(R.id.mt_num)?.text = data.o2oMeituanTranValue.value//美团
        contentView.findViewById<TextView>(R.id.mt_jybs_num)?.text = data.o2oMeituanTranAmount.value//笔数
        contentView.findViewById<TextView>(R.id.jd_num)?.text = data.o2oJDArrivesTranValue.value//京东到家
        contentView.findViewById<TextView>(R.id.jd_jybs_num)?.text = data.o2oJDArrivesTranAmount.value//笔数
        contentView.findViewById<TextView>(R.id.wx_num)?.text = data.smallProgramPurchasingTranValue.value//小程序
        contentView.findViewById<TextView>(R.id.wx_jybs_num)?.text = data.smallProgramPurchasingTranAmount.value//笔数
        contentView.findViewById<TextView>(R.id.sxdc_num)?.text = data.freshFoodOrderingTranValue.value//生鲜订餐
        contentView.findViewById<TextView>(R.id.sxdc_jybs_num)?.text = data.freshFoodOrderingTranAmount.value//笔数
        contentView.findViewById<TextView>(R.id.tg_num)?.text = data.groupPurchaseTranValue.value//团购
        contentView.findViewById<TextView>(R.id.tg_jybs_num)?.text = data.groupPurchaseTranAmount.value//笔数
        contentView.findViewById<TextView>(R.id.elm_num)?.text = data.hungryTranValue.value//饿了么
        contentView.findViewById<TextView>(R.id.elm_jybs_num)?.text = data.hungryTranAmount.value//笔数
        contentView.findViewById<TextView>(R.id.smg_num)?.text = data.officialTranValue.value//扫一扫
        contentView.findViewById<TextView>(R.id.smg_jybs_num)?.text = data.officialTranAmount.value//笔数
    }

    /**
     * Builds a new pie layout on every call and swaps it into hoildays_fragment_layout, so
     * repeated refreshes replace the chart instead of adding another one.
     */
    fun showHoildayBmChart(data: ChannelData) {
        hoildayBm = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        hoildayBm?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val mItemScrollView = hoildayBm?.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv) as InnerScrollView
        // The legend's inner scroll view is linked to the page's ObservableScrollView, which is
        // looked up through the activity rather than through contentView.
        mItemScrollView.setParentScrollView(this.findViewById<ObservableScrollView>(R.id.channel_scrollViewContent))
        mItemScrollView.visibility = View.VISIBLE
        val mVgPieName = hoildayBm?.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout) as LinearLayout
        val mPieChart = hoildayBm?.findViewById<PieChart>(R.id.pie_chart) as PieChart
        val dataList = ArrayList<BUDataValueBean>()
        val valueList = ArrayList<String?>()
        // removeAllViews before addView at index 0 leaves exactly one chart in the container.
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayBm, 0)
        // Each channel entry becomes one BUDataValueBean with its text as the name and its value
        // as given, and the list goes to CommonUtils.getPieData with the legend layout. A null
        // block or list leaves dataList empty, and the chart is still drawn from it.
        data.salesChannelPassengerFlow?.data?.let {
            for ((i, value) in it.withIndex()) {
                val dataValueBean = BUDataValueBean()
                dataValueBean.setBu_name(value.text)
                dataValueBean.setValue(value.value)
                dataList.add(dataValueBean)
                valueList.add(value.value)
            }
        }
        CommonUtils.showPieChart(mPieChart, CommonUtils.getPieData(this, mVgPieName, dataList))
    }

    /**
     * Maps areaTable rows to ExcelTwoBean and shows them in channel_listView2 when todayType is 0.
     * For other values no list view is set up, but the header still gets its touch listener and
     * the adapter still receives the empty list with that todayType.
     */
    fun showHoildayExcel(data: ChannelData, todayType: Int) {
        val excelBeen = ArrayList<ExcelTwoBean>()
        val mListview2: ListView?
        if (todayType == 0) {
            data.areaTable?.body?.let {
                for ((i, value) in it.withIndex()) {
                    val excelBean = ExcelTwoBean()
                    // The bean fields keep their short names: sdkl holds passenger flow, sdxs net
                    // sales, o2o gross profit rate, tgxs net inventory, ysdc inventory turnover
                    // days, kdj customer order price and id the area code.
                    excelBean.name = value.areaName
                    excelBean.sdkl = value.passengerFlow
                    excelBean.sdxs = value.netSales
                    excelBean.o2o = value.grossProfitRate
                    excelBean.tgxs = value.netInventory
                    excelBean.ysdc = value.inventoryDaysOfTurnover
                    excelBean.kdj = value.customerOrderPrice
                    excelBean.id = value.areaCode
                    excelBeen.add(excelBean)
                }
            }
            contentView.findViewById<PullToRefreshListView>(R.id.channel_listView2).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.channel_listView).visibility = View.GONE
            // The minimum height grows by 140 per row, so 6 rows give 840. The value is in pixels,
            // not dp, so the same row count gives a different physical height on screens of other
            // densities.
            contentView.findViewById<PullToRefreshListView>(R.id.channel_listView2).minimumHeight = excelBeen.size * 140
            // Pull-to-refresh on the inner list is turned off; the page refresh comes from
            // channel_refreshLayout.
            contentView.findViewById<PullToRefreshListView>(R.id.channel_listView2).mode = PullToRefreshBase.Mode.DISABLED
            mListview2 = contentView.findViewById<PullToRefreshListView>(R.id.channel_listView2).refreshableView
        } else {
            mListview2 = null
        }
        // The header has to be clickable, or after the first down event it would stop receiving
        // the move events its touch listener forwards.
        contentView.findViewById<View>(R.id.channel_head2).isFocusable = true
        contentView.findViewById<View>(R.id.channel_head2).isClickable = true
        contentView.findViewById<View>(R.id.channel_head2).setOnTouchListener(mMonthHeastTouchLinstener)
        // setData runs on every call, even when no list view will show the rows, so the adapter
        // holds the latest rows and mode.
        mHoildayAdapter.setData(excelBeen, todayType)
        // The list shares the header's listener, so horizontal drags on either one also reach the
        // header's ObserverHScrollView.
        mListview2?.setOnTouchListener(mMonthHeastTouchLinstener)
        mListview2?.setAdapter(mHoildayAdapter)
    }

    /**两个表格水平滚动的同步**/
    val mMonthHeastTouchLinstener = View.OnTouchListener { v, event ->
        val mchannel_head: RelativeLayout = contentView.findViewById(R.id.channel_head2)
        // Every event is also passed to the header's ObserverHScrollView, and returning false lets
        // the touched view handle it as usual. contentView is read only when an event arrives, so
        // creating this listener during construction works even though contentView is not set yet.
        val observer: ObserverHScrollView = mchannel_head.findViewById(R.id.horizontalScrollView1)
        observer.onTouchEvent(event)
        false
    }

    /**
     * Runs in the constructor, before onCreate, so the presenter has its view before the first
     * refresh request; onDestroy detaches it after the base class cleanup.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    /** 初始化监听器  */
    fun initListener() {
        // Tapping the avatar area closes this screen.
        contentView.findViewById<RelativeLayout>(R.id.avatar_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Each refresh sends the same filter values from the intent, together with the stored
        // user.
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).setOnRefreshListener { refreshLayout ->
            //刷新请求
            val user = SPManager.getInstance().getUser()!!
            mPresenter.requestChannelFormatData(buCode, user, date, bizType, drType)

        }
    }
}
