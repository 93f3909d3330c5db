/*
 * Holds one row of per-province sales and budget figures, mapped from JSON by Gson and Parcelable
 * so a row can be passed in an Intent or Bundle.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.nationwide

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All values stay strings for callers to parse; every parameter has a default, so Gson leaves keys
 * absent from the JSON as empty strings.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ProvTableBody(
    @SerializedName("salesAmount")
    var salesAmount: String = "",
    @SerializedName("budgetReached")
    var budgetReached: String = "",
    @SerializedName("passengerFlow")
    var passengerFlow: String = "",
    @SerializedName("customerOrderPrice")
    var customerOrderPrice: String = "",
    @SerializedName("provCompany")
    var provCompany: String = "",
    @SerializedName("retailSalesAmount")
    var retailSalesAmount: String = "",
    @SerializedName("retailSalesAmountReached")
    var retailSalesAmountReached: String = "",
    @SerializedName("groupPurchaseAmount")
    var groupPurchaseAmount: String = "",
    @SerializedName("wholesaleSalesAmount")
    var wholesaleSalesAmount: String = "",
    @SerializedName("provCompanyCode")
    var provCompanyCode: String = ""
) : Parcelable
