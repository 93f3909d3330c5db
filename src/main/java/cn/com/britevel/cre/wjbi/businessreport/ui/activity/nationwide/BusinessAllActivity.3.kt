package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.os.Handler
import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    val handler = Handler()
    /**
     * This and the touch listeners below have no initializer, so each must be assigned in an init
     * block before construction ends.
     */
    val runnable: Runnable
    var mDialogYear: TimePickerDialog? = null
    var mDialogMonth: TimePickerDialog? = null
    var mDialogDay: TimePickerDialog? = null
    var type = 0
    var time: String? = null
    var timeType = 0
    internal lateinit var contentView:View
    var comView:View?=null
    var bizView:View?=null
    var datas: AllBean? = null
    var monthDatas: AllBean? = null
    var todaybizView:View ?=null
    var todayDatas: AllBean?=null
    var allType = 0
    var departmentView:View?=null
    var lineView:View?=null
    var barView:View?=null
    /**
     * This starts as an empty list, not null.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList<ExcelTwoBean>()
    var barView2:View?=null
    var chooseDatas: ArrayList<ExcelTwoBean>? = ArrayList<ExcelTwoBean>()
    var areaView:View?=null
    var areaView2:View?=null
    var bar_chart: BarChart? = null
    var line_chart: LineChart? = null

    var arr = arrayOf("零售销售","零售毛利","零售库存周转","团购零售" )
    var todadepartmentView:View?=null
    /**
     * Unlike the other type fields, this starts at 1.
     */
    var todaytype = 1
    var allNewShopType = 0
    var newShopData: AllShopBean?=null
    var newShopbarView1:View?=null
    var newShopbarchart1: BarChart? = null

    var newShopbarView2:View?=null
    var newShopbarchart2: BarChart? = null

    var sdxslineView:View?=null
    var sdxslineChart: LineChart? = null

    var newShopbarView3:View?=null
    var newShopbarchart3: BarChart? = null

    var yearDatas: AllBean?=null
    var bucode: String?=null
    var date:String? = null
    var hoildayData : List<FestivalMainKpiDataVO?>? = null
    var mLoginInId: String? = null

    val mMonthHeadListTouchLinstener: View.OnTouchListener
    val mTodayHeadListTouchLinstener: View.OnTouchListener
    val mTodayHeadDeparmentListTouchLinstener: View.OnTouchListener
    val mTodayPartHeadDeparmentListTouchLinstener: View.OnTouchListener
    val mTodayPartHeadDeparmentListTouchLinstener2: View.OnTouchListener
    val mTodayPartHeadDeparmentListTouchLinstener3: View.OnTouchListener
    val mMonthsHeadListTouchLinstener: View.OnTouchListener
    val mMonthHeadDeparmentListTouchLinstener: View.OnTouchListener
    val mMonthPartHeadDeparmentListTouchLinstener: View.OnTouchListener
    val mMonthPartHeadDeparmentListTouchLinstener2: View.OnTouchListener
    val mYearsHeadListTouchLinstener: View.OnTouchListener
    val mYearHeadDeparmentListTouchLinstener: View.OnTouchListener
    val mYearPartHeadDeparmentListTouchLinstener: View.OnTouchListener
    val mYaerPartHeadDeparmentListTouchLinstener2: View.OnTouchListener

    override fun showuserLogIn(issue: BaseBean?) {
        // A null issue or a null data leaves mLoginInId null.
        mLoginInId= issue?.data?.id
    }

    override fun onPause() {
        // This runs on every pause, before super.onPause(). mLoginInId is still null if
        // showuserLogIn has not yet delivered an id.
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }

    /**
     * The date is stored in time before any refresh starts. timeType 3 refreshes the today layout,
     * 2 the month layout and 1 the year layout. Any other value stores the date without
     * refreshing.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        time= CommonUtils.getDateToString(millseconds)

            if (timeType==3){
                contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
            }else if (timeType==2){
                contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).autoRefresh()
            }else if (timeType==1){
                contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).autoRefresh()
            }


    }
}
