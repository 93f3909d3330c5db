package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.AreaLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelThreeTitleBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.AreaNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.month.CategoryPenetrationRate
import cn.com.britevel.cre.wjbi.businessreport.bean.month.Date
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores.BusinessStoreActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.adapter.current.area.HorizontalListViewAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.ArrayList

import org.jetbrains.anko.startActivity

/**
 * This screen shows the today and year breakdowns. Taps on the two-level and three-level tables
 * arrive through the excelOnclicks callbacks.
 */
class BusinessFormatsActivity : BaseActivity(), BusinessBaseContract.View,
        OnDateSetListener, BusinessFormatsContract.View,
        ExcelTwoAdapter.excelOnclicks,
        ExcelThreeAdapter.excelOnclicks,
        TodayExcelTwoAdapter.excelOnclicks {
    lateinit var contentView: View
    private var mHorizontalListViewAdapter: HorizontalListViewAdapter? = null
    private  var  todayData: TodayHomeData? =null
    private var date:String? = null
    private var  bizType:String? = null
    private var bucode:String? =null

    override fun onItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
        // Only type 1 opens the store screen, and the store screen always gets type 2. intentType
        // falls back to 0 when the extra is absent.
        if (type == 1) {
            startActivity<BusinessStoreActivity>("position" to position,
                    "data" to data,"type" to 2, "intentType" to intent?.getIntExtra("intentType",0),
                    "bucode" to bucode,"name" to contentView.findViewById<TextView>(R.id.avatar_btn).text,"bizType" to bizType)
        }
    }

    override fun showTodayFormatsData(issue: TodayHomeBean?) {
        // The toast does not return early. The rest of the method still runs with whatever data
        // arrived, so the refresh below is always finished.
        if (issue?.message.equals("NODATA")){
            var toats = Toast.makeText(this@BusinessFormatsActivity,"数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toats.show()
        }
        // The refresh spinner is stopped before any parsing, so it never stays spinning when the
        // data is null.
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        date = CommonUtils.StringToDate(issue?.data?.date?.selectDate)
        showBUpartData(issue)
        var AreaLastYearNetSale = issue?.data?.shopLastYearNetSale
        var AreaNetSale = issue?.data?.shopNetSale
        showTodayAreaChart(AreaLastYearNetSale,AreaNetSale)
        var  categoryPenetrationRate = issue?.data?.categoryPenetrationRate
        showTodayDeparmentChart(categoryPenetrationRate)
        var AreaLastYearNetSales = issue?.data?.areaLastYearNetSale
        var AreaNetSales = issue?.data?.areaNetSale
        showTodayFormatChart(AreaLastYearNetSales,AreaNetSales)
        showTodayExcel(issue?.data,2,0)
        // This is stored only after showTodayExcel has already read issue?.data directly. Later
        // reads of todayData see the latest response, including null.
        todayData = issue?.data
        showTodayExcelThreeTitle(todayData)
        // This must stay after the showTodayExcelThreeTitle call above, which sets the same list
        // VISIBLE. Moving it earlier would leave the title strip showing.
        contentView.findViewById<HorizontalListView>(R.id.today_horizontal_lv).visibility = View.GONE
        contentView.findViewById<TextView>(R.id.today_excel_title).text = Constants.deparmentTwo
        contentView.findViewById<TextView>(R.id.today_excel_title2).text = Constants.deparmentFour
        contentView.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = Constants.deparmentThree
        CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_bm))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_md))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_yt))
    }

    /**
     * A null response or null areaLevel2Table gives an empty title list, yet the list is still
     * made VISIBLE with that empty adapter. Each call builds a fresh adapter and replaces the
     * previous one.
     */
    fun showTodayExcelThreeTitle(toadyData: TodayHomeData?) {
        val titles: ArrayList<ExcelThreeTitleBean> = ArrayList()
        if (toadyData != null) {
            if (toadyData.areaLevel2Table != null) {
                for (areaLevel2Table in toadyData.areaLevel2Table) {
                    val titleBean = ExcelThreeTitleBean()
                    titleBean.id = areaLevel2Table.code
                    titleBean.name = areaLevel2Table.name
                    titles.add(titleBean)
                }
            }
        }
        contentView.findViewById<HorizontalListView>(R.id.today_horizontal_lv).visibility = View.VISIBLE
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this@BusinessFormatsActivity)
        mHorizontalListViewAdapter?.data = titles
        contentView.findViewById<HorizontalListView>(R.id.today_horizontal_lv)?.adapter = mHorizontalListViewAdapter
    }

    /**
     * This shares mHorizontalListViewAdapter with the today view, so the field holds whichever
     * title strip was filled last.
     */
    fun showYearExcelThreeTitle(toadyData: MonthHomeData?) {
        val titles: ArrayList<ExcelThreeTitleBean> = ArrayList()
        if (toadyData != null) {
            if (toadyData.areaLevel2Table != null) {
                for (areaLevel2Table in toadyData.areaLevel2Table) {
                    val titleBean = ExcelThreeTitleBean()
                    titleBean.id = areaLevel2Table.code
                    titleBean.name = areaLevel2Table.name
                    titles.add(titleBean)
                }
            }
        }
        contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lvs).visibility = View.VISIBLE
        mHorizontalListViewAdapter = HorizontalListViewAdapter(this@BusinessFormatsActivity)
        mHorizontalListViewAdapter?.data = titles
        contentView.findViewById<HorizontalListView>(R.id.year_horizontal_lvs)?.adapter = mHorizontalListViewAdapter
    }
}
