/*
 * Turns each report query's string arguments into form request bodies and sends them through the
 * shared RetrofitManager.service. Every method follows the same path: wrap each argument in a
 * RequestBody typed with UrlConstant.FORMDATA, pass the bodies in a fixed order to one service
 * method, then apply SchedulerUtils.ioToMain() before returning the Observable. The class keeps no
 * state, so its methods can be called in any order and any number of times.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.formats

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessFormatsModel {
    /**
     * 实时数据指标查询 首页
     */
    fun requestFormatsData(buCode: String?, ladp: String, bizType: String?): Observable<HomeBean> {
        // The service is read on every call rather than kept in a field, so each request uses
        // whatever RetrofitManager.service holds at that moment.
        val create = RetrofitManager.service
        // This local val shadows the parameter of the same name, so from here on buCode means the
        // RequestBody, not the String. The same shadowing repeats for every argument in the
        // methods below.
        val buCode = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladp = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val bustyle = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bizType)

        // The bodies are passed by position, so their order must match the parameter order of
        // raelTimeBuBiztype. Swapping ladp and bustyle would send each value as the other's form
        // part.
        return create.raelTimeBuBiztype(buCode, ladp, bustyle)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 本日表现查询
     */
    fun requestTodayFormatData(buCode: String?, ladp: String, dataDate: String?, bizType: String?): Observable<TodayHomeBean> {
        val create = RetrofitManager.service
        val buCode = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladp = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val dataDate = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val bustyle = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bizType)
        // dataDate goes third, between ladp and the business type, to match the parameter order of
        // raelTodayBuBiztype.
        return create.raelTodayBuBiztype(buCode, ladp, dataDate, bustyle)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 本月表现查询
     */
    fun requestMonthFormatData(buCode: String?, ladp: String, dataDate: String?, bizType: String?): Observable<MonthHomeBean> {
        val create = RetrofitManager.service
        val buCode = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladp = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val dataDate = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val bustyle = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bizType)
        return create.raelMonthBuBiztype(buCode, ladp, dataDate, bustyle)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 本年表现查询
     */
    fun requestYearFormatData(buCode: String?, ladp: String, dataDate: String?, bizType: String?): Observable<MonthHomeBean> {
        val create = RetrofitManager.service
        val buCode = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladp = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val dataDate = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val bustyle = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bizType)
        // The year result is read into MonthHomeBean, the same type the month query uses, so any
        // change to that bean affects both queries.
        return create.raelYearBuBiztype(buCode, ladp, dataDate, bustyle)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 升序或降序
     */
    fun requestsortByOneCond(body: String?, sortName: String, isAsc: String?): Observable<SortBean> {
        val create = RetrofitManager.service
        // Unlike the other methods, this one stores the body under a new name, bodyRequest,
        // instead of shadowing body. The sort column and the isAsc flag are sent as plain form
        // strings beside it.
        val bodyRequest = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), body)
        val sortName = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), sortName)
        val isAsc = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), isAsc)
        return create.sortByOneCond(bodyRequest, sortName, isAsc)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * 节日列表查询
     */
    fun requestHoildaysData(buCode: String?, ladp: String, dataDate: String?, areaCode: String?, shopCode: String?, categoryCode: String?): Observable<HomeListBean> {
        val create = RetrofitManager.service
        val buCode = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode)
        val ladp = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp)
        val dataDate = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate)
        val areaCode = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode)
        val shopCode = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode)
        val categoryCode = RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryCode)
        // There are six parts, in this order: bu code, ladp, date, area, shop and category. Adding
        // a filter means changing this call and festivalList together, keeping the same positions
        // in both.
        return create.festivalList(buCode, ladp, dataDate, areaCode, shopCode, categoryCode)
                .compose(SchedulerUtils.ioToMain())
    }


}
