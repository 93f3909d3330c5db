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
    var trans_type = 9999

    lateinit var trans_logic : String//层级
    lateinit var trans_org : String//国家

    private val mDDList = mutableListOf<DDBean>() //经营指标
    private val mInclList = mutableListOf<NclBean>() //交易指标
    private val mguList = mutableListOf<GuBean>() //流量指标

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
    private var mAppStatistiStartListener: ((Int, AppStatisticsData) -> Unit)? = null
   internal var lastclicks = 0
  internal  lateinit var o2oa:Animation

    // Applies the holiday theme (colors, icons, title and backgrounds) chosen by hoildayTye:
    // "1" spring festival, "2" or "4" dragon boat festival, anything else mid-autumn / national day.
    private fun showType() {

        // The conditions are tried in order, so "1" is matched before the "2"/"4" check. A value
        // that matches neither gets the mid-autumn / national day theme.
        when  {
            // Every branch sets the same views: the three amount texts, the six icons, the header
            // textView1 and line_one, the title text, the title bar and the name background. Keep
            // that set identical when adding a theme, or a view keeps whatever the layout or an
            // earlier call left in it.
            Constant.AUTHLEVEL.hoildayTye.equals("1") ->{

                // contentView must be assigned before showType runs, or reading the lateinit
                // property throws. These lookups have no null check, so each id must exist in
                // contentView's layout.
                contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.fd6f47))
                contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.fd6f47))
                contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.fd6f47))
                contentView.findViewById<ImageView>(R.id.tgs_img).setImageDrawable(resources.getDrawable(R.drawable.icon_baozhu))
                contentView.findViewById<ImageView>(R.id.o2o_imgs).setImageDrawable(resources.getDrawable(R.drawable.icon_lihe))
                contentView.findViewById<ImageView>(R.id.hyxs_img).setImageDrawable(resources.getDrawable(R.drawable.icon_fuzi))
                contentView.findViewById<ImageView>(R.id.o2o_img).setImageDrawable(resources.getDrawable(R.drawable.icon_hongbao))
                contentView.findViewById<ImageView>(R.id.hyxs_imgs).setImageDrawable(resources.getDrawable(R.drawable.icon_luogu))
                contentView.findViewById<ImageView>(R.id.icons).setImageDrawable(resources.getDrawable(R.drawable.icon_qianbi))
                // The !! means title_name_tv and rl_title_root must be non-null when this runs. A
                // null here throws NullPointerException.
                title_name_tv!!.setText("年节报-春节")
                rl_title_root!!.setBackgroundResource(R.drawable.bg_top)
                contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.bg_low)

               // Unlike the lookups above, the header parts are reached through safe calls. A
               // layout without hoildays_head2, textView1 or line_one skips the tint instead of
               // throwing.
               contentView.findViewById<View>(R.id.hoildays_head2)?.let {
                   it.findViewById<TextView>(R.id.textView1)?.let {
                       it.setBackgroundColor(UIUtils.getColor(R.color.f6eded))
                   }
               }

                contentView.findViewById<View>(R.id.hoildays_head2)?.let {
                    it.findViewById<ImageView>(R.id.line_one)?.let {
                        it.setBackgroundColor(UIUtils.getColor(R.color.F6AA96))
                    }
                }


            }
            Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4") ->{
                contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.f60a47a))
                contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.f60a47a))
                contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.f60a47a))
                contentView.findViewById<ImageView>(R.id.tgs_img).setImageDrawable(resources.getDrawable(R.drawable.zongzi))
                contentView.findViewById<ImageView>(R.id.o2o_imgs).setImageDrawable(resources.getDrawable(R.drawable.xionghuangjiu))
                contentView.findViewById<ImageView>(R.id.hyxs_img).setImageDrawable(resources.getDrawable(R.drawable.aicao))
                contentView.findViewById<ImageView>(R.id.o2o_img).setImageDrawable(resources.getDrawable(R.drawable.yadan))
                contentView.findViewById<ImageView>(R.id.hyxs_imgs).setImageDrawable(resources.getDrawable(R.drawable.xiangdai))
                contentView.findViewById<ImageView>(R.id.icons).setImageDrawable(resources.getDrawable(R.drawable.luqianbi))

                contentView.findViewById<View>(R.id.hoildays_head2)?.let {
                    it.findViewById<TextView>(R.id.textView1)?.let {
                        it.setBackgroundColor(UIUtils.getColor(R.color.ECF1E6))
                    }
                }

                contentView.findViewById<View>(R.id.hoildays_head2)?.let {
                    it.findViewById<ImageView>(R.id.line_one)?.let {
                        it.setBackgroundColor(UIUtils.getColor(R.color.bcda93))
                    }
                }


                title_name_tv!!.setText("年节报-端午")
                rl_title_root!!.setBackgroundResource(R.drawable.dwbgkp_shang)
                contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.dwbgkp_xia)
            }
            else -> {

                contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.c0395e))
                contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.c0395e))
                contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.c0395e))
                // The icons are assigned in a different order here, but to the same six ids as in
                // the other branches.
                contentView.findViewById<ImageView>(R.id.o2o_img).setImageDrawable(resources.getDrawable(R.drawable.zq_icon1_ls))
                contentView.findViewById<ImageView>(R.id.hyxs_imgs).setImageDrawable(resources.getDrawable(R.drawable.zq_icon2_sk))
                contentView.findViewById<ImageView>(R.id.tgs_img).setImageDrawable(resources.getDrawable(R.drawable.zq_icon3_tg))
                contentView.findViewById<ImageView>(R.id.o2o_imgs).setImageDrawable(resources.getDrawable(R.drawable.zq_icon4_pf))
                contentView.findViewById<ImageView>(R.id.hyxs_img).setImageDrawable(resources.getDrawable(R.drawable.zq_icon5_hy))
                contentView.findViewById<ImageView>(R.id.icons).setImageDrawable(resources.getDrawable(R.drawable.zq_icon6_zffs))

                contentView.findViewById<View>(R.id.hoildays_head2)?.let {
                    it.findViewById<TextView>(R.id.textView1)?.let {
                        it.setBackgroundColor(UIUtils.getColor(R.color.fdf0f4))
                    }
                }

                contentView.findViewById<View>(R.id.hoildays_head2)?.let {
                    it.findViewById<ImageView>(R.id.line_one)?.let {
                        it.setBackgroundColor(UIUtils.getColor(R.color.e8829e))
                    }
                }
                title_name_tv!!.setText("中秋国庆-整体")
                rl_title_root!!.setBackgroundResource(R.drawable.zq_zt_bg1)
                contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.zq_zt_bg2)
            }

        }

    }

}
