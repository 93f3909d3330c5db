/*
 * Supplies the notification list as an Observable from the service's NotifactionList call.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.setting

import cn.com.britevel.cre.wjbi.businessreport.bean.base.NotifactionListBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

class NotifactionListModel {

    fun requestData(): Observable<NotifactionListBean> {
        // The stream passes through SchedulerUtils.ioToMain() by compose before any caller
        // subscribes to it.
        return RetrofitManager.service.NotifactionList()
                .compose(SchedulerUtils.ioToMain())
    }
}
