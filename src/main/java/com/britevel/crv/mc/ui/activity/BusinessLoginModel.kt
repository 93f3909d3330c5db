/*
 * Builds the login and user-info network calls as Observables, each passed through the
 * SchedulerUtils.ioToMain() transformer before it is returned.
 */
package com.britevel.crv.mc.ui.activity

import cn.com.britevel.cre.wjbi.bean.LoadingImgBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.AuthBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import com.alibaba.fastjson.JSON
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessLoginModel {

    /**
     * 登陆接口
     */
    fun Login(ladp: String?, pwd: String?): Observable<LoadingImgBean> {
        val mapLogin = mutableMapOf<String,String>()
        // toString on a null String? yields the text "null", so a missing account or password is
        // sent as that word rather than left out.
        mapLogin["account"] = ladp.toString()
        mapLogin["pwd"] = pwd.toString()
        // fastjson serializes the map, which is sent as a UTF-8 JSON body with the keys account
        // and pwd.
        val requestLogin = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(mapLogin))
        return RetrofitManager.services.Login(requestLogin)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 用户信息
     */
    fun userInfo(ladp: String):  Observable<AuthBean> {
        return RetrofitManager.service.info(ladp)
                .compose(SchedulerUtils.ioToMain())
    }
}
