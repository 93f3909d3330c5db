/*
 * Collects the server base addresses, the environment switch that picks between them, and string
 * keys for report metrics and sort order.
 */
package cn.com.britevel.cre.wjbi.businessreport.api

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object UrlConstant {
    val ENVIRONMENT_UAT = 3111
    val ENVIRONMENT_FORMAL = 1333
    /**
     * Setting this to ENVIRONMENT_UAT makes BASE_URL resolve to the plain-HTTP UAT address
     * instead.
     */
    val ENVIRONMENT = ENVIRONMENT_FORMAL //ENVIRONMENT_FORMAL:正式环境;ENVIRONMENT_UAT:UAT环境

    val BASE_UAT_URL = "http://10.239.33.119:8091/StatementService/"
    val BASE_URL_FORMAL = "https://portal.example/StatementService/"
    val LOGIN_URL_FORMAL = "https://portal.example/v/"
    val USER_URL_FORMAL="https://mobile.example/StatementService/"

    val FORMDATA = "multipart/form-data"

    @JvmField
    var SALESAMOUNT = "salesAmount" //            	"销售额"

    @JvmField
    var BUDGETRACHED = "budgetReached" //	"预算完成率"
    @JvmField
    var PASSENGERFLOW = "passengerFlow"  // 	"客流"
    @JvmField
    var NETSALES = "netSales"  //			        	"净销售额"

    @JvmField
    var GROSSPROFITRATE = "grossProfitRate" //			        "毛利率"
    @JvmField
    var INVENTORYDAYSOFTUNRNOVER = "inventoryDaysOfTurnover"   //		            "库存周转天数"
    @JvmField
    var NETINVENTORY = "netInventory"  //			            "库存量"
    /**
     * This is evaluated once when the object initializes. With the current setting, 1333 equals
     * 1333, so it resolves to BASE_URL_FORMAL.
     */
    @JvmStatic
    val BASE_URL =
        if (ENVIRONMENT == ENVIRONMENT_FORMAL) BASE_URL_FORMAL else BASE_UAT_URL

    /**
     * These are the sort-order strings for descending and ascending.
     */
    @JvmField
    var DESC="desc"
    @JvmField
    var ASC="asc"
}
