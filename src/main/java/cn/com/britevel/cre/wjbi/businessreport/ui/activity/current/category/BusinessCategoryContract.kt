/*
 * Pairs a category screen's view callbacks with the presenter requests that feed them. The bean
 * types match BusinessCategoryModel's results: HomeBean for the undated request, TodayHomeBean for
 * today, MonthHomeBean for both month and year, and SortBean for the two sort calls. Because
 * Presenter extends IPresenter<View>, a presenter is typed to this View.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessCategoryContract {
    interface View : IBaseView {

        fun showHomeData(issue: HomeBean?)

        fun showError(errorMsg: String, errorCode: Int)

        fun showTodayCategoryData(issue: TodayHomeBean?)

        fun showMonthData(issue: MonthHomeBean)

        fun showYearData(issue: MonthHomeBean)

        fun sortByOneCond(issue: SortBean)

        fun sortBySecondCond(issue: SortBean)
    }

    interface Presenter : IPresenter<View> {

        /**
         * The argument order differs from the three dated requests below. Here categoryLv2Code
         * comes before categoryCode, categoryCode is non-null, and no dataDate is taken.
         */
        fun requestCategoryData( buCode: String?,  ladp: String, categoryLv2Code: String?,   categoryCode: String)

        fun requestTodayCategoryData( buCode: String?,  ladp: String, dataDate: String?,   categoryCode: String?,   categoryLv2Code: String?)

        fun requestMonthCategoryData( buCode: String?,  ladp: String, dataDate: String?,   categoryCode: String?, categoryLv2Code: String?)

        fun requestYearCategoryData( buCode: String?,  ladp: String, dataDate: String?,   categoryCode: String?,  categoryLv2Code: String?)

        /**
         * Both sort calls take the same three arguments, and isAsc is passed as a string rather
         * than a boolean.
         */
        fun sortByOneCond( body: String?,  sortName: String, isAsc: String?)

        fun sortBySecondCond(body: String?, sortName: String, isAsc: String?)
    }

}
