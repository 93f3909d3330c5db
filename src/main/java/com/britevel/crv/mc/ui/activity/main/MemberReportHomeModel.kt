/*
 * Requests country-level member data by sending ladp and monthDate as form-data bodies to the
 * service's country call, and composes the result with SchedulerUtils.ioToMain().
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MemberBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class MemberReportHomeModel {

    fun requestAllData(ladp: String, monthDate: String?): Observable<MemberBean> {
        // There is no defer here, so the request bodies and the service call are built as soon as
        // requestAllData runs, before anything subscribes.
        return RetrofitManager.service.country(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), monthDate)
        ).compose(SchedulerUtils.ioToMain())
    }
}
