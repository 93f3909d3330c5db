package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import android.widget.ImageView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * A single click handler serves all four table adapters. The sort state lives here, not in the
 * adapters.
 */
class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks {

    private var timeType = 1//时间切换
    /**
     * This must be assigned before onDateSet runs. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView:View
    private var  type:Int=0
    private var  todayType:Int=0
    /**
     * Stays null until a date is picked in the time dialog.
     */
    private var date: String? = null

    // 当前排序状态
    private var mCurrentFormatSort: String = UrlConstant.DESC
    private var mCurrentAreaSort: String = UrlConstant.DESC
    private var mCurrentDeparmentSort: String = UrlConstant.DESC
    private var mCurrentFormatYSDCSort: String = UrlConstant.DESC
    private var mCurrentAreaYSDCSort: String = UrlConstant.DESC
    private var mCurrentDeparmentYSDCSort: String = UrlConstant.DESC
    private var mCurrentFormatKLSort: String = UrlConstant.DESC
    private var mCurrentAreaKLSort: String = UrlConstant.DESC

    // 日结单排序状态
    private var mTodayAreaJESort: String = UrlConstant.DESC
    private var mTodayAreaKLSort: String = UrlConstant.DESC
    private var mTodayAreaMLLSort: String = UrlConstant.DESC
    private var mTodayAreaKCJESort: String = UrlConstant.DESC
    private var mTodayAreaZZTSSort: String = UrlConstant.DESC
    private var mTodayFormatJESort: String = UrlConstant.DESC
    private var mTodayFormatKLSort: String = UrlConstant.DESC
    private var mTodayFormatMLLSort: String = UrlConstant.DESC
    private var mTodayFormatKCJESort: String = UrlConstant.DESC
    private var mTodayFormatZZTSSort: String = UrlConstant.DESC
    private var mTodayDeparmentJESort: String = UrlConstant.DESC
    private var mTodayDeparmentMLLSort: String = UrlConstant.DESC
    private var mTodayDeparmentKCJESort: String = UrlConstant.DESC
    private var mTodayDeparmentZZTSSort: String = UrlConstant.DESC


    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        // The date is stored before autoRefresh is called, so a refresh handler that reads date
        // gets the newly picked value.
        date = CommonUtils.getDateToString(millseconds)
        // timeType picks which refresh layout reloads: 1 is year, 2 is month and 3 is today. Any
        // other value stores the date without refreshing.
        if (timeType == 1) {
            contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).autoRefresh()
        } else if (timeType == 2) {
            contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).autoRefresh()
        } else if (timeType == 3) {
            contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
        }
    }

    /**
     * 进行升降序
     */
    fun showSort(view: ImageView?){
        // type selects the group of sort flags: 0 uses the Format flags, 1 the Area flags and 2
        // the Deparment flags. Any other value changes neither the icon nor any flag.
        when(type){
            0-> {
                // With a null view the flags still flip, so the sort order and the icon can drift
                // apart.
                if(view!=null)
                    // The icon is chosen from the flag before it flips. Starting from DESC, the
                    // first call shows paixub and leaves the flag at ASC.
                    view!!.background=
                        if(mCurrentFormatSort == UrlConstant.DESC)
                            resources.getDrawable(R.drawable.paixub)
                        else
                            resources.getDrawable(R.drawable.paixua)
                // The flags in one group always flip together, so they stay equal. All start at
                // DESC, so after one call every flag in the group is ASC.
                mCurrentFormatSort = if(mCurrentFormatSort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentFormatYSDCSort = if(mCurrentFormatYSDCSort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentFormatKLSort = if(mCurrentFormatKLSort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
            1-> {
                if(view!=null)
                    view!!.background=
                        if(mCurrentAreaSort == UrlConstant.DESC)
                            resources.getDrawable(R.drawable.paixub) else resources.getDrawable(R.drawable.paixua)
                mCurrentAreaSort =
                    if (mCurrentAreaSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentAreaYSDCSort =
                    if (mCurrentAreaYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentAreaKLSort =
                    if (mCurrentAreaKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
            2-> {
                if(view!=null)
                    view!!.background=
                        if(mCurrentDeparmentSort == UrlConstant.DESC)
                            resources.getDrawable(R.drawable.paixub) else resources.getDrawable(R.drawable.paixua)
                // This group has no KL flag, so only two flags flip here.
                mCurrentDeparmentSort =
                    if (mCurrentDeparmentSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mCurrentDeparmentYSDCSort =
                    if (mCurrentDeparmentYSDCSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
        }

    }
    /**
     * 进行日结单升降序
     */
    fun ToadyshowSort(view: ImageView?){
        // todayType works like type for the daily sheet: 0 is Area, 1 is Format and 2 is
        // Deparment. Other values do nothing.
        when(todayType){
            0-> {
                if(view!=null)
                    // As in showSort, the icon is chosen from the JE flag before the flags in its
                    // group flip.
                    view!!.background=
                        if(mTodayAreaJESort == UrlConstant.DESC)
                            resources.getDrawable(R.drawable.paixub)
                        else
                            resources.getDrawable(R.drawable.paixua)
                mTodayAreaJESort = if(mTodayAreaJESort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaKLSort = if(mTodayAreaKLSort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaMLLSort = if(mTodayAreaMLLSort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaKCJESort = if(mTodayAreaKCJESort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayAreaZZTSSort = if(mTodayAreaZZTSSort== UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
            1-> {
                if(view!=null)
                    view!!.background=
                        if(mTodayFormatJESort == UrlConstant.DESC)
                            resources.getDrawable(R.drawable.paixub) else resources.getDrawable(R.drawable.paixua)
                mTodayFormatJESort =
                    if (mTodayFormatJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormatKLSort =
                    if (mTodayFormatKLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormatMLLSort =
                    if (mTodayFormatMLLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormatKCJESort =
                    if (mTodayFormatKCJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayFormatZZTSSort =
                    if (mTodayFormatZZTSSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
            2-> {
                if(view!=null)
                    view!!.background=
                        if(mTodayDeparmentJESort == UrlConstant.DESC)
                            resources.getDrawable(R.drawable.paixub) else resources.getDrawable(R.drawable.paixua)
                // This group has no KL flag, so four flags flip here and five in the other two
                // groups.
                mTodayDeparmentJESort =
                    if (mTodayDeparmentJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayDeparmentMLLSort =
                    if (mTodayDeparmentMLLSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayDeparmentKCJESort =
                    if (mTodayDeparmentKCJESort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
                mTodayDeparmentZZTSSort =
                    if (mTodayDeparmentZZTSSort == UrlConstant.DESC) UrlConstant.ASC else UrlConstant.DESC
            }
        }

    }
}
