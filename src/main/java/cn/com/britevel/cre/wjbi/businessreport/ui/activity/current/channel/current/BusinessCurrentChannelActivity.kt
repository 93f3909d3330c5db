package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelData
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayChannelExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.manager.SPManager

import com.britevel.crv.mc.ui.activity.main.BusinessCurrentChannelContract
import com.britevel.crv.mc.ui.activity.mainimportimport.BusinessCurrentChannelPresenter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zftlive.android.library.widget.ObserverHScrollViewIntercept

import java.util.ArrayList

class BusinessCurrentChannelActivity : BaseActivity(),BusinessCurrentChannelContract.View, OnDateSetListener,TodayChannelExcelAdapter.excelOnclicks{
    var date: String?=null
    var bucode : String?=null
    internal lateinit var contentView :View
    var bizView : View?=null
    var datas : ChannelData?=null
    var name : String?=null
    var shopListDatas: ArrayList<ExcelTwoBean>?= ArrayList()
    var isCurrent: String?=null
    var mDialogDay: TimePickerDialog? = null

    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        // The picked date replaces the one from the intent. Only the daily branch of the refresh
        // listener reads it.
        date = CommonUtils.getDateToString(millseconds)
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).autoRefresh()
    }

    val mPresenter: BusinessCurrentChannelPresenter by lazy { BusinessCurrentChannelPresenter() }

    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_current_channel, null)
        initData()
        initListener()
        return contentView
    }

    fun initData(){
        bucode = intent?.getStringExtra("bucode")
        isCurrent = intent?.getStringExtra("isCurrent")
        name = intent?.getStringExtra("name")
        date = intent?.getStringExtra("date")
        contentView.findViewById<TextView>(R.id.avatar_btn).text = name
        // The request itself is sent by the refresh listener attached in initListener, which runs
        // after this method.
        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).autoRefresh()
        // Only the exact value "0" selects real-time mode. Any other value, including a missing
        // extra, falls through to the daily report.
        if(isCurrent == "0"){
            contentView.findViewById<View>(R.id.today_part1).visibility= View.GONE
            contentView.findViewById<View>(R.id.current_part1).visibility= View.VISIBLE
            title_name_tv.text="实时-销售渠道-整体"
        }else{
            contentView.findViewById<View>(R.id.today_part1).visibility= View.VISIBLE
            contentView.findViewById<View>(R.id.current_part1).visibility= View.GONE
            title_name_tv.text="日报-销售渠道-整体"
        }

    }

    fun initListener(){
        contentView.findViewById<TextView>(R.id.today_year)?.setOnClickListener {
            // The dialog is built once, on the first tap, and reused after that.
            if (mDialogDay == null) {
                mDialogDay = TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setThemeColor(resources.getColor(R.color.main_color))
                        .setWheelItemTextSize(18)
                        .setTitleStringId("选择时间")
                        .build()
            }
            mDialogDay?.show(supportFragmentManager, "day")
        }

        contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // This branch must match the one in initData. Real-time requests send no date,
                // while daily requests use the date field.
                if(isCurrent == "0"){
                    val user = SPManager.getInstance().getUser()
                    mPresenter.requestData(bucode, user)
                }else{
                    val user = SPManager.getInstance().getUser()
                    mPresenter.requestTodayData(bucode, user,date)
                }

            }
        })

        contentView.findViewById<TextView>(R.id.today_button_one)?.setOnClickListener {
            showType(0)
        }

        contentView.findViewById<TextView>(R.id.today_button_two)?.setOnClickListener {
            showType(1)
        }

        contentView.findViewById<TextView>(R.id.channel_button_one)?.setOnClickListener {
            showTypeTwo(0)
        }

        contentView.findViewById<TextView>(R.id.channel_button_two)?.setOnClickListener {
            showTypeTwo(1)
        }

        contentView.findViewById<TextView>(R.id.channel_button_three)?.setOnClickListener {
            showTypeTwo(2)
        }

    }




    /**
     * The first access must come after initContentView, or reading the lateinit contentView
     * throws.
     */
    val mTodayAdapter: TodayChannelExcelAdapter by lazy {
        TodayChannelExcelAdapter(this, contentView.findViewById<View>(R.id.today_channel_head2) as RelativeLayout)
    }

    //设置同步滑动
    val mHeadListTouchLinstener =View.OnTouchListener  { v, event ->
        var todayview = contentView.findViewById<View>(R.id.today_channel_head2)
        var todayScroll = todayview.findViewById<ObserverHScrollViewIntercept>(R.id.channel_scroollContainter)
        // The touch is forwarded to the header's scroll view so the header scrolls with the list.
        // Returning false leaves the touched view to handle the event as well.
        todayScroll.onTouchEvent(event)
        false
    }
    val mThreeHeadListTouchLinstener =View.OnTouchListener  { v, event ->
        var todayview = contentView.findViewById<View>(R.id.today_channel_head3)
        var todayScroll = todayview.findViewById<ObserverHScrollViewIntercept>(R.id.channel2_scroollContainter)
        todayScroll.onTouchEvent(event)
        false
    }

    /**
     * This runs during construction, before onCreate. It comes after the lazy delegate for
     * mPresenter because initializers run in declaration order, so the presenter exists here.
     * Moved above that property, the delegate would still be null.
     */
    init {
        mPresenter.attachView(this)
    }
}
