/*
 * Builds the two holiday-report requests. Each argument is wrapped as its own RequestBody with the
 * form-data media type from UrlConstant and passed to a RetrofitManager.service endpoint. The
 * resulting Observable of HoildayHomeBean is composed with SchedulerUtils.ioToMain() and returned
 * for the caller to subscribe to.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class HodildaysInfoModel {
    // Holiday data for a single business unit, sent as form-data parts
    fun requestBuInfoData(type: String?, buCode: String?, ladp: String, dataDate: String?, singleDayFlag:String?): Observable<HoildayHomeBean> {

        // The five parts are passed by position in the order type, buCode, ladp, dataDate,
        // singleDayFlag, so this order must match the parameter order of festivalHome.
        return RetrofitManager.service.festivalHome(
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), type),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), singleDayFlag)
        ).compose(SchedulerUtils.ioToMain())
    }
    // Holiday data across all business units, sent as form-data parts
    fun requestAllInfoData(ldap:String?,dataDate:String?,type: String, singleDayFlag:String?): Observable<HoildayHomeBean> {

        // No buCode is sent here, and the parts are ordered ldap, dataDate, type, singleDayFlag to
        // match AllHoildayDetail's positional parameters.
        return RetrofitManager.service.AllHoildayDetail(
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ldap),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), type),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), singleDayFlag)
        ).compose(SchedulerUtils.ioToMain())
    }


}
