/*
 * Sends an account and a graphic string as two form parts and returns the resulting LoadingImgBean
 * stream.
 */
package com.britevel.crv.mc.ui.activity

import cn.com.britevel.cre.wjbi.bean.LoadingImgBean
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessSettingModel {


    fun loadImg(ladp: String?, graphic: String?): Observable<LoadingImgBean> {
       // defer builds the request bodies and the service call only on subscription, once for each
       // subscription. Any exception thrown while building them reaches the subscriber as an error
       // and does not escape loadImg.
       return Observable.defer<LoadingImgBean> {
           RetrofitManager.service.addGraphic(
               RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),ladp),
               RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),graphic))
       }
                .compose(SchedulerUtils.ioToMain())

    }

}
