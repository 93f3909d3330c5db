package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ChannelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayPart2ExcelAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayPartExcelAdapter
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

/**
 * Serves as the view for both contracts and receives date picker results itself.
 */
class BusinessAllActivity : BaseActivity(), BusinessAllContract.View, BusinessBaseContract.View, OnDateSetListener {


    // 今日 总表格部门适配器
    private val mTodayDeparmentAdapterDelegate = lazy {
        TodayExcelAdapter(this)
    }
    /**
     * The Lazy is kept in its own field so isInitialized() can be checked without building the
     * adapter. The adapter is created with this activity on the first read of the property, then
     * reused.
     */
    val mTodayDeparmentAdapter: TodayExcelAdapter by mTodayDeparmentAdapterDelegate
    // 顶部渠道适配器
    private val mTopAdapterDelegate = lazy {
        ChannelAdapter(this)
    }
    val mTopAdapter: ChannelAdapter by mTopAdapterDelegate
    // 今日 总表格部分适配器
    private val mTodayPartExcelAdapterDelegate = lazy {
        TodayPartExcelAdapter(this)
    }

    val mTodayPartExcelAdapter: TodayPartExcelAdapter by mTodayPartExcelAdapterDelegate

    // 今日 总表格部分适配器
    private val mTodayPartExcelAdapter2Delegate = lazy {
        TodayPart2ExcelAdapter(this)
    }

    val mTodayPartExcelAdapter2: TodayPart2ExcelAdapter by mTodayPartExcelAdapter2Delegate

    // 今日 总表格部分适配器
    private val mTodayPartExcelAdapter3Delegate = lazy {
        TodayPartExcelAdapter(this)
    }

    /**
     * This is a separate object from mTodayPartExcelAdapter even though the type matches, so each
     * table holds its own adapter.
     */
    val mTodayPartExcelAdapter3: TodayPartExcelAdapter by mTodayPartExcelAdapter3Delegate

    // 当前-近一年 总表格适配器
    private val mYearAdapterDelegate=lazy{
        // Same class as the today adapters, but a distinct instance per period.
        TodayExcelAdapter(this)
    }
    val mYearAdapter: TodayExcelAdapter by mYearAdapterDelegate
    // 当前-近一年 总表格部门适配器
    private val mYearDeparmentAdapterDelegate = lazy{
        TodayExcelAdapter(this)
    }
    val mYearDeparmentAdapter: TodayExcelAdapter by mYearDeparmentAdapterDelegate
    // 当前-近一年 总表格部分适配器
    private val mYearPartExcelAdapterDelegate = lazy {
        TodayPartExcelAdapter(this)
    }

    val mYearPartExcelAdapter: TodayPartExcelAdapter by mYearPartExcelAdapterDelegate

    // 当前-近一年 总表格部分适配器
    private val mYearPartExcelAdapter2Delegate = lazy {
        TodayPart2ExcelAdapter(this)
    }

    val mYearPartExcelAdapter2: TodayPart2ExcelAdapter by mYearPartExcelAdapter2Delegate


}
