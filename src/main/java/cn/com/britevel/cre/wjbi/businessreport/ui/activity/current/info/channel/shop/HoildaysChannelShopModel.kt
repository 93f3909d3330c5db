/*
 * Builds the channel-shop request from seven form-data parts. It returns an Observable that makes
 * the network call on an IO thread and delivers the ChannelBean on the main thread.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.shop

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import cn.com.britevel.cre.wjbi.utils.Constant

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class HoildaysChannelShopModel {
    fun requestChannelShopData(buCode: String?, ladp: String, dataDate: String?,
                               areaCode: String?, shopCode: String?, singleDayFlag: String?): Observable<ChannelBean> {
        // defer builds the service call only at subscribe time, so nothing is sent until the
        // presenter subscribes, and each subscription makes a new request.
        return Observable.defer<ChannelBean> {
            // Every part uses the same form-data media type. The first part comes from
            // Constant.AUTHLEVEL rather than from the caller, and the rest follow the caller's
            // arguments in their declared order.
            RetrofitManager.service
                .ChannelShop(
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), Constant.AUTHLEVEL.hoildayTye),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), singleDayFlag))
        }
                .compose(SchedulerUtils.ioToMain())
    }
}
