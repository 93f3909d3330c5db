package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import android.view.View
import android.widget.ImageView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelOneAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.HoildayListAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.MonthExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.YearExcelTwoAdapter
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.mainimportimport.BusinessBasePresenter
import com.jzxiang.pickerview.listener.OnDateSetListener
import java.util.ArrayList

/**
 * The adapters below are built with this activity as their click listener, which is why it
 * implements their callback interfaces.
 */
class BusinessFormatsActivity : BaseActivity() , OnDateSetListener , BusinessBaseContract.View ,
        ExcelThreeAdapter.excelOnclicks , BusinessFormatsContract.View ,
        TodayExcelTwoAdapter.excelOnclicks , ExcelTwoAdapter.excelOnclicks {

    override fun onCreate() {
    }

    override fun onData() {
    }

    override fun todayOnItemOnclis(position: Int, data: ArrayList<ExcelTwoBean>, type: Int?) {
    }

    lateinit var contentView: View
    val mPresenter by lazy {
        BusinessFormatsPresenter()
    }

    val mBasePresenter by lazy {
        BusinessBasePresenter()
    }

    /**
     * On click, the chosen id is kept in clickId and the head2 sort icons go back to their default
     * drawable.
     */
    val mAdapter by lazy {
        ExcelOneAdapter({
            clickId = it
            initSortStatus()
        })
    }

    val mAdapter2 by lazy {
        ExcelTwoAdapter(this)
    }

    val mAdapter3 by lazy {
        ExcelThreeAdapter(this)
    }

    /**
     * A click first resets one "today" header chosen by the row's type: 2, 3 and 4 map to
     * formats_current1, 2 and 3. Then all three headers are reset anyway. Other types skip only
     * the first step.
     */
    val mTodayAdapter by lazy {
        // beans.get(position) throws if position is outside beans, and contentView must be
        // assigned before any click, or the lateinit read throws.
        TodayExcelTwoAdapter({position,beans->
            when(beans.get(position).type){
                2 -> initSortStatus(contentView!!.findViewById<View>(R.id.formats_current1))
                3 -> initSortStatus(contentView!!.findViewById<View>(R.id.formats_current2))
                4 -> initSortStatus(contentView!!.findViewById<View>(R.id.formats_current3))
            }

            initSortStatus(contentView!!.findViewById<View>(R.id.formats_current1))
            initSortStatus(contentView!!.findViewById<View>(R.id.formats_current2))
            initSortStatus(contentView!!.findViewById<View>(R.id.formats_current3))
        },this)
    }

    val mMonthAdapter by lazy {
        MonthExcelTwoAdapter(this)
    }

    val mYearAdapter by lazy {
        YearExcelTwoAdapter(this)
    }

    val mHoildayAdapter by lazy {
        HoildayListAdapter()
    }

    // Resets the sort icons in the third header row of the current formats table
    fun initSecondSortStatus(){
        if (null != contentView) {
            // The icons are looked up inside head3 of formats_current. A missing container, row or
            // icon is skipped with no error.
            val ids = contentView?.findViewById<View>(R.id.formats_current)
            val view = ids?.findViewById<View>(R.id.head3)
            if (null != view) {
                // If this id resolves to a view that is not an ImageView, the cast throws rather
                // than yielding null.
                val imgView = view.findViewById(R.id.kl_img) as ImageView?
                if (null != imgView) {
                    // All three icons get the same xuanzejiaobiao drawable, so after this call
                    // they look identical.
                    imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
            }
        }

        if (null != contentView) {
            val ids = contentView?.findViewById<View>(R.id.formats_current)
            val view = ids?.findViewById<View>(R.id.head3)
            if (null != view) {
                val imgView = view.findViewById(R.id.xs_img) as ImageView?
                if (null != imgView) {
                    imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
            }
        }

        if (null != contentView) {
            val ids = contentView?.findViewById<View>(R.id.formats_current)
            val view = ids?.findViewById<View>(R.id.head3)
            if (null != view) {
                val imgView = view.findViewById(R.id.ysdc_img) as ImageView?
                if (null != imgView) {
                    imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
            }
        }
    }

    // Resets the sort icons in the second header row of the current formats table
    fun initSortStatus() {
        if (null != contentView) {
            // This is the same three-icon reset as the head3 version, aimed at the head2 row
            // instead.
            val ids = contentView?.findViewById<View>(R.id.formats_current)
            val view = ids?.findViewById<View>(R.id.head2)
            if (null != view) {
                val imgView = view.findViewById(R.id.kl_img) as ImageView?
                if (null != imgView) {
                    imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
            }
        }

        if (null != contentView) {
            val ids = contentView?.findViewById<View>(R.id.formats_current)
            val view = ids?.findViewById<View>(R.id.head2)
            if (null != view) {
                val imgView = view.findViewById(R.id.xs_img) as ImageView?
                if (null != imgView) {
                    imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
            }
        }

        if (null != contentView) {
            val ids = contentView?.findViewById<View>(R.id.formats_current)
            val view = ids?.findViewById<View>(R.id.head2)
            if (null != view) {
                val imgView = view.findViewById(R.id.ysdc_img) as ImageView?
                if (null != imgView) {
                    imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
            }
        }
    }

    // Resets all sort icons of the given "today" table header
    fun initSortStatus(views: View?) {
        // A null header changes nothing. Each of the five today_* icons is checked on its own, so
        // a header that lacks some of them still has the rest reset.
        if (null != views) {
            val imgView = views?.findViewById(R.id.today_je_img) as ImageView?
            if (null != imgView) {
                imgView.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            }
        }

        if (null != views) {
            var imgViews = views?.findViewById(R.id.today_kl_imgs) as ImageView?
            if (null != imgViews) {
                imgViews.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            }
        }

        if (null != views) {
            var imgView2 = views?.findViewById(R.id.today_mll_img) as ImageView?
            if (null != imgView2) {
                imgView2.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            }
        }

        if (null != views) {
            var imgView3 = views?.findViewById(R.id.today_kcje_img) as ImageView?
            if (null != imgView3) {
                imgView3.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            }
        }

        if (null != views) {
            var imgView4 = views?.findViewById(R.id.today_kcts_img) as ImageView?
            if (null != imgView4) {
                imgView4.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
            }
        }
    }

}
