/*
 * Declares an activity class that serves as the view side of the holiday-area contract, receives
 * date-set callbacks from the picker library and row clicks from the holiday Excel adapter. Its
 * shown state is request codes, shop-model lists, adapter and presenter references, and label
 * strings.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.UIUtils
import com.jzxiang.pickerview.listener.OnDateSetListener

// showType applies the colours, images and title for the holiday area according to the holiday type.
// Views used by showType that are declared elsewhere in the class:
// title_name_tv: TextView
// rl_title_root: View
class HoildaysAreaActivity : BaseActivity(), OnDateSetListener, HoildayExcelTwoAdapter.excelOnclicks, HoildaysAreaContract.View {

    private val start: String = "0"
    private val end: String = "2"
    private val USER_INFO: Int = 0
    /**
     * Defaults to Constant.hoildays; being a var, it can be switched to another holiday type
     * later.
     */
    private var typeFlag: String = Constant.hoildays
    /**
     * Both shop lists start empty and mutable, so items can be added without replacing the list.
     */
    private var mShopClickListeners: MutableList<ShopModel> = mutableListOf()
    private var mShopSkeletonAdapter: ShopSkeletonAdapter? = null
    private var mShopModels: MutableList<ShopModel> = mutableListOf()
    private var token: String = ""
    // 关注门店
    private val FOCUS_SHOP: Int = 5
    // 关注点/取消关注
    private val Focus_STORE: Int = 180
    private val mHoildaysSkeletonAdapter: HoildaysSkeletonAdapter? = null
    /**
     * Stays null until assigned, so callers must null-check it.
     */
    protected var mPresenter: HoildaysAreaPresenter? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var contentView: View
    private val shopname: String = ""
    private var shopnos: String = ""
    private val o2oCode: String = ""
    private var auth: String = ""
    private val type: String = "0"
    /**
     * These four labels are resolved from string resources once, while the instance is being
     * constructed.
     */
    private var rkName: String = UIUtils.getString(R.string.MAMA)
    private var tgName: String = UIUtils.getString(R.string.TG)
    private var hyName: String = UIUtils.getString(R.string.AM)
    private var hpxsName: String = UIUtils.getString(R.string.HPXS)
}
