package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 分公司报告表标body
 * */
@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelshopTableBody(
    // 销售金额
    @SerializedName("salesAmount")
    var salesAmount: String = "",
    // 客流
    @SerializedName("passengerFlow")
    var passengerFlow: String = "",
    // 毛利率
    @SerializedName("grossProfitRate")
    var grossProfitRate: String = "",
    // 客单价
    @SerializedName("customerOrderPrice")
    var customerOrderPrice: String = "",
    // 净库存
    @SerializedName("netInventory")
    var netInventory: String = "",
    // 存货天数
    @SerializedName("inventoryDaysOfTurnover")
    var inventoryDaysOfTurnover: String = "",
    // 分公司明细标题
    @SerializedName("shopName")
    var shopName: String = "",
    // 门店编码
    @SerializedName("shopCode")
    var shopCode: String = ""
) : Parcelable
