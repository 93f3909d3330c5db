/*
 * Declares the Retrofit contract the report screens use to reach the backend: each method maps to
 * one relative HTTP path and returns an RxJava Observable of a decoded bean. Nearly every call is
 * a multipart POST whose form fields are RequestBody parts, so callers wrap each string (ldap,
 * buCode, areaCode, shopCode, category codes, dates, flags) in a RequestBody before calling. Calls
 * are grouped by scope (nationwide, real-time, day, month, year, festival, new shop, o2o), and
 * within a group the path grows deeper as more filter codes are added, from bu to area to shop or
 * category to lv2. Nothing is sent until the returned Observable is subscribed; the decoded bean,
 * or an HTTP or network error, arrives through its callbacks.
 */
package cn.com.britevel.cre.wjbi.businessreport.api

import cn.com.britevel.cre.wjbi.bean.LoadingImgBean
import cn.com.britevel.cre.wjbi.businessreport.bean.base.BaseBean
import cn.com.britevel.cre.wjbi.businessreport.bean.base.NotifactionInfoBean
import cn.com.britevel.cre.wjbi.businessreport.bean.base.NotifactionListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.AuthBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.HomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.current.SortBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.ChannelBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HoildayHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.hoilday.HomeListBean
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MemberBean
import cn.com.britevel.cre.wjbi.businessreport.bean.member.MemberRateBean
import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopBean
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.AllShopInfoBeans
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.SearchBean
import cn.com.britevel.cre.wjbi.businessreport.bean.onlinesales.OnlineSaleaBean
import cn.com.britevel.cre.wjbi.businessreport.bean.store.NewShopBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.TodayHomeBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

    /**
     * Sends ldap as a URL query parameter on a GET. authSearch below reaches the same api/auth
     * path as a multipart POST with an ldap part, and both calls decode the reply as AuthBean.
     */
    @GET("api/auth?")
    fun info(@Query("ldap") id: String): Observable<AuthBean>
    //获取闪屏照片
    @POST("api/login")
    @Headers("Content-Type: application/json")
    fun Login(@Body body: RequestBody): Observable<LoadingImgBean>
    //当前数据-获取权限
    @Multipart
    @POST("api/auth")
    fun authSearch(@Part("ldap") ldap: RequestBody): Observable<AuthBean>

    /**
     * Uses a part named ldapLogin rather than the ldap name most calls send. Its reply decodes
     * into LoadingImgBean, the same type Login returns.
     */
    @Multipart
    @POST("api/addGraphic")
    fun addGraphic(
            @Part("ldapLogin") ldapLogin: RequestBody,
            @Part("graphic") graphic : RequestBody
    ): Observable<LoadingImgBean>



    //全国概览-列表
    @Multipart
    @POST("api/country/bu")
    fun country(@Part("ldap") ldap: RequestBody): Observable<AllBean>

    //全国概览-总计
    @Multipart
    @POST("api/country/day/bu")
    fun todayCountry(
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody
    ): Observable<AllBean>

    //全国概览-月度
    @Multipart
    @POST("api/country/month/bu")
    fun Monthcountry(
            @Part("ldap") ldap: RequestBody,
            @Part("monthDate") monthDate: RequestBody
    ): Observable<AllBean>

    //全国概览-年度
    @Multipart
    @POST("api/country/year/bu")
    fun Yearcountry(
            @Part("ldap") ldap: RequestBody,
            @Part("yearDate") monthDate: RequestBody
    ): Observable<AllBean>

    /**
     * Unqualified ChannelBean in this interface means the imported hoilday.ChannelBean, so
     * nationwide and current channel calls spell out their package. This call and channelArea hit
     * the same path and differ only in whether a buCode part is present.
     */
    @Multipart
    @POST("api/country/channel")
    fun channel(
            @Part("ldap") ldap: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean>

    /**
     * Same endpoint as channel, with a buCode part added. The server sees an extra form field, not
     * a different URL, so both must keep the nationwide ChannelBean return type.
     */
    @Multipart
    @POST("api/country/channel")
    fun channelArea(
            @Part("ldap") ldap: RequestBody,
            @Part("buCode") buCode: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean>

    //全国概览-渠道-总计
    @Multipart
    @POST("api/country/day/channel")
    fun channelTodayAll(
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean>

    //全国概览-渠道-月度
    @Multipart
    @POST("api/country/month/channel")
    fun channelMonthAll(
            @Part("ldap") ldap: RequestBody,
            @Part("buCode") buCode: RequestBody,
            @Part("monthDate") dataDate: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean>

    //全国概览-渠道-年度
    @Multipart
    @POST("api/country/year/channel")
    fun channelYearAll(
            @Part("ldap") ldap: RequestBody,
            @Part("buCode") buCode: RequestBody,
            @Part("yearDate") dataDate: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean>

    //全国概览-渠道-当天
    @Multipart
    @POST("api/country/day/channel")
    fun channelToday(
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("buCode") buCode: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ChannelBean>


    //全国概览-全国-会员-仅月度
    @Multipart
    @POST("api/vip/country")
    fun country(
            @Part("ldap") ldap: RequestBody,
            @Part("monthDate") monthDate: RequestBody
    ): Observable<MemberBean>

    //全国概览-部门-会员
    @Multipart
    @POST("api/vip/bu")
    fun bu(
            @Part("ldap") ldap: RequestBody,
            @Part("monthDate") monthDate: RequestBody,
            @Part("buCode") buCode: RequestBody
    ): Observable<MemberBean>

    //全国概览-会员-活跃占比 仅月度
    @Multipart
    @POST("api/vip/activeRate")
    fun activeRate(
            @Part("ldap") ldap: RequestBody,
            @Part("monthDate") monthDate: RequestBody,
            @Part("buCode") buCode: RequestBody
    ): Observable<MemberRateBean>


    // /api/real-time/bu 即时数据-事业部-全部
    @Multipart
    @POST("api/real-time/bu")
    fun homeData(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody
    ): Observable<HomeBean>

    // /api/real-time/bu/biztype 即时数据-事业部-指定业态
    @Multipart
    @POST("api/real-time/bu/biztype")
    fun raelTimeBuBiztype(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("bizType") bizType: RequestBody
    ): Observable<HomeBean>

    // /api/real-time/bu/channel 即时数据-事业部-渠道-全部
    @Multipart
    @POST("api/real-time/bu/channel")
    fun todayChannel(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean>

    //即时数据-事业部-指定品类
    @Multipart
    @POST("api/real-time/bu/category")
    fun raelTimeBuCategory(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("categoryCode") categoryCode: RequestBody
    ): Observable<HomeBean>

    // /api/real-time/bu/channel/biztype 即时数据-事业部-渠道-指定业态
    @Multipart
    @POST("api/real-time/bu/channel/biztype")
    fun todayBiztypeChannel(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("bizType") bizType: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean>

    // /api/real-time/bu/area 今日数据-即时数据-事业部-指定地区
    @Multipart
    @POST("api/real-time/bu/area")
    fun realTimeBuArea(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("areaCode") areaCode: RequestBody
    ): Observable<HomeBean>

    // /api/real-time/bu/area/shop 即时数据-事业部-指定门店
    @Multipart
    @POST("api/real-time/bu/area/shop")
    fun raelTimeBuAreaShop(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("areaCode") areaCode: RequestBody,
            @Part("shopCode") shopCode: RequestBody
    ): Observable<HomeBean>

    /**
     * Despite the name, this call sends no areaCode. It posts to the category/lv2 path, and the
     * categoryLv2Code and categoryCode pair picks the lv2 category inside the given buCode. Parts
     * go out in parameter order.
     */
    @Multipart
    @POST("api/real-time/bu/category/lv2")
    fun raelTimeBuAreaCategory(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("categoryLv2Code") categoryLv2Code: RequestBody,
            @Part("categoryCode") categoryCode: RequestBody
    ): Observable<HomeBean>

    /**
     * Real-time channel figures for one area. It decodes into the current-package ChannelBean,
     * like the other real-time and day channel calls, not the festival one.
     */
    @Multipart
    @POST("api/real-time/bu/channel/area")
    fun todayAreaChannel(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("areaCode") areaCode: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean>

    /**
     * Sends only ldap and shopCode, with no buCode or areaCode. The shop code alone scopes this
     * real-time channel request.
     */
    @Multipart
    @POST("api/real-time/bu/channel/area/shop")
    fun todayShopChannel(
            @Part("ldap") ldap: RequestBody,
            @Part("shopCode") shopCode: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean>


    //月-事业部
    @Multipart
    @POST("api/month/bu")
    fun raelMonthBu(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("monthDate") bizType: RequestBody
    ): Observable<MonthHomeBean>

    /**
     * The third argument is named bizType, but it goes out as the monthDate part, so callers must
     * pass a month value there. Each month call keeps buCode, ldap, monthDate first and then
     * appends filter codes.
     */
    @Multipart
    @POST("api/month/bu/area")
    fun raelMonthBuArea(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("monthDate") bizType: RequestBody,
            @Part("areaCode") areaCode: RequestBody
    ): Observable<MonthHomeBean>

    /**
     * The shop-level month call still needs areaCode alongside shopCode, so a caller drilling into
     * a shop must keep the area it came from.
     */
    @Multipart
    @POST("api/month/bu/area/shop")
    fun raelMonthBuAreaShop(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("monthDate") bizType: RequestBody,
            @Part("areaCode") areaCode: RequestBody,
            @Part("shopCode") shopCode: RequestBody
    ): Observable<MonthHomeBean>

    //月-指定业态
    @Multipart
    @POST("api/month/bu/biztype")
    fun raelMonthBuBiztype(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("monthDate") dataDate: RequestBody,
            @Part("bizType") bizType: RequestBody
    ): Observable<MonthHomeBean>

    //月-指定品类
    @Multipart
    @POST("api/month/bu/category")
    fun raelMonthBuCategory(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("monthDate") bizType: RequestBody,
            @Part("categoryCode") categoryCode: RequestBody
    ): Observable<MonthHomeBean>

    //月-指定二级品类
    @Multipart
    @POST("api/month/bu/category/lv2")
    fun raelMonthBuCategoryLV2(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("monthDate") bizType: RequestBody,
            @Part("categoryCode") categoryCode: RequestBody,
            @Part("categoryLv2Code") categoryLv2Code: RequestBody
    ): Observable<MonthHomeBean>

    //今日数据-事业部-地区
    @Multipart
    @POST("api/day/bu")
    fun raelTodayBu(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") bizType: RequestBody
    ): Observable<TodayHomeBean>

    //今日数据-事业部-指定地区
    @Multipart
    @POST("api/day/bu/area")
    fun raelTodayBuArea(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") bizType: RequestBody,
            @Part("areaCode") areaCode: RequestBody
    ): Observable<TodayHomeBean>

    //今日数据-事业部-具体门店
    @Multipart
    @POST("api/day/bu/area/shop")
    fun raelTodayBuAreaShop(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") bizType: RequestBody,
            @Part("areaCode") areaCode: RequestBody,
            @Part("shopCode") shopCode: RequestBody
    ): Observable<TodayHomeBean>

    //今日数据-事业部-指定品类
    @Multipart
    @POST("api/day/bu/category")
    fun raelTodayBuCategory(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") bizType: RequestBody,
            @Part("categoryCode") categoryCode: RequestBody
    ): Observable<TodayHomeBean>

    //今日数据-事业部-指定二级品类
    @Multipart
    @POST("api/day/bu/category/lv2")
    fun raelTodayBuCategoryLV2(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") bizType: RequestBody,
            @Part("categoryCode") categoryCode: RequestBody,
            @Part("categoryLv2Code") categoryLv2Code: RequestBody
    ): Observable<TodayHomeBean>

    //今日数据-事业部-指定业态
    @Multipart
    @POST("api/day/bu/biztype")
    fun raelTodayBuBiztype(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("bizType") bizType: RequestBody
    ): Observable<TodayHomeBean>

//    ===========年雷达============
    @Multipart
    @POST("api/year/bu")
    fun raelYearBu(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("yearDate") bizType: RequestBody
    ): Observable<MonthHomeBean>

    /**
     * Year calls mirror the month calls with a yearDate part instead of monthDate. They decode
     * into MonthHomeBean, so month and year screens can share parsing and display code.
     */
    @Multipart
    @POST("api/year/bu/area")
    fun raelYearBuArea(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("yearDate") bizType: RequestBody,
            @Part("areaCode") areaCode: RequestBody
    ): Observable<MonthHomeBean>

    /**
     * The year shop scope needs buCode, areaCode and shopCode together, passed in that order after
     * yearDate.
     */
    @Multipart
    @POST("api/year/bu/area/shop")
    fun raelYearBuAreaShop(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("yearDate") bizType: RequestBody,
            @Part("areaCode") areaCode: RequestBody,
            @Part("shopCode") shopCode: RequestBody
    ): Observable<MonthHomeBean>

    //年-指定业态
    @Multipart
    @POST("api/year/bu/biztype")
    fun raelYearBuBiztype(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("yearDate") dataDate: RequestBody,
            @Part("bizType") bizType: RequestBody
    ): Observable<MonthHomeBean>

    //年-指定品类
    @Multipart
    @POST("api/year/bu/category")
    fun raelYearBuCategory(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("yearDate") bizType: RequestBody,
            @Part("categoryCode") categoryCode: RequestBody
    ): Observable<MonthHomeBean>

    //年-指定二级品类
    @Multipart
    @POST("api/year/bu/category/lv2")
    fun raelYearBuCategoryLV2(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("yearDate") bizType: RequestBody,
            @Part("categoryCode") categoryCode: RequestBody,
            @Part("categoryLv2Code") categoryLv2Code: RequestBody
    ): Observable<MonthHomeBean>
    //===========年雷达============

//    ===========重要节点============
    @Multipart
    @POST("api/festival/main")
    fun festivalList(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("areaCode") areaCode: RequestBody,
            @Part("shopCode") shopCode: RequestBody,
            @Part("categoryCode") categoryCode: RequestBody
    ): Observable<HomeListBean>

    /**
     * Festival home data. Every festival detail and salesChannel call in this group carries type
     * and singleDayFlag parts, which festivalList does not send. The flag value is passed through
     * as a RequestBody, so its format is set by the caller.
     */
    @Multipart
    @POST("api/festival/bu")
    fun festivalHome(
            @Part("type") type: RequestBody,
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("singleDayFlag") singleDayFlag: RequestBody
    ): Observable<HoildayHomeBean>

    //获取渠道
    @Multipart
    @POST("api/festival/salesChannel/bu")
    fun ChannelBu(
            @Part("type") type: RequestBody,
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("singleDayFlag") singleDayFlag: RequestBody
    ): Observable<ChannelBean>

    /**
     * Kotlin names are case-sensitive, so this is a separate method from channelArea. It posts to
     * the festival salesChannel area path and returns the hoilday ChannelBean, not the nationwide
     * type.
     */
    @Multipart
    @POST("api/festival/salesChannel/bu/area")
    fun ChannelArea(
            @Part("type") type: RequestBody,
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("areaCode") areaCode: RequestBody,
            @Part("singleDayFlag") singleDayFlag: RequestBody
    ): Observable<ChannelBean>

    /**
     * Festival channel figures filtered by bizType. The part order here is type, buCode, ldap,
     * dataDate, bizType, then singleDayFlag.
     */
    @Multipart
    @POST("api/festival/salesChannel/bu/biztype")
    fun Channeliztype(
            @Part("type") type: RequestBody,
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("bizType") bizType: RequestBody,
            @Part("singleDayFlag") singleDayFlag: RequestBody
    ): Observable<ChannelBean>

    /**
     * Shop-level festival channel call. Like the other shop scopes it needs both areaCode and
     * shopCode.
     */
    @Multipart
    @POST("api/festival/salesChannel/bu/area/shop")
    fun ChannelShop(
            @Part("type") type: RequestBody,
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("areaCode") areaCode: RequestBody,
            @Part("shopCode") shopCode: RequestBody,
            @Part("singleDayFlag") singleDayFlag: RequestBody
    ): Observable<ChannelBean>

    //重要节点--指定地区
    @Multipart
    @POST("api/festival/bu/area")
    fun Area(
            @Part("type") type: RequestBody,
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("areaCode") areaCode: RequestBody,
            @Part("singleDayFlag") singleDayFlag: RequestBody,
            @Part("bizType") bizType: RequestBody
    ): Observable<HoildayHomeBean>

    //重要节点--指定门店
    @Multipart
    @POST("api/festival/bu/area/shop")
    fun Shop(
            @Part("type") type: RequestBody,
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("areaCode") areaCode: RequestBody,
            @Part("shopCode") shopCode: RequestBody,
            @Part("singleDayFlag") singleDayFlag: RequestBody
    ): Observable<HoildayHomeBean>

    //重要节点--指定业态
    @Multipart
    @POST("api/festival/bu/biztype")
    fun Biztype(
            @Part("type") type: RequestBody,
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("bizType") bizType: RequestBody,
            @Part("singleDayFlag") singleDayFlag: RequestBody
    ): Observable<HoildayHomeBean>

    //重要节点--指定品类
    @Multipart
    @POST("api/festival/bu/category")
    fun Category(
            @Part("type") type: RequestBody,
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("categoryCode") categoryCode: RequestBody,
            @Part("singleDayFlag") singleDayFlag: RequestBody
    ): Observable<HoildayHomeBean>

    //重要节点--指定二级品类
    @Multipart
    @POST("api/festival/bu/category/lv2")
    fun CategoryV2(
            @Part("type") type: RequestBody,
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("categoryCode") categoryCode: RequestBody,
            @Part("categoryLv2Code") categoryLv2Code: RequestBody,
            @Part("singleDayFlag") singleDayFlag: RequestBody
    ): Observable<HoildayHomeBean>



    @POST("api/country/festival/main")
    @Multipart
    fun Allholiday(@Part("ldap") ldap: RequestBody): Observable<HomeListBean>

    /**
     * Nationwide festival channel totals: no buCode or area is sent, only the date, type and
     * singleDayFlag besides ldap.
     */
    @POST("api/country/festival/channel")
    @Multipart
    fun AllHoildayChannel(
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("type") type: RequestBody,
            @Part("singleDayFlag") singleDayFlag: RequestBody
    ): Observable<ChannelBean>

    /**
     * Takes the same four parts as AllHoildayChannel but returns HoildayHomeBean. Callers can
     * build the RequestBody values once and reuse them for both calls.
     */
    @POST("api/country/festival/detail")
    @Multipart
    fun AllHoildayDetail(
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("type") type: RequestBody,
            @Part("singleDayFlag") singleDayFlag: RequestBody
    ): Observable<HoildayHomeBean>

//======================重要节点====================
    // /api/real-time/bu/biztype/shop
    @Multipart
    @POST("api/real-time/bu/biztype/shop")
    fun raelTimeBuBiztypeShop(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("bizType") bizType: RequestBody,
            @Part("shopCode") shopCode: RequestBody
    ): Observable<HomeBean>


    /**
     * Sends login, pageCode and mobileSys parts and reads only a BaseBean. It is separate from
     * Login, which posts a JSON body to api/login.
     */
    @Multipart
    @POST("api/userLogIn")
    fun userLogIn(
            @Part("login") login: RequestBody,
            @Part("pageCode") pageCode: RequestBody,
            @Part("mobileSys") mobileSys : RequestBody
    ): Observable<BaseBean>

    /**
     * Logout carries a single id part. The caller must supply an id value the server recognises.
     */
    @Multipart
    @POST("api/userLogOut")
    fun userLogOut(
            @Part("id") id: RequestBody
    ): Observable<BaseBean>

    //新开店
    @Multipart
    @POST("api/newShop/main")
    fun allNewShop(
            @Part("bizType") bizType: RequestBody,
            @Part("provCompany") provCompany: RequestBody,
            @Part("areaCode") areaCode: RequestBody
    ): Observable<AllShopBean>

    //新开店销售信息
    @Multipart
    @POST("api/newShop/sales")
    fun allNewShopSales(
            @Part("ldap") ldap: RequestBody,
            @Part("shopCode") shopCode: RequestBody
    ): Observable<AllShopInfoBeans>

    //获取新开店
    @POST("api/day/mellon")
    @Multipart
    fun newShop(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody,
            @Part("shopCode") shopCode: RequestBody
    ): Observable<NewShopBean>

    @GET("api/noticeList")
    fun NotifactionList(): Observable<NotifactionListBean>

    /**
     * The parameter is named ldap, but it is sent as the id part, so callers must pass the id of a
     * notice, presumably from the list returned above.
     */
    @POST("api/getNotice")
    @Multipart
    fun NotifactionInfo(@Part("id") ldap: RequestBody): Observable<NotifactionInfoBean>

    /**
     * The path lacks the api/ prefix used elsewhere, so it resolves directly under the base URL.
     * The isAsc argument goes out as the sortType part, and the body part carries whatever payload
     * the caller wraps.
     */
    @POST("sortByOneCond")
    @Multipart
    fun sortByOneCond(@Part("body") body: RequestBody,
                      @Part("sortName") sortName : RequestBody,
                      @Part("sortType") isAsc : RequestBody
                      ) : Observable<SortBean>

    /**
     * Shop search by name: the shopName text is sent as-is in a part next to ldap, and any
     * matching is done on the server.
     */
    @POST("api/getShopsInfo")
    @Multipart
    fun searchShopsInfo(@Part("ldap")ldap : RequestBody,
                        @Part("shopName")shopName : RequestBody
    ) : Observable<SearchBean>


    //=============o2o===================
    @POST("api/o2o/home_shops/daily")
    @Multipart
    fun o2oAllInfo(@Part("ldap")ldap : RequestBody,
                        @Part("dataDate")dataDate : RequestBody
    ) : Observable<OnlineSaleaBean>

    /**
     * All o2o calls share ldap and dataDate and decode into OnlineSaleaBean. The third part,
     * areaCode here, picks the scope.
     */
    @POST("api/o2o/home_shops/daily/area")
    @Multipart
    fun o2oAreaInfo(@Part("ldap")ldap : RequestBody,
                    @Part("dataDate")dataDate : RequestBody,
                    @Part("areaCode")areaCode : RequestBody
                    ) : Observable<OnlineSaleaBean>

    /**
     * o2o daily figures for one shop, chosen by shopCode with no areaCode or buCode sent.
     */
    @POST("api/o2o/home_shops/daily/shop")
    @Multipart
    fun o2oShopInfo(@Part("ldap")ldap : RequestBody,
                    @Part("dataDate")dataDate : RequestBody,
                    @Part("shopCode")shopCode : RequestBody
                    ) : Observable<OnlineSaleaBean>

    /**
     * The provincial o2o scope is chosen by a buCode part, sent after dataDate.
     */
    @POST("api/o2o/home_shops/daily/prov")
    @Multipart
    fun o2oProvInfo(@Part("ldap")ldap : RequestBody,
                    @Part("dataDate")dataDate : RequestBody,
                    @Part("buCode")buCode : RequestBody
    ) : Observable<OnlineSaleaBean>
    //=============o2o===================

    // /api/day/bu/channel 今日数据-事业部-渠道
    @Multipart
    @POST("api/day/bu/channel")
    fun todaysShopChannel(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("dataDate") dataDate: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean>

    /**
     * In this day channel call, dataDate comes last, after bizType. Callers ported from the
     * real-time biztype channel call must add the date argument at the end.
     */
    @Multipart
    @POST("api/day/bu/channel/biztype")
    fun todaysFormatChannel(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("bizType") bizType: RequestBody,
            @Part("dataDate") dataDate: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean>

    /**
     * Day-level channel figures for one area: areaCode precedes dataDate, and buCode plus ldap
     * lead as in the other day calls.
     */
    @Multipart
    @POST("api/day/bu/channel/area")
    fun todaysAreaChannel(
            @Part("buCode") buCode: RequestBody,
            @Part("ldap") ldap: RequestBody,
            @Part("areaCode") areaCode: RequestBody,
            @Part("dataDate") dataDate: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean>

    /**
     * The shop-level day channel call mirrors todayShopChannel with a trailing dataDate. Again no
     * buCode or areaCode is sent, so shopCode alone sets the scope.
     */
    @Multipart
    @POST("api/day/bu/channel/area/shop")
    fun todaysShopChannels(
            @Part("ldap") ldap: RequestBody,
            @Part("shopCode") shopCode: RequestBody,
            @Part("dataDate") dataDate: RequestBody
    ): Observable<cn.com.britevel.cre.wjbi.businessreport.bean.current.ChannelBean>

}
