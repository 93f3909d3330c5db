/*
 * Builds the network requests for business-unit figures, new shops, festival lists and sorting.
 * Each method wraps every string argument in a RequestBody with the UrlConstant.FORMDATA media
 * type and passes them, in argument order, to one endpoint of the shared RetrofitManager.service.
 * The resulting Observable goes through the SchedulerUtils.ioToMain() transformer before the
 * caller gets it, so callers only subscribe and handle the parsed bean. The class keeps no fields,
 * so its methods need no set-up and can be called in any order.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Each call to a method asks the service for a new Observable, and nothing is cached here, so two
 * calls give two independent streams.
 */
class BusinessUnitModel {

    /**
     * 请求新店列表
     */
    fun requestNewShop(bizType: String, provCompany: String?, areaCode: String?): Observable<AllShopBean> {

        // defer waits until subscription to build the request bodies and call allNewShop, and it
        // does this again for each subscriber, so a resubscription gets a freshly built call. The
        // other methods call the service as soon as they are invoked.
        return Observable.defer<AllShopBean> {
            // The three parts go out in the order bizType, provCompany, areaCode, so this order
            // must match allNewShop's parameters.
            RetrofitManager.service
                .allNewShop(
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bizType),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), provCompany),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode)
                )
        }.compose(SchedulerUtils.ioToMain())
    }

    /**
     * [requestHomeData] 请求首页数据
     */
    fun requestHomeData(buCode: String?, ladp: String): Observable<HomeBean> {
        // Unlike requestNewShop, service.homeData is called as soon as this method runs, and the
        // Observable it returns is then passed through the transformer.
        return RetrofitManager.service
                .homeData(
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
                ).compose(SchedulerUtils.ioToMain())
    }

    /**
     * [requestTodayBU] 日
     */
    fun requestTodayBU(buCode: String?, ladp: String,dataDate: String?): Observable<TodayHomeBean> {
        // The day, month and year methods take the same three arguments and build the same three
        // parts. Only the service method and the result type differ.
        return RetrofitManager.service
            .raelTodayBu(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
            ).compose(SchedulerUtils.ioToMain())
    }

    /**
     * [requestMonthBU] 月
     */
    fun requestMonthBU(buCode: String?, ladp: String,dataDate: String?): Observable<MonthHomeBean> {
        // Same request shape as the day and year methods, sent to raelMonthBu.
        return RetrofitManager.service
            .raelMonthBu(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
            ).compose(SchedulerUtils.ioToMain())
    }

    /**
     * [requestYearBU] 年
     */
    fun requestYearBU(buCode: String?, ladp: String,dataDate: String?): Observable<MonthHomeBean> {
        // Year results are parsed into MonthHomeBean, the same type the monthly request returns,
        // so one bean layout serves both.
        return RetrofitManager.service
            .raelYearBu(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
            ).compose(SchedulerUtils.ioToMain())
    }

    /**
     * [requestHoildaysData] 请求节日列表
     */
    fun requestHoildaysData(buCode: String?,
                            ladp: String,
                            dataDate: String?,
                            areaCode: String?,
                            shopCode: String?,
                            categoryCode:String?): Observable<HomeListBean> {
        // Six form-data parts are built in the parameter order, with categoryCode last. The
        // endpoint's parameter order must follow this.
        return RetrofitManager.service
                .festivalList(
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode),
                    RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryCode)
                ).compose(SchedulerUtils.ioToMain())
    }

    /**
     * [requestsortByOneCond] 排序
     */
    fun requestsortByOneCond(body: String?, sortName: String, isAsc: String?): Observable<SortBean> {
        // body is sent as one text form-data part, like sortName. isAsc also goes out as text, so
        // whatever string the caller gives is passed on unchanged.
        return RetrofitManager.service
                .sortByOneCond(
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), body),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), sortName),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), isAsc)
                ).compose(SchedulerUtils.ioToMain())
    }

}
