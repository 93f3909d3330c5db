/*
 * Builds the member rate request: each of the three parameters is wrapped as a request body typed
 * by UrlConstant.FORMDATA and passed in order to the Retrofit service's activeRate call. The
 * resulting Observable goes through SchedulerUtils.ioToMain() before the caller subscribes.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MemberRateBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class MemberReportRateModel {

    fun requestAllData(ladp: String, monthDate: String?,buCode: String?): Observable<MemberRateBean> {
        return RetrofitManager
                .service
                .activeRate(
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), monthDate),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode))
                .compose(SchedulerUtils.ioToMain())
    }

}
