package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.DateUtil

import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList

/**
 * Nationwide business report screen. initData switches it between six report types, each with its
 * own section, tab highlight, presenter code and refresh layout.
 */
class BusinessAllActivity : BaseActivity(), BusinessAllContract.View, BusinessBaseContract.View,OnDateSetListener {
    /**
     * Only set by types 4 and 5.
     */
    private var date: String? = ""
    /**
     * Only set by types 1, 2 and 3.
     */
    private var time: String? = ""

    private var locationDatas: ArrayList<ExcelTwoBean>? = arrayListOf()
    private var chooseDatas: ArrayList<ExcelTwoBean>? = arrayListOf()
    /**
     * Must be assigned before initData. Reading it earlier throws
     * UninitializedPropertyAccessException despite the safe calls.
     */
    lateinit var contentView: View
    /**
     * Choice labels. Their order fixes the ids given to chooseDatas, so reordering changes which
     * id each label gets.
     */
    private var arr = arrayOf("零售销售","零售毛利","零售库存周转","团购零售")
    private lateinit var handler:Handler
    private lateinit var runnable: Runnable


    // Shows the section for the chosen report type, fills the location and choice lists,
    // sets the title and starts the refresh for that type.
    fun initData(showType: Int) {
        // ll_guide is only ever hidden here, never shown. Its visibility for type 4 is whatever it
        // already was.
        if (showType != 4)
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.GONE
        // Cleared first so repeated calls rebuild the list instead of appending duplicates.
        locationDatas?.clear()

        CommonUtils.checkData(this, this)

        //对locationDatas赋值
        if (Constant.AUTHLEVEL.sAuthBean.data != null) {
            // Both the null data check and the size check must pass. Otherwise locationDatas stays
            // empty after the clear above.
            if (Constant.AUTHLEVEL.sAuthBean.data.countryBuList.size > 0) {
                for (countryBUBean in Constant.AUTHLEVEL.sAuthBean.data.countryBuList) {
                    var excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name = countryBUBean.buName
                    // The business unit code becomes the id and its name the label, one entry per
                    // countryBuList item in list order.
                    excelTwoBean.id = countryBUBean.buCode
                    locationDatas?.add(excelTwoBean)
                }
            }
        }


        // Exactly one section is shown for showType 0..5. Any other value hides all six, matches
        // no when branch, and leaves the title and refresh untouched.
        contentView?.findViewById<View>(R.id.all_current)?.visibility = if (showType == 0) View.VISIBLE else View.GONE
        contentView?.findViewById<View>(R.id.all_today)?.visibility = if (showType == 1) View.VISIBLE else View.GONE
        contentView?.findViewById<View>(R.id.all_month)?.visibility = if (showType == 2) View.VISIBLE else View.GONE
        contentView?.findViewById<View>(R.id.all_year)?.visibility = if (showType == 3) View.VISIBLE else View.GONE
        contentView?.findViewById<View>(R.id.all_hoildays)?.visibility = if (showType == 4) View.VISIBLE else View.GONE
        contentView?.findViewById<View>(R.id.all_newshop)?.visibility = if (showType == 5) View.VISIBLE else View.GONE
        when (showType) {
            0 ->{
                contentView?.findViewById<TextView>(R.id.title_hint)?.visibility=View.VISIBLE

                // handler and runnable are lateinit, so both must be assigned before initData(0)
                // runs. Each call with type 0 queues another run of runnable after 4000 ms, and
                // earlier posts are not removed here.
                handler.postDelayed(runnable,4000)

                // Each report type passes its own code string to userLogIn before its views are
                // set up.
                mBasePresenter.userLogIn("qgss")
                // The selected tab and the first chart button are drawn with showOnclickStatus.
                // Every other tab and button in the same group is reset with showStatus, so
                // exactly one of each looks active.
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.home_ss))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_today))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_month))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_year))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_holidays))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_newshop))
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_one))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_two))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_three))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_four))
                // The !! throws NullPointerException if the active layout has no hoildays_title
                // view. The other !! lookups in this method carry the same requirement for their
                // ids.
                contentView?.findViewById<TextView>(R.id.hoildays_title)!!.text = "·  业态销售占比  · "
                contentView?.findViewById<TextView>(R.id.hoildays_title2)!!.text = "·  业态销售  ·"
                //自动刷新
                contentView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.autoRefresh()
                title_name_tv.text = "实时-整体"
            }
            1 -> {
                mBasePresenter.userLogIn("qgd")
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.home_today))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_ss))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_month))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_year))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_holidays))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_newshop))
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_button_four))
                contentView?.findViewById<TextView>(R.id.today_hoildays_title)!!.text = "·  业态销售占比  · "
                contentView?.findViewById<TextView>(R.id.today_hoildays_title2)!!.text = "·  业态销售  ·"


                // chooseDatas is rebuilt from arr on every call, with each id being the label's
                // index as text. For example, "零售毛利" gets id "1" and "团购零售" gets id "3".
                chooseDatas?.clear()
                for (i in arr.indices){
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name=arr[i]
                    excelTwoBean.id=i.toString()
                    chooseDatas?.add(excelTwoBean)
                }
                // Types 1..3 keep their query date in time. The daily report takes it from
                // DateUtil.serverDate, while month and year convert Constant.AUTHLEVEL.date.
                time = DateUtil.serverDate
                title_name_tv.text = "日报-整体"
                contentView?.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout)!!.autoRefresh()

            }
            2 -> {
                mBasePresenter.userLogIn("qgm")
                // The month section reuses the daily layout's ids (today_time, today_button_four
                // and so on). Lookups therefore go through month_part1..month_part4, so they hit
                // this section's copies and not the views under all_today.
                contentView?.findViewById<View>(R.id.month_part1)?.findViewById<TextView>(R.id.today_time)?.visibility=View.GONE
                contentView?.findViewById<View>(R.id.month_part1)?.findViewById<LinearLayout>(R.id.today_year_layout)?.visibility=View.GONE
                contentView?.findViewById<View>(R.id.month_part1)?.findViewById<ImageView>(R.id.today_line)?.visibility=View.GONE
                contentView?.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_four)?.visibility=View.GONE

                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.home_month))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_ss))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_today))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_year))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_holidays))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_newshop))
                CommonUtils.showOnclickStatus(contentView?.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView?.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView?.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView?.findViewById<View>(R.id.month_part3)?.findViewById<TextView>(R.id.today_button_four))

                //使用today_hoildays_title表示
                contentView?.findViewById<View>(R.id.month_part4)?.findViewById<TextView>(R.id.today_hoildays_title)?.text = "·  业态销售占比  · "
                contentView?.findViewById<View>(R.id.month_part4)?.findViewById<TextView>(R.id.today_hoildays_title2)?.text = "·  业态销售  ·"

                chooseDatas?.clear()
                for (i in arr.indices){
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name=arr[i]
                    excelTwoBean.id=i.toString()
                    chooseDatas?.add(excelTwoBean)
                }

                //自动刷新
                title_name_tv.text = "月报-整体"
                time = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                contentView?.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout)!!.autoRefresh()

            }
            3 -> {
                mBasePresenter.userLogIn("qgy")
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.home_year))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_ss))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_today))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_month))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_holidays))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_newshop))

                // Same scoping as the month branch: the year section's copies of the daily ids are
                // reached only through year_part1..year_part4.
                contentView?.findViewById<View>(R.id.year_part1)?.findViewById<TextView>(R.id.today_time)?.visibility=View.GONE
                contentView?.findViewById<View>(R.id.year_part1)?.findViewById<LinearLayout>(R.id.today_year_layout)?.visibility=View.GONE
                contentView?.findViewById<View>(R.id.year_part1)?.findViewById<ImageView>(R.id.today_line)?.visibility=View.GONE
                contentView?.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_four)?.visibility=View.GONE


                CommonUtils.showOnclickStatus(contentView?.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_one))
                CommonUtils.showStatus(contentView?.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_two))
                CommonUtils.showStatus(contentView?.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_three))
                CommonUtils.showStatus(contentView?.findViewById<View>(R.id.year_part3)?.findViewById<TextView>(R.id.today_button_four))

                //使用today_hoildays_title表示
                contentView?.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title)?.text = "·  业态销售占比  · "
                contentView?.findViewById<View>(R.id.year_part4)?.findViewById<TextView>(R.id.today_hoildays_title2)?.text = "·  业态销售  ·"

                chooseDatas?.clear()
                //初始化选择栏
                for (i in arr.indices){
                    val excelTwoBean = ExcelTwoBean()
                    excelTwoBean.name=arr[i]
                    excelTwoBean.id=i.toString()
                    chooseDatas?.add(excelTwoBean)
                }
                //自动刷新
                title_name_tv.text = "年报-整体"
                time = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                contentView?.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout)!!.autoRefresh()

            }
            4 -> {
                // The holiday report is the only type that makes two userLogIn calls, one per
                // code.
                mBasePresenter.userLogIn("qgdwj")
                mBasePresenter.userLogIn("qgzqj")
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.home_holidays))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_ss))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_today))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_month))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_year))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_newshop))
                title_name_tv.text = "年节报-整体"
                contentView?.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout)!!.autoRefresh()
                // Types 4 and 5 keep their query date in date rather than time.
                date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
            }
            5 -> {
                mBasePresenter.userLogIn("SQXD")
                // The new-shop type has no chart buttons here; only the top tabs are switched,
                // with home_newshop active.
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_holidays))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_ss))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_today))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_month))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.home_year))
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.home_newshop))
                title_name_tv.text = "新店-整体"
                date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                contentView?.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout)!!.autoRefresh()
            }
        }
    }


}
