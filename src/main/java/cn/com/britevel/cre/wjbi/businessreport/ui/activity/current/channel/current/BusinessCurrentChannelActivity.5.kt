/*
 * An Android screen that receives channel report results through its contract View callbacks and
 * shows them as a list and a pie panel. A lazily built presenter and adapter serve the screen, and
 * contentView is the root under which every view lookup runs, so it must be assigned before any
 * callback arrives. showSHOPLevelDatas ends the pull-to-refresh, then, for a non-empty result,
 * shows the content frame, replaces the stored rows, feeds the adapter and passes the pie table to
 * showTodayBizView.
 */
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
import com.britevel.crv.mc.ui.activity.main.BusinessCurrentChannelPresenter
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

// Channel report screen: pie chart panel, error display, the switch between the two tabs,
// title bar visibility, list item clicks, and the lazily created presenter and adapter.
class BusinessCurrentChannelActivity : BaseActivity(), OnDateSetListener, BusinessCurrentChannelContract.View,
    TodayChannelExcelAdapter.excelOnclicks {

  /**
   * Being lateinit, reading this before assignment throws UninitializedPropertyAccessException,
   * which would happen in either callback below.
   */
  lateinit var contentView: View

  /**
   * Built on first access and reused after that, so every later call reaches the same presenter.
   */
  val mPresenter: BusinessCurrentChannelPresenter by lazy { BusinessCurrentChannelPresenter() }

  val mTodayAdapter: TodayChannelExcelAdapter by lazy { TodayChannelExcelAdapter() }

  /**
   * Starts as an empty list, so the safe calls below only skip if it is later set to null.
   */
  private var shopListDatas: ArrayList<ExcelTwoBean>? = ArrayList()

  private var date: String? = null
  private var bucode: String? = null
  private var name: String? = null
  private var isCurrent: String? = null

  private var bizView: View? = null

  /**
   * Of the three arguments, only the pie table is used here.
   */
  override fun showQtyDatas(datas: ExcelBean, data: ArrayList<ExcelTwoBean>, payTypeTable: TrafficQtyPie?) {
    showTodayBizView(payTypeTable)
  }


  override fun showDatas(datas: ExcelBean) {
  }

  override fun showSHOPLevelDatas(data: ArrayList<ExcelTwoBean>, payTypeTable: TrafficQtyPie?) {
    // The refresh spinner stops whatever the list's size; an empty list changes nothing else, and
    // earlier content stays as it was.
    contentView.findViewById<SmartRefreshLayout>(R.id.current_channel_refreshLayout)?.finishRefresh()
    if (data.size > 0) {
      contentView.findViewById<FrameLayout>(R.id.channel_content_all)?.visibility = View.VISIBLE
      // Clearing first replaces rather than appends: five stored rows followed by three new ones
      // leaves three, not eight.
      shopListDatas?.clear()
      shopListDatas?.addAll(data)
      mTodayAdapter.setData(data)
      showTodayBizView(payTypeTable)
    }
  }
}
