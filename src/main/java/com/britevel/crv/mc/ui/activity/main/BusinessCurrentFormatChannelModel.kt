/*
 * Builds form-data bodies for the channel queries that take a bizType and returns the
 * RetrofitManager.service calls as ChannelBean Observables composed with
 * SchedulerUtils.ioToMain(). Every argument becomes a separate RequestBody of type
 * UrlConstant.FORMDATA. requestData calls todayBiztypeChannel with buCode, ladp and bizType;
 * requestTodayData appends dataDate and calls todaysFormatChannel.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessCurrentFormatChannelModel{

    /**
     * bizType goes third, after buCode and ladp, because the parts are matched to
     * todayBiztypeChannel by position.
     */
    fun requestData(buCode:String?, ladp:String, bizType:String?): Observable<ChannelBean> {
        return RetrofitManager.service.todayBiztypeChannel(
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), buCode),
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), ladp),
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), bizType))
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * dataDate goes last, after bizType, because the parts are matched to todaysFormatChannel by
     * position.
     */
    fun requestTodayData(buCode:String?, ladp:String, bizType:String?, dataDate:String?): Observable<ChannelBean> {
        return RetrofitManager.service.todaysFormatChannel(
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), buCode),
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), ladp),
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), bizType),
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), dataDate))
            .compose(SchedulerUtils.ioToMain())
    }
}
