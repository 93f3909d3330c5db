/*
 * Builds the shop-info request by wrapping both arguments as form-data request bodies and passing
 * them to RetrofitManager.service.allNewShopSales. The returned Observable gets the SchedulerUtils
 * transformer before the presenter subscribes to it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopInfoBeans
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessAllNewShopInfoModel {

    fun requestAllData(ladp:String,shopCode:String?) : Observable<AllShopInfoBeans> {

        return RetrofitManager.service.allNewShopSales(
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),ladp),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),shopCode.orEmpty()))
            .compose(SchedulerUtils.ioToMain())
    }
}
