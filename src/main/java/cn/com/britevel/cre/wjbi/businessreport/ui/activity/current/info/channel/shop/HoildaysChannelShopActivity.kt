/*
 * Shows a holiday sales-channel report for one shop or area: a pie chart of channel shares, a
 * payment-type table and a block of sales, margin and per-channel figures. initContentView
 * inflates the layout, initData reads the intent extras and calls autoRefresh, and the refresh
 * listener from initListener asks the presenter for data. The presenter answers through
 * showChannelShopData or showError. The fields drType, date and ljTime are shared by the buttons,
 * the date picker and the renderers, and every control changes them and then refreshes.
 * Constant.AUTHLEVEL.hoildayTye picks one of three visual themes, and the same three-way test
 * appears in several methods.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.shop

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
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
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_business_hoildays_channel.view.*
import kotlinx.android.synthetic.main.pie_chart_layout.view.*

class HoildaysChannelShopActivity : BaseActivity(), OnDateSetListener, HoildaysChannelShopContract.View {
    // Assigned in initContentView. Every view lookup and the lazy mHoildayAdapter read it, so
    // nothing may touch them before the layout is inflated.
    internal lateinit var contentView: View
    // Copy of the date passed in the intent. The cumulative button copies it back into date after
    // the day picker has changed date.
    var ljTime: String? = null
    // The date sent with each request. onDateSet and the cumulative button overwrite it.
    var date: String? = null
    var buCode: String? = null
    var areaCode: String? = null
    var shopCode: String? = null
    // showHoildayExcel builds table rows and attaches the list only when this is 3.
    var todayType: Int = 3
    var datas: ChannelBean? = null
    // "0" or "1". initData and the cumulative button set "0", the day button sets "1". It is sent
    // with the request, and it picks the heading, the time text and whether the date picker opens.
    var drType: String? = null
    var hoildayBm: View? = null
    // 0 means the screen was opened with a list of ExcelTwoBean entries and a position in the
    // intent. Any other value shows the holiday name and mode toggle instead.
    var intentType: Int? = 0
    var position: Int? = null
    // Filled from the "data" extra only when intentType is 0. It is used to build the avatar
    // button label.
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()
    // Created on first use. The init block touches it first, to attach this activity as its view.
    val mPresenter by lazy { HoildaysChannelShopPresenter() }
    var bar_chart: BarChart? = null
    // When not null, its integer value selects the entry in locationDatas instead of position.
    var chooseid: String? = null
    // Lazy, so it is only built after contentView exists. One instance is reused across refreshes,
    // and setData replaces its rows.
    val mHoildayAdapter by lazy { HoildayExcelTwoAdapter(this, contentView.channel_head3 as RelativeLayout) }
    var name: String? = null
    var mDialogDay: TimePickerDialog? = null
    // Passes each touch on the table header or list to the header's horizontalScrollView1, so the
    // header columns scroll with the touch. It returns false so the touched view still handles the
    // event itself.
    val mMonthHeastTouchLinstener = View.OnTouchListener { v, event ->
            contentView?.channel_head3?.horizontalScrollView1?.onTouchEvent(event)
            false
    }
    var DateDialog: ScreeningDateDialog? = null

    // Runs at construction, before any lifecycle callback. onDestroy detaches, which pairs with
    // this.
    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    // initData must run after contentView is assigned because it reads views from it. initData
    // starts the refresh, and the refresh listener is registered afterwards in initListener.
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_hoildays_channel, null)
        initData()
        initListener()
        return contentView!!
    }

    // Ends the refresh spinner so the user can pull again, then shows the error text as a short
    // toast.
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView?.channel_refreshLayout?.finishRefresh()
        val toast = Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT)
        toast.show()
    }

    // Presenter callback with the loaded report. A "NODATA" message only adds a toast, and the
    // screen is still rendered from issue.data.
    override fun showChannelShopData(issue: ChannelBean) {
        if (issue.message.equals("NODATA")) {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        // In cumulative mode the heading shows the holiday name from the same hoildayTye test as
        // showType. Otherwise it shows the date-picker label that hoildays_name's click handler
        // responds to.
        if (drType.equals("0")) {

            if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
                contentView?.hoildays_name?.text = "春节"
            } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
                contentView?.hoildays_name?.text = "端午"
            } else {
                contentView?.hoildays_name?.text = "中秋国庆"
            }
        } else {
            contentView?.hoildays_name?.text = "日期 ▼"
        }
        // Keeps the last response in datas, then ends the spinner before drawing.
        datas = issue
        contentView?.channel_refreshLayout?.finishRefresh()
        contentView?.hoildays_btn1?.setText("销售渠道")
        contentView?.channel_btn1?.setText("支付方式")
        contentView?.hoildays_title?.setText("·  销售渠道交易笔数占比  ·")
        contentView?.hoildays_hint?.setVisibility(View.VISIBLE)
        contentView?.channel_title2?.setText("·  支付方式  ·")
        contentView?.channel_head3?.textView1?.setText("支付方式")
        CommonUtils.showhoildayOnclickStatus(contentView?.hoildays_btn1)
        CommonUtils.showhoildayOnclickStatus(contentView?.channel_btn1)
        CommonUtils.showStatus(contentView?.channel_btn2)
        // Draws the chart, then the payment table, then the text figures, all from the same
        // issue.data.
        showHoildayBmChart(issue.data)
        showHoildayExcel(issue.data, todayType)
        showMessage(issue.data)
    }

    // Hides the wholesale and related count views, copies the intent extras into fields and starts
    // the first load.
    private fun initData() {
        contentView?.slgs_num_title?.visibility = View.INVISIBLE
        contentView?.pf_img?.visibility = View.INVISIBLE

        contentView?.pf_num?.visibility = View.INVISIBLE


        contentView?.hyxss_title?.visibility = View.INVISIBLE
        contentView?.pf_jybs_num?.visibility = View.INVISIBLE
        contentView?.slgs_jybs_title?.visibility = View.INVISIBLE
        date = intent?.getStringExtra("date")
        buCode = intent?.getStringExtra("bucode")
        name = intent?.getStringExtra("name")
        areaCode = intent?.getStringExtra("areaCode")
        shopCode = intent?.getStringExtra("shopCode")
        // Every screen starts in cumulative mode, and ljTime keeps the starting date for later
        // resets.
        drType = "0"
        ljTime = date
        intentType = intent?.getIntExtra("intentType", 0)
        // With intentType 0, the holiday name, the mode toggle layout and hoildays_btn2 are
        // hidden. Otherwise they are shown and the avatar button shows the plain name.
        if (intentType == 0) {
            contentView?.hoildays_name?.visibility = View.GONE
            contentView?.channel_layout?.visibility = View.GONE
            contentView?.hoildays_btn2?.visibility = View.GONE
        } else {
            contentView?.channel_avatar_btn?.text = name
            contentView?.hoildays_name?.visibility = View.VISIBLE
            contentView?.channel_layout?.visibility = View.VISIBLE
            contentView?.hoildays_btn2?.visibility = View.VISIBLE
        }
        // For intentType 0 the button label is name, a dash and the chosen entry's name. For
        // example, name "East" and position 2 give "East-" plus locationDatas[2].name.
        if (intentType == 0) {
            locationDatas = intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
            position = intent?.getIntExtra("position", 0)
            contentView?.channel_avatar_btn?.run {
                text = this@HoildaysChannelShopActivity.name + "-" + locationDatas!![if (chooseid != null) chooseid!!.toInt() else position!!].name
            }
        }
        // Fires the refresh listener registered in initListener, which sends the first request.
        contentView?.channel_refreshLayout?.autoRefresh()
        showType()
    }

    // Applies one of three themes: hoildayTye "1"; any value other than "1", "2" and "4"; and "2"
    // or "4". initTitle and showChannelShopData use the same split, so a new holiday type has to
    // be added in all three places.
    fun showType() {
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            contentView?.hoildays_xsje!!.setTextColor(resources.getColor(R.color.fd6f47))
            contentView?.hoildays_mle!!.setTextColor(resources.getColor(R.color.fd6f47))
            contentView?.hoildays_mlv!!.setTextColor(resources.getColor(R.color.fd6f47))
            contentView?.pos_img!!.setImageDrawable(resources.getDrawable(R.drawable.pos))

            contentView?.sy_img!!.setImageDrawable(resources.getDrawable(R.drawable.zizhushouyin))

            contentView?.slg_img!!.setImageDrawable(resources.getDrawable(R.drawable.shualiango))

            contentView?.wj_img!!.setImageDrawable(resources.getDrawable(R.drawable.wanji))

            contentView?.mt_img!!.setImageDrawable(resources.getDrawable(R.drawable.meitua))

            contentView?.jd_img!!.setImageDrawable(resources.getDrawable(R.drawable.jingdon))

            contentView?.xcx_img!!.setImageDrawable(resources.getDrawable(R.drawable.xiaochengx))

            contentView?.smg_img!!.setImageDrawable(resources.getDrawable(R.drawable.saomagou))

            contentView?.sx_img!!.setImageDrawable(resources.getDrawable(R.drawable.shengxian))

            contentView?.tg_img!!.setImageDrawable(resources.getDrawable(R.drawable.tuangou))

            contentView?.pf_img!!.setImageDrawable(resources.getDrawable(R.drawable.pifa))
            contentView?.elm_img!!.setImageDrawable(resources.getDrawable(R.drawable.cj_elem))
            title_name_tv.setText("春节-销售渠道")
            rl_title_root.setBackgroundResource(R.drawable.bg_top)
            contentView?.name?.setBackgroundResource(R.drawable.bg_low)
            contentView?.channel_head3?.textView1?.setBackgroundColor(UIUtils.getColor(R.color.f6eded))

            contentView?.channel_head3?.line_one?.setBackgroundColor(UIUtils.getColor(R.color.F6AA96))

        } else if (!Constant.AUTHLEVEL.hoildayTye.equals("2") && !Constant.AUTHLEVEL.hoildayTye.equals("4")) {

            contentView?.hoildays_xsje!!.setTextColor(resources.getColor(R.color.c0395e))
            contentView?.hoildays_xsje!!.setTextColor(resources.getColor(R.color.c0395e))
            contentView?.hoildays_mle!!.setTextColor(resources.getColor(R.color.c0395e))
            contentView?.hoildays_mlv!!.setTextColor(resources.getColor(R.color.c0395e))
            contentView?.pos_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon1))

            contentView?.sy_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon2))

            contentView?.slg_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon3))

            contentView?.mt_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon4))

            contentView?.jd_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon5))

            contentView?.elm_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon6))

            contentView?.wj_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon7))

            contentView?.smg_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon8))

            contentView?.xcx_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon9))

            contentView?.sx_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon9))

            contentView?.tg_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon10))
            contentView?.pf_img!!.setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon11))
            contentView?.channel_head3?.textView1?.setBackgroundColor(UIUtils.getColor(R.color.fdf0f4))
            contentView?.channel_head3?.line_one?.setBackgroundColor(UIUtils.getColor(R.color.e8829e))
            title_name_tv.setText("中秋国庆-销售渠道")
            rl_title_root.setBackgroundResource(R.drawable.zq_zt_bg1)
            contentView?.name?.setBackgroundResource(R.drawable.zq_zt_bg2)
        } else {

            contentView?.hoildays_xsje!!.setTextColor(resources.getColor(R.color.f60a47a))
            contentView?.hoildays_mle!!.setTextColor(resources.getColor(R.color.f60a47a))
            contentView?.hoildays_mlv!!.setTextColor(resources.getColor(R.color.f60a47a))
            contentView?.pos_img!!.setImageDrawable(resources.getDrawable(R.drawable.greenpos))

            contentView?.sy_img!!.setImageDrawable(resources.getDrawable(R.drawable.greenshouyin))

            contentView?.slg_img!!.setImageDrawable(resources.getDrawable(R.drawable.greensaoma))

            contentView?.wj_img!!.setImageDrawable(resources.getDrawable(R.drawable.greenwanjia))

            contentView?.mt_img!!.setImageDrawable(resources.getDrawable(R.drawable.greentuan))

            contentView?.jd_img!!.setImageDrawable(resources.getDrawable(R.drawable.greenjd))

            contentView?.xcx_img!!.setImageDrawable(resources.getDrawable(R.drawable.greenxcx))

            contentView?.smg_img!!.setImageDrawable(resources.getDrawable(R.drawable.greenapp))

            contentView?.sx_img!!.setImageDrawable(resources.getDrawable(R.drawable.greendiancan))
            contentView?.tg_img!!.setImageDrawable(resources.getDrawable(R.drawable.greentuangou))
            contentView?.pf_img!!.setImageDrawable(resources.getDrawable(R.drawable.greenpifa))
            contentView?.elm_img!!.setImageDrawable(resources.getDrawable(R.drawable.dw_elem))
            contentView?.channel_head3?.textView1?.setBackgroundColor(UIUtils.getColor(R.color.ECF1E6))
            contentView?.channel_head3?.line_one?.setBackgroundColor(UIUtils.getColor(R.color.bcda93))
            title_name_tv.setText("端午-销售渠道")
            rl_title_root.setBackgroundResource(R.drawable.dwbgkp_shang)
            contentView?.name?.setBackgroundResource(R.drawable.dwbgkp_xia)
        }
    }

    // Writes the summary figures and the per-channel value and count pairs from one ChannelData.
    fun showMessage(data: ChannelData) {
        contentView?.hoildays_time?.run {
            // In cumulative mode the text is the start date, "累计至", then the end date. Otherwise
            // it is only the end date.
            text = if (drType.equals("0")) {
                data!!.date.cFullDateS + " 累计至 " + data!!.date.fullDate
            } else {
                data!!.date.fullDate
            }

        }
        contentView?.hoildays_xsje?.run {
            text = data!!.netSales.value
        }
        // These views are written only when the layout actually contains them.
        if(contentView?.hoildays_xsje_pb_num!=null) {
            contentView?.hoildays_xsje_pb_num?.run {
                text = data!!.netSalesBudgetReached.value
            }
        }
        contentView?.hoildays_mle?.run {
            text = data!!.salesMargin.value
        }
        if(contentView?.hoildays_mle_tdtb_pb_num!=null) {
            contentView?.hoildays_mle_tdtb_pb_num?.run {
                text = data!!.salesMarginBudgetReached.value
            }
        }
        contentView?.hoildays_mlv?.run {
            text = data!!.salesMarginRate.value
        }
        // Turns a percentage string into the bar's progress by dropping the last character. For
        // example, "85.3%" becomes "85.3". A missing value, or one without "%", gives "0".
        contentView?.hoildays_xsje_pb?.setProgress(if (data!!.netSalesBudgetReached != null && data!!.netSalesBudgetReached.value?.contains("%") == true) data!!.netSalesBudgetReached.value?.substring(0, data!!.netSalesBudgetReached.value?.length!! - 1) else "0")
        contentView?.hoildays_mle_tdtb_pb?.setProgress(if (data!!.salesMarginBudgetReached != null && data!!.salesMarginBudgetReached.value?.contains("%") == true) data!!.salesMarginBudgetReached.value!!.substring(0, data!!.salesMarginBudgetReached.value!!.length - 1) else "0")
        // Each call pairs an arrow image and a text view with one growth or difference value.
        // CommonUtils decides how they are styled.
        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_tdtb_img, contentView?.hoildays_tdtb, data!!.netSaleSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_tdtb_img2, contentView?.hoildays_tdtb2, data!!.netSaleSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_tdtb_img3, contentView?.hoildays_tdtb3, data!!.salesMarginSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_mle_tdtb_img, contentView?.hoildays_mle_tdtb, data!!.salesMarginSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_mlv_tdtb_img, contentView?.hoildays_mlv_tdtb, data!!.salesMarginSameStoreDiff.value)
        CommonUtils.showHoildaysInfoImg(contentView?.hoildays_mlv_tdtb2_img, contentView?.hoildays_mlv_tdtb2, data!!.salesMarginBudgetDiff.value)
        // Each channel fills a value view (_num) from a TranValue field and a count view
        // (_jybs_num) from the matching TranAmount field. Edit both of a pair together, because
        // the view prefixes do not always match the field names.
        contentView?.pos_num?.run {
            text = data!!.shopPosTranValue.value
        }
        contentView?.md_jybs_num?.run {
            text = data!!.shopPosTranAmount.value
        }
        contentView?.zzsy_num?.run {
            text =  data!!.selfCashRegisterTranValue.value

        }
        contentView?.zzsy_jybs_num?.run {
            text = data!!.selfCashRegisterTranAmount.value
        }
        contentView?.slg_num?.run {
            text =  data!!.facePurchasingTranValue.value
        }
        contentView?.slg_jybs_num?.run {
            text = data!!.facePurchasingTranAmount.value
        }
        contentView?.wj_num?.run {
            text = data!!.o2oCrvAppTranValue.value
        }
        contentView?.wj_jybs_num?.run {
            text = data!!.o2oCrvAppTranAmount.value
        }
        contentView?.mt_num?.run {
            text =  data!!.o2oMeituanTranValue.value
        }
        contentView?.mt_jybs_num?.run {
            text = data!!.o2oMeituanTranAmount.value
        }
        contentView?.jd_num?.run {
            text =  data!!.o2oJDArrivesTranValue.value
        }
        contentView?.jd_jybs_num?.run {
            text = data!!.o2oJDArrivesTranAmount.value
        }
        contentView?.wx_num?.run {
            text = data!!.smallProgramPurchasingTranValue.value
        }
        contentView?.wx_jybs_num?.run {
            text =  data!!.smallProgramPurchasingTranAmount.value
        }
        contentView?.sxdc_num?.run {
            text = data!!.freshFoodOrderingTranValue.value

        }
        contentView?.sxdc_jybs_num?.run {
            text = data!!.freshFoodOrderingTranAmount.value

        }
        contentView?.tg_num?.run {
            text = data!!.groupPurchaseTranValue.value
        }
        contentView?.tg_jybs_num?.run {
            text = data!!.groupPurchaseTranAmount.value
        }
        contentView?.elm_num?.run {
            text = data!!.hungryTranValue.value
        }
        contentView?.elm_jybs_num?.run {
            text = data!!.hungryTranAmount.value
        }
        contentView?.smg_num?.run {
            text = data!!.officialTranValue.value
        }
        contentView?.smg_jybs_num?.run {
            text = data!!.officialTranAmount.value
        }
    }


    // Inflates a new pie layout on each call and replaces whatever hoildays_fragment_layout held,
    // so repeated refreshes do not stack charts.
    fun showHoildayBmChart(data: ChannelData) {
        hoildayBm = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        hoildayBm?.title_layout?.visibility = View.GONE
        var inner_scrollview: InnerScrollView = hoildayBm?.pie_chart_name_item_sv as InnerScrollView
        // Links the legend's inner scroll view to the page's outer scroll view so the two can
        // share scrolling.
        inner_scrollview.parentScrollView = findViewById<View>(R.id.channel_scrollViewContent) as ObservableScrollView?
        inner_scrollview.visibility = View.VISIBLE
        val layout = hoildayBm?.pie_chart_name_item_layout as LinearLayout
        var view = hoildayBm?.pie_chart as PieChart
        contentView?.hoildays_fragment_layout?.removeAllViews()
        contentView?.hoildays_fragment_layout?.addView(hoildayBm, 0)
        var color = ArrayList<String>()
        val tbs = java.util.ArrayList<BUDataValueBean>()
        // Skips channels whose value is the string "0", so empty channels get no slice or legend
        // row. A missing list leaves tbs empty, and an empty chart is still drawn.
        if (data.salesChannelPassengerFlow != null && data.salesChannelPassengerFlow.data != null) {
            data.salesChannelPassengerFlow.data!!.forEach { bean ->
                if (!bean!!.value.equals("0")) {
                    val buDataValueBean = BUDataValueBean()
                    buDataValueBean.setBu_name(bean.text)
                    buDataValueBean.setValue(bean.value)
                    tbs.add(buDataValueBean)
                    color.add(bean.value)
                }
            }
        }
        // getPieData is given the legend layout together with the entries, and its result is then
        // shown on the pie view.
        val pieData = CommonUtils.getPieData(this@HoildaysChannelShopActivity, layout!!, tbs)
        CommonUtils.showPieChart(view, pieData)
    }

    // Builds the payment-type rows and binds them to the second list.
    fun showHoildayExcel(data: ChannelData, todayType: Int) {
        var pay: ExcelTwoBean? = null
        var dateDatas: ArrayList<ExcelTwoBean>? = ArrayList<ExcelTwoBean>()
        var refreshableView: ListView? = null
        // For any other todayType no rows are built and refreshableView stays null, so the header
        // is shown but no adapter is attached.
        if (todayType == 3) {

            if (data.payTypeTable != null && data.payTypeTable.body != null) {

                // Copies each row into an ExcelTwoBean: the pay type name, two value fields, the
                // tran field and the shop code as id.
                data.payTypeTable.body.forEach { body ->
                    pay = ExcelTwoBean()
                    pay!!.name = body!!.payype_ame
                    pay!!.sdxs = body!!.paytranvalue
                    pay!!.sdkl = body!!.payValue
                    pay!!.o2o = body!!.trantranvalueec
                    pay!!.id = body!!.shopode
                    dateDatas!!.add(pay!!)
                }
            }
            contentView?.channel_listView2?.visibility = View.VISIBLE
            contentView?.channel_listView?.visibility = View.GONE
            // Sizes the list from the row count, 140 per row, so 5 rows give a minimum height of
            // 700. Pull-to-refresh on this list is turned off, so only the outer layout reloads.
            contentView?.channel_listView2?.minimumHeight = dateDatas!!.size * 140
            contentView?.channel_listView2?.mode = PullToRefreshBase.Mode.DISABLED
            refreshableView = contentView?.channel_listView2?.refreshableView
        }
        contentView?.channel_head3?.visibility = View.VISIBLE
        contentView?.channel_head2?.visibility = View.GONE
        contentView?.channel_head3?.isFocusable = true
        contentView?.channel_head3?.isClickable = true
        contentView?.channel_head3?.setOnTouchListener(mMonthHeastTouchLinstener)
        // The same touch listener goes on the header and the list so both drive the header's
        // horizontal scroll.
        mHoildayAdapter.setData(dateDatas!!, todayType)
        refreshableView?.setOnTouchListener(mMonthHeastTouchLinstener)
        refreshableView?.adapter = mHoildayAdapter
    }

    // Only the refresh listener sends requests. The other controls change drType or date and then
    // call autoRefresh, so every reload goes through that one path.
    public fun initListener() {
        contentView?.avatar_layout?.setOnClickListener {
            finish()
        }
        contentView?.channel_avatar_btn?.setOnClickListener(HoildaysChannelShopClickListener(this))
        contentView?.channel_refreshLayout?.setOnRefreshListener {
            // Sends the current fields, including the user from SPManager, as they are when the
            // refresh fires.
            mPresenter.requestChannelShopData(buCode, SPManager.getInstance().user, date, areaCode, shopCode, drType)
        }
        // Returns to cumulative mode and restores the starting date, then updates the toggle and
        // heading and reloads.
        contentView?.chanel_lj_btn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                drType = "0"
                date = ljTime
                CommonUtils.showhoildayLjOnclickStatus(contentView?.chanel_dy_btn, contentView?.chanel_lj_btn, contentView?.channel_layout, contentView?.hoildays_name)
                contentView?.channel_refreshLayout?.autoRefresh()
            }
        })
        // Switches to daily mode but keeps the current date. The first daily load therefore uses
        // the last date in use.
        contentView?.chanel_dy_btn?.setOnClickListener {
            drType = "1"
            CommonUtils.showhoildayDrOnclickStatus(contentView?.chanel_dy_btn, contentView?.chanel_lj_btn, contentView?.channel_layout, contentView?.hoildays_name)
            contentView?.channel_refreshLayout?.autoRefresh()
        }
        // Opens the day picker only in daily mode. The dialog is built once, on the first tap, and
        // reused afterwards.
        contentView?.hoildays_name?.setOnClickListener {
            if (drType.equals("1")) {
                if (mDialogDay == null) {
                    val timePickerBuilder1 = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this@HoildaysChannelShopActivity)
                            .setThemeColor(resources.getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                    mDialogDay = timePickerBuilder1.build()
                }
                mDialogDay?.show(supportFragmentManager, "day")
            }
        }
    }

    // Picker callback. It stores the chosen time as a date string and reloads, leaving drType as
    // it is.
    override fun onDateSet(timePickerView: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        contentView?.channel_refreshLayout?.autoRefresh()
    }

    // On API 19 and above it makes the status bar translucent and tints it. The colour follows the
    // same three-way hoildayTye split as showType.
    protected override fun initTitle() {
        if (SystemUtils.getOSVersionSDKINT() >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            tintManager = SystemBarTintManager(this)

            tintManager.setStatusBarTintEnabled(true)
            tintManager.setNavigationBarTintEnabled(true)
            if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_color))
            } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_green))
            } else {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_greens))
            }
        }

        // Sets which title-bar parts from BaseActivity are shown for this screen.
        title_name_tv.visibility = View.VISIBLE
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }


}
