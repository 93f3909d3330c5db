/*
 * Builds Rx requests for category reports by business unit (real-time, today, month and year), for
 * a one-condition sort and for a festival list. Each method turns every argument into a
 * RequestBody whose media type comes from UrlConstant.FORMDATA. It passes those bodies, in
 * parameter order, to the matching RetrofitManager.service call and composes the result with
 * SchedulerUtils.ioToMain. The class holds no state, so its methods can be called in any order and
 * any number of times.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessDepartmentModel {

    /**
     * Real-time request with no date part, unlike the today, month and year variants below.
     */
    fun requestDepartmentData(
        buCode: String?,
        ladp: String,
        categoryCode: String?
    ): Observable<HomeBean> {
        // Observable.defer puts off building the bodies and calling the service until
        // subscription, so each subscriber gets a fresh call and nothing runs if no one
        // subscribes. The bodies are passed by position, so their order must match the service
        // method's parameters.
        return Observable.defer<HomeBean> { RetrofitManager.service.raelTimeBuCategory(
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (buCode)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (ladp)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (categoryCode)),
        ) }.compose(SchedulerUtils.ioToMain<HomeBean>())
    }

    /**
     * Same as the real-time request, but with dataDate as the third part, between ladp and
     * categoryCode.
     */
    fun requestTodayDeparmentData(
        buCode: String?,
        ladp: String,
        dataDate: String?,
        categoryCode: String?
    ): Observable<TodayHomeBean> {
        return Observable.defer<TodayHomeBean> { RetrofitManager.service.raelTodayBuCategory(
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (buCode)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (ladp)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (dataDate)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (categoryCode)),
        ) }.compose(SchedulerUtils.ioToMain<TodayHomeBean>())
    }

    /**
     * Same four parts as the today request, sent through raelMonthBuCategory and parsed into
     * MonthHomeBean.
     */
    fun requestMonthDeparmentData(
        buCode: String?,
        ladp: String,
        dataDate: String?,
        categoryCode: String?
    ): Observable<MonthHomeBean> {
        return Observable.defer<MonthHomeBean> { RetrofitManager.service.raelMonthBuCategory(
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (buCode)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (ladp)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (dataDate)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (categoryCode)),
        ) }.compose(SchedulerUtils.ioToMain<MonthHomeBean>())
    }


    /**
     * Takes the same four parts as the month request and also parses into MonthHomeBean. Only the
     * service call, raelYearBuCategory, differs.
     */
    fun requestYearDeparmentData(
        buCode: String?,
        ladp: String,
        dataDate: String?,
        categoryCode: String?
    ): Observable<MonthHomeBean> {
        return Observable.defer<MonthHomeBean> { RetrofitManager.service.raelYearBuCategory(
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (buCode)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (ladp)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (dataDate)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (categoryCode)),
        ) }.compose(SchedulerUtils.ioToMain<MonthHomeBean>())
    }


    /**
     * This method does not use defer, so service.sortByOneCond is called and its three bodies are
     * built when this method runs, not at subscription.
     */
    fun requestsortByOneCond(
        body: String?,
        sortName: String,
        isAsc: String?,
    ): Observable<SortBean> {
        return RetrofitManager.service.sortByOneCond(
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (body)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (sortName)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (isAsc)),
        ).compose(SchedulerUtils.ioToMain<SortBean>())
    }

    /**
     * Festival list request with six parts; areaCode and shopCode go between dataDate and
     * categoryCode, each as its own body in this order.
     */
    fun requestHoildaysData(
        buCode: String?,
        ladp: String,
        dataDate: String?,
        areaCode: String?,
        shopCode: String?,
        categoryCode: String?,
    ): Observable<HomeListBean> {
        return Observable.defer<HomeListBean> { RetrofitManager.service.festivalList(
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (buCode)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (ladp)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (dataDate)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (areaCode)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (shopCode)),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), (categoryCode)),
        ) }.compose(SchedulerUtils.ioToMain<HomeListBean>())
    }
}
