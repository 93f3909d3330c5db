package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.CountNewShopsByProvInYear
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils

import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Screen for the nationwide new-shop bar chart; the three show methods share one chart container,
 * so only the latest chart stays visible.
 */
class BusinessAllActivity : BaseActivity(),OnDateSetListener, BusinessAllContract.View,
        BusinessBaseContract.View {

    private var newShopbarView1: View? = null

    private var newShopbarView2: View? = null

    private var newShopbarView3: View? = null

    private var newShopbarchart1: BarChart? = null

    private var newShopbarchart2: BarChart? = null

    private var newShopbarchart3: BarChart? = null

    /**
     * Must be assigned before any show method or showAllNewShopType runs, or the lateinit access
     * throws.
     */
    lateinit var contentView:View
    /**
     * 显示全国新开门店(全年)
     */
    fun showAllShopChart(passengerFlowTimeSlot: CountNewShopsByProvInYear?){

        // A fresh view is inflated on every call and replaces the previous reference; earlier
        // charts are not reused.
        newShopbarView1 = LayoutInflater.from(this).inflate(R.layout.all_new_shop_bar_chart_layout, null)

        (newShopbarView1?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "新开门店数量(全年)：共计${passengerFlowTimeSlot?.text}家"
        newShopbarchart1 = newShopbarView1?.findViewById(R.id.bar_chart)
        // All three show methods clear this same container first, so the most recent call replaces
        // whatever chart was shown. If either id is missing, the safe calls skip both steps.
        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout)?.removeAllViews()

        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout)?.addView(newShopbarView1, 0)


        // A null argument or null data leaves this list empty, and the chart is still drawn with
        // no bars.
        val mlist = mutableListOf<BUDataValueBean>()
        passengerFlowTimeSlot?.data?.let {
            for (cpff in it){
                val bean = BUDataValueBean()
                // Each entry's text becomes the bar label and its value the bar height.
                bean.bu_name = cpff.text
                bean.value = cpff.value
                mlist.add(bean)
            }
        }
        CommonUtils.showBarChartTop(newShopbarchart1, CommonUtils.getAllNewShopBarData(this, mlist), null)


    }

    /**
     * 显示全国新开门店(全年)
     */
    fun showAllShopChart2(year: CountNewShopsByProvInYear?){

        newShopbarView2 = LayoutInflater.from(this).inflate(R.layout.all_new_shop_bar_chart_layout, null)

        (newShopbarView2?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "新开门店数量(全年)：共计${year?.text}家"
        newShopbarchart2 = newShopbarView2?.findViewById(R.id.bar_chart)

        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout)?.removeAllViews()

        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout)?.addView(newShopbarView2, 0)


        val mlist = mutableListOf<BUDataValueBean>()
        year?.data?.let {
            for (cpff in it){
                val bean = BUDataValueBean()
                bean.bu_name = cpff.text
                bean.value = cpff.value
                mlist.add(bean)
            }
        }
        CommonUtils.showBarChartTop(newShopbarchart2, CommonUtils.getAllNewShopBarData(this, mlist), null)


    }

    /**
     * 显示全国新开门店(全年)
     */
    fun showAllShopChart3(passengerFlowTimeSlot: CountNewShopsByProvInYear?){

        newShopbarView3 = LayoutInflater.from(this).inflate(R.layout.all_new_shop_bar_chart_layout, null)

        (newShopbarView3?.findViewById<View>(R.id.bar_chart_name_txt) as TextView).text = "新开门店数量(全年)：共计${passengerFlowTimeSlot?.text}家"
        newShopbarchart3 = newShopbarView3?.findViewById(R.id.bar_chart)



        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout)?.removeAllViews()

        contentView.findViewById<View>(R.id.all_new_shop_part2)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout)?.addView(newShopbarView3, 0)


        val mlist = mutableListOf<BUDataValueBean>()
        passengerFlowTimeSlot?.data?.let {
            for (cpff in it){
                val bean = BUDataValueBean()
                bean.bu_name = cpff.text
                bean.value = cpff.value
                mlist.add(bean)
            }
        }
        CommonUtils.showBarChartTop(newShopbarchart3, CommonUtils.getAllNewShopBarData(this, mlist), null)


    }

    /**
     * Index 1, 2 and 3 highlight qyt, dmc and xyt in turn and reset the other two. Any other index
     * changes no highlight.
     */
    fun showAllNewShopType(index:Int){
        when(index){
            1 -> {
                CommonUtils.showOnclickBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_qyt))
                CommonUtils.showBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_dmc))
                CommonUtils.showBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_xyt))
            }
            2 -> {
                CommonUtils.showOnclickBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_dmc))
                CommonUtils.showBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_qyt))
                CommonUtils.showBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_xyt))
            }
            3 -> {
                CommonUtils.showOnclickBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_xyt))
                CommonUtils.showBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_qyt))
                CommonUtils.showBgStatus(contentView.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_dmc))
            }
        }
        // Runs for every index, including unmatched ones, so each tab switch reloads the data.
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).autoRefresh()
    }








}
