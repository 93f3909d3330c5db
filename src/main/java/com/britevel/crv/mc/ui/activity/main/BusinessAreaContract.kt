/*
 * Area report screen contract. The Presenter requests area totals, today, holiday, month and year
 * figures, two kinds of sorted list and all-shop data. The View declares a callback for each
 * result bean and an error callback with message and code.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessAreaContract {
    interface View : IBaseView {
        //成功
        fun showHomeData(issue: HomeBean?)
        //失败
        fun showError(errorMsg: String,errorCode:Int)

        /**
         * showHoildaysData and the sort, year, month and all-shop callbacks take non-null beans,
         * unlike showHomeData and showTodayAreaData, so a null response must be handled before
         * calling them.
         */
        fun showHoildaysData(issue: HomeListBean)
        fun showTodayAreaData(issue: TodayHomeBean?)
        fun sortByOneCond(issue: SortBean)
        fun sortBySecondCond(issue: SortBean)
        fun showYearData(issue:MonthHomeBean)
        fun showMonthData(issue: MonthHomeBean)
        fun showAllShopData(issue: AllShopBean)
    }

    interface Presenter : IPresenter<View> {
        fun  requestAreaData(buCode: String?,ladp:String,area:String?)

        /**
         * dataDate comes before areaCode here, while BusinessCurrentAreaChannelContract puts it
         * last; both are String?, so a swapped pair still compiles.
         */
        fun  requestTodayAreaData(buCode: String?,ladp:String,dataDate:String?,areaCode:String?)
        fun requestHoildaysData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?,  categoryCode: String?)
        fun  requestMonthData(buCode: String?,ladp:String,dataDate:String?,areaCode:String?)
        fun  requestYearData(buCode: String?,ladp:String,dataDate:String?,areaCode:String?)
        /**
         * isAsc is a nullable String, not a Boolean, and sortName is the only argument that must
         * be non-null.
         */
        fun sortBySecondCond(body: String?,sortName:String,isAsc:String?)
        fun sortByOneCond(body: String?,sortName:String,isAsc:String?)
        fun requestAllShopData(bizType: String, provCompany: String?,areaCode:String?)
    }
}
