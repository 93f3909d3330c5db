/*
 * Builds the request for area member data: each argument is wrapped as a form-data body of type
 * UrlConstant.FORMDATA and sent through the service's bu call, and the resulting stream is
 * composed with SchedulerUtils.ioToMain().
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MemberBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class MemberReportAreaModel {

    fun requestAllData(ladp: String, monthDate: String?, buCode: String?): Observable<MemberBean> {
        // Because of defer, the request bodies and the service call are created only when
        // something subscribes, not when requestAllData is called.
        return Observable.defer<MemberBean> {
            RetrofitManager.service.bu(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), monthDate),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
            )
        }.compose(SchedulerUtils.ioToMain())
    }
}
