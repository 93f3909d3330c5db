/*
 * Category report screen contract. The Presenter requests category totals, today, holiday, month
 * and year figures and two kinds of sort, each filtered by a nullable categoryCode except the
 * holiday and sort calls. The View declares one callback for each result bean and an error
 * callback.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import n.com.crc.cre.wjbi.businessreport.ui.base.IBaseView
import n.com.crc.cre.wjbi.businessreport.ui.base.IPresenter

interface BusinessDepartmentContract {
    interface View : IBaseView {
        //成功
        fun showHomeData(issue: HomeBean?)
        //失败
        fun showError(errorMsg: String,errorCode:Int)

        /**
         * showHoildaysData and the sort, year and month callbacks take non-null beans, while
         * showHomeData and showTodayDeparmentData accept null.
         */
        fun showHoildaysData(issue: HomeListBean)
        fun showTodayDeparmentData(issue: TodayHomeBean?)
        fun sortByOneCond(issue: SortBean)
        fun sortBySecondCond(issue: SortBean)
        fun showYearData(issue:MonthHomeBean)
        fun showMonthData(issue: MonthHomeBean)
    }

    interface Presenter : IPresenter<View> {
        fun  requestDepartmentData(buCode: String?,ladp:String,categoryCode:String?)

        /**
         * dataDate comes before categoryCode. requestHoildaysData below instead takes nullable
         * area, shop and category codes together.
         */
        fun  requestTodayDeparmentData(buCode: String?,ladp:String,dataDate:String?,categoryCode:String?)
        fun requestHoildaysData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?, categoryCode: String?)
        fun  requestMonthDeparmentData(buCode: String?,ladp:String,dataDate:String?,categoryCode:String?)
        fun  requestYearDeparmentData(buCode: String?,ladp:String,dataDate:String?,categoryCode:String?)
        fun sortBySecondCond(body: String?,sortName:String,isAsc:String?)
        fun sortByOneCond(body: String?,sortName:String,isAsc:String?)
    }
}
