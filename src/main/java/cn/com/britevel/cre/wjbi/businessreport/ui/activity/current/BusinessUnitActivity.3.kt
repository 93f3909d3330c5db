package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.FestivalMainKpiDataVO
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import cn.com.britevel.cre.wjbi.utils.SharePreferencesUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BusinessUnitActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessUnitContract.View, ExcelTwoAdapter.excelOnclicks, TodayExcelTwoAdapter.excelOnclicks, MonthExcelTwoAdapter.excelOnclicks, YearExcelTwoAdapter.excelOnclicks{

    internal lateinit var contentView: View
    private var newShopData: AllShopBean? = null
    private var allNewShopType = 0
    private var hoildayData :List<FestivalMainKpiDataVO>? = null

    /**
     * 获取全部新店信息
     * @param data
     */
    override fun showAllShopData(data: AllShopBean) {
        // Keeps the latest response, even when its message is NODATA.
        this.newShopData = data
        contentView?.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout)!!.finishRefresh()
        // The two message checks are independent. After the toast, the response is still rendered
        // below.
        if (data.message.equals("NODATA")) {
            val toast = Toast.makeText(this@BusinessUnitActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        if (data.message.equals("NODATA1")) {
            val toast = Toast.makeText(
                    this@BusinessUnitActivity,
                    "因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询",
                    Toast.LENGTH_LONG)
            toast.show()
        }
        // Re-applies the tab highlight for the stored type. The default 0 matches no branch, so no
        // tab is marked, but a refresh still starts.
        showAllNewShopType(allNewShopType)
        val data1 = data.data
        // A null data, or null newShops, counts as empty and shows the no-data layout.
        if ((data1?.newShops?.size ?: 0) > 0) {
            contentView?.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<MyListView>(R.id.all_new_shop_listview)?.visibility = View.VISIBLE
            contentView?.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<LinearLayout>(R.id.all_shop_nodata)?.visibility = View.GONE
            mAllNewShopListAdapter.setData(data.data?.newShops)
            contentView?.findViewById<MyListView>(R.id.all_new_shop_listview)!!.adapter = mAllNewShopListAdapter
        } else {
            contentView?.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<MyListView>(R.id.all_new_shop_listview)?.visibility = View.GONE
            contentView?.findViewById<View>(R.id.all_new_shop_part3)?.findViewById<LinearLayout>(R.id.all_shop_nodata)?.visibility = View.VISIBLE
        }
        // Hidden whether or not any shops were returned.
        contentView?.findViewById<View>(R.id.all_new_shop_part2)!!.visibility = View.GONE
    }

    /**
     * Types 1, 2 and 3 select new_shop_qyt, new_shop_dmc and new_shop_xyt. The chosen tab gets the
     * clicked background and the other two are reset. Any other value leaves all three unchanged.
     */
    fun showAllNewShopType(allNewShopType: Int) {
        when (allNewShopType) {
            1 -> {
                CommonUtils.showOnclickBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_qyt))
                CommonUtils.showBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_dmc))
                CommonUtils.showBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_xyt))
            }
            2 -> {
                CommonUtils.showOnclickBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_dmc))
                CommonUtils.showBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_qyt))
                CommonUtils.showBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_xyt))
            }
            3 -> {
                CommonUtils.showOnclickBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_xyt))
                CommonUtils.showBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_qyt))
                CommonUtils.showBgStatus(contentView?.findViewById<View>(R.id.all_new_shop_part1)?.findViewById<TextView>(R.id.new_shop_dmc))
            }
        }
        // Runs for every type, including values that match no branch.
        contentView?.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout)!!.autoRefresh()
    }


    /**
     * 获取假日改造看板
     * @param issue
     */
    override fun showHoildaysData(issue: HomeListBean) {
        // The list below is still bound after this toast.
        if (issue.message.equals("NODATA")) {
            val toast = Toast.makeText(this@BusinessUnitActivity, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        // Called on every response, including NODATA.
        mBasePresenter.userLogIn("SQ2019ZQGQ")
        contentView?.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout)!!.finishRefresh()
        hoildayData = issue.data.festivalMainKpiDataVOList
        mHoildayAdapter.setData(issue.data.festivalMainKpiDataVOList)
        contentView?.findViewById<MyListView>(R.id.hoildays_listviews)?.adapter = mHoildayAdapter
        var guided = SharePreferencesUtils.getInstance().getBooleanValue(this@BusinessUnitActivity, "guided")
        // The guide is shown only for a non-empty list while the stored "guided" flag is false.
        // Dismissing it saves true, so later loads hide it.
        if(hoildayData!!.size > 0 && !guided){
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.VISIBLE
            // Consumes taps on the guide overlay
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.setOnClickListener { }
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.findViewById<ImageView>(R.id.iv_know)?.setOnClickListener {
                contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.GONE
                SharePreferencesUtils.getInstance().save(this@BusinessUnitActivity, "guided", true)
            }
        }else{
            contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.GONE
        }
    }
}
