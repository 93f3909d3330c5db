package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BusinessFormatsActivity : BaseActivity() ,OnDateSetListener , BusinessBaseContract.View ,
    ExcelThreeAdapter.excelOnclicks , BusinessFormatsContract.View ,TodayExcelTwoAdapter.excelOnclicks , ExcelTwoAdapter.excelOnclicks{

    private var pageType: String? = null
    private var bucode :String? = null
    private var name : String? = null
    lateinit var  contentView: View
    private var date: String? = null
    private var infoType = 0
    private var position: Int? = null
    private var topBtnType: Int? = 0
    private var hoildayData :List<FestivalMainKpiDataVO>? = null
    private var mLoginInId: String? = ""
    private var locationDatas: java.util.ArrayList<ExcelTwoBean>? = ArrayList()
    override fun showuserLogIn(issue: BaseBean?) {
        val data = issue?.data
        mLoginInId = data?.id
    }

    override fun onPause() {
        // This sends the id from showuserLogIn. It is still "" if that response has not arrived by
        // the time of the pause.
        mBasePresenter.userLogOut(mLoginInId)
        super.onPause()
    }

    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_current_formats, null)
        date = this@BusinessFormatsActivity.intent?.getStringExtra("date")
        pageType = intent?.getStringExtra("from")
        // Only dashed dates are converted, so a date already in the other form is kept as is.
        if (date != null && date!!.indexOf("-") != -1) {
            date = CommonUtils.StringToDate(date)
        }
        // 1: a date was given, 2: month, 3: year, 4: holidays
        infoType = if (date != null) {
            1
        } else {
            0
        }
        // A null "from" matches none of these checks, so infoType stays at its date-based value.
        if (pageType.equals("month", ignoreCase = false)) {
            infoType = 2
        }
        if (pageType.equals("year", ignoreCase = false)) {
            infoType = 3
        }

        if (pageType.equals("holidays", ignoreCase = false)) {
            infoType = 4
        }
        // A missing "intentType" extra reads as 0, which takes the list branch below.
        topBtnType = intent?.getIntExtra("intentType", 0)
        if (topBtnType == 0) {
            // With intentType 0 the caller must pass "data". Casting a missing extra to this
            // non-null list type throws.
            locationDatas =
                intent?.getSerializableExtra("data") as java.util.ArrayList<ExcelTwoBean>
            position = intent?.getIntExtra("position",0)
            bucode = intent?.getStringExtra("bucode")
            name = intent?.getStringExtra("name")
        }

        // The top buttons show only when a non-zero intentType was passed.
        contentView.findViewById<LinearLayout>(R.id.top_btn).visibility =
            if (topBtnType == 0) View.GONE else View.VISIBLE
        // This runs after infoType and the extras are set, because the load depends on them.
        initData(infoType)
        initListener()
        return contentView
    }


    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_name_tv.text = Constants.formatThree
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }




    /**
     * Every sort direction starts as descending.
     */
    var mTodayShopJESort: String = UrlConstant.DESC
    var mTodayShopKLSort: String = UrlConstant.DESC
    var mTodayShopMLLSort: String = UrlConstant.DESC
    var mTodayShopKCJESort: String = UrlConstant.DESC
    var mTodayShopZZTSSort: String = UrlConstant.DESC

    var mTodayDeparmentJESort: String = UrlConstant.DESC
    var mTodayDeparmentMLLSort: String = UrlConstant.DESC
    var mTodayDeparmentKCJESort: String = UrlConstant.DESC
    var mTodayDeparmentZZTSSort: String = UrlConstant.DESC

    val mHeadListTouchLinstener :View.OnTouchListener
        get

    val mHeadListTouchLinstener2 :View.OnTouchListener
        get

    val mTodayHeadListTouchLinstener :View.OnTouchListener
        get

    val mYearHeadListTouchLinstener :View.OnTouchListener
        get

    val mMonthHeadListTouchLinstener :View.OnTouchListener
        get

    override fun showHoildaysData(issue: HomeListBean) {
        // message must not be null here. On "NODATA" the toast shows, but the refresh still
        // finishes and the list is still rebound.
        if(issue.message!!.equals("NODATA")){
            val toast = Toast.makeText(this@BusinessFormatsActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }

        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).finishRefresh()
        mHoildayAdapter.setData(issue.data.festivalMainKpiDataVOList);
        var  listView = contentView.findViewById<MyListView>(R.id.hoildays_listviews)
        listView?.adapter = mHoildayAdapter
        hoildayData = issue.data.festivalMainKpiDataVOList
    }
}
