package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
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
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.BusinessCurrentChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.HoildaysInfoActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area.HoildaysAreaActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.deparment.HoildaysDeparmentActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop.HoildaysShopActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.BusinessAllNewShopInfoActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

import com.alibaba.fastjson.JSONArray
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.britevel.crv.mc.ui.activity.mainimportimport.BusinessBasePresenter
import com.britevel.crv.mc.ui.activity.mainimportimport.BusinessUnitPresenter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * The activity implements the click interfaces of the current, today, month and year table
 * adapters.
 */
class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessUnitContract.View,
        ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks,
        YearExcelTwoAdapter.excelOnclicks {

    var type = 0 //0业态 1营运区 2品类 8新店
    var date: String? = null
    /**
     * Holds a row index as a string. When non-null, it replaces the tapped row in the holiday list
     * and must parse with toInt.
     */
    var chooseid: String? = null
    /**
     * A null bucode blocks every holiday-screen launch with a toast. The refresh requests pass it
     * unchanged.
     */
    var bucode: String? = null
    /**
     * Must be assigned before initListener runs, because reading an unassigned lateinit property
     * throws. Every lookup with !! in initListener also requires that id to exist in this layout.
     */
    internal lateinit var contentView: View
    var datas: HomeData? = null
    var todayData: TodayHomeData? = null
    var monthData: MonthHomeData? = null
    var yearData: MonthHomeData? = null
    /**
     * Indexed by the holiday list's row position when a row is tapped.
     */
    var hoildayData: List<FestivalMainKpiDataVO>? = null
    /**
     * Must be non-null before any new-shop row is tapped.
     */
    var newShopData: AllShopBean? = null
    var mDialogDay: TimePickerDialog? = null
    var mDialogMonth: TimePickerDialog? = null
    var mDialogYear: TimePickerDialog? = null
    /**
     * Created on first access. by lazy is synchronized by default, so each presenter and adapter
     * is created only once.
     */
    val mPresenter: BusinessUnitPresenter by lazy { BusinessUnitPresenter() }

    val mBasePresenter: BusinessBasePresenter by lazy { BusinessBasePresenter() }

    val mAdapter: ExcelOneAdapter by lazy { ExcelOneAdapter(this) }

    val mAdapter2: ExcelTwoAdapter by lazy { ExcelTwoAdapter(this) }

    val mTodayAdapter: TodayExcelTwoAdapter by lazy { TodayExcelTwoAdapter(this) }

    val mMonthAdapter: MonthExcelTwoAdapter by lazy { MonthExcelTwoAdapter(this) }

    val mYearAdapter: YearExcelTwoAdapter by lazy { YearExcelTwoAdapter(this) }

    val mHoildayAdapter: HoildayListAdapter by lazy { HoildayListAdapter(this) }
    /**
     * Indexed either by chooseid or by the tapped holiday row, so its rows must line up with the
     * holiday list.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = null

    val mAllNewShopListAdapter: AllNewShopListAdapter by lazy { AllNewShopListAdapter(this) }

    /**
     * Wires every tab's listeners onto contentView. The closures capture fields, not values, so
     * type, todayType, date, bucode and the data fields are read when the click happens.
     */
    fun initListener() {
        contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)
            ToadyshowSort(sortImage)//库存周转天数
            // The clicked column's image goes to ToadyshowSort first, and the other four header
            // images are then reset to xuanzejiaobiao. Only the clicked column is left with a
            // different image. A new column needs its own reset added to every other column's
            // listener.
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            // todayType picks the table by its own mapping: 0 is areaTable, 1 is bizTypeTable, and
            // anything else is categoryTable. This order differs from `type` on the current tab,
            // where 0 is the business-type table. The sort field passed as the last argument must
            // come from the same branch as the body.
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else if (todayType == 1) todayData?.bizTypeTable?.body else todayData?.categoryTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, if (todayType == 0) mTodayAreaZZTSSort else if (todayType == 1) mTodayFormatZZTSSort else mTodayDeparmentZZTSSort)
        }
        // The month and year headers reuse the today_* child ids, so every lookup goes through its
        // own container first (month, then month_head2). findViewById returns the first match in
        // the tree, so an unscoped lookup would reach the today header instead.
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)
            ToadyshowSort(sortImage)//库存周转天数
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            // Month and year headers read and pass the same mTodayArea/Format/Deparment sort
            // fields as the today tab, so the three tabs share one sort state per table and
            // column.
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else if (todayType == 1) monthData?.bizTypeTable?.body else monthData?.categoryTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, if (todayType == 0) mTodayAreaZZTSSort else if (todayType == 1) mTodayFormatZZTSSort else mTodayDeparmentZZTSSort)
        }
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)
            ToadyshowSort(sortImage)//库存周转天数
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else if (todayType == 1) yearData?.bizTypeTable?.body else yearData?.categoryTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, if (todayType == 0) mTodayAreaZZTSSort else if (todayType == 1) mTodayFormatZZTSSort else mTodayDeparmentZZTSSort)
        }
        contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)
            ToadyshowSort(sortImage)//库存净额
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else if (todayType == 1) todayData?.bizTypeTable?.body else todayData?.categoryTable?.body).toString(), UrlConstant.NETINVENTORY, if (todayType == 0) mTodayAreaKCJESort else if (todayType == 1) mTodayFormatKCJESort else mTodayDeparmentKCJESort)
        }
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)
            ToadyshowSort(sortImage)//库存净额
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else if (todayType == 1) monthData?.bizTypeTable?.body else monthData?.categoryTable?.body).toString(), UrlConstant.NETINVENTORY, if (todayType == 0) mTodayAreaKCJESort else if (todayType == 1) mTodayFormatKCJESort else mTodayDeparmentKCJESort)
        }
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)
            ToadyshowSort(sortImage)//库存净额
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else if (todayType == 1) yearData?.bizTypeTable?.body else yearData?.categoryTable?.body).toString(), UrlConstant.NETINVENTORY, if (todayType == 0) mTodayAreaKCJESort else if (todayType == 1) mTodayFormatKCJESort else mTodayDeparmentKCJESort)
        }
        contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)
            ToadyshowSort(sortImage)//毛利率
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else if (todayType == 1) todayData?.bizTypeTable?.body else todayData?.categoryTable?.body).toString(), UrlConstant.GROSSPROFITRATE, if (todayType == 0) mTodayAreaMLLSort else if (todayType == 1) mTodayFormatMLLSort else mTodayDeparmentMLLSort)
        }
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)
            ToadyshowSort(sortImage)//毛利率
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else if (todayType == 1) monthData?.bizTypeTable?.body else monthData?.categoryTable?.body).toString(), UrlConstant.GROSSPROFITRATE, if (todayType == 0) mTodayAreaMLLSort else if (todayType == 1) mTodayFormatMLLSort else mTodayDeparmentMLLSort)
        }
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)
            ToadyshowSort(sortImage)//毛利率
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else if (todayType == 1) yearData?.bizTypeTable?.body else yearData?.categoryTable?.body).toString(), UrlConstant.GROSSPROFITRATE, if (todayType == 0) mTodayAreaMLLSort else if (todayType == 1) mTodayFormatMLLSort else mTodayDeparmentMLLSort)
        }
        contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)
            ToadyshowSort(sortImage)//客流
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            // Only the area and business-type tables keep a passenger-flow sort field. For the
            // category table, an empty string goes to sortByOneCond in its place.
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else if (todayType == 1) todayData?.bizTypeTable?.body else todayData?.categoryTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (todayType == 0) mTodayAreaKLSort else if (todayType == 1) mTodayFormatKLSort else "")
        }
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)
            ToadyshowSort(sortImage)//客流
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else if (todayType == 1) monthData?.bizTypeTable?.body else monthData?.categoryTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (todayType == 0) mTodayAreaKLSort else if (todayType == 1) mTodayFormatKLSort else "")
        }
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)
            ToadyshowSort(sortImage)//客流
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else if (todayType == 1) yearData?.bizTypeTable?.body else yearData?.categoryTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (todayType == 0) mTodayAreaKLSort else if (todayType == 1) mTodayFormatKLSort else "")
        }
        contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)
            ToadyshowSort(sortImage)//销售净额
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else if (todayType == 1) todayData?.bizTypeTable?.body else todayData?.categoryTable?.body).toString(), UrlConstant.NETSALES, if (todayType == 0) (mTodayAreaJESort) else if (todayType == 1) mTodayFormatJESort else mTodayDeparmentJESort)
        }
        contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)
            ToadyshowSort(sortImage)//销售净额
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else if (todayType == 1) monthData?.bizTypeTable?.body else monthData?.categoryTable?.body).toString(), UrlConstant.NETSALES, if (todayType == 0) mTodayAreaJESort else if (todayType == 1) mTodayFormatJESort else mTodayDeparmentJESort)
        }
        contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)
            ToadyshowSort(sortImage)//销售净额
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else if (todayType == 1) yearData?.bizTypeTable?.body else yearData?.categoryTable?.body).toString(), UrlConstant.NETSALES, if (todayType == 0) mTodayAreaJESort else if (todayType == 1) mTodayFormatJESort else mTodayDeparmentJESort)
        }
        contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)
            // Same pattern on the current tab with three columns: the clicked image goes to
            // showSort, and the other two are reset to xuanzejiaobiao.
            showSort(sortImage)//销售额
            contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            // `type` selects the current-tab table: 0 is bizTypeTable and 1 is areaTable. Every
            // other value falls to categoryTable, including 8 set by the new-shop switch. The sort
            // field argument follows the same branches.
            mPresenter.sortByOneCond(JSONArray.toJSON(if (type == 0) datas?.bizTypeTable?.body else if (type == 1) datas?.areaTable?.body else datas?.categoryTable?.body).toString(), UrlConstant.SALESAMOUNT, if (type == 0) mCurrentFormatSort else if (type == 1) mCurrentAreaSort else mCurrentDeparmentSort)
        }
        contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)
            showSort(sortImage)//预算达成
            contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            mPresenter.sortByOneCond(JSONArray.toJSON(if (type == 0) datas?.bizTypeTable?.body else if (type == 1) datas?.areaTable?.body else datas?.categoryTable?.body).toString(), UrlConstant.BUDGETRACHED, if (type == 0) mCurrentFormatYSDCSort else if (type == 1) mCurrentAreaYSDCSort else mCurrentDeparmentYSDCSort)
        }
        contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView3)?.setOnClickListener {
            val sortImage = contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)
            showSort(sortImage)//客流
            contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            contentView?.findViewById<View>(R.id.current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            // No category passenger-flow sort field is kept, so the last branch passes an empty
            // string, as on the today, month and year tabs.
            mPresenter.sortByOneCond(JSONArray.toJSON(if (type == 0) datas?.bizTypeTable?.body else if (type == 1) datas?.areaTable?.body else datas?.categoryTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (type == 0) mCurrentFormatKLSort else if (type == 1) mCurrentAreaKLSort else "")
        }
        contentView?.findViewById<TextView>(R.id.new_shop_qyt)!!.setOnClickListener {
            // Stored in the field before showAllNewShopType so the pull-to-refresh request picks
            // the same filter later.
            allNewShopType = 1
            showAllNewShopType(allNewShopType)
        }
        contentView?.findViewById<TextView>(R.id.new_shop_dmc)!!.setOnClickListener {
            allNewShopType = 2
            showAllNewShopType(allNewShopType)
        }
        contentView?.findViewById<TextView>(R.id.new_shop_xyt)!!.setOnClickListener {
            allNewShopType = 3
            showAllNewShopType(allNewShopType)
        }
        contentView?.findViewById<TextView>(R.id.home_newshop)!!.setOnClickListener {
            // This switch writes `type`, the field the current tab's table buttons and sort
            // headers also read. The other page switches write infoType instead.
            type = 8
            initData(type)
        }
        // Needs newShopData to be loaded before a tap. The row position indexes data.newShops
        // directly, so the list must show newShops in the same order and count.
        contentView?.findViewById<View>(R.id.newshop)?.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<MyListView>(R.id.all_new_shop_listview)?.setOnItemClickListener { _, _, position, _ ->
            startActivity<BusinessAllNewShopInfoActivity>("shopCode" to newShopData!!.data.newShops[position].shopCode, "shopName" to newShopData!!.data.newShops[position].shopName)
        }
        contentView?.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout)!!.setOnRefreshListener {
            // allNewShopType 2 sends "large" and 3 sends "small". A value of 1, or any other,
            // sends an empty string. The third argument is always an empty string here.
            mPresenter.requestAllShopData(if (allNewShopType == 2) "large" else if (allNewShopType == 3) "small" else "", bucode, "")
        }
        contentView?.findViewById<RelativeLayout>(R.id.new_shop_avatar_layout)!!.setOnClickListener {
            finish()
        }
        // A tap replaces `date` with the holiday's fullDate converted by CommonUtils.StringToDate.
        // The current value is kept instead when
        // CommonUtils.isDate2Bigger(Constant.AUTHLEVEL.date, fullDate) holds. `date` is the
        // activity-wide field, so later refreshes of the holiday, month, year and today tabs send
        // the new value too. Constant.AUTHLEVEL.CODE then picks the screen: 1 is info, 2 area, 3
        // category and 4 shop. Any other code opens nothing.
        contentView?.findViewById<MyListView>(R.id.hoildays_listviews)?.setOnItemClickListener { _, _, position, _ ->
            date = if (CommonUtils.isDate2Bigger(Constant.AUTHLEVEL.date, hoildayData?.get(position)?.date?.fullDate)) date else CommonUtils.StringToDate(hoildayData?.get(position)?.date?.fullDate)
            // Written to the global Constant.AUTHLEVEL before the bucode check, so it changes even
            // when no screen is opened.
            Constant.AUTHLEVEL.hoildayTye = hoildayData?.get(position)?.date?.type
            if (Constant.AUTHLEVEL.CODE == 1) {
                if (bucode != null) {
                    // The name extra is the TextView's CharSequence text, not a String.
                    startActivity<HoildaysInfoActivity>("date" to date, "bucode" to bucode, "name" to contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn)!!.text, "to" to 0)
                } else {
                    toast("bucode数据有误")
                }
            } else if (Constant.AUTHLEVEL.CODE == 2) {
                // 已选中的位置优先于点击的位置
                areaCode = locationDatas!![if (chooseid != null) chooseid!!.toInt() else position].id
                // areaCode has already been assigned from locationDatas by this point. It keeps
                // that value when bucode is null, and the holiday refresh sends it.
                if (bucode != null) {
                    startActivity<HoildaysAreaActivity>("date" to date, "bucode" to bucode, "name" to contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn)!!.text, "areaCode" to areaCode, "intentType" to 1)
                } else {
                    toast("bucode数据有误")
                }
            } else if (Constant.AUTHLEVEL.CODE == 3) {
                // When chooseid is set, it must parse as an Int index into locationDatas, or toInt
                // throws NumberFormatException. Otherwise the tapped holiday row position indexes
                // locationDatas, so the two lists must line up. locationDatas must be loaded
                // before any tap under codes 2 to 4.
                categoryCode = locationDatas!![if (chooseid != null) chooseid!!.toInt() else position].id
                if (bucode != null) {
                    startActivity<HoildaysDeparmentActivity>("date" to date, "bucode" to bucode, "name" to contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn)!!.text, "categoryCode" to categoryCode, "intentType" to 1)
                } else {
                    toast("bucode数据有误")
                }
            } else if (Constant.AUTHLEVEL.CODE == 4) {
                // shopCode follows the same index rule. areaCode is not assigned in this branch,
                // so it carries whatever value the last code-2 tap left.
                shopCode = locationDatas!![if (chooseid != null) chooseid!!.toInt() else position].id
                if (bucode != null) {
                    startActivity<HoildaysShopActivity>("date" to date, "bucode" to bucode, "name" to contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn)!!.text, "shopCode" to shopCode, "areaCode" to areaCode, "intentType" to 1)
                } else {
                    toast("bucode数据有误")
                }
            }
        }
        contentView?.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout)!!.setOnRefreshListener {
            // areaCode, shopCode and categoryCode hold the values from the last holiday row tap,
            // if any. A tap that ended in the bucode toast still updated its code.
            mPresenter.requestHoildaysData(bucode, SPManager.getInstance().getUser(), date, areaCode, shopCode, categoryCode)
        }
        contentView?.findViewById<RelativeLayout>(R.id.hoildays_avatar_layout)!!.setOnClickListener {
            finish()
        }
        // infoType values passed to initData are 0 for home_ss, 1 for today, 2 for month, 3 for
        // year and 4 for holidays. The new-shop switch passes type 8 instead.
        contentView?.findViewById<TextView>(R.id.home_holidays)!!.setOnClickListener {
            infoType = 4
            initData(infoType)
        }
        contentView?.findViewById<RelativeLayout>(R.id.year_avatar_layout)!!.setOnClickListener {
            finish()
        }
        // Year buttons map as follows: btn1 is business type (todayType 1), btn2 is category (2)
        // and btn3 is area (0). The month buttons and today_yt, today_bm and today_qy follow the
        // same mapping.
        contentView?.findViewById<TextView>(R.id.year_btn3)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.year_title)!!.text = Constants.areaFive
            contentView?.findViewById<TextView>(R.id.year_title2)!!.text = "·  营运区销售  ·"
            contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "营运区"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
            // removeAllViews must run before addView. addView rejects a view that still has a
            // parent, so re-tapping the selected tab would fail without it. Index 0 puts the chart
            // first in the container.
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.addView(todayAreaView, 0)
            // todayType is set before showYearExcel because the year sort headers read the field
            // at click time to choose the table.
            todayType = 0
            showYearExcel(yearData, todayType)
        }
        contentView?.findViewById<TextView>(R.id.year_btn2)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.year_title)!!.text = "·  品类销售占比  ·"
            contentView?.findViewById<TextView>(R.id.year_title2)!!.text = "·  品类销售  ·"
            contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "品类"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.addView(todayDepartmentView, 0)
            todayType = 2
            showYearExcel(yearData, todayType)
        }
        contentView?.findViewById<TextView>(R.id.year_btn1)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.year_title)!!.text = "·  业态销售净额  ·"
            contentView?.findViewById<TextView>(R.id.year_title2)!!.text = "·  业态销售  ·"
            contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.addView(todayFormatsView, 0)
            todayType = 1
            showYearExcel(yearData, todayType)
        }
        contentView?.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout)!!.setOnRefreshListener {
            mPresenter.requestYearData(bucode, SPManager.getInstance().getUser(), date)
        }
        contentView?.findViewById<Button>(R.id.year_top)!!.setOnClickListener {
            contentView?.findViewById<ObservableScrollView>(R.id.year_scrollView_content)?.smoothScrollTo(0, 0)
        }
        contentView?.findViewById<RelativeLayout>(R.id.year_choose_time)!!.setOnClickListener {
            // Each picker is built once and then reused. All three pickers use this activity as
            // callback and the same YEAR_MONTH_DAY type, so timeType is the only thing that tells
            // the date callback which tab opened it: 1 is year, 2 month and 3 day. It must be set
            // on every open, not only when the dialog is created.
            if (mDialogYear == null) {
                mDialogYear = TimePickerDialog.Builder().setType(Type.YEAR_MONTH_DAY).setCallBack(this).setThemeColor(resources.getColor(R.color.main_color)).setWheelItemTextSize(18).setTitleStringId("选择时间").build()
            }
            timeType = 1
            mDialogYear?.show(supportFragmentManager, "year")
        }
        contentView?.findViewById<TextView>(R.id.home_year)!!.setOnClickListener {
            infoType = 3
            initData(infoType)
        }
        // The top button appears only when the reported value exceeds 400 and is hidden at 400 or
        // below. All four scroll views use the same threshold.
        contentView?.findViewById<ObservableScrollView>(R.id.year_scrollView_content)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.year_top)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        contentView?.findViewById<RelativeLayout>(R.id.month_avatar_layout)!!.setOnClickListener {
            finish()
        }
        contentView?.findViewById<TextView>(R.id.month_btn1)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.month_title)!!.text = "·  业态销售净额  ·"
            contentView?.findViewById<TextView>(R.id.month_title2)!!.text = "·  业态销售  ·"
            contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.addView(todayFormatsView, 0)
            todayType = 1
            showMonthExcel(monthData, todayType)
        }
        contentView?.findViewById<TextView>(R.id.month_btn2)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.month_title)!!.text = "·  品类销售占比  ·"
            contentView?.findViewById<TextView>(R.id.month_title2)!!.text = "·  品类销售  ·"
            contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "品类"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.addView(todayDepartmentView, 0)
            todayType = 2
            showMonthExcel(monthData, todayType)
        }
        contentView?.findViewById<TextView>(R.id.month_btn3)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.month_title)!!.text = Constants.areaFive
            contentView?.findViewById<TextView>(R.id.month_title2)!!.text = "·  营运区销售  ·"
            contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "营运区"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.addView(todayAreaView, 0)
            todayType = 0
            showMonthExcel(monthData, todayType)
        }
        contentView?.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout)!!.setOnRefreshListener {
            mPresenter.requestMonthData(bucode, SPManager.getInstance().getUser(), date)
        }
        contentView?.findViewById<Button>(R.id.month_top)!!.setOnClickListener {
            contentView?.findViewById<ObservableScrollView>(R.id.month_scrollView_content)?.smoothScrollTo(0, 0)
        }
        contentView?.findViewById<RelativeLayout>(R.id.month_choose_time)!!.setOnClickListener {
            // timeType 2 marks the month picker; it is set on every open for the same reason as
            // the year picker.
            if (mDialogMonth == null) {
                mDialogMonth = TimePickerDialog.Builder().setType(Type.YEAR_MONTH_DAY).setCallBack(this).setThemeColor(resources.getColor(R.color.main_color)).setWheelItemTextSize(18).setTitleStringId("选择时间").build()
            }
            timeType = 2
            mDialogMonth?.show(supportFragmentManager, "month")
        }
        contentView?.findViewById<TextView>(R.id.home_month)!!.setOnClickListener {
            infoType = 2
            initData(infoType)
        }
        contentView?.findViewById<ObservableScrollView>(R.id.month_scrollView_content)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.month_top)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        contentView?.findViewById<TextView>(R.id.today_qy)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.today_excel_title)!!.text = Constants.areaFive
            contentView?.findViewById<TextView>(R.id.today_excel_title2)!!.text = "·  营运区销售  ·"
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "营运区"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_qy))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.addView(todayAreaView, 0)
            todayType = 0
            showTodayExcel(todayData, todayType)
        }
        contentView?.findViewById<TextView>(R.id.today_bm)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.today_excel_title)!!.text = "·  品类销售占比  ·"
            contentView?.findViewById<TextView>(R.id.today_excel_title2)!!.text = "·  品类销售  ·"
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "品类"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_qy))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.addView(todayDepartmentView, 0)
            todayType = 2
            showTodayExcel(todayData, todayType)
        }
        contentView?.findViewById<TextView>(R.id.today_yt)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.today_excel_title)!!.text = "·  业态销售净额  ·"
            contentView?.findViewById<TextView>(R.id.today_excel_title2)!!.text = "·  业态销售  ·"
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_qy))
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.addView(todayFormatsView, 0)
            todayType = 1
            showTodayExcel(todayData, todayType)
        }
        contentView?.findViewById<Button>(R.id.today_top)!!.setOnClickListener {
            contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)?.smoothScrollTo(0, 0)
        }
        contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.today_top)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        contentView?.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout)!!.setOnRefreshListener {
            // todayType is reset to 0, the area table in this mapping, before the request. Month
            // and year refreshes keep todayType as it was.
            todayType = 0
            mPresenter.requestTodayBU(bucode, SPManager.getInstance().getUser(), date)
        }
        contentView?.findViewById<TextView>(R.id.today_year)!!.setOnClickListener {
            if (mDialogDay == null) {
                mDialogDay = TimePickerDialog.Builder().setType(Type.YEAR_MONTH_DAY).setCallBack(this).setThemeColor(resources.getColor(R.color.main_color)).setWheelItemTextSize(18).setTitleStringId("选择时间").build()
            }
            // timeType 3 marks the day picker for the shared date callback.
            timeType = 3
            mDialogDay?.show(supportFragmentManager, "day")
        }
        contentView?.findViewById<RelativeLayout>(R.id.today_avatar_layout)!!.setOnClickListener {
            finish()
        }
        contentView?.findViewById<TextView>(R.id.today_qd)!!.setOnClickListener {
            // today_qd opens the channel screen with isCurrent "1" and the today tab's date. qd
            // passes isCurrent "0" and no date.
            startActivity<BusinessCurrentChannelActivity>("bucode" to bucode, "name" to contentView?.findViewById<TextView>(R.id.today_avatar_btn)!!.text, "isCurrent" to "1", "date" to date)
        }
        contentView?.findViewById<TextView>(R.id.qd)!!.setOnClickListener {
            startActivity<BusinessCurrentChannelActivity>("bucode" to bucode, "name" to contentView?.findViewById<TextView>(R.id.avatar_btn)!!.text, "isCurrent" to "0")
        }
        contentView?.findViewById<TextView>(R.id.home_today)!!.setOnClickListener {
            infoType = 1
            initData(infoType)
        }
        contentView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener {
            // The home refresh sends no date, unlike the today, month and year refreshes.
            mPresenter.requestHomeData(bucode, SPManager.getInstance().getUser())
        }
        contentView?.findViewById<RelativeLayout>(R.id.avatar_layout)!!.setOnClickListener {
            finish()
        }
        contentView?.findViewById<Button>(R.id.topBtn)!!.setOnClickListener {
            contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.smoothScrollTo(0, 0)
        }
        contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.topBtn)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        contentView?.findViewById<TextView>(R.id.home_ss)!!.setOnClickListener {
            infoType = 0
            initData(infoType)
        }
        // The table and the charts are exclusive. This button shows head and listView1 and empties
        // fragment_layout. sdxs, sdkl and kdj hide both and put exactly one chart into
        // fragment_layout.
        contentView?.findViewById<ImageButton>(R.id.excel)!!.setOnClickListener {
            contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_pressed)
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
            contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.setListView(contentView?.findViewById<ListView>(R.id.listView1))
            contentView?.findViewById<View>(R.id.head)!!.visibility = View.VISIBLE
            contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.VISIBLE
        }
        // sdxs shows sdxslineView, sdkl shows barView and kdj shows lineView. Each clears
        // fragment_layout first so only one chart is attached.
        contentView?.findViewById<TextView>(R.id.sdxs)!!.setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_normal)
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
            contentView?.findViewById<View>(R.id.head)!!.visibility = View.GONE
            contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.GONE
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.addView(sdxslineView, 0)
        }
        contentView?.findViewById<TextView>(R.id.sdkl)!!.setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
            contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_normal)
            contentView?.findViewById<View>(R.id.head)!!.visibility = View.GONE
            contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.GONE
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.addView(barView, 0)
        }
        contentView?.findViewById<TextView>(R.id.kdj)!!.setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.kdj))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
            contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_normal)
            contentView?.findViewById<View>(R.id.head)!!.visibility = View.GONE
            contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.GONE
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.addView(lineView, 0)
        }
        contentView?.findViewById<TextView>(R.id.yt)!!.setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.yt))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.qy))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.bm))
            // type is set before showExcelTwo because the header sort listeners read the field at
            // click time to pick the same table. The values are 0 for business type, 1 for area
            // and 2 for category.
            type = 0
            showExcelTwo(datas, type)
            contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
            contentView?.findViewById<TextView>(R.id.excel_title)!!.text = "·  业态累计销售  ·"
        }
        contentView?.findViewById<TextView>(R.id.qy)!!.setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.qy))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.yt))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.bm))
            type = 1
            showExcelTwo(datas, type)
            contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "营运区"
            contentView?.findViewById<TextView>(R.id.excel_title)!!.text = "·  营运区累计销售  ·"
        }
        contentView?.findViewById<TextView>(R.id.bm)!!.setOnClickListener {
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.yt))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.qy))
            type = 2
            showExcelTwo(datas, type)
            contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
            contentView?.findViewById<TextView>(R.id.excel_title)!!.text = "·  品类累计销售  ·"
        }
    }
}
