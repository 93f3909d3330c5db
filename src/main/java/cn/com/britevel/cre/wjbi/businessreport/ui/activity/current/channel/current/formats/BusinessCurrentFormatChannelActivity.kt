/*
 * Shows a sales-channel report in one of two modes chosen by the isCurrent intent extra: "0" gives
 * the real-time section, and any other value gives the daily section with a date picker.
 * initContentView inflates the layout, reads the extras and starts an automatic refresh. The
 * refresh listener asks the presenter for real-time or daily data, and the presenter answers
 * through showHomeData or showError. showHomeData fills text views, progress bars, a pie chart and
 * a table, and keeps the data block in datas so the tab buttons can rebuild the table without a
 * new request. Each table header and its list share a touch listener, so touches on either are
 * also fed to the header's horizontal scroll container.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.formats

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
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayChannelExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.britevel.crv.mc.ui.activity.main.BusinessCurrentFormatChannelContract
import com.britevel.crv.mc.ui.activity.main.BusinessCurrentFormatChannelPresenter
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zftlive.android.library.widget.ObserverHScrollViewIntercept
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Acts as the date picker's callback target through OnDateSetListener and as the contract's View,
 * so the presenter delivers results to showHomeData and showError.
 */
class BusinessCurrentFormatChannelActivity : BaseActivity(),OnDateSetListener, BusinessCurrentFormatChannelContract.View {
    /**
     * bucode and bizType come from the intent and are passed unchanged to every presenter request.
     */
    var bucode :String? = null
    var name :String? = null
    var bizType : String ? = null
    /**
     * Compared with "0" through Kotlin's nullable equals, so a missing extra (null) selects the
     * daily branch everywhere it is tested.
     */
    var isCurrent : String ? = null;
    /**
     * Starts as the intent extra and is replaced by onDateSet. Only the daily request sends it.
     */
    var date : String ? = null;
    var bizView: View? = null;
    /**
     * Holds the last data block received by showHomeData. Before the first response it is null,
     * and showTypeTwo then builds an empty table because showTodayExcel falls back to orEmpty.
     */
    var datas: ChannelData? = null
    /**
     * Built on the first tap of today_year and reused for later taps, so its settings are applied
     * once.
     */
    var mDialogDay: TimePickerDialog? = null
    /**
     * Assigned in initContentView. Reading it earlier, including through mTodayAdapter's lazy
     * initializer, throws UninitializedPropertyAccessException.
     */
    internal lateinit var contentView : View
    /**
     * Lazy, but the init block touches it during construction, so the presenter exists and is
     * attached before any request is made.
     */
    val mPresenter by lazy { BusinessCurrentFormatChannelPresenter() }
    /**
     * A single adapter serves both table modes. setData's second argument (1 or 2) selects the row
     * layout, and the header passed here is always today_channel_head2.
     */
    val mTodayAdapter: TodayChannelExcelAdapter by lazy { TodayChannelExcelAdapter(this, contentView.findViewById<View>(R.id.today_channel_head2) as RelativeLayout) }

    /**
     * Attaches during construction and is paired with detachView in onDestroy, so results that
     * arrive after destruction are not routed to this activity by the presenter.
     */
    init {
        mPresenter?.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.detachView()
    }
    /**
     * contentView must be assigned before initData and initListener run, because both look up
     * their views inside it.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this@BusinessCurrentFormatChannelActivity, R.layout.activity_business_current_channel, null)
        initData()
        initListener()
        return contentView;
    }

    /**
     * Shows the title text, comment and home entries and hides the rest. The title text itself is
     * set per mode in initData.
     */
    override fun initTitle() {
        title_name_tv.setVisibility(View.VISIBLE)
        title_comment_layout.setVisibility(View.VISIBLE)
        title_share_layout.setVisibility(View.GONE)
        title_home_layout.setVisibility(View.VISIBLE)
        title_collection_layout.setVisibility(View.GONE)
        title_screening_layout.setVisibility(View.GONE)
        title_finish_layout.setVisibility(View.GONE)
        title_menu_layout.setVisibility(View.GONE)

    }

    /**
     * Reads all five extras as strings, shows name in avatar_btn, starts the first refresh and
     * switches between the real-time part (current_part1) and the daily part (today_part1),
     * setting a title to match.
     */
    fun initData() {
        bucode = intent?.getStringExtra("bucode")
        name= intent?.getStringExtra("name")
        bizType= intent?.getStringExtra("bizType")
        isCurrent= intent?.getStringExtra("isCurrent")
        date= intent?.getStringExtra("date")
        contentView.findViewById<TextView>(R.id.avatar_btn).text = name
        // autoRefresh ends up in the refresh listener registered in initListener, which is what
        // sends the first request.
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).autoRefresh()
        if (isCurrent.equals("0")){
            contentView.findViewById<View>(R.id.today_part1).visibility = View.GONE
            contentView.findViewById<View>(R.id.current_part1).visibility = View.VISIBLE
            title_name_tv.text="实时-销售渠道-业态"
        }else{
            contentView.findViewById<View>(R.id.today_part1).visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.current_part1).visibility = View.GONE
            title_name_tv.text="日报-销售渠道-业态"
        }
    }
    /**
     * Converts the picked millisecond time into the date string through CommonUtils, then
     * refreshes. The refresh listener reads date at refresh time, so the new day is the one
     * requested.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).autoRefresh()
    }
    fun initListener() {

        // The picker is year-month-day and uses this activity as its callback, so a pick goes to
        // onDateSet.
        contentView.findViewById<TextView>(R.id.today_year)?.setOnClickListener(View.OnClickListener {
            if (mDialogDay == null) {
                mDialogDay = TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setThemeColor(resources.getColor(R.color.main_color))
                        .setWheelItemTextSize(18)
                        .setTitleStringId("选择时间")
                        .build()

            }
            mDialogDay?.show(supportFragmentManager, "day");
        })

        // Every pull or autoRefresh chooses the request by mode. The real-time call sends no date,
        // and the daily call sends the current value of date.
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).setOnRefreshListener(OnRefreshListener {
            if (isCurrent.equals("0")){
                // The user value is read from the SPManager singleton on each refresh, not cached
                // here.
                mPresenter.requestData(bucode, SPManager.getInstance().user, bizType)
            }else{
                mPresenter.requestTodayData(bucode, SPManager.getInstance().user, bizType, date)
            }

        })
        // today_button_one and today_button_two switch between part2 and part3. channel_button_two
        // and channel_button_three switch the table between operating areas and payment methods.
        // channel_button_one gets no listener and is hidden in showHomeData.
        contentView.findViewById<TextView>(R.id.today_button_one)?.setOnClickListener {
            showType(0)
        }
        contentView.findViewById<TextView>(R.id.today_button_two)?.setOnClickListener {
            showType(1)
        }
        contentView.findViewById<TextView>(R.id.channel_button_two)?.setOnClickListener {
            showTypeTwo(1)
        }
        contentView.findViewById<TextView>(R.id.channel_button_three)?.setOnClickListener {
            showTypeTwo(2)
        }
    }

    override fun showHomeData(data: ChannelBean?) {
        // A "NODATA" message raises a toast. Rendering stops when no data block came, and
        // otherwise continues with whatever fields the response holds.
        if (data?.message.equals("NODATA")){
            Toast.makeText(this@BusinessCurrentFormatChannelActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
                    .show()
            if (data?.data == null) {
                contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).finishRefresh()
                return
            }
        }
        // This path also runs for a NODATA response that still carries data. The content frame is
        // made visible again here after showError hid it.
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).finishRefresh()
        contentView.findViewById<FrameLayout>(R.id.channel_content_all).visibility = View.VISIBLE
        // Stored before rendering so the table tabs work from this response without a new request.
        datas = data?.data
        if (isCurrent.equals("0")){
            // Real-time branch: each string value is written straight into its text view, with no
            // formatting.
            contentView.findViewById<TextView>(R.id.ljxs_number)?.text = data?.data?.channelSaleValue?.value
            contentView.findViewById<TextView>(R.id.xsje)?.text = data?.data?.o2oSaleValues?.value
            contentView.findViewById<TextView>(R.id.xxje)?.text = data?.data?.offlineSaleValue?.value

            contentView.findViewById<TextView>(R.id.xskl)?.text = data?.data?.o2oTrafficQty?.value
            contentView.findViewById<TextView>(R.id.xxkl)?.text = data?.data?.offlineTrafficQty?.value

            contentView.findViewById<TextView>(R.id.xskdj)?.text = data?.data?.o2oTrafficValue?.value
            contentView.findViewById<TextView>(R.id.xxkdj)?.text = data?.data?.offlineTrafficValue?.value

            // The !! operators require both the response and channelBudgetPercent to be present,
            // or a NullPointerException is thrown. A value ending in "%" is stripped for the bar,
            // e.g. "85.3%" gives "85.3". Any other value, such as "--", gives "0", and the label
            // then reads "0%".
            val percent = data!!.data?.channelBudgetPercent!!.value
            var p = "0"
            if (percent != null && percent.contains("%")){
                p = percent.substring(0,percent.length-1)
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.channel_xsje_pb)?.setProgress(p)
            contentView.findViewById<TextView>(R.id.channel_xsje_pb_num)?.text = p+"%"
            // The label text and the update time are split by a newline, so they show on two
            // lines.
            contentView.findViewById<TextView>(R.id.channel_updateTime)?.text="数据更新时间\n"+data.data?.dataUpdateTime

        }else{
            // Daily branch: online figures first, then same-store growth indicators, offline
            // figures, header dates and four budget bars.
            contentView.findViewById<TextView>(R.id.today_chanel_xsjr)?.text = data?.data?.o2oSaleValues?.value
            contentView.findViewById<TextView>(R.id.today_chanel_xsml)?.text = data?.data?.o2oSaleMargin?.value
            contentView.findViewById<TextView>(R.id.today_channel_tg_title)?.text = data?.data?.o2oTrafficQty?.value
            contentView.findViewById<TextView>(R.id.today_channel_pfxs)?.text = data?.data?.o2oTrafficValue?.value


            // Each same-store value goes to CommonUtils.showInfoImg, with an icon plus text for
            // the sales values and text only for the traffic values.
            CommonUtils?.showInfoImg(contentView.findViewById<ImageView>(R.id.today_chanel_tdzz_img),contentView.findViewById<TextView>(R.id.today_chanel_tdzz), data?.data?.o2oSaleValueSameStore?.value);
            CommonUtils?.showInfoImg(contentView.findViewById<ImageView>(R.id.today_channel_tdzz2_img),contentView.findViewById<TextView>(R.id.today_channel_tdzz2), data?.data?.o2oSaleMarginSameStore?.value);
            CommonUtils?.showInfoImg(contentView.findViewById<ImageView>(R.id.today_chanel_xxtdzz_img),contentView.findViewById<TextView>(R.id.today_chanel_xxtdzz), data?.data?.offlineSaleValueSameStore?.value);
            CommonUtils?.showInfoImg(contentView.findViewById<ImageView>(R.id.today_chanel_tdzz2_img),contentView.findViewById<TextView>(R.id.today_chanel_tdzz2), data?.data?.offlineSaleMarginSameStore?.value);

            CommonUtils?.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_o2o_title), data?.data?.o2oTrafficQtySameStore?.value);
            CommonUtils?.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_zb3), data?.data?.o2oTrafficValueSameStore?.value);

            CommonUtils?.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_o2o_title2), data?.data?.offlineTrafficQtySameStore?.value);
            CommonUtils?.showInfoImg(contentView.findViewById<TextView>(R.id.today_channel_zb32), data?.data?.offlineTrafficValueSameStore?.value);

            contentView.findViewById<TextView>(R.id.today_chanel_xxjr)?.text = data?.data?.offlineSaleValue?.value
            contentView.findViewById<TextView>(R.id.today_chanel_xxml)?.text = data?.data?.offlineSaleMargin?.value
            contentView.findViewById<TextView>(R.id.today_channel_tg_title2)?.text = data?.data?.offlineTrafficQty?.value
            contentView.findViewById<TextView>(R.id.today_channel_pfxs2)?.text = data?.data?.offlineTrafficValue?.value

            // The header shows the selected date, the comparison date from a year earlier and a
            // week label built from the week number and the day name.
            contentView.findViewById<TextView>(R.id.today_year)?.text = data?.data?.date?.selectDate
            contentView.findViewById<TextView>(R.id.today_last_year)?.text = data?.data?.date?.wYearAgoDate
            contentView.findViewById<TextView>(R.id.today_time)?.text = data?.data?.date?.week+"周 "+data?.data?.date?.dayNameOfWeek

            // Daily mode needs o2oSaleValueBudgetPercent to be non-null here. A null value leaves
            // the bar at "0" and the label at "0%".
            var percent = data!!.data?.o2oSaleValueBudgetPercent!!.value
            // Worked case: "104.2%" gives a bar value of "104.2" and the label "104.2%". "--"
            // gives a bar value of "0", while the label keeps "--".
            var p = "0"
            if (percent != null && percent.contains("%")){
                p = percent.substring(0,percent.length-1)
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb).setProgress(p)
            if (percent.equals("--")){
                contentView.findViewById<TextView>(R.id.today_chanel_pb_num).text = percent
            }else{
                contentView.findViewById<TextView>(R.id.today_chanel_pb_num).text = p+"%"
            }
            // The same strip-and-label steps repeat for the three remaining budget percents. The
            // !! here requires each percent object to exist, but its value may still be null,
            // which leaves the bar at "0" and the label at "0%".
            percent = data.data?.o2oSaleMarginBudgetPercent!!.value
            p = "0"
            if (percent != null && percent.contains("%")){
                p = percent.substring(0,percent.length-1)
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb21).setProgress(p)
            if (percent.equals("--")){
                contentView.findViewById<TextView>(R.id.today_chanel_pb21_num).text = percent
            }else{
                contentView.findViewById<TextView>(R.id.today_chanel_pb21_num).text = p+"%"
            }

            percent = data.data?.offlineSaleValueBudgetPercent!!.value
            p = "0"
            if (percent != null && percent.contains("%")){
                p = percent.substring(0,percent.length-1)
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_xxpb).setProgress(p)
            if (percent.equals("--")){
                contentView.findViewById<TextView>(R.id.today_chanel_xxpb_num).text = percent
            }else{
                contentView.findViewById<TextView>(R.id.today_chanel_xxpb_num).text = p+"%"
            }
            percent = data.data?.offlineSaleMarginBudgetPercent!!.value
            p = "0"
            if (percent != null && percent.contains("%")){
                p = percent.substring(0,percent.length-1)
            }
            contentView.findViewById<ZzHorizontalProgressBar>(R.id.today_chanel_pb2).setProgress(p)
            if (percent.equals("--")){
                contentView.findViewById<TextView>(R.id.today_chanel_pb2_num).text = percent
            }else{
                contentView.findViewById<TextView>(R.id.today_chanel_pb2_num).text = p+"%"
            }
        }
        // Runs in both modes. Each channel group fills four views following one suffix pattern:
        // the bare id gets o2oSaleValue, "2" gets o2oTrafficQty, "3" gets atv and "4" gets
        // shopQty. These lookups have no safe call, so each id must exist in the layout.
        contentView.findViewById<TextView>(R.id.selfCashRegister3).text = data?.data?.saleForWjapp?.atv
        contentView.findViewById<TextView>(R.id.selfCashRegister2).text = data?.data?.saleForWjapp?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.selfCashRegister).text = data?.data?.saleForWjapp?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.selfCashRegister4).text = data?.data?.saleForWjapp?.shopQty

        contentView.findViewById<TextView>(R.id.facePurchasing3).text = data?.data?.saleForApplets?.atv
        contentView.findViewById<TextView>(R.id.facePurchasing2).text = data?.data?.saleForApplets?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.facePurchasing).text = data?.data?.saleForApplets?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.facePurchasing4).text = data?.data?.saleForApplets?.shopQty

        contentView.findViewById<TextView>(R.id.smallProgramPurchasing3).text = data?.data?.saleForOfficial?.atv
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing2).text = data?.data?.saleForOfficial?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing).text = data?.data?.saleForOfficial?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.smallProgramPurchasing4).text = data?.data?.saleForOfficial?.shopQty

        contentView.findViewById<TextView>(R.id.crvAppPurchasing3).text = data?.data?.saleForJD?.atv
        contentView.findViewById<TextView>(R.id.crvAppPurchasing2).text = data?.data?.saleForJD?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.crvAppPurchasing).text = data?.data?.saleForJD?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.crvAppPurchasing4).text = data?.data?.saleForJD?.shopQty

        contentView.findViewById<TextView>(R.id.o2oCrvApp3).text = data?.data?.saleForMT?.atv
        contentView.findViewById<TextView>(R.id.o2oCrvApp2).text = data?.data?.saleForMT?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.o2oCrvApp).text = data?.data?.saleForMT?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.o2oCrvApp4).text = data?.data?.saleForMT?.shopQty

        contentView.findViewById<TextView>(R.id.o2oJDArrives3).text = data?.data?.saleForElme?.atv
        contentView.findViewById<TextView>(R.id.o2oJDArrives2).text = data?.data?.saleForElme?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.o2oJDArrives).text = data?.data?.saleForElme?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.o2oJDArrives4).text = data?.data?.saleForElme?.shopQty

        contentView.findViewById<TextView>(R.id.md3).text = data?.data?.saleForPos?.atv
        contentView.findViewById<TextView>(R.id.md2).text = data?.data?.saleForPos?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.md).text = data?.data?.saleForPos?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.md4).text = data?.data?.saleForPos?.shopQty

        contentView.findViewById<TextView>(R.id.zz3).text = data?.data?.saleForSelf?.atv
        contentView.findViewById<TextView>(R.id.zz2).text = data?.data?.saleForSelf?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.zz).text = data?.data?.saleForSelf?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.zz4).text = data?.data?.saleForSelf?.shopQty

        contentView.findViewById<TextView>(R.id.slg3).text = data?.data?.saleForFace?.atv
        contentView.findViewById<TextView>(R.id.slg2).text = data?.data?.saleForFace?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.slg).text = data?.data?.saleForFace?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.slg4).text = data?.data?.saleForFace?.shopQty

        contentView.findViewById<TextView>(R.id.tg3).text = data?.data?.saleForGroup?.atv
        contentView.findViewById<TextView>(R.id.tg2).text = data?.data?.saleForGroup?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.tg).text = data?.data?.saleForGroup?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.tg4).text = data?.data?.saleForGroup?.shopQty

        contentView.findViewById<TextView>(R.id.pf3).text = data?.data?.saleForB2b?.atv
        contentView.findViewById<TextView>(R.id.pf2).text = data?.data?.saleForB2b?.o2oTrafficQty
        contentView.findViewById<TextView>(R.id.pf).text = data?.data?.saleForB2b?.o2oSaleValue
        contentView.findViewById<TextView>(R.id.pf4).text = data?.data?.saleForB2b?.shopQty


        // Every response resets the tabs to part2 and the operating-area table, so a tab chosen
        // before a refresh is not kept.
        showType(0)
        showTypeTwo(1)
        // The section's button labels and title are set in code here, and only the second and
        // third channel buttons stay visible.
        contentView.findViewById<TextView>(R.id.hoildays_btn1).text = "销售渠道"
        contentView.findViewById<TextView>(R.id.channel_button_two).text = "营运区"
        contentView.findViewById<TextView>(R.id.channel_button_three).text = "支付方式"
        contentView.findViewById<TextView>(R.id.channel_button_one).visibility = View.GONE
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
        contentView.findViewById<TextView>(R.id.hoildays_title).text = "· 销售渠道交易笔数占比 ·"
        contentView.findViewById<TextView>(R.id.hoildays_hint).visibility = View.VISIBLE
        // trafficQtyPie must be present in both modes, or the !! throws.
        showTodayBizView(data?.data?.trafficQtyPie!!)

        showTodayExcel(data?.data, 1)

    }
    /**
     * 1 selects the operating-area table and 2 the payment-method table. Other values change
     * nothing. Only mode 1 relabels the header's first column (textView1).
     */
    fun showTypeTwo(type: Int) {
        if (type == 1) {
            CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.channel_button_two))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_one))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_three))
            contentView.findViewById<TextView>(R.id.today_channel_title).text = "· 营运区渠道销售 ·"
            contentView.findViewById<View>(R.id.today_channel_head2)?.findViewById<TextView>(R.id.textView1)?.text = "营运区"
            showTodayExcel(datas, 1)

        } else if (type == 2) {
            CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.channel_button_three))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_one))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_button_two))
            contentView.findViewById<TextView>(R.id.today_channel_title).text = "· 支付方式 ·"
            showTodayExcel(datas, 2)

        }
    }
    /**
     * Copies rows into ExcelTwoBean, then shows the matching header and list and hides the other
     * two lists. The bean fields carry different meanings per mode: in mode 1 lsje, stl and sdkl
     * hold the online sale value, traffic quantity and traffic value, and kdj, xsje and xxje hold
     * the offline ones. In mode 2 lsje, stl and sdkl hold the pay quantity, pay value and pay
     * value ratio. A null data block or table body yields an empty list.
     */
    fun showTodayExcel(data: ChannelData?, i: Int) {
        val mList = ArrayList<ExcelTwoBean>()

        if (i == 1) {
            for (item in data?.areaTable?.body.orEmpty()) {
                val excelBean = ExcelTwoBean()
                excelBean.name = item.dimName
                excelBean.id = item.dimCode
                excelBean.lsje = item.o2oSaleValue
                excelBean.stl = item.o2oTrafficQty
                excelBean.sdkl = item.o2oTrafficValue;
                excelBean.kdj = item.offlineSaleValue
                excelBean.xsje = item.offlineTrafficQty
                excelBean.xxje = item.offlineTrafficValue
                mList.add(excelBean)
            }
            contentView.findViewById<View>(R.id.today_channel_head2).visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.today_channel_head3).visibility = View.GONE

            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView2).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).visibility = View.GONE
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView).visibility = View.GONE
            // Gives the list a minimum height of 140 pixels per row, e.g. 5 rows give 700, so rows
            // are not clipped inside the outer scroll view. An empty list gets 0.
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView2).minimumHeight = mList.size * 140
            // Pull-to-refresh on the inner list is turned off, leaving refresh to the outer
            // SmartRefreshLayout.
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView2).mode = PullToRefreshBase.Mode.DISABLED
            var listView = contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView2).refreshableView
            // The header is made focusable and clickable so it takes the touch stream that its
            // listener forwards.
            contentView.findViewById<View>(R.id.today_channel_head2).isFocusable = true
            contentView.findViewById<View>(R.id.today_channel_head2).isClickable = true
            contentView.findViewById<View>(R.id.today_channel_head2).setOnTouchListener(mHeadListTouchLinstener)
            // setData runs before the adapter is assigned, so the list reads the new rows and mode
            // as soon as it is attached.
            mTodayAdapter!!.setData(mList, 1)
            listView?.setOnTouchListener(mHeadListTouchLinstener);
            listView?.adapter = mTodayAdapter
        } else if (i == 2) {
            for (item in data?.payTypeTable?.body.orEmpty()) {
                val excelBean = ExcelTwoBean()
                excelBean.name = item.mapPayName
                excelBean.lsje = item.payQty
                excelBean.stl = item.payValue
                excelBean.sdkl = item.payValueRatio;
                mList.add(excelBean)
            }
            contentView.findViewById<View>(R.id.today_channel_head2).visibility = View.GONE
            contentView.findViewById<View>(R.id.today_channel_head3).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).visibility = View.VISIBLE
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView2).visibility = View.GONE
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView).visibility = View.GONE
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).minimumHeight = mList.size * 140
            // Same height rule and disabled pull-to-refresh as the area list, applied to the
            // payment list.
            contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).mode = PullToRefreshBase.Mode.DISABLED
            var listView = contentView.findViewById<PullToRefreshListView>(R.id.today_channel_listView3).refreshableView
            contentView.findViewById<View>(R.id.today_channel_head3).isFocusable = true
            contentView.findViewById<View>(R.id.today_channel_head3).isClickable = true
            // The payment header and list use the second listener, which drives
            // channel2_scroollContainter in today_channel_head3 instead of the area header's
            // container.
            contentView.findViewById<View>(R.id.today_channel_head3).setOnTouchListener(mThreeHeadListTouchLinstener)
            mTodayAdapter!!.setData(mList, 2)
            listView?.setOnTouchListener(mThreeHeadListTouchLinstener);
            listView?.adapter = mTodayAdapter
        }

    }
    /**
     * Feeds every touch from the header or the area list to the header's horizontal scroll
     * container. Returning false leaves the event unconsumed, so the list still scrolls
     * vertically.
     */
    val mHeadListTouchLinstener = View.OnTouchListener { v, event ->
        // 同步头部水平滚动的滚动距离
        contentView.findViewById<View>(R.id.today_channel_head2).findViewById<ObserverHScrollViewIntercept>(R.id.channel_scroollContainter).onTouchEvent(event)
        false
    }
    /**
     * Same forwarding as the area listener, aimed at the payment header's container.
     */
    val mThreeHeadListTouchLinstener = View.OnTouchListener { v, event ->
        // 同步头部水平滚动的滚动距离
        contentView.findViewById<View>(R.id.today_channel_head3).findViewById<ObserverHScrollViewIntercept>(R.id.channel2_scroollContainter).onTouchEvent(event)
        false
    }
    /**
     * Inflates a new pie layout on each call and swaps it in after removeAllViews, so repeated
     * refreshes replace the chart instead of stacking charts. The inner scroll view gets the
     * page's ObservableScrollView as its parent. Each pie entry's text and value become a
     * BUDataValueBean, and the list and the legend layout go to CommonUtils.getPieData, whose
     * result CommonUtils.showPieChart draws.
     */
    fun showTodayBizView(payTypeTable: TrafficQtyPie) {
        val inflater = LayoutInflater.from(this@BusinessCurrentFormatChannelActivity)
        bizView = inflater.inflate(R.layout.pie_chart_layout, null);
        bizView?.findViewById<LinearLayout>(R.id.title_layout)?.setVisibility(View.GONE);
        val mBizSv = bizView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView;
        mBizSv.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent));
        mBizSv.setVisibility(View.VISIBLE);
        val mBizItemLayout = bizView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val mBizMPieChat = bizView?.findViewById<View>(R.id.pie_chart) as PieChart
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews();
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(bizView, 0);
        val buDataValueBeans = java.util.ArrayList<BUDataValueBean>()
        for (item in payTypeTable.data.orEmpty()) {
            val bean = BUDataValueBean()
            bean.bu_name = item.text
            bean.value = item.value
            buDataValueBeans.add(bean)
        }
        CommonUtils.showPieChart(mBizMPieChat, CommonUtils.getPieData(this@BusinessCurrentFormatChannelActivity, mBizItemLayout, buDataValueBeans))
    }
    /**
     * On error the refresh is stopped and the whole content frame is hidden. A later successful
     * load makes it visible again.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).finishRefresh()
        Toast.makeText(this@BusinessCurrentFormatChannelActivity, errorMsg, Toast.LENGTH_SHORT)
                .show()
        contentView.findViewById<FrameLayout>(R.id.channel_content_all).visibility = View.GONE
    }
    /**
     * 0 highlights the first button and shows part2, and 1 highlights the second button and shows
     * part3. Other values change nothing.
     */
    fun showType(type: Int) {
        if (type == 0) {
            CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_one))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_two))
            contentView.findViewById<View>(R.id.part2).visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.part3).visibility = View.GONE
        } else if (type == 1) {
            CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_two))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_one))
            contentView.findViewById<View>(R.id.part3).visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.part2).visibility = View.GONE

        }
    }
}
