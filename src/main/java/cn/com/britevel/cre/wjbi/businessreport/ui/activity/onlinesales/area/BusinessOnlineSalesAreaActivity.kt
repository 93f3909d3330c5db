/*
 * Shows an online sales report for one area and one day, filled from a single reply object. The
 * area code comes from the first entry of the authorised area list, and the day starts as the
 * server date. Both are read each time the pull-to-refresh layout fires, which calls the area
 * presenter. The presenter answers through showHomeData or showError, and showHomeData hands parts
 * of the reply to separate renderers for the summary figures, the coverage table, two pie charts,
 * a bar chart and the store ranking list. Picking a date stores it and starts a refresh, so every
 * reload goes through the same refresh listener.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.area

import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.Body
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oChannelOrderRatePie
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oChannelSaleOverview
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oSaleProOrdersCntBar
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oSaleValueTop
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oSaleValueTopBody
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2ochannelSaleRatePie
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.OnlineSaleExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.OnlineSaleListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.OnlineSaleTwoExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.DateUtil
import cn.com.britevel.cre.wjbi.view.DoughnutView
import cn.com.britevel.cre.wjbi.weight.DHealthyProgressView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView

import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessBasePresenter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.ObserverHScrollView
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

import java.util.ArrayList

/**
 * Acts as the view for two presenters and as the date picker callback. The view callbacks below
 * are declared by the two contract View interfaces and by OnDateSetListener.
 */
class BusinessOnlineSalesAreaActivity : BaseActivity(), OnDateSetListener,BusinessBaseContract.View, BusinessOnlineSalesAreaContract.View {
    /**
     * Hold the chart views inflated by the latest render. Each render inflates a new one and
     * replaces the previous one in its container.
     */
    var xsezbView: View? = null
    var ddzbView: View? =null
    var ddsView: View? = null
    var barChart: BarChart?=null
    var mListAdapter: OnlineSaleListAdapter?=null
    /**
     * Created on first use, which is the init block, so both presenters exist before any lifecycle
     * method runs.
     */
    val mBasePresenter by lazy { BusinessBasePresenter() }
    val mPresenter by lazy { BusinessOnlineSalesAreaPresenter() }
    /**
     * Becomes the id from showuserLogIn, or null if that reply has none, and is sent to the logout
     * call on every onPause.
     */
    var mLoginInId: String? = ""
    /**
     * Report day sent as dataDate on each refresh. initData sets it from the server date,
     * onDateSet from the picker and showTodayData from the reply.
     */
    var date: String? = null
    /**
     * Assigned in initContentView. Every other method and both lazy adapters read it, so none of
     * them may run earlier, or the lateinit access throws.
     */
    internal lateinit var contentView :View
    /**
     * Kept in a field because showTodayData sets its value and initListener registers its value
     * listener.
     */
    var healthyProgressView: DHealthyProgressView?=null
    /**
     * Built on the first tap of the date button and reused afterwards.
     */
    var mDialogDay: TimePickerDialog?=null
    /**
     * Rebuilt by initData from the authorised area list. Only its first entry is used here, for
     * areaCode and the button label.
     */
    var locationDatas:ArrayList<ExcelTwoBean>?=ArrayList();
    /**
     * Area code sent with each refresh. It becomes null when the area list is empty.
     */
    var areaCode: String?=""

    /**
     * Coverage table adapter, built with the header row inside part3, the same row that
     * mTodayHeadListTouchLinstener forwards touches to. The lazy block runs on first access in
     * showExcel, after contentView has been assigned.
     */
    val mAdapter: OnlineSaleExcelAdapter by lazy {
        OnlineSaleExcelAdapter(
            this@BusinessOnlineSalesAreaActivity ,
            contentView.findViewById<View>(R.id.online_sales_area_part3)
                ?.findViewById<View>(R.id.today_hoildays_head4) as RelativeLayout);
    }
    /**
     * Ranking list adapter, built with the header row inside part9, which
     * mTodaysHeadListTouchLinstener also uses. It is first accessed in showList.
     */
    val mOnlineSalesAdapter: OnlineSaleTwoExcelAdapter by lazy {
        OnlineSaleTwoExcelAdapter(
            this@BusinessOnlineSalesAreaActivity,
            contentView.findViewById<View>(R.id.online_sales_area_part9)
                ?.findViewById<View>(R.id.today_hoildays_head2) as RelativeLayout);
    }
    /**
     * Runs at construction, before any lifecycle method. onDestroy undoes both attachments.
     */
    init {
        mBasePresenter.attachView(this)
        mPresenter.attachView(this)
    }

    /**
     * Pairs with the init block: each attachView there has a matching detachView here.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBasePresenter.detachView()
        mPresenter.detachView()
    }

    /**
     * Order matters here. contentView must be inflated before any view lookup, and the progress
     * view must be found before initListener registers its listener. initData(0) sets areaCode and
     * date before it requests the first automatic refresh.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_today_area_online_sales, null);
        healthyProgressView=contentView.findViewById<View>(R.id.ztxs_progress) as DHealthyProgressView
        initData(0)
        initListener()
        return contentView
    }

    /**
     * 单位：线上销售门店排名
     */
    fun showList(o2oSaleValueTop:O2oSaleValueTop?){
        // Each ranking entry becomes one row: the city name goes in the first column, then order
        // count, net sales and order price in header0 to header2. A null top object or body leaves
        // the list empty, which still resets the adapter and gives the list a minimum height of 0.
        var  bodylist : List<O2oSaleValueTopBody>?
        val list : java.util.ArrayList<ExcelTwoBean>  = java.util.ArrayList()
        if (o2oSaleValueTop!=null){
            if (o2oSaleValueTop.body!=null){
                bodylist=o2oSaleValueTop.body
                for (item in bodylist){
                    var  bean = ExcelTwoBean()
                    bean.channelSale=item.cityName
                    bean.header0=item.orderCnt
                    bean.header1=item.netSales
                    bean.header2=item.customerOrderPrice
                    list.add(bean)
                }
            }
        }
        // The minimum height grows by 130 per row, so 8 stores give 1040. The inner list's own
        // pull-to-refresh is disabled, and reloading is left to the outer SmartRefreshLayout.
        contentView.findViewById<View>(R.id.online_sales_area_part9)?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView2)?.minimumHeight=list.size*130
        contentView.findViewById<View>(R.id.online_sales_area_part9)?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView2)?.mode = PullToRefreshBase.Mode.DISABLED
        val actualListView = contentView.findViewById<View>(R.id.online_sales_area_part9)?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView2)?.refreshableView
        // The header row and the list rows share one touch listener, which passes their touches to
        // the header's horizontal scroll view.
        contentView.findViewById<View>(R.id.online_sales_area_part9)?.findViewById<View>(R.id.today_hoildays_head2)?.setOnTouchListener(mTodaysHeadListTouchLinstener)
        // The data is set before the adapter is attached, so the list binds the new rows when it
        // takes the adapter.
        mOnlineSalesAdapter.setData(list)
        actualListView?.setOnTouchListener(mTodaysHeadListTouchLinstener)
         actualListView?.adapter = mOnlineSalesAdapter
        // Being focusable and clickable lets the header row receive the full touch sequence for
        // the listener set above.
        contentView.findViewById<View>(R.id.online_sales_area_part9)?.findViewById<View>(R.id.today_hoildays_head2)?.isFocusable = true
        contentView.findViewById<View>(R.id.online_sales_area_part9)?.findViewById<View>(R.id.today_hoildays_head2)?.isClickable = true

    }
    /**
     * Runs for every reply, even one whose message is NODATA. The toast only informs the user; the
     * refresh spinner is then stopped and each renderer is handed its part of the reply, which may
     * be null.
     */
    override fun showHomeData(bean: OnlineSaleaBean?) {
        if (bean?.message=="NODATA") Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        // finishRefresh ends the spinner started by autoRefresh or by a pull.
        contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_area_refreshLayout)?.finishRefresh()
        showTodayData(bean)
        showExcel(bean)
        // Each chart method clears its container before adding, so repeated replies don't stack
        // charts.
        showDdzbChart(bean?.data?.o2oChannelOrderRatePie)
        showXsezbChart(bean?.data?.o2ochannelSaleRatePie)
        showddsChart(bean?.data?.o2oSaleProOrdersCntBar)
        showList(bean?.data?.o2oSaleValueTop)
    }

    /**
     * The picked time in milliseconds becomes the date string. autoRefresh then runs the refresh
     * listener from initListener, which sends the new date.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_area_refreshLayout)?.autoRefresh()
    }

    /**
     *  单位：线上销售区域概况
     */
    fun showExcel(bean: OnlineSaleaBean?) {
        // Builds the coverage table from the race table body, copying the row label and the ten
        // value columns header0 to header9 one for one. Inside the loop, the name bean refers to
        // the new row and hides the parameter of the same name.
        var  bodylist : List<Body>?
        val list : java.util.ArrayList< ExcelTwoBean>  = java.util.ArrayList()
        // The header count chooses how many header columns are labelled in the when below.
        val headerSize: Int? = bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.size

        if (bean!=null){
            if(bean.data?.o2oChannelShopsCoverageRaceTable!=null){
                if (bean.data?.o2oChannelShopsCoverageRaceTable?.body!=null){
                    bodylist= bean.data?.o2oChannelShopsCoverageRaceTable?.body
                 for (item in bodylist.orEmpty()){
                     var  bean = ExcelTwoBean()
                     bean.channelSale=item.channelSale
                     bean.header0=item.header0
                     bean.header1=item.header1
                     bean.header2=item.header2
                     bean.header3=item.header3
                     bean.header4=item.header4
                     bean.header5=item.header5
                     bean.header6=item.header6
                     bean.header7=item.header7
                     bean.header8=item.header8
                     bean.header9=item.header9
                     list.add(bean)
                 }
                }
            }
        }
        // Rows here take 110 each, so 6 rows give a minimum height of 660.
        contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView)?.minimumHeight=list.size*110
        contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView)?.mode = PullToRefreshBase.Mode.DISABLED
        // The inner list view of the pull-to-refresh wrapper is what receives the adapter and the
        // touch listener.
        val actualListView = contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<PullToRefreshListView>(R.id.today_online_sales_listView)?.refreshableView
        contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<View>(R.id.today_hoildays_head4)?.setOnTouchListener(mTodayHeadListTouchLinstener)
        mAdapter.setData(list)
        actualListView?.setOnTouchListener(mTodayHeadListTouchLinstener)
        actualListView?.adapter = mAdapter
        contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<View>(R.id.today_hoildays_head4)?.isFocusable = true
        contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<View>(R.id.today_hoildays_head4)?.isClickable = true
        // A new overview adapter is created on every call. If the overview is null or not an
        // ArrayList, the safe cast yields null and an empty list is used instead.
        mListAdapter= OnlineSaleListAdapter(this)
        mListAdapter?.setData(bean?.data?.o2oChannelSaleOverview as? java.util.ArrayList<O2oChannelSaleOverview> ?: java.util.ArrayList<O2oChannelSaleOverview>())
        contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<HorizontalListView>(R.id.online_sales_listview)?.adapter = mListAdapter
        // For a header count n from 2 to 9, textView2 up to textViewN are made visible and given
        // headers 1 to n-1; header 0 is not used here. For example, n = 4 shows textView2,
        // textView3 and textView4 with headers 1, 2 and 3. Any other count, or null, changes no
        // header view.
        when(headerSize){
            2->{
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text
            }

          3->{
              contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.visibility=View.VISIBLE
              contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.visibility=View.VISIBLE
              contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text
              contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text
            }
            4->{
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView4)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView4)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(3)?.text
            }
            5->{
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView4)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView5)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView4)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(3)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView5)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(4)?.text
            }
            6->{
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView4)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView5)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView6)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView4)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(3)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView5)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(4)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView6)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(5)?.text
            }
            7->{
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView4)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView5)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView6)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView7)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView4)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(3)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView5)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(4)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView6)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(5)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView7)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(6)?.text
            }
            8->{
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView4)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView5)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView6)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView7)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView8)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView4)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(3)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView5)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(4)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView6)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(5)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView7)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(6)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView8)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(7)?.text
            }
            9->{
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView4)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView5)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView6)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView7)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView8)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView9)?.visibility=View.VISIBLE
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView2)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(1)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView3)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(2)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView4)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(3)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView5)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(4)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView6)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(5)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView7)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(6)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView8)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(7)?.text
                contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<TextView>(R.id.textView9)?.text=bean?.data?.o2oChannelShopsCoverageRaceTable?.headers?.get(8)?.text
            }
        }
    }

    /**
     * Forwards every touch on the coverage header or list to the header's horizontal scroll view.
     * Returning false leaves the event unconsumed, so the touched view still handles it.
     */
    val mTodayHeadListTouchLinstener = View.OnTouchListener { view, event -> contentView.findViewById<View>(R.id.online_sales_area_part3)?.findViewById<View>(R.id.today_hoildays_head4)?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event); false }
    /**
     * Does the same forwarding for the ranking list, using the header inside part9.
     */
    val mTodaysHeadListTouchLinstener = View.OnTouchListener { view, event -> contentView.findViewById<View>(R.id.online_sales_area_part9)?.findViewById<View>(R.id.today_hoildays_head2)?.findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)?.onTouchEvent(event); false }

    /**
     * 初始化今日
     */
    fun showTodayData(bean: OnlineSaleaBean?) {
        // The date shown by the server replaces the stored date, so the next pull-to-refresh asks
        // again for the day that is displayed. A reply without data keeps the stored date.
        bean?.data?.date?.selectDate?.let { date = CommonUtils.StringToDate(it) }
        // Each text field takes the reply value as it is. A missing value sets the text to null,
        // which leaves the field empty.
        contentView.findViewById<View>(R.id.online_sales_area_part1)?.findViewById<TextView>(R.id.updateTime)?.text=bean?.data?.date?.selectDate
        contentView.findViewById<View>(R.id.online_sales_area_part1)?.findViewById<TextView>(R.id.ljxs_number)?.text=bean?.data?.o2oTotalSalesAmount?.value
        contentView.findViewById<View>(R.id.online_sales_area_part1)?.findViewById<TextView>(R.id.xskdj_number)?.text=bean?.data?.o2oCustomerOrderPrice?.value
        contentView.findViewById<View>(R.id.online_sales_area_part1)?.findViewById<TextView>(R.id.xskds_number)?.text=bean?.data?.o2oOrderCount?.value
        contentView.findViewById<View>(R.id.online_sales_area_part1)?.findViewById<TextView>(R.id.pjjhsc_number)?.text=bean?.data?.averagePickingTime?.value
        contentView.findViewById<View>(R.id.online_sales_area_part1)?.findViewById<TextView>(R.id.wcdds_number)?.text=bean?.data?.completedOrderCount?.value
        contentView.findViewById<View>(R.id.online_sales_area_part1)?.findViewById<TextView>(R.id.qhdds_number)?.text=bean?.data?.stockoutOrderCount?.value
        contentView.findViewById<View>(R.id.online_sales_area_part2)?.findViewById<TextView>(R.id.dqzymds_number)?.text=bean?.data?.currentOpenShops?.value
        contentView.findViewById<View>(R.id.online_sales_area_part2)?.findViewById<TextView>(R.id.xsmds_number)?.text=bean?.data?.o2oShops?.value
        contentView.findViewById<View>(R.id.online_sales_area_part2)?.findViewById<TextView>(R.id.fgl_number)?.text=bean?.data?.coverageRace?.value
        // Percent strings are parsed by dropping the last character, so "85.5%" gives 85.5f. A
        // value without a percent sign, or a missing value, gives 0.0f.
        contentView.findViewById<View>(R.id.online_sales_area_part1)?.findViewById<DoughnutView>(R.id.doughnutView3)?.setValue(
            if (bean?.data?.obeyingContractsRate?.value?.contains("%") == true) {
            val value=bean!!.data!!.obeyingContractsRate!!.value!!.substring(0,bean!!.data!!.obeyingContractsRate!!.value.toString().length-1).toFloat()
            value
        }else 0.0f,R.color.green_cs,R.color.green_cs,"履约率")
        // The stockout rate is parsed the same way, so "3.2%" gives 3.2f.
        contentView.findViewById<View>(R.id.online_sales_area_part1)?.findViewById<DoughnutView>(R.id.doughnutView4)?.setValue(
            if (bean?.data?.stockoutRate?.value?.contains("%") == true) {
            val value=bean!!.data!!.stockoutRate!!.value!!.substring(0,bean!!.data!!.stockoutRate!!.value.toString().length-1).toFloat()
            value
        }else 0.0f,R.color.yellow_cs,R.color.yellow_cs,"缺货率");
        // The overall percentage is parsed the same way, so "72%" gives 72f. The value goes to the
        // progress view, whose value changes are shown through the listener set in initListener.
        healthyProgressView?.beginContinue(false)
        healthyProgressView?.setInterpolator(AccelerateInterpolator())
        healthyProgressView?.setmValue(if (bean?.data?.overallPercent?.value?.contains("%") == true) {
            val value=bean!!.data!!.overallPercent!!.value!!.substring(0,bean!!.data!!.overallPercent!!.value.toString().length-1).toFloat()
            value
        }else 0.0f)
        // A budget value of "--" is shown as progress "0". Any other value, including null, is
        // passed to setProgress unchanged.
        if( bean?.data?.budgetReachedNum?.value=="--")
        {
             contentView.findViewById<View>(R.id.online_sales_area_part1)?.findViewById<ZzHorizontalProgressBar>(R.id.channel_xsje_pb)?.setProgress("0");
        }else{
            contentView.findViewById<View>(R.id.online_sales_area_part1)?.findViewById<ZzHorizontalProgressBar>(R.id.channel_xsje_pb)?.setProgress( bean?.data?.budgetReachedNum?.value);
        }
        // The text beside the bar shows budgetReached, while the bar itself uses budgetReachedNum.
        contentView.findViewById<View>(R.id.online_sales_area_part1)?.findViewById<TextView>(R.id.channel_xsje_pb_num)?.setText(bean?.data?.budgetReached?.value)
        // The fixed titles and column labels of the order and ranking sections are written again
        // on every render.
        contentView.findViewById<View>(R.id.online_sales_area_part6)?.findViewById<TextView>(R.id.online_sales_fragment_title3)?.text="· 门店线上销售订单数 ·"
        contentView.findViewById<View>(R.id.online_sales_area_part9)?.findViewById<TextView>(R.id.online_sales_fragment_title)?.text="· 线上销售门店排名 ·"
        contentView.findViewById<View>(R.id.online_sales_area_part9)?.findViewById<View>(R.id.today_hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text="门店"
        contentView.findViewById<View>(R.id.online_sales_area_part9)?.findViewById<View>(R.id.today_hoildays_head2)?.findViewById<TextView>(R.id.textView2)?.text="订单数(笔)"
    }

    /**
     * 订单占比
     */
    fun showDdzbChart(bean:O2oChannelOrderRatePie?) {
        // Each call inflates a new pie layout, hides its title bar and replaces the contents of
        // layout1, so only the latest chart remains. Every entry of bean.data gives one slice
        // entry, with its text as the name and its value. A null bean or null data still passes an
        // empty list to the chart helpers.
        ddzbView = LayoutInflater.from(this@BusinessOnlineSalesAreaActivity).inflate(R.layout.pie_chart_layout, null)
        ddzbView!!.findViewById<LinearLayout>(R.id.title_layout)?.setVisibility(View.GONE)
        val pie_chart_name_item_sv : InnerScrollView =ddzbView!!.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv)
        contentView.findViewById<View>(R.id.online_sales_area_part6)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout1)?.removeAllViews()
        // Adding at index 0 after removeAllViews makes the new chart the only child.
        contentView.findViewById<View>(R.id.online_sales_area_part6)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout1)?.addView(ddzbView, 0)
        val layout = ddzbView!!.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout)
        val chart = ddzbView!!.findViewById<PieChart>(R.id.pie_chart)
        var   pieList= ArrayList<BUDataValueBean>()
        val nums = java.util.ArrayList<Any?>()
        if (bean!=null) {
            if (bean.data!=null){
                bean.data?.forEach {
                    val bean = BUDataValueBean()
                    bean.bu_name=it.text
                    bean.value=it.value
                    pieList.add(bean)
                    nums.add(it.value)
                }
            }
        }
        // getPieData is given the legend layout together with the entries, and its result goes to
        // showPieChart for this chart.
        CommonUtils.showPieChart(chart, CommonUtils.getPieData(this@BusinessOnlineSalesAreaActivity, layout, pieList))
    }
    /**
     * 销售额占比
     */
    fun showXsezbChart(bean: O2ochannelSaleRatePie?) {
        // Takes the same steps as showDdzbChart, for the sales share entries and the container
        // layout2.
        xsezbView = LayoutInflater.from(this@BusinessOnlineSalesAreaActivity).inflate(R.layout.pie_chart_layout, null)
        xsezbView!!.findViewById<LinearLayout>(R.id.title_layout)?.visibility=(View.GONE)
        val xlyy_pie_chart_name_item_sv: InnerScrollView = xsezbView!!.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv)
        contentView.findViewById<View>(R.id.online_sales_area_part6)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout2)?.removeAllViews()
        contentView.findViewById<View>(R.id.online_sales_area_part6)?.findViewById<LinearLayout>(R.id.online_sales_fragment_layout2)?.addView(xsezbView, 0)
        val layout = xsezbView!!.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout)
        val chart = xsezbView!!.findViewById<PieChart>(R.id.pie_chart)
        var   pieList= ArrayList<BUDataValueBean>()
        val nums = java.util.ArrayList<Any?>()
        if (bean!=null) {
            if (bean.data!=null){
                bean.data?.forEach {
                    val bean = BUDataValueBean()
                    bean.bu_name=it.text
                    bean.value=it.value
                    pieList.add(bean)
                    nums.add(it.value)
                }
            }
        }
        CommonUtils.showPieChart(chart, CommonUtils.getPieData(this@BusinessOnlineSalesAreaActivity, layout, pieList))
    }

    /**
     * 订单数展示
     */
    fun showddsChart(bean: O2oSaleProOrdersCntBar?) {
        // Inflates a new bar chart layout into layout3, replacing the previous one. It then sets
        // the chart name label, hides the hint row and leaves the bar values to showOneBarCharts,
        // which receives the bean as it is.
        ddsView = LayoutInflater.from(this@BusinessOnlineSalesAreaActivity).inflate(R.layout.current_bar_chart_layout, null)
        contentView.findViewById<View>(R.id.online_sales_area_part6).findViewById<LinearLayout>(R.id.online_sales_fragment_layout3)?.removeAllViews()
        contentView.findViewById<View>(R.id.online_sales_area_part6).findViewById<LinearLayout>(R.id.online_sales_fragment_layout3)?.addView(ddsView, 0)
        val bar_chart_name_txt = ddsView!!.findViewById<TextView>(R.id.bar_chart_name_txt)
        bar_chart_name_txt.text="订单数（千笔）"
        // The bar chart is kept in a field and replaced on every render.
        barChart = ddsView!!.findViewById(R.id.bar_chart)
        ddsView!!.findViewById<LinearLayout>(R.id.hint)?.visibility=View.GONE
        CommonUtils.showOneBarCharts(barChart,this@BusinessOnlineSalesAreaActivity,bean)
    }
    /**
     * Wires the area button, the refresh layout, the progress value display and the date button;
     * it is called once, from initContentView.
     */
    private fun initListener() {
        contentView.findViewById<RelativeLayout>(R.id.online_area_avatar_layout).setOnClickListener(AreaDialogClickListener(this@BusinessOnlineSalesAreaActivity))
        // The user, date and areaCode are read when the refresh fires, not when the listener is
        // set. A date picked later, or a new area code, is therefore sent on the next refresh.
        contentView. findViewById<SmartRefreshLayout>(R.id.today_online_sales_area_refreshLayout)?.setOnRefreshListener { refreshLayout ->  mPresenter.requestTodayAllData(SPManager.getInstance().getUser(),dataDate=date,areaCode=areaCode)  }
        healthyProgressView?.setOnValueChangeListener(object :
            DHealthyProgressView.OnValueChangeListener {
            // The value must parse as a float. It is shown through Float.toString plus a percent
            // sign, so "42.5" shows 42.5% and "42" shows 42.0%.
            override fun onValueChange(value: String) {
                contentView.findViewById<View>(R.id.tv_value1)?.let {
                    contentView.findViewById<TextView>(R.id.tv_value1)?.text =
                        String.format("%s", value.toFloat()) + "%"
                }
            }
        })
        contentView. findViewById<RelativeLayout>(R.id.online_sales_choose_time)?.setOnClickListener {
            // The dialog is built only once, with this activity as the callback that receives the
            // chosen day. Later taps show the same instance.
            if (mDialogDay == null) {
                mDialogDay = TimePickerDialog.Builder()
                    .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY)
                    .setCallBack(this)
                    .setThemeColor(resources.getColor(R.color.main_color))
                    .setWheelItemTextSize(18)
                    .setTitleStringId("选择时间")
                    .build()
            }
            // The tag "day" names the dialog fragment in the support fragment manager.
            mDialogDay?.show(supportFragmentManager, "day")
        }
    }

    /**
     * Rebuilds locationDatas from the authorised o2o area list; when its data is null or the list
     * is empty, no area is added. The first area then gives areaCode and the button label, and
     * both are null for an empty list. Only showType 0 also resets the date and starts the
     * automatic refresh.
     */
    private fun initData(showType: Int) {
        locationDatas?.clear()
        if (Constant.AUTHLEVEL.sAuthBean.data!=null&&Constant.AUTHLEVEL.sAuthBean.data.o2oAreaList.size > 0) {
            for (item in Constant.AUTHLEVEL.sAuthBean.data.o2oAreaList) {
                var bean = ExcelTwoBean()
                bean.name=item.areaName
                bean.id=item.areaCode
                locationDatas?.add( bean)
            }
        }
        areaCode = locationDatas?.getOrNull(0)?.id
        contentView. findViewById<TextView>(R.id.online_area_avatar_btn).text = locationDatas?.getOrNull(0)?.name
        if (showType == 0) {
            // The server date is the default day until a pick or a reply changes it.
            date= DateUtil.serverDate
            contentView. findViewById<SmartRefreshLayout>(R.id.today_online_sales_area_refreshLayout)?.autoRefresh()
        }
    }
    /**
     * Shows the message and stops the refresh spinner, so a failed request does not leave the
     * layout refreshing.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        Toast.makeText(this,""+errorMsg, Toast.LENGTH_SHORT).show()
        contentView.findViewById<SmartRefreshLayout>(R.id.today_online_sales_area_refreshLayout)?.finishRefresh()
    }

    /**
     * Shows the name, comment, home and button parts of the base title bar, and hides share,
     * collection, screening and finish.
     */
    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE;
        title_comment_layout.visibility = View.VISIBLE;
        title_share_layout.visibility = View.GONE;
        title_home_layout.visibility = View.VISIBLE;
        title_collection_layout.visibility = View.GONE;
        title_screening_layout.visibility = View.GONE;
        title_finish_layout.visibility = View.GONE;
        title_btn.visibility = View.VISIBLE;
    }

     /**
      * Keeps only the id from the login reply. It is null when the reply or its data is missing.
      */
     override fun showuserLogIn(userLoginBean: BaseBean?) {
        mLoginInId = userLoginBean?.data?.id
    }
    /**
     * The logout call is made before super.onPause, with the last stored id.
     */
    override fun onPause() {
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }

}
