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
    private var typeFlag: String = Constant.hoildays
    private var mShopClickListeners: MutableList<ShopModel> = mutableListOf()
    private var mShopSkeletonAdapter: ShopSkeletonAdapter? = null
    private var mShopModels: MutableList<ShopModel> = mutableListOf()
    private var token: String = ""
    // 关注门店
    private val FOCUS_SHOP: Int = 5
    // 关注点/取消关注
    private val Focus_STORE: Int = 180
    private val mHoildaysSkeletonAdapter: HoildaysSkeletonAdapter? = null
    protected var mPresenter: HoildaysAreaPresenter? = null
    lateinit var contentView: View
    private val shopname: String = ""
    private var shopnos: String = ""
    private val o2oCode: String = ""
    private var auth: String = ""
    private val type: String = "0"
    /**
     * These labels are resolved while the instance is being constructed, before any lifecycle
     * callback runs.
     */
    private var rkName: String = UIUtils.getString(R.string.MAMA)
    private var tgName: String = UIUtils.getString(R.string.TG)
    private var hyName: String = UIUtils.getString(R.string.AM)
    private var hpxsName: String = UIUtils.getString(R.string.HPXS)
    /**
     * Picks one of three themes from Constant.AUTHLEVEL.hoildayTye. "1" gives the Spring Festival
     * look, and "2" or "4" give the Dragon Boat look. Any other value falls to the
     * Mid-Autumn/National Day look. Each branch sets the same views, so calling this again after
     * the type changes leaves nothing from the earlier theme.
     */
    fun showType() {
        // contentView is lateinit, so calling this before it is assigned throws
        // UninitializedPropertyAccessException. Each !! lookup throws NullPointerException if that
        // id is missing from the inflated layout.
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            contentView?.findViewById<TextView>(R.id.hoildays_xsje)!!.setTextColor(resources.getColor(R.color.fd6f47))
            contentView?.findViewById<TextView>(R.id.hoildays_mle)!!.setTextColor(resources.getColor(R.color.fd6f47))
            contentView?.findViewById<TextView>(R.id.hoildays_mlv)!!.setTextColor(resources.getColor(R.color.fd6f47))

            contentView?.findViewById<ImageView>(R.id.tgs_img)!!.setImageDrawable(resources.getDrawable((R.drawable.icon_baozhu)))
            contentView?.findViewById<ImageView>(R.id.hyxs_img)!!.setImageDrawable(resources.getDrawable((R.drawable.icon_fuzi)))
            contentView?.findViewById<ImageView>(R.id.o2o_img)!!.setImageDrawable(resources.getDrawable((R.drawable.icon_hongbao)))
            contentView?.findViewById<ImageView>(R.id.hyxs_imgs)!!.setImageDrawable(resources.getDrawable((R.drawable.icon_luogu)))
            contentView?.findViewById<ImageView>(R.id.icons)!!.setImageDrawable(resources.getDrawable((R.drawable.icon_qianbi)))

            // The title is a fixed Chinese literal rather than a string resource, so it does not
            // follow the device language.
            title_name_tv.text="春节-营运区"

            rl_title_root.setBackgroundResource(R.drawable.bg_top)
            contentView?.findViewById<ImageView>(R.id.name)!!.setBackgroundResource(R.drawable.bg_low)
            // The pieces inside hoildays_head2 use safe calls, unlike the views above. A missing
            // header or child is skipped without error instead of crashing.
            contentView?.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.run {
                setBackgroundColor(UIUtils.getColor(R.color.f6eded))
            }
            contentView?.findViewById<View>(R.id.hoildays_head2)?.findViewById<ImageView>(R.id.line_one)?.run {
                setBackgroundColor(UIUtils.getColor(R.color.F6AA96))
            }

        } else {
            if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
                contentView?.findViewById<TextView>(R.id.hoildays_xsje)!!.setTextColor(resources.getColor(R.color.f60a47a))
                contentView?.findViewById<TextView>(R.id.hoildays_mle)!!.setTextColor(resources.getColor(R.color.f60a47a))
                contentView?.findViewById<TextView>(R.id.hoildays_mlv)!!.setTextColor(resources.getColor(R.color.f60a47a))

                contentView?.findViewById<ImageView>(R.id.tgs_img)!!.setImageDrawable(resources.getDrawable((R.drawable.zongzi)))
                contentView?.findViewById<ImageView>(R.id.hyxs_img)!!.setImageDrawable(resources.getDrawable((R.drawable.aicao)))
                contentView?.findViewById<ImageView>(R.id.o2o_img)!!.setImageDrawable(resources.getDrawable((R.drawable.yadan)))
                contentView?.findViewById<ImageView>(R.id.hyxs_imgs)!!.setImageDrawable(resources.getDrawable((R.drawable.xiangdai)))
                contentView?.findViewById<ImageView>(R.id.icons)!!.setImageDrawable(resources.getDrawable((R.drawable.luqianbi)))

                contentView?.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.run {
                    setBackgroundColor(UIUtils.getColor(R.color.ECF1E6))
                }
                contentView?.findViewById<View>(R.id.hoildays_head2)?.findViewById<ImageView>(R.id.line_one)?.run {
                    setBackgroundColor(UIUtils.getColor(R.color.bcda93))
                }
                title_name_tv.text="端午-营运区"
                rl_title_root.setBackgroundResource(R.drawable.dwbgkp_shang)
                contentView?.findViewById<ImageView>(R.id.name)!!.setBackgroundResource(R.drawable.dwbgkp_xia)
            } else {
                // This is the fallback for every value not matched above, including an unset one.
                contentView?.findViewById<TextView>(R.id.hoildays_xsje)!!.setTextColor(resources.getColor(R.color.c0395e))
                contentView?.findViewById<TextView>(R.id.hoildays_mle)!!.setTextColor(resources.getColor(R.color.c0395e))
                contentView?.findViewById<TextView>(R.id.hoildays_mlv)!!.setTextColor(resources.getColor(R.color.c0395e))

                contentView?.findViewById<ImageView>(R.id.o2o_img)!!.setImageDrawable(resources.getDrawable((R.drawable.zq_icon1_ls)))
                contentView?.findViewById<ImageView>(R.id.tgs_img)!!.setImageDrawable(resources.getDrawable((R.drawable.zq_icon3_tg)))
                contentView?.findViewById<ImageView>(R.id.hyxs_img)!!.setImageDrawable(resources.getDrawable((R.drawable.zq_icon5_hy)))
                contentView?.findViewById<ImageView>(R.id.hyxs_imgs)!!.setImageDrawable(resources.getDrawable((R.drawable.zq_icon2_sk)))
                contentView?.findViewById<ImageView>(R.id.icons)!!.setImageDrawable(resources.getDrawable((R.drawable.zq_icon6_zffs)))

                contentView?.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.run {
                    setBackgroundColor(UIUtils.getColor(R.color.fdf0f4))
                }
                contentView?.findViewById<View>(R.id.hoildays_head2)?.findViewById<ImageView>(R.id.line_one)?.run {
                    setBackgroundColor(UIUtils.getColor(R.color.e8829e))
                }
                title_name_tv.text="中秋国庆-营运区"
                rl_title_root.setBackgroundResource(R.drawable.zq_zt_bg1)
                contentView?.findViewById<ImageView>(R.id.name)!!.setBackgroundResource(R.drawable.zq_zt_bg2)
            }
        }


}
}
