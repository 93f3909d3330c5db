/*
 * Builds the two shop channel requests through the shared Retrofit service, one without a date and
 * one with dataDate. Each request returns the service's Observable composed with
 * SchedulerUtils.ioToMain().
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 现在的数据Model层
 */
class BusinessCurrentShopChannelModel {
    /**
     * 渠道
     */
    fun requestData(ladp: String, shopCode: String?): Observable<ChannelBean> {
        // Each argument is wrapped as its own RequestBody typed with UrlConstant.FORMDATA and
        // passed in this method's parameter order.
        return RetrofitManager.service.todayShopChannel(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode)
        )
                .compose(SchedulerUtils.ioToMain())
    }
    /**
     * 渠道今天
     */
    fun requestTodayData(ladp: String, shopCode: String?, dataDate: String?): Observable<ChannelBean> {
        // Same as requestData, with dataDate added as a third form part and sent to
        // todaysShopChannels instead.
        return RetrofitManager.service.todaysShopChannels(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        )
                .compose(SchedulerUtils.ioToMain())
    }
}
