package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BusinessFormatsActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
    ExcelThreeAdapter.excelOnclicks, BusinessFormatsContract.View, TodayExcelTwoAdapter.excelOnclicks,
    ExcelTwoAdapter.excelOnclicks {

    private var infoType: Int = 0//0 有延交表格 1 今日实时表格 2 当月累计表格 3.三年表格 4.节日
    /**
     * Only 1 (year), 2 (month) and 3 (today) trigger a refresh in onDateSet. These numbers differ
     * from infoType, where today is 1.
     */
    private var timeType: Int = 0

    private var todayType: Int = 0 //今日三个表格的分类 0 店别 1 区域 2 部门

    private var mTodayShopJESort = UrlConstant.DESC
    private var mTodayShopKLSort = UrlConstant.DESC
    private var mTodayShopMLLSort = UrlConstant.DESC
    private var mTodayShopKCJESort = UrlConstant.DESC
    private var mTodayShopZZTSSort = UrlConstant.DESC

    private var mTodayAreaJESort = UrlConstant.DESC
    private var mTodayAreaKLSort = UrlConstant.DESC
    private var mTodayAreaMLLSort = UrlConstant.DESC
    private var mTodayAreaKCJESort = UrlConstant.DESC
    private var mTodayAreaZZTSSort = UrlConstant.DESC


    /**
     * The department group has no KL field, so it flips four fields while the shop and area groups
     * flip five.
     */
    private var mTodayDeparmentJESort = UrlConstant.DESC
    private var mTodayDeparmentMLLSort = UrlConstant.DESC
    private var mTodayDeparmentKCJESort = UrlConstant.DESC
    private var mTodayDeparmentZZTSSort = UrlConstant.DESC

    lateinit var contentView: View

    /**
     * Flips every sort field of the group picked by todayType, and sets the icon on view if one is
     * given. With a null view only the sort state changes. A todayType outside 0–2 changes
     * nothing.
     */
    fun ToadyshowSort(view: ImageView? = null) {
        when (todayType) {

            0 -> {

                // The icon is chosen from the state before the flip below, so paixub is shown as
                // the group moves from DESC to ASC.
                view?.setBackground(
                    if (mTodayShopJESort == UrlConstant.DESC)
                        resources.getDrawable(R.drawable.paixub)
                    else
                        resources.getDrawable(R.drawable.paixua)
                )

                // All fields of the group start at DESC and flip together here, so within this
                // method they stay equal and the JE field alone can decide the icon.
                mTodayShopJESort =
                    if (mTodayShopJESort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayShopKLSort =
                    if (mTodayShopKLSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayShopMLLSort =
                    if (mTodayShopMLLSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayShopKCJESort =
                    if (mTodayShopKCJESort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayShopZZTSSort =
                    if (mTodayShopZZTSSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC
            }
            1 -> {
                view?.setBackground(
                    if (mTodayAreaJESort == UrlConstant.DESC)
                        resources.getDrawable(R.drawable.paixub)
                    else
                        resources.getDrawable(R.drawable.paixua)
                )


                mTodayAreaJESort =
                    if (mTodayAreaJESort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayAreaKLSort =
                    if (mTodayAreaKLSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayAreaMLLSort =
                    if (mTodayAreaMLLSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayAreaKCJESort =
                    if (mTodayAreaKCJESort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayAreaZZTSSort =
                    if (mTodayAreaZZTSSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC


            }
            2 -> {
                view?.setBackground(
                    if (mTodayDeparmentJESort == UrlConstant.DESC)
                        resources.getDrawable(R.drawable.paixub)
                    else
                        resources.getDrawable(R.drawable.paixua)
                )

                mTodayDeparmentJESort =
                    if (mTodayDeparmentJESort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayDeparmentMLLSort =
                    if (mTodayDeparmentMLLSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayDeparmentKCJESort =
                    if (mTodayDeparmentKCJESort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC

                mTodayDeparmentZZTSSort =
                    if (mTodayDeparmentZZTSSort == UrlConstant.DESC)
                        UrlConstant.ASC
                    else
                        UrlConstant.DESC
            }
        }
    }


    /**
     * Ends the spinner on all four refresh layouts, since the failed request could have come from
     * any of them. Each cast is non-null, so a missing id, or contentView not yet set, throws
     * here.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
        (contentView.findViewById(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
        (contentView.findViewById(R.id.today_refreshLayout) as SmartRefreshLayout).finishRefresh()
        (contentView.findViewById(R.id.month_formats_refreshLayout) as SmartRefreshLayout).finishRefresh()
        (contentView.findViewById(R.id.year_formats_refreshLayout) as SmartRefreshLayout).finishRefresh()

        // Which section reacts depends on infoType. The safe calls let a missing section id be
        // skipped, unlike the casts above.
        if (infoType == 0) {
            contentView.findViewById<View>(R.id.formats_current)?.visibility = View.GONE
        } else if (infoType == 1) {
            contentView.findViewById<View>(R.id.formats_today)?.visibility = View.GONE
        } else if (infoType == 2) {
            contentView.findViewById<View>(R.id.formats_month)?.visibility = View.GONE
        } else if (infoType == 3) {
            contentView.findViewById<View>(R.id.formats_year)?.visibility = View.GONE
        } else if (infoType == 4) {
            contentView.findViewById<View>(R.id.formats_holidays)?.visibility = View.VISIBLE
        }
    }
    private var date: String? = null

    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {

        // The date is stored before autoRefresh so the refresh it starts can read the picked date.
        // With any other timeType the date is still stored, but nothing reloads.
        date = CommonUtils.getDateToString(millseconds)
        if (timeType == 1) {
            (contentView.findViewById(R.id.year_formats_refreshLayout) as SmartRefreshLayout).autoRefresh()
        } else if (timeType == 2) {
            (contentView.findViewById(R.id.month_formats_refreshLayout) as SmartRefreshLayout).autoRefresh()
        } else if (timeType == 3) {
            (contentView.findViewById(R.id.today_refreshLayout) as SmartRefreshLayout).autoRefresh()
        }
    }
}
