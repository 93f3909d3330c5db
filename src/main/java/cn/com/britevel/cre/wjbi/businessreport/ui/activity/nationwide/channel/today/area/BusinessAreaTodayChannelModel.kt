/*
 * Builds the daily, monthly and yearly channel requests on RetrofitManager.service. Each argument
 * is wrapped as a RequestBody of media type UrlConstant.FORMDATA, and SchedulerUtils.ioToMain is
 * applied to each returned Observable. A null date or code is sent as an empty part, not left out.
 * The three methods share no state, so they can be called in any order.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today.area

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessAreaTodayChannelModel {
    /**
     * Passes ladp, then dataDate, then buCode to channelToday.
     */
    fun requestAllData(ladp : String, dataDate : String ?, buCode : String ?): Observable<ChannelBean> {
        return RetrofitManager.service
                .channelToday(
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate ?: ""),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode ?: ""))
                        .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The argument order differs from requestAllData: channelMonthAll receives bucode before
     * dataDate. Keep this order matched to the service method, or the date and code go out in each
     * other's places.
     */
    fun requestMonthAllData(ladp : String, dataDate : String ?, bucode : String ?): Observable<ChannelBean> {
        return RetrofitManager.service
                .channelMonthAll(
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp ),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bucode ?: ""),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate ?: ""))
                        .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Same argument order as requestMonthAllData (ladp, bucode, dataDate), but sent to
     * channelYearAll.
     */
    fun requestYearAllData(ladp : String, dataDate : String ?, bucode : String ?): Observable<ChannelBean> {
        return RetrofitManager.service
                .channelYearAll(
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp ),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bucode ?: ""),
                        RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate ?: ""))
                        .compose(SchedulerUtils.ioToMain())
    }

}
