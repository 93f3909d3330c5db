/*
 * Turns report beans into MPAndroidChart data and styles the charts and small views of the
 * business report screens, using only static helpers on a companion object. Most show* methods
 * copy each bean's data items (text and value) into BUDataValueBean lists. They pass those lists
 * to a get*Data builder, which makes the x labels and one BarDataSet per series, and then hand the
 * result to one of the bar styling methods, or send line series to ChartUtils. Most multi-series
 * builders read their other lists by the index of one driving list, so the lists must line up item
 * by item; getPieData instead computes percentage shares and also adds legend rows to a layout it
 * is given. The remaining helpers set text colours, sizes and backgrounds from a value's leading
 * sign or from Constant.AUTHLEVEL, send the user to login when the session bean is gone, and
 * convert date strings with SimpleDateFormat, one instance of which (sf) is shared across calls.
 */
package cn.com.britevel.cre.wjbi.businessreport.untils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.LoginActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.CustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.PassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.PenetrationRateTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearCustomerOrderPriceTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearPassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearPenetrationRateTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.member.ActivityRateCurrent
import cn.com.britevel.cre.wjbi.businessreport.bean.member.ActivityRateLastYear
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MembershipSalesAmountRate
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MembershipTrafficQty
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.DayTimeSlotKpiMap
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.O2oSaleProOrdersCntBar
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.o2oSaleChannelOrderBar
import cn.com.britevel.cre.wjbi.chart.ChartUtils
import cn.com.britevel.cre.wjbi.chart.ChartYAxisValueFormatter4
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.UIUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.formatter.YAxisValueFormatter
import org.jetbrains.anko.startActivity
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Has no instance state; every helper lives in the companion object below.
 */
class CommonUtils{
    companion object {

        /**
         * 过期后跳转登录页
         * */
        @JvmStatic
        fun checkData(context: Context, activity: Activity) {
            // Does nothing while the session bean is present; only a null sAuthBean triggers the
            // toast, the pause and the redirect.
            if (Constant.AUTHLEVEL.sAuthBean == null) {
                Toast.makeText(context, "登录状态过期,请重新启动.", Toast.LENGTH_LONG).show()
                try {
                    // Blocks the calling thread for one second after the toast is queued. If the
                    // sleep is interrupted, the stack trace is printed and the redirect still goes
                    // ahead.
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // Anko's reified startActivity builds an Intent for LoginActivity from context.
                // Finishing the passed activity afterwards takes it off the back stack, so the
                // login screen replaces it.
                context.startActivity<LoginActivity>()
                activity.finish()
            }
        }

        /**
         *全国经营情况
         *
         */
        @JvmStatic
        fun showTodayBarChart(bar_chart: BarChart?,
                              context: Context,
                              areaSalesMarginRateList: cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.lastYearCustomerOrderPriceTimeSlot) {
            // Each data item becomes one bar: its text is the x label and its value the bar
            // height. A null data list leaves this empty, so the chart gets a BarData with no
            // labels.
            val list: ArrayList<BUDataValueBean> = ArrayList()

            areaSalesMarginRateList.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.bu_name = bu.text
                oneBu.value = bu.value
                list.add(oneBu)
            }
            // A single series in colour dq, styled by showBarChart with no axis formatter.
            val buchannleData = getCurrentOneBarData(context, list)
            showBarChart(bar_chart, buchannleData, null)
        }

        /**
         * 全国经营情况 柱状图
         * @param buDataList 实际
         *
         */
        @JvmStatic
        fun getCurrentOneBarData(context: Context,
                                 buDataList: List<BUDataValueBean>?
        ): BarData {
            // labels and entry stay parallel: position i in labels names the bar whose BarEntry
            // has x index i.
            val labels: ArrayList<String> = ArrayList()
            val entry: ArrayList<BarEntry> = ArrayList()

            //实际
            val listCount = buDataList!!.size
            // A null buDataList throws NullPointerException at the !! above. For example,
            // [("A","12"),("B","7.5")] gives labels A, B and entries (12, 0), (7.5, 1).
            for (i in 0 until listCount) {
                labels.add(buDataList.get(i).bu_name)
                // The value text must parse as a plain float. "1,234" or "12%" throws
                // NumberFormatException here, unlike getPieData, which strips those characters
                // first.
                val nValue = buDataList.get(i).value.toFloat()
                entry.add(BarEntry(nValue, i))
            }
            //实际
            val dataSet1 = BarDataSet(entry, "实际")
            // Values are printed on the bars at text size 10.
            dataSet1.setDrawValues(true)
            dataSet1.valueTextSize = 10f
            dataSet1.color = context.getResources().getColor(R.color.dq) //实际颜色

            //总
            val dataSets: ArrayList<BarDataSet> = ArrayList()
            dataSets.add(dataSet1)

            //最终的柱状图数据
            val data = BarData(labels, dataSets)
            // The label count (xValCount) of this BarData is what the styling methods use to
            // choose how far to stretch the chart.
            return data
        }


        /**
         * 会员相关日 柱状图
         * @param buDataList 实际
         * @param buDataList2 目标
         * @param pbox1
         * @param pbox2
         */
        @JvmStatic
        fun getMonthAndYearBarData(context: Context, buDataList: List<BUDataValueBean>?,
                                   buDataList2: List<BUDataValueBean>?, pbox1: Int, pbox2: Int
        ): BarData {
            // buDataList sets the bar count and the labels. buDataList2 is read at the same index,
            // so it must be non-null and at least as long, or the loop throws; any extra items in
            // it are ignored.
            val labels: ArrayList<String> = ArrayList()
            val entry1: ArrayList<BarEntry> = ArrayList()
            val entry2: ArrayList<BarEntry> = ArrayList()


            //实际
            val listCount = buDataList!!.size
            for (i in 0 until listCount) {
                labels.add(buDataList.get(i).bu_name)
                val nValue = buDataList.get(i).value.toFloat()
                entry1.add(BarEntry(nValue, i))

                //目标
                val nValue2 = buDataList2!!.get(i).value.toFloat()
                // Both entries of a pair share x index i, so the library draws them side by side
                // in the same group.
                entry2.add(BarEntry(nValue2, i))
            }
            //实际
            var dataSet1 = BarDataSet(entry1, "实际")
            dataSet1.setDrawValues(true)
            dataSet1.valueTextSize = 8f
            // pbox1 and pbox2 go through getColor, so they must be colour resource ids, not ARGB
            // colour ints.
            dataSet1.color = context.getResources().getColor(pbox1) //实际颜色

            //目标
            var dataSet2 = BarDataSet(entry2, "目标 (千元)")
            dataSet2.setDrawValues(true)
            dataSet2.valueTextSize = 8f
            dataSet2.color = context.getResources().getColor(pbox2) //目标颜色


            //总
            val dataSets: ArrayList<BarDataSet> = ArrayList()
            // The order added here is the order of the bars inside each group: first series, then
            // second.
            dataSets.add(dataSet1)
            dataSets.add(dataSet2)
            //最终的柱状图数据
            val data = BarData(labels, dataSets)
            return data
        }

        /**
         *销售渗透率
         */
        @JvmStatic
        fun showCurrentLine2Chart(line_chart: LineChart?, context: Context,
                                  slot: PenetrationRateTimeSlot?, slot1: lastYearPenetrationRateTimeSlot?) {

            // Line helpers copy each item's text into date rather than bu_name. A null slot or a
            // null data list gives an empty series instead of an error.
            val buDataList1: ArrayList<BUDataValueBean> = ArrayList() //当前
            val list: ArrayList<BUDataValueBean> = ArrayList() //上年
            slot?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.date = bu.text
                oneBu.value = bu.value
                buDataList1.add(oneBu)
            }
            slot1?.data?.forEach { bu1 ->
                val oneBu = BUDataValueBean()
                oneBu.date = bu1.text
                oneBu.value = bu1.value
                list.add(oneBu)
            }
            // The current series goes first and the last-year series second. ChartUtils builds the
            // line data and draws it.
            val buchannleData = ChartUtils.getKLine2Data(context, buDataList1, list)
            ChartUtils.showKLineChart(line_chart, buchannleData)

        }

        /**
         * 客单价
         *
         */
        @JvmStatic
        fun showCurrentLine3Chart(line_chart: LineChart?, context: Context,
                                  customerOrderPriceTimeSlot: CustomerOrderPriceTimeSlot?,
                                  slot: lastYearCustomerOrderPriceTimeSlot?) {

            // Same copy as showCurrentLine2Chart, for the current and last-year types of the
            // customer order price beans.
            val buDataList1: ArrayList<BUDataValueBean> = ArrayList() //实际
            val list: ArrayList<BUDataValueBean> = ArrayList() //上年
            customerOrderPriceTimeSlot?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.date = bu.text
                oneBu.value = bu.value
                buDataList1.add(oneBu)
            }
            slot?.data?.forEach { bu1 ->
                val oneBu = BUDataValueBean()
                oneBu.date = bu1.text
                oneBu.value = bu1.value
                list.add(oneBu)
            }
            // Same two-series order as above: current first, last year second.
            val buchannleData = ChartUtils.getKLine2Data(context, buDataList1, list)
            ChartUtils.showKLineChart(line_chart, buchannleData)
        }

        /**
         * 全国经营情况 - 图
         *
         */
        @JvmStatic
        fun showCurrentLine3Chart(line_chart: LineChart?,
                                  context: Context,
                                  customerOrderPriceTimeSlot: cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.CustomerOrderPriceTimeSlot?,
                                  passengerFlowTimeSlot: cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.lastYearCustomerOrderPriceTimeSlot?) {

            // This overload differs from the one above only in the nationwide bean types. Kotlin
            // picks the overload by the declared argument types, so passing bare null for both
            // slot arguments does not compile, because both overloads match.
            val buDataList1: ArrayList<BUDataValueBean> = ArrayList() //实际
            val list: ArrayList<BUDataValueBean> = ArrayList() //实际
            customerOrderPriceTimeSlot?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.date = bu.text
                oneBu.value = bu.value
                buDataList1.add(oneBu)
            }
            passengerFlowTimeSlot?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.date = bu.text
                oneBu.value = bu.value
                list.add(oneBu)
            }
            // Either list may be empty when its slot is null; no length check is made here between
            // the two series.
            val buchannleData = ChartUtils.getKLine2Data(context, buDataList1, list)
            ChartUtils.showKLineChart(line_chart, buchannleData)
        }

        /**
         * 销售折扣率 新门店情况
         *
         */
        @JvmStatic
        fun showCurrentThreeLineChart(line_chart: LineChart?, context: Context,
                                      salesAmountTimeSlot: DayTimeSlotKpiMap?,
                                      secondSalesAmountTimeSlot: DayTimeSlotKpiMap?,
                                      threeSaletAmountTimeSlot: DayTimeSlotKpiMap?
        ) {
            // Three independent series, each filled only from its own slot. Their order is kept
            // when they are passed to getThreeKLineData.
            val buDataList1: ArrayList<BUDataValueBean> = ArrayList() //全国折扣率
            val list: ArrayList<BUDataValueBean> = ArrayList() //常规折扣率
            val buDataList2: ArrayList<BUDataValueBean> = ArrayList() //促销折扣率

            salesAmountTimeSlot?.data?.forEach { salesRate ->
                val oneBu = BUDataValueBean()
                oneBu.date = salesRate.text
                oneBu.value = salesRate.value
                buDataList1.add(oneBu)
            }
            secondSalesAmountTimeSlot?.data?.forEach { regularRate ->
                val oneBu = BUDataValueBean()
                oneBu.date = regularRate.text
                oneBu.value = regularRate.value
                list.add(oneBu)
            }

            threeSaletAmountTimeSlot?.data?.forEach { rebateRate ->
                val oneBu = BUDataValueBean()
                oneBu.date = rebateRate.text
                oneBu.value = rebateRate.value
                buDataList2.add(oneBu)
            }

            // The order is first slot, second slot, third slot, matching the parameter order of
            // this method.
            val buchannleData = ChartUtils.getThreeKLineData(context, buDataList1, list, buDataList2)
            ChartUtils.showKLineChart(line_chart, buchannleData)
        }

        /**
         * 收银业绩
         *
         */
        @JvmStatic
        fun showCurrentLineChart(line_chart: LineChart?, context: Context,
                                 salesAmountTimeSlot: SalesAmountTimeSlot?,
                                 slot: lastYearSalesAmountTimeSlot?

        ) {

            // Unlike the Line2/Line3 helpers, this pair goes to getKLineData rather than
            // getKLine2Data.
            val buDataList1: ArrayList<BUDataValueBean> = ArrayList() //实际
            val list: ArrayList<BUDataValueBean> = ArrayList() //目标


            salesAmountTimeSlot?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.date = bu.text
                oneBu.value = bu.value
                buDataList1.add(oneBu)
            }

            slot?.data?.forEach { bu1 ->
                val oneBu = BUDataValueBean()
                oneBu.date = bu1.text
                oneBu.value = bu1.value
                list.add(oneBu)
            }

            // The current series comes first and the last-year series second.
            val buchannleData = ChartUtils.getKLineData(context, buDataList1, list)
            ChartUtils.showKLineChart(line_chart, buchannleData)
        }

        /**
         * 收银业绩
         *
         */
        @JvmStatic
        fun showCurrentLineChart(line_chart: LineChart?, context: Context,
                                 salesAmountTimeSlot: MembershipSalesAmountRate?
        ) {

            // This overload takes one series only, so it goes to the single-series builder
            // getKLineDatas.
            val buDataList1: ArrayList<BUDataValueBean> = ArrayList() //实际
            salesAmountTimeSlot?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.date = bu.text
                oneBu.value = bu.value
                buDataList1.add(oneBu)
            }

            // An empty list is passed on unchanged when the bean or its data is null.
            val buchannleData = ChartUtils.getKLineDatas(context, buDataList1)
            ChartUtils.showKLineChart(line_chart, buchannleData)
        }

        /**
         * 会员当日下单率
         *
         */
        @JvmStatic
        fun showCurrentLineChart(line_chart: LineChart?, context: Context,
                                 salesAmountTimeSlot: ActivityRateCurrent?,
                                 year: ActivityRateLastYear?

        ) {

            // Same two-series path as the sales overload above, with the current and last-year
            // activity rate beans.
            val buDataList1: ArrayList<BUDataValueBean> = ArrayList() //实际
            val list: ArrayList<BUDataValueBean> = ArrayList() //目标


            salesAmountTimeSlot?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.date = bu.text
                oneBu.value = bu.value
                buDataList1.add(oneBu)
            }

            year?.data?.forEach { bu1 ->
                val oneBu = BUDataValueBean()
                oneBu.date = bu1.text
                oneBu.value = bu1.value
                list.add(oneBu)
            }

            // Current first, last year second, through getKLineData.
            val buchannleData = ChartUtils.getKLineData(context, buDataList1, list)
            ChartUtils.showKLineChart(line_chart, buchannleData)
        }

        /**
         * 收银业绩 - 图
         *
         */
        @JvmStatic
        fun showCurrentLineChart(line_chart: LineChart?, context: Context,
                                 salesAmountTimeSlot: cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.SalesAmountTimeSlot?,
                                 slot: cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot?

        ) {

            // The first slot uses the nationwide bean type and the second the current-report
            // last-year type; the overload is chosen by that pair of types.
            val buDataList1: ArrayList<BUDataValueBean> = ArrayList() //实际
            val list: ArrayList<BUDataValueBean> = ArrayList() //目标


            salesAmountTimeSlot?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.date = bu.text
                oneBu.value = bu.value
                buDataList1.add(oneBu)
            }

            slot?.data?.forEach { bu1 ->
                val oneBu = BUDataValueBean()
                oneBu.date = bu1.text
                oneBu.value = bu1.value
                list.add(oneBu)
            }

            // Current first, last year second, through getKLineData.
            val buchannleData = ChartUtils.getKLineData(context, buDataList1, list)
            ChartUtils.showKLineChart(line_chart, buchannleData)
        }

        /**
         * 收银客流
         *
         */
        @JvmStatic
        fun showCurrentBarChart(bar_chart: BarChart?, context: Context,
                                passengerFlowTimeSlot: MembershipSalesAmountRate?) {
            // One bar per item, with text as its label. It is built by getCurrentBarDatas, so the
            // bars are narrower (50% bar space) and in colour yellow_ci.
            var list: ArrayList<BUDataValueBean> = ArrayList() //实际

            passengerFlowTimeSlot?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.bu_name = bu.text
                oneBu.value = bu.value
                list.add(oneBu)
            }


            val buchannleData = getCurrentBarDatas(context, list)
            // Styled by showBarChart, which prints values inside the bars.
            showBarChart(bar_chart, buchannleData, null)
        }

        /**
         * 会员与散客收银客流
         *
         */
        @JvmStatic
        fun showCurrentBarChartTop(bar_chart: BarChart?, context: Context,
                                   passengerFlowTimeSlot: MembershipTrafficQty?) {
            // Same build as the overload above, from the traffic quantity bean.
            var list: ArrayList<BUDataValueBean> = ArrayList() //实际

            passengerFlowTimeSlot?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.bu_name = bu.text
                oneBu.value = bu.value
                list.add(oneBu)
            }


            val buchannleData = getCurrentBarDatas(context, list)
            // showBarChartTop prints the values above the bars and uses smaller x labels, which is
            // why this helper differs from showCurrentBarChart.
            showBarChartTop(bar_chart, buchannleData, null)
        }


        /**
         *
         * 全国经营情况新门店情况
         */
        @JvmStatic
        fun showCurrentThreeBarChart(bar_chart: BarChart?, context: Context,
                                     salesAmountTimeSlot: DayTimeSlotKpiMap?,
                                     secondSalesAmountTimeSlot: DayTimeSlotKpiMap?,
                                     threeSaletAmountTimeSlot: DayTimeSlotKpiMap?
        ) {
            //目标
            val list2: ArrayList<BUDataValueBean> = ArrayList() //实际
            // The three slots are copied by position into buDataList1, list and list2, which are
            // then handed to the builder in a different order (see below).
            val buDataList1: ArrayList<BUDataValueBean> = ArrayList() //实际
            val list: ArrayList<BUDataValueBean> = ArrayList() //目标

            salesAmountTimeSlot?.data?.forEach { salesRate ->
                val oneBu = BUDataValueBean()
                oneBu.bu_name = salesRate.text
                oneBu.value = salesRate.value
                buDataList1.add(oneBu)
            }

            secondSalesAmountTimeSlot?.data?.forEach { regularRate ->
                val oneBu = BUDataValueBean()
                oneBu.bu_name = regularRate.text
                oneBu.value = regularRate.value
                list.add(oneBu)
            }

            threeSaletAmountTimeSlot?.data?.forEach { rebateRate ->
                val oneBu = BUDataValueBean()
                oneBu.bu_name = rebateRate.text
                oneBu.value = rebateRate.value
                list2.add(oneBu)
            }
            // The builder's parameters are (buDataList, buDataList2, buDataList3), so list (second
            // slot) is buDataList, buDataList1 (first slot) is buDataList2, and list2 (third slot)
            // is buDataList3. The first slot therefore sets the labels and the bar count and takes
            // colour dq; the second takes qt and the third blue_c.
            val buchannleData = getCurrentThreeBarData(context, list, buDataList1, list2)
            showBarChart(bar_chart, buchannleData, null)
        }

        /**
         * 全国经营情况新门店情况
         */
        @JvmStatic
        fun showCurrentBarChart(bar_chart: BarChart?, context: Context,
                                slot: cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.PassengerFlowTimeSlot?,
                                slot1: cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.lastYearPassengerFlowTimeSlot?) {

            //目标
            val list: ArrayList<BUDataValueBean> = ArrayList() //实际
            // buDataList1 gets the slot items and list gets the slot1 items.
            val buDataList1: ArrayList<BUDataValueBean> = ArrayList() //实际

            slot?.data?.forEach { planSales ->
                val oneBu = BUDataValueBean()
                oneBu.bu_name = planSales.text
                oneBu.value = planSales.value
                buDataList1.add(oneBu)
            }

            slot1?.data?.forEach { lastSales ->
                val oneBu2 = BUDataValueBean()
                oneBu2.bu_name = lastSales.text
                oneBu2.value = lastSales.value
                list.add(oneBu2)
            }
            // Passed as (list, buDataList1), so slot drives the labels and count and draws first
            // in colour dq. slot1 is read by index, so it must hold at least as many items as
            // slot; an empty list from a null slot1 throws once slot has any item.
            val buchannleData = getCurrentBarData(context, list, buDataList1)
            showBarChart(bar_chart, buchannleData, null)
        }

        /**
         * 全国运营情况
         * */
        @JvmStatic
        fun showFourBarCharts(bar_chart: BarChart?, context: Context,
                              passengerFlowTimeSlot: o2oSaleChannelOrderBar?) {
            // One list per order count field of the bean; each stays empty when its field or data
            // is null.
            var list: ArrayList<BUDataValueBean> = ArrayList() //完结
            var list1: ArrayList<BUDataValueBean> = ArrayList() //取消
            var list2: ArrayList<BUDataValueBean> = ArrayList() //有效
            var list3: ArrayList<BUDataValueBean> = ArrayList() //全部

            passengerFlowTimeSlot?.ORDER_COMPLETED_CNT?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.bu_name = bu.text
                oneBu.value = bu.value
                list.add(oneBu)
            }

            passengerFlowTimeSlot?.ORDER_CANCELLED_CNT?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.bu_name = bu.text
                oneBu.value = bu.value
                list1.add(oneBu)
            }

            passengerFlowTimeSlot?.ORDER_VALID_CNT?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.bu_name = bu.text
                oneBu.value = bu.value
                list2.add(oneBu)
            }
            passengerFlowTimeSlot?.ORDER_CNT?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.bu_name = bu.text
                oneBu.value = bu.value
                list3.add(oneBu)
            }
            // Argument order maps ORDER_CNT to colour tt, ORDER_CANCELLED_CNT to t2,
            // ORDER_COMPLETED_CNT to t3 and ORDER_VALID_CNT to t4. The cancelled list (second
            // argument) sets the labels and the group count.
            val buchannleData = getFourBarData(context, list3, list1, list, list2)
            // Legends are turned off in every bar styling method here, so the repeated data set
            // names never appear on screen.
            showOneBarChart(bar_chart, buchannleData, null)

        }

        /**
         * 线上渠道情况
         *
         */
        @JvmStatic
        fun getFourBarData(context: Context,
                           buDataList: List<BUDataValueBean>?,
                           buDataList2: List<BUDataValueBean>?,
                           buDataList3: List<BUDataValueBean>?,
                           buDataList4: List<BUDataValueBean>?
        ): BarData {
            val labels: ArrayList<String> = ArrayList()
            val entry1: ArrayList<BarEntry> = ArrayList()
            val entry2: ArrayList<BarEntry> = ArrayList()
            val entry3: ArrayList<BarEntry> = ArrayList()
            val entry4: ArrayList<BarEntry> = ArrayList()


            //实际
            val listCount = buDataList2!!.size
            // buDataList2 is the driving list. The other three are read by the same index with !!,
            // so each must be non-null and at least as long, or the loop throws.
            for (i in 0 until listCount) {
                labels.add(buDataList2.get(i).bu_name)
                // Group i holds four bars in parameter order: list 1, 2, 3 and 4, all at x index
                // i.
                val nValue = buDataList!!.get(i).value.toFloat()
                entry1.add(BarEntry(nValue, i))

                //目标
                val nValue2 = buDataList2.get(i).value.toFloat()
                entry2.add(BarEntry(nValue2, i))

                //目标
                val nValue3 = buDataList3!!.get(i).value.toFloat()
                entry3.add(BarEntry(nValue3, i))

                //目标
                val nValue4 = buDataList4!!.get(i).value.toFloat()
                entry4.add(BarEntry(nValue4, i))
            }
            //实际
            val dataSet1 = BarDataSet(entry1, "实际")
            // Every data set here formats its printed values through ChartYAxisValueFormatter4.
            dataSet1.valueFormatter= ChartYAxisValueFormatter4()
            dataSet1.setDrawValues(true)
            dataSet1.valueTextSize = 10f
            dataSet1.color = context.getResources().getColor(R.color.tt) //实际颜色

            //目标
            val dataSet2 = BarDataSet(entry2, "目标 (千元)")
            dataSet2.setDrawValues(true)
            dataSet2.valueFormatter= ChartYAxisValueFormatter4()
            dataSet2.valueTextSize = 10f
            dataSet2.color = context.getResources().getColor(R.color.t2) //目标颜色


            val dataSet3 = BarDataSet(entry3, "实际")
            dataSet3.valueFormatter= ChartYAxisValueFormatter4()
            dataSet3.setDrawValues(true)
            dataSet3.valueTextSize = 10f
            dataSet3.color = context.getResources().getColor(R.color.t3) //实际颜色

            //目标
            val dataSet4 = BarDataSet(entry4, "目标 (千元)")
            dataSet4.setDrawValues(true)
            dataSet4.valueFormatter= ChartYAxisValueFormatter4()
            dataSet4.valueTextSize = 10f
            dataSet4.color = context.getResources().getColor(R.color.t4) //目标颜色


            //总
            val dataSets: ArrayList<BarDataSet> = ArrayList()
            // This order fixes the left-to-right position of the four bars inside each group.
            dataSets.add(dataSet1)
            dataSets.add(dataSet2)
            dataSets.add(dataSet3)
            dataSets.add(dataSet4)
            //最终的柱状图数据
            val data = BarData(labels, dataSets)
            return data
        }

        /**
         * 销售渗透率
         *
         */
        @JvmStatic
        fun showOneBarCharts(bar_chart: BarChart?, context: Context,
                             passengerFlowTimeSlot: O2oSaleProOrdersCntBar?) {
            var list: ArrayList<BUDataValueBean> = ArrayList() //实际
            // Each item's text becomes a label and its value one bar, through the same
            // single-series builder as showTodayBarChart.
            passengerFlowTimeSlot?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.bu_name = bu.text
                oneBu.value = bu.value
                list.add(oneBu)
            }
            val buchannleData = getCurrentOneBarData(context, list)
            // The data builder is shared with showTodayBarChart, but the styling is not:
            // showOneBarChart uses other stretch tiers and axis label counts.
            showOneBarChart(bar_chart, buchannleData, null)
        }

        /**
         * 全国经营情况 - 图
         *
         */
        @JvmStatic
        fun showCurrentBarChart(bar_chart: BarChart?, context: Context,
                                passengerFlowTimeSlot: PassengerFlowTimeSlot?,
                                slot: lastYearPassengerFlowTimeSlot?
        ) {
            //目标
            val list: ArrayList<BUDataValueBean> = ArrayList() //实际
            // buDataList1 gets the current slot and list gets the last-year slot.
            val buDataList1: ArrayList<BUDataValueBean> = ArrayList() //实际

            passengerFlowTimeSlot?.data?.forEach { bu ->
                val oneBu = BUDataValueBean()
                oneBu.bu_name = bu.text
                oneBu.value = bu.value
                buDataList1.add(oneBu)
            }
            slot?.data?.forEach { bu2 ->
                val oneBu2 = BUDataValueBean()
                oneBu2.bu_name = bu2.text
                oneBu2.value = bu2.value
                list.add(oneBu2)
            }
            // Passed as (list, buDataList1): the current series drives the labels and count and is
            // drawn first. The last-year list must be at least as long, or get(i) throws.
            val buchannleData = getCurrentBarData(context, list, buDataList1)
            showBarChart(bar_chart, buchannleData, null)

        }

        /**
         * 全国经营情况 选中切换状态
         *
         * @param view 实际
         *
         */
        @JvmStatic
        fun showOnclickBgStatus(view: TextView?) {
            // Only the background drawable changes; text colour and size are left as they are.
            view?.setBackgroundResource(R.drawable.newshopwhole_btn_sel)
        }

        /**
         * 全国经营情况 非选中状态
         *
         * @param view 目标
         *
         */
        @JvmStatic
        fun showBgStatus(view: TextView?) {
            // Counterpart of showOnclickBgStatus, for the unselected background.
            view?.setBackgroundResource(R.drawable.newshopwhole_btn_nor)
        }

        /**
         * 选中切换状态
         *
         * @param view 日
         *
         */
        @JvmStatic
        fun showOnclickStatus(view: TextView?) {
            // Colours and sizes come from UIUtils resources rather than from the view's own
            // context.
            view?.setTextSize(16f)
            view?.setTextColor(UIUtils.getResources().getColor(R.color.text_blue))
        }
        /**
         * 实际节假日包含 春节/端午的状态
         *
         * @param view 日
         *
         */
        @JvmStatic
        fun showhoildayOnclickStatus(view: TextView?){
            // The colour depends on Constant.AUTHLEVEL.hoildayTye. "1" and null give fd6f47; "2"
            // or "4" give f60a47a; any other value gives c0395e.
            if(Constant.AUTHLEVEL.hoildayTye !=null){
                if( Constant.AUTHLEVEL.hoildayTye.equals("1")){
                    view?.setTextColor(UIUtils.getResources().getColor(R.color.fd6f47))
                }else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")){
                    view?.setTextColor(UIUtils.getResources().getColor(R.color.f60a47a))
                }else{
                    view?.setTextColor(UIUtils.getResources().getColor(R.color.c0395e))
                }
            }else{
                view?.setTextColor(UIUtils.getResources().getColor(R.color.fd6f47))
            }
            // The size is set after the colour on every path, so every branch ends at 16.
            view?.setTextSize(16f)
        }

        /**
         * 销售折扣率 活动选中切换状态
         *
         * @param view 日
         *
         */
        @JvmStatic
        fun showStatus(view: TextView?) {
            // Resets a label to the unselected look: size 14 and colour txt_888888, as opposed to
            // size 16 in showOnclickStatus.
            view?.setTextSize(14f)
            view?.setTextColor(UIUtils.getResources().getColor(R.color.txt_888888))
        }

        /**
         * 销售折扣率 活动选中切换状态
         *
         * @param j 日
         * @param year 年
         *
         */
        @JvmStatic
        fun showhoildayLjOnclickStatus(j: TextView?, year: TextView?, qh: View?,holiday:TextView?) {
            // This switch state uses the qiehuanzuo background, highlights j in F4C88A and sets
            // year to white; showhoildayDrOnclickStatus does the reverse.
            qh?.setBackgroundResource(R.drawable.qiehuanzuo)//切换背景
            j?.setTextColor(UIUtils.getResources().getColor(R.color.F4C88A))
            year?.setTextColor(UIUtils.getResources().getColor(R.color.white))
            // Only "1" and a null type give "春节"; every other non-null type, "2" and "4" included,
            // gives "端午".
            if(Constant.AUTHLEVEL.hoildayTye !=null){
                if( Constant.AUTHLEVEL.hoildayTye.equals("1")){
                    holiday?.setText("春节")
                }else{
                    holiday?.setText("端午")
                }
            }else{
                holiday?.setText("春节")
            }

        }
        /**
         * 销售折扣率 活动选中切换状态
         *
         * @param j 日
         * @param month 月
         *
         */
        @JvmStatic
        fun showhoildayDrOnclickStatus(j: TextView?, month: TextView?, qh: View?,holiday:TextView?) {
            // The reverse of the Lj state: qiehuanyou background, j white and month highlighted.
            qh?.setBackgroundResource(R.drawable.qiehuanyou)//切换背景
            j?.setTextColor(UIUtils.getResources().getColor(R.color.white))
            month?.setTextColor(UIUtils.getResources().getColor(R.color.F4C88A))
            // Leaving the holiday view puts back a plain date prompt, whatever the holiday type.
            holiday?.setText("日期 ▼")
        }

        /**
         * 获取当前时间的前一天
         * */
        @JvmStatic
        fun yesterday(): String {
            // Uses the device's default time zone and calendar.
            val cal = Calendar.getInstance()
            val date = Date() //你要加减的日期

            cal.setTime(date)
            // Calendar.add rolls over month and year boundaries, so on the first day of a month
            // the result is the last day of the month before.
            cal.add(Calendar.DATE, -1)

            // The result is eight digits (year, month, day) with no separators, the same pattern
            // sf uses.
            val dft = SimpleDateFormat("yyyyMMdd")
            val beginTime = dft.format(cal.getTime())

            return beginTime
        }

        /**information Money img*/
        @JvmStatic
        fun showInfoImg(num: TextView, value: String?) {
            // Null or "" clears the text, and the colour is left unchanged.
            if (value.isNullOrEmpty()) {
                num.setText("")
            } else {
                // Only the first character is checked; inside apply, this is that one-character
                // string.
                value?.substring(0, 1).apply {
                    // A leading "-" means a negative change and gives red; any other first
                    // character, digits or "+", gives txt_40b5c2.
                    if (this.equals("-")) {
                        //-
                        num.setTextColor(UIUtils.getResources().getColor(R.color.red))
                    } else {
                        //+
                        num.setTextColor(UIUtils.getResources().getColor(R.color.txt_40b5c2))
                    }
                    // The whole value is shown unchanged, sign included.
                    num.setText(value)
                }
            }
        }
        /**新门店情况 奖杯*/
        @JvmStatic
        fun showShopInfoImg(img: ImageView?, value: String?) {
            // Exact text match on "三", "二" or "一" picks the matching icon. Any other value, null
            // included, leaves the current background in place, because Kotlin's equals on a null
            // String? returns false.
            if(value.equals("三")){
                img?.setBackground(UIUtils.getResources().getDrawable(R.drawable.newshopsale_icon_day3))
            }else if (value.equals("二")){
                img?.setBackground(UIUtils.getResources().getDrawable(R.drawable.newshopsale_icon_day2))
            }else if (value.equals("一")){
                img?.setBackground(UIUtils.getResources().getDrawable(R.drawable.newshopsale_icon_day1))
            }
        }
        /**线上渠道情况 img*/
        @JvmStatic
        fun showOnlineSaleImg(id: String, img: ImageView?, bg: LinearLayout?,num: TextView?) {
            // Each id picks a logo, a card background and a number colour from the table below.
            // The three ids start at 0 and stay 0 if no branch matches.
            var  logoId      : Int =0
            var  bgId        : Int =0
            var  NumColorId  : Int =0
            // id must be numeric, or toInt throws NumberFormatException. Only 1, 2, 4, 5, 6, 8, 9,
            // 11, 12 and 13 set the resources; for any other number all three stay 0, which is no
            // resource, and the lookups below fail.
            when(id.toInt()){
                1-> {
                    logoId=R.drawable.o2orep_card6_logo
                    bgId= R.drawable.o2orep_card6_bg
                    NumColorId=R.color.jddj
                }
                2-> {
                    logoId=R.drawable.o2orep_card7_logo
                    bgId= R.drawable.o2orep_card7_bg
                    NumColorId=R.color.mt

                }
                4->  {
                    logoId=R.drawable.o2orep_card8_logo
                    bgId= R.drawable.o2orep_card8_bg
                    NumColorId=R.color.elm

                }
                5->  {
                    logoId=R.drawable.o2orep_card10_logo
                    bgId= R.drawable.o2orep_card10_bg
                    NumColorId=R.color.sgdj

                }
                6->  {
                    logoId=R.drawable.o2orep_card4_logo
                    bgId= R.drawable.o2orep_card4_bg
                    NumColorId=R.color.oleapp

                }
                8->  {
                    logoId=R.drawable.o2orep_card1_logo
                    bgId= R.drawable.o2orep_card1_bg
                    NumColorId=R.color.wjapp

                }
                9->  {
                    logoId=R.drawable.o2orep_card9_logo
                    bgId= R.drawable.o2orep_card9_bg
                    NumColorId=R.color.dd

                }
                11-> {
                    logoId=R.drawable.o2orep_card2_logo
                    bgId= R.drawable.o2orep_card2_bg
                    NumColorId=R.color.wjxcxs

                }
                12-> {
                    logoId=R.drawable.o2orep_card3_logo
                    bgId= R.drawable.o2orep_card3_bg
                    NumColorId=R.color.wjgzh

                }
                13-> {
                    logoId=R.drawable.o2orep_card5_logo
                    bgId= R.drawable.o2orep_card5_bg
                    NumColorId=R.color.olewsc

                }
            }
            // The logo goes on img, the card background on bg and the colour on num; a null view
            // simply skips its own step.
            img?.setBackground(UIUtils.getResources().getDrawable(logoId))
            bg?.setBackground(UIUtils.getResources().getDrawable(bgId))
            num?.setTextColor(UIUtils.getResources().getColor(NumColorId))
        }

        /**information Money img*/
        @JvmStatic
        fun showInfoImg(img: View, num: TextView, value: String?) {
            // A null value skips substring, and Kotlin's null.equals("-") is false. So null takes
            // the rising branch and the text is cleared. An empty string also takes
            // the rising branch.
            var result = value?.take(1)
            if (result.equals("-")) {
                img.setBackground(UIUtils.getResources().getDrawable(R.drawable.ic_decline_normal))
                num.setTextColor(UIUtils.getResources().getColor(R.color.red))
            } else {
                num.setTextColor(UIUtils.getResources().getColor(R.color.txt_40b5c2))
                img.setBackground(UIUtils.getResources().getDrawable(R.drawable.ic_shangsheng_normal))
            }
            // The full value is shown, sign included; null sets empty text.
            num.setText(value)
        }
        /**information Money img*/
        @JvmStatic
        fun showHoildaysInfoImg(img: View?, num: TextView?, value: String?) {
            // Same rules as the showInfoImg overload above: null and an empty string take the
            // rising branch. Null views are skipped.
            var result = value?.take(1)
            if (result.equals("-")) {
                img?.setBackground(UIUtils.getResources().getDrawable(R.drawable.jiantou_hong))
                num?.setTextColor(UIUtils.getResources().getColor(R.color.txt_2037))
            } else {
                num?.setTextColor(UIUtils.getResources().getColor(R.color.txt_40b5c2))
                img?.setBackground(UIUtils.getResources().getDrawable(R.drawable.jiantou_lu))
            }
            num?.setText(value)
        }

        /**今日看盘*/
        @JvmStatic
        fun showTodayTextInfo(num: TextView?, value: String?) {
            // Same first-character test as the helpers above. Null and empty values skip the
            // colour change.
            var result = value?.take(1)
            if (result.equals("-")) {
                //-
                if (value!!.contains("%")) {
                    // Only a negative value that also contains "%" turns txt_2037. Negative values
                    // without "%" and all other values keep whatever colour the view already had.
                    num?.setTextColor(UIUtils.getResources().getColor(R.color.txt_2037))
                }
            }
            // The text is set on every path, whatever the sign.
            num?.setText(value)
        }


        /**今日看盤 img*/
        @JvmStatic
        fun showTodayInfoImg(img: View?, num: TextView?, value: String?) {
            // The first character alone decides the arrow and the colour. Null takes the white
            // branch and clears the text; an empty string also takes the white branch.
            var result = value?.take(1)
            if (result.equals("-")) {
                img?.setBackground(UIUtils.getResources().getDrawable(R.drawable.jiantou_hong))

                num?.setTextColor(UIUtils.getResources().getColor(R.color.txt_2037))
            } else {
                num?.setTextColor(UIUtils.getResources().getColor(R.color.white))
                img?.setBackground(UIUtils.getResources().getDrawable(R.drawable.qgrb_ztkp_baijiantou))
            }
            num?.setText(value)
        }

        /**
         *
         * 全部门店会员与散客
         */
        @JvmStatic
        fun getCurrentBarDatas(context: Context,
                               buDataList: List<BUDataValueBean>?
        ): BarData {
            // The same shape as getCurrentOneBarData (one series, label from bu_name, index as x),
            // but with narrower bars and colour yellow_ci.
            val labels: ArrayList<String> = ArrayList()
            val entry1: ArrayList<BarEntry> = ArrayList()

            //实际
            val listCount = buDataList!!.size
            // A null buDataList throws at the !!. Each value must parse as a plain float.
            for (i in 0 until listCount) {
                labels.add(buDataList.get(i).bu_name)
                val nValue1 = buDataList.get(i).value.toFloat()
                entry1.add(BarEntry(nValue1, i))
            }


            //实际
            var dataSet1 = BarDataSet(entry1, "实际")
            dataSet1.setDrawValues(true)
            dataSet1.valueTextSize = 10f
            // 50% of each slot is left as space, so the bars are half the width they would be with
            // no spacing.
            dataSet1.barSpacePercent = 50f
            dataSet1.color = context.getResources().getColor(R.color.yellow_ci) //实际颜色

            //总
            var dataSets: ArrayList<BarDataSet> = ArrayList()
            dataSets.add(dataSet1)

            //最终的柱状图数据
            val data = BarData(labels, dataSets)
            return data
        }

        /**
         *
         * 全国经营情况 新门店情况
         */
        @JvmStatic
        fun getAllNewShopBarData(context: Context,
                                 buDataList2: List<BUDataValueBean>?
        ): BarData {
            // Same as getCurrentBarDatas except for colour yellow_c and the value formatter. The
            // single list parameter is named buDataList2.
            val labels: ArrayList<String> = ArrayList()
            val entry1: ArrayList<BarEntry> = ArrayList()

            //实际
            val listCount = buDataList2!!.size
            for (i in 0 until listCount) {
                labels.add(buDataList2.get(i).bu_name)
                val nValue1 = buDataList2.get(i).value.toFloat()
                entry1.add(BarEntry(nValue1, i))
            }


            //实际
            var dataSet1 = BarDataSet(entry1, "实际")
            dataSet1.setDrawValues(true)
            dataSet1.valueTextSize = 10f
            // Printed values go through ChartYAxisValueFormatter4, which getCurrentBarDatas does
            // not set.
            dataSet1.valueFormatter= ChartYAxisValueFormatter4()
            dataSet1.barSpacePercent = 50f
            dataSet1.color = context.getResources().getColor(R.color.yellow_c) //实际颜色

            //总
            var dataSets: ArrayList<BarDataSet> = ArrayList()
            dataSets.add(dataSet1)

            //最终的柱状图数据
            val data = BarData(labels, dataSets)
            return data
        }

        /**
         * 销售渗透率 新门店情况
         *
         * @param buDataList 实际
         * @param buDataList2 目标
         * @param buDataList3
         *
         */
        @JvmStatic
        fun getCurrentThreeBarData(context: Context,
                                   buDataList: List<BUDataValueBean>?,
                                   buDataList2: List<BUDataValueBean>?,
                                   buDataList3: List<BUDataValueBean>?
        ): BarData {
            val labels: ArrayList<String> = ArrayList()
            val entry: ArrayList<BarEntry> = ArrayList()
            val entry1: ArrayList<BarEntry> = ArrayList()
            val entry2: ArrayList<BarEntry> = ArrayList()

            //实际
            val listCount = buDataList2!!.size
            // buDataList2 sets the count and the labels. Within each group the drawing order is
            // buDataList2, then buDataList, then buDataList3. The other two lists must be non-null;
            // a shorter one (a day not yet open) draws only the bars it has.
            for (i in 0 until listCount) {
                labels.add(buDataList2.get(i).bu_name)
                buDataList3!!.getOrNull(i)?.let { entry2.add(BarEntry(it.value.toFloat(), i)) }

                buDataList!!.getOrNull(i)?.let { entry1.add(BarEntry(it.value.toFloat(), i)) }

                val nValue2 = buDataList2.get(i).value.toFloat()
                // The driving list is read with get, not getOrNull, so it always has a bar at
                // every index.
                entry.add(BarEntry(nValue2, i))
            }


            //实际
            var dataSet1 = BarDataSet(entry, "实际")
            dataSet1.setDrawValues(true)
            dataSet1.valueTextSize = 10f
            dataSet1.valueFormatter= ChartYAxisValueFormatter4()
            // Colours follow the drawing order: the driving list dq, buDataList qt and buDataList3
            // blue_c.
            dataSet1.color = context.getResources().getColor(R.color.dq) //实际颜色

            //目标
            var dataSet2 = BarDataSet(entry1, "目标 (千元)")
            dataSet2.setDrawValues(true)
            dataSet2.valueTextSize = 10f
            dataSet2.valueFormatter= ChartYAxisValueFormatter4()
            dataSet2.color = context.getResources().getColor(R.color.qt) //目标颜色

            //目标
            var dataSet3 = BarDataSet(entry2, "目标 (千元)")
            dataSet3.setDrawValues(true)
            dataSet3.valueTextSize = 10f
            dataSet3.valueFormatter= ChartYAxisValueFormatter4()
            dataSet3.color = context.getResources().getColor(R.color.blue_c)//目标颜色

            //总
            var dataSets: ArrayList<BarDataSet> = ArrayList()
            // The data set names repeat, but legends are turned off in all the bar styling methods
            // here, so they are not seen.
            dataSets.add(dataSet1)
            dataSets.add(dataSet2)
            dataSets.add(dataSet3)
            //最终的柱状图数据
            val data = BarData(labels, dataSets)
            return data
        }

        /**
         * 收银客流
         *
         * @param buDataList 实际
         * @param buDataList2 目标
         *
         */
        @JvmStatic
        fun getCurrentBarData(context: Context,
                              buDataList: List<BUDataValueBean>?,
                              buDataList2: List<BUDataValueBean>?
        ): BarData {
            // buDataList2 is the driving list: it sets the count and labels and fills entry, which
            // becomes the first data set. buDataList fills entry1, the second data set.
            val labels: ArrayList<String> = ArrayList()
            val entry: ArrayList<BarEntry> = ArrayList()
            val entry1: ArrayList<BarEntry> = ArrayList()


            //实际
            val listCount = buDataList2!!.size
            for (i in 0 until listCount) {
                labels.add(buDataList2.get(i).bu_name)
                // buDataList is read with !! and get(i), so it must be non-null and at least as
                // long as buDataList2, or the loop throws.
                val nValue = buDataList!!.get(i).value.toFloat()
                entry1.add(BarEntry(nValue, i))
                //目标
                val nValue1 = buDataList2.get(i).value.toFloat()
                entry.add(BarEntry(nValue1, i))
            }
            //实际
            var dataSet1 = BarDataSet(entry, "实际")
            // Both series format their printed values through ChartYAxisValueFormatter4.
            dataSet1.setValueFormatter(ChartYAxisValueFormatter4())
            dataSet1.setDrawValues(true)
            dataSet1.valueTextSize = 10f
            dataSet1.color = context.getResources().getColor(R.color.dq) //实际颜色

            //目标
            var dataSet2 = BarDataSet(entry1, "目标 (千元)")
            dataSet2.setDrawValues(true)
            dataSet2.setValueFormatter(ChartYAxisValueFormatter4())
            dataSet2.valueTextSize = 10f
            dataSet2.color = context.getResources().getColor(R.color.qt) //目标颜色

            //总
            var dataSets: ArrayList<BarDataSet> = ArrayList()
            // The driving list is drawn first (colour dq) and buDataList second (colour qt) in
            // each group.
            dataSets.add(dataSet1)
            dataSets.add(dataSet2)
            //最终的柱状图数据
            val data = BarData(labels, dataSets)
            return data
        }

        /**
         * 装进标签数据
         *
         */
        @JvmStatic
        fun getBarData(context: Context,
                       buDataList: List<BUDataValueBean>?,
                       buDataList2: List<BUDataValueBean>?
        ): BarData {
            // Unlike getCurrentBarData, here the first list drives the count and labels. The
            // second list must be non-null and at least as long.
            val labels: ArrayList<String> = ArrayList()
            val entry: ArrayList<BarEntry> = ArrayList()
            val entry1: ArrayList<BarEntry> = ArrayList()


            //实际
            val listCount = buDataList!!.size
            for (i in 0 until listCount) {
                labels.add(buDataList.get(i).bu_name)
                val nValue = buDataList.get(i).value.toFloat()
                entry.add(BarEntry(nValue, i))
                //目标
                val nValue1 = buDataList2!!.get(i).value.toFloat()
                // Smaller value text (size 8) and the bar1/bar2 colours set this builder apart
                // from getCurrentBarData.
                entry1.add(BarEntry(nValue1, i))
            }
            //实际
            var dataSet1 = BarDataSet(entry, "实际")
            dataSet1.setDrawValues(true)
            dataSet1.valueTextSize = 8f
            dataSet1.color = context.getResources().getColor(R.color.bar1) //实际颜色

            //目标
            var dataSet2 = BarDataSet(entry1, "目标 (千元)")
            dataSet2.setDrawValues(true)
            dataSet2.valueTextSize = 8f
            dataSet2.color = context.getResources().getColor(R.color.bar2) //目标颜色

            //总
            var dataSets: ArrayList<BarDataSet> = ArrayList()
            dataSets.add(dataSet1)
            dataSets.add(dataSet2)
            //最终的柱状图数据
            val data = BarData(labels, dataSets)
            return data
        }

        /**
         * 装进标签数据
         * 营运、线上渠道情况
         */
        @JvmStatic
        fun showBarCharts(barChart: BarChart?, barData: BarData, valueFormatter: YAxisValueFormatter?) {
            // Styles a bar chart and sets its data in one call; a null chart turns every step into
            // a no-op, but barData is still read for its label count.
            barChart?.setDrawBorders(false) // 是否添加边框
            barChart?.setDescription("") // 数据描述
            barChart?.setDrawBarShadow(false) //在BarChart上启用绘制每个Bar的阴影背景
            barChart?.setDrawValueAboveBar(false) //否在柱子上面显示数据值
            barChart?.setNoDataText("无数据") //没有数据时显示的文字m
            barChart?.setDrawGridBackground(false) //是否显示表格颜色
            barChart?.setGridBackgroundColor(0x70FFFFFF) //表格的的颜色，在这里是是给颜色设置一个透明度
            barChart?.setTouchEnabled(true)
            barChart?.setDragEnabled(true) // 是否可以拖动
            // Scaling is enabled overall but switched off on both axes, so pinching does not zoom.
            // Dragging still works, which lets the user scroll across the stretch applied below.
            barChart?.setScaleEnabled(true) //是否可以缩放
            barChart?.setScaleXEnabled(false)
            barChart?.setScaleYEnabled(false)
            barChart?.setDragOffsetX(0f)
            // 按数据量横向加长
            val matrix = Matrix()
            // Stretches the x axis by label count: 6 to 12 labels gives 2x, 13 to 30 gives 4x, 31
            // to 60 gives 5x, and over 60 gives 8x. Five or fewer leaves the identity matrix, so
            // the chart fits the view. For example, 20 labels gives 4x, so about a quarter of the
            // bars is visible at a time.
            if (barData.xValCount > 5 && barData.xValCount <= 12) {
                matrix.postScale(2f, 1f)
            } else if (barData.xValCount > 12 && barData.xValCount <= 30) { // 加长
                matrix.postScale(4f, 1f)
            } else if (barData.xValCount > 30 && barData.xValCount <= 60) { // 加长
                matrix.postScale(5f, 1f)
            } else if (barData.xValCount > 60) { // 加长
                matrix.postScale(8f, 1f)
            }
            // Applies the stretch matrix to the chart's viewport through the library's
            // ViewPortHandler.
            barChart?.viewPortHandler?.refresh(matrix, barChart, false)
            val xAxis = barChart?.xAxis
            xAxis?.position = XAxis.XAxisPosition.BOTTOM //x轴显示的位置
            xAxis?.setDrawLabels(true) //是否显示X坐标轴上的刻度，默认是true
            xAxis?.setDrawGridLines(false) // 是否绘制网格线
            xAxis?.spaceBetweenLabels = 8 //设置X轴坐标之间的最小间隔
            // The second assignment is the one that stays, so labels are spaced by 5.
            xAxis?.spaceBetweenLabels = 5
            xAxis?.setLabelRotationAngle(-60f) // 设置x轴字体显示的角度
            // The right axis is held under this name. It is configured and then disabled, so the
            // label count, formatter and spaceTop show only if it is enabled again.
            val leftAxis = barChart?.axisRight
            leftAxis?.setDrawGridLines(true) // 是否绘制网格线
            leftAxis?.setLabelCount(4, false)
            if (valueFormatter != null && leftAxis != null) {
                leftAxis.valueFormatter = valueFormatter
            }
            leftAxis?.spaceTop = 15f // 顶端值超过最大值的百分比
            leftAxis?.setEnabled(false)//设置不绘制右边y轴
            // The data is set after the axis and viewport setup and before the legend and
            // animation.
            barChart?.setData(barData)
            val legend = barChart?.legend
            legend?.position = Legend.LegendPosition.ABOVE_CHART_RIGHT
            legend?.form = Legend.LegendForm.CIRCLE
            legend?.setFormSize(10f)
            legend?.setTextColor(Color.BLACK) //设置文字颜色
            legend?.setEnabled(false) //设置默认的图表例
            // The bars grow from the x axis over 2500 ms.
            barChart?.animateY(2500)
        }


        /**
         * 线上运营 柱状图样式
         *
         */
        @JvmStatic
        fun showBarChartTop(barChart: BarChart?, barData: BarData, valueFormatter: YAxisValueFormatter?) {
            // Same setup as showBarCharts, but values are drawn above the bars, x labels are size
            // 8 and the stretch tiers differ.
            barChart?.setDrawBorders(false) // 是否添加边框
            barChart?.setDescription("") // 数据描述
            barChart?.setDrawBarShadow(false) //在BarChart上启用绘制每个Bar的阴影背景
            barChart?.setDrawValueAboveBar(true) //否在柱子上面显示数据值
            barChart?.setNoDataText("无数据") //没有数据时显示的文字m
            barChart?.setDrawGridBackground(false) //是否显示表格颜色
            barChart?.setGridBackgroundColor(0x70FFFFFF) //表格的的颜色，在这里是是给颜色设置一个透明度
            barChart?.setTouchEnabled(true)
            barChart?.setDragEnabled(true) // 是否可以拖动
            barChart?.setScaleEnabled(true) //是否可以缩放
            barChart?.setScaleXEnabled(false)
            barChart?.setScaleYEnabled(false)
            barChart?.setDragOffsetX(0f)
            // 按数据量横向加长
            val matrix = Matrix()
            // Tiers: 6 to 14 labels gives 1.5x, 15 to 30 gives 4x, 31 to 60 gives 5x, and over 60
            // gives 8x. For example, 10 labels gives 1.5x, where showBarCharts would give 2x.
            if (barData.xValCount > 5 && barData.xValCount <= 14) {
                matrix.postScale(1.5f, 1f)
            } else if (barData.xValCount > 14 && barData.xValCount <= 30) { // 加长
                matrix.postScale(4f, 1f)
            } else if (barData.xValCount > 30 && barData.xValCount <= 60) { // 加长
                matrix.postScale(5f, 1f)
            } else if (barData.xValCount > 60) { // 加长
                matrix.postScale(8f, 1f)
            }
            barChart?.viewPortHandler?.refresh(matrix, barChart, false)
            val xAxis = barChart?.xAxis
            xAxis?.position = XAxis.XAxisPosition.BOTTOM //x轴显示的位置
            xAxis?.setDrawLabels(true) //是否显示X坐标轴上的刻度，默认是true
            xAxis?.setDrawGridLines(false) // 是否绘制网格线
            // Smaller x labels fit the -60° rotated text under the taller value labels.
            xAxis?.setTextSize(8f)
            xAxis?.spaceBetweenLabels = 8 //设置X轴坐标之间的最小间隔
            xAxis?.spaceBetweenLabels = 5
            xAxis?.setLabelRotationAngle(-60f) // 设置x轴字体显示的角度
            val leftAxis = barChart?.axisRight
            leftAxis?.setDrawGridLines(true) // 是否绘制网格线
            leftAxis?.setLabelCount(4, false)
            if (valueFormatter != null && leftAxis != null) {
                leftAxis.valueFormatter = valueFormatter
            }
            leftAxis?.spaceTop = 15f // 顶端值超过最大值的百分比
            leftAxis?.setEnabled(false)//设置不绘制右边y轴
            barChart?.setData(barData)

            val legend = barChart?.legend
            legend?.position = Legend.LegendPosition.ABOVE_CHART_RIGHT
            legend?.form = Legend.LegendForm.CIRCLE
            legend?.setFormSize(10f)
            legend?.setTextColor(Color.BLACK) //设置文字颜色
            legend?.setEnabled(false) //设置默认的图表例
            barChart?.animateY(2500)
        }

        /**
         * 营运、线上渠道情况 柱状图样式
         *
         */
        @JvmStatic
        fun showOneBarChart(barChart: BarChart?, barData: BarData, valueFormatter: YAxisValueFormatter?) {
            // Used for the four-series and single-series online charts. It sets 8 right-axis
            // labels and, unlike the other stylers, no spaceTop.
            barChart?.setDrawBorders(false) // 是否添加边框
            barChart?.setDescription("") // 数据描述
            barChart?.setDrawBarShadow(false) //在BarChart上启用绘制每个Bar的阴影背景
            barChart?.setDrawValueAboveBar(false) //否在柱子上面显示数据值
            barChart?.setNoDataText("无数据") //没有数据时显示的文字m
            barChart?.setDrawGridBackground(false) //是否显示表格颜色
            barChart?.setGridBackgroundColor(0x70FFFFFF) //表格的的颜色，在这里是是给颜色设置一个透明度
            barChart?.setTouchEnabled(true)
            barChart?.setDragEnabled(true) // 是否可以拖动
            barChart?.setScaleEnabled(true) //是否可以缩放
            barChart?.setScaleXEnabled(false)
            barChart?.setScaleYEnabled(false)
            barChart?.setDragOffsetX(0f)
            // 按数据量横向加长
            val matrix = Matrix()
            // Tiers: 6 to 14 labels gives 2x, 15 to 30 gives 3x, 31 to 60 gives 5x, and over 60
            // gives 8x.
            if (barData.xValCount > 5 && barData.xValCount <= 14) {
                matrix.postScale(2f, 1f)
            } else if (barData.xValCount > 14 && barData.xValCount <= 30) { // 加长
                matrix.postScale(3f, 1f)
            } else if (barData.xValCount > 30 && barData.xValCount <= 60) { // 加长
                matrix.postScale(5f, 1f)
            } else if (barData.xValCount > 60) { // 加长
                matrix.postScale(8f, 1f)
            }
            barChart?.viewPortHandler?.refresh(matrix, barChart, false)
            val xAxis = barChart?.xAxis
            xAxis?.position = XAxis.XAxisPosition.BOTTOM //x轴显示的位置
            xAxis?.setDrawLabels(true) //是否显示X坐标轴上的刻度，默认是true
            xAxis?.setDrawGridLines(false) // 是否绘制网格线
            xAxis?.spaceBetweenLabels = 8 //设置X轴坐标之间的最小间隔
            xAxis?.spaceBetweenLabels = 5
            xAxis?.setLabelRotationAngle(-60f) // 设置x轴字体显示的角度
            val leftAxis = barChart?.axisRight
            leftAxis?.setDrawGridLines(true) // 是否绘制网格线
            // Eight labels on the disabled right axis; they take effect only if the axis is
            // enabled.
            leftAxis?.setLabelCount(8, false)
            if (valueFormatter != null && leftAxis != null) {
                leftAxis.valueFormatter = valueFormatter
            }
            leftAxis?.setEnabled(false)//设置不绘制右边y轴
            barChart?.setData(barData)

            val legend = barChart?.legend
            legend?.position = Legend.LegendPosition.ABOVE_CHART_RIGHT
            legend?.form = Legend.LegendForm.CIRCLE
            legend?.setFormSize(10f)
            legend?.setTextColor(Color.BLACK) //设置文字颜色
            legend?.setEnabled(false) //设置默认的图表例
            barChart?.animateY(2500)
        }


        /**
         * 全国经营情况 收银客流 柱状图样式
         *
         */
        @JvmStatic
        fun showBarChart(barChart: BarChart?, barData: BarData, valueFormatter: YAxisValueFormatter?) {
            // The styler behind most nationwide bar charts in this class, called with a null
            // formatter by every caller here.
            barChart?.setDrawBorders(false) // 是否添加边框
            barChart?.setDescription("") // 数据描述
            barChart?.setDrawBarShadow(false) //在BarChart上启用绘制每个Bar的阴影背景
            barChart?.setDrawValueAboveBar(false) //否在柱子上面显示数据值
            barChart?.setNoDataText("无数据") //没有数据时显示的文字m
            barChart?.setDrawGridBackground(false) //是否显示表格颜色
            barChart?.setGridBackgroundColor(0x70FFFFFF) //表格的的颜色，在这里是是给颜色设置一个透明度
            barChart?.setTouchEnabled(true)
            barChart?.setDragEnabled(true) // 是否可以拖动
            barChart?.setScaleEnabled(true) //是否可以缩放
            barChart?.setScaleXEnabled(false)
            barChart?.setScaleYEnabled(false)
            barChart?.setDragOffsetX(0f)
            // 按数据量横向加长
            val matrix = Matrix()
            // Tiers: 6 to 12 labels gives 2x, 13 to 30 gives 3x, 31 to 60 gives 5x, and over 60
            // gives 8x. For example, 24 hourly labels gives 3x.
            if (barData.xValCount > 5 && barData.xValCount <= 12) {
                matrix.postScale(2f, 1f)
            } else if (barData.xValCount > 12 && barData.xValCount <= 30) { // 加长
                matrix.postScale(3f, 1f)
            } else if (barData.xValCount > 30 && barData.xValCount <= 60) { // 加长
                matrix.postScale(5f, 1f)
            } else if (barData.xValCount > 60) { // 加长
                matrix.postScale(8f, 1f)
            }
            barChart?.viewPortHandler?.refresh(matrix, barChart, false)
            val xAxis = barChart?.xAxis
            xAxis?.position = XAxis.XAxisPosition.BOTTOM //x轴显示的位置
            xAxis?.setDrawLabels(true) //是否显示X坐标轴上的刻度，默认是true
            xAxis?.setDrawGridLines(false) // 是否绘制网格线
            xAxis?.spaceBetweenLabels = 8 //设置X轴坐标之间的最小间隔
            xAxis?.spaceBetweenLabels = 5
            xAxis?.setLabelRotationAngle(-60f) // 设置x轴字体显示的角度
            val leftAxis = barChart?.axisRight
            leftAxis?.setDrawGridLines(true) // 是否绘制网格线
            // Fourteen labels are requested on the right axis, which is disabled two lines below.
            leftAxis?.setLabelCount(14, false)
            if (valueFormatter != null && leftAxis != null) {
                leftAxis.valueFormatter = valueFormatter
            }
            leftAxis?.spaceTop = 15f // 顶端值超过最大值的百分比
            leftAxis?.setEnabled(false)//设置不绘制右边y轴
            barChart?.setData(barData)

            val legend = barChart?.legend
            legend?.position = Legend.LegendPosition.ABOVE_CHART_RIGHT
            legend?.form = Legend.LegendForm.CIRCLE
            legend?.setFormSize(10f)
            legend?.setTextColor(Color.BLACK) //设置文字颜色
            legend?.setEnabled(false) //设置默认的图表例
            barChart?.animateY(2500)
        }

        /**
         * 线上渠道销售占比 饼状图数据，图例逐项添加到 linearLayout
         * @param context
         * @param linearLayout
         * @param dataList
         *
         */
        @JvmStatic
        fun getPieData(context: Context, linearLayout: LinearLayout,
                       dataList: List<BUDataValueBean>?): PieData {
            // 给饼图每个区域设置颜色
            val colorList = arrayListOf<Int>()
            // names gets one legend text per kept item (items whose value is not "0"), in list
            // order. XVals holds the matching slice values.
            val names = ArrayList<String>();
            val XVals = ArrayList<Entry>();
            // Fixed palette of 54 entries, the same 18 colours three times. Legend row i and slice
            // i both take colour i, so more than 54 kept items makes colorList.get(i) throw
            // IndexOutOfBoundsException.
            colorList.add(Color.parseColor("#F9C494"));
            colorList.add(Color.parseColor("#98E3C6"));
            colorList.add(Color.parseColor("#6CBA8E"));
            colorList.add(Color.parseColor("#91BBFF"));
            colorList.add(Color.parseColor("#EDE18D"));
            colorList.add(Color.parseColor("#FFB19C"));
            colorList.add(Color.parseColor("#6FD1D0"));
            colorList.add(Color.parseColor("#97D88B"));
            colorList.add(Color.parseColor("#C8E39C"));
            colorList.add(Color.parseColor("#AFAEFF"));
            colorList.add(Color.parseColor("#FBBE5A"));
            colorList.add(Color.parseColor("#2CBC69"));
            colorList.add(Color.parseColor("#98B49D"));
            colorList.add(Color.parseColor("#A1DAFF"));
            colorList.add(Color.parseColor("#A0E0EE"));
            colorList.add(Color.parseColor("#FF9191"));
            colorList.add(Color.parseColor("#C2DC54"));
            colorList.add(Color.parseColor("#808EF5"));
            colorList.add(Color.parseColor("#F9C494"));
            colorList.add(Color.parseColor("#98E3C6"));
            colorList.add(Color.parseColor("#6CBA8E"));
            colorList.add(Color.parseColor("#91BBFF"));
            colorList.add(Color.parseColor("#EDE18D"));
            colorList.add(Color.parseColor("#FFB19C"));
            colorList.add(Color.parseColor("#6FD1D0"));
            colorList.add(Color.parseColor("#97D88B"));
            colorList.add(Color.parseColor("#C8E39C"));
            colorList.add(Color.parseColor("#AFAEFF"));
            colorList.add(Color.parseColor("#FBBE5A"));
            colorList.add(Color.parseColor("#2CBC69"));
            colorList.add(Color.parseColor("#98B49D"));
            colorList.add(Color.parseColor("#A1DAFF"));
            colorList.add(Color.parseColor("#A0E0EE"));
            colorList.add(Color.parseColor("#FF9191"));
            colorList.add(Color.parseColor("#C2DC54"));
            colorList.add(Color.parseColor("#808EF5"));
            colorList.add(Color.parseColor("#F9C494"));
            colorList.add(Color.parseColor("#98E3C6"));
            colorList.add(Color.parseColor("#6CBA8E"));
            colorList.add(Color.parseColor("#91BBFF"));
            colorList.add(Color.parseColor("#EDE18D"));
            colorList.add(Color.parseColor("#FFB19C"));
            colorList.add(Color.parseColor("#6FD1D0"));
            colorList.add(Color.parseColor("#97D88B"));
            colorList.add(Color.parseColor("#C8E39C"));
            colorList.add(Color.parseColor("#AFAEFF"));
            colorList.add(Color.parseColor("#FBBE5A"));
            colorList.add(Color.parseColor("#2CBC69"));
            colorList.add(Color.parseColor("#98B49D"));
            colorList.add(Color.parseColor("#A1DAFF"));
            colorList.add(Color.parseColor("#A0E0EE"));
            colorList.add(Color.parseColor("#FF9191"));
            colorList.add(Color.parseColor("#C2DC54"));
            colorList.add(Color.parseColor("#808EF5"));

            //1、得到总数
            var counts = 0f
            // Sums every item whose value text is not exactly "0", using the same three parsing
            // branches as the share loop below, so the total and the shares always agree. Commas
            // are stripped first, so "1,234" counts as 1234. Text holding "." or "%" but no comma
            // loses a trailing "%" before parsing, so "12.5%" counts as 12.5. Anything else
            // must parse as a plain number, or toFloat throws NumberFormatException. A null
            // dataList throws at the !! before any work is done.
            for (i in 0 until dataList!!.size) {
                if (!dataList.get(i).value.equals("0")) {
                    var value = dataList.get(i).value
                    if (value.contains(",")) {
                        var vc = value.replace(",", "")
                        var vv = vc.trim().toString()
                        counts = vv.toFloat() + counts
                    } else if (value.contains(".") || value.contains("%")) {
                        var valueSub = value.removeSuffix("%")
                        counts = valueSub.toFloat() + counts
                    } else {
                        counts = dataList.get(i).value.toFloat() + counts
                    }
                }
            }
            // Grouped digits and exactly one decimal: a share of 1234.56 prints as "1,234.6". The
            // grouping and decimal marks follow the default locale.
            var decimalFormat = DecimalFormat("###,###,###,###,##0.0")
            //2、得到每项比例
            for (i in 0 until dataList.size) {
                // The same "0" skip as the sum loop, so every kept item here was also counted in
                // counts.
                if (!dataList.get(i).value.equals("0")) {
                    var value = dataList.get(i).value
                    var mDegrees: Float = 0f
                    if (value.contains(",")) {
                        var vc = value.replace(",", "")
                        var vv = vc.trim().toString()
                        // Each share is the item's value over the total, times 100. For values
                        // "300" and "700", counts is 1000 and the shares are 30.0 and 70.0. If
                        // every kept value parses to zero, counts is 0 and the float division
                        // gives NaN.
                        mDegrees = vv.toFloat() / counts * 100
                    } else if (value.contains(".") || value.contains("%")) {
                        var valueSub = value.removeSuffix("%")
                        mDegrees = valueSub.toFloat() / counts * 100
                    } else {
                        mDegrees = dataList.get(i).value.toFloat() / counts * 100
                    }

                    // An item whose text is "0%" is labelled with its raw text rather than a
                    // computed share; the others get the name, a space and the share, as in "A
                    // 30.0%".
                    if (dataList.get(i).value.equals("0%") || dataList.get(i).value.equals("0")) {
                        names.add(dataList.get(i).bu_name + " " + dataList.get(i).value);
                    } else {
                        names.add(dataList.get(i).bu_name + " " + decimalFormat.format(mDegrees) + "%");
                    }
                    //3、每项比例
                    XVals.add(Entry(mDegrees, i));
                }
            }

            //4、xml添加图例布局
            for (i in 0 until names.size) {
                // Each kept item adds one inflated legend row to linearLayout. Nothing is removed
                // first, so calling this twice on the same layout leaves two sets of rows.
                var inflate =
                    LayoutInflater.from(context).inflate(R.layout.pie_chart_legend_item_layout, null);
                var colorView: View = inflate.findViewById(R.id.pie_chart_legend_color_v)
                // Row i takes colorList[i], the same colour the data set gives slice i, so the
                // legend and the slices match in order.
                colorView.setBackgroundColor(colorList.get(i))

                var nameView = inflate.findViewById<View>(R.id.pie_chart_legend_name_txt) as TextView
                nameView.text = names.get(i)
                linearLayout.addView(inflate)
            }


            //5、创建pieDataSet
            val pieDataSet = PieDataSet(XVals, "");
            pieDataSet.setSliceSpace(0f);
            // Slice values are not drawn on the chart; the percentages appear only in the legend
            // rows built above.
            pieDataSet.setDrawValues(false);
            pieDataSet.setColors(colorList);
            val densityDpi = context.getResources().getDisplayMetrics().densityDpi;
            // The slice grows by densityDpi / 160 when selected: 3 at 480 dpi and 1 at 160 dpi.
            pieDataSet.setSelectionShift(densityDpi / 160f);
            //6、创建pieData
            return PieData(names, pieDataSet)
        }

        /*** 线上渠道销售占比 ***/
        @JvmStatic
        fun showPieChart(pieChart: PieChart, pieData: PieData) {
            // 设置中间孔透明
            pieChart.setHoleColorTransparent(true);
            //给pieChart设置半径
            pieChart.setHoleRadius(80f);
            // setHoleRadius is called twice; the later call with 0 is the one that stays, and the
            // transparent circle is also 0, so the pie is drawn solid.
            pieChart.setDescription("");
            pieChart.setNoDataText("无数据"); //没有数据时显示的文字m
            pieChart.setDrawCenterText(true);//饼状图中间可以添加文字
            pieChart.setDrawHoleEnabled(true);
            pieChart.setRotationAngle(90f);
            pieChart.setHoleRadius(0f);
            pieChart.setTransparentCircleRadius(0f);
            pieChart.setRotationEnabled(true);
            // Percent mode is on, but values are not drawn (getPieData turns them off), so it has
            // no visible effect on the slices.
            pieChart.setUsePercentValues(true);  // 设置是否显示比例
            pieChart.setDrawSliceText(false);  // 设置是否显示扇区文字，为false则只显示数字

            pieChart.setData(pieData);
            val mLegend = pieChart.legend
            mLegend.position = Legend.LegendPosition.RIGHT_OF_CHART_CENTER;
            mLegend.form = Legend.LegendForm.CIRCLE
            mLegend.xEntrySpace = 7f // 设置两个 LegendEntry 之间的 x 方向空间(水平图例时)
            mLegend.yEntrySpace = 5f

            // The library legend is off because getPieData already adds the legend rows to a
            // layout.
            mLegend.setEnabled(false) //设置默认的图表例
            pieChart.animateXY(1000, 1000)
            // The chart recalculates from the data just set before the animation runs.
            pieChart.notifyDataSetChanged()
        }

        /**
         * 把String型的日期转换为yyyyMMdd型的日期
         * @param date
         * @return
         */
        @JvmStatic
        fun StringToDate(date: String?): String? {
            try {
                // Parses yyyy-MM-dd and reformats it without separators. Parsing is lenient by
                // default, so an out-of-range month or day rolls into the next period instead of
                // failing, and trailing text after the date is ignored.
                return SimpleDateFormat("yyyyMMdd").format(SimpleDateFormat("yyyy-MM-dd").parse(date))
            } catch (e: ParseException) {
            }

            // Returned only after a ParseException; any other exception from parse propagates to
            // the caller.
            return ""
        }

        @JvmStatic
        fun StringToMonth(date: String?): String? {
            try {
                // The month form of StringToDate: yyyy-MM in, yyyyMM out, and "" when parsing
                // fails.
                return SimpleDateFormat("yyyyMM").format(SimpleDateFormat("yyyy-MM").parse(date))
            } catch (e: ParseException) {
            }

            return ""
        }

        /**
         * 第一日期是否不晚于第二日期
         * @param startDate
         * @param endDate
         * @return
         */
        @JvmStatic
        fun isDate2Bigger(startDate: String?, endDate: String?): Boolean {
            var isBigger = false
            val format = SimpleDateFormat("yyyy-MM-dd")
            // Both strings must be yyyy-MM-dd. The ParseException is not caught here, so bad input
            // is thrown to the caller.
            val beginDate = format.parse(startDate)
            val endDate = format.parse(endDate)
            // True when the start date is the same as or earlier than the end date, compared in
            // milliseconds; false only when the start is later.
            if (beginDate.getTime() <= endDate.getTime() && beginDate.getTime() <= endDate.getTime()) {
                isBigger = true
            }
            return isBigger
        }

        @JvmField
        var sf = SimpleDateFormat("yyyyMMdd")
        @JvmStatic
        fun getDateToString(time: Long): String {
            // time is in milliseconds since the epoch and is formatted in the default time zone,
            // so the same instant can give another day on a device set to another zone.
            val d = Date(time)
            return sf.format(d)
        }

        /**
         * 获取当前时间的前一月
         * @return 格式 yyyyMM
         * */
        @JvmStatic
        fun getLastMonth(): String {
            val cal = Calendar.getInstance()

            // Calendar.add rolls the year back too, so in January the result is December of the
            // previous year; only year and month are formatted, so the day of month has no effect.
            cal.add(Calendar.MONTH, -1)

            val dft = SimpleDateFormat("yyyyMM")
            val beginTime = dft.format(cal.getTime())

            return beginTime
        }


    }
}
