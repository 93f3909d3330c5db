/*
 * Shows a holiday sales report, either for all units or for one business unit code. Data is loaded
 * through HoildaysInfoPresenter and drawn as KPI figures, progress bars, bar and pie charts and a
 * scrollable table, all from one HoildayHomeBean. initContentView inflates the layout, reads the
 * intent in initData and wires the listeners in initListener; the refresh listener sends the
 * request, and showInfoData or showError ends the refresh. The loaded bean is cached in datas, so
 * the three tab buttons swap the chart and rebuild the table without a new request, while the
 * cumulative and daily buttons and the date picker change drType or date and refresh again.
 * Constant.AUTHLEVEL.hoildayTye picks the colors, icons, titles and chart colors everywhere, and
 * row taps come back through monthOnItemOnclis to open a drill-down screen.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog
import com.github.mikephil.charting.charts.BarChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.ObserverHScrollView
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area.HoildaysAreaActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.deparment.HoildaysDeparmentActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.formats.HoildaysFormatsActivity
import cn.com.britevel.cre.wjbi.utils.Constant
import org.jetbrains.anko.startActivity
import android.widget.ImageView
import cn.com.britevel.cre.wjbi.utils.UIUtils
import android.os.Bundle
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.InfoData
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.chart.ChartUtils
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import java.util.ArrayList
import android.view.MotionEvent
import android.widget.ListView
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.AreaTable
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.AreaTableBody
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.BizTypeTable
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.Body
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.CategoryTable
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.CategoryTableBody
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.HoildaysChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.manager.SPManager
import com.jzxiang.pickerview.data.Type
import android.view.WindowManager
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager
import cn.com.britevel.cre.wjbi.utils.SystemUtils

/**
 * Acts as the presenter's View, as the date picker callback and as the table adapter's row-click
 * callback. All three paths read and write the same fields (date, drType, buCode, datas).
 */
class HoildaysInfoActivity : BaseActivity(), OnDateSetListener, HoildayExcelTwoAdapter.excelOnclicks, HoildaysInfoContract.View {

    /**
     * Creation is lazy, but the init block below reads it during construction, so the presenter is
     * created and attached before any lifecycle method runs.
     */
    val mPresenter: HoildaysInfoPresenter by lazy { HoildaysInfoPresenter() }
    /**
     * Built on first use from the hoildays_head2 header inside contentView. It must not be touched
     * before initContentView has inflated the layout, because reading the lateinit contentView
     * earlier throws. This one instance serves whichever of the three list views is showing.
     */
    val mHoildayAdapter: HoildayExcelTwoAdapter by lazy {
        HoildayExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.hoildays_head2) as RelativeLayout)
    }
    /**
     * Set once in initContentView. Every view lookup in the class goes through it, except the
     * parent scroll view lookup in showHoildayBmChart.
     */
    internal lateinit var contentView : View
    /**
     * Chart views for the three tabs, inflated again on every successful load. Only hoildayYt is
     * put on screen by the load itself; hoildayBm and hoildayYyq wait for their tab buttons.
     */
    var hoildayYt: View? = null
    var hoildayBm: View? = null
    var hoildayYyq: View? = null
    /**
     * Holds whichever bar chart was inflated last. After a load it points at the area chart,
     * because showHoildayYyqChart runs after showHoildayYtChart.
     */
    var bar_chart: BarChart? = null
    /**
     * Date string sent with each request. It starts as the intent's "date" extra, is replaced by
     * onDateSet and is restored from ljTime by the cumulative button.
     */
    var date: String? = null
    var buCode: String? = null
    /**
     * Which table the excel section shows: 0 business type, 1 area, 2 category, matching the
     * branches of showHoildayExcel and monthOnItemOnclis.
     */
    var todayType: Int = 0
    /**
     * Intent extra "to", which defaults to 0 when the extra is absent. A value of 0 selects the
     * per-bucode request and the operating-area labels; null or any other value selects the
     * request without buCode and the province labels.
     */
    var from: Int? = null
    var name: String? = null
    /**
     * "0" is cumulative mode, which shows a date range label and opens no picker. "1" is
     * single-day mode, where tapping hoildays_name opens the picker. The value is sent with every
     * request.
     */
    var drType: String? = null
    /**
     * Last bean delivered to showInfoData, reused by the tab buttons to rebuild the table without
     * a new request.
     */
    var datas : HoildayHomeBean? = null
    /**
     * Copy of the launch date, kept so that switching back to cumulative mode undoes any day
     * picked in daily mode.
     */
    var ljTime: String? = null
    var DateDialog: ScreeningDateDialog? = null

    // Forwards touches on the month header list to the horizontal scroll view of the excel header
    val mMonthHeadListTouchLinstener = View.OnTouchListener { _, event ->
        contentView.findViewById<View>(R.id.excel)
                .findViewById<View>(R.id.hoildays_head2)
                .findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
                .onTouchEvent(event)
        // Returning false leaves the event unconsumed. The header's horizontal scroll view sees
        // the event first, and the touched list or header still handles it afterwards.
        false
    }
    /**
     * Built on the first tap of hoildays_name in daily mode and reused afterwards, so later taps
     * show the same dialog with the same callback.
     */
    var mDialogDay: TimePickerDialog? = null

    init {
        // Runs during construction and pairs with detachView in onDestroy, so the presenter holds
        // this view only for the activity's lifetime.
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun initContentView(): View {
        // Inflated without a parent and returned to BaseActivity. initData must come after
        // inflation because it writes into views and starts the refresh. initListener must also
        // come after, because it looks up the same views.
        contentView = View.inflate(this, R.layout.activity_business_hoildays_info, null)
        initData()
        initListener()
        return contentView
    }

    /**
     * Failure path of the request sent from the refresh listener. datas keeps the previous bean,
     * so after an error the tab buttons still work on the old data.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        // Ends the refresh state that a pull or autoRefresh started, shows the message, and hides
        // channel_hoilday until a later showInfoData makes it visible again.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).finishRefresh()
        var toast = Toast.makeText(this@HoildaysInfoActivity ,errorMsg,Toast.LENGTH_SHORT)
        toast.show()
        contentView.findViewById<FrameLayout>(R.id.channel_hoilday).visibility = View.GONE
    }

    /**
     * Success path: caches the bean and renders the whole screen from it.
     */
    override fun showInfoData(issue : HoildayHomeBean){
        // Both notice codes only add a toast. The rendering below still runs with whatever the
        // bean carries.
        if (issue.message=="NODATA"){
            var toast = Toast.makeText(this@HoildaysInfoActivity ,"数据暂无生成，请稍后" ,Toast.LENGTH_SHORT)
            toast.show()
        }
        if (issue.message=="NODATA1"){
            var toast = Toast.makeText(this@HoildaysInfoActivity ,"因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询" ,Toast.LENGTH_LONG)
            toast.show()
        }
        // Cached before rendering, so the tab buttons in initListener can rebuild the table from
        // it.
        datas = issue

        // Every load resets the screen to the first tab (business type charts, labels and table),
        // whatever tab was selected before.
        todayType = 0
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).finishRefresh()
        contentView.findViewById<FrameLayout>(R.id.channel_hoilday).visibility = View.VISIBLE
        // Tab labels are rewritten on each load: 业态 business type, 品类 category, 销售渠道 sales
        // channel.
        contentView.findViewById<TextView>(R.id.hoildays_btn1).text = "业态"
        contentView.findViewById<TextView>(R.id.hoildays_btn2).text = "品类"
        // The third tab reads 营运区 (operating area) only when from is 0; null or any other value
        // gives 省区 (province).
        if (from == null || from != 0){
            contentView.findViewById<TextView>(R.id.hoildays_btn3).text = "省区"
        }else{
            contentView.findViewById<TextView>(R.id.hoildays_btn3).text = "营运区"
        }
        contentView.findViewById<TextView>(R.id.hoildays_btn4).text = "销售渠道"
        contentView.findViewById<TextView>(R.id.hoildays_title).text ="·  业态销售净额  ·"
        contentView.findViewById<TextView>(R.id.hoildays_title2).text ="·  业态销售  ·"
        contentView.findViewById<View>(R.id.hoildays_head2)?.let {
            it.findViewById<TextView>(R.id.textView1)?.text = "业态"
        }
        // second_chart is shown only by the third tab, so a reload hides it again even if that tab
        // was active.
        contentView.findViewById<View>(R.id.second_chart)?.let {
            it.visibility= View.GONE
        }
        // Highlights the first button and resets the second and third. The fourth button opens
        // another screen and keeps its look.
        CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
        // Order matters. showHoildayYtChart empties hoildays_fragment_layout and puts the business
        // type chart in it, while the pie and area views are only inflated and stored for the tab
        // buttons. showHoildayYyqChart runs last of the charts, so bar_chart ends up pointing at
        // the area chart.
        showHoildayYtChart(issue.data)
        showHoildayBmChart(issue.data)
        showHoildayYyqChart(issue.data)
        // todayType was set to 0 above, so the business type table is built.
        showHoildayExcel(issue.data,todayType)
        showMessage(issue.data)
        showAreaSecondBar(issue.data)
    }
    /**
     * Branches match the row kinds built in showHoildayExcel, whose id holds bizType for 0,
     * areaCode for 1 and categoryCode for 2. A null or other type opens nothing. Each target gets
     * the whole row list, the tapped position, date, buCode, drType, the name shown in
     * info_avatar_btn and intentType 0.
     */
    override fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {

        when(type){
            0->{
                // A null buCode blocks navigation with a toast. An empty string passes this check,
                // and that is the value the fourth button leaves behind when from is not 0.
                if (buCode!=null){
                    //格式
                    startActivity<HoildaysFormatsActivity>("position" to position ,"date" to date ,"bucode" to buCode,
                            "data" to data,"name" to contentView.findViewById<TextView>(R.id.info_avatar_btn).text.toString(),
                            "bizType" to data[position].id ,"drType" to drType,"intentType" to 0)
                }else
                {
                    val toast = Toast.makeText(this, "bucode数据有误", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            // Area row: the row id is sent under the key "areaCode".
            1->{
                if (buCode!=null){
                    //级别区域
                    startActivity<HoildaysAreaActivity>("position" to position ,"date" to date ,"bucode" to buCode,
                            "data" to data,"name" to contentView.findViewById<TextView>(R.id.info_avatar_btn).text.toString(),
                            "areaCode" to data[position].id ,"drType" to drType,"intentType" to 0)
                }else
                {
                    val toast = Toast.makeText(this, "bucode数据有误", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            // Category row: the row id is sent as "categoryCode" to HoildaysDeparmentActivity.
            2->{
                if (buCode!=null){
                    //门店
                    startActivity<HoildaysDeparmentActivity>("position" to position ,"date" to date ,"bucode" to buCode,
                            "data" to data,"name" to contentView.findViewById<TextView>(R.id.info_avatar_btn).text.toString(),
                            "categoryCode" to data[position].id ,"drType" to drType,"intentType" to 0)
                }else
                {
                    val toast = Toast.makeText(this, "bucode数据有误", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }
    }


    /**
     * Reads the launch parameters, applies the holiday theme and starts the first load. Runs
     * before initListener.
     */
    private fun initData() {
        // A missing intent leaves date, buCode, name and from all null. from falls back to 0 only
        // when the intent exists but lacks "to".
        date = intent?.getStringExtra("date")
        from = intent?.getIntExtra("to", 0)
        ljTime = date
        buCode = intent?.getStringExtra("bucode")
        name = intent?.getStringExtra("name")
        contentView.findViewById<TextView>(R.id.info_avatar_btn)?.text = name
        // Every screen opens in cumulative mode. Because drType is fixed to "0" here, the when
        // below takes its first branch on this path and labels hoildays_name with the holiday
        // name.
        drType = "0"
        // Starts the first load. The listener that actually sends the request is registered
        // afterwards, in initListener, which initContentView calls right after initData.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).autoRefresh()
        // The theme is applied before any data arrives, so colors and icons are in place while the
        // first request runs.
        showType()
        when(drType){
            "0"->{
                // "2" and "4" share the 端午 label, matching the theme grouping in showType.
                when(Constant.AUTHLEVEL.hoildayTye){
                    "1"->contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "春节"
                    "2"->contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "端午"
                    "4"->contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "端午"
                    else->contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "中秋国庆"
                }
            }
            else->contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "日期 ▼"
        }
    }

    // Applies the holiday theme (colors, icons, title and backgrounds) chosen by hoildayTye:
    // "1" spring festival, "2" or "4" dragon boat festival, anything else mid-autumn / national day.
    private fun showType() {

        // A when without a subject, so the test for "2" or "4" fits one branch. The else branch
        // also catches an empty or unexpected value.
        when  {
            Constant.AUTHLEVEL.hoildayTye.equals("1") ->{

                // These are the TextViews that showMessage fills with netSales, salesMargin and
                // salesMarginRate; they take the theme color, and the image views below get
                // per-holiday icons.
                contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.fd6f47))
                contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.fd6f47))
                contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.fd6f47))
                contentView.findViewById<ImageView>(R.id.tgs_img).setImageDrawable(resources.getDrawable(R.drawable.icon_baozhu))
                contentView.findViewById<ImageView>(R.id.o2o_imgs).setImageDrawable(resources.getDrawable(R.drawable.icon_lihe))
                contentView.findViewById<ImageView>(R.id.hyxs_img).setImageDrawable(resources.getDrawable(R.drawable.icon_fuzi))
                contentView.findViewById<ImageView>(R.id.o2o_img).setImageDrawable(resources.getDrawable(R.drawable.icon_hongbao))
                contentView.findViewById<ImageView>(R.id.hyxs_imgs).setImageDrawable(resources.getDrawable(R.drawable.icon_luogu))
                contentView.findViewById<ImageView>(R.id.icons).setImageDrawable(resources.getDrawable(R.drawable.icon_qianbi))
                // title_name_tv and rl_title_root are not declared in this class. The !! makes a
                // missing title view fail here with a NullPointerException.
                title_name_tv!!.setText("年节报-春节")
                rl_title_root!!.setBackgroundResource(R.drawable.bg_top)
                contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.bg_low)

               // The table header's first cell and its divider line are tinted too, so the header
               // matches whichever holiday is active.
               contentView.findViewById<View>(R.id.hoildays_head2)?.let {
                   it.findViewById<TextView>(R.id.textView1)?.let {
                       it.setBackgroundColor(UIUtils.getColor(R.color.f6eded))
                   }
               }

                contentView.findViewById<View>(R.id.hoildays_head2)?.let {
                    it.findViewById<ImageView>(R.id.line_one)?.let {
                        it.setBackgroundColor(UIUtils.getColor(R.color.F6AA96))
                    }
                }


            }
            // Sets the same views as the first branch with the second theme. A view added to one
            // branch needs adding to all three branches to keep the themes complete.
            Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4") ->{
                contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.f60a47a))
                contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.f60a47a))
                contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.f60a47a))
                contentView.findViewById<ImageView>(R.id.tgs_img).setImageDrawable(resources.getDrawable(R.drawable.zongzi))
                contentView.findViewById<ImageView>(R.id.o2o_imgs).setImageDrawable(resources.getDrawable(R.drawable.xionghuangjiu))
                contentView.findViewById<ImageView>(R.id.hyxs_img).setImageDrawable(resources.getDrawable(R.drawable.aicao))
                contentView.findViewById<ImageView>(R.id.o2o_img).setImageDrawable(resources.getDrawable(R.drawable.yadan))
                contentView.findViewById<ImageView>(R.id.hyxs_imgs).setImageDrawable(resources.getDrawable(R.drawable.xiangdai))
                contentView.findViewById<ImageView>(R.id.icons).setImageDrawable(resources.getDrawable(R.drawable.luqianbi))

                contentView.findViewById<View>(R.id.hoildays_head2)?.let {
                    it.findViewById<TextView>(R.id.textView1)?.let {
                        it.setBackgroundColor(UIUtils.getColor(R.color.ECF1E6))
                    }
                }

                contentView.findViewById<View>(R.id.hoildays_head2)?.let {
                    it.findViewById<ImageView>(R.id.line_one)?.let {
                        it.setBackgroundColor(UIUtils.getColor(R.color.bcda93))
                    }
                }


                title_name_tv!!.setText("年节报-端午")
                rl_title_root!!.setBackgroundResource(R.drawable.dwbgkp_shang)
                contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.dwbgkp_xia)
            }
            else -> {

                contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.c0395e))
                contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.c0395e))
                contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.c0395e))
                contentView.findViewById<ImageView>(R.id.o2o_img).setImageDrawable(resources.getDrawable(R.drawable.zq_icon1_ls))
                contentView.findViewById<ImageView>(R.id.hyxs_imgs).setImageDrawable(resources.getDrawable(R.drawable.zq_icon2_sk))
                contentView.findViewById<ImageView>(R.id.tgs_img).setImageDrawable(resources.getDrawable(R.drawable.zq_icon3_tg))
                contentView.findViewById<ImageView>(R.id.o2o_imgs).setImageDrawable(resources.getDrawable(R.drawable.zq_icon4_pf))
                contentView.findViewById<ImageView>(R.id.hyxs_img).setImageDrawable(resources.getDrawable(R.drawable.zq_icon5_hy))
                contentView.findViewById<ImageView>(R.id.icons).setImageDrawable(resources.getDrawable(R.drawable.zq_icon6_zffs))

                contentView.findViewById<View>(R.id.hoildays_head2)?.let {
                    it.findViewById<TextView>(R.id.textView1)?.let {
                        it.setBackgroundColor(UIUtils.getColor(R.color.fdf0f4))
                    }
                }

                contentView.findViewById<View>(R.id.hoildays_head2)?.let {
                    it.findViewById<ImageView>(R.id.line_one)?.let {
                        it.setBackgroundColor(UIUtils.getColor(R.color.e8829e))
                    }
                }
                title_name_tv!!.setText("中秋国庆-整体")
                rl_title_root!!.setBackgroundResource(R.drawable.zq_zt_bg1)
                contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.zq_zt_bg2)
            }

        }

    }

    /**
     * Fills the KPI section from one InfoData. Each channel follows three steps: the amount text,
     * the reached-percent text, and a progress bar fed by that percent text without its sign.
     * After the plain figures, it sets the growth indicators through
     * CommonUtils.showHoildaysInfoImg and finally replaces the channel KPI fragment.
     */
    fun showMessage(data: InfoData) {
        // A view id missing from the layout skips only that text. The progress bar lookups below
        // use !! instead.
        if (contentView != null) {
            val ls_online_title = contentView.findViewById<TextView>(R.id.ls_online_title)
            if (ls_online_title != null)
                // A missing amount object shows an empty string; otherwise its value string is
                // shown as delivered.
                ls_online_title.setText(if (data.retailSalesOnlineAmount != null) data.retailSalesOnlineAmount?.value else "")
        }
        if (contentView != null) {
            val xs_online_pd_num = contentView.findViewById<TextView>(R.id.xs_online_pd_num)
            if (xs_online_pd_num != null)
                xs_online_pd_num.setText(if (data.retailSalesOnlineAmountReached != null) data.retailSalesOnlineAmountReached?.value else "")
        }
        // 进度值：去掉末尾的 "%"，不含 "%" 时为 "0"
        var xs_online_pds: String?
        xs_online_pds = if (data.retailSalesOnlineAmountReached != null) {
            // Worked example: "87.5%" has length 5, so substring(0, 4) keeps "87.5" for
            // setProgress. Only the last character is dropped, so the sign must be the final
            // character for the number to come out clean.
            if (data.retailSalesOnlineAmountReached?.value?.contains("%") == true) {
                data.retailSalesOnlineAmountReached?.value?.substring(
                        0, data.retailSalesOnlineAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val xs_online_pd = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.xs_online_pd) else null
        // The bar takes the number as a string. The !! stops the rest of the method if the layout
        // lacks this bar.
        xs_online_pd!!.setProgress(xs_online_pds)
        if (contentView != null) {
            val ls_xx_title = contentView.findViewById<TextView>(R.id.ls_xx_title)
            if (ls_xx_title != null)
                ls_xx_title.setText(if (data.retailSalesUnderlineAmount != null) data.retailSalesUnderlineAmount?.value else "")
        }
        if (contentView != null) {
            val xs_xx_pd_num = contentView.findViewById<TextView>(R.id.xs_xx_pd_num)
            if (xs_xx_pd_num != null)
                xs_xx_pd_num.setText(if (data.retailSalesUnderlineAmountReached != null) data.retailSalesUnderlineAmountReached?.value else "")
        }
        // Same three steps for retailSalesUnderlineAmount and its Reached value.
        var xs_xx_pds: String?
        xs_xx_pds = if (data.retailSalesUnderlineAmountReached != null) {
            if (data.retailSalesUnderlineAmountReached?.value?.contains("%") == true) {
                data.retailSalesUnderlineAmountReached?.value?.substring(
                        0, data.retailSalesUnderlineAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val xs_xx_pd = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.xs_xx_pd) else null
        xs_xx_pd!!.setProgress(xs_xx_pds)
        // Same three steps for prepaidCardAmount, and below for giftCardAmount, whose percent text
        // goes to the view id lkp_pd_num.
        if (contentView != null) {
            val yfk = contentView.findViewById<TextView>(R.id.yfk)
            if (yfk != null)
                yfk.setText(if (data.prepaidCardAmount != null) data.prepaidCardAmount?.value else "")
        }
        if (contentView != null) {
            val yfk_pd_num = contentView.findViewById<TextView>(R.id.yfk_pd_num)
            if (yfk_pd_num != null)
                yfk_pd_num.setText(if (data.prepaidCardAmountReached != null) data.prepaidCardAmountReached?.value else "")
        }
        var yfk_pds: String?
        yfk_pds = if (data.prepaidCardAmountReached != null) {
            if (data.prepaidCardAmountReached?.value?.contains("%") == true) {
                data.prepaidCardAmountReached?.value?.substring(
                        0, data.prepaidCardAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val yfk_pd = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.yfk_pd) else null
        yfk_pd!!.setProgress(yfk_pds)
        if (contentView != null) {
            val lpk = contentView.findViewById<TextView>(R.id.lpk)
            if (lpk != null)
                lpk.setText(if (data.giftCardAmount != null) data.giftCardAmount?.value else "")
        }
        if (contentView != null) {
            val lpk_pd_num = contentView.findViewById<TextView>(R.id.lkp_pd_num)
            if (lpk_pd_num != null)
                lpk_pd_num.setText(if (data.giftCardAmountReached != null) data.giftCardAmountReached?.value else "")
        }
        var lpk_pds: String?
        lpk_pds = if (data.giftCardAmountReached != null) {
            if (data.giftCardAmountReached?.value?.contains("%") == true) {
                data.giftCardAmountReached?.value?.substring(
                        0, data.giftCardAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val lpk_pd = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.lpk_pd) else null
        lpk_pd!!.setProgress(lpk_pds)
        if (contentView != null) {
            val lsxs_num = contentView.findViewById<TextView>(R.id.lsxs_num)
            if (lsxs_num != null)
                lsxs_num.setText(if (data.retailSalesAmount != null) data.retailSalesAmount?.value else "")
        }
        if (contentView != null) {
            val lsxs_pb_num = contentView.findViewById<TextView>(R.id.lsxs_pb_num)
            if (lsxs_pb_num != null)
                lsxs_pb_num.setText(if (data.retailSalesAmountReached != null) data.retailSalesAmountReached?.value else "")
        }
        // This branch uses !! on the already checked object; the result is the same as the ?. form
        // used for the other channels.
        var lsxs_pb_num
                = if (data.retailSalesAmountReached != null) {
            if (data.retailSalesAmountReached?.value?.contains("%") == true) {
                data.retailSalesAmountReached!!.value?.substring(
                        0, data.retailSalesAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val lsxs_pb = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb) else null
        lsxs_pb!!.setProgress(lsxs_pb_num)
        if (contentView != null) {
            val hyxs_num = contentView.findViewById<TextView>(R.id.hyxs_num)
            if (hyxs_num != null)
                hyxs_num.setText(if (data.memberSalesAmount != null) data.memberSalesAmount?.value else "")
        }
        if (contentView != null) {
            val hyxs_pb_num = contentView.findViewById<TextView>(R.id.hyxs_pb_num)
            if (hyxs_pb_num != null)
                hyxs_pb_num.setText(if (data.memberSalesAmountRate != null) data.memberSalesAmountRate?.value else "")
        }
        // For member sales, the bar follows memberSalesAmountRate, the same rate field shown in
        // the text beside it, rather than a Reached value.
        var hyxs_pb_num = if (data.memberSalesAmountRate != null) {
            if (data.memberSalesAmountRate?.value?.contains("%") == true) {
                data.memberSalesAmountRate?.value?.substring(
                        0, data.memberSalesAmountRate!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val hyxs_pb = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb) else null
        hyxs_pb!!.setProgress(hyxs_pb_num)
        // Same three steps for groupPurchaseAmount, then sellingCardsAmount and
        // wholesaleSalesAmount.
        if (contentView != null) {
            val tg_num = contentView.findViewById<TextView>(R.id.tg_num)
            if (tg_num != null)
                tg_num.setText(if (data.groupPurchaseAmount != null) data.groupPurchaseAmount?.value else "")
        }
        if (contentView != null) {
            val tgxs_pb_num = contentView.findViewById<TextView>(R.id.tgxs_pb_num)
            if (tgxs_pb_num != null)
                tgxs_pb_num.setText(if (data.groupPurchaseAmountReached != null) data.groupPurchaseAmountReached?.value else "")
        }
        var tgxs_pb_num = if (data.groupPurchaseAmountReached != null) {
            if (data.groupPurchaseAmountReached?.value?.contains("%") == true) {
                data.groupPurchaseAmountReached?.value?.substring(
                        0, data.groupPurchaseAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val tgxs_pb = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.tgxs_pb) else null
        tgxs_pb!!.setProgress(tgxs_pb_num)
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.xkxs_nums)
            if (value != null)
                value.setText(if (data.sellingCardsAmount != null) data.sellingCardsAmount?.value else "")
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.xkxs_pbs_num)
            if (value != null)
                value.setText(if (data.sellingCardsAmountReached != null) data.sellingCardsAmountReached?.value else "")
        }
        var xkxs_pbs_num = if (data.sellingCardsAmountReached != null) {
            if (data.sellingCardsAmountReached?.value?.contains("%") == true) {
                data.sellingCardsAmountReached?.value?.substring(
                        0, data.sellingCardsAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val xkxs_pbs = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.xkxs_pbs) else null
        xkxs_pbs!!.setProgress(xkxs_pbs_num)
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.pfxs_num)
            if (value != null)
                value.setText(if (data.wholesaleSalesAmount != null) data.wholesaleSalesAmount?.value else "")
        }
        if (contentView != null) {
            val pfxs_pb_num = contentView.findViewById<TextView>(R.id.pfxs_pb_num)
            if (pfxs_pb_num != null)
                pfxs_pb_num.setText(if (data.wholesaleSalesAmountReached != null) data.wholesaleSalesAmountReached?.value else "")
        }
        var pfxs_pb_num = if (data.wholesaleSalesAmountReached != null) {
            if (data.wholesaleSalesAmountReached?.value?.contains("%") == true) {
                data.wholesaleSalesAmountReached?.value?.substring(
                        0, data.wholesaleSalesAmountReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val pfxs_pb = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.pfxs_pb) else null
        pfxs_pb!!.setProgress(pfxs_pb_num)
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_time)
            if (value != null)
                // In cumulative mode ("0") the label reads cFullDateS + " 累计至 " + fullDate, for
                // example "A 累计至 B". In daily mode only fullDate is shown.
                value.setText(if (drType.equals("0"))
                    (data.date.cFullDateS + " 累计至 " + data.date.fullDate)
                else
                    data.date.fullDate)
        }
        // The headline figures (net sales, passenger flow, order price, inventory, turnover days
        // and payment ratios) go straight from their value objects into their TextViews.
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_xsje)
            if (value != null)
                value.setText(data.netSales.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_xsje_pb_num)
            if (value != null)
                value.setText(data.netSalesBudgetReached.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_kll)
            if (value != null)
                value.setText(data.totalPassengerFlow.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_kdj)
            if (value != null)
                value.setText(data.totalCustomerOrderPrice.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_kcje)
            if (value != null)
                value.setText(data.netInventory.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_zzts)
            if (value != null)
                value.setText(data.inventoryDaysOfTurnover.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_yhk_num)
            if (value != null)
                value.setText(data.bankCardPaymentRatio.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_yd_num)
            if (value != null)
                value.setText(data.mobilePaymentRatio.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_xj_num)
            if (value != null)
                value.setText(data.cashPaymentRatio.value)
        }
        if (contentView != null) {
            val value = contentView.findViewById<TextView>(R.id.hoildays_yfk_num)
            if (value != null)
                value.setText(data.prepaidCardPaymentRatio.value)
        }
        if (contentView != null) {
            val hoildays_mle = contentView.findViewById<TextView>(R.id.hoildays_mle)
            if (hoildays_mle != null)
                hoildays_mle.setText(data.salesMargin.value)
        }
        if (contentView != null) {
            val hoildays_mle_pb_num = contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num)
            if (hoildays_mle_pb_num != null)
                hoildays_mle_pb_num.setText(data.salesMarginBudgetReached.value)
        }
        if (contentView != null) {
            val hoildays_mlv = contentView.findViewById<TextView>(R.id.hoildays_mlv)
            if (hoildays_mlv != null)
                hoildays_mlv.setText(data.salesMarginRate.value)
        }
        // The net sales budget bar and the margin budget bar use the same strip-the-sign step, for
        // example "102.3%" becomes "102.3".
        var xs_online_pds1: String?
        xs_online_pds1 = if (data.netSalesBudgetReached != null) {
            if (data.netSalesBudgetReached?.value?.contains("%") == true) {
                data.netSalesBudgetReached?.value?.substring(
                        0, data.netSalesBudgetReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val xs_online_pd1 = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb) else null
        xs_online_pd1!!.setProgress(xs_online_pds1)
        var hoildays_mle_pb
                = if (data.salesMarginBudgetReached != null) {
            if (data.salesMarginBudgetReached?.value?.contains("%") == true) {
                data.salesMarginBudgetReached!!.value?.substring(
                        0, data.salesMarginBudgetReached!!.value!!.length - 1)
            } else {
                "0"
            }
        } else "0"
        val hoildays_mle_pbs = if (contentView != null) contentView!!.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb) else null
        hoildays_mle_pbs!!.setProgress(hoildays_mle_pb)

        // Each growth or difference value is handed to CommonUtils.showHoildaysInfoImg together
        // with its paired ImageView and TextView, which the helper sets from that value.
        val hoildays_tdtb_img = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_tdtb_img) else null
        CommonUtils.showHoildaysInfoImg(hoildays_tdtb_img, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_tdtb) else null, data.netSaleSameStoreSalesGrowth.value)

        val hoildays_tdtb_img2 = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_tdtb_img2) else null
        CommonUtils.showHoildaysInfoImg(hoildays_tdtb_img2, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_tdtb2) else null, data.netSaleSalesGrowth.value)

        val hoildays_tdtb_img3 = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_tdtb_img3) else null
        CommonUtils.showHoildaysInfoImg(hoildays_tdtb_img3, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_tdtb3) else null, data.salesMarginSameStoreSalesGrowth.value)

        val hoildays_mle_tdtb_img = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_mle_tdtb_img) else null
        CommonUtils.showHoildaysInfoImg(hoildays_mle_tdtb_img, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_mle_tdtb) else null, data.salesMarginSalesGrowth.value)

        val hoildays_mlv_tdtb_img = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_mlv_tdtb_img) else null
        CommonUtils.showHoildaysInfoImg(hoildays_mlv_tdtb_img, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_mlv_tdtb) else null, data.salesMarginSameStoreDiff.value)

        val hoildays_mlv_tdtb2_img = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_mlv_tdtb2_img) else null
        CommonUtils.showHoildaysInfoImg(hoildays_mlv_tdtb2_img, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_mlv_tdtb2) else null, data.salesMarginBudgetDiff.value)

        val hoildays_kll_qt_img = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_kll_qt_img) else null
        CommonUtils.showHoildaysInfoImg(hoildays_kll_qt_img, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_kll_qt) else null, data.passengerFlowRateSameStore.value)

        val hoildays_kdj_qt_img = if (contentView != null) contentView!!.findViewById<ImageView>(R.id.hoildays_kdj_qt_img) else null
        CommonUtils.showHoildaysInfoImg(hoildays_kdj_qt_img, if (contentView != null) contentView!!.findViewById<TextView>(R.id.hoildays_kdj_qt) else null, data.customerOrderPriceRateSameStore.value)

        // A fresh fragment replaces the previous one on every load, so it reflects the latest
        // bean. commitAllowingStateLoss lets the transaction run even after the activity state was
        // saved, and in that case the change can be lost on restore.
        val nationwideReportContentFragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type", 1)
        // The holiday key repeats the hoildayTye grouping of showType: "1" gives new_year, "2" or
        // "4" gives dragon_boat, and anything else gives national_day.
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            bundle.putString("holiday", "new_year")
        } else if (!Constant.AUTHLEVEL.hoildayTye.equals("2") && !Constant.AUTHLEVEL.hoildayTye.equals("4")) {
            bundle.putString("holiday", "national_day")
        } else {
            bundle.putString("holiday", "dragon_boat")
        }
        // putParcelableArrayList requires daySixChannelsKpiTabs to be an ArrayList of Parcelables;
        // it is stored under "params" next to data_type 1.
        bundle.putParcelableArrayList("params", data.daySixChannelsKpiTabs)
        nationwideReportContentFragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_holiday_content, nationwideReportContentFragment).commitAllowingStateLoss()
    }
    /**
     * Builds the business type bar chart: bizTypeNetSale against bizTypeLastYearNetSale. The first
     * legend swatch uses the holiday color and the second a fixed f0d9c1.
     */
    fun showHoildayYtChart(data: InfoData) {
        hoildayYt = LayoutInflater.from(this@HoildaysInfoActivity).inflate(R.layout.today_bar_chart_layout, null)
        val bar_chart_name_txt = hoildayYt?.findViewById<View>(R.id.bar_chart_name_txt) as TextView
        bar_chart_name_txt.text = "销售净额（千元）"
        // The cast to BarChart? tolerates a missing id here, unlike the hard casts to TextView and
        // ImageView around it.
        bar_chart = hoildayYt?.findViewById<View>(R.id.bar_chart) as BarChart?
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            (hoildayYt?.findViewById<View>(R.id.color_text_img) as ImageView).setBackgroundResource(R.color.ebb8aa)
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
            (hoildayYt?.findViewById<View>(R.id.color_text_img) as ImageView).setBackgroundResource(R.color.bcda93)
        } else {
            (hoildayYt?.findViewById<View>(R.id.color_text_img) as ImageView).setBackgroundResource(R.color.qtd)
        }
        (hoildayYt?.findViewById<View>(R.id.color_text_img1) as ImageView).setBackgroundResource(R.color.f0d9c1)
        // Clearing first keeps exactly one chart in the container. This is the only chart method
        // that attaches its view, which is why a load always lands on the business type chart.
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayYt, 0)
        // Each point becomes a BUDataValueBean, with text as bu_name and value as value. A null
        // object or null list leaves the series empty, and the empty series is still passed to the
        // chart.
        var list1: MutableList<BUDataValueBean>? = ArrayList<BUDataValueBean>()
        var bizTypeNetSale = data.bizTypeNetSale
        if (bizTypeNetSale != null) {
            var Data1 = bizTypeNetSale.data
            if (Data1 != null) {
                for (penetrationdata in Data1) {
                    var buDataValueBean = BUDataValueBean()
                    buDataValueBean.bu_name = penetrationdata.text
                    buDataValueBean.value = penetrationdata.value
                    list1!!.add(buDataValueBean)
                }
            }
        }
        // Last-year series, built the same way. Nothing makes the two lists the same length, and
        // they are passed to CommonUtils separately.
        var list2: MutableList<BUDataValueBean>? = ArrayList<BUDataValueBean>()
        var bizTypeLastYearNetSale = data.bizTypeLastYearNetSale
        if (bizTypeLastYearNetSale != null) {
            var Data1 = bizTypeLastYearNetSale.data
            if (Data1 != null) {
                for (penetrationdata in Data1) {
                    var buDataValueBean = BUDataValueBean()
                    buDataValueBean.bu_name = penetrationdata.text
                    buDataValueBean.value = penetrationdata.value
                    list2!!.add(buDataValueBean)
                }
            }
        }

        // This local data hides the InfoData parameter from here on. Only the first color differs
        // by holiday; the second series is f0d9c1 in every case.
        var data: BarData
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
             data = CommonUtils.getMonthAndYearBarData(this@HoildaysInfoActivity, list1!!, list2!!, R.color.ebb8aa, R.color.f0d9c1)
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
             data =  CommonUtils.getMonthAndYearBarData(this@HoildaysInfoActivity, list1!!, list2!!, R.color.bcda93, R.color.f0d9c1)
        } else {
             data = CommonUtils.getMonthAndYearBarData(this@HoildaysInfoActivity, list1!!, list2!!, R.color.qtd, R.color.f0d9c1)
        }
        // Draws into bar_chart, which was set a few lines up from this view.
        CommonUtils.showBarChart(bar_chart, data,null)
    }
    /**
     * 便民图表
     */
    fun showHoildayBmChart(data: InfoData) {
        // Builds the category pie from categoryPenetrationRate. The view is only stored in
        // hoildayBm; the second tab button attaches it.
        val inflater = LayoutInflater.from(this@HoildaysInfoActivity)
        hoildayBm = inflater.inflate(R.layout.pie_chart_layout, null)
        // The layout's own title row is hidden; the screen shows its titles in hoildays_title and
        // hoildays_title2 instead.
        hoildayBm?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val pie_chart_name_item_sv = hoildayBm?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        // The inner scroll view is linked to the page's ObservableScrollView, which is found
        // through the activity's findViewById rather than through contentView.
        pie_chart_name_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.hoildays_scrollViewContent))
        pie_chart_name_item_sv.visibility = View.VISIBLE
        val pie_chart_name_item_layout = hoildayBm?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val mPieChart = hoildayBm?.findViewById<View>(R.id.pie_chart) as PieChart
        var list1: MutableList<BUDataValueBean>? = ArrayList<BUDataValueBean>()
        var list2: ArrayList<Any?>? = ArrayList<Any?>()
        var Data1 = data.categoryPenetrationRate
        if (Data1 != null) {
            var pdata = Data1.data
            if (pdata != null) {
                for (penetrationdata in pdata) {
                    var buDataValueBean = BUDataValueBean()
                    buDataValueBean.bu_name = penetrationdata.text
                    buDataValueBean.value = penetrationdata.value
                    list1!!.add(buDataValueBean)
                    list2!!.add(penetrationdata.value)
                }
            }
        }
        // getPieData receives the legend layout together with the points and builds the pie data
        // that showPieChart draws.
        CommonUtils.showPieChart(mPieChart, CommonUtils.getPieData(this, pie_chart_name_item_layout, list1))
    }

    /**
     * 区域图表
     */
    fun showHoildayYyqChart(data: InfoData) {
        // Same layout and coloring as the business type chart, fed by areaNetSale and
        // areaLastYearNetSale. The view is kept in hoildayYyq for the third tab and is not
        // attached here.
        hoildayYyq = LayoutInflater.from(this@HoildaysInfoActivity).inflate(R.layout.today_bar_chart_layout, null)
        val bar_chart_name_txt = hoildayYyq?.findViewById<View>(R.id.bar_chart_name_txt) as TextView
        bar_chart_name_txt.text = "销售净额（千元）"
        // Reassigns the shared bar_chart field, so after this call it no longer refers to the
        // business type chart.
        bar_chart = hoildayYyq?.findViewById<View>(R.id.bar_chart) as BarChart?
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            (hoildayYyq?.findViewById<View>(R.id.color_text_img) as ImageView).setBackgroundResource(R.color.ebb8aa)
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
            (hoildayYyq?.findViewById<View>(R.id.color_text_img) as ImageView).setBackgroundResource(R.color.bcda93)
        } else {
            (hoildayYyq?.findViewById<View>(R.id.color_text_img) as ImageView).setBackgroundResource(R.color.qtd)
        }
        (hoildayYyq?.findViewById<View>(R.id.color_text_img1) as ImageView).setBackgroundResource(R.color.f0d9c1)
        var list1: MutableList<BUDataValueBean>? = ArrayList<BUDataValueBean>()
        var bizTypeNetSale = data.areaNetSale
        if (bizTypeNetSale != null) {
            var Data1 = bizTypeNetSale.data
            if (Data1 != null) {
                for (penetrationdata in Data1) {
                    var buDataValueBean = BUDataValueBean()
                    buDataValueBean.bu_name = penetrationdata.text
                    buDataValueBean.value = penetrationdata.value
                    list1!!.add(buDataValueBean)
                }
            }
        }
        var list2: MutableList<BUDataValueBean>? = ArrayList<BUDataValueBean>()
        var bizTypeLastYearNetSale = data.areaLastYearNetSale
        if (bizTypeLastYearNetSale != null) {
            var Data1 = bizTypeLastYearNetSale.data
            if (Data1 != null) {
                for (penetrationdata in Data1) {
                    var buDataValueBean = BUDataValueBean()
                    buDataValueBean.bu_name = penetrationdata.text
                    buDataValueBean.value = penetrationdata.value
                    list2!!.add(buDataValueBean)
                }
            }
        }

        // Same color choice as the business type chart: only the current series follows the
        // holiday.
        var data: BarData
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            data = CommonUtils.getMonthAndYearBarData(this@HoildaysInfoActivity, list1!!, list2!!, R.color.ebb8aa, R.color.f0d9c1)
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
            data =  CommonUtils.getMonthAndYearBarData(this@HoildaysInfoActivity, list1!!, list2!!, R.color.bcda93, R.color.f0d9c1)
        } else {
            data = CommonUtils.getMonthAndYearBarData(this@HoildaysInfoActivity, list1!!, list2!!, R.color.qtd, R.color.f0d9c1)
        }
        // Data is set now, before the third tab button attaches hoildayYyq to the container.
        CommonUtils.showBarChart(bar_chart, data,null)
    }


    /**
     * Fills chart2 with each area's net sales budget progress. The chart sits in second_chart,
     * which only the third tab makes visible, so the data is in place before that tab is opened.
     */
    fun showAreaSecondBar(data: InfoData) {
        var list: MutableList<BUDataValueBean?>? = ArrayList<BUDataValueBean?>()
        var adata = data.areaNetSalesBudgetReached
        if (adata != null) {
            var _adata = adata.data
            if (_adata != null) {
                for (penetrationdata in _adata) {
                    val budata = BUDataValueBean()
                    budata.bu_name = penetrationdata.text
                    budata.value = penetrationdata.value
                    list!!.add(budata)
                }
            }
        }
        // Points come straight from areaNetSalesBudgetReached.data in that order. An empty list is
        // passed when the object or its list is missing.
        ChartUtils.showHorLineCharts(
                this, contentView.findViewById<HorizontalBarChart>(R.id.chart2),list,1)
    }

    /**
     * [初始化Excel]
     */
    fun showHoildayExcel(data: InfoData, todayType: Int) {
        // A local list that hides the datas field. The rows are rebuilt on each call from the
        // InfoData passed in, not from the adapter's previous rows.
        val datas = ArrayList<ExcelTwoBean>()
        var list:ListView? = null
        // Each case maps one server table into ExcelTwoBean rows, shows its own
        // PullToRefreshListView and hides the other two. A todayType outside 0..2 builds no rows,
        // leaves list null and binds no list.
        when (todayType) {
            //销售大类类型
            0 -> {
                // Business type columns: sdkl takes passengerFlow, sdxs netSales, o2o
                // grossProfitRate, tgxs netInventory, ysdc inventoryDaysOfTurnover, kdj
                // customerOrderPrice, and id takes bizType for the drill-down.
                data.bizTypeTable?.let { bizTypeTable: BizTypeTable ->
                    bizTypeTable.body?.let { body: List<Body> ->
                        body.forEach { on: Body ->
                            val e = ExcelTwoBean()
                            e.name = on.bizTypeName
                            e.sdkl = on.passengerFlow
                            e.sdxs = on.netSales
                            e.o2o = on.grossProfitRate
                            e.tgxs = on.netInventory
                            e.ysdc = on.inventoryDaysOfTurnover
                            e.kdj = on.customerOrderPrice
                            e.id = on.bizType
                            datas.add(e)
                        }
                    }
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView)!!.setVisibility(View.VISIBLE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView2)!!.setVisibility(View.GONE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView3)!!.setVisibility(View.GONE)
                // The minimum height is the number of rows times 140 pixels, so 6 rows give 840.
                // The list reserves room for its rows inside the page.
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView)!!.setMinimumHeight(datas.size * 140)
                // Pull-to-refresh on the list itself is turned off; refreshing is left to the
                // SmartRefreshLayout around the page.
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView)!!.setMode(PullToRefreshBase.Mode.DISABLED)
                // refreshableView is the inner ListView that receives the shared adapter and the
                // touch listener below.
                list = contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView)!!.refreshableView
            }
            //片区类型
            1 -> {
                // Area rows carry areaCode as their id, which monthOnItemOnclis forwards as
                // "areaCode".
                data.areaTable?.let { it: AreaTable ->
                    it.body?.let { body: List<AreaTableBody> ->
                        body.forEach { on: AreaTableBody ->
                            val e = ExcelTwoBean()
                            e.name = on.areaName
                            e.sdkl = on.passengerFlow
                            e.sdxs = on.netSales
                            e.o2o = on.grossProfitRate
                            e.tgxs = on.netInventory
                            e.ysdc = on.inventoryDaysOfTurnover
                            e.kdj = on.customerOrderPrice
                            e.id = on.areaCode
                            datas.add(e)
                        }
                    }
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView3)!!.setVisibility(View.VISIBLE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView2)!!.setVisibility(View.GONE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView)!!.setVisibility(View.GONE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView3)!!.setMinimumHeight(datas.size * 140)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView3)!!.setMode(PullToRefreshBase.Mode.DISABLED)
                list = contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView3)!!.refreshableView
            }
            //销售大类
            2 -> {
                data.categoryTable?.let { it: CategoryTable ->
                    it.body?.let { body: List<CategoryTableBody> ->
                        body.forEach { on: CategoryTableBody ->
                            val e = ExcelTwoBean()
                            e.name = on.categoryName
                            // Category rows fill stl from penetrationRate instead of sdkl, so the
                            // first numeric column holds a different field on this tab.
                            e.stl = on.penetrationRate
                            e.sdxs = on.netSales
                            e.o2o = on.grossProfitRate
                            e.tgxs = on.netInventory
                            e.ysdc = on.inventoryDaysOfTurnover
                            e.kdj = on.customerOrderPrice
                            e.id = on.categoryCode
                            datas.add(e)
                        }
                    }
                }
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView2)!!.setVisibility(View.VISIBLE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView)!!.setVisibility(View.GONE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView3)!!.setVisibility(View.GONE)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView2)!!.setMinimumHeight(datas.size * 140)
                contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView2)!!.setMode(PullToRefreshBase.Mode.DISABLED)
                list = contentView?.findViewById<PullToRefreshListView>(R.id.hoildays_listView2)!!.refreshableView
            }
            else -> {
            }
        }

        //执行和月份表头事件
        contentView?.findViewById<View>(R.id.hoildays_head2)!!.setFocusable(true)
        // The header is made focusable and clickable so it receives touch events, which
        // mMonthHeadListTouchLinstener passes on to the header's horizontal scroll view.
        contentView?.findViewById<View>(R.id.hoildays_head2)!!.setClickable(true)
        contentView?.findViewById<View>(R.id.hoildays_head2)!!.setOnTouchListener(mMonthHeadListTouchLinstener)
        // The same adapter instance is reused for all three lists. setData replaces its rows and
        // tells it which table kind they are.
        mHoildayAdapter?.setData(datas, todayType)
        // setMoreShow(true) is set only for the per-bucode view (from 0); null or any other from
        // gives false.
        if (from != null && from == 0) {
            mHoildayAdapter?.setMoreShow(true)
        } else {
            mHoildayAdapter?.setMoreShow(false)
        }
        // Registers this activity as the row-click callback, which leads to monthOnItemOnclis.
        mHoildayAdapter?.excelOnclick(this)
        // Touches on the rows are also forwarded to the header's scroll view, so dragging either
        // the list or the header moves the header's columns.
        list?.setOnTouchListener(mMonthHeadListTouchLinstener)

        // The adapter is assigned last, after its data and callbacks are set.
        list?.adapter = mHoildayAdapter
    }

    /**监听ListView的滑动事件
     * 同步滑动headview
     */
    private inner class MonthHeadListTouchLinstener : View.OnTouchListener {
        /**
         * Position of the last ACTION_DOWN, used as the origin for the scroll offset of each move.
         */
        private var x: Float = 0.toFloat()
        private var action: Int = 0

        /**
         * On each move, all three header views scroll by the negated drag distance: a finger 40 px
         * right of the down point gives scrollTo(-40, 0). The offset is measured from the down
         * point, not added up across moves.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            action = event.getAction()

            if (action == MotionEvent.ACTION_DOWN) {
                x = event.getX()
            }

            if (action == MotionEvent.ACTION_MOVE) {
                contentView?.findViewById<View>(R.id.hoildays_head)?.scrollTo(-(event.getX() - x).toInt(), 0)
                contentView?.findViewById<View>(R.id.hoildays_head2)?.scrollTo(-(event.getX() - x).toInt(), 0)
                contentView?.findViewById<View>(R.id.hoildays_head3)?.scrollTo(-(event.getX() - x).toInt(), 0)
            }

            if (action == MotionEvent.ACTION_CANCEL) {
                // On cancel, the stored origin is negated; the next ACTION_DOWN overwrites it.
                x = -x
            }
            // Returning false leaves the event for the touched view's own handling.
            return false
        }
    }

    /**
     * Wires every button and the refresh listener once; initContentView calls it after initData.
     */
    fun initListener() {
        contentView.findViewById<TextView>(R.id.hoildays_btn1).setOnClickListener {
            // Needs a finished load: before it the charts and datas are still null and the tap does nothing.
            val loaded = datas ?: return@setOnClickListener
            // Restores the business type titles and header label that showInfoData also sets on
            // load.
            contentView.findViewById<TextView>(R.id.hoildays_title).text = "·  业态销售净额  ·"
            contentView.findViewById<TextView>(R.id.hoildays_title2).text = "·  业态销售  ·"
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
            CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
            // Swapping the chart: the container is emptied and the tab's stored view is added.
            // That view was inflated with no parent during the last load and is replaced by a
            // fresh one on the next load.
            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()

            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayYt, 0)
            todayType = 0
            contentView.findViewById<View>(R.id.second_chart)?.visibility = View.GONE
            // The table is rebuilt from the cached bean using the todayType just set; no new
            // request is sent.
            showHoildayExcel(loaded.data, todayType)
        }
        contentView.findViewById<TextView>(R.id.hoildays_btn2).setOnClickListener {
            // Category tab: shows the pie view and table kind 2, again without a new request.
            val loaded = datas ?: return@setOnClickListener
            contentView.findViewById<TextView>(R.id.hoildays_title)!!.text = "·  品类销售占比  ·"
            contentView.findViewById<TextView>(R.id.hoildays_title2)!!.text = "·  品类销售  ·"
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
            CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()

            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayBm, 0)
            todayType = 2
            contentView.findViewById<View>(R.id.second_chart)?.visibility = View.GONE
            showHoildayExcel(loaded.data, todayType)
        }
        // Third tab text depends on from: operating areas (营运区) when from is 0, provinces
        // otherwise. hoildays_second_title names the budget progress chart that only this tab
        // makes visible.
        contentView.findViewById<TextView>(R.id.hoildays_btn3).setOnClickListener {
            val loaded = datas ?: return@setOnClickListener
            if (from == 0) {
                contentView.findViewById<TextView>(R.id.hoildays_title)!!.text = Constants.areaFive
                contentView.findViewById<TextView>(R.id.hoildays_title2)!!.text = "·  营运区销售  ·"
                contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "营运区"
                contentView.findViewById<TextView>(R.id.hoildays_second_title)!!.text = "·  营运区销售预算进度  ·"
            } else {
                contentView.findViewById<TextView>(R.id.hoildays_title)!!.text = Constants.areasFive
                contentView.findViewById<TextView>(R.id.hoildays_title2)!!.text = "·  省区销售  ·"
                contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "区域"
                contentView.findViewById<TextView>(R.id.hoildays_second_title)!!.text = "·  省区销售预算进度  ·"
            }
            // second_chart holds chart2, already filled by showAreaSecondBar during the load; the
            // other tabs hide it again.
            contentView.findViewById<View>(R.id.second_chart)?.visibility = View.VISIBLE
            CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()

            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayYyq, 0)
            // todayType 1 selects the area table and the areaCode drill-down.
            todayType = 1

            showHoildayExcel(loaded.data, todayType)
        }
        // Opens the channel screen without reading datas. When from is not 0, it also overwrites
        // this activity's name with 全国 and buCode with an empty string, and those values stay in
        // place for later row taps.
        contentView.findViewById<TextView>(R.id.hoildays_btn4).setOnClickListener {
            if (from == 0) {
                name = contentView.findViewById<TextView>(R.id.info_avatar_btn)!!.text.toString()
            } else {
                name = "全国"
                buCode = ""
            }
            // from is passed under the same key "to" that initData reads here.
            startActivity<HoildaysChannelActivity>("date" to date, "bucode" to buCode, "name" to name, "to" to from)
        }

        // Every request is sent from here: pulls and each autoRefresh call land in this listener
        // with the current date and drType. A from other than 0, including null, uses
        // requestAllInfoData without buCode. A from of 0 uses requestBuInfoData, whose arguments
        // start with the holiday type.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).setOnRefreshListener {
            if (from != 0) {
                mPresenter.requestAllInfoData(SPManager.getInstance().user, date, Constant.AUTHLEVEL.hoildayTye, drType)
            } else {
                mPresenter.requestBuInfoData(Constant.AUTHLEVEL.hoildayTye, buCode, SPManager.getInstance().user, date, drType)
            }
        }
        //时间切换
        contentView.findViewById<TextView>(R.id.lj_btn).setOnClickListener {
            // Cumulative mode: date is reset to the launch date in ljTime, which drops any day
            // chosen in daily mode, and then a refresh reloads the screen.
            drType = "0"
            date = ljTime
            // CommonUtils gets both mode buttons, the channel layout and hoildays_name so it can
            // restyle them for cumulative mode.
            CommonUtils.showhoildayLjOnclickStatus(contentView.findViewById<TextView>(R.id.dy_btn), contentView.findViewById<TextView>(R.id.lj_btn), contentView.findViewById<LinearLayout>(R.id.channel_layout), contentView.findViewById<TextView>(R.id.hoildays_name))
            contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).autoRefresh()
        }
        contentView.findViewById<TextView>(R.id.dy_btn).setOnClickListener {
            // Daily mode keeps the current date, so the first daily load uses the launch date
            // until a day is picked.
            drType = "1"
            CommonUtils.showhoildayDrOnclickStatus(contentView.findViewById<TextView>(R.id.dy_btn), contentView.findViewById<TextView>(R.id.lj_btn), contentView.findViewById<LinearLayout>(R.id.channel_layout), contentView.findViewById<TextView>(R.id.hoildays_name))
            contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).autoRefresh()
        }
        //时间弹窗
        contentView.findViewById<TextView>(R.id.hoildays_name).setOnClickListener {
            // In cumulative mode the tap does nothing; the picker opens only while drType is "1".
            if (drType.equals("1")) {
                if (mDialogDay == null) {
                    // Year-month-day picker whose result comes back through onDateSet on this
                    // activity.
                    mDialogDay = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this@HoildaysInfoActivity)
                            .setThemeColor(getResources().getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                            .build()
                }
                // Shown as a dialog fragment under the tag "day" on the activity's fragment
                // manager.
                mDialogDay?.show(supportFragmentManager, "day")
            }
        }

    }

    /**
     * Date picker callback; it can only be reached after a pick made in daily mode.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        // The picked milliseconds become the request date string through
        // CommonUtils.getDateToString. autoRefresh then fires the refresh listener, which sends
        // the date with drType "1". ljTime is untouched, so cumulative mode still uses the launch
        // date.
        date = CommonUtils.getDateToString(millseconds)
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).autoRefresh()

    }

    /**
     * Sets the status bar tint and the title bar buttons. The tint color follows hoildayTye, like
     * the rest of the theme.
     */
    override fun initTitle() {
        // A translucent, tinted status bar is set up only on API 19 or later; older versions keep
        // the default bar.
        if (SystemUtils.getOSVersionSDKINT() >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // tintManager is assigned only inside this branch, so it exists only on API 19 and
            // later.
            tintManager = SystemBarTintManager(this)
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true)
            // 激活导航栏
            tintManager.setNavigationBarTintEnabled(true)
            // status bar color follows the holiday type
            when {
                Constant.AUTHLEVEL.hoildayTye.equals("1") -> tintManager.setTintColor(UIUtils.getColor(R.color.status_color))
                Constant.AUTHLEVEL.hoildayTye.equals("2")||Constant.AUTHLEVEL.hoildayTye.equals("4") -> tintManager.setTintColor(UIUtils.getColor(R.color.status_green))
                else -> tintManager.setTintColor(UIUtils.getColor(R.color.status_greens))
            }

        }

        // Title bar layout: the name, comment and home areas are visible and the rest are hidden.
        title_name_tv.visibility = View.VISIBLE
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }

}
