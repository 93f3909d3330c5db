/*
 * Builds and sends the store report network requests. Each method wraps its arguments as form-data
 * RequestBody parts and passes them to the matching endpoint on RetrofitManager.service. It then
 * returns the resulting Observable after composing it with the SchedulerUtils.ioToMain
 * transformer. The class holds no state, so its methods can be called in any order, and each call
 * builds fresh request parts.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.store.NewShopBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessStoreModel {

    //当前营业状况事业部+区域
    fun requestBuAreaShopData(buCode: String?, ladp: String, areaCode: String?, shopCode: String?): Observable<HomeBean> {
        // The service is looked up on every call rather than kept in a field, which keeps this
        // class free of state.
        val service = RetrofitManager.service
        // Every part uses MediaType.parse(UrlConstant.FORMDATA); OkHttp returns null from parse
        // when the string is not a valid media type, and the part is then created with no content
        // type.
        val buCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladpBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        // Only areaCode has a fallback: a null areaCode is sent as an empty-string part, so the
        // endpoint still receives all four fields.
        val areaCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode ?: "")
        val shopCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode)
        // The parts are passed by position, so their order here must stay in step with the
        // parameter order of raelTimeBuAreaShop; swapping two would send each value under the
        // wrong field.
        return service.raelTimeBuAreaShop(buCodeBody, ladpBody, areaCodeBody, shopCodeBody)
                .compose(SchedulerUtils.ioToMain())
    }

    //事业部+业态城市
    fun requestBuBiztypeShopData(buCode: String?, ladp: String, bizType: String, shopCode: String): Observable<HomeBean> {
        val service = RetrofitManager.service
        val buCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladpBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val bizTypeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bizType)
        val shopCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode)
        // Same four-part shape as requestBuAreaShopData, but the third part carries bizType
        // instead of an area code, and every argument except buCode is declared non-null, so no
        // fallback is applied.
        return service.raelTimeBuBiztypeShop(buCodeBody, ladpBody, bizTypeBody, shopCodeBody)
                .compose(SchedulerUtils.ioToMain())
    }

    //当日接口（带数据日期）
    fun requestTodayShopData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?): Observable<TodayHomeBean> {
        val service = RetrofitManager.service
        val buCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladpBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        // dataDate is forwarded unchanged, with no default or format check, so the caller alone
        // decides which day is queried.
        val dataDateBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val areaCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode ?: "")
        val shopCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode)
        return service.raelTodayBuAreaShop(buCodeBody, ladpBody, dataDateBody, areaCodeBody, shopCodeBody)
                .compose(SchedulerUtils.ioToMain())
    }

    //当前月接口(当前营业状况（月）)
    fun requestMonthShopData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?): Observable<MonthHomeBean> {
        val service = RetrofitManager.service
        val buCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladpBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val dataDateBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val areaCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode ?: "")
        val shopCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode)
        // Emits MonthHomeBean; the year request below reuses this bean type and differs only in
        // calling raelYearBuAreaShop.
        return service.raelMonthBuAreaShop(buCodeBody, ladpBody, dataDateBody, areaCodeBody, shopCodeBody)
                .compose(SchedulerUtils.ioToMain())
    }

    //当前年接口（当前营业状况（年））
    fun requestYearShopData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?): Observable<MonthHomeBean> {
        val service = RetrofitManager.service
        val buCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladpBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val dataDateBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val areaCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode ?: "")
        val shopCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode)
        return service.raelYearBuAreaShop(buCodeBody, ladpBody, dataDateBody, areaCodeBody, shopCodeBody)
                .compose(SchedulerUtils.ioToMain())
    }

    //当前新店接口（新店分析）
    fun requestNewShopData(buCode: String?, ladp: String, dataDate: String?, shopCode: String?): Observable<NewShopBean> {
        val service = RetrofitManager.service
        val buCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladpBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val dataDateBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val shopCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode)
        // Sends four parts with no area field, so of the requests here that carry a dataDate, this
        // is the only one that cannot be narrowed by area.
        return service.newShop(buCodeBody, ladpBody, dataDateBody, shopCodeBody)
                .compose(SchedulerUtils.ioToMain())
    }


    /**
     * body, sortName and isAsc are each sent as a form field with no default applied, and the
     * response arrives as SortBean.
     */
    fun requestsortByOneCond(body: String?, sortName: String, isAsc: String?): Observable<SortBean> {
        val service = RetrofitManager.service
        val bodyPart = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), body)
        val sortNameBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), sortName)
        val isAscBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), isAsc)
        return service.sortByOneCond(bodyPart, sortNameBody, isAscBody)
                .compose(SchedulerUtils.ioToMain())
    }

    //节假日指标 数据
    fun requestHoildaysData(buCode:String?,ladp:String,dataDate:String?,areaCode:String?,shopCode:String?,categoryCode:String?):Observable<HomeListBean>{
        val service = RetrofitManager.service
        val buCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladpBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val dataDateBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val areaCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode ?: "")
        val shopCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode)
        val categoryCodeBody = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryCode)
        // Six parts go to festivalList in the order buCode, ladp, dataDate, areaCode, shopCode,
        // categoryCode; as in the other area-based requests, only areaCode falls back to an empty
        // string.
        return service.festivalList(buCodeBody, ladpBody, dataDateBody, areaCodeBody, shopCodeBody,categoryCodeBody)
                .compose(SchedulerUtils.ioToMain())
    }
}
