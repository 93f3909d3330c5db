package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MonthHomeData(
    @SerializedName("retailSalesOnlineAmount")
    var retailSalesOnlineAmount: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesOnlinePassengerFlow")
    var retailSalesOnlinePassengerFlow: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesOnlineCustomerOrderPrice")
    var retailSalesOnlineCustomerOrderPrice: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesUnderlineAmount")
    var retailSalesUnderlineAmount: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesUnderlinePassengerFlow")
    var retailSalesUnderlinePassengerFlow: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesUnderlineCustomerOrderPrice")
    var retailSalesUnderlineCustomerOrderPrice: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("trafficQtySameShopInc")
    var trafficQtySameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("netInventorySameShopInc")
    var netInventorySameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("trafficValueSameShopInc")
    var trafficValueSameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("inventoryDaysOfTurnoverSameShopInc")
    var inventoryDaysOfTurnoverSameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailTrafficQtySameShopInc")
    var retailTrafficQtySameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailTrafficValueSameShopInc")
    var retailTrafficValueSameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesSalesMarginSameShopInc")
    var retailSalesSalesMarginSameShopInc: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesSalesMarginRate")
    var retailSalesSalesMarginRate: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesSalesMarginSameStoreDiff")
    var retailSalesSalesMarginSameStoreDiff: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesSalesMarginBudgetDiff")
    var retailSalesSalesMarginBudgetDiff: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("groupPurchaseAmountSalesMarginRate")
    var groupPurchaseAmountSalesMarginRate: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailTrafficQty")
    var retailTrafficQty: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailTrafficValue")
    var retailTrafficValue: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesSalesMargin")
    var retailSalesSalesMargin: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("groupPurchaseSalesMargin")
    var groupPurchaseSalesMargin: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesOnlineAmountReached")
    var retailSalesOnlineAmountReached: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("retailSalesUnderlineAmountReached")
    var retailSalesUnderlineAmountReached: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("memberSalesAmountReached")
    var memberSalesAmountReached: MemberSalesAmount = MemberSalesAmount(),
    @SerializedName("daySixChannelsKpiTabs")
    var daySixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean> = ArrayList(),
    @SerializedName("wholesaleSalesAmountRate")
    var wholesaleSalesAmountRate: WholesaleSalesAmountRate = WholesaleSalesAmountRate()

) : Parcelable
