/*
 * Builds the store online-sales request by wrapping each argument as a form-data body, sending
 * them through the shared Retrofit service and handing the resulting Observable to the presenter.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.store

import cn.com.britevel.cre.wjbi.businessreport.api.ApiService
import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessOnlineSalesStoreModel {
    //所有首页数据
    fun requestTodayAllData(ladp: String, dataDate: String?, shopCode:String?): Observable<OnlineSaleaBean> {
        val service: ApiService = RetrofitManager.service
        val ladpBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        // A null date or shop code is sent as an empty body rather than left out, so all three
        // parts are always present in the request.
        val dataDateBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate ?: "")
        val shopCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode ?: "")
        // The call's Observable is passed through SchedulerUtils.ioToMain before it is returned.
        return service.o2oShopInfo(ladpBody,dataDateBody,shopCodeBody).compose(SchedulerUtils.ioToMain())

    }
}
