package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.store.NewShopBean
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView

class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {

    /**
     * Must be assigned before showNewShopExcel runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    // Fills the new-shop table with one row per pay type and binds it to the list view
    private fun showNewShopExcel(data: NewShopBean?) {
        // Stays empty when data, its data, payTypeTable or body is null, so the table is cleared
        // and its minimum height is set to 0; three rows give 3 * 140 = 420 pixels.
        val list = ArrayList<ExcelTwoBean>()
        if (data != null) {
            val newShopData = data.data
            if (newShopData != null) {
                val payTypeTable = newShopData.payTypeTable
                if (payTypeTable != null) {
                    val body = payTypeTable.body
                    if (body != null) {
                        for (bean in body) {
                            val bsBean = ExcelTwoBean()
                            bsBean.name = bean.payTypeName   //支付渠道
                            bsBean.sdxs = bean.payTranvalue  //单店销售
                            bsBean.sdkl = bean.payValue      //笔数
                            bsBean.o2o = bean.trantranvaluePec//占比
                            list.add(bsBean)
                        }
                    }
                }
            }
        }
        (contentView.findViewById<View>(R.id.new_shop_listView) as PullToRefreshListView).minimumHeight = list.size * 140
        (contentView.findViewById<View>(R.id.new_shop_listView) as PullToRefreshListView).setMode(PullToRefreshBase.Mode.DISABLED)
        val listView = (contentView.findViewById<View>(R.id.new_shop_listView) as PullToRefreshListView).refreshableView
        // If mNewShopAdapter is null, setData is skipped and the list view gets a null adapter.
        mNewShopAdapter?.setData(list)
        listView?.adapter = mNewShopAdapter
    }

}
