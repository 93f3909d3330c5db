/*
 * Builds the holiday shop data request: each argument is wrapped as a form-data request body and
 * passed to RetrofitManager.service.Shop, giving an Observable of HoildayHomeBean that
 * HoildaysShopPresenter subscribes to.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.shop

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import cn.com.britevel.cre.wjbi.utils.Constant
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class HodildaysShopModel {
    fun requestShopInfoData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?, drType: String?):
            Observable<HoildayHomeBean>{

        // Because of defer, the request bodies and the service call are created only when
        // something subscribes, and again for each new subscription.
        return Observable.defer<HoildayHomeBean> {
            RetrofitManager.service
                .Shop(
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), Constant.AUTHLEVEL.hoildayTye),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), drType)
                )
        }
                .compose(SchedulerUtils.ioToMain())

    }
}
