/*
 * Builds the online-sales request. It wraps each of the three values as a form-data request body,
 * sends them through the shared Retrofit service and delivers the result on the main thread.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.company

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessOnlineSalesCompanyModel {

    /**
     * defer holds off building the bodies and calling the service until subscription, so every
     * subscription sends a fresh request.
     */
    fun requestTodayAllData(ladp: String, dataDate: String?, buCode: String?): Observable<OnlineSaleaBean> = Observable.defer<OnlineSaleaBean> { RetrofitManager.service.o2oProvInfo(
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)) }
            .compose(SchedulerUtils.ioToMain())

}
