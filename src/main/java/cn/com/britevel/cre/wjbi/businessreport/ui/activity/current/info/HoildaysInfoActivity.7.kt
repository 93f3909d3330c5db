/*
 * An activity that serves as the view for the holiday info contract, receives dates picked in a
 * TimePickerDialog and clicks from HoildayExcelTwoAdapter, and keeps the selected date, buCode,
 * drType and the loaded HoildayHomeBean as mutable state.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.HoildaysChannelActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko.startActivity

class HoildaysInfoActivity : BaseActivity(), OnDateSetListener,HoildayExcelTwoAdapter.excelOnclicks, HoildaysInfoContract.View {

    /**
     * A failed request only closes the progress dialog, and nothing here resets datas.
     */
    override fun onError(msg: String?) {
        closeProgressDialog()
    }
    override fun setLoadMoreEnabled(isLoadMore: Boolean) {
    }

    internal lateinit var contentView: View
    var date: String? = null
    var buCode: String? = null
    var mDialogDay: TimePickerDialog? = null
    var from:Int?=null
    var datas: HoildayHomeBean? = null
    /**
     * This takes the value Constants.drType holds when the activity is constructed, so later
     * changes to Constants.drType do not reach it.
     */
    var drType: String? =Constants.drType
    /**
     * These lateinit views must be assigned before first use, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hoildayBm: View
    lateinit var hoildayYt: View
    lateinit var hoildayYyq: View
    lateinit var hoildayEmp: HoildayEmpChannelPager
    var todayType = 0

}
