package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

import android.view.View
import android.view.WindowManager
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.SystemUtils
import cn.com.britevel.cre.wjbi.utils.UIUtils
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class HoildaysAreaActivity : BaseActivity(), OnDateSetListener,
    HoildayExcelTwoAdapter.excelOnclicks, HoildaysAreaContract.View {

    /**
     * Must be assigned before a date is picked; otherwise onDateSet throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    val mPresenter: HoildaysAreaPresenter by lazy {
        HoildaysAreaPresenter()
    }

    private var date: String? = null
    val mHoildayAdapter: HoildayExcelTwoAdapter by lazy {
        HoildayExcelTwoAdapter(this)
    }

    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        // date is set before the refresh starts, so a load triggered by it can read the picked
        // value.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_area_refreshLayout)
            .autoRefresh()
    }

    override fun initTitle() {
        // FLAG_TRANSLUCENT_STATUS only exists from API 19 (KitKat), so older devices keep the
        // default status bar and skip the tint as well.
        if (SystemUtils.getOSVersionSDKINT() >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            tintManager = SystemBarTintManager(this)
            tintManager.setStatusBarTintEnabled(true)
            tintManager.setNavigationBarTintEnabled(true)
            // The tint follows hoildayTye: "1" gives status_color, "2" or "4" give status_green,
            // and any other value falls through to status_greens.
            if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_color))
            } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_green))
            } else {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_greens))
            }
        }
        title_name_tv.visibility = View.VISIBLE
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }
}
