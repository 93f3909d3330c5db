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

/**
 * Holiday sales detail screen. It swaps three chart pagers into one layout and reloads data by
 * date mode ("0" cumulative, "1" single day) and by scope (from).
 */
class HoildaysInfoActivity : BaseActivity(), OnDateSetListener,HoildayExcelTwoAdapter.excelOnclicks, HoildaysInfoContract.View {

    /**
     * Closing the progress dialog here stops a failed request from leaving the loading indicator
     * on screen.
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
    /**
     * When from is 0, requests, titles and the channel screen use buCode. Any other value,
     * including null, uses the all-regions path.
     */
    var from:Int?=null
    var datas: HoildayHomeBean? = null
    var drType: String? =Constants.drType
    lateinit var hoildayBm: View
    lateinit var hoildayYt: View
    lateinit var hoildayYyq: View
    lateinit var hoildayEmp: HoildayEmpChannelPager
    /**
     * Table mode passed to showHoildayExcel: btn1 sets 0, btn3 sets 1 and btn2 sets 2. The values
     * do not follow button order.
     */
    var todayType = 0

    fun initListener() {
        contentView.findViewById<TextView>(R.id.hoildays_btn1).setOnClickListener {

            contentView.findViewById<TextView>(R.id.hoildays_title).text = "·  业态销售净额  ·"
            contentView.findViewById<TextView>(R.id.hoildays_title2).text = "·  业态销售  ·"
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
            CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
            // Clearing first keeps only the selected pager in the layout. Adding without removing
            // would stack pagers.
            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()

            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayYt, 0)
            todayType = 0
            contentView.findViewById<View>(R.id.second_chart)?.visibility = View.GONE
            // Needs datas to be loaded already. If it is still null, the !! throws.
            showHoildayExcel(datas!!.data, todayType)
        }
        contentView.findViewById<TextView>(R.id.hoildays_btn2).setOnClickListener {
            contentView.findViewById<TextView>(R.id.hoildays_title)!!.text = "·  品类销售占比  ·"
            contentView.findViewById<TextView>(R.id.hoildays_title2)!!.text = "·  品类销售  ·"
            contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "品类"
            CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()

            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayBm, 0)
            todayType = 2
            contentView.findViewById<View>(R.id.second_chart)?.visibility = View.GONE
            showHoildayExcel(datas!!.data, todayType)
        }
        contentView.findViewById<TextView>(R.id.hoildays_btn3).setOnClickListener {

            if (from == 0) {
                contentView.findViewById<TextView>(R.id.hoildays_title)!!.text = Constants.areaFive
                contentView.findViewById<TextView>(R.id.hoildays_title2)!!.text = "·  营运区销售  ·"
                contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "营运区"
                contentView.findViewById<TextView>(R.id.hoildays_second_title)!!.text = "·  营运区销售预算进度  ·"
            } else {
                contentView.findViewById<TextView>(R.id.hoildays_title)!!.text = Constants.areasFive
                contentView.findViewById<TextView>(R.id.hoildays_title2)!!.text = "·  省区销售  ·"
                contentView.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.text = "区域"
                contentView.findViewById<TextView>(R.id.hoildays_second_title)!!.text = "·  省区销售预算进度  ·"
            }
            // The second chart is shown only for the region tab. The other two tabs hide it again.
            contentView.findViewById<View>(R.id.second_chart)?.visibility = View.VISIBLE
            CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
            CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()

            contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayYyq, 0)
            todayType = 1

            showHoildayExcel(datas!!.data, todayType)
        }
        contentView.findViewById<TextView>(R.id.hoildays_btn4).setOnClickListener {
            if (from == 0) {
                // When from is 0, the displayed name and the current buCode are passed on.
                // Otherwise the channel screen gets the national name and an empty buCode.
                name = contentView.findViewById<TextView>(R.id.info_avatar_btn)!!.text.toString()
            } else {
                name = "全国"
                buCode = ""
            }
            startActivity<HoildaysChannelActivity>("date" to date, "bucode" to buCode, "name" to name, "to" to from)
        }

        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).setOnRefreshListener {
            if (from != 0) {
                // With from null or non-zero the request covers all regions. Only from == 0
                // narrows it to buCode.
                mPresenter.requestAllInfoData(SPManager.getInstance().user, date, Constant.AUTHLEVEL.hoildayTye, drType)
            } else {
                mPresenter.requestBuInfoData(Constant.AUTHLEVEL.hoildayTye, buCode, SPManager.getInstance().user, date, drType)
            }
        }
        //时间切换
        contentView.findViewById<TextView>(R.id.lj_btn).setOnClickListener {
            // Set drType and date before autoRefresh, because autoRefresh fires the refresh
            // listener and the request reads both fields.
            drType = "0"
            // Cumulative mode resets the date to ljTime. Single-day mode keeps the date currently
            // chosen.
            date = ljTime
            CommonUtils.showhoildayLjOnclickStatus(contentView.findViewById<TextView>(R.id.dy_btn), contentView.findViewById<TextView>(R.id.lj_btn), contentView.findViewById<LinearLayout>(R.id.channel_layout), contentView.findViewById<TextView>(R.id.hoildays_name))
            contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).autoRefresh()
        }
        contentView.findViewById<TextView>(R.id.dy_btn).setOnClickListener {
            drType = "1"
            CommonUtils.showhoildayDrOnclickStatus(contentView.findViewById<TextView>(R.id.dy_btn), contentView.findViewById<TextView>(R.id.lj_btn), contentView.findViewById<LinearLayout>(R.id.channel_layout), contentView.findViewById<TextView>(R.id.hoildays_name))
            contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).autoRefresh()
        }
        //时间弹窗
        contentView.findViewById<TextView>(R.id.hoildays_name).setOnClickListener {
            // The date picker opens only in single-day mode. In cumulative mode the tap does
            // nothing.
            if (drType.equals("1")) {
                // The dialog is built once and then reused. Its result comes back through this
                // activity as the OnDateSetListener.
                if (mDialogDay == null) {
                    mDialogDay = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this@HoildaysInfoActivity)
                            .setThemeColor(getResources().getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                            .build()
                }
                mDialogDay?.show(supportFragmentManager, "day")
            }
        }

    }

}
