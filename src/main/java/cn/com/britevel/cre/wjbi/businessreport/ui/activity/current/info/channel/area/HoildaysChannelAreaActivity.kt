/*
 * Shows one area's holiday sales-channel report and lets the user move on to a single shop's
 * report. The intent extras are read first, the screen is themed from
 * Constant.AUTHLEVEL.hoildayTye, and then a refresh starts. The refresh listener asks
 * HoildaysChannelAreaPresenter for data, and the presenter answers through showChannelAreaData or
 * showError. showChannelAreaData fills a pie chart, a shop table and the metric views. drType,
 * date and ljTime are fields shared by the buttons, the date picker and each request. The
 * presenter is attached in init and detached in onDestroy.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.area

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.bean.BUDataValueBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelData
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.shop.HoildaysChannelShopActivity
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.weight.ZzHorizontalProgressBar
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.system.SystemBarTintManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.SystemUtils
import cn.com.britevel.cre.wjbi.utils.UIUtils
import cn.com.britevel.cre.wjbi.view.ObservableScrollView
import cn.com.britevel.cre.wjbi.weight.InnerScrollView
import cn.com.britevel.cre.wjbi.weight.ScreeningDateDialog
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zftlive.android.library.widget.ObserverHScrollView
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshBase
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView
import org.jetbrains.anko.startActivity

/**
 * Acts as the presenter's view, as the row-click target of HoildayExcelTwoAdapter and as the
 * callback for the date picker.
 */
class HoildaysChannelAreaActivity : BaseActivity(), OnDateSetListener, HoildayExcelTwoAdapter.excelOnclicks, HoildaysChannelAreaContract.View {


    /**
     * Row-click callback from mHoildayAdapter; only type 0 navigates. The shop code is
     * data[position].id, which showHoildayExcel set from each row's shopCode. The name passed on
     * is whatever channel_avatar_btn shows at that moment.
     */
    override fun monthOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
        if(type==0){
            // A null buCode shows a toast instead of navigating, so the next screen never gets a
            // null bucode extra.
            if (buCode != null) {
                // The keys "position", "data", "date", "bucode", "name", "areaCode" and
                // "intentType" are the same ones initData reads from this activity's own intent.
                startActivity<HoildaysChannelShopActivity>("position" to position, "data" to data, "date" to this.date, "bucode" to this.buCode, "name" to contentView.findViewById<TextView>(R.id.channel_avatar_btn).text.toString(),
                        "areaCode" to areaCode, "shopCode" to data[position].id, "drType" to drType, "intentType" to 0)
            } else {
                val toast = Toast.makeText(this, "bucode数据有误", Toast.LENGTH_SHORT)
                toast.show()
            }
        }

    }

    /**
     * Ends the pull-to-refresh animation before reporting, so a failed request does not leave the
     * spinner running; errorMsg is shown as-is.
     */
    override fun showError(errorMsg: String, errorCode: Int) {
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).finishRefresh()
        val toast = Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Presenter success callback. It resets the section labels and then redraws the chart, the
     * table and the metrics from issue.data.
     */
    override fun showChannelAreaData(issue: ChannelBean) {

        // A "NODATA" message only adds a toast; rendering below still runs with whatever
        // issue.data holds.
        if (issue.message == "NODATA") {
            val toast = Toast.makeText(this, "数据暂无生成，请稍后", Toast.LENGTH_SHORT)
            toast.show()
        }
        // drType "0" labels the header with the holiday chosen by hoildayTye ("2" and "4" share a
        // label). Any other drType shows the date-picker prompt, which the hoildays_name click
        // handler acts on.
        if (drType == "0") {
            if (Constant.AUTHLEVEL.hoildayTye == "1") {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "春节"
            } else if (Constant.AUTHLEVEL.hoildayTye == "2" || Constant.AUTHLEVEL.hoildayTye == "4") {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "端午"
            } else {
                contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "中秋国庆"
            }
        } else {
            contentView.findViewById<TextView>(R.id.hoildays_name)?.text = "日期 ▼"
        }
        datas = issue
        // Resetting todayType to 0 selects the shop-table branch in showHoildayExcel, the only
        // branch that fills rows.
        todayType=0;
        // Ends the refresh animation that autoRefresh or a user pull started.
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).finishRefresh();
        contentView.findViewById<TextView>(R.id.hoildays_btn1).text="销售渠道";
        contentView.findViewById<TextView>(R.id.channel_btn1).text="门店";
        contentView.findViewById<TextView>(R.id.channel_title2).text="·  门店销售  ·";
        contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.text = "门店"
        CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.hoildays_btn1));
        CommonUtils.showhoildayOnclickStatus(contentView.findViewById<TextView>(R.id.channel_btn1));
        CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.channel_btn2));
        contentView.findViewById<TextView>(R.id.hoildays_title).setText("·  销售渠道交易笔数占比  ·")
        contentView.findViewById<TextView>(R.id.hoildays_hint).setVisibility(View.VISIBLE);
        // Chart, table and metrics are drawn in this order, all from issue.data, the same
        // ChannelData.
        showHoildayBmChart(issue.data);
        showHoildayExcel(issue.data,todayType)
        showMessage(issue.data);
    }

    /**
     * Runs once from initContentView after contentView is inflated. It reads the intent, sets the
     * starting mode and starts the first refresh.
     */
    private fun initData() {
        // These six views are hidden in both intentType modes.
        contentView.findViewById<TextView>(R.id.slgs_num_title)?.setVisibility(View.INVISIBLE)
        contentView.findViewById<ImageView>(R.id.pf_img)?.setVisibility(View.INVISIBLE)
        contentView.findViewById<TextView>(R.id.pf_num)?.setVisibility(View.INVISIBLE)
        contentView.findViewById<TextView>(R.id.hyxss_title)?.setVisibility(View.INVISIBLE)
        contentView.findViewById<TextView>(R.id.pf_jybs_num)?.setVisibility(View.INVISIBLE)
        contentView.findViewById<TextView>(R.id.slgs_jybs_title)?.setVisibility(View.INVISIBLE)
        // date, bucode and areaCode are sent with every presenter request; missing extras leave
        // them null.
        date = this@HoildaysChannelAreaActivity.intent?.getStringExtra("date");
        buCode = this@HoildaysChannelAreaActivity.intent?.getStringExtra("bucode");
        name = this@HoildaysChannelAreaActivity.intent?.getStringExtra("name");
        areaCode = this@HoildaysChannelAreaActivity.intent?.getStringExtra("areaCode");
        // Every launch starts in mode "0". ljTime keeps the launch date so chanel_lj_btn can
        // restore it after the picker changed date.
        drType = "0"
        ljTime = date;
        intentType = this@HoildaysChannelAreaActivity.intent?.getIntExtra("intentType", 0);
        // A nonzero intentType shows name as-is and exposes the mode controls. Zero hides them and
        // builds the title from the list passed in.
        if (intentType != 0) {
            contentView.findViewById<TextView>(R.id.channel_avatar_btn)?.text = name;
            contentView.findViewById<TextView>(R.id.hoildays_name)?.setVisibility(View.VISIBLE)
            contentView.findViewById<LinearLayout>(R.id.channel_layout)?.setVisibility(View.VISIBLE);
            contentView.findViewById<TextView>(R.id.hoildays_btn2)?.visibility = View.VISIBLE;
        } else {
            contentView.findViewById<TextView>(R.id.hoildays_name)?.setVisibility(View.GONE)
            contentView.findViewById<LinearLayout>(R.id.channel_layout)?.setVisibility(View.GONE);
            contentView.findViewById<TextView>(R.id.hoildays_btn2)?.visibility = View.GONE;
            // With intentType 0 the "data" extra must be an ArrayList<ExcelTwoBean>, or this cast
            // fails.
            locationDatas =this@HoildaysChannelAreaActivity.intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>;
            // A missing "position" extra falls back to 0. With name "A", position 2 and
            // locationDatas[2].name "B", the title becomes "A-B".
            position=this@HoildaysChannelAreaActivity.intent?.getIntExtra("position",0)

            // a chosen id takes precedence over the position passed in the intent
            contentView.findViewById<TextView>(R.id.channel_avatar_btn)?.text = name+"-"+locationDatas!![chooseid?.toInt()?:position!!].name

        }
        // Starts the refresh whose listener, set in initListener, requests the data.
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).autoRefresh()
        // Theming runs on every launch, whatever the intentType.
        showType();
    }

    /**
     * Three-way split on hoildayTye: "1", then anything other than "2" or "4", then "2" or "4".
     * initTitle and showChannelAreaData split on the same three groups. Each branch sets the text
     * colour of the three headline figures, the channel icons, the table-header colours, the title
     * text and the two background images.
     */
    fun showType(){
        if (Constant.AUTHLEVEL.hoildayTye == "1") {
            contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.fd6f47));
            contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.fd6f47));
            contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.fd6f47));
            contentView.findViewById<ImageView>(R.id.pos_img).setImageDrawable(resources.getDrawable(R.drawable.pos));
            contentView.findViewById<ImageView>(R.id.sy_img).setImageDrawable(resources.getDrawable(R.drawable.zizhushouyin));
            contentView.findViewById<ImageView>(R.id.slg_img).setImageDrawable(resources.getDrawable(R.drawable.shualiango));
            contentView.findViewById<ImageView>(R.id.wj_img).setImageDrawable(resources.getDrawable(R.drawable.wanji));
            contentView.findViewById<ImageView>(R.id.mt_img).setImageDrawable(resources.getDrawable(R.drawable.meitua));
            contentView.findViewById<ImageView>(R.id.jd_img).setImageDrawable(resources.getDrawable(R.drawable.jingdon));
            contentView.findViewById<ImageView>(R.id.xcx_img).setImageDrawable(resources.getDrawable(R.drawable.xiaochengx));
            contentView.findViewById<ImageView>(R.id.smg_img).setImageDrawable(resources.getDrawable(R.drawable.saomagou));
            contentView.findViewById<ImageView>(R.id.sx_img).setImageDrawable(resources.getDrawable(R.drawable.shengxian));
            contentView.findViewById<ImageView>(R.id.tg_img).setImageDrawable(resources.getDrawable(R.drawable.tuangou));
            contentView.findViewById<ImageView>(R.id.pf_img).setImageDrawable(resources.getDrawable(R.drawable.pifa));
            contentView.findViewById<ImageView>(R.id.elm_img).setImageDrawable(resources.getDrawable(R.drawable.cj_elem));
            title_name_tv.text = "春节-销售渠道";
            rl_title_root.setBackgroundResource(R.drawable.bg_top);
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.bg_low);
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.f6eded))
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.F6AA96))
        } else if (Constant.AUTHLEVEL.hoildayTye != "2" && Constant.AUTHLEVEL.hoildayTye != "4") {
            contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.c0395e));
            contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.c0395e));
            contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.c0395e));
            contentView.findViewById<ImageView>(R.id.pos_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon1))
            contentView.findViewById<ImageView>(R.id.sy_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon2));
            contentView.findViewById<ImageView>(R.id.slg_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon3));
            contentView.findViewById<ImageView>(R.id.mt_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon4));
            contentView.findViewById<ImageView>(R.id.jd_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon5));
            contentView.findViewById<ImageView>(R.id.elm_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon6));
            contentView.findViewById<ImageView>(R.id.wj_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon7));
            contentView.findViewById<ImageView>(R.id.smg_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon8));
            contentView.findViewById<ImageView>(R.id.xcx_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon9));
            contentView.findViewById<ImageView>(R.id.sx_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon9));
            contentView.findViewById<ImageView>(R.id.tg_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon10));
            contentView.findViewById<ImageView>(R.id.pf_img).setImageDrawable(resources.getDrawable(R.drawable.zq_xsqd_icon11));

            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.fdf0f4))
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.e8829e))
            title_name_tv.text = "中秋国庆-销售渠道";
            rl_title_root.setBackgroundResource(R.drawable.zq_zt_bg1);
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.zq_zt_bg2);
        } else {
            contentView.findViewById<TextView>(R.id.hoildays_xsje).setTextColor(resources.getColor(R.color.f60a47a));
            contentView.findViewById<TextView>(R.id.hoildays_mle).setTextColor(resources.getColor(R.color.f60a47a));
            contentView.findViewById<TextView>(R.id.hoildays_mlv).setTextColor(resources.getColor(R.color.f60a47a));
            contentView.findViewById<ImageView>(R.id.pos_img).setImageDrawable(resources.getDrawable(R.drawable.greenpos));
            contentView.findViewById<ImageView>(R.id.sy_img).setImageDrawable(resources.getDrawable(R.drawable.greenshouyin));
            contentView.findViewById<ImageView>(R.id.slg_img).setImageDrawable(resources.getDrawable(R.drawable.greensaoma));
            contentView.findViewById<ImageView>(R.id.wj_img).setImageDrawable(resources.getDrawable(R.drawable.greenwanjia));
            contentView.findViewById<ImageView>(R.id.mt_img).setImageDrawable(resources.getDrawable(R.drawable.greentuan));
            contentView.findViewById<ImageView>(R.id.jd_img).setImageDrawable(resources.getDrawable(R.drawable.greenjd));
            contentView.findViewById<ImageView>(R.id.xcx_img).setImageDrawable(resources.getDrawable(R.drawable.greenxcx));
            contentView.findViewById<ImageView>(R.id.smg_img).setImageDrawable(resources.getDrawable(R.drawable.greenapp));
            contentView.findViewById<ImageView>(R.id.sx_img).setImageDrawable(resources.getDrawable(R.drawable.greendiancan));
            contentView.findViewById<ImageView>(R.id.tg_img).setImageDrawable(resources.getDrawable(R.drawable.greentuangou));
            contentView.findViewById<ImageView>(R.id.pf_img).setImageDrawable(resources.getDrawable(R.drawable.greenpifa));
            contentView.findViewById<ImageView>(R.id.elm_img).setImageDrawable(resources.getDrawable(R.drawable.dw_elem));
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<TextView>(R.id.textView1)?.setBackgroundColor(UIUtils.getColor(R.color.ECF1E6))
            contentView.findViewById<View>(R.id.channel_head2)?.findViewById<ImageView>(R.id.line_one)?.setBackgroundColor(UIUtils.getColor(R.color.bcda93))
            title_name_tv.text = "端午-销售渠道";
            rl_title_root.setBackgroundResource(R.drawable.dwbgkp_shang);
            contentView.findViewById<ImageView>(R.id.name).setBackgroundResource(R.drawable.dwbgkp_xia);
        }
    }

    /**
     * Copies ChannelData values into the summary views as strings; it does no number parsing
     * except for the two progress bars.
     */
    fun showMessage(data: ChannelData) {
        // In mode "0" the line reads "<cFullDateS> 累计至 <fullDate>", for example "X 累计至 Y". In
        // other modes it reads only fullDate.
        if (drType == "0") {
            contentView.findViewById<TextView>(R.id.hoildays_time)?.text = data.date.cFullDateS + " 累计至 " + data.date.fullDate
        } else {
            contentView.findViewById<TextView>(R.id.hoildays_time)?.text = data.date.fullDate
        }
        contentView.findViewById<TextView>(R.id.hoildays_xsje)?.setText(data.netSales.value)
        contentView.findViewById<TextView>(R.id.hoildays_xsje_pb_num)?.setText(data.netSalesBudgetReached.value);
        contentView.findViewById<TextView>(R.id.hoildays_mle)?.setText(data.salesMargin.value);
        contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb_pb_num)?.setText(data.salesMarginBudgetReached.value);
        contentView.findViewById<TextView>(R.id.hoildays_mlv)?.setText(data.salesMarginRate.value);
        // progress takes the percentage value without its trailing "%"
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_xsje_pb).setProgress(
                if (data.netSalesBudgetReached != null && data.netSalesBudgetReached?.value?.contains("%") == true) {
                    // For example, "85.3%" has length 5, so substring(0, 4) gives "85.3". A value
                    // without "%" or a null value sets the bar to "0".
                    data.netSalesBudgetReached?.value?.substring(0, data.netSalesBudgetReached?.value?.length!! - 1)
                } else {
                    "0"
                })
        // Same rule for the margin-budget bar: only a value containing "%" is passed on, with its
        // last character removed.
        contentView.findViewById<ZzHorizontalProgressBar>(R.id.hoildays_mle_tdtb_pb).setProgress(
                if (data.salesMarginBudgetReached != null && data.salesMarginBudgetReached?.value?.contains("%") == true) {
                    data.salesMarginBudgetReached?.value?.substring(0, data.salesMarginBudgetReached?.value?.length!! - 1)
                } else {
                    "0"
                })
        // Each call takes an image and a text view plus one growth or difference value. Six pairs
        // are filled this way.
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img), contentView.findViewById<TextView>(R.id.hoildays_tdtb), data.netSaleSameStoreSalesGrowth.value);
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img2), contentView.findViewById<TextView>(R.id.hoildays_tdtb2), data.netSaleSalesGrowth.value);
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_tdtb_img3), contentView.findViewById<TextView>(R.id.hoildays_tdtb3), data.salesMarginSameStoreSalesGrowth.value);
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mle_tdtb_img), contentView.findViewById<TextView>(R.id.hoildays_mle_tdtb), data.salesMarginSalesGrowth.value);
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mlv_tdtb_img), contentView.findViewById<TextView>(R.id.hoildays_mlv_tdtb), data.salesMarginSameStoreDiff.value);
        CommonUtils.showHoildaysInfoImg(contentView.findViewById<ImageView>(R.id.hoildays_mlv_tdtb2_img), contentView.findViewById<TextView>(R.id.hoildays_mlv_tdtb2), data.salesMarginBudgetDiff.value);

        // Each channel fills two views: its *_num view gets the TranValue field and its *_jybs_num
        // view gets the TranAmount field.
        contentView.findViewById<TextView>(R.id.pos_num)?.setText(data.shopPosTranValue.value)
        contentView.findViewById<TextView>(R.id.md_jybs_num)?.setText(data.shopPosTranAmount.value)
        contentView.findViewById<TextView>(R.id.zzsy_num)?.setText(data.selfCashRegisterTranValue.value)
        contentView.findViewById<TextView>(R.id.zzsy_jybs_num)?.setText(data.selfCashRegisterTranAmount.value)

        contentView.findViewById<TextView>(R.id.slg_num)?.setText(data.facePurchasingTranValue.value)
        contentView.findViewById<TextView>(R.id.slg_jybs_num)?.setText(data.facePurchasingTranAmount.value)
        contentView.findViewById<TextView>(R.id.wj_num)?.setText(data.o2oCrvAppTranValue.value)
        contentView.findViewById<TextView>(R.id.wj_jybs_num)?.setText(data.o2oCrvAppTranAmount.value)
        contentView.findViewById<TextView>(R.id.mt_num)?.setText(data.o2oMeituanTranValue.value)
        contentView.findViewById<TextView>(R.id.mt_jybs_num)?.setText(data.o2oMeituanTranAmount.value)
        contentView.findViewById<TextView>(R.id.jd_num)?.setText(data.o2oJDArrivesTranValue.value)
        contentView.findViewById<TextView>(R.id.jd_jybs_num)?.setText(data.o2oJDArrivesTranAmount.value)
        contentView.findViewById<TextView>(R.id.wx_num)?.setText(data.smallProgramPurchasingTranValue.value)
        contentView.findViewById<TextView>(R.id.wx_jybs_num)?.setText(data.smallProgramPurchasingTranAmount.value)
        contentView.findViewById<TextView>(R.id.sxdc_num)?.setText(data.freshFoodOrderingTranValue.value)
        contentView.findViewById<TextView>(R.id.sxdc_jybs_num)?.setText(data.freshFoodOrderingTranAmount.value)
        contentView.findViewById<TextView>(R.id.pf_num)?.setText(data.wholesaleSalesTranValue.value)
        contentView.findViewById<TextView>(R.id.pf_jybs_num)?.setText(data.wholesaleSalesTranAmount.value)
        contentView.findViewById<TextView>(R.id.tg_num)?.setText(data.groupPurchaseTranValue.value)
        contentView.findViewById<TextView>(R.id.tg_jybs_num)?.setText(data.groupPurchaseTranAmount.value)
        contentView.findViewById<TextView>(R.id.elm_num)?.setText(data.hungryTranValue.value)
        contentView.findViewById<TextView>(R.id.elm_jybs_num)?.setText(data.hungryTranAmount.value)
        contentView.findViewById<TextView>(R.id.smg_num)?.setText(data.officialTranValue.value)
        contentView.findViewById<TextView>(R.id.smg_jybs_num)?.setText(data.officialTranAmount.value)


    }


    /**
     * Holds the most recent successful response; it is set only in showChannelAreaData.
     */
    var datas: ChannelBean?=null
     /**
      * Built on the first hoildays_name tap in mode "1" and reused after that, so the picker keeps
      * one instance.
      */
     var mDialogDay: TimePickerDialog? = null
    /**
     * The init block touches it first, so the presenter is created while the activity object is
     * being constructed.
     */
    val mPresenter: HoildaysChannelAreaPresenter by lazy {
        HoildaysChannelAreaPresenter()
    }
    /**
     * On API 19 and up, makes the status bar translucent and tints it by hoildayTye, using the
     * same three groups as showType. The title-bar visibility below is the same for every mode.
     */
    override fun initTitle() {
        if (SystemUtils.getOSVersionSDKINT() >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            tintManager = SystemBarTintManager(this)
            tintManager.setStatusBarTintEnabled(true)
            tintManager.setNavigationBarTintEnabled(true)
            if(Constant.AUTHLEVEL.hoildayTye=="1"){
                tintManager.setTintColor(UIUtils.getColor(R.color.status_color))
            }else if(Constant.AUTHLEVEL.hoildayTye=="2"||Constant.AUTHLEVEL.hoildayTye=="4"){
                tintManager.setTintColor(UIUtils.getColor(R.color.status_green))
            }else{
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

    /**
     * Must be assigned before anything calls findViewById on it. Reading it earlier throws
     * UninitializedPropertyAccessException, and the lazy adapter and the touch listener depend on
     * it too.
     */
    internal lateinit var contentView: View
    /**
     * Inflates first because initData and initListener both look up views in contentView.
     */
    override fun initContentView(): View {
        contentView = View.inflate(this, R.layout.activity_business_hoildays_channel, null)
        initData();
        initListener();
        return contentView
    }

    /**
     * Both come from the intent and are passed unchanged with every request.
     */
    var areaCode: String? = null
    var buCode: String? = null
    var date: String? = null
    /**
     * "0" or "1", set by chanel_lj_btn and chanel_dy_btn. It is sent with each request and drives
     * the header label, the date line and whether the picker opens.
     */
    var drType: String? = null
    var hoildayBm: View? = null
    var bar_chart: BarChart? = null
    /**
     * The launch date; chanel_lj_btn copies it back into date.
     */
    var ljTime: String? = null
    var intentType: Int? = 0

    /**
     * Replaced by the intent list in initData when intentType is 0.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = ArrayList();
    var chooseid: String? = null
    /**
     * Read from the intent only when intentType is 0; indexes locationDatas for the title.
     */
    var position: Int? = null
    var name: String? = null

    /**
     * Set to 0 in showChannelAreaData and passed to showHoildayExcel and the adapter.
     */
    var todayType:Int=0

    /**
     * Created on the first showHoildayExcel call. channel_head2 must be a RelativeLayout, or this
     * cast throws.
     */
    val mHoildayAdapter: HoildayExcelTwoAdapter by lazy {
        var layout=contentView.findViewById<View>(R.id.channel_head2) as RelativeLayout;
        HoildayExcelTwoAdapter(this,layout)
    }

    // forwards touches to the header's horizontal scroll view so header and rows scroll together
    val mMonthHeastTouchLinstener = View.OnTouchListener { _, event ->
        contentView.findViewById<View>(R.id.channel_head2).findViewById<ObserverHScrollView>(R.id.horizontalScrollView1)
                .onTouchEvent(event)
        // Returning false leaves the event unconsumed, so the list or header still handles its own
        // scrolling and clicks after the header scroll view has seen it.
        return@OnTouchListener false
    }

    init {
        // Runs during construction, before onCreate, so the presenter is attached before any
        // request can start.
        mPresenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after super.onDestroy means later presenter callbacks are not delivered to
        // this finished activity.
        mPresenter.detachView()
    }


    /**
     * Inflates a new pie-chart layout on every response, with its own title hidden. The list is
     * built from salesChannelPassengerFlow entries (text to bu_name, value to value); a null list
     * gives an empty chart.
     */
    fun showHoildayBmChart(data: ChannelData) {
        val context=this@HoildaysChannelAreaActivity;
        val inflater = LayoutInflater.from(context)
        hoildayBm = inflater.inflate(R.layout.pie_chart_layout, null)
        hoildayBm?.findViewById<LinearLayout>(R.id.title_layout)?.visibility=View.GONE;

        (hoildayBm?.findViewById<View>(R.id.pie_chart_name_item_sv) as InnerScrollView).apply {
            // Tells the chart's legend scroll view which outer scroll view it sits in, for nested
            // scrolling.
            setParentScrollView(contentView.findViewById<ObservableScrollView>(R.id.channel_scrollViewContent))
            visibility = View.VISIBLE
        }
        val pie_chart_name_item = hoildayBm?.findViewById<View>(R.id.pie_chart_name_item_layout) as LinearLayout
        val pieChart = hoildayBm?.findViewById<View>(R.id.pie_chart) as PieChart
        // Removes the old chart before adding the new one at index 0, so repeated refreshes never
        // stack charts.
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).removeAllViews();
        contentView.findViewById<LinearLayout>(R.id.hoildays_fragment_layout).addView(hoildayBm, 0);

        val dataX = ArrayList<BUDataValueBean>();
        var labels = ArrayList<String?>();
        data.salesChannelPassengerFlow?.data?.forEach {
            val bu= BUDataValueBean();
            bu.bu_name=it.text;
            bu.value=it.value;
            dataX.add(bu);
            labels.add(it.value);
        }

        // Fills the legend layout from dataX and returns the chart data that showPieChart draws.
        val mPieData = CommonUtils.getPieData(context,pie_chart_name_item, dataX);

        CommonUtils.showPieChart(pieChart, mPieData);
    }

    /**
     * Maps shop rows to ExcelTwoBean and binds them to mHoildayAdapter. Only todayType 0 fills
     * rows and finds the list. For any other value, listViewss stays null and the adapter is set
     * up but attached to no list.
     */
    fun showHoildayExcel(data: ChannelData, todayType: Int) {
        val datas = ArrayList<ExcelTwoBean>();
        var listViewss: ListView? = null
        if (todayType == 0) {
            data.shopTable?.body?.forEach {
                var bean = ExcelTwoBean()
                bean.name = it.shopName
                bean.sdkl = it.passengerFlow
                bean.sdxs = it.salesAmount
                bean.o2o = it.grossProfitRate
                bean.tgxs = it.netInventory
                bean.ysdc = it.inventoryDaysOfTurnover
                bean.kdj = it.customerOrderPrice
                // monthOnItemOnclis later sends this id as the "shopCode" extra.
                bean.id=it.shopCode
                datas.add(bean)
            }
            val listView = contentView.findViewById<PullToRefreshListView>(R.id.channel_listView2);

            // Shows only the second list; the first stays hidden in this mode.
            contentView.findViewById<PullToRefreshListView>(R.id.channel_listView).visibility = View.GONE
            contentView.findViewById<PullToRefreshListView>(R.id.channel_listView2).visibility = View.VISIBLE;

            // Minimum height is 140 px per row, so 10 rows give 1400 px.
            listView.setMinimumHeight(datas.size * 140)
            // Pull-to-refresh on the inner list is disabled; refreshing goes through
            // channel_refreshLayout.
            listView.mode = PullToRefreshBase.Mode.DISABLED
            listViewss=listView.refreshableView;
        }

        // The header must be clickable to receive the touch events that the shared listener
        // forwards.
        contentView.findViewById<View>(R.id.channel_head2).isFocusable = true
        contentView.findViewById<View>(R.id.channel_head2).isClickable = true
        mHoildayAdapter.setMoreShow(true)
        mHoildayAdapter.excelOnclick(this)

        // The header and the rows share one listener, so touches on either reach the header's
        // horizontal scroll view.
        contentView.findViewById<View>(R.id.channel_head2).setOnTouchListener(mMonthHeastTouchLinstener);
        // Data is set before the adapter is attached to the list.
        mHoildayAdapter.setData(datas, todayType);
        listViewss?.setOnTouchListener(mMonthHeastTouchLinstener);
        listViewss?.adapter = mHoildayAdapter
    }

    /**
     * Called once from initContentView after initData. Each handler changes shared fields and then
     * triggers a refresh rather than requesting data directly.
     */
    fun initListener() {
        contentView.findViewById<RelativeLayout>(R.id.avatar_layout).setOnClickListener {
            finish()
        }
        // The user comes from SPManager on every refresh. buCode, date, areaCode and drType are
        // read when the refresh fires, so earlier changes by the buttons or the picker apply.
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).setOnRefreshListener {
            val user = SPManager.getInstance().user
            mPresenter.requestChannelAreaData(this.buCode, user, date, this.areaCode, drType)
        }
        // Switches to mode "0" and restores the launch date, undoing any date chosen in the
        // picker.
        contentView.findViewById<TextView>(R.id.chanel_lj_btn).setOnClickListener {
            drType = "0"
            date=ljTime;
            CommonUtils.showhoildayLjOnclickStatus(contentView.findViewById<TextView>(R.id.chanel_dy_btn),contentView.findViewById<TextView>(R.id.chanel_lj_btn),contentView.findViewById<LinearLayout>(R.id.channel_layout),contentView.findViewById<TextView>(R.id.hoildays_name));
            contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).autoRefresh()
        }
        // Switches to mode "1" but keeps the current date until the picker sets a new one.
        contentView.findViewById<TextView>(R.id.chanel_dy_btn).setOnClickListener {
            drType = "1"
            CommonUtils.showhoildayDrOnclickStatus(contentView.findViewById<TextView>(R.id.chanel_dy_btn),contentView.findViewById<TextView>(R.id.chanel_lj_btn),contentView.findViewById<LinearLayout>(R.id.channel_layout),contentView.findViewById<TextView>(R.id.hoildays_name));
            contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).autoRefresh()
        }
        contentView.findViewById<TextView>(R.id.hoildays_name).setOnClickListener {
            // In mode "0" the tap does nothing; only mode "1" opens the picker.
            if (drType=="1") {
                if (mDialogDay == null) {
                    mDialogDay = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this)
                            .setThemeColor(resources.getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间").build()
                }
                // The picker result arrives in onDateSet, because this activity was passed as the
                // callback.
                mDialogDay?.show(supportFragmentManager, "day")
            }
        }


    }
    var dateDialog: ScreeningDateDialog?=null
    /**
     * Formats the chosen milliseconds with CommonUtils.getDateToString into date and refreshes.
     * ljTime is left unchanged, so chanel_lj_btn can still go back to the launch date.
     */
    override fun onDateSet(timePickerDialog: TimePickerDialog?, millseconds: Long) {
        date = CommonUtils.getDateToString(millseconds )
        contentView.findViewById<SmartRefreshLayout>(R.id.channel_refreshLayout).autoRefresh()
    }
}
