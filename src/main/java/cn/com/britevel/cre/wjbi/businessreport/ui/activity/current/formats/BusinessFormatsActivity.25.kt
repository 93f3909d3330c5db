package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.os.Build
import android.support.annotation.RequiresApi
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import com.alibaba.fastjson.JSONArray
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * One screen for a business type's report panels: current, today, month, year and holiday. All
 * panels live inside contentView, and it receives both the presenter's contract callbacks and the
 * row clicks of the three Excel adapters.
 */
class BusinessFormatsActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
        ExcelThreeAdapter.excelOnclicks, BusinessFormatsContract.View, TodayExcelTwoAdapter.excelOnclicks,
        ExcelTwoAdapter.excelOnclicks {


    val mPresenter = BusinessFormatsPresenter(mContext)

    var bucode: String? = null

    /**
     * When not null, this is parsed with toInt and used instead of position to pick the entry in
     * locationDatas. It must hold a decimal integer.
     */
    var chooseid: String? = null

    internal lateinit var contentView: View

    var datas: HomeData? = null

    /**
     * Shared by every request here. It is set from the date pickers, a holiday row, or the
     * AUTHLEVEL date when the day panel refreshes with none set.
     */
    var date: String? = null

    var hoildayData: List<FestivalMainKpiDataVO>? = null

    var mDialogDay: TimePickerDialog? = null //业态日期选择（日）

    var mDialogMonth: TimePickerDialog? = null

    var mDialogYear: TimePickerDialog? = null

    var monthData: MonthHomeData? = null

    /**
     * Fallback index into locationDatas when chooseid is null. It must be set before any refresh
     * or date pick, or position!! throws.
     */
    var position: Int? = null

    var todayData: TodayHomeData? = null

    var yearData: MonthHomeData? = null

    /**
     * The entry picked by chooseid or position supplies the bizType sent with every format
     * request.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()

     //设置各视图的点击、刷新和滚动监听
     @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun initListener(){
        //点击头像显示弹出框
        contentView.findViewById<RelativeLayout>(R.id.hoildays_avatar_layout).setOnClickListener {
            // The popup is anchored to bodyView looked up on the activity, not on contentView, and
            // is centred with no offset.
            popupwindowFormat.showAtLocation(this.findViewById(R.id.bodyView), Gravity.CENTER, 0, 0)
        }

        contentView.findViewById<MyListView>(R.id.hoildays_listviews)?.setOnItemClickListener(object : AdapterView.OnItemClickListener{
            override fun onItemClick(p0: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                // Only stores the date; nothing is requested here, and the next holiday
                // pull-to-refresh uses it. The current date is kept when AUTHLEVEL's date is the
                // bigger one. Otherwise the tapped row's fullDate is converted and stored.
                date = if(CommonUtils.isDate2Bigger(Constant.AUTHLEVEL.date, hoildayData?.get(pos)?.date?.fullDate)) date else CommonUtils.StringToDate(hoildayData?.get(pos)?.date?.fullDate)
            }
        })

        //下拉刷新
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The holiday reload is driven by date plus the area, shop and category codes. It
                // does not depend on the selected business type.
                mPresenter.requestHoildaysData(bucode, SPManager.getInstance().user, date, areaCode, shopCode, categoryCode)
            }
        })

        //当前概览中 今日概览模块点击切换排序
        contentView.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img))
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            // Sorts the rows currently shown for the selected grouping. todayType 0 uses the
            // areaLevel2Table entry at choosePositon, 1 uses areaTable and 2 uses categoryTable.
            // The ?. calls only guard null, so choosePositon must still be inside areaLevel2Table
            // when todayType is 0. The third argument is the current sort state of that grouping
            // and column.
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) todayData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) todayData?.areaTable?.body else todayData?.categoryTable?.body).toString(),
                    UrlConstant.INVENTORYDAYSOFTUNRNOVER,   //按库存周转天数  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopZZTSSort else if(todayType == 1) mTodayAreaZZTSSort else mTodayDeparmentZZTSSort
            )
        }

        //本月概览中 本月概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img))
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            // Reads todayType, which the today and year panels also set. So the month table sorted
            // here follows whichever grouping was picked last on any of the three panels.
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) monthData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) monthData?.areaTable?.body else monthData?.categoryTable?.body).toString(),
                    UrlConstant.INVENTORYDAYSOFTUNRNOVER,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopZZTSSort else if(todayType == 1) mTodayAreaZZTSSort else mTodayDeparmentZZTSSort
            )
        }

        //年度概览中 年度概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img))
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) yearData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) yearData?.areaTable?.body else yearData?.categoryTable?.body).toString(),
                    UrlConstant.INVENTORYDAYSOFTUNRNOVER,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopZZTSSort else if(todayType == 1) mTodayAreaZZTSSort else mTodayDeparmentZZTSSort
            )
        }

        //当前概览中 今日概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img))
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) todayData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) todayData?.areaTable?.body else todayData?.categoryTable?.body).toString(),
                    UrlConstant.NETINVENTORY,   //按净库存金额  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopKCJESort else if(todayType == 1) mTodayAreaKCJESort else mTodayDeparmentKCJESort
            )
        }

        //本月概览中 本月概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img))
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) monthData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) monthData?.areaTable?.body else monthData?.categoryTable?.body).toString(),
                    UrlConstant.NETINVENTORY,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopKCJESort else if(todayType == 1) mTodayAreaKCJESort else mTodayDeparmentKCJESort
            )
        }

        //年度概览中 年度概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img))
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) yearData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) yearData?.areaTable?.body else yearData?.categoryTable?.body).toString(),
                    UrlConstant.NETINVENTORY,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopKCJESort else if(todayType == 1) mTodayAreaKCJESort else mTodayDeparmentKCJESort
            )
        }

        //当前概览中 今日概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img))
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) todayData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) todayData?.areaTable?.body else todayData?.categoryTable?.body).toString(),
                    UrlConstant.GROSSPROFITRATE,   //按毛利率  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopMLLSort else if(todayType == 1) mTodayAreaMLLSort else mTodayDeparmentMLLSort
            )
        }

        //本月概览中 本月概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img))
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) monthData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) monthData?.areaTable?.body else monthData?.categoryTable?.body).toString(),
                    UrlConstant.GROSSPROFITRATE,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopMLLSort else if(todayType == 1) mTodayAreaMLLSort else mTodayDeparmentMLLSort
            )
        }

        //年度概览中 年度概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img))
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) yearData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) yearData?.areaTable?.body else yearData?.categoryTable?.body).toString(),
                    UrlConstant.GROSSPROFITRATE,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopMLLSort else if(todayType == 1) mTodayAreaMLLSort else mTodayDeparmentMLLSort
            )
        }

        //当前概览中 今日概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs))
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            // Passenger flow has no department sort state, so grouping 2 passes an empty string.
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) todayData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) todayData?.areaTable?.body else todayData?.categoryTable?.body).toString(),
                    UrlConstant.PASSENGERFLOW,   //按客流  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopKLSort else if(todayType == 1) mTodayAreaKLSort else ""
            )
        }

        //本月概览中 本月概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs))
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) monthData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) monthData?.areaTable?.body else monthData?.categoryTable?.body).toString(),
                    UrlConstant.PASSENGERFLOW,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopKLSort else if(todayType == 1) mTodayAreaKLSort else ""
            )
        }

        //年度概览中 年度概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs))
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) yearData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) yearData?.areaTable?.body else yearData?.categoryTable?.body).toString(),
                    UrlConstant.PASSENGERFLOW,    //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopKLSort else if(todayType == 1) mTodayAreaKLSort else ""
            )
        }

        //当前概览中 今日概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img))
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            // Shop rows (todayType 0) sort by SALESAMOUNT; area and department rows sort by
            // NETSALES.
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) todayData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) todayData?.areaTable?.body else todayData?.categoryTable?.body).toString(),
                    if(todayType == 0)  UrlConstant.SALESAMOUNT else UrlConstant.NETSALES,   //按销售金额  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopJESort else if(todayType == 1) mTodayAreaJESort else mTodayDeparmentJESort
            )
        }

        //本月概览中 本月概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img))
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) monthData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) monthData?.areaTable?.body else monthData?.categoryTable?.body).toString(),
                    if(todayType == 0)  UrlConstant.SALESAMOUNT else UrlConstant.NETSALES,  //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopJESort else if(todayType == 1) mTodayAreaJESort else mTodayDeparmentJESort
            )
        }

        //年度概览中 年度概览模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener {
            ToadyshowSort(contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img))
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(todayType == 0) yearData?.areaLevel2Table?.get(choosePositon)?.data?.body else if(todayType == 1) yearData?.areaTable?.body else yearData?.categoryTable?.body).toString(),
                    if(todayType == 0)  UrlConstant.SALESAMOUNT else UrlConstant.NETSALES, //排序条件  0门店 1大区 2部门
                    if(todayType == 0) mTodayShopJESort else if(todayType == 1) mTodayAreaJESort else mTodayDeparmentJESort
            )
        }

        //当前概览中区域经营汇总模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener {    //销售金额
            showSort(contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img))
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            // The current panel uses its own type field with its own mapping: 0 area (areaTable),
            // 1 shop (areaLevel2Table at choosePositon), 2 department (categoryTable).
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(type == 0) datas?.areaTable?.body else if(type == 1) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.categoryTable?.body).toString(),    //0大区 1门店 2部门
                    UrlConstant.SALESAMOUNT,
                    if(type == 0) mCurrentAreaSort else if(type == 1) mCurrentShopSort else mCurrentDeparmentSort
            )
        }

        //当前概览中区域经营汇总模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener {    //预算达成
            showSort(contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img))
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(type == 0) datas?.areaTable?.body else if(type == 1) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.categoryTable?.body).toString(),    //0大区 1门店 2部门
                    UrlConstant.BUDGETRACHED,
                    if(type == 0) mCurrentAreaYSDCSort else if(type == 1) mCurrentShopYSDCSort else mCurrentDeparmentYSDCSort
            )
        }

        //当前概览中区域经营汇总模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView3)?.setOnClickListener { //客流
            showSort(contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img))
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            // Passenger flow has no department sort state here, so type 2 passes an empty string.
            mPresenter.sortByOneCond(
                    JSONArray.toJSON(if(type == 0) datas?.areaTable?.body else if(type == 1) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.categoryTable?.body).toString(),    //0大区 1门店 2部门
                    UrlConstant.PASSENGERFLOW,
                    if(type == 0) mCurrentAreaKLSort else if(type == 1) mCurrentShopKLSort else ""
            )
        }

        //当前概览中品类经营汇总模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener { //销售金额
            showSecondSort(contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img))
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.kl_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            // The second-level table uses the areaLevel2Table entry at choosePositon for both type
            // 0 and type 1. Type 2 uses categoryLevel2Table at the same index. Type 1 shares
            // mCurrentShopSort with the first-level shop sort, so both tables read the same state.
            mPresenter.sortBySecondCond(
                    JSONArray.toJSON(if(type == 0) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else if(type == 1) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.categoryLevel2Table?.get(choosePositon)?.data?.body).toString(),    //0大区 1门店 2部门
                    UrlConstant.SALESAMOUNT,
                    if(type == 0) mCurrentAreaSecondSort else if(type == 1) mCurrentShopSort else mCurrentDeparmentSecondSort
            )
        }

        //当前概览中品类经营汇总模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener { //预算达成
            showSecondSort(contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img))
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.kl_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortBySecondCond(
                    JSONArray.toJSON(if(type == 0) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else if(type == 1) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.categoryLevel2Table?.get(choosePositon)?.data?.body).toString(),    //0大区 1门店 2部门
                    UrlConstant.BUDGETRACHED,
                    if(type == 0) mCurrentAreaYSDCSecondSort else if(type == 1) mCurrentShopYSDCSort else mCurrentDeparmentYSDCSecondSort
            )
        }

        //当前概览中品类经营汇总模块点击切换排序
        contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView3)?.setOnClickListener { //客流
            showSecondSort(contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.kl_img))
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.formats_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortBySecondCond(
                    JSONArray.toJSON(if(type == 0) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else if(type == 1) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.categoryLevel2Table?.get(choosePositon)?.data?.body).toString(),    //0大区 1门店 2部门
                    UrlConstant.PASSENGERFLOW,
                    if(type == 0) mCurrentAreaKLSecondSort else if(type == 1) mCurrentShopKLSort else ""
            )
        }


        //年度概览 回到顶部
        contentView?.findViewById<Button>(R.id.year_formats_top).setOnClickListener {
            contentView?.findViewById<ObservableScrollView>(R.id.year_formats_scrollView_content)?.smoothScrollTo(0, 0);
        }

        //滚动超过400时显示回到顶部按钮
        contentView?.findViewById<ObservableScrollView>(R.id.year_formats_scrollView_content).setScrollListener(object : ObservableScrollView.ScrollListener{
            override fun scrollOritention(oritention: Int) {
                // Shows the button only when the value reported by scrollOritention is strictly
                // greater than 400; 400 itself hides it.
                contentView?.findViewById<Button>(R.id.year_formats_top).visibility =
                        if (oritention > 400) View.VISIBLE else View.GONE;
            }

        })

        //点击头像显示弹出框
        contentView?.findViewById<RelativeLayout>(R.id.year_formats_avatar_layout).setOnClickListener {
            popupwindowFormat.showAtLocation(this.findViewById(R.id.bodyView), Gravity.CENTER, 0, 0)
        }

        //选择年度时间
        contentView?.findViewById<RelativeLayout>(R.id.year_choose_time).setOnClickListener {

            // Each dialog is built once on first tap and reused. All three use YEAR_MONTH_DAY, so
            // a full date comes back even for the year and month panels.
            if (mDialogYear == null) {
                //日
                mDialogYear = TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setThemeColor(resources.getColor(R.color.main_color))
                        .setWheelItemTextSize(18)
                        .setTitleStringId(Constants.time)
                        .build()
            }

            // Must be set before show(). onDateSet has no other way to know which panel's request
            // to send.
            timeType = 1
            mDialogYear?.show(supportFragmentManager, "year")

        }


        // Shop grouping (todayType 0) is the only one that shows the horizontal list, because its
        // rows come from the selected areaLevel2Table entry. Sort icons are reset before the table
        // is redrawn.
        contentView?.findViewById<TextView>(R.id.year_btn3).setOnClickListener {
            contentView?.findViewById<TextView>(R.id.year_title).text = Constants.shopFour
            contentView?.findViewById<TextView>(R.id.year_title2).text = Constants.shopSecond
            contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.shopThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayAreaView, 0)
            todayType = 0
            contentView?.findViewById<HorizontalListView>(R.id.year_horizontal_lvs).visibility = View.VISIBLE

            initSortStatus(contentView?.findViewById<View>(R.id.formats_year)?.findViewById(R.id.today_head2))
            showYearExcel(yearData, todayType,0)

        }

        contentView?.findViewById<TextView>(R.id.year_btn1).setOnClickListener {
            contentView?.findViewById<TextView>(R.id.year_title).text = Constants.deparmentTwo
            contentView?.findViewById<TextView>(R.id.year_title2).text = Constants.deparmentFour
            contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.deparmentThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayDepartmentView, 0)
            todayType = 2
            contentView?.findViewById<HorizontalListView>(R.id.year_horizontal_lvs).visibility = View.GONE

            initSortStatus(contentView?.findViewById<View>(R.id.formats_year)?.findViewById(R.id.today_head2))
            showYearExcel(yearData, todayType,0)

        }

        contentView?.findViewById<TextView>(R.id.year_btn2).setOnClickListener {
            contentView?.findViewById<TextView>(R.id.year_title).text = Constants.areaTwo
            contentView?.findViewById<TextView>(R.id.year_title2).text = Constants.areaFour
            contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.areaThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout).removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout).addView(todayFormatsView, 0)
            todayType = 1
            contentView?.findViewById<HorizontalListView>(R.id.year_horizontal_lvs).visibility = View.GONE

            initSortStatus(contentView?.findViewById<View>(R.id.formats_year)?.findViewById(R.id.today_head2))
            showYearExcel(yearData, todayType,0)

        }

        // choosePositon is set before showYearExcel because the year table and its sort handlers
        // index areaLevel2Table with it. The list height is recalculated so the inner list is not
        // clipped.
        contentView?.findViewById<HorizontalListView>(R.id.year_horizontal_lvs).setOnItemClickListener { parent, view, position, id ->
            choosePositon = position
            CommonUtils.setListViewHeightBasedOnChildren(yearTableView2Three)
            showYearExcel(yearData, todayType,0)
        }

        //点击跳转数据详情
        contentView?.findViewById<TextView>(R.id.formats_year_btn).setOnClickListener {
            infoType = 3
            initData(infoType)
        }

        //下拉刷新年度数据
        contentView?.findViewById<SmartRefreshLayout>(R.id.year_formats_refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                todayType = 0
                // Picks the business type to load. chooseid, parsed with toInt, wins over
                // position. If chooseid is null, position must be set, or position!! throws. The
                // index must also lie inside locationDatas. todayType is reset to 0 first, and the
                // today and month sort handlers read that same field.
                bizType = locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].id  //业态类型
                mPresenter.requestYearFormatData(bucode, SPManager.getInstance().user, date, bizType)
            }
        })

        /****************月度概览**********************/

        //下拉刷新月度数据
        contentView?.findViewById<SmartRefreshLayout>(R.id.month_formats_refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The grouping is reset to 2 before reloading; this is the todayType field shared
                // with the today and year panels.
                todayType = 2
                bizType = locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].id  //业态类型
                mPresenter.requestMonthFormatData(bucode, SPManager.getInstance().user, date, bizType)
            }
        })

        //月度概览 回到顶部
        contentView?.findViewById<Button>(R.id.month_formats_top).setOnClickListener {
            contentView?.findViewById<ObservableScrollView>(R.id.month_formats_scrollView_content)?.smoothScrollTo(0, 0);
        }

        //滚动超过400时显示回到顶部按钮
        contentView?.findViewById<ObservableScrollView>(R.id.month_formats_scrollView_content).setScrollListener(object : ObservableScrollView.ScrollListener{
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.month_formats_top).visibility =
                        if (oritention > 400) View.VISIBLE else View.GONE;
            }

        })

        //点击头像显示弹出框
        contentView?.findViewById<RelativeLayout>(R.id.month_formats_avatar_layout).setOnClickListener {
            popupwindowFormat.showAtLocation(this.findViewById(R.id.bodyView), Gravity.CENTER, 0, 0)
        }

        //选择本月时间
        contentView?.findViewById<RelativeLayout>(R.id.month_choose_time).setOnClickListener {

            if (mDialogMonth == null) {
                //日
                mDialogMonth = TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setThemeColor(resources.getColor(R.color.main_color))
                        .setWheelItemTextSize(18)
                        .setTitleStringId(Constants.time)
                        .build()
            }

            // 2 routes the picked date to the month request in onDateSet.
            timeType = 2
            mDialogMonth?.show(supportFragmentManager, "month")

        }


        contentView?.findViewById<TextView>(R.id.month_btn1).setOnClickListener {
            contentView?.findViewById<TextView>(R.id.month_title).text = Constants.deparmentTwo
            contentView?.findViewById<TextView>(R.id.month_title2).text = Constants.deparmentFour
            contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.deparmentThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayDepartmentView, 0)
            todayType = 2
            contentView?.findViewById<HorizontalListView>(R.id.month_horizontal_lvs).visibility = View.GONE
            initSortStatus(contentView?.findViewById<View>(R.id.formats_month)?.findViewById(R.id.today_head2))
            showMonthExcel(monthData, todayType,0)

        }

        contentView?.findViewById<TextView>(R.id.month_btn2).setOnClickListener {
            contentView?.findViewById<TextView>(R.id.month_title).text = Constants.areaTwo
            contentView?.findViewById<TextView>(R.id.month_title2).text = Constants.areaFour
            contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.areaThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayFormatsView, 0)
            todayType = 1
            contentView?.findViewById<HorizontalListView>(R.id.month_horizontal_lvs).visibility = View.GONE
            // Here the month table is redrawn before the sort icons are reset, unlike the other
            // two month buttons.
            showMonthExcel(monthData, todayType,0)
            initSortStatus(contentView?.findViewById<View>(R.id.formats_month)?.findViewById(R.id.today_head2))
        }

        contentView?.findViewById<TextView>(R.id.month_btn3).setOnClickListener {
            contentView?.findViewById<TextView>(R.id.month_title).text = Constants.shopFour
            contentView?.findViewById<TextView>(R.id.month_title2).text = Constants.shopSecond
            contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.shopThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout).removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout).addView(todayAreaView, 0)
            todayType = 0
            contentView?.findViewById<HorizontalListView>(R.id.month_horizontal_lvs).visibility = View.VISIBLE
            initSortStatus(contentView?.findViewById<View>(R.id.formats_month)?.findViewById(R.id.today_head2))
            showMonthExcel(monthData, todayType,0)

        }

        // choosePositon is set before showMonthExcel, which indexes areaLevel2Table with it. The
        // list is resized first.
        contentView?.findViewById<HorizontalListView>(R.id.month_horizontal_lvs).setOnItemClickListener { parent, view, position, id ->
            choosePositon = position
            CommonUtils.setListViewHeightBasedOnChildren(monthTableView2Three)
            showMonthExcel(monthData, todayType,0)
        }

        //点击跳转数据详情
        contentView?.findViewById<TextView>(R.id.formats_month_btn).setOnClickListener {
            infoType = 2
            initData(infoType)
        }

        //当前概览中 今日概览模块点击按门店/大区/品类切换表格样式
        contentView?.findViewById<TextView>(R.id.today_md).setOnClickListener {
            contentView?.findViewById<TextView>(R.id.today_excel_title).text = Constants.shopFour
            contentView?.findViewById<TextView>(R.id.today_excel_title2).text = Constants.shopSecond
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.shopThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_md))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            // Clearing first keeps one child in the container and detaches the view if it already
            // sits here. Android throws when adding a view that still has a parent, and
            // todayAreaView, todayFormatsView and todayDepartmentView are also added to the month
            // and year containers.
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout).addView(todayAreaView, 0)
            todayType = 0
            showTodayExcel(todayData, todayType,0)
            contentView?.findViewById<HorizontalListView>(R.id.today_horizontal_lv).visibility = View.VISIBLE
            initSortStatus(contentView?.findViewById<View>(R.id.formats_today)?.findViewById(R.id.today_head2))

        }

        //当前概览中 今日概览模块点击按门店/大区/品类切换表格样式
        contentView?.findViewById<TextView>(R.id.today_bm).setOnClickListener {
            contentView?.findViewById<TextView>(R.id.today_excel_title).text = Constants.deparmentTwo
            contentView?.findViewById<TextView>(R.id.today_excel_title2).text = Constants.deparmentFour
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.deparmentThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_md))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout).addView(todayDepartmentView, 0)
            todayType = 2
            showTodayExcel(todayData, todayType,0)
            contentView?.findViewById<HorizontalListView>(R.id.today_horizontal_lv).visibility = View.GONE
            initSortStatus(contentView?.findViewById<View>(R.id.formats_today)?.findViewById(R.id.today_head2))

        }

        //当前概览中 今日概览模块点击按门店/大区/品类切换表格样式
        contentView?.findViewById<TextView>(R.id.today_yt).setOnClickListener {
            contentView?.findViewById<TextView>(R.id.today_excel_title).text = Constants.shop
            contentView?.findViewById<TextView>(R.id.today_excel_title2).text = Constants.areaFour
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.areaThree
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_md))
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout).removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout).addView(todayFormatsView, 0)
            todayType = 1
            showTodayExcel(todayData, todayType,0)
            contentView?.findViewById<HorizontalListView>(R.id.today_horizontal_lv).visibility = View.GONE
            initSortStatus(contentView?.findViewById<View>(R.id.formats_today)?.findViewById(R.id.today_head2))

        }

        //今日概览模块点击横向列表切换
        contentView?.findViewById<HorizontalListView>(R.id.today_horizontal_lv).setOnItemClickListener { parent, view, position, id ->
            choosePositon = position
            CommonUtils.setListViewHeightBasedOnChildren(todayTableView2Three)
            showTodayExcel(todayData, todayType,0)
        }

        //今日概览 回到顶部
        contentView?.findViewById<Button>(R.id.today_top).setOnClickListener {
            contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)?.smoothScrollTo(0, 0);
        }

        //滚动超过400时显示回到顶部按钮
        contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content).setScrollListener(object : ObservableScrollView.ScrollListener{
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.today_top).visibility =
                        if (oritention > 400) View.VISIBLE else View.GONE;
            }

        })

        //点击头像显示弹出框
        contentView?.findViewById<RelativeLayout>(R.id.today_avatar_layout).setOnClickListener {
            popupwindowFormat.showAtLocation(this.findViewById(R.id.bodyView), Gravity.CENTER, 0, 0)
        }

        //选择日期
        contentView?.findViewById<TextView>(R.id.today_year).setOnClickListener {

            if (mDialogDay == null) {
                //日
                mDialogDay = TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setThemeColor(resources.getColor(R.color.main_color))
                        .setWheelItemTextSize(18)
                        .setTitleStringId(Constants.time)
                        .build()
            }

            // 3 routes the picked date to the day request in onDateSet.
            timeType = 3
            mDialogDay?.show(supportFragmentManager, "day")

        }

        // 下拉刷新
        contentView?.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The grouping is reset to 2 before reloading. The month and year sort handlers
                // read the same todayType.
                todayType = 2
                bizType = locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].id  //业态类型
                // Only when no date has been picked yet, the day request falls back to the
                // AUTHLEVEL date converted by StringToDate.
                if(date == null) date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                mPresenter.requestTodayFormatData(bucode, SPManager.getInstance().user, date, bizType)
            }
        })

        contentView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The current panel's grouping is reset to 2 before reloading, and the request
                // takes no date.
                type = 2
                bizType = locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].id  //业态类型
                mPresenter.requestFormatsData(bucode, SPManager.getInstance().user, bizType)
            }
        })

        //选择业态
        contentView?.findViewById<HorizontalListView>(R.id.horizontal_lv).setOnItemClickListener { parent, view, position, id ->

            choosePositon = position
            showExcelThree(datas, type,0)
        }

        //选择业态
        contentView?.findViewById<RelativeLayout>(R.id.avatar_layout).setOnClickListener {
            popupwindowFormat.showAtLocation(this.findViewById(R.id.bodyView), Gravity.CENTER, 0, 0)
        }

        //当前概览中 整个概览模块点击到顶部
        contentView?.findViewById<Button>(R.id.topBtn).setOnClickListener {
            contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.smoothScrollTo(0, 0);
        }

        //滚动超过400时显示回到顶部按钮
        contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent).setScrollListener(object : ObservableScrollView.ScrollListener{
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.topBtn).visibility =
                        if (oritention > 400) View.VISIBLE else View.GONE;
            }

        })

        //点击跳转数据详情
        contentView?.findViewById<TextView>(R.id.formats_ss_btn).setOnClickListener {
            infoType = 0
            initData(infoType)
        }

        //点击跳转数据详情
        contentView?.findViewById<TextView>(R.id.formats_today_btn).setOnClickListener {
            infoType = 1
            initData(infoType)
        }

        // Table mode gives the scroll view listView1 to track. The chart buttons hide the table
        // and fill fragment_layout instead.
        contentView?.findViewById<ImageButton>(R.id.excel).setOnClickListener {
            contentView?.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_pressed)
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()

            contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.setListView(contentView?.findViewById<ListView>(R.id.listView1))
            contentView?.findViewById<View>(R.id.head).setVisibility(View.VISIBLE)
            contentView?.findViewById<ListView>(R.id.listView1).setVisibility(View.VISIBLE)
        }

        // Chart modes hide the table header and list, then leave exactly one chart in
        // fragment_layout.
        contentView?.findViewById<TextView>(R.id.sdxs).setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            contentView?.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
            contentView?.findViewById<View>(R.id.head).setVisibility(View.GONE)
            contentView?.findViewById<ListView>(R.id.listView1).setVisibility(View.GONE)
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout).addView(sdxslineView, 0)
        }

        contentView?.findViewById<TextView>(R.id.sdkl).setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
            contentView?.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
            contentView?.findViewById<View>(R.id.head).setVisibility(View.GONE)
            contentView?.findViewById<ListView>(R.id.listView1).setVisibility(View.GONE)
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout).addView(barView, 0)
        }

        contentView?.findViewById<TextView>(R.id.kdj).setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.kdj))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            contentView?.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
            contentView?.findViewById<View>(R.id.head).setVisibility(View.GONE)
            contentView?.findViewById<ListView>(R.id.listView1).setVisibility(View.GONE)
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout).addView(lineView, 0)
        }

        // Department grouping for the current panel. choosePositon is reset to 0, so an index left
        // from the area or shop list is not used on categoryLevel2Table. The titles are rebuilt
        // after the reset.
        contentView?.findViewById<TextView>(R.id.button_one).setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_one))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_two))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_three))

            type = 2
            showExcelTwo(datas, type)

            contentView?.findViewById<TextView>(R.id.excel_title).text = Constants.deparment
            contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = Constants.deparmentThree

            contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = Constants.categoryThree

            contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.visibility = View.VISIBLE
            contentView?.findViewById<View>(R.id.head3).visibility = View.VISIBLE

            contentView?.findViewById<HorizontalListView>(R.id.horizontal_lv).visibility = View.VISIBLE
            contentView?.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
            contentView?.findViewById<View>(R.id.head2).visibility = View.VISIBLE
            contentView?.findViewById<LinearLayout>(R.id.excel_layout).visibility = View.VISIBLE
            showExcelThree(datas, type,0)
            initSortStatus()
            initSecondSortStatus()
            choosePositon = 0
            showExcelThreeTitle(datas, type)


        }

        // Shop grouping hides head2 and excel_layout, so only the second-level table shows.
        // choosePositon is reset before the table is drawn.
        contentView?.findViewById<TextView>(R.id.button_two).setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_two))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_one))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_three))

            type = 1

            contentView?.findViewById<TextView>(R.id.excel_title).text = Constants.shopSecond
            contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = Constants.shopThree
            contentView?.findViewById<View>(R.id.head2).visibility = View.GONE
            contentView?.findViewById<LinearLayout>(R.id.excel_layout).visibility = View.GONE
            contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.visibility = View.VISIBLE
            contentView?.findViewById<View>(R.id.head3).visibility = View.VISIBLE

            contentView?.findViewById<HorizontalListView>(R.id.horizontal_lv).visibility = View.VISIBLE
            contentView?.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE

            choosePositon = 0
            initSortStatus()
            initSecondSortStatus()
            showExcelThreeTitle(datas, type)
            showExcelThree(datas, type,0)
        }

        // Area grouping shows both table levels again. choosePositon is reset so head3's shop
        // table starts at the first area.
        contentView?.findViewById<TextView>(R.id.button_three).setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_three))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_one))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_two))
            type = 0

            contentView?.findViewById<View>(R.id.head2).visibility = View.VISIBLE
            contentView?.findViewById<LinearLayout>(R.id.excel_layout).visibility = View.VISIBLE
            contentView?.findViewById<TextView>(R.id.excel_title).text = Constants.area
            contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = Constants.areaThree
            contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = Constants.shopThree
            contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.visibility = View.VISIBLE
            contentView?.findViewById<View>(R.id.head3).visibility = View.VISIBLE

            contentView?.findViewById<HorizontalListView>(R.id.horizontal_lv).visibility = View.VISIBLE
            contentView?.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE

            showExcelTwo(datas, type)
            initSortStatus()
            initSecondSortStatus()
            choosePositon = 0
            showExcelThreeTitle(datas, type)
            showExcelThree(datas, type,0)
        }

    }

    /**
     * Runs when any of the four date pickers confirms. timeType tells them apart: 1 year, 2 month,
     * 3 day, 4 holiday. The tap handler sets it just before showing its dialog, so the last dialog
     * opened decides which request goes out. Any other value is ignored.
     */
    override fun onDateSet(timePickerView: TimePickerDialog?, calendar: Long) {
        when(timeType) {
            1 -> {
                //选择年度
                date = calendar.toString()
                // The picked Long is stored in date as its decimal digits. The business type is
                // read as in the refresh handlers, but with id!! it also throws if the chosen
                // entry has a null id.
                bizType = locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].id!!  //业态类型
                mPresenter.requestYearFormatData(bucode, SPManager.getInstance().user, date, bizType)
            }

            2 -> {
                //选择月份
                date = calendar.toString()
                bizType = locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].id!!  //业态类型
                mPresenter.requestMonthFormatData(bucode, SPManager.getInstance().user, date, bizType)
            }

            3 -> {
                //选择日期
                date = calendar.toString()
                bizType = locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].id!!  //业态类型
                mPresenter.requestTodayFormatData(bucode, SPManager.getInstance().user, date, bizType)
            }
            4 -> {
                //选择假日
                date = calendar.toString()
                bizType = locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].id!!  //业态类型
                // The holiday header view is inflated fresh on each pick, so labels set on an
                // earlier copy do not carry over. A new HoildaysAdapter bound to the new date
                // replaces the old one. The list height is fixed before the holiday data request
                // is sent.
                mTodayAreaView = View.inflate(this, R.layout.item_enter_area_lays, null)
                mTodayAreaView?.findViewById<TextView>(R.id.shop)?.text = Constants.shop
                mTodayAreaView?.findViewById<TextView>(R.id.secondTitle)?.text = Constants.areaTwo
                mTodayAreaView?.findViewById<TextView>(R.id.thirdTitle)?.text = Constants.deparmentThree
                mTodayAreaView?.findViewById<View>(R.id.mkmd)?.visibility = View.GONE
                mTodayAreaView?.findViewById<View>(R.id.mkmd)?.findViewById<TextView>(R.id.today_classify)?.text = Constants.shop
                contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.deparmentThree
                contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView6)?.text = Constants.areaFour
                contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView2)?.text = Constants.deparmentThree
                hoildaysAdapter = HoildaysAdapter(this, date)
                contentView.findViewById<MyListView>(R.id.hoildays_listviews)?.adapter = hoildaysAdapter
                CommonUtils.setListViewHeightBasedOnChildren(contentView.findViewById<MyListView>(R.id.hoildays_listviews))
                mPresenter.requestHoildaysData(bucode, SPManager.getInstance().user, date, areaCode, shopCode, categoryCode)

            }
        }
    }

}
