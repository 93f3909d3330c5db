package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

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
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.listener.OnDateSetListener

/**
 * Screen for one area's holiday figures, with net sales by shop, net sales by business type and
 * category penetration charts. The view contract methods take InfoData and inflate their own chart
 * layouts.
 */
class HoildaysAreaActivity : BaseActivity(), OnDateSetListener, HoildayExcelTwoAdapter.excelOnclicks,HoildaysAreaContract.View{

    private var hoildayBm:View? = null
    private var hoildayYt:View? = null
    private var hoildayYyq:View? = null

    private var bar_chart: BarChart? = null
    /**
     * Must be assigned before showHoildayYtChart runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View



    fun showHoildayYtChart(data: InfoData) {
        hoildayYt = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout,null)
        (hoildayYt!!.findViewById<View>(R.id.bar_chart_name_txt) as TextView).setText("销售净额（千元）")
        // Each chart method reassigns bar_chart, so it refers to whichever bar chart was inflated
        // last.
        bar_chart = hoildayYt!!.findViewById(R.id.bar_chart)
        // The legend colour depends on hoildayTye. "1" gives ebb8aa, "2" or "4" gives bcda93, and
        // any other value, such as "3", gives qtd. The same mapping sets text_color further down,
        // so both must change together.
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
             (hoildayYt!!.findViewById<View>(R.id.bar_chart_name_ix) as ImageView).setBackgroundResource(R.color.ebb8aa)
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
             (hoildayYt!!.findViewById<View>(R.id.bar_chart_name_ix) as ImageView).setBackgroundResource(R.color.bcda93)
        } else {
             (hoildayYt!!.findViewById<View>(R.id.bar_chart_name_ix) as ImageView).setBackgroundResource(R.color.qtd)
        }
        (hoildayYt!!.findViewById<View>(R.id.bar_chart_last_year_name_ix) as ImageView).setBackgroundResource(R.color.f0d9c1)
        // Clears whatever the container showed before, so only this chart stays in it at index 0.
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayYt, 0)
        var valuedatas = ArrayList<BUDataValueBean>()
        // A null series or null data list leaves the list empty, and the chart is still drawn with
        // no bars.
        data.shopNetSale?.data?.forEach {
            var b = BUDataValueBean()
            b.bu_name = it.text
            b.value = it.value
            valuedatas.add(b)
        }
        var valueLastyeardatas = ArrayList<BUDataValueBean>()
        data.shopLastYearNetSale?.data?.forEach {
            var b = BUDataValueBean()
            b.bu_name = it.text
            b.value = it.value
            valueLastyeardatas.add(b)
        }
        var text_color = 0
        var text_last_color = 0
        // This must match the legend colour chosen above, so the bars and their legend entry
        // agree.
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            text_color = R.color.ebb8aa
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
            text_color = R.color.bcda93
        } else {
            text_color = R.color.qtd
        }
        text_last_color = R.color.f0d9c1
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this, valuedatas, valueLastyeardatas, text_color, text_last_color),null)
    }

    fun showHoildayBmChart(data: InfoData) {
        // With a null root, the layout_* attributes on the layout's root element are not applied.
        hoildayBm = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout,null)
        hoildayBm!!.apply {
            (findViewById<View>(R.id.title_layout) as LinearLayout?)?.visibility = View.GONE
            var pie_chart_name_item_sv = findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
            // Resolved against the activity, not the inflated layout, because the outer scroll
            // view belongs to the screen.
            pie_chart_name_item_sv.setParentScrollView(this@HoildaysAreaActivity.findViewById<ObservableScrollView>(R.id.hoildays_area_scrollViewContent))
            pie_chart_name_item_sv.visibility = View.VISIBLE
            var pie_chart_name_item_layout = findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
            var pie_chart = findViewById<View>(R.id.pie_chart) as PieChart
            val piedatas = ArrayList<BUDataValueBean>()
            val pieColors = ArrayList<Int>()
            data.categoryPenetrationRate?.data?.forEach {
                var b = BUDataValueBean()
                b.bu_name = it.text
                b.value = it.value
                piedatas.add(b)
                pieColors.add(it.value)
            }
            CommonUtils.showPieChart(pie_chart, CommonUtils.getPieData(this@HoildaysAreaActivity, pie_chart_name_item_layout, piedatas))
        }
    }

    fun showHoildayYyqChart(data: InfoData) {
        hoildayYyq = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (hoildayYyq!!.findViewById<View>(R.id.bar_chart_name_txt) as TextView).setText("销售净额（千元）")
        bar_chart = hoildayYyq!!.findViewById(R.id.bar_chart)
        // This uses the same hoildayTye colour mapping as showHoildayYtChart.
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
             (hoildayYyq!!.findViewById<View>(R.id.bar_chart_name_ix) as ImageView).setBackgroundResource(R.color.ebb8aa)
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
             (hoildayYyq!!.findViewById<View>(R.id.bar_chart_name_ix) as ImageView).setBackgroundResource(R.color.bcda93)
        } else {
             (hoildayYyq!!.findViewById<View>(R.id.bar_chart_name_ix) as ImageView).setBackgroundResource(R.color.qtd)
        }
        (hoildayYyq!!.findViewById<View>(R.id.bar_chart_last_year_name_ix) as ImageView).setBackgroundResource(R.color.f0d9c1)
        var valuedatas = ArrayList<BUDataValueBean>()
        data.bizTypeNetSale?.data?.forEach {
            var b = BUDataValueBean()
            b.bu_name = it.text
            b.value = it.value
            valuedatas.add(b)
        }
        var valueLastyeardatas = ArrayList<BUDataValueBean>()
        data.bizTypeLastYearNetSale?.data?.forEach {
            var b = BUDataValueBean()
            b.bu_name = it.text
            b.value = it.value
            valueLastyeardatas.add(b)
        }

        var text_color = 0
        var text_last_color = 0
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            text_color = R.color.ebb8aa
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
            text_color = R.color.bcda93
        } else {
            text_color = R.color.qtd
        }
        text_last_color = R.color.f0d9c1
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this, valuedatas, valueLastyeardatas, text_color, text_last_color),null)

    }
}
