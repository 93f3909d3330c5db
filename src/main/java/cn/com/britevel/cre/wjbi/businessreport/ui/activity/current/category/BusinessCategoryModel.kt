/*
 * Wraps screen query values in form-data request bodies, sends them through the shared Retrofit
 * service, and returns each call as an RxJava Observable of the matching bean. Every method
 * follows the same steps. It fetches RetrofitManager.service, wraps each argument in a RequestBody
 * typed by the UrlConstant.FORMDATA media type, calls one service endpoint, and composes the
 * result with SchedulerUtils.ioToMain(). The class holds no state, so the methods can be called in
 * any order. Each call builds its bodies anew and returns the composed Observable to the caller.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.category

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessCategoryModel {

    /**
     * Parts go to raelTimeBuAreaCategory in the order buCode, ladp, categoryLv2Code, categoryCode,
     * the same order as this method's parameters.
     */
    fun requestCategoryData(buCode: String?, ladp: String, categoryLv2Code: String?, categoryCode: String): Observable<HomeBean> {
        val service = RetrofitManager.service
        val buCode_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladp_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val categoryLv2Code_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryLv2Code)
        val categoryCode_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryCode)
        // The explicit type argument on compose ties the transformer to HomeBean so the result
        // matches the declared return type. Each method below repeats this with its own bean.
        return service.raelTimeBuAreaCategory(buCode_, ladp_, categoryLv2Code_, categoryCode_).compose<HomeBean>(SchedulerUtils.ioToMain())
    }

    /**
     * The today, month and year requests build the same five parts in the same order: buCode,
     * ladp, dataDate, categoryCode, categoryLv2Code. Only the endpoint called and the result type
     * differ between them.
     */
    fun requestTodayCategoryData(buCode: String?, ladp: String, dataDate: String?, categoryCode: String?, categoryLv2Code: String?): Observable<TodayHomeBean> {
        val service = RetrofitManager.service
        val buCode_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladp_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val dataDate_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val categoryCode_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryCode)
        val categoryLv2Code_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryLv2Code)
        return service.raelTodayBuCategoryLV2(buCode_, ladp_, dataDate_, categoryCode_, categoryLv2Code_).compose<TodayHomeBean>(SchedulerUtils.ioToMain())
    }

    fun requestMonthCategoryData(buCode: String?, ladp: String, dataDate: String?, categoryCode: String?, categoryLv2Code: String?): Observable<MonthHomeBean> {
        val service = RetrofitManager.service
        val buCode_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladp_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val dataDate_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val categoryCode_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryCode)
        val categoryLv2Code_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryLv2Code)
        return service.raelMonthBuCategoryLV2(buCode_, ladp_, dataDate_, categoryCode_, categoryLv2Code_).compose<MonthHomeBean>(SchedulerUtils.ioToMain())
    }

    /**
     * Calls raelYearBuCategoryLV2 but yields MonthHomeBean, the same bean as the month request,
     * which matches the View's showYearData parameter.
     */
    fun requestYearCategoryData(buCode: String?, ladp: String, dataDate: String?, categoryCode: String?, categoryLv2Code: String?): Observable<MonthHomeBean> {
        val service = RetrofitManager.service
        val buCode_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladp_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val dataDate_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val categoryCode_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryCode)
        val categoryLv2Code_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryLv2Code)
        return service.raelYearBuCategoryLV2(buCode_, ladp_, dataDate_, categoryCode_, categoryLv2Code_).compose<MonthHomeBean>(SchedulerUtils.ioToMain())
    }

    /**
     * Sends body, sortName and isAsc as three form-data parts to the service's sortByOneCond
     * endpoint and yields a SortBean.
     */
    fun requestsortByOneCond(body: String?, sortName: String, isAsc: String?): Observable<SortBean> {
        val service = RetrofitManager.service
        val body_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), body)
        val sortName_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), sortName)
        val isAsc_ = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), isAsc)
        return service.sortByOneCond(body_, sortName_, isAsc_).compose<SortBean>(SchedulerUtils.ioToMain())
    }
}
