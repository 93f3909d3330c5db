/*
 * Holds one record of a nationwide business report: Gson fills it from JSON by the serialized
 * names, and it travels between Android components as a Parcelable. Every figure is a String
 * defaulting to empty, so a key absent from the JSON keeps the default. Callers must parse any
 * numbers themselves.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so a new field carries
 * through a Parcel only if it is declared in the constructor. SuppressLint silences the lint
 * warning about a missing CREATOR, which the plugin generates.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class Body(

    /*零售客流量*/
    @SerializedName("retailSalesPassengerFlow")
    var retailSalesPassengerFlow: String = "",

    /*客单价*/
    @SerializedName("retailSalesCustomerOrderPrice")
    var retailSalesCustomerOrderPrice: String = "",

    /* 库存深度*/
    @SerializedName("netInventory")
    var netInventory: String = "",

    /*周转天数*/
    @SerializedName("inventoryDaysOfTurnover")
    var inventoryDaysOfTurnover: String = "",

    /*团购销售金额*/
    @SerializedName("groupPurchaseAmount")
    var groupPurchaseAmount: String = "",

    /*分销销售金额*/
    @SerializedName("wholesaleSalesAmount")
    var wholesaleSalesAmount: String = "",

    /*月累计净销售额：Net Sales*/
    @SerializedName("netSales")
    var netSales: String = "",

    /*月累计净销售额预算达成：NS Budget Reached*/
    @SerializedName("netSalesBudgetReached")
    var netSalesBudgetReached: String = "",

    /*交叉销售渗透率：Penetration Rate*/
    @SerializedName("penetrationRate")
    var penetrationRate: String = "",

    /*零售实销額*/
    @SerializedName("retailSalesAmount")
    var retailSalesAmount: String = "",

    /*客流*/
    @SerializedName("passengerFlow")
    var passengerFlow: String = "",

    /*客单价*/
    @SerializedName("customerOrderPrice")
    var customerOrderPrice: String = "",

    /*大类名称*/
    @SerializedName("categoryName")
    var categoryName: String = "",

    /*大类编码*/
    @SerializedName("categoryCode")
    var categoryCode: String = ""

) : Parcelable
