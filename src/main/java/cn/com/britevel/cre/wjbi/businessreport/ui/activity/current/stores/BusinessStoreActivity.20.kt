package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Serves as the view for both contracts and as the date picker's callback, so results, errors and
 * picked dates all land in this one screen.
 */
class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {

    private var timeType: Int = 0
    private var infoType = 0

    private lateinit var mCurrentDeparmentSort: String
    private lateinit var mCurrentDeparmentYSDCSort: String
    private lateinit var mCurrentDeparmentSecondSort: String
    private lateinit var mCurrentDeparmentYSDCSecondSort: String

    private lateinit var mTodayFormatJESort: String
    private lateinit var mTodayFormatMLLSort: String
    private lateinit var mTodayFormatKCJESort: String
    private lateinit var mTodayFormatZZTSSort: String

    private lateinit var mTodayFormatJESecondSort: String
    private lateinit var mTodayFormatMLLSecondSort: String
    private lateinit var mTodayFormatKCJESecondSort: String
    private lateinit var mTodayFormatZZTSSecondSort: String

    lateinit var contentView: View

    /**
     * Stays null until a date is picked in onDateSet.
     */
    private var date: String? = null
    private var hoildayData: List<FestivalMainKpiDataVO>? = null

    /**
     * Every refresh layout is finished because the failing request isn't tracked; finishing an
     * idle one is harmless. The section whose visibility changes is chosen by infoType.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.current_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.month_store_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.year_store_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).finishRefresh()
        Toast.makeText(this, errorMsg, Toast.LENGTH_LONG).show()
        if (infoType == 0) {

            contentView.findViewById<View>(R.id.store_current)?.visibility = View.GONE
        } else if (infoType == 1) {
            contentView.findViewById<View>(R.id.store_today)?.visibility = View.GONE
        } else if (infoType == 2) {
            contentView.findViewById<View>(R.id.store_month)?.visibility = View.GONE
        } else if (infoType == 3) {
            contentView.findViewById<View>(R.id.store_year)?.visibility = View.GONE
        } else if (infoType == 4) {
            contentView.findViewById<View>(R.id.store_holidays)?.visibility = View.VISIBLE
        } else if (infoType == 5) {
            contentView.findViewById<View>(R.id.new_store)?.visibility = View.GONE
        }
    }

    /**
     * The date is stored before autoRefresh so the triggered refresh sees it. A timeType other
     * than 1, 2 or 3 stores the date without refreshing.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {

        date = CommonUtils.getDateToString(millseconds)
        if (timeType == 1) {
            contentView.findViewById<SmartRefreshLayout>(R.id.year_store_refreshLayout).autoRefresh()
        } else if (timeType == 2) {
            contentView.findViewById<SmartRefreshLayout>(R.id.month_store_refreshLayout).autoRefresh()
        } else if (timeType == 3) {
            contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
        }
    }


    /**
     * The lateinit sort fields must be assigned before any sort toggle runs, or reading them
     * throws UninitializedPropertyAccessException.
     */
    fun showSort(view: ImageView?) {
        // The icon reflects the order before the flip: DESC shows paixub, then the field becomes
        // ASC.
        if (view != null) {
            view.background = resources.getDrawable(if (mCurrentDeparmentSort == UrlConstant.DESC) R.drawable.paixub else R.drawable.paixua)
        }
        // Any value other than DESC flips to DESC. The paired fields flip separately, so they stay
        // in step only if they start equal.
        mCurrentDeparmentSort = if (mCurrentDeparmentSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mCurrentDeparmentYSDCSort = if (mCurrentDeparmentYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
    }

    fun showSecondSort(view: ImageView?) {
        if (view != null) {
            view.background = resources.getDrawable(if (mCurrentDeparmentSecondSort == UrlConstant.DESC) R.drawable.paixub else R.drawable.paixua)
        }
        mCurrentDeparmentSecondSort = if (mCurrentDeparmentSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mCurrentDeparmentYSDCSecondSort = if (mCurrentDeparmentYSDCSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
    }



    fun ToadyshowSort(view: ImageView?) {
        if (view != null) {
            view.background = resources.getDrawable(if (mTodayFormatJESort == UrlConstant.DESC) R.drawable.paixub else R.drawable.paixua)
        }
        // All four today sort fields flip together, but only the JE field drives the icon.
        mTodayFormatJESort = if (mTodayFormatJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mTodayFormatMLLSort = if (mTodayFormatMLLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mTodayFormatKCJESort = if (mTodayFormatKCJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mTodayFormatZZTSSort = if (mTodayFormatZZTSSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
    }

    fun ToadySecondshowSort(view: ImageView?) {
        if (view != null) {
            view.background = resources.getDrawable(if (mTodayFormatJESecondSort == UrlConstant.DESC) R.drawable.paixub else R.drawable.paixua)
        }
        mTodayFormatJESecondSort = if (mTodayFormatJESecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mTodayFormatMLLSecondSort = if (mTodayFormatMLLSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mTodayFormatKCJESecondSort = if (mTodayFormatKCJESecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
        mTodayFormatZZTSSecondSort = if (mTodayFormatZZTSSecondSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
    }


    override fun showHoildaysData(issue: HomeListBean) {
        // A NODATA message only adds a toast; the list below is still rebuilt from issue.data.
        if(issue.message=="NODATA")
        {
            var toast=  Toast.makeText(this,"数据暂无生成，请稍后",Toast.LENGTH_SHORT)
            toast.show()
        }
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).finishRefresh()
        getMHoildayAdapter().setData(issue.data.festivalMainKpiDataVOList)
        contentView.findViewById<MyListView>(R.id.hoildays_listviews)?.adapter = getMHoildayAdapter()
        // Keeps the same list the adapter was given.
        hoildayData = issue.data.festivalMainKpiDataVOList

    }


}
