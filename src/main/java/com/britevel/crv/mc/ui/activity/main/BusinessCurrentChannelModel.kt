/*
 * Builds form-data bodies for the unit-level channel queries, which take no area or bizType
 * argument. It returns the RetrofitManager.service calls as ChannelBean Observables composed with
 * SchedulerUtils.ioToMain(). requestData sends buCode and ladp to todayChannel; requestTodayData
 * adds dataDate and calls todaysShopChannel.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessCurrentChannelModel{

    fun requestData(buCode:String?,ladp:String): Observable<ChannelBean> {
        return RetrofitManager.service.todayChannel(
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), buCode),
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), ladp))
            .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The parts are passed by position, so buCode, ladp and dataDate must stay in this order to
     * match todaysShopChannel's parameters.
     */
    fun requestTodayData(buCode:String?,ladp:String,dataDate:String?): Observable<ChannelBean> {
        return RetrofitManager.service.todaysShopChannel(
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), buCode),
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), ladp),
            RequestBody.create(
                MediaType.parse(UrlConstant.FORMDATA), dataDate))
            .compose(SchedulerUtils.ioToMain())
    }
}
