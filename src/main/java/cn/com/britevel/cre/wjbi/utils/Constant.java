/*
 * Holds the network endpoint strings and the app-wide mutable state shared through static fields.
 * Nested holder classes group them: ROLEINFO for role and sales data, DM for stock and push
 * binding, AUTHLEVEL for auth results, SMP for registration settings, URL for general pages, and
 * DATAINFO for org lists and real-time searches. Most endpoints come in a set of three: an
 * unsuffixed field, a _FORMAL field and a _UAT field. In ROLEINFO, DM and DATAINFO the unsuffixed
 * field holds the same text as its _FORMAL twin. Callers append a value or query string to the
 * URLs that end in "?", "=", "&" or "/".
 */
package cn.com.britevel.cre.wjbi.utils;

import android.graphics.Bitmap;

import cn.com.britevel.cre.wjbi.businessreport.bean.current.AuthBean;

/**
 * 常量类
 */
public class Constant {

	/** 环境标识 */
	private static final int ENVIRONMENT = 1333;
	/**
	 * ENVIRONMENT, declared just above, holds the same value as this constant, just as each
	 * unsuffixed URL below matches its _FORMAL twin.
	 */
	private static final int ENVIRONMENT_FORMAL = 1333;
	/**
	 * This is a separate value from the formal one, and it pairs with the _UAT fields in the same
	 * way.
	 */
	private static final int ENVIRONMENT_UAT = 3111;

	/**
	 * These two fields are neither final nor initialized, so they stay null until some code
	 * assigns them. ROLEINFO.BUCODE, by contrast, starts as "".
	 */
	public static String buCode;
	public static String isBu;
	/** Holiday type flag, "" until set. */
	public static String hoildays = "";
	/**保存登陆用户信息*/
	public static class ROLEINFO {
		/**
		 * This is a non-final int, so it reads 0 until it is assigned. Touching any non-constant
		 * field like this one runs ROLEINFO's static initializer, while reading its final String
		 * URLs does not, because those are inlined at compile time.
		 */
		public static  int ROLELEVEL;
		/**
		 * Starting these at "" rather than null means string concatenation adds nothing for them,
		 * instead of adding the text "null".
		 */
		public static  String BUCODE = "";
		public static  String USERNAME = "";
		/**当前用户信息BU*/
		public static  String BUNAME = "";
		/** 获取当前角色信息(addheader)**/
		public static final String BASE_ROLE_INFO_URL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") + "/sys/user/appRoleInfo?";
		/**
		 * This field has the same text as BASE_ROLE_INFO_URL. Both end in "?", so the caller
		 * supplies the whole query string.
		 */
		public static final String BASE_ROLE_INFO_URL_FORMAL = "https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data" + "/sys/user/appRoleInfo?";
		/**
		 * Unlike most UAT entries in this class, this one stays on the mv host over https and uses
		 * the "uat.cn.com.crc.cre.wjbi.data" application path instead of the qas host.
		 */
		public static final String BASE_ROLE_INFO_URL_UAT = "https://mv.portal.example:443/uat.cn.com.crc.cre.wjbi.data" + "/sys/user/appRoleInfo?";
		/** 昨天KPI kczz */
		public static final String BASE_GETDATAKCZZ_URL = (("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") +"/data/getdata?");
		public static final String BASE_GETDATAKCZZ_URL_FORMAL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") +"/data/getdata?";
		/**
		 * The UAT data endpoints in this class point to the qas host on port 8080 over plain http,
		 * while the formal ones use the mv host on 443 over https.
		 */
		public static final String BASE_GETDATAKCZZ_URL_UAT = (" http://qas.portal.example:8080/cn.com.britevel.cre.wjbi.data") +"/data/getdata?";
		/**
		 * This field joins to the same text as BASE_GETDATAKCZZ_URL:
		 * ".../cn.com.britevel.cre.wjbi.data/data/getdata?".
		 */
		public static final String BASE_GETDATA_URL = (("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data" ) +"/data/getdata?");
		public static final String BASE_GETDATA_URL_FORMAL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data")+ "/data/getdata?";
		public static final String BASE_GETDATA_URL_UAT = (" http://qas.portal.example:8080/cn.com.britevel.cre.wjbi.data")+ "/data/getdata?";
		/** getdata 光环perateurl netsales***/
		public static final String BASE_NETSALES_URL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data")+"/data/netSales?";
		public static final String BASE_NETSALES_URL_FORMAL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data")+  "/data/netSales?";
		/**
		 * This field has the same qas host, port and http scheme as the other UAT entries here,
		 * with the path "/data/netSales?".
		 */
		public static final String BASE_NETSALES_URL_UAT = ("http://qas.portal.example:8080/cn.com.britevel.cre.wjbi.data")+  "/data/netSales?";
		/**getdata kczz bar3/sec4 netsales***/
		public static final String BASE_NETSALES_BIZTYPE_URL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data")+"/data/netSales/bizType?";
		public static final String BASE_NETSALES_BIZTYPE_URL_FORMAL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data")+   "/data/netSales/bizType?";
		/**
		 * The path adds "/bizType" to the netSales path. The category field that follows adds
		 * "/category" on top of that.
		 */
		public static final String BASE_NETSALES_BIZTYPE_URL_UAT = (" http://qas.portal.example:8080/cn.com.britevel.cre.wjbi.data")+ "/data/netSales/bizType?";
		/** getdata netsales bizType/category **/
		public static final String BASE_NETSALES_BIZTYPE_CATEGORY_URL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") + "/data/netSales/bizType/category?";
		public static final String BASE_NETSALES_BIZTYPE_CATEGORY_URL_FORMAL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") + "/data/netSales/bizType/category?";
		public static final String BASE_NETSALES_BIZTYPE_CATEGORY_URL_UAT = (" http://qas.portal.example:8080/cn.com.britevel.cre.wjbi.data") + "/data/netSales/bizType/category?";
		/** 获取当前角色信息kczz***/
		public static final String BASE_CUSTOMER_URL = (("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") + "/data/customer?");
		public static final String BASE_CUSTOMER_URL_FORMAL = (("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") + "/data/customer?");
		/**
		 * The customer endpoints mirror the netSales ones: "/data/customer", then "/bizType", then
		 * "/bizType/category", each ending in "?".
		 */
		public static final String BASE_CUSTOMER_URL_UAT = ((" http://qas.portal.example:8080/cn.com.britevel.cre.wjbi.data") + "/data/customer?");
		/** getdata kczz bar3/sec4 customer **/
		public static final String BASE_CUSTOMER_BIZTYPE_URL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") + "/data/customer/bizType?";
		public static final String BASE_CUSTOMER_BIZTYPE_URL_FORMAL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") + "/data/customer/bizType?";
		public static final String BASE_CUSTOMER_BIZTYPE_URL_UAT = (" http://qas.portal.example:8080/cn.com.britevel.cre.wjbi.data") + "/data/customer/bizType?";
		/** getdata kczz sec1 bizType/category **/
		public static final String BASE_CUSTOMER_BIZTYPE_CATEGORY_URL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") + "/data/customer/bizType/category?";
	    public static final String BASE_CUSTOMER_BIZTYPE_CATEGORY_URL_FORMAL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") + "/data/customer/bizType/category?";
		public static final String BASE_CUSTOMER_BIZTYPE_CATEGORY_URL_UAT = (" http://qas.portal.example:8080/cn.com.britevel.cre.wjbi.data") + "/data/customer/bizType/category?";
		/**16姊(扫后数据) 半年新开门店(半年运营门店---不是一个概念)*/
		public static final String BASE_NEWSHOPOFHALFYEAR_URL = (" https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") + "/data/pagedata?pageCode=newShopOfhalfAyear";
		/**
		 * Unlike the other endpoints in this class, this one already carries its full query
		 * ("pageCode=newShopOfhalfAyear"). Anything appended must start with "&".
		 */
		public static final String BASE_NEWSHOPOFHALFYEAR_URL_FORMAL = (" https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") + "/data/pagedata?pageCode=newShopOfhalfAyear";
		public static final String BASE_NEWSHOPOFHALFYEAR_URL_UAT = (" http://qas.portal.example:8080/cn.com.britevel.cre.wjbi.data") + "/data/pagedata?pageCode=newShopOfhalfAyear";
		/** 17姊妹 新开门店***/
		public static final String BASE_NEWSHOPOFHALF_URL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") + "/data/pagedata?pageCode=newShopOf7days";
		/**
		 * This field requests page code newShopOf7days, the same page as URL.SEVEN_DAYS_NEW_SHOP
		 * but under the ".data" application path.
		 */
		public static final String BASE_NEWSHOPOFHALF_URL_FORMAL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.data") + "/data/pagedata?pageCode=newShopOf7days";
		public static final String BASE_NEWSHOPOFHALF_URL_UAT = (" http://qas.portal.example:8080/cn.com.britevel.cre.wjbi.data") + "/data/pagedata?pageCode=newShopOf7days";

	}
	/**
	 * This class holds the endpoints under the ".base" application path ("/crv-mobile/...") plus
	 * one direct "getdata" URL. Its UAT entries are split: some go to the qas host on 8080, and
	 * the push ones go to the mv host.
	 */
	public static class DM {
		/**
		 * The URL ends in "&" after measureCode=dmCode, so the caller appends the next
		 * "name=value" pair directly. For example, appending "a=1" gives
		 * ".../getdata?measureCode=dmCode&a=1".
		 */
		public static final String BASE_DM_URL =("https://mv.portal.example:443/cn.com.britevel.cre.wjbi")+"/getdata?measureCode=dmCode&";
		public static final String BASE_DM_URL_FORMAL =("https://mv.portal.example:443/cn.com.britevel.cre.wjbi")+"/getdata?measureCode=dmCode&";
		public static final String BASE_DM_URL_UAT =("http://qas.portal.example:8080/cn.com.britevel.cre.wjbi")+"/getdata?measureCode=dmCode&";
		/** 服務器  获取稍后处理(dm数据) **/
		public static final String BASE_DM_INFO_URL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.base") + "/crv-mobile/dmdata/getShopOutStock?dmDate=";
		/**
		 * The URL ends in "dmDate=", so the date value is appended as the last query parameter.
		 */
		public static final String BASE_DM_INFO_URL_FORMAL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.base") + "/crv-mobile/dmdata/getShopOutStock?dmDate=";
		public static final String BASE_DM_INFO_URL_UAT = ("http://qas.portal.example:8080/cn.com.britevel.cre.wjbi.base") + "/crv-mobile/dmdata/getShopOutStock?dmDate=";
		/** 缺货url **/
		public static final String BASE_DMINFO_URL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.base") +
				"/crv-mobile/dmdata/info/";
		/**
		 * The URL ends in "/", so the caller appends a path segment rather than a query parameter.
		 */
		public static final String BASE_DMINFO_URL_FORMAL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.base")+
				"/crv-mobile/dmdata/info/";
		public static final String BASE_DMINFO_URL_UAT = ("http://qas.portal.example:8080/cn.com.britevel.cre.wjbi.base" ) +
				"/crv-mobile/dmdata/info/";
		/**
		 * 获取PushInfo
		 **/
		public final static String BASE_PUSH_INFO_URL = (
				"https://mv.portal.example:443/cn.com.britevel.cre.wjbi.base") +
				"/crv-mobile/data/indexKey?date=";
		/**
		 * The URL ends in "date=", so the date value is appended as the only query parameter.
		 */
		public final static String BASE_PUSH_INFO_URL_FORMAL = (
				"https://mv.portal.example:443/cn.com.britevel.cre.wjbi.base") +
				"/crv-mobile/data/indexKey?date=";
		/**
		 * This entry keeps the mv host over https and swaps in the "uat.cn.com.crc.cre.wjbi.base"
		 * application path. BASE_PUSH_URL_UAT below does the same.
		 */
		public final static String BASE_PUSH_INFO_URL_UAT = (
				"https://mv.portal.example:443/uat.cn.com.crc.cre.wjbi.base"   ) +
				"/crv-mobile/data/indexKey?date=";
		/**
		 * 绑定服务器， 传clientid 等
		 **/
		public final  static  String BASE_PUSH_URL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.base")+ "/crv-mobile/data/bindCid?";
		/**
		 * The URL ends in "?", so the caller builds the full bindCid query, including the client
		 * id.
		 */
		public final  static  String BASE_PUSH_URL_FORMAL = ("https://mv.portal.example:443/cn.com.britevel.cre.wjbi.base")+ "/crv-mobile/data/bindCid?";
		public final  static  String BASE_PUSH_URL_UAT = ("https://mv.portal.example:443/uat.cn.com.crc.cre.wjbi.base")+ "/crv-mobile/data/bindCid?";
	}
	/**
	 * This class holds the auth state, and it is all mutable except nothing: every field here can
	 * be reassigned. The date field is computed only once, when the class is first initialized, as
	 * System.currentTimeMillis() formatted with "yyyy-MM-dd" (zero-padded year, month and day).
	 * Code in this class never refreshes it, so it keeps that first day until something assigns
	 * it. The int fields read 0, and sAuthBean and bit read null, until they are set.
	 */
	public static class AUTHLEVEL  {
		/** w未接入首页权限返回码*/
		public static int CODE;
		/** online权限返回码*/
		public static int ONLINECODE;
		/**保存AuthBean类对象*/
		public static AuthBean sAuthBean;
		/** 保存激活码图片*/
		public static Bitmap  bit;
		/**保存当前日期*/
		public static String date = DateUtil.formatLongDate(System.currentTimeMillis(), "yyyy-MM-dd");
		/** 假日日期*/
		public static String hoildayTye="";
		/** 判断条件*/
		public static int type;
	}
	/** 推送*/
	public static int ISPUSH;
	/**
	 * TIME is a non-final String with no initializer, so it reads null until assigned. ISPUSH,
	 * above it, reads 0.
	 */
	public static String TIME;
	/**
	 * This class collects registration settings: header names, host parts, application ids and the
	 * result codes passed back by registration and login.
	 */
	public static class SMP {
		/**
		 * This marker is a String, like SUCCESS_LOGINOUT, so it cannot be compared against the int
		 * result codes below.
		 */
		public static final String UNREGISTER_FAILER = "unregister_failer";// 注销失败

		/**
		 * This is the name of a request header, not its value. The value is supplied where the
		 * header is added.
		 */
		public final static String APPCID = "X-SMP-APPCID";
		public final static String HOST = "mv.portal.example";
		public final static String PORT = "443";
		public final static String SECURITY_CONFIGURATION = "CRV_BI";
		/**
		 * This is the standard HTTP header name for credentials.
		 */
		public final static String AUTHORIZATION = "Authorization";
		/**
		 * The formal host, port and application id match the unsuffixed ones, so BASE_URL_FORMAL
		 * and BASE_URL join to the same text.
		 */
		public final static String HOST_FORMAL = "mv.portal.example";
		public final static String PORT_FORMAL = "443";
		public final static String SECURITY_CONFIGURATION_FORMAL = "CRV_BI";// PDT
		/**
		 * The UAT host and port match the formal ones. Only SECURITY_CONFIGURATION_UAT and
		 * APPLICATION_ID_UAT differ.
		 */
		public static final String HOST_UAT = "mv.portal.example";
		public static final String PORT_UAT = "443";
		public static final String SECURITY_CONFIGURATION_UAT = "UAT_CRV_BI";// UAT
		public static final String APPLICATION_ID_UAT = "uat.cn.com.crc.cre.wjbi"; // UAT
		public static final String APPLICATION_ID = "cn.com.britevel.cre.wjbi";
		public static final String BASE_URL = "https://" + HOST + ":" + PORT + "/" + APPLICATION_ID + "/";
		public static final String BASE_URL_UAT = "https://" + HOST_UAT + ":" + PORT_UAT + "/" + APPLICATION_ID_UAT + "/";
		/**
		 * These four codes are consecutive ints from 526340 (SUCCESS_LOGIN) to 526343, each
		 * distinct, so a receiver can tell them apart with a switch.
		 */
		public static final int REGISTER_FAILER = 526343;
		public static final int USER_REGISTER_FAILER = 526342;
		public static final int POST_REGISTER_FAILER = 526341;
		public static final int SUCCESS_LOGIN = 526340;// 用户登录成功
		public final static String APPLICATION_ID_FORMAL = "cn.com.britevel.cre.wjbi";
		/**
		 * This URL has the same text as BASE_URL, because every piece it uses equals its
		 * unsuffixed counterpart.
		 */
		public final static String BASE_URL_FORMAL = "https://" + HOST_FORMAL + ":" + PORT_FORMAL + "/" + APPLICATION_ID_FORMAL + "/";
		/**
		 * This field is not final, so it is no compile-time constant. Reading it initializes SMP,
		 * and any code may reassign it. Its starting value equals its own name.
		 */
		public static String IS_SMP_REG = "IS_SMP_REG";
		// 用户注销成功
		public final static String SUCCESS_LOGINOUT = "success_loginout";
		/**
		 * Like IS_SMP_REG, this is a non-final String whose starting value is a fixed key text
		 * rather than a user name.
		 */
		public static String USER_NAME_SMP = "userNamesmp";


	}

	/**
	 * Every field here is a constant expression, so reading it does not run this class's
	 * initializer.
	 */
	public static class URL {

		/**
		 * The trailing "/" lets the fields below append a bare path, so DATA_URL becomes
		 * ".../cn.com.britevel.cre.wjbi/getdata".
		 */
		public final static String BASE_URL = (
				"https://mv.portal.example:443/cn.com.britevel.cre.wjbi") + "/";

		/**
		 * 服务器更新接口
		 */
		public final static String GET_SERVER_UPDATE_DATE_URL = BASE_URL + "updateTime";

		/**
		 * This URL is built from the literal host and path instead of BASE_URL, which gives
		 * ".../cn.com.britevel.cre.wjbi/pagedata" with a single slash.
		 */
		public final static String GET_PAGE_DATA_URL = "https://mv.portal.example:443/cn.com.britevel.cre.wjbi" + "/pagedata";
		// 获取数据接口
		public final static String DATA_URL = BASE_URL + "getdata";
		// 获取数据接口
		public final static String GET_USER_DATA_URL = BASE_URL + "user?method";

		/**
		 * This field is the bare "user" endpoint with no query, while MY_COLLECTION adds
		 * method=select and the user id.
		 */
		public final static String MY_COLLECTION_INSERT = BASE_URL + "user";
		/**
		 * Ends with "userId=": the caller appends SPManager.getInstance().getUser() when it sends
		 * the request, so the id is the user logged in at that time.
		 */
		public final static String MY_COLLECTION = BASE_URL + "user?method=select&userId=";
		/** APP的更新接口 **/
	    public final static String UPDATE_URL_UAT = ("https://app.portal.example") + "/MDM_SERVICE/appInfoDetail/getAppInfo?appPackageName=cn.com.britevel.cre.wjbi&devicefamily=a";

		/**
		 * This field uses a different host from UPDATE_URL_UAT. The path and query are identical
		 * in both.
		 */
		public final static String UPDATE_URL_FORMAL = ("https://appstore.portal.example") + "/MDM_SERVICE/appInfoDetail/getAppInfo?appPackageName=cn.com.britevel.cre.wjbi&devicefamily=a";

		/**
		 * The pieces join to the same text as UPDATE_URL_FORMAL:
		 * "…/MDM_SERVICE/appInfoDetail/getAppInfo?appPackageName=cn.com.britevel.cre.wjbi&devicefamily=a".
		 * Only UPDATE_URL_UAT uses a different host.
		 */
		public final static String UPDATE_URL =
				("https://appstore.portal.example")

						+ "/MDM_SERVICE/appInfoDetail/getAppInfo" + "?appPackageName=" + "cn.com.britevel.cre.wjbi" + "&devicefamily=" + "a"
		;

		/** 登录**/
		public static final String LOGIN_URL = (
				"https://mv.portal.example:443/cn.com.britevel.cre.wjbi") + "/authenticate.do";

		/** tokenLogin**/
		public static final String TOKEN_LOGIN =
				"https://mv.portal.example:443/conn/CrvSecurityWS/userresource/userprofile?access_token=";

		/** 七天新开门店**/
		public static final String SEVEN_DAYS_NEW_SHOP =
				(
						"https://mv.portal.example:443/cn.com.britevel.cre.wjbi") +
						"/pagedata?pageCode=" +
						"newShopOf7days";

		/** 半年新开门店**/
		public static final String HALF_YEAR_NEW_SHOP =
				(
						"https://mv.portal.example:443/cn.com.britevel.cre.wjbi") +
						"/pagedata?pageCode=" +
						"newShopOfhalfAyear";

		/** 重要指标预警**/
		public static final String KPI_WARN_DATA_URL =
				(
				"https://mv.portal.example:443/cn.com.britevel.cre.wjbi")+
						"/notifications/kpiWarn";

		/** 门店联动信息**/
		public static final String SHOP_INSTRUMENT_PANEL =
				(
				"https://mv.portal.example:443/cn.com.britevel.cre.wjbi")+
						"/cascade?shop=true" + "&search=";
		/** 补货信息**/
		public static final String SHOP_INSTRUMENT_DEPARMENT_INFO =
				(
				"https://mv.portal.example:443/cn.com.britevel.cre.wjbi")+
						"/getdata?shopLevel=6&goodsLevel=0&dateLevel=1";

		/**
		 * This URL is already complete: ".../crv-mobile/getdata?dateLevel=2&shopLevel=6". Extra
		 * parameters must begin with "&".
		 */
		public static final String SHOP_INSTRUMENT_PANEL_DETAIL_CHART_DATA =
				"https://mv.portal.example:443/cn.com.britevel.cre.wjbi/crv-mobile/getdata?dateLevel=2" +
						"&shopLevel=" + "6";
		/** 门店信息(补货)**/
		public static final String SHOP_INSTRUMENT_PANEL_DETAIL =
				(
				"https://mv.portal.example:443/cn.com.britevel.cre.wjbi") +
						"/pagedata?pageCode=" + "shop" + "&shopCode=";

		/** 门店信息(定位到我的门店)**/
		public static final String SHOP_INFO =
					(
							"https://mv.portal.example:443/cn.com.britevel.cre.wjbi") +
							"/pagedata?pageCode=" + "TaPosSum"+ "&shopCode=";

		/** 版本更新信息**/
		public static final String UPDATES_DATA_URL =
				(
				"https://mv.portal.example:443/cn.com.britevel.cre.wjbi") +
						"/notifications/" + "updates";

	}

	/**
	 * This class holds the org-list and real-time search endpoints. Its hosts carry no port, so
	 * https falls back to its default port 443, the same port written out elsewhere. The UAT
	 * entries use the mobiletest host.
	 */
	public static  class DATAINFO{
		//GET 方法链接 数组 传值
		public final static String DATA_BU_URL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/bu";
		/**
		 * This field has the same text as DATA_BU_URL. The URL takes no query, and the
		 * "/search/orglist" entries below differ only in their last segment.
		 */
		public final static String DATA_BU_URL_FORMAL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/bu";
		public final static String DATA_BU_URL_UAT = (
				"https://mobiletest.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/bu";
		/**
		 * The URL ends in "buCode=", so the caller appends the selected code to list areas under
		 * it. DATA_SHOP_URL and DATA_BIG_AREA_URL follow the same pattern.
		 */
		public final static String DATA_AREA_URL =(
				 "https://mv.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/area?buCode=";
		public final static String DATA_AREA_URL_FORMAL =(
				 "https://mv.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/area?buCode=";
		public final static String DATA_AREA_URL_UAT =(
				 " https://mobiletest.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/area?buCode=";
		public final static String DATA_SHOP_URL = (
				 "https://mv.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/shop?buCode=";
		public final static String DATA_SHOP_URL_FORMAL = (
				 "https://mv.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/shop?buCode=";
		public final static String DATA_SHOP_URL_UAT = (
				 "https://mobiletest.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/shop?buCode=";
		/**
		 * This entry takes no parameter. DATA_CAT_URL, below it, takes the chosen "deptCode" value
		 * appended after "=".
		 */
		public final static String DATA_DEPT_URL =(
			 "https://mv.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/dept";
		public final static String DATA_DEPT_URL_FORMAL =(
			 "https://mv.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/dept";
		public final static String DATA_DEPT_URL_UAT =(
			 " https://mobiletest.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/dept";
		public final static String DATA_CAT_URL =(
				      "https://mv.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/category?deptCode=";
		public final static String DATA_CAT_URL_FORMAL =(
				      "https://mv.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/category?deptCode=";
		public final static String DATA_CAT_URL_UAT =(
				      " https://mobiletest.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/category?deptCode=";
		/*-------------------直接获取一组表格信息 不分类型-----------------------*/
		public final static String  DATA_ALL_INFO_URL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/timeSlice";
		public final static String  DATA_ALL_INFO_URL_FORMAL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/timeSlice";
		public final static String  DATA_ALL_INFO_URL_UAT = (
				"https://mobiletest.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/timeSlice";
		public final static String DATA_BIG_AREA_URL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/bigArea?buCode=";
		public final static String DATA_BIG_AREA_URL_FORMAL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/bigArea?buCode=";
		public final static String DATA_BIG_AREA_URL_UAT = (
				"https://mobiletest.portal.example/cn.com.britevel.cre.wjbi") + "/search/orglist/bigArea?buCode=";
		/**
		 * This URL ends in "buCode=", so any further parameter appended after the code must start
		 * with "&".
		 */
		public final static String  DATA_ALL_INFO_SECOND_URL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/buTimeSlice?buCode=";
		public final static String  DATA_ALL_INFO_SECOND_URL_FORMAL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/buTimeSlice?buCode=";
		public final static String  DATA_ALL_INFO_SECOND_URL_UAT = (
				"https://mobiletest.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/buTimeSlice?buCode=";
		public final static String  DATA_ALL_INFO_THREE_URL  = (
				 " https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/bigAreaTimeSlice?buCode=";
		public final static String  DATA_ALL_INFO_THREE_URL_FORMAL  = (
				 " https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/bigAreaTimeSlice?buCode=";
		public final static String  DATA_ALL_INFO_THREE_URL_UAT  = (
				 "https://mobiletest.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/bigAreaTimeSlice?buCode=";
		public final static String  DATA_ALL_INFO_FOUR_URL =
				(
				" https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/areaTimeSlice?buCode=";
		public final static String  DATA_ALL_INFO_FOUR_URL_FORMAL =
				(
				" https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/areaTimeSlice?buCode=";
		public final static String  DATA_ALL_INFO_FOUR_URL_UAT =
				(
				"https://mobiletest.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/areaTimeSlice?buCode=";
		public final static String  DATA_ALL_INFO_FIVE_URL =
				(
						"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/shopTimeSlice?buCode=";
		public final static String  DATA_ALL_INFO_FIVE_URL_FORMAL =
				(
						"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/shopTimeSlice?buCode=";
		public final static String  DATA_ALL_INFO_FIVE_URL_UAT =
				(
						" https://mobiletest.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/shopTimeSlice?buCode=";
		/*-------------------------------------*/
		/*--------------1 直接获取以BU 表格信息-----*/
		public final static String  DATA_BU_INFO_URL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/searchBuSumData";
		public final static String  DATA_BU_INFO_URL_FORMAL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/searchBuSumData";
		public final static String  DATA_BU_INFO_URL_UAT = (
				"https://mobiletest.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/searchBuSumData";
		/*-------------2.直接获取以BU 分页信息-----*/
		public final static String  DATA_BU_INFO_SECOND_URL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/searchBigAreaSumData?buCode=";
		public final static String  DATA_BU_INFO_SECOND_URL_FORMAL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/searchBigAreaSumData?buCode=";
		public final static String  DATA_BU_INFO_SECOND_URL_UAT = (
				"https://mobiletest.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/searchBigAreaSumData?buCode=";
		/*-------------3.直接获取以BU 分页信息-----*/
		public final static String  DATA_BU_INFO_THREE_URL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/searchAreaSumData?buCode=";
		public final static String  DATA_BU_INFO_THREE_URL_FORMAL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/searchAreaSumData?buCode=";
		public final static String  DATA_BU_INFO_THREE_URL_UAT = (
				"https://mobiletest.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/searchAreaSumData?buCode=";
		/*-------------4.直接获取以BU 分页信息-----*/
		public final static String  DATA_BU_INFO_FOUR_URL = ((
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/searchShopSumData?buCode=");
		public final static String  DATA_BU_INFO_FOUR_URL_FORMAL = ((
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/searchShopSumData?buCode=");
		public final static String  DATA_BU_INFO_FOUR_URL_UAT = ((
				"https://mobiletest.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/searchShopSumData?buCode=");
		/*-------------DEPARTMENT 5.直接获取以部门分类 表格信息-----*/
		public final static String  DATA_DEPARMENT_INFO_URL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/getDeptSumData";
		/**
		 * This entry takes no parameter. The department and category entries below take deptCode
		 * or buCode appended after "=".
		 */
		public final static String  DATA_DEPARMENT_INFO_URL_FORMAL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/getDeptSumData";
		public final static String  DATA_DEPARMENT_INFO_URL_UAT = (
				"https://mobiletest.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/getDeptSumData";
		/*-------------6.直接获取以部门分类 表格信息-----*/
		public final static String  DATA_DEPARMENT_SECOND_INFO_URL = (
				" https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/deptTimeSliceData?deptCode=";
		/**
		 * This endpoint is keyed by "deptCode=", unlike the other time-slice entries, which end in
		 * "buCode=".
		 */
		public final static String  DATA_DEPARMENT_SECOND_INFO_URL_FORMAL = (
				" https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/deptTimeSliceData?deptCode=";
		public final static String  DATA_DEPARMENT_SECOND_INFO_URL_UAT = (
				"https://mobiletest.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/deptTimeSliceData?deptCode=";
		/*-------------8.直接获取以部门分类 表格信息-----*/
		public final static String  DATA_DEPARMENT_FOUR_INFO_URL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/getCatSumData?buCode=";
		/**
		 * The category endpoints pair a summary (getCatSumData) with a time slice
		 * (catTimeSliceData). Both end in "buCode=".
		 */
		public final static String  DATA_DEPARMENT_FOUR_INFO_URL_FORMAL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/getCatSumData?buCode=";
		public final static String  DATA_DEPARMENT_FOUR_INFO_URL_UAT = (
				" https://mobiletest.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/getCatSumData?buCode=";
		/*-------------9.直接获取以部门分类 表格信息-----*/
		public final static String  DATA_DEPARMENT_FIVE_INFO_URL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/catTimeSliceData?buCode=";
		/**
		 * This field has the same text as DATA_DEPARMENT_FIVE_INFO_URL. The UAT twin below points
		 * to the mobiletest host.
		 */
		public final static String  DATA_DEPARMENT_FIVE_INFO_URL_FORMAL = (
				"https://mv.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/catTimeSliceData?buCode=";
		public final static String  DATA_DEPARMENT_FIVE_INFO_URL_UAT = (
				" https://mobiletest.portal.example/cn.com.britevel.cre.wjbi")+ "/realSearch/catTimeSliceData?buCode=";
	}

}
