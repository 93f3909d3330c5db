/*
 * Holds one row of figures for an area, shop, business type or category, filled by Gson from JSON
 * keys named in @SerializedName and passed between Android components as a Parcelable. Every field
 * is a String defaulting to "", so amounts and rates are kept as text and need parsing before
 * numeric comparison.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SortTableBody(
    @SerializedName(value = "salesAmount")
    var salesAmount: String = "",//	销售额	String
    @SerializedName(value = "passengerFlow")
    var passengerFlow: String = "",//客流	String
    @SerializedName(value = "customerOrderPrice")
    var customerOrderPrice: String = "",//客单价	String
    @SerializedName(value = "o2oSalesAmount")
    var o2oSalesAmount: String = "",//O2O销售额	String
    @SerializedName(value = "groupPurchaseAmount")
    var groupPurchaseAmount: String = "",//团购金额
    @SerializedName(value = "budgetReached")
    var budgetReached: String = "",//总销售达成率
    @SerializedName(value = "areaName")
    var areaName: String = "",
    @SerializedName(value = "bizTypeName")
    var bizTypeName: String = "",
    @SerializedName(value = "bizType")
    var bizType: String = "",
    @SerializedName(value = "categoryName")
    var categoryName: String = "",
    @SerializedName(value = "categoryCode")
    var categoryCode: String = "",
    @SerializedName(value = "penetrationRate")
    var penetrationRate:String="",
    @SerializedName(value = "areaCode")
    var areaCode:String="",
    @SerializedName(value = "shopName")
    var shopName:String="",
    @SerializedName(value = "categoryLv2Name")
    var categoryLv2Name:String="",
    @SerializedName(value = "categoryLv2Code")
    var categoryLv2Code:String="",
    @SerializedName(value = "netSales")
    var netSales:String="",
    @SerializedName(value = "netInventory")
    var netInventory:String="",
    @SerializedName(value = "grossProfitRate")
    var grossProfitRate:String="",
    @SerializedName(value = "inventoryDaysOfTurnover")
    var inventoryDaysOfTurnover:String="",
    @SerializedName(value = "shopCode")
    var shopCode:String=""
) : Parcelable
