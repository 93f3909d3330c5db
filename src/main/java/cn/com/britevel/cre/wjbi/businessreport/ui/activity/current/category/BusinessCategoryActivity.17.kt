package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// Handles error display, date selection and refresh, the visibility of category views, and the
// sort state of the today-area and today-format columns.
class BusinessCategoryActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View
                                        , BusinessCategoryContract.View {

    lateinit var contentView: View
    private var infoType: Int = 0

    private var date: String? = null
    private var timeType = 0

    // These lateinit fields must be assigned before ToadyshowSort runs, or reading them throws.
    lateinit var mTodayAreaJESort: String
    lateinit var mTodayAreaKLSort: String
    lateinit var mTodayAreaMLLSort: String
    lateinit var mTodayAreaKCJESort: String
    lateinit var mTodayAreaZZTSSort: String

    private var todayType: Int = 0

    lateinit var mTodayFormatJESort: String
    lateinit var mTodayFormaKLSort: String
    lateinit var mTodayFormaMLLSort: String
    lateinit var mTodayFormaKCJESort: String
    lateinit var mTodayFormaZZTSSort: String

    // All four refresh layouts are finished whichever one started the load, so no spinner is left
    // running. These lookups have no null check, so a layout missing from contentView throws here.
    override fun showError(errorMsg: String, errorCode: Int) {
        val toast = Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT)
        toast.show()
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.month_category_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.year_category_refreshLayout).finishRefresh()
        // Only the section for the current infoType is hidden. Values outside 0 to 3 hide none.
        if (infoType == 0) {
            contentView.findViewById<View>(R.id.category_current)?.visibility = View.GONE
        }else if (infoType == 1) {
            contentView.findViewById<View>(R.id.category_today)?.visibility = View.GONE
        }else if (infoType == 2) {
            contentView.findViewById<View>(R.id.category_month)?.visibility = View.GONE
        }else if (infoType == 3) {
            contentView.findViewById<View>(R.id.category_year)?.visibility = View.GONE
        }
    }

    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        // The date is stored before autoRefresh is triggered, so the refresh can read the new
        // value.
        date = CommonUtils.getDateToString(millseconds)
        // A timeType of 1, 2 or 3 refreshes the year, month or today list. Any other value keeps
        // the date without refreshing.
        if (timeType == 1){
            contentView.findViewById<SmartRefreshLayout>(R.id.year_category_refreshLayout).autoRefresh()
        }else if (timeType == 2){
            contentView.findViewById<SmartRefreshLayout>(R.id.month_category_refreshLayout).autoRefresh()
        }else if (timeType == 3){
            contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
        }
    }

    // Icon follows the sort order before the toggle. DESC shows paixub, and anything else shows
    // paixua. All five column orders of the selected table then flip together, so they stay in
    // step. Any todayType other than 0 or 1 changes nothing.
    fun ToadyshowSort(view: ImageView?) {
        when {
            todayType == 0 -> {
                view?.background = if (mTodayAreaJESort == UrlConstant.DESC) resources.getDrawable(R.drawable.paixub) else resources.getDrawable(R.drawable.paixua)
                mTodayAreaJESort = if (mTodayAreaJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaKLSort = if (mTodayAreaKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaMLLSort = if (mTodayAreaMLLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaKCJESort = if (mTodayAreaKCJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaZZTSSort = if (mTodayAreaZZTSSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
            todayType == 1 -> {
                view?.background = if (mTodayFormatJESort == UrlConstant.DESC) resources.getDrawable(R.drawable.paixub) else resources.getDrawable(R.drawable.paixua)
                mTodayFormatJESort = if (mTodayFormatJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormaKLSort = if (mTodayFormaKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormaMLLSort = if (mTodayFormaMLLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormaKCJESort = if (mTodayFormaKCJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormaZZTSSort = if (mTodayFormaZZTSSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
            else -> { }
        }
    }

}
