/*
 * Business-unit report screen contract. Most Presenter requests filter only by buCode, account and
 * an optional dataDate, but requestHoildaysData also takes area, shop and category codes, and
 * requestAllShopData takes a business type and region codes. The View declares a callback for each
 * result bean and an error callback.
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

interface BusinessUnitContract {
    interface View : IBaseView {
        //成功
        fun showHomeData(issue: HomeBean?)
        //失败
        fun showError(errorMsg: String,errorCode:Int)
        fun showTodayBUData(issue: TodayHomeBean?)
        fun showHoildaysData(issue: HomeListBean)
        fun sortByOneCond(issue: SortBean)
        fun showYearData(issue:MonthHomeBean)
        fun showMonthData(issue: MonthHomeBean)
        fun showAllShopData(issue: AllShopBean)
    }

    interface Presenter : IPresenter<View> {
        /**
         * bizType must be non-null, while provCompany and areaCode may be null.
         */
        fun requestAllShopData(bizType: String, provCompany: String?,areaCode:String?)
        fun  requestHomeData(buCode: String?,ladp:String)
        fun  requestTodayBU(buCode: String?,ladp:String,dataDate:String?)
        fun requestHoildaysData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?,  categoryCode: String?)
        fun  requestMonthData(buCode: String?,ladp:String,dataDate:String?)
        fun  requestYearData(buCode: String?,ladp:String,dataDate:String?)
        /**
         * This contract offers only the one-condition sort, and the View's matching callback takes
         * a non-null SortBean.
         */
        fun sortByOneCond(body: String?,sortName:String,isAsc:String?)
    }
}
