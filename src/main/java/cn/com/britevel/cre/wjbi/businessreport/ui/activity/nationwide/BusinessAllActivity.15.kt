/*
 * An Android activity that fills report summary cards and list tables from a Data object.
 * showMonthExcel picks either the retail amount block or the gross profit block by type. From that
 * block it takes the last yearly value and its matching monthly value, formats the rate fields
 * through delZeroIndex and passes everything to mTopAdapter2, then puts barView2 back into a
 * layout inside month_part4. showMonthPartExcel turns stock-day or group purchase rows into
 * BillGroupData lists for two list views in month_part7. The ChannelAdapter getters create each
 * adapter on first call and return the same one after that.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.Data
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ChannelAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView

import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Takes date picks through OnDateSetListener and acts as the view side of two contracts, with its
 * presenter supplied by injection.
 */
class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    /**
     * Reading this before injection has run throws UninitializedPropertyAccessException.
     */
    @Inject
    @Presenter
    lateinit var presenter: BusinessAllPresenter

    var ZF_retailSales = "0"
    var HB_retailSales = "0"


    var monthDatas: AllBean? = null

    /**
     * Must be assigned before either show method runs, because both look up their views through
     * it.
     */
    lateinit var contentView: View

    /**
     * showMonthPartExcel dereferences streamsAdapter and streamsAdapter2 with !!, so each must be
     * set before its type is shown or the call throws NullPointerException.
     */
    private var streamsAdapter: MonthAdapter1? = null

    //全国
    private var streamsAdapter2: MonthAdapter2? = null
    //全国
    private var streamsAdapter3: list3Adapter? = null
    //全国
    private var streamsAdapter4: list4Adapter? = null

    //大型区域
    private var streamsAdapter5: list5Adapter? = null
    //大型区域
    private var streamsAdapter6: list6Adapter? = null
    //大型区域
    private var streamsAdapter7: list7Adapter? = null
    //大型区域
    private var streamsAdapter8: list8Adapter? = null

    //团购
    private var streamsAdapter9: list9Adapter? = null
    //团购
    private var streamsAdapter10: list10Adapter? = null



    /**
     * All five stay null until their getMTopAdapter getter is first called.
     */
    private var mTopAdapter: ChannelAdapter? = null
    private var mTopAdapter1: ChannelAdapter? = null
    private var mTopAdapter2: ChannelAdapter? = null

    //大型区域
    private var mTopAdapter3: ChannelAdapter? = null
    private var mTopAdapter4: ChannelAdapter? = null

    /**
     * listData1 feeds stock-day rows and listData4 feeds group purchase rows; each is cleared and
     * refilled on every call.
     */
    private var listData1 = mutableListOf<BillGroupData>()
    private var listData2 = mutableListOf<BillGroupData>()
    private var listData3 = mutableListOf<BillGroupData>()
    private var listData4 = mutableListOf<BillGroupData>()



    private var barView2: View? = null

    private var areaView2: View? = null
    private var areaView: View? = null

    private var todaytype = 1


    var billGroups = mutableListOf<AsMethodName>()


    /**
     * Type 1 reads rtmcAmountList and type 3 reads grossProfit, while any other type updates no
     * card but still replaces the month_part4 layout's children. Worked case: yearList
     * [(A,"5"),(B,"7")] and monthList [(A,"3")] give ZF "7" and HB "3".
     */
    fun showMonthExcel(data: Data?, type: Int) {
        //零售毛利额
        if (type == 1) {
            // ZF_retailSales ends up holding the value of the last yearList entry. An empty or
            // null list leaves it "0".
            ZF_retailSales = "0"
            HB_retailSales = "0"
            data?.rtmcAmountList?.yearList?.forEach { one ->
                ZF_retailSales = one.value
                // HB_retailSales ends up holding the last monthList value whose code matches a
                // yearList code. With no match it stays "0".
                data?.rtmcAmountList?.monthList?.forEach { two ->
                    if (one.code == two.code) {
                        HB_retailSales = two.value
                    }
                }

            }

            mTopAdapter2?.setData2(
                    "同比增长", //同比
                    "$ZF_retailSales", //实时达成
                    "${data?.rtmcAmountList?.monthPlan}",//本月预计
                    "${data?.rtmcAmountList?.quarter}", //本季度预计
                    "${data?.rtmcAmountList?.half}",//本半年预计
                    "${data?.rtmcAmountList?.accumulated}", //本年预计
                    if ("${data?.rtmcAmountList?.grossProfitAnYoy}" == "null" || "${data?.rtmcAmountList?.grossProfitAnYoy}" == "") "" else delZeroIndex("${data?.rtmcAmountList?.grossProfitAnYoy}".toDouble()), //同比增长
                    "${data?.rtmcAmountList?.salesAmount}", //今日
                    if ("${data?.rtmcAmountList?.grossProfitUpYoy}" == "null" || "${data?.rtmcAmountList?.grossProfitUpYoy}" == "") "" else delZeroIndex("${data?.rtmcAmountList?.grossProfitUpYoy}".toDouble()) //环比
                    , ""
                    , "${delZeroIndex(HB_retailSales.toDouble())}" //环比达成
                    , if ("${data?.rtmcAmountList?.monthBudgetInreach}" == "null" || "${data?.rtmcAmountList?.monthBudgetInreach}" == "") "" else delZeroIndex("${data?.rtmcAmountList?.monthBudgetInreach}".toDouble())  //绝对值率
                    , if ("${data?.rtmcAmountList?.salesAmountByRate}" == "null" || "${data?.rtmcAmountList?.salesAmountByRate}" == "") "" else delZeroIndex("${data?.rtmcAmountList?.salesAmountByRate}".toDouble()) //毛利率
                            .toString()
            )
        } else if (type == 3) {
            //零售毛利
            ZF_retailSales = "0"
            HB_retailSales = "0"
            data?.grossProfit?.yearList?.forEach { one ->
                ZF_retailSales = one.value
                // Same matching as the type 1 branch. HB_retailSales stays "0" when no
                // code matches.
                data?.grossProfit?.monthList?.forEach { two ->
                    if (one.code == two.code) {
                        HB_retailSales = two.value
                    }
                }

            }

            // Same argument layout as the type 1 call, filled from grossProfit instead.
            mTopAdapter2?.setData2(
                    "同比增长", //同比
                    "$ZF_retailSales", //实时达成
                    "${data?.grossProfit?.monthPlan}",//本月预计
                    "${data?.grossProfit?.quarter}", //本季度预计
                    "${data?.grossProfit?.half}",//本半年预计
                    "${data?.grossProfit?.accumulated}", //本年预计
                    if ("${data?.grossProfit?.grossProfitAnYoy}" == "null" || "${data?.grossProfit?.grossProfitAnYoy}" == "") "" else delZeroIndex("${data?.grossProfit?.grossProfitAnYoy}".toDouble()), //同比增长
                    "${data?.grossProfit?.salesAmount}", //今日
                    if ("${data?.grossProfit?.grossProfitUpYoy}" == "null" || "${data?.grossProfit?.grossProfitUpYoy}" == "") "" else delZeroIndex("${data?.grossProfit?.grossProfitUpYoy}".toDouble()) //环比
                    , ""
                    , "${delZeroIndex(HB_retailSales.toDouble())}" //环比达成
                    , if ("${data?.grossProfit?.monthBudgetInreach}" == "null" || "${data?.grossProfit?.monthBudgetInreach}" == "") "" else delZeroIndex("${data?.grossProfit?.monthBudgetInreach}".toDouble())  //绝对值率
                    , if ("${data?.grossProfit?.salesAmountByRate}" == "null" || "${data?.grossProfit?.salesAmountByRate}" == "") "" else delZeroIndex("${data?.grossProfit?.salesAmountByRate}".toDouble()) //毛利率
                            .toString()
            )

        }
        // Clearing the layout first detaches barView2 if it was already a child there, since
        // adding a view that still has a parent throws IllegalStateException.
        contentView.findViewById<View>(R.id.month_part4).findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.removeAllViews()
        contentView.findViewById<View>(R.id.month_part4).findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.addView(barView2, 0)


    }



    /**
     * Type 1 fills the stock-day list and type 2 fills the group purchase list; any other type
     * changes nothing.
     */
    fun showMonthPartExcel(data: Data?, type: Int) {
        //零售库存天数
        if (type == 1) {


            listData1.clear()
            data?.stockDayList?.data?.forEach {
                val item = BillGroupData()
                item.balanceName = it.text
                // Four of the counts are divided by 10000 before they become text.
                item.balanceNum = it.scopeQuantity.div(10000).toString()
                item.balanceIncome = it.niubangchaCount.div(10000).toString()
                item.balanceOutgo = it.dmslzgCount.div(10000).toString()
                item.balanceConsume = it.sdsCount.div(10000).toString()
                listData1.add(item)
            }
            // The adapter is set on the list view on every call, and only then given the freshly
            // built list and told to redraw.
            contentView.findViewById<View>(R.id.month_part7).findViewById<PullToRefreshListView>(R.id.today_part2_listView).setAdapter(streamsAdapter)

            streamsAdapter!!.setAllData(listData1)
            streamsAdapter?.notifyDataSetChanged()


        } else if (type == 2) {

            //团购销售
            listData4.clear()
            data?.groupPurchase?.data?.forEach {
                val item = BillGroupData()
                item.balanceName = it.text
                item.balanceNum = it.jxdhCount.div(10000).toString()
                // Only jxdhCount is divided by 10000 here; the two other counts and the
                // achievement rate are used unscaled.
                item.balanceIncome = it.dbkhCount.toString()
                item.balanceOutgo = it.drdbCount.toString()
                item.balanceConsume = it.taskAchievementRate
                listData4.add(item)
            }
            contentView.findViewById<View>(R.id.month_part7).findViewById<PullToRefreshListView>(R.id.today_part2_listView2).setAdapter(streamsAdapter2)

            streamsAdapter2!!.setAllData(listData4)
            streamsAdapter2?.notifyDataSetChanged()


        }


    }

    var channel1Pice = ""

    // Cuts the text at the first ".00", e.g. "12.00" becomes "12"
    fun delZeroIndex(str: Any) : String {
        var str1 = str.toString()
        // indexOf returns -1 when ".00" is absent and 0 when the text starts with it, and the > 0
        // check leaves both cases unchanged. A Double 3.0 prints as "3.0" and is returned as is,
        // while 12.005 prints as "12.005" and is cut to "12".
        var str2 = str1.indexOf(".00")
        if (str2 >0){
            str1 = str1.substring(0,str2)
        }
        return  str1
    }
    /**
     * Creates the adapter with this activity on the first call and returns the same instance on
     * later calls; the next four getters do the same for their own fields.
     */
    fun getMTopAdapter(): ChannelAdapter? {
        if (mTopAdapter == null) {
            mTopAdapter = ChannelAdapter(this)
        }
        return mTopAdapter
    }

    fun getMTopAdapter1(): ChannelAdapter? {
        if (mTopAdapter1 == null) {
            mTopAdapter1 = ChannelAdapter(this)
        }
        return mTopAdapter1
    }

    fun getMTopAdapter2(): ChannelAdapter? {
        if (mTopAdapter2 == null) {
            mTopAdapter2 = ChannelAdapter(this)
        }
        return mTopAdapter2
    }

    fun getMTopAdapter3(): ChannelAdapter? {
        if (mTopAdapter3 == null) {
            mTopAdapter3 = ChannelAdapter(this)
        }
        return mTopAdapter3
    }

    fun getMTopAdapter4(): ChannelAdapter? {
        if (mTopAdapter4 == null) {
            mTopAdapter4 = ChannelAdapter(this)
        }
        return mTopAdapter4
    }


}
