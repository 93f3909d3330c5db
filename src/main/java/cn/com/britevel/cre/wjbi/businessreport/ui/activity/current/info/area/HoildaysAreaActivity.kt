package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog
import com.github.mikephil.charting.charts.BarChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.ObserverHScrollView
import java.util.ArrayList

// Activity showing the holiday sales of an area: charts, table and summary.
class HoildaysAreaActivity : BaseActivity(),
        OnDateSetListener,
        HoildayExcelTwoAdapter.excelOnclicks,
        HoildaysAreaContract.View {

    internal lateinit var contentView: View

    var hoildayYt: View? = null
    var hoildayBm: View? = null
    var hoildayYyq: View? = null
    var bar_chart: BarChart? = null
    var date: String? = null
    var buCode: String? = null
    var todayType: Int = 0
    var bizType: String? = null
    var areaCode: String? = null
    var name: String? = null
    var datas: HoildayHomeBean? = null
    var drType: String? = null
    var chooseid: String? = null
    var intentType: Int? = 0
    var ljTime: String? = null
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()
    var position: Int? = null
    var DateDialog: ScreeningDateDialog? = null
    var mDialogDay: TimePickerDialog? = null

    val mPresenter: HoildaysAreaPresenter by lazy { HoildaysAreaPresenter() }

    val mHoildayAdapter: HoildayExcelTwoAdapter by lazy {
        // Lazy because contentView is lateinit: touching mHoildayAdapter before initContentView
        // has inflated the layout throws UninitializedPropertyAccessException.
        HoildayExcelTwoAdapter(this, contentView.findViewById<View>(R.id.hoildays_head2) as RelativeLayout)
    }

    // Forwards touches on the month header to the table's horizontal scroller
    val mMonthHeadListTouchLinstener = View.OnTouchListener { _, event ->
        contentView.findViewById<View>(R.id.excel)
                .findViewById<View>(R.id.hoildays_head2)
                .findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
                .onTouchEvent(event)
        // Returning false leaves the touch unconsumed, so the month header still handles the event
        // after the table's scroller has received it.
        false
    }

    init {
        // The presenter is attached when the activity is constructed, before any view exists, so
        // its callbacks must not arrive before initContentView has run.
        mPresenter.attachView(this)
    }

    override fun initContentView(): View {
        // contentView must be assigned before initData and initListener, since the lazy adapter
        // and the touch listener reach views through it.
        contentView = View.inflate(this, R.layout.activity_business_hoildays_area, null)
        initData()
        initListener()
        return contentView
    }

    public override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_area_refreshLayout).finishRefresh()
        val toast = Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT)
        toast.show()
        val chanel_area = contentView.findViewById<FrameLayout>(R.id.chanel_area)
        chanel_area.visibility = View.GONE
    }

    override fun showAreaInfoData(issue: HoildayHomeBean) {
        // A "NODATA" response only shows a toast; the data is still stored and rendered below.
        if (issue.message.equals("NODATA")) {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        datas = issue
        // Each new response resets the table to type 0, which is what showHoildayExcel receives
        // below.
        todayType = 0
        // Ends the pull-to-refresh spinner; showError does the same, so the spinner stops on both
        // success and failure.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_area_refreshLayout).finishRefresh()
        var hoildays_btn1 = contentView.findViewById<TextView>(R.id.hoildays_btn1)
        hoildays_btn1.text = "门店"
        var hoildays_btn2 = contentView.findViewById<TextView>(R.id.hoildays_btn2)
        hoildays_btn2.text = "品类"
        var hoildays_btn3 = contentView.findViewById<TextView>(R.id.hoildays_btn3)
        hoildays_btn3.text = "业态"
        var hoildays_btn4 = contentView.findViewById<TextView>(R.id.hoildays_btn4)
        hoildays_btn4.text = "销售渠道"
        val title: TextView = contentView.findViewById<TextView>(R.id.hoildays_title)
        title.text = Constants.shopFour
        val hoildays_title2: TextView = contentView.findViewById<TextView>(R.id.hoildays_title2)
        hoildays_title2.text = "·  门店销售  ·"
        val view = contentView.findViewById<View>(R.id.hoildays_head2)
        if (view != null) {
            val textView1 = view?.findViewById<TextView>(R.id.textView1)
            if (textView1 != null) {
                textView1.text = "门店"
            }
        }
        // Marks the store button as selected and resets buttons 2 and 3; button 4 keeps its
        // current style.
        CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
        showHoildayYtChart(issue.data)
        showHoildayBmChart(issue.data)
        showHoildayYyqChart(issue.data)
        showHoildayExcel(issue.data,todayType)
        showMessage(issue.data)

    }
}
