package cn.com.britevel.cre.wjbi.businessreport.bean.today

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Describe ：门店表格行数据 shopTableBody
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ShopTableBody(
    @SerializedName("salesAmount")
    var salesAmount: String = "",
    @SerializedName("passengerFlow")
    var passengerFlow: String = "",
    @SerializedName("grossProfitRate")
    var grossProfitRate: String = "",
    @SerializedName("customerOrderPrice")
    var customerOrderPrice: String = "",
    @SerializedName("netInventory")
    var netInventory: String = "",
    @SerializedName("inventoryDaysOfTurnover")
    var inventoryDaysOfTurnover: String = "",
    @SerializedName("shopName")
    var shopName: String = "",
    @SerializedName("shopCode")
    var shopCode: String = ""
) : Parcelable
