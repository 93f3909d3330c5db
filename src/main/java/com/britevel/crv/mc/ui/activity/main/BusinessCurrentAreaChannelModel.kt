/*
 * Wraps area-level channel query parameters as form-data parts and returns the call made through
 * RetrofitManager.service as an Observable of ChannelBean, already composed with
 * SchedulerUtils.ioToMain(), so the presenter only has to subscribe. Each parameter becomes its
 * own RequestBody with the UrlConstant.FORMDATA media type and is passed in the order the service
 * method takes it. The class keeps no state, so one instance can serve any number of calls.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessCurrentAreaChannelModel{

    fun requestData(buCode:String?, ladp:String, areaCode:String?): Observable<ChannelBean> {
        return RetrofitManager.service.todayAreaChannel(
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), buCode),
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), ladp),
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), areaCode))
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Sends the same parts as requestData plus dataDate as a fourth part, to todaysAreaChannel
     * rather than todayAreaChannel.
     */
    fun requestTodayData(buCode:String?, ladp:String, areaCode:String?, dataDate:String?): Observable<ChannelBean> {
        return RetrofitManager.service.todaysAreaChannel(
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), buCode),
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), ladp),
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), areaCode),
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), dataDate))
            .compose(SchedulerUtils.ioToMain())
    }
}
