package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info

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

class HoildaysInfoActivity : BaseActivity(), OnDateSetListener , HoildayExcelTwoAdapter.excelOnclicks,HoildaysInfoContract.View{

    /**
     * Stays null until a date is picked in the dialog.
     */
    private var date:String? = null

    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        // The date is stored before autoRefresh so the refresh triggered here sees the newly
        // picked value; contentView must already be assigned.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_info_refreshLayout).autoRefresh()

    }

    override fun initTitle() {
        // FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices skip the tinting and
        // keep the default bar.
        if (SystemUtils.getOSVersionSDKINT() >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            tintManager = SystemBarTintManager(this)
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true)
            // 激活导航栏
            tintManager.setNavigationBarTintEnabled(true)
            // status bar color follows the holiday type
            when {
                Constant.AUTHLEVEL.hoildayTye.equals("1") -> tintManager.setTintColor(UIUtils.getColor(R.color.status_color))
                // Types "2" and "4" share the green tint; any other value, including an unexpected
                // one, falls through to the else color.
                Constant.AUTHLEVEL.hoildayTye.equals("2")||Constant.AUTHLEVEL.hoildayTye.equals("4") -> tintManager.setTintColor(UIUtils.getColor(R.color.status_green))
                else -> tintManager.setTintColor(UIUtils.getColor(R.color.status_greens))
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


    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var contentView: View


    val mPresenter: HoildaysInfoPresenter by lazy { HoildaysInfoPresenter() }

    val mHoildayAdapter: HoildayExcelTwoAdapter by lazy {
        HoildayExcelTwoAdapter()
    }

}
