package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.support.v4.widget.NestedScrollView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelOneAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.MonthExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.NewShopAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.YearExcelTwoAdapter
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.mainimportimport.BusinessBasePresenter
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.listener.OnDateSetListener

import java.text.SimpleDateFormat
import java.util.Date

class BusinessStoreActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessStoreContract.View {
    lateinit var contentView:View
    /**
     * Lazy, so the presenter is built on first access, not at construction.
     */
    val mPresenter:BusinessStorePresenter by lazy { BusinessStorePresenter() }


    //表格参数
    val mAdapter:ExcelOneAdapter by lazy {ExcelOneAdapter()}
    val mAdapter2:ExcelTwoAdapter by lazy {ExcelTwoAdapter(this )}
    val mAdapter3: ExcelThreeAdapter by lazy {ExcelThreeAdapter()}
    val mAdapter4: ExcelThreeAdapter by lazy {ExcelThreeAdapter()}
    val mTodayAdapter:TodayExcelTwoAdapter by lazy {TodayExcelTwoAdapter(this)}
    val mMonthAdapter:MonthExcelTwoAdapter by lazy {MonthExcelTwoAdapter(this)}
    val mYearAdapter:YearExcelTwoAdapter by lazy {YearExcelTwoAdapter(this)}
    val mAdapter5:ExcelThreeAdapter by lazy {ExcelThreeAdapter()}
    val mAdapter6:ExcelThreeAdapter by lazy {ExcelThreeAdapter()}
    val mNewShopAdapter:NewShopAdapter by lazy {NewShopAdapter(this)}
    val mBasePresenter:BusinessBasePresenter by lazy { BusinessBasePresenter(this,this)}

    val mHoildayAdapter:HoildayListAdapter by lazy {HoildayListAdapter(this)}

    //选择一级条件头部数据
    val headerList1= ArrayList<String>()
    val headerList2= ArrayList<String>()
    val headerList3= ArrayList<String>()
    val headerList4= ArrayList<String>()
    //选择二级条件头部数据
    val headerList5= ArrayList<String>()
    val headerList6= ArrayList<String>()
    val headerList7= ArrayList<String>()
    val headerList8= ArrayList<String>()
    val headerList9= ArrayList<String>()
    val headerList10= ArrayList<String>()
    val headerList11= ArrayList<String>()
    val headerList12= ArrayList<String>()
    val headerList13= ArrayList<String>()
    val headerList14= ArrayList<String>()

    //点击排序标记
    var todayTag=false
    var todayTag2=false
    var todayTag3=false
    var todayTag4=false

    //当前经营
    var currentTag=true//按销售排序

    /**
     * Starts as the moment the activity object is created, until a date is picked.
     */
    var curdate=Date()
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance should only be used from the
     * main thread.
     */
    val dateFormatter = SimpleDateFormat("yyyy年MM月dd日")
    private var mDateDialog: TimePickerDialog? = null
    val headerList15= ArrayList<String>()
    private var todayCurrentTag=false


    private var scrollview:NestedScrollView?=null
    private var today_name:RelativeLayout?=null


    /**
     * Resets both sort icons in the head3 header to the unselected xuanzejiaobiao drawable; if
     * store_current, head3 or an icon is missing, the safe calls skip it without error.
     */
    fun initSecondSortStatus(){
        // contentView is lateinit, so the ?. does not guard it: calling this before contentView is
        // assigned throws UninitializedPropertyAccessException.
        contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.
                findViewById<ImageView>(R.id.kl_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
        contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head3)?.
                findViewById<ImageView>(R.id.xs_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
    }

    /**
     * Same reset as initSecondSortStatus but for the head2 header; the two must be kept in step
     * when icon ids change.
     */
    fun initSortStatus(){
        contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.
                findViewById<ImageView>(R.id.kl_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
        contentView?.findViewById<View>(R.id.store_current)?.findViewById<View>(R.id.head2)?.
                findViewById<ImageView>(R.id.xs_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
    }
    /**
     * Overload for a header passed in by the caller; a null views does nothing, and any of the
     * four icons absent from it is skipped.
     */
    fun initSortStatus(views:View?){
        views?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
        views?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
        views?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
        views?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
    }
}
