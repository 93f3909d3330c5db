/*
 * Builds the login and logout calls on the shared Retrofit service. Each value is wrapped as a
 * form-data RequestBody, and SchedulerUtils.ioToMain() is applied before the Observable is
 * returned for a presenter to subscribe to.
 */
package com.britevel.crv.mc.ui.activity.main

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import cn.com.britevel.cre.wjbi.manager.SPManager

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessBaseModel {
    fun userLogIn(pageCode: String): Observable<BaseBean> {
        val api = RetrofitManager.service
        // Three parts are sent in this order: the user stored in SPManager, the caller's pageCode
        // and the fixed platform string.
        val apiService = api.userLogIn(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), SPManager.getInstance().user),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), pageCode),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), "Android")
        )
                .compose(SchedulerUtils.ioToMain()) as Observable<BaseBean>
        return apiService

    }

    fun userLogOut(id: String?): Observable<BaseBean> {
        val api = RetrofitManager.service
        // The id is the only part of the logout body.
        val apiService = api.userLogOut(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),id))
                .compose(SchedulerUtils.ioToMain()) as Observable<BaseBean>
        return apiService

    }
}
