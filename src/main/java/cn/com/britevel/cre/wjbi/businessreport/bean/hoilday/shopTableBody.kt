package cn.com.britevel.cre.wjbi.businessreport.bean.hoilday

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *	@param salesAmount 销售额
 *	@param passengerFlow客流
 *	@param grossProfitRate 毛利率
 *	@param customerOrderPrice客单价
 *	@param netInventory净库存
 *	@param inventoryDaysOfTurnover 库存周转
 *	@param shopName 门店名称
 *	@param shopCode 门店code
 */
@SuppressLint(value = ["ParcelCreator"])
@Parcelize
data class shopTableBody(
    @SerializedName("salesAmount")
    var salesAmount: String = "",
    @SerializedName("passengerFlow")
    var passengerFlow: String = "",
    @SerializedName("grossProfitRate") var grossProfitRate: String = "",
    @SerializedName("customerOrderPrice") var customerOrderPrice: String = "",
    @SerializedName("netInventory") var netInventory: String = "",
    @SerializedName("inventoryDaysOfTurnover") var inventoryDaysOfTurnover: String = "",
    @SerializedName("shopName")
    var shopName: String = "",
    @SerializedName("shopCode")
    var shopCode: String = "",
): Parcelable
