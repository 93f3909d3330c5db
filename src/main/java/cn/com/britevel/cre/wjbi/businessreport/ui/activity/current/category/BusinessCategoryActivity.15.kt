package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.current.PassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.PenetrationRateTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearPassengerFlowTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearPenetrationRateTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.bean.current.lastYearSalesAmountTimeSlot
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView
import java.util.ArrayList

/**
 * Screen that shows the category report as hourly tables and charts. It implements the date-picker
 * callback and both business view contracts.
 */
class BusinessCategoryActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessCategoryContract.View {

	/**
	 * Picks the sort table: 0 uses listView3, 1 uses listView6. Any other value leaves both lists
	 * as they are.
	 */
	private var type = 0
	/**
	 * Must be assigned before sortBySecondCond runs, or reading it throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var mHeadListTouchLinstener2: View.OnTouchListener
	private var lineView: View? = null
	private var barView: View? = null
	private var sdxslineView: View? = null
	private var line_chart: LineChart? = null
	private var bar_chart: BarChart? = null
	private var sdxslineChart: LineChart? = null
	lateinit var contentView: View
	override fun sortBySecondCond(issue: SortBean) {
		// Stays empty when issue.data or sortTableBody is null. The shown list then gets a minimum
		// height of 0.
		val data = ArrayList<ExcelTwoBean>()
		var listView: ListView? = null
		// Only one of the two lists is visible at a time. Each branch shows its own list and hides
		// the other.
		when (type) {
			0 -> {
				issue.data?.sortTableBody?.forEach {
					data.add(ExcelTwoBean().apply {
						name = it.shopName
						sdxs = it.salesAmount
						sdkl = it.passengerFlow
						o2o = it.o2oSalesAmount
						tgxs = it.groupPurchaseAmount
						ysdc = it.budgetReached
						kdj = it.customerOrderPrice
					})
				}
				contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.VISIBLE
				contentView.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.GONE
				// Reserves 140 px per row, so 5 rows give a minimum height of 700 px.
				contentView.findViewById<PullToRefreshListView>(R.id.listView3).minimumHeight = data.size * 140
				// Pull-to-refresh is turned off, so the list only displays the sorted rows.
				contentView.findViewById<PullToRefreshListView>(R.id.listView3).mode = PullToRefreshBase.Mode.DISABLED
				listView = contentView.findViewById<PullToRefreshListView>(R.id.listView3).refreshableView
			}
			1 -> {
				issue.data?.sortTableBody?.forEach {
					data.add(ExcelTwoBean().apply {
						name = it.shopName
						sdkl = it.passengerFlow
						sdxs = it.salesAmount
						o2o = it.o2oSalesAmount
						tgxs = it.groupPurchaseAmount
						ysdc = it.budgetReached
						kdj = it.customerOrderPrice
					})
				}
				contentView.findViewById<PullToRefreshListView>(R.id.listView6).visibility = View.VISIBLE
				contentView.findViewById<PullToRefreshListView>(R.id.listView3).visibility = View.GONE
				contentView.findViewById<PullToRefreshListView>(R.id.listView6).minimumHeight = data.size * 140
				contentView.findViewById<PullToRefreshListView>(R.id.listView6).mode = PullToRefreshBase.Mode.DISABLED
				listView = contentView.findViewById<PullToRefreshListView>(R.id.listView6).refreshableView
			}
		}
		// The adapter gets type too, so its rows can match the column order of the visible list.
		mAdapter3?.setData(data, type)
		// head3 is made focusable and clickable so it receives touch events. It shares one touch
		// listener with the list below it.
		contentView.findViewById<View>(R.id.head3).isFocusable = true
		contentView.findViewById<View>(R.id.head3).isClickable = true
		contentView.findViewById<View>(R.id.head3).setOnTouchListener(mHeadListTouchLinstener2)
		listView?.setOnTouchListener(mHeadListTouchLinstener2)
		listView?.adapter = mAdapter3
	}


	fun showExcel(data: HomeData?) {

		val list: ArrayList<ExcelOneBean> = arrayListOf()
		// A null data or body gives an empty list, which clears the table.
		data?.allTimeSlotTable?.body?.forEach { bean ->
			list.add(ExcelOneBean().apply {
				name = bean.hour
				kdj = bean.penetrationRate
				sdkl = bean.passengerFlow
				sdxs = bean.salesAmount
			})
		}
		mAdapter?.setData(list)
		contentView.findViewById<ListView>(R.id.listView1).adapter = mAdapter
	}


	fun showKdj(timeSlot: PenetrationRateTimeSlot?,
				lastYearTimeSlot: lastYearPenetrationRateTimeSlot?) {
		val layoutInflater = LayoutInflater.from(this@BusinessCategoryActivity)
		// Inflated with no parent, so the layout's root params are ignored. A missing child view
		// makes the casts below throw.
		lineView = layoutInflater.inflate(R.layout.current_line2_chart_layout, null)
		(lineView?.findViewById<TextView>(R.id.line_chart_name_txt) as TextView).text = "渗透率(%)"
		(lineView?.findViewById<TextView>(R.id.dq) as TextView).text = "当前(%)"
		(lineView?.findViewById<TextView>(R.id.sq) as TextView).text = "去同(%)"
		line_chart = lineView?.findViewById<LineChart>(R.id.line_chart)
		CommonUtils.showCurrentLine2Chart(line_chart, this@BusinessCategoryActivity,
				timeSlot, lastYearTimeSlot)
	}

	fun showSdklChart(passengerFlowTimeSlot: PassengerFlowTimeSlot?, lastYearTimeSlot: lastYearPassengerFlowTimeSlot?) {
		val layoutInflater = LayoutInflater.from(this@BusinessCategoryActivity)
		barView = layoutInflater.inflate(R.layout.current_bar_chart_layout, null)
		(barView?.findViewById<TextView>(R.id.bar_chart_name_txt) as TextView).text = "客流（笔）"
		bar_chart = barView?.findViewById<BarChart>(R.id.bar_chart)
		CommonUtils.showCurrentBarChart(bar_chart, this@BusinessCategoryActivity, passengerFlowTimeSlot, lastYearTimeSlot)
	}

	fun showSdxsChart(salesAmountTimeSlot: SalesAmountTimeSlot?, timeSlot: lastYearSalesAmountTimeSlot?) {
		val layoutInflater = LayoutInflater.from(this@BusinessCategoryActivity)
		sdxslineView = layoutInflater.inflate(R.layout.current_line_chart_layout, null)
		(sdxslineView?.findViewById<TextView>(R.id.line_chart_name_txt) as TextView).text = "销售（千元）"
		sdxslineChart = sdxslineView?.findViewById<LineChart>(R.id.line_chart)
		// Clearing first means repeated calls replace the chart instead of stacking copies. The
		// chart is filled after it is attached.
		contentView.findViewById<LinearLayout>(R.id.fragment_layout).removeAllViews()
		contentView.findViewById<LinearLayout>(R.id.fragment_layout).addView(sdxslineView, 0)
		CommonUtils.showCurrentLineChart(sdxslineChart, this@BusinessCategoryActivity, salesAmountTimeSlot, timeSlot)
	}
}
