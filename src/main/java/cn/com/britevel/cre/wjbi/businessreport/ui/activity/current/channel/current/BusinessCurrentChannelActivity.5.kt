package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.TrafficQtyPie
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayChannelExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.area.BusinessCurrentAreaChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.channel.current.formats.BusinessCurrentFormatChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView

import com.britevel.crv.mc.ui.activity.main.BusinessCurrentChannelContract
import com.britevel.crv.mc.ui.activity.mainimportimport.BusinessCurrentChannelPresenter
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

// Channel report screen: pie chart panel, error display, the switch between the two tabs,
// title bar visibility, list item clicks, and the lazily created presenter and adapter.
class BusinessCurrentChannelActivity : BaseActivity(), OnDateSetListener, BusinessCurrentChannelContract.View,
    TodayChannelExcelAdapter.excelOnclicks {

  lateinit var contentView: View

  val mPresenter: BusinessCurrentChannelPresenter by lazy { BusinessCurrentChannelPresenter() }

  val mTodayAdapter: TodayChannelExcelAdapter by lazy { TodayChannelExcelAdapter() }

  private var shopListDatas: ArrayList<ExcelTwoBean>? = ArrayList()

  private var date: String? = null
  private var bucode: String? = null
  private var name: String? = null
  private var isCurrent: String? = null

  private var bizView: View? = null

  @SuppressLint("InflateParams")
  fun showTodayBizView(payTypeTable: TrafficQtyPie?) {
    val mContext = this
    // Inflating with a null parent means the root's layout params in pie_chart_layout are dropped,
    // which is why the lint warning is suppressed.
    bizView = LayoutInflater.from(mContext)
        .inflate(R.layout.pie_chart_layout, null)
    bizView?.findViewById<LinearLayout>(R.id.title_layout)?.visibility = View.GONE
    // A missing view in the inflated layout throws here instead of failing later on a null.
    val pieChartNameItemSV = bizView?.findViewById<InnerScrollView>(R.id.pie_chart_name_item_sv)
        ?: throw TypeCastException("null cannot be cast to non-null type cn.com.britevel.cre.wjbi.weight.InnerScrollView")
    // Links the name list to the page's outer scroll view so the two can scroll together.
    pieChartNameItemSV.setParentScrollView(findViewById<ObservableScrollView>(R.id.scrollViewContent))
    pieChartNameItemSV.visibility = View.VISIBLE
    val pieChartLayout = bizView?.findViewById<LinearLayout>(R.id.pie_chart_name_item_layout)
        ?: throw TypeCastException("null cannot be cast to non-null type android.widget.LinearLayout")
    val pieChart = bizView?.findViewById<PieChart>(R.id.pie_chart)
        ?: throw TypeCastException("null cannot be cast to non-null type com.github.mikephil.charting.charts.PieChart")

    // Clearing first makes each call replace the pie panel rather than stack another one under the
    // old.
    contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
    contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(bizView, 0)
    val bizViewDatas = ArrayList<BUDataValueBean>()
    val bizViewNameList = ArrayList<String>()
    // A null table or null data yields an empty list, and the chart is still drawn with no slices.
    payTypeTable?.data?.forEach {
      bizViewDatas.add(BUDataValueBean().apply {
        bu_name = it.text
        value = it.value
      })
    }

    val pieData = CommonUtils.getPieData(mContext, pieChartLayout, bizViewDatas)
    CommonUtils.showPieChart(pieChart, pieData)
  }

  /**
   * Only the pie panel is refreshed here; the table arguments are not used.
   */
  override fun showQtyDatas(datas: ExcelBean, data: ArrayList<ExcelTwoBean>, payTypeTable: TrafficQtyPie?) {
    showTodayBizView(payTypeTable)
  }


  override fun showDatas(datas: ExcelBean) {
  }

  override fun showError(errorMsg: String, errorCode: Int) {
    // Ends the pull-to-refresh and hides the content, so stale data is not shown after an error.
    contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout).finishRefresh()
    contentView.findViewById<FrameLayout>(R.id.channel_content_all).visibility = View.GONE
    toast(errorMsg)
  }

  override fun showSHOPLevelDatas(data: ArrayList<ExcelTwoBean>, payTypeTable: TrafficQtyPie?) {
    // An empty list changes nothing: the refresh spinner keeps running and earlier content stays
    // as it was.
    if (data.size > 0) {
      contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout)?.finishRefresh()
      contentView.findViewById<FrameLayout>(R.id.channel_content_all)?.visibility = View.VISIBLE
      // A copy of the whole list is kept because the area screen receives it as "locationDatas".
      shopListDatas?.clear()
      shopListDatas?.addAll(data)
      mTodayAdapter.setData(data)
      showTodayBizView(payTypeTable)
    }
  }

  /**
   * Types other than 0 and 1 leave both tabs unchanged.
   */
  fun showType(type: Int) {
    when (type) {
      0 -> {
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_one))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_two))
        contentView.findViewById<View>(R.id.part2).visibility = View.VISIBLE
        contentView.findViewById<View>(R.id.part3).visibility = View.GONE
      }
      1 -> {
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_button_two))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_button_one))
        contentView.findViewById<View>(R.id.part3).visibility = View.VISIBLE
        contentView.findViewById<View>(R.id.part2).visibility = View.GONE
      }
    }
  }


  override fun initTitle() {
    title_name_tv.visibility = View.VISIBLE
    title_comment_layout.visibility = View.VISIBLE
    title_share_layout.visibility = View.GONE
    title_home_layout.visibility = View.VISIBLE
    title_collection_layout.visibility = View.GONE
    title_screening_layout.visibility = View.GONE
    title_finish_layout.visibility = View.GONE
    title_menu_layout.visibility = View.GONE
  }

  override fun onItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
    // A null or unknown type opens nothing; position must be a valid index into data, or the
    // lookup throws.
    when (type) {
      0 -> {
        // The name passed is the avatar_btn text, a dash, then the item name, e.g. "X" and "Y"
        // give "X-Y".
        startActivity<BusinessCurrentFormatChannelActivity>(
            "bucode" to bucode,
            "name" to contentView.findViewById<TextView>(R.id.avatar_btn).text.toString() + "-" + data[position].name,
            "bizType" to data[position].id,
            "isCurrent" to isCurrent,
            "date" to date

        )
      }
      1 -> {
        startActivity<BusinessCurrentAreaChannelActivity>(
            "bucode" to bucode,
            "name" to data[position].name,
            "leftName" to name,
            "areaCode" to data[position].id,
            "isCurrent" to isCurrent,
            "date" to date,
            "locationDatas" to shopListDatas
        )
      }
    }
  }
}
