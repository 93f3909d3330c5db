/*
 * Builds a deferred request for holiday-format data. The five caller values, preceded by a fixed
 * holiday type from Constant.AUTHLEVEL, are wrapped as form-data parts and sent through the
 * Biztype call of RetrofitManager.service, with the SchedulerUtils.ioToMain transformer applied to
 * the result.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.formats

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import cn.com.britevel.cre.wjbi.utils.Constant

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class HodildaysFormatModel{
    fun requestFormatInfoData(buCode: String?,
                              ladp: String,dataDate : String?,bizType:String?,drType : String?): Observable<HoildayHomeBean> {
            // defer creates the call anew for each subscriber, so nothing is sent until
            // subscription, and each resubscription sends a fresh request.
            return Observable.defer<HoildayHomeBean> {
                RetrofitManager.service
                    .Biztype(
                            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), Constant.AUTHLEVEL.hoildayTye),
                            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),buCode),
                            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),dataDate),
                            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),bizType),
                            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),drType))
            }
                    .compose(SchedulerUtils.ioToMain())
    }
}
