package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.DateUtil
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

/**
 *  门店报表
 */
class BusinessStoreActivity : BaseActivity(), OnDateSetListener,
    BusinessBaseContract.View, BusinessStoreContract.View {

    /**
     * A value of 3 makes every panel label show name instead of a store from locationDatas.
     */
    private var type: Int? = null
    lateinit var contentView: View
    private var date: String? = null
    private var name: String? = null
    private var locationDatas = ArrayList<ExcelTwoBean>()
    /**
     * Index into locationDatas, used whenever chooseid is null.
     */
    private var position:Int=0
    private var monthData: MonthHomeData? = null
    /**
     * Numeric string. When set, its Int value replaces position as the store index.
     */
    private var chooseid: String? = null
    /**
     * Passed to showMonthExcel. It starts at 0.
     */
    private var todayType: Int = 0

    /**
     * Switches the store screen to one report panel: 0 real-time, 1 today, 2 month, 3 year, 4
     * holiday, 5 new store. Each branch shows its own panel, hides the other five and highlights
     * only its own button. Any other value changes nothing.
     */
    fun initData(showType: Int) {
        when (showType) {
        /* 实时 */
            0 -> {
                mBasePresenter.userLogIn("SS4")
                // When type is 3 the label is name alone and locationDatas is not read. Otherwise
                // the store is locationDatas[chooseid as Int], or locationDatas[position] when
                // chooseid is null. A non-numeric chooseid throws NumberFormatException, and an
                // index outside the list throws IndexOutOfBoundsException.
                if (type == null || type!! != 3) {
                    // Auth codes 4 and 5 show the store name alone. Other codes prefix name, e.g.
                    // name "A" and store "B" give "A-B".
                    contentView?.current_avatar_btn.text = if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4) {
                        locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    } else {
                        name + '-' + locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    }
                } else {
                    contentView?.current_avatar_btn.text = name
                }

                // The real-time view hides listView1 and the header, and puts the default
                // background back on the table.
                contentView?.listView1.visibility=View.GONE
                contentView?.button_one.text="品类"
                contentView?.excel_title.text="·  商品品类累计销售  ·"
                contentView?.head2?.findViewById<TextView>(R.id.textView1)?.text="品类"
                contentView?.head3?.findViewById<TextView>(R.id.textView1)?.text="品类"
                CommonUtils.showOnclickStatus(contentView.store_ss_btn)
                CommonUtils.showStatus(contentView.store_today_btn)
                CommonUtils.showStatus(contentView.store_holidays_btn)
                CommonUtils.showStatus(contentView.store_year_btn)
                CommonUtils.showStatus(contentView.store_month_btn)
                CommonUtils.showStatus(contentView.store_new_btn)
                CommonUtils.showOnclickStatus(contentView.sdxs)
                CommonUtils.showStatus(contentView.sdkl)
                CommonUtils.showStatus(contentView.kdj)
                CommonUtils.showOnclickStatus(contentView.button_one)
                contentView?.head.visibility=View.GONE
                contentView!!.excel.setBackgroundResource(R.drawable.btn_table_normal)
                contentView.store_today?.visibility = View.GONE
                contentView.store_month?.visibility = View.GONE
                contentView.store_year?.visibility = View.GONE
                contentView.store_holidays?.visibility = View.GONE
                contentView.store_current?.visibility = View.VISIBLE
                contentView.new_store?.visibility = View.GONE
                // Only auth code 5 puts the store name in the title. Code 4 gets the fixed title
                // even though its button shows the store name.
                title_name_tv.text = if(Constant.AUTHLEVEL.CODE == 5) locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name else "实时-门店"

                contentView?.current_refreshLayout.autoRefresh()

            }
            /* 今日 */
            1 -> {
                mBasePresenter.userLogIn("D4")
                if (type == null || type!! != 3) {
                    // Keeps a date already chosen. Only a null or empty date falls back to the
                    // server date.
                    if (date.isNullOrEmpty()) {
                        date = DateUtil.serverDate
                    }
                    contentView?.today_avatar_btn.text = if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4) {
                        locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    } else {
                        name + '-' + locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    }
                } else {
                    contentView?.today_avatar_btn.text = name
                }

                CommonUtils.showOnclickStatus(contentView.store_today_btn)
                CommonUtils.showStatus(contentView.store_ss_btn)
                CommonUtils.showStatus(contentView.store_holidays_btn)
                CommonUtils.showStatus(contentView.store_year_btn)
                CommonUtils.showStatus(contentView.store_month_btn)
                CommonUtils.showStatus(contentView.store_new_btn)
                contentView?.store_today?.visibility = View.VISIBLE
                contentView?.store_current?.visibility = View.GONE
                contentView?.store_month?.visibility = View.GONE
                contentView?.store_year?.visibility = View.GONE
                contentView?.store_holidays?.visibility = View.GONE
                contentView?.new_store?.visibility = View.GONE
                CommonUtils.showOnclickStatus(contentView.today_md)
                CommonUtils.showStatus(contentView.today_bm)
                CommonUtils.showStatus(contentView.today_yt)
                title_name_tv.text = "日报-门店"

                contentView?.today_head2?.findViewById<TextView>(R.id.today_textView1)?.text="品类"
                contentView?.today_head3?.findViewById<TextView>(R.id.today_textView1)?.text="品类"

                contentView?.today_refreshLayout.autoRefresh()

            }
            /* 月报 */
            2 -> {
                if (type == null || type!! != 3) {
                    contentView?.month_store_avatar_btn.text = if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4) {
                        locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    } else {
                        name + '-' + locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    }
                } else {
                    contentView?.month_store_avatar_btn.text = name
                }
                mBasePresenter.userLogIn("M4")
                contentView?.month_store_refreshLayout.autoRefresh()
                CommonUtils.showOnclickStatus(contentView.store_month_btn)
                CommonUtils.showStatus(contentView.store_ss_btn)
                CommonUtils.showStatus(contentView.store_today_btn)
                CommonUtils.showStatus(contentView.store_holidays_btn)
                CommonUtils.showStatus(contentView.store_year_btn)
                CommonUtils.showStatus(contentView.store_new_btn)
                contentView?.store_month?.visibility = View.VISIBLE
                contentView?.store_current?.visibility = View.GONE
                contentView?.store_today?.visibility = View.GONE
                contentView?.store_year?.visibility = View.GONE
                contentView?.store_holidays?.visibility = View.GONE
                contentView?.new_store?.visibility = View.GONE
                contentView?.month_btn1.text="品类"
                contentView?.month_title.text="·  品类销售占比  ·"
                contentView?.month_title2.text="·  品类销售  ·"
                contentView?.month_head2?.findViewById<TextView>(R.id.today_textView1)?.text="品类"
                contentView?.month_head3?.findViewById<TextView>(R.id.today_textView1)?.text="品类"
                CommonUtils.showOnclickStatus(contentView.month_btn1)

                title_name_tv.text = "月报-门店"
                // Only a null or empty date is replaced with the parsed auth date. A date left by
                // an earlier report is kept.
                if (date.isNullOrEmpty()) {
                    date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                }
            }
            /* 年报 */
            3 -> {
                if (type == null || type!! != 3) {
                    contentView?.year_store_avatar_btn.text = if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4) {
                        locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    } else {
                        name + '-' + locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    }
                } else {
                    contentView?.year_store_avatar_btn.text = name
                }
                mBasePresenter.userLogIn("Y4")

                contentView?.year_store_refreshLayout.autoRefresh()
                CommonUtils.showOnclickStatus(contentView.store_year_btn)
                CommonUtils.showStatus(contentView.store_ss_btn)
                CommonUtils.showStatus(contentView.store_today_btn)
                CommonUtils.showStatus(contentView.store_holidays_btn)
                CommonUtils.showStatus(contentView.store_month_btn)
                CommonUtils.showStatus(contentView.store_new_btn)
                contentView?.store_year?.visibility = View.VISIBLE
                contentView?.store_current?.visibility = View.GONE
                contentView?.store_month?.visibility = View.GONE
                contentView?.store_today?.visibility = View.GONE
                contentView?.store_holidays?.visibility = View.GONE
                contentView?.new_store?.visibility = View.GONE
                contentView?.year_btn1.text="品类"
                contentView?.year_head2?.findViewById<TextView>(R.id.today_textView1)?.text="品类"
                contentView?.year_head3?.findViewById<TextView>(R.id.today_textView1)?.text="品类"
                contentView?.year_title.text="·  品类销售占比  ·"
                contentView?.year_title2.text="·  品类销售  ·"
                CommonUtils.showOnclickStatus(contentView.year_btn1)

                title_name_tv.text = "年报-门店"
                if (date.isNullOrEmpty()) {
                    date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                }
            }
            /* 年节报 */
            4 -> {
                if (type == null || type!! != 3) {
                    contentView?.hoildays_avatar_btn.text = if (Constant.AUTHLEVEL.CODE == 5 || Constant.AUTHLEVEL.CODE == 4) {
                        locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    } else {
                        name + '-' + locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                    }
                } else {
                    contentView?.hoildays_avatar_btn.text = name
                }
                CommonUtils.showOnclickStatus(contentView.store_holidays_btn)
                CommonUtils.showStatus(contentView.store_ss_btn)
                CommonUtils.showStatus(contentView.store_today_btn)
                CommonUtils.showStatus(contentView.store_month_btn)
                CommonUtils.showStatus(contentView.store_year_btn)
                CommonUtils.showStatus(contentView.store_new_btn)
                contentView?.store_holidays?.visibility = View.VISIBLE
                contentView?.store_current?.visibility = View.GONE
                contentView?.store_month?.visibility = View.GONE
                contentView?.store_today?.visibility = View.GONE
                contentView?.store_year?.visibility = View.GONE
                contentView?.new_store?.visibility = View.GONE
                title_name_tv.text = "年节报-门店"
                // Unlike month and year, the holiday report always resets date to the auth date,
                // discarding any earlier choice.
                date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                contentView?.hoildays_refreshLayout.autoRefresh()
            }
            /* 新门店 */
            5 -> {
                // The new-store label ignores the auth code and never adds the name prefix.
                if (type == null || type!! != 3) {
                    contentView?.new_shop_avatar_btn.text = locationDatas[if (chooseid != null) chooseid!!.toInt() else position].name
                } else {
                    contentView?.new_shop_avatar_btn.text = name
                }

                contentView?.new_shop_refreshLayout.autoRefresh()

                CommonUtils.showOnclickStatus(contentView.store_new_btn)
                CommonUtils.showStatus(contentView.store_ss_btn)
                CommonUtils.showStatus(contentView.store_today_btn)
                CommonUtils.showStatus(contentView.store_month_btn)
                CommonUtils.showStatus(contentView.store_year_btn)
                CommonUtils.showStatus(contentView.store_holidays_btn)
                contentView?.new_store?.visibility = View.VISIBLE
                contentView?.store_current?.visibility = View.GONE
                contentView?.store_month?.visibility = View.GONE
                contentView?.store_today?.visibility = View.GONE
                contentView?.store_year?.visibility = View.GONE
                contentView?.store_holidays?.visibility = View.GONE
                // Always overwritten with the server date, even when a date was set before.
                date = DateUtil.serverDate

            }
        }
    }

    /**
     * Renders a month report response. A NODATA message only raises a toast. The refresh is still
     * finished and every section is still drawn from whatever data arrived.
     */
    override fun showMonthData(issue: MonthHomeBean) {
        if (issue.message.equals("NODATA")) {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show();
        }
        contentView?.month_store_refreshLayout.finishRefresh()
        // From here on, date follows the date returned in the response, replacing the one that was
        // requested.
        date = CommonUtils.StringToDate(issue.data?.date?.selectDate)
        CommonUtils.showOnclickStatus(contentView.month_btn1)
        showMonthPartData(issue)
        showMonthDeparmentChart(issue.data?.categoryPenetrationRate)
        // Uses the current todayType, which starts at 0.
        showMonthExcel(issue.data, todayType)
        // The month data is cached here. The third table is then drawn starting from index 0.
        monthData = issue.data
        showMonthExcelThreeTitle(issue.data)
        showMonthExcelThree(issue.data, 0)
        contentView?.month_horizontal_lv.visibility=View.VISIBLE

    }
}
