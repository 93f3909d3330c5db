package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.InfoData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.chart.ChartUtils
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.BarData
import com.jzxiang.pickerview.listener.OnDateSetListener

import java.util.ArrayList

/**
 * 假日营业简报明细
 */
class HoildaysInfoActivity : BaseActivity(), OnDateSetListener, HoildayExcelTwoAdapter.excelOnclicks, HoildaysInfoContract.View {
    /**
     * Shared by the business-type and area charts, so it points at the chart of whichever method
     * ran last.
     */
    private var bar_chart: BarChart? = null
    /**
     * Must be assigned before showHoildayYtChart or showAreaSecondBar runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    /**
     * 区域图表
     */
    private var hoildayYyq: View? = null
    /**
     * 业态图表
     */
    private var hoildayYt: View? = null
    /**
     * 便民图表
     */
    private var hoildayBm: View? = null
    /**
     * Builds the business-type chart comparing this year's net sales with last year's and puts it
     * as the only child of hoildays_fragment_layout.
     */
    fun showHoildayYtChart(data: InfoData) {
        hoildayYt = LayoutInflater.from(this@HoildaysInfoActivity).inflate(R.layout.today_bar_chart_layout, null)
        val bar_chart_name_txt = hoildayYt?.findViewById<View>(R.id.bar_chart_name_txt) as TextView
        bar_chart_name_txt.text = "销售净额（千元）"
        bar_chart = hoildayYt?.findViewById<View>(R.id.bar_chart) as BarChart?
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            (hoildayYt?.findViewById<View>(R.id.color_text_img) as ImageView).setBackgroundResource(R.color.ebb8aa)
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
            (hoildayYt?.findViewById<View>(R.id.color_text_img) as ImageView).setBackgroundResource(R.color.bcda93)
        } else {
            (hoildayYt?.findViewById<View>(R.id.color_text_img) as ImageView).setBackgroundResource(R.color.qtd)
        }
        (hoildayYt?.findViewById<View>(R.id.color_text_img1) as ImageView).setBackgroundResource(R.color.f0d9c1)
        // Clearing first keeps repeated calls from stacking charts, so after the add this chart is
        // the only child.
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayYt, 0)
        // This year's series. It stays empty when bizTypeNetSale or its data is null, and the
        // chart is still drawn, just with no bars.
        var list1: MutableList<BUDataValueBean?>? = ArrayList<BUDataValueBean?>()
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
        // Last year's series. Its entries are not matched to list1 by name here; pairing is left
        // to getMonthAndYearBarData.
        var list2: MutableList<BUDataValueBean?>? = ArrayList<BUDataValueBean?>()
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

        // From here on, data names the BarData, which shadows the InfoData parameter for the rest
        // of the method.
        var data: BarData
        // The current-year bar colour must match the legend swatch set on color_text_img above.
        // "1" gives ebb8aa, "2" or "4" gives bcda93, and any other value gives qtd. Last year is
        // always f0d9c1.
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
             data = CommonUtils.getMonthAndYearBarData(this@HoildaysInfoActivity, list1!!, list2!!, R.color.ebb8aa, R.color.f0d9c1)
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
             data =  CommonUtils.getMonthAndYearBarData(this@HoildaysInfoActivity, list1!!, list2!!, R.color.bcda93, R.color.f0d9c1)
        } else {
             data = CommonUtils.getMonthAndYearBarData(this@HoildaysInfoActivity, list1!!, list2!!, R.color.qtd, R.color.f0d9c1)
        }
        CommonUtils.showBarChart(bar_chart, data,null)
    }
    /**
     * 便民图表
     */
    fun showHoildayBmChart(data: InfoData) {
        val inflater = LayoutInflater.from(this@HoildaysInfoActivity)
        hoildayBm = inflater.inflate(R.layout.pie_chart_layout, null)
        hoildayBm?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
        val pie_chart_name_item_sv = hoildayBm?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
        // Links the legend's inner scroll view to the page's scroll view,
        // hoildays_scrollViewContent.
        pie_chart_name_item_sv.setParentScrollView(findViewById<ObservableScrollView>(R.id.hoildays_scrollViewContent))
        pie_chart_name_item_sv.visibility = View.VISIBLE
        val pie_chart_name_item_layout = hoildayBm?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val mPieChart = hoildayBm?.findViewById<View>(R.id.pie_chart) as PieChart
        // Pie slices come from categoryPenetrationRate. A null rate or null data yields an empty
        // pie.
        var list1: MutableList<BUDataValueBean?>? = ArrayList<BUDataValueBean?>()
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
        // Only list1 feeds the pie. The legend rows are placed in pie_chart_name_item_layout.
        CommonUtils.showPieChart(mPieChart, CommonUtils.getPieData(this, pie_chart_name_item_layout, list1))
    }

    /**
     * 区域图表
     */
    fun showHoildayYyqChart(data: InfoData) {
        // Same layout, legend colours and year-on-year pairing as showHoildayYtChart, but built
        // from areaNetSale and areaLastYearNetSale.
        hoildayYyq = LayoutInflater.from(this@HoildaysInfoActivity).inflate(R.layout.today_bar_chart_layout, null)
        val bar_chart_name_txt = hoildayYyq?.findViewById<View>(R.id.bar_chart_name_txt) as TextView
        bar_chart_name_txt.text = "销售净额（千元）"
        bar_chart = hoildayYyq?.findViewById<View>(R.id.bar_chart) as BarChart?
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            (hoildayYyq?.findViewById<View>(R.id.color_text_img) as ImageView).setBackgroundResource(R.color.ebb8aa)
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
            (hoildayYyq?.findViewById<View>(R.id.color_text_img) as ImageView).setBackgroundResource(R.color.bcda93)
        } else {
            (hoildayYyq?.findViewById<View>(R.id.color_text_img) as ImageView).setBackgroundResource(R.color.qtd)
        }
        (hoildayYyq?.findViewById<View>(R.id.color_text_img1) as ImageView).setBackgroundResource(R.color.f0d9c1)
        var list1: MutableList<BUDataValueBean?>? = ArrayList<BUDataValueBean?>()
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
        var list2: MutableList<BUDataValueBean?>? = ArrayList<BUDataValueBean?>()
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

        // As in the business-type chart, this shadows the InfoData parameter and picks the
        // current-year colour from hoildayTye.
        var data: BarData
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            data = CommonUtils.getMonthAndYearBarData(this@HoildaysInfoActivity, list1!!, list2!!, R.color.ebb8aa, R.color.f0d9c1)
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
            data =  CommonUtils.getMonthAndYearBarData(this@HoildaysInfoActivity, list1!!, list2!!, R.color.bcda93, R.color.f0d9c1)
        } else {
            data = CommonUtils.getMonthAndYearBarData(this@HoildaysInfoActivity, list1!!, list2!!, R.color.qtd, R.color.f0d9c1)
        }
        CommonUtils.showBarChart(bar_chart, data,null)
    }


    /**
     * Draws budget attainment per area into chart2 inside contentView. If
     * areaNetSalesBudgetReached or its data is null, an empty list is passed.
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
        ChartUtils.showHorLineCharts(
                this, contentView.findViewById<HorizontalBarChart>(R.id.chart2),list,1)
    }
}
