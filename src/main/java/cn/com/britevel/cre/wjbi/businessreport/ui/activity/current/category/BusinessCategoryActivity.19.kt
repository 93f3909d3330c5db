package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import android.view.View
import android.widget.ImageView

import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelOneAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelThreeAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.ExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.MonthExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.TodayExcelTwoAdapter
import cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.YearExcelTwoAdapter
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.britevel.crv.mc.ui.activity.mainimportimport.BusinessBasePresenter
import com.jzxiang.pickerview.listener.OnDateSetListener

/**
 * Holds sort direction per menu type (分区 or 分类) and per column, and draws the matching arrow in
 * the header.
 */
class BusinessCategoryActivity : BaseActivity(), OnDateSetListener, BusinessBaseContract.View, BusinessCategoryContract.View {

    val mPresenter: BusinessCategoryPresenter by lazy { BusinessCategoryPresenter() }


    /**
     * 表格数据 第一栏
     */
    val mAdapter by lazy { ExcelOneAdapter() }

    /**
     * 表格数据 第二栏
     */
    val mAdapter2 by lazy { ExcelTwoAdapter() }
    /**
     * 表格数据 第三栏
     */
    val mAdapter3 by lazy { ExcelThreeAdapter() }
    /**
     * 今日
     */
    val mTodayAdapter by lazy { TodayExcelTwoAdapter() }
    /**
     * 本月
     */
    val mMonthAdapter by lazy { MonthExcelTwoAdapter() }
    /**
     * 今年
     */
    val mYearAdapter by lazy { YearExcelTwoAdapter() }

    /**
     * Built on first access with this activity and mCompositeDisposable, so the disposable must be
     * ready by then.
     */
    val mBasePresenter: BusinessBasePresenter by lazy {BusinessBasePresenter(this,mCompositeDisposable)}

    /**
     * 当前菜单分类，0=分区，1=分类
     */
    private var type = 0


    /**
     * 为第一栏设置箭头
     */
    private var mCurrentAreaSort: String = UrlConstant.DESC //分区
    private var mCurrentAreaYSDCSort: String = UrlConstant.DESC//分区 YSDC
    private var mCurrentAreaKLSort: String = UrlConstant.DESC//分区 KL指标
    /**
     * 为第二栏设置箭头
     */
    private var mCurrentAreaSecondSort: String = UrlConstant.DESC//分区
    private var mCurrentAreaYSDCSecondSort: String = UrlConstant.DESC//分区 YSDC
    private var mCurrentAreaKLSecondSort: String = UrlConstant.DESC//分区 KL指标


    /**
     * 为第一栏设置箭头
     */
    private var mCurrentFormatSort: String = UrlConstant.DESC//分类
    private var mCurrentFormatYSDCSort: String = UrlConstant.DESC//分类 YSDC
    private var mCurrentFormatKLSort: String = UrlConstant.DESC//分类 KL指标
    /**
     * 为第二栏设置箭头
     */
    private var mCurrentFormatSecondSort: String = UrlConstant.DESC//分类
    private var mCurrentFormatYSDCSecondSort: String = UrlConstant.DESC//分类 YSDC
    private var mCurrentFormatKLSecondSort: String = UrlConstant.DESC//分类 KL指标

    /**
     * Must be assigned before initSortStatus() or initSecondSortStatus() runs; reading a lateinit
     * property that is unset throws, and the ?. calls do not prevent it.
     */
    lateinit var contentView: View

    /**
     * 初始化第二栏排序箭头状态
     */
    fun initSecondSortStatus() {

        //初始化 KL箭头
        this.contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.kl_img)
                ?.also {
                    // head3 holds the second-column header, as opposed to head2 used by
                    // initSortStatus(); each image found goes back to the neutral xuanzejiaobiao
                    // arrow.
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
        //初始化 销售箭头
        this.contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.xs_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }

        //初始化 YSDC箭头
        this.contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head3)?.findViewById<ImageView>(R.id.ysdc_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }


    }

    /**
     * 初始化第一栏排序箭头状态
     */
    fun initSortStatus() {

        //初始化 KL箭头
        this.contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.kl_img)
                ?.also {
                    // Resets the first-column header; any view missing from the layout is skipped
                    // by the ?. chain.
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
        //初始化 销售箭头
        this.contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.xs_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }

        //初始化 YSDC箭头
        this.contentView?.findViewById<View>(R.id.category_current)?.findViewById<View>(R.id.head2)?.findViewById<ImageView>(R.id.ysdc_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }


    }


    /**
     * 显示 第一栏的箭头，排序
     */
    fun showSort(view: ImageView?) {
        //分区的排序
        when (this.type) {
            // Only type 0 and 1 are handled; any other value leaves both the arrow and every sort
            // field unchanged.
            0 -> {
                // The arrow is picked from the order before it is flipped below: DESC shows paixub
                // and the field then becomes ASC, so the icon reflects the order of the request
                // just made, not the next one.
                if (mCurrentAreaSort == UrlConstant.DESC) {
                    view?.background =
                            resources.getDrawable(R.drawable.paixub)
                } else {
                    view?.background =
                            resources.getDrawable(R.drawable.paixua)
                }


                //交换值
                mCurrentAreaSort =  if (mCurrentAreaSort == UrlConstant.DESC)  UrlConstant.ASC else  UrlConstant.DESC

                //切换其余排序字段的值
                mCurrentAreaYSDCSort = if (mCurrentAreaYSDCSort ==  UrlConstant.DESC)  UrlConstant.ASC   else  UrlConstant.DESC
                // YSDC and KL are flipped blindly rather than set from mCurrentAreaSort; because
                // all three start at DESC and are flipped together here, they keep equal values.
                mCurrentAreaKLSort = if (mCurrentAreaKLSort ==  UrlConstant.DESC)  UrlConstant.ASC  else  UrlConstant.DESC

            }
            1-> {
                if (mCurrentFormatSort == UrlConstant.DESC) {
                    view?.background =
                            resources.getDrawable(R.drawable.paixub)
                } else {
                    view?.background =
                            resources.getDrawable(R.drawable.paixua)
                }
                //交换值
                mCurrentFormatSort = if (mCurrentFormatSort ==  UrlConstant.DESC)  UrlConstant.ASC  else  UrlConstant.DESC
                //切换其余排序字段的值
                mCurrentFormatYSDCSort = if (mCurrentFormatYSDCSort ==  UrlConstant.DESC)  UrlConstant.ASC  else  UrlConstant.DESC
                // Same lockstep as the 分区 case: the 分类 YSDC and KL fields follow
                // mCurrentFormatSort only because all start at DESC.
                mCurrentFormatKLSort = if (mCurrentFormatKLSort ==  UrlConstant.DESC)  UrlConstant.ASC   else  UrlConstant.DESC

            }

        }


    }


    /**
     * 显示 第二栏的箭头，排序
     */
    fun showSecondSort(view: ImageView?) {
        //分区的排序
        when (this.type) {
            // Second-column state is kept apart from the first column, so sorting one column never
            // changes the other's direction.
            0 -> {
                if (mCurrentAreaSecondSort == UrlConstant.DESC) {
                    view?.background =
                            resources.getDrawable(R.drawable.paixub)
                } else {
                    view?.background =
                            resources.getDrawable(R.drawable.paixua)
                }

                //交换值
                mCurrentAreaSecondSort = if (mCurrentAreaSecondSort ==  UrlConstant.DESC)  UrlConstant.ASC  else  UrlConstant.DESC

                //切换其余排序字段的值
                mCurrentAreaYSDCSecondSort = if (mCurrentAreaYSDCSecondSort ==  UrlConstant.DESC)  UrlConstant.ASC else  UrlConstant.DESC
                // Flipped in step with mCurrentAreaSecondSort; all three start at DESC, so they
                // stay equal.
                mCurrentAreaKLSecondSort = if (mCurrentAreaKLSecondSort ==  UrlConstant.DESC)  UrlConstant.ASC else  UrlConstant.DESC

            }
            1 -> {
                if (mCurrentFormatSecondSort == UrlConstant.DESC) {
                    view?.background =
                            resources.getDrawable(R.drawable.paixub)
                } else {
                    view?.background =
                            resources.getDrawable(R.drawable.paixua)
                }
                //交换值
                mCurrentFormatSecondSort =  if  (mCurrentFormatSecondSort ==  UrlConstant.DESC)  UrlConstant.ASC  else  UrlConstant.DESC
                //切换其余排序字段的值

                mCurrentFormatYSDCSecondSort = if (mCurrentFormatYSDCSecondSort ==  UrlConstant.DESC)  UrlConstant.ASC else  UrlConstant.DESC
                // Flipped in step with mCurrentFormatSecondSort; all three start at DESC, so they
                // stay equal.
                mCurrentFormatKLSecondSort = if (mCurrentFormatKLSecondSort ==  UrlConstant.DESC)  UrlConstant.ASC else  UrlConstant.DESC


            }

        }


    }


    /**
     * Resets the today_* arrows under the given view; a null view, or an id not found in it, is
     * skipped without error.
     */
    fun initSortStatus(views: View?) {
        views?.findViewById<ImageView>(R.id.today_je_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
        views?.findViewById<ImageView>(R.id.today_kl_imgs)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
        views?.findViewById<ImageView>(R.id.today_mll_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
        views?.findViewById<ImageView>(R.id.today_kcje_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
        views?.findViewById<ImageView>(R.id.today_kcts_img)
                ?.also {
                    it.background = resources.getDrawable(R.drawable.xuanzejiaobiao)
                }
    }


}
