/*
 * Holds one row of a time-slot business report table: Gson fills the fields from the JSON keys
 * named in @SerializedName, and @Parcelize lets the row be passed between Android components. All
 * values stay strings, so numbers and rates are kept as the server formats them.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AllTimeSlotTableBody(
    @SerializedName("hour")
    var hour:String="",
    @SerializedName("salesAmount")
    var salesAmount:String="",
    @SerializedName("passengerFlow")
    var passengerFlow:String="",
    @SerializedName("penetrationRate")
    var penetrationRate:String="",
    @SerializedName("retailNetInventory")
    var retailNetInventory:String="",
    @SerializedName("retailInventoryDaysOfTurnover")
    var retailInventoryDaysOfTurnover:String="",
    @SerializedName("provCompany")
    var provCompany:String="",
    @SerializedName("groupPurchaseAmount")
    var groupPurchaseAmount:String="",
    @SerializedName("groupPurchaseSalesMargin")
    var groupPurchaseSalesMargin:String="",
    @SerializedName("groupPurchaseAmountSalesMarginRate")
    var groupPurchaseAmountSalesMarginRate:String="",
    @SerializedName("retailSalesSalesMargin")
    var retailSalesSalesMargin:String="",
    @SerializedName("retailSalesSalesMarginRate")
    var retailSalesSalesMarginRate:String="",
    @SerializedName("customerOrderPrice")
    var customerOrderPrice:String=""
):Parcelable
