/*
 * Builds the network calls behind the nationwide report. Each method wraps its arguments as
 * RequestBody parts with the UrlConstant.FORMDATA media type, passes them to
 * RetrofitManager.service, and returns the resulting Observable after composing
 * SchedulerUtils.ioToMain(). The class holds no state, so calls may be made in any order, and each
 * call yields its own Observable. Nullable arguments are never sent as null: they become
 * empty-string parts, so an omitted value and a blank one produce the same request.
 */
package cn.com.britevel.cre.wjbi.businessreport.ui.activity.nationwide

import cn.com.britevel.cre.wjbi.businessreport.api.UrlConstant
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.net.RetrofitManager
import cn.com.britevel.cre.wjbi.businessreport.net.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class BusinessAllModel {
	/**
	 * 新店数据请求
	 */
	fun requestNewShop(bizType: String, provCompany: String?, areaCode: String?): Observable<AllShopBean> {
		// The three parts are passed by position to allNewShop, so their order must match that
		// method's parameters; swapping bizType and provCompany would send each value in the
		// other's slot. A null areaCode goes out as an empty part.
		return RetrofitManager
				.service
				.allNewShop(
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), bizType),
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), provCompany ?: ""),
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode ?: ""))
				.compose(SchedulerUtils.ioToMain())

	}

	/**
	 * 日累计请求
	 */
	fun requestAllData(ladp: String): Observable<AllBean> {
		// Sends only ladp; unlike the dated variants below, this request has no dataDate part.
		return RetrofitManager
				.service
				.country(RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp))
				.compose(SchedulerUtils.ioToMain())

	}

	fun requestTodayAllData(ladp: String, dataDate: String?): Observable<AllBean> {
		// This is the real-time counterpart of requestAllData. A null dataDate still produces a
		// part, so the request always has two parts.
		return RetrofitManager
				.service
				.todayCountry(
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate ?: "")
				)
				.compose(SchedulerUtils.ioToMain())

	}

	/**
	 *  假期请求
	 */
	fun requestHoildaysData(ladp: String): Observable<HomeListBean> {
		// Single-part holiday request that returns the same HomeListBean type as the filtered
		// overload below.
		return RetrofitManager
				.service
				.Allholiday(RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp))
				.compose(SchedulerUtils.ioToMain())
	}

	fun requestHoildaysData(buCode: String?, ladp: String, dataDate: String?,
	                        areaCode: String?, shopCode: String?, categoryCode: String?): Observable<HomeListBean> {
		// Sends six parts in the fixed order buCode, ladp, dataDate, areaCode, shopCode,
		// categoryCode. For example, passing only ladp with the rest null sends ladp plus five
		// empty parts.
		return RetrofitManager
				.service
				.festivalList(
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), buCode ?: ""),
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate ?: ""),
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), areaCode ?: ""),
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), shopCode ?: ""),
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), categoryCode ?: "")
				)
				.compose(SchedulerUtils.ioToMain())
	}

	/**
	 * 月累计请求
	 */
	fun requestMonthData(ladp: String, dataDate: String?): Observable<AllBean> {
		// Same two-part shape as requestTodayAllData and requestYearData; only the service method
		// called differs.
		return RetrofitManager
				.service
				.Monthcountry(
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate ?: "")
				)
				.compose(SchedulerUtils.ioToMain())
	}

	/**
	 * 年累计请求
	 */
	fun requestYearData(ladp: String, dataDate: String?): Observable<AllBean> {
		return RetrofitManager
				.service
				.Yearcountry(
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), ladp),
						RequestBody.create(MediaType.parse(UrlConstant.FORMDATA), dataDate ?: "")
				)
				.compose(SchedulerUtils.ioToMain())
	}
}
