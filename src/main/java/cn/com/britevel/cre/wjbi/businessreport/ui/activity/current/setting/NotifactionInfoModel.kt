/*
 * Builds the request for one notice. The id string is sent as the whole request body, with the
 * media type UrlConstant.FORMDATA. SchedulerUtils.ioToMain is then composed onto the resulting
 * stream.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.base.NotifactionInfoBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class NotifactionInfoModel {
    fun requestData(id:String?): Observable<NotifactionInfoBean> {
        // Because of defer, the Retrofit observable and its body are created only on subscription,
        // so each subscriber triggers a fresh request.
        return Observable.defer<NotifactionInfoBean> {
            RetrofitManager.service
                    .NotifactionInfo(RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), id))
        }
                .compose(SchedulerUtils.ioToMain())
    }
}
