/*
 * Builds area-level business report requests: each method wraps its string arguments as
 * request-body parts of the UrlConstant.FORMDATA media type, hands them in order to the matching
 * call on RetrofitManager.service, and returns that call's Observable composed with
 * SchedulerUtils.ioToMain(). The class holds no state, so methods can be called in any order and
 * each call returns its own stream. Callers get the parsed bean (HomeBean, TodayHomeBean,
 * MonthHomeBean, SortBean, HomeListBean or AllShopBean) by subscribing.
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

class BusinessAreaModel {
    //业务中心实时数据
    fun requestAreaData(buCode: String?, ladp: String, area: String?): Observable<HomeBean> {
        // The service is read from RetrofitManager on every call rather than kept in a field.
        val service = RetrofitManager.service
        // Parts are passed to the service by position, so reordering these would send each value
        // under a different service parameter.
        val fileBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val fileBody1 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val fileBody2 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), area)

        // The bodies are already built here, but the Retrofit Observable sends no request until
        // something subscribes to the returned stream.
        return service.realTimeBuArea(fileBody, fileBody1, fileBody2)
                .compose(SchedulerUtils.ioToMain())
    }

    //业务中心日报数据
    fun requestTodayAreaData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?): Observable<TodayHomeBean> {
        val service = RetrofitManager.service
        // Daily, monthly and yearly requests share the same four-part shape, in the order buCode,
        // ladp, dataDate, areaCode.
        val fileBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val fileBody1 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val fileBody2 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val fileBody3 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode)
        return service.raelTodayBuArea(fileBody, fileBody1, fileBody2, fileBody3)
                .compose(SchedulerUtils.ioToMain())
    }

    //业务中心月度数据
    fun requestMonthAreaData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?): Observable<MonthHomeBean> {
        val service = RetrofitManager.service
        val fileBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val fileBody1 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val fileBody2 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val fileBody3 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode)
        return service.raelMonthBuArea(fileBody, fileBody1, fileBody2, fileBody3)
                .compose(SchedulerUtils.ioToMain())
    }

    //业务中心年度数据
    fun requestYearAreaData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?): Observable<MonthHomeBean> {
        // Yearly data is parsed into the same MonthHomeBean as monthly data; only the service
        // call, raelYearBuArea, differs.
        val service = RetrofitManager.service
        val fileBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val fileBody1 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val fileBody2 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val fileBody3 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode)
        return service.raelYearBuArea(fileBody, fileBody1, fileBody2, fileBody3)
                .compose(SchedulerUtils.ioToMain())
    }

    //排序接口
    fun requestsortByOneCond(body: String?, sortName: String, isAsc: String?): Observable<SortBean> {
        val service = RetrofitManager.service
        // The body argument is sent as a plain string form part next to sortName and isAsc; its
        // contents are whatever the caller puts in it.
        val fileBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), body)
        val fileBody1 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), sortName)
        val fileBody2 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), isAsc)
        return service.sortByOneCond(fileBody, fileBody1, fileBody2)
                .compose(SchedulerUtils.ioToMain())
    }

    //节假日列表
    fun requestHoildaysData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?, categoryCode: String?): Observable<HomeListBean> {
        val service = RetrofitManager.service
        // Six parts go to festivalList by position: buCode, ladp, dataDate, areaCode, shopCode,
        // categoryCode, so this order must match that call.
        val fileBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val fileBody1 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val fileBody2 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val fileBody3 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode)
        val fileBody4 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode)
        val fileBody5 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryCode)
        return service.festivalList(fileBody, fileBody1, fileBody2, fileBody3, fileBody4, fileBody5)
                .compose(SchedulerUtils.ioToMain())
    }

    //查询全国所有新增开业门店
    fun requestNewShop(bizType:String,provCompany:String?,areaCode:String?) : Observable<AllShopBean>{
        // Unlike the other methods, the service is captured outside defer while the bodies are
        // built inside it.
        val service = RetrofitManager.service
        // bizType and ladp elsewhere are declared non-null. The other arguments are nullable and
        // are passed on as given; a null one fails the stream instead of throwing here.
        return Observable.defer<AllShopBean> {
            // Inside defer, all three bodies are rebuilt on each subscription, and none is built
            // until the stream is subscribed.
            val fileBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bizType)
            val fileBody1 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), provCompany)
            val fileBody2 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode)
            // As the lambda's last expression, this service Observable is the one defer subscribes
            // to and passes on to the caller.
            service.allNewShop(fileBody, fileBody1, fileBody2)
        }.compose(SchedulerUtils.ioToMain())
    }

}
