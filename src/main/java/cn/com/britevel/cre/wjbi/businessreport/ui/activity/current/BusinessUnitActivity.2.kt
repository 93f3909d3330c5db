package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current

import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.utils.DateUtil
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.main.BusinessUnitContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList

/**
 * Report screen for business units. The showType passed to initData picks which container is
 * visible, which tab is marked and which data is loaded. The activity is also the click callback
 * for the four ExcelTwo adapters and the date-picker listener.
 */
class BusinessUnitActivity : BaseActivity(),BusinessBaseContract.View, BusinessUnitContract.View,ExcelTwoAdapter.excelOnclicks,
    TodayExcelTwoAdapter.excelOnclicks,MonthExcelTwoAdapter.excelOnclicks,YearExcelTwoAdapter.excelOnclicks, OnDateSetListener {
     /**
      * The last showType handled by initData, so setChoose can rebuild the same view. It stays -1
      * until branch 0 to 4 assigns it, and initData(-1) only hides ll_guide.
      */
     var infoType=-1
     /**
      * Must be assigned before initData or the runnable run. Reading a lateinit property earlier
      * throws UninitializedPropertyAccessException.
      */
     lateinit var contentView: View
    /**
     * Units offered for selection, with only name and id filled in each entry. initData clears and
     * refills it from Constant.AUTHLEVEL on every call, and some launch paths swap in the list
     * passed in the intent.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = arrayListOf<ExcelTwoBean>()

    /**
     * Index into locationDatas of the selected unit. It is unwrapped with !! and used without a
     * range check, so it must stay below locationDatas.size or indexing throws
     * IndexOutOfBoundsException.
     */
    private var choose: Int? = 0
    private var name:String?=null
    private var bucode:String?=null
    private var date:String?=null
    private var areaCode: String? = ""//运营区编号
    private var shopCode: String? = ""//门店编号
    private var bizCode: String? = ""//业态编号
    private var categoryCode: String? = ""//品类编号
    /**
     * Handler() binds to the looper of the thread that creates the activity, so the runnable runs
     * on the thread that owns the views.
     */
    private val handler: Handler = Handler()
    // hides the title hint again after the delay posted in initData
    val runnable = Runnable {
        // The ?. lets a layout without title_hint pass without error, since findViewById returns
        // null for a missing id.
        contentView.findViewById<TextView>(R.id.title_hint)?.visibility=View.GONE
    }
/**
 * Rebuilds the screen for showType. Going by the titles set below: 0 is real-time, 1 daily, 2
 * monthly, 3 yearly, 4 holiday and 8 new shop. Other values only hide ll_guide. Every handled
 * value first rebuilds locationDatas and takes bucode, name and date from entry choose; the branch
 * may then replace them.
 */
fun initData(showType: Int) {
        // Only the holiday view keeps the guide layout visible; every other call hides it.
        if (showType != 4) {
                contentView?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility=View.GONE
        }
    when (showType) {
        0, 1, 2, 3, 4, 8 ->{
            var ExcelTwoBean:ExcelTwoBean
            // Clearing first stops repeated calls, for example from setChoose, from appending the
            // same units again.
            locationDatas?.clear()
            CommonUtils.checkData(this, this)
            // newBuList wins when it has entries; newBuAuth.buList is read only when newBuList is
            // empty. When data is null both are skipped, the list stays empty and the toast below
            // is shown.
            if (Constant.AUTHLEVEL.sAuthBean.data != null) {
            if (Constant.AUTHLEVEL.sAuthBean.data.newBuList.size > 0) {
                for (list in Constant.AUTHLEVEL.sAuthBean.data.newBuList) {
                    ExcelTwoBean =
                        ExcelTwoBean(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,null,null,-1,null
                        )
                    // name is what the avatar buttons display; id becomes bucode.
                    ExcelTwoBean.name=list.buName
                    ExcelTwoBean.id=list.buCode
                    locationDatas?.add(ExcelTwoBean)
                }
            }  else if (Constant.AUTHLEVEL.sAuthBean.data.newBuAuth != null && Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buList.size > 0) {
                for (list in Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buList) {
                    ExcelTwoBean = ExcelTwoBean(null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null,
                         null, null, null, null, null, null, null, null,
                        null,null,-1,null)
                    ExcelTwoBean.name = list.buName
                    ExcelTwoBean.id = list.buCode
                    locationDatas?.add(ExcelTwoBean)
                }


            }}

            // An empty list means the account has no unit to show. Only then is the error toast
            // shown, and no view is built.
            if (locationDatas!!.size>0){
                // These defaults come from the list built from Constant.AUTHLEVEL. The branches
                // below may overwrite them from intent extras.
                bucode=locationDatas!![choose!!].id
                name=locationDatas!![choose!!].name
                date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
            when(showType){
                0->{
                    // A non-empty "bucode" extra means the caller handed over its own selection.
                    // The unit list, name and index then all come from the intent, replacing the
                    // defaults above.
                    if (!this.intent?.getStringExtra("bucode").isNullOrEmpty()){
                        bucode=this.intent?.getStringExtra("bucode")
                        // "data" must be present whenever "bucode" is, because the cast to a
                        // non-null type throws on a missing extra. From here on, locationDatas is
                        // the intent's list, and later clear() calls act on it.
                        locationDatas=this.intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                        name=this.intent?.getStringExtra("name")
                        // A missing "position" gives index 0. This runs on every initData(0), so
                        // when the activity was opened with these extras, a choose set by
                        // setChoose is replaced by the intent value again.
                        choose=this.intent?.getIntExtra("position",0)
                    }
                    infoType=0
                    getMBasePresenter().userLogIn("SSZT1")
                    contentView?.findViewById<TextView>(R.id.title_hint)?.visibility=View.VISIBLE

                    // The hint shown above is hidden 4000 ms later. Each call posts another
                    // callback without removing an earlier one, so calling again within 4 s can
                    // hide the hint sooner.
                    handler.postDelayed(runnable, 4000)
                    contentView.findViewById<ListView>(R.id.listView1).visibility = View.GONE
                    contentView?.findViewById<View>(R.id.head)?.visibility = View.GONE
                    contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text ="业态"
                    contentView.findViewById<TextView>(R.id.excel_title).text = "·  业态累计销售  ·"

                    // Each branch gives exactly one home_* tab showOnclickStatus and the rest
                    // showStatus. Here that tab is home_ss, together with the sdxs and yt
                    // sub-tabs.
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.sdxs))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.yt))

                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.sdkl))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.kdj))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.qy))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.bm))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    // Of the report containers, only current stays visible; each branch shows only
                    // its own.
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE


                    contentView.findViewById<ImageButton>(R.id.excel).setBackgroundResource(R.drawable.btn_table_normal)

                    // autoRefresh fires the layout's refresh listener, so loading for this view
                    // starts here.
                    contentView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    contentView.findViewById<TextView>(R.id.avatar_btn).text=locationDatas!![choose!!].name

                    title_name_tv.text = "实时-整体"
                    date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                }
                1->{

                    infoType=1
                // "all" equal to "1" marks a hand-over carrying "time", "bucode", "data", "name"
                // and "position". A missing "all" extra compares as false, so date falls back to
                // the server date.
                if (this.intent?.getStringExtra("all").equals("1")){
                    date=this.intent?.getStringExtra("time")
                    bucode=this.intent?.getStringExtra("bucode")
                    locationDatas=this.intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                    name=this.intent?.getStringExtra("name")
                    choose=this.intent?.getIntExtra("position",0)

                }else {
                    // The daily view defaults to DateUtil.serverDate, while the other views derive
                    // the date from Constant.AUTHLEVEL.date.
                    date=DateUtil.serverDate
                }
                    getMBasePresenter().userLogIn("DZT1")
                    contentView.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout).autoRefresh()
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                    contentView.findViewById<TextView>(R.id.today_avatar_btn).text=locationDatas!![choose!!].name

                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.today_qy))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_bm))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.today_yt))

                    title_name_tv.text = "日报-整体"
                }
                2->{

                    infoType=2
                    // The same hand-over as the daily view, keyed by "all" equal to "2".
                    if (this.intent?.getStringExtra("all").equals("2")){
                        date=this.intent?.getStringExtra("time")
                        bucode=this.intent?.getStringExtra("bucode")
                        locationDatas=this.intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                        name=this.intent?.getStringExtra("name")
                        choose=this.intent?.getIntExtra("position",0)

                    }else {
                        date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }
                    getMBasePresenter().userLogIn("MZT1")
                    contentView.findViewById<SmartRefreshLayout>(R.id.month_refreshLayout).autoRefresh()

                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.VISIBLE
                    contentView.findViewById<TextView>(R.id.month_avatar_btn).text=locationDatas!![choose!!].name
                    contentView.findViewById<TextView>(R.id.month_btn1).text="业态"
                    contentView.findViewById<TextView>(R.id.month_btn2).text="品类"
                    contentView.findViewById<TextView>(R.id.month_btn3).text="营运区"
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.month_btn1))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn2))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.month_btn3))
                    title_name_tv.text = "月报-整体"
                }
                3->{

                    infoType=3
                    // The same hand-over as the daily view, keyed by "all" equal to "3".
                    if (this.intent?.getStringExtra("all").equals("3")){
                        date=this.intent?.getStringExtra("time")
                        bucode=this.intent?.getStringExtra("bucode")
                        locationDatas=this.intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                        name=this.intent?.getStringExtra("name")
                        choose=this.intent?.getIntExtra("position",0)

                    }else {
                        date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    }

                    getMBasePresenter().userLogIn("YZT1")
                    contentView.findViewById<SmartRefreshLayout>(R.id.year_refreshLayout).autoRefresh()

                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.VISIBLE
                    contentView.findViewById<TextView>(R.id.year_avatar_btn).text=locationDatas!![choose!!].name
                    contentView.findViewById<TextView>(R.id.year_btn3).text="营运区"
                    contentView.findViewById<TextView>(R.id.year_btn2).text="品类"
                    contentView.findViewById<TextView>(R.id.year_btn1).text="业态"
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.year_btn1))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn2))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.year_btn3))
                    title_name_tv.text = "年报-整体"
                    date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                }
                4->{

                    infoType=4
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                    // The holiday view reads no intent extras. It keeps the selection made at the
                    // top and is the one view that leaves ll_guide visible.
                    contentView.findViewById<View>(R.id.hoildays)?.visibility = View.VISIBLE
                    contentView.findViewById<TextView>(R.id.hoildays_avatar_btn).text=locationDatas!![choose!!].name
                    title_name_tv.text = "年节报-整体"
                    date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).autoRefresh()
                }
                5->{
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.hoildays)?.visibility = View.VISIBLE
                    var ExcelTwoBean:ExcelTwoBean
                     locationDatas?.clear()
                    for (list in Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.areaList) {
                        ExcelTwoBean = ExcelTwoBean(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,-1,null
                        )
                        ExcelTwoBean.name = list.areaName
                        ExcelTwoBean.id = list.areaCode
                        locationDatas?.add(ExcelTwoBean)
                    }
                    bucode=Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buCode
                    name=Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.buName
                    title_name_tv.text = "年节报-营运区"
                    categoryCode = ""
                    shopCode = ""
                    bizCode = ""
                    areaCode = Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.areaList[0].areaCode
                    date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    contentView.findViewById<TextView>(R.id.hoildays_avatar_btn).text=name+"-"+ locationDatas!![choose!!].name
                    contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).autoRefresh()
                }
                6->{
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                contentView.findViewById<View>(R.id.hoildays)?.visibility = View.VISIBLE
                    var ExcelTwoBean:ExcelTwoBean
                locationDatas?.clear()
                    for (list in Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.bizList) {
                    ExcelTwoBean = ExcelTwoBean(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,-1,null
                    )
                    ExcelTwoBean.name = list.bizName
                    ExcelTwoBean.id = list.bizCode
                    locationDatas?.add(ExcelTwoBean)
                }
                    bucode=Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].buCode
                    name=Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].buName
                    title_name_tv.text = "年节报-业态"
                shopCode = ""
                areaCode = ""
                categoryCode = ""
                    bizCode=Constant.AUTHLEVEL.sAuthBean.data.newBuAuth.bizList[0].bizCode
                contentView.findViewById<TextView>(R.id.hoildays_avatar_btn).text=name+"-"+locationDatas!![choose!!].name
                date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).autoRefresh()
                }
                7->{
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.hoildays)?.visibility = View.VISIBLE
                    var ExcelTwoBean:ExcelTwoBean
                    locationDatas?.clear()
                    Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].shopList?.let {
                        for (list in it) {
                            ExcelTwoBean = ExcelTwoBean(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,-1,null
                            )
                            ExcelTwoBean.name = list.shopName
                            ExcelTwoBean.id = list.shopCode
                            locationDatas?.add(ExcelTwoBean)
                        }
                    }
                    bucode=Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].buCode
                    name=Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].buName
                    categoryCode = ""
                    bizCode = ""
                    areaCode = Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].areaCode
                    shopCode = Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].shopList[0].shopCode
                    contentView.findViewById<TextView>(R.id.hoildays_avatar_btn).text=(Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].buName)+" - "+Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].areaName+" - "+locationDatas!![choose!!].name
                    date=CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                    title_name_tv.text = "年节报-门店"
                    contentView.findViewById<SmartRefreshLayout>(R.id.hoildays_refreshLayout).autoRefresh()
                }
                8->{
                    // The new-shop view accepts the same "all" equal to "1" hand-over as the daily
                    // view. In that path date keeps the value derived from Constant.AUTHLEVEL.date
                    // at the top, not "time".
                    if (this.intent?.getStringExtra("all").equals("1")){
                        bucode=this.intent?.getStringExtra("bucode")
                        locationDatas=this.intent?.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                        name=this.intent?.getStringExtra("name")
                        choose=this.intent?.getIntExtra("position",0)
                    }else {
                        date=DateUtil.serverDate
                    }

                    // new_shop_avatar_btn is looked up inside the newshop container rather than
                    // across the whole content view.
                    contentView?.findViewById<View>(R.id.newshop)?.findViewById<TextView>(R.id.new_shop_avatar_btn)
                        ?.setText(locationDatas!![choose!!].name)
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_year))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_ss))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_today))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_month))
                    CommonUtils.showStatus(contentView.findViewById<TextView>(R.id.home_holidays))
                    CommonUtils.showOnclickStatus(contentView.findViewById<TextView>(R.id.home_newshop))
                    contentView.findViewById<View>(R.id.today)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.current)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.month)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.year)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.hoildays)?.visibility = View.GONE
                    contentView.findViewById<View>(R.id.newshop)?.visibility = View.VISIBLE
                    contentView.findViewById<View>(R.id.newshop)?.findViewById<View>(R.id.all_new_shop_part2)?.visibility = View.GONE
                    title_name_tv.text = "新店-整体"
                    contentView.findViewById<SmartRefreshLayout>(R.id.new_shop_refreshLayout).autoRefresh()
                }
        }
        }else{
                // Shown when no unit could be listed. Every view on screen is left as it was.
                var toast: Toast? =Toast.makeText(this, "账号权限异常，请拨打400-555-0100报障", Toast.LENGTH_SHORT)
                toast?.show()
            }
        }
        }
    }
    /**
     * Selects entry i and redraws the view named by infoType. i must be a valid index into the
     * list rebuilt from Constant.AUTHLEVEL at the start of initData, because bucode and name are
     * read from that list before any intent list is applied.
     */
    fun setChoose(i: Int){
        choose=i
        initData(infoType)
    }

}
