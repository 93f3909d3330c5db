/*
 * Wraps the category request in a deferred Observable. Each subscription builds six form-data
 * parts: the first is the fixed holiday type from Constant.AUTHLEVEL, and the rest are the
 * caller's five arguments in order. It sends them through RetrofitManager.service.Category and
 * switches threads with SchedulerUtils.ioToMain.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.deparment

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import cn.com.britevel.cre.wjbi.utils.Constant

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class HodildaysCategoryModel{
    // 根据经营单位获取机构列表信息
    fun requestCategoryInfoData(buCode:String?,ladp:String,dataDate:String?,categoryCode:String?,drType:String?):Observable<HoildayHomeBean> {
        // defer waits until subscription to build the request bodies and make the service call.
        // Nothing is sent when this method returns, and each new subscriber triggers a fresh call.
        return Observable.defer<HoildayHomeBean> {
            RetrofitManager.service.Category(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), Constant.AUTHLEVEL.hoildayTye),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),buCode),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),ladp),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),dataDate),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),categoryCode),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),drType))
        }
                .compose(SchedulerUtils.ioToMain())
    }

}
