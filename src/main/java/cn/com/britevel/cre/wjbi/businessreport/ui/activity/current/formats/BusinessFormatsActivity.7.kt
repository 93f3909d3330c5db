package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.CategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopNetSale
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.listener.OnDateSetListener
import java.text.SimpleDateFormat

/**
 * Screen for the monthly charts: sales by business format and by area as last-year versus
 * this-year bar charts, and a department pie chart.
 */
class BusinessFormatsActivity : BaseActivity(),
        OnDateSetListener,
        BusinessBaseContract.View,
        ExcelThreeAdapter.excelOnclicks,
        BusinessFormatsContract.View,
        TodayExcelTwoAdapter.excelOnclicks,
        ExcelTwoAdapter.excelOnclicks {

    override var noContentLayout: ViewGroup? = null
    override var errorLayout: ViewGroup? = null
    override var errorTextView: TextView? = null
    override var statusLayoutManager: StatusLayoutManager? = null

    private val FILE_SEPARATOR = "-" //文件名的相应分割符号

    //引入指标主页面---本月
    lateinit var contentView: View

    /**
     * Shared by the format and area charts, so it always holds whichever bar chart was built most
     * recently.
     */
    private var bar_chart: BarChart? = null
    private var mQuickAdapter: ExcelThreeAdapter? = null
    private var mQuickAdapter_bu: ExcelTwoAdapter? = null
    private var todayMonthAdapter_area: TodayExcelTwoAdapter? = null

    var mCurTime = System.currentTimeMillis()
    var mAllMonthTimeFormat = SimpleDateFormat("yyyy年MM月")

    var mCurNetSaleMonthLastyearCommand: String? = null //app实收销售同期统计(按月)
    var mCurNetSaleMonthCommand: String? = null

    var mCurBegTime = ""
    var mCurEndTime = ""

    var mTodayFormatsLastNumList = ArrayList<String>()
    var mTodayFormatsThisNumList = ArrayList<String>()
    private var mTodayDepartLTNumList = ArrayList<String>()
    private var mTodayDepartLNumList = ArrayList<String>()
    private lateinit var mPresenter: BusinessFormatsPresenter
    private var todayFormatsView: View? = null //本月业态图
    private var todayAreaView: View? = null //本月地区图
    private var todayDepartmentView: View? = null //本月部分图

    //获取本月业态柱状图
    fun showMonthFormatChart(bizTypeLastYearNetSale: AreaLastYearNetSale?, bizTypeNetSale: AreaNetSale?) {
        // Builds a fresh view on every call, so the previous format chart view is replaced rather
        // than updated.
        todayFormatsView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)//先获取到本日样式
        val barChartTitle = todayFormatsView?.findViewById<TextView>(R.id.bar_chart_name_txt)//标题
        // The !! calls throw if today_bar_chart_layout lacks any of these ids, so the layout must
        // keep them.
        barChartTitle!!.text = Constants.xsje
        bar_chart = todayFormatsView?.findViewById<BarChart>(R.id.bar_chart)//获取图
        val bar_img_shijin = todayFormatsView?.findViewById<ImageView>(R.id.bar_img_shijin)
        // These swatch colours must match the colour arguments passed to the bar data below:
        // ebb8aa for this year, f0d9c1 for last year.
        bar_img_shijin!!.setBackgroundResource(R.color.ebb8aa)
        val bar_img_fanhui = todayFormatsView?.findViewById<ImageView>(R.id.bar_img_fanhui)
        bar_img_fanhui!!.setBackgroundResource(R.color.f0d9c1)
        //去年
        val lastYearBuList = ArrayList<BUDataValueBean>()
        val thisYearBuList = ArrayList<BUDataValueBean>()
        // A null report or null data leaves the list empty, and the chart is still drawn with no
        // bars for that year.
        bizTypeLastYearNetSale?.data?.let {
            for (mData in it) {
                val buBean = BUDataValueBean()
                buBean.bu_name = mData.text
                buBean.setValue(mData.value)
                lastYearBuList.add(buBean)
            }
        }
        val lastYearBeans = lastYearBuList
        //今年
        bizTypeNetSale?.data?.let {
            for (mData in it) {
                val buBean = BUDataValueBean()
                buBean.bu_name = mData.text
                buBean.setValue(mData.value)
                thisYearBuList.add(buBean)
            }
        }
        val thisYearBeans = thisYearBuList
        // Last-year and this-year colours are passed in the same order as the lists. Swapping them
        // breaks the match with the legend swatches above.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this, lastYearBeans, thisYearBeans, R.color.f0d9c1, R.color.ebb8aa), null)
    }

    //获取部门类型本月图
    fun showMonthDeparmentChart(categoryPenetrationRate: CategoryPenetrationRate?) {
        todayDepartmentView = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)//先获取到本日view
        val title_layout = todayDepartmentView?.findViewById<LinearLayout>(R.id.title_layout)//标题行
        // Hides the pie layout's own title row on this screen.
        title_layout?.visibility = View.GONE
        val pie_chart_name_item_sv = todayDepartmentView?.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv)//图例行
        pie_chart_name_item_sv!!.setParentScrollView(this.findViewById(R.id.month_formats_scrollView_content))
        // Clears the container first so repeated calls leave a single pie chart, not a stack of
        // them.
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
        // Index 0 puts the pie view first in the container.
        contentView.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayDepartmentView, 0)
        pie_chart_name_item_sv.visibility = View.VISIBLE//图例view
        val pie_chart_name_item_layout = todayDepartmentView?.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout)!!//图例view
        var pie_chart = todayDepartmentView?.findViewById<PieChart>(R.id.pie_chart)!!//饼图
        val mDepartmentBeans = ArrayList<BUDataValueBean>()
        val mTodayDepartNumList = ArrayList<Float>()
        // A null rate or null data gives an empty pie, not an error.
        categoryPenetrationRate?.data?.let {
            for (mData in it) {
                val buBean = BUDataValueBean()
                buBean.bu_name = mData.text
                buBean.setValue(mData.value)
                mDepartmentBeans.add(buBean)
                mTodayDepartNumList.add(mData.value)
            }
        }
        CommonUtils.showPieChart(pie_chart, CommonUtils.getPieData(this, pie_chart_name_item_layout, mDepartmentBeans))
    }

    //获取地区类型本月图
    fun showMonthAreaChart(areaLastYearNetSale: ShopLastYearNetSale?, areaNetSale: ShopNetSale?) {
        todayAreaView = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)//先获取到本日样式
        val barChartTitle = todayAreaView?.findViewById<TextView>(R.id.bar_chart_name_txt)//标题
        barChartTitle!!.text = Constants.xsje
        bar_chart = todayAreaView?.findViewById<BarChart>(R.id.bar_chart)//获取图
        var bar_img_shijin = todayAreaView?.findViewById<ImageView>(R.id.bar_img_shijin)
        // Legend swatches for the area chart: ead691 for this year, f0eedb for last year. These
        // must match the colours passed below.
        bar_img_shijin!!.setBackgroundResource(R.color.ead691)
        var bar_img_fanhui = todayAreaView?.findViewById<ImageView>(R.id.bar_img_fanhui)
        bar_img_fanhui!!.setBackgroundResource(R.color.f0eedb)
        //去年
        val lastYearBuList = ArrayList<BUDataValueBean>()
        val thisYearBuList = ArrayList<BUDataValueBean>()
        areaLastYearNetSale?.data?.let {
            for (mData in it) {
                val buBean = BUDataValueBean()
                buBean.bu_name = mData.text
                buBean.setValue(mData.value)
                lastYearBuList.add(buBean)
            }
        }
        val lastYearBeans = lastYearBuList
        //今年
        areaNetSale?.data?.let {
            for (mData in it) {
                val buBean = BUDataValueBean()
                buBean.bu_name = mData.text
                buBean.setValue(mData.value)
                thisYearBuList.add(buBean)
            }
        }
        val thisYearBeans = thisYearBuList
        // The colour order follows the list order, last year then this year, as in the format
        // chart.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this, lastYearBeans, thisYearBeans, R.color.f0eedb, R.color.ead691), null)
    }


}
