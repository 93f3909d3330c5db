/*
 * One row of a category table: sales, penetration rate, customer order price, o2o and
 * group-purchase amounts, budget reached, and category name and code at two levels, all kept as
 * strings exactly as the JSON gives them.
 */
package cn.com.britevel.cre.wjbi.businessreport.bean.current

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson calls, leaving any
 * key missing from the JSON as an empty string.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryTableBody(
    @SerializedName("salesAmount")
    var salesAmount: String = "",
    @SerializedName("penetrationRate")
    var penetrationRate: String = "",
    @SerializedName("customerOrderPrice")
    var customerOrderPrice: String = "",
    @SerializedName("o2oSalesAmount")
    var o2oSalesAmount: String = "",
    @SerializedName("groupPurchaseAmount")
    var groupPurchaseAmount: String = "",
    @SerializedName("budgetReached")
    var budgetReached: String = "",
    @SerializedName("categoryName")
    var categoryName: String = "",
    @SerializedName("categoryLv2Name")
    var categoryLv2Name: String = "",
    @SerializedName("categoryLv2Code")
    var categoryLv2Code: String = "",
    @SerializedName("categoryCode")
    var categoryCode: String = ""
) : Parcelable
