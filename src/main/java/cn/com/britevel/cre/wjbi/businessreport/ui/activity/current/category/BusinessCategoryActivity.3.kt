package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.ArrayList

class BusinessCategoryActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessCategoryContract.View {

    /*
    * 辖属区域数据
    * */
    private var locationDatas: ArrayList<ExcelTwoBean>? = null
    /*
    * 点击的区位的position
    * */
    private var position: Int? = null
    /*
    * 点击的区位的bucode
    * */
    private var bucode: String? = null
    /**
     * 点击的区位名称
     */
    private var name: String? = null

    /**
     * When non-null it must parse as an Int, and it overrides position as the index into
     * locationDatas.
     */
    private var chooseid:String?=null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var contentView: View



    /**
     * Builds the screen for one report mode: 0 real-time, 1 daily, 2 monthly, 3 yearly (going by
     * the titles set below). Any other value only hides top_btn and reads the extras. contentView
     * must be assigned before this runs.
     */
    fun initData(showType:Int) {
        // The launching intent must carry the list under "data". If that extra is missing, this
        // cast to a non-null list throws.
        locationDatas =  intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
        // Falls back to 0 when the extra is absent, so the first entry of locationDatas is used.
        position = intent?.getIntExtra("position", 0)
        bucode = intent?.getStringExtra("bucode")
        name = intent?.getStringExtra("name")

        contentView.findViewById<LinearLayout>(R.id.top_btn).visibility=View.GONE

        when(showType){
            0->{
                //获取实时品类
                mBasePresenter.userLogIn("SS51")

                contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                //底部radio的显示状态改变
                contentView.findViewById<TextView>(R.id.button_one).text = "营运区"
                contentView.findViewById<TextView>(R.id.button_two).text = "业态"

                contentView.findViewById<TextView>(R.id.excel_title).text = "·  业态累计销售  ·"


                // head2 and head3 reuse one header layout, so each textView1 is reached through
                // its own parent. Safe calls leave the text unset if a header is missing.
                contentView.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
                contentView.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = "门店"
                //上面睇bar的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.category_ss_btn))
                // In every mode exactly one top tab gets showOnclickStatus and the other four get
                // showStatus. A new tab must be reset in every branch.
                CommonUtils.showStatus(contentView.findViewById(R.id.category_today_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_month_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_year_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_holidays_btn))
                //实时品类的显示状态改变
                contentView.findViewById<View>(R.id.category_today)?.visibility = View.GONE
                // Exactly one of the four category containers stays visible. The safe calls skip
                // any container missing from the layout.
                contentView.findViewById<View>(R.id.category_current)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.category_month)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_year)?.visibility = View.GONE

                //底部radio的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.sdxs))
                CommonUtils.showStatus(contentView.findViewById(R.id.sdkl))
                CommonUtils.showStatus(contentView.findViewById(R.id.kdj))



                // For this mode the second bottom button ("业态") starts selected, matching the 业态
                // title above.
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.button_two))
                CommonUtils.showStatus(contentView.findViewById(R.id.button_one))
                contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)
                locationDatas = intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                position = intent?.getIntExtra("position", 0)
                bucode = intent?.getStringExtra("bucode")
                name = intent?.getStringExtra("name")
                // Label is "<name>-<selected entry name>". For example, name "A" and entry name
                // "B" give "A-B". The index is chooseid when set, otherwise position, and it must
                // be within locationDatas or get() throws.
                contentView.findViewById<TextView>(R.id.avatar_btn).text = name + "-" + locationDatas!!.get(chooseid?.toInt()?:position!!).name

                // autoRefresh starts this layout's refresh, and the load runs through its refresh
                // listener. The other modes refresh their own layouts instead.
                contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                title_name_tv.text = "实时-品类"
            }
            //进行加载数据请求
            1->{
                mBasePresenter.userLogIn("D51")
                contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()

                //上面日报的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.category_today_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_ss_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_month_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_year_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_holidays_btn))

                //今日品类的显示状态改变
                contentView.findViewById<View>(R.id.category_today)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.category_current)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_month)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_year)?.visibility = View.GONE


                contentView.findViewById<TextView>(R.id.today_avatar_btn).text = name + "-" + locationDatas!!.get(chooseid?.toInt()?:position!!).name


                //底部radio的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.today_yt))
                CommonUtils.showStatus(contentView.findViewById(R.id.today_bm))
                CommonUtils.showStatus(contentView.findViewById(R.id.today_md))

                title_name_tv.text = "日报-品类"
            }
            //进行加载数据请求
            2->{
                mBasePresenter.userLogIn("M51")

                contentView.findViewById<SmartRefreshLayout>(R.id.month_category_refreshLayout).autoRefresh()
                //底部radio的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.month_btn1))
                CommonUtils.showStatus(contentView.findViewById(R.id.month_btn2))

                //上面月报的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.category_month_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_ss_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_year_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_today_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_holidays_btn))



                //都是获取的业态
                contentView.findViewById<TextView>(R.id.month_btn2).text ="营运区"
                contentView.findViewById<TextView>(R.id.month_btn1).text = "业态"


                //月报品类的显示状态改变
                contentView.findViewById<View>(R.id.category_month)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.category_current)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_today)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_year)?.visibility = View.GONE


                contentView.findViewById<TextView>(R.id.month_category_avatar_btn).text = name + "-" + locationDatas!!.get(chooseid?.toInt()?:position!!).name

                title_name_tv.text = "月报-品类"

            }
            //进行加载数据请求
            3->{
                mBasePresenter.userLogIn("Y51")
                contentView.findViewById<SmartRefreshLayout>(R.id.year_category_refreshLayout).autoRefresh()
                //上面年报的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.category_year_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_ss_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_month_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_today_btn))
                CommonUtils.showStatus(contentView.findViewById(R.id.category_holidays_btn))

                //年报品类的显示状态改变
                contentView.findViewById<View>(R.id.category_year)?.visibility = View.VISIBLE
                contentView.findViewById<View>(R.id.category_current)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_month)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.category_today)?.visibility = View.GONE

                contentView.findViewById<TextView>(R.id.year_category_avatar_btn).text = name + "-" + locationDatas!!.get(chooseid?.toInt()?:position!!).name

                //底部radio的显示状态改变
                CommonUtils.showOnclickStatus(contentView.findViewById(R.id.year_btn1))
                CommonUtils.showStatus(contentView.findViewById(R.id.year_btn2))
                //都是获取的业态
                contentView.findViewById<TextView>(R.id.year_btn2).text = "营运区"
                contentView.findViewById<TextView>(R.id.year_btn1).text = "业态"

                title_name_tv.text = "年报-品类"
            }
        }
    }
}
