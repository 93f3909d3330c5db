/*
 * Runs six report pages inside one inflated layout. initContentView reads the intent extras,
 * builds the area list and picks the start page, then wires every listener before calling
 * initData, whose autoRefresh fires that page's refresh listener and so its presenter request. The
 * presenter answers through the show* callbacks, which stop the refresh, fill the summary texts
 * and pass ExcelTwoBean rows to an adapter through showList. Column taps go through bindSort to
 * the presenter's sort calls, and the sorted rows come back to sortByOneCond or sortBySecondCond.
 * infoType, type, choosePositon, date, areaCode and chooseid are the state that these paths and
 * the dialog listeners share.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.area

import android.view.View
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelThreeTitleBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.AllNewShopListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.MonthExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.YearExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area.HorizontalListViewAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.DateUtil
import com.alibaba.fastjson.JSONArray
import com.britevel.crv.mc.ui.activity.main.BusinessAreaContract
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

/**
 * 营运区报表: real-time, day, month, year, holiday and new-shop pages of one operating area. Home
 * (区域, AUTHLEVEL.CODE 2) opens it with intentType 1: the areas come from newBuAuth and the page
 * tabs show. A business-unit table row opens it with the table's rows as "data", the tapped row as
 * "position", "bucode" and "name"; "date" selects the day page, "from" the month or year page.
 * The listeners of this package read and write the internal members.
 */
class BusinessAreaActivity : BaseActivity(), BusinessAreaContract.View {

    /**
     * Assigned first in initContentView. The lazy adapters, the listeners and the show* callbacks
     * all look views up in it, so none of them may run before inflation.
     */
    internal lateinit var contentView: View

    /**
     * The factory object is the lazy initializer. Its first access is in init, so the presenter
     * already exists when the activity is constructed.
     */
    private val mPresenter by lazy(BusinessAreaActivityPresenterFactory)

    /** 0 实时, 1 日报, 2 月报, 3 年报, 4 年节报, 5 新店 */
    private var infoType = 0
    /**
     * 1 means opened from home. Any other value, including the default 0 when the extra is
     * missing, means the table-row path, and 0 also hides top_btn.
     */
    private var intentType = 0
    /**
     * Date sent with the day, month and year requests. One page's date stays in place when another
     * page is opened, because initData fills it only when it is null or empty.
     */
    private var date: String? = null
    /**
     * Written only when the holiday page is shown, each time from Constant.AUTHLEVEL.date.
     */
    private var hoildayDate: String? = null
    private var bucode: String? = null
    /**
     * Index of the starting area in locationDatas. It stays 0 on the home path.
     */
    private var position = 0
    internal var name: String? = null
    /**
     * Sent with every request. It starts as the id of locationDatas[position], or null when there
     * is no such entry.
     */
    internal var areaCode: String? = null
    /** Index into locationDatas picked in a dialog, as text; null until the first pick. */
    internal var chooseid: String? = null
    /**
     * Null or empty stops initData after the tab state is updated, so no request is made.
     */
    internal var locationDatas: ArrayList<ExcelTwoBean>? = null
    /** Real-time table: 0 营运区 (areaTable, areaLevel2Table), 1 业态 (bizTypeTable, bizTypeLevel2Table). */
    internal var type = 0
    /** Entry of the level-2 table shown in listView3. */
    internal var choosePositon = 0
    /**
     * Last real-time response. It is the source for the real-time tables, for level-2 switching
     * and for the rows that the real-time sorts send.
     */
    internal var datas: HomeData? = null
    /**
     * Replaced by a new instance on each showCurrentTables call.
     */
    internal var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null
    /**
     * Last day response. The day column sorts send its areaTable body; monthData and yearData do
     * the same for their pages.
     */
    private var todayData: TodayHomeData? = null
    private var monthData: MonthHomeData? = null
    private var yearData: MonthHomeData? = null
    /** Sort order per table and column; every tap flips it, the first one sorts ascending. */
    private val sortOrders = HashMap<String, String>()

    /**
     * Each period adapter takes its page's header view. Being lazy, the adapter is built on first
     * use, after contentView exists.
     */
    private val mAdapter2 by lazy { ExcelTwoAdapter(this, contentView.findViewById<RelativeLayout>(R.id.head2)) }
    private val mAdapter3 by lazy { ExcelThreeAdapter(this, contentView.findViewById<RelativeLayout>(R.id.head3)) }
    private val mTodayAdapter by lazy { TodayExcelTwoAdapter(this, contentView.findViewById<RelativeLayout>(R.id.today_head2)) }
    private val mMonthAdapter by lazy { MonthExcelTwoAdapter(this, contentView.findViewById<RelativeLayout>(R.id.month_head2)) }
    private val mYearAdapter by lazy { YearExcelTwoAdapter(this, contentView.findViewById<RelativeLayout>(R.id.year_head2)) }
    private val mHoildayAdapter by lazy { HoildayListAdapter(this) }
    private val mNewShopAdapter by lazy { AllNewShopListAdapter(this) }

    /**
     * pages, tabs, avatars and titles are indexed by infoType, so index 2 is the month page in
     * each of them.
     */
    private val pages = intArrayOf(R.id.refreshLayout, R.id.today_refreshLayout, R.id.month_area_refreshLayout,
            R.id.year_area_refreshLayout, R.id.hoildays_refreshLayout, R.id.new_shop_refreshLayout)
    private val tabs = intArrayOf(R.id.area_ss_btn, R.id.area_today_btn, R.id.area_month_btn,
            R.id.area_year_btn, R.id.area_holidays_btn, R.id.area_new_shop_btn)
    private val avatars = intArrayOf(R.id.avatar_btn, R.id.today_avatar_btn, R.id.month_area_avatar_btn,
            R.id.year_area_avatar_btn, R.id.hoildays_avatar_btn, R.id.new_shop_avatar_btn)
    private val titles = arrayOf("实时", "日报", "月报", "年报", "年节报", "新店")
    /**
     * periodHeads and periodLists are indexed by page - 1, so index 0 is the day page and 2 the
     * year page.
     */
    private val periodHeads = intArrayOf(R.id.today_head2, R.id.month_head2, R.id.year_head2)
    private val periodLists = intArrayOf(R.id.today_listView2, R.id.month_listView2, R.id.year_listView2)
    /** Label that the period adapter writes (客流/渗透率), which also sorts by passenger flow. */
    private val periodFlowLabels = intArrayOf(R.id.stl, R.id.month_head2_title, R.id.gjpc)

    /**
     * Runs during construction, before onCreate, so the presenter is attached before any refresh
     * can start a request.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy, so the presenter keeps its view until the base teardown is
        // done.
        mPresenter.detachView()
    }

    /**
     * The order matters. Listeners must be set before initData, because its autoRefresh starts the
     * request through the refresh listener.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_area, null)
        intentType = intent.getIntExtra("intentType", 0)
        date = intent.getStringExtra("date")
        // Only a date containing "-" is converted; any other value is kept as sent.
        if (date != null && date!!.indexOf("-") != -1) {
            date = CommonUtils.StringToDate(date)
        }
        // Example: with "date" set and "from" = "month", this picks 1 and then the when below
        // overrides it to 2. With no extras the page is 0.
        infoType = if (date != null) 1 else 0
        when (intent.getStringExtra("from")) {
            "month" -> infoType = 2
            "year" -> infoType = 3
        }
        if (intentType == 1) {
            // Home path: the areas come from the user's authorization and position stays 0, so the
            // first area is selected.
            val auth = Constant.AUTHLEVEL.sAuthBean.data.newBuAuth
            // Each area keeps only its name and code. The list is copied into an ArrayList to
            // match the field type.
            locationDatas = ArrayList(auth.areaList.map { ExcelTwoBean(name = it.areaName, id = it.areaCode) })
            bucode = auth.buCode
            name = auth.buName
        } else {
            // A missing extra casts to null, which initData then reports with a toast.
            @Suppress("UNCHECKED_CAST")
            locationDatas = intent.getSerializableExtra("data") as ArrayList<ExcelTwoBean>?
            position = intent.getIntExtra("position", 0)
            bucode = intent.getStringExtra("bucode")
            // Read as a CharSequence and turned into a String, so a null extra leaves name null.
            name = intent.getCharSequenceExtra("name")?.toString()
        }
        // getOrNull leaves areaCode null, instead of throwing, when the list is missing or
        // position is past its end.
        areaCode = locationDatas?.getOrNull(position)?.id
        contentView.findViewById<View>(R.id.top_btn).visibility = if (intentType == 0) View.GONE else View.VISIBLE
        initListener()
        initData(infoType)
        return contentView
    }

    override fun initTitle() {
        title_name_tv.visibility = View.VISIBLE
        title_name_tv.text = Constants.areaThree
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }

    /** Shows page showType (see infoType), labels its picker and starts its request. */
    private fun initData(showType: Int) {
        // Set before the empty-area return, so later sort results still route to the page now
        // shown.
        infoType = showType
        for (i in pages.indices) {
            contentView.findViewById<View>(pages[i]).visibility = if (i == showType) View.VISIBLE else View.GONE
            if (i == showType) {
                // The tab at the page's index is drawn as selected and all others as normal, so
                // exactly one tab is marked.
                CommonUtils.showOnclickStatus(contentView.findViewById(tabs[i]))
            } else {
                CommonUtils.showStatus(contentView.findViewById(tabs[i]))
            }
        }
        val areas = locationDatas
        // On this path the page is shown but its picker label is left as it was and no refresh
        // starts.
        if (areas == null || areas.isEmpty()) {
            Toast.makeText(this, "账号权限异常，请拨打400-555-0100报障", Toast.LENGTH_SHORT).show()
            return
        }
        when (showType) {
            // Day page: an empty date falls back to DateUtil.serverDate. Month and year fall back
            // to the converted authorization date, and the holiday date is set again on every
            // visit.
            1 -> if (date.isNullOrEmpty()) date = DateUtil.serverDate
            2, 3 -> if (date.isNullOrEmpty()) date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
            4 -> hoildayDate = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
        }
        // A dialog pick, stored as text in chooseid, takes priority over the starting position.
        // Example: chooseid "2" labels the page with locationDatas[2].
        val area = areas[chooseid?.toInt() ?: position].name
        // The new-shop label shows only the area name; the others show name-area.
        contentView.findViewById<TextView>(avatars[showType]).text = if (showType == 5) area else "$name-$area"
        title_name_tv.text = titles[showType] + "-" + Constants.areaThree
        // Starts the refresh animation and calls the refresh listener set in initListener, which
        // sends this page's request.
        contentView.findViewById<SmartRefreshLayout>(pages[showType]).autoRefresh()
    }

    private fun initListener() {
        for (i in tabs.indices) {
            // Tab index i is the page index, so each tab opens its own page.
            contentView.findViewById<View>(tabs[i]).setOnClickListener { initData(i) }
        }
        // The user is read once here and captured by all six refresh lambdas.
        val user = SPManager.getInstance().user
        // Each lambda reads bucode, date and areaCode when the refresh fires, so values changed by
        // a dialog pick are used by the next refresh.
        contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { mPresenter.requestAreaData(bucode, user, areaCode) }
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).setOnRefreshListener { mPresenter.requestTodayAreaData(bucode, user, date, areaCode) }
        contentView.findViewById<SmartRefreshLayout>(R.id.month_area_refreshLayout).setOnRefreshListener { mPresenter.requestMonthData(bucode, user, date, areaCode) }
        contentView.findViewById<SmartRefreshLayout>(R.id.year_area_refreshLayout).setOnRefreshListener { mPresenter.requestYearData(bucode, user, date, areaCode) }
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).setOnRefreshListener { mPresenter.requestHoildaysData(bucode, user, hoildayDate, areaCode, "", "") }
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).setOnRefreshListener { mPresenter.requestAllShopData("", bucode, areaCode) }

        // Each page's picker row gets its own dialog listener, and all of them receive this
        // activity.
        contentView.findViewById<View>(R.id.avatar_layout).setOnClickListener(AreaDialogClickListener(this))
        contentView.findViewById<View>(R.id.today_avatar_layout).setOnClickListener(TodayDialogClickListener(this))
        contentView.findViewById<View>(R.id.month_area_avatar_layout).setOnClickListener(MonthAreaDialogClickListener(this))
        contentView.findViewById<View>(R.id.year_area_avatar_layout).setOnClickListener(YearAreaDialogClickListener(this))
        contentView.findViewById<View>(R.id.hoildays_avatar_layout).setOnClickListener(HoildaysAreaDialogClickListener(this))
        contentView.findViewById<View>(R.id.new_shop_avatar_layout).setOnClickListener(NewShopAreaDialogClickListener(this))
        contentView.findViewById<HorizontalListView>(R.id.horizontal_lv).onItemClickListener = HorizontalItemClickListener(this)
        // Only the real-time, day, month and year pages get a scroll-to-top button.
        contentView.findViewById<View>(R.id.topBtn).setOnClickListener(AreaScrollClickListener(this))
        contentView.findViewById<View>(R.id.today_top).setOnClickListener(TodayScrollClickListener(this))
        contentView.findViewById<View>(R.id.month_area_top).setOnClickListener(MonthAreaScrollClickListener(this))
        contentView.findViewById<View>(R.id.year_area_top).setOnClickListener(YearAreaScrollClickListener(this))
        // Switching between 营运区 and 业态 rebuilds the tables from the cached datas, with no new
        // request.
        contentView.findViewById<View>(R.id.button_one).setOnClickListener { type = 0; showCurrentTables() }
        contentView.findViewById<View>(R.id.button_two).setOnClickListener { type = 1; showCurrentTables() }

        // head2 and head3 contain the same label ids, so both headers get the same column titles.
        for (headId in intArrayOf(R.id.head2, R.id.head3)) {
            val head = contentView.findViewById<View>(headId)
            head.findViewById<TextView>(R.id.current_textView2_title).text = "销售(千元)"
            head.findViewById<TextView>(R.id.textView8).text = "达成率"
        }
        contentView.findViewById<View>(R.id.head3).findViewById<TextView>(R.id.textView1).text = Constants.shopThree
        // The key lambda is evaluated at tap time, so with type 1 an order is stored under "two1"
        // + sortName, apart from the type 0 table.
        bindSort(contentView.findViewById(R.id.head2), { "two$type" }, arrayOf(
                Triple(R.id.current_textView2_title, R.id.xs_img, UrlConstant.SALESAMOUNT),
                Triple(R.id.textView8, R.id.ysdc_img, UrlConstant.BUDGETRACHED),
                Triple(R.id.txts3, R.id.kl_img, UrlConstant.PASSENGERFLOW))) { sortName, order ->
            mPresenter.sortByOneCond(JSONArray.toJSON(if (type == 0) datas?.areaTable?.body else datas?.bizTypeTable?.body).toString(), sortName, order)
        }
        // The level-2 orders are keyed by type only ("three0" or "three1"), so every level-2 entry
        // of one type shares them.
        bindSort(contentView.findViewById(R.id.head3), { "three$type" }, arrayOf(
                Triple(R.id.current_textView2_title, R.id.xs_img, UrlConstant.SALESAMOUNT),
                Triple(R.id.textView8, R.id.ysdc_img, UrlConstant.BUDGETRACHED),
                Triple(R.id.txt3, R.id.kl_img, UrlConstant.PASSENGERFLOW))) { sortName, order ->
            val level2 = if (type == 0) datas?.areaLevel2Table?.getOrNull(choosePositon)?.data?.body
            else datas?.bizTypeLevel2Table?.getOrNull(choosePositon)?.data?.body
            mPresenter.sortBySecondCond(JSONArray.toJSON(level2).toString(), sortName, order)
        }
        for (i in periodHeads.indices) {
            val head = contentView.findViewById<View>(periodHeads[i])
            head.findViewById<TextView>(R.id.today_textView1).text = Constants.areaThree
            head.findViewById<TextView>(R.id.today_textView2).text = "销售净额"
            head.findViewById<TextView>(R.id.today_textView4).text = "毛利率"
            head.findViewById<TextView>(R.id.today_textView6).text = "库存金额"
            head.findViewById<TextView>(R.id.today_textView7).text = "周转天数"
            // The three period headers share their view ids, but each is searched within its own
            // head view, and "period$i" keeps each page's orders apart.
            bindSort(head, { "period$i" }, arrayOf(
                    Triple(R.id.today_textView2, R.id.today_je_img, UrlConstant.NETSALES),
                    Triple(periodFlowLabels[i], R.id.today_kl_imgs, UrlConstant.PASSENGERFLOW),
                    Triple(R.id.today_textView4, R.id.today_mll_img, UrlConstant.GROSSPROFITRATE),
                    Triple(R.id.today_textView6, R.id.today_kcje_img, UrlConstant.NETINVENTORY),
                    Triple(R.id.today_textView7, R.id.today_kcts_img, UrlConstant.INVENTORYDAYSOFTUNRNOVER))) { sortName, order ->
                val body = when (i) {
                    0 -> todayData?.areaTable?.body
                    1 -> monthData?.areaTable?.body
                    else -> yearData?.areaTable?.body
                }
                mPresenter.sortByOneCond(JSONArray.toJSON(body).toString(), sortName, order)
            }
        }
    }

    /** A tap on a column label flips that column's order, marks its arrow and asks for the sorted rows. */
    private fun bindSort(head: View, key: () -> String, columns: Array<Triple<Int, Int, String>>, request: (String, String) -> Unit) {
        // Each Triple is the label that takes the tap, the arrow image beside it and the sort name
        // sent to the presenter.
        for ((textId, imgId, sortName) in columns) {
            head.findViewById<View>(textId).setOnClickListener {
                // A missing entry counts as not ASC. So the first tap gives ASC, the second DESC
                // and the third ASC again.
                val order = if (sortOrders[key() + sortName] == UrlConstant.ASC) UrlConstant.DESC else UrlConstant.ASC
                sortOrders[key() + sortName] = order
                // All arrows of this header are cleared first, so only the tapped column shows a
                // direction.
                resetArrows(head, columns.map { it.second })
                // ASC shows paixub and DESC shows paixua.
                head.findViewById<ImageView>(imgId).setBackgroundResource(if (order == UrlConstant.ASC) R.drawable.paixub else R.drawable.paixua)
                // The request is asynchronous; the rows on screen change only when the presenter
                // calls back.
                request(sortName, order)
            }
        }
    }

    private fun resetArrows(head: View?, imgIds: List<Int>) {
        // Uses safe calls, so a null head or a missing image id is skipped.
        imgIds.forEach { head?.findViewById<ImageView>(it)?.setBackgroundResource(R.drawable.xuanzejiaobiao) }
    }

    /** Resets the sort arrows of the level-2 table header (head3). */
    internal fun initSecondSortStatus() {
        // Used when the level-2 entry changes, because the rows of head3 are then unsorted.
        resetArrows(contentView.findViewById(R.id.head3), listOf(R.id.xs_img, R.id.ysdc_img, R.id.kl_img))
    }

    /** Shows rows in an inner list with pulling off; it is as tall as its rows (140 px each). */
    private fun showList(listId: Int, rowCount: Int, adapter: BaseAdapter) {
        // Example: 5 rows give a minimum height of 700 px, and 0 rows give 0. Pull-to-refresh is
        // turned off, and the adapter goes on the inner list view.
        val list = contentView.findViewById<PullToRefreshListView>(listId)
        list.visibility = View.VISIBLE
        list.minimumHeight = rowCount * 140
        list.mode = PullToRefreshBase.Mode.DISABLED
        list.refreshableView.adapter = adapter
    }

    /**
     * Maps real-time columns onto ExcelTwoBean fields: sales go in sdxs, flow in sdkl, average
     * order price in kdj, O2O in o2o, group purchase in tgxs and budget reached in ysdc.
     */
    private fun currentRow(name: String, id: String, salesAmount: String, passengerFlow: String, customerOrderPrice: String,
                           o2oSalesAmount: String, groupPurchaseAmount: String, budgetReached: String) =
            ExcelTwoBean(name = name, id = id, sdxs = salesAmount, sdkl = passengerFlow, kdj = customerOrderPrice,
                    o2o = o2oSalesAmount, tgxs = groupPurchaseAmount, ysdc = budgetReached)

    /**
     * Reuses the same fields for period columns. netSales goes in sdxs, grossProfitRate in o2o,
     * netInventory in tgxs and inventory days in ysdc, so the period adapters read them with this
     * mapping.
     */
    private fun periodRow(name: String, id: String, netSales: String, passengerFlow: String, grossProfitRate: String,
                          customerOrderPrice: String, netInventory: String, inventoryDaysOfTurnover: String) =
            ExcelTwoBean(name = name, id = id, sdxs = netSales, sdkl = passengerFlow, o2o = grossProfitRate,
                    kdj = customerOrderPrice, tgxs = netInventory, ysdc = inventoryDaysOfTurnover)

    /** Table of the real-time page for the current type, its level-2 titles and the first level-2 table. */
    private fun showCurrentTables() {
        CommonUtils.showOnclickStatus(contentView.findViewById(if (type == 0) R.id.button_one else R.id.button_two))
        CommonUtils.showStatus(contentView.findViewById(if (type == 0) R.id.button_two else R.id.button_one))
        // The table title and the first column label follow type: area labels for 0, format labels
        // for 1.
        contentView.findViewById<TextView>(R.id.excel_title).text = if (type == 0) Constants.area else "·  业态累计销售  ·"
        contentView.findViewById<View>(R.id.head2).findViewById<TextView>(R.id.textView1).text = if (type == 0) Constants.areaThree else Constants.formatThree
        val rows = if (type == 0) {
            datas?.areaTable?.body?.map { currentRow(it.areaName, it.areaCode, it.salesAmount, it.passengerFlow, it.customerOrderPrice, it.o2oSalesAmount, it.groupPurchaseAmount, it.budgetReached) }
        } else {
            datas?.bizTypeTable?.body?.map { currentRow(it.bizTypeName, it.bizType, it.salesAmount, it.passengerFlow, it.customerOrderPrice, it.o2oSalesAmount, it.groupPurchaseAmount, it.budgetReached) }
        }.orEmpty()
        mAdapter2.setData(ArrayList(rows), type)
        showList(R.id.listView2, rows.size, mAdapter2)
        // Fresh rows arrive unsorted, so the head2 arrows are cleared.
        resetArrows(contentView.findViewById(R.id.head2), listOf(R.id.xs_img, R.id.ysdc_img, R.id.kl_img))

        // Each level-2 title carries the code and name of one level-2 table, in the same order as
        // that list.
        val titles = ArrayList<ExcelThreeTitleBean>()
        if (type == 0) {
            datas?.areaLevel2Table?.forEach { titles.add(ExcelThreeTitleBean(id = it.code, name = it.name)) }
        } else {
            datas?.bizTypeLevel2Table?.forEach { titles.add(ExcelThreeTitleBean(id = it.code, name = it.name)) }
        }
        contentView.findViewById<View>(R.id.head3).visibility = View.VISIBLE
        contentView.findViewById<View>(R.id.more).visibility = View.GONE
        val horizontalList = contentView.findViewById<HorizontalListView>(R.id.horizontal_lv)
        horizontalList.visibility = View.VISIBLE
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this)
        mHorizontalListViewAdapter?.setData(titles)
        horizontalList.adapter = mHorizontalListViewAdapter
        // Every rebuild, including a refresh, goes back to the first level-2 entry and clears its
        // arrows.
        choosePositon = 0
        initSecondSortStatus()
        showExcelThree(datas, type, 0)
    }

    /** Entry index of the level-2 table of the given type, in listView3: the shops of one area or format. */
    internal fun showExcelThree(data: HomeData?, type: Int, index: Int) {
        // An index past the end, or missing data, gives an empty list in listView3.
        val rows = if (type == 0) {
            data?.areaLevel2Table?.getOrNull(index)?.data?.body?.map { currentRow(it.shopName, it.shopCode, it.salesAmount, it.passengerFlow, it.customerOrderPrice, it.o2oSalesAmount, it.groupPurchaseAmount, it.budgetReached) }
        } else {
            data?.bizTypeLevel2Table?.getOrNull(index)?.data?.body?.map { currentRow(it.shopName, it.shopCode, it.salesAmount, it.passengerFlow, it.customerOrderPrice, it.o2oSalesAmount, it.groupPurchaseAmount, it.budgetReached) }
        }.orEmpty()
        mAdapter3.setData(ArrayList(rows), type)
        showList(R.id.listView3, rows.size, mAdapter3)
    }

    /** Period page 1 (day), 2 (month) or 3 (year): its table of areas. */
    private fun showPeriodExcel(page: Int, rows: List<ExcelTwoBean>?) {
        // A null row list becomes empty, so the adapter and the height both see zero rows.
        val list = ArrayList(rows.orEmpty())
        // All three period adapters are given type 0.
        val adapter: BaseAdapter = when (page) {
            1 -> mTodayAdapter.apply { setData(list, 0) }
            2 -> mMonthAdapter.apply { setData(list, 0) }
            else -> mYearAdapter.apply { setData(list, 0) }
        }
        // Example: page 2 uses periodLists[1], which is month_listView2.
        showList(periodLists[page - 1], list.size, adapter)
        resetArrows(contentView.findViewById(periodHeads[page - 1]), listOf(R.id.today_je_img, R.id.today_kl_imgs, R.id.today_mll_img, R.id.today_kcje_img, R.id.today_kcts_img))
    }

    /**
     * Each id is searched within the given page, so pages that reuse the same ids don't clash. A
     * null text is set as is.
     */
    private fun setTexts(page: View, vararg texts: Pair<Int, String?>) {
        texts.forEach { (id, text) -> page.findViewById<TextView>(id).text = text }
    }

    private fun showNoData(message: String?) {
        // String?.equals returns false on a null message, so only "NODATA" shows the toast. The
        // rest of the callback runs either way.
        if (message.equals("NODATA")) {
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
    }

    override fun showHomeData(issue: HomeBean?) {
        showNoData(issue?.message)
        val page = contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // The refresh is finished before the data is read, so the spinner stops even if the
        // response has no data.
        page.finishRefresh()
        datas = issue?.data
        setTexts(page, R.id.updateTime to "数据更新时间\n" + datas?.dataUpdateTime,
                R.id.ljxs_number to datas?.totalSalesAmount?.value,
                R.id.ysdc_num to datas?.budgetReached?.value,
                R.id.kl to datas?.totalPassengerFlow?.value,
                R.id.kd to datas?.totalCustomerOrderPrice?.value)
        // Rebuilds with the current type, so a refresh keeps the 营运区 or 业态 choice.
        showCurrentTables()
    }

    override fun showTodayAreaData(issue: TodayHomeBean?) {
        showNoData(issue?.message)
        val page = contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout)
        page.finishRefresh()
        todayData = issue?.data
        val data = todayData
        setTexts(page, R.id.today_time to data?.date?.selectDate, R.id.today_xsjr to data?.netSales?.value,
                R.id.today_pb_num to data?.netSalesBudgetReached?.value, R.id.today_xsml to data?.salesMargin?.value,
                R.id.today_kll to data?.totalPassengerFlow?.value, R.id.today_kdj to data?.totalCustomerOrderPrice?.value,
                R.id.today_kcjr to data?.netInventory?.value, R.id.today_zzts to data?.inventoryDaysOfTurnover?.value)
        // Converts each area row with periodRow and shows it on page 1, in today_listView2.
        showPeriodExcel(1, data?.areaTable?.body?.map { periodRow(it.areaName, it.areaCode, it.netSales, it.passengerFlow, it.grossProfitRate, it.customerOrderPrice, it.netInventory, it.inventoryDaysOfTurnover) })
    }

    override fun showMonthData(issue: MonthHomeBean) {
        // Cached first, so the month column sorts can use it; showYearData does the same with
        // yearData.
        monthData = issue.data
        showMonthOrYear(2, R.id.month_area_refreshLayout, issue.message, monthData)
    }

    override fun showYearData(issue: MonthHomeBean) {
        yearData = issue.data
        showMonthOrYear(3, R.id.year_area_refreshLayout, issue.message, yearData)
    }

    private fun showMonthOrYear(pageNo: Int, pageId: Int, message: String?, data: MonthHomeData?) {
        showNoData(message)
        val page = contentView.findViewById<SmartRefreshLayout>(pageId)
        page.finishRefresh()
        // Month and year pages use the same today_* ids as the day page. This works because
        // setTexts searches within the given page.
        setTexts(page, R.id.today_time to data?.date?.selectDate, R.id.today_xsjr to data?.netSales?.value,
                R.id.today_pb_num to data?.netSalesBudgetReached?.value, R.id.today_xsml to data?.salesMargin?.value,
                R.id.today_kll to data?.totalPassengerFlow?.value, R.id.today_kdj to data?.totalCustomerOrderPrice?.value,
                R.id.today_kcjr to data?.netInventory?.value, R.id.today_zzts to data?.inventoryDaysOfTurnover?.value)
        showPeriodExcel(pageNo, data?.areaTable?.body?.map { periodRow(it.areaName, it.areaCode, it.netSales, it.passengerFlow, it.grossProfitRate, it.customerOrderPrice, it.netInventory, it.inventoryDaysOfTurnover) })
    }

    override fun showHoildaysData(issue: HomeListBean) {
        showNoData(issue.message)
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).finishRefresh()
        // The adapter is set again on every response, with the festival KPI list of the reply.
        mHoildayAdapter.setData(issue.data.festivalMainKpiDataVOList)
        contentView.findViewById<MyListView>(R.id.hoildays_listviews).adapter = mHoildayAdapter
    }

    override fun showAllShopData(issue: AllShopBean) {
        showNoData(issue.message)
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).finishRefresh()
        // The new-shop list is refilled from the reply and attached again each time.
        mNewShopAdapter.setData(issue.data.newShops)
        contentView.findViewById<MyListView>(R.id.all_new_shop_listview).adapter = mNewShopAdapter
    }

    /** Sorted rows of the table whose header was tapped: the real-time table or the table of the period page shown. */
    override fun sortByOneCond(issue: SortBean) {
        // infoType is read when the result arrives. Pages 4 and 5 have no sortable headers, so
        // they match neither branch.
        val body = issue.data.sortTableBody
        if (infoType == 0) {
            val rows = body.map {
                // The tapped table's type picks the name column: area name and code for 0, format
                // name and code for 1.
                if (type == 0) currentRow(it.areaName, it.areaCode, it.salesAmount, it.passengerFlow, it.customerOrderPrice, it.o2oSalesAmount, it.groupPurchaseAmount, it.budgetReached)
                else currentRow(it.bizTypeName, it.bizType, it.salesAmount, it.passengerFlow, it.customerOrderPrice, it.o2oSalesAmount, it.groupPurchaseAmount, it.budgetReached)
            }
            mAdapter2.setData(ArrayList(rows), type)
            showList(R.id.listView2, rows.size, mAdapter2)
        } else if (infoType in 1..3) {
            val rows = body.map { periodRow(it.areaName, it.areaCode, it.netSales, it.passengerFlow, it.grossProfitRate, it.customerOrderPrice, it.netInventory, it.inventoryDaysOfTurnover) }
            val adapter: BaseAdapter = when (infoType) {
                // Each period adapter gets a new ArrayList of the sorted rows, with type 0 as in
                // showPeriodExcel.
                1 -> mTodayAdapter.apply { setData(ArrayList(rows), 0) }
                2 -> mMonthAdapter.apply { setData(ArrayList(rows), 0) }
                else -> mYearAdapter.apply { setData(ArrayList(rows), 0) }
            }
            showList(periodLists[infoType - 1], rows.size, adapter)
        }
    }

    override fun sortBySecondCond(issue: SortBean) {
        // Level-2 rows are always shops, whatever the type; type only goes to the adapter.
        val rows = issue.data.sortTableBody.map { currentRow(it.shopName, it.shopCode, it.salesAmount, it.passengerFlow, it.customerOrderPrice, it.o2oSalesAmount, it.groupPurchaseAmount, it.budgetReached) }
        mAdapter3.setData(ArrayList(rows), type)
        showList(R.id.listView3, rows.size, mAdapter3)
    }

    /** The failed request is not known here, so every page stops refreshing. */
    override fun showError(errorMsg: String, errorCode: Int) {
        // Each page's refresh is stopped, including pages that were not refreshing.
        pages.forEach { contentView.findViewById<SmartRefreshLayout>(it).finishRefresh() }
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show()
    }
}
