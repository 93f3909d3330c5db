/*
 * Builds the holiday area request as seven form-data parts and wraps the service call in a
 * deferred Observable of HoildayHomeBean, with the SchedulerUtils.ioToMain transformer applied.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.area

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import cn.com.britevel.cre.wjbi.utils.Constant

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class HodildaysAreaModel {
    fun requestAreaInfoData(
        buCode: String?,
        ladp: String,
        dataDate: String?,
        areaCode: String?,
        drType: String?,
        bizType: String?
    ): Observable<HoildayHomeBean> {
        // The call to defer runs the service call only on subscription, once per subscriber. Any
        // exception raised while building the parts reaches the subscriber's error path instead of
        // the caller.
        return Observable.defer<HoildayHomeBean> {
            // Parts are passed by position, so this order must match the order of Area's
            // parameters: the fixed Constant.AUTHLEVEL.hoildayTye value first, then the six
            // arguments in signature order.
            RetrofitManager.service.Area(RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), Constant.AUTHLEVEL.hoildayTye)
            , RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
            , RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
            , RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
            , RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode)
            , RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), drType)
            , RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bizType))
        }
            .compose(SchedulerUtils.ioToMain())
    }
}
