/*
 * Builds the all-channel request by wrapping ladp as a single form-data RequestBody, sending it
 * through the shared Retrofit service's channel call, and composing the result with
 * SchedulerUtils.ioToMain.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide.channel.current

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Holds no state, and each call wraps ladp in a new RequestBody, so one instance can serve any
 * number of requests.
 */
class BusinessAllChannelModel {
    /**
     * 请求渠道数据
     */
    fun requestAllData(ladp: String): Observable<ChannelBean> =
            RetrofitManager.service.channel(
                    RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
            )
                    .compose(SchedulerUtils.ioToMain())

}
