package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import android.view.View

import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelOneBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.Data
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ProvBudgetReachedData
import cn.com.britevel.cre.wjbi.businessreport.weight.MyListView

import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

class BusinessAllActivity : BaseActivity(), OnDateSetListener, BusinessAllContract.View, BusinessBaseContract.View {

    //视图
    lateinit var contentView: View

    /**
     * Only type 1 produces rows; any other type, or a null at any level of data, leaves the list
     * empty.
     */
    fun showExcel(type: Int, data: Data?) {
        val channelExcel: MutableList<ExcelOneBean> = ArrayList()
        when (type) {
//渠道数据表格
            1 -> if (data != null) {
                val areaRetailSalesAmountListOrder = data.areaRetailSalesAmountListOrderByCode
                if (areaRetailSalesAmountListOrder != null) {
                    val listChannel: List<ProvBudgetReachedData>? = areaRetailSalesAmountListOrder.data
                    if (listChannel != null) {
                        for (excelOneBean in listChannel) {
                            val channelBean = ExcelOneBean()
                            channelBean.name = excelOneBean.text
                            channelBean.kdj = "零售净额"
                            // Shows the value in thousands of yuan, e.g. 120 displays as "120千元".
                            channelBean.sdkl = "${excelOneBean.value}千元"
                            channelExcel.add(channelBean)
                        }
                    }
                }

            }
        }
        // Runs even when the list is empty, so the table is cleared instead of keeping earlier
        // rows.
        mTopAdapter?.setData(channelExcel, 1)
        // contentView must be assigned before this call, since reading an unset lateinit property
        // throws.
        val gridView = contentView.findViewById<MyListView>(cn.com.britevel.cre.wjbi.R.id.channel_listView)
        gridView.adapter = mTopAdapter
    }
}
