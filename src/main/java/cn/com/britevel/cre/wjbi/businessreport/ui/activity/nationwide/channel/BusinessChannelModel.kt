/*
 * Builds the channel-area request by wrapping each argument as a form-data RequestBody, calling
 * channelArea on the shared Retrofit service, and applying SchedulerUtils.ioToMain before
 * returning the Observable.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds no state, and a null bucode becomes an empty string, so channelArea always receives both
 * parts.
 */
class BusinessChannelModel {
    /**
     * 请求渠道数据
     */
    fun requestAllData(ladp: String, bucode: String?): Observable<ChannelBean> =
            RetrofitManager.service.channelArea(
                    RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                    RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bucode ?: "")
            )
                    .compose(SchedulerUtils.ioToMain())

}
