/*
 * Holds the state of an activity that serves as the view for HoildaysInfoContract, receives date
 * selections through OnDateSetListener and handles cell clicks from HoildayExcelTwoAdapter. It
 * keeps three indicator categories, each with a private source list and an internal list of
 * ExcelBean row lists.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.UIUtils
import com.jzxiang.pickerview.listener.OnDateSetListener

class HoildaysInfoActivity : BaseActivity(), HoildaysInfoContract.View , OnDateSetListener,
        HoildayExcelTwoAdapter.excelOnclicks{
    private lateinit var permissionhelper: PermissionHelper

    internal
    /**
     * Starts at 9999 until it is assigned.
     */
    var trans_type = 9999

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var trans_logic : String//层级
    lateinit var trans_org : String//国家

    /**
     * These are val, so only their contents can change, never the list reference.
     */
    private val mDDList = mutableListOf<DDBean>() //经营指标
    private val mInclList = mutableListOf<NclBean>() //交易指标
    private val mguList = mutableListOf<GuBean>() //流量指标

    /**
     * These are var, so unlike the source lists above the whole nested list can be replaced.
     */
    internal var mDdadapterList: MutableList<MutableList<ExcelBean>> = mutableListOf()
    internal var mNcladapterList: MutableList<MutableList<ExcelBean>> = mutableListOf()
    internal var mGuadapterList: MutableList<MutableList<ExcelBean>> = mutableListOf()

    lateinit var activityPresenter: HoildaysInfoPresenter

    private lateinit var mDialogAll: AppsAllBusinessDialog
    private lateinit var mCustomizeDialog : LoadingDialog

    private  lateinit var  minPopupWindow: BatchPopupWindows
    private  lateinit var mCityPopupWindow : AppsAllPopupWindow
    lateinit var  contentView : View
    var  MINLOOS : Int = 0
    var  ITEMVIEWYES : Boolean = false

    private lateinit var  mCustomizeDialogProgress: LoadingDialog
    /**
     * Null by default, so it must be invoked with a safe call.
     */
    private var mAppStatistiStartListener: ((Int, AppStatisticsData) -> Unit)? = null
   internal var lastclicks = 0
  internal  lateinit var o2oa:Animation

}
