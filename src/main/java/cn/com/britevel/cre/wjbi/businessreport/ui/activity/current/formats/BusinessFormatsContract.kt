/*
 * Declares the two sides of the business formats screen's view–presenter pair: View receives
 * loaded data, sort results and errors, while Presenter accepts request and sort parameters.
 * Presenter is typed as IPresenter<View>, which binds it to this View interface. The today, month
 * and year requests share one parameter shape. The holidays request adds area, shop and category
 * codes. In every request method ladp is the only non-null parameter.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

/**
 * 契约类
 *
 */
interface BusinessFormatsContract {
    /**
     * Home and today data may arrive null, while month, year, holiday and sort results are
     * declared non-null.
     */
    interface View : IBaseView {

        fun showError(errorMsg: String,errorCode: Int)

        fun showHomeData(issue: HomeBean?)
        /*排序后返回的数据*/
        fun sortByOneCond(issue: SortBean)

        fun sortBySecondCond(issue: SortBean)

        fun showTodayFormatsData(issue: TodayHomeBean?)

        fun showMonthData(issue: MonthHomeBean)

        /**
         * Year data reuses the month bean type.
         */
        fun showYearData(issue: MonthHomeBean)

        fun showHoildaysData(issue: HomeListBean)
    }


    interface Presenter : IPresenter<View> {

        fun requestFormatsData(buCode:String?,ladp : String,bizType:String?)

        /**
         * isAsc is a nullable String rather than a Boolean, and sortName is the only required
         * argument.
         */
        fun sortByOneCond(body:String?,sortName:String,isAsc:String?)

        fun sortBySecondCond(body: String?, sortName: String, isAsc: String?)
        fun requestTodayFormatData(buCode: String?, ladp: String, dataDate: String?, bizType: String?)
        fun requestMonthFormatData(buCode: String?, ladp: String, dataDate: String?, bizType: String?)
        fun requestYearFormatData(buCode: String?, ladp: String, dataDate: String?, bizType: String?)
        fun requestHoildaysData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?,shopCode: String?,categoryCode:String?)
    }
}
