/*
 * Shows a real-time sales-channel report for one area picked from a list that arrives in the
 * launching intent. initContentView inflates the layout, reads the area code, area list and
 * selected index from the intent, wires the listeners and starts a refresh. The refresh listener
 * asks the presenter for data using the stored user and the current bucode, and the presenter
 * answers through showHomeData or showError. showHomeData fills the figures, builds the sales and
 * traffic pie views and hands two channel tables to a fragment. showType then swaps between sales
 * and traffic using the response and pie views kept from the last successful load.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.current.area

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBeanData
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.O2oSaleValuePie
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.O2oTrafficQtyPie
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelTabBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ChannelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.LvCarIdsDailogAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.BusinessChannelContract
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.BusinessChannelPresenter
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.SellChannelReportFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView

import com.github.mikephil.charting.charts.PieChart

import kotlinx.android.synthetic.main.activity_business_channel.view.*

class BusinessChannelActivity : BaseActivity(), BusinessChannelContract.View {
    // Root of the inflated layout; every synthetic view lookup in this class goes through it, so
    // it must be assigned before initData or initListener run.
    internal lateinit var contentView: View
    // Pie view for sales share, rebuilt on each successful load; it stays null until then, and
    // showType then adds nothing.
    var bizView: View? = null
    // Pie view for traffic share; it is built alongside bizView but only shown when showType(2)
    // puts it into the container.
    var klView: View? = null

    // Last response, kept so that showType can rebuild the top list without a new request; it is
    // stored even when its data part is null.
    var datas: ChannelBean? = null
    var bucode: String? = null
    // Index into locationDatas of the area currently shown; it is set from the intent and later
    // from the area dialog.
    var choose: Int? = 0
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()

    // Order matters here: contentView is set first, because initData and initListener both read
    // views through it.
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_channel,null)
        initData(Constant.AUTHLEVEL.type)
        initListener()
        return contentView
    }

    // Reads bucode, the area list under "data" and the index under "position" (0 when absent). The
    // list must hold an entry at that index, or setting the label fails.
    fun initData(showType: Int) {
        val intent = intent
        bucode = intent?.getStringExtra("bucode")
        locationDatas = intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
        choose = intent?.getIntExtra("position", 0)

        contentView.avatar_btn.text = locationDatas!![choose!!].name
        // Starts the pull-to-refresh, whose listener (set in initListener) sends the request for
        // the current bucode.
        contentView.refreshLayout.autoRefresh()
    }

    // Fills the screen from a presenter response. A "NODATA" message only raises a toast and does
    // not stop the method.
    override fun showHomeData(data: ChannelBean?) {
        if ("NODATA" == data?.message) {
            val toast = Toast.makeText(
                this,
                "数据暂无生成，请稍后",
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
        datas = data
        // The refresh spinner is stopped before the null check, so it also ends when the payload
        // carries no data.
        contentView.refreshLayout.finishRefresh()
        if (data?.data == null) return
        contentView.channel2_content?.setVisibility(View.VISIBLE)
        contentView.updateTime.text = "数据更新时间\n"+ data?.data?.dataUpdateTime
        contentView.ljxs_number.text = data?.data?.o2oSaleValue?.value
        contentView.kl.text = data?.data?.o2oTrafficQty?.value
        contentView.kd.text = data?.data?.o2oTrafficValue?.value
        contentView.shop_num.text = data?.data?.o2oShopQty?.value
        //显示预算达成率
        val values = if (data!!.data?.o2oBudgetPercent!!.value != null && data.data?.o2oBudgetPercent?.value?.equals(
                "0.0%"
            ) == true
        )
            0.0f
        else if (data.data?.o2oBudgetPercent?.value?.contains("%") == true)
            data.data!!.o2oBudgetPercentNum!!.value!!.toFloat()
        else
            0.0f
        // The ring value is 0 when the budget text is exactly "0.0%". When the text contains "%",
        // the number comes from the separate o2oBudgetPercentNum field; for example, "85.3%" with
        // a numeric value of "85.3" gives 85.3f. Any other text gives 0.
        contentView.doughnutView.setValue(values, 60)
        // Each channel fills four views: the suffix 3 view gets atv, 2 gets traffic count, no
        // suffix gets sale value, and 4 gets shop count. The view ids and the channel field names
        // do not match by name, so this mapping alone decides where each channel appears.
        contentView.selfCashRegister3.text = data.data?.saleForWjapp?.atv
        contentView.selfCashRegister2.text = data.data?.saleForWjapp?.o2oTrafficQty
        contentView.selfCashRegister.text = data.data?.saleForWjapp?.o2oSaleValue
        contentView.selfCashRegister4.text = data.data?.saleForWjapp?.shopQty

        contentView.facePurchasing3.text = data.data?.saleForApplets?.atv
        contentView.facePurchasing2.text = data.data?.saleForApplets?.o2oTrafficQty
        contentView.facePurchasing.text = data.data?.saleForApplets?.o2oSaleValue
        contentView.facePurchasing4.text = data.data?.saleForApplets?.shopQty
        contentView.smallProgramPurchasing3.text = data.data?.saleForOfficial?.atv
        contentView.smallProgramPurchasing2.text = data.data?.saleForOfficial?.o2oTrafficQty
        contentView.smallProgramPurchasing.text = data.data?.saleForOfficial?.o2oSaleValue
        contentView.smallProgramPurchasing4.text = data.data?.saleForOfficial?.shopQty
        contentView.crvAppPurchasing3.text = data.data?.saleForJD?.atv
        contentView.crvAppPurchasing2.text = data.data?.saleForJD?.o2oTrafficQty
        contentView.crvAppPurchasing.text = data.data?.saleForJD?.o2oSaleValue
        contentView.crvAppPurchasing4.text = data.data?.saleForJD?.shopQty
        contentView.o2oCrvApp3.text = data.data?.saleForMT?.atv
        contentView.o2oCrvApp2.text = data.data?.saleForMT?.o2oTrafficQty
        contentView.o2oCrvApp.text = data.data?.saleForMT?.o2oSaleValue
        contentView.o2oCrvApp4.text = data.data?.saleForMT?.shopQty
        contentView.o2oJDArrives3.text = data.data?.saleForElme?.atv
        contentView.o2oJDArrives2.text = data.data?.saleForElme?.o2oTrafficQty
        contentView.o2oJDArrives.text = data.data?.saleForElme?.o2oSaleValue
        contentView.o2oJDArrives4.text = data.data?.saleForElme?.shopQty

        // Both pies are rebuilt on every load, and showType(1) then resets the tab to sales, so a
        // traffic tab chosen earlier is lost after a refresh.
        showBizView(data.data!!.o2oSaleValuePie!!)
        showKlView(data.data!!.o2oTrafficQtyPie!!)
        showType(1)
        showExcel(1,data.data)
        showSellOverview(data)
    }

    // Passes the online table at index 0 and the offline table at index 1. Either entry may be
    // null. The fragment in fl_content is replaced on every load.
    private fun showSellOverview(data: ChannelBean?) {
        val sellChannelReportFragment = SellChannelReportFragment()
        val bundle = Bundle()
        var params = arrayListOf<ChannelTabBean?>()
        params.add(data?.data?.o2oChannelTable)
        params.add(data?.data?.offlineChannelTable)
        bundle.putParcelableArrayList("params", params)
        sellChannelReportFragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, sellChannelReportFragment)
            .commitAllowingStateLoss()
    }


    // Holds the tab last passed to showType (1 for sales, 2 for traffic).
    var type = 1
    // i == 1 lists the sales top entries and any other value lists traffic. For example, an entry
    // with text "A" and value "1200" becomes the name A with sdkl "1200元" in sales mode, or
    // "1200笔" in traffic mode. With null data, the list is empty and the table is cleared.
    fun showExcel(i:Int, data: ChannelBeanData?) {
        var datalist = ArrayList<ExcelOneBean>()
        if (i == 1) {
            data?.o2oSaleValueTop?.forEach {
                datalist.add(
                    ExcelOneBean().also { oneBean ->
                        oneBean.name = it.text
                        oneBean.kdj = "实时销售净额"
                        oneBean.sdkl = "${it.value}元"
                    }
                )
            }
        }else{
            data?.o2oTrafficQtyTop?.forEach {
                datalist.add(
                    ExcelOneBean().also { oneBean ->
                        oneBean.name = it.text
                        oneBean.kdj = "实时客流"
                        oneBean.sdkl = "${it.value}笔"
                    }
                )
            }
        }

        // The lazy adapter is shared, so each call replaces its rows rather than creating a new
        // adapter.
        mAdapter.setData(datalist,1)
        contentView.channel_listView.adapter = mAdapter
    }

    // Inflates a fresh pie layout, hides its title and gives the legend's InnerScrollView the
    // page's outer ObservableScrollView as its parent.
    fun showBizView(bizTypeNetSale: O2oSaleValuePie) {
        val mLayoutInflater = LayoutInflater.from(this)
        bizView = mLayoutInflater.inflate(R.layout.pie_chart_layout, null)
        bizView?.findViewById<LinearLayout>(R.id.title_layout)?.setVisibility(View.GONE)
        val scrollView = bizView?.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv) as InnerScrollView
        scrollView.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        scrollView.setVisibility(View.VISIBLE)

        val layoutNameItem = bizView?.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout) as LinearLayout
        val chartPie = bizView?.findViewById<PieChart>(R.id.pie_chart) as PieChart
        // Clears the container and inserts the new sales pie as its first child, so the sales
        // chart is visible right after a load.
        contentView.hoildays_fragment_layout.removeAllViews()
        contentView.hoildays_fragment_layout.addView(bizView, 0)

        val list = ArrayList<BUDataValueBean>()
        val yOptions = java.util.ArrayList<String?>()

        bizTypeNetSale.data?.forEach {
            list.add(
                BUDataValueBean().also { ii ->
                    ii.bu_name = it.text
                    // A value of exactly "0" is shown as "0%"; any other value, such as "35.2%",
                    // is passed through unchanged.
                    ii.value = if (it.value.equals("0")) "0%" else it.value
                    yOptions.add(it.value)
                }
            )
        }
        // getPieData fills the legend layout from the list and returns the entries that
        // showPieChart draws.
        val pieList2 = CommonUtils.getPieData(this, layoutNameItem, list)
        CommonUtils.showPieChart(chartPie, pieList2)
    }

    // Builds the traffic pie the same way as showBizView but does not attach it to the container;
    // showType(2) does that.
    fun showKlView(bizTypeNetSale: O2oTrafficQtyPie) {
        val mLayoutInflater = LayoutInflater.from(this)
        klView = mLayoutInflater.inflate(R.layout.pie_chart_layout, null)
        klView?.findViewById<LinearLayout>(R.id.title_layout)?.setVisibility(View.GONE)
        val scrollView = klView?.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv) as InnerScrollView
        scrollView.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        scrollView.setVisibility(View.VISIBLE)
        val layoutNameItem = klView?.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout) as LinearLayout
        val chartPie = klView?.findViewById<PieChart>(R.id.pie_chart) as PieChart

        val list = ArrayList<BUDataValueBean>()
        val yOptions = java.util.ArrayList<String?>()

        bizTypeNetSale.data?.forEach {
            list.add(
                BUDataValueBean().also { ii ->
                    ii.bu_name = it.text
                    ii.value = if (it.value.equals("0")) "0%" else it.value
                    yOptions.add(it.value)
                }
            )
        }
        val pieList2 = CommonUtils.getPieData(this, layoutNameItem, list)
        CommonUtils.showPieChart(chartPie, pieList2)
    }

    // Stops the spinner, shows the message and hides the content block. datas and the pie views
    // keep their previous values.
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.refreshLayout.finishRefresh()
        val toast = Toast.makeText(
            this,
            errorMsg,
            Toast.LENGTH_SHORT
        )
        toast.show()
        contentView.channel2_content?.setVisibility(View.GONE)
    }

    // Sets up the shared title bar: the name, comment and home entries are shown, and share,
    // collection, screening and finish are hidden.
    override fun initTitle() {
        title_name_tv.setVisibility(View.VISIBLE)
        title_comment_layout.setVisibility(View.VISIBLE)
        title_share_layout.setVisibility(View.GONE)
        title_home_layout.setVisibility(View.VISIBLE)
        title_name_tv.setText("实时-销售渠道")
        title_collection_layout.setVisibility(View.GONE)
        title_screening_layout.setVisibility(View.GONE)
        title_finish_layout.setVisibility(View.GONE)
    }


    // Created on first use by showExcel and reused by every later call.
    val mAdapter: ChannelAdapter by lazy {
        ChannelAdapter(this)
    }
    val mPresenter: BusinessChannelPresenter by lazy { BusinessChannelPresenter() }

    // Runs when the activity object is constructed, which creates the lazy presenter and attaches
    // this view; onDestroy detaches it.
    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }
    fun initListener() {
        contentView.hoildays_btn1.setOnClickListener { showType(1) }
        contentView.hoildays_btn2.setOnClickListener { showType(2) }
        // Opens a dialog listing the areas. Picking one updates choose, bucode (the area's id) and
        // the label, then refreshes with the new code.
        contentView.avatar_layout.setOnClickListener {
            val view = View.inflate(this, R.layout.content_dialog, null)
            val lv: ListView = view?.findViewById<ListView>(R.id.lv_carids) as ListView
            lv.setAdapter(LvCarIdsDailogAdapter(this, locationDatas))

            val dialog = AlertDialog.Builder(this).setView(view).create()
            dialog.show()

            lv.setOnItemClickListener { parent, viewitem, position, id ->
                choose = position
                bucode = locationDatas!![position].id
                contentView.avatar_btn.text = locationDatas!![position].name
                dialog.dismiss()
                contentView.refreshLayout.autoRefresh()
            }
        }
        // Each refresh reads the current user and bucode at that moment, so an area picked in the
        // dialog applies to the next request.
        contentView.refreshLayout.setOnRefreshListener {
            val userINfo = SPManager.getInstance().getUser()
            mPresenter.requestAllData(userINfo, bucode)
        }
    }

    // 1 shows sales and 2 shows traffic; any other value changes nothing. The container is
    // cleared, and a pie is added back only if it has already been built.
    fun showType(i: Int) {
        when (i) {
            1 -> {
                contentView.hoildays_btn1.text = "销售净额"
                contentView.hoildays_btn2.text = "客流"
                CommonUtils.showOnclickStatus(contentView.hoildays_btn1)
                CommonUtils.showStatus(contentView.hoildays_btn2)
                contentView.online_title.text = "· 线上渠道实时销售净额TOP10门店 ·"
                contentView.hoildays_title.text = "· 线上渠道实时销售净额占比 ·"
                contentView.hoildays_fragment_layout.removeAllViews()
                bizView?.let { contentView.hoildays_fragment_layout.addView(it, 0) }
                type = 1
                showExcel(1,datas?.data)
            }
            2 -> {
                contentView.hoildays_btn1.text = "销售净额"
                contentView.hoildays_btn2.text = "客流"
                CommonUtils.showOnclickStatus(contentView.hoildays_btn2)
                CommonUtils.showStatus(contentView.hoildays_btn1)
                contentView.online_title.text = "· 线上渠道实时客流TOP10门店 ·"
                contentView.hoildays_title.text = "· 线上渠道实时客流占比 ·"
                contentView.hoildays_fragment_layout.removeAllViews()
                // klView is null before the first successful load, so the container stays empty on
                // the traffic tab until then.
                klView?.let { contentView.hoildays_fragment_layout.addView(it, 0) }
                type = 2
                // Rebuilds the top list from the stored response; with no response yet, the table
                // is emptied.
                showExcel(2,datas?.data)
            }

        }
    }
}
