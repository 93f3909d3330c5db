package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.DateUtil
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * This single screen implements several contracts and the click callbacks of three table adapters.
 * initData switches between its report tabs.
 */
class BusinessFormatsActivity : BaseActivity(), BusinessFormatsContract.View, OnDateSetListener, BusinessBaseContract.View, ExcelTwoAdapter.excelOnclicks, ExcelThreeAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks {


    lateinit var contentView: View

    //位置
    private var position: Int? = null
    private var name: String? = null
    private var date: String? = null
    private var chooseid: String? = null
    /**
     * This starts at 0, so initData does not rebuild locationDatas until topBtnType is set to 1.
     */
    private var topBtnType: Int? = 0
    private var bucode: String? = null
    private var areaCode: String? = null

    /**
     * showType picks the tab: 0 current, 1 daily, 2 monthly, 3 yearly, 4 holidays. Any other value
     * switches no tab, but the topBtnType == 1 refill above still runs.
     */
    fun initData(showType: Int) {
        // The list is rebuilt from the auth data only when topBtnType is 1. Otherwise the entries
        // from earlier calls are reused unchanged.
        if (topBtnType == 1) {
            // Clearing first keeps repeated calls from appending the same business entries twice.
            locationDatas?.clear()
            if (Constant.AUTHLEVEL.sAuthBean.data.newBuAuth != null && Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.bizList.size > 0) {
                // map is used only for its side effect: each bizList item becomes one ExcelTwoBean
                // (name = bizName, id = bizCode), in bizList order.
                Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.bizList.map {
                    val dadta = ExcelTwoBean()
                    dadta.name = it.bizName
                    dadta.id = it.bizCode
                    locationDatas?.add(dadta)
                }
            }
            //位置数据源
            if (locationDatas!!.size > 0) {
                bucode = Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buCode
                name = Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buName
                position = 0
            }
        }
        //显示相应的页面
        when (showType) {
            0 -> {
                // Every tab is guarded by this non-empty check. With an empty list the tab is not
                // switched, nothing is refreshed and only the toast is shown.
                if (locationDatas!!.size > 0) {
                    //获取当前页签 的模拟登陆
                    mBasePresenter.userLogIn("SS13")
                    // Only the current-tab container is left visible. Each branch below hides the
                    // containers of the other tabs in the same way.
                    contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                    contentView.findViewById<TextView>(R.id.button_one).text = Constants.deparmentThree
                    contentView.findViewById<TextView>(R.id.button_two).text = Constants.shopThree
                    contentView.findViewById<TextView>(R.id.button_three).text = Constants.areaThree
                    contentView.findViewById<TextView>(R.id.excel_title).text = Constants.deparment //榜头标题
                    //第一个列表表头的名字
                    contentView.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = Constants.deparmentThree
                    contentView.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = Constants.categoryThree
                    // The chosen tab's button gets showOnclickStatus, and the other tab buttons
                    // get showStatus.
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.formats_ss_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_today_btn))
                    contentView.findViewById<View>(R.id.formats_current)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.formats_today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_month)?.visibility = View.GONE
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.sdxs))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.sdkl))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.kdj))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_year_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_month_btn))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.button_one))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.button_two))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.button_three))
                    contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
                    // The label index comes from chooseid when it is set and from position
                    // otherwise, so chooseid must hold a decimal index inside locationDatas. For
                    // example, name "A" and entry 2 named "B" give "A-B". The same lookup repeats
                    // in every tab below.
                    contentView.findViewById<TextView>(R.id.avatar_btn).text = name + "-" + locationDatas!![if (chooseid != null) {
                        chooseid!!.toInt()
                    } else {
                        // With no chooseid, position must already be set; only the topBtnType == 1
                        // branch above assigns it.
                        position!!
                    }].name
                    // The refresh starts only after the header texts and the label are filled in.
                    contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    title_name_tv.text = "实时-业态"


                } else {
                    val toast = Toast.makeText(this, "账号权限异常，请拨打400-555-0100报障", Toast.LENGTH_SHORT)
                    toast.show()

                }
            }
            1 -> {

                if (locationDatas!!.size > 0) {
                    //获取当前页签 的模拟登陆
                    mBasePresenter.userLogIn("D13")
                    contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.formats_today_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_ss_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_year_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_month_btn))
                    contentView.findViewById<View>(R.id.formats_today)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.formats_current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_month)?.visibility = View.GONE
                    contentView.findViewById<TextView>(R.id.today_avatar_btn).text = name + "-" + locationDatas!![if (chooseid != null) {
                        chooseid!!.toInt()
                    } else {
                        position!!
                    }].name
                    // The date is only defaulted when nothing is set yet, so a date chosen earlier
                    // is kept when switching to this tab.
                    if (date.isNullOrEmpty()) {
                        // The daily tab defaults to DateUtil.serverDate. The month and year tabs
                        // default to the parsed Constant.AUTHLEVEL.date instead.
                        date = DateUtil.serverDate
                    }
                    title_name_tv.text = "日报-业态"
                    contentView.findViewById<TextView>(R.id.today_excel_title).text = Constants.deparmentTwo//榜头标题
                    contentView.findViewById<TextView>(R.id.today_excel_title2).text = Constants.deparmentFour//榜头标题
                    //第一个列表表头的名字
                    contentView.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.deparmentThree
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_bm))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_md))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_yt))
                    contentView.findViewById<HorizontalListView>(R.id.today_horizontal_lv).visibility = View.GONE
                    // The sort state of the daily first-list header is reset each time this tab is
                    // shown.
                    initSortStatus(contentView.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2))


                } else {
                    val toast = Toast.makeText(this, "账号权限异常，请拨打400-555-0100报障", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            2 -> {
                if (locationDatas!!.size > 0) {

                    //获取当前页签 的模拟登陆
                    mBasePresenter.userLogIn("M13")
                    contentView.findViewById<SmartRefreshLayout>(R.id.month_formats_refreshLayout).autoRefresh()
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.formats_month_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_ss_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_today_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_year_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_holidays_btn))
                    contentView.findViewById<View>(R.id.formats_month)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.formats_today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_year)?.visibility = View.GONE

                    contentView.findViewById<TextView>(R.id.month_formats_avatar_btn).text = name + "-" + locationDatas!![if (chooseid != null) {
                        chooseid!!.toInt()
                    } else {
                        position!!
                    }].name
                    contentView.findViewById<TextView>(R.id.month_btn1).text = Constants.deparmentThree
                    contentView.findViewById<TextView>(R.id.month_btn2).text = Constants.areaThree
                    contentView.findViewById<TextView>(R.id.month_btn3).text = Constants.shopThree
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.month_btn1))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn2))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn3))
                    if (date.isNullOrEmpty()) {
                        date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }
                    title_name_tv.text = "月报-业态"
                } else {
                    val toast = Toast.makeText(this, "账号权限异常，请拨打400-555-0100报障", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            3 -> {

                if (locationDatas!!.size > 0) {
                    //获取当前页签 的模拟登陆
                    mBasePresenter.userLogIn("Y13")
                    contentView.findViewById<SmartRefreshLayout>(R.id.year_formats_refreshLayout).autoRefresh()
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.formats_year_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_ss_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_today_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_month_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_holidays_btn))
                    contentView.findViewById<View>(R.id.formats_year)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.formats_current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_current)?.visibility = View.GONE
                    contentView.findViewById<TextView>(R.id.year_formats_avatar_btn).text = name + "-" + locationDatas!![if (chooseid != null) {
                        chooseid!!.toInt()
                    } else {
                        position!!
                    }].name

                    contentView.findViewById<TextView>(R.id.year_btn3).text = Constants.shopThree
                    contentView.findViewById<TextView>(R.id.year_btn1).text = Constants.deparmentThree
                    contentView.findViewById<TextView>(R.id.year_btn2).text = Constants.areaThree

                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.year_btn1))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn2))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn3))
                    if (date.isNullOrEmpty()) {
                        date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }
                    title_name_tv.text = "年报-业态"


                } else {
                    val toast = Toast.makeText(this, "账号权限异常，请拨打400-555-0100报障", Toast.LENGTH_SHORT)
                    toast.show()

                }
            }
            // Unlike the other tabs, this branch makes no userLogIn call.
            4 -> {
                if (locationDatas!!.size > 0) {

                    contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).autoRefresh()
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.formats_holidays_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_ss_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_today_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_month_btn))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.formats_year_btn))
                    contentView.findViewById<View>(R.id.formats_holidays)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.formats_current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.formats_year)?.visibility = View.GONE
                    // The category, shop and area filters are cleared, and bizCode is reset to the
                    // first business, so earlier selections do not carry into this tab.
                    categoryCode = ""
                    shopCode = ""
                    areaCode = ""
                    bizCode = Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.bizList[0].bizCode
                    contentView.findViewById<TextView>(R.id.hoildays_avatar_btn).text = name + "-" + locationDatas!![if (chooseid != null) {
                        chooseid!!.toInt()
                    } else {
                        position!!
                    }].name

                    title_name_tv.text = "年节报-业态"
                    // Here the date is overwritten on every entry, not only when it is empty as in
                    // the other tabs.
                    date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)

                } else {
                    val toast = Toast.makeText(this, "账号权限异常，请拨打400-555-0100报障", Toast.LENGTH_SHORT)
                    toast.show()

                }
            }
        }

    }

    /**
     * These initializers run at construction, before any call to initData, even though they are
     * declared after it.
     */
    private var categoryCode: String? = ""
    private var bizCode: String? = ""
    private var shopCode: String? = ""

    /**
     * This starts as an empty non-null list. It is filled only by initData when topBtnType is 1.
     */
    private var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()

}
