package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.os.Build
import android.support.annotation.RequiresApi
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ExcelTwoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeData
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeData
import cn.com.britevel.cre.wjbi.businessreport.untils.CommonUtils
import cn.com.britevel.cre.wjbi.businessreport.untils.Constants
import cn.com.britevel.cre.wjbi.businessreport.weight.HorizontalListView
import cn.com.britevel.cre.wjbi.manager.SPManager
import cn.com.britevel.cre.wjbi.utils.Constant
import cn.com.britevel.cre.wjbi.view.ObservableScrollView

import com.alibaba.fastjson.JSONArray
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.zftlive.android.library.widget.pulltorefresh.PullToRefreshListView
import java.util.ArrayList

/**
 * Category report screen with a current section, driven by datas and type, and today, month and
 * year sections. The period sections hold todayData, monthData and yearData but share todayType
 * and the sort-state fields.
 */
class BusinessCategoryActivity : BaseActivity(), OnDateSetListener,
        BusinessBaseContract.View, BusinessCategoryContract.View {

    /**
     * Must be assigned before initListener runs. The ?. calls on it do not guard anything, because
     * reading an unassigned lateinit throws UninitializedPropertyAccessException. The !! lookups
     * below throw NullPointerException if the inflated layout lacks that id, so every id wired
     * here has to exist.
     */
    internal lateinit var contentView: View

    /**
     * Fallback index into locationDatas, used only while chooseid is null.
     */
    var position: Int? = null
    var datas: HomeData? = null
    var bucode: String? = null
    var categoryLv2Code: String? = null
    var todayData: TodayHomeData? = null
    var monthData: MonthHomeData? = null
    /**
     * Year data uses the same MonthHomeData type as month data.
     */
    var yearData: MonthHomeData? = null
    var date: String? = null
    /**
     * A decimal string index into locationDatas. When set, it takes precedence over position.
     */
    var chooseid: String? = null
    /**
     * The selected entry's id becomes categoryLv2Code on every refresh.
     */
    var locationDatas: ArrayList<ExcelTwoBean>? = null

    /**
     * Built on first use in initListener, one dialog per period.
     */
    var mDialogYear: TimePickerDialog? = null
    var mDialogMonth: TimePickerDialog? = null
    var mDialogDay: TimePickerDialog? = null

    // Wires the sort headers, refresh, scroll, date picker and tab listeners of the today, month, year and current views.
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun initListener() {

        // The today, month and year sections include the same header layout, so child ids such as
        // today_textView7 and today_kcts_img repeat in the tree. findViewById returns the first
        // match, so every lookup goes through the section container (category_today) and its
        // header (today_head2) before the child id. Dropping that scoping would wire the month or
        // year header to the today one.
        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)
                ?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        ToadyshowSort(contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById(R.id.today_kcts_img))

                        // setBackground(Drawable) exists from API 16 on, which is why initListener
                        // requires JELLY_BEAN.
                        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)
                                ?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))

                        // todayType picks the table for all three period sections: 0 sorts
                        // areaTable.body, anything else sorts bizTypeTable.body. The rows are
                        // turned into a JSON string with fastjson before they reach the presenter.
                        // The matching area or format sort-state field is passed along with the
                        // column key.
                        mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else todayData?.bizTypeTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, if (todayType == 0) mTodayAreaZZTSSort else mTodayFormaZZTSSort)
                    }
                })
        // Month copy of the today_textView7 handler. It resolves views under category_month and
        // month_head2 but reads monthData.
        contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById(R.id.today_kcts_img))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                // The month section reads the same sort-state fields (mTodayAreaZZTSSort,
                // mTodayFormaZZTSSort) as the today section. The direction last used on a column
                // in one period therefore carries over to the same column in the other two.
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else monthData?.bizTypeTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, if (todayType == 0) mTodayAreaZZTSSort else mTodayFormaZZTSSort)
            }
        })
        // Year copy of the same handler, reading yearData through the same todayType and
        // sort-state fields.
        contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView7)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById(R.id.today_kcts_img))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else yearData?.bizTypeTable?.body).toString(), UrlConstant.INVENTORYDAYSOFTUNRNOVER, if (todayType == 0) mTodayAreaZZTSSort else mTodayFormaZZTSSort)
            }
        })
        // today_textView6 sorts by UrlConstant.NETINVENTORY and marks today_kcje_img. The other
        // four indicators are reset first so that only one column shows a direction.
        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById(R.id.today_kcje_img))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else todayData?.bizTypeTable?.body).toString(), UrlConstant.NETINVENTORY, if (todayType == 0) mTodayAreaKCJESort else mTodayFormaKCJESort)
            }
        })
        contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById(R.id.today_kcje_img))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else monthData?.bizTypeTable?.body).toString(), UrlConstant.NETINVENTORY, if (todayType == 0) mTodayAreaKCJESort else mTodayFormaKCJESort)
            }
        })
        contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView6)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById(R.id.today_kcje_img))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else yearData?.bizTypeTable?.body).toString(), UrlConstant.NETINVENTORY, if (todayType == 0) mTodayAreaKCJESort else mTodayFormaKCJESort)
            }
        })

        // today_textView4 sorts by UrlConstant.GROSSPROFITRATE and marks today_mll_img.
        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById(R.id.today_mll_img))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else todayData?.bizTypeTable?.body).toString(), UrlConstant.GROSSPROFITRATE, if (todayType == 0) mTodayAreaMLLSort else mTodayFormaMLLSort)
            }
        })
        contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById(R.id.today_mll_img))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else monthData?.bizTypeTable?.body).toString(), UrlConstant.GROSSPROFITRATE, if (todayType == 0) mTodayAreaMLLSort else mTodayFormaMLLSort)
            }
        })
        contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView4)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById(R.id.today_mll_img))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else yearData?.bizTypeTable?.body).toString(), UrlConstant.GROSSPROFITRATE, if (todayType == 0) mTodayAreaMLLSort else mTodayFormaMLLSort)
            }
        })

        // today_textView3 sorts by UrlConstant.PASSENGERFLOW and marks today_kl_imgs. That id ends
        // in "s", unlike kl_img in the current section.
        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById(R.id.today_kl_imgs))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else todayData?.bizTypeTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (todayType == 0) mTodayAreaKLSort else mTodayFormaKLSort)
            }
        })
        contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById(R.id.today_kl_imgs))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else monthData?.bizTypeTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (todayType == 0) mTodayAreaKLSort else mTodayFormaKLSort)
            }
        })
        contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView3)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById(R.id.today_kl_imgs))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_je_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else yearData?.bizTypeTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (todayType == 0) mTodayAreaKLSort else mTodayFormaKLSort)
            }
        })

        // today_textView2 sorts by UrlConstant.NETSALES and marks today_je_img.
        contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById(R.id.today_je_img))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_today)?.findViewById<View>(R.id.today_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) todayData?.areaTable?.body else todayData?.bizTypeTable?.body).toString(), UrlConstant.NETSALES, if (todayType == 0) mTodayAreaJESort else mTodayFormatJESort)
            }
        })
        contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById(R.id.today_je_img))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_month)?.findViewById<View>(R.id.month_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) monthData?.areaTable?.body else monthData?.bizTypeTable?.body).toString(), UrlConstant.NETSALES, if (todayType == 0) mTodayAreaJESort else mTodayFormatJESort)
            }
        })
        contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView2)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ToadyshowSort(contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById(R.id.today_je_img))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kl_imgs)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_mll_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcje_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_year)?.findViewById<View>(R.id.year_head2)?.findViewById<ImageView>(R.id.today_kcts_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (todayType == 0) yearData?.areaTable?.body else yearData?.bizTypeTable?.body).toString(), UrlConstant.NETSALES, if (todayType == 0) mTodayAreaJESort else mTodayFormatJESort)
            }
        })

        // The current section's head2 has three sortable columns: sales amount (xs_img), budget
        // reached (ysdc_img) and passenger flow (kl_img). It marks the active column with showSort
        // rather than ToadyshowSort and picks area or format by type.
        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)
                ?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        showSort(contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById(R.id.xs_img))
                        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                        mPresenter!!.sortByOneCond(JSONArray.toJSON(if (type == 0) datas?.areaTable?.body else datas?.bizTypeTable?.body).toString(), UrlConstant.SALESAMOUNT, if (type == 0) mCurrentAreaSort else mCurrentFormatSort)
                    }
                })
        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showSort(contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById(R.id.ysdc_img))
                contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (type == 0) datas?.areaTable?.body else datas?.bizTypeTable?.body).toString(), UrlConstant.BUDGETRACHED, if (type == 0) mCurrentAreaYSDCSort else mCurrentFormatYSDCSort)
            }
        })
        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView3)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showSort(contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById(R.id.kl_img))
                contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                mPresenter!!.sortByOneCond(JSONArray.toJSON(if (type == 0) datas?.areaTable?.body else datas?.bizTypeTable?.body).toString(), UrlConstant.PASSENGERFLOW, if (type == 0) mCurrentAreaKLSort else mCurrentFormatKLSort)
            }
        })

        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)
                ?.findViewById<TextView>(R.id.current_textView2_title)?.setOnClickListener {
                    showSecondSort(contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById(R.id.xs_img))
                    contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                    contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.kl_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
                    // The second-level table belongs to the first-level row at choosePositon, so
                    // an index past the end of areaLevel2Table or bizTypeLevel2Table throws.
                    // showSecondSort and the *SecondSort fields keep these header directions apart
                    // from the first-level header in head2.
                    mPresenter!!.sortBySecondCond(JSONArray.toJSON(if (type == 0) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.bizTypeLevel2Table?.get(choosePositon)?.data?.body).toString(), UrlConstant.SALESAMOUNT, if (type == 0) mCurrentAreaSecondSort else mCurrentFormatSecondSort)
                }
        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView8)?.setOnClickListener {
            showSecondSort(contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById(R.id.ysdc_img))
            contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
            contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.kl_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
            mPresenter!!.sortBySecondCond(JSONArray.toJSON(if (type == 0) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.bizTypeLevel2Table?.get(choosePositon)?.data?.body).toString(), UrlConstant.BUDGETRACHED, if (type == 0) mCurrentAreaYSDCSecondSort else mCurrentFormatYSDCSecondSort)
        }
        contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView3)?.setOnClickListener {
            showSecondSort(contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById(R.id.kl_img))
            contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
            contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img)?.setBackground(resources.getDrawable(R.drawable.xuanzejiaobiao))
            mPresenter!!.sortBySecondCond(JSONArray.toJSON(if (type == 0) datas?.areaLevel2Table?.get(choosePositon)?.data?.body else datas?.bizTypeLevel2Table?.get(choosePositon)?.data?.body).toString(), UrlConstant.PASSENGERFLOW, if (type == 0) mCurrentAreaKLSecondSort else mCurrentFormatKLSecondSort)
        }

        // Refresh resets todayType to 0 before the request. Afterwards, sort clicks in every
        // period section read areaTable until one of the tab buttons sets todayType again.
        contentView?.findViewById<SmartRefreshLayout>(R.id.year_category_refreshLayout)!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                todayType = 0
                // The row index comes from chooseid parsed as a decimal int when it is set,
                // otherwise from position. For example, chooseid "2" reads locationDatas[2].id. If
                // both are null, position!! throws. A non-numeric chooseid throws
                // NumberFormatException. locationDatas must be loaded before any pull-to-refresh,
                // and an index past its end throws.
                categoryLv2Code = locationDatas!![if (chooseid != null) Integer.parseInt(chooseid!!) else position!!].id
                // getStringExtra returns null when the intent has no "categoryCode" extra. date is
                // passed as it stands and can still be null here, because only the today refresh
                // fills it in.
                mPresenter!!.requestYearCategoryData(bucode, SPManager.getInstance().user, date, intent.getStringExtra("categoryCode"), categoryLv2Code)
            }
        })

        contentView?.findViewById<Button>(R.id.year_category_top)!!.setOnClickListener(YearTopClickListener(this@BusinessCategoryActivity))
        contentView?.findViewById<ObservableScrollView>(R.id.year_category_scrollView_content)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                // The top button appears only when the scroll value is above 400. At 400 it stays
                // hidden, and at 401 it shows.
                contentView?.findViewById<Button>(R.id.year_category_top)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        contentView?.findViewById<RelativeLayout>(R.id.year_category_avatar_layout)!!.setOnClickListener(YearAvatarClickListener(this@BusinessCategoryActivity))

        //日期选择
        contentView?.findViewById<RelativeLayout>(R.id.year_choose_time)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Each picker is built on the first tap and reused afterwards. All three use
                // YEAR_MONTH_DAY, so even the year and month pickers return a full date.
                if (mDialogYear == null) {
                    mDialogYear = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this@BusinessCategoryActivity)
                            .setThemeColor(resources.getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                            .build()
                }
                // All three pickers call back into this activity, so timeType is the only thing
                // that tells the date callback which period the date is for. Year is 1, month 2,
                // day 3. It must be set before show().
                timeType = 1
                // Each picker is shown under its own fragment tag: "year", "month" or "day".
                mDialogYear?.show(supportFragmentManager, "year")
            }
        })

        // year_btn2 shows area rows (todayType 0) in the year section, and year_btn1 shows format
        // rows (todayType 1). Both set todayType before showYearExcel, which takes it as an
        // argument.
        contentView?.findViewById<TextView>(R.id.year_btn2)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                contentView?.findViewById<TextView>(R.id.year_title)!!.setText(Constants.categorySecond)
                contentView?.findViewById<TextView>(R.id.year_title2)!!.setText(Constants.areaFour)
                contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.setText(Constants.areaThree)
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
                // removeAllViews clears only this container. A View can have just one parent, and
                // the same todayAreaView instance is added to the today, month and year
                // containers. When it is added here it must not still be attached to another
                // container, or addView throws IllegalStateException.
                contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.removeAllViews()
                contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.addView(todayAreaView, 0)
                todayType = 0
                initSortStatus(contentView?.findViewById<View>(R.id.category_year)?.findViewById(R.id.today_head2))
                showYearExcel(yearData, todayType)
            }
        })
        contentView?.findViewById<TextView>(R.id.year_btn1)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                contentView?.findViewById<TextView>(R.id.year_title)!!.text = "·  业态销售净额  ·"
                contentView?.findViewById<TextView>(R.id.year_title2)!!.text = "·  业态销售  ·"
                contentView?.findViewById<View>(R.id.year_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.year_btn1))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn2))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.year_btn3))
                contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.removeAllViews()
                contentView?.findViewById<LinearLayout>(R.id.year_fragment_layout)!!.addView(todayFormatsView, 0)
                todayType = 1
                showYearExcel(yearData, todayType)
                initSortStatus(contentView?.findViewById<View>(R.id.category_year)?.findViewById(R.id.today_head2))
            }
        })

        // infoType selects the section initData loads: 0 is current, 1 today, 2 month and 3 year.
        // Each category_*_btn sets its own value.
        contentView?.findViewById<TextView>(R.id.category_year_btn)!!.setOnClickListener {
            infoType = 3
            initData(infoType)
        }



        contentView?.findViewById<SmartRefreshLayout>(R.id.month_category_refreshLayout)!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                todayType = 0
                categoryLv2Code = locationDatas!![if (chooseid != null) Integer.parseInt(chooseid!!) else position!!].id
                mPresenter!!.requestMonthCategoryData(bucode, SPManager.getInstance().user, date, intent.getStringExtra("categoryCode"), categoryLv2Code)
            }
        })

        contentView?.findViewById<Button>(R.id.month_category_top)!!.setOnClickListener(MonthTopClickListener(this@BusinessCategoryActivity))
        contentView?.findViewById<ObservableScrollView>(R.id.month_category_scrollView_content)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                contentView?.findViewById<Button>(R.id.month_category_top)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        contentView?.findViewById<RelativeLayout>(R.id.month_category_avatar_layout)!!.setOnClickListener(MonthAvatarClickListener(this@BusinessCategoryActivity))

        contentView?.findViewById<RelativeLayout>(R.id.month_choose_time)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mDialogMonth == null) {
                    mDialogMonth = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this@BusinessCategoryActivity)
                            .setThemeColor(resources.getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                            .build()
                }
                // Month picker, reported to the shared date callback as timeType 2.
                timeType = 2
                mDialogMonth?.show(supportFragmentManager, "month")
            }
        })
        // Area tab for the month section. It mirrors year_btn2 but redraws with monthData before
        // resetting the sort indicators.
        contentView?.findViewById<TextView>(R.id.month_btn2)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                contentView?.findViewById<TextView>(R.id.month_title)!!.setText(Constants.categorySecond)
                contentView?.findViewById<TextView>(R.id.month_title2)!!.setText(Constants.areaFour)
                contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.setText(Constants.areaThree)
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
                contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.removeAllViews()
                contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.addView(todayAreaView, 0)
                todayType = 0
                showMonthExcel(monthData, todayType)

                initSortStatus(contentView?.findViewById<View>(R.id.category_month)?.findViewById(R.id.today_head2))
            }
        })
        // Format tab for the month section, with todayType 1 and todayFormatsView in
        // month_fragment_layout.
        contentView?.findViewById<TextView>(R.id.month_btn1)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                contentView?.findViewById<TextView>(R.id.month_title)!!.text = "·  业态销售净额  ·"
                contentView?.findViewById<TextView>(R.id.month_title2)!!.text = "·  业态销售  ·"
                contentView?.findViewById<View>(R.id.month_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.month_btn1))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn2))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.month_btn3))
                contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.removeAllViews()
                contentView?.findViewById<LinearLayout>(R.id.month_fragment_layout)!!.addView(todayFormatsView, 0)
                todayType = 1
                showMonthExcel(monthData, todayType)
                initSortStatus(contentView?.findViewById<View>(R.id.category_month)?.findViewById(R.id.today_head2))
            }
        })

        contentView?.findViewById<TextView>(R.id.category_month_btn)!!.setOnClickListener {
            infoType = 2
            initData(infoType)
        }

        // today_md switches the today table to area rows (todayType 0). The today_head2 lookups in
        // this block are not scoped by category_today, so they resolve to the first today_head2 in
        // contentView's tree.
        contentView?.findViewById<TextView>(R.id.today_md)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.today_excel_title)!!.setText(Constants.categorySecond)
            contentView?.findViewById<TextView>(R.id.today_excel_title2)!!.setText(Constants.areaFour)
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.setText(Constants.areaThree)
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_md))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.removeAllViews()

            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.addView(todayAreaView, 0)
            todayType = 0

            showTodayExcel(todayData, todayType)

            initSortStatus(contentView?.findViewById<View>(R.id.category_today)?.findViewById(R.id.today_head2))

        }

        // today_yt switches the today table to format rows (todayType 1) and fills in the format
        // titles and first-column label.
        contentView?.findViewById<TextView>(R.id.today_yt)!!.setOnClickListener {
            contentView?.findViewById<TextView>(R.id.today_excel_title)!!.text = "·  业态销售净额  ·"
            contentView?.findViewById<TextView>(R.id.today_excel_title2)!!.text = "·  业态销售  ·"
            contentView?.findViewById<View>(R.id.today_head2)?.findViewById<TextView>(R.id.today_textView1)?.text = "业态"
            CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.today_yt))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_bm))
            CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.today_md))
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.removeAllViews()
            contentView?.findViewById<LinearLayout>(R.id.today_fragment_layout)!!.addView(todayFormatsView, 0)
            todayType = 1
            showTodayExcel(todayData, todayType)
            initSortStatus(contentView?.findViewById<View>(R.id.category_today)?.findViewById(R.id.today_head2))

        }

        contentView?.findViewById<Button>(R.id.today_top)!!.setOnClickListener(TodayTopClickListener(this@BusinessCategoryActivity))
        contentView?.findViewById<ObservableScrollView>(R.id.today_scrollView_content)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                // Same 400 threshold as the month and year sections.
                contentView?.findViewById<Button>(R.id.today_top)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        contentView?.findViewById<RelativeLayout>(R.id.today_avatar_layout)!!.setOnClickListener(TodayAvatarClickListener(this@BusinessCategoryActivity))

        contentView?.findViewById<TextView>(R.id.today_year)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mDialogDay == null) {
                    mDialogDay = TimePickerDialog.Builder()
                            .setType(Type.YEAR_MONTH_DAY)
                            .setCallBack(this@BusinessCategoryActivity)
                            .setThemeColor(resources.getColor(R.color.main_color))
                            .setWheelItemTextSize(18)
                            .setTitleStringId("选择时间")
                            .build()
                }
                // Day picker, reported as timeType 3.
                timeType = 3
                mDialogDay?.show(supportFragmentManager, "day")
            }
        })

        contentView?.findViewById<TextView>(R.id.category_today_btn)!!.setOnClickListener {
            infoType = 1
            initData(infoType)
        }


        // This refresh sets todayType to 1, the format table, while the month and year refreshes
        // set it to 0. The shared sort handlers follow whichever refresh ran last.
        contentView?.findViewById<SmartRefreshLayout>(R.id.today_refreshLayout)!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                todayType = 1
                categoryLv2Code = locationDatas!![if (chooseid != null) Integer.parseInt(chooseid!!) else position!!].id
                // date gets a default only once, from Constant.AUTHLEVEL.date through
                // CommonUtils.StringToDate. Later refreshes, and the month and year requests,
                // reuse whatever value it then holds.
                if (date == null) {
                    date = CommonUtils.StringToDate(Constant.AUTHLEVEL.date)
                }
                mPresenter!!.requestTodayCategoryData(bucode, SPManager.getInstance().user, date, intent.getStringExtra("categoryCode"), categoryLv2Code)
            }
        })

        // The current section uses type, not todayType. Setting it to 1 makes its first- and
        // second-level sorts read the biz-type tables after a refresh.
        contentView?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                type = 1
                categoryLv2Code = locationDatas!![if (chooseid != null) Integer.parseInt(chooseid!!) else position!!].id
                mPresenter!!.requestCategoryData(bucode, SPManager.getInstance().user, categoryLv2Code, intent.getStringExtra("categoryCode"))
            }
        })

        contentView?.findViewById<HorizontalListView>(R.id.horizontal_lv)!!.setOnItemClickListener(HorizontalItemClickListener(this@BusinessCategoryActivity))
        contentView?.findViewById<RelativeLayout>(R.id.avatar_layout)!!.setOnClickListener(AvatarClickListener(this@BusinessCategoryActivity))
        contentView?.findViewById<Button>(R.id.topBtn)!!.setOnClickListener(TopClickListener(this@BusinessCategoryActivity))

        contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)!!.setScrollListener(object : ObservableScrollView.ScrollListener {
            override fun scrollOritention(oritention: Int) {
                // Same 400 threshold for the current section's top button.
                contentView?.findViewById<Button>(R.id.topBtn)!!.visibility = if (oritention > 400) View.VISIBLE else View.GONE
            }
        })
        contentView?.findViewById<TextView>(R.id.category_ss_btn)!!.setOnClickListener {
            infoType = 0
            initData(infoType)
        }

        // Table mode clears the chart container, hands listView1 to the scroll view and shows the
        // header and list. setListView is given the list before it becomes visible.
        contentView?.findViewById<ImageButton>(R.id.excel)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_pressed)
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
                contentView?.findViewById<ObservableScrollView>(R.id.scrollViewContent)?.setListView(contentView?.findViewById<ListView>(R.id.listView1))
                contentView?.findViewById<View>(R.id.head)!!.visibility = View.VISIBLE
                contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.VISIBLE
            }
        })

        // The chart buttons hide the table and replace everything in fragment_layout. As a result,
        // only one of sdxslineView, barView or lineView is attached at a time, always at index 0.
        contentView?.findViewById<TextView>(R.id.sdxs)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_normal)
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
                contentView?.findViewById<View>(R.id.head)!!.visibility = View.GONE
                contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.GONE
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.addView(sdxslineView, 0)
            }
        })
        contentView?.findViewById<TextView>(R.id.sdkl)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.kdj))
                contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_normal)
                contentView?.findViewById<View>(R.id.head)!!.visibility = View.GONE
                contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.GONE
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.addView(barView, 0)
            }
        })
        contentView?.findViewById<TextView>(R.id.kdj)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.kdj))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdkl))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.sdxs))
                contentView?.findViewById<ImageButton>(R.id.excel)!!.setBackgroundResource(R.drawable.btn_table_normal)
                contentView?.findViewById<View>(R.id.head)!!.visibility = View.GONE
                contentView?.findViewById<ListView>(R.id.listView1)!!.visibility = View.GONE
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.removeAllViews()
                contentView?.findViewById<LinearLayout>(R.id.fragment_layout)!!.addView(lineView, 0)
            }
        })

        // Area rows (type 0) for the current section. The first-level table is redrawn, then the
        // second-level table for row 0 and its title. Both sort headers are reset afterwards.
        contentView?.findViewById<TextView>(R.id.button_one)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_one))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_two))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_three))
                type = 0
                showExcelTwo(datas, type)
                contentView?.findViewById<TextView>(R.id.excel_title)!!.text = "·  营运区累计销售  ·"
                contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "营运区"
                contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = "门店"
                contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.visibility = View.VISIBLE
                contentView?.findViewById<View>(R.id.head3)!!.visibility = View.VISIBLE
                contentView?.findViewById<HorizontalListView>(R.id.horizontal_lv)!!.visibility = View.VISIBLE
                contentView?.findViewById<PullToRefreshListView>(R.id.listView3)!!.visibility = View.VISIBLE

                showExcelThree(datas, type, 0)
                showExcelThreeTitle(datas, type)
                initSortStatus()
                initSecondSortStatus()
                // choosePositon goes back to 0 because showExcelThree was just called with row 0.
                // This keeps head3 sort clicks on the second-level table that is actually shown.
                choosePositon = 0
            }
        })
        // Format rows (type 1). Titles are set before the tables are redrawn, which is the reverse
        // of button_one's order.
        contentView?.findViewById<TextView>(R.id.button_two)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                CommonUtils.showOnclickStatus(contentView?.findViewById<TextView>(R.id.button_two))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_one))
                CommonUtils.showStatus(contentView?.findViewById<TextView>(R.id.button_three))
                type = 1
                contentView?.findViewById<TextView>(R.id.excel_title)!!.text = "·  业态累计销售  ·"
                contentView?.findViewById<View>(R.id.head2)?.findViewById<TextView>(R.id.textView1)?.text = "业态"
                contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.text = "门店"

                showExcelTwo(datas, type)

                showExcelThree(datas, type, 0)
                showExcelThreeTitle(datas, type)
                initSortStatus()
                initSecondSortStatus()
                // Same reset as the area tab, so head3 sorts target row 0 of bizTypeLevel2Table.
                choosePositon = 0

                contentView?.findViewById<View>(R.id.head3)?.findViewById<TextView>(R.id.textView1)?.visibility = View.VISIBLE

                contentView?.findViewById<View>(R.id.head3)!!.visibility = View.VISIBLE
                contentView?.findViewById<HorizontalListView>(R.id.horizontal_lv)!!.visibility = View.VISIBLE
                // Unlike the area tab, listView3 is hidden here while head3 and horizontal_lv stay
                // visible.
                contentView?.findViewById<PullToRefreshListView>(R.id.listView3)!!.visibility = View.GONE
            }
        })
    }
}
