package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.BizTypeNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.CategoryNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ProvBudgetReached
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.chart.ChartUtils
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.listener.OnDateSetListener

/**
 * Nationwide business screen that builds pie and horizontal bar charts from report beans and
 * places them into the page's sections.
 */
class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    lateinit var contentView: View
    private var todadepartmentView: View? = null
    private var todaybizView: View? = null
    private var areaView: View? = null
    private var areaView2: View? = null

    fun showTodayDepartmentView(categoryNetSale: CategoryNetSale) {
        // Inflated without a parent, so the root's layout params only take effect once the view is
        // added to a container.
        val mInflater = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        todadepartmentView = mInflater
        val inflater2Head = todadepartmentView?.findViewById(R.id.title_layout) as LinearLayout?
        inflater2Head?.visibility = View.GONE
        val contextView = todadepartmentView?.findViewById(R.id.pie_chart_name_item_sv) as InnerScrollView
        // Looked up in the activity layout rather than the inflated view, so the content view must
        // be set before this runs. The legend list scrolls inside the page's outer scroll view.
        contextView.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        contextView.visibility = View.VISIBLE
        val inflater2 = todadepartmentView?.findViewById(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = todadepartmentView?.findViewById(R.id.pie_chart) as PieChart

        var budata: BUDataValueBean? = null
        var budatas: ArrayList<BUDataValueBean> = ArrayList()
        var rates: ArrayList<Any> = ArrayList()
        if (categoryNetSale.data != null) {
            // Each entry becomes one slice, using its text as the legend name and its value, in
            // list order. A null data list leaves budatas empty and an empty pie is drawn.
            categoryNetSale.data!!.forEach {
                budata = BUDataValueBean()
                budata!!.bu_name = it.text
                budata!!.value = it.value
                budatas.add(budata!!)
                rates.add(it.value)
            }
        }

        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, inflater2, budatas))
    }

    // type: 0 = today, 1 = month, 2 = year
    fun showTodayBizView(bizTypeNetSale: BizTypeNetSale, type: Int) {
        val mInflater = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        todaybizView = mInflater
        val inflater2Head = todaybizView?.findViewById<LinearLayout>(R.id.title_layout)
        inflater2Head?.visibility = View.GONE
        val contextView = todaybizView?.findViewById(R.id.pie_chart_name_item_sv) as InnerScrollView
        contextView.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        contextView.visibility = View.VISIBLE
        val inflater2 = todaybizView?.findViewById(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = todaybizView?.findViewById(R.id.pie_chart) as PieChart

        // contentView is lateinit, so it must be assigned before this call. Any type other than 0,
        // 1 or 2 builds the chart but never attaches it.
        if (type == 0) {
            // Clearing first makes a refresh replace the previous chart instead of stacking a
            // second one.
            contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).removeAllViews()
            contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).addView(todaybizView!!, 0)
        } else if (type == 1) {
            // Month and year reuse the same container id, so the lookup is scoped to their own
            // part first. If that part is missing, the safe calls skip the attach.
            contentView.findViewById<View>(R.id.month_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.removeAllViews()
            contentView.findViewById<View>(R.id.month_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.addView(todaybizView!!, 0)

        } else if (type == 2) {
            contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.removeAllViews()
            contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.addView(todaybizView!!, 0)
        }

        var budata: BUDataValueBean? = null
        var budatas: ArrayList<BUDataValueBean> = ArrayList()
        var rates: ArrayList<Any> = ArrayList()
        if (bizTypeNetSale.data != null) {
            bizTypeNetSale.data!!.forEach {
                budata = BUDataValueBean()
                budata!!.bu_name = it.text
                budata!!.value = it.value
                budatas.add(budata!!)
                rates.add(it.value)
            }
        }
        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, inflater2, budatas))
    }

    fun showTodaAreaBarView(bizTypeNetSale: ProvBudgetReached) {
        val mInflater = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout, null)
        areaView2 = mInflater
        val inflater2Head = areaView2?.findViewById(R.id.title_layout) as LinearLayout?
        inflater2Head?.visibility = View.GONE
        val contextView = areaView2?.findViewById(R.id.pie_chart_name_item_sv) as InnerScrollView
        contextView.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        contextView.visibility = View.VISIBLE
        val inflater2 = areaView2?.findViewById(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = areaView2?.findViewById(R.id.pie_chart) as PieChart
        var budata: BUDataValueBean? = null
        var budatas: ArrayList<BUDataValueBean> = ArrayList()
        var rates: ArrayList<Any?> = ArrayList()
        if (bizTypeNetSale.data != null) {
            bizTypeNetSale.data!!.forEach {
                budata = BUDataValueBean()
                budata!!.bu_name = it.text
                budata!!.value = it.value
                budatas.add(budata!!)
                rates.add(it.value)
            }
        }

        CommonUtils.showPieChart(pieChart, CommonUtils.getPieData(this, inflater2, budatas))
    }

    fun showTodayAreaView(provBudgetReached: ProvBudgetReached) {
        val mInflater = LayoutInflater.from(this).inflate(R.layout.activity_business_hoildays_part6, null)
        areaView = mInflater
        val inflater2Head = areaView?.findViewById<TextView>(R.id.tv_item_name_chart)
        inflater2Head?.visibility = View.GONE
        val pieChart = areaView?.findViewById(R.id.bar_chart) as HorizontalBarChart
        var budata: BUDataValueBean? = null
        var budatas: ArrayList<BUDataValueBean> = ArrayList()
        // data must be non-null here. When the list is empty the chart is left untouched and
        // nothing is drawn.
        if (provBudgetReached.data!!.size > 0) {
            provBudgetReached.data?.forEach {
                budata = BUDataValueBean()
                budata!!.bu_name = it.text
                budata!!.value = it.value
                budatas.add(budata!!)
            }
            ChartUtils.showHorLineCharts(this, pieChart, budatas, 1)
        }
    }
}
