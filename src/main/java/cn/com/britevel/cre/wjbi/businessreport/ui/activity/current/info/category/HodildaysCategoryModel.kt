/*
 * Wraps the category-data request as an Observable that is passed through SchedulerUtils.ioToMain
 * before it is returned. When subscribed, it turns each argument and a fixed auth level
 * (Constant.AUTHLEVEL.hoildayTye) into its own form-data part. These parts are passed in order to
 * the service's CategoryV2 call.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.category

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import cn.com.britevel.cre.wjbi.utils.Constant

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class HodildaysCategoryModel {
    fun requestCategoryInfoData(buCode: String?,ladp: String,dataDate:String?, categoryCode: String?, categoryLv2Code: String?, drType: String?):Observable<HoildayHomeBean>{
        // defer waits for a subscriber before building the bodies and calling the service, so each
        // subscription makes a fresh request.
        return Observable.defer<HoildayHomeBean> {
            val authLevel = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), Constant.AUTHLEVEL.hoildayTye)
            val buCode2 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
            val ladp2 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
            val dataDate2 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
            val categoryCode2 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryCode)
            val categoryLv2Code2 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryLv2Code)
            val drType2 = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), drType)
            // Every part has the same RequestBody type, so swapping two arguments here would still
            // compile; the order must match CategoryV2's parameters.
            RetrofitManager.service.CategoryV2(authLevel, buCode2, ladp2, dataDate2, categoryCode2, categoryLv2Code2, drType2)
        }
            .compose(SchedulerUtils.ioToMain())
    }
}
