/*
 * Shows the nationwide real-time sales-channel report and lets the user pick a business unit to
 * drill into. initContentView inflates the layout, fills locationDatas from the signed-in user's
 * country BU list and starts a refresh. The refresh listener asks the presenter for data, and the
 * presenter answers through showHomeData or showError. showHomeData fills the figures, builds both
 * pie views and hands the channel tables to a fragment. The reply is kept in datas, so the two tab
 * buttons can swap the pie and TOP list without another request.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.current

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
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.current.area.BusinessChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.SellChannelReportFragment
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView

import com.github.mikephil.charting.charts.PieChart
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.activity_business_all_channel.view.*
import kotlinx.android.synthetic.main.pie_chart_layout.view.*

import org.jetbrains.anko.startActivity

class BusinessAllChannelActivity : BaseActivity(), BusinessAllChannelContract.View {
    internal lateinit var contentView: View
    /**
     * Pie views built by showKlView and showBizView; both stay null until a reply with pie data
     * arrives, and showType then skips attaching them.
     */
    var klView: View? = null
    var bizView: View? = null
    /**
     * The init block below reads this lazy presenter, so it is created and attached when the
     * activity object is constructed; onDestroy detaches it.
     */
    val mPresenter by lazy { BusinessAllChannelPresenter() }
    /**
     * Last reply from showHomeData; showType reads it so a tab switch can rebuild the TOP list
     * offline.
     */
    var datas: ChannelBean? = null
    /**
     * 1 means the sales-value tab and 2 the traffic tab; only showType sets it.
     */
    var type = 1
    /**
     * BU choices for the picker dialog. The same list object goes to the dialog adapter and to
     * BusinessChannelActivity, so a tapped position indexes it directly.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()
    /**
     * One adapter instance is reused; each showExcel call replaces its rows with setData.
     */
    val mAdapter by lazy { ChannelAdapter(this) }
    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun initContentView(): View {
        // contentView must be assigned before initData and initListener run, because both
        // dereference it.
        contentView = View.inflate(this, R.layout.activity_business_all_channel, null)
        initData()
        initListener()
        return contentView
    }

    fun initData() {
        // Clearing first keeps repeated calls from duplicating entries; each BU contributes its
        // buName as name and its buCode as id.
        locationDatas?.clear()
        Constant.AUTHLEVEL.sAuthBean.data.countryBuList.forEach {
            val item = ExcelTwoBean()
            item.name = it.buName
            item.id = it.buCode
            locationDatas?.add(item)
        }
        contentView.refreshLayout.autoRefresh()
    }

    /**
     * A "NODATA" message only adds a toast and the method still goes on. A null data makes the
     * nullable equals return false, so no toast appears, but the spinner still stops before the
     * early return below.
     */
    override fun showHomeData(data: ChannelBean?) {
        if (data?.message.equals("NODATA")) {
            Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT).show()
        }
        datas = data
        contentView.refreshLayout.finishRefresh()

        // The string template writes "null" when the reply or its time field is missing.
        contentView.updateTime.text = "数据更新时间\n${data?.data?.dataUpdateTime}"

        contentView.ljxs_number.text = data?.data?.o2oSaleValue?.value
        contentView.kl.text = data?.data?.o2oTrafficQty?.value
        contentView.kd.text = data?.data?.o2oTrafficValue?.value
        contentView.shop_num.text = data?.data?.o2oShopQty?.value

        // f stays 0 when the percent text is "0.0%" or has no "%". Otherwise it takes the
        // numeric field, so "85.5" gives 85.5f, and text that does not parse as a float throws
        // NumberFormatException.
        var f = 0f
        // A reply without a data body stops here, after the toast above; from here on both pie
        // objects must be non-null.
        if (data == null || data.data == null) return
        if (data.data!!.o2oBudgetPercent?.value != "0.0%"){
            if (data.data!!.o2oBudgetPercent?.value?.contains("%") == true){
                f = data.data!!.o2oBudgetPercentNum?.value?.toFloat() ?: 0f
            }
        }
        contentView.doughnutView.setValue(f, 60)

        // Six channel rows follow, each taking the average ticket, traffic count, sales value and
        // shop count from one bean into views with suffix 3, 2, none and 4 in that order.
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


        // The content is revealed only after it is filled; showError hides it again.
        contentView.loadEnd?.visibility = View.VISIBLE
        contentView.channels_content?.visibility = View.VISIBLE

        //业务占比
        showBizView(data.data!!.o2oSaleValuePie!!)
        showKlView(data.data!!.o2oTrafficQtyPie!!)
        showType(1)
        showExcel(1, data.data)

        //概况数据
        showSellOverview(data)
    }


    /**
     * 展示销售概况
     * */
    private fun showSellOverview(data: ChannelBean?) {
        // A new fragment replaces the old one on every reply. commitAllowingStateLoss lets a late
        // reply commit even after the state has been saved.
        val fragment = SellChannelReportFragment()
        val bundle = Bundle()
        // The fragment receives exactly two entries in a fixed order, online table then offline
        // table, and either may be null.
        val list = ArrayList<ChannelTabBean?>()
        list.add(data?.data?.o2oChannelTable)
        list.add(data?.data?.offlineChannelTable)
        bundle.putParcelableArrayList("params", list)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss()
    }

    /**
     * Kind 1 lists the sales-value TOP entries and any other kind lists the traffic TOP entries.
     * For example, a value of "12.3" shows as "12.3千元" or "12.3千笔". Null data gives an empty list,
     * which clears the table.
     */
    fun showExcel(kind: Int, data: ChannelBeanData?) {
        val list = ArrayList<ExcelOneBean>()
        if (kind == 1) {
            data?.o2oSaleValueTop?.forEach {
                val item = ExcelOneBean()
                item.name = it.text
                item.kdj = "实时销售净额"
                item.sdkl = "${it.value}千元"
                list.add(item)
            }
        } else {
            data?.o2oTrafficQtyTop?.forEach {
                val item = ExcelOneBean()
                item.name = it.text
                item.kdj = "实时客流"
                item.sdkl = "${it.value}千笔"
                list.add(item)
            }
        }

        mAdapter.setData(list, 1)
        contentView.channel_listView.adapter = mAdapter
    }

    /**
     * Each call inflates a fresh pie layout, replaces the container's children with it and keeps
     * it in bizView. The legend's inner scroll view is linked to the page's scrollViewContent so
     * the nested scrolling works.
     */
    fun showBizView(bizTypeNetSale: O2oSaleValuePie) {
        val inflater = LayoutInflater.from(this)
        bizView = inflater.inflate(R.layout.pie_chart_layout, null)
        bizView?.title_layout?.visibility = View.GONE
        val pieChartNameItemSv = bizView?.pie_chart_name_item_sv as InnerScrollView
        pieChartNameItemSv.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        pieChartNameItemSv.visibility = View.VISIBLE
        val pieChartNameItemLayout = bizView?.pie_chart_name_item_layout as LinearLayout
        val pieChart = bizView?.pie_chart as PieChart
        contentView.hoildays_fragment_layout.removeAllViews()
        contentView.hoildays_fragment_layout.addView(bizView, 0)


        val buNameList = ArrayList<String>()
        val holidaysList = ArrayList<BUDataValueBean>()
        bizTypeNetSale.data?.forEach {
            val holidaysNetSaleBean = BUDataValueBean()
            holidaysNetSaleBean.bu_name = it.text
            // A raw "0" becomes "0%" and any other value passes through unchanged; for example,
            // "0" shows as "0%" while "35.2%" stays "35.2%".
            holidaysNetSaleBean.value = if (it.value == "0") "0%" else it.value

            holidaysList.add(holidaysNetSaleBean)
            buNameList.add(it.value)
        }


        // getPieData fills pieChartNameItemLayout with the legend rows for holidaysList, and
        // showPieChart draws the chart from the result.
        val pieData = CommonUtils.getPieData(this@BusinessAllChannelActivity, pieChartNameItemLayout, holidaysList)
        CommonUtils.showPieChart(pieChart, pieData)
    }

    /**
     * Builds the traffic pie the same way but does not attach it; it appears only when showType(2)
     * puts klView into the container.
     */
    fun showKlView(bizTypeNetSale: O2oTrafficQtyPie) {
        val inflater = LayoutInflater.from(this)
        klView = inflater.inflate(R.layout.pie_chart_layout, null)
        klView?.title_layout?.visibility = View.GONE
        val pieChartNameItemSv = klView?.pie_chart_name_item_sv as InnerScrollView
        pieChartNameItemSv.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
        pieChartNameItemSv.visibility = View.VISIBLE
        val pieChartNameItemLayout = klView?.pie_chart_name_item_layout as LinearLayout
        val pieChart = klView?.pie_chart as PieChart


        val buNameList = ArrayList<String>()
        val holidaysList = ArrayList<BUDataValueBean>()
        bizTypeNetSale.data?.forEach {
            val holidaysNetSaleBean = BUDataValueBean()
            holidaysNetSaleBean.bu_name = it.text
            holidaysNetSaleBean.value = if (it.value == "0") "0%" else it.value

            holidaysList.add(holidaysNetSaleBean)
            buNameList.add(it.value)
        }


        val pieData = CommonUtils.getPieData(this@BusinessAllChannelActivity, pieChartNameItemLayout, holidaysList)
        CommonUtils.showPieChart(pieChart, pieData)
    }


    override fun showError(errorMsg: String, errorCode: Int) {
        // The spinner is stopped first so a failed pull-to-refresh does not keep spinning. Then
        // the message is shown and the report body is hidden.
        contentView.refreshLayout.finishRefresh()
        Toast.makeText(this, "" + errorMsg, Toast.LENGTH_SHORT).show()
        contentView.channels_content?.visibility = View.GONE
    }

    fun initListener() {
        // Each tap inflates a new dialog listing locationDatas.
        contentView.avatar_layout.setOnClickListener {
            val inflate = View.inflate(this, R.layout.content_dialog, null)
            val lv_carids = inflate?.findViewById<ListView>(R.id.lv_carids) as ListView
            val adapter = LvCarIdsDailogAdapter(this, locationDatas)
            lv_carids.adapter = adapter
            val builder = AlertDialog.Builder(this).setView(inflate)
            val dialog = builder.create()
            dialog.show()
            // The dialog closes first, then the next screen gets the index, the whole BU list and
            // that entry's code as "bucode".
            lv_carids.setOnItemClickListener { _, _, position, _ ->
                dialog.dismiss()
                startActivity<BusinessChannelActivity>("position" to position, "data" to locationDatas, "bucode" to locationDatas!![position].id)
            }
        }

        contentView.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // The user is read from SPManager on every refresh, so a changed login is picked
                // up on the next pull.
                val user = SPManager.getInstance().user
                mPresenter.requestAllData(user)
            }
        })
        contentView.hoildays_btn1.setOnClickListener { showType(1) }
        contentView.hoildays_btn2.setOnClickListener { showType(2) }
    }

    /**
     * Only kinds 1 and 2 do anything. Each highlights its button, sets both titles, puts its pie
     * view into the container if it exists and rebuilds the TOP list from datas.
     */
    fun showType(kind: Int) {
        when (kind) {
            1 -> {
                contentView.hoildays_btn1.text = "销售净额"
                contentView.hoildays_btn2.text = "客流"
                CommonUtils.showOnclickStatus(contentView.hoildays_btn1)
                CommonUtils.showStatus(contentView.hoildays_btn2)
                contentView.online_title.text = "· 线上渠道实时销售净额TOP10省级公司 ·"
                contentView.hoildays_title.text = "· 线上渠道实时销售净额占比 ·"
                contentView.hoildays_fragment_layout.removeAllViews()
                bizView?.let { contentView.hoildays_fragment_layout.addView(it, 0) }
                type = 1
                showExcel(1, datas?.data)
            }
            2 -> {
                contentView.hoildays_btn1.text = "销售净额"
                contentView.hoildays_btn2.text = "客流"
                CommonUtils.showOnclickStatus(contentView.hoildays_btn2)
                CommonUtils.showStatus(contentView.hoildays_btn1)
                contentView.online_title.text = "· 线上渠道实时客流TOP10省级公司 ·"
                contentView.hoildays_title.text = "· 线上渠道实时客流占比 ·"
                contentView.hoildays_fragment_layout.removeAllViews()
                klView?.let { contentView.hoildays_fragment_layout.addView(it, 0) }
                type = 2
                showExcel(2, datas?.data)
            }
        }
    }

    override fun initTitle() {
        // Sets up the title bar views that come from BaseActivity: the name, comment and home
        // areas are shown and the rest are hidden.
        title_name_tv.visibility = View.VISIBLE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_name_tv.text = "实时-销售渠道"
        title_collection_layout.visibility = View.GONE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }
}
