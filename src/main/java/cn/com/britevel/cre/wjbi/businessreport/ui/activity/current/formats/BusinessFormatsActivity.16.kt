package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.AreaNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopNetSale
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessFormatsActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
    ExcelThreeAdapter.excelOnclicks, BusinessFormatsContract.View, TodayExcelTwoAdapter.excelOnclicks,
    ExcelTwoAdapter.excelOnclicks {

    /**
     * Must be assigned before showTodayDeparmentChart runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    /**当天视图**/
    private var todayFormatsView: View? = null
    private var todayDepartmentView: View? = null
    private var todayAreaView: View? = null

    /**Today UI**/
    private var bar_chart: BarChart? = null

    //Today branch data
     fun showTodayFormatChart(areaLastYearNetSale : AreaLastYearNetSale?, areaNetSale : AreaNetSale?) {
        val context: Context = this
        val inflater = LayoutInflater.from(context)
        todayFormatsView = inflater.inflate(R.layout.today_bar_chart_layout, null)
        // The non-null cast requires bar_chart_name_txt in the layout; without it the call throws.
        val textView = todayFormatsView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView
        textView.text = Constants.xsje
        // Both bar-chart methods write this one field, so it refers to whichever chart was
        // inflated last.
        bar_chart = todayFormatsView?.findViewById(R.id.bar_chart) as BarChart?

        val divide_list = ArrayList<BUDataValueBean>()
        // A null argument or null data yields an empty list, and the chart is still built from
        // whatever lists result.
        var divideData = areaLastYearNetSale?.data
        divideData?.let {
            for (divide in divideData) {
                var divideBean = BUDataValueBean()   //value  text(name)
                divideBean.setBu_name(divide.text)
                divideBean.setValue(divide.value)
                divide_list.add(divideBean)
            }
        }


        val branch_data = ArrayList<BUDataValueBean>()
        var branchData = areaNetSale?.data
        branchData?.let {
            for (divide in branchData) {
                var branchBean = BUDataValueBean()   //value  text(name)
                branchBean.setBu_name(divide.text)
                branchBean.setValue(divide.value)
                branch_data.add(branchBean)
            }
        }

        // The last-year list is passed first and the current list second; showTodayAreaChart keeps
        // the same order.
        CommonUtils.showBarChart(
            bar_chart, CommonUtils.getBarData(context, divide_list, branch_data), null)
    }
    //Today department data
    fun showTodayDeparmentChart( categoryPenetrationRate : CategoryPenetrationRate?) {
        val context: Context = this
        val inflater = LayoutInflater.from(context)

        todayDepartmentView = inflater.inflate(R.layout.pie_chart_layout, null)
        // The nullable cast tolerates a missing title_layout, unlike the non-null casts below,
        // which throw.
        val name_item_layout =
            todayDepartmentView?.findViewById<View>(R.id.title_layout) as LinearLayout?
        name_item_layout?.setVisibility(View.GONE)

        val par = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        // The parent is looked up on the activity, not on contentView; the nullable cast gives
        // null when today_scrollView_content is absent.
        par.setParentScrollView(findViewById<View>(R.id.today_scrollView_content) as ObservableScrollView?)
        par.setVisibility(View.VISIBLE)

        // Clearing the container before inserting at index 0 leaves the pie view as its only
        // child, so repeated calls replace the chart instead of stacking copies.
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.today_fragment_layout).addView(todayDepartmentView,0)

        val inner_name_list = todayDepartmentView?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pie_chart = todayDepartmentView?.findViewById<View>(R.id.pie_chart) as PieChart

        val data1 = ArrayList<BUDataValueBean>()
        val data2 = ArrayList<Float>()

        // Each entry feeds both the named beans and the raw value list, so both lists have equal
        // length and order.
        var pieData = categoryPenetrationRate?.data
        pieData?.let {
            for (pie in pieData) {
                var pieBean = BUDataValueBean()   //value  text(name)
                pieBean.setBu_name(pie.text)
                pieBean.setValue(pie.value)
                data1.add(pieBean)
                data2.add(pie.value)
            }
        }

        CommonUtils.showPieChart(pie_chart,CommonUtils.getPieData(context, inner_name_list,data1))
    }

    //Today area data
    fun showTodayAreaChart(areaLastYearNetSale : ShopLastYearNetSale?, areaNetSale : ShopNetSale?) {
        val context: Context = this
        val inflater = LayoutInflater.from(context)
        todayAreaView = inflater.inflate(R.layout.today_bar_chart_layout, null)
        val textView = todayAreaView?.findViewById<View>(R.id.bar_chart_name_txt) as TextView
        textView.text = Constants.xsje
        bar_chart = todayAreaView?.findViewById(R.id.bar_chart) as BarChart?

        val divide_list = ArrayList<BUDataValueBean>()
        // Same null handling as the branch chart: missing data gives an empty list, not an early
        // return.
        var divideData = areaLastYearNetSale?.data
        divideData?.let {
            for (divide in divideData) {
                var divideBean = BUDataValueBean()   //value  text(name)
                divideBean.setBu_name(divide.text)
                divideBean.setValue(divide.value)
                divide_list.add(divideBean)
            }
        }


        val branch_data = ArrayList<BUDataValueBean>()
        var branchData = areaNetSale?.data
        branchData?.let {
            for (divide in branchData) {
                var branchBean = BUDataValueBean()   //value  text(name)
                branchBean.setBu_name(divide.text)
                branchBean.setValue(divide.value)
                branch_data.add(branchBean)
            }
        }

        CommonUtils.showBarChart(
            bar_chart, CommonUtils.getBarData(context, divide_list, branch_data), null)
    }

}
