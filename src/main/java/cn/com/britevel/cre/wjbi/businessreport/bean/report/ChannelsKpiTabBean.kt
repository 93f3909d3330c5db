package cn.com.britevel.cre.wjbi.businessreport.bean.report

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.nationwide.ResultItem
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 六大渠道 经营指标
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ChannelsKpiTabBean(
    @SerializedName("netSales")
    var netSales: ResultItem = ResultItem(),
    @SerializedName("netSalesBudgetReached")
    var netSalesBudgetReached: ResultItem = ResultItem(),
    @SerializedName("netSalesBudgetReachedNum")
    var netSalesBudgetReachedNum: ResultItem = ResultItem(),
    @SerializedName("offlineNetSales")
    var offlineNetSales: ResultItem = ResultItem(),
    @SerializedName("offlineNetSalesBudgetReached")
    var offlineNetSalesBudgetReached: ResultItem = ResultItem(),
    @SerializedName("offlineNetSalesBudgetReachedNum")
    var offlineNetSalesBudgetReachedNum: ResultItem = ResultItem(),
    @SerializedName("offlineRetailPercent")
    var offlineRetailPercent: ResultItem = ResultItem(),
    @SerializedName("offlineTotalCustomerOrderPrice")
    var offlineTotalCustomerOrderPrice: ResultItem = ResultItem(),
    @SerializedName("offlineTotalPassengerFlow")
    var offlineTotalPassengerFlow: ResultItem = ResultItem(),
    @SerializedName("onlineNetSales")
    var onlineNetSales: ResultItem = ResultItem(),
    @SerializedName("onlineNetSalesBudgetReached")
    var onlineNetSalesBudgetReached: ResultItem = ResultItem(),
    @SerializedName("onlineNetSalesBudgetReachedNum")
    var onlineNetSalesBudgetReachedNum: ResultItem = ResultItem(),
    @SerializedName("onlineRetailPercent")
    var onlineRetailPercent: ResultItem = ResultItem(),
    @SerializedName("onlineTotalCustomerOrderPrice")
    var onlineTotalCustomerOrderPrice: ResultItem = ResultItem(),
    @SerializedName("onlineTotalPassengerFlow")
    var onlineTotalPassengerFlow: ResultItem = ResultItem(),
    @SerializedName("overallPercent")
    var overallPercent: ResultItem = ResultItem(),
    @SerializedName("totalCustomerOrderPrice")
    var totalCustomerOrderPrice: ResultItem = ResultItem(),
    @SerializedName("totalPassengerFlow")
    var totalPassengerFlow: ResultItem = ResultItem(),
    @SerializedName("sixChannel")
    var sixChannel: String = "",
    @SerializedName("sixChannelName")
    var sixChannelName: String = "",

    @SerializedName("salesMargin")
    var salesMargin: ResultItem = ResultItem(),
    @SerializedName("salesMarginRate")
    var salesMarginRate: ResultItem = ResultItem(),
    @SerializedName("salesMarginSameShopInc")
    var salesMarginSameShopInc: ResultItem = ResultItem(),
    @SerializedName("totalPassengerFlowSameShopInc")
    var totalPassengerFlowSameShopInc: ResultItem = ResultItem(),
    @SerializedName("totalCustomerOrderPriceSameShopInc")
    var totalCustomerOrderPriceSameShopInc: ResultItem = ResultItem(),
    @SerializedName("netSalesSameShopInc")
    var netSalesSameShopInc: ResultItem = ResultItem(),
    ) : Parcelable {

}
