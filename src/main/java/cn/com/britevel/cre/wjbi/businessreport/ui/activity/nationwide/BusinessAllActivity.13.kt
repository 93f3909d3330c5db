package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils

import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    lateinit var contentView: View

    private var monthDatas: AllBean? = null

    private var todaybizView: View? = null

    /**
     * 品类销售占比
     */
    private var todadepartmentView: View? = null

    /**
     * 零售销售占比
     */
    private var areaView: View? = null
    private var areaView2: View? = null

    private var todaytype = 1

    // 日销售页面的选择

    private var chooseDatas: ArrayList<ExcelTwoBean>? = ArrayList()

    /**
     * Switches the monthly section between three tabs: 1 and 2 share month_part4 with different
     * titles and chart views, 3 shows month_part5 and month_part6 instead. Any other index changes
     * nothing.
     */
    fun showMonthType(index: Int) {
        when (index) {
            1 -> {
                contentView.findViewById<View>(R.id.month_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part6).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part4).visibility = View.VISIBLE
                // Exactly one of the four month_part3 buttons is highlighted and the other three
                // are reset, so repeated taps leave a single selected state.
                CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_four))

                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<TextView>(R.id.today_hoildays_title)
                        ?.text = "·  业态销售占比  ·"
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<TextView>(R.id.today_hoildays_title2)
                        ?.text = "·  业态销售  ·"
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<View>(R.id.today_hoildays_head2)
                        ?.findViewById<TextView>(R.id.textView1)
                        ?.text = "业态"

                // The same chart view object is re-added on every switch. Android's addView throws
                // if the child still has a parent, so the container is emptied first.
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)
                        ?.removeAllViews()
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)
                        ?.addView(todaybizView, 0)

                // todaytype is set before drawing, so later refreshes redraw the tab chosen here.
                todaytype = 1
                // monthDatas may still be null before data arrives, so showMonthExcel can receive
                // null here.
                showMonthExcel(monthDatas?.data, todaytype)
            }
            2 -> {
                contentView.findViewById<View>(R.id.month_part6).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.month_part4).visibility = View.VISIBLE
                CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_four))

                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<TextView>(R.id.today_hoildays_title)
                        ?.text = "·  品类销售占比  ·"
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<TextView>(R.id.today_hoildays_title2)
                        ?.text = "·  品类销售  ·"
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<View>(R.id.today_hoildays_head3)
                        ?.findViewById<TextView>(R.id.textView1)
                        ?.text = "品类"

                // This clears the container that tab 1 filled, which detaches todaybizView before
                // todadepartmentView takes its place.
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)
                        ?.removeAllViews()
                contentView.findViewById<View>(R.id.month_part4)
                        ?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)
                        ?.addView(todadepartmentView, 0)

                todaytype = 2
                showMonthExcel(monthDatas?.data, todaytype)
            }
            3 -> {

                contentView.findViewById<View>(R.id.month_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.month_part4).visibility = View.GONE

                contentView.findViewById<View>(R.id.month_part5).visibility = View.VISIBLE
                CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.month_part3)
                        ?.findViewById<TextView>(R.id.today_button_four))

                contentView.findViewById<View>(R.id.month_part5)
                        ?.findViewById<TextView>(R.id.today_hoildays_title3)
                        ?.text = "·  零售销售净额占比  ·"
                contentView.findViewById<View>(R.id.month_part5)
                        ?.findViewById<TextView>(R.id.today_hoildays_title4)
                        ?.text = "·  零售销售预算达成  ·"

                // Both part5 containers are cleared before their views are added back, for the
                // same parent rule as the other tabs.
                contentView.findViewById<View>(R.id.month_part5)
                        ?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)
                        ?.removeAllViews()
                contentView.findViewById<View>(R.id.month_part5)
                        ?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)
                        ?.removeAllViews()

                // areaView2 goes into layout3, under the net-share title, and areaView goes into
                // layout4, under the budget title. Keep this pairing if the titles change.
                contentView.findViewById<View>(R.id.month_part5)
                        ?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)
                        ?.addView(areaView2, 0)
                contentView.findViewById<View>(R.id.month_part5)
                        ?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)
                        ?.addView(areaView, 0)

                todaytype = 3
                contentView.findViewById<TextView>(R.id.online_title).text = "·  零售销售净额排名  ·"
                // Tab 3 draws through showMonthExcels with a fixed first argument of 1, not
                // through todaytype.
                showMonthExcels(1, monthDatas?.data)
                contentView.findViewById<View>(R.id.month_part6)
                        ?.findViewById<TextView>(R.id.today_choose)
                        ?.run {
                            // chooseDatas needs at least one item here, because get(0) throws on
                            // an empty list. If the list or its first item is null, the label text
                            // becomes null.
                            text = chooseDatas?.get(0)?.name
                        }
            }
        }
    }

}
