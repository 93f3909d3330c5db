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

import java.util.ArrayList

class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    private var todaybizView: View? = null
    private var todadepartmentView: View? = null
    private var areaView2: View? = null
    private var areaView: View? = null
    lateinit var contentView: View
    private var todayDatas: AllBean? =null
    private var chooseDatas: ArrayList<ExcelTwoBean>? = ArrayList()
    private var todaytype: Int = 1        // 1.业态  2.品类

    /**
     * Switches the "today" section to tab i (1, 2 or 3); any other value changes nothing. Button
     * four is only ever reset here, never highlighted.
     */
    fun showTodayType(i: Int) {
        when (i) {
            1 -> {
                contentView.findViewById<View>(R.id.today_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part6).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part4).visibility = View.VISIBLE
                // Exactly one of the four buttons is shown as selected; the rest are reset.
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_four))
                contentView.findViewById<TextView>(R.id.today_hoildays_title).text = "·  业态销售占比  ·"
                contentView.findViewById<TextView>(R.id.today_hoildays_title2).text = "·  业态销售  ·"
                // Safe calls: the header label is only set when the header view and its textView1
                // exist.
                contentView.findViewById<View>(R.id.today_hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
                // Clearing first keeps one chart in the container, and detaches the view if it is
                // already there, so re-selecting the same tab does not fail on a view that already
                // has a parent.
                contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).addView(todaybizView, 0)
                // Set before the call so showTodayExcel receives the new tab; todayDatas may still
                // be null, which passes null data.
                todaytype =1
                showTodayExcel(todayDatas?.data,todaytype)
            }
            2 -> {
                contentView.findViewById<View>(R.id.today_part6).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part4).visibility = View.VISIBLE
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_four))
                contentView.findViewById<TextView>(R.id.today_hoildays_title).text = "·  品类销售占比  ·"
                contentView.findViewById<TextView>(R.id.today_hoildays_title2).text = "·  品类销售  ·"
                contentView.findViewById<View>(R.id.today_hoildays_head3)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
                contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).addView(todadepartmentView, 0)
                todaytype =2
                showTodayExcel(todayDatas?.data,todaytype)
            }
            // Tab 3 shows parts 5 and 6 and hides part 4, the reverse of tabs 1 and 2.
            3 -> {
                contentView.findViewById<View>(R.id.today_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part5).visibility = View.VISIBLE
                CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_four))
                contentView.findViewById<TextView>(R.id.today_hoildays_title3).text = "·  零售销售净额占比  ·"
                contentView.findViewById<TextView>(R.id.today_hoildays_title4).text = "·  零售销售预算达成  ·"
                // Both containers are emptied before either view is added, so each ends up with
                // exactly one child.
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3).addView(areaView2, 0)
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4).addView(areaView, 0)
                todaytype =3
                contentView.findViewById<TextView>(R.id.online_title).text = "·  零售销售净额排名  ·"
                showExcel(1,todayDatas?.data)
                // chooseDatas starts empty, so it must hold at least one entry before tab 3 is
                // shown, or get(0) throws.
                contentView.findViewById<TextView>(R.id.today_choose).text = chooseDatas?.get(0)?.name
            }
        }
    }

}
