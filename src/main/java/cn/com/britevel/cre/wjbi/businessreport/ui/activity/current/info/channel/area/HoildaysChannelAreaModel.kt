/*
 * Builds the area channel request for the holiday report as a deferred Observable. On each
 * subscription it calls the service's ChannelArea endpoint with six form-data parts: the
 * hoildayTye value from Constant.AUTHLEVEL first, then the five caller arguments in order. The
 * ChannelBean result is delivered on the threads set by SchedulerUtils.ioToMain.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel.area

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import cn.com.britevel.cre.wjbi.utils.Constant
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class  HoildaysChannelAreaModel {
    /**
     * 获取银行渠道-区域渠道
     * @param buCode  事业部编码
     * @param ladp
     * @param dataDate 日期类型
     * @param areaCode 区域编码
     * @param singleDayFlag 单日累计标记
     *
     */
    fun requestChannelAreaData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?,singleDayFlag: String?): Observable<ChannelBean> {
        // defer waits until subscription to build the request bodies and make the call, so each
        // subscriber gets a fresh call.
        return Observable.defer<ChannelBean> {
            RetrofitManager
                .service
                .ChannelArea(
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA),Constant.AUTHLEVEL.hoildayTye),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), singleDayFlag)
                )
        }
                .compose(SchedulerUtils.ioToMain())
    }


}
