package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.Data
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView

import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    /**
     * This must be assigned before any show method runs, or accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    private var areaView: View? = null
    private var areaView2: View? = null
    private var barView2: View? = null

    private var yearDatas: AllBean? = null
    private var todaytype = 1

    // Switches the year section to the tab at the given position and fills it
    fun showYearViewType(position: Int) {

        // These style updates run for every position, before the branch. A position outside 0..3
        // only restyles the buttons and leaves the sections unchanged.
        CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_three))
        CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_two))
        CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_one))
        CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_four))
        when (position) {

            0 -> {
                // The section lookups in every branch use no safe call, so contentView must
                // contain year_part4 through year_part7.
                contentView.findViewById<View>(R.id.year_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part5).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<PullToRefreshListView>(R.id.today_part2_listView2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.GONE

                contentView.findViewById<View>(R.id.year_part5)?.findViewById<TextView>(R.id.today_hoildays_title3)?.text = "·  零售销售净额占比  ·"
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<TextView>(R.id.today_hoildays_title4)?.text = "·  零售销售预算达成  ·"

                // Each layout is cleared before the chart is added, so it holds only that chart
                // and a repeat call adds no duplicate. A view that is still attached to another
                // parent makes addView throw, and a null view throws too, so areaView and
                // areaView2 must be built before position 0 is shown.
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)?.removeAllViews()
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)?.removeAllViews()
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)?.addView(areaView2, 0)//加入布局
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)?.addView(areaView, 0)//加入布局


                // Only position 0 sets todaytype, and the other positions leave its previous
                // value.
                todaytype = 3
                contentView.findViewById<TextView>(R.id.online_title)?.text = "·  零售销售净额排名  ·"
                // If yearDatas is still null, the ranking list is filled with an empty list.
                showYearExcels(1, yearDatas?.data)
            }

            1 -> {

                contentView.findViewById<View>(R.id.year_part4).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title)?.text = "·  零售毛利额  ·"
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title2)?.text = "·  零售毛利  ·"
                showYearExcel(yearDatas?.data, 3)
                // The same clearing rule applies here, and barView2 must be non-null before
                // position 1 is shown.
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.removeAllViews()
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.addView(barView2, 0)//加入布局

            }

            2 -> {

                contentView.findViewById<View>(R.id.year_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<TextView>(R.id.today_part2_title)?.text = "·  零售库存周转  ·"
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads)?.findViewById<TextView>(R.id.textView1)?.text = "省区"
                // Types 1 and 2 select the stock-turnover and group-purchase tables, and each tab
                // shows its own header row.
                showYearPartExcel(yearDatas?.data,type = 1)


            }
            3 -> {
                contentView.findViewById<View>(R.id.year_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<TextView>(R.id.today_part2_title)?.text = "·  团购销售  ·"
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads2)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part7)?.findViewById<View>(R.id.today_part2_heads2)?.findViewById<TextView>(R.id.textView1)?.text = "省区"
                showYearPartExcel(yearDatas?.data,type = 2)
            }
        }
    }


    /**
     * Fills the ranking list from the year data. Only type 1 with non-null data produces rows. Any
     * other type, null data or a null item list gives an empty list, which clears the table. Each
     * row shows the item text, the label 零售净额, and the value's toString() followed by 千元, so a
     * value of 1234 becomes "1234千元".
     */
    fun showYearExcels(type: Int, data: Data?) {

        val dataBean = ArrayList<ExcelOneBean>()
        if(type==1 && data!=null){
            val items = data.areaRetailSalesAmountListOrderByCode?.data
            if(items!=null){
                for(item in items){
                    dataBean.add(ExcelOneBean(
                            name = item.text,
                            kdj = "零售净额",
                            sdkl = item.value.toString()+"千元"
                    ))
                }
            }
        }

        // The adapter is reassigned to the list on every call.
        mTopAdapter?.setData(dataBean, 1)
        contentView.findViewById<View>(R.id.year_part5)?.findViewById<MyListView>(R.id.channel_listView)?.adapter = mTopAdapter

    }
}
