/*
 * Builds the request for this screen's data. Both arguments are sent as form-data request bodies
 * to o2oAllInfo, and the returned Observable is composed with SchedulerUtils.ioToMain().
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.nationwide

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessOnlineSalesAllModel {

    fun requestTodayAllData(ladp: String, dataDate: String?): Observable<OnlineSaleaBean> {
        return RetrofitManager.service.o2oAllInfo(
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
                RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate ?: ""
                )
        ).compose(SchedulerUtils.ioToMain())
    }

}
