package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class BusinessAllActivity : BaseActivity(), OnDateSetListener,
    BusinessAllContract.View, BusinessBaseContract.View {
    /**
     * Stops the new-shop pull-to-refresh first, then renders the response. A "NODATA" or "NODATA1"
     * message only adds a toast, and whatever data came with it is still rendered.
     */
    override fun showAllShopData(data: AllShopBean) {
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).finishRefresh()
        // The stored response is replaced even when the message reports missing data.
        newShopData = data
        if (data.message.equals("NODATA")) {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }

        if (data.message.equals("NODATA1")) {
            val toast = Toast.makeText(this, "因部分公司数据还在上传中,全国的数据还未汇集完成,报表请稍后查询", Toast.LENGTH_LONG)
            toast.show()
        }
        showAllNewShopType(allNewShopType)
        // The chart variant depends on the selected new-shop type
        if (data.data?.countNewShopsByProvInYear != null && data.data?.countNewShopsByProvInYear?.data!!.size > 0) {

            // Only 1 and 2 select the first two charts; any other value, including the initial 0,
            // falls through to showAllShopChart3.
            if (allNewShopType == 1) {
                showAllShopChart(data.data?.countNewShopsByProvInYear)
            } else if (allNewShopType == 2) {
                showAllShopChart2(data.data?.countNewShopsByProvInYear)
            }else{
                showAllShopChart3(data.data?.countNewShopsByProvInYear)
            }


            contentView.findViewById<View>(R.id.all_new_shop_part2).visibility = View.VISIBLE
        } else {
            contentView.findViewById<View>(R.id.all_new_shop_part2).visibility = View.GONE
        }
        // A null or empty newShops list hides the list and shows the all_shop_nodata layout
        // instead.
        if (data.data?.newShops != null && data.data?.newShops!!.size > 0) {
            contentView.findViewById<View>(R.id.all_new_shop_part3)
                ?.findViewById<MyListView>(R.id.all_new_shop_listview)?.visibility = View.VISIBLE
            contentView.findViewById<View>(R.id.all_new_shop_part3)
                ?.findViewById<LinearLayout>(R.id.all_shop_nodata)?.visibility = View.GONE

            mAllNewShopListAdapter.setData(data.data?.newShops)
            val nationwide_listview = contentView.findViewById(R.id.all_new_shop_listview) as MyListView
            nationwide_listview.setAdapter(mAllNewShopListAdapter)
        } else {
            contentView.findViewById<View>(R.id.all_new_shop_part3)
                ?.findViewById<MyListView>(R.id.all_new_shop_listview)?.visibility = View.GONE
            contentView.findViewById<View>(R.id.all_new_shop_part3)
                ?.findViewById<LinearLayout>(R.id.all_shop_nodata)?.visibility = View.VISIBLE
        }
    }

    /**
     * All six refresh layouts are finished because this handler does not receive which request
     * failed.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        this.contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).finishRefresh()

        contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).finishRefresh()
        contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).finishRefresh()
        // Only the section for the current type is hidden; a type outside 0..5 hides nothing but
        // still shows the toast.
        if(type==0){
            contentView.findViewById<View>(R.id.all_current)?.visibility = View.GONE
        }else if(type==1){
            contentView.findViewById<View>(R.id.all_today)?.visibility = View.GONE
        }else if(type==2){
            contentView.findViewById<View>(R.id.all_month)?.visibility = View.GONE
        }else if(type==3){
            contentView.findViewById<View>(R.id.all_year)?.visibility = View.GONE
        }else if(type==4){
            contentView.findViewById<View>(R.id.all_hoildays)?.visibility = View.GONE
        }else if(type==5){
            contentView.findViewById<View>(R.id.all_newshop)?.visibility = View.GONE
        }
        val toast = Toast.makeText(this, errorMsg + "", Toast.LENGTH_SHORT)
        toast.show()


    }

    override fun initContentView(): View {
        // contentView is lateinit, so the show callbacks throw
        // UninitializedPropertyAccessException if they run before this assignment.
        contentView = View.inflate(this, R.layout.activity_business_all_unit, null)
        initData(0)
        initListener()
        return contentView
    }

    private var newShopData: AllShopBean? = null

    lateinit var contentView: View
    private var type = 0
    private var allNewShopType = 0
}
