/*
 * Shows a nationwide business report for one chosen year and redraws it whenever that year
 * changes. The year picker and the back and next arrows all update mHoildayYear, and each change
 * calls loadBusinessData, which sends a year and user_id request to BusinessAllPresenter. The
 * presenter answers through the overloaded showResult callbacks; each one hands a result type, and
 * for time-slot data its last-year counterpart, to a chart or view routine. loading switches
 * statusLayout between its empty, loading and error states, and doPassData calls complete on a
 * matching request type to show the content and draw three summary lines. onCreate must run before
 * anything else, because it sets userId, mHoildayYear and statusLayout.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.BizTypeNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.BizTypeNetSaleData
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.CategoryNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.CategoryNetSaleData
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.CustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.PassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ProvBudgetReached
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ProvBudgetReachedData
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.SalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.lastYearCustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.lastYearPassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.chart.ChartUtils
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import org.greenrobot.eventbus.EventBus
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.TreeMap

/**
 * Acts as the view for both report contracts, so all presenter results arrive here on the
 * callbacks below.
 */
class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    //假日年行业-假日年份的时间选择器
    private var mYearHoildays: TimePickerDialog? = null

    /**
     * Dereferenced with !! in loadBusinessData, so it must be assigned before any year change or
     * retry starts a load.
     */
    private var mPresenter: BusinessAllPresenter? = null

    /**
     * Shared by the picker setup and both arrow handlers, which call default!!;
     * initYearHoildaysPicker must therefore run before either arrow is clicked.
     */
    private var default: Calendar? = null
    protected lateinit var userId: String //人员id
    private var areaView: View? = null
    private var departmentView: View? = null
    private var bizView: View? = null
    private var lineView: View? = null
    private var barView: View? = null
    private var line_chart: LineChart? = null
    private var bar_chart: BarChart? = null
    private var sdxslineView: View? = null
    private var sdxslineChart: LineChart? = null
    /**
     * Builds the year picker, then sets its starting position and the title from the computed
     * report year rather than the current date.
     */
    private fun initYearHoildaysPicker() {
        mYearHoildays = TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("\u53D6\u6D88")
                .setSureStringId("\u786E\u5B9A")
                .setTitleStringId("\u5E74\u4EFD")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() - 10L * 365 * 1000 * 60 * 60 * 24L)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(resources.getColor(R.color.main_orange_text))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(resources.getColor(R.color.gray))
                .setWheelItemTextSelectorColor(resources.getColor(R.color.main_orange_text))
                .setWheelItemTextSize(14)
                .build()
        try {
            // Replaces any year taken from the intent with the year computed from today's date.
            mHoildayYear = getLastHoildayYear()
            default = Calendar.getInstance()
            default!!.set(Calendar.YEAR, Integer.parseInt(mHoildayYear))
            // Calendar months start at zero, so 3 is April.
            default!!.set(Calendar.MONTH, 3)
            mYearHoildays!!.setCurrentMillseconds(default!!.timeInMillis)
            hoildayTitle.text = getLastHoildayYear() + "年"
        } catch (e: Exception) {
            LL.w(js.getMsg(e))
        }
    }

    //点击下一个假日年 mHoildayYear 加1
    fun clickNextHoilday() {
        clickNext(false)
    }

    //点击上一个假日年 mHoildayYear 减1
    fun clickLastHoilday() {
        clickLast(false)
    }

    /**
     * Returns the previous year while the current month is below 4, otherwise the current year.
     * For example, month 2 of 2024 gives "2023" and month 5 gives "2024".
     */
    private fun getLastHoildayYear(): String {
        var lastHoildayYear = ""
        try {
            if (DateUtils.getMonth() < 4) {
                lastHoildayYear = (DateUtils.getYear().toInt() - 1).toString() + ""
            } else {
                lastHoildayYear = DateUtils.getYear()
            }
        } catch (e: ParseException) {
            LL.i(js.getMsg(e))
            e.printStackTrace()
        }

        return lastHoildayYear
    }

    private var mHoildayYear: String = ""
    lateinit var contentView: View
    /**
     * Handles only the year picker. A pick is rejected with a toast when daysBetween, from the
     * first of the picked month to the first of the current month, is negative.
     */
    override fun onDateSet(timePickerView: TimePickerDialog, millSeconds: Long) {
        if (timePickerView == mYearHoildays) {
            var mDate = DateUtils.stampToCustomDate(millSeconds, "yyyy-MM")
            try {
                if (DateUtils.daysBetween("${mDate}-01", "${DateUtils.getYear()}-${DateUtils.getMonth(Date())}-01") < 0) {
                    ToastUtil.showCustomToast("请选择\n头年以前的时间")
                    return
                }
            } catch (e: ParseException) {
                // A date that fails to parse shows its message and keeps the old year.
                ToastUtil.showCustomToast(js.getMsg(e))
                return
            }

            // Picking another month in the same year changes nothing, because only the year part
            // is compared and only a new year reloads the report.
            if (DateUtils.stampToCustomDate(millSeconds, "yyyy") != mHoildayYear) {
                mDate = DateUtils.stampToCustomDate(millSeconds, "yyyy")
                mHoildayYear = mDate

                hoildayTitle.text = DateUtils.stampToCustomDate(millSeconds, "yyyy年")
                loadBusinessData(mHoildayYear)
            }
        }
    }

    /**
     * Moves forward one year and loads it, then runs the range check. If the check fails it moves
     * back and loads again, so a step out of range sends two requests and ends on the year it
     * started from.
     */
    @Throws(ParseException::class)
    private fun clickNext(isSimple: Boolean) {
        try {
            mHoildayYear = (Integer.parseInt(mHoildayYear) + 1).toString() + ""
            // Keeps the picker's wheel on the same year as the title and the request.
            default!!.set(Calendar.YEAR, Integer.parseInt(mHoildayYear))
            mYearHoildays!!.setCurrentMillseconds(default!!.timeInMillis)

            hoildayTitle.text = "${mHoildayYear}年"
            loadBusinessData(mHoildayYear)
            if (DateUtils.daysBetween("${mHoildayYear}-01", "${DateUtils.getYear()}-${DateUtils.getMonth(Date())}-01") < 0) {
                default!!.set(Calendar.YEAR, Integer.parseInt(mHoildayYear) - 1)
                mYearHoildays!!.setCurrentMillseconds(default!!.timeInMillis)
                mHoildayYear = (Integer.parseInt(mHoildayYear) - 1).toString() + ""
                hoildayTitle.text = "${mHoildayYear}年"
                loadBusinessData(mHoildayYear)
                return
            }

        } catch (e: ParseException) {
            LL.i(js.getMsg(e))
            e.printStackTrace()
        }

    }

    /**
     * Mirrors clickNext but moves back a year. It also undoes the step when daysBetween between
     * the year and DateUtils.getDateYear() is below -10.
     */
    @Throws(ParseException::class)
    private fun clickLast(isSimple: Boolean) {
        try {
            mHoildayYear = (Integer.parseInt(mHoildayYear) - 1).toString() + ""
            default!!.set(Calendar.YEAR, Integer.parseInt(mHoildayYear))
            mYearHoildays!!.setCurrentMillseconds(default!!.timeInMillis)

            hoildayTitle.text = "${mHoildayYear}年"
            loadBusinessData(mHoildayYear)
            //超过当前节假日日执行后面
            if (DateUtils.daysBetween("${mHoildayYear}-01", "${DateUtils.getYear()}-${DateUtils.getMonth(Date())}-01") < 0 ||
                    DateUtils.daysBetween(mHoildayYear, DateUtils.getDateYear() + "") < -10) {
                default!!.set(Calendar.YEAR, Integer.parseInt(mHoildayYear) + 1)
                mYearHoildays!!.setCurrentMillseconds(default!!.timeInMillis)
                mHoildayYear = (Integer.parseInt(mHoildayYear) + 1).toString() + ""
                hoildayTitle.text = "${mHoildayYear}年"
                loadBusinessData(mHoildayYear)
                return
            }
        } catch (e: ParseException) {
            LL.i(js.getMsg(e))
            e.printStackTrace()
        }

    }

    /**
     * Links the arrows to the year steps and the title to the picker, shown with the tag
     * "year_month".
     */
    private fun initClick() {

        hoildayYearBack.setOnClickListener { clickLast(false) }
        hoildayTitle.setOnClickListener {
            mYearHoildays!!.show(supportFragmentManager, "year_month")
        }
        hoildayYearNext.setOnClickListener { clickNext(false) }
        titleBar.setLeftButtonOnClicked { finish() }
    }


    /**
     * The title uses the first four characters of the argument, so a string shorter than four
     * throws here. The request map falls back to the current year when mHoildayYear is empty;
     * TreeMap keeps its keys in sorted order.
     */
    private fun loadBusinessData(hoildays: String) {
        titleBar.setTitle("${hoildays.substring(0, 4)}全国${PublicSource[getString(R.string.app_name)]}\n业绩${PublicSource[getString(R.string.app_name)]}型经营意见")
        val treeMap = TreeMap<String, String>()
        if (TextUtils.isEmpty(mHoildayYear)) {
            treeMap["year"] = DateUtils.stampToCustomDate(System.currentTimeMillis(), "yyyy")
        } else {
            treeMap["year"] = mHoildayYear
        }
        treeMap["user_id"] = userId
        mPresenter!!.getBaseData(treeMap)
    }

    override fun onNetworkConnected() {

    }

    override fun onNetworkDisConnected() {

    }

    override fun showResult(result: CategoryNetSale) {
        showDepartmentView(result)
    }

    /**
     * The ...Data result types are received but ignored, as are the other empty overloads below.
     */
    override fun showResult(result: CategoryNetSaleData) {
    }

    override fun showResult(result: BizTypeNetSale) {
        showBizView(result)
    }

    override fun showResult(result: BizTypeNetSaleData) {
    }

    override fun showResult(result: PassengerFlowTimeSlot, result1: lastYearPassengerFlowTimeSlot) {
        showSdklChart(result, result1)
    }

    override fun showResult(result: ProvBudgetReached) {
        showAreaView(result)
    }

    override fun showResult(result: ProvBudgetReachedData) {
    }

    override fun showResult(result: CustomerOrderPriceTimeSlot, result1: lastYearCustomerOrderPriceTimeSlot) {
        showKdj(result, result1)
    }

    override fun showResult(result: SalesAmountTimeSlot, result1: lastYearSalesAmountTimeSlot) {
        showSdxsChart(result, result1)
    }

    /**
     * Codes 1 to 4 select a toast and a status state; any other code only refreshes the retry
     * callback. The callback is set again on every call and reloads the current mHoildayYear.
     */
    override fun loading(networkErrorEvent: NetworkErrorEvent) {
        when (networkErrorEvent.code) {
            1 -> {
                ToastUtil.showCustomToast(getString(R.string.data_empty))
                statusLayout!!.showEmpty()
            }
            2 -> statusLayout!!.showLoading()
            3 -> {
                ToastUtil.showCustomToast(getString(R.string.data_error))
                statusLayout!!.showError()
            }
            4 -> {
                ToastUtil.showCustomToast(getString(R.string.net_work_error))
                statusLayout!!.showError()
            }
        }
        statusLayout!!.setClickCallBack { loadBusinessData(mHoildayYear) }
    }

    /**
     * Shows the content and both arrows, then builds one summary line each for passenger flow,
     * order price and sales amount, using index 1 of each ItemData array and a percentage taken
     * from index 2.
     */
    override fun complete() {
        statusLayout!!.showContent()
        hoildayRight.visibility = View.VISIBLE
        hoildayLeft.visibility = View.VISIBLE

        var yoyOrderPrice = 0.0
        // -1 at index 2 marks no value and leaves 0. Otherwise the result is 100 minus the value,
        // for example 85 gives 15, with no upper limit here, so 120 gives -20.
        if (ItemData.SIXTH_PASSENGER_FLOW[2].toDouble() != -1.0) {
            yoyOrderPrice = 100 - ItemData.SIXTH_PASSENGER_FLOW[2].toDouble()
        }
        boxlineLogic(ItemData.SIXTH_PASSENGER_FLOW[1],yoyOrderPrice,6,BaseContract.traffic_string)

        var dbOrderPrice = 0.0
        // Unlike passenger flow, this case also needs the value to be below 100, so 100 or more
        // gives 0.
        if (ItemData.FOURTH_ORDER_PRICE[2].toDouble() != -1.0 && ItemData.FOURTH_ORDER_PRICE[2].toDouble()<100) {
            dbOrderPrice = 100 - ItemData.FOURTH_ORDER_PRICE[2].toDouble()
        }
        boxlineLogic(ItemData.FOURTH_ORDER_PRICE[1],dbOrderPrice,4,BaseContract.orderprice_string)
        var dbSalesAmount = 0.0
        if (ItemData.FIFTH_SALES_AMOUNT[2].toDouble() != -1.0&& ItemData.FIFTH_SALES_AMOUNT[2].toDouble()<100) {
            dbSalesAmount = 100 - ItemData.FIFTH_SALES_AMOUNT[2].toDouble()
        }

        boxlineLogic(ItemData.FIFTH_SALES_AMOUNT[1],dbSalesAmount,3,BaseContract.saleamount_string)
    }


    override fun showDataError() {
        statusLayout!!.showEmpty()
    }

    override fun showNetError() {
        statusLayout!!.showError()
    }

    override fun st(id: Int) {
        ToastUtil.showCustomToast(getString(id))
    }

    /**
     * Reads userId and the year from the intent, registers this activity with EventBus, resets two
     * stored flags and wraps bigScroll in statusLayout.
     */
    override fun onCreate() {
        super.onCreate()
        userId = getIntent().getStringExtra("userId")
        mHoildayYear = getIntent().getStringExtra("year")
        EventBus.getDefault().register(this)
        YangFu2.initData(this)
        GlobalSPFU.getInstance().saveBoolean(Constant.IS_UPDATE_SHOW,false)
        SPFU.getInstance().saveBoolean(Constant.SHARED_SCREENTING, false)
        statusLayout = CCKit3!!.create(bigScroll)
    }

    /**
     * Calls complete only when the request type contains the STOSO31 and STOSO6 ids but not the
     * STOSO4 id. A null result throws at the !! dereference.
     */
    override fun doPassData(result: DataResult?) {
        val message = result
        val requestType = message!!.getRequest_type()
        if (requestType.contains(STOSO31.getId()) && !requestType.contains(STOSO4.getId())) {
            if (requestType.contains(STOSO6.getId())) {
                complete()
            }
        }
    }

}
