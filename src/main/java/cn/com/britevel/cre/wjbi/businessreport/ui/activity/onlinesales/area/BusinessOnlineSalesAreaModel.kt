/*
 * Turns the user name, date and area code into form-data parts and calls the o2oAreaInfo service
 * with them. It returns the result Observable with SchedulerUtils.ioToMain composed onto it.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.onlinesales.area

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessOnlineSalesAreaModel {

    fun requestTodayAllData(ladp: String, dataDate: String?, areaCode: String?): Observable<OnlineSaleaBean> {
        val service = RetrofitManager.service
        val username = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        // A null date or area code becomes an empty part, so all three parts are always sent.
        val time = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate ?: "")
        val cityCode = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode ?: "")
        return service.o2oAreaInfo(username, time, cityCode).compose(SchedulerUtils.ioToMain())
    }
}
