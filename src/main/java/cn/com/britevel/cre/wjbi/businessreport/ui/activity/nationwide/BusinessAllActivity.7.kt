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

class BusinessAllActivity : BaseActivity(),OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View{
    lateinit var contentView: View
    private var yearDatas: AllBean? = null
    /**
     * Starts as an empty list, not null.
     */
    private var chooseDatas: ArrayList<ExcelTwoBean>? = ArrayList()

    private var areaView: View? = null
    private var areaView2: View? = null
    private var todaybizView: View? = null
    private var todadepartmentView: View? = null
    private var todaytype = 1

    /****
     * 切换年度视图的显示类型
     */
    fun showYearType(type: Int) {
        // Each branch highlights only its own button (one to three) and greys out the others,
        // including button four. Any other type changes nothing.
        when (type) {
            1 -> {
                // contentView must already be set, or this lateinit read throws. year_part4 to
                // year_part6 are read without a null check, so the layout must contain them.
                contentView.findViewById<View>(R.id.year_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part6).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4).visibility = View.VISIBLE

                CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_one) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_two) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_three) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_four) as TextView?)

                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title)?.setText("·  业态销售占比  ·")
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title2)?.setText("·  业态销售  ·")
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setText("业态")


                contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.removeAllViews()
                // A null todaybizView makes addView throw, so it must be built before type 1 is
                // chosen. Clearing the layout first detaches the chart added last time, since
                // adding a view that already has a parent throws.
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.addView(todaybizView, 0)

                // todaytype is set before the call because it is also passed as the type argument.
                todaytype = 1
                // yearDatas is null until data arrives, so the table may be given null data.
                showYearExcel(yearDatas?.data,todaytype)

            }
            2 -> {
                contentView.findViewById<View>(R.id.year_part6).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part4).visibility = View.VISIBLE

                CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_two) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_one) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_three) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_four) as TextView?)

                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title)?.setText("·  品类销售占比  ·")
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title2)?.setText("·  品类销售  ·")
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<View>(R.id.today_hoildays_head3)?.findViewById<TextView>(R.id.textView1)?.setText("品类")


                contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.removeAllViews()
                // Same rule for todadepartmentView: it must not be null, and it is only re-added
                // after removeAllViews has detached it.
                contentView.findViewById<View>(R.id.year_part4)?.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout)?.addView(todadepartmentView, 0)

                todaytype = 2
                showYearExcel(yearDatas?.data,todaytype)

            }
            3 -> {
                contentView.findViewById<View>(R.id.year_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.year_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.year_part5).visibility = View.VISIBLE

                CommonUtils.showOnclickStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_three) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_two) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_one) as TextView?)
                CommonUtils.showStatus(contentView.findViewById<View>(R.id.year_part3)?.findViewById<View>(R.id.today_button_four) as TextView?)

                contentView.findViewById<View>(R.id.year_part5)?.findViewById<TextView>(R.id.today_hoildays_title3)?.setText("·  零售销售净额占比  ·")
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<TextView>(R.id.today_hoildays_title4)?.setText("·  零售销售预算达成  ·")

                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)?.removeAllViews()
                // Both layouts are cleared before areaView2 and areaView go back in, so a repeat
                // switch to type 3 can add them again.
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)?.removeAllViews()

                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3)?.addView(areaView2, 0)
                contentView.findViewById<View>(R.id.year_part5)?.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4)?.addView(areaView, 0)

                todaytype = 3

                contentView.findViewById<TextView>(R.id.online_title).text = "·  零售销售净额排名  ·"
                showYearExcels(1,yearDatas?.data)
                // Needs chooseDatas to hold at least one entry: get(0) throws on an empty list,
                // and a null list sets the label to null.
                contentView.findViewById<View>(R.id.year_part6)?.findViewById<TextView>(R.id.today_choose)?.text = chooseDatas?.get(0)?.name

            }
            else -> {
            }
        }
    }


}
