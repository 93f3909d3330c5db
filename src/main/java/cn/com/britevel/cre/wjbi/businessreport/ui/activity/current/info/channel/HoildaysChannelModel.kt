/*
 * Builds the two channel network calls used by the presenter. Each method wraps its arguments as
 * form-data request bodies and passes them to the shared Retrofit service. It then applies the
 * SchedulerUtils.ioToMain transformer, so the presenter only needs to subscribe and handle the
 * result.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.info.channel

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import cn.com.britevel.cre.wjbi.utils.Constant

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

//model层  不需要再接口  与ui、presenter层隔离
class HoildaysChannelModel {
    /**
     * The first part is the fixed value Constant.AUTHLEVEL.hoildayTye, not a caller argument; the
     * remaining parts follow this method's parameter order, which must line up with the order of
     * ChannelBu's parameters.
     */
    fun requestChannelData(buCode: String?, ladp: String, dataDate: String?,singleDayFlag: String?): Observable<ChannelBean> =
             RetrofitManager.service.ChannelBu(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), Constant.AUTHLEVEL.hoildayTye),
                 RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode),
                 RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                 RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate),
                 RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), singleDayFlag)
        ).compose(SchedulerUtils.ioToMain())
    /**
     * Unlike requestChannelData, no fixed first part is sent here; the caller's type goes in as
     * the third part, between dataDate and singleDayFlag.
     */
    fun AllHoildayChannel(ladp: String?, dataDate: String?,type: String?,singleDayFlag: String?): Observable<ChannelBean> =
        RetrofitManager.service.AllHoildayChannel(
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), type),
            RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), singleDayFlag)
        ).compose(SchedulerUtils.ioToMain())

}
