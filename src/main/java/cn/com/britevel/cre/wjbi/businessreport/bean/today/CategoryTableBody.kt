package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 品类分析内容
 * Today
 **/
@SuppressLint("ParcelCreator")
@Parcelize
data class CategoryTableBody(
        @SerializedName("netSales")
        var netSales: String = "",
        @SerializedName("penetrationRate")
        var penetrationRate: String = "",
        @SerializedName("grossProfitRate")
        var grossProfitRate: String = "",
        @SerializedName("customerOrderPrice")
        var customerOrderPrice: String = "",
        @SerializedName("netInventory")
        var netInventory: String = "",
        @SerializedName("inventoryDaysOfTurnover")
        var inventoryDaysOfTurnover: String = "",
        @SerializedName("categoryName")
        var categoryName: String = "",
        @SerializedName("categoryCode")
        var categoryCode: String = ""
) : Parcelable
