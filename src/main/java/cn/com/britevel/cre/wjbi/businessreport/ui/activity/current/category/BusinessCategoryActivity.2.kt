package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area.HorizontalListViewAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import java.util.ArrayList

class BusinessCategoryActivity : BaseActivity(), BusinessBaseContract.View,
        BusinessCategoryContract.View,OnDateSetListener {

    override fun showuserLogIn(issue: BaseBean?) {
        // A null issue or data clears any earlier id, so a later onPause sends null.
        mLoginInId = issue?.data?.id
    }

    override fun onPause() {
        // The logout call comes before super.onPause(). mLoginInId may still be null if
        // showuserLogIn has not delivered an id.
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }

    lateinit var contentView: View

    /**
     * 日期选择
     */
    var dateDialog: ScreeningDateDialog? = null

    /**
     * 日期选择
     */
    var monthDateDialog: ScreeningDateDialog? = null

    /**
     * 日期选择
     */
    var yearDateDialog: ScreeningDateDialog? = null

    var mDialogDay: TimePickerDialog? = null//日期选择器对象
    var mDialogMonth: TimePickerDialog? = null//日期选择器对象
    var mDialogYear: TimePickerDialog? = null//日期选择器对象

    var datas: HomeData? = null
    var yearData: MonthHomeData? = null
    var monthData: MonthHomeData? = null
    var todayData: TodayHomeData? = null
    var locationDatas : ArrayList<ExcelTwoBean>? = null

    var chooseid: String? = null
    var bucode: String? = null
    var name: String? = null
    var position: Int? = null
    var categoryLv2Code: String? = null
    var timeType: Int = 0

    var mHorizontalListViewAdapter: HorizontalListViewAdapter? =
            null
    var date: String? = null

    var mCurrentAreaSort: String
    var mCurrentAreaYSDCSort: String
    var mCurrentAreaKLSort: String
    var mCurrentAreaSecondSort: String
    var mCurrentAreaYSDCSecondSort: String
    var mCurrentAreaKLSecondSort: String
    var mCurrentFormatSort: String
    var mCurrentFormatYSDCSort: String
    var mCurrentFormatKLSort: String
    var mCurrentFormatSecondSort: String
    var mCurrentFormatYSDCSecondSort: String
    var mCurrentFormatKLSecondSort: String

    //登录id
    var mLoginInId: String? = null

    /**
     * 获取类型
     */
    var type: Int = 0
    /**
     * 日报、月报、年报
     */
    var infoType: Int = 0
    var choosePositon: Int = 0
    var pageType: String? = null
    var todayAreaView: View? = null
    var todayFormatsView: View? = null
    var sdxslineView: View? = null

    var todayType : Int = 0
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_current_category, null)
        date = intent?.getStringExtra("date")
        pageType = intent?.getStringExtra("from")

        // 带“-”的日期先转换格式
        if (date != null) {
            // Only dates containing "-" go through CommonUtils.StringToDate; dates without one are
            // kept as given.
            if (date!!.indexOf("-") != -1) {
                date = CommonUtils.StringToDate(date)
            }
        }

        // Order matters: a date gives daily mode 1, no date gives 0. The "month" and "year" checks
        // below run later and override either value, even when a date is present.
        infoType = if (date != null) 1 else 0
        // String?.equals handles a null pageType and returns false, so a missing "from" extra
        // leaves infoType at 0 or 1.
        if (pageType.equals("month")) {
            infoType = 2
        }
        if (pageType.equals("year")) {
            infoType = 3
        }

        // infoType must be fully resolved before this call, because initData receives it as an
        // argument.
        initData(infoType)
        initListener()
        return contentView
    }

    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_name_tv.text = "品类"
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }


    val mHeadListTouchLinstener: View.OnTouchListener
    val mHeadListTouchLinstener2: View.OnTouchListener
    val mTodayHeadListTouchLinstener: View.OnTouchListener
    val mYearHeadListTouchLinstener: View.OnTouchListener
    val mMonthHeadListTouchLinstener: View.OnTouchListener
}
