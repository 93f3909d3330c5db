package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.app.AlertDialog
import android.os.Build
import android.support.annotation.RequiresApi
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.shop.BusinessCurrentShopChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop.HoildaysShopActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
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

import org.jetbrains.anko.startActivity

class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {

    /**
     * Controls how the shop and query are chosen. 1 uses toadyAreaCode, 2 uses the intent's
     * bizType, and 3 keeps the given shopCode instead of reading locationDatas. Null reads
     * locationDatas like 1 and 2, but the current tab's refresh sends nothing for it.
     */
    var type: Int? = null
    var bucode: String? = null
    /**
     * Filled from Constant.AUTHLEVEL.date by the first refresh that finds it null; a holiday row
     * click may overwrite it.
     */
    var date: String? = null
    var datas: HomeData? = null
    var todayData: TodayHomeData? = null
    var toadyAreaCode: String? = null
    /**
     * A string index into locationDatas. When set it takes priority over position in every lookup.
     */
    var chooseid: String? = null
    var monthData: MonthHomeData? = null
    var yearData: MonthHomeData? = null
    /**
     * Indexed by the clicked row position of hoildays_listviews.
     */
    var hoildayData: List<FestivalMainKpiDataVO>? = null
    internal lateinit var contentView: View

    /**
     * Shop rows. The entry at chooseid or position supplies the id, name and shopCode for
     * refreshes and channel screens, so an empty list makes those lookups throw.
     */
    var locationDatas = ArrayList<ExcelTwoBean>()
    /**
     * Each picker dialog is created on first use and kept for later opens.
     */
    var mDialogYear: TimePickerDialog? = null
    var mDialogMonth: TimePickerDialog? = null
    var mDialogDay: TimePickerDialog? = null


    /**
     * setBackground, used here through the background property, exists from API 16 (JELLY_BEAN),
     * which this annotation declares.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)

    //初始化监听
    fun initListener() {
        // Inside this block `this` is contentView, so every reach back to the activity goes
        // through this@BusinessStoreActivity. contentView is lateinit, so initListener must run
        // only after it is assigned, or the first access throws
        // UninitializedPropertyAccessException.
        with(contentView) {
            //节假日点击查看详情
            this.findViewById<RelativeLayout>(R.id.hoildays_avatar_layout).setOnClickListener(HoildaysAvatarClickListener(this@BusinessStoreActivity))
            this.findViewById<MyListView>(R.id.hoildays_listviews)?.apply {
                onItemClickListener = object : AdapterView.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                        // The holiday type goes into the shared Constant.AUTHLEVEL, not an intent
                        // extra. It is set even when bucode is null and no screen opens.
                        Constant.AUTHLEVEL.hoildayTye = hoildayData?.get(position)?.date?.type
                        // If CommonUtils.isDate2Bigger is true for Constant.AUTHLEVEL.date against
                        // the row's fullDate, the screen's current date is kept. Otherwise the
                        // row's fullDate is converted with StringToDate. The result is written to
                        // the field, so later refreshes on this screen also use it.
                        date = if (CommonUtils.isDate2Bigger(Constant.AUTHLEVEL.date, hoildayData?.get(position)?.date?.fullDate)) {
                            date
                        } else {
                            CommonUtils.StringToDate(hoildayData?.get(position)?.date?.fullDate)
                        }
                        // With no bucode the detail screen is not opened; only a toast is shown.
                        if (bucode != null) {
                            // The name extra is the current text of hoildays_avatar_btn, read at
                            // click time.
                            this@BusinessStoreActivity.startActivity<HoildaysShopActivity>(Pair("date", date), Pair("bucode", bucode), Pair("name", contentView?.findViewById<TextView>(R.id.hoildays_avatar_btn).text), Pair("shopCode", shopCode), Pair("areaCode", toadyAreaCode), Pair("intentType", 1))
                        } else {
                            Toast.makeText(this@BusinessStoreActivity, "bucode数据有误", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            }
            this.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    // The holiday refresh passes the current date, area, shop and categoryCode as
                    // they are. Nothing is defaulted here, so a null date goes through unchanged.
                    mPresenter.requestHoildaysData(bucode, SPManager.getInstance().user, date, toadyAreaCode, shopCode, this@BusinessStoreActivity.categoryCode)
                }
            })
            // Every header click below follows one pattern. It toggles the clicked column's arrow
            // and resets the other three arrows to xuanzejiaobiao, so only one column shows as
            // active. It then asks the presenter to reorder the rows by the matching UrlConstant
            // key.
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<ImageView>(R.id.today_kcts_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    // This sorts the level-2 table at choosePositon, so choosePositon must be a
                    // valid index into todayData's categoryLevel2Table. The rows are handed over
                    // as a fastjson string.
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, mTodayFormatZZTSSecondSort)
                }
            })
            // Same as the today handler but over monthData. It passes the same
            // mTodayFormatZZTSSecondSort field, so today, month and year use one format field for
            // this column.
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<ImageView>(R.id.today_kcts_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, mTodayFormatZZTSSecondSort)
                }
            })
            // Year variant over yearData, again with mTodayFormatZZTSSecondSort.
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<ImageView>(R.id.today_kcts_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, mTodayFormatZZTSSecondSort)                }
            })
            // today_textView6 pairs with today_kcje_img and UrlConstant.NETINVENTORY, using
            // mTodayFormatKCJESecondSort for all three periods.
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<ImageView>(R.id.today_kcje_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.NETINVENTORY, mTodayFormatKCJESecondSort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<ImageView>(R.id.today_kcje_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.NETINVENTORY, mTodayFormatKCJESecondSort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<ImageView>(R.id.today_kcje_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.NETINVENTORY, mTodayFormatKCJESecondSort)
                }
            })
            // today_textView4 pairs with today_mll_img and UrlConstant.GROSSPROFITRATE, using
            // mTodayFormatMLLSecondSort for all three periods.
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<ImageView>(R.id.today_mll_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.GROSSPROFITRATE, mTodayFormatMLLSecondSort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<ImageView>(R.id.today_mll_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.GROSSPROFITRATE, mTodayFormatMLLSecondSort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<ImageView>(R.id.today_mll_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.GROSSPROFITRATE, mTodayFormatMLLSecondSort)
                }
            })
            // today_textView2 pairs with today_je_img and UrlConstant.NETSALES, using
            // mTodayFormatJESecondSort for all three periods.
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.findViewById<ImageView>(R.id.today_je_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.NETSALES, mTodayFormatJESecondSort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.findViewById<ImageView>(R.id.today_je_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.NETSALES, mTodayFormatJESecondSort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadySecondshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.findViewById<ImageView>(R.id.today_je_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head3)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.NETSALES, mTodayFormatJESecondSort)
                }
            })
            // The head2 handlers sort the first-level categoryTable. They use ToadyshowSort,
            // sortByOneCond and the format fields without "Second", and need no position index.
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, mTodayFormatZZTSSort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, mTodayFormatZZTSSort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, mTodayFormatZZTSSort)
                }
            })
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryTable?.body).toString(), UrlConstant.NETINVENTORY, mTodayFormatKCJESort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryTable?.body).toString(), UrlConstant.NETINVENTORY, mTodayFormatKCJESort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryTable?.body).toString(), UrlConstant.NETINVENTORY, mTodayFormatKCJESort)
                }
            })
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryTable?.body).toString(), UrlConstant.GROSSPROFITRATE, mTodayFormatMLLSort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryTable?.body).toString(), UrlConstant.GROSSPROFITRATE, mTodayFormatMLLSort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_je_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryTable?.body).toString(), UrlConstant.GROSSPROFITRATE, mTodayFormatMLLSort)
                }
            })
            this.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img))
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_today)?.findViewById<View>(R.id.today_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.todayData?.categoryTable?.body).toString(), UrlConstant.NETSALES, mTodayFormatJESort)
                }
            })
            this.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img))
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_month)?.findViewById<View>(R.id.month_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.monthData?.categoryTable?.body).toString(), UrlConstant.NETSALES, mTodayFormatJESort)
                }
            })
            this.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    ToadyshowSort(contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img))
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_mll_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_kcje_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    contentView?.findViewById<View>(R.id.store_year)?.findViewById<View>(R.id.year_head2)?.let { it.findViewById<ImageView>(R.id.today_kcts_img)?.background = this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.yearData?.categoryTable?.body).toString(), UrlConstant.NETSALES, mTodayFormatJESort)
                }
            })
            // The current tab's header has only three arrows: xs_img, ysdc_img and kl_img.
            // current_textView2_title sorts by UrlConstant.SALESAMOUNT.
            this.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    showSort(contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img))
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.let { it.findViewById<ImageView>(R.id.ysdc_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.let { it.findViewById<ImageView>(R.id.kl_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.datas?.categoryTable?.body).toString(), UrlConstant.SALESAMOUNT, mCurrentDeparmentSort)
                }
            })
            // textView8 sorts the same table by UrlConstant.BUDGETRACHED, with its own format
            // field.
            this.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    showSort(contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img))
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.let { it.findViewById<ImageView>(R.id.xs_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.let { it.findViewById<ImageView>(R.id.kl_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    mPresenter.sortByOneCond(JSONArray.toJSON(this@BusinessStoreActivity.datas?.categoryTable?.body).toString(), UrlConstant.BUDGETRACHED, mCurrentDeparmentYSDCSort)
                }
            })
            // head3 repeats the two current-tab sorts on the level-2 table of datas chosen by
            // choosePositon, using showSecondSort.
            this.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    showSecondSort(contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img))
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.let { it.findViewById<ImageView>(R.id.ysdc_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.let { it.findViewById<ImageView>(R.id.kl_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.datas?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.SALESAMOUNT, mCurrentDeparmentSecondSort)
                }
            })
            this.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    showSecondSort(contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img))
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.let { it.findViewById<ImageView>(R.id.xs_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.let { it.findViewById<ImageView>(R.id.kl_img)?.setBackground(this@BusinessStoreActivity.resources.getDrawable(R.drawable.xuanzejiaobiao)) }
                    mPresenter.sortBySecondCond(JSONArray.toJSON(this@BusinessStoreActivity.datas?.categoryLevel2Table?.get(this@BusinessStoreActivity.choosePositon)?.data?.body).toString(), UrlConstant.BUDGETRACHED, mCurrentDeparmentYSDCSecondSort)
                }
            })
            this.findViewById<TextView>(R.id.new_shop_updateTime).setOnClickListener(NewShopUpdateTimeClickListener(this@BusinessStoreActivity))
            this.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    // todayType is set to 2 before the request on every pull-to-refresh of the
                    // new-shop, year, month and today tabs.
                    this@BusinessStoreActivity.todayType = 2
                    if (this@BusinessStoreActivity.type == null || this@BusinessStoreActivity.type != 3) {
                        // The shop comes from locationDatas at chooseid when chooseid is set, else
                        // at position. chooseid must parse as an Int and the index must lie inside
                        // the list, or toInt or the lookup throws. With type 3 the shopCode
                        // already held is kept and the list is not read.
                        this@BusinessStoreActivity.shopCode = this@BusinessStoreActivity.locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position]?.id
                    }
                    // Only a refresh that finds no date fills it from Constant.AUTHLEVEL.date.
                    // After that the stored date is reused, including one set by a picker or a
                    // holiday row.
                    if (this@BusinessStoreActivity.date == null) {
                        this@BusinessStoreActivity.date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }
                    // The new-shop request takes no area code, unlike the year, month and today
                    // requests.
                    mPresenter.requestNewShopData(bucode, SPManager.getInstance().getUser(), date, shopCode)
                }
            })
            this.findViewById<TextView>(R.id.store_holidays_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@BusinessStoreActivity.infoType = 4
                    this@BusinessStoreActivity.initData(this@BusinessStoreActivity.infoType)
                }
            })
            this.findViewById<HorizontalListView>(R.id.year_horizontal_lv).setOnItemClickListener(YearHorizontalItemClickListener(this@BusinessStoreActivity))
            this.findViewById<Button>(R.id.year_store_top).setOnClickListener(YearStoreTopClickListener(this@BusinessStoreActivity))
            this.findViewById<ObservableScrollView>(R.id.year_store_scrollView_content).setScrollListener(object : ObservableScrollView.ScrollListener {
                override fun scrollOritention(oritention: Int) {
                    // The top button appears once the reported scroll offset exceeds 400 and hides
                    // again at 400 or below.
                    contentView?.findViewById<Button>(R.id.year_store_top).visibility = if (oritention > 400) View.VISIBLE else View.GONE
                }
            })
            this.findViewById<RelativeLayout>(R.id.year_store_avatar_layout).setOnClickListener(YearStoreAvatarClickListener(this@BusinessStoreActivity))
            this.findViewById<RelativeLayout>(R.id.year_choose_time).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    with(this@BusinessStoreActivity) {
                        // The dialog is built on first open and then reused. Inside
                        // with(this@BusinessStoreActivity), setCallBack(this) passes the activity
                        // as the OnDateSetListener.
                        if (mDialogYear == null) {
                            mDialogYear = TimePickerDialog.Builder()
                                    .setType(Type.YEAR_MONTH_DAY)
                                    .setCallBack(this)
                                    .setThemeColor(resources.getColor(R.color.main_color))
                                    .setWheelItemTextSize(18)
                                    .setTitleStringId("选择时间")
                                    .build()
                        }
                        // timeType is set on every open, not only when the dialog is built,
                        // because all three dialogs call back into the same listener. It is 1
                        // here, 2 for month_choose_time and 3 for today_year.
                        timeType = 1
                        mDialogYear?.show(supportFragmentManager, "year")
                    }
                }
            })
            this.findViewById<SmartRefreshLayout>(R.id.year_store_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    this@BusinessStoreActivity.todayType = 2
                    if (this@BusinessStoreActivity.type == null || this@BusinessStoreActivity.type != 3) {
                        this@BusinessStoreActivity.shopCode = this@BusinessStoreActivity.locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position]?.id
                    }
                    if (this@BusinessStoreActivity.date == null) {
                        this@BusinessStoreActivity.date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }
                    mPresenter.requestYearShopData(bucode, SPManager.getInstance().getUser(), this@BusinessStoreActivity.date, this@BusinessStoreActivity.toadyAreaCode, this@BusinessStoreActivity.shopCode)
                }
            })

            this.findViewById<HorizontalListView>(R.id.month_horizontal_lv).setOnItemClickListener(MonthHorizontalItemClickListener(this@BusinessStoreActivity))
            this.findViewById<Button>(R.id.month_store_top).setOnClickListener(MonthStoreTopClickListener(this@BusinessStoreActivity))
            this.findViewById<ObservableScrollView>(R.id.month_store_scrollView_content).setScrollListener(object : ObservableScrollView.ScrollListener {
                override fun scrollOritention(oritention: Int) {
                    contentView?.findViewById<Button>(R.id.month_store_top).visibility = if (oritention > 400) View.VISIBLE else View.GONE
                }
            })
            this.findViewById<RelativeLayout>(R.id.month_store_avatar_layout).setOnClickListener(MonthStoreAvatarClickListener(this@BusinessStoreActivity))
            this.findViewById<RelativeLayout>(R.id.month_choose_time).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    with(this@BusinessStoreActivity) {
                        if (mDialogMonth == null) {
                            mDialogMonth = TimePickerDialog.Builder()
                                    .setType(Type.YEAR_MONTH_DAY)
                                    .setCallBack(this)
                                    .setThemeColor(resources.getColor(R.color.main_color))
                                    .setWheelItemTextSize(18)
                                    .setTitleStringId("选择时间")
                                    .build()
                        }
                        timeType = 2
                        mDialogMonth?.show(supportFragmentManager, "month")
                    }
                }
            })
            this.findViewById<SmartRefreshLayout>(R.id.month_store_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    this@BusinessStoreActivity.todayType = 2
                    if (this@BusinessStoreActivity.type == null || this@BusinessStoreActivity.type != 3) {
                        shopCode = locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position]?.id
                    }
                    if (this@BusinessStoreActivity.date == null) {
                        this@BusinessStoreActivity.date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }
                    mPresenter.requestMonthShopData(bucode, SPManager.getInstance().user, this@BusinessStoreActivity.date, this@BusinessStoreActivity.toadyAreaCode, this@BusinessStoreActivity.shopCode)
                }
            })

            this.findViewById<HorizontalListView>(R.id.shop_horizontal_lv).setOnItemClickListener(ShopHorizontalItemClickListener(this@BusinessStoreActivity))
            this.findViewById<Button>(R.id.today_top).setOnClickListener(TodayTopClickListener(this@BusinessStoreActivity))
            this.findViewById<ObservableScrollView>(R.id.today_scrollView_content).setScrollListener(object : ObservableScrollView.ScrollListener {
                override fun scrollOritention(oritention: Int) {
                    contentView?.findViewById<Button>(R.id.today_top).visibility = if (oritention > 400) View.VISIBLE else View.GONE
                }
            })
            this.findViewById<RelativeLayout>(R.id.today_avatar_layout).setOnClickListener(TodayAvatarClickListener(this@BusinessStoreActivity))
            this.findViewById<TextView>(R.id.today_year).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    with(this@BusinessStoreActivity) {
                        if (mDialogDay == null) {
                            mDialogDay = TimePickerDialog.Builder()
                                    .setType(Type.YEAR_MONTH_DAY)
                                    .setCallBack(this)
                                    .setThemeColor(resources.getColor(R.color.main_color))
                                    .setWheelItemTextSize(18)
                                    .setTitleStringId("选择时间")
                                    .build()
                        }
                        timeType = 3
                        mDialogDay?.show(supportFragmentManager, "day")
                    }
                }
            })
            this.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {
                    this@BusinessStoreActivity.todayType = 2
                    if (this@BusinessStoreActivity.type == null || this@BusinessStoreActivity.type != 3) {
                        this@BusinessStoreActivity.shopCode = locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position]?.id
                    }
                    if (this@BusinessStoreActivity.date == null) {
                        this@BusinessStoreActivity.date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }

                    mPresenter.requestTodayShopData(bucode, SPManager.getInstance().user, this@BusinessStoreActivity.date, this@BusinessStoreActivity.toadyAreaCode, this@BusinessStoreActivity.shopCode)

                }
            })

            this.findViewById<SmartRefreshLayout>(R.id.current_refreshLayout).setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(refreshlayout: RefreshLayout) {

                    // Type 1 queries by toadyAreaCode and the selected locationDatas row. Type 2
                    // queries by the bizType extra and that row. Type 3 uses toadyAreaCode and the
                    // shopCode already held. Any other type, including null, sends no request.
                    if (this@BusinessStoreActivity.type == 1) {
                        mPresenter.requestBuAreaShopData(bucode, SPManager.getInstance().user, toadyAreaCode, locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position]?.id)
                    } else if (type == 2) {
                        // bizType is read from the launching intent on each refresh;
                        // getStringExtra gives null when the extra is absent.
                        mPresenter.requestBuBiztypeShopData(bucode, SPManager.getInstance().getUser(), this@BusinessStoreActivity.intent.getStringExtra("bizType"), locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position]?.id)

                    } else if (type == 3) {
                        mPresenter.requestBuAreaShopData(bucode, SPManager.getInstance().user, this@BusinessStoreActivity.toadyAreaCode, this@BusinessStoreActivity.shopCode)
                    }
                }
            })
            this.findViewById<HorizontalListView>(R.id.horizontal_lv).setOnItemClickListener(HorizontalItemClickListener(this@BusinessStoreActivity))
            this.findViewById<TextView>(R.id.current_avatar_btn).setOnClickListener(CurrentAvatarClickListener(this@BusinessStoreActivity))
            this.findViewById<Button>(R.id.topBtn).setOnClickListener(TopBtnClickListener(this@BusinessStoreActivity))
            this.findViewById<ObservableScrollView>(R.id.scrollViewContent).setScrollListener(object : ObservableScrollView.ScrollListener {
                override fun scrollOritention(oritention: Int) {
                    contentView?.findViewById<Button>(R.id.topBtn).visibility = if (oritention > 400) View.VISIBLE else View.GONE
                }
            })

            // infoType values passed to initData are: 0 for store_ss_btn, 1 today, 2 month, 3
            // year, 4 holidays and 5 new shop.
            this.findViewById<TextView>(R.id.store_today_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@BusinessStoreActivity.infoType = 1
                    this@BusinessStoreActivity.initData(this@BusinessStoreActivity.infoType)

                }

            })

            this.findViewById<TextView>(R.id.store_ss_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@BusinessStoreActivity.infoType = 0
                    this@BusinessStoreActivity.initData(this@BusinessStoreActivity.infoType)

                }
            })

            this.findViewById<TextView>(R.id.store_month_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@BusinessStoreActivity.infoType = 2
                    this@BusinessStoreActivity.initData(this@BusinessStoreActivity.infoType)

                }
            })

            this.findViewById<TextView>(R.id.store_year_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@BusinessStoreActivity.infoType = 3
                    this@BusinessStoreActivity.initData(this@BusinessStoreActivity.infoType)
                }
            })

            // This returns to table mode. The three chart tabs go back to their normal state, any
            // chart in fragment_layout is removed, and the scroll view is tied to listView1 again.
            this.findViewById<ImageButton>(R.id.excel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    contentView?.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_pressed)
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
                    contentView?.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
                    contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.setListView(contentView?.findViewById<ListView>(R.id.listView1))
                    contentView?.findViewById<View>(R.id.head).visibility = View.VISIBLE
                    contentView?.findViewById<ListView>(R.id.listView1).visibility = View.VISIBLE

                }
            })

            // Each chart tab hides the table and swaps a single chart into fragment_layout at
            // index 0.
            this.findViewById<TextView>(R.id.sdxs).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                    contentView?.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
                    contentView?.findViewById<View>(R.id.head).visibility = View.GONE
                    contentView?.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                    // removeAllViews runs before addView so the chart view is detached first.
                    // Adding a view that still has a parent throws IllegalStateException, which
                    // would happen on a second click of the same tab.
                    contentView?.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
                    contentView?.findViewById<LinearLayout>(R.id.fragment_layout).addView(this@BusinessStoreActivity.sdxslineView, 0)
                }
            })

            this.findViewById<TextView>(R.id.sdkl).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
                    contentView?.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
                    contentView?.findViewById<View>(R.id.head).visibility = View.GONE
                    contentView?.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                    contentView?.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
                    contentView?.findViewById<LinearLayout>(R.id.fragment_layout).addView(this@BusinessStoreActivity.barView, 0)
                }
            })

            this.findViewById<TextView>(R.id.kdj).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.kdj))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                    CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                    contentView?.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
                    contentView?.findViewById<View>(R.id.head).visibility = View.GONE
                    contentView?.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                    contentView?.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
                    contentView?.findViewById<LinearLayout>(R.id.fragment_layout).addView(this@BusinessStoreActivity.lineView, 0)
                }
            })

            // This resets to the first level-2 category. Table three is drawn for index 0, and
            // both sort states are cleared so the arrows match the unsorted rows.
            this.findViewById<TextView>(R.id.button_one).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_one))
                    this@BusinessStoreActivity.showExcelTwo(this@BusinessStoreActivity.datas)
                    contentView?.findViewById<TextView>(R.id.excel_title).text = "·  商品品类累计销售  ·"
                    contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
                    contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
                    contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.visibility = View.VISIBLE
                    contentView?.findViewById<View>(R.id.head3).visibility = View.VISIBLE
                    contentView?.findViewById<HorizontalListView>(R.id.horizontal_lv).visibility = View.VISIBLE
                    contentView?.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
                    this@BusinessStoreActivity.showExcelThree(this@BusinessStoreActivity.datas, 0)
                    this@BusinessStoreActivity.showExcelThreeTitle(this@BusinessStoreActivity.datas)

                    this@BusinessStoreActivity.initSortStatus()
                    this@BusinessStoreActivity.initSecondSortStatus()
                    // The sort handlers read choosePositon, so it must stay equal to the index
                    // given to showExcelThree above.
                    this@BusinessStoreActivity.choosePositon = 0
                }
            })

            this.findViewById<TextView>(R.id.store_new_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    this@BusinessStoreActivity.infoType = 5
                    this@BusinessStoreActivity.initData(this@BusinessStoreActivity.infoType)
                }
            })

            this.findViewById<LinearLayout>(R.id.js1).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                        // The negative button has a null listener, so tapping it only dismisses
                        // the dialog.
                        val dialog = AlertDialog.Builder(this@BusinessStoreActivity).apply {
                            this.setMessage("APP内转化率：总订单数/浏览数")
                            this.setTitle("APP内转化率说明")
                            this.setNegativeButton("确定", null)
                        }
                        dialog.show()
                }
            })

            this.findViewById<LinearLayout>(R.id.js2).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                        val dialog = AlertDialog.Builder(this@BusinessStoreActivity).apply {
                            this.setMessage("复购率：两周内下单数>=2的用户数/两周内下单用户总数")
                            this.setTitle("复购率说明")
                            this.setNegativeButton("确定", null)
                        }
                        dialog.show()
                }
            })

            this.findViewById<TextView>(R.id.button_two).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The two branches differ only in leftName, which is an empty string for type
                    // 3. The position extra comes from choosePosition, a separate field from the
                    // choosePositon used for the level-2 tables.
                    if (type == null || type != 3) {
                        this@BusinessStoreActivity.startActivity<BusinessCurrentShopChannelActivity>(Pair("locationDatas", locationDatas), Pair("position", choosePosition), Pair("leftName", name), Pair("name", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].name), Pair("shopCode", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].id), Pair("isCurrent", "0"), Pair("date", date))
                    } else {
                        this@BusinessStoreActivity.startActivity<BusinessCurrentShopChannelActivity>(Pair("locationDatas", locationDatas), Pair("position", choosePosition), Pair("leftName", ""), Pair("name", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].name), Pair("shopCode", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].id), Pair("isCurrent", "0"), Pair("date", date))
                    }
                }
            })

            // Same launch as button_two, but with isCurrent "1" instead of "0".
            this.findViewById<TextView>(R.id.today_bm).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (type == null || type != 3) {
                        this@BusinessStoreActivity.startActivity<BusinessCurrentShopChannelActivity>(Pair("locationDatas", locationDatas), Pair("position", choosePosition), Pair("leftName", name), Pair("name", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].name), Pair("shopCode", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].id), Pair("isCurrent", "1"), Pair("date", date))
                    } else {
                        this@BusinessStoreActivity.startActivity<BusinessCurrentShopChannelActivity>(Pair("locationDatas", locationDatas), Pair("position", choosePosition), Pair("leftName", ""), Pair("name", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].name), Pair("shopCode", locationDatas[if (chooseid != null) chooseid!!.toInt() else this@BusinessStoreActivity.position].id), Pair("isCurrent", "1"), Pair("date", date))
                    }
                }
            })
        }

    }
}
