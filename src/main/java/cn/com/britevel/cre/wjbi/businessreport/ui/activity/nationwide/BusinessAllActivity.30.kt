package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.AllNewShopListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelOneAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayPart2ExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayPartExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.mainimportimport.BusinessBasePresenter
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessAllActivity : BaseActivity(),BusinessAllContract.View,BusinessBaseContract.View , OnDateSetListener {
    /**
     * Zero-based index of the selected tab, one less than the code given to showType.
     */
    private var type = 0

   private var bizView: View? = null
    private var departmentView: View? = null
    private var areaView: View? = null

    lateinit var  contentView:View

    /**
     * Maps tab codes 1, 2 and 3 to type 0, 1 and 2, so code 2 gives type 1. Any other code changes
     * nothing. Each case marks its own button as pressed and resets the other three.
     */
    fun showType(code: Int) {
        when (code) {
            1 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.button_one))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_two))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_three))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_four))
                contentView.findViewById<TextView>(R.id.hoildays_title).setText("·  业态销售占比  ·")
                contentView.findViewById<TextView>(R.id.hoildays_title2).setText("·  业态销售  ·")
                contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setText("业态")

                // The container must be emptied before adding, or the previous tab's view would
                // stay stacked above the new one.
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(bizView,0)
                // Set before showTwoExcel, which receives it to pick which dimension to render.
                type = 0
                // datas stays null until a response is stored, so a tab switched before then
                // passes null here.
                showTwoExcel(datas?.data,type)
                // Only the code 1 case refreshes this table, so switching to the other tabs leaves
                // whatever it last showed.
                showExcel(datas?.data)
            }
            2 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.button_two))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_one))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_three))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_four))
                contentView.findViewById<TextView>(R.id.hoildays_title).setText("·  品类销售占比  ·")
                contentView.findViewById<TextView>(R.id.hoildays_title2).setText("·  品类销售  ·")
                contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setText("品类")

                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(departmentView,0)
                type = 1
                showTwoExcel(datas?.data,type)
            }

            3 -> {
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.button_three))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_two))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_one))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_four))
                contentView.findViewById<TextView>(R.id.hoildays_title).setText("·  省区销售预算达成  ·")
                contentView.findViewById<TextView>(R.id.hoildays_title2).setText("·  省区销售  ·")
                contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.setText("省区")

                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
                contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(areaView,0)
                type = 2
                showTwoExcel(datas?.data,type)
            }
        }
    }
    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_collection_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }

    /**
     * Last loaded report. It is read again on every tab switch, so switching does not refetch.
     */
    private var datas:AllBean? = null

        /**
         * Lazy, so each presenter is built on first use and then reused for the activity's
         * lifetime.
         */
        val mPresenter by lazy {
            BusinessAllPresenter() }
        val mBasePresenter by lazy {
            BusinessBasePresenter() }

    val mAdapter by lazy {
        ExcelOneAdapter()
    }
    val mHoildayAdapter by lazy {
        ExcelAdapter()
    }

    val mTodayAdapter by lazy {
        TodayExcelAdapter() }
    val mHoildayAdapters by lazy {
        HoildayListAdapter() }
    val mAllNewShopListAdapter by lazy {
        AllNewShopListAdapter() }

    /**
     * Separate instances of the same adapter class, so each list keeps its own rows.
     */
    val mMonthAdapter by lazy {
        TodayExcelAdapter() }
    val mMonthDeparmentAdapter by lazy {
        TodayExcelAdapter() }

    val mMonthPartExcelAdapter by lazy {
        TodayPartExcelAdapter() }

    val mMonthPartExcelAdapter2 by lazy {
        TodayPart2ExcelAdapter() }
}
