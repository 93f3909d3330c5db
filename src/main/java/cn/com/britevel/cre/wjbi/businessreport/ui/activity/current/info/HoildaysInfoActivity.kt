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

class HoildaysInfoActivity : BaseActivity(), OnDateSetListener, HoildayExcelTwoAdapter.excelOnclicks, HoildaysInfoContract.View {

    val mPresenter: HoildaysInfoPresenter by lazy { HoildaysInfoPresenter() }
    val mHoildayAdapter: HoildayExcelTwoAdapter by lazy {
        // contentView is lateinit, so this adapter must first be read after initContentView has
        // assigned it, or an UninitializedPropertyAccessException is thrown.
        HoildayExcelTwoAdapter(this, contentView?.findViewById<View>(R.id.hoildays_head2) as RelativeLayout)
    }
    internal lateinit var contentView : View
    var hoildayYt: View? = null
    var hoildayBm: View? = null
    var hoildayYyq: View? = null
    var bar_chart: BarChart? = null
    var date: String? = null
    var buCode: String? = null
    var todayType: Int = 0
    var from: Int? = null
    var name: String? = null
    var drType: String? = null
    var datas : HoildayHomeBean? = null
    var ljTime: String? = null
    var DateDialog: ScreeningDateDialog? = null

    // Forwards touches on the month header list to the horizontal scroll view of the excel header
    val mMonthHeadListTouchLinstener = View.OnTouchListener { _, event ->
        contentView?.findViewById<View>(R.id.excel)
                .findViewById<View>(R.id.hoildays_head2)
                .findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
                .onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the touched list still scrolls itself
        // while the header follows.
        false
    }
    var mDialogDay: TimePickerDialog? = null

    init {
        // The presenter is attached in the constructor, before initContentView has inflated any
        // views.
        mPresenter.attachView(this)
    }

    override fun initContentView(): View {
        // contentView is assigned before initData and initListener so anything they trigger can
        // find the inflated views.
        contentView = View.inflate(this, R.layout.activity_business_hoildays_info, null)
        initData()
        initListener()
        return contentView
    }

    override fun showError(errorMsg: String, errorCode: Int) {
        contentView?.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).finishRefresh()
        var toast = Toast.makeText(this@HoildaysInfoActivity ,errorMsg,Toast.LENGTH_SHORT)
        toast.show()
        // On error the refresh spinner is stopped and the channel section is hidden.
        contentView?.findViewById<FrameLayout>(R.id.channel_hoilday).visibility = View.GONE
    }

    override fun showInfoData(issue : HoildayHomeBean){
        // Both NODATA messages only show a toast; the data is still stored and every chart is
        // redrawn.
        if (issue.message=="NODATA"){
            var toast = Toast.makeText(this@HoildaysInfoActivity ,"数据暂无生成，请稍后" ,Toast.LENGTH_SHORT)
            toast.show()
        }
        if (issue.message=="NODATA1"){
            var toast = Toast.makeText(this@HoildaysInfoActivity ,"因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询" ,Toast.LENGTH_LONG)
            toast.show()
        }
        datas = issue

        // Reset to 0 so the excel shows the first tab, matching the highlighted hoildays_btn1.
        todayType = 0
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).finishRefresh()
        contentView.findViewById<TextView>(R.id.hoildays_btn1).text = "业态"
        contentView.findViewById<TextView>(R.id.hoildays_btn2).text = "品类"
        // A null or any non-zero from gives the province label; only from == 0 gives the
        // operating-area label.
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
        contentView.findViewById<View>(R.id.second_chart)?.let {
            it.visibility= View.GONE
        }
        CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
        showHoildayYtChart(issue.data)
        showHoildayBmChart(issue.data)
        showHoildayYyqChart(issue.data)
        showHoildayExcel(issue.data,todayType)
        showMessage(issue.data)
        showAreaSecondBar(issue.data)
    }

}
