package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

import android.view.View
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.area.HoildaysChannelAreaActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.manager.SPManager
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import kotlinx.android.synthetic.main.activity_hoildays_area.view.*
import org.jetbrains.anko.startActivity

class HoildaysAreaActivity : BaseActivity(), OnDateSetListener, HoildayExcelTwoAdapter.excelOnclicks, HoildaysAreaContract.View {

    var buCode: String? = null

    internal lateinit var contentView: View

    var datas: HoildayHomeBean? = null

    var mDialogDay: TimePickerDialog? = null

    // Sets up the click and refresh listeners of the area holiday screen
    fun initListener() {

        contentView?.avatar_layout.setOnClickListener {
            if (isFastDoubleClick) {
                return@setOnClickListener
            } else {
                finish()
            }
        }
        contentView?.hoildays_btn4.setOnClickListener {
            // Passes the current date, drType and area on, with intentType fixed at 1.
            startActivity<HoildaysChannelAreaActivity>( "date" to date, "bucode" to buCode, "name" to contentView?.area_avatar_btn.text.toString(), "areaCode" to areaCode,"intentType" to 1,"drType" to drType)
        }
        contentView?.hoildays_btn1.setOnClickListener {
            contentView?.hoildays_title.text = Constants.shopFour
            contentView?.hoildays_title2.text = "·  门店销售  ·"
            contentView?.hoildays_head2?.textView1?.text = "门店"
            CommonUtils.showhoildayOnclickStatus(contentView?.hoildays_btn1)
            CommonUtils.showStatus(contentView?.hoildays_btn2)
            CommonUtils.showStatus(contentView?.hoildays_btn3)
            // Clearing first keeps exactly one chart view in the container before the new one goes
            // in at index 0.
            contentView?.hoildays_fragment_layout.removeAllViews()
            contentView?.hoildays_fragment_layout.addView(hoildayYt,0)
            // The codes are not in button order: btn1 gives 0, btn3 gives 1 and btn2 gives 2.
            todayType = 0
            // Needs datas loaded first; a tap before the first response throws on the non-null
            // assertion.
            showHoildayExcel(datas!!.data,todayType)
        }

        contentView?.hoildays_btn2.setOnClickListener {
            contentView?.hoildays_title.text = "·  品类销售占比  ·"
            contentView?.hoildays_title2.text = "·  品类销售  ·"
            contentView?.hoildays_head2?.textView1?.text = "品类"
            CommonUtils.showhoildayOnclickStatus(contentView?.hoildays_btn2)
            CommonUtils.showStatus(contentView?.hoildays_btn1)
            CommonUtils.showStatus(contentView?.hoildays_btn3)
            contentView?.hoildays_fragment_layout.removeAllViews()
            contentView?.hoildays_fragment_layout.addView(hoildayBm,0)
            todayType = 2
            showHoildayExcel(datas!!.data,todayType)
        }

        contentView?.hoildays_btn3.setOnClickListener {
            contentView?.hoildays_title.text = "·  业态销售净额  ·"
            contentView?.hoildays_title2.text = "·  业态销售  ·"
            contentView?.hoildays_head2?.textView1?.text = "业态"
            CommonUtils.showhoildayOnclickStatus(contentView?.hoildays_btn3)
            CommonUtils.showStatus(contentView?.hoildays_btn2)
            CommonUtils.showStatus(contentView?.hoildays_btn1)
            contentView?.hoildays_fragment_layout.removeAllViews()
            contentView?.hoildays_fragment_layout.addView(hoildayYyq,0)
            todayType = 1
            showHoildayExcel(datas!!.data,todayType)
        }

        contentView?.hoildays_area_refreshLayout.setOnRefreshListener {
            // A null drType is sent as "0" and a null bizType as an empty string.
            mPresenter.requestAreaInfoData(buCode,SPManager.getInstance().user,date,areaCode,if (drType != null) drType else "0",if (bizType != null) bizType else "")
        }
        contentView?.lj_btn.setOnClickListener {
            // drType and date must be set before autoRefresh, because the refresh listener reads
            // them when it builds the request.
            drType = "0"
            date = ljTime
            CommonUtils.showhoildayLjOnclickStatus(contentView?.dy_btn, contentView?.lj_btn, contentView?.channel_layout, contentView?.hoildays_name)
            contentView?.hoildays_area_refreshLayout.autoRefresh()
        }

        // Unlike lj_btn, this keeps the current date and only switches drType to "1".
        contentView?.dy_btn.setOnClickListener {
            drType = "1"
            CommonUtils.showhoildayDrOnclickStatus(contentView?.dy_btn, contentView?.lj_btn, contentView?.channel_layout, contentView?.hoildays_name)
            contentView?.hoildays_area_refreshLayout.autoRefresh()
        }

        contentView?.hoildays_name.setOnClickListener {
            // The date picker opens only in drType "1" mode; a null drType counts as not "1".
            if (drType.equals("1")) {
                // The dialog is built once and reused; its callback is this activity's onDateSet.
                if (mDialogDay == null) {
                    mDialogDay = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this)
                            .setThemeColor(resources.getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                            .build()
                }
                mDialogDay?.show(supportFragmentManager, "day")
            }
        }

    }
}
