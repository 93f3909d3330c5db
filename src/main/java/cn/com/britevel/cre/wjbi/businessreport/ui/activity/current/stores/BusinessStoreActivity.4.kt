package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import android.widget.Toast

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.store.NewShopBean
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.utils.Constant
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener
import kotlinx.android.synthetic.main.activity_business_current_store.view.*

import java.util.ArrayList

/**
 * Store detail screen. It resolves which shop list and which selected shop to show from the
 * launching intent or the logged-in account's auth data, then switches buttons and titles by auth
 * level.
 */
class BusinessStoreActivity : BaseActivity(),
            BusinessBaseContract.View, OnDateSetListener, BusinessStoreContract.View {


    private var pageType: String?=null


    /**
     * 区域代码
     */
    private var toadyAreaCode: String? = null
    /**
     * 门店code
     */
    private var shopCode: String? = null



    private var name: String?=null

    private var type: Int? = null

    /**
     * BU下区域与门店信息
     */
    private var locationDatas: ArrayList<ExcelTwoBean> = ArrayList()

    /**
     * 选中的门店在集合下表
     */
    private var position: Int = 0

    private var bucode: String? = null

    /**
     * 查询的时间
     */
    private var date: String? = null


    /**
     * 无日期为0，有日期为1，月为2，年为3，节假日为4，新店为5
     */
    private var infoType: Int = 0

    private var topBtnType: Int? = null

    private var categoryCode: String? = null

    lateinit var contentView:View

    override fun initContentView(): View {
       contentView = View.inflate(this, R.layout.activity_business_current_store, null)
        date = intent?.getStringExtra("date")
        pageType=intent?.getStringExtra("from")
        // Only a date containing "-" is passed through CommonUtils.StringToDate; a date without
        // "-" is kept as given.
        if(date!=null && date!!.indexOf("-")!=-1){
            date=CommonUtils.StringToDate(date)
        }
        // Any non-null date gives 1, even an empty one. The checks below run in order and each one
        // overrides the last.
        infoType = if(date != null){
            1
        }else{
            0
        }
        // For example, a date with from="month" ends as 2. If TYPE is also "NEW_SHOP", it ends as
        // 5.
        if(pageType.equals("month")){
            infoType = 2
        }
        if(pageType.equals("year")){
            infoType = 3
        }
        if(pageType.equals("holidays")){
            infoType = 4
        }
        if(intent?.getStringExtra("TYPE").equals("NEW_SHOP")){
            infoType = 5
        }
        // getIntExtra never returns null and falls back to 0 when the extra is absent. 0 selects
        // the branch below that reads everything from extras and hides top_btn.
        topBtnType = intent?.getIntExtra("intentType",0)
        if(topBtnType == null || topBtnType != 0){
            when {
                intent != null -> {
                    // A search result opens a single shop. type 3 marks this case, and the list is
                    // rebuilt to hold only that shop.
                    if(intent.getIntExtra("search",0)  == 1){
                        type = 3
                        shopCode = intent?.getStringExtra("shopCode")
                        name = intent?.getStringExtra("shopName")
                        bucode=""
                        toadyAreaCode=""
                        locationDatas?.clear()
                        //造一条门店数据
                        val excelTwoBean = ExcelTwoBean()
                        excelTwoBean.name = name.toString()
                        excelTwoBean.id = shopCode.toString()
                        locationDatas?.add(excelTwoBean)
                    } else {
                        // Shop-level accounts (4 and 5) ignore the intent's list and build it from
                        // the cached auth data.
                        if(Constant.AUTHLEVEL.CODE == 4 || Constant.AUTHLEVEL.CODE == 5){
                            // Runs before sAuthBean is read below.
                            CommonUtils.checkData(this,this)
                            if(Constant.AUTHLEVEL.CODE == 4){
                                // Level 4 lists the shops from newShopList.
                                if(Constant.AUTHLEVEL.sAuthBean.data.newShopList != null && Constant.AUTHLEVEL.sAuthBean.data.newShopList.size >0){
                                    for(item in Constant.AUTHLEVEL.sAuthBean.data.newShopList){
                                        val excelTwoBean = ExcelTwoBean()
                                        excelTwoBean.name = item.shopName
                                        excelTwoBean.id = item.shopCode
                                        locationDatas!!.add(excelTwoBean)
                                    }
                                    // The first shop is selected by default, which matches
                                    // position = 0 set below.
                                    shopCode = Constant.AUTHLEVEL.sAuthBean.data.newShopList[0].shopCode
                                }else{
                                    // With no shops, only a toast is shown. shopCode stays as it
                                    // was and the list stays empty.
                                    val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                    toast.show()
                                }
                            }else{
                                // Level 5 uses only the first shopAuth entry and the first area
                                // within it. Other entries and areas are not listed.
                                if(Constant.AUTHLEVEL.sAuthBean.data.shopAuth != null &&  Constant.AUTHLEVEL.sAuthBean.data.shopAuth.size >0){
                                    if(Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0] !=null){
                                        if(Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList != null &&Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList.size >0 ){
                                            for(item in Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].shopList){
                                                val excelTwoBean = ExcelTwoBean()
                                                excelTwoBean.name = item.shopName
                                                excelTwoBean.id = item.shopCode
                                                locationDatas!!.add(excelTwoBean)
                                            }
                                            shopCode = Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].shopList[0].shopCode
                                        }else{
                                            val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                            toast.show()
                                        }
                                    }else{
                                        val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                        toast.show()
                                    }
                                }else{
                                    val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                    toast.show()
                                }
                            }
                            // Shop-level accounts have no BU, area or category context, so these
                            // are cleared and type is set to 1.
                            name = ""
                            position = 0
                            type = 1
                            bucode=""
                            toadyAreaCode=""
                            categoryCode=""
                        }else{
                            // position must be a valid index into the "data" list, because
                            // shopCode is read from that entry.
                            locationDatas = intent.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                            position = intent.getIntExtra("position", 0)
                            shopCode= locationDatas?.get(position)?.id
                            bucode = intent?.getStringExtra("bucode")
                            type = intent?.getIntExtra("type", 0)
                            name = intent?.getStringExtra("name")
                            toadyAreaCode = intent.getStringExtra("areaCode")
                        }
                    }
                }
                else -> {
                    // This path never reads the intent, so it is the one that works with no
                    // launching intent.
                    if(Constant.AUTHLEVEL.CODE == 4 || Constant.AUTHLEVEL.CODE == 5){
                        CommonUtils.checkData(this,this)
                        if(Constant.AUTHLEVEL.CODE == 4){
                            if(Constant.AUTHLEVEL.sAuthBean.data.newShopList != null && Constant.AUTHLEVEL.sAuthBean.data.newShopList.size >0){
                                for(item in Constant.AUTHLEVEL.sAuthBean.data.newShopList){
                                    val excelTwoBean = ExcelTwoBean()
                                    excelTwoBean.name = item.shopName
                                    excelTwoBean.id = item.shopCode
                                    locationDatas!!.add(excelTwoBean)
                                }
                                shopCode = Constant.AUTHLEVEL.sAuthBean.data.newShopList[0].shopCode
                            }else{
                                val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                toast.show()
                            }
                        }else{
                            if(Constant.AUTHLEVEL.sAuthBean.data.shopAuth != null &&  Constant.AUTHLEVEL.sAuthBean.data.shopAuth.size >0){
                                if(Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0] !=null){
                                    if(Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList != null &&Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList.size >0 ){
                                        for(item in Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].shopList){
                                            val excelTwoBean = ExcelTwoBean()
                                            excelTwoBean.name = item.shopName
                                            excelTwoBean.id = item.shopCode
                                            locationDatas!!.add(excelTwoBean)
                                        }
                                        shopCode = Constant.AUTHLEVEL.sAuthBean.data.shopAuth[0].areaList[0].shopList[0].shopCode
                                    }else{
                                        val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                        toast.show()
                                    }
                                }else{
                                    val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                    toast.show()
                                }
                            }else{
                                val toast = Toast.makeText(this,"账号权限异常，请拨打400-555-0100报障",Toast.LENGTH_LONG)
                                toast.show()
                            }
                        }
                        name = ""
                        position = 0
                        type = 1
                        bucode=""
                        toadyAreaCode=""
                        categoryCode=""
                    }else{
                        locationDatas = intent.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                        position = intent.getIntExtra("position", 0)
                        shopCode= locationDatas?.get(position)?.id
                        bucode = intent?.getStringExtra("bucode")
                        type = intent?.getIntExtra("type", 0)
                        name = intent?.getStringExtra("name")
                        toadyAreaCode = intent.getStringExtra("areaCode")
                    }
                }
            }
        }else{
            // type 3 means a single shop whose code comes straight from the "shopCode" extra. Any
            // other type selects from the passed "data" list.
            type = intent?.getIntExtra("type", 0)
            name = intent?.getStringExtra("name")
            if(type == null || type != 3){
                toadyAreaCode = intent.getStringExtra("areaCode")
                bucode =  intent?.getStringExtra("bucode")
                locationDatas = intent.getSerializableExtra("data") as ArrayList<ExcelTwoBean>
                position = intent.getIntExtra("position", 0)
                shopCode = locationDatas?.get(position)?.id
            }else{
                shopCode = intent?.getStringExtra("shopCode")
                bucode=""
                toadyAreaCode=""
                locationDatas?.clear()
                //造一条门店数据
                val excelTwoBean = ExcelTwoBean()
                excelTwoBean.name = name.toString()
                excelTwoBean.id = shopCode.toString()
                locationDatas?.add(excelTwoBean)
            }
        }

        // Must run after all fields above are resolved, because initData reads them together with
        // infoType.
        initData(infoType)
        initListener()

        contentView.top_btn.visibility = if(topBtnType == 0){
            View.GONE
        }else{
            View.VISIBLE
        }

        // Level 5 accounts see only the new-shop view. The today, month, year and holiday buttons
        // are hidden for them.
        contentView.store_new_btn.visibility = if(Constant.AUTHLEVEL.CODE == 5){
            View.VISIBLE
        }else{
            View.GONE
        }
        contentView.store_today_btn.visibility = if(Constant.AUTHLEVEL.CODE == 5){
            View.GONE
        }else{
            View.VISIBLE
        }
        contentView.store_month_btn.visibility = if(Constant.AUTHLEVEL.CODE == 5){
            View.GONE
        }else{
            View.VISIBLE
        }
        contentView.store_year_btn.visibility = if(Constant.AUTHLEVEL.CODE == 5){
            View.GONE
        }else{
            View.VISIBLE
        }
        contentView.store_holidays_btn.visibility = if(Constant.AUTHLEVEL.CODE == 5){
            View.GONE
        }else{
            View.VISIBLE
        }
        // For level 5 the accumulated figure is labelled as cashier takings rather than sales.
        contentView.ljxs_number_title.text = if(Constant.AUTHLEVEL.CODE == 5){
            "累计收银(千元)"
        }else{
            "累计销售(千元)"
        }

        return contentView
    }

    override fun  	showNewShopData(issue: NewShopBean){
        // "NODATA" only triggers a notice. The refresh is still finished and the bean is still
        // rendered below.
        if(issue.message.equals("NODATA")){
            val toast = Toast.makeText(this,"数据暂无生成，请稍后",Toast.LENGTH_SHORT)
            toast.show()
        }
        // Ends the pull-to-refresh spinner on every response, so it never stays stuck.
        contentView.new_shop_refreshLayout.finishRefresh()
        showNewShopDatas(issue)
        showNewShopExcel(issue)
    }
}
