/*
 * Shows one area's holiday sales report. A refresh asks HoildaysAreaPresenter for data, and the
 * result fills a summary block, three charts, a table that switches between three types, and an
 * embedded channel fragment. Intent extras set the starting date, codes and mode. initContentView
 * inflates the layout, initData reads the extras and starts the first refresh, and initListener
 * wires the tabs, the mode buttons and the date picker, most of which end in another refresh. The
 * fields date, drType, todayType and datas hold what is requested and shown. Colours, icons and
 * labels follow the global Constant.AUTHLEVEL.hoildayTye: "1" picks one theme, "2" and "4" share a
 * second, and any other value picks a third.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog
import com.github.mikephil.charting.charts.BarChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.ObserverHScrollView
import java.util.ArrayList
import android.widget.LinearLayout
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop.HoildaysShopActivity
import cn.com.britevel.cre.wjbi.utils.Constant
import org.jetbrains.anko.startActivity
import android.widget.ImageView
import cn.com.britevel.cre.wjbi.utils.UIUtils
import android.os.Bundle
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.InfoData
import cn.com.britevel.cre.wjbi.businessreport.ui.fragment.NationwideReportContentFragment
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import android.view.LayoutInflater
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import com.github.mikephil.charting.charts.PieChart
import android.widget.ListView
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.Body
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.CategoryTableBody
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.shopTableBody
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.area.HoildaysChannelAreaActivity
import cn.com.britevel.cre.wjbi.manager.SPManager
import com.jzxiang.pickerview.data.Type
import kotlinx.android.synthetic.main.activity_hoildays_area.view.*
import android.view.WindowManager
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager
import cn.com.britevel.cre.wjbi.utils.SystemUtils

// Activity showing the holiday sales of an area: charts, table and summary.
class HoildaysAreaActivity : BaseActivity(),
        OnDateSetListener,
        HoildayExcelTwoAdapter.excelOnclicks,
        HoildaysAreaContract.View {

    /**
     * Root of the inflated layout. Every view lookup in this class goes through it, so it must be
     * assigned in initContentView before initData, initListener or mHoildayAdapter run; otherwise
     * the lateinit access throws.
     */
    internal lateinit var contentView: View

    /**
     * Chart view for the shop tab. showHoildayYtChart rebuilds it on each response, and
     * hoildays_btn1 re-adds it to hoildays_fragment_layout.
     */
    var hoildayYt: View? = null
    /**
     * Pie chart view for the category tab. It is rebuilt on each response but only placed on
     * screen by hoildays_btn2.
     */
    var hoildayBm: View? = null
    /**
     * Bar chart view for the business-type tab. It is rebuilt on each response but only placed on
     * screen by hoildays_btn3.
     */
    var hoildayYyq: View? = null
    /**
     * Both bar-chart builders overwrite this field. showHoildayYyqChart runs after
     * showHoildayYtChart, so after a response it points at the business-type chart.
     */
    var bar_chart: BarChart? = null
    /**
     * Date sent with each request. It starts from the "date" extra and changes only in onDateSet
     * and in the lj_btn handler.
     */
    var date: String? = null
    /**
     * Sent with every request and forwarded to the next screens; monthOnItemOnclis refuses to
     * navigate while it is null.
     */
    var buCode: String? = null
    /**
     * Table type shown: 0 shop, 1 business type, 2 category. Every response resets it to 0.
     */
    var todayType: Int = 0
    /**
     * Last request argument; "" is sent when it is null.
     */
    var bizType: String? = null
    var areaCode: String? = null
    var name: String? = null
    /**
     * Last successful response, kept so the tab buttons can redraw the table without a new
     * request. It is null until the first response arrives, and the tab buttons do nothing while
     * it is null.
     */
    var datas: HoildayHomeBean? = null
    /**
     * Report mode: "0" when the extra is missing or after lj_btn, "1" after dy_btn. It decides the
     * holiday-name label, the format of the date line and whether the date picker opens.
     */
    var drType: String? = null
    /**
     * Never assigned in this class. When it is non-null it replaces the position extra as the
     * index into locationDatas for the header text.
     */
    var chooseid: String? = null
    /**
     * 0, which is also the default when the extra is missing, means the screen was opened from a
     * parent table row with "data" and "position" extras. Other values show the holiday name, the
     * channel layout and the channel button.
     */
    var intentType: Int? = 0
    /**
     * Keeps the starting date so lj_btn can restore it after a day was picked in mode "1".
     */
    var ljTime: String? = null
    /**
     * Row list handed over by the parent screen; it is read only when intentType is 0.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList()
    /**
     * Index of the tapped parent row. It is only read when chooseid is null.
     */
    var position: Int? = null
    var DateDialog: ScreeningDateDialog? = null
    /**
     * Date picker built on the first hoildays_name tap in mode "1" and reused on later taps.
     */
    var mDialogDay: TimePickerDialog? = null

    /**
     * Created lazily on first access. The init block below is that first access, so the presenter
     * exists as soon as the activity object does.
     */
    val mPresenter: HoildaysAreaPresenter by lazy { HoildaysAreaPresenter() }

    /**
     * Built on first use in showHoildayExcel and then reused for all three table types. It reads
     * contentView, so it must not be touched before inflation; hoildays_head2 is passed as its
     * header row.
     */
    val mHoildayAdapter: HoildayExcelTwoAdapter by lazy {
        HoildayExcelTwoAdapter(this, contentView.findViewById<View>(R.id.hoildays_head2) as RelativeLayout)
    }

    // Forwards touches on the month header to the table's horizontal scroller
    val mMonthHeadListTouchLinstener = View.OnTouchListener { _, event ->
        contentView.findViewById<View>(R.id.excel)
                .findViewById<View>(R.id.hoildays_head2)
                .findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
                .onTouchEvent(event)
        // Returns false so the header or list that was touched still handles the event itself. The
        // same event is also replayed on horizontalScrollView1, which moves header and rows
        // sideways together.
        false
    }

    /**
     * Runs during construction, before any lifecycle callback, so the view is attached before the
     * first refresh can fire.
     */
    init {
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in the init block: each activity instance attaches once and
        // detaches once.
        mPresenter.detachView()
    }

    /**
     * contentView is assigned first because initData and initListener look up every view through
     * it.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_hoildays_area, null)
        initData()
        initListener()
        return contentView
    }

    /**
     * Error path: stops the refresh spinner, shows errorMsg as a short toast and hides the
     * chanel_area frame until a later response shows it again. errorCode is not read.
     */
    public override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_area_refreshLayout).finishRefresh()
        val toast = Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT)
        toast.show()
        val chanel_area = contentView.findViewById<FrameLayout>(R.id.chanel_area)
        chanel_area.visibility = View.GONE
    }

    override fun showAreaInfoData(issue: HoildayHomeBean) {
        // A "NODATA" message only adds a toast; everything below still renders whatever data came
        // back.
        if (issue.message.equals("NODATA")) {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        datas = issue
        // Each response starts on the shop tab, so the labels, button states and table set below
        // all match todayType 0.
        todayType = 0
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_area_refreshLayout).finishRefresh()
        // Undoes the hiding done by showError.
        contentView.findViewById<FrameLayout>(R.id.chanel_area).visibility = View.VISIBLE
        var hoildays_btn1 = contentView.findViewById<TextView>(R.id.hoildays_btn1)
        hoildays_btn1.text = "门店"
        var hoildays_btn2 = contentView.findViewById<TextView>(R.id.hoildays_btn2)
        hoildays_btn2.text = "品类"
        var hoildays_btn3 = contentView.findViewById<TextView>(R.id.hoildays_btn3)
        hoildays_btn3.text = "业态"
        var hoildays_btn4 = contentView.findViewById<TextView>(R.id.hoildays_btn4)
        hoildays_btn4.text = "销售渠道"
        val title: TextView = contentView.findViewById<TextView>(R.id.hoildays_title)
        // Same title texts and header label that hoildays_btn1 sets, so a fresh response looks
        // like a tap on the shop tab.
        title.text = Constants.shopFour
        val hoildays_title2: TextView = contentView.findViewById<TextView>(R.id.hoildays_title2)
        hoildays_title2.text = "·  门店销售  ·"
        // Null-aware path: if the header or its textView1 is absent, the label is simply not set.
        val view = contentView.findViewById<View>(R.id.hoildays_head2)
        if (view != null) {
            val textView1 = view?.findViewById<TextView>(R.id.textView1)
            if (textView1 != null) {
                textView1.text = "门店"
            }
        }
        // Marks the shop button as selected and the other two as unselected; hoildays_btn4 keeps
        // its state.
        CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn2))
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.hoildays_btn3))
        // All three charts are built here so the tab buttons can swap them in without a request.
        // Only the shop chart is attached to the layout; the other two wait in hoildayBm and
        // hoildayYyq.
        showHoildayYtChart(issue.data)
        showHoildayBmChart(issue.data)
        showHoildayYyqChart(issue.data)
        // todayType was just set to 0, so this fills the shop table.
        showHoildayExcel(issue.data,todayType)
        // Runs last; besides the summary numbers it replaces the embedded channel fragment.
        showMessage(issue.data)

    }

    private fun initData() {

        // date and ljTime start equal; ljTime stays fixed while date can later change.
        date = intent?.getStringExtra("date")
        ljTime = date
        buCode = intent?.getStringExtra("bucode")
        name = intent?.getStringExtra("name")
        areaCode = intent?.getStringExtra("areaCode")
        drType = intent?.getStringExtra("drType")
        bizType = intent?.getStringExtra("bizType")
        // A missing "drType" extra means mode "0".
        if(drType == null) {
            drType = "0"
        }
        intentType = intent?.getIntExtra("intentType",0)
        // getIntExtra with default 0 does not return null, so a missing extra takes this first
        // branch.
        if(intentType != null && intentType == 0) {

            // Expects a serializable ArrayList of ExcelTwoBean under the "data" key.
            locationDatas  = intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
            position = intent?.getIntExtra("position", 0)

            contentView.findViewById<TextView>(R.id.area_avatar_btn)?.run {
                // Header text is name, a dash and the chosen row's name. For example, name "East"
                // with position 2 and chooseid null gives "East-" followed by
                // locationDatas[2].name.
                text = name + "-" + locationDatas!![if(chooseid != null) chooseid!!.toInt() else position!!].name
            }
            contentView.findViewById<TextView>(R.id.hoildays_name)?.run {
                visibility = View.GONE
            }
            contentView.findViewById<LinearLayout>(R.id.channel_layout)?.run {
                visibility = View.GONE
            }
            contentView.findViewById<TextView>(R.id.hoildays_btn4)?.run {
                visibility = View.GONE
            }

        } else {
            contentView.findViewById<TextView>(R.id.area_avatar_btn)?.run {
                text = name
            }
            contentView.findViewById<TextView>(R.id.hoildays_name)?.run {
                visibility = View.VISIBLE
            }
            contentView.findViewById<LinearLayout>(R.id.channel_layout)?.run {
                visibility = View.VISIBLE
            }
            contentView.findViewById<TextView>(R.id.hoildays_btn4)?.run {
                visibility = View.VISIBLE
            }
        }

        // Starts the first load. The refresh listener set in initListener is what sends the
        // request.
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_area_refreshLayout).autoRefresh()

        // Applies the holiday theme before any data arrives.
        showType()

        // In mode "0" the hoildays_name label shows the holiday chosen by hoildayTye. In mode "1"
        // it shows a date prompt and acts as the trigger for the date picker.
        if(drType == "0") {

            if(Constant.AUTHLEVEL.hoildayTye.equals("1")) {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.run {
                    text = "春节"
                }
            } else if(Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.run {
                    text = "端午"
                }
            } else {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.run {
                    text = "中秋国庆"
                }
            }
        } else {
            contentView.findViewById<TextView>(R.id.hoildays_name)?.run {
                text = "日期 ▼"
            }
        }

    }

    /**
     * The adapter calls this when a table row is tapped. Only type 0, the shop table, opens
     * HoildaysShopActivity; rows of types 1 and 2, or a null type, do nothing.
     */
    override fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>,type: Int?) {
        if(type != null && type == 0) {
            // A null buCode stops the navigation and shows a toast instead.
            if(buCode != null) {
                // Forwards the whole row list and the tapped position, the row's id as "shopCode",
                // the current header text as "name", and the current date and mode, so the shop
                // screen starts from this screen's state. For example, tapping row 1 sends
                // data[1].id.
                startActivity<HoildaysShopActivity>(
                        "position" to position,
                        "data" to data,
                        "date" to date,
                        "bucode" to buCode,
                        "name" to "${contentView.findViewById<TextView>(R.id.area_avatar_btn).text.toString()}",
                        "shopCode" to data[position].id,
                        "areaCode" to areaCode,
                        "drType" to drType,
                        "intentType" to 0
                )

            } else {
                Toast.makeText(this, "bucode数据有误", Toast.LENGTH_SHORT).show()
            }

        }
    }
    /**
     * Themes the screen by hoildayTye: "1" one palette, "2" or "4" a second, anything else a
     * third. Each branch sets the three headline number colours, five icons, the title text, the
     * title and banner backgrounds, and the table header colours. The !! lookups require every
     * listed view to exist in the layout, or they throw.
     */
    fun showType() {
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            contentView?.findViewById<TextView>(R.id.hoildays_xsje)!!.setTextColor(resources.getColor(R.color.fd6f47))
            contentView?.findViewById<TextView>(R.id.hoildays_mle)!!.setTextColor(resources.getColor(R.color.fd6f47))
            contentView?.findViewById<TextView>(R.id.hoildays_mlv)!!.setTextColor(resources.getColor(R.color.fd6f47))

            contentView?.findViewById<ImageView>(R.id.tgs_img)!!.setImageDrawable(resources.getDrawable((R.drawable.icon_baozhu)))
            contentView?.findViewById<ImageView>(R.id.hyxs_img)!!.setImageDrawable(resources.getDrawable((R.drawable.icon_fuzi)))
            contentView?.findViewById<ImageView>(R.id.o2o_img)!!.setImageDrawable(resources.getDrawable((R.drawable.icon_hongbao)))
            contentView?.findViewById<ImageView>(R.id.hyxs_imgs)!!.setImageDrawable(resources.getDrawable((R.drawable.icon_luogu)))
            contentView?.findViewById<ImageView>(R.id.icons)!!.setImageDrawable(resources.getDrawable((R.drawable.icon_qianbi)))

            // title_name_tv and rl_title_root are looked up without contentView, so they come from
            // the activity's own content rather than from the inflated report layout.
            title_name_tv.text="春节-营运区"

            rl_title_root.setBackgroundResource(R.drawable.bg_top)
            contentView?.findViewById<ImageView>(R.id.name)!!.setBackgroundResource(R.drawable.bg_low)
            // Null-aware chain: the header colour is skipped if hoildays_head2 or its textView1 is
            // absent.
            contentView?.findViewById<View>(R.id.hoildays_head2)?.findViewById<TextView>(R.id.textView1)?.run {
                setBackgroundColor(UIUtils.getColor(R.color.f6eded))
            }
            contentView?.findViewById<View>(R.id.hoildays_head2)?.findViewById<ImageView>(R.id.line_one)?.run {
                setBackgroundColor(UIUtils.getColor(R.color.F6AA96))
            }

        } else {
            // "2" and "4" share the same palette here, just as in initData, initTitle and the
            // chart colours.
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

    /**
     * Fills the summary block from one InfoData and replaces the channel fragment. Fields read
     * with ?. fall back to "" when a metric is null. Progress bars get the rate with its last
     * character removed when it contains "%", so "85.3%" becomes "85.3"; a null or %-free value
     * gives "0".
     */
    fun showMessage(data: InfoData) {
        /**
         * 流水
         */
        contentView.findViewById<TextView>(R.id.ls_online_title)?.text = data.retailSalesOnlineAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.xs_online_pd_num)?.text = data.retailSalesOnlineAmountReached?.value ?: ""
        // Progress takes the rate without its trailing "%"; anything else shows as "0"
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.xs_online_pd)!!.setProgress(if (data.retailSalesOnlineAmountReached != null) {
            if (data.retailSalesOnlineAmountReached?.value?.contains("%") == true) data.retailSalesOnlineAmountReached!!.value!!
                    .substring(0, data.retailSalesOnlineAmountReached!!.value!!.length - 1) else "0"
        } else "0")

        contentView.findViewById<TextView>(R.id.ls_xx_title)?.text = data.retailSalesUnderlineAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.xs_xx_pd_num)?.text = data.retailSalesUnderlineAmountReached?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.xs_xx_pd)!!.setProgress(if (data.retailSalesUnderlineAmountReached != null) {
            if (data.retailSalesUnderlineAmountReached?.value?.contains("%") == true) data.retailSalesUnderlineAmountReached!!.value!!
                    .substring(0, data.retailSalesUnderlineAmountReached!!.value!!.length - 1) else "0"
        } else "0")

        contentView.findViewById<TextView>(R.id.yfk)?.text = data.prepaidCardAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.yfk_pd_num)?.text = data.prepaidCardAmountReached?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.yfk_pd)!!.setProgress(if (data.prepaidCardAmountReached != null) {
            if (data.prepaidCardAmountReached?.value?.contains("%") == true) data.prepaidCardAmountReached!!.value!!
                    .substring(0, data.prepaidCardAmountReached!!.value!!.length - 1) else "0"
        } else "0")

        contentView.findViewById<TextView>(R.id.lpk)?.text = data.giftCardAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.lkp_pd_num)?.text = data.giftCardAmountReached?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lpk_pd)!!.setProgress(if (data.giftCardAmountReached != null) {
            if (data.giftCardAmountReached?.value?.contains("%") == true) data.giftCardAmountReached!!.value!!
                    .substring(0, data.giftCardAmountReached!!.value!!.length - 1) else "0"
        } else "0")


        // Mode "0" shows a range, cFullDateS then the joining text then fullDate; any other mode
        // shows only fullDate.
        contentView.findViewById<TextView>(R.id.hoildays_time)?.text = if ("0".equals(drType)) data.date.cFullDateS + " 累计至 " + data.date.fullDate else data.date.fullDate
        // These metrics are read with plain dots rather than ?., unlike the blocks above.
        contentView.findViewById<TextView>(R.id.hoildays_xsje)?.text = data.netSales.value
        contentView.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.text = data.netSalesBudgetReached.value

        contentView.findViewById<TextView>(R.id.hoildays_kll)?.text = data.totalPassengerFlow.value
        contentView.findViewById<TextView>(R.id.hoildays_kdj)?.text = data.totalCustomerOrderPrice.value
        contentView.findViewById<TextView>(R.id.hoildays_kcje)?.text = data.netInventory.value
        contentView.findViewById<TextView>(R.id.hoildays_zzts)?.text = data.inventoryDaysOfTurnover.value
        contentView.findViewById<TextView>(R.id.hoildays_kll_qt)?.text = data.lastYearTotalPassengerFlow.value
        contentView.findViewById<TextView>(R.id.hoildays_kdj_qt)?.text = data.lastYearTotalCustomerOrderPrice.value
        contentView.findViewById<TextView>(R.id.hoildays_yhk_num)?.text = data.bankCardPaymentRatio.value
        contentView.findViewById<TextView>(R.id.hoildays_yd_num)?.text = data.mobilePaymentRatio.value
        contentView.findViewById<TextView>(R.id.hoildays_xj_num)?.text = data.cashPaymentRatio.value
        contentView.findViewById<TextView>(R.id.hoildays_yfk_num)?.text = data.prepaidCardPaymentRatio.value
        contentView.findViewById<TextView>(R.id.hoildays_mle)?.text = data.salesMargin.value
        contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num)?.text = data.salesMarginBudgetReached.value
        contentView.findViewById<TextView>(R.id.hoildays_mlv)?.text = data.salesMarginRate.value
        // Same %-stripping rule as above: "102%" gives "102", and a value without "%" gives "0".
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb)!!.setProgress(if (data.netSalesBudgetReached != null) {
            if (data.netSalesBudgetReached?.value?.contains("%") == true) data.netSalesBudgetReached?.value
                    ?.substring(0, data.netSalesBudgetReached?.value?.length!! - 1) else "0"
        } else "0")
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb)!!.setProgress(if (data.salesMarginBudgetReached != null) {
            if (data.salesMarginBudgetReached?.value?.contains("%") == true) data.salesMarginBudgetReached?.value
                    ?.substring(0, data.salesMarginBudgetReached?.value?.length!! - 1) else "0"
        } else "0")
        // Each call pairs a trend image with its text view and passes one growth or difference
        // value; CommonUtils decides how both are shown.
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img), contentView.findViewById<TextView>(R.id.hoildays_tdtb), data.netSaleSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img2), contentView.findViewById<TextView>(R.id.hoildays_tdtb2), data.netSaleSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img3), contentView.findViewById<TextView>(R.id.hoildays_tdtb3), data.salesMarginSameStoreSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mle_tdtb_img), contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb), data.salesMarginSalesGrowth.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mlv_tdtb_img), contentView.findViewById<TextView>(R.id.hoildays_mlv_tdtb), data.salesMarginSameStoreDiff.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mlv_tdtb2_img), contentView.findViewById<TextView>(R.id.hoildays_mlv_tdtb2), data.salesMarginBudgetDiff.value)


        /**
         * 销售数据
         */
        contentView.findViewById<TextView>(R.id.lsxs_num)?.text = data.retailSalesAmount?.value ?: ""
        // The retail block below uses the same "" fallback for text and the same %-stripping for
        // progress.
        contentView.findViewById<TextView>(R.id.lsxs_pb_num)?.text = data.retailSalesAmountReached?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.lsxs_pb)!!.setProgress(if (data.retailSalesAmountReached != null) {
            if (data.retailSalesAmountReached?.value?.contains("%") == true) data.retailSalesAmountReached?.value
                    ?.substring(0, data.retailSalesAmountReached?.value?.length!! - 1) else "0"
        } else "0")

        contentView.findViewById<TextView>(R.id.hyxs_num)?.text = data.memberSalesAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.hyxs_pb_num)?.text = data.memberSalesAmountRate?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb)!!.setProgress(if (data.memberSalesAmountRate != null) {
            if (data.memberSalesAmountRate?.value?.contains("%") == true) data.memberSalesAmountRate?.value
                    ?.substring(0, data.memberSalesAmountRate?.value?.length!! - 1) else "0"
        } else "0")

        contentView.findViewById<TextView>(R.id.tg_num)?.text = data.groupPurchaseAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.tgxs_pb_num)?.text = data.groupPurchaseAmountReached?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb)!!.setProgress(if (data.groupPurchaseAmountReached != null) {
            if (data.groupPurchaseAmountReached?.value?.contains("%") == true) data.groupPurchaseAmountReached?.value
                    ?.substring(0, data.groupPurchaseAmountReached?.value?.length!! - 1) else "0"
        } else "0")

        contentView.findViewById<TextView>(R.id.xkxs_nums)?.text = data.sellingCardsAmount?.value ?: ""
        contentView.findViewById<TextView>(R.id.xkxs_pbs_num)?.text = data.sellingCardsAmountReached?.value ?: ""
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hyxs_pb)!!.setProgress(if (data.sellingCardsAmountReached != null) {
            if (data.sellingCardsAmountReached?.value?.contains("%") == true) data.sellingCardsAmountReached?.value
                    ?.substring(0, data.sellingCardsAmountReached?.value?.length!! - 1) else "0"
        } else "0")

        // The last-year flow and order-price texts set a few lines above are passed to these calls
        // together with their trend values.
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_kll_qt_img), contentView.findViewById<TextView>(R.id.hoildays_kll_qt), data.passengerFlowRateSameStore.value)
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_kdj_qt_img), contentView.findViewById<TextView>(R.id.hoildays_kdj_qt), data.customerOrderPriceRateSameStore.value)
        // A new fragment replaces the previous one on every response, so it always reflects the
        // latest daySixChannelsKpiTabs.
        val fragment = NationwideReportContentFragment()
        val bundle = Bundle()
        bundle.putInt("data_type", 1)
        // The "holiday" argument follows the same hoildayTye grouping as the theme: "1", then "2"
        // or "4", then everything else.
        if (Constant.AUTHLEVEL.hoildayTye.equals("1"))
            bundle.putString("holiday", "new_year")
        else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) bundle.putString("holiday", "dragon_boat")
        else bundle.putString("holiday", "national_day")
        // The per-channel KPI list goes to the fragment unchanged under "params".
        bundle.putParcelableArrayList("params", data.daySixChannelsKpiTabs)
        fragment.arguments = bundle
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, instead of throwing.
        supportFragmentManager.beginTransaction().replace(R.id.fl_holiday_content, fragment).commitAllowingStateLoss()
    }



    /**
     * Builds the shop chart: this year's and last year's net sales per shop as paired bars. This
     * year's colour follows the holiday type and last year's is fixed; the chart becomes the only
     * child of hoildays_fragment_layout.
     */
    fun showHoildayYtChart(data: InfoData) {
        hoildayYt = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout,null)
        (hoildayYt!!.findViewById<View>(R.id.bar_chart_name_txt) as TextView).setText("销售净额（千元）")
        bar_chart = hoildayYt!!.findViewById(R.id.bar_chart)
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
             (hoildayYt!!.findViewById<View>(R.id.bar_chart_name_ix) as ImageView).setBackgroundResource(R.color.ebb8aa)
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
             (hoildayYt!!.findViewById<View>(R.id.bar_chart_name_ix) as ImageView).setBackgroundResource(R.color.bcda93)
        } else {
             (hoildayYt!!.findViewById<View>(R.id.bar_chart_name_ix) as ImageView).setBackgroundResource(R.color.qtd)
        }
        (hoildayYt!!.findViewById<View>(R.id.bar_chart_last_year_name_ix) as ImageView).setBackgroundResource(R.color.f0d9c1)
        // Clearing first keeps repeated responses from stacking charts in the layout.
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayYt, 0)
        var valuedatas = ArrayList<BUDataValueBean>()
        // Each point becomes one BUDataValueBean with its label and value; a null series gives an
        // empty list and so no bars.
        data.shopNetSale?.data?.forEach {
            var b = BUDataValueBean()
            b.bu_name = it.text
            b.value = it.value
            valuedatas.add(b)
        }
        var valueLastyeardatas = ArrayList<BUDataValueBean>()
        data.shopLastYearNetSale?.data?.forEach {
            var b = BUDataValueBean()
            b.bu_name = it.text
            b.value = it.value
            valueLastyeardatas.add(b)
        }
        // The legend square above and the bar colour chosen here use the same colour for each
        // holiday type.
        var text_color = 0
        var text_last_color = 0
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            text_color = R.color.ebb8aa
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
            text_color = R.color.bcda93
        } else {
            text_color = R.color.qtd
        }
        text_last_color = R.color.f0d9c1
        // Same colour pair as the legend; the third argument is passed as null.
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this, valuedatas, valueLastyeardatas, text_color, text_last_color),null)
    }

    /**
     * Builds the category pie chart and its scrollable legend. Unlike the shop chart it is not
     * attached here; it is only kept in hoildayBm for hoildays_btn2.
     */
    fun showHoildayBmChart(data: InfoData) {
        hoildayBm = LayoutInflater.from(this).inflate(R.layout.pie_chart_layout,null)
        hoildayBm!!.apply {
            (findViewById<View>(R.id.title_layout) as LinearLayout?)?.visibility = View.GONE
            var pie_chart_name_item_sv = findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView
            // Hands the page's outer ObservableScrollView to the legend's InnerScrollView.
            pie_chart_name_item_sv.setParentScrollView(this@HoildaysAreaActivity.findViewById<ObservableScrollView>(R.id.hoildays_area_scrollViewContent))
            pie_chart_name_item_sv.visibility = View.VISIBLE
            var pie_chart_name_item_layout = findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
            var pie_chart = findViewById<View>(R.id.pie_chart) as PieChart
            val piedatas = ArrayList<BUDataValueBean>()
            val pieColors = ArrayList<String>()
            // Each category becomes one slice entry with its label and value.
            data.categoryPenetrationRate?.data?.forEach {
                var b = BUDataValueBean()
                b.bu_name = it.text
                b.value = it.value
                piedatas.add(b)
                pieColors.add(it.value)
            }
            // getPieData receives the legend layout pie_chart_name_item_layout along with the
            // slice entries.
            CommonUtils.showPieChart(pie_chart, CommonUtils.getPieData(this@HoildaysAreaActivity, pie_chart_name_item_layout, piedatas))
        }
    }

    /**
     * Built the same way as the shop chart but from the business-type series. It is kept in
     * hoildayYyq for hoildays_btn3 instead of being attached.
     */
    fun showHoildayYyqChart(data: InfoData) {
        hoildayYyq = LayoutInflater.from(this).inflate(R.layout.today_bar_chart_layout, null)
        (hoildayYyq!!.findViewById<View>(R.id.bar_chart_name_txt) as TextView).setText("销售净额（千元）")
        bar_chart = hoildayYyq!!.findViewById(R.id.bar_chart)
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
             (hoildayYyq!!.findViewById<View>(R.id.bar_chart_name_ix) as ImageView).setBackgroundResource(R.color.ebb8aa)
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
             (hoildayYyq!!.findViewById<View>(R.id.bar_chart_name_ix) as ImageView).setBackgroundResource(R.color.bcda93)
        } else {
             (hoildayYyq!!.findViewById<View>(R.id.bar_chart_name_ix) as ImageView).setBackgroundResource(R.color.qtd)
        }
        (hoildayYyq!!.findViewById<View>(R.id.bar_chart_last_year_name_ix) as ImageView).setBackgroundResource(R.color.f0d9c1)
        var valuedatas = ArrayList<BUDataValueBean>()
        data.bizTypeNetSale?.data?.forEach {
            var b = BUDataValueBean()
            b.bu_name = it.text
            b.value = it.value
            valuedatas.add(b)
        }
        var valueLastyeardatas = ArrayList<BUDataValueBean>()
        data.bizTypeLastYearNetSale?.data?.forEach {
            var b = BUDataValueBean()
            b.bu_name = it.text
            b.value = it.value
            valueLastyeardatas.add(b)
        }

        var text_color = 0
        var text_last_color = 0
        if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
            text_color = R.color.ebb8aa
        } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
            text_color = R.color.bcda93
        } else {
            text_color = R.color.qtd
        }
        text_last_color = R.color.f0d9c1
        CommonUtils.showBarChart(bar_chart, CommonUtils.getMonthAndYearBarData(this, valuedatas, valueLastyeardatas, text_color, text_last_color),null)

    }

    /**
     * Fills the list for the selected table type (0 shop, 1 business type, 2 category),
     * shows only that list view and binds the adapter to it.
     */
    fun showHoildayExcel(data: InfoData, todayType: Int) {
        // listview stays null for any todayType other than 0, 1 or 2; then the ?. calls below bind
        // nothing.
        var listview: ListView? = null
        var excelBeans: ArrayList<ExcelTwoBean> = ArrayList()
        // Each type has its own list view: 0 uses hoildays_listView, 1 uses hoildays_listView3, 2
        // uses hoildays_listView2. Only the chosen one stays visible.
        when (todayType) {
            0 -> {
                data.shopTable?.body?.forEach { rep: shopTableBody ->
                    var rep1 = ExcelTwoBean().apply {
                        name = rep.shopName
                        // Shop and business-type rows fill the passenger-flow column sdkl;
                        // category rows fill stl with the penetration rate instead.
                        sdkl = rep.passengerFlow
                        sdxs = rep.salesAmount
                        o2o = rep.grossProfitRate
                        tgxs = rep.netInventory
                        ysdc = rep.inventoryDaysOfTurnover
                        kdj = rep.customerOrderPrice
                        id = rep.shopCode
                    }
                    excelBeans.add(rep1)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility=View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility=View.GONE
                // Minimum height grows by 140 px per row, so the list is sized by its row count;
                // for example, 6 shops give 840 px.
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).minimumHeight=excelBeans.size*140

                // The list's own pull-to-refresh is turned off; refreshing goes through
                // hoildays_area_refreshLayout.
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).mode=PullToRefreshBase.Mode.DISABLED
                listview = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).refreshableView
            }
            1 -> {
                data.bizTypeTable?.body?.forEach { rep: Body ->
                    var rep1 = ExcelTwoBean().apply {
                        name = rep.bizTypeName
                        sdkl = rep.passengerFlow
                        sdxs = rep.netSales
                        o2o = rep.grossProfitRate
                        tgxs = rep.netInventory
                        ysdc = rep.inventoryDaysOfTurnover
                        kdj = rep.customerOrderPrice
                       // id holds each row's code (shop, business type or category).
                       // monthOnItemOnclis reads it only for shop rows.
                       id = rep.bizType
                    }
                    excelBeans.add(rep1)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility=View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).minimumHeight=excelBeans.size*140

                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).mode=PullToRefreshBase.Mode.DISABLED
                listview = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).refreshableView
            }
            2 -> {
                data.categoryTable?.body?.forEach { rep: CategoryTableBody ->
                    var rep1 = ExcelTwoBean().apply {
                        name = rep.categoryName
                        stl=rep.penetrationRate
                        sdxs = rep.netSales
                        o2o = rep.grossProfitRate
                        tgxs = rep.netInventory
                        ysdc = rep.inventoryDaysOfTurnover
                        kdj = rep.customerOrderPrice
                        id = rep.categoryCode
                    }
                    excelBeans.add(rep1)
                }
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).visibility=View.VISIBLE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView3).visibility=View.GONE
                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).minimumHeight=excelBeans.size*140

                contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).mode=PullToRefreshBase.Mode.DISABLED
                listview = contentView.findViewById<PullToRefreshListView>(R.id.hoildays_listView2).refreshableView
            }
        }
        // Makes the header accept touches so the forwarding listener set below receives them.
        contentView.findViewById<View>(R.id.hoildays_head2).isFocusable = true
        contentView.findViewById<View>(R.id.hoildays_head2).isClickable = true
        // Only the shop table gets the "more" display, which matches the fact that only shop rows
        // navigate.
        mHoildayAdapter?.setMoreShow(todayType == 0)
        contentView.findViewById<View>(R.id.hoildays_head2).setOnTouchListener(mMonthHeadListTouchLinstener)
        // The same adapter instance serves all tabs; setData replaces its rows and type.
        mHoildayAdapter?.setData(excelBeans, todayType)
        mHoildayAdapter?.excelOnclick(this)
        listview?.setOnTouchListener(mMonthHeadListTouchLinstener)
        // The adapter is assigned last, so the list draws with the new rows and type already in
        // place.
        listview?.adapter = mHoildayAdapter
    }

    /**
     * Time in ms of the last read of isFastDoubleClick. Starting at 0 lets the first tap through.
     */
    private var lastClickTime = 0L

    /**
     * True when the previous read came less than 500 ms before this one, so a double tap on
     * avatar_layout finishes the screen only once.
     */
    private val isFastDoubleClick: Boolean
        get() {
            val now = System.currentTimeMillis()
            val fast = now - lastClickTime < 500
            // Updated on every read, fast or not. Taps at 0, 300 and 600 ms therefore count the
            // second and third as fast.
            lastClickTime = now
            return fast
        }

    // Sets up the click and refresh listeners of the area holiday screen
    fun initListener() {

        // The first tap finishes the screen; a second tap within 500 ms returns without calling
        // finish again.
        contentView.avatar_layout.setOnClickListener {
            if (isFastDoubleClick) {
                return@setOnClickListener
            } else {
                finish()
            }
        }
        // The header button opens the chooser handled by HoildaysAreaDialogClickListener.
        contentView.area_avatar_btn.setOnClickListener(HoildaysAreaDialogClickListener(this))
        // Opens the channel area screen with intentType 1 and the current date, mode, codes and
        // header text.
        contentView.hoildays_btn4.setOnClickListener {
            startActivity<HoildaysChannelAreaActivity>( "date" to date, "bucode" to buCode, "name" to contentView.area_avatar_btn.text.toString(), "areaCode" to areaCode,"intentType" to 1,"drType" to drType)
        }
        contentView.hoildays_btn1.setOnClickListener {
            // Reuses the last response instead of sending a request.
            val loaded = datas ?: return@setOnClickListener
            contentView.hoildays_title.text = Constants.shopFour
            contentView.hoildays_title2.text = "·  门店销售  ·"
            contentView?.hoildays_head2?.textView1?.text = "门店"
            CommonUtils.showhoildayOnclickStatus(contentView?.hoildays_btn1)
            CommonUtils.showStatus(contentView?.hoildays_btn2)
            CommonUtils.showStatus(contentView?.hoildays_btn3)
            contentView.hoildays_fragment_layout.removeAllViews()
            // Puts the stored shop chart back in place of whichever tab chart was shown.
            contentView.hoildays_fragment_layout.addView(hoildayYt,0)
            todayType = 0
            // Needs datas loaded first; a tap before the first response does nothing.
            showHoildayExcel(loaded.data,todayType)
        }

        // Category tab: its titles, the pie chart and table type 2.
        contentView.hoildays_btn2.setOnClickListener {
            val loaded = datas ?: return@setOnClickListener
            contentView.hoildays_title.text = "·  品类销售占比  ·"
            contentView.hoildays_title2.text = "·  品类销售  ·"
            contentView?.hoildays_head2?.textView1?.text = "品类"
            CommonUtils.showhoildayOnclickStatus(contentView?.hoildays_btn2)
            CommonUtils.showStatus(contentView?.hoildays_btn1)
            CommonUtils.showStatus(contentView?.hoildays_btn3)
            contentView.hoildays_fragment_layout.removeAllViews()
            contentView.hoildays_fragment_layout.addView(hoildayBm,0)
            // Category is type 2 in showHoildayExcel even though it is the second button.
            todayType = 2
            showHoildayExcel(loaded.data,todayType)
        }

        // Business-type tab: its titles, bar chart hoildayYyq and table type 1.
        contentView.hoildays_btn3.setOnClickListener {
            val loaded = datas ?: return@setOnClickListener
            contentView.hoildays_title.text = "·  业态销售净额  ·"
            contentView.hoildays_title2.text = "·  业态销售  ·"
            contentView?.hoildays_head2?.textView1?.text = "业态"
            CommonUtils.showhoildayOnclickStatus(contentView?.hoildays_btn3)
            CommonUtils.showStatus(contentView?.hoildays_btn2)
            CommonUtils.showStatus(contentView?.hoildays_btn1)
            contentView.hoildays_fragment_layout.removeAllViews()
            contentView.hoildays_fragment_layout.addView(hoildayYyq,0)
            todayType = 1
            showHoildayExcel(loaded.data,todayType)
        }

        contentView.hoildays_area_refreshLayout.setOnRefreshListener {
            // Each refresh, whether pulled, auto-started or triggered by a button, sends the
            // current buCode, the stored user, date, areaCode, mode and bizType. The mode falls
            // back to "0" and bizType to "".
            mPresenter.requestAreaInfoData(buCode,SPManager.getInstance().user,date,areaCode,if (drType != null) drType else "0",if (bizType != null) bizType else "")
        }
        // Switches to mode "0" and restores the starting date, so a day picked earlier in mode "1"
        // is dropped. The next request goes out with ljTime again.
        contentView.lj_btn.setOnClickListener {
            drType = "0"
            date = ljTime
            CommonUtils.showhoildayLjOnclickStatus(contentView?.dy_btn, contentView?.lj_btn, contentView?.channel_layout, contentView?.hoildays_name)
            contentView.hoildays_area_refreshLayout.autoRefresh()
        }

        // Switches to mode "1" but keeps date, so requests in this mode use the current date until
        // a day is picked.
        contentView.dy_btn.setOnClickListener {
            drType = "1"
            CommonUtils.showhoildayDrOnclickStatus(contentView?.dy_btn, contentView?.lj_btn, contentView?.channel_layout, contentView?.hoildays_name)
            contentView.hoildays_area_refreshLayout.autoRefresh()
        }

        contentView.hoildays_name.setOnClickListener {
            // The picker opens only in mode "1"; in mode "0" the label shows the holiday name and
            // taps do nothing.
            if (drType.equals("1")) {
                if (mDialogDay == null) {
                    mDialogDay = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this)
                            .setThemeColor(resources.getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                            .build()
                }
                // The dialog is shown under the tag "day" through supportFragmentManager.
                mDialogDay?.show(supportFragmentManager, "day")
            }
        }

    }

    /**
     * Stores the picked day, formatted by CommonUtils.getDateToString, as the new request date and
     * refreshes. The refresh listener then sends it.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds)
        contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_area_refreshLayout)
            .autoRefresh()
    }

    override fun initTitle() {
        // The translucent status bar and tint are applied only on API 19 and later. The tint
        // colour follows the same hoildayTye grouping as the rest of the theme.
        if (SystemUtils.getOSVersionSDKINT() >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            tintManager = SystemBarTintManager(this)
            tintManager.setStatusBarTintEnabled(true)
            tintManager.setNavigationBarTintEnabled(true)
            if (Constant.AUTHLEVEL.hoildayTye.equals("1")) {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_color))
            } else if (Constant.AUTHLEVEL.hoildayTye.equals("2") || Constant.AUTHLEVEL.hoildayTye.equals("4")) {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_green))
            } else {
                tintManager.setTintColor(UIUtils.getColor(R.color.status_greens))
            }
        }
        // Title bar: shows the title, comment and home sections and hides the collection, share,
        // screening and finish sections.
        title_name_tv.visibility = View.VISIBLE
        title_collection_layout.visibility = View.GONE
        title_comment_layout.visibility = View.VISIBLE
        title_share_layout.visibility = View.GONE
        title_home_layout.visibility = View.VISIBLE
        title_screening_layout.visibility = View.GONE
        title_finish_layout.visibility = View.GONE
    }
}
