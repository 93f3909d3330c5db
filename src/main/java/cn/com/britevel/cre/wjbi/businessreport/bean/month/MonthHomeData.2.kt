package cn.com.britevel.cre.wjbi.businessreport.bean.month

import android.annotation.SuppressLint
import android.os.Parcelable
import cn.com.britevel.cre.wjbi.businessreport.bean.current.AreaLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.report.ChannelsKpiTabBean
import cn.com.britevel.cre.wjbi.businessreport.bean.today.CategoryLevel2Table
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopLastYearNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopNetSale
import cn.com.britevel.cre.wjbi.businessreport.bean.today.ShopTable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MonthHomeData(
    @SerializedName("areaLastYearNetSale")
    val areaLastYearNetSale: AreaLastYearNetSale,

    @SerializedName("areaNetSale")
    val areaNetSale: AreaNetSale,

    @SerializedName("areaTable")
    val areaTable: AreaTable,

    @SerializedName("bankCardPaymentRatio")
    val bankCardPaymentRatio: BankCardPaymentRatio,

    @SerializedName("bizTypeLastYearNetSale")
    val bizTypeLastYearNetSale: BizTypeLastYearNetSale,

    @SerializedName("bizTypeNetSale")
    val bizTypeNetSale: BizTypeNetSale,

    @SerializedName("bizTypeTable")
    val bizTypeTable: BizTypeTable,

    @SerializedName("cashPaymentRatio")
    val cashPaymentRatio: CashPaymentRatio,

    @SerializedName("categoryPenetrationRate")
    val categoryPenetrationRate: CategoryPenetrationRate,

    @SerializedName("categoryTable")
    val categoryTable: CategoryTable,

    @SerializedName("date")
    val date: Date,

    @SerializedName("freshFoodLoss")
    val freshFoodLoss: FreshFoodLoss,

    @SerializedName("groupPurchaseAmount")
    val groupPurchaseAmount: GroupPurchaseAmount,

    @SerializedName("groupPurchaseAmountRate")
    val groupPurchaseAmountRate: GroupPurchaseAmountRate,

    @SerializedName("inventoryDaysOfTurnover")
    val inventoryDaysOfTurnover: InventoryDaysOfTurnover,

    @SerializedName("memberSalesAmount")
    val memberSalesAmount: MemberSalesAmount,

    @SerializedName("memberSalesAmountRate")
    val memberSalesAmountRate: MemberSalesAmountRate,

    @SerializedName("mobilePaymentRatio")
    val mobilePaymentRatio: MobilePaymentRatio,

    @SerializedName("netInventory")
    val netInventory: NetInventory,

    @SerializedName("netSaleSameStoreSalesGrowth")
    val netSaleSameStoreSalesGrowth: NetSaleSameStoreSalesGrowth,

    @SerializedName("netSales")
    val netSales: NetSales,

    @SerializedName("netSalesBudgetReached")
    val netSalesBudgetReached: NetSalesBudgetReached,

    @SerializedName("netSalesBudgetReachedNum")
    val netSalesBudgetReachedNum: NetSalesBudgetReachedNum,

    @SerializedName("o2oSalesAmount")
    val o2oSalesAmount: O2oSalesAmount,

    @SerializedName("o2oSalesAmountRate")
    val o2oSalesAmountRate: O2oSalesAmountRate,

    @SerializedName("prepaidCardPaymentRatio")
    val prepaidCardPaymentRatio: PrepaidCardPaymentRatio,

    @SerializedName("salesMargin")
    val salesMargin: SalesMargin,

    @SerializedName("salesMarginBudgetReached")
    val salesMarginBudgetReached: SalesMarginBudgetReached,

    @SerializedName("salesMarginBudgetReachedNum")
    val salesMarginBudgetReachedNum: SalesMarginBudgetReachedNum,

    @SerializedName("salesMarginSameStoreSalesGrowth")
    val salesMarginSameStoreSalesGrowth: SalesMarginSameStoreSalesGrowth,

    @SerializedName("totalCustomerOrderPrice")
    val totalCustomerOrderPrice: TotalCustomerOrderPrice,

    @SerializedName("totalPassengerFlow")
    val totalPassengerFlow: TotalPassengerFlow,

    @SerializedName("wholesaleSalesAmount")
    val wholesaleSalesAmount: WholesaleSalesAmount,

    @SerializedName("shopLastYearNetSale")
    val shopLastYearNetSale: ShopLastYearNetSale,

    @SerializedName("shopNetSale")
    val shopNetSale: ShopNetSale,

    @SerializedName("shopTable")
    val shopTable: ShopTable,

    @SerializedName("lastYearTotalCustomerOrderPrice")
    val lastYearTotalCustomerOrderPrice: lastYearTotalCustomerOrderPrice,

    @SerializedName("lastYearTotalPassengerFlow")
    val lastYearTotalPassengerFlow: lastYearTotalPassengerFlow,

    @SerializedName("categoryLevel2Table")
    val categoryLevel2Table: List<CategoryLevel2Table>,

    @SerializedName("areaLevel2Table")
    val areaLevel2Table: List<AreaLevel2Table>,

    @SerializedName("retailSalesAmount")
    val retailSalesAmount: MemberSalesAmount,

    @SerializedName("retailSalesAmountReached")
    val retailSalesAmountReached: MemberSalesAmount,

    @SerializedName("retailSalesOnlineAmount")
    val retailSalesOnlineAmount: MemberSalesAmount,

    @SerializedName("retailSalesOnlinePassengerFlow")
    val retailSalesOnlinePassengerFlow: MemberSalesAmount,

    @SerializedName("retailSalesOnlineCustomerOrderPrice")
    val retailSalesOnlineCustomerOrderPrice: MemberSalesAmount,

    @SerializedName("retailSalesUnderlineAmount")
    val retailSalesUnderlineAmount: MemberSalesAmount,

    @SerializedName("retailSalesUnderlinePassengerFlow")
    val retailSalesUnderlinePassengerFlow: MemberSalesAmount,

    @SerializedName("retailSalesUnderlineCustomerOrderPrice")
    val retailSalesUnderlineCustomerOrderPrice: MemberSalesAmount,

    @SerializedName("trafficQtySameShopInc")
    val trafficQtySameShopInc: MemberSalesAmount,

    @SerializedName("netInventorySameShopInc")
    val netInventorySameShopInc: MemberSalesAmount,

    @SerializedName("trafficValueSameShopInc")
    val trafficValueSameShopInc: MemberSalesAmount,

    @SerializedName("inventoryDaysOfTurnoverSameShopInc")
    val inventoryDaysOfTurnoverSameShopInc: MemberSalesAmount,

    @SerializedName("retailTrafficQtySameShopInc")
    val retailTrafficQtySameShopInc: MemberSalesAmount,

    @SerializedName("retailTrafficValueSameShopInc")
    val retailTrafficValueSameShopInc: MemberSalesAmount,

    @SerializedName("retailSalesSalesMarginSameShopInc")
    val retailSalesSalesMarginSameShopInc: MemberSalesAmount,

    @SerializedName("retailSalesSalesMarginRate")
    val retailSalesSalesMarginRate: MemberSalesAmount,

    @SerializedName("retailSalesSalesMarginSameStoreDiff")
    val retailSalesSalesMarginSameStoreDiff: MemberSalesAmount,

    @SerializedName("retailSalesSalesMarginBudgetDiff")
    val retailSalesSalesMarginBudgetDiff: MemberSalesAmount,

    @SerializedName("groupPurchaseAmountSalesMarginRate")
    val groupPurchaseAmountSalesMarginRate: MemberSalesAmount,

    @SerializedName("retailTrafficQty")
    val retailTrafficQty: MemberSalesAmount,

    @SerializedName("retailTrafficValue")
    val retailTrafficValue: MemberSalesAmount,

    @SerializedName("retailSalesSalesMargin")
    val retailSalesSalesMargin: MemberSalesAmount,

    @SerializedName("groupPurchaseSalesMargin")
    val groupPurchaseSalesMargin: MemberSalesAmount,

    @SerializedName("retailSalesOnlineAmountReached")
    val retailSalesOnlineAmountReached: MemberSalesAmount,

    @SerializedName("retailSalesUnderlineAmountReached")
    val retailSalesUnderlineAmountReached: MemberSalesAmount,

    @SerializedName("memberSalesAmountReached")
    val memberSalesAmountReached: MemberSalesAmount,

    @SerializedName("daySixChannelsKpiTabs")
    val daySixChannelsKpiTabs: ArrayList<ChannelsKpiTabBean>,

    @SerializedName("wholesaleSalesAmountRate")
    val wholesaleSalesAmountRate: WholesaleSalesAmountRate,

    ) : Parcelable
