/*
 * Builds the network calls behind the three summary requests. Each method wraps its string
 * arguments as RequestBody parts with the UrlConstant.FORMDATA media type and calls the matching
 * RetrofitManager.service method. It then applies the SchedulerUtils.ioToMain transformer and
 * returns the Observable for the caller to subscribe to.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.today

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessAllTodayChannelModel {
    /**
     * 请求全国维度下当日汇总数据
     */
    fun requestAllData(ladp: String, dataDate: String?): Observable<ChannelBean> {
        // Only two parts are sent here: ladp, then dataDate, in the order channelTodayAll takes
        // them.
        return RetrofitManager.service
            .channelTodayAll(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
            )
            .compose(SchedulerUtils.ioToMain())

    }

    /**
     * 请求全国维度下当月汇总数据
     */
    fun requestMonthAllData(ladp: String, dataDate: String?, bucode: String): Observable<ChannelBean> {
        // Parts go in the order ladp, bucode, dataDate. They are positional, so swapping two of
        // them would still compile but send each value as the other field.
        return RetrofitManager.service
            .channelMonthAll(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bucode),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
            )
            .compose(SchedulerUtils.ioToMain())

    }

    /**
     * 请求全国维度下当年汇总数据
     */
    fun requestYearAllData(ladp: String, dataDate: String?, bucode: String): Observable<ChannelBean> {
        // Uses the same part order as the monthly request, ladp, bucode, dataDate, sent to
        // channelYearAll.
        return RetrofitManager.service
            .channelYearAll(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bucode),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
            )
            .compose(SchedulerUtils.ioToMain())

    }
}
