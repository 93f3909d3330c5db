package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * Activity for nationwide business figures. It is the view for both BusinessAllContract and
 * BusinessBaseContract, and it receives picked dates through OnDateSetListener.
 */
class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View,
        BusinessBaseContract.View {

    /**
     * Chart views that showViewType moves into its containers. Each must be non-null by then,
     * because ViewGroup.addView throws on a null child.
     */
    private var areaView: View? = null
    private var areaView2: View? = null
    private var barView2: View? = null
    /**
     * Must be assigned before showViewType runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    /**
     * May still be null when a tab is shown; the show* calls then receive null data.
     */
    private var todayDatas: AllBean? = null

    /** 今日数据的类型 */
    private var todaytype = 1

    /**
     * 显示今日数据的分块子页
     * @param position 第几个按钮
     */
    fun showViewType(position: Int) {

        // Button styles are reset on every call, before the branch. A position outside 0..3
        // changes only these styles and leaves the panels as they were.
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_three))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_two))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_one))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_four))
        when (position) {
            0 -> {
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView).visibility = View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.today_part2_listView2).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part2_heads2).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part2_heads).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part5).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part6).visibility = View.VISIBLE
                contentView.findViewById<TextView>(R.id.today_hoildays_title3).text = "·  零售销售净额占比  ·"
                contentView.findViewById<TextView>(R.id.today_hoildays_title4).text = "·  零售销售预算达成  ·"
                // A view can have only one parent, so the containers are cleared before the charts
                // are added. Adding a chart that is still a child would throw
                // IllegalStateException.
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout3).addView(areaView2, 0)
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout4).addView(areaView, 0)
                // Only this branch sets todaytype; the other tabs keep whatever value it had.
                todaytype = 3
                contentView.findViewById<TextView>(R.id.online_title).text = "·  零售销售净额排名  ·"
                showExcel(1, todayDatas?.data)

            }
            1 -> {

                contentView.findViewById<View>(R.id.today_part4).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part7).visibility = View.GONE
                contentView.findViewById<TextView>(R.id.today_hoildays_title).text = "·  零售毛利额  ·"
                contentView.findViewById<TextView>(R.id.today_hoildays_title2).text = "·  零售毛利  ·"
                showTodayExcel(todayDatas?.data, 3)

                // As for tab 0, the container is cleared first so barView2 is not added to a
                // parent it already belongs to.
                contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.today_hoildays_fragment_layout).addView(barView2, 0)

            }
            2 -> {

                contentView.findViewById<View>(R.id.today_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part7).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part7)?.findViewById<TextView>(R.id.today_part2_title)?.text = "·  零售库存周转  ·"
                contentView.findViewById<View>(R.id.today_part2_heads2).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part2_heads).visibility = View.VISIBLE
                // Tabs 2 and 3 share today_part7 but use different header rows. Only the header
                // made visible gets its first column label set.
                contentView.findViewById<View>(R.id.today_part2_heads)?.findViewById<TextView>(R.id.textView1)?.text = "省区"
                showTodayPartExcel(todayDatas?.data, 1)

            }
            3 -> {

                contentView.findViewById<View>(R.id.today_part4).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part5).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part6).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part7).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part7)?.findViewById<TextView>(R.id.today_part2_title)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part7)?.findViewById<TextView>(R.id.today_part2_title)?.text = "·  团购销售  ·"
                contentView.findViewById<View>(R.id.today_part2_heads).visibility = View.GONE
                contentView.findViewById<View>(R.id.today_part2_heads2).visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.today_part2_heads2)?.findViewById<TextView>(R.id.textView1)?.text = "省区"
                showTodayPartExcel(todayDatas?.data, 2)

            }
        }
    }
}
