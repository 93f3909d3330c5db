/*
 * Declares the two halves of a view–presenter pair for the store business report screens. The
 * Presenter takes query values such as buCode, ladp, dates, area, business-type and shop codes,
 * and issues requests. The View receives result beans through its show and sort callbacks. The
 * bean types on the View side match what BusinessStoreModel emits, so month and year results both
 * arrive as MonthHomeBean. Presenter gets its view binding from IPresenter<View>.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.store.NewShopBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean

import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessStoreContract {
    interface View : IBaseView {
        fun showError(errorMsg: String, errorCode: Int)

        /**
         * Only showHomeData and showTodayShopData accept a null bean, so implementations of these
         * two must handle a missing payload; every other callback here takes a non-null bean.
         */
        fun showHomeData(issue: HomeBean?)

        /**
         * 显示今日数据
         */
        fun showTodayShopData(issue: TodayHomeBean?)

        /**
         * 显示新店数据
         */
        fun showNewShopData(issue: NewShopBean)

        /**
         * 显示月数据
         */
        fun showMonthData(issue: MonthHomeBean)

        /**
         * Takes MonthHomeBean, the same type as showMonthData, because the year request in
         * BusinessStoreModel also emits MonthHomeBean.
         */
        fun showYearData(issue: MonthHomeBean)

        fun sortByOneCond(issue: SortBean)

        fun sortBySecondCond(issue: SortBean)

        /**
         * 返回节假日指标
         */
        fun showHoildaysData(issue: HomeListBean)
    }

    interface Presenter : IPresenter<View> {
        fun requestBuAreaShopData(buCode: String?, ladp: String, areaCode: String?, shopCode: String?)

        fun requestBuBiztypeShopData(buCode: String?, ladp: String, bizType: String, shopCode: String)

        fun requestTodayShopData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?)

        /**
         * 获取月数据
         */
        fun requestMonthShopData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?)

        /**
         * 获取年数据
         */
        fun requestYearShopData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?)
        fun requestNewShopData(buCode: String?, ladp: String, dataDate: String?, shopCode: String?)

        fun sortByOneCond(body: String?, sortName: String, isAsc: String?)

        fun sortBySecondCond(body: String?, sortName: String, isAsc: String?)

        //请求节假日指标
        fun requestHoildaysData(buCode:String?,ladp:String,dataDate:String?,areaCode:String?,shopCode:String?,categoryCode:String?)
    }
}
