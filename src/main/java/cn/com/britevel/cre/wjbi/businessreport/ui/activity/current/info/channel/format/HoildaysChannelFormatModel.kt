/*
 * Builds the request for holiday channel format data as an Observable of ChannelBean. Each of the
 * six arguments becomes a form-data RequestBody sent through RetrofitManager.service, and the
 * result is passed through the SchedulerUtils ioToMain transformer before being returned. The
 * presenter subscribes to this Observable and handles both the success and error paths.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.format

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import cn.com.britevel.cre.wjbi.utils.Constant

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class HoildaysChannelFormatModel {
    fun requestChannelFormatData(buCode: String?, ladp: String, dataDate: String?, bizType: String?, singleDayFlag: String?): Observable<ChannelBean> {
        // defer means the request bodies and the service call are created only when a subscriber
        // subscribes, not when this method is called.
        return Observable.defer<ChannelBean> {
            // The first part is always Constant.AUTHLEVEL.hoildayTye; the other five follow in the
            // same order as the method's parameters.
            RetrofitManager.service
                .Channeliztype(RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), Constant.AUTHLEVEL.hoildayTye),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bizType),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), singleDayFlag))
        }
                .compose(SchedulerUtils.ioToMain())
    }
}
